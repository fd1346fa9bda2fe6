/*
 * Gives every child of a horizontal RecyclerView a right gap of right pixels through
 * getItemOffsets, while its other sides stay zero.
 */
package com.dalsalor.yiyuan.main.welfare.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表：每个条目右侧留出 right
 */
class RightDecoration(private val right: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = right
    }
}
