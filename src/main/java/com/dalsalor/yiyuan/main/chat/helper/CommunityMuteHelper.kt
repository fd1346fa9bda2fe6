/*
 * Mutes or unmutes the community user tied to a comment id, and reports each outcome as a message
 * on the main thread. Muting first needs the list of mute durations cached in NimConfigManager. If
 * that list is empty, it is fetched from the server and stored, then the picker dialog opens, and
 * the chosen duration is posted through setMuteStatus. Unmuting skips the dialog and posts at
 * once. Every request is observed through a CallbackObserver bound to the given lifecycle.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.dialog.nim.NimMuteTimeDialog
import com.dalsalor.yiyuan.manager.NimConfigManager
import com.growingio.android.sdk.autoburry.VdsAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.net.rx.CallbackObserver
import app.util3.MessageUtil
import java.lang.ref.WeakReference

/**
 * 社区信息-禁言-帮助类
 */
object CommunityMuteHelper {

    /**
     * 更新禁言
     */
    @JvmStatic
    fun updateMuteState(activity: ComponentActivity, id: String, currentMuteState: Boolean) {
        // A true flag leads to the duration picker and ends with mute=1; false posts mute=0 with
        // the default time of 0.
        if (currentMuteState)
            activity.showMuteTimeDialog(id)
        else
            setMuteStatus(activity.lifecycle, id, false)
    }

    /**
     * 显示禁言时间选择对话框
     */
    private fun ComponentActivity.showMuteTimeDialog(id: String) {
        // With an empty cache the fetch runs first, and its callback calls this method again after
        // filling the cache, so the dialog opens on that second pass.
        if (NimConfigManager.getInstance().muteTimes.isEmpty()) {
            queryMuteTimeList(id)
            return
        }

        // The picked duration is forwarded as timeSecond, and the request is tied to this
        // activity's lifecycle.
        val dialog: Dialog = NimMuteTimeDialog(this) { muteTime ->
            setMuteStatus(lifecycle, id, true, muteTime)
        }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 查询禁言时间列表
     */
    private fun ComponentActivity.queryMuteTimeList(id: String) =
        BTApp.getInstances().httpServer.getMuteTimeSettings(BasePresenter.buildGetParams(
            hashMapOf<String, Any>(
                "code" to "cf60d1e019cf480a9c24de483cebba1b"
            )
        )).observeOn(AndroidSchedulers.mainThread()).subscribe(
            CallbackObserver<BaseDataModel<ArrayList<MuteTimeBean>>>(lifecycle).also {
                // The callback reaches the activity only through this weak reference; if the
                // activity is gone when the reply arrives, the list is still cached but no dialog
                // opens.
                val weakThis = WeakReference(this)
                it.setOnNextCallback { result ->
                    if (result.isFail || result.data == null) {
                        MessageUtil.showMessage(result.message)
                        return@setOnNextCallback
                    }
                    // An empty list is rejected rather than cached, because caching it and calling
                    // back would make showMuteTimeDialog fetch again and again.
                    if (result.data.isEmpty()) {
                        MessageUtil.showMessage("获取禁言时间列表失败")
                        return@setOnNextCallback
                    }
                    // The cache lives in a shared manager, so later mutes from any screen skip the
                    // fetch.
                    NimConfigManager.getInstance().muteTimes = result.data
                    weakThis.get()?.showMuteTimeDialog(id)
                }
                it.setOnErrorCallback { throwable ->
                    MessageUtil.showMessage("发生错误: ${throwable.msg}")
                }
            }
        )

    /**
     * 禁言状态变更 - 网络请求
     */
    internal fun setMuteStatus(lifecycle: Lifecycle, id: String, newMuteState: Boolean, timeSecond: Long = 0L) {
        // Unmuting comment id "c1" sends commentId=c1, mute=0 and time=0; muting sends mute=1 with
        // the picked seconds.
        BTApp.getInstances().httpServer.muteCommunityUser(BasePresenter.buildPostBody(
            mapOf(
                "commentId" to id,
                "mute" to if (newMuteState) 1 else 0,
                "time" to timeSecond
            )
        )).observeOn(AndroidSchedulers.mainThread()).subscribe(
            CallbackObserver<BaseDataModel<Any>>(lifecycle).also {
                it.setOnNextCallback { result ->
                    if (result.isSuccess) {
                        MessageUtil.showMessage("设置成功")
                        return@setOnNextCallback
                    }
                    MessageUtil.showMessage(result.message)
                }
                it.setOnErrorCallback { throwable ->
                    MessageUtil.showMessage("发生错误: ${throwable.msg}")
                }
            }
        )
    }
}
