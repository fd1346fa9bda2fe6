/*
 * Binds one recommendation card made of an optional title, an optional image or video header and a
 * game section, then reports the card's exposure. bind() sets margins, background and dash
 * visibility from drawInfo, rebuilds the media container, passes the data to a
 * RecommendGameCardBinder created on first use, and finally builds TrackData from track values
 * found on the view tree. bindMedia clears the media container and then adds at most one child, so
 * other methods only ever look at child 0. handleScroll lets the owning list pause or resume that
 * child when it is a YiYuanPlayerView.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callback.TrackCallback as GioListener
import app.video.VideoClickListener
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.ItemRecommendGameListTitleBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.helper.RecommendGameCardBinder
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.norteria.kapaiougdt00.R

class RecommendGameListTitleViewHolder(
    val binding: ItemRecommendGameListTitleBinding,
    private val gioListener: GioListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One params object is shared by every image or player added to mediaContainer, so each child
     * fills the container.
     */
    private val matchParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    /**
     * Both margins are converted from dp to pixels once, using the root's context, and reused on
     * every bind.
     */
    private val smallMargin = DimensionUtils.dpToPx(binding.root.context,10)
    private val largeMargin = DimensionUtils.dpToPx(binding.root.context,16)

    /**
     * Created on first use; later rebinds reuse the same binder and give it their own
     * bindingAdapterPosition.
     */
    private val gameDataHelper: RecommendGameCardBinder by lazy {
        RecommendGameCardBinder(
            binding.gameBinding,
            gioListener,
            bindingAdapterPosition
        )
    }


    /**
     * Worked case: no video or image, cardName "Hot" and needBottom false gives a top margin of 0
     * and a bottom margin of 10dp. With a video or image, the top margin is always 16dp.
     */
    private fun setContentMargins(bean: RecommendResultBean.CardGameListBean) {
        // 判断 cardView 是否有 video 或 img
        val hasVideoOrImg = bean.drawInfo.hasVideoOrImg

        // 判断 cardName 是否为空或长度为0
        val cardNameExists = StringUtils.isNotEmpty(bean.cardName)

        // 设置 content 的 marginTop
        val contentMarginTop = when {
            hasVideoOrImg -> largeMargin // 如果有 video 或 img，设置为 16dp
            cardNameExists -> 0 // 如果有 cardName，设置为 0
            else -> largeMargin // 否则设置为 16dp
        }

        // 设置 content 的 marginBottom
        val contentMarginBottom = if (bean.drawInfo.needBottom) largeMargin else smallMargin // needBottom 时设置为 16dp，否则设置为 10dp

        // 设置 content 的 top margin 和 bottom margin
        val contentParams = gameDataHelper.getCoverImage().layoutParams as ConstraintLayout.LayoutParams
        contentParams.topMargin = contentMarginTop
        contentParams.bottomMargin = contentMarginBottom
        // Reassigning layoutParams requests a new layout; changing the fields alone would not
        // re-measure the view.
        gameDataHelper.getCoverImage().layoutParams = contentParams
    }

    /**
     * Worked case: cardName "Hot" with a video gives a 10dp gap above the media; with a blank name
     * or no media the gap is 0.
     */
    private fun setMediaTopMargin(bean: RecommendResultBean.CardGameListBean) {
        // 判断 cardView 是否有 video 或 img
        val hasVideoOrImg = bean.drawInfo.hasVideoOrImg

        // 判断 cardName 是否为空
        val cardNameExists = StringUtils.isNotBlank(bean.cardName)

        // 设置 mediaContainer 的 top margin
        val mediaMarginTop = if (cardNameExists && hasVideoOrImg) smallMargin else 0 // 如果有 cardName 和 video/img，设置为 10dp，否则设置为 0

        val mediaContainerParams = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
        mediaContainerParams.topMargin = mediaMarginTop
        binding.mediaContainer.layoutParams = mediaContainerParams
    }

    /**
     * needBottom drives both this background and the 16dp bottom margin in setContentMargins, so
     * the two change together.
     */
    private fun setContentBackground(bean: RecommendResultBean.CardGameListBean) {
        // 设置 content 的背景
        val backgroundResId = if (bean.drawInfo.needBottom) {
            R.drawable.bg_white_r14
        } else {
            R.drawable.bg_top_white_r14
        }
        binding.layoutContent.setBackgroundResource(backgroundResId)
    }

    private fun setDashVisibility(bean: RecommendResultBean.CardGameListBean) {
        // 设置虚线的显示或隐藏
        binding.flDash.visibility = if (bean.drawInfo.needDash) View.VISIBLE else View.GONE
    }

    private fun bindTitle(bean: RecommendResultBean.CardGameListBean) {
        // 设置 cardName
        binding.tvTitle.visibility = if (StringUtils.isNotEmpty(bean.cardName)) View.VISIBLE else View.GONE
        // The text is set even when the title is hidden, so the view never keeps the previous
        // card's name.
        binding.tvTitle.text = bean.cardName
    }

    /**
     * The player is released before it is removed, so a recycled holder does not leave a detached
     * player running. Only child 0 is checked, which relies on bindMedia adding at most one child.
     */
    private fun clearMedia() {
        val currentView = binding.mediaContainer.getChildAt(0)
        if (currentView is YiYuanPlayerView) {
            currentView.releasePlayer()
        }
        binding.mediaContainer.removeAllViews()
        binding.mediaContainer.visibility = View.GONE
    }
    private fun bindMedia(bean: RecommendResultBean.CardGameListBean) {

        // Clearing first means a card whose type is neither 1 nor 2, or whose URL is empty, leaves
        // the container GONE and empty instead of showing the last card's media.
        clearMedia()
        // 如果 cardMediaType == 1（图片），加载图片
        if (bean.cardMediaType == 1&& (StringUtils.isNotEmpty(bean.headerImg))) {
            binding.mediaContainer.visibility = View.VISIBLE
            addImageView(bean)
        } else if (bean.cardMediaType == 2 && (StringUtils.isNotEmpty(bean.video) )) {
            // 如果 cardMediaType == 2（视频），加载视频
            binding.mediaContainer.visibility = View.VISIBLE
            addVideoView(bean)
        }
    }

    private fun addImageView(bean: RecommendResultBean.CardGameListBean) {
        val imageView = ImageView(binding.root.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The Glide request is tied to the item's context, and it cross-fades from the loading
        // placeholder to the loaded image.
        Glide.with(itemView.context)
            .load(bean.headerImg)
            .placeholder(R.drawable.ic_loading)
            .transition(DrawableTransitionOptions().crossFade())
            .into(imageView)

        binding.mediaContainer.addView(imageView, matchParams)
    }

    private fun addVideoView(bean: RecommendResultBean.CardGameListBean) {
        val playerView = YiYuanPlayerView(binding.root.context)

        playerView.setThumbView(bean.videoPicture)
        playerView.playVideo(bean.video, false)

        // 处理声音按钮点击
        playerView.setSoundBtnClickListener {
            // 埋点上报
            GGSMD.reportHomeVideoSoundClick(
                bean.gameName,
                bean.gameId,
                bean.cardName,
                bean.cardType,
                playerView.isPlayerActive()
            )
        }

        // 处理全屏按钮点击
        playerView.setFullscreenBtnClickListener {
            // 埋点上报
            GGSMD.reportHomeVideoFullscreenClick(
                bean.gameName,
                bean.gameId,
                bean.cardName,
                bean.cardType,
                playerView.isPlayerActive()
            )
        }

        // Each report is posted to the player's message queue, so it runs after the player's own
        // callback has returned. onClickVideo ignores isRestart and reports a start on every call.
        playerView.setActionListener(object : VideoClickListener {
            override fun resetVideo() {
                playerView.post {
                    //客户端上报
                    reportVideoStop(bean)
                }
            }

            override fun onClickVideo(isRestart: Boolean?) {
                playerView.post {
                    //客户端上报
                    reportVideoStart(bean)
                }
            }
        })

        binding.mediaContainer.addView(playerView, matchParams)
    }

    /**
     * Uses screen coordinates and integer math. With triggerLine 801, an upward scroll needs
     * bottom <= 1200 (801/2 = 400, then ×3), and a downward scroll needs top >= 1602. If
     * triggerLine is half the screen height, these lines fall at three quarters of the screen and
     * at its bottom edge.
     */
    private fun isViewInTriggerArea(view: View, triggerLine: Int, upSlideAction: Boolean): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewTop = location[1] // 控件顶部的 Y 位置
        val viewBottom = location[1] + view.height // 控件底部的 Y 位置

        // 判断上滑和下滑的不同触发规则
        return if (upSlideAction) {
            // 上滑：控件底部位于 triggerLine / 2 * 3 以上时，触发暂停视频
            val threeQuartersPoint = triggerLine / 2 * 3
            viewBottom <= threeQuartersPoint
        } else {
            // 下滑：控件顶部位于 triggerLine * 2 以下时，触发暂停视频
            val screenHigh = triggerLine * 2
            viewTop >= screenHigh
        }
    }


    /**
     * height is used as the trigger line. Inside the area the video pauses. Outside it, the video
     * resumes unless isMobileNetworkRestricted() is true, in which case it is left as it is.
     */
    fun handleScroll(height:Int, upSlideAction: Boolean) {
        val currentView = binding.mediaContainer.getChildAt(0)
        if (currentView !is YiYuanPlayerView) return
        if (isViewInTriggerArea(currentView, height, upSlideAction)) {
            currentView.pauseIfPlaying()
        } else {
            if (currentView.isMobileNetworkRestricted()) {
                return
            }
            currentView.resumeIfPaused()
        }
    }



    /**
     * 埋点上报
     */
    private fun reportVideoStop(data: RecommendResultBean.CardGameListBean) {
        // Stop and start send the same report and differ only in the final flag, false here and
        // true below.
        GGSMD.reportHomeVideoPlayClick(data.gameName, data.gameId, data.cardName, data.cardType, false)
    }

    private fun reportVideoStart(data: RecommendResultBean.CardGameListBean) {
        GGSMD.reportHomeVideoPlayClick(data.gameName, data.gameId, data.cardName, data.cardType, true)
    }



    fun bind(data: RecommendResultBean.CardGameListBean) {
        // The position is refreshed before the binder's bind and bindClickListener run, because
        // the lazy binder keeps the position it had when it was first created.
        gameDataHelper.position = bindingAdapterPosition
        // 设置 content 的 margin
        setContentMargins(data)

        // 设置 media 的 topMarginn
        setMediaTopMargin(data)

        // 设置 content 的背景
        setContentBackground(data)

        // 设置虚线的显示或隐藏
        setDashVisibility(data)

        bindTitle(data)
        bindMedia(data)

        // 绑定游戏卡片数据
        gameDataHelper.bind(data)

        gameDataHelper.bindClickListener( binding.layoutContent,data)

        // The index comes from the holder's position at bind time.
        val trackData = buildTrackData(binding.root, data, position)
        TrackHelper.trackExposure(
            binding.root,
            trackData,
            null,
            data.gameId,
            data.gameName,
            data.gameOs
        )
    }

    private fun buildTrackData(
        view: View,
        data: RecommendResultBean.CardGameListBean,
        index: Int,
    ): TrackData {
        // A value that is missing or is not a String becomes "", so the tab title and id are never
        // null.
        val sourceName = TrackHelper.findTrackValue(view, "load_source_1_name") as? String ?: ""
        val tabId = TrackHelper.findTrackValue(view, "load_source_1_id") as? String ?: ""

        return TrackData.create()
            .withDefaults()
            .withName(data.cardName)
            .withId(data.cardId.toString())
            .withIndex(index)
            .withType(data.cardType.toString())
            .withTabTitle(sourceName)
            .withTabId(tabId)
    }


}
