/*
 * Binds one game of a topic page into a RecyclerView row. bind stores the topic, attaches the game
 * bean to the layout and fills tracking data, then hands off to bindDownloadState.
 * bindDownloadState picks a download entity and sets up either the download button or the
 * H5/mini-game entry button. topicBean is shared state read by buildTrackData, so bind sets it
 * before bindDownloadState and before the posted exposure task run. Clicks, exposure and
 * touch-downs are reported through GGSMD and TrackHelper.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.LayoutSingleTopicGameBinding
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.NumberUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory

import x0.GameClickListener
import x0.LikeClickListener

class TopicSingleGameViewHolder(private val activity: Activity, binding: LayoutSingleTopicGameBinding):RecyclerView.ViewHolder(binding.root) {
    /**
     * Assigned once in init from the constructor argument and kept public so callers can reach the
     * row's views.
     */
    val binding: LayoutSingleTopicGameBinding

    /**
     * Topic of the row last bound; when it is null, buildTrackData falls back to an empty name, id
     * and type.
     */
    private var topicBean: GameTopicBean.DataBeanX? = null

    init {
        this.binding = binding
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        position: Int,
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        dataBeanX: GameTopicBean.DataBeanX?,
        mSubjectId: String,
        clickListener: GameClickListener?,
        data: TrackData?,
        trackInfo: Triple<String, String, Int>?,
        refreshListener: LikeClickListener
    ){
        // Set first so that buildTrackData, called inside bindDownloadState and in the posted
        // task, sees this topic rather than one from an earlier bind of a recycled holder.
        topicBean = dataBeanX

        binding.data = bean

        data?.withH5Url(mSubjectId)
        //设置专题名
        data?.withLocalPageName(dataBeanX?.title)

        bindDownloadState(position, bean, data, trackInfo, refreshListener)

        binding.root.setOnClickListener { v ->
            clickListener?.onGameClick(bean.gameId, position)
            //专题游戏点击
            GGSMD.trackTopicGameClick(bean.gameId, bean.gameName, mSubjectId, dataBeanX?.title ?: "")
        }

        // Posted so the exposure report runs after this bind pass rather than while the row is
        // still being filled.
        binding.root.post {
            //游戏 曝光
            val trackData = buildTrackData(position)
            TrackHelper.trackExposure(binding.root, trackData, null, bean.gameId, bean.gameName, bean.gameOs.toString())
        }
        binding.tvEntryGame.topicBean = dataBeanX
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindDownloadState(
        position: Int,
        bean: GameTopicBean.DataBeanX.ContentListBean.DataBean,
        data: TrackData?,
        trackInfo: Triple<String, String, Int>?,
        refreshListener: LikeClickListener
    ){
        // A stored entity for the game is used as it is; only when none exists is a new one built
        // from the bean.
        var downloadEntity = DownloadEntityManager.getInstance(activity).findByGameId(bean.gameId)
        if (downloadEntity == null) {
            // Status trace: an installed package gives 3, then bean.status 0 replaces it with 16
            // and bean.status 2 with 12. Any other bean.status keeps 3 or 0; for example,
            // bean.status 1 with the app installed yields 3.
            var status = 0
            if (StringUtils.isNotEmpty(bean.packageName)) {
                if (DownloadEntityManager.isApkInstalled(activity, bean.packageName)) {
                    status = 3
                }
            }
            downloadEntity = DownloadEntity()
            downloadEntity.gameId = bean.gameId
            downloadEntity.url = bean.gameDownUrl
            downloadEntity.icon = bean.gameIcon
            status = when (bean.status) {
                0 -> {
                    16
                }
                2 -> {
                    12
                }
                else -> status
            }
            downloadEntity.status = status
            downloadEntity.gameName = bean.gameName
            downloadEntity.gameNamePrefix = bean.gameNamePrefix
            downloadEntity.gameNameSuffix = bean.gameNameSuffix
            downloadEntity.packageName = bean.packageName
            downloadEntity.md5 = bean.md5code
        }
        // Adds the source id, source name and subject type from trackInfo to the entity; this is
        // skipped when trackInfo is null.
        if (trackInfo != null) {
            DownloadEntityFactory.instance.applyEvent(downloadEntity, NumberUtils.parseInt(trackInfo.first), trackInfo.second, "专题", GrowingData.getSubjectType(trackInfo.third))
        }

        // Runs after the stored or built status is set, so a reservable game always reaches the
        // button with status 9. For example, status 2 with reserveStatus 1 ends at 9, not 12.
        if (isReserved(bean)) {
            downloadEntity.status = 9
        }

        //下载 绑定
        binding.btDownload.bindDownload(downloadEntity,data, 0) { entity, _, _ ->
            if (entity?.status == 0) {
                // If the callback's entity has status 0 and the download manager is at its
                // concurrency limit, the label reads "等待中".
                if (DownloadManager.getInstance(activity).isMaxConcurrentReached()) {
                    binding.btDownload.setCurrentText("等待中")
                }
            } else if (entity?.status == 9) {
                //刷新预约状态
                refreshListener.onReserveClick(bean.gameId, bean.reserve, position)
            }
        }

        //入口 绑定
        binding.tvEntryGame.updateState(bean.status, bean.reserve, bean.reserveStatus, buildTrackData(position), "专题页")

        // A mini game also counts as H5, so exactly one of the download button and the entry
        // button is visible.
        val isH5 = bean.h5Game == 1 || bean.miniGame == 1
        val isMiniGame = bean.miniGame == 1
        val gameInfo = H5GameInfo(
            bean.gameId,
            bean.gameName ?: "",
            bean.gameIcon ?: ""
        )

        binding.tvEntryGame.bindGame(
            activity, gameInfo,
            if (isMiniGame) 1 else 0,
            bean.h5url,
            bean.miniGameAppid,
            bean.gameScreens
        )

        binding.btDownload.isVisible = !isH5

        binding.tvEntryGame.isVisible = isH5

        // Called after bindDownload so the reserve text and state are the last values written to
        // the button.
        updateReserveButton(bean)

        // Reports the touch-down; returning false leaves the event unconsumed, so the button's own
        // click handling still runs.
        binding.btDownload.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val sourceId = trackInfo?.first ?: ""
                val sourceName = trackInfo?.second
                GGSMD.reportTopicGameDownloadClick(bean.gameId, bean.gameName, NumberUtils.parseInt(sourceId), sourceName)
            }
            false
        }
        binding.tvEntryGame.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val sourceId = trackInfo?.first ?: ""
                val sourceName = trackInfo?.second
                GGSMD.reportTopicGameDownloadClick(bean.gameId, bean.gameName, NumberUtils.parseInt(sourceId), sourceName)
            }
            false
        }
    }

    /**
     * 构建行为数据
     */
    private fun buildTrackData(position: Int): TrackData {
        return TrackData.create()
            .withName(topicBean?.title ?: "")
            .withId(topicBean?.id?.toString() ?: "")
            .withIndex(position)
            .withType(topicBean?.type?.toString() ?: "")
    }


    /**
     * A game is reservable only when status is 2 and reserveStatus is 1.
     */
    private fun isReserved(result: GameTopicBean.DataBeanX.ContentListBean.DataBean): Boolean {
        if (result.status == 2 && result.reserveStatus == 1) {
            return true
        }
        return false
    }

    /**
     * Does nothing for games that are not reservable. Otherwise bean.reserve 1 shows "已预约" with
     * state 10, and any other value shows "预约" with state 9.
     */
    private fun updateReserveButton(bean: GameTopicBean.DataBeanX.ContentListBean.DataBean) {
        if (isReserved(bean)) {
            if (bean.reserve == 1) {
                binding.btDownload.setCurrentText("已预约")
                binding.btDownload.setState(10)
            } else {
                binding.btDownload.setCurrentText("预约")
                binding.btDownload.setState(9)
            }
        }
    }
}
