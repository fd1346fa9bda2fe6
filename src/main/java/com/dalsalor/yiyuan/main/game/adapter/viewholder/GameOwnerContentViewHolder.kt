/*
 * Binds one welfare content row and, on a click, opens its link and reports a click event with the
 * owning game's id and name.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameWelfareContentBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import app.util3.DeepLinkRouter

class GameOwnerContentViewHolder(val binding: ItemGameWelfareContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The source is the fragment and holder class simple names rather than per-item values.
     */
    private fun buildTrackData(): TrackData =
        TrackData.create(
            GameInfoFragment::class.java.simpleName,
            GameOwnerContentViewHolder::class.java.simpleName
        )

    fun bind(gameWelfareCommunityBean: GameWelfareCommunityBean, bean: GameInfoResult.DataBean?) {
        binding.welfareData = gameWelfareCommunityBean
        binding.root.setOnClickListener {
            val now = System.currentTimeMillis()
            // Clicks within 800 ms of the last accepted one are ignored unless the root is
            // Checkable; only accepted clicks update the time, so clicks at 1000, 1500 and 1900 ms
            // open the link at 1000 and 1900.
            if (now - binding.root.getLastClickTime() > 800 || binding.root is Checkable) {
                binding.root.setLastClickTime(now)
                val data = buildTrackData()
                DeepLinkRouter.jumpByLinkType(
                    binding.root.context,
                    gameWelfareCommunityBean.linkType, gameWelfareCommunityBean.linkUrl, 0, data
                )
                AnalyticsEvents.reportExclusiveEventClick(
                    bean?.gameId.toString(),
                    bean?.gameName,
                    gameWelfareCommunityBean.activityType.toString(),
                    gameWelfareCommunityBean.activityName,
                    gameWelfareCommunityBean.id
                )
            }
        }
    }
}
