/*
 * Connects web-view pages to applet features through two actions: "jssdkConfig" and
 * "invokeMiniProgramAPI". "jssdkConfig" asks the AIDL server for its config and answers on the
 * main thread. For "invokeMiniProgramAPI", the param's "name" picks a built-in method or a
 * delegate plugin. Built-in methods mostly take the "arg" object, reshape it and pass it to a
 * module handler created on first use, or to the activity's applet container. Lifecycle and
 * activity-result events are forwarded to every delegate plugin. Plugin results are wrapped so
 * their errMsg reads as "invokeMiniProgramAPI".
 */
package com.syvonix.lib.applet.api.domain

import com.syvonix.lib.applet.main.invokeAidlServerApi
import android.content.Intent
import android.os.RemoteException
import com.syvonix.lib.applet.api.ApiCallbacks
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.ApiManager
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.file.FileModuleHandler
import com.syvonix.lib.applet.api.manage.AppletNavigateModuleHandler
import com.syvonix.lib.applet.api.media.ImageModuleHandler
import com.syvonix.lib.applet.api.request.DownloadModuleHandler
import com.syvonix.lib.applet.api.request.RequestModuleHandler
import com.syvonix.lib.applet.api.storage.StorageModuleHandler
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.ipc.AidlServer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.WebViewIdHolder
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles the "invokeMiniProgramAPI" and "jssdkConfig" calls made from web-view pages.
 */
class WebModuleApi(
        private val activity: FinAppHomeActivity,
        private val delegatePlugins: List<IApi>,
        private val apiListener: ApiListener
) : ApiCallbacks(activity) {
    /**
     * These are the only two action names this class answers; invoke ignores any other action.
     */
    override fun apis(): Array<String> {
        return arrayOf("invokeMiniProgramAPI", "jssdkConfig")
    }

    /**
     * Each module handler below is built lazily, so one is created only when a call first needs
     * it; the file and storage handlers also get this instance as their callbacks owner.
     */
    private val mFileModuleHandler by lazy {
        FileModuleHandler(activity, this, apiListener)
    }

    private val mDownloadModuleHandler by lazy {
        DownloadModuleHandler(activity, apiListener)
    }

    private val imageModuleHandler by lazy {
        ImageModuleHandler(activity, apiListener)
    }

    private val appletNavigateModuleHandler by lazy {
        AppletNavigateModuleHandler(activity, apiListener)
    }

    private val storageModuleHandler by lazy {
        StorageModuleHandler(activity, this, apiListener)
    }

    private val requestModuleHandler by lazy {
        RequestModuleHandler(activity, apiListener.appContext)
    }

    /**
     * Maps each API name to the plugin that handles it; filled once in init and read by
     * dispatchInvoke's fallback branch.
     */
    private val apiMap = mutableMapOf<String, IApi>()

    /**
     * Plugins are walked in list order, so if two plugins declare the same name, the later one
     * wins.
     */
    init {
        delegatePlugins.forEach { api ->
            api.apis().forEach {
                apiMap[it] = api
            }
        }
    }

    /**
     * Forwards the lifecycle event to every delegate plugin; the built-in handlers get no
     * lifecycle events here.
     */
    override fun onCreate() {
        delegatePlugins.forEach {
            it.onCreate()
        }
    }

    override fun onDestroy() {
        delegatePlugins.forEach {
            it.onDestroy()
        }
    }

    override fun onResume() {
        delegatePlugins.forEach {
            it.onResume()
        }
    }

    override fun onPause() {
        delegatePlugins.forEach {
            it.onPause()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        delegatePlugins.forEach {
            it.onNewIntent(intent)
        }
    }

    /**
     * Only request codes 1017 and 1018 reach the image handler, which is created here if
     * chooseImage never ran; every plugin still receives every result, those two codes included.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback) {
        if (requestCode == 1017 || requestCode == 1018) {
            imageModuleHandler.onActivityResult(requestCode, resultCode, data, callback)
        }

        delegatePlugins.forEach {
            it.onActivityResult(requestCode, resultCode, data, callback)
        }
    }

    /**
     * A null action or param, or an action not listed in apis, returns without calling the
     * callback at all.
     */
    override fun invoke(action: String?, param: JSONObject?, callback: ApiCallback) {
        if (param != null && action != null) {
            when (action) {
                "invokeMiniProgramAPI" -> dispatchInvoke(action, param, callback)
                "jssdkConfig" -> {
                    // The lambda runs with the AidlServer as receiver, so this inside it is the
                    // server handed to JssdkConfigCallback.
                    activity.invokeAidlServerApi("getJSSDKConfig") {
                        JssdkConfigCallback(param, callback).invoke(this)
                    }
                }
            }
        }
    }

    /**
     * Asks the server for the JSSDK config, passing the page's whole param as a JSON string, and
     * turns the IPC outcome into an ApiCallback result.
     */
    private class JssdkConfigCallback(
            private val param: JSONObject,
            private val callback: ApiCallback
    ) : (AidlServer) -> Unit {
        override fun invoke(server: AidlServer) {
            server.getJssdkConfig(param.toString(), object : IpcCallback.IpcCallbackStub() {

                override fun onSuccess(jssdkJsonData: String?) {
                    // Each outcome is posted to the main handler, so the page callback always runs
                    // on the main thread. A null payload gives an empty data object.
                    ThreadUtils.mainHandler.post {
                        val errMsg = JSONObject().put("errMsg", "jssdkConfig:ok")
                        callback.onSuccess(errMsg.put("data", if (jssdkJsonData != null) JSONObject(jssdkJsonData) else JSONObject()))
                    }
                }

                override fun onCancel() {
                    ThreadUtils.mainHandler.post {
                        callback.cancelAsFail()
                    }
                }

                // A failure still goes through onSuccess, with the details folded into errMsg:
                // code 3 and message "x" give "jssdkConfig:fail, code=3, message=x".
                override fun onFail(errCode: Int, errMsg: String?) {
                    ThreadUtils.mainHandler.post {
                        callback.onSuccess(JSONObject().put("errMsg", "jssdkConfig:fail, code=" + errCode + ", message=" + errMsg))
                    }
                }
            })
        }

    }

    /**
     * An empty param, or one with no usable "name", fails at once. optString gives "" for a
     * missing name, which the blank check catches. Known names go to the methods below, and any
     * other name goes to a plugin.
     */
    private fun dispatchInvoke(action: String, param: JSONObject, callback: ApiCallback) {
        val argsLength = param.length()
        if (argsLength < 1) {
            callback.onFail()
            return
        }
        val name = param.optString("name")
        if (name.isNullOrBlank()) {
            callback.onFail()
            return
        }
        when (name) {
            "navigateTo" -> navigateTo(param, callback)
            "navigateBack" -> navigateBack(param, callback)
            "redirectTo" -> redirectTo(param, callback)
            "switchTab" -> switchTab(param, callback)
            "reLaunch" -> reLaunch(param, callback)
            "getEnv" -> getEnv(callback)
            "postMessage" -> postMessage(param, callback)
            "getAppletInfo" -> getAppletInfo(callback)
            "downloadFile" -> downloadFile(action, param, callback)
            "openDocument" -> openDocument(param, callback)
            "chooseImage" -> chooseImage(param, callback)
            "getLocalImgData" -> getLocalImgData(param, callback)
            "close" -> close(callback)
            "exitMiniProgram" -> close(callback)
            "navigateToMiniProgram" -> navigateToMiniProgram(param, callback)
            "navigateBackMiniProgram" -> navigateBackMiniProgram(param, callback)
            "canGoBack" -> canGoBack(param, callback)
            "canNavigateBack" -> canNavigateBack(param, callback)
            "setNavigationBarTitle" -> setNavigationBarTitle(param, callback)
            "setStorage" -> setStorage(param, callback)
            "getStorageInfo" -> getStorageInfo(callback)
            "getStorage" -> getStorage(param, callback)
            "removeStorage" -> removeStorage(param, callback)
            "clearStorage" -> clearStorage(callback)
            "request" -> request(param, callback)
            else -> {
                // Plugin calls get a ResultCallback so their errMsg is rewritten to the
                // invokeMiniProgramAPI form; a name no plugin declared fails.
                if (apiMap.keys.contains(name)) {
                    apiMap[name]?.invoke(name, param, ResultCallback(callback, name))
                } else {
                    callback.onFail()
                }
            }
        }
    }

    /**
     * The five page-navigation calls differ only in the action name they pass to routePage.
     */
    fun navigateTo(param: JSONObject, callback: ICallback) {
        routePage("navigateTo", param, callback)
    }

    fun navigateBack(param: JSONObject, callback: ICallback) {
        routePage("navigateBack", param, callback)
    }

    fun redirectTo(param: JSONObject, callback: ICallback) {
        routePage("redirectTo", param, callback)
    }

    fun switchTab(param: JSONObject, callback: ICallback) {
        routePage("switchTab", param, callback)
    }

    fun reLaunch(param: JSONObject, callback: ICallback) {
        routePage("reLaunch", param, callback)
    }

    /**
     * Needs an "arg" object. For every action but navigateBack, the url is resolved against the
     * app config and rewritten to point at an .html file. Then the args go to the applet container
     * under the same action name.
     */
    private fun routePage(action: String, param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }

        if (action != "navigateBack") {
            val url = args.optString("url")
            FLog.d("WebModule", "onPageEvent url : $url")
            if (url.isNullOrBlank()) {
                callback.onFail()
                return
            }
            // Worked case: url "/pages/a/index?x=1" becomes name "pages/a/index?x=1". If getPath
            // returns "pages/a/index", rest is "?x=1" and the new url is "pages/a/index.html?x=1".
            // If the path is not a prefix of name, rest is the whole name.
            val name = url.removePrefix("/")
            val path = apiListener.appConfig.getPath(name, true)
            FLog.d("WebModule", "onPageEvent path : $path")
            if (path.isNullOrBlank()) {
                callback.onFail()
                return
            }

            val rest = name.removePrefix(path)
            FLog.d("WebModule", "onPageEvent rest : $rest")

            // Point the url at the page's .html file, keeping whatever followed the page path
            val fixedPath = if (!path.endsWith(".html")) {
                "$path.html"
            } else {
                path
            } + rest
            try {
                args.put("url", fixedPath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // navigateBack reaches here with its args unchanged.
        activity.finAppletContainer.invokeApi(callback, action, args.toString())
    }

    /**
     * Reports only miniprogram: true, whatever the caller sends.
     */
    fun getEnv(callback: ICallback) {
        try {
            callback.onSuccess(JSONObject().put("miniprogram", true))
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * The web view id comes from the bridge behind the callback, which is unwrapped first when an
     * ApiCallback wraps it. It is 0 when there is no BridgeCallback or its bridge is not a
     * WebViewIdHolder.
     */
    fun postMessage(param: JSONObject, callback: ICallback) {
        val webViewId = (if (callback is ApiCallback) {
            callback.innerCallback as? ApiManager.BridgeCallback
        } else {
            callback as? ApiManager.BridgeCallback
        })?.bridge.run {
            (this as? WebViewIdHolder)?.viewId ?: 0
        }
        // optString also gives the text form of a nested object, so an object arg parses back and
        // is sent as raw JSON. Anything else, such as plain text, a JSON array or "", fails to
        // parse and is quoted: hi becomes "hi".
        val args = param.optString("arg")

        val json = try {
            JSONObject(args)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        // Non-JSON messages are sent on as a quoted string
        val data = if (json == null) JSONObject.quote(args) else args

        activity.notifyServiceSubscribeHandler("onBindMessage", data, webViewId)

        // Success is reported as soon as the message is handed to the service subscribers, with no
        // result payload.
        callback.onSuccess(null)
    }

    /**
     * Only checks that "arg" exists; the handler gets the whole param, not the arg object. Any
     * exception it throws becomes a plain failure.
     */
    fun navigateToMiniProgram(param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }

        try {
            appletNavigateModuleHandler.goToMiniProgram(param, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Same shape as navigateToMiniProgram: the arg check only guards, and the full param is passed
     * on.
     */
    fun navigateBackMiniProgram(param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }

        try {
            appletNavigateModuleHandler.navigateBackMiniProgram(param, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * The param is ignored; the answer comes from the applet container's page stack.
     */
    fun canNavigateBack(param: JSONObject, callback: ICallback) {
        val canNavigateBack = activity.finAppletContainer.canNavigateBack()
        val result = JSONObject().put("canNavigateBack", canNavigateBack)
        callback.onSuccess(result)
    }

    /**
     * The whole param, "name" included, is sent as the event payload.
     */
    fun setNavigationBarTitle(param: JSONObject, callback: ICallback) {
        activity.finAppletContainer.sendEvent("setNavigationBarTitle", param.toString(), false, callback)
    }

    /**
     * The storage calls pass their arg object, or nothing, to the storage handler and always name
     * the action "invokeMiniProgramAPI".
     */
    fun setStorage(param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }
        storageModuleHandler.setStorage("invokeMiniProgramAPI", args, callback)
    }

    fun getStorageInfo(callback: ICallback) {
        storageModuleHandler.getStorageInfo("invokeMiniProgramAPI", callback)
    }

    fun getStorage(param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }
        storageModuleHandler.getStorage("invokeMiniProgramAPI", args, callback)
    }

    fun removeStorage(param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }
        storageModuleHandler.removeStorage("invokeMiniProgramAPI", args, callback)
    }

    fun clearStorage(callback: ICallback) {
        storageModuleHandler.clearStorage("invokeMiniProgramAPI", callback)
    }

    /**
     * A null info field becomes "", and path is "" when no page is current, so the page always
     * receives all seven keys.
     */
    fun getAppletInfo(callback: ICallback) {
        val info = activity.mFinAppInfo
        try {
            callback.onSuccess(JSONObject().apply {
                put("appId", info.appId ?: "")
                put("appTitle", info.appTitle ?: "")
                put("appAvatar", info.appAvatar ?: "")
                put("appDescription", info.appDescription ?: "")
                put("appThumbnail", info.appThumbnail ?: "")
                put("userId", info.userId ?: "")
                put("path", activity.currentPage?.pagePath ?: "")
            })
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Reports false when there is no current page; otherwise the page decides from its own HTML
     * history.
     */
    fun canGoBack(param: JSONObject, callback: ICallback) {
        val currentPage = activity.currentPage
        val canGoBack = currentPage?.canGoBackInHtml() ?: false
        callback.onSuccess(JSONObject().put("canGoBack", canGoBack))
    }

    /**
     * Only count, sizeType and sourceType are copied. A missing count becomes 0, and a missing
     * array makes put with null drop that key from newParam.
     */
    fun chooseImage(param: JSONObject, callback: ApiCallback) {
        FLog.d("WebModule", "chooseImage param=$param")
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }

        try {
            val newParam = JSONObject().apply {
                put("count", args.optInt("count"))
                put("sizeType", args.optJSONArray("sizeType"))
                put("sourceType", args.optJSONArray("sourceType"))
            }
            imageModuleHandler.chooseImage("invokeMiniProgramAPI", newParam, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * A missing filePath or fileType is passed on as "".
     */
    fun openDocument(param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }

        try {
            val newParam = JSONObject().apply {
                put("filePath", args.optString("filePath"))
                put("fileType", args.optString("fileType"))
            }
            mFileModuleHandler.openDocument(newParam, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Here action is always "invokeMiniProgramAPI", since only dispatchInvoke calls this. A header
     * object is passed in its string form.
     */
    fun downloadFile(action: String, param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }

        try {
            val newParam = JSONObject().apply {
                put("url", args.optString("url"))
                put("header", args.optString("header"))
            }
            mDownloadModuleHandler.downloadFile(action, newParam, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * Only the "path" field is passed on; a missing one becomes "".
     */
    fun getLocalImgData(param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }

        try {
            val newParam = JSONObject().apply {
                put("path", args.optString("path"))
            }
            imageModuleHandler.getImageData(newParam, callback)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * The applet closes at once. About 500 ms later the AIDL server is asked to finish the running
     * applet for this appId. Success is reported before that delayed step runs, and a
     * RemoteException from it is only printed.
     */
    fun close(callback: ICallback) {
        FLog.e("WebModule", "invoke mini-close")
        activity.closeApplet()
        ThreadUtils.mainHandler.postDelayed({
            activity.invokeAidlServerApi("finishRunningApplet") {
                try {
                    finishRunningApplet(activity.appContext.appId)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }, 500)
        callback.onSuccess(null)
    }

    /**
     * Like the storage calls, the arg object goes to the request handler under the action name
     * "invokeMiniProgramAPI".
     */
    fun request(param: JSONObject, callback: ICallback) {
        val args = param.optJSONObject("arg")
        if (args == null) {
            callback.onFail()
            return
        }
        requestModuleHandler.request("invokeMiniProgramAPI", args, callback)
    }

    /**
     * Passes every other ICallback member through to the wrapped callback. Success and failure are
     * rewritten, and both cancel forms are reported as failures.
     */
    private class ResultCallback(
            private val callback: ApiCallback,
            private val action: String
    ) : ICallback by callback {
        /**
         * Changes the plugin's result object in place, or an empty one. If errMsg is missing, it
         * becomes "invokeMiniProgramAPI:ok" or ":fail". If present, every occurrence of the
         * plugin's action name is replaced: "scanCode:fail cancel" becomes
         * "invokeMiniProgramAPI:fail cancel".
         */
        private fun assembleResult(jsonObject: JSONObject?, action: String, resultCode: String): JSONObject {
            val result = jsonObject ?: JSONObject()

            try {
                if (!result.has("errMsg")) {
                    result.put("errMsg", String.format("%s:%s", "invokeMiniProgramAPI", resultCode))
                } else {
                    val errMsg = result.getString("errMsg")
                    result.put("errMsg", errMsg.replace(action, "invokeMiniProgramAPI"))
                }
            } catch (e: JSONException) {
                // If JSON handling fails, the result is returned as it stands, without a rewritten
                // errMsg.
                FLog.e("Api", "assemble result exception!")
            }
            return result
        }

        override fun onSuccess(jsonObject: JSONObject?) {
            callback.onSuccess(assembleResult(jsonObject, action, "ok"))
        }

        override fun onFail(jsonObject: JSONObject?) {
            callback.onFail(assembleResult(jsonObject, action, "fail"))
        }

        override fun onFail() {
            onFail(null)
        }

        /**
         * A cancel takes the fail path, so a missing errMsg becomes "invokeMiniProgramAPI:fail"
         * rather than a cancel message.
         */
        override fun onCancel(jsonObject: JSONObject?) {
            onFail(jsonObject)
        }

        override fun onCancel() {
            onFail(null)
        }
    }
}
