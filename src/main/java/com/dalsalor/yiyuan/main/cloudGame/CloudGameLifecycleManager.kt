/*
 * Watches activity lifecycles across the app to signal the cloud-game player screen over EventBus.
 * One manager, obtained through getInstance, owns one callbacks object, which
 * registerLifecycleCallbacks attaches to the application and unregisterLifecycleCallbacks
 * detaches. Any resume posts a player-resume event for the player activity and, two seconds later,
 * clears CloudGameHelper's download-started flag. A player destroy posts a destroy event unless
 * the shared resumeTimeoutElapsed flag is set.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dalsalor.yiyuan.app.BTApp
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity
import org.simple.eventbus.EventBus

class CloudGameLifecycleManager private constructor() {

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        private fun clearDownloadStarted() {
            CloudGameHelper.setDownloadStarted(false)
        }

        /**
         * Runs for every activity, not only the player. Each resume resets the shared flag to
         * false, so a later player destroy is reported unless the flag is set again before then.
         */
        override fun onActivityResumed(activity: Activity) {
            resumeTimeoutElapsed = false
            if (activity is CloudPlayerActivity) {
                EventBus.getDefault().post(0, "cloud_game_player_on_resume")
            }
            // 延迟2秒后重置下载开始状态
            activity.window.decorView.postDelayed({
                clearDownloadStarted()
            }, 2000)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is CloudPlayerActivity) {
                // The destroy event is skipped while resumeTimeoutElapsed is true.
                if (!resumeTimeoutElapsed) {
                    EventBus.getDefault().post(0, "cloud_game_player_on_destroy")
                }
            }
        }

    }

    /**
     * Built once for each manager, so unregister gets the same object that register added.
     */
    val lifecycleCallbacks = createLifecycleCallbacks()
    fun unregisterLifecycleCallbacks() {
        BTApp.getInstances().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun registerLifecycleCallbacks() {
        BTApp.getInstances().registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun createLifecycleCallbacks(): LifecycleCallbacks {
        return LifecycleCallbacks()
    }

    companion object {
        @Volatile
        private var instanceRef: CloudGameLifecycleManager? = null
        /**
         * Shared by all callbacks. It is reset on every resume and read on player destroy.
         */
        var resumeTimeoutElapsed = false
        fun getInstance(): CloudGameLifecycleManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return instanceRef ?: synchronized(this) {
                instanceRef ?: CloudGameLifecycleManager().also { instanceRef = it }
            }
        }
    }
}
