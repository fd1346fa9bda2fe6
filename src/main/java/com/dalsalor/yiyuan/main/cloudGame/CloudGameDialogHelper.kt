/*
 * Builds and shows the confirmation dialogs for a cloud game session and its queue, all through
 * CommonDialog.Builder, from one shared instance. Each show method builds a dialog with the given
 * context, keeps it in its own field, and shows it only when that dialog reports it is not
 * showing. Button handlers do one of three things: run a caller callback, open the queue screen,
 * or post a tagged EventBus event with payload 0 ("start_download_form_cloud" or
 * "exit_cloud_game") for subscribers to act on. The timeout dialog keeps its instance while it is
 * still showing; the others are replaced on every call.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.app.Activity
import android.content.Context
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus

class CloudGameDialogHelper {

    /**
     * Each field holds only the most recently built dialog of its kind, so a dialog that has been
     * replaced is no longer reachable from this helper.
     */
    private var timeOutDialog: CommonDialog? = null // 超时弹窗
    private var downloadTipDialog: CommonDialog? = null // 下载提示弹窗
    private var remaining3minDialog: CommonDialog? = null // 剩余3分钟弹窗 ： 结束 | 续约
    private var needQueueDialog: CommonDialog? = null // 需要排队弹窗
    private var exitQueueDialog: CommonDialog? = null // 退出排队弹窗

    /**
     * The holder object is created on first access, and the lazy companion property returns its
     * single helper, so every caller of instance shares the same dialog fields.
     */
    private object InstanceHolder {
        val helper: CloudGameDialogHelper = CloudGameDialogHelper()
    }

    companion object {
        val instance: CloudGameDialogHelper by lazy { InstanceHolder.helper }
    }

    // 超时弹窗
    fun showTimeOutDialog(context: Context) {
        // Rebuilt with the current context whenever it is not showing, so a later call never
        // reuses an earlier activity. Any dismissal, including the negative button, posts
        // "exit_cloud_game" through the dismiss listener.
        if (timeOutDialog?.isShowing != true) {
            timeOutDialog = CommonDialog.Builder(context)
                .setContent(context.getString(R.string.cloud_game_time_out_content))
                .setPositive(context.getString(R.string.cloud_game_time_out_positive_button)) { EventBus.getDefault().post(0, "start_download_form_cloud") }
                .setNegative(context.getString(R.string.cloud_game_time_out_negative_button)) { it.dismiss() }
                .setDismissListener { EventBus.getDefault().post(0, "exit_cloud_game") }
                .build()
        }
        if (timeOutDialog?.isShowing == false) {
            timeOutDialog?.show()
        }
    }

    // 下载提示弹窗
    fun showDownloadTipDialog(context: Activity) {
        // This dialog is built anew on each call. Unlike the timeout dialog, it has no dismiss
        // listener, so closing it posts no event.
        downloadTipDialog = CommonDialog.Builder(context)
                .setContent(context.getString(R.string.cloud_game_download_tip))
                .setPositive(context.getString(R.string.cloud_game_time_out_positive_button)) { EventBus.getDefault().post(0, "start_download_form_cloud") }
                .setNegative(context.getString(R.string.cloud_game_download_tip_negative)) {
                    it.dismiss()
                }
                .build()
        if (downloadTipDialog?.isShowing == false) {
            downloadTipDialog?.show()
        }
    }

    // 剩余3分钟弹窗 ： 结束 | 续约
    fun showRemaining3minDialog(context: Context, callback: () -> Unit) {
        // The positive button runs the caller's renewal callback before dismissing. The negative
        // button posts "exit_cloud_game" first, then dismisses.
        remaining3minDialog = CommonDialog.Builder(context)
            .setContent(context.getString(R.string.cloud_game_remaining_3min_content))
            .setSubContent(context.getString(R.string.cloud_game_remaining_3min_sub_content))
            .setPositive(context.getString(R.string.cloud_game_remaining_3min_positive_button)) {
                callback()
                it.dismiss()
            }
            .setNegative(context.getString(R.string.cloud_game_remaining_3min_negative_button)) {
                // 结束
                EventBus.getDefault().post(0, "exit_cloud_game")
                it.dismiss()
            }
            .build()
        if (remaining3minDialog?.isShowing == false) {
            remaining3minDialog?.show()
        }
    }

    /**
     * Only the last dialog stored by showRemaining3minDialog is checked, and nothing happens when
     * it was never built or is already closed.
     */
    fun dismissRemaining3minDialog() {
        if (remaining3minDialog?.isShowing == true) {
            remaining3minDialog?.dismiss()
        }
    }

    // 需要排队弹窗
    fun showNeedQueueDialog(activity: Activity, startData: TryPlayStartData, bean: GameInfoResult.DataBean?) {
        needQueueDialog = CommonDialog.Builder(activity)
                .setContent(activity.getString(R.string.cloud_game_need_queue_content, startData.lineUpTime / 60))
                .setPositive(activity.getString(R.string.cloud_game_need_queue_positive_button)) { EventBus.getDefault().post(0, "start_download_form_cloud") }
                .setNegative(activity.getString(R.string.cloud_game_need_queue_negative_button)) {
                    CloudQueueActivity.start(activity, startData, bean)
                    AnalyticsEvents.trackGameTrialQueueClick(startData.gameId, startData.gameName)
                }
                .build()
        if (needQueueDialog?.isShowing == false) {
            needQueueDialog?.show()
        }
        // The view is recorded on every call, after the show check, whether or not show ran.
        AnalyticsEvents.trackGameTrialQueueView(startData.gameId, startData.gameName)
    }

    // 退出排队弹窗
    fun showExitQueueDialog(context: Context, callback: () -> Unit) {
        exitQueueDialog = CommonDialog.Builder(context)
                .setContent(context.getString(R.string.cloud_game_exit_queue_content))
                .setPositive(context.getString(R.string.cloud_game_exit_queue_positive_button)) { callback() }
                .setNegative(context.getString(R.string.cloud_game_exit_queue_negative_button)) {
                    it.dismiss()
                }
                .build()
        if (exitQueueDialog?.isShowing == false) {
            exitQueueDialog?.show()
        }
    }
}
