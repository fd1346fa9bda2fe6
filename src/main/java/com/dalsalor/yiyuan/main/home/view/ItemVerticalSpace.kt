/*
 * Adds a top offset of space to every item except the first. The default is 10 dp from
 * DimensionExt.dpToPx, and @JvmOverloads lets Java callers leave it out.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.utils.extension.DimensionExt

/**
 * 纵向列表条目之间留出 space（默认 10dp）
 */
class ItemVerticalSpace @JvmOverloads constructor(private val space: Int = DimensionExt.dpToPx(10)) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) 0 else space
    }
}
