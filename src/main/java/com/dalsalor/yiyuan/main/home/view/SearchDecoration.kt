/*
 * Chooses top and bottom offsets from the item's position and the adapter's item count.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 搜索推荐列表：第一个条目上方留 firstTop，其余条目之间留 space，最后一个条目下方留 lastBottom
 */
class SearchDecoration(private val firstTop: Int, private val space: Int, private val lastBottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0) firstTop else space
        // A single item is both first and last, so it gets firstTop above and lastBottom below.
        // Without an adapter, lastPosition is -1 and no item gets lastBottom.
        outRect.bottom = if (position == lastPosition) lastBottom else 0
    }
}
