/*
 * Base type for canvas 2D fill and stroke styles: each subclass applies itself to a MyPaint and
 * releases its own resources in recycle. The companion factory picks the subclass from the type
 * string at index 0 of a JSON array.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray

internal abstract class Style(val canvasContext: Canvas2DContext, val type: String) {

    abstract fun setFillStyle(context: Context, paint: MyPaint)

    abstract fun setStrokeStyle(context: Context, paint: MyPaint)

    abstract fun recycle()

    companion object {

        /**
         * styleJA[
         *  type,
         *  args
         * ]
         */
        fun create(canvasContext: Canvas2DContext, style: JSONArray): Style {
            // For example, ["normal", [255, 0, 0, 255]] makes a ColorStyle, ["pattern", path,
            // "repeat"] makes a PatternStyle, and ["linear", positions, stops] makes a
            // GradientStyle. Any other type throws IllegalArgumentException.
            val type = style.getString(0)
            @Suppress("ControlFlowWithEmptyBody")
            return when (type) {
                "linear", "radial" -> {
                    val positionJA = style.optJSONArray(1)
                    val stopJA = style.optJSONArray(2)
                    GradientStyle(canvasContext, type, positionJA, stopJA)
                }
                "pattern" -> {
                    val path = style.getString(1)
                    val mode = style.getString(2)
                    PatternStyle(canvasContext, type, path, mode)
                }
                "normal" -> {
                    val colorJA = style.getJSONArray(1)
                    ColorStyle(canvasContext, type, colorJA)
                }
                else -> {
                    throw IllegalArgumentException("Create Style($type) error, unknown type($type).")
                }
            }
        }
    }
}
