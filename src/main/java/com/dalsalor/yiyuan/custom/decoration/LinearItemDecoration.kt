/*
 * Adds spacing along a linear RecyclerView on the vertical or the horizontal axis. The first item
 * gets the header offset before it and the last item gets the footer offset after it. The gaps
 * between items come from interval, split using the item count.
 */
package com.dalsalor.yiyuan.custom.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 类似于GridItemDecoration 做的一个类 进行自定义的间距分割
 */
class LinearItemDecoration(
    private val interval: Int = 0,
    private val header: Int = 0,
    private val footer: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // No offsets are set without an adapter or when the adapter has no items. The item count
        // is used as the divisor below.
        val column = parent.adapter?.itemCount ?: return
        if (column == 0) return
        val pos = parent.getChildAdapterPosition(view)
        // Any orientation value other than VERTICAL takes the horizontal path.
        if (orientation == RecyclerView.VERTICAL) {
            applyVerticalOffsets(pos, column, outRect)
        } else {
            applyHorizontalOffsets(pos, column, outRect)
        }

    }

    private fun applyHorizontalOffsets(
        pos: Int,
        column: Int,
        outRect: Rect
    ) {
        if (pos == 0) {
            outRect.left = header
        } else {
            outRect.left = pos * interval / column
        }
        if (pos == column - 1) {
            outRect.right = footer
        } else {
            outRect.right = interval - (pos + 1) * interval / column
        }
    }

    private fun applyVerticalOffsets(
        pos: Int,
        column: Int,
        outRect: Rect
    ) {
        // With 4 items and interval 40, position 0 gets 30 after it, position 1 gets 10/20,
        // position 2 gets 20/10 and position 3 gets 30 before it. So each adjacent pair adds up to
        // 40. A single item gets both header and footer.
        if (pos == 0) {
            outRect.top = header
        } else {
            outRect.top = pos * interval / column
        }
        if (pos == column - 1) {
            outRect.bottom = footer
        } else {
            outRect.bottom = interval - (pos + 1) * interval / column
        }
    }
}
