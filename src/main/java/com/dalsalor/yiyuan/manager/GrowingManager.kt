/*
 * Buffers splash-screen analytics events until postSplash marks the splash as active, then replays
 * them in order through dispatch, which turns each event type into a GGSMD report. Events added
 * after that go straight to dispatch. Separately, enableSend arms a one-shot guest-id result
 * report, and scheduleFlush posts it 200 ms later and disarms it. All of this state lives in the
 * fields of this single object.
 */
package com.dalsalor.yiyuan.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.splash.ADData
import com.dalsalor.yiyuan.utils.TaskUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 闪屏埋点事件：postSplash 之前先缓存，之后逐条上报
 */
object GrowingManager {

    private var scheduled: Boolean = false
    private var guestIdFlag: Boolean = false
    /**
     * Does nothing unless enableSend ran since the last flush, so each enableSend yields at most
     * one report. The runnable reads guestIdFlag when it runs, so a later enableSend(false) within
     * the 200 ms changes the value that is reported.
     */
    fun scheduleFlush() {
        if (!scheduled) return
        scheduled = false
        TaskUtils.instance.postDelayed2(Runnable {
            GGSMD.reportGuestIdResult(guestIdFlag)
        }, 200)
    }

    fun enableSend(flag: Boolean) {
        scheduled = true
        guestIdFlag = flag
    }


    /**
     * Equality and hash use both type and data, so two (3, null) events compare equal.
     */
    class SplashPostEvent(var type: Int, var data: Any?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SplashPostEvent) return false

            if (type != other.type) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SplashPostBean(type=$type, data=$data)"
        }
    }

    private var splashActive = false
    var pendingEvents: MutableList<SplashPostEvent>? = null
    /**
     * Before postSplash, events are queued in arrival order in a list created on first use;
     * afterwards they are dispatched at once on the calling thread.
     */
    fun addEvent(event: SplashPostEvent) {
        if (splashActive) {
            dispatch(event)
        } else {
            if (pendingEvents == null) {
                pendingEvents = mutableListOf()
            }
            pendingEvents?.add(event)
        }
    }

    /**
     * Types 2 and 4 are skipped when data is null and otherwise cast data to ADData. Type 3
     * reports status 2 with an empty title and zero ids when there is no ad, else status 1 with
     * the ad's fields. Other types are ignored.
     */
    private fun dispatch(event: SplashPostEvent) {
        when (event.type) {
            1 -> {
                GGSMD.trackRawEvent("startpage_pageview_count", "闪屏页-浏览量")
            }

            2 -> {
                event.data?.let {
                    GGSMD.reportSplashSkipClick(it as ADData)
                }
            }

            4 -> {
                event.data?.let {
                    GGSMD.reportSplashInteractionClick((it as ADData))
                }
            }

            3 -> {
                if (event.data == null) {
                    GGSMD.reportStartPageStatus("", 0, 0, 2)
                } else {
                    val data = event.data as ADData
                    GGSMD.reportStartPageStatus(data.title, data.id, data.linkType, 1)
                }
            }
        }
    }

    /**
     * The flag is set before the coroutine launches, so new events bypass the queue. Queued events
     * wait 20 ms each, so three take about 60 ms, and the replay stops if the activity's lifecycle
     * scope is cancelled.
     */
    fun postSplash(context: AppCompatActivity) {
        splashActive = true
        context.lifecycleScope.launch {
            pendingEvents?.let { list ->
                for (event in list) {
                    delay(20L)
                    dispatch(event)
                }
                pendingEvents?.clear()
            }
        }
    }
}
