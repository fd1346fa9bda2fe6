/*
 * Handles the cold-start state by deferring WebView warm-up and a "cold_start" event to the main
 * thread.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.WebViewBridge
import com.syvonix.lib.applet.utils.ThreadUtils

internal class ColdStartHandler(activity: FinAppHomeActivity) : BaseStartupHandler(activity) {
    override fun onCreate() {
        super.onCreate()
        // Posting defers this work until after the current main-thread message, even when onCreate
        // already runs on the main thread.
        ThreadUtils.getMainHandler().post {
            WebViewBridge.getInstance(activity).warmUp()
            // The payload is an empty string.
            stackManager.sendEventWithPayload("cold_start", "")
        }
    }
}

/** The state manager's name for the start of a ready container. */
internal typealias FrameworkStartupState = ColdStartHandler
