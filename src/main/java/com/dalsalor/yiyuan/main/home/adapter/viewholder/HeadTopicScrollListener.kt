/*
 * Moves the indicator sideways as the holder's horizontal list scrolls, by rewriting the
 * indicator's left margin on each scroll callback from the range, extent and offset of the
 * holder's list.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.utils.DimensionUtils

/**
 * 根据列表的横向滚动位置移动指示器
 */
class HeadTopicScrollListener(
    private val holder: HeadTopicViewHolder,
    private val context: Context
) : RecyclerView.OnScrollListener() {
    private var indicatorParams: ConstraintLayout.LayoutParams =
        holder.viewIndicator.layoutParams as ConstraintLayout.LayoutParams
    private var scrollRange = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollRange = holder.recyclerView.computeHorizontalScrollRange() -
                holder.recyclerView.computeHorizontalScrollExtent()
        // Range minus extent is zero when the content fits the viewport, so the division is
        // skipped.
        if (scrollRange != 0) {
            // Multiplying before dividing keeps integer precision: offset 150 of a 300 range gives
            // half of 11 dp, and the end of the range gives the full 11 dp.
            indicatorParams.leftMargin = holder.recyclerView.computeHorizontalScrollOffset() *
                    DimensionUtils.intDpToPxWithContext(11, context) / scrollRange
            holder.viewIndicator.layoutParams = indicatorParams
        }
    }
}
