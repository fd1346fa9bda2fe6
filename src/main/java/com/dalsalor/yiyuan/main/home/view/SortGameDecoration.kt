/*
 * Only items after position 0 get a top offset of space, so n items have n − 1 gaps and nothing
 * sits above the first or below the last.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 游戏列表条目之间留出 space，第一个条目上方不留
 */
class SortGameDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) 0 else space
    }
}
