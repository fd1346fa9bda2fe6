package com.syvonix.lib.applet.client

import android.app.Activity
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.sdk.api.IAppletProcessApiManager
import com.syvonix.lib.applet.sdk.api.IAppletProcessHandler

/**
 * The applet side of the SDK: what the host app registers for its applets (extension APIs,
 * custom loading content, open callbacks) and the channel from a running applet to the host.
 */
object FinAppProcessClient {

    /** Gives the extension APIs to register with each applet activity. */
    interface Callback {
        fun getRegisterExtensionApis(activity: Activity): List<IApi>?

        fun getRegisterExtensionWebApis(activity: Activity): List<IApi>?
    }

    /** Lets the host show its own content over the loading page of an applet. */
    interface AppletLoadingCallback {
        fun shouldShowCustomContent(appInfo: FinAppInfo): Boolean

        fun showCustomContent(appInfo: FinAppInfo, activity: Activity, handler: AppletCustomContentHandler)
    }

    /** Handed to the host's custom content; closing it goes back to the applet. */
    abstract class AppletCustomContentHandler {
        open fun onCustomContentClosed() {}
    }

    /** Told when an applet has opened (cold start). */
    interface AppletOpenCallback {
        fun onAppletOpen(activity: Activity, appId: String?, appInfo: FinAppInfo)
    }

    @JvmStatic
    var callback: Callback? = null

    @JvmStatic
    var appletLoadingCallback: AppletLoadingCallback? = null

    @JvmStatic
    var appletOpenCallback: AppletOpenCallback? = null

    @JvmStatic
    var appletProcessHandler: IAppletProcessHandler? = null

    private val processApiManager = ProcessApiManager()

    /**
     * Applets run in the host's process here, so a call "in the main process" goes straight to
     * the handler that the host registered with FinAppClient.appletApiManager.
     */
    @JvmStatic
    val appletProcessApiManager: IAppletProcessApiManager
        get() = processApiManager

    /** The handler the applet side registered for calls from the host, if any. */
    internal val mainProcessCallHandler: IAppletProcessApiManager.MainProcessCallHandler?
        get() = processApiManager.mainProcessCallHandler

    private class ProcessApiManager : IAppletProcessApiManager {

        @set:JvmName("setMainProcessCallHandlerValue")
        var mainProcessCallHandler: IAppletProcessApiManager.MainProcessCallHandler? = null

        override val currentAppletId: String?
            get() = FinAppClient.appletApiManager.getCurrentAppletId()

        override fun callInMainProcess(method: String, params: String?, callback: FinCallback<out String?>?) {
            val handler = FinAppClient.appletProcessCallHandler
            if (handler == null) {
                callback?.onError(-1, "no handler for $method")
                return
            }
            @Suppress("UNCHECKED_CAST")
            handler.onAppletProcessCall(method, params, callback as FinCallback<String>?)
        }

        override fun setMainProcessCallHandler(handler: IAppletProcessApiManager.MainProcessCallHandler?) {
            mainProcessCallHandler = handler
        }
    }
}
