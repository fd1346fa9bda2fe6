package com.syvonix.lib.applet.ipc

import com.syvonix.lib.applet.main.AppletRegistry
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.sdk.model.Performance

/**
 * Reaches a running applet from the app's main side (MainPerformanceManager). Applets run in the
 * app's own process here (see AidlServer), so an applet's "process" is its screen, found by appId in
 * AppletRegistry, and each call is run on that screen's main thread.
 */
object FinAppProcessManager {

    /** Runs [block] with the screen of the applet [appId], or [onNoProcess] when it does not run. */
    fun callInAppProcess(appId: String, block: (FinAppHomeActivity) -> Unit, onNoProcess: () -> Unit) {
        val activity = AppletRegistry.get(appId) as? FinAppHomeActivity
        if (activity == null) {
            onNoProcess()
        } else {
            block(activity)
        }
    }

    /**
     * Hands a performance entry (Performance JSON) to the applet's own manager: [type] "start" and
     * "end" trace an event, anything else adds the entry.
     */
    fun sendPerformanceEvent(process: FinAppHomeActivity, type: String, json: String) {
        val performance = gSon.fromJson(json, Performance::class.java) ?: return
        process.runOnUiThread {
            val manager = process.appContext.performanceManager
            when (type) {
                "start" -> manager.traceEventStart(performance)
                "end" -> manager.traceEventEnd(performance)
                else -> manager.addPerformance(performance)
            }
        }
    }

    /** Answers [callback] with the applet's performance entries as a JSON list. */
    fun requestPerformanceList(process: FinAppHomeActivity, callback: IpcCallback) {
        process.runOnUiThread {
            callback.onSuccess(gSon.toJson(process.appContext.performanceManager.getPerformanceList()))
        }
    }
}
