/*
 * Gives a horizontal RecyclerView its item spacing: RecyclerView calls getItemOffsets for each
 * child, and the values set in outRect become that child's gaps.
 */
package com.dalsalor.yiyuan.main.welfare.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表：第一个条目左侧留出 firstLeft，每个条目右侧留出 right
 */
class RightAndFirstLeftDecoration(private val firstLeft: Int, private val right: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the item at adapter position 0 gets firstLeft; the others keep the zero left offset
        // set by super.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = firstLeft
        }
        outRect.right = right
    }
}
