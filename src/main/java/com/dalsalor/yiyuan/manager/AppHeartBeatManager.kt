/*
 * Sends a heartbeat request every five minutes, but only while a login session exists, reporting
 * whether the app is in the foreground. startHeartBeat builds a new Timer whose task posts at once
 * and then repeats. The running flag keeps a second start from adding another timer. stopHeartBeat
 * cancels both and clears the flag, so the next start creates a new Timer. Requests run on the
 * Timer's thread, and failures are only logged.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import java.util.Timer
import java.util.TimerTask

object AppHeartBeatManager {
    private var timer: Timer? = null
    private var task: TimerTask? = null

    private var running = false

    /**
     * 停止心跳
     */
    fun stopHeartBeat() {
        running = false
        task?.cancel()
        // A cancelled Timer cannot be scheduled again, which is why startHeartBeat always creates
        // a new one.
        timer?.cancel()
    }

    /**
     * 开始心跳
     */
    fun startHeartBeat() {
        // 未登录状态下，不触发心跳上报
        if (!AppSessionHelper.hasLoginSession()) {
            return
        }
        if (running) {
            return
        }
        timer = Timer()
        task = HeartBeatTask()
        // A delay of 0 sends the first request right away, and 5 * 60 * 1000 gives a period of
        // 300000 ms.
        timer?.schedule(task, 0, (5 * 60 * 1000).toLong())

        running = true
    }

    @SuppressLint("CheckResult")
    private fun postHeartBeatRequest() {
        // processState is 1 when resumeStatus is true, and 2 when it is false or null.
        val postBody = BasePresenter.buildPostBody(
            mutableMapOf<String, Any>(
                "processState" to if (BTApp.getInstances().resumeStatus.value == true) {
                    // 处理成前端
                    1
                } else {
                    // 处理成后端
                    2
                }
            )
        )
        BTApp.getInstances()
            .httpServer
            .sendAppHeartbeat(postBody)
            .subscribe({
                // do nothing
            }){
                AppLogUtil.logError("postHeartBeatRequest", it.message)
            }
    }

    private class HeartBeatTask : TimerTask() {
        override fun run() {
            postHeartBeatRequest()
        }

    }
}
