/*
 * Gives every item, the last one included, a bottom offset of bottom pixels and zero on the other
 * sides; three items with bottom 10 add 30 pixels.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每个条目下方留出 bottom 的间距
 */
class BottomDecoration(private val bottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(0, 0, 0, bottom)
    }
}
