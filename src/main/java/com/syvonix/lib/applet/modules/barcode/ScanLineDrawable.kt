/*
 * Draws a lens-shaped scan line inside a width × height box placed at offsetX and offsetY. Each
 * draw makes a glow pass in the full color and then a gradient fill pass that is dim at both ends
 * and strongest in the middle. Callers size it with setSize, position it through the offset
 * fields, and can fade it with applyAlpha.
 */
package com.syvonix.lib.applet.modules.barcode

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader

class ScanLineDrawable(blurRadius: Float) {
    val path = Path()
    val dimColor: Int
    val midColor: Int
    val brightColor: Int
    private val paint: Paint = Paint()
    val glowPaint: Paint

    var width: Int = 0
    var height: Int = 0
    var offsetY: Int = 0
    var offsetX: Int = 0

    /**
     * All three colors share one RGB value and differ only in alpha: 63 (255 × 0.25, truncated),
     * 0xBD and 0xFF.
     */
    init {
        val r = 93
        val g = 116
        val b = 212
        dimColor = Color.argb((255 * 0.25f).toInt(), r, g, b)
        midColor = Color.argb(0xBD, r, g, b)
        brightColor = Color.argb(0xff, r, g, b)
        paint.isAntiAlias = true
        // A SOLID blur keeps the shape and adds a soft edge. The glow uses OUTER at twice the
        // radius, which draws only the halo outside the shape.
        paint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID)
        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        glowPaint.color = brightColor
        glowPaint.maskFilter = BlurMaskFilter(blurRadius * 2, BlurMaskFilter.Blur.OUTER)
    }

    fun draw(canvas: Canvas) {
        path.reset()

        // Both ends are inset by height. For example, with width 400, height 20 and zero offsets,
        // the path runs from x=20 to x=380 at y=10, and its control points bow to y=0 and y=20 at
        // x=200.
        val startX: Float = offsetX + height.toFloat()
        val tMidY: Float = offsetY + height / 2f
        val midX = width / 2f
        val endX: Float = offsetX + width - height.toFloat()

        path.moveTo(startX, tMidY)
        path.cubicTo(startX, tMidY, midX, offsetY.toFloat(), endX, tMidY)
        path.cubicTo(endX, tMidY, midX, offsetY + height.toFloat(), startX, tMidY)

        // The glow is drawn first so that the gradient fill sits on top of it.
        canvas.drawPath(path, glowPaint)
        canvas.drawPath(path, paint)
    }

    /**
     * This replaces the alpha of both paints, so the glow loses brightColor's full opacity until
     * it is set again.
     */
    fun applyAlpha(alpha: Int) {
        paint.alpha = alpha
        glowPaint.alpha = alpha
    }

    fun setSize(width: Int, height: Int) {
        // The gradient is rebuilt only when the size changes, and it spans x from 0 to width with
        // its brightest point in the middle.
        if (this.width != width || this.height != height) {
            this.width = width
            this.height = height
            val midY = height / 2f
            paint.shader = LinearGradient(
                0f, midY, width.toFloat(), midY,
                intArrayOf(dimColor, midColor, dimColor),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }
    }
}
