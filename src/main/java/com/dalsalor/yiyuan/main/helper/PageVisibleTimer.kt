/*
 * Measures how long a lifecycle owner stays visible and alive, using the monotonic elapsedRealtime
 * clock.
 */
package com.dalsalor.yiyuan.main.helper

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 页面可见时间工具类
 */
class PageVisibleTimer(lifecycle: Lifecycle): LifecycleEventObserver {

    /**
     * 创建时间
     */
    private var createTime = 0L

    /**
     * 可见时间
     */
    private var resumeTime = 0L

    /**
     * 最后一次可见时长
     */
    var lastVisibleDuration = 0L
        private set

    /**
     * 页面总时长
     */
    var totalDuration = 0L
        private set

    init {
        // Adding the observer replays events up to the current state, so a late-attached timer
        // records its attach time as create and resume.
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_CREATE -> {
                createTime = SystemClock.elapsedRealtime()
            }
            Lifecycle.Event.ON_RESUME -> {
                resumeTime = SystemClock.elapsedRealtime()
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Overwritten on every pause, so it holds only the latest span: resumed at 1000 ms
                // and paused at 4000 ms gives 3000.
                lastVisibleDuration = SystemClock.elapsedRealtime() - resumeTime
            }
            Lifecycle.Event.ON_DESTROY -> {
                totalDuration = SystemClock.elapsedRealtime() - createTime
            }
            else -> {

            }
        }
    }

}
