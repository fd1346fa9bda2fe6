/*
 * A CardView that clips its content to a rounded rectangle with four separate corner radii. The
 * radii come from styled attributes and can be changed later through the setters. Each setter
 * calls invalidate, so onDraw rebuilds the clip path from the current values.
 */
package com.dalsalor.yiyuan.custom.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.dalsalor.yiyuan.R

class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private var topLeftRadius: Float
    private var topRightRadius: Float
    private var bottomRightRadius: Float
    private var bottomLeftRadius: Float
    private val path = Path()
    /**
     * Worked out again on every access from the current drawing rect, so the clip follows size
     * changes.
     */
    private val rectF: RectF
        get() {
            val rect = Rect()
            getDrawingRect(rect)
            return RectF(rect)
        }

    init {
        // Attributes are read by index in the styleable array; a missing one leaves that corner
        // square at 0.
        val styleArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView)
        topLeftRadius = styleArray.getDimension(2, 0f)
        topRightRadius = styleArray.getDimension(3, 0f)
        bottomRightRadius = styleArray.getDimension(1, 0f)
        bottomLeftRadius = styleArray.getDimension(0, 0f)
        styleArray.recycle()
        //清除CardView自带的圆角、阴影和背景
        radius = 0f
        cardElevation = 0f
        // CardView's own radius, elevation and background are cleared so they don't draw over the
        // custom corners.
        background = ColorDrawable()
    }

    override fun onDraw(canvas: Canvas) {
        // Path needs an x and a y radius per corner, clockwise from the top left, so each radius
        // appears twice.
        val radii = floatArrayOf(//左上，右上，右下，左下，四个圆角
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        )
        path.reset()
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        // Clipping before super.onDraw keeps what the card draws inside the rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    fun setTopRadius(radius: Float) {
        topLeftRadius = radius
        topRightRadius = radius
        invalidate()
    }

    fun setBottomRadius(radius: Float) {
        bottomLeftRadius = radius
        bottomRightRadius = radius
        invalidate()
    }

    /**
     * Unlike setTopRadius and setBottomRadius, this also makes the opposite side square.
     */
    fun setLeftRadius(radius: Float) {
        topRightRadius = 0f
        bottomRightRadius = 0f
        topLeftRadius = radius
        bottomLeftRadius = radius
        invalidate()
    }

    fun setRightRadius(radius: Float) {
        topLeftRadius = 0f
        bottomLeftRadius = 0f
        topRightRadius = radius
        bottomRightRadius = radius
        invalidate()
    }
}
