package com.dalsalor.yiyuan.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A dashed line with rounded dash ends, drawn along the view's longer side through its centre
 * (the sign dialog's divider above the big award). The stroke is the view's thinner side.
 */
class RoundedDashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density

    var dashColor: Int = Color.parseColor("#FFD9B3")
        set(value) { field = value; paint.color = value; invalidate() }
    var dashLength: Float = 4 * density
        set(value) { field = value; updateEffect(); invalidate() }
    var dashGap: Float = 4 * density
        set(value) { field = value; updateEffect(); invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = dashColor
    }
    private val path = Path()

    init {
        updateEffect()
    }

    private fun updateEffect() {
        paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, dashGap), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        path.reset()
        if (w >= h) {
            paint.strokeWidth = h
            val y = paddingTop + h / 2
            // Round caps reach half a stroke past each end, so the line is inset by that much.
            path.moveTo(paddingLeft + h / 2, y)
            path.lineTo(paddingLeft + w - h / 2, y)
        } else {
            paint.strokeWidth = w
            val x = paddingLeft + w / 2
            path.moveTo(x, paddingTop + w / 2)
            path.lineTo(x, paddingTop + h - w / 2)
        }
        canvas.drawPath(path, paint)
    }
}
