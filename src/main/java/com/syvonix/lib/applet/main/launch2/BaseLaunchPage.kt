/*
 * Base for the applet launch states. Creation records a "start" analytics event, marked not valid
 * and stamped with appInfo.startTime. reportLaunchTiming records a launch start/done pair and then
 * syncs favorite state. ColdStartPage calls reportLaunchTiming asynchronously, and HotStartPage
 * calls it directly.
 */
package com.syvonix.lib.applet.main.launch2

import androidx.annotation.CallSuper
import com.syvonix.lib.applet.favorite.FavoriteManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractFinAppletState

abstract class BaseLaunchPage(
    activity: FinAppHomeActivity
) : AbstractFinAppletState(activity) {

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        delegateContainer.recordEventAnalysis("start", startTs = appInfo.startTime, validEvent = false)
    }

    fun reportLaunchTiming() {
        with(delegateContainer) {
            recordEventAnalysis("launch_applet_start", startTs = appInfo.launchTime, validEvent = false)
            recordEventAnalysis("launch_applet_done", validEvent = false)
        }
        FavoriteManager.instance.syncFavoriteState(activity.appContext)
    }
}
