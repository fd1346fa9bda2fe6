/*
 * Holds one solid colour, decoded once from a JSON array, and gives the same ARGB int to the paint
 * for both fill and stroke.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Color
import com.syvonix.lib.applet.util.getIntAt as getIntValue
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray

internal class ColorStyle(canvasContext: Canvas2DContext, type: String, colorJA: JSONArray) :
    Style(canvasContext, type) {

    /**
     * The array is ordered red, green, blue, alpha, so [255, 0, 0, 255] becomes opaque red.
     */
    val color = Color.argb(colorJA.getIntValue(3), colorJA.getIntValue(0), colorJA.getIntValue(1), colorJA.getIntValue(2))

    override fun setFillStyle(context: Context, paint: MyPaint) {
        paint.setFillStyle(color)
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        paint.setStrokeStyle(color)

    }

    override fun recycle() {
    }
}
