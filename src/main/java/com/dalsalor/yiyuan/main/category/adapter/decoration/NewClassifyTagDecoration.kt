/*
 * For three items with start 16, middle 8 and end 48, the left offsets are 16, 8, 8 and the right
 * offsets are 0, 0, 48; a single item gets start on the left and end on the right.
 */
package com.dalsalor.yiyuan.main.category.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 分类顶部横向标签：第一个标签前留 start，标签之间留 middle，最后一个标签后留 end（给右侧“更多”按钮让位）
 */
class NewClassifyTagDecoration(
    private val start: Int,
    private val middle: Int,
    private val end: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) start else middle
        outRect.right = if (position == lastPosition) end else 0
    }
}
