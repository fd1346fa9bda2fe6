package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

/**
 * What the host app can do with applets: start them, close them, talk to the running one.
 */
interface IAppletApiManager {

    /** Answers calls that a running applet makes to the host process. */
    interface AppletProcessCallHandler {
        fun onAppletProcessCall(method: String, params: String?, callback: FinCallback<String>?)
    }

    fun startApplet(context: Context, appId: String, callback: FinCallback<in String>?)

    fun startApplet(context: Context, request: IFinAppletRequest, callback: FinCallback<in String>?)

    /** Closes every applet screen, leaving them resumable. */
    fun closeApplets()

    fun closeApplet(appId: String)

    /** Ends every running applet. */
    fun finishAllRunningApplets()

    fun finishRunningApplet(appId: String)

    /** The info of a running applet, or null when it does not run. */
    fun getAppletInfoFromRunning(appId: String?): FinAppInfo?

    /** The applet in front, or null when none runs. */
    fun getCurrentAppletId(): String?

    fun callInAppletProcess(appletId: String, method: String, params: String?, callback: FinCallback<String>?)

    fun setAppletProcessCallHandler(handler: AppletProcessCallHandler?)

    fun setAppletLifecycleCallback(callback: IAppletLifecycleCallback?)

    /** A token made from a text (the user id) that does not reveal it. */
    fun generateTokenWithOriginText(originText: String): String
}
