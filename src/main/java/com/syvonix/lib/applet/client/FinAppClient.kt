package com.syvonix.lib.applet.client

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.AppletRegistry
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.sdk.api.IAppletApiManager
import com.syvonix.lib.applet.sdk.api.IAppletLifecycleCallback
import com.syvonix.lib.applet.sdk.api.request.AppIdFinAppletRequest
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.api.request.LocalInterfaceFinAppletRequest
import sdkkey.SDKKeyInfo
import java.security.MessageDigest

/**
 * Entry of the applet SDK for the host app. init checks the SDK key of every store against the
 * licence (SDKKeyInfo, decoded by the applet core); only a licensed SDK starts applets.
 */
object FinAppClient {

    private const val TAG = "FinAppClient"

    /** init was given no store. */
    const val ERROR_CODE_NO_STORE = 10001

    /** A store's SDK key is not licensed. */
    const val ERROR_CODE_LICENSE_INVALID = 10002

    /** startApplet before a successful init. */
    const val ERROR_CODE_NOT_INITIALIZED = 10003

    /** The request names no applet. */
    const val ERROR_CODE_NO_APP_ID = 10004

    /** The applet process runs under this suffix of the host's process name. */
    private const val APPLET_PROCESS_SUFFIX = ":FinApp"

    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    @get:JvmName("finAppConfigValue")
    var finAppConfig: FinAppConfig? = null
        private set

    /** True once init has checked the licence of every store. */
    @JvmStatic
    var isSdkInitialized = false
        private set

    @JvmStatic
    val uiConfig: FinAppConfig.UIConfig?
        get() = finAppConfig?.uiConfig

    @JvmStatic
    fun getFinAppConfig(): FinAppConfig? = finAppConfig

    private var x5InitFinished = false

    @JvmStatic
    fun setX5InitFinished(finished: Boolean) {
        x5InitFinished = finished
    }

    @JvmStatic
    fun isX5InitFinished(context: Context): Boolean = x5InitFinished

    /** Answers calls that running applets make to the host. */
    internal var appletProcessCallHandler: IAppletApiManager.AppletProcessCallHandler? = null

    internal var appletLifecycleCallback: IAppletLifecycleCallback? = null

    /**
     * Checks the configuration and the licence of each store's SDK key. The callback gets
     * onSuccess when every store is licensed, else onError with the reason; only then may applets
     * start.
     */
    @JvmStatic
    fun init(application: Application, config: FinAppConfig, callback: FinCallback<Any?>?) {
        this.application = application
        this.finAppConfig = config
        isSdkInitialized = false
        val stores = config.finStoreConfigs
        if (stores.isEmpty()) {
            FLog.e(TAG, "init failed: no store configured")
            callback?.onError(ERROR_CODE_NO_STORE, "no applet store configured")
            return
        }
        for (store in stores) {
            val keyInfo = SDKKeyInfo.decodeFrom(store.sdkKey)
            if (keyInfo == null || !keyInfo.isLicenseConfigValid()) {
                FLog.e(TAG, "init failed: the SDK key of ${store.apiServer} is not licensed")
                callback?.onError(ERROR_CODE_LICENSE_INVALID, "invalid sdkKey of ${store.apiServer}")
                return
            }
        }
        isSdkInitialized = true
        com.syvonix.lib.applet.main.FinAppEnv.init(config)
        callback?.onSuccess(null)
    }

    /** Whether the current process is the one applets run in. */
    @JvmStatic
    fun isFinAppProcess(context: Context): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val pid = android.os.Process.myPid()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }
        return processName?.contains(APPLET_PROCESS_SUFFIX) == true
    }

    /** Grey-release settings the host gives for an applet (none unless set). */
    @JvmStatic
    val appletHandler = AppletHandler()

    class AppletHandler {
        private val configs = mutableMapOf<String, List<GrayAppletVersionConfig>>()

        /** The host's handler of the open-type buttons (avatar, phone number, feedback …), if any. */
        var hostHandler: com.syvonix.lib.applet.sdk.api.IAppletHandler? = null

        fun setGrayAppletVersionConfigs(appId: String, list: List<GrayAppletVersionConfig>) {
            configs[appId] = list
        }

        fun getGrayAppletVersionConfigs(appId: String): List<GrayAppletVersionConfig>? = configs[appId]
    }

    /** The activity that runs an applet (FinAppHomeActivity). */
    private const val APPLET_ACTIVITY = "com.syvonix.lib.applet.main.FinAppHomeActivity"

    /** The info each started applet was started with, by appId. */
    private val startedApplets = mutableMapOf<String, FinAppInfo>()

    @JvmStatic
    val appletApiManager: IAppletApiManager = AppletApiManager()

    private class AppletApiManager : IAppletApiManager {

        override fun startApplet(context: Context, appId: String, callback: FinCallback<in String>?) {
            startApplet(context, IFinAppletRequest.fromAppId(appId), callback)
        }

        override fun startApplet(context: Context, request: IFinAppletRequest, callback: FinCallback<in String>?) {
            val config = finAppConfig
            if (!isSdkInitialized || config == null) {
                callback?.onError(ERROR_CODE_NOT_INITIALIZED, "applet SDK is not initialized")
                return
            }
            val appInfo = request.toFinAppInfo()
            val appId = appInfo.appId
            if (appId.isNullOrBlank()) {
                callback?.onError(ERROR_CODE_NO_APP_ID, "no applet in the request")
                return
            }
            val apiServer = (request as? LocalInterfaceFinAppletRequest)?.apiServer
                ?: (request as? AppIdFinAppletRequest)?.apiServer
            config.getFinStoreConfig(apiServer)?.let { appInfo.finStoreConfig = it }
            synchronized(startedApplets) { startedApplets[appId] = appInfo }
            val intent = Intent().setClassName(context, APPLET_ACTIVITY)
                .putExtra("finAppInfo", gSon.toJson(appInfo))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            callback?.onSuccess(appId)
        }

        override fun closeApplets() {
            AppletRegistry.runningAppIds().forEach { closeApplet(it) }
        }

        override fun closeApplet(appId: String) {
            AppletRegistry.get(appId)?.moveTaskToBack(true)
        }

        override fun finishAllRunningApplets() {
            AppletRegistry.runningAppIds().forEach { finishRunningApplet(it) }
        }

        override fun finishRunningApplet(appId: String) {
            AppletRegistry.get(appId)?.finish()
            AppletRegistry.unregister(appId)
        }

        override fun getAppletInfoFromRunning(appId: String?): FinAppInfo? {
            if (AppletRegistry.get(appId) == null) return null
            return synchronized(startedApplets) { startedApplets[appId] }
        }

        override fun getCurrentAppletId(): String? = AppletRegistry.currentAppId()

        override fun callInAppletProcess(appletId: String, method: String, params: String?, callback: FinCallback<String>?) {
            val handler = FinAppProcessClient.mainProcessCallHandler
            if (handler == null || AppletRegistry.get(appletId) == null) {
                callback?.onError(-1, "applet $appletId does not run")
                return
            }
            handler.onMainProcessCall(method, params, callback)
        }

        override fun setAppletProcessCallHandler(handler: IAppletApiManager.AppletProcessCallHandler?) {
            appletProcessCallHandler = handler
        }

        override fun setAppletLifecycleCallback(callback: IAppletLifecycleCallback?) {
            appletLifecycleCallback = callback
        }

        override fun generateTokenWithOriginText(originText: String): String =
            MessageDigest.getInstance("SHA-256").digest(originText.toByteArray())
                .joinToString("") { "%02x".format(it) }
    }
}
