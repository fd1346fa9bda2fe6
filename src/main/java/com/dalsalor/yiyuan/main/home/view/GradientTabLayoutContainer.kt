/*
 * FrameLayout that fades its children out toward the right edge over a strip radius wide. Each
 * child is drawn into its own offscreen layer, then a rectangle with a horizontal alpha gradient
 * is drawn over that strip with DST_OUT, which clears the child's pixels in proportion to the
 * gradient's alpha.
 */
package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.utils.extension.DimensionExt

class GradientTabLayoutContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val gradientColor = Color.WHITE

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private var radius = DimensionExt.dpToPx(20, context).toFloat()

    private val rect: RectF = RectF()

    init {
        //解析自定义属性资源
        val attr = context.obtainStyledAttributes(
            attrs, R.styleable.GradientGroup
        )
        // radius defaults to 20 dp and is replaced by index 0 of the GradientGroup styleable when
        // that is set.
        radius = attr.getDimension(0, radius)
        attr.recycle()//回收资源
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        val result = super.drawChild(canvas, child, drawingTime)
        // The layer confines the erase to this child's pixels; before the first onSizeChanged the
        // rect is empty, so nothing is cleared.
        canvas.drawRect(rect, paint)
        canvas.restoreToCount(saveCount)
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only alpha matters under DST_OUT: the gradient is transparent at the strip's left, 0.8
        // at 40 percent across and opaque at the right edge, where content is fully cleared.
        paint.shader = LinearGradient(width - radius, 0f,
            width.toFloat(), 0f,
            intArrayOf(withAlpha(gradientColor, 0f), withAlpha(gradientColor, 0.8f), gradientColor),
            floatArrayOf(0.0f, 0.4f, 1.0f),
            Shader.TileMode.CLAMP
        )

        rect.set(width - radius, 0f, width.toFloat(), height.toFloat())
    }

    private fun clamp(value: Float, min: Float, max: Float): Float {
        return value.coerceAtLeast(min).coerceAtMost(max)
    }

    private fun withAlpha(color: Int, percent: Float): Int {
        // E.g. 0.8 gives 0.8 * 255 = 204 after truncation.
        return Color.argb(
            (clamp(percent, 0f, 1f) * 0xFF).toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }


}
