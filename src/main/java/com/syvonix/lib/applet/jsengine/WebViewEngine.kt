/*
 * Runs the applet's service layer inside a hidden WebView that is attached to the service view,
 * loading a generated service HTML page from storage. Script text sent through this engine goes
 * both to the base engine and to the hidden WebView. Package scripts are added by turning each
 * package's JSON descriptor into script tags and passing them to window.injectHtml in the page.
 * Each injection gets a UUID record whose callback fires when the page reports back through the
 * "injectHtmlCallback" event. Requests whose scripts are already queued but not yet finished wait
 * in a pending map, which is rechecked after every completion.
 */
package com.syvonix.lib.applet.jsengine

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebResourceResponse
import android.widget.LinearLayout
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.util.toStringList
import com.syvonix.lib.applet.subpackage.AppletPackageManager
import com.syvonix.lib.applet.page.view.webview.FinWebView as ServiceWebView
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvonix.lib.applet.utils.FileUtil
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import com.syvonix.lib.applet.utils.StorageUtil
import org.json.JSONObject
import java.io.File
import java.util.UUID

internal class WebViewEngine(appService: ServiceView) : AbsJSEngine(appService) {

    /**
     * Created on first use with the service view's context and kept GONE, so it runs scripts
     * without showing anything; every method here shares this one instance.
     */
    private val mServiceWebView by lazy {
        ServiceWebView(appService.context).apply { visibility = View.GONE }
    }

    /**
     * Replaces any existing file at path with the service HTML text.
     */
    private fun writeServiceHtml(path: String) {
        File(path).writeText(serviceHtmlContent)
    }

    /**
     * The storage file is chosen by store name and framework version; it is rewritten before
     * loading, so the WebView always reads the current generated page.
     */
    override fun preLoadService() {
        val file = StorageUtil.getServiceHtmlFile(
            activity,
            finAppInfo.finStoreConfig.storeName,
            finAppInfo.frameworkVersion
        )
        writeServiceHtml(file.absolutePath)
        mServiceWebView.loadUrl(FileUtil.toUriString(file))
    }

    override fun getEngineName(): String {
        // The viewId makes the name differ between engines; init and onReceivedTitle keep the page
        // title equal to it.
        return "webview:${mServiceWebView.viewId}"
    }

    override fun init(params: Bundle) {
        mServiceWebView.apply {
            // History, form data and cache (disk too, because of true) are cleared before the
            // handlers are installed, so a reused WebView starts without leftover state.
            clearHistory()
            clearFormData()
            clearCache(true)
            evaluateJavascript("document.title = '${getEngineName()}'", null)
            // Registers this engine as the script handler; invoke below receives page events such
            // as "injectHtmlCallback" through it.
            setJsHandler(this@WebViewEngine)
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    val level = consoleMessage.messageLevel()
                    // Only ERROR-level messages are logged, with line, level, text and source;
                    // returning the superclass result keeps the default handling.
                    if (level == ConsoleMessage.MessageLevel.ERROR) {
                        FLog.d(
                            TAG,
                            "onConsoleMessage ${consoleMessage.lineNumber()}, " +
                                    "$level, ${consoleMessage.message()}, ${consoleMessage.sourceId()}"
                        )
                    }

                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Runs on every progress step, so the window globals are set again on whatever
                    // document is current at that point of loading.
                    injectJsIntoWindow()
                    eventListener.onServiceLoading()
                    FLog.d(TAG, "onProgressChanged $newProgress")
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    val name = getEngineName()
                    // If the page sets any other title, or a null one, it is reset, for example
                    // "Service" becomes "webview:<viewId>"; once the titles match, no further
                    // script runs, so this cannot loop.
                    if (title != name) {
                        view?.evaluateJavascript("document.title = '$name'", null)
                    }
                }
            }
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    eventListener.onServiceLoading()
                    // Package scripts are injected here only when packages exist and the container
                    // has not yet reported the service ready, so a reload after readiness does not
                    // inject them again.
                    if (isAllPackagesReady() && !container.isServiceReady()) {
                        injectPackageJs()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    eventListener.onServiceLoading()
                }

                // Only the deprecated String-URL overload is overridden; a non-null response from
                // FinFileResourceUtil is served in place of the normal load, otherwise the default
                // behaviour applies.
                @Suppress("OVERRIDE_DEPRECATION")
                override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                    FLog.d(TAG, "shouldInterceptRequest $url")
                    FinFileResourceUtil.getFinFileResource(activity, url)?.let { return it }
                    return super.shouldInterceptRequest(view, url)
                }
            }
        }
        // MATCH_PARENT in both directions, but the view takes no space while it stays GONE.
        appService.addView(
            mServiceWebView,
            LinearLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
            )
        )
    }

    override fun resetEngine() {
        // Reloads service.html from the mini-app source path rather than the storage file used by
        // preLoadService, then sets the globals at once; onProgressChanged sets them again as the
        // new page loads.
        val path = appConfig.getMiniAppSourcePath(activity)
        val serviceHtmlPath = FileUtil.toUriString(File(path, SERVICE_HTML))
        mServiceWebView.loadUrl(serviceHtmlPath)
        injectJsIntoWindow()
    }

    override fun setWebViewBackgroundColor(color: Int) {
        mServiceWebView.setBackgroundColor(color)
    }

    private fun injectJsIntoWindow() {
        val injectScript = "javascript:window.__fcjs_user_data_path ='finfile://usr'; " +
                "javascript:window.isSupportObvinexWebsocket='true'; " +
                "javascript:window.__pageCountLimit=${finAppConfig.pageCountLimit}"
        FLog.d(TAG, "injectJsIntoWindow,$injectScript")
        loadJavaScript(injectScript)
        // Launch options are applied after the fixed globals; __enableDebug then takes the
        // isReady() value at the moment of this call.
        setStartParams(appRuntime.startParams)
        loadJavaScript("javascript:window.__enableDebug = ${isReady()};")
    }

    /**
     * The base engine and the WebView both receive the same script and the same callback object.
     */
    override fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(js, callback)
        mServiceWebView.evaluateJavascript(js, callback)
    }

    /**
     * The loadPackageJs flag reaches only the base implementation; the WebView just runs the
     * script.
     */
    override fun loadJavaScript(js: String, loadPackageJs: Boolean) {
        super.loadJavaScript(js, loadPackageJs)
        mServiceWebView.loadJavaScript(js)
    }

    override fun onDestroy() {
        mServiceWebView.destroy()
    }

    override fun getFileContent(path: String): String {
        // path is resolved against the mini-app source directory, not the storage directory used
        // for packages.
        val localPath = appConfig.getMiniAppSourcePath(activity)
        return FileUtil.readContent(File(localPath, path))
    }

    /**
     * Built once, on first use, from ServiceHtmlProvider.
     */
    private val serviceHtmlContent: String by lazy { ServiceHtmlProvider() }

    /**
     * Injections sent to the page, keyed by the UUID passed to injectHtml; an entry is removed
     * once the page reports that id back.
     */
    private val injectHtmlRecords: HashMap<String, ServiceInjectPackageJsRecord> by lazy { HashMap<String, ServiceInjectPackageJsRecord>() }
    private fun createServiceInjectPackageJsRecord(
        packageJss: List<String>,
        callback: ValueCallback<String>
    ): String {
        // A random UUID keeps concurrent injections from sharing an id; the caller embeds the
        // returned id in the injectHtml call.
        val id = UUID.randomUUID().toString()
        val record = ServiceInjectPackageJsRecord(id, packageJss, callback)
        injectHtmlRecords[id] = record
        FLog.d(TAG, "createInjectHtmlRecord: $record")
        return id
    }

    /**
     * Expects JSON such as {"callbackId":"<uuid>"}. Blank, malformed, id-less or unknown input is
     * ignored. For a match, the scripts are marked completed, the callback gets the id and the
     * record is removed, so a repeated report does nothing.
     */
    private fun checkInjectHtmlRecords(paramsString: String?) {
        FLog.d(TAG, "checkInjectHtmlRecords paramsString: $paramsString")
        if (paramsString.isNullOrBlank()) return
        val params = try {
            JSONObject(paramsString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (params != null) {
            val callbackId = params.optString("callbackId")
            if (callbackId.isNullOrBlank()) return
            FLog.d(TAG, "checkInjectHtmlRecords injectHtmlCallbacks: $injectHtmlRecords")
            val serviceInjectPackageJsRecord = injectHtmlRecords[callbackId]
            FLog.d(
                TAG,
                "checkInjectHtmlRecords serviceInjectPackageJsRecord: $serviceInjectPackageJsRecord"
            )
            if (serviceInjectPackageJsRecord == null) return
            // Completion is recorded before the callback runs, so the callback and the pending
            // check that follows both see these scripts as finished.
            packageHelper.addLoadCompletedPackages(serviceInjectPackageJsRecord.packageJss)
            serviceInjectPackageJsRecord.valueCallback.onReceiveValue(callbackId)
            injectHtmlRecords.remove(callbackId)
        }
    }

    /**
     * Requests whose scripts were all queued by an earlier injection but not yet completed; their
     * ids are never sent to the page.
     */
    private val pendingInjectPackageJsRecords: HashMap<String, ServiceInjectPackageJsRecord> by lazy { HashMap<String, ServiceInjectPackageJsRecord>() }
    private fun createPendingInjectPackageJsRecord(
        packageJss: List<String>,
        callback: ValueCallback<String>
    ) {
        val id = UUID.randomUUID().toString()
        val record = ServiceInjectPackageJsRecord(id, packageJss, callback)
        pendingInjectPackageJsRecords[id] = record
        FLog.d(TAG, "createPendingInjectPackageJsRecord: $record")
    }

    private fun checkPendingInjectPackageJsRecords() {
        FLog.d(TAG, "checkPendingInjectPackageJsRecords start: $pendingInjectPackageJsRecords")
        if (pendingInjectPackageJsRecords.isNotEmpty()) {
            // An explicit iterator allows records to be removed during the loop; each record whose
            // scripts are all completed gets null and is dropped, and the rest keep waiting.
            val iterator = pendingInjectPackageJsRecords.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val record = entry.value
                if (packageHelper.isPackageJsLoaded(record.packageJss)) {
                    record.valueCallback.onReceiveValue(null)
                    iterator.remove()
                }
            }
        }
        FLog.d(TAG, "checkPendingInjectPackageJsRecords end: $pendingInjectPackageJsRecords")
    }

    override fun setStartParams(params: FinAppInfo.StartParams?) {
        val pageParams = buildPageParams(params)
        // The parameters are inserted unquoted, as a script expression; when there are none, "{}"
        // keeps _launchOption an object.
        loadJavaScript("javascript:window._launchOption=${pageParams ?: "{}"}")
    }

    /**
     * In lazy mode the base script is common.app.js and descriptors are read under "lazyCodes",
     * otherwise pageframe.js and "links". Each path is marked loaded before its tag is added, so a
     * script listed by two packages, say a.js, yields one tag.
     */
    override fun onPackagesLoaded(result: List<Package>) {
        val file = packageHelper.getStorageDir()
        val baseUri = FileUtil.toUriString(file)
        val packageJss = arrayListOf<String>()
        val htmlContent = StringBuilder()
        val lazyLoading = finAppInfo.isLazyLoading
        if (lazyLoading) {
            if (!packageHelper.isPackageLoaded(COMMON_APP_JS)) {
                packageHelper.addLoadedPackage(COMMON_APP_JS)
                packageJss.add(COMMON_APP_JS)
                htmlContent.append("<script charset=\"utf-8\" src=\"$baseUri/$COMMON_APP_JS\" type=\"text/javascript\"></script>\n")
            }
        } else {
            if (!packageHelper.isPackageLoaded(PAGE_FRAME_JS)) {
                packageHelper.addLoadedPackage(PAGE_FRAME_JS)
                packageJss.add(PAGE_FRAME_JS)
                htmlContent.append("<script charset=\"utf-8\" src=\"$baseUri/$PAGE_FRAME_JS\" type=\"text/javascript\"></script>\n")
            }
        }
        result
            .map {
                // A missing or malformed descriptor adds no scripts instead of stopping the other
                // packages.
                try {
                    val packageFileName = AppletPackageManager.getPackageFileName(it)
                    val packageFile = File("${file}/${packageFileName}")
                    val content = JSONObject(packageFile.readText())
                    val key = if (lazyLoading) "lazyCodes" else "links"
                    content.optJSONArray(key)?.toStringList()?.map { jsPath ->
                        if (jsPath == APP_SERVICE_JS) {
                            AppletPackageManager.getAppServicePath(it)
                        } else jsPath
                    }
                        .apply { FLog.d(TAG, "loadPackageJs $key : $this") }
                        .orEmpty()
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList<String>()
                }
            }
            .flatten()
            .forEach { path ->
                if (!packageHelper.isPackageLoaded(path)) {
                    packageHelper.addLoadedPackage(path)
                    packageJss.add(path)
                    htmlContent.append("<script charset=\"utf-8\" src=\"$baseUri/$path\" type=\"text/javascript\"></script>\n")
                }
            }

        val content = htmlContent.toString()
        FLog.d(TAG, "injectPackageJss content: $content")
        // When every script is already loaded, nothing is injected; this callback only logs.
        if (content.isNotBlank()) {
            val params = JSONObject().put("content", content).toString()
            val callback = ValueCallback<String> { value ->
                FLog.d(TAG, "InjectCallback onReceiveValue $value")
            }
            val callbackId = createServiceInjectPackageJsRecord(packageJss, callback)
            // params is JSON text, so the HTML reaches injectHtml as an object whose content
            // string has its quotes escaped by JSONObject.
            val jsCode = "javascript:window.injectHtml(document.head, $params, \"$callbackId\")"
            injectPackagesJs(packageJss, jsCode, callback)
        }
    }

    /**
     * Three outcomes: descriptors list nothing, so the caller gets null at once; every listed
     * script is already queued, so null if all are completed, else a pending record; otherwise
     * only the unqueued scripts are injected. Example: a.js and b.js listed with a.js already
     * queued, so only b.js gets a tag.
     */
    override fun injectPackages(packages: List<Package>, valueCallback: ValueCallback<String>) {
        val helper = packageHelper
        val file = helper.getStorageDir()
        val baseUri = FileUtil.toUriString(file)
        val lazyLoading = finAppInfo.isLazyLoading
        val allPackageJss = packages
            .map {
                try {
                    val packageFileName = AppletPackageManager.getPackageFileName(it)
                    val packageFileContent = File("${file}/${packageFileName}").readText()
                    val content = JSONObject(packageFileContent)
                    val key = if (lazyLoading) "lazyCodes" else "links"
                    content.optJSONArray(key)?.toStringList()?.map { jsPath ->
                        if (jsPath == APP_SERVICE_JS) {
                            AppletPackageManager.getAppServicePath(it)
                        } else jsPath
                    }
                        .apply { FLog.d(TAG, "loadPackageJs $key : $this") }
                        .orEmpty()
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList<String>()
                }
            }
            .flatten()
        FLog.d(TAG, "loadPackageJs allPackageJss: $allPackageJss")
        if (allPackageJss.isEmpty()) {
            FLog.d(TAG, "loadPackageJs allPackageJss is empty")
            valueCallback.onReceiveValue(null)
            return
        }
        // isPackageLoaded reflects scripts marked by addLoadedPackage(s) (queued), while
        // isPackageJsLoaded reflects addLoadCompletedPackages (finished).
        val packageJss = allPackageJss.filter { !helper.isPackageLoaded(it) }
        Log.d(TAG, "loadPackageJs packageJss: $packageJss")
        if (packageJss.isEmpty()) {
            FLog.d(TAG, "loadPackageJs packageJss is empty")
            if (helper.isPackageJsLoaded(allPackageJss)) {
                FLog.d(TAG, "loadPackageJs all packages js is load completed")
                valueCallback.onReceiveValue(null)
            } else {
                createPendingInjectPackageJsRecord(allPackageJss, valueCallback)
            }
        } else {
            // Marked queued before injecting, so an overlapping call skips these scripts instead
            // of adding them twice.
            helper.addLoadedPackages(packageJss)
            val content = packageJss.joinToString("\n") { packageJs ->
                "<script charset=\"utf-8\" src=\"$baseUri/$packageJs\" type=\"text/javascript\"></script>\n"
            }
            FLog.d(TAG, "loadPackageJs content: $content")
            val params = JSONObject().put("content", content).toString()
            val jsCode = "javascript:window.injectHtml(document.head, $params, \"${createServiceInjectPackageJsRecord(packageJss, valueCallback)}\")"
            injectPackagesJs(packageJss, jsCode, valueCallback)
        }
    }

    /**
     * Only "injectHtmlCallback" is handled here; every other event goes to the base engine.
     */
    override fun invoke(event: String?, params: String?, callbackId: String?) {
        when (event) {
            "injectHtmlCallback" -> {
                onInjectHtmlCallback(params)
            }
            else -> {
                super.invoke(event, params, callbackId)
            }
        }
    }

    private fun onInjectHtmlCallback(paramsString: String?) {
        FLog.d(TAG, "onInjectHtmlCallback $paramsString")
        // The matching record is completed first, so pending records that wait on the same scripts
        // can resolve in the same pass.
        checkInjectHtmlRecords(paramsString)
        checkPendingInjectPackageJsRecords()
    }

    /**
     * When the evaluated result is null or blank, completion is assumed after 200 ms: the scripts
     * are marked finished, pending records are checked and the callback gets null. A non-blank
     * result leaves completion to the page's injectHtmlCallback.
     */
    private fun injectPackagesJs(
        packageJss: List<String>,
        js: String,
        callback: ValueCallback<String>
    ) {
        FLog.d(TAG, "injectPackagesJs $js")
        mServiceWebView.evaluateJavascript(js, object : ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                FLog.d(TAG, "injectPackagesJs ${js}, ${value}")
                // evaluateJavascript returns JSON-encoded values, so a string arrives quoted; for
                // example "\"\"" becomes an empty string here.
                val result = value?.removePrefix("\"")?.removeSuffix("\"")
                // A blank result is treated as a finished injection
                if (result.isNullOrBlank()) {
                    mServiceWebView.postDelayed(Runnable {
                        packageHelper.addLoadCompletedPackages(packageJss)
                        checkPendingInjectPackageJsRecords()
                        callback.onReceiveValue(null)
                    }, 200)
                }
            }
        })
    }

    private fun isAllPackagesReady(): Boolean {
        // True as soon as packageHelper reports packages, whether or not their scripts are loaded.
        return packageHelper.hasPackages()
    }

    /**
     * The script names are matched against descriptor entries and used as script sources under the
     * storage directory; SERVICE_HTML is used only by resetEngine.
     */
    companion object {
        private const val TAG = "WebViewEngine"
        private const val SERVICE_HTML = "service.html"
        private const val APP_SERVICE_JS = "appservice.app.js"
        private const val PAGE_FRAME_JS = "pageframe.js"
        private const val COMMON_APP_JS = "common.app.js"
    }
}
