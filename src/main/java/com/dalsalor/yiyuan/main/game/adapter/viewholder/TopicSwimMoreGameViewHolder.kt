/*
 * Fills a topic-page game row that uses the swim-more layout. bind records the topic and the game
 * bean, then bindDownloadState chooses or builds a DownloadEntity and wires the download button or
 * the H5/mini-game entry. buildTrackData reads the topicBean field, so the topic must be stored
 * before anything that builds track data runs. Clicks, exposure and touch-down events are reported
 * through GGSMD and TrackHelper, and reservation display depends on isReserved.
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
import com.dalsalor.yiyuan.databinding.LayoutSwimMoreTopicGameBinding
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.NumberUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory

import x0.GameClickListener
import x0.LikeClickListener

class TopicSwimMoreGameViewHolder(private val activity: Activity, binding: LayoutSwimMoreTopicGameBinding):RecyclerView.ViewHolder(binding.root) {
    /**
     * Set once in init from the constructor parameter and public, so holders' owners can reach the
     * bound views.
     */
    val binding: LayoutSwimMoreTopicGameBinding

    /**
     * Last bound topic; a null value makes track data carry empty name, id and type strings.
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
        // Must come before bindDownloadState and the posted task, because both build track data
        // from this field; otherwise a recycled holder would report the previous topic.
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

        // The exposure report is queued on the row so it runs after this bind call returns.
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
        // A stored entity takes priority; a new one is filled from the bean only when the lookup
        // returns null.
        var downloadEntity = DownloadEntityManager.getInstance(activity).findByGameId(bean.gameId)
        if (downloadEntity == null) {
            // Starts at 0 and becomes 3 if the package is installed. bean.status 0 then forces 16
            // and bean.status 2 forces 12; for example, bean.status 0 gives 16 even when the app
            // is installed.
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
        // Without trackInfo, no source id, source name or subject type is attached to the entity.
        if (trackInfo != null) {
            DownloadEntityFactory.instance.applyEvent(downloadEntity, NumberUtils.parseInt(trackInfo.first), trackInfo.second, "专题", GrowingData.getSubjectType(trackInfo.third))
        }

        // Overrides any stored or built status, so reservable games (status 2, reserveStatus 1)
        // always bind with 9.
        if (isReserved(bean)) {
            downloadEntity.status = 9
        }

        //下载 绑定
        binding.btDownload.bindDownload(downloadEntity,data, 0) { entity, _, _ ->
            if (entity?.status == 0) {
                // With status 0 and no free download slot, the button text changes to "等待中".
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

        // Mini games are treated as H5; the two visibility lines below keep the download and entry
        // buttons mutually exclusive.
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

        // Runs after bindDownload, so its reserve label and state overwrite what binding set.
        updateReserveButton(bean)

        // The listener returns false, so the touch-down report does not stop normal click delivery
        // to the button.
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
     * True only for status 2 combined with reserveStatus 1.
     */
    private fun isReserved(result: GameTopicBean.DataBeanX.ContentListBean.DataBean): Boolean {
        if (result.status == 2 && result.reserveStatus == 1) {
            return true
        }
        return false
    }

    /**
     * Leaves the button untouched unless the game is reservable; then reserve 1 gives "已预约" and
     * state 10, and anything else gives "预约" and state 9.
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
