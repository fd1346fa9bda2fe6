/*
 * Binds one row of the hot-recommendation ranking into a shared common layout. The `RankViewUtils`
 * helpers draw the rank badge, the recommendation reason and up to two category tags. A tap
 * reports analytics and then opens the game's detail page with classify tracking data.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import rank.ui.RankViewUtils

class HotRecommViewHolder(var binding: ItemSortHotRecommBinding) : RecyclerView.ViewHolder(binding.root),RankViewUtils {
    fun bind(
        position: Int,
        dataBean: CategoryGameBean,
        tagId: String,
        tagName: String
    ) {
        val mItemSortHotNewCommonLayoutBinding = binding.commonLayout
        // Only positions 0, 1 and 2 get the top-three styling. Position 3 is the first ordinary
        // row.
        mItemSortHotNewCommonLayoutBinding.isTopThree = position < 3
        mItemSortHotNewCommonLayoutBinding.setCategoryGame(dataBean)
        
        val context = binding.root.context
        // The rank badge and the sort description both take the adapter position, so the caller
        // must pass the zero-based ranking index. Passing the list index of a list that has a
        // header would shift every badge.
        bindRankIcon(

            context,
            position,
            mItemSortHotNewCommonLayoutBinding.viewBg,
            mItemSortHotNewCommonLayoutBinding.ivRankNumIcon,
            mItemSortHotNewCommonLayoutBinding.num
        )
        
        val recommendReason = dataBean.recommendReason
        bindSortDesc(
            context,
            position,
            recommendReason,
            mItemSortHotNewCommonLayoutBinding.llSortDescRoot,
            mItemSortHotNewCommonLayoutBinding.ivSortDesc,
            mItemSortHotNewCommonLayoutBinding.tvSortDesc
        )
        
        bindCategoryTags(
            dataBean,
            mItemSortHotNewCommonLayoutBinding.tagDivision2,
            mItemSortHotNewCommonLayoutBinding.division3,
            mItemSortHotNewCommonLayoutBinding.tvTag1,
            mItemSortHotNewCommonLayoutBinding.tvTag2
        )

        mItemSortHotNewCommonLayoutBinding.itemRoot.setOnClickListener {
            // Analytics is reported before navigation, with the same tag id and name that go into
            // the tracking data.
            AnalyticsEvents.trackClassifyGameListClick(
                dataBean.gameName,
                dataBean.gameId,
                1,
                tagId,
                tagName
            )
            // The tracking data is built at tap time. This class does not override
            // `buildTrackData`, so the `RankViewUtils` version is used.
            val data = buildTrackData(position, tagId, tagName)
            GameInfoActivity.jump(
                binding.root.context,
                dataBean.gameId,
                GrowingData.createClassifyData(dataBean.gameId.toString(), dataBean.gameName, tagId),
                data
            )
        }
    }
}
