/*
 * Binds one recommended-game row in a chat list: icon, name, score, tags and horn banner, plus a
 * play button for H5 or mini games or a download or reserve control for the rest. bindGame is the
 * single entry point. It calls bindPlayButton, setupDownloadButton, bindSubscribeState and
 * bindTags before it fills text and images. bindSubscribeState either styles the reserve button or
 * hands off to bindDownloadState, and it stores the bean in stateBean. The attach-scoped observer
 * reads stateBean when gameStateEvent fires. Click handlers call the supplied
 * ClassifyGameClickListener and report tracking built from the current NimManager room through
 * createTrackData.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.download.DefaultDownloadStyle
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyGameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter.bindGameSuffix
import com.dalsalor.yiyuan.databinding.ClassGameTypeItemBinding
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R
import app.util3.MessageUtil

class GameRecommendHolder(val mBinding: ClassGameTypeItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Last bean passed to bindSubscribeState; while it is null, the observer does nothing.
     */
    private var stateBean: GameInfoBean? = null

    // Observes only while the row is attached, so a detached or destroyed row is not kept alive.
    private val stateObserver = Observer<Int> { _ ->
        stateBean?.let { current ->
            DownloadEntityManager.getInstance(mBinding.root.context).findByGameId(current.gameId)?.let {
                // The emitted Int is ignored and the stored entity is re-read by gameId; only
                // status 13 changes the button, setting it to 13 with the 等待中 (waiting) label, and
                // other statuses leave it untouched.
                if (it.status == 13) {
                    mBinding.btnDownload.setState(it.status)
                    mBinding.btnDownload.setCurrentText("等待中")
                }
            }
        }
    }

    /**
     * The same observer instance is added on attach and removed on detach, so a recycled row is
     * registered at most once while attached.
     */
    init {
        mBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                ClassifyEvent.instance.gameStateEvent.observeForever(stateObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                ClassifyEvent.instance.gameStateEvent.removeObserver(stateObserver)
            }
        })
    }

    fun bindGame(
        mActivity: Activity,
        position: Int,
        hidden: Boolean,
        bean: GameInfoBean,
        listener: ClassifyGameClickListener?
    ) {
        // Order matters: bindPlayButton sets btnPlay and btnDownload visibility, but
        // bindSubscribeState runs later and sets btnDownload visibility again from bean.status, so
        // that later write decides whether the download button shows.
        bindPlayButton(mActivity, bean)
        setupDownloadButton()
        bindSubscribeState(bean)
        bindTags(bean)
        // hidden only switches the divider between INVISIBLE and VISIBLE, so the row keeps the
        // same height either way.
        if (hidden) {
            mBinding.viewDivider.visibility = View.INVISIBLE
        } else {
            mBinding.viewDivider.visibility = View.VISIBLE
        }

        // With an empty icon URL the loading drawable is the image itself; otherwise it is only
        // the placeholder while the URL loads.
        if (StringUtils.isEmpty(bean.gameIcon)) {
            Glide.with(mActivity)
                .load(R.drawable.ic_loading)
                .into(mBinding.ivGameIcon)
        } else {
            Glide.with(mActivity)
                .load(bean.gameIcon)
                .placeholder(R.drawable.ic_loading)
                .into(mBinding.ivGameIcon)
        }
        // A thin stroke over the fill makes the name look slightly bolder than the font alone.
        mBinding.tvGameName.paint.style = Paint.Style.FILL_AND_STROKE
        mBinding.tvGameName.paint.strokeWidth = 0.7f
        mBinding.tvGameName.text = bean.gameNamePrefix
        bindGameSuffix(mBinding.tvGameTitle, bean.gameNameSuffix)

        // A score such as "4.5" is shown as "4.5分"; an empty score, "0" or "0.0" hides the view,
        // but other zero forms such as "0.00" would still show.
        if (!TextUtils.isEmpty(bean.gameScore) && "0" != bean.gameScore&& "0.0" != bean.gameScore) {
            mBinding.tvScore.visibility = View.VISIBLE
            mBinding.tvScore.text = bean.gameScore+"分"
        } else {
            mBinding.tvScore.visibility = View.GONE
        }
        // Only the first entry of tagList goes here; gameTagList is handled separately by
        // bindTags.
        if (bean.tagList.size > 0) {
            mBinding.tvTag.visibility = View.VISIBLE
            mBinding.tvTag.text = bean.tagList[0]
        } else {
            mBinding.tvTag.visibility = View.GONE
        }
        mBinding.tvOpenServerTime.text = bean.openServerTimeStr

        // Without a hot icon, tvHorn gets a 12dp start margin in place of the hidden icon; with
        // one, 4dp separates icon and text. The params are assigned back afterwards so the new
        // margin takes effect.
        val layoutParams = mBinding.tvHorn.layoutParams as LinearLayout.LayoutParams
        if (StringUtils.isEmpty(bean.hotIcon)) {
            mBinding.ivHotIcon.visibility = View.GONE
            layoutParams.marginStart = DimensionUtils.intDpToPxWithContext(12, mBinding.root.context)
        } else {
            layoutParams.marginStart = DimensionUtils.intDpToPxWithContext(4, mBinding.root.context)
            mBinding.ivHotIcon.visibility = View.VISIBLE
            Glide.with(mActivity)
                .load(bean.hotIcon)
                .placeholder(R.drawable.fire_icon)
                .into(mBinding.ivHotIcon)
        }
        mBinding.tvHorn.layoutParams = layoutParams
        bindHorn(bean)
        bindHornBackground(bean)

        listener?.let { listener ->
            mBinding.gameInfoLayout.setOnClickListener {
                // Reads bindingAdapterPosition at click time, whereas subscribe below uses the
                // position captured when the row was bound.
                listener.jumpGameDetails(bean.gameId, bindingAdapterPosition)
                val instance = NimManager.getInstance()
                GGSMD.trackImGameTccClick(instance.roomId, instance.roomName, bean.gameId, bean.gameName)
            }
            mBinding.tvDiscuss.setOnClickListener {
                listener.discuss(bean)
            }

            mBinding.tvSubscribe.setOnClickListener {
                // If checkLoginOrJump returns false, the tap stops here, before the reserved check
                // and any reporting.
                if (!AppSessionHelper.checkLoginOrJump(mBinding.root.context)) {
                    return@setOnClickListener
                }
                if (isReserved(bean)) {
                    MessageUtil.showMessage("你已经预约过了~")
                    return@setOnClickListener
                }
                val gameId = bean.gameId
                val gameName = bean.gameName
                val instance = NimManager.getInstance()
                val live_id = instance.roomId
                val live_name = instance.roomName
                val gameOs = bean.gameOs
                // The lambda fixes the game and room fields read at tap time; the literal "1"
                // arguments and the given TrackData are passed to GGSMD unchanged.
                val reportGameReserveEvent: (TrackData) -> Unit = { GGSMD.reportGameReserveEvent(gameId, gameName, live_id, "1", "1", live_name, gameOs, it) }

                // The reserve event is reported before listener.subscribe is called, whatever
                // subscribe then does.
                reportGameReserveEvent(createTrackData())
                listener.subscribe(bean.gameId, position)
            }
        }

        // Posting defers view tracking to a later main-thread message, after bindGame has
        // returned.
        mBinding.root.post {
            TrackHelper.trackView(mBinding.root, createTrackData(), null, bean.gameId, bean.gameName, bean.gameOs)
        }
    }

    fun bindHorn(bean: GameInfoBean) {
        try {
            mBinding.tvHorn.text = bean.horn
            // A colour that contains # is parsed as is; one without, such as "ff6565", becomes
            // "#ff6565". Any exception in the block, a parse failure included, falls back to
            // #ff6565.
            if (bean.hornColour.contains("#")) {
                val color = Color.parseColor(bean.hornColour)
                mBinding.tvHorn.setTextColor(color)
            } else {
                val s = String.format("#%s", bean.hornColour)
                val color = Color.parseColor(s)
                mBinding.tvHorn.setTextColor(color)
            }
        } catch (e: Exception) {
            val s = String.format("#ff6565")
            val color = Color.parseColor(s)
            mBinding.tvHorn.setTextColor(color)
        }
    }

    fun bindHornBackground(bean: GameInfoBean) {
        // The framed background is dropped only when horn text and hot icon are both empty; either
        // one alone keeps it.
        if (StringUtils.isEmpty(bean.horn) && StringUtils.isEmpty(bean.hotIcon)) {
            mBinding.hornRoot.background = null
        } else {
            mBinding.hornRoot.background = ContextCompat.getDrawable(mBinding.root.context, R.drawable.game_fire_root_bg)
        }
    }

    fun bindTags(bean: GameInfoBean) {
        // removeAllViews clears tags left by a previous bind of this recycled row before at most
        // two new tags are added.
        if (bean.gameTagList.size > 0) {
            mBinding.tagLayout.visibility = View.VISIBLE
            mBinding.tagLayout.removeAllViews()
            NewTagBindingAdapter.instance.addTagsLimited(mBinding.tagLayout, bean.gameTagList, 2)
        } else {
            mBinding.tagLayout.visibility = View.GONE
        }
    }
    /**
     * Resets the button on every bind to the 下载 (download) label, state 12 and the default style,
     * before bindDownloadState may rebind it.
     */
    fun setupDownloadButton() {
        mBinding.btnDownload.setCurrentText("下载")
        mBinding.btnDownload.setState(12)
        mBinding.btnDownload.setOnCustomStyle(DefaultDownloadStyle(mBinding.root.context))
    }

    /**
     * Builds a fresh TrackData named and identified by the current NimManager room, so each call
     * reflects the room at that moment.
     */
    fun createTrackData(): TrackData {
        val builder = TrackData.create()
        val instance = NimManager.getInstance()
        val nim_room_name = instance.roomName
        val nim_room_id = instance.roomId

        return builder.withName(nim_room_name).withId(nim_room_id)
    }
    fun bindPlayButton(activity: Activity, bean: GameInfoBean) {
        // Either flag makes the row playable in place. When miniGame is 1, type 1 is passed to
        // bindGame even if h5Game is also 1; otherwise 0 is passed.
        if (bean.h5Game == 1 || bean.miniGame == 1) {
            mBinding.btnPlay.visibility = View.VISIBLE
            mBinding.btnDownload.visibility = View.GONE
            var isMiniGame = bean.miniGame == 1
            val source = "好游戏橱窗"
            mBinding.btnPlay.updateState(
                bean.status,
                bean.reserve,
                bean.reserveStatus,
                createTrackData(),
                source
            )
            mBinding.btnPlay.bindGame(
                activity,
                H5GameInfo(
                    bean.gameId,
                    bean.gameName,
                    bean.gameIcon
                ),
                if (isMiniGame) 1 else 0,
                bean.h5url,
                bean.miniGameAppid,
                bean.gameScreens
            )
        } else {
            mBinding.btnPlay.visibility = View.GONE
            mBinding.btnDownload.visibility = View.VISIBLE
        }
    }
    /**
     * Does nothing without a download URL. An entity found by gameId is reused; otherwise a new
     * one with status 0 is built and passed to DownloadEntityFactory.sendToGroupChat with 17.
     */
    fun bindDownloadState(bean: GameInfoBean?) {
        if (bean == null) return

        if (!StringUtils.isEmpty(bean.downloadUrl)) {
            val downloadManager2 = DownloadEntityManager.getInstance(mBinding.root.context)
            var downloadEntity: DownloadEntity? = downloadManager2.findByGameId(bean.gameId)
            var isNew = false
            if (downloadEntity == null) {
                isNew = true
                downloadEntity = DownloadEntity()
                downloadEntity.gameId = bean.gameId
                downloadEntity.url = bean.downloadUrl
                downloadEntity.icon = bean.gameIcon
                downloadEntity.status = 0
                downloadEntity.gameName = bean.gameName
                downloadEntity.packageType = bean.packageType
                DownloadEntityFactory.sendToGroupChat(downloadEntity, 17)
            }

            // packageName and md5 are refreshed from the bean on both reused and new entities
            // before binding.
            downloadEntity.packageName = bean.packageName
            downloadEntity.md5 = bean.md5code

            // Resets the label to 下载 whenever an entity update reports status 0.
            mBinding.btnDownload.addEntityListener {
                if (it.status == 0) {
                    mBinding.btnDownload.setCurrentText("下载")
                }
            }

            mBinding.btnDownload.bind(downloadEntity, createTrackData(), 0) { _, _, _ -> }

            // Only a newly built entity is forced to state 0 and the 下载 label right after bind.
            if (isNew) {
                mBinding.btnDownload.setState(0)
                mBinding.btnDownload.setCurrentText("下载")
            }

            // Statuses 3 and 8 show 打开 (open) in white on the gradient bar. Any other status goes
            // through applyState, and status 0 also gets the gradient bar and white text.
            mBinding.btnDownload.setOnCustomStyle { status, _, bar, view, _ ->
                if (status == 3 || status == 8) {
                    view.text = "打开"
                    view.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.white))
                    bar.progressDrawable = ContextCompat.getDrawable(mBinding.root.context, R.drawable.shape_app_gradient_r4)
                } else {
                    mBinding.btnDownload.applyState(status)
                    if (status == 0) {
                        bar.progressDrawable = ContextCompat.getDrawable(mBinding.root.context, R.drawable.shape_app_gradient_r4)
                        view.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.white))
                    }
                }
            }

            // An entity already in status 3 or 8 shows 打开 at once, without waiting for the style
            // callback.
            if (downloadEntity.status == 3 || downloadEntity.status == 8) {
                mBinding.btnDownload.setCurrentText("打开")
            }
        }
    }
    fun bindSubscribeState(bean: GameInfoBean) {
        // Only status 0 hides the status area; any other status shows it.
        if (isNotOpen(bean)) {
            mBinding.statusLayout.visibility = View.GONE
        } else {
            mBinding.statusLayout.visibility = View.VISIBLE
        }

        // Reservable means status 2 with reserveStatus 1. Such rows style tvSubscribe by reserve
        // and skip download binding; every other row binds the download state instead.
        if (isReservable(bean)) {
            if (isReserved(bean)) {
                mBinding.tvSubscribe.text = "已预约"
                mBinding.tvSubscribe.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.color_8a8a8f))
                mBinding.tvSubscribe.background = ContextCompat.getDrawable(mBinding.root.context, R.drawable.shape_radius_4_f3f4f8)
            } else {
                mBinding.tvSubscribe.text = "预约"
                mBinding.tvSubscribe.setTextColor(ContextCompat.getColor(mBinding.root.context, R.color.color_FFFFFFFF))
                mBinding.tvSubscribe.background = ContextCompat.getDrawable(mBinding.root.context, R.drawable.shape_app_gradient_r4)
            }
        } else {
            bindDownloadState(bean)
        }

        // Only status 1 shows the download button; every other status shows tvSubscribe, including
        // rows the reservable branch above did not style.
        if (bean.status == 1) {
            mBinding.btnDownload.visibility = View.VISIBLE
            mBinding.tvSubscribe.visibility = View.GONE
        } else {
            mBinding.btnDownload.visibility = View.GONE
            mBinding.tvSubscribe.visibility = View.VISIBLE
        }
        //监听游戏状态变化
        stateBean = bean
    }
    /**
     * isReserved and isReservable treat a null bean as false, while isNotOpen treats null as true.
     */
    fun isReserved(result: GameInfoBean?): Boolean {
        return result != null && result.reserve == 1
    }

    fun isReservable(result: GameInfoBean?): Boolean {
        return result != null && result.status == 2 && result.reserveStatus == 1
    }
    fun isNotOpen(result: GameInfoBean?): Boolean {
        return if (result == null) true else result.status == 0
    }
}
