package com.syvonix.lib.applet.main.status

import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbstractFinAppState
import com.syvonix.lib.applet.modules.common.eventRecorder

/**
 * Created once the applet opens; the handler acts as soon as it is constructed.
 */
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
        eventRecorder.insertEventWithMeta(
            appInfo.appId ?: "",
            appInfo.appVersion ?: "",
            appInfo.sequence,
            appInfo.isDalnoDex,
            appInfo.frameworkVersion ?: "",
            appInfo.groupId ?: "",
            appInfo.finStoreConfig.apiServer,
            routeManager.startTime,
            "",
            System.currentTimeMillis(),
            startType,
            pagePath
        )
    }

    private fun removeAppletView() {
        rootView.removeView(activity.finAppletContainer.containerView)
    }

    private fun notifyInitComplete() {
        // The open callback is invoked only for cold starts; init-complete goes to the server
        // process for every start type.
        if (startType == "cold_start") {
            FinAppProcessClient.appletOpenCallback?.onAppletOpen(activity, appInfo.appId, appInfo)
        }
        activity.invokeAidlServerApi("onAppInitComplete") {
            onAppInitComplete(appInfo.appId)
        }
    }

    override fun onCreate() {
        super.onCreate()
        routeManager.attachPage()
        appletManager.logEvent("success", report = false)
        notifyInitComplete()
        reportOpenEvent()
        // With a loading callback that shows custom content, the applet view is removed only if
        // loading is shown; with no callback, or when custom content is not shown, it is always
        // removed.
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
        // The start is recorded only when the stack knows this applet and a load is still in
        // progress.
        appletManager.miniAppStack.getMiniAppInfo(appInfo.appId, appInfo.appType).also {
            if (it != null && appletManager.isLoading) {
                stackManager.recordStart(
                    appInfo,
                    it,
                    appletManager.eventCallback
                )
            }
        }
    }

    companion object
}
