/*
 * Shows a classification guide card: a horizontal row of tag cells spaced as four columns, plus a
 * "more" view. The card is hidden when it has no tags. The column gap is computed once per holder,
 * while bindData rebuilds the layout manager, adapter and click handlers for each card. A tag
 * click opens the classify screen at that tag, and "more" opens it by title. Both report the click
 * and notify the optional listener.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.TrackCallback as CardActionListener
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.classify.ClassifyNavCardAdapter
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBinding
import com.dalsalor.yiyuan.main.classify.ClassifyActivity
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt

class ClassifyNavCardViewHolder(
    private val binding: ItemClassifyNavCardLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context
    private val spanCount = 4 // 强制 4 列

    init {
        // 计算列与列之间的间距
        // 逻辑：(屏幕宽 - 边缘左右52dp - 内容总宽度) / (列数 - 1)
        val screenWidth = DimensionUtils.getScreenWidth(context)
        val contentWidth = DimensionExt.dp(69) * spanCount
        // Example: on a 1080 px screen where dp(69) is 207 px and dp(52) is 156 px, the gap is
        // (1080 − 156 − 828) / 3 = 32 px.
        val marginEnd = (screenWidth - DimensionExt.dp(52) - contentWidth).toFloat() / (spanCount - 1)

        // This is added in init rather than bindData because the holder is reused, and each
        // addItemDecoration call would add another gap.
        binding.recyclerView.addItemDecoration(HorizontalEndingDecoration(0, marginEnd.toInt()))
    }


    fun bindData(resultBean: RecommendResultBean, listener: CardActionListener?) {
        binding.setResult(resultBean)

        // 如果没有标签，隐藏整个卡片
        if (resultBean.cardTagClassifyList.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            // The early return skips rebuilding the list and click handlers.
            return
        } else {
            binding.root.visibility = View.VISIBLE
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        // 设置 adapter
        binding.recyclerView.adapter = ClassifyNavCardAdapter { tagInfo: RecommendResultBean.CardTagClassifyInfo ->
            // 处理标签点击事件
            launchClassify(tagInfo.tagId, resultBean.title ?: "")
            reportTagClick(resultBean, tagInfo)
            listener?.let {
                notifyListener(resultBean, listener)
            }
        }.apply {
            // The adapter receives the four-column count along with the tags.
            setItems(resultBean.cardTagClassifyList, spanCount)
        }

        // 处理"更多"点击事件
        val moreView = binding.moreView
        moreView.setOnClickListener {
            // 800ms 内的重复点击不处理
            val currentTimeMillis = System.currentTimeMillis()
            // A Checkable view skips the debounce. The timestamp is updated only on an accepted
            // click, so ignored taps don't extend the 800 ms window.
            if (currentTimeMillis - moreView.getLastClickTime() > 800L || moreView is Checkable) {
                moreView.setLastClickTime(currentTimeMillis)
                // 上报并通知监听器
                reportCardClick(resultBean)
                listener?.let {
                    notifyListener(resultBean, listener)
                }
                ClassifyActivity.start(context, resultBean.title)
            }
        }
        // Applies the pending resultBean binding now instead of on the next frame, so the views
        // are current before layout.
        binding.executePendingBindings()
    }

    private fun notifyListener(resultBean: RecommendResultBean, listener: CardActionListener) {
        // Only type, keyId and title are forwarded; every other argument is a fixed empty string
        // or zero.
        listener.onTrack(resultBean.type, resultBean.keyId, resultBean.title, "", "", 0, "", "")
    }

    private fun launchClassify(tagId: Int, title: String) {
        ClassifyActivity.startWithTagId(context, tagId, title)
    }

    private fun reportCardClick(resultBean: RecommendResultBean) {
        GGSMD.reportCategoryGuideCardMoreClick(resultBean.type, resultBean.keyId, resultBean.title)
    }

    private fun reportTagClick(resultBean: RecommendResultBean, tagInfo: RecommendResultBean.CardTagClassifyInfo) {
        GGSMD.reportCategoryGuideCardLabelClick(
            resultBean.type, resultBean.keyId, resultBean.title, tagInfo.tagId.toString(), tagInfo.tagName
        )
    }
}
