/*
 * Splits each column gap between neighbouring cells, so the outer edges get no space and every
 * cell loses the same width.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 礼包内容网格：列之间留 horizontal，行之间留 vertical，两侧不留
 */
class GameInfoGiftDecoration(
    private val spanCount: Int,
    private val horizontal: Int,
    private val vertical: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // With spanCount 3 and horizontal 12: column 0 gets left 0 and right 8, column 1 gets 4
        // and 4, column 2 gets 8 and 0. A horizontal that is not a multiple of spanCount is
        // rounded down by integer division.
        outRect.left = column * horizontal / spanCount
        outRect.right = horizontal - (column + 1) * horizontal / spanCount
        // Positions below spanCount form the first row and get no top gap.
        outRect.top = if (position < spanCount) 0 else vertical
    }
}
