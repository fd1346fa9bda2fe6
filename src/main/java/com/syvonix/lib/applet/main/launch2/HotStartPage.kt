/*
 * Relaunches an existing applet: after the base start event it reports timing, shows the loading
 * page and reloads routes.
 */
package com.syvonix.lib.applet.main.launch2

import com.syvonix.lib.applet.main.FinAppHomeActivity

class HotStartPage(
    activity: FinAppHomeActivity
) : BaseLaunchPage(activity) {

    override fun onCreate() {
        super.onCreate()
        relaunchApplet()
    }

    fun relaunchApplet() {
        reportLaunchTiming()
        appletContainer.showLoadingPage()
        routeManager.reload()
        // Offline-web applets get a "hot_start" event; otherwise the stack is reactivated if the
        // service is ready, or prepared if not.
        if (appInfo.isOfflineWeb) {
            stackManager.sendEventWithPayload("hot_start", "")
        } else if (stateStore.isServiceReady) {
            stackManager.setActive(true)
        } else {
            stackManager.prepare()
        }
    }
}
