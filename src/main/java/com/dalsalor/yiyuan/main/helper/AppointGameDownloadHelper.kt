/*
 * Runs the download that follows a game reservation once the screen is resumed. downAppointGame
 * first drops out, calling onCallBack, when there is no bean, the app is installed, there is no
 * game id or download URL, or the game is already in the download list. On Wi-Fi it starts the
 * download at once and shows a notice. On any other network it asks first and downloads only when
 * the dialog's flag is true. startAppointDownload builds the download entity, tags it with the
 * source label and an event code, dispatches it through DirectDownloadHandler and reports the
 * start. Every path ends in onCallBack; on the dialog paths it runs only from the dialog's button
 * callback.
 */
package com.dalsalor.yiyuan.main.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.TipCommonKnowDialog
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.NetworkUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory
import com.norteria.kapaiougdt00.R
import app.util3.ToastUtil
import app.download.handler.DirectDownloadHandler

object AppointGameDownloadHelper {

    /**
     * Each download gets fresh TrackData; startAppointDownload adds the automatic flag and tab
     * title on top of the defaults.
     */
    private fun createTrackData() : TrackData {
        return TrackData.create()
                .withDefaults()
    }

    /**
     * 开始预约自动下载
     */
    private fun startAppointDownload(
            activity: AppCompatActivity,
            bean: DownloadDefaultBean,
            automatic: Boolean
    ) {
        val entity = DownloadEntityFactory.fromDownloadDefault(bean)
        DownloadEntityFactory.applyEvent(entity, bean.gameId, bean.gameName,"预约自动下载",
            if(automatic){25}else{26})
        val data = createTrackData()
            .withAutomaticOrNot(automatic)
            .withTabTitle("预约自动下载")
        val helper = DirectDownloadHandler(activity, data)
        helper.dispatch(entity)

        // Reported after dispatch, together with bean.isWx.
        GGSMD.reportStartDownloadClick(entity,bean.isWx)
    }

    /**
     * 下载复用
     * @param bean 预约下载数据
     * @param onCallBack 下载执行完毕回调
     */
    fun downAppointGame(activity: AppCompatActivity, bean: DownloadDefaultBean?, onCallBack: () -> Unit) {
            // launchWhenResumed holds the block until the activity is resumed. If the lifecycle is
            // destroyed first, the block is cancelled and onCallBack never runs.
            activity.lifecycleScope.launchWhenResumed {
                // A null bean still calls onCallBack, like every other exit.
                if (bean == null) {
                    onCallBack.invoke()
                    return@launchWhenResumed
                }
                val isInstalled = AppUtils.isAppInstalled(activity, bean.packageName)
                if (isInstalled) {
                    onCallBack.invoke()
                    return@launchWhenResumed
                }
                // A gameId of 0 or an empty URL leaves nothing to download.
                if (bean.gameId == 0 || StringUtils.isEmpty(bean.downloadUrl)) {
                    onCallBack.invoke()
                    return@launchWhenResumed
                }
                //判断下载列表中是否有该游戏
                val isDownload = DownloadEntityManager.getInstance(BTApp.getContext()).findByGameId(bean.gameId)
                // Any existing entry for this game id in the download manager blocks a second
                // download, whatever that entry's state.
                if (isDownload != null) {
                    onCallBack.invoke()
                    return@launchWhenResumed
                }

                val netType = NetworkUtils.getNetworkType(activity)
                // Only the exact string "WIFI" counts; every other network type goes to the
                // confirm dialog.
                if (netType == "WIFI") {
                    // The download starts before the notice appears. The dialog only informs, and
                    // onCallBack waits for its button.
                    this@AppointGameDownloadHelper.startAppointDownload(activity, bean, true)
                    val content = String.format(
                            ResExpFun.getStringById(R.string.appoint_game_download_tip),
                            bean.gameName
                    )
                    TipCommonKnowDialog(
                            activity,
                            "",
                            content,
                            "我知道了",
                            {
                                GGSMD.reportReservationAutoDownloadPopupClick(
                                        bean.gameId.toString(),
                                        bean.gameName
                                )
                                onCallBack.invoke()
                            }
                    ).show()

                    GGSMD.reportReservationAutoDownloadPopupView(
                            bean.gameId.toString(),
                            bean.gameName
                    )
                } else {
                    val content = String.format(
                            ResExpFun.getStringById(R.string.appoint_game_online_tip),
                            bean.gameName
                    )
                    CommonTwoOptionDialog(
                            activity,
                            "温馨提示",
                            content,
                            "取消",
                            "立即下载",
                            {
                                // When the flag is true, the download starts with automatic set to
                                // false; otherwise only the cancel is reported.
                                if (it) {
                                    ToastUtil.showMessageOnApp("开始下载")
                                    this@AppointGameDownloadHelper.startAppointDownload(activity, bean, false)
                                    GGSMD.reportReservationDownloadButtonClick(
                                            bean.gameId.toString(),
                                            bean.gameName
                                    )
                                }else{
                                    GGSMD.reportReservationPopupCancelClick(
                                            bean.gameId.toString(),
                                            bean.gameName
                                    )
                                }
                                // Runs after either choice, so the caller continues whichever
                                // button was pressed.
                                onCallBack.invoke()
                            }
                    ).show()

                    GGSMD.reportReservationPopupView(
                            bean.gameId.toString(),
                            bean.gameName
                    )
                }
            }
    }


}
