/*
 * Binds one new-game card in a home list. bind sets the layout's data-binding variable and stores
 * the bean. It then fills the tag and score row from the game's fields, starts a video preview for
 * one background type, and wires the card click. Last, it registers exposure tracking.
 * createTrackData builds the TrackData from bindingAdapterPosition, and both the exposure record
 * at bind time and the detail-screen jump at click time use it, each reading the position when it
 * runs.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.game.NewGameDetailBean
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView
import com.dalsalor.yiyuan.databinding.LayoutNewGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.StringUtils
import com.norteria.kapaiougdt00.R

class RecentGamesViewHolder(private var mBinding: LayoutNewGameItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Holds the last bean passed to bind; it is null until the first bind, and only bind writes
     * it.
     */
    var game: NewGameDetailBean? = null
        private set
    val playerView: YiYuanPlayerView = mBinding.dkPlayerView

    fun bind(bean: NewGameDetailBean) {
        mBinding.setGame(bean)
        game = bean

        updateGameStatus(item = bean)
        // Only backgroundType 1 sets a thumbnail and calls playVideo with false; any other value
        // makes no call on playerView here.
        if (bean.backgroundType == 1) {
            playerView.run {
                setThumbView(bean.videoPicture)
                playVideo(bean.video, false)
            }
        }

        //整个item的外层点击事件
        mBinding.root.setOnClickListener {
            openGameInfo(bean)
        }
        // Registers exposure on the root view with the game's id and name. The TrackData index is
        // the adapter position at bind time.
        TrackHelper.trackExposure(
            mBinding.root,
            createTrackData(bindingAdapterPosition),
            null,
            bean.gameId,
            bean.gameName,
            "0"
        )
    }

    /**
     * Resets the tag views first (tvTag2 shown, tvTag1 hidden), so a recycled holder starts from a
     * known state. upType 0 shows the open-server time in the app colour. upType 1 shows the
     * reservation count plus the 人已预约 suffix. Any other value shows playerTotal. In each branch an
     * empty source string leaves tvTag2 blank.
     */
    private fun updateGameStatus(item: NewGameDetailBean) {
        mBinding.includeGameInfoItem.tvTag2.visibility = View.VISIBLE
        mBinding.includeGameInfoItem.tvTag1.visibility = View.GONE
        when (item.upType) {
            0 -> {
                mBinding.includeGameInfoItem.tvTag2.setTextColor(
                    ContextCompat.getColor(
                        mBinding.root.context,
                        com.norteria.webgame.R.color.appColor
                    )
                )

                //开服时间文案
                if (StringUtils.isEmpty(item.openServerTimeStr)) {
                    mBinding.includeGameInfoItem.tvTag2.text = ""
                } else {
                    mBinding.includeGameInfoItem.tvTag2.text = item.openServerTimeStr
                }
            }
            1 -> {
                mBinding.includeGameInfoItem.tvTag2.setTextColor(
                    ContextCompat.getColor(
                        mBinding.root.context,
                        R.color.color_FFA1A1B3
                    )
                )

                //预约人数文案
                if (StringUtils.isEmpty(item.reserveNum)) {
                    mBinding.includeGameInfoItem.tvTag2.text = ""
                } else {
                    mBinding.includeGameInfoItem.tvTag2.text = "${item.reserveNum}人已预约"
                }
            }
            else -> {
                mBinding.includeGameInfoItem.tvTag2.setTextColor(
                    ContextCompat.getColor(
                        mBinding.root.context,
                        R.color.color_FFA1A1B3
                    )
                )

                if (StringUtils.isEmpty(item.playerTotal)) {
                    mBinding.includeGameInfoItem.tvTag2.text = ""
                } else {
                    mBinding.includeGameInfoItem.tvTag2.text = item.playerTotal
                }
            }
        }


        // && binds tighter than ||, so tvTag1 is hidden when the score is visible and the tag list
        // is empty, or when tvTag2 is blank. Example: upType 1 with an empty reserveNum leaves
        // tvTag2 "", so tvTag1 stays gone.
        if (!(item.scoreVisibility() && item.tagListIsEmpty() || mBinding.includeGameInfoItem.tvTag2.text.trim().isEmpty())) {
            mBinding.includeGameInfoItem.tvTag1.visibility = View.VISIBLE
        }

        // The score is hidden only when all three conditions hold at once; otherwise it is shown.
        if (item.scoreVisibility() && item.tagListIsEmpty() && mBinding.includeGameInfoItem.tvTag2.text.trim().isEmpty()) {
            mBinding.includeGameInfoItem.tvScore.visibility = View.GONE
        } else {
            mBinding.includeGameInfoItem.tvScore.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on click, so the position inside the TrackData is the one current when the user taps,
     * not the one from bind.
     */
    private fun openGameInfo(bean: NewGameDetailBean) {
        GameInfoActivity.jumpSimple(
            mBinding.root.context,
            bean.gameId,
            createTrackData(bindingAdapterPosition)
        )
        // Reports the card click with fixed numeric codes and the label 新游列表卡片, plus the game's id
        // as a string and its name.
        AnalyticsEvents.reportHomeCardClick(
            23,
            0,
            "新游列表卡片",
            "",
            "",
            2,
            bean.gameId.toString(),
            bean.gameName,
            2
        )
    }

    /**
     * Every card in this list gets the same tab title and name; only the index changes, and the
     * tab id and id are always empty strings.
     */
    private fun createTrackData(position: Int): TrackData {
        return TrackData.create()
            .withDefaults()
            .withIndex(position)
            .withTabTitle("新游")
            .withTabId("")
            .withName("近期上新")
            .withId("")
    }
}
