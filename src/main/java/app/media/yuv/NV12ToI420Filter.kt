/*
 * Converts an NV12 frame, which has an interleaved chroma plane, to planar I420 with unchanged
 * dimensions. The output goes into a pooled buffer that is returned alongside the frame for the
 * caller to release.
 */
package app.media.yuv

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.transform.ByteArrayPool
import com.syvonix.lib.applet.media.transform.ByteArrayPool.PooledBytes
import com.syvonix.lib.applet.media.transform.Transform
import com.syvonix.lib.applet.media.transform.Transform.Frame
import com.syvonix.lib.applet.media.transform.Transform.Size

/**
 * 颜色空间转换过滤器
 * YUV_420_SP ----> YUV_420_P
 */
class NV12ToI420Filter : Transform {
    companion object {}

    override fun predictSize(size: Size): Size {
        return size
    }

    override fun transform(src: Frame, pool: ByteArrayPool, pinned: Boolean): Pair<Frame, PooledBytes> {
        val pooled = pool.obtain(src.size.byteSize, pinned)
        val size = predictSize(src.size)
        // The source dimensions describe both the input and the output, because the conversion
        // only rearranges bytes.
        YuvUtil.yuvNV12ToI420(src.bytes, src.width, src.height, pooled.bytes)
        return Pair(Frame(pooled.bytes, size), pooled)
    }
}
