package com.syvonix.lib.applet.ipc

import android.app.Activity
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.sdk.api.IShareAppletHandler
import com.syvonix.lib.applet.sdk.api.IUserInfoHandler
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.main.AppletRegistry
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.privatereport.ReportEventStore

/**
 * What an applet screen asks of the app's main side: the running-applet bookkeeping, the host's
 * applet lifecycle callback and the report event store. Applets run in the app's own process
 * here, so the screen calls this side directly (FinAppHomeActivity.invokeAidlServerApi).
 */
class AidlServer internal constructor(
    private val store: ReportEventStore = eventRecorder
) : ReportEventStore by store, IpcService {

    /** Applets are started in this process, in its one session: no session id is handed out. */
    val currentSessionId: String = ""

    private val processes = LinkedHashMap<String, FinAppProcess>()

    /** An applet screen was created. */
    fun send(process: FinAppProcess) {
        val appId = process.appId ?: return
        synchronized(processes) { processes[appId] = process }
        FinAppClient.appletLifecycleCallback?.onCreate(appId)
    }

    fun onAppInitComplete(appId: String?) {
        appId?.let { FinAppClient.appletLifecycleCallback?.onInitComplete(it) }
    }

    fun onAppOpen(appId: String?) {
        appId?.let { FinAppClient.appletLifecycleCallback?.onStart(it) }
    }

    fun onActive(appId: String?) {
        appId?.let { FinAppClient.appletLifecycleCallback?.onResume(it) }
    }

    fun reportAppFailure(appId: String?, errCode: Int, detail: String?) {
        appId?.let { FinAppClient.appletLifecycleCallback?.onFailure(it, "${detail.orEmpty()}($errCode)") }
    }

    fun onAppletClosed(appId: String?) {
        appId ?: return
        synchronized(processes) { processes.remove(appId) }
        FinAppClient.appletLifecycleCallback?.onDestroy(appId)
    }

    /** The store assigned the applet an id for its code id (a build handed over by code). */
    fun updateAppletId(codeId: String?, appId: String?) {
        if (codeId.isNullOrEmpty() || appId.isNullOrEmpty()) return
        synchronized(processes) {
            processes.entries.firstOrNull { it.value.codeId == codeId }?.let { entry ->
                processes.remove(entry.key)
                processes[appId] = entry.value.copy(appId = appId)
            }
        }
    }

    fun killProcess(appId: String?) {
        (AppletRegistry.get(appId) as Activity?)?.finish()
    }

    fun finishRunningApplet(appId: String?) {
        appId?.let { FinAppClient.appletApiManager.finishRunningApplet(it) }
    }

    // --- one applet opening another (navigateToMiniProgram / navigateBackMiniProgram) -------

    /**
     * Opens the applet [appId] for the applet [callerInfo]; [info] is the start info (a
     * StartParams JSON: path, query, referrer info), possibly empty.
     */
    fun navigateToApp(appId: String, info: String?, callerInfo: String?, callerExtras: String?) {
        goToMiniProgramWithServer(null, null, appId, info, callerInfo, null, callerInfo, callerExtras, null)
    }

    fun goToMiniProgram(
        requestType: String?, appId: String, startParams: String?, extraData: Any?,
        callerInfo: String?, callerExtras: String?, callback: IpcCallback?
    ) {
        goToMiniProgramWithServer(requestType, null, appId, startParams, callerInfo, extraData, callerInfo, callerExtras, callback)
    }

    /**
     * Opens the applet [appId] of the store at [apiServer] (the first store when null) with the
     * [startParams] JSON; the opened applet remembers [fromAppId] to go back to.
     */
    fun goToMiniProgramWithServer(
        requestType: String?, apiServer: String?, appId: String, startParams: String?, fromAppId: String?,
        extraData: Any?, callerInfo: String?, callerExtras: String?, callback: IpcCallback?
    ) {
        val context = AppletRegistry.get(callerInfo) ?: FinAppClient.application
        if (context == null) {
            callback?.onError(-1, "the applet SDK is not initialized")
            return
        }
        val request = IFinAppletRequest.fromAppId(apiServer, appId).also { request ->
            request.startParams = try {
                startParams?.takeIf { it.isNotBlank() }?.let { gSon.fromJson(it, FinAppInfo.StartParams::class.java) }
            } catch (e: Exception) {
                null
            }
            request.fromAppId = fromAppId
        }
        FinAppClient.appletApiManager.startApplet(context, request, object : FinCallback<String> {
            override fun onSuccess(result: String?) {
                callback?.onSuccess(null)
            }

            override fun onError(code: Int, error: String?) {
                callback?.onError(code, error)
            }

            override fun onProgress(status: Int, info: String?) {}
        })
    }

    /** The applet [appId] goes back to [fromAppId], which is told [data] as its referrer's extra data. */
    fun navigateBack(appId: String, data: String?, fromAppId: String?) {
        val from = AppletRegistry.get(fromAppId) as? FinAppHomeActivity ?: return
        from.runOnUiThread {
            from.finAppletContainer?.getAppletLoader()?.setReferrerInfo(appId, data)
        }
    }

    /** Opens the applet a QR code stands for. */
    fun navigateByQrCode(qrCode: String, callerInfo: String?, callerExtras: String?) {
        val context = AppletRegistry.get(callerInfo) ?: FinAppClient.application ?: return
        FinAppClient.appletApiManager.startApplet(context, IFinAppletRequest.fromQrCode(qrCode), null)
    }

    // --- the host's open-type button handlers (FinAppClient.appletHandler.hostHandler) ------

    private val hostHandler get() = FinAppClient.appletHandler.hostHandler

    fun chooseAvatar(callback: com.syvonix.lib.applet.sdk.api.IAppletHandler.IAppletCallback?) {
        hostHandler?.chooseAvatar(callback) ?: callback?.onFailure()
    }

    fun getPhoneNumber(callback: com.syvonix.lib.applet.sdk.api.IAppletHandler.IAppletCallback?) {
        hostHandler?.getPhoneNumber(callback) ?: callback?.onFailure()
    }

    fun launchApp(appParameter: String?): Boolean = hostHandler?.launchApp(appParameter) ?: false

    fun feedback(bundle: android.os.Bundle): Boolean = hostHandler?.feedback(bundle) ?: false

    fun sendContact(params: String?): Boolean = hostHandler?.contact(params) ?: false

    /** The JS-SDK settings a <web-view> page asks for (jssdkConfig), from the host when it gives them. */
    fun getJssdkConfig(params: String?, callback: IpcCallback?) {
        val handler = hostHandler
        if (handler == null) {
            callback?.onError(-1, "jssdkConfig is not supported by the host app")
            return
        }
        handler.getJSSDKConfig(params, object : com.syvonix.lib.applet.sdk.api.IAppletHandler.IAppletCallback {
            override fun onSuccess(result: org.json.JSONObject?) {
                callback?.onSuccess(result?.toString())
            }

            override fun onFailure() {
                callback?.onError(-1, "jssdkConfig failed")
            }

            override fun onCancel() {
                callback?.onCancel()
            }
        })
    }

    // --- the host's calls of API modules (IpcService, through ApiListener.callIpcService) ---

    /** The user info of the host, when its handler also answers getUserInfo (IUserInfoHandler). */
    override fun getUserInfo(callback: IpcCallback) {
        val handler = hostHandler as? IUserInfoHandler
        if (handler == null) {
            callback.onFail(-1, "getUserInfo is not supported by the host app")
            return
        }
        handler.getUserInfo(object : com.syvonix.lib.applet.sdk.api.IAppletHandler.IAppletCallback {
            override fun onSuccess(result: org.json.JSONObject?) {
                callback.onSuccess(result?.toString())
            }

            override fun onFailure() {
                callback.onFail(-1, "getUserInfo failed")
            }

            override fun onCancel() {
                callback.onCancel()
            }
        })
    }

    /**
     * Hands the share of the running applet named in [shareJson] ("appId") to the host, when its
     * handler also shares applets (IShareAppletHandler); the host takes the cover from the JSON.
     */
    override fun shareAppMessage(shareJson: String, bitmap: android.graphics.Bitmap?, callback: IpcCallback) {
        val handler = hostHandler as? IShareAppletHandler
        val appId = try {
            org.json.JSONObject(shareJson).optString("appId")
        } catch (e: org.json.JSONException) {
            null
        }
        val appInfo = FinAppClient.appletApiManager.getAppletInfoFromRunning(appId)
        val context = AppletRegistry.get(appId) ?: FinAppClient.application
        if (handler == null || appInfo == null || context == null) {
            callback.onFail(-1, "shareAppMessage is not supported by the host app")
            return
        }
        handler.onShareApplet(context, appInfo, shareJson)
        callback.onSuccess(null)
    }

    /** A more-menu item the applet registered was clicked: the host's handler answers it. */
    override fun onRegisteredMoreMenuItemClicked(
        appId: String?, path: String?, menuId: String?, extData: String?,
        bitmap: android.graphics.Bitmap?, callback: IpcCallback
    ) {
        val handler = hostHandler
        if (handler == null) {
            callback.onFail(-1, "onRegisteredMoreMenuItemClicked is not supported by the host app")
            return
        }
        handler.onRegisteredMoreMenuItemClicked(appId, path, menuId, extData, bitmap,
            object : com.syvonix.lib.applet.sdk.api.IAppletHandler.IAppletCallback {
                override fun onSuccess(result: org.json.JSONObject?) {
                    callback.onSuccess(result?.toString())
                }

                override fun onFailure() {
                    callback.onFail(-1, "onRegisteredMoreMenuItemClicked failed")
                }

                override fun onCancel() {
                    callback.onCancel()
                }
            })
    }

    fun onPerformanceEvent(appId: String?, performance: String) {
        FLog.d("AidlServer", "performance of $appId: $performance")
    }

    companion object {
        @JvmStatic
        val instance: AidlServer by lazy { AidlServer() }
    }
}
