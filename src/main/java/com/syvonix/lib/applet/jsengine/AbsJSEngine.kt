/*
 * Routes calls from an applet's JavaScript service layer into native handling and sends results
 * back as bridge script. invoke hands API calls to the APIs manager, publish sends custom service
 * events to lifecycle handlers or page subscribers, and callback and webCallback wrap results into
 * script passed to loadJavaScript. Nearly every property is a getter read again on each access
 * from the activity and its applet container, so readiness lives on appService.isServiceReady
 * rather than in the engine. Package loading runs injectPackageJs, then loadPackages on a
 * background task, then onPackagesLoaded on the UI thread, where subclasses can use
 * loadPackageJsList to collect script names not yet loaded.
 */
package com.syvonix.lib.applet.jsengine

import android.webkit.ValueCallback
import debug.DebugHelper
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.concurrent.RemoteDebugManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.subpackage.AppletPackageManager
import com.syvonix.lib.applet.core.util.orDefault
import com.syvonix.lib.applet.util.parseIntArray
import com.syvonix.lib.applet.util.runAsync
import com.syvonix.lib.applet.util.toStringList
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.WebViewBridge
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logServiceToSdk
import com.syvonix.lib.applet.modules.log.logSdkToService
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager
import com.syvonix.lib.applet.page.view.webview.WebViewManager
import com.syvonix.lib.applet.rest.model.Package
import org.json.JSONObject
import java.io.File

abstract class AbsJSEngine(val appService: ServiceView) : ServiceEngine {

    /**
     * Computed once, on first access, from the activity; when true, publish offers each event to
     * the vconsole manager before its own dispatch.
     */
    val useStandaloneVConsole: Boolean by lazy {
        VConsoleManager.isConsoleAvailable(activity)
    }

    val appConfig: AppConfig
        get() = container.appConfig

    internal val appRuntime: FinAppContextInner
        get() = activity.appContext as FinAppContextInner

    val packageHelper: AppletPackageManager
        get() = appRuntime.getPackageManager()

    val webViewManager: WebViewManager
        get() = container.getWebViewManager()

    val eventListener: OnEventListener
        get() = appService.mEventListener

    val finAppConfig: FinAppConfig
        get() = container.finAppConfig

    /**
     * Reports ready only when DebugHelper says debugging is enabled for this activity, SDK config
     * and applet; in every other case it returns false.
     */
    override fun isReady(): Boolean {
        if (DebugHelper.isDebugEnabled(activity, finAppConfig, finAppInfo)) {
            return true
        }
        return false
    }

    override fun resetEngine() {

    }

    /**
     * The "applyUpdate" event is handled here by notifying the event listener and never reaches
     * the APIs manager; every other event is wrapped with its callback id and passed on, with this
     * engine as the target for the reply.
     */
    public override fun invoke(event: String?, params: String?, callbackId: String?) {
        val msg = String.format("api invoke, event=%s, params=%s, callbackId=%s",
                event, params, callbackId)
        FLog.d(TAG, msg)

        logServiceToSdk(finAppInfo.appId, "invoke", event, params)

        if ("applyUpdate" == event) {
            notifyApplyUpdate()
            return
        }

        appService.mApisManager.invokeApi(Event(event, params, callbackId), this)
    }

    /**
     * An event claimed by the standalone vconsole stops here. Otherwise the lifecycle events go to
     * their handlers, while initLogs, appDataChange, canvas events and any unrecognised event end
     * in notifyPageSubscribe.
     */
    public override fun publish(event: String?, params: String?, viewIds: String?) {
        val msg = String.format("service(${getEngineName()}) publish(), event=%s, params=%s, viewIds=%s",
                event, params, viewIds)
        FLog.d(TAG, msg)

        logServiceToSdk(finAppInfo.appId, "publish", event, params)

        val hasHandleByVConsole = if (useStandaloneVConsole) {
            container.getVConsoleManager().handleSubscribe(event, params, viewIds)
        } else false

        if (hasHandleByVConsole) {
            return
        }
        when (event) {
            "custom_event_onLaunchCalled" -> notifyLaunchCalled()
            "custom_event_serviceReady" -> onServiceReady(params)
            "custom_event_serviceStart" -> onServiceStart(params)
            "custom_event_H5_LOG_MSG" -> {
                FLog.d(TAG, params)
            }
            "custom_event_gameConfigUpdate" -> onGameConfigUpdate(params)
            "custom_event_gameServiceReady" -> onGameServiceReady()
            "custom_event_initLogs" -> notifyPageSubscribe(event, params, viewIds)
            "custom_event_appDataChange" -> notifyPageSubscribe(event, params, viewIds)
            else -> {
                if (event != null && event.contains("custom_event_canvas")) {
                    notifyPageSubscribe(event, params, viewIds)
                    return
                }
                notifyPageSubscribe(event, params, viewIds)
            }
        }
    }

    /**
     * Synchronous form with no callback id: whatever invokeApiSync returns is handed straight back
     * to the caller.
     */
    override fun invoke(event: String?, params: String?): String? {
        logServiceToSdk(finAppInfo.appId, "invoke", event, params)
        return appService.mApisManager.invokeApiSync(Event(event, params))
    }

    /**
     * Only records the call in the service-to-SDK log; nothing else happens.
     */
    public override fun webInvoke(event: String?, params: String?, callbackId: String?) {
        logServiceToSdk(finAppInfo.appId, "webInvoke", event, params)
    }

    override fun webPublish(event: String?, params: String?, viewIds: String?) {
        val msg = String.format("service webPublish(), event=%s, params=%s, viewIds=%s",
                event, params, viewIds)
        FLog.d(TAG, msg)
        logServiceToSdk(finAppInfo.appId, "webPublish", event, params)

        notifyWebSubscribe(event, params, viewIds)
    }

    abstract fun onPackagesLoaded(packList: List<Package>)

    private fun notifyApplyUpdate() {
        eventListener.onApplyUpdate()
    }

    override fun callback(viewId: String?, result: String?) {
        logServiceToSdk(finAppInfo.appId, "callback", null, result)
        // viewId and result are inserted without quoting, so result must already be a JavaScript
        // literal; viewId "3" and result {"a":1} give
        // ServiceJSBridge.invokeCallbackHandler(3,{"a":1}).
        val script = String.format("javascript:ServiceJSBridge.invokeCallbackHandler(%s,%s)", viewId, result)
        loadJavaScript(script, false)
    }

    val container: AppletContainer
        get() = activity.finAppletContainer

    val finAppInfo: FinAppInfo
        get() = container.finAppInfo

    fun notifyLaunchCalled() {
        eventListener.onLaunchCalled()
    }

    override fun setWebViewBackgroundColor(color: Int) {

    }

    /**
     * Stores the start params on the runtime context first, so later readers of
     * appRuntime.startParams see the same values the page JSON was built from.
     */
    fun buildPageParams(startParams: FinAppInfo.StartParams?): JSONObject? {
        appRuntime.startParams = startParams
        return buildPageJson(startParams, appConfig)
    }

    /**
     * In this base class the script is only logged, and only when logMethod is true; callback and
     * webCallback pass false, so their scripts are not logged here.
     */
    override fun loadJavaScript(js: String, logMethod: Boolean) {
        if (logMethod) {
            logSdkToService(finAppInfo.appId, js)
        }
    }

    override fun webCallback(callbackId: String?, result: String?) {
        logServiceToSdk(finAppInfo.appId, "webCallback", null, result)
        val script = String.format("javascript:FinChatJSBridge.webInvokeCallbackHandler(%s,%s)", callbackId, result)
        loadJavaScript(script, false)
    }

    override fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        logSdkToService(finAppInfo.appId, js)
    }

    /**
     * The viewIds string is turned into an int array by parseIntArray before the listener sees it.
     */
    private fun notifyPageSubscribe(event: String?, params: String?, viewIds: String?) {
        eventListener.notifyPageSubscribeHandler(event, params, parseIntArray(viewIds))
    }

    private fun notifyWebSubscribe(event: String?, params: String?, viewIds: String?) {
        eventListener.notifyWebSubscribeHandler(event, params, parseIntArray(viewIds))
    }

    fun sendToAppService(event: String?, params: String?) {
        appService.subscribeHandlerDefault(event, params)
    }

    val activity: FinAppHomeActivity
        get() = appService.activity

    /**
     * Has no once-only guard, so each serviceStart event registers the listener with the state
     * manager again.
     */
    private fun onServiceStart(params: String?) {
        FLog.d(TAG, "onEventServiceStart params=$params")
        container.getAppletLoader().finAppletStateManager
                .startListenerHandler(eventListener, params)
    }

    /**
     * The isServiceReady flag makes this run once per service; later serviceReady events only log.
     * The remote-debug attach happens only when this engine is a WebViewEngine and the applet type
     * is "remoteDebug".
     */
    private fun onServiceReady(params: String?) {
        FLog.d(TAG, "onEventServiceReady params=$params")
        if (appService.isServiceReady) return
        appService.isServiceReady = true
        container.getAppletLoader().finAppletStateManager
                .addEventListener(eventListener, params)

        if (this is WebViewEngine && finAppInfo.appType == "remoteDebug") {
            RemoteDebugManager.onRuntimeWebViewAttached(getEngineName())
        }
    }

    /**
     * Games skip injection. The page path is the start params' pageURL without its leading slash,
     * else the config root path; for example, pageURL "/pages/home" gives "pages/home".
     */
    fun injectPackageJs() {
        if (container.isGame) {
            FLog.d(TAG, "injectPackageJss is game return")
            return
        }
        val defaultPath = appConfig.rootPath.removePrefix("/")
        var path = defaultPath
        val startParam = finAppInfo.startParams
        FLog.d(TAG, "injectPackageJss startParams : $startParam")
        if (startParam != null) {
            val pageUrl = startParam.pageURL
            if (!pageUrl.isNullOrBlank()) {
                path = pageUrl.removePrefix("/")
            }
        }
        val packHelper = packageHelper
        var pack = packHelper.findPackageByPage(path)
        if (pack == null) {
            // Fall back to the first non-blank page of the loaded package
            pack = packHelper.findAppPackage()
            // When findAppPackage also yields null, orDefault supplies the root path, so path is
            // never left unset.
            path = pack?.pages?.first { !it.isNullOrBlank() }.orDefault { defaultPath }
        }
        FLog.d(TAG, "injectPackageJss path : $path, pack : $pack")
        // Package loading runs off the calling thread; both outcomes switch back to the UI thread
        // before touching the WebView manager or the listener.
        this@AbsJSEngine.runAsync {
            packHelper.loadPackages(path, object : FinSimpleCallback<List<Package>>() {
                override fun onSuccess(result: List<Package>) {
                    FLog.d(TAG, "injectPackageJss getPackages result : $result")
                    activity.runOnUiThread {
                        // The page cache is cleared before the subclass receives the packages, so
                        // pages are not served from the cache built before this load.
                        webViewManager.clearPageCache()
                        onPackagesLoaded(result)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    FLog.e(TAG, "getPageFile onError $code, $msg")
                    activity.runOnUiThread {
                        onPackageFailed(path, pack, code, msg)
                    }
                }
            })
        }
    }

    fun onPackageFailed(path: String, pkg: Package?, code: Int, msg: String?) {
        eventListener.onGetPackageFailed(path, pkg, code, msg)
    }

    /**
     * Reads each package's JSON file from the storage directory and takes "lazyCodes" when lazy
     * loading, else "links". The generic "appservice.app.js" entry is replaced by the package's
     * own app JS name, names already marked loaded are dropped, and the rest are marked loaded
     * before returning, so a second call with the same packages yields nothing. For example, links
     * ["appservice.app.js","a.js"] with a.js already loaded give [getAppJsName(pkg)].
     */
    fun loadPackageJsList(packList: List<Package>): List<String> {
        val packHelper = packageHelper
        val storageDir = packHelper.getStorageDir()
        val isLazyLoading = finAppInfo.isLazyLoading
        return packList.map { pkg ->
            try {
                val packFile = AppletPackageManager.getPackageFileName(pkg)
                val content = File("$storageDir/$packFile").readText()
                val appJson = JSONObject(content)
                val listCode = if (isLazyLoading) {
                    appJson.optJSONArray("lazyCodes")
                } else {
                    appJson.optJSONArray("links")
                }?.toStringList()
                listCode?.map { if (it == "appservice.app.js") AppletPackageManager.getAppJsName(pkg) else it }
                        ?.filterNot { js -> packHelper.isPackageLoaded(js) }
                        .apply {
                            FLog.d(TAG, "loadPackageJs ${if (isLazyLoading) "lazyCodes" else "links"} : $this")
                        }
                        .apply {
                            packHelper.addLoadedPackages(this)
                        }.orEmpty()
            } catch (e: Exception) {
                // A package whose file cannot be read or parsed adds nothing, and the other
                // packages are still processed.
                e.printStackTrace()
                emptyList<String>()
            }
        }.flatten()
    }

    /**
     * Game form of readiness: the same once-only isServiceReady guard, but launch is signalled
     * through WebViewBridge instead of the state manager.
     */
    open fun onGameServiceReady() {
        if (appService.isServiceReady) return
        appService.isServiceReady = true
        WebViewBridge.get(activity).notifyLaunchCalled()
    }

    /**
     * Null params are ignored; otherwise the raw string is forwarded unchanged.
     */
    open fun onGameConfigUpdate(params: String?) {
        params?.let {
            WebViewBridge.get(activity).onGameConfigUpdate(it)
        }
    }

    companion object {

        private const val TAG = "AbsJSEngine"

        /**
         * With no start params, path is the root path without ".html"; otherwise it is pageURL, or
         * the root path when pageURL is missing.
         */
        fun buildPageJson(startParams: FinAppInfo.StartParams?, appConfig: AppConfig): JSONObject {
            val result = JSONObject()
            if (startParams == null) {
                val rootPath = appConfig.rootPath
                result.put("path", rootPath.removeSuffix(".html"))
                return result
            }

            val url = startParams.pageURL.orDefault {
                appConfig.rootPath
            }

            result.put("path", url.removeSuffix(".html"))

            val launchParams = startParams.launchParams
            if (!launchParams.isNullOrBlank()) {
                val query = JSONObject()
                // Only pieces whose "=" is past the first character become query entries, and only
                // the text up to the second "=" is kept as the value; "a=1&=x&b&c=2=3" gives
                // {"a":"1","c":"2"}.
                launchParams.split("&".toRegex()).forEach {
                    if (it.indexOf("=") > 0) {
                        val params = it.split("=".toRegex())
                        query.put(params[0], params[1])
                    }
                }

                result.put("query", query)
            }
            val referrerInfo = startParams.referrerInfo
            if (referrerInfo != null) {
                // Round-trips through toString, so referrerInfo must print as JSON object text or
                // the JSONObject constructor throws.
                result.put("referrerInfo", JSONObject(referrerInfo.toString()))
            }
            return result
        }
    }
}
