/*
 * Carries out 2D drawing calls made from V8 script code and paints straight onto the canvas of an
 * OffScreenCanvasV8. One Paint is shared by every call: fill and stroke set its color and style
 * just before each draw, and its text size is 10 dp. Script coordinates are multiplied by the
 * canvas pixel ratios and truncated to whole pixels, and measureText divides its results back by
 * the ratio. initV8Runtime must run before measureText, which builds its result in that runtime.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.util.getDensity
import attributes.ContextAttributes
import kotlin.math.abs

class OffScreenCanvasContextV8(override val iCanvas: OffScreenCanvasV8) : ICanvasContext {

    companion object {
        private const val TAG = "OffScreenCanvasContextV8"
    }

    val context: Context
        get() = iCanvas.getContext()
    private val paint: Paint
    private var fillStyle: Int
    private var strokeStyle: Int
    private var baseline: String
    /**
     * lateinit, so reading it before initV8Runtime throws UninitializedPropertyAccessException.
     */
    private lateinit var v8: V8

    init {
        paint = Paint().apply {
            typeface = Typeface.SANS_SERIF
            // 10 scaled by screen density, e.g. 30 px at density 3.
            textSize = 10 * context.getDensity()
        }
        fillStyle = paint.color
        strokeStyle = paint.color
        // computeRealY leaves y unchanged for this default baseline and for any name it does not
        // match.
        baseline = "alphabetic"
    }

    override val canvasType: ICanvasContext.Type = ICanvasContext.Type.TWO_D

    override fun initV8Runtime(v8: V8) {
        this.v8 = v8
    }

    override val contextAttributes: ContextAttributes
        get() = TODO("Not yet implemented")

    // Shifts y according to the current text baseline.
    private fun computeRealY(y: Float): Float {
        val extraY = when (baseline) {
            "bottom" -> paint.fontMetrics.descent
            "middle" -> (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
            "top" -> paint.fontMetrics.ascent
            "ideographic" -> paint.fontMetrics.bottom
            "hanging" -> paint.fontMetrics.top
            else -> 0F
        }
        // Paint's ascent and top are negative and descent is positive, so "top" with ascent -8
        // moves y down to y+8 and the text hangs below it, while "bottom" with descent 2 moves it
        // up to y-2.
        return y - extraY
    }

    private fun fill(block: (Paint) -> Unit) {
        paint.color = fillStyle
        paint.style = Paint.Style.FILL
        block(paint)
    }

    /**
     * Truncates toward zero, e.g. ratio 2 and 10.7 give 21.
     */
    private fun getPixelsX(value: Number): Int = (iCanvas.pixelRatioX * value.toFloat()).toInt()

    private fun getPixelsY(value: Number): Int = (iCanvas.pixelRatioY * value.toFloat()).toInt()

    private fun stroke(block: (Paint) -> Unit) {
        paint.color = strokeStyle
        paint.style = Paint.Style.STROKE
        block(paint)
    }

    fun clearRect(x: Double, y: Double, width: Double, height: Double) {
        iCanvas.canvas.apply {
            save()
            // Each edge is scaled on its own, e.g. ratio 1.5, x 1 and width 1 give 1 to 3 px;
            // save/restore keeps this clip from affecting later draws.
            clipRect(getPixelsX(x), getPixelsY(y), getPixelsX(x + width), getPixelsY(y + height))
            // CLEAR mode sets every pixel inside the clip to fully transparent, whatever was drawn
            // there before.
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            restore()
        }
    }

    fun fillRect(x: Double, y: Double, width: Double, height: Double) {
        fill {
            iCanvas.canvas.drawRect(
                getPixelsX(x).toFloat(),
                getPixelsY(y).toFloat(),
                getPixelsX(x + width).toFloat(),
                getPixelsY(y + height).toFloat(),
                it
            )
        }
    }

    fun fillText(vararg args: Any) {
        // Needs at least text, x and y. x and y pass through toString, so numbers or numeric
        // strings work, while anything else throws NumberFormatException.
        val text = args[0].toString()
        val x = args[1].toString().toFloat()
        val y = args[2].toString().toFloat()
        val realX = getPixelsX(x)
        val realY = getPixelsY(y)
        fill {
            iCanvas.canvas.drawText(text, realX.toFloat(), computeRealY(realY.toFloat()), it)
        }
    }

    override val isContextLost: Boolean
        get() = TODO("Not yet implemented")

    fun measureText(text: String): V8Object {
        // Paint measures in device pixels; dividing by pixelRatioX turns the width back into
        // script units.
        val width = paint.measureText(text) / iCanvas.pixelRatioX
        return V8Object(v8).apply {
            add("width", width.toDouble())
            // abs turns the negative top and ascent into positive distances; the font box uses
            // top/bottom and the actual box uses ascent/descent.
            add("fontBoundingBoxAscent", abs(paint.fontMetrics.top).toDouble() / iCanvas.pixelRatioX)
            add("fontBoundingBoxDescent", abs(paint.fontMetrics.bottom).toDouble() / iCanvas.pixelRatioX)
            add("actualBoundingBoxAscent", abs(paint.fontMetrics.ascent).toDouble() / iCanvas.pixelRatioX)
            add("actualBoundingBoxDescent", abs(paint.fontMetrics.descent).toDouble() / iCanvas.pixelRatioX)
        }
    }

    fun strokeText(vararg args: Any) {
        val text = args[0].toString()
        val x = args[1].toString().toFloat()
        val y = args[2].toString().toFloat()
        val realX = getPixelsX(x)
        val realY = getPixelsY(y)
        // Same coordinate handling as fillText, but drawn with the stroke color and STROKE style.
        stroke {
            iCanvas.canvas.drawText(text, realX.toFloat(), computeRealY(realY.toFloat()), it)
        }
    }
}
