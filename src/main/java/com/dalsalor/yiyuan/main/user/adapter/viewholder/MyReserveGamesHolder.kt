/*
 * Renders a reserved-game row whose two controls are driven by onlineStatus. For status 0,
 * h5GameText launches the game directly, either as a mini game or through WebGameLauncher. In that
 * case setupDownload also binds downloadButton to a stored or newly built DownloadEntity. For
 * status 2, both controls show "已预约", and taps are handed to the ReserveListener the adapter
 * supplies. For any other status, h5GameText gets no state update, but a tap on it still reaches
 * the listener. Every navigation, button state and exposure call uses getTrackData, tagged with
 * tab id "3".
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import android.app.Activity
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.download.DefaultDownloadStyle
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBinding
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.ExposureHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.web.WebGameLauncher
import com.norteria.kapaiougdt00.R

import obvinex.bridge.MiniGameLauncher

/**
 * @Description: (关注与预约)预约游戏ViewHolder
 */
class MyReserveGamesHolder(private val binding: ItemReserveGamesBinding, private val listen: ReserveListener) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * Logs two click events after the jump. The 3 passed to trackMyGameItemClick equals this
     * holder's tab id, just as the follow holder passes 2 and the role holder 1.
     */
    private fun openGameInfo(context: Context, gameId: Int, gameName: String) {
        val trackData = getTrackData()
        GameInfoActivity.jumpSimple(context, gameId, trackData)

        GGSMD.reportReservedGameCardClick(gameName, gameId)
        GGSMD.trackMyGameItemClick(gameName, gameId, 3)
    }

    private fun bindButton(myReserveGamesResult: MyReserveGamesResult, activity: Activity) {
        //onlineStatus 为 0 时可直接启动游戏, 为 2 时已预约
        when (myReserveGamesResult.onlineStatus) {
            0 -> {
                binding.h5GameText.updateState(1, 1, 1, getTrackData(), "已预约")
            }
            2 -> {
                binding.h5GameText.updateState(2, 1, 1, getTrackData(), "已预约")
            }
            else -> {}
        }
        // The branch is chosen at tap time from the bound result. Status 0 launches the game;
        // every other status calls onReserve.
        binding.h5GameText.setOnClickListener {
            if (myReserveGamesResult.onlineStatus == 0) {
                val h5GameInfo = H5GameInfo(
                    gameId = myReserveGamesResult.gameId,
                    gameName = myReserveGamesResult.gameName,
                    gameIcon = myReserveGamesResult.gameIcon
                )

                // miniGame == 1 starts MiniGameLauncher with miniGameAppid. Any other value opens
                // h5url in WebGameLauncher with gameScreens. Both branches report with the text
                // "已预约".
                if (myReserveGamesResult.miniGame == 1) {
                    MiniGameLauncher.getInstance()
                        .launchGameWithInfo(activity, myReserveGamesResult.gameId, h5GameInfo, myReserveGamesResult.miniGameAppid)

                    GGSMD.reportSmallGameStartClick(
                        myReserveGamesResult.gameId,
                        myReserveGamesResult.gameName,
                        "已预约",
                        myReserveGamesResult.h5url
                    )
                } else {
                    WebGameLauncher.getInstance()
                        .launch(activity, myReserveGamesResult.h5url, h5GameInfo, myReserveGamesResult.gameScreens)

                    GGSMD.trackH5StartGameClick(
                        myReserveGamesResult.gameId,
                        myReserveGamesResult.gameName,
                        "已预约",
                        myReserveGamesResult.h5url
                    )
                }
            } else {
                listen.onReserve(myReserveGamesResult.gameId, myReserveGamesResult.gameName)
            }
        }
    }

    fun bind(activity: Activity, myReserveGamesResult: MyReserveGamesResult) {
        binding.setData(myReserveGamesResult)
        bindButton(myReserveGamesResult, activity)
        // With one tag it is shown alone. With two or more, the first two are joined, so
        // ["RPG","Card","Idle"] becomes "RPG | Card". An empty list leaves tagText unchanged.
        if (myReserveGamesResult.tagList.size == 1) {
            binding.tagText.text = myReserveGamesResult.tagList[0].toString()
        } else if (myReserveGamesResult.tagList.size >= 2) {
            binding.tagText.text = String.format("%s | %s", myReserveGamesResult.tagList[0], myReserveGamesResult.tagList[1])
        }
        binding.setOnGameClick {
            openGameInfo(activity, myReserveGamesResult.gameId, myReserveGamesResult.gameName)
        }

        //上报曝光
        binding.root.post {
            // Deferred so that layoutPosition is settled before the index is attached.
            val trackData = getTrackData().withIndex(layoutPosition)
            ExposureHelper.reportExposure(
                binding.root,
                trackData,
                null,
                myReserveGamesResult.gameId,
                myReserveGamesResult.gameName,
                myReserveGamesResult.gameOs
            )
        }

        //处理已预订游戏添加下载
        when (myReserveGamesResult.onlineStatus) {
            // The button gets grey text and a grey progress drawable to show it is reserved. A tap
            // forwards to the listener, then reports the reservation click with NimManager's
            // current room id and name.
            2 -> {
                binding.downloadButton.setCurrentText("已预约")
                binding.downloadButton.getTV().setTextColor(ContextCompat.getColor(activity, R.color.color_8A8A8F))
                binding.downloadButton.progressBar.progressDrawable = ContextCompat.getDrawable(activity, R.drawable.download_backgorond_e8e8e8)
                binding.downloadButton.setOnClickListener {
                    listen.onReserve(myReserveGamesResult.gameId, myReserveGamesResult.gameName)

                    val roomId = NimManager.getInstance().roomId
                    val roomName = NimManager.getInstance().roomName
                    GGSMD.reportReservationButtonClick(2, roomId, "1", "5", roomName)
                }
            }

            // Only status 0 gets download wiring; any other status leaves downloadButton as it
            // was.
            0 -> {
                setupDownload(activity, myReserveGamesResult)
            }
        }
    }

    private fun setupDownload(context: Context, dataBean: MyReserveGamesResult) {
        // A blank gameDownUrl skips all download setup.
        if (!StringUtils.isEmpty(dataBean.gameDownUrl)) {
            val downloadEntity = DownloadEntityManager.getInstance(context).findByGameId(dataBean.gameId)
            var downloadEntity2 = false
            var entity = downloadEntity
            // If there is no stored entity, one is built in memory with status 0 from the row's
            // data; nothing in this method stores it. downloadEntity2 remembers this case for the
            // reset at the end.
            if (downloadEntity == null) {
                entity = DownloadEntity()
                entity.gameId = dataBean.gameId
                entity.url = dataBean.gameDownUrl
                entity.icon = dataBean.gameIcon
                entity.status = 0
                entity.gameName = dataBean.gameName
                downloadEntity2 = true
            }

            // Whenever the listener sees status 0, the label is set back to "下载".
            binding.downloadButton.addEntityListener { downloadEntity ->
                if (downloadEntity.status == 0) {
                    binding.downloadButton.setCurrentText("下载")
                }
            }

            val trackData = getTrackData()
            // The callback passes the entity, category and status on to reportDownloadStatus.
            binding.downloadButton.bindDownload(entity, trackData, 0){ downloadEntity, category, status ->
                reportDownloadStatus(dataBean, downloadEntity, category, status)
            }
            binding.downloadButton.setOnCustomStyle(DefaultDownloadStyle(context))
            // Only for a freshly built entity, this runs after binding and styling so the button
            // ends on state 0 showing "下载".
            if (downloadEntity2) {
                binding.downloadButton.setState(0)
                binding.downloadButton.setCurrentText("下载")
            }
        }
    }
    /**
     * Always logs reportSimpleGameEvent first. Entity status 0, 2 and 3 then add a
     * reserve-download click of type 1, 2 and 3. A null entity, or any other status such as 1,
     * adds nothing.
     */
    private fun reportDownloadStatus(
        dataBean: MyReserveGamesResult,
        downloadEntity: DownloadEntity?,
        category: Int,
        status: String?
    ) {
        GGSMD.reportSimpleGameEvent(dataBean.gameName, dataBean.gameId)
        if (downloadEntity != null) {
            when (downloadEntity.status) {
                0 -> {
                    GGSMD.reportMyGameReserveDownloadClick(
                        downloadEntity.gameName,
                        downloadEntity.gameId,
                        1
                    )
                }

                2 -> {

                    GGSMD.reportMyGameReserveDownloadClick(
                        downloadEntity.gameName,
                        downloadEntity.gameId,
                        2
                    )

                }

                3 -> {
                    GGSMD.reportMyGameReserveDownloadClick(
                        downloadEntity.gameName,
                        downloadEntity.gameId,
                        3
                    )
                }
            }
        }
    }

    /**
     * Called with the game id and name when h5GameText is tapped on a row whose onlineStatus is
     * not 0, or when downloadButton is tapped on a status 2 row.
     */
    interface ReserveListener {
        fun onReserve(gameId: Int, gameName: String)
    }

    /**
     * reserveGames() and tab id "3" tag every event this holder reports.
     */
    fun getTrackData(): TrackData {
        return TrackData.myPage()
            .reserveGames().withTabId("3")
    }
}
