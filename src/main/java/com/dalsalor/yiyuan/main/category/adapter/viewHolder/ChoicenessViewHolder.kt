/*
 * Binds one entry of a ranked game list and opens the game's detail page on tap. bindRankIcon,
 * bindSortDesc and bindCategoryTags each receive the index or bean along with views from the
 * included layout. The tap handler is set anew on every bind. It reports the click with the tag id
 * and name the list belongs to, then opens GameInfoActivity and posts a click for the classify
 * choice list type.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBinding
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.helper.GameListPostHelper
import rank.ui.RankViewUtils

class ChoicenessViewHolder(
    var binding: FragmentChoicenessItemBinding
) : RecyclerView.ViewHolder(binding.root), RankViewUtils {

    fun bind(index: Int, dataBean: CategoryGameBean, tagId: String, tagName: String) {
        // index is zero-based, so positions 0, 1 and 2 get the top-three styling.
        binding.includeChoicenessLayout.setIsTopThree(index < 3)
        binding.includeChoicenessLayout.setCategoryGame(dataBean)

        bindRankIcon(
            binding.root.context,
            index,
            binding.includeChoicenessLayout.viewBg,
            binding.includeChoicenessLayout.ivRankNumIcon,
            binding.includeChoicenessLayout.num
        )
        bindSortDesc(
            binding.root.context,
            index,
            dataBean.recommendReason,
            binding.includeChoicenessLayout.llSortDescRoot,
            binding.includeChoicenessLayout.ivSortDesc,
            binding.includeChoicenessLayout.tvSortDesc
        )
        bindCategoryTags(
            dataBean,
            binding.includeChoicenessLayout.tagDivision2,
            binding.includeChoicenessLayout.division3,
            binding.includeChoicenessLayout.tvTag1,
            binding.includeChoicenessLayout.tvTag2
        )

        binding.includeChoicenessLayout.itemRoot.setOnClickListener {
            GGSMD.trackClassifyGameListClick(dataBean.gameName, dataBean.gameId, 1, tagId, tagName)
            val trackData = buildTrackData(index, tagId, tagName)
            // The values captured at bind time are used here, so a recycled holder reports the
            // game it was last bound to.
            GameInfoActivity.jump(binding.root.context, dataBean.gameId, GrowingData.createClassifyData(""+dataBean.gameId, dataBean.gameName, tagId), trackData)

            // 上报游戏列表精选位商品点击
            GameListPostHelper.postClick(
                GameListPostHelper.GameListType.CLASSIFY_CHOICE,
                dataBean.gameId.toString()
            )
        }
    }
}
