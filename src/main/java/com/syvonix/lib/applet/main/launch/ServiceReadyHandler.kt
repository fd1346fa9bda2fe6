/*
 * Handles the service-ready step: it records an analysis event, loads the app config if the
 * container is not yet created, tells the event listener, then makes the WebView background
 * transparent.
 */
package com.syvonix.lib.applet.main.launch

import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class ServiceReadyHandler(
    activity: FinAppHomeActivity,
    private val eventListener: OnEventListener,
    private val launchParams: String?
) : BaseStartupHandler(activity) {

    private fun notifyServiceReady() {
        delegateContainer.recordEventAnalysis("on_service_ready", validEvent = false)
        // The config is loaded here only when the container was not already created.
        if (!delegateContainer.created) {
            appConfig.initConfig(activity, launchParams)
        }
        eventListener.onServiceReady()
        // The colour is resolved from the platform's transparent resource through ContextCompat.
        stateStore.setWebViewBackgroundColor(
            ContextCompat.getColor(activity, android.R.color.transparent)
        )
    }

    override fun onCreate() {
        super.onCreate()
        notifyServiceReady()
    }
}

/** The state manager's name for the service-ready step. */
internal typealias ListenerLaunchState = ServiceReadyHandler
