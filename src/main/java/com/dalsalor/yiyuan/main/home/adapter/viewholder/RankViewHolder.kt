/*
 * Binds one game row of a rank list. It sets the binding's result and rank number, draws the rank
 * icon, sort text and tags through the RankViewUtils helpers, and wires the download button and
 * action label. It also opens the game detail page on click and reports an exposure. bind stores
 * tagPosition and tagName in fields before anything else, because buildTrackData, buildGrowingData
 * and the click handler read those fields later. Every tracking path builds its TrackData from the
 * same list index and from load-source values found on the row's view, so download, click and
 * exposure reports share one baseline.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.databinding.ItemRankGameBinding
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.ExposureTrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.extension.StringExt
import rank.ui.RankViewUtils
import app.theme.applyRankGameStyle

class RankViewHolder(var mBinding: ItemRankGameBinding) : RecyclerView.ViewHolder(mBinding.root), RankViewUtils {

    /**
     * Overwritten on each bind. It is used as the TrackData id and the GrowingData rank value,
     * both as strings.
     */
    var tagPosition = 0
    var tagName = ""

    fun bind(fragment: Fragment, tagPosition: Int, tagName: String, index: Int, result: RankListBean.DataPage.Result) {
        this.tagPosition = tagPosition
        this.tagName = tagName
        // set position for click/download usage
        result.position = index

        // result.position was just set to index, so the rank text is one-based: index 0 shows 1
        // and index 4 shows 5. The bean itself is changed in place.
        mBinding.result = result
        mBinding.topRank = index >= 0 && index < 3
        // set rank number
        mBinding.num.text = (result.position + 1).toString()

        // 排行信息绑定（排名图标、排序描述、标签）
        bindRankInfo(fragment, index, result)

        // 下载相关绑定
        bindDownload(fragment, index, result)

        // 设置点击事件
        mBinding.setOnIconClick { _ ->
            onGameClick(fragment, index, result, tagPosition, tagName)
        }

        // post exposure tracking
        mBinding.root.post {
            // Queued on the root view so the exposure report and top-three styling run after bind
            // returns, not during it.
            trackExposure(index, result)
        }
    }


    /**
     * 创建列表项的 TrackData
     */
    private fun buildTrackData(view: View, position: Int): TrackData {
        // Both values are looked up from the view by key; a missing value stays null and is passed
        // on as a null tab title or tab id.
        val loadSourceName = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val loadSourceId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        return TrackData.create()
            .withDefaults()
            .withName(tagName)
            .withId(tagPosition.toString())
            .withIndex(position)
            .withTabTitle(loadSourceName)
            .withTabId(loadSourceId)
    }

    /**
     * 构建 GrowingData
     */
    private fun buildGrowingData(item: RankListBean.DataPage.Result): GrowingData =
        GrowingData.createRankData(
            item.gameId.toString(),
            item.gameName,
            tagPosition.toString()
        )

    /**
     * 绑定下载相关逻辑，包括创建下载实体和下载事件初始化
     */
    private fun bindDownload(fragment: Fragment, index: Int, item: RankListBean.DataPage.Result) {
        // An existing download entity for this game is reused so the button reflects its stored
        // state; otherwise a new one is filled in memory from the list item.
        var downloadEntity = DownloadEntityManager.getInstance(fragment.requireContext())
            .findByGameId(item.gameId)
        if (downloadEntity == null) {
            downloadEntity = DownloadEntity()
            downloadEntity.gameId = item.gameId
            downloadEntity.url = item.downloadUrl
            downloadEntity.icon = item.iconUrl
            // Only new entities get this mapping: item status 2 becomes 12, 0 becomes 16 and
            // anything else becomes 0.
            downloadEntity.status = if (item.status == 2) 12 else if (item.status == 0) 16 else 0
            downloadEntity.gameName = item.gameName
            downloadEntity.packageName = item.packageName
            downloadEntity.gameNamePrefix = item.gameNamePrefix
            downloadEntity.gameNameSuffix = item.gameNameSuffix
        }

        val trackDefault = buildTrackData(mBinding.root, index)
        val growData = buildGrowingData(item)

        // 初始化动作按钮状态（使用同一套 trackDefault 作为基准打点数据）
        mBinding.gameLabel.updateState(
            item.status,
            item.userReserveStatus,
            item.reserveStatus,
            trackDefault,
            "排行榜"
        )

        // 应用下载事件追踪
        applyDownloadTrack(downloadEntity, growData)

        // 设置下载按钮及回调
        mBinding.downloadButton.bindDownload(downloadEntity, trackDefault, 0) { entity, _, _ ->
            if (entity?.status == 0 &&
                DownloadManager.getInstance(fragment.requireContext()).isMaxConcurrentReached()
            ) {
                // Applies only when the entity's status is 0 and the download manager reports that
                // its maximum number of concurrent downloads is reached.
                mBinding.downloadButton.setCurrentText("等待中")
            }
        }

        // 绑定 actionButton 的游戏信息
        mBinding.gameLabel.bindGame(
            fragment.requireActivity(),
            H5GameInfo(item.gameId, item.gameName, item.iconUrl),
            if (item.miniGame == 1) 1 else 0,
            item.h5url,
            item.miniGameAppid,
            item.gameScreens,
        )
    }

    /**
     * 应用下载事件追踪数据
     */
    private fun applyDownloadTrack(downloadEntity: DownloadEntity, growData: GrowingData) {
        try {
            // Nothing is copied unless downloadSubType is set. The event type falls back to an
            // empty string, and the numeric fields are parsed with StringExt.parseIntOrMinusOne.
            if (growData.downloadSubType != null) {
                val downloadSubTypeValue = growData.downloadSubType
                downloadEntity.subType = if (downloadSubTypeValue != null) StringExt.parseIntOrMinusOne(downloadSubTypeValue) else 0
                val eventTypeValue = growData.downloadEventType
                downloadEntity.pagerName = eventTypeValue ?: ""
                val eventIdValue = growData.downloadEventId
                downloadEntity.eventId = if (eventIdValue != null) StringExt.parseIntOrMinusOne(eventIdValue) else 0
                downloadEntity.eventName = growData.downloadEventName
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, and the entity keeps whatever fields were set
            // before the exception.
            AppLogUtil.logError("----GameInfoActivity----", e.toString())
        }
    }

    /**
     * 绑定排行信息（包括排名图标、排序描述、标签）
     */
    private fun bindRankInfo(fragment: Fragment, index: Int, item: RankListBean.DataPage.Result) {
        // 排名图标
        bindRankIcon(
            fragment.requireContext(),
            index,
            mBinding.viewBg,
            mBinding.ivRankNumIcon,
            mBinding.num
        )

        // 排序描述
        bindSortDesc(
            mBinding.root.context,
            index,
            item.keyPoint,
            mBinding.llSortDescRoot,
            mBinding.ivSortDesc,
            mBinding.tvSortDesc
        )

        // 游戏标签
        bindTags(item, mBinding.tagDivision2, mBinding.tagDivision3, mBinding.tvTag1, mBinding.tvTag2)
    }

    /**
     * @param position 排行榜游戏列表下标，角标排名显示
     */
    private fun onGameClick(fragment: Fragment, position: Int, item: RankListBean.DataPage.Result, tagPosition: Int, tagName: String) {
        // 创建 trackDefault（基准）
        val trackDefault = buildTrackData(mBinding.root, position)
        // The detail page gets a GrowingData built the same way as buildGrowingData, but from the
        // parameters rather than the fields, together with this row's TrackData.
        GameInfoActivity.jump(
            fragment.requireContext(),
            item.gameId,
            GrowingData.createRankData(item.gameId.toString(), item.gameName, tagPosition.toString()),
            trackDefault,
        )

        // 埋点：榜单点击查看游戏列表
        GGSMD.reportLeaderboardGamelistClick(tagPosition, tagName, item.gameId, item.gameName)
    }

    /**
     * 曝光埋点
     */
    private fun trackExposure(position: Int, item: RankListBean.DataPage.Result) {
        val trackDefault = buildTrackData(mBinding.root, position)
        ExposureTrackHelper.reportExposure(
            mBinding.root,
            trackDefault,
            null,
            item.gameId.toString(),
            item.gameName,
            item.gameOs,
        )

        // 前三名单独处理
        if (position >= 0 && position < 3) {
            // Only the first three rows (positions 0, 1 and 2) get this style; position 3 and
            // later keep the style they were bound with.
            applyRankGameStyle(mBinding)
        }
    }
}
