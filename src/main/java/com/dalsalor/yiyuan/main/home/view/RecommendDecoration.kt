/*
 * Adds a top gap above list items according to their view type. Types listed in isSkipped get no
 * offset, type 22 gets 6dp, and every other type gets the 10dp spacing computed once from the app
 * context.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt

class RecommendDecoration: RecyclerView.ItemDecoration() {

    private var spacing = DimensionUtils.dpToPx(BTApp.getContext(), 10)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val position = parent.getChildAdapterPosition(view)
        if (adapter != null) {
            val viewType = adapter.getItemViewType(position)
            // Returning early adds no offset here, so skipped types keep whatever outRect already
            // holds.
            if (isSkipped(viewType)) return
            outRect.set(0, if (viewType == 22) DimensionExt.dpToPx(6) else spacing, 0, 0)
        }
    }

    // view types that get no top spacing
    fun isSkipped(type: Int): Boolean {
        return when(type) {
           0,
           2001,
           91,
           92,
           1001,
           1002,
           1003 -> true
           else -> false
        }
    }
}
