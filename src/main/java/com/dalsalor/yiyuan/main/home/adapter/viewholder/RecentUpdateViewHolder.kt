/*
 * Binds the date header row of the new-games list. It sets the date text, then shows or hides the
 * top block and the divider from the bean's flags.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.NewGameTimeBean
import com.dalsalor.yiyuan.databinding.LayoutRecentUpdateBinding

class RecentUpdateViewHolder(
    private var context: Context,
    private var mBinding: LayoutRecentUpdateBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * 上新页 日期item（不可点击事件）
     */
    fun bind(timeBean: NewGameTimeBean, position: Int) {
        mBinding.tvTime.text = timeBean.upTimeStr
        // isTop is compared to the integer 1, so any other value hides the top block.
        if (timeBean.isTop == 1) {
            mBinding.llTimeTopRoot.visibility = View.VISIBLE
        } else {
            mBinding.llTimeTopRoot.visibility = View.GONE
        }
        // Both branches set the divider's visibility, so a recycled row never keeps the previous
        // row's state.
        if (timeBean.showGameSortDivider) {
            mBinding.ivDivider.visibility = View.VISIBLE
        } else {
            mBinding.ivDivider.visibility = View.GONE
        }
    }
}
