/*
 * Binds one game row of a recommended ranking card through data binding and reports an exposure
 * event after the row has been posted. Its track data mixes card-level fields from the
 * constructor's RecommendResultBean with the row's own position.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.LayoutCardRecommendGameInfoBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/**
 * 游戏信息ViewHolder
 */
class ItemGameInfoViewHolder(
    val binding: LayoutCardRecommendGameInfoBinding,
    private val recommendResultBean: RecommendResultBean
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Sets the game on the binding, adds tags with a first count of 1 when the game has a
     * choiceness tag icon and 2 otherwise, and selects the title so its marquee runs.
     */
    fun bindGameInfo(listBean: RecommendResultBean.RankCardChartsInfo.RankCardGameInfo) {
        // 绑定游戏数据
        binding.gameInfo = listBean
        // 标签
        NewTagBindingAdapter.instance
            .addTagsLimited(
                binding.rankLayout,
                listBean.gameTagList,
                if (listBean.hasChoicenessTagIcon()) 1 else 2,
                2,
                3
            )
        // 标题TextView中设置跑马灯效果
        binding.titleText.isSelected = true

        // Posting defers the exposure report, so bindingAdapterPosition is read when the posted
        // block runs rather than during binding.
        binding.root.post {
            val data = buildTrackData(binding.root, recommendResultBean, bindingAdapterPosition)

            // 添加埋点数据
            TrackHelper.trackExposure(
                binding.root,
                data,
                null,
                listBean.gameId,
                listBean.gameNamePrefix,
                listBean.gameOs
            )
        }
    }

    /**
     * Name, id and type come from the card bean, not the game, so every row of one card shares
     * them and differs only by index.
     */
    fun buildTrackData(view: View, data: RecommendResultBean, position: Int): TrackData {
        val value = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val tabId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?

        return TrackData.create()
            .withDefaults()
            .withName(data.title)
            .withId("" + data.keyId)
            .withIndex(position)
            .withType("" + data.type)
            .withTabTitle(value)
            .withTabId(tabId)
    }

    @SuppressLint("ResourceType")
    fun setIconResource(@DrawableRes resId: Int) {
        // Zero or negative ids hide the icon as INVISIBLE, which keeps its space so the row does
        // not shift.
        if (resId <= 0) {
            binding.ivIcon.visibility = View.INVISIBLE
            return
        }
        binding.ivIcon.visibility = View.VISIBLE
        binding.ivIcon.setImageResource(resId)
    }
}
