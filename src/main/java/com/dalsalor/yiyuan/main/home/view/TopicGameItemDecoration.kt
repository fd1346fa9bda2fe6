/*
 * Sets only the bottom offset, to bottom on every item including the last; the other sides keep
 * the zero from the base call.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 专题游戏列表：每个条目下方留出 bottom
 */
class TopicGameItemDecoration(private val bottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottom
    }
}
