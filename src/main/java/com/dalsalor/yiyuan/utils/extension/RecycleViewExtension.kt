/*
 * Shortcuts for installing grid or linear layout managers, plus a one-time item decoration that
 * hands each item's adapter position, the item count and its offset rect to a callback.
 */
package com.dalsalor.yiyuan.utils.extension

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setGridLayoutManager(gridCount: Int) {
    layoutManager = GridLayoutManager(context, gridCount)
}

fun RecyclerView.setLinearLayoutManager(horizontal: Boolean = false) {
    val direction = if (!horizontal) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL
    layoutManager = LinearLayoutManager(context, direction, false)
}

fun RecyclerView.addItemDecorationCallbacks(onDraw: ((canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) -> Unit)? = null,
                                            callInfo: (index: Int, count: Int, outRect: Rect) -> Unit) {
    // Only a RecyclerView with no decorations gets one, so a second call is ignored, even with
    // different callbacks.
    if (itemDecorationCount != 0) {
        return
    }
    addItemDecoration(object: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Without an adapter there is no count, so offsets stay untouched.
            val count = parent.adapter?.itemCount ?: return
            val index = (this@addItemDecorationCallbacks).getChildAdapterPosition(view)
            // -1 is RecyclerView.NO_POSITION, returned for a view that has no adapter position,
            // such as one being removed.
            if (index == -1) {
                return
            }
            callInfo.invoke(index, count, outRect)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Without an onDraw lambda, drawing falls back to the default ItemDecoration
            // behaviour.
            onDraw?.let { it(c, parent, state) } ?: super.onDraw(c, parent, state)
        }
    })
}
