package com.dalsalor.yiyuan.custom.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item [top] px above it, and the last item also [lastBottom] px below it.
 */
class TopLastBottomDecoration(private val top: Int, private val lastBottom: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = top
        val count = parent.adapter?.itemCount ?: state.itemCount
        outRect.bottom = if (position == count - 1) lastBottom else 0
    }
}
