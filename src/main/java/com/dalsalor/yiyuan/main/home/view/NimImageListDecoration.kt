/*
 * Sets grid spacing for image items. Every item gets 3dp on the left and 5dp on top. An ImageView
 * in the last column also gets 3dp on the right. The column comes from the item's
 * GridLayoutManager span index, or from its adapter position when the layout params are not grid
 * params. Each item's result is stored in imageIndex, which is overwritten on every call.
 */
package com.dalsalor.yiyuan.main.home.view

import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.utils.DimensionUtils

class NimImageListDecoration(spanCount: Int) : RecyclerView.ItemDecoration() {
    /**
     * Column count used to find the last column; the constructor argument replaces this 3 in init.
     */
    private var spanCount = 3
    /**
     * One-based column of the current item, read from its grid span index on every layout pass.
     */
    private var imageIndex = 0

    init {
        this.spanCount = spanCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        if (adapter != null) {
            val position = parent.getChildAdapterPosition(view) //position从0开始
            // True for every position up to the last one, and a view with no adapter position (-1)
            // also passes.
            if (position <= adapter.itemCount - 1) {
                    // Views that are not ImageView never get a right offset, even in the last
                    // column.
                    if (view is ImageView) {
                        // Set from the item's span index plus one, so the first column counts as 1.
                        // With spanCount 3, every item in the 3rd column gets the right margin.
                        imageIndex = ((view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: position) + 1
                        // With spanCount 4, span index 3 gives imageIndex 4 and a right margin,
                        // while span index 1 gives 2 and none; without grid params, position 5
                        // with spanCount 3 gives 6 and a right margin.
                        if(imageIndex % spanCount == 0 && imageIndex != 0) {
                            outRect.set(
                                DimensionUtils.intDpToPxWithContext(3,parent.context),
                                DimensionUtils.intDpToPxWithContext(5,parent.context),
                                DimensionUtils.intDpToPxWithContext(3,parent.context),
                                0)
                        }else {
                            outRect.set(
                                DimensionUtils.intDpToPxWithContext(3,parent.context),
                                DimensionUtils.intDpToPxWithContext(5,parent.context),
                                0,
                                0
                            )
                        }
                    } else {
                        outRect.set(
                            DimensionUtils.intDpToPxWithContext(3,parent.context),
                            DimensionUtils.intDpToPxWithContext(5,parent.context),
                            0,
                            0
                        )
                    }
            }
        }
    }
}
