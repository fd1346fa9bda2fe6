/*
 * Draws a 1 dp full-width colored strip beneath RecyclerView items. getItemOffsets reserves that
 * strip below every item, and onDraw paints into the gap under each attached child except the last
 * one.
 */
package com.dalsalor.yiyuan.main.chat.adapter.decora

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R

class VersionInfoDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converts 1 dp to whole pixels once, so the space reserved in getItemOffsets and the height
     * painted in onDraw always match.
     */
    private val dividerHeight: Int = DimensionUtils.intDpToPxWithContext(1, context)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_F4F4F5)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the bottom is set, so each item, including the last, gets a gap of dividerHeight
        // pixels beneath it.
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            // The last attached child view is skipped, which is the last visible row rather than
            // the last adapter item, so no strip is painted under it.
            if (i == childCount - 1) {
                continue
            }
            val view = parent.getChildAt(i)

            val left = 0f
            val top = view.bottom.toFloat()
            val right = parent.width.toFloat()
            // The rect starts at the child's bottom edge and is dividerHeight pixels tall. For
            // example, a child ending at 200 px with a 3 px divider fills y 200 to 203 across the
            // whole parent width.
            val bottom = view.bottom + dividerHeight.toFloat()

            canvas.drawRect(left, top, right, bottom, dividerPaint)
        }
        canvas.restore()
    }
}
