/*
 * Flips an I420 frame left to right into a pooled buffer of the same size. The frame's dimensions
 * do not change.
 */
package app.media.yuv

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.transform.ByteArrayPool
import com.syvonix.lib.applet.media.transform.ByteArrayPool.PooledBytes
import com.syvonix.lib.applet.media.transform.Transform
import com.syvonix.lib.applet.media.transform.Transform.Frame
import com.syvonix.lib.applet.media.transform.Transform.Size

class MirrorFilter : Transform {
    override fun predictSize(size: Size): Size {
        return size
    }

    override fun transform(src: Frame, pool: ByteArrayPool, pinned: Boolean): Pair<Frame, PooledBytes> {
        // Mirroring moves pixels but keeps their count, so the buffer is sized from the source
        // frame.
        val pooled = pool.obtain(src.size.byteSize, pinned)
        val size = predictSize(src.size)
        YuvUtil.yuvMirrorI420LeftRight(src.bytes, src.width, src.height, pooled.bytes)
        return Pair(Frame(pooled.bytes, size), pooled)
    }
}
