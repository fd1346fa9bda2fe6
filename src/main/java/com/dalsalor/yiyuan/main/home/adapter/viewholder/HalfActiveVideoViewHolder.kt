/*
 * Binds a recommendation card that plays a video with a thumbnail under an optional title. It also
 * reports an exposure for the card once the work posted during bind runs. The exposure data
 * combines card fields with tab name and id values looked up from the item view.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.main.download.tracker.helper.findTrackValue
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.SpanExt
import com.norteria.kapaiougdt00.R

class HalfActiveVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val videoPlayer = itemView.findViewById<YiYuanPlayerView>(R.id.video)

    private val titleView = itemView.findViewById<TextView>(R.id.tv_title)

    private val moreView = itemView.findViewById<TextView>(R.id.tv_more)

    private val topLayout = itemView.findViewById<RelativeLayout>(R.id.rl_top)

    fun getPlayer(): YiYuanPlayerView? {
        return videoPlayer
    }

    fun bind(data: RecommendResultBean) {
        if (data.showTitle == 1) {
            titleView.text = data.title
        } else {
            titleView.text = ""
        }
        // The top bar depends only on whether a title exists, so when showTitle is not 1 it can
        // stay visible with empty text.
        topLayout.isVisible = StringUtils.isNotEmpty(data.title)

        videoPlayer.setThumbView(data.pic)
        videoPlayer.playVideo(data.videoPath, false)

        SpanExt.bold(titleView, true)

        // Posted rather than run inline, so the report runs after bind returns, from the view's
        // message queue.
        itemView.post { reportClick(data) }
    }

    fun buildTrackData(view: View, cardName: String, cardId: Int, cardType: Int): TrackData {
        val sourceName = view.findTrackValue("load_source_1_name") as String?
        val tabId = view.findTrackValue("load_source_1_id") as String?
        return TrackData.create()
            .withDefaults()
            .withName(cardName)
            .withId(cardId.toString())
            .withIndex(0)
            .withType(cardType.toString())
            .withTabTitle(sourceName)
            .withTabId(tabId)
    }

    private fun reportClick(data: RecommendResultBean) {
        val trackData = buildTrackData(itemView, data.title, data.keyId, data.type)
        // Game OS and jump URL are sent only for linkType 2; for any other card both are reported
        // as null.
        var gameOs: String? = null
        var jumpurl: String? = null
        if (data.linkType == 2) {
            gameOs = data.gameOs
            jumpurl = data.jumpurl
        }
        TrackHelper.trackExposure(itemView, trackData, null, jumpurl, "", gameOs)
    }
}
