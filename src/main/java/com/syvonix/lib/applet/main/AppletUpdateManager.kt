package com.syvonix.lib.applet.main

import org.json.JSONObject

/**
 * The applet's update manager as its service script sees it: the loader tells it what the store
 * answered (is there a newer build) and how the download of that build ended; it passes that on
 * as "onUpdateStatusChange" events. Events raised before the script registered its listeners
 * (its launch call) wait until then.
 */
internal class AppletUpdateManager(private val activity: FinAppHomeActivity) {

    private var launchCalled = false
    private var hasUpdate = false
    private val pending = mutableListOf<String>()

    /** The store answered the applet info request; [hasUpdate] when it names a newer build. */
    fun onGetAppletInfoResult(hasUpdate: Boolean, success: Boolean) {
        this.hasUpdate = hasUpdate && success
        send(JSONObject().put("hasUpdate", this.hasUpdate))
    }

    /** The newer build was downloaded ([success]) or not; told only after an update was announced. */
    fun onDownloadResult(finished: Boolean, success: Boolean) {
        if (!hasUpdate) {
            return
        }
        send(JSONObject().put(if (success) "updateReady" else "updateFailed", true))
    }

    /** The service script called its launch: it listens now, so what waited is sent. */
    fun onLaunchCalled() {
        launchCalled = true
        pending.forEach { notifyService(it) }
        pending.clear()
    }

    private fun send(data: JSONObject) {
        if (launchCalled) {
            notifyService(data.toString())
        } else {
            pending.add(data.toString())
        }
    }

    private fun notifyService(data: String) {
        activity.notifyServiceSubscribeHandler("onUpdateStatusChange", data, 0)
    }
}
