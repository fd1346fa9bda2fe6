/*
 * Provides an off-screen canvas backed by a bitmap the size of the display, with an Android Canvas
 * that draws into it. Both `getContext` overloads and `canvasContext` hand out a context wrapping
 * this instance. The overloads ignore the requested type and options. `resize` swaps the bitmap,
 * so `getBitmap` returns whichever bitmap is current at the time of the call.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import org.json.JSONObject

class OffScreenCanvasV8(
    override val canvasId: String,
    val activity: FinAppHomeActivity
) : ICanvas {
    /**
     * Starts at the display's pixel size with 4 bytes per pixel, so a 1080x2340 display allocates
     * 1080*2340*4 = 10,108,800 bytes.
     */
    private var drawingBitmap
            : Bitmap = Bitmap.createBitmap(
        activity.resources.displayMetrics.widthPixels,
        activity.resources.displayMetrics.heightPixels,
        Bitmap.Config.ARGB_8888
    )

    internal val canvas = Canvas(drawingBitmap)

    override fun getBitmap(): Bitmap = drawingBitmap

    /**
     * Each read constructs a new OffScreenCanvasContextV8 around this instance.
     */
    override val canvasContext: ICanvasContext
        get() = OffScreenCanvasContextV8(this)

    override fun getContext(): Context = activity

    override val heightDp: Float
        get() = TODO("Not supported yet")
    override val pixelRatioX: Float
        get() = TODO("Not supported yet")
    override val pixelRatioY: Float
        get() = TODO("Not supported yet")
    override val widthDp: Float
        get() = TODO("Not supported yet")

    /**
     * Returns early when the size is unchanged, so nothing is reallocated. The Canvas is pointed
     * at the new bitmap before the old one is recycled, so it never targets a recycled bitmap.
     */
    private fun resize(width: Int, height: Int) {
        if (width == canvas.width && height == canvas.height) {
            return
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        drawingBitmap.recycle()
        drawingBitmap = bitmap
    }

    /**
     * Non-positive heights are ignored, since Bitmap.createBitmap rejects a zero or negative
     * dimension. The current width is kept.
     */
    private fun setHeight(height: Int) {
        if (height <= 0) {
            return
        }
        resize(canvas.width, height)
    }

    /**
     * Non-positive widths are ignored the same way. The current height is kept.
     */
    private fun setWidth(width: Int) {
        if (width <= 0) {
            return
        }
        resize(width, canvas.height)
    }

    override fun renderer() {

    }

    override fun getContext(type: String, options: JSONObject?): ICanvasContext {
        return canvasContext
    }

    companion object {
        private const val TAG = "OffScreenCanvasV8"

        /**
         * Strings yield their first run of digits, so "300px" gives 300, "-5" gives 5 and "auto"
         * gives 0. A digit run beyond Int range makes toInt throw. Numbers are truncated, so 12.9
         * gives 12. Any other type throws IllegalArgumentException.
         */
        private fun Any.parseToInt(): Int {
            return when (this) {
                is String -> {
                    "\\d+".toRegex().find(this)?.value?.toInt() ?: 0
                }
                is Number -> {
                    this.toInt()
                }
                else -> {
                    throw IllegalArgumentException("can not parseNumber, unsupported type ${this::class.java.name}")
                }
            }
        }
    }
}
