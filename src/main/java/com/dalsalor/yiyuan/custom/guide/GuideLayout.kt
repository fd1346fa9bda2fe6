/*
 * Draws a full-cover overlay with one highlighted shape and swallows touches. Each onDraw fills
 * the canvas with backgroundColor, then draws at most one shape with paint. The callers set which
 * shape that is through the public rect, roundRect or circle fields.
 */
package com.dalsalor.yiyuan.custom.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.widget.FrameLayout

class GuideLayout(context: Context) : FrameLayout(context) {

    //设置背景色
    private var backgroundColor: Int = 0

    //高亮区域的Rect
    var rect: Rect? = null

    //圆角化
    var roundRect: RectF? = null
    var roundRadius: Float = 0.toFloat()

    //圆形
    var circlePoint: PointF? = null
    var circleRadius: Float = 0.toFloat()

    //画笔
    private lateinit var paint: Paint

    /**
     * The background goes down first so the highlight shape is painted on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawHighlight(canvas)
    }

    /**
     * Returning true consumes every touch, so views under the overlay receive none.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * 背景颜色
     * @param canvas
     */
    private fun drawBackground(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
    }

    //绘制形状
    private fun drawHighlight(canvas: Canvas) {
        // Only one shape is drawn, with rect first, then roundRect, then the circle. The circle
        // also needs a positive radius, e.g. circleRadius 0 draws nothing.
        if (rect != null) {
            canvas.drawRect(rect!!, paint)
        } else if (roundRect != null) {
            canvas.drawRoundRect(roundRect!!, roundRadius, roundRadius, paint)
        } else if (circlePoint != null && circleRadius > 0) {
            canvas.drawCircle(
                circlePoint!!.x,
                circlePoint!!.y,
                circleRadius,
                paint
            )
        }
    }
}
