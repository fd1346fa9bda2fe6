/*
 * Binds one game row of a discover list: it fills the data binding, picks the secondary info line
 * by card type, builds tracking data and sets up the download or reserve button and the H5 or
 * mini-game entry. bindItem is the entry point and calls bindPlayInfo, buildTrackData and bindGame
 * in that order. One TrackData instance is shared by the button, the entry view, the row click and
 * the exposure report. Most visibility choices depend on isReserved, so only reserved games show
 * an action control.
 */
package com.dalsalor.yiyuan.main.classify.viewHolder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverGameItemBinding
import com.dalsalor.yiyuan.main.download.DownloadManager
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.StringUtils
import com.norteria.webgame.R
import java.util.Locale
import x0.LikeClickListener

class DiscoverDetailGameViewHolder(val binding: LayoutDiscoverGameItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(
        activity: Activity, position: Int, discoverGameBean: DiscoverGameBean,
        discoverTypeBean: DiscoverTypeBean, listener: LikeClickListener
    ) {

        binding.setBean(discoverGameBean)
        // Cart type 7 (reserve card) shows the open-server time in place of the tags.
        binding.setExpand(discoverTypeBean.cartType == 7)
        // The quality badge is hidden for reserved games even when the bean has a tag icon.
        binding.isQualityVisible = !isReserved(discoverGameBean) && discoverGameBean.hasChoicenessTagIcon()

        bindPlayInfo(discoverGameBean, discoverTypeBean.cartType)

        val trackData = buildTrackData(position, discoverTypeBean)

        bindGame(activity, position, discoverGameBean, listener, trackData)

        binding.root.setOnClickListener {
            GameInfoActivity.jump(
                activity, gameId = discoverGameBean.gameId,
                trackData = trackData
            )
        }
        // post runs the exposure report after bindItem returns rather than during the bind.
        binding.root.post {
            TrackHelper.trackExposure(
                binding.root,
                trackData,
                null,
                discoverGameBean.gameId.toString(), discoverGameBean.gameName, discoverGameBean.gameOs.toString()
            )
        }

    }

    fun bindPlayInfo(bean: DiscoverGameBean, cardType: Int) {
        // The gap view separates the info text from the score or tag, so it appears only when both
        // sides have content.
        binding.viewGap2.visibility =
            if (shouldShowInfo(cardType, bean)) View.VISIBLE else View.GONE

        // Types 2 and 9 show the server time, type 7 shows the reserve count, and every other type
        // shows the player count.
        when(cardType) {
            2, 9 -> {
                binding.tvPlayNum.setTextColor(ResExpFun.getColorById(R.color.appColor))
                binding.tvPlayNum.text = bean.serviceTime
                binding.tvPlayNum.visibility = if (StringUtils.isNotEmpty(bean.serviceTime)) View.VISIBLE else View.GONE
            }
            7 -> {
                binding.tvPlayNum.setTextColor(ResExpFun.getColorById(R.color.appColor))
                // An empty result, from a count of zero or less or an unparsable value, hides the
                // view.
                val text: String = formatReserveNum(bean)
                if (StringUtils.isNotEmpty(text)) {
                    binding.tvPlayNum.text = text
                    binding.tvPlayNum.visibility = if (StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
                } else {
                    binding.tvPlayNum.visibility = View.GONE
                }
            }
            else -> {
                // 在玩人数
                binding.tvPlayNum.setTextColor(ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_FFA1A1B3))
                // On a parse failure this returns the raw trimmed text, so non-numeric counts are
                // shown as they are.
                val text: String = formatPlayerTotal(bean)
                binding.tvPlayNum.text = text
                binding.tvPlayNum.visibility = if (StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Gives the name written into tracking data. Type 9 falls to the empty default, although
     * bindPlayInfo treats 9 like 2.
     */
    fun cartTypeName(typeBean: DiscoverTypeBean): String = when (typeBean.cartType) {
        0 -> "648礼包-专题卡片"
        1 -> "自定义多游专题卡片"
        2 -> "开服开测 - 专题"
        3 -> "猜你喜欢 - 专题"
        4 -> "新游榜 - 专题"
        5 -> "分类页引导卡片"
        6 -> "648 代金券 -专题卡片"
        7 -> "预约卡片"
        8 -> "专题页卡片"
        else -> ""
    }

    /**
     * Needs both status 2 and reserveStatus 1. The result drives the badge, the button state and
     * the visibility of the controls.
     */
    fun isReserved(result : DiscoverGameBean) : Boolean {
        return result.status == 2 && result.reserveStatus == 1
    }

    /**
     * Mirrors the branches of bindPlayInfo, so the gap is shown only when that method would show
     * text and a score or tag exists beside it.
     */
    fun shouldShowInfo(cardType: Int, resultBean: DiscoverGameBean): Boolean {

        return when (cardType) {
            2, 9 -> {
                StringUtils.isNotEmpty(resultBean.serviceTime) && (resultBean.gameScoreVisibility() || StringUtils.isNotEmpty(resultBean.gameTag))
            }
            7 -> {
                StringUtils.isNotEmpty(formatReserveNum(resultBean)) && (resultBean.gameScoreVisibility() || StringUtils.isNotEmpty(resultBean.gameTag))
            }
            else -> {
                StringUtils.isNotEmpty(formatPlayerTotal(resultBean)) && (resultBean.gameScoreVisibility() || StringUtils.isNotEmpty(resultBean.gameTag))
            }
        }
    }

    /**
     * For example, "523" gives "523人在玩" and "25000" gives 2.5 and "2.5w人在玩". "12345" rounds to
     * "1.2w". "0" or a negative number gives "". Locale.ENGLISH keeps the decimal point a dot.
     */
    fun formatPlayerTotal(discoverGameBean: DiscoverGameBean): String {
        val num = try {
            val numV = discoverGameBean.playerTotal.toInt()
            when (numV) {
                in 1..9999 -> "${numV}人在玩"
                in 10000..Int.MAX_VALUE -> "${String.format(Locale.ENGLISH, "%.1f", numV / 10000.0)}w人在玩"
                else -> ""
            }
        }catch (e : Exception) {
            e.printStackTrace()
            // This path is reached by non-numeric text and by numbers beyond the Int range.
            discoverGameBean.playerTotal.trim()
        }
        return num
    }

    /**
     * Uses the same bands as formatPlayerTotal, but a parse failure gives "", which hides the
     * line.
     */
    fun formatReserveNum(discoverGameBean: DiscoverGameBean): String {
        val num = try {
            val numV = discoverGameBean.reserveNum.toInt()
            when (numV) {
                in 1..9999 -> "${numV}人已预约"
                in 10000..Int.MAX_VALUE -> "${String.format(Locale.ENGLISH, "%.1f", numV / 10000.0)}w人已预约"
                else -> ""
            }
        }catch (e : Exception) {
            e.printStackTrace()
            ""
        }
        return num
    }

    fun bindReserveButton(bean: DiscoverGameBean) {

        // Non-reserved games keep whatever text and state bindDownload set.
        if (isReserved(bean)) {
            if (bean.reserve == 1) {
                binding.btDownload.setCurrentText("已预约")
                // reserve 1 means already reserved and gives state 10. Otherwise state 9 is set,
                // which the download callback treats as a reserve click.
                binding.btDownload.setState(10)
            } else {
                binding.btDownload.setCurrentText("预约")
                binding.btDownload.setState(9)
            }
        }
    }

    fun buildTrackData(position: Int, discoverTypeBean: DiscoverTypeBean): TrackData {
        // The row position becomes the index, and the card id and card type name identify the
        // card.
        return TrackData.create().withDefaults().withIndex(position).withLocalPageName("发现").withId(discoverTypeBean.cartId)
            .withName(cartTypeName(discoverTypeBean)).withId(discoverTypeBean.cartId)
    }

    fun bindGame(activity: Activity, position: Int, bean: DiscoverGameBean, listener: LikeClickListener, trackData: TrackData) {
        val manager: DownloadEntityManager = DownloadEntityManager.getInstance(activity)
        // A stored record for this gameId is used as is. Otherwise a new entity is built from the
        // bean.
        var entity = manager.findByGameId(bean.gameId)

        if (entity == null) {
            // 服务器决定状态 没有则检查是否已安装
            val gameStatus = when {
                // Without a server status, an installed package gives 3 and anything else gives 0.
                StringUtils.isNotEmpty(bean.packageName) -> if (DownloadEntityManager.isApkInstalled(activity, bean.packageName)) 3 else 0
                else -> 0
            }
            entity = DownloadEntity()
            entity.gameId = bean.gameId
            entity.url = bean.downloadUrl
            entity.icon = bean.gameIcon
            // Bean status 0 maps to 16 and 2 maps to 12. Any other status uses the install check.
            entity.status =
                when(bean.status) {
                    0 -> 16
                    2 -> 12
                    else -> gameStatus
                }
            entity.gameName = bean.gameName
            entity.gameNamePrefix = bean.gameNamePrefix
            entity.gameNameSuffix = bean.gameNameSuffix
            entity.packageName = bean.packageName
            entity.md5 = bean.md5code
        }

        if (isReserved(bean)) {
            // This also overwrites the status of a stored entity returned by findByGameId.
            entity.status = 9
        }

        binding.btDownload.bindDownload(entity, trackData, 0, { entity: DownloadEntity?, status: Int, text: String? ->

            if (entity?.status == 0 && DownloadManager.getInstance(activity).isMaxConcurrentReached) {
                binding.btDownload.setCurrentText("等待中")
            }
            if (entity?.status == 9) {
                //上报预约点击事件
                AnalyticsEvents.reportGameReserveEvent(
                    bean.gameId,
                    bean.gameName,
                    "",
                    "7",
                    "19",
                    "",
                    "",
                    trackData
                )
                // Passes the current reserve flag and the row position so the listener can update
                // this item.
                listener.onReserveClick(bean.gameId, bean.reserve, position)
            }
        })

        binding.tvEntryGame.updateState(
            bean.status,
            bean.reserve,
            bean.reserveStatus,
            trackData,
            "专题页"
        )
        binding.tvEntryGame.bindGame(activity,
            H5GameInfo(
                bean.gameId,
                bean.gameName ?: "",
                bean.gameIcon ?: ""), if (bean.miniGame == 1) 1 else 0, bean.h5url,
            bean.miniGameAppid, bean.gameScreens)
        // H5 and mini games never show the download button. Native games show it only when
        // reserved.
        binding.btDownload.visibility = if (bean.h5Game == 1 || bean.miniGame == 1) View.GONE else if (isReserved(bean)) View.VISIBLE else View.GONE
        // The entry view shows only for H5 or mini games that are reserved.
        binding.tvEntryGame.visibility = if ((bean.h5Game == 1 || bean.miniGame == 1) && isReserved(bean)) View.VISIBLE else View.GONE
        binding.qgLabel.visibility =
            if (binding.btDownload.visibility == View.VISIBLE || binding.tvEntryGame.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // Runs last so the reserve text and state replace what bindDownload set on the button.
        bindReserveButton(bean)
    }
}
