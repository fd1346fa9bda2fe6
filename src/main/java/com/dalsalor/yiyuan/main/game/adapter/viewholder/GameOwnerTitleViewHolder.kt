/*
 * Binds one community activity title row and opens its link when tapped. bind puts the bean on the
 * binding and installs a root click listener. The listener debounces using a last-click time
 * stored on the root view, routes through DeepLinkRouter with the bean's link type and URL plus
 * track data, then reports the click with game and activity fields.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import app.util3.DeepLinkRouter
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.databinding.ItemGameWelfareTitleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment

class GameOwnerTitleViewHolder(var binding: ItemGameWelfareTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(gameWelfareCommunityBean: GameWelfareCommunityBean, bean: GameInfoResult.DataBean?) {
        binding.communityBean=gameWelfareCommunityBean
        val root = binding.root
        // 800 毫秒内的重复点击不处理
        root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The Checkable case skips the time check. Example: taps at 1000 ms and 1500 ms differ
            // by 500, which is not over 800, so the second tap is dropped.
            if (currentTimeMillis - root.lastClickTime > 800L || root is Checkable) {
                root.lastClickTime = currentTimeMillis
                DeepLinkRouter.jumpByLinkType(
                    binding.root.context,
                    gameWelfareCommunityBean.linkType,
                    gameWelfareCommunityBean.linkUrl,
                    0,
                    this@GameOwnerTitleViewHolder.getTrackData()
                )
                // When bean is null, bean?.gameId.toString() gives the text "null" rather than
                // failing.
                GGSMD.reportDetailsCommunityActivitiesClick(
                    bean?.gameId.toString(),
                    bean?.gameName,
                    gameWelfareCommunityBean.activityType.toString(),
                    gameWelfareCommunityBean.activityName,
                    gameWelfareCommunityBean.id,
                )
            }
        }

    }

    private fun getTrackData(): TrackData {
        // The track data names the fragment class and this holder class.
        val trackData =TrackData.create(GameInfoFragment::class.java.simpleName, GameOwnerTitleViewHolder::class.java.simpleName)
        return trackData
    }
}
