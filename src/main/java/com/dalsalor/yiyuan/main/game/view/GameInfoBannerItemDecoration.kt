/*
 * Sets left and right pixel offsets for banner items from 14dp edge and 5dp inner margins, so the
 * outer edges of the row are wider than the gaps between items. Top and bottom offsets stay zero.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.utils.DimensionUtils

class GameInfoBannerItemDecoration(private var context: Context) : RecyclerView.ItemDecoration() {
    private var screenWidth = DimensionUtils.getScreenWidth(context)
    private var edgeMargin = DimensionUtils.dpToPx(context, 14)
    private var itemMargin = DimensionUtils.dpToPx(context, 5)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The count comes from the adapter, not from the attached children, so first and last are
        // judged across the whole data set.
        val childCount = parent.adapter?.itemCount ?: 0
        val currPosition = parent.getChildAdapterPosition(view)
        // With no adapter or an empty one, outRect keeps whatever the superclass set.
        if (childCount == 0) {
            return
        }
        if (childCount == 1) {
            // 左右两边的各14dp
            outRect.set(edgeMargin, 0, edgeMargin, 0)
            return
        }
        when (currPosition) {
            0 -> {
                // 第一个，左边的14 dp,右边的5dp
                outRect.set(edgeMargin, 0, itemMargin, 0)
            }
            // With 4 items, position 3 lands here. Neighbours each add 5dp, so every inner gap is
            // 10dp while both outer edges are 14dp.
            childCount - 1 -> {
                // 最后一个，左边的5dp,右边的14dp
                outRect.set(itemMargin, 0, edgeMargin, 0)
            }
            else -> {
                outRect.set(itemMargin, 0, itemMargin, 0)
            }
        }
    }
}
