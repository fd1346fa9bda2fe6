package filter

import com.syvonix.lib.applet.media.transform.ByteArrayPool
import com.syvonix.lib.applet.media.transform.ByteArrayPool.PooledBytes
import com.syvonix.lib.applet.media.transform.Transform
import com.syvonix.lib.applet.media.transform.Transform.Frame
import com.syvonix.lib.applet.media.transform.Transform.Size

/**
 * First step of the camera pipelines: turns the camera's NV21 preview frame (Y plane, then
 * interleaved V/U) into the I420 layout (Y, U, V planes) that the following filters work on.
 */
class InputFilter : Transform {
    override fun predictSize(size: Size): Size {
        return size
    }

    override fun transform(src: Frame, pool: ByteArrayPool, pinned: Boolean): Pair<Frame, PooledBytes> {
        val size = predictSize(src.size)
        val pooled = pool.obtain(size.byteSize, pinned)
        val ySize = src.width * src.height
        val chromaSize = ySize / 4
        val input = src.bytes
        val output = pooled.bytes
        System.arraycopy(input, 0, output, 0, ySize)
        for (i in 0 until chromaSize) {
            output[ySize + i] = input[ySize + 2 * i + 1]
            output[ySize + chromaSize + i] = input[ySize + 2 * i]
        }
        return Pair(Frame(output, size), pooled)
    }
}
