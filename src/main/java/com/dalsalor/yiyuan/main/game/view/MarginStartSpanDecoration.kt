/*
 * Sets only the left offset. With start 16 and span 8, three items get 16, 8 and 8, and views
 * without an adapter position keep the zero offsets from the base call.
 */
package com.dalsalor.yiyuan.main.game.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表：第一个条目前留 start，其余条目前留 span
 */
class MarginStartSpanDecoration(private val start: Int, private val span: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) start else span
    }
}
