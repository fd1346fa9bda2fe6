/*
 * Sets vertical pixel offsets for list items. The first item gets top above it, each later item
 * gets span above it, and the last item also gets bottom below it. Left and right stay zero.
 */
package com.dalsalor.yiyuan.main.game.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginVerticalDecoration(
    private var span: Int,
    private var top: Int,
    private var bottom: Int,
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val index = parent.getChildAdapterPosition(view)
        // Positions at or past the item count keep the superclass offsets.
        if (index >= adapter.itemCount) {
            return
        }
        // A single item, where index 0 is also last, gets top and bottom. With three items, index
        // 2 gets span above and bottom below.
        if (index == adapter.itemCount - 1) {
            if (index == 0) {
                outRect.set(0, top, 0, bottom)
            } else {
                outRect.set(0, span, 0, bottom)
            }
            return
        }
        if (index == 0) {
            outRect.set(0, top, 0, 0)
        } else {
            outRect.set(0, span, 0, 0)
        }
    }
}
