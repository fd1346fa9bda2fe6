/*
 * Resizes an I420 frame by a mutable scale factor into a pooled buffer sized for the new
 * dimensions. predictSize truncates each scaled side and then rounds it down to an even number,
 * and transform sizes its buffer from that same result.
 */
package app.media.yuv

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.transform.ByteArrayPool
import com.syvonix.lib.applet.media.transform.ByteArrayPool.PooledBytes
import com.syvonix.lib.applet.media.transform.Transform
import com.syvonix.lib.applet.media.transform.Transform.Frame
import com.syvonix.lib.applet.media.transform.Transform.Size

/**
 * 宽高变化的过滤器
 *
 * 采集的数据通过此过滤器后，图片宽高将发生变化
 */
class ScaleFilter(var scale: Float = 1.0f) : Transform {
    /**
     * For example, 640x480 at scale 0.33 gives 211.2x158.4, which truncates to 211x158 and becomes
     * 210x158 after the odd width is lowered.
     */
    override fun predictSize(size: Size): Size {
        var width = (size.width * scale).toInt()
        var height = (size.height * scale).toInt()
        width = if (width % 2 == 0) {
            width
        } else {
            width - 1
        }
        height = if (height % 2 == 0) {
            height
        } else {
            height - 1
        }
        return Size(width, height)
    }

    override fun transform(src: Frame, pool: ByteArrayPool, pinned: Boolean): Pair<Frame, PooledBytes> {
        val size = predictSize(src.size)
        val dstWidth = size.width
        val dstHeight = size.height
        // The buffer is sized from the output dimensions, not the source, because scaling changes
        // the byte count.
        val pooled = pool.obtain(Size(dstWidth, dstHeight).byteSize, pinned)
        // last argument is the scaling filter mode
        YuvUtil.yuvScaleI420(
            src.bytes, src.width, src.height,
            pooled.bytes, dstWidth, dstHeight,
            3
        )
        // The frame is built from the output dimensions, matching the buffer just filled.
        return Pair(Frame(pooled.bytes, dstWidth, dstHeight), pooled)
    }
}
