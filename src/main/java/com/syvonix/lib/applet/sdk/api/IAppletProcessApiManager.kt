package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.interfaces.FinCallback

/**
 * What a running applet can do towards the host process.
 */
interface IAppletProcessApiManager {

    /** Answers calls that the host process makes to the running applet. */
    interface MainProcessCallHandler {
        fun onMainProcessCall(method: String, params: String?, callback: FinCallback<String>?)
    }

    /** The applet that runs, or null. */
    val currentAppletId: String?

    fun callInMainProcess(method: String, params: String?, callback: FinCallback<out String?>?)

    fun setMainProcessCallHandler(handler: MainProcessCallHandler?)
}
