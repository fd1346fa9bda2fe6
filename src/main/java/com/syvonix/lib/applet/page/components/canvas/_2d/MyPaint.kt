/*
 * Extends Paint to keep separate fill and stroke settings, each a color or a shader, plus a global
 * alpha, font family, style and weight, and a text baseline keyword. A caller configures it
 * through the setters, then calls toFillPaint, toStrokePaint or toImagePaint right before each
 * draw. Each of these rewrites this same Paint in place into the mode needed and returns it. The
 * font setters rebuild the cached typeface at once, and the fill and stroke modes then apply it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface

import com.syvonix.lib.applet.modules.log.FLog

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 画笔
 */
class MyPaint : Paint {

    companion object {
        private const val TAG = "MyPaint"

        private const val DEFAULT_STROKE_WIDTH = 1.4f
    }

    private var fillShader: Shader? = null
    private var fillColor = Color.BLACK

    private var strokeShader: Shader? = null
    private var strokeColor = Color.BLACK

    /**
     * Multiplier on a 0 to 255 scale, applied whenever one of the to*Paint methods is called.
     */
    internal var globalAlpha = 255

    internal var fontStyle = "normal"
    internal var fontWeight = "normal"
    internal var fontFamily = "sans-serif"
    private var currentFont: Typeface = Typeface.DEFAULT
    private var baseline = "normal"

    /**
     * Scales the color's own alpha by globalAlpha and clamps the result to 0 to 255, for example
     * globalAlpha 128 with color alpha 128 gives 64.25, rounded to 64.
     */
    private fun alphaOf(color: Int): Int {
        val alpha = (globalAlpha * 1.0f / 255 * Color.alpha(color)).roundToInt()
        return min(255, max(0, alpha))
    }

    /**
     * Only "bold" counts as bold and only "italic" counts as italic, and unknown families fall
     * back to sans-serif, so values such as "600" or "oblique" draw in the regular style.
     */
    private fun makeFont(): Typeface {
        val isBold = fontWeight == "bold"
        val typeface = when (fontFamily) {
            "serif" -> Typeface.SERIF
            "sans-serif" -> Typeface.SANS_SERIF
            "monospace" -> Typeface.MONOSPACE
            else -> Typeface.SANS_SERIF
        }
        return if (fontStyle == "italic") {
            if (isBold) {
                Typeface.create(typeface, Typeface.BOLD_ITALIC)
            } else {
                Typeface.create(typeface, Typeface.ITALIC)
            }
        } else {
            if (isBold) {
                Typeface.create(typeface, Typeface.BOLD)
            } else {
                Typeface.create(typeface, Typeface.NORMAL)
            }
        }
    }

    /**
     * Turns y, given for the chosen baseline, into the alphabetic baseline y that Android draws
     * text at, using the metrics of the current text size and typeface.
     */
    fun getTextBaselineYOf(y: Float): Float {
        FLog.d(
            TAG,
            "getTextBaselineYOf(leading=${fontMetrics.leading}, top=${fontMetrics.top}, ascent=${fontMetrics.ascent}, descent=${fontMetrics.descent}, bottom=${fontMetrics.bottom}) "
        )
        // ascent is negative, so with ascent -30 and descent 8, "top" turns 100 into 130 and
        // "middle" turns it into 111. "hanging" is treated like top and "ideographic" like bottom.
        val baselineY = when (baseline) {
            "top" -> y - fontMetrics.ascent
            "bottom" -> y - fontMetrics.descent
            "middle" -> y - (fontMetrics.ascent + fontMetrics.descent) / 2
            "alphabetic" -> y
            "hanging" -> y - fontMetrics.ascent
            "ideographic" -> y - fontMetrics.descent
            else -> y
        }
        return baselineY
    }

    /**
     * Starts with anti-aliasing on and a stroke width of 1.4.
     */
    constructor() {
        currentFont = Typeface.DEFAULT
        baseline = "normal"
        isAntiAlias = true
        strokeWidth = DEFAULT_STROKE_WIDTH
    }

    constructor(myPaint: MyPaint) : super(myPaint) {
        currentFont = Typeface.DEFAULT
        baseline = "normal"
        isAntiAlias = true
        strokeWidth = myPaint.strokeWidth
        fillShader = myPaint.fillShader
        fillColor = myPaint.fillColor
        strokeShader = myPaint.strokeShader
        strokeColor = myPaint.strokeColor
        fontStyle = myPaint.fontStyle
        fontWeight = myPaint.fontWeight
        fontFamily = myPaint.fontFamily
        baseline = myPaint.baseline
    }

    /**
     * super.reset clears the Paint state, so anti-aliasing and the default stroke width are set
     * again and every extra field goes back to its default.
     */
    override fun reset() {
        super.reset()
        isAntiAlias = true
        strokeWidth = DEFAULT_STROKE_WIDTH

        fillShader = null
        fillColor = Color.BLACK
        globalAlpha = 255

        strokeShader = null
        strokeColor = Color.BLACK

        fontStyle = "normal"
        fontWeight = "normal"
        fontFamily = "sans-serif"
        currentFont = Typeface.DEFAULT
        baseline = "normal"
    }

    override fun set(src: Paint?) {
        super.set(src)
        // The extra fields are copied only from another MyPaint, and a plain Paint source leaves
        // them unchanged.
        if (src != null && src is MyPaint) {
            fillShader = src.fillShader
            fillColor = src.fillColor
            strokeShader = src.strokeShader
            strokeColor = src.strokeColor
            globalAlpha = src.globalAlpha
            fontStyle = src.fontStyle
            fontWeight = src.fontWeight
            fontFamily = src.fontFamily
            baseline = src.baseline
        }
    }

    /**
     * fillColor is kept, so a later color call drops the shader and returns to that path.
     */
    fun setFillStyle(style: Shader) {
        this.fillShader = style
    }

    fun setFillStyle(fillColor: Int) {
        this.fillShader = null
        this.fillColor = fillColor
    }

    fun setFontFamily(family: String) {
        this.fontFamily = family
        currentFont = makeFont()
    }

    fun setFontStyle(style: String) {
        this.fontStyle = style
        currentFont = makeFont()
    }

    fun setFontWeight(weight: String) {
        this.fontWeight = weight
        currentFont = makeFont()
    }

    fun setGlobalAlpha(globalAlpha: Int) {
        this.globalAlpha = globalAlpha
    }

    fun setStrokeStyle(style: Shader) {
        this.strokeShader = style
    }

    fun setStrokeStyle(strokeColor: Int) {
        this.strokeShader = null
        this.strokeColor = strokeColor
    }

    fun setTextBaseline(baseline: String) {
        this.baseline = baseline
    }

    fun toFillPaint(): MyPaint {
        // Alpha is set last because setColor also overwrites alpha with the color's own alpha
        // channel.
        super.setStyle(Paint.Style.FILL)
        super.setColor(fillColor)
        super.setShader(fillShader)
        super.setTypeface(currentFont)
        // A shader takes globalAlpha alone, while a plain color combines its own alpha with
        // globalAlpha.
        super.setAlpha(if (fillShader != null) globalAlpha else alphaOf(fillColor))
        return this
    }

    fun toStrokePaint(): MyPaint {
        super.setStyle(Paint.Style.STROKE)
        super.setColor(strokeColor)
        super.setShader(strokeShader)
        super.setTypeface(currentFont)
        super.setAlpha(if (strokeShader != null) globalAlpha else alphaOf(strokeColor))
        return this
    }

    /**
     * Color and typeface from the last fill or stroke call remain, and only the shader is cleared
     * and alpha set to globalAlpha for drawing images.
     */
    fun toImagePaint(): MyPaint {
        super.setStyle(Paint.Style.FILL_AND_STROKE)
        super.setShader(null)
        super.setAlpha(globalAlpha)
        return this
    }
}
