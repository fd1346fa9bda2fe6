/*
 * Binds one game row of a tag ranking list on the game detail page. It sets the rank number, tags
 * and sort description through RankViewUtils helpers, plus a download button, a play-game view,
 * and click and exposure tracking. bind stores tagId and tagName first because buildTrackData
 * reads them for every tracking payload, including the click and exposure handlers that run later.
 * The download entity comes from DownloadEntityManager by game id, or is built from the list item
 * when none is stored.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.app.Activity
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBinding
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.ScreenInfoHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.extension.StringExt
import rank.ui.RankViewUtils

/**
 * 游戏详情页 - 榜单 Item ViewHolder
 */
class GameInfoRankTagGameViewHolder(
    private val binding: GameInfoRankTagGameItemBinding
) : RecyclerView.ViewHolder(binding.root), RankViewUtils {

    private var tagId: String = ""  // 由 bind() 传入，用于生成点击参数
    private var tagName: String = ""  // 由 bind() 传入，用于生成点击参数

    /**
     * rankPosition is zero-based. The shown number is rankPosition + 1, and the sort description
     * is flagged as shown only for positions 0..2, which are the first three rows.
     */
    fun bind(activity: Activity, tagId: String, tagName: String, rankPosition: Int, result: RankListBean.DataPage.Result) {
        this.tagId = tagId
        this.tagName = tagName

        binding.setRankItem(result)
        binding.setSortDescShown(rankPosition in 0..2)
        binding.num.text = (rankPosition + 1).toString()

        bindRankNumber(activity, rankPosition, result) // 1. 榜单序号
        bindDownloadState(activity, rankPosition, result) // 2. 下载/预约按钮 + 玩游戏按钮

        //点击跳游戏详情
        binding.setOnGameClickListener { onRankItemClick(this, rankPosition, activity, result, tagId, it) }

        //曝光上报
        binding.root.post { trackRankExposure(this, rankPosition, result) }
    }

    private fun bindRankNumber(activity: Activity, rankPosition: Int, item: RankListBean.DataPage.Result) {
        bindRankIcon(activity, rankPosition, binding.viewBg, binding.ivRankNumIcon, binding.num)

        bindSortDesc(binding.root.context, rankPosition, item.keyPoint, binding.llSortDescRoot, binding.ivSortDesc, binding.tvSortDesc)

        bindTags(item, binding.tagDivision2, binding.tagDivision3, binding.tvTag1, binding.tvTag2)
    }

    /**
     * Copies the download source fields from growingData onto the entity only when downloadSubType
     * is non-null. Numeric strings go through parseIntOrMinusOne, and a null eventId becomes 0. An
     * exception is logged, and any fields already assigned stay as they are.
     */
    private fun fillDownloadFields(entity: DownloadEntity, growingData: GrowingData) {
        try {
            if (growingData.downloadSubType != null) {
                entity.subType = growingData.downloadSubType?.let {
                    StringExt.instance.parseIntOrMinusOne(
                        it
                    )
                } ?: 0
                entity.pagerName = growingData.downloadEventType ?: ""
                entity.eventId = growingData.downloadEventId?.let {
                    StringExt.instance.parseIntOrMinusOne(
                        it
                    )
                } ?: 0
                entity.eventName = growingData.downloadEventName
            }
        } catch (e: Exception) {
            AppLogUtil.logError("----GameInfoActivity----", e.toString())
        }
    }

    private fun bindDownloadState(
        activity: Activity,
        rankPosition: Int,
        item: RankListBean.DataPage.Result
    ) {
        // A stored entity keeps its own status. A new one maps item.status 0 to 16, 2 to 12 and
        // anything else to 0, and it is not saved here.
        var entity = DownloadEntityManager.getInstance(activity).findByGameId(item.gameId)
        if (entity == null) {
            entity = DownloadEntity().apply {
                gameId = item.gameId
                url = item.downloadUrl
                status =when(item.status){
                    0-> 16
                    2-> 12
                    else -> 0
                }
                gameName = item.gameName
                gameNamePrefix = item.gameNamePrefix
                gameNameSuffix = item.gameNameSuffix
            }
        }

        // ── 点击上报 + 下载按钮 ─────────────────────────────────────
        val itemView: View = binding.root
        val trackData = buildTrackData(itemView, rankPosition)
        val growingData = buildGrowingData(item)

        binding.lightGameView.updateState(
            entity.status,
            item.userReserveStatus,
            item.reserveStatus,
            trackData,
            "排行榜"
        )

        // This runs before bindDownload so that the button gets the entity with its source fields
        // already set.
        fillDownloadFields(entity, growingData)
        binding.downloadButton.bindDownload(entity, trackData, 0) { downloadEntity, result, message -> onDownloadCallback(
            downloadEntity,
            result,
            message
        ) }

        // Any miniGame value other than 1 is passed as 0.
        val miniGame = if (item.miniGame == 1) 1 else 0
        binding.lightGameView.bindGame(activity, H5GameInfo(item.gameId, item.gameName, item.iconUrl), miniGame, item.h5url, item.miniGameAppid,
            item.gameScreens
        )
    }

    /**
     * The module name and id are looked up from the item view under load_source_1_name and
     * load_source_1_id and become the tab title and tab id. The tag name and id from bind identify
     * the list, and rankPosition is the index.
     */
    private fun buildTrackData(itemView: View, rankPosition: Int): TrackData {
        val moduleName: String? = TrackHelper.findTrackValue(itemView, "load_source_1_name") as String?
        val moduleId: String? = TrackHelper.findTrackValue(itemView, "load_source_1_id") as String?
        return TrackData.create()
            .withDefaults()
            .withName(tagName)
            .withId(this.tagId)
            .withIndex(rankPosition)
            .withTabTitle(moduleName)
            .withTabId(moduleId)
    }

    private fun buildGrowingData(item: RankListBean.DataPage.Result): GrowingData =
        GrowingData.createRankData(item.gameId.toString(), item.gameName, tagId)

    companion object {
        // This is posted from bind, so the exposure is reported after the root view is laid out,
        // using the same track data that a click builds.
        private fun trackRankExposure(
            holder: GameInfoRankTagGameViewHolder,
            rankPosition: Int,
            item: RankListBean.DataPage.Result
        ) {
            ScreenInfoHelper.trackExposure(holder.binding.root, holder.buildTrackData(holder.binding.root, rankPosition), null, item.gameId.toString(), item.gameName, item.gameOs)
        }

        private fun onRankItemClick(
            holder: GameInfoRankTagGameViewHolder,
            rank: Int,
            activity: Activity,
            item: RankListBean.DataPage.Result,
            tagId: String,
            position: Int,
        ) {
            // The track data is rebuilt at click time from the holder's stored tag fields, while
            // the growing data uses the tagId the listener captured at bind.
            val trackData = holder.buildTrackData(holder.binding.root, rank)
            val growingData = GrowingData.createRankData(item.gameId.toString(), item.gameName, tagId)
            GameInfoActivity.jump(activity, item.gameId, growingData, trackData)
        }

        private fun onDownloadCallback(
            savedDownloadInfo: DownloadEntity?,
            downloadInfo1: Int,
            reserveResult: String?
        ) {
        }
    }
}
