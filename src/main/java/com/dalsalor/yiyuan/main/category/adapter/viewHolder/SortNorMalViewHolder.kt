/*
 * Binds an ordinary game row in a classify list. It sets the data-bound game and its tags, opens
 * the detail page on tap, and reports an exposure once the view has been laid out. The click and
 * the exposure share one tracking object built from the position and the tag.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import rank.ui.RankViewUtils

class SortNorMalViewHolder(var binding: ItemSortNormalClassLayoutBinding) :
    RecyclerView.ViewHolder(binding.root),RankViewUtils {
    fun bind(
        position: Int,
        dataBean: CategoryGameBean,
        tagId: String,
        tagName: String
    ) {
        binding.setCategoryGame(dataBean)

        bindCategoryTags(
            dataBean,
            binding.tagDivision2,
            binding.divisionView3,
            binding.tvTag1,
            binding.tvTag2
        )

        // The tracking data is built once per bind and captured by both the click lambda and the
        // exposure runnable, so both report the same position and tag.
        val data = buildTrackData(position, tagId, tagName)
        binding.constraintRoot.setOnClickListener {
            AnalyticsEvents.trackClassifyGameListClick(
                dataBean.gameName,
                dataBean.gameId,
                1,
                tagId,
                tagName
            )
             GameInfoActivity.jump(
                 binding.root.context,
                 dataBean.gameId,
                 GrowingData.createClassifyData(dataBean.gameId.toString(), dataBean.gameName, tagId),
                 data
             )
        }

        // `post` queues the exposure on the view's message queue, so it runs after the current
        // bind and layout pass instead of during `bind`.
        binding.root.post {
            TrackHelper.trackExposure(
                binding.root,
                data,
                null,
                dataBean.gameId.toString(),
                dataBean.gameName,
                dataBean.gameOs.toString()

            )
        }



    }

    /**
     * This overrides the `RankViewUtils` default. The tab title is fixed to the classify label,
     * `tagId` fills both the tab id and the id, and `tagName` becomes the name.
     */
    override fun buildTrackData(
        position: Int,
        tagId: String,
        tagName: String
    ) = TrackData.create()
        .withDefaults()
        .withIndex(position)
        .withTabTitle("分类")
        .withTabId(tagId)
        .withName(tagName)
        .withId(tagId)
}
