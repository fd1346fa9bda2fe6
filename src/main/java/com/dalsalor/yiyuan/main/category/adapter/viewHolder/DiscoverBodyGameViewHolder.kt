/*
 * Binds one game card in a discover section and wires up its tap and exposure tracking. The track
 * data is built once per bind from the holder's adapter position and the section's
 * DiscoverTypeBean. It is shared by the click handler, which opens the game page and reports the
 * card click, and by the exposure report.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyGameBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.AppUtils

class DiscoverBodyGameViewHolder(
    val binding: LayoutDiscoverBodyGameBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun buildTrackData(position: Int, typeBean: DiscoverTypeBean): TrackData = TrackData.create()
            .withDefaults()
            .withIndex(position)
            .withName("发现")
            .withTabId(typeBean.cartId)
            .withName(AppUtils.getCartTypeTitle(typeBean))
            .withId(typeBean.cartId)

    fun bind(dataBean: NewGameDetailBean, typeBean: DiscoverTypeBean) {
        binding.gameData = dataBean

        // bindingAdapterPosition is read at bind time, so the index stays fixed until the holder
        // is bound again, even if items move.
        val trackData = buildTrackData(bindingAdapterPosition, typeBean)

        binding.root.setOnClickListener {
            GameInfoActivity.jumpSimple(binding.root.context, dataBean.gameId, trackData)

            GGSMD.reportFindGameDiscoverCardClick(
                AppUtils.getCartTypeTitle(typeBean),
                typeBean.title,
                typeBean.cartId
            )
        }
        // Posting defers the exposure report to a later pass of the main thread's message queue
        // instead of running it in the middle of binding.
        binding.root.post {
            TrackHelper.trackCardExposure(
                view = binding.root,
                baseData = trackData,
                actionName = null,
                gameId = dataBean.gameId.toString(),
                gameName = dataBean.gameName,
                state = "${dataBean.gameOs}"
            )
        }
    }
}
