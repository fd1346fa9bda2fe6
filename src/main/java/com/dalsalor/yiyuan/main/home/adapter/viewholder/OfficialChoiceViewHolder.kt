/*
 * Binds a featured-game card: title, cover image or a shared video player, label icon, and colours
 * from the game's main colour. The player comes from outside and is moved into this holder's
 * container on each bind. A click opens the game detail screen with tracking data from the card
 * and the tab source in the view tree, then passes the card fields to the optional callback.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Color
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.ItemOfficialChoiceCardBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.ScreenInfoHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.norteria.webgame.R
import callback.TrackCallback as ClickCallback

class OfficialChoiceViewHolder(val binding: ItemOfficialChoiceCardBinding) : RecyclerView.ViewHolder(binding.root) {
    val TAG: String = OfficialChoiceViewHolder::class.java.simpleName
    var recommendResult: RecommendResultBean? = null
    var playerView : YiYuanPlayerView?= null
    var videoContainer: FrameLayout = binding.flDkVideo
    fun bind(recommendResultBean: RecommendResultBean, dkVideo: YiYuanPlayerView, onTrackClick: ClickCallback?) {
        this.recommendResult = recommendResultBean
        val singleGameVoBean: RecommendResultBean.SingleGameVoBean = recommendResultBean.singleGameVo
        binding.singleGameVo = singleGameVoBean

        // A view can have only one parent, and addView throws if it still has one, so the shared
        // player is first removed from whichever card held it.
        val parent = dkVideo.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(dkVideo)
        }
        binding.titleView.text = recommendResultBean.title

        // The player is added even when the card has no video; in that case the container is
        // hidden and the cover shows instead.
        videoContainer.removeAllViews()
        videoContainer.addView(dkVideo)
        playerView = dkVideo
        if (singleGameVoBean.video.isNullOrEmpty()) {
            binding.ivCover.visibility = View.VISIBLE
            videoContainer.visibility = View.GONE
            Glide.with(binding.root.context).load(singleGameVoBean.videoPicture).into(binding.ivCover)
        } else {
            binding.ivCover.visibility = View.GONE
            videoContainer.visibility = View.VISIBLE
        }

        if (singleGameVoBean.labelBigIcon.isNullOrEmpty()) {
            binding.ivIcon.visibility = View.GONE
        } else {
            binding.ivIcon.visibility = View.VISIBLE
            Glide.with(binding.root.context).load(singleGameVoBean.labelBigIcon).into(binding.ivIcon)
        }

        binding.root.setOnClickListener {
            openCard(recommendResultBean,onTrackClick)
        }

        // Falls back to the app colour when mainColour can't be parsed. Color.parseColor throws on
        // a malformed value, and the error is logged instead of failing the bind.
        var mainStcolor = ResExpFun.getColorById(R.color.appColor)
        try {
            mainStcolor = Color.parseColor(singleGameVoBean.mainColour)
        } catch (e: Exception) {
            Log.e(TAG, "error color=" + singleGameVoBean.mainColour)
        }
        binding.gradientView.background = gradientBackground(mainStcolor)
        binding.colorView.setBackgroundColor(mainStcolor)
        // Exposure tracking is posted so it runs after this bind returns, once the item can reach
        // its parents for the tab source. The key joins the class name and the adapter position,
        // e.g. OfficialChoiceViewHolder3.
        binding.root.post {
            val data = buildTrackData(binding.root, recommendResultBean.title, recommendResultBean.keyId, recommendResultBean.type)
            ScreenInfoHelper.trackCardClick(binding.root, data,
                OfficialChoiceViewHolder::class.java.simpleName + bindingAdapterPosition,
                singleGameVoBean.gameId, singleGameVoBean.gameName, singleGameVoBean.gameOs)
        }
    }



    /**
     * Replaces the alpha byte with a clamped value: 0.5 gives 127, so 0xFFFF3366 becomes
     * 0x7FFF3366. The mask clears the old alpha, so the addition can't carry.
     */
    private fun withAlpha(alpha: Float, baseColor: Int): Int {
        val alphaInt = (alpha * 255).toInt()
        val alphaIntAlpha = Math.min(255, Math.max(0, alphaInt))
        return (alphaIntAlpha shl 24) + (baseColor and 0x00FFFFFF)
    }

    private fun gradientBackground(baseColor: Int): Drawable {
        return GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(baseColor, withAlpha(0f, baseColor))
        )
    }

    private fun openCard(bean: RecommendResultBean, onTrackClick: ClickCallback?) {
        val singleGameVoBean = bean.singleGameVo
        openGameInfo(
            binding.root,
            singleGameVoBean,
            bean.keyId,
            bean.title,
            bean.type
        )

        // Fires after navigation starts, with an empty fourth argument and a fixed 2. The game id
        // is passed as text.
        onTrackClick?.onTrack(
            bean.type,
            bean.keyId,
            bean.title,
            "",
            bean.jumpurl,
            2,
            singleGameVoBean.gameId.toString(),
            singleGameVoBean.gameName
        )
    }

    /**
     * Either source value may be null when none is found in the view tree; the index is always 0.
     */
    private fun buildTrackData(view: View, cardName: String, cardId: Int, cardType: Int): TrackData {
        val firstSource = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val first_id = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        return TrackData.create().withDefaults().withName(cardName).withId(cardId.toString()).withIndex(0)
            .withType(cardType.toString()).withTabTitle(firstSource)
            .withTabId(first_id)
    }

    private fun openGameInfo(context: View, bean: RecommendResultBean.SingleGameVoBean, cardId: Int, cardName: String, cardType: Int) {
        val trackData = buildTrackData(context, cardName, cardId, cardType)
        GameInfoActivity.jump(context.context, bean.gameId,
            GrowingData.createCardData(cardId.toString(), cardName, cardType), trackData)
    }

}
