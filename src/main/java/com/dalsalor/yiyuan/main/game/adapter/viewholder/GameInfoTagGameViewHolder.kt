/*
 * Binds one game row of a tag ranking list: rank badges and tags, download or light-game controls,
 * a click into the game detail page, and an exposure event. bind stores the tag id and name that
 * the track and growing data builders read, and the click and exposure callbacks rebuild track
 * data when they run. Download state comes from the stored entity for the game, or from one built
 * from the list item.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.app.Activity
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBinding
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.extension.StringExt
import rank.ui.RankViewUtils

class GameInfoTagGameViewHolder constructor(var binding: GameInfoTagGameItemBinding) :
    RecyclerView.ViewHolder(binding.root), RankViewUtils {

    /**
     * Set on every bind and read by buildTrackData and buildRankGrowingData; empty until the first
     * bind.
     */
    private var tagId: String = ""

    private var tagName: String = ""

    fun bindRankAndContent(activity: Activity, position: Int, item: CategoryGameBean) {
        // 绑定排名视图
        bindRankIcon(activity, position, binding.viewBg, binding.ivRankNumIcon, binding.num)
        bindSortDesc(binding.root.context, position, item.recommendReason, 
            binding.llSortDescRoot, binding.ivSortDesc, binding.tvSortDesc)
        
        bindCategoryTags(item, binding.tagDivision2, null, binding.tvTag1, binding.tvTag2)
    }

    fun bind(activity: Activity, tagId: String, tagName: String, position: Int, result: CategoryGameBean) {
        this.tagId = tagId
        this.tagName = tagName
        binding.gameItem = result
        // Positions 0 to 2 turn the flag on, so the first three rows differ; the shown number is
        // one-based, so position 0 shows 1 and position 3 shows 4.
        binding.toggleFlag = position in 0..2
        binding.num.text = (position + 1).toString()
        
        // 绑定排名和内容
        bindRankAndContent(activity, position, result)
        
        bindDownloadState(activity, position, result)
        // The click passes the game id, rank growing data keyed by the tag id, and track data
        // built at click time to the detail page.
        binding.setCallback { _ ->
            val data = buildTrackData(binding.root, position)
            GameInfoActivity.jump(
                activity, result.gameId,
                GrowingData.createRankData(result.gameId.toString(), result.gameName, tagId),
                data
            )
        }
        // Deferred through the view's message queue, so exposure is reported after binding
        // finishes, with track data built at that moment.
        binding.root.post {
            TrackHelper.trackExposure(
                binding.root, buildTrackData(binding.root, position),
                null,
                result.gameId.toString(),
                result.gameName,
                result.gameOs
            )
        }
    }


    private fun buildTrackData(view: View, position: Int): TrackData {
        // Source name and id are read by key from the view; a missing value becomes null.
        val loadSource = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val loadTab = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        return TrackData
            .create()
            .withDefaults()
            .withName(tagName)
            .withId(tagId)
            .withIndex(position)
            .withTabTitle(loadSource)
            .withTabId(loadTab)
    }

    private fun buildRankGrowingData(item: CategoryGameBean): GrowingData {
        return GrowingData.createRankData(item.gameId.toString(), item.gameName, tagId)
    }

    private fun bindDownloadState(activity: Activity, position: Int, item: CategoryGameBean) {
        var entity = DownloadEntityManager.getInstance(activity).findByGameId(item.gameId)
        // Without a stored download, an entity is built from the list item: server status 0
        // becomes 16, 2 becomes 12, anything else 0.
        if (entity == null) {
            entity = DownloadEntity()
            entity.gameId = item.gameId
            entity.url = item.downloadUrl
            // map the server status onto a local download state
            entity.status = when (item.status) {
                0 -> 16
                2 -> 12
                else -> 0

            }
            entity.gameName = item.gameName
            entity.gameNamePrefix = item.gameNamePrefix
            entity.gameNameSuffix = item.gameNameSuffix
        }
        val trackData = buildTrackData(binding.root, position)
        val growingData = buildRankGrowingData(item)
        binding.lightGameView.updateState(
            entity.status, item.reserve, item.reserveStatus,
            trackData, "排行榜",
        )
        // Filled before bindDownload so the entity handed to the button carries the download
        // source fields from the growing data.
        fillDownloadEntity(entity, growingData)
        binding.downloadButton.bindDownload(entity, trackData, 0) { _, _, _ ->
        }
        binding.lightGameView.bindGame(
            activity,
            H5GameInfo(item.gameId, item.gameName, item.iconUrl),
            if (item.miniGame == 1) 1 else 0,
            item.h5url,
            item.miniGameAppid,
            item.gameScreens
        )
    }

    private fun fillDownloadEntity(entity: DownloadEntity, growingData: GrowingData) {
        // Source fields are copied only when a download sub type is present; an exception is
        // logged and leaves the entity with whatever fields were already set.
        try {
            if (growingData.downloadSubType != null) {
                entity.subType = growingData.downloadSubType?.let { StringExt.parseIntOrMinusOne(it) } ?: 0
                entity.pagerName = growingData.downloadEventType ?: ""
                entity.eventId = growingData.downloadEventId?.let { StringExt.parseIntOrMinusOne(it) } ?: 0
                entity.eventName = growingData.downloadEventName
            }
        }catch (e: Exception){
            AppLogUtil.logError("----GameInfoActivity----",e.toString())
        }
    }


}
