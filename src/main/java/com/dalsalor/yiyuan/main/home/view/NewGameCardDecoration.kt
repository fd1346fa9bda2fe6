/*
 * Draws a divider under every list item except the last. getItemOffsets reserves dividerHeight
 * pixels below each such item, and onDraw paints into that space for each attached child. Each
 * divider is a full-width white line with a gray line over it, inset by sideInset on both sides,
 * so the two ends show white. Both sizes are read from dimension resources through the app context
 * when the decoration is built.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.app.BTApp
import com.norteria.kapaiougdt00.R

class NewGameCardDecoration : RecyclerView.ItemDecoration() {
    /**
     * Used both as the reserved bottom offset and as the stroke width of both paints.
     */
    private var dividerHeight = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.px_2)
    private var sideInset = BTApp.getContext().resources.getDimensionPixelSize(R.dimen.dp_17)
    private val grayPaint = Paint()
    private val whitePaint = Paint()

    init {
        grayPaint.style = Paint.Style.STROKE
        grayPaint.strokeWidth = dividerHeight.toFloat()
        grayPaint.color = BTApp.getContext().resources.getColor(com.game.sdk.R.color.color_e5e5e5)

        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeWidth = dividerHeight.toFloat()
        whitePaint.color = Color.WHITE
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val position = parent.getChildAdapterPosition(view)
        if (adapter != null) {
            // With 5 items, positions 0 to 3 get the bottom gap and position 4 gets none, and a
            // view with no adapter position (-1) also gets the gap while the list has items.
            if (position < adapter.itemCount - 1) {
                outRect.set(0, 0, 0, dividerHeight)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val adapter = parent.adapter

        if (adapter != null) {
            // Only attached children are visited, so only dividers of items on screen are drawn.
            for (i in 0 until childCount) {
                val childView = parent.getChildAt(i)
                // The white line is drawn first so that the inset gray line paints over its middle
                // part.
                val position = parent.getChildAdapterPosition(childView)
                // 确保 position 不是最后一项
                if (position < adapter.itemCount - 1) {
                    // 绘制整个宽度的白色分隔线
                    c.drawLine(
                        0f,
                        (childView.bottom + dividerHeight).toFloat(),
                        parent.width.toFloat(),
                        (childView.bottom + dividerHeight).toFloat(),
                        whitePaint
                    )
                    // 绘制水平方向上缩进的灰色分隔线
                    c.drawLine(
                        sideInset.toFloat(),
                        (childView.bottom + dividerHeight).toFloat(),
                        (parent.width - sideInset).toFloat(),
                        (childView.bottom + dividerHeight).toFloat(),
                        grayPaint
                    )
                }



            }
        }
    }
}
