/*
 * Draws the wrapped drawable, if any, then a stroked rectangle over the whole canvas: yellow and 8
 * wide by default, with setColor changing only the color.
 */
package app.storage

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

class HighlightBorderDrawable(drawable: Drawable?) : ForwardingDrawable(drawable) {
    val paint = Paint()

    fun setColor(color: Int) {
        paint.setColor(color)
    }

    override fun draw(canvas: Canvas) {
        val inner = this.wrapped
        if (inner != null) {
            inner.draw(canvas)
        }
        // Drawn after the inner drawable so that drawable never covers the border.
        canvas.drawRect(Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint)
    }

    init {
        paint.setColor(Color.YELLOW)
        paint.setStrokeWidth(8.0f)
        paint.setStyle(Paint.Style.STROKE)
    }
}
