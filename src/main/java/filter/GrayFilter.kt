package filter

import com.syvonix.lib.applet.media.transform.ByteArrayPool
import com.syvonix.lib.applet.media.transform.ByteArrayPool.PooledBytes
import com.syvonix.lib.applet.media.transform.Transform
import com.syvonix.lib.applet.media.transform.Transform.Frame
import com.syvonix.lib.applet.media.transform.Transform.Size

/**
 * Makes an I420 frame grey: the luma plane is kept and both chroma planes are set to the neutral
 * value 128.
 */
class GrayFilter : Transform {
    override fun predictSize(size: Size): Size {
        return size
    }

    override fun transform(src: Frame, pool: ByteArrayPool, pinned: Boolean): Pair<Frame, PooledBytes> {
        val size = predictSize(src.size)
        val pooled = pool.obtain(size.byteSize, pinned)
        val ySize = src.width * src.height
        System.arraycopy(src.bytes, 0, pooled.bytes, 0, ySize)
        pooled.bytes.fill(128.toByte(), ySize, size.byteSize)
        return Pair(Frame(pooled.bytes, size), pooled)
    }
}
