/*
 * Binds one followed-game row: bind pushes the result into the data-binding layout, stores the
 * game name and wires two taps. A tap on the game card goes to openGameInfo, which opens
 * GameInfoActivity. A tap on the wiki area overwrites NimManager's shared wikiPostData with this
 * game, then opens WikiWebActivity on the encyclopedia URL. All navigation and the exposure report
 * get their TrackData from getTrackData, so every event from this holder carries tab id "2". bind
 * must run before a card tap, because gameName is only set there.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.WikiBaseLogic
import com.dalsalor.yiyuan.bean.collect.WikiGameInfoBean
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.databinding.ItemMyFollowGamesBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.ExposureHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.WikiWebActivity
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @Description: (关注与预约)关注游戏ViewHolder
 */
class MyFollowGamesHolder(val binding: ItemMyFollowGamesBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Name from the latest bind. openGameInfo reads it because the card callback passes only a
     * game id.
     */
    private var gameName: String = ""

    private fun openGameInfo(context: Context, gameId: Int) {
        val trackData = getTrackData()
        GameInfoActivity.jumpSimple(
            context,
            gameId,
            trackData
        )

        GGSMD.trackMyGameItemClick(gameName, gameId, 2)
    }

    private fun recordBuriedPoint(gameId: Int, gameName: String, event: Int) {
        // The event code is set after construction. Callers pass 20 for a wiki tap, and 19 when
        // wikiStatus is 1.
        val bean = WikiGameInfoBean(gameId, gameName).apply {
            this.event = event
        }
        CollectBuriedPointManager.collectBuriedPoint(bean)
    }

    fun getTrackData(): TrackData {
        return TrackData.myPage()
            .followGames().withTabId("2")
    }

    fun bind(context: Context, myReserveGamesResult: MyFollowGamesResult) {
        binding.setData(myReserveGamesResult)
        gameName = myReserveGamesResult.gameName
        binding.setOnGameClick { gameId -> this.openGameInfo(context, gameId) }
        binding.wikiLayout.setOnClickListener {
            // Each tap replaces the shared wikiPostData with this row's game, so later readers see
            // the most recently tapped game.
            NimManager.getInstance().wikiPostData.apply {
                this.gameName = myReserveGamesResult.gameName
                this.gameId = myReserveGamesResult.gameId
            }
            val trackData = getTrackData()
            WikiWebActivity.jump(
                it.context,
                false,
                CommunityPermissionUtil.getEncyclopediaUrl(myReserveGamesResult.gameId),
                WikiBaseLogic.defaultTab,
                "",
                trackData
            )
            GGSMD.reportFollowedBaikeClick(myReserveGamesResult.gameId, myReserveGamesResult.gameName)
            recordBuriedPoint(myReserveGamesResult.gameId, myReserveGamesResult.gameName, 20)
        }
        // This runs on every bind, so a row that is rebound while scrolling records event 19
        // again.
        if (myReserveGamesResult.wikiStatus == 1) {
            GlobalScope.launch {
                recordBuriedPoint(myReserveGamesResult.gameId, myReserveGamesResult.gameName, 19)
            }
        }


        //上报曝光
        binding.root.post {
            // post defers the report until after the pending layout, when layoutPosition holds the
            // row's place; the third row reports index 2.
            val trackData = getTrackData().withIndex(layoutPosition)
            ExposureHelper.reportExposure(
                binding.root, trackData, null, myReserveGamesResult.gameId, myReserveGamesResult.gameName, myReserveGamesResult.gameOs
            )
        }
    }
}
