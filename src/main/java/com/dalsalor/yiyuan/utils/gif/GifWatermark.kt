/*
 * Produces a copy of a bitmap, scaled to a requested size, with a small watermark image drawn near
 * its top-right corner. The watermark box is a fixed 30×18 dp and is inset from the top and right
 * edges by an offset, 7 dp each way unless the caller supplies one.
 */
package com.dalsalor.yiyuan.utils.gif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.norteria.kapaiougdt00.R

/**
 * description: Gif水印
 */
object GifWatermark {
    private val size: Rect by lazy {
        val width = DimensionExt.instance.dpToPx(30)
        val height = DimensionExt.instance.dpToPx(18)
        return@lazy Rect(0, 0, width, height)
    }

    private val defaultOffset = Point(DimensionExt.instance.dpToPx(7), DimensionExt.instance.dpToPx(7))

    /**
     * The image is decoded from resources again on every read, and any exception during decoding
     * yields null.
     */
    private val watermark: Bitmap?
        get() {
            return kotlin.runCatching {
                BitmapFactory.decodeResource(BTApp.getContext().resources, R.drawable.ic_gif_watermark)
            }.getOrNull()
        }

    /**
     * 添加水印
     * @param bitmap 目标图片
     * @param newSize 目标图片尺寸
     * @param topRightOffset 水印位置
     */
    fun draw(bitmap: Bitmap, newSize: Rect? = null, topRightOffset: Point? = null): Bitmap? {
        val finalOffset = topRightOffset ?: defaultOffset
        val finalSize = newSize ?: Rect(0, 0, bitmap.width, bitmap.height)
        // With the default 7 dp offset, a target narrower than 37 dp or shorter than 25 dp gets no
        // watermark, and the input object itself is returned rather than a new bitmap.
        if (finalSize.width() < size.width() + finalOffset.x || finalSize.height() < size.height() + finalOffset.y) {
            return bitmap
        }

        val watermark = watermark ?: bitmap
        val combinedBitmap = Bitmap.createBitmap(
            finalSize.width(),
            finalSize.height(),
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(combinedBitmap)
        // 绘版
        canvas.drawBitmap(bitmap, null, finalSize, null)

        // This is the left edge of the watermark box, measured back from the right edge. For a 300
        // px wide target, a 90 px box and a 21 px offset, offsetX is 300 - 90 - 21 = 189.
        val offsetX = finalSize.width() - size.width() - finalOffset.x

        canvas.drawBitmap(
            watermark,
            null,
            Rect(offsetX, finalOffset.y, offsetX + size.width(), finalOffset.y + size.height()),
            null
        ) // 绘制水印
        return combinedBitmap
    }
}
