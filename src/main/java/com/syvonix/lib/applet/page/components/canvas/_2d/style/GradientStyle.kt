/*
 * Builds an Android linear or radial gradient shader from JSON position and colour-stop arrays,
 * and applies it to a paint as fill or stroke. The shader is created on the first fill or stroke
 * call and reused by every later call, so the JSON is parsed at most once per instance. An unknown
 * type therefore fails at that first call, not at construction.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import com.syvonix.lib.applet.util.getIntAt as getIntValue
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray

internal class GradientStyle(canvasContext: Canvas2DContext, type: String, private val positionJA: JSONArray, private val stopJA: JSONArray) :
    Style(canvasContext, type) {

    /**
     * Set only by createGradientIfNot, which both style setters call first, so it is initialised
     * before it is read.
     */
    private lateinit var gradient: Shader

    @Suppress("NAME_SHADOWING")
    private fun createGradientIfNot(context: Context) {
        if (::gradient.isInitialized) {
            return
        }

        // Each stop is [offset, [r, g, b, a]]. For example, [[0, [255,0,0,255]], [1,
        // [0,0,255,255]]] gives offsets {0, 1} and the colours red then blue, in that order.
        when (type) {
            "linear" -> {
                val stopLen = stopJA.length()
                val stops = FloatArray(stopLen)
                val colors = IntArray(stopLen)
                for (i in 0 until stopLen) {
                    val stop = stopJA.getJSONArray(i)
                    stops[i] = stop.getDouble(0).toFloat()
                    val color = stop.getJSONArray(1)
                    colors[i] = Color.argb(color.getIntValue(3), color.getIntValue(0), color.getIntValue(1), color.getIntValue(2))
                }
                // Position is [x0, y0, x1, y1], the start and end points of the gradient line.
                // CLAMP paints the end colours beyond those points.
                gradient = LinearGradient(
                    positionJA.getDouble(0).toFloat(),
                    positionJA.getDouble(1).toFloat(),
                    positionJA.getDouble(2).toFloat(),
                    positionJA.getDouble(3).toFloat(),
                    colors,
                    stops,
                    Shader.TileMode.CLAMP
                )
            }
            "radial" -> {
                val stopLen = stopJA.length()
                val stops = FloatArray(stopLen)
                val colors = IntArray(stopLen)
                for (i in 0 until stopLen) {
                    val stop = stopJA.getJSONArray(i)
                    stops[i] = stop.getDouble(0).toFloat()
                    val color = stop.getJSONArray(1)
                    colors[i] = Color.argb(color.getIntValue(3), color.getIntValue(0), color.getIntValue(1), color.getIntValue(2))
                }
                val positionLen = positionJA.length()
                // For radial the position is read as [centerX, centerY, radius].
                gradient = RadialGradient(
                    positionJA.getDouble(0).toFloat(),
                    positionJA.getDouble(1).toFloat(),
                    positionJA.getDouble(2).toFloat(),
                    colors,
                    stops,
                    Shader.TileMode.CLAMP
                )
            }
            else -> {
                throw IllegalArgumentException("Create GradientStyle($type, $positionJA, $stopJA) error, unknown type($type).")
            }
        }
    }

    override fun setFillStyle(context: Context, paint: MyPaint) {
        createGradientIfNot(context)
        paint.setFillStyle(gradient)
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        createGradientIfNot(context)
        paint.setStrokeStyle(gradient)
    }

    override fun recycle() {
    }

}
