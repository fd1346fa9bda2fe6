/*
 * Gives items of a three-per-row image layout their spacing by adapter position, using
 * horizontalSpacing on the right and verticalSpacing on top, both declared as 0.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PersonalReplyImageDecoration : RecyclerView.ItemDecoration() {

    private var horizontalSpacing = 0
    private var verticalSpacing = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        if (adapter != null) {
            // item position
            val position = parent.getChildAdapterPosition(view)

            // Branch order matters. Position 2 gets nothing, and so does the last item. Other
            // first-row items get only a right gap, and later third-column items get only a top
            // gap. All the rest get both.
            if ((position + 1) % 3 == 0 && position < 3) {
                outRect.set(0, 0, 0, 0)
            } else if (position + 1 == adapter.itemCount) {
                outRect.set(0, 0, 0, 0)
            } else if (position < 3) {
                outRect.set(0, 0, horizontalSpacing, 0)
            } else if ((position + 1) % 3 == 0) {
                outRect.set(0, verticalSpacing, 0, 0)
            } else {
                outRect.set(0, verticalSpacing, horizontalSpacing, 0)
            }
        }
    }
}
