/*
 * Renders the footer of a rank list in one of two mutually exclusive layouts: a prompt that leads
 * to a game-tag category, or a load-state line. bind chooses between them, and each show method
 * hides the other layout, so a recycled footer never shows both. Load states are matched against
 * the constants in PersonalCollectAdapter. The tag prompt communicates through EventBus instead of
 * a callback.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.LayoutRankFooterBinding
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCollectAdapter
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus

class RankFooterViewHolder(var mBinding: LayoutRankFooterBinding): RecyclerView.ViewHolder(mBinding.root) {

    /**
     * 显示标签引导footer
     */
    private fun showTagFooter(tagPosition: Int, gameTagName: String) {
        mBinding.apply {
            loadFooterLayout.visibility = View.GONE
            jumpClassifyLayout.visibility = View.VISIBLE

            val tipsText = root.context.getString(R.string.main_activity_rank_footer_tips, gameTagName)
            jumpClassifyText.text = tipsText

            // The listener captures this bind's tagPosition and tag name. It posts them as a Pair
            // under the tag home_to_new_class_to_tag, with the name prefixed by 首页_排行榜_.
            jumpClassifyLayout.setOnClickListener {
                // 发送事件跳转到分类页面
                EventBus.getDefault().post(Pair(tagPosition, "首页_排行榜_$gameTagName"), "home_to_new_class_to_tag")
            }
        }
    }

    /**
     * 显示加载状态
     */
    private fun showLoadStatus(loadState: Int, wikiTips: String) {
        mBinding.apply {
            loadFooterLayout.visibility = View.VISIBLE
            jumpClassifyLayout.visibility = View.GONE
            // Both lines are hidden first so that on a recycled footer only the no-more state,
            // which turns them back on, shows them.
            bottomLineFirst.visibility = View.GONE
            bottomLineSecond.visibility = View.GONE

            // A loadState that matches none of the branches leaves the progress bar, empty image
            // and text as a previous bind left them.
            when(loadState) {
                PersonalCollectAdapter.loadingType -> {
                    loadProgress.visibility = View.VISIBLE
                    emptyImage.visibility = View.GONE
                    tipsText.text = "正在加载更多数据..."
                }
                PersonalCollectAdapter.noMoreType -> {
                    loadProgress.visibility = View.GONE
                    emptyImage.visibility = View.GONE
                    tipsText.text = "没有更多了~"
                    bottomLineFirst.visibility = View.VISIBLE
                    bottomLineSecond.visibility = View.VISIBLE
                }
                PersonalCollectAdapter.emptyType -> {
                    emptyImage.visibility = View.VISIBLE
                    loadProgress.visibility = View.GONE
                    tipsText.text = wikiTips
                }
            }
        }
    }

    /**
     * emptyTips is used only by the empty load state, and tagPosition and gameTagName are used
     * only by the tag prompt.
     */
    fun bind(tagPosition: Int, gameTagName: String, loadState: Int, emptyTips: String, hasMoreData: Boolean, hasTagData: Boolean) {
        // The tag prompt is shown only when no more data remains and tag data exists. In every
        // other case loadState decides the footer.
        if (!hasMoreData && hasTagData) {
            // 显示标签引导
            showTagFooter(tagPosition, gameTagName)
        } else {
            // 显示普通加载状态
            showLoadStatus(loadState, emptyTips)
        }
    }
}
