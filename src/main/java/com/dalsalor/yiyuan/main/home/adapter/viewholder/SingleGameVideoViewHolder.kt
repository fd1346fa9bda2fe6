/*
 * Binds a recommendation card that shows a video player view handed in by the caller, and wires
 * that player and the card to analytics and navigation. setSingleGameVideoVHData detaches the
 * player from any earlier parent, attaches listeners that report sound, fullscreen, play and pause
 * events, then moves the player into videoContainer. A tap on the card goes through openGameInfo,
 * which fires the track callback, builds TrackData, opens GameInfoActivity and then runs
 * onClickCallback. Exposure is reported in a posted call, and both that path and the tap path use
 * buildTrackData, which chooses a TrackData shape from the class returned for the root view.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import callback.TrackCallback as CardClickListener
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.ItemRecommendSingleGameVideoBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import app.video.VideoClickListener

class SingleGameVideoViewHolder(
    private val mBinding: ItemRecommendSingleGameVideoBinding
) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Optional hook that runs last on a card tap, after tracking and navigation; when it is null
     * nothing extra happens.
     */
    var onClickCallback: (() -> Unit)? = null

    /**
     * Frame that receives the player view on each bind; it is public, so code outside the holder
     * can reach it.
     */
    val videoContainer: FrameLayout = mBinding.flDkVideo

    @SuppressLint("SetTextI18n")
    fun setSingleGameVideoVHData(
        data: RecommendResultBean,
        dkPlayerView: YiYuanPlayerView,
        listener: CardClickListener
    ) {
        // Captured once here and then passed to openGameInfo from the click lambda.
        val context = itemView.context
        val singleGameVo = data.singleGameVo
        mBinding.setRecommendResult(data)
        NewTagBindingAdapter.instance.addTags(
            mBinding.tagOrderLayout,
            data.singleGameVo.activityTagList,
            data.singleGameVo.hasChoicenessGameIcon()
        )

        (dkPlayerView.parent as? ViewGroup)?.removeView(dkPlayerView)

        // The report runs 300 ms after the tap, so it sends the muted state at that moment,
        // negated so that true means sound is on.
        dkPlayerView.setSoundBtnClickListener {
            dkPlayerView.postDelayed({
                GGSMD.reportHomeVideoSoundClick(
                    singleGameVo.gameName,
                    singleGameVo.gameId,
                    data.title,
                    data.type,
                    !dkPlayerView.isMuted()
                )
            }, 300)
        }

        // As with the sound button, isFullscreen is read 300 ms after the tap rather than at tap
        // time.
        dkPlayerView.setFullscreenBtnClickListener {
            dkPlayerView.postDelayed({
                GGSMD.reportHomeVideoFullscreenClick(
                    singleGameVo.gameName,
                    singleGameVo.gameId,
                    data.title,
                    data.type,
                    dkPlayerView.isFullscreen
                )
            }, 300)
        }

        // A new listener is set on each bind and captures this bind's data, so play events are
        // reported against the card that now holds the player.
        dkPlayerView.setActionListener(object : VideoClickListener {
            // A reset is reported as a pause, with the flag false, from a posted call.
            override fun resetVideo() {
                dkPlayerView.post {
                    reportPlayPause(singleGameVo, data)
                }
            }

            // A tap on the video is always reported as a start, with the flag true, whatever
            // isRestart holds.
            override fun onClickVideo(isRestart: Boolean?) {
                dkPlayerView.post {
                    reportPlayStart(singleGameVo, data)
                }
            }

            // The two helpers make the same report call and differ only in the final flag.
            private fun reportPlayStart(
                singleGameVo: RecommendResultBean.SingleGameVoBean,
                resultBean: RecommendResultBean
            ) {
                GGSMD.reportHomeVideoPlayClick(
                    singleGameVo.gameName,
                    singleGameVo.gameId,
                    resultBean.title,
                    resultBean.type,
                    true
                )
            }

            private fun reportPlayPause(
                singleGameVo: RecommendResultBean.SingleGameVoBean,
                resultBean: RecommendResultBean
            ) {
                GGSMD.reportHomeVideoPlayClick(
                    singleGameVo.gameName,
                    singleGameVo.gameId,
                    resultBean.title,
                    resultBean.type,
                    false
                )
            }
        })

        // removeAllViews drops anything left from an earlier bind; addView throws if the player
        // still has a parent, which is why it was detached from its old parent above.
        videoContainer.removeAllViews()
        videoContainer.addView(dkPlayerView)
        // A tap anywhere on the card opens the details with fromCard set to false.
        mBinding.root.setOnClickListener {
            openGameInfo(listener, data, singleGameVo, context, false)
        }
        // Posting delays exposure until the current binding work has finished.
        mBinding.root.post {
            reportExposure(data, singleGameVo)
        }
    }

    /**
     * Steps run in a fixed order: track callback, then TrackData, then jump, then onClickCallback.
     * If context is null the jump is skipped, but the callback still runs.
     */
    private fun openGameInfo(
        listener: CardClickListener,
        resultBean: RecommendResultBean,
        singleGameVo: RecommendResultBean.SingleGameVoBean,
        context: Context?,
        fromCard: Boolean
    ) {
        // Reported with cardType 2, empty contentId and content, and the game id as a string.
        listener.onTrack(
            resultBean.type,
            resultBean.keyId,
            resultBean.title,
            contentId = "",
            content = "",
            cardType = 2,
            singleGameVo.gameId.toString(),
            singleGameVo.gameName
        )
        // This can be null when the card sits under neither known fragment, and it is passed to
        // jump unchanged.
        val trackData = buildTrackData(itemView, resultBean)
        context?.let {
            GameInfoActivity.jump(
                it,
                singleGameVo.gameId,
                GrowingData.createCardData(resultBean.keyId.toString(), resultBean.title, resultBean.type, fromCard),
                trackData
            )
        }
        onClickCallback?.invoke()
    }

    /**
     * No exposure is recorded when buildTrackData returns null.
     */
    private fun reportExposure(
        resultBean: RecommendResultBean,
        singleGameVo: RecommendResultBean.SingleGameVoBean
    ) {
        buildTrackData(itemView, resultBean)?.let {
            val root = mBinding.root
            TrackHelper.trackExposure(
                root,
                it,
                null,
                singleGameVo.gameId,
                singleGameVo.gameName,
                singleGameVo.gameOs
            )
        }
    }

    /**
     * Both source values are looked up from the view through TrackHelper, and each must be a
     * String or null for the cast to succeed.
     */
    private fun buildTrackData(view: View, resultBean: RecommendResultBean): TrackData? {
        val trackSecondSource = TrackHelper.findTrackValue(view, "load_source_1_name") as String?
        val trackSecondId = TrackHelper.findTrackValue(view, "load_source_1_id") as String?
        return when (TrackSourceHelper.getRootViewClass(view)) {
            // On the recommend page the card's title, keyId and type go into the data along with
            // the looked-up tab values, and the index is always 0.
            RecommendFragment::class.java -> TrackData.recommend()
                .recommendTab()
                .withName(resultBean.title)
                .withId(resultBean.keyId.toString())
                .withIndex(0)
                .withType(resultBean.type.toString())
                .withTabTitle(trackSecondSource)
                .withTabId(trackSecondId)

            // On the choice page only the index, 0, is set, and the title, id and tab values go
            // unused.
            ChoiceGameFragment::class.java -> TrackData.choice()
                .choiceTab()
                .withIndex(0)

            else -> null
        }
    }
}
