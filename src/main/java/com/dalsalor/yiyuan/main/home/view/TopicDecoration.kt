/*
 * Gives each item before the adapter's last position a right offset of space, so the last item
 * ends flush. Without an adapter the count is taken as 0, so no item gets a gap.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表：除最后一个外每个条目右侧留出 space
 */
class TopicDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.right = if (position < lastPosition) space else 0
    }
}
