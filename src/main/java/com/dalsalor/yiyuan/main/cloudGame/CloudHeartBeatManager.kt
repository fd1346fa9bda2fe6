/*
 * Sends a periodic heartbeat for one game on a Timer, posting a one-time reminder event when the
 * reply shows little time left. The shared instance is created lazily; startHeartBeat schedules
 * ticks, each tick calls postHeartBeatRequest, and stopHeartBeat cancels and resets flags so a
 * later start can schedule again.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import org.simple.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask

class CloudHeartBeatManager private constructor() {

    private var gameId = 0

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private var started = false

    // Set once the "3 minutes remaining" event has been posted
    private var reminded = false

    @SuppressLint("CheckResult")
    private fun postHeartBeatRequest() {
        // Runs on the Timer thread; errors are only logged and the timer keeps firing.
        BTApp.getInstances().httpServer.sendSuQiTryPlayHeartBeat(BasePresenter.buildPostBody(mutableMapOf<String, Any>("gameId" to gameId))).subscribe({ data ->
            if (data.data.userLessTime <= 180 && !reminded) {
                EventBus.getDefault().post(0, "cloud_game_remaining_3_min")
                reminded = true
            }
        }, { t ->
            AppLogUtil.logError("postHeartBeatRequest", t.message)
        })
    }

    companion object {
        @Volatile
        @get:JvmName("instanceOrCreate")
        private var instance: CloudHeartBeatManager? = null
        get() {
            if (field == null) {
                synchronized(this) {
                    if (field == null) {
                        field = CloudHeartBeatManager()
                    }
                }
            }
            return field
        }

        fun getInstance() = instance!!
    }

    fun startHeartBeat(heartBeatInterval: Int, gameId: Int) {
        reminded = false
        this.gameId = gameId
        // gameId and reminded change even when this start returns early, so a running timer's next
        // beat sends the new gameId.
        if (!AppSessionHelper.hasLoginSession()) return
        if (started) return
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                postHeartBeatRequest()
            }
        }
        timerTask = task
        // Interval is in seconds: 30 gives a first beat after 30000 ms, then one every 30000 ms.
        timer?.schedule(task, heartBeatInterval * 1000L, heartBeatInterval * 1000L)
        started = true
    }

    fun stopHeartBeat() {
        reminded = false
        started = false
        timerTask?.cancel()
        timer?.cancel()
        timer = null
        timerTask = null
    }

}
