/*
 * Crops each I420 frame to the largest centered region with the widthRatio:heightRatio shape,
 * keeping all dimensions and offsets even. predictSize computes the output size, and transform
 * reuses it both to size the pooled output buffer and to center the crop. The ratio fields are
 * mutable, so a change made through setRatio applies to the next frame processed.
 */
package app.media.yuv

import com.syvonix.lib.applet.media.YuvUtil
import com.syvonix.lib.applet.media.transform.ByteArrayPool
import com.syvonix.lib.applet.media.transform.ByteArrayPool.PooledBytes
import com.syvonix.lib.applet.media.transform.Transform
import com.syvonix.lib.applet.media.transform.Transform.Frame
import com.syvonix.lib.applet.media.transform.Transform.Size
import kotlin.math.min

/**
 * 裁剪过滤器
 */
class CropFilter(var widthRatio: Int, var heightRatio: Int) : Transform {
    companion object {}

    /**
     * Changes apply from the next predictSize or transform call onward. Frames already produced
     * keep their old size.
     */
    fun setRatio(widthRatio: Int, heightRatio: Int) {
        this.widthRatio = widthRatio
        this.heightRatio = heightRatio
    }

    /**
     * Fits the ratio inside the frame by taking the smaller of the two scale factors. For example,
     * 640x480 at 16:9 gives scales of 40 and 53.3, so the result is 640x360.
     */
    override fun predictSize(size: Size): Size {
        val scale1 = size.width * 1f / widthRatio
        val scale2 = size.height * 1f / heightRatio
        val scale = min(scale1, scale2)
        var width = (scale * widthRatio).toInt()
        var height = (scale * heightRatio).toInt()
        // Even dimensions keep the half-size chroma planes of I420 whole.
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
        val pooled = pool.obtain(size.byteSize, pinned)
        // centered crop, offsets rounded down to even values
        var offsetX = (src.width - dstWidth) / 2
        var offsetY = (src.height - dstHeight) / 2

        // Odd offsets are lowered by one so the crop starts on a 2x2 chroma block. For example,
        // 1280x720 cropped to 720x720 gives offsets of 280 and 0.
        offsetX = if (offsetX % 2 == 0) {
            offsetX
        } else {
            offsetX - 1
        }
        offsetY = if (offsetY % 2 == 0) {
            offsetY
        } else {
            offsetY - 1
        }
        YuvUtil.yuvCropI420(
            src.bytes, src.width, src.height,
            pooled.bytes,
            dstWidth, dstHeight,
            offsetX, offsetY
        )
        return Pair(Frame(pooled.bytes, size), pooled)
    }
}
