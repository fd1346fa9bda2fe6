/*
 * Sets left and right offsets of a horizontal list from each item's position and the adapter's
 * item count.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表：第一个条目前留 start，除最后一个外每个条目后留 end
 */
class HorizontalEndingDecoration(private val start: Int, private val end: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With 3 items, positions 0 and 1 get end and position 2 gets 0. Without an adapter,
        // lastPosition is -1 and no item gets a right offset.
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) start else 0
        outRect.right = if (position < lastPosition) end else 0
    }
}
