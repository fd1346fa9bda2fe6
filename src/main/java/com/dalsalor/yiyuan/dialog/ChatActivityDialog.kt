/*
 * A centered dialog that cannot be cancelled asks the user to download or reserve a game, chosen
 * by isDownload, before joining a chat activity. onCreate sizes the window, fills the text, wires
 * three click handlers and logs a view event for the current NimManager room. Confirm starts a
 * download only in download mode, then hands data to onClickConfirm and dismisses. Tapping the
 * message opens the game detail page, and cancel logs the click and closes. createTrackData builds
 * tracking info from the room name and id, and the exposure event, the detail jump and the
 * download all use it.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.classifyGame.GetImGameDetailBean
import com.dalsalor.yiyuan.databinding.DialogChatActivityBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R
import download.DownloadHelper
import app.util3.MessageUtil

class ChatActivityDialog(
    private val activity: AppCompatActivity,
    private val data: GetImGameDetailBean,
    private val isDownload: Boolean,
    private val onClickConfirm: ((GetImGameDetailBean) -> Unit)?
) : BaseFullScreenDialog<DialogChatActivityBinding>(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        
        configureWindow()
        updateButtonText()
        bindClickListeners()

        with(NimManager.getInstance()) {
            AnalyticsEvents.imShortcutbarDownloadPopupsView(
                getRoomId(),
                getRoomName(),
                data.activityName.orEmpty()
            )
        }
        // The extra exposure event is sent only in download mode.
        if (isDownload) {
            AnalyticsEvents.sendTrackEvent(
                "new_gameload_game_view",
                createTrackData().buildGameJson(
                    data.gameId?.toString(),
                    data.gameName,
                    data.gameOs?.toString()
                ),
                "新游戏下载安装-游戏曝光"
            )
        }
    }


    /**
     * The width is the screen width minus 70dp. For example, a 1080px screen at density 3 gives
     * 1080 - 210 = 870px. Writing attributes back applies the change.
     */
    private fun configureWindow() {
        window?.attributes?.let { params ->
            params.width = DimensionUtils.getScreenWidth(activity) -
                    DimensionUtils.intDpToPxWithContext(70, activity)
            params.gravity = Gravity.CENTER
            window?.attributes = params
        }
    }

    /**
     * 更新按钮文本和内容
     */
    private fun updateButtonText() {
        // The same action word drives both the message and the confirm label.
        val action = if (isDownload) "下载" else "预约"
        val content = "$action【${data.gameName}】后，才可以参与喔。是否立即$action？"

        getBinding().moreInfoText.text =
            SpannableString(content).apply {
                val color = ContextCompat.getColor(activity, R.color.color_8a8a8f)
                // The span runs from just past the action word to the closing bracket, which greys
                // out 【gameName】. For example, with "下载" and gameName "AB", start is 2 and end is
                // 6. A null gameName interpolates as "null" in both strings, so the indices still
                // match.
                val start = action.length
                val end = "$action【${data.gameName}】".length
                setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        with(getBinding()) {
            confirmText.text = action
        }
    }

    private fun bindClickListeners() {
        with(getBinding()) {
            moreInfoText.setOnClickListener(::onGameDetailClick)
            cancelText.setOnClickListener(::onCancelClick)
            confirmText.setOnClickListener(::onConfirmClick)
        }
    }

    /**
     * The dialog closes before the detail page opens. A null gameId is sent as 0 to both the jump
     * and the analytics event.
     */
    private fun onGameDetailClick(view: View) {
        dismiss()

        GameInfoActivity.jumpSimple(
            activity,
            data.gameId ?: 0,
            createTrackData()
        )
        with(NimManager.getInstance()) {

            AnalyticsEvents.trackImShortcutbarDownloadGameClick(
                    getRoomId(),
                    getRoomName(),
                    data.activityName.orEmpty(),
                    (data.gameId ?: 0).toString()
            )

        }
    }

    /**
     * The click is logged with the room and the game id, using 0 when gameId is null, before the
     * dialog closes.
     */
    private fun onCancelClick(view: View) {
        with(NimManager.getInstance()) {

            AnalyticsEvents.trackImShortcutbarDownloadPopupClick(
                getRoomId(),
                getRoomName(),
                data.activityName.orEmpty(),
                false,
                (data.gameId ?: 0).toString(),
                null
            )
        }
        dismiss()
    }

    /**
     * The order is: download if needed, then the caller's callback, then dismiss. Reserve mode
     * only runs the callback.
     */
    private fun onConfirmClick(view: View) {
        if (isDownload) {
            startDownload()
        }

        onClickConfirm?.invoke(data)
        dismiss()
    }

    private fun startDownload() {
        // Fields are copied straight from data, with gameId falling back to 0.
        val entity = DownloadEntity().apply {
            gameId = data.gameId ?: 0
            url = data.downloadUrl
            icon = data.gameIcon
            md5 = data.md5code
            packageName = data.packageName
            gameName = data.gameName
            status = 0
        }

        val trackData = createTrackData()

        DownloadHelper(activity, trackData).startDownload(entity)
        MessageUtil.showMessage("${data.gameName} 开始下载")
    }


    /**
     * Each call builds a new TrackData from the current room, so the values reflect NimManager at
     * call time.
     */
    private fun createTrackData(): TrackData {
        return TrackData.create()
            .withDefaults()
            .withName(NimManager.getInstance().getRoomName())
            .withId(NimManager.getInstance().getRoomId())
    }

    override fun createBinding() = DialogChatActivityBinding.inflate(layoutInflater)
}
