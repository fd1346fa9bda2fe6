/*
 * Gives every RecyclerView item the same side margins, with separate top and bottom gaps for the
 * first and last items.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExtMarginDecoration(
    var startMargin: Int,
    var topMargin: Int,
    var endMargin: Int,
    var bottomMargin: Int,
    var firstTopMargin: Int,
    var lastBottomMargin: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Nothing is set when the list has no adapter, leaving the offsets from super.
        val layoutManager = parent.adapter
        layoutManager?.also {
            val currentPosition = parent.getChildAdapterPosition(view)
            val itemCount = it.itemCount
            val lastPosition = itemCount - 1
            // Order matters: a single item is both first and last and gets firstTopMargin and
            // lastBottomMargin; with three items, position 0 gets firstTopMargin and bottomMargin,
            // 1 gets topMargin and bottomMargin, and 2 gets topMargin and lastBottomMargin.
            if (currentPosition <= lastPosition) {
                if (itemCount == 1) {
                    outRect.set(startMargin, firstTopMargin, endMargin, lastBottomMargin)
                } else if (currentPosition == lastPosition) {
                    //最后一条数据
                    outRect.set(startMargin, topMargin, endMargin, lastBottomMargin)
                } else if (currentPosition == 0) {
                    //第一条数据
                    outRect.set(startMargin, firstTopMargin, endMargin, bottomMargin)
                } else {
                    outRect.set(startMargin, topMargin, endMargin, bottomMargin)
                }
            }
        }
    }
}
