/*
 * Declares the loader the applet screen drives. FinAppHomeActivity calls loadApplet from onCreate
 * once the applet view and loading page are set up, passes each of its lifecycle callbacks on, and
 * sends service subscribe events through invokeServiceSubscribeHandler.
 */
package com.syvonix.lib.applet.main.loader

import android.content.Intent
import android.webkit.ValueCallback
import com.syvonix.lib.applet.appletinfo.AppletDownloader
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.jsengine.ServiceView
import com.syvonix.lib.applet.main.event.FinAppletEventCallback
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.rest.model.Package

/**
 * What the applet loader of one screen does: it loads the applet (info → download → service →
 * pages), relays the screen's lifecycle, and carries events between the service script and the
 * pages (the OnEventListener the service reports to). FinAppletLoader is the one implementation.
 */
internal interface FinAppletLoaderState : OnEventListener {
    /**
     * FinAppletEventCallback is only a typealias, so this is an EventListener, the listener for
     * the launch steps.
     */
    val finAppletEventCallback: FinAppletEventCallback
    val finAppletStateManager: FinAppletStateManager
    val finAppDownloader: AppletDownloader
    var appService: ServiceView
    var created: Boolean
    var enabled: Boolean

    fun recordLaunchEvent()
    /**
     * module and params default to null, and startTs defaults to the time of each call; validEvent
     * has no default, so every caller must give it.
     */
    fun recordEventAnalysis(
        event: String,
        module: String? = null,
        startTs: Long = System.currentTimeMillis(),
        validEvent: Boolean,
        params: Map<String, Any?>? = null
    )
    fun createApplet()
    fun hasAppService(): Boolean
    fun loadApplet(appInfo: FinAppInfo)
    fun onRelaunch(appInfo: FinAppInfo): Boolean
    /**
     * action runs with the loader as its receiver; elseAction defaults to null, so callers may
     * leave it out.
     */
    fun runIfInitialized(action: FinAppletLoaderState.() -> Unit, elseAction: (() -> Unit)? = null)
    fun setReferrerInfo(appId: String, extraData: String?)

    /**
     * FinAppHomeActivity passes its viewId as serviceId, and the callback it gets, which may be
     * null.
     */
    fun invokeServiceSubscribeHandler(event: String?, data: String?, serviceId: Int, callback: ValueCallback<String>?)

    fun onGetAppletInfoSuccess(finished: Boolean, errorDataPair: Boolean)
    /**
     * hasDownloadedApplet is reported with the error code, title and message.
     */
    fun onGetAppletInfoFailure(hasDownloadedApplet: Boolean, errorCode: Int, errorTitle: String, errorMessage: String)
    fun onDownloadSuccess(finished: Boolean)
    fun onDownloadFailure(finished: Boolean, errorCode: Int, errorTitle: String, errorMessage: String)
    fun onServiceReadyDone(callData: String?, preload: Boolean)
    fun onNetworkStatusChange(isConnected: Boolean, networkType: String)

    /**
     * The screen calls onStart after dispatching ON_START to its observers, and onResume after
     * ON_RESUME and after making the container active.
     */
    fun onStart()
    fun onResume()
    /**
     * onPause comes after the container is made inactive, and onPause and onStop both come before
     * the screen dispatches ON_PAUSE or ON_STOP.
     */
    fun onPause()
    fun onStop()
    /**
     * Called after the waiting dialog is dismissed, and before ON_DESTROY and before the applet id
     * is removed from AppletRegistry.
     */
    fun onDestroy()
    fun onNewIntent(intent: Intent)
    /**
     * FinAppHomeActivity always passes null as callback.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?)
}
