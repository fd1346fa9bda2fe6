/*
 * Draws a held bitmap through the subclass hook onDrawBitmap, skipping it when it is null or
 * already recycled, and frees it on onRecycle.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Bitmap
import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint

abstract class BitmapDrawAction(
        var bitmap: Bitmap?
) : OnDrawAction {

    abstract fun onDrawBitmap(canvas: Canvas, bitmap: Bitmap)

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        bitmap?.takeIf { !it.isRecycled }?.let {
            onDrawBitmap(canvas, it)
        }
    }

    override fun onRecycle() {
        bitmap?.takeIf { !it.isRecycled }?.let {
            // The field is cleared only when the bitmap was still live, so an already-recycled
            // bitmap stays referenced.
            it.recycle()
            bitmap = null
        }
    }

}
