/*
 * Chooses each item's top and bottom offsets from its position and the adapter's item count; top
 * and bottom default to 0.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 纵向列表：第一个条目上方留 top，其余条目之间留 span，最后一个条目下方留 bottom
 */
class VerticalItemDecoration @JvmOverloads constructor(
    private val span: Int,
    private val top: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With span 8, top 12, bottom 20 and three items, the tops are 12, 8, 8 and the bottoms 0,
        // 0, 20. A single item gets both top and bottom.
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0) top else span
        outRect.bottom = if (position == lastPosition) bottom else 0
    }
}
