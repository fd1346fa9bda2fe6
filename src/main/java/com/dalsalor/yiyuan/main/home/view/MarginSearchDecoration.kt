/*
 * Spaces search results in either a grid or a plain list, taking the column count from the layout
 * manager on every call.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 搜索结果：网格中同一行的条目之间留 horizontal，行与行之间留 vertical；线性列表只留行间距
 */
class MarginSearchDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // A layout manager that is not a GridLayoutManager, or none at all, counts as one column.
        // Then column is always 0, both side offsets come out 0 (horizontal minus horizontal/1),
        // and only the first item lacks a top gap.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each gap is split between the two neighbours so every column keeps the same width.
        outRect.left = column * horizontal / spanCount
        outRect.right = horizontal - (column + 1) * horizontal / spanCount
        outRect.top = if (position < spanCount) 0 else vertical
    }
}
