/*
 * Runs the applet-opened step as soon as the object is built, since init calls onCreate. It marks
 * the page as shown and records success. It notifies init completion, with the open callback only
 * for a cold start, and records an open event with start type and page path. It then removes the
 * loading page unless a custom loading callback wants it kept. Finally it tells the server process
 * the app opened and may start a matching local applet.
 */
package com.syvonix.lib.applet.main.status

import com.syvonix.lib.applet.main.invokeAidlServerApi
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractFinAppState
import com.syvonix.lib.applet.modules.common.eventRecorder

internal class AppOpenHandler(
    activity: FinAppHomeActivity,
    private val startType: String,
    private val pagePath: String
) : AbstractFinAppState(activity) {

    init {
        onCreate()
    }

    private fun notifyAppOpen() {
        activity.invokeAidlServerApi("onAppOpen") {
            onAppOpen(appInfo.appId)
        }
    }

    private fun reportOpenEvent() {
        // The launch start time from routeManager and the current time are recorded together, so
        // the event spans from launch to open.
        eventRecorder.insertEventWithMeta(
            appInfo.appId ?: "",
            appInfo.appVersion ?: "",
            appInfo.sequence,
            appInfo.isDalnoDex,
            appInfo.frameworkVersion ?: "",
            appInfo.groupId ?: "",
            appInfo.finStoreConfig.apiServer,
            routeManager.launchStartTime,
            "",
            System.currentTimeMillis(),
            startType,
            pagePath
        )
    }

    private fun removeAppletView() {
        appletContainer.hideLoadingPage()
    }

    private fun notifyInitComplete() {
        // The process-wide open callback fires only when startType is exactly "cold_start"; init
        // completion is reported for every start type.
        if (startType == "cold_start") {
            FinAppProcessClient.appletOpenCallback?.onAppletOpen(activity, appInfo.appId, appInfo)
        }
        activity.invokeAidlServerApi("onAppInitComplete") {
            onAppInitComplete(appInfo.appId)
        }
    }

    override fun onCreate() {
        super.onCreate()
        appletContainer.onPageShown(pagePath)
        delegateContainer.recordEventAnalysis("success", validEvent = false)
        notifyInitComplete()
        reportOpenEvent()
        // The loading page is removed when there is no loading callback or the callback declines
        // custom content. If the callback does want custom content, the loading page is removed
        // only while isLoadingShown is true.
        FinAppProcessClient.appletLoadingCallback?.let {
            if (it.shouldShowCustomContent(appInfo)) {
                if (appletHome.isLoadingShown) {
                    removeAppletView()
                }
            } else {
                removeAppletView()
            }
        } ?: removeAppletView()
        notifyAppOpen()
        appletManager.findLocalApplet(appInfo.appId, appInfo.appType).also {
            // The same local-applet check as in the error path: a local applet starts only if one
            // is found and the container was not yet created.
            if (it != null && !delegateContainer.created) {
                stackManager.startLocalAppInfo(
                    appInfo,
                    it,
                    delegateContainer.finAppletEventCallback
                )
            }
        }
    }

    companion object
}
