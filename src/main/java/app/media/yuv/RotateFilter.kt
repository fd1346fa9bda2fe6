/*
 * Rotates an I420 frame by a fixed number of degrees into a pooled buffer. predictSize gives the
 * output dimensions, which are swapped when the rotation is an odd multiple of 90.
 */
package app.media.yuv

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.transform.ByteArrayPool
import com.syvonix.lib.applet.media.transform.ByteArrayPool.PooledBytes
import com.syvonix.lib.applet.media.transform.Transform
import com.syvonix.lib.applet.media.transform.Transform.Frame
import com.syvonix.lib.applet.media.transform.Transform.Size

/**
 * 旋转过滤器
 */
class RotateFilter(val degrees: Int) : Transform {
    /**
     * When degrees is an odd multiple of 90, width and height are swapped, e.g. 1280x720 becomes
     * 720x1280.
     */
    override fun predictSize(size: Size): Size {
        return if (degrees % 180 != 0) {
            Size(size.height, size.width)
        } else {
            Size(size.width, size.height)
        }
    }

    override fun transform(src: Frame, pool: ByteArrayPool, pinned: Boolean): Pair<Frame, PooledBytes> {
        // Rotation keeps the pixel count, so the source byte size fits the output even when the
        // dimensions swap.
        val pooled = pool.obtain(src.size.byteSize, pinned)
        val size = predictSize(src.size)
        // The source dimensions are passed here, while the returned Frame carries the rotated
        // size.
        YuvUtil.yuvRotateI420(src.bytes, src.width, src.height, pooled.bytes, degrees)
        return Pair(Frame(pooled.bytes, size), pooled)
    }
}
