/*
 * Spaces five 60dp share buttons evenly across the screen as a RecyclerView item decoration. The
 * gap is computed once from the screen width when the decoration is built. getItemOffsets then
 * splits that gap between neighbouring items and adds a 10dp side margin to the two outer ones.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.DimensionUtils

class CommonShareDecoration : RecyclerView.ItemDecoration() {

    private val sideMargin = DimensionUtils.intDpToPxWithContext(10, BTApp.getContext())
    /**
     * Must stay below sideMargin, because property initializers run in order and calculateSpacing
     * reads sideMargin.
     */
    private val spacing = calculateSpacing()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            val itemCount = adapter.itemCount
            val position = parent.getChildAdapterPosition(view)

            // 第一个项的左边距 = 两边间距 + 平均间距
            if (position == 0) {
                outRect.left = sideMargin + spacing
            } else {
                // 中间项的左边距 = 平均间距 * 当前位置 / 总数
                outRect.left = spacing * position / itemCount
            }

            // 最后一个项的右边距 = 两边间距 + 平均间距
            if (position == itemCount - 1) {
                outRect.right = sideMargin + spacing
            } else {
                // 中间项的右边距 = 平均间距 - 平均间距 * (当前位置+1) / 总数
                outRect.right = spacing - spacing * (position + 1) / itemCount
            }
        }
    }

    /**
     * 计算间距
     * @return 间距(px)
     */
    private fun calculateSpacing(): Int {
        val screenWidth = DimensionUtils.getScreenWidth(BTApp.getContext())
        val buttonSize = DimensionUtils.intDpToPxWithContext(60, BTApp.getContext())
        // 有6个间距
        return (screenWidth - sideMargin * 2 - buttonSize * 5) / 6
    }
}
