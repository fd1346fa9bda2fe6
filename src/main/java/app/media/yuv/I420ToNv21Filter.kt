/*
 * Converts an I420 frame to NV21 with the same dimensions, writing into a buffer from the pool and
 * returning that buffer so the caller can release it.
 */
package app.media.yuv

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.transform.ByteArrayPool
import com.syvonix.lib.applet.media.transform.ByteArrayPool.PooledBytes
import com.syvonix.lib.applet.media.transform.Transform
import com.syvonix.lib.applet.media.transform.Transform.Frame
import com.syvonix.lib.applet.media.transform.Transform.Size

class I420ToNv21Filter : Transform {
    override fun predictSize(size: Size): Size {
        return size
    }

    override fun transform(src: Frame, pool: ByteArrayPool, pinned: Boolean): Pair<Frame, PooledBytes> {
        // Both layouts are 4:2:0 and hold the same number of bytes, so a buffer sized for the
        // source fits the output.
        val pooled = pool.obtain(src.size.byteSize, pinned)
        val size = predictSize(src.size)
        YuvUtil.yuvI420ToNV21(src.bytes, src.width, src.height, pooled.bytes)
        return Pair(Frame(pooled.bytes, size), pooled)
    }
}
