/*
 * Adapts a com.tencent.smtt.sdk.WebView to the IWebView interface, so callers work with
 * android.webkit types and this package's client types. The SDK view is created on the first call
 * that reads it, and most methods forward straight to it. The load methods then pass the same
 * arguments to VdsAgent. Clients given to setWebViewClient and setWebChromeClient are stored and
 * wrapped in anonymous SDK clients. These swap this adapter in for the SDK view and convert SDK
 * arguments through TbsConverter or the private wrapper classes at the end. A touch flag that
 * lasts one gesture lets the view intercept touches and pass them to its inner view.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.Uri
import android.net.http.SslCertificate
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings
import androidx.annotation.RequiresApi
import com.syvonix.lib.applet.modules.log.FLog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Constructing an instance does not create the SDK view; the context is only used by the lazy
 * initializer below when the view is first needed.
 */
class TbsWebView(context: Context) : IWebView {
    /**
     * Kotlin's default lazy mode is synchronized, so the view is built once even if first read
     * from two threads, and every later read returns that same instance.
     */
    private val webViewLazy = lazy {
        object : com.tencent.smtt.sdk.WebView(context) {
            /**
             * While the touch flag is set, returning true makes this view take the gesture away
             * from its children, so the events arrive at onTouchEvent below; otherwise the SDK's
             * own interception decides.
             */
            override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
                return if (isWebViewShouldBeTouched()) {
                    true
                } else {
                    super.onInterceptTouchEvent(event)
                }
            }

            /**
             * The SDK handling runs first, then the same four offsets go to the listener from
             * setOnScrollListener; with no listener stored nothing more happens.
             */
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                super.onScrollChanged(l, t, oldl, oldt)
                onScrollListener?.onScrollChanged(l, t, oldl, oldt)
            }

            /**
             * With the flag set, each event is also handed to the inner view from the SDK's view
             * property, and the event still goes to the SDK handler at the end, whose result is
             * returned.
             */
            override fun onTouchEvent(event: MotionEvent?): Boolean {
                if (isWebViewShouldBeTouched()) {
                    view.onTouchEvent(event)
                }
                // Clearing on ACTION_UP or ACTION_CANCEL limits the flag to one gesture; because
                // the forwarding check above runs first, the final up or cancel event is still
                // passed to the inner view before the flag drops.
                if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                    setWebViewShouldBeTouched(false)
                }
                return super.onTouchEvent(event)
            }
        }
    }
    /**
     * Every member reads the view through this getter, so any call, even a plain getter such as
     * getUrl, triggers creation if nothing has read it yet.
     */
    private val webView: com.tencent.smtt.sdk.WebView
        get() = webViewLazy.value

    /**
     * The field is lateinit, so getWebViewClient throws UninitializedPropertyAccessException until
     * setWebViewClient has run once. Only the caller's client is kept here; the SDK holds an
     * anonymous adapter built around it.
     */
    private lateinit var webViewClient: WebViewClient
    /**
     * Holds the caller's client as given, or null after setWebChromeClient(null); the SDK-side
     * adapter is never stored.
     */
    private var webChromeClient: WebChromeClient? = null
    /**
     * Starts false, so nothing is intercepted until setWebViewShouldBeTouched(true); onTouchEvent
     * resets it when the gesture ends.
     */
    private var webViewShouldBeTouched: Boolean = false
    /**
     * Read on every scroll by the SDK view's onScrollChanged override; null means scroll changes
     * are not forwarded.
     */
    private var onScrollListener: IWebView.ScrollListener? = null

    override fun getOriginalUrl(): String? {
        return webView.originalUrl
    }

    override fun showDebugView(className: String): Boolean {
        return webView.showDebugView(className)
    }


    /**
     * The SDK load runs first, then VdsAgent receives the same view and arguments;
     * loadDataWithBaseURL and both loadUrl overloads keep this order too.
     */
    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        webView.loadData(data, mimeType, encoding)
        VdsAgent.loadData(webView, data, mimeType, encoding)
    }

    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        webView.addJavascriptInterface(obj, interfaceName)
    }

    /**
     * Adds the child to the inner view, not to the outer SDK view; the cast throws
     * ClassCastException if that inner view is not a ViewGroup.
     */
    override fun addToInnerView(view: View, width: Int, height: Int) {
        (getInnerView() as ViewGroup).addView(view, width, height)
    }

    override fun canGoBack(): Boolean {
        return webView.canGoBack()
    }


    override fun canGoBackOrForward(steps: Int): Boolean {
        return webView.canGoBackOrForward(steps)
    }

    override fun canGoForward(): Boolean {
        return webView.canGoForward()
    }

    override fun canZoomIn(): Boolean {
        return webView.canZoomIn()
    }

    override fun canZoomOut(): Boolean {
        return webView.canZoomOut()
    }

    override fun capturePicture(): Picture? {
        return webView.capturePicture()
    }


    override fun clearCache(includeDiskFiles: Boolean) {
        webView.clearCache(includeDiskFiles)
    }

    override fun clearFormData() {
        webView.clearFormData()
    }

    override fun clearHistory() {
        webView.clearHistory()
    }

    override fun clearSslPreferences() {
        webView.clearSslPreferences()
    }

    override fun clearView() {
        webView.clearView()
    }

    /**
     * TbsConverter turns the SDK list into the android.webkit WebBackForwardList type;
     * restoreState and saveState convert their results the same way.
     */
    override fun copyBackForwardList(): WebBackForwardList {
        return TbsConverter.toWebBackForwardList(webView.copyBackForwardList())
    }

    override fun createPrintDocumentAdapter(documentName: String): Any? {
        return webView.createPrintDocumentAdapter(documentName)
    }

    override fun customDiskCachePathEnabled(enable: Boolean, cachePath: String?) {
        webView.customDiskCachePathEnabled(enable, cachePath)
    }

    /**
     * Because reading webView creates the view on demand, calling destroy on an instance that was
     * never used first builds the SDK view and then destroys it.
     */
    override fun destroy() {
        webView.destroy()
    }

    override fun documentHasImages(response: Message) {
        webView.documentHasImages(response)
    }

    override fun dumpViewHierarchyWithProperties(out: BufferedWriter, level: Int) {
        webView.dumpViewHierarchyWithProperties(out, level)
    }

    /**
     * The wrapper is created even for a null resultCallback, so the SDK always receives a non-null
     * callback; with no caller callback the script's result is simply dropped.
     */
    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        val valueCallbackWrapper = ValueCallbackWithNullCheckWrapper(resultCallback)
        webView.evaluateJavascript(script, valueCallbackWrapper)
    }

    override fun findHierarchyView(className: String, resultLimit: Int): View {
        return webView.findHierarchyView(className, resultLimit)
    }

    override fun flingScroll(vx: Int, vy: Int) {
        webView.flingScroll(vx, vy)
    }

    override fun freeMemory() {
        webView.freeMemory()
    }

    override fun getCertificate(): SslCertificate? {
        return webView.certificate
    }

    override fun getContentHeight(): Int {
        return webView.contentHeight
    }

    override fun getContentWidth(): Int {
        return webView.contentWidth
    }

    override fun getFavicon(): Bitmap? {
        return webView.favicon
    }

    override fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>? {
        return webView.getHttpAuthUsernamePassword(host, realm)
    }

    /**
     * Returns the SDK's view property, the child that addToInnerView adds to and that onTouchEvent
     * forwards to, whereas getWebView returns the outer SDK view itself.
     */
    override fun getInnerView(): View {
        return webView.view
    }

    override fun getProgress(): Int {
        return webView.progress
    }

    override fun getRendererPriorityWaivedWhenNotVisible(): Boolean {
        return webView.rendererPriorityWaivedWhenNotVisible
    }

    override fun getRendererRequestedPriority(): Int {
        return webView.rendererRequestedPriority
    }

    override fun getScale(): Float {
        return webView.scale
    }

    /**
     * Built by TbsConverter from both the SDK settings and the view on each call, giving callers
     * the android.webkit WebSettings type.
     */
    override fun getSettings(): WebSettings {
        return TbsConverter.toWebSettings(webView.settings,webView)
    }

    override fun getSysNightModeAlpha(): Int {
        return webView.sysNightModeAlpha
    }

    override fun getTitle(): String? {
        return webView.title
    }

    override fun getUrl(): String? {
        return webView.url
    }

    override fun getVisibleTitleHeight(): Int {
        return webView.visibleTitleHeight
    }

    /**
     * Returns exactly what setWebChromeClient stored, which is null until a client is set or after
     * null is set.
     */
    override fun getWebChromeClient(): WebChromeClient? {
        return webChromeClient
    }

    override fun getWebScrollX(): Int {
        return webView.webScrollX
    }

    override fun getWebScrollY(): Int {
        return webView.webScrollY
    }

    override fun getWebView(): View {
        return webView
    }

    /**
     * Throws until setWebViewClient has been called, because the backing field is lateinit.
     */
    override fun getWebViewClient(): WebViewClient {
        return webViewClient
    }

    override fun getZoomControls(): View {
        return webView.zoomControls
    }

    override fun goBack() {
        webView.goBack()
    }

    override fun goBackOrForward(steps: Int) {
        webView.goBackOrForward(steps)
    }

    override fun goForward() {
        webView.goForward()
    }

    override fun invokeZoomPicker() {
        webView.invokeZoomPicker()
    }

    override fun isDayMode(): Boolean {
        return webView.isDayMode
    }

    override fun isPrivateBrowsingEnabled(): Boolean {
        return webView.isPrivateBrowsingEnabled
    }

    /**
     * Constant true marks this as the SDK-backed implementation regardless of what isUseX5Core
     * reports.
     */
    override fun isTbsWebView(): Boolean {
        return true
    }

    /**
     * True when the SDK view exposes its extension object; when it is null, setScrollBarEnabled
     * skips its extension-specific calls.
     */
    override fun isUseX5Core(): Boolean {
        return webView.x5WebViewExtension != null
    }

    override fun isWebViewShouldBeTouched(): Boolean {
        return webViewShouldBeTouched
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        VdsAgent.loadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        webView.loadUrl(url, additionalHttpHeaders)
        VdsAgent.loadUrl(webView, url, additionalHttpHeaders)
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
        VdsAgent.loadUrl(webView, url)
    }

    override fun onPause() {
        webView.onPause()
    }

    override fun onResume() {
        webView.onResume()
    }

    override fun overlayHorizontalScrollbar(): Boolean {
        return webView.overlayHorizontalScrollbar()
    }

    override fun overlayVerticalScrollbar(): Boolean {
        return webView.overlayVerticalScrollbar()
    }

    override fun pageDown(bottom: Boolean): Boolean {
        return webView.pageDown(bottom)
    }

    override fun pageUp(top: Boolean): Boolean {
        return webView.pageUp(top)
    }

    override fun pauseTimers() {
        webView.pauseTimers()
    }

    /**
     * Forwards to the SDK view only; unlike the load methods, no VdsAgent call follows.
     */
    override fun postUrl(url: String, postData: ByteArray) {
        webView.postUrl(url, postData)
    }


    override fun refreshPlugins(reloadOpenPages: Boolean) {
        webView.refreshPlugins(reloadOpenPages)
    }

    override fun reload() {
        webView.reload()
    }

    override fun removeJavascriptInterface(name: String) {
        webView.removeJavascriptInterface(name)
    }

    override fun reportInitPerformance(classLoadMs: Long, totalDirSize: Int, loadDexMs: Long, version: Long): JSONObject {
        return webView.reportInitPerformance(classLoadMs, totalDirSize, loadDexMs, version)
    }

    override fun requestFocusNodeHref(response: Message?) {
        webView.requestFocusNodeHref(response)
    }

    override fun requestImageRef(response: Message) {
        webView.requestImageRef(response)
    }


    override fun restorePicture(b: Bundle, dest: File): Boolean {
        return webView.restorePicture(b, dest)
    }

    override fun restoreState(inState: Bundle): WebBackForwardList? {
        return TbsConverter.toWebBackForwardList(webView.restoreState(inState))
    }

    override fun resumeTimers() {
        webView.resumeTimers()
    }

    override fun savePassword(host: String, username: String, password: String) {
        webView.savePassword(host, username, password)
    }

    override fun savePicture(b: Bundle, dest: File): Boolean {
        return webView.savePicture(b, dest)
    }

    override fun saveState(outState: Bundle): WebBackForwardList? {
        return TbsConverter.toWebBackForwardList(webView.saveState(outState))
    }

    override fun saveWebArchive(filename: String) {
        webView.saveWebArchive(filename)
    }

    override fun setARModeEnable(enable: Boolean) {
        webView.setARModeEnable(enable)
    }

    override fun setCertificate(certificate: SslCertificate?) {
        webView.certificate = certificate
    }

    override fun setDayOrNight(isDay: Boolean) {
        webView.setDayOrNight(isDay)
    }

    /**
     * The listener is wrapped even when null, so the SDK always gets a non-null listener; with a
     * null delegate its onDownloadStart does nothing.
     */
    override fun setDownloadListener(listener: DownloadListener?) {
        webView.setDownloadListener(DownloadListenerWrapper(listener))
    }

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        webView.setHorizontalScrollbarOverlay(overlay)
    }

    override fun setHttpAuthUsernamePassword(host: String?, realm: String?, username: String?, password: String?) {
        webView.setHttpAuthUsernamePassword(host, realm, username, password)
    }

    override fun setInitialScale(scaleInPercent: Int) {
        webView.setInitialScale(scaleInPercent)
    }

    override fun setMapTrackballToArrowKeys(setMap: Boolean) {
        webView.setMapTrackballToArrowKeys(setMap)
    }

    override fun setNetworkAvailable(networkUp: Boolean) {
        webView.setNetworkAvailable(networkUp)
    }

    /**
     * Only stored here; the next scroll event reads it, so replacing or clearing the listener
     * takes effect on that event.
     */
    override fun setOnScrollListener(listener: IWebView.ScrollListener?) {
        onScrollListener = listener
    }

    /**
     * As with downloads, a null listener is wrapped rather than passed through, and the wrapper
     * forwards only the picture, with null in place of the view.
     */
    override fun setPictureListener(listener: android.webkit.WebView.PictureListener?) {
        webView.setPictureListener(PictureListenerWrapper(listener))
    }

    override fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean) {
        webView.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
    }

    /**
     * The flags are applied to the outer SDK view first, so they hold even when the extension is
     * missing and the method returns early. When the extension exists, the same flags are applied
     * to it and both of its track drawables are set to null.
     */
    override fun setScrollBarEnabled(horizontalScrollbarEnable: Boolean, verticalScrollbarEnable: Boolean) {
        val view = getWebView()
        FLog.d("TbsWebView","view is $view")
        view.isHorizontalScrollBarEnabled = horizontalScrollbarEnable
        view.isVerticalScrollBarEnabled = verticalScrollbarEnable

        val ix5WebViewExtension = webView.x5WebViewExtension
        if (webView.x5WebViewExtension == null) {
            // X5 webView 会有这个说法，因为可能使用系统内核
            FLog.d("TbsWebView", "ix5WebViewExtension is null")
            return
        }
        FLog.d("TbsWebView","ix5WebViewExtension is $ix5WebViewExtension")
        ix5WebViewExtension.setHorizontalScrollBarEnabled(horizontalScrollbarEnable)
        ix5WebViewExtension.setVerticalScrollBarEnabled(verticalScrollbarEnable)
        ix5WebViewExtension.setHorizontalTrackDrawable(null)
        ix5WebViewExtension.setVerticalTrackDrawable(null)
    }

    override fun setScrollBarStyle(style: Int) {
        webView.scrollBarStyle = style
    }

    override fun setSysNightModeAlpha(sysNightModeAlpha: Int) {
        webView.sysNightModeAlpha = sysNightModeAlpha
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        webView.setVerticalScrollbarOverlay(overlay)
    }

    override fun setVideoFullScreen(ctx: Context, isFullScreen: Boolean): Boolean {
        return webView.setVideoFullScreen(ctx, isFullScreen)
    }

    /**
     * The caller's client is stored before wrapping. For a null client, chromeClient is null and
     * both the SDK view and VdsAgent receive null.
     */
    override fun setWebChromeClient(client: WebChromeClient?) {
        this.webChromeClient = client
        // let runs only for a non-null client, and inside it refers to that client; each override
        // forwards to it, putting this adapter in place of SDK view arguments and wrapping SDK
        // callbacks in the private classes below.
        val chromeClient = client?.let {
            object : com.tencent.smtt.sdk.WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    return it.getDefaultVideoPoster()
                }

                override fun getVideoLoadingProgressView(): View? {
                    return it.getVideoLoadingProgressView()
                }

                override fun getVisitedHistory(callback: com.tencent.smtt.sdk.ValueCallback<Array<String>>) {
                    it.getVisitedHistory(StringArrayValueCallbackWrapper(callback))
                }

                /**
                 * The window argument is not used; the client always receives this adapter.
                 */
                override fun onCloseWindow(window: com.tencent.smtt.sdk.WebView?) {
                    it.onCloseWindow(this@TbsWebView)
                }

                override fun onConsoleMessage(consoleMessage: com.tencent.smtt.export.external.interfaces.ConsoleMessage): Boolean {
                    // Builds an android.webkit ConsoleMessage from the SDK message's text, source
                    // and line. The when maps each SDK level to the platform level of the same
                    // name, and the client's boolean is returned to the SDK.
                    return it.onConsoleMessage(android.webkit.ConsoleMessage(consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber(), when(consoleMessage.messageLevel()){
                        com.tencent.smtt.export.external.interfaces.ConsoleMessage.MessageLevel.WARNING -> android.webkit.ConsoleMessage.MessageLevel.WARNING
                        com.tencent.smtt.export.external.interfaces.ConsoleMessage.MessageLevel.TIP -> android.webkit.ConsoleMessage.MessageLevel.TIP
                        com.tencent.smtt.export.external.interfaces.ConsoleMessage.MessageLevel.LOG -> android.webkit.ConsoleMessage.MessageLevel.LOG
                        com.tencent.smtt.export.external.interfaces.ConsoleMessage.MessageLevel.DEBUG -> android.webkit.ConsoleMessage.MessageLevel.DEBUG
                        com.tencent.smtt.export.external.interfaces.ConsoleMessage.MessageLevel.ERROR -> android.webkit.ConsoleMessage.MessageLevel.ERROR
                    }))
                }

                override fun onCreateWindow(view: com.tencent.smtt.sdk.WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                    return it.onCreateWindow(this@TbsWebView, isDialog, isUserGesture, resultMsg)
                }

                override fun onExceededDatabaseQuota(
                        url: String?,
                        databaseIdentifier: String?,
                        quota: Long,
                        estimatedDatabaseSize: Long,
                        totalQuota: Long,
                        quotaUpdater: com.tencent.smtt.sdk.WebStorage.QuotaUpdater) {
                    // The SDK updater is wrapped so the client answers through the android.webkit
                    // QuotaUpdater type; its updateQuota value goes straight back to the SDK
                    // updater.
                    it.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, ExceededQuotaUpdaterWrapper(quotaUpdater))
                }

                override fun onGeolocationPermissionsHidePrompt() {
                    it.onGeolocationPermissionsHidePrompt()
                }

                /**
                 * Whatever the client passes to invoke on the wrapper, whether origin, allow or
                 * retain, reaches the SDK callback unchanged.
                 */
                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback) {
                    it.onGeolocationPermissionsShowPrompt(origin, GeolocationPermissionsCallbackWrapper(callback))
                }

                override fun onHideCustomView() {
                    it.onHideCustomView()
                }

                override fun onJsAlert(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult
                ): Boolean {
                    // TbsConverter turns the SDK JsResult into the type the client expects, and
                    // the client's boolean goes back to the SDK. The beforeunload, confirm and
                    // prompt callbacks below follow the same pattern, with prompt using the
                    // prompt-result converter.
                    return it.onJsAlert(this@TbsWebView, url, message, TbsConverter.toJsResult(result))
                }

                override fun onJsBeforeUnload(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult
                ): Boolean {
                    return it.onJsBeforeUnload(this@TbsWebView, url, message, TbsConverter.toJsResult(result))
                }

                override fun onJsConfirm(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult
                ): Boolean {
                    return it.onJsConfirm(this@TbsWebView, url, message, TbsConverter.toJsResult(result))
                }

                override fun onJsPrompt(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsPromptResult
                ): Boolean {
                    return it.onJsPrompt(this@TbsWebView, url, message, defaultValue, TbsConverter.toJsPromptResult(result))
                }

                override fun onJsTimeout(): Boolean {
                    return it.onJsTimeout()
                }

                /**
                 * The request and the cancellation use two separate wrapper classes with identical
                 * forwarding, so grant or deny from the client acts on the SDK request at once.
                 */
                override fun onPermissionRequest(request: PermissionRequest) {
                    it.onPermissionRequest(PermissionRequestCallbackWrapper(request))
                }

                override fun onPermissionRequestCanceled(request: PermissionRequest) {
                    it.onPermissionRequestCanceled(PermissionRequestWrapper(request))
                }

                /**
                 * The VdsAgent start and end calls bracket the client's callback and receive the
                 * SDK view argument, while the client receives this adapter.
                 */
                override fun onProgressChanged(view: com.tencent.smtt.sdk.WebView?, newProgress: Int) {
                    VdsAgent.onProgressChangedStart(view, newProgress)
                    it.onProgressChanged(this@TbsWebView, newProgress)
                    VdsAgent.onProgressChangedEnd(view, newProgress)
                }

                override fun onReachedMaxAppCacheSize(
                    requiredStorage: Long,
                    quota: Long,
                    quotaUpdater: com.tencent.smtt.sdk.WebStorage.QuotaUpdater
                ) {
                    // The return passes back the Unit result of the client call; the SDK updater
                    // is wrapped like the one in onExceededDatabaseQuota.
                    return it.onReachedMaxAppCacheSize(requiredStorage, quota, QuotaUpdaterWrapper(quotaUpdater))
                }

                override fun onReceivedIcon(view: com.tencent.smtt.sdk.WebView?, icon: Bitmap) {
                    it.onReceivedIcon(this@TbsWebView, icon)
                }

                override fun onReceivedTitle(view: com.tencent.smtt.sdk.WebView?, title: String) {
                    it.onReceivedTitle(this@TbsWebView, title)
                }

                override fun onReceivedTouchIconUrl(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String,
                    precomposed: Boolean
                ) {
                    it.onReceivedTouchIconUrl(this@TbsWebView, url, precomposed)
                }

                override fun onRequestFocus(view: com.tencent.smtt.sdk.WebView?) {
                    it.onRequestFocus(this@TbsWebView)
                }

                /**
                 * The overload with requestedOrientation uses CustomViewCallbackWithIntWrapper and
                 * the other overload uses CustomViewCallbackWrapper. Both only forward
                 * onCustomViewHidden, and the orientation goes to the client unchanged.
                 */
                override fun onShowCustomView(view: View, requestedOrientation: Int, callback: IX5WebChromeClient.CustomViewCallback) {
                    it.onShowCustomView(view, requestedOrientation, CustomViewCallbackWithIntWrapper(callback))
                }

                override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
                    it.onShowCustomView(view, CustomViewCallbackWrapper(callback))
                }

                override fun onShowFileChooser(
                    webView: com.tencent.smtt.sdk.WebView?,
                    filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>,
                    fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams
                ): Boolean {
                    // The SDK callback and parameters are wrapped as android.webkit types. The
                    // client's boolean is returned to the SDK, and the Uri array it later
                    // delivers, possibly null, flows back through UriArrayValueCallbackWrapper.
                    return it.onShowFileChooser(this@TbsWebView, UriArrayValueCallbackWrapper(filePathCallback), FileChooserParamsWrapper(fileChooserParams))
                }

                override fun openFileChooser(
                    uploadMsg: com.tencent.smtt.sdk.ValueCallback<Uri>,
                    acceptType: String,
                    capture: String
                ) {
                    // Single-Uri chooser path: the Uri the client reports, possibly null, is
                    // passed to the SDK callback as is.
                    it.openFileChooser(ValueCallbackUriWrapper(uploadMsg), acceptType, capture)
                }
            }
        }
        webView.setWebChromeClient(chromeClient)
        VdsAgent.setWebChromeClient(webView, chromeClient)
    }

    /**
     * Unlike setWebChromeClient, the client here cannot be null and the adapter is not passed to
     * VdsAgent. Each call builds a fresh adapter and hands it to the SDK view.
     */
    override fun setWebViewClient(client: WebViewClient) {
        this.webViewClient = client
        webView.setWebViewClient(object : com.tencent.smtt.sdk.WebViewClient() {
            override fun onLoadResource(webView: com.tencent.smtt.sdk.WebView?, url: String?) {
                client.onLoadResource(this@TbsWebView, url)
            }

            override fun onPageCommitVisible(webView: com.tencent.smtt.sdk.WebView?, url: String?) {
                client.onPageCommitVisible(this@TbsWebView, url)
            }

            override fun doUpdateVisitedHistory(webView: com.tencent.smtt.sdk.WebView?, url: String?, isReload: Boolean) {
                client.doUpdateVisitedHistory(this@TbsWebView, url, isReload)
            }

            override fun onScaleChanged(webView: com.tencent.smtt.sdk.WebView?, oldScale: Float, newScale: Float) {
                client.onScaleChanged(this@TbsWebView, oldScale, newScale)
            }

            override fun onDetectedBlankScreen(url: String?, blankType: Int) {
                client.onDetectedBlankScreen(url, blankType)
            }

            override fun onTooManyRedirects(webView: com.tencent.smtt.sdk.WebView?, cancelMsg: Message?, continueMsg: Message?) {
                client.onTooManyRedirects(this@TbsWebView, cancelMsg, continueMsg)
            }

            override fun onFormResubmission(webView: com.tencent.smtt.sdk.WebView?, dontResend: Message, resend: Message?) {
                client.onFormResubmission(this@TbsWebView, dontResend, resend)
            }

            override fun onUnhandledKeyEvent(webView: com.tencent.smtt.sdk.WebView?, event: KeyEvent?) {
                client.onUnhandledKeyEvent(this@TbsWebView, event)
            }

            override fun shouldOverrideKeyEvent(webView: com.tencent.smtt.sdk.WebView?, keyEvent: KeyEvent?): Boolean {
                return client.shouldOverrideKeyEvent(this@TbsWebView, keyEvent)
            }

            @RequiresApi(21)
            override fun onReceivedClientCertRequest(webView: com.tencent.smtt.sdk.WebView?, request: ClientCertRequest) {
                // The request is wrapped rather than copied, so proceed, cancel or ignore from the
                // client acts directly on the SDK request.
                client.onReceivedClientCertRequest(this@TbsWebView, ClientCertRequestWrapper(request))
            }

            override fun onReceivedHttpAuthRequest(
                webView: com.tencent.smtt.sdk.WebView?,
                handler: com.tencent.smtt.export.external.interfaces.HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // The SDK handler may be null. The wrapper then makes proceed and cancel do
                // nothing and reports false from useHttpAuthUsernamePassword.
                client.onReceivedHttpAuthRequest(this@TbsWebView, HttpAuthHandlerWrapper(handler), host, realm)
            }

            @RequiresApi(21)
            override fun onReceivedHttpError(
                webView: com.tencent.smtt.sdk.WebView?,
                request: WebResourceRequest,
                response: WebResourceResponse
            ) {
                // Any exception from converting the request or response, or from the client
                // itself, is printed and swallowed here, so it does not propagate out of this SDK
                // callback.
                try {
                    client.onReceivedHttpError(this@TbsWebView, TbsConverter.toWebResourceRequest(request), TbsConverter.toWebResourceResponse(response))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onReceivedLoginRequest(webView: com.tencent.smtt.sdk.WebView?, realm: String?, account: String?, args: String?) {
                client.onReceivedLoginRequest(this@TbsWebView, realm, account, args)
            }

            override fun onReceivedSslError(
                webView: com.tencent.smtt.sdk.WebView?,
                handler: com.tencent.smtt.export.external.interfaces.SslErrorHandler?,
                error: SslError
            ) {
                // A new android.net.http.SslError is built from the SDK error's primary error,
                // certificate and URL, so only the primary error code reaches the client. A null
                // handler is still wrapped, and proceed and cancel then do nothing.
                client.onReceivedSslError(this@TbsWebView, SslErrorHandlerWrapper(handler), android.net.http.SslError(error.primaryError, error.certificate, error.url))
            }

            override fun onReceivedError(webView: com.tencent.smtt.sdk.WebView?, statusCode: Int, description: String?, failingUrl: String?) {
                client.onReceivedError(this@TbsWebView, statusCode, description, failingUrl)
            }

            @RequiresApi(21)
            override fun onReceivedError(
                webView: com.tencent.smtt.sdk.WebView?,
                request: WebResourceRequest,
                error: com.tencent.smtt.export.external.interfaces.WebResourceError?
            ) {
                // The SDK error may be null, in which case WebResourceErrorWrapper reports a null
                // description and error code 0.
                client.onReceivedError(this@TbsWebView, TbsConverter.toWebResourceRequest(request), WebResourceErrorWrapper(error))
            }

            override fun onPageStarted(webView: com.tencent.smtt.sdk.WebView?, url: String?, favicon: Bitmap?) {
                client.onPageStarted(this@TbsWebView, url, favicon)
            }

            override fun onPageFinished(webView: com.tencent.smtt.sdk.WebView?, url: String?) {
                client.onPageFinished(this@TbsWebView, url)
            }

            @RequiresApi(21)
            override fun shouldInterceptRequest(webView: com.tencent.smtt.sdk.WebView?, url: String?): WebResourceResponse? {
                // A null result from the client is returned as null, and only a non-null response
                // is converted to the SDK type; the other two shouldInterceptRequest overloads do
                // the same.
                val interceptRequest = client.shouldInterceptRequest(this@TbsWebView, url)
                return interceptRequest?.let { TbsConverter.toTbsWebResourceResponse(it) }
            }

            override fun shouldOverrideUrlLoading(webView: com.tencent.smtt.sdk.WebView?, url: String?): Boolean {
                return client.shouldOverrideUrlLoading(this@TbsWebView, url)
            }

            @RequiresApi(21)
            override fun shouldInterceptRequest(webView: com.tencent.smtt.sdk.WebView?, request: WebResourceRequest): WebResourceResponse? {
                val shouldInterceptRequest = client.shouldInterceptRequest(this@TbsWebView, TbsConverter.toWebResourceRequest(request))
                return shouldInterceptRequest?.let { TbsConverter.toTbsWebResourceResponse(it) }
            }

            @RequiresApi(21)
            override fun shouldOverrideUrlLoading(
                webView: com.tencent.smtt.sdk.WebView?,
                request: WebResourceRequest
            ): Boolean {
                // The request is converted by TbsConverter, and the client's boolean is returned
                // to the SDK unchanged.
                return client.shouldOverrideUrlLoading(this@TbsWebView, TbsConverter.toWebResourceRequest(request))
            }

            @RequiresApi(21)
            override fun shouldInterceptRequest(
                webView: com.tencent.smtt.sdk.WebView?,
                request: WebResourceRequest,
                extraData: Bundle?
            ): WebResourceResponse? {
                // extraData is passed through untouched and may be null.
                val shouldInterceptRequest = client.shouldInterceptRequest(this@TbsWebView, TbsConverter.toWebResourceRequest(request), extraData)
                return shouldInterceptRequest?.let { TbsConverter.toTbsWebResourceResponse(it) }
            }
        })
    }

    /**
     * Setting true affects only the next gesture, because onTouchEvent resets the flag on that
     * gesture's up or cancel event; callers must set it again for each gesture.
     */
    override fun setWebViewShouldBeTouched(shouldBeTouched: Boolean) {
        webViewShouldBeTouched = shouldBeTouched
    }

    override fun stopLoading() {
        webView.stopLoading()
    }

    override fun switchToNightMode() {
        webView.switchToNightMode()
    }

    override fun zoomIn(): Boolean {
        return webView.zoomIn()
    }

    override fun zoomOut(): Boolean {
        return webView.zoomOut()
    }

    /**
     * Uses the same cast and the same inner-view target as the width and height overload, with the
     * layout params supplied directly.
     */
    override fun addToInnerView(view: View, params: ViewGroup.LayoutParams) {
        (getInnerView() as ViewGroup).addView(view, params)
    }

    /**
     * Unlike evaluateJavascript, the callback here is non-null and is wrapped without a null
     * check.
     */
    override fun saveWebArchive(filename: String, autoname: Boolean, callback: ValueCallback<String>) {
        webView.saveWebArchive(filename, autoname, ValueCallbackWrapper(callback))
    }

    override fun switchNightMode(isNightMode: Boolean) {
        webView.switchNightMode(isNightMode)
    }

    /**
     * Its delegate is non-null; saveWebArchive is the only user.
     */
    private class ValueCallbackWrapper(private val delegate: ValueCallback<String>) : com.tencent.smtt.sdk.ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            delegate.onReceiveValue(value)
        }
    }

    /**
     * Accepts null so evaluateJavascript can always hand the SDK a callback; with a null delegate,
     * onReceiveValue does nothing.
     */
    private class ValueCallbackWithNullCheckWrapper(private val delegate: ValueCallback<String>?) : com.tencent.smtt.sdk.ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            delegate?.onReceiveValue(value)
        }
    }

    /**
     * The SDK view argument is dropped and null is passed as the view, so only the picture is
     * forwarded; a null delegate makes the callback do nothing.
     */
    private class PictureListenerWrapper(private val delegate: android.webkit.WebView.PictureListener?): com.tencent.smtt.sdk.WebView.PictureListener {
        override fun onNewPicture(view: com.tencent.smtt.sdk.WebView?, picture: Picture?) {
            delegate?.onNewPicture(null, picture)
        }
    }

    /**
     * With a null delegate onDownloadStart does nothing; otherwise all five arguments are
     * forwarded unchanged.
     */
    private class DownloadListenerWrapper(private val delegate: DownloadListener?): com.tencent.smtt.sdk.DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            delegate?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    /**
     * Works in the opposite direction from most wrappers here: it presents an SDK callback as an
     * android.webkit ValueCallback, so the client's history array, possibly null, reaches the SDK.
     */
    private class StringArrayValueCallbackWrapper(private val delegate: com.tencent.smtt.sdk.ValueCallback<Array<String>>): ValueCallback<Array<String>> {
        override fun onReceiveValue(value: Array<String>?) {
            delegate.onReceiveValue(value)
        }
    }

    /**
     * Presents the SDK callback of openFileChooser as an android.webkit ValueCallback, and a null
     * Uri is forwarded as is.
     */
    private class ValueCallbackUriWrapper(private val delegate: com.tencent.smtt.sdk.ValueCallback<Uri>): ValueCallback<Uri> {
        override fun onReceiveValue(value: Uri?) {
            delegate.onReceiveValue(value)
        }
    }

    private class UriArrayValueCallbackWrapper(private val delegate: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>): ValueCallback<Array<Uri>> {
        /**
         * Like the other callback wrappers, the value is nullable, so a null array arriving from
         * platform code is forwarded as is.
         */
        override fun onReceiveValue(value: Array<Uri>?) {
            delegate.onReceiveValue(value)
        }
    }

    /**
     * Used for onPermissionRequestCanceled. Each method reads or acts on the SDK request at call
     * time, so nothing is cached.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private class PermissionRequestWrapper(private val delegate: PermissionRequest): android.webkit.PermissionRequest(){
        override fun getOrigin(): Uri {
            return delegate.origin
        }

        override fun grant(resources: Array<out String>?) {
            delegate.grant(resources)
        }

        override fun deny() {
           delegate.deny()
        }

        override fun getResources(): Array<out String> {
            return delegate.resources
        }
    }

    /**
     * Used for onPermissionRequest, with the same forwarding as PermissionRequestWrapper, so the
     * client's grant or deny reaches the SDK request immediately.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private class PermissionRequestCallbackWrapper(private val delegate: PermissionRequest): android.webkit.PermissionRequest(){
        override fun getOrigin(): Uri {
            return delegate.origin
        }

        override fun grant(resources: Array<out String>?) {
            delegate.grant(resources)
        }

        override fun deny() {
            delegate.deny()
        }

        override fun getResources(): Array<out String> {
            return delegate.resources
        }
    }

    /**
     * Each getter reads the SDK parameters at call time, and createIntent returns the SDK's own
     * intent, so the client builds its chooser from SDK-provided values.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private class FileChooserParamsWrapper(private val delegate: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams): android.webkit.WebChromeClient.FileChooserParams() {
        override fun getMode(): Int {
            return delegate.mode
        }

        override fun getAcceptTypes(): Array<String> {
            return delegate.acceptTypes
        }

        override fun isCaptureEnabled(): Boolean {
            return delegate.isCaptureEnabled
        }

        override fun getTitle(): CharSequence? {
            return delegate.title
        }

        override fun getFilenameHint(): String? {
            return delegate.filenameHint
        }

        override fun createIntent(): Intent {
            return delegate.createIntent()
        }
    }

    /**
     * Used by the two-argument onShowCustomView.
     */
    private class CustomViewCallbackWrapper(private val delegate: IX5WebChromeClient.CustomViewCallback): android.webkit.WebChromeClient.CustomViewCallback {
        override fun onCustomViewHidden() {
            delegate.onCustomViewHidden()
        }
    }

    /**
     * Used by the onShowCustomView overload with requestedOrientation, though the orientation is
     * not kept here.
     */
    private class CustomViewCallbackWithIntWrapper(private val delegate: IX5WebChromeClient.CustomViewCallback): android.webkit.WebChromeClient.CustomViewCallback {
        override fun onCustomViewHidden() {
            delegate.onCustomViewHidden()
        }
    }

    /**
     * Used by onReachedMaxAppCacheSize, and the quota value is passed on unchanged.
     */
    private class QuotaUpdaterWrapper(private val delegate: com.tencent.smtt.sdk.WebStorage.QuotaUpdater): android.webkit.WebStorage.QuotaUpdater{
        override fun updateQuota(newQuota: Long) {
            delegate.updateQuota(newQuota)
        }
    }

    /**
     * Used by onExceededDatabaseQuota, and the quota value is passed on unchanged.
     */
    private class ExceededQuotaUpdaterWrapper(private val delegate: com.tencent.smtt.sdk.WebStorage.QuotaUpdater): android.webkit.WebStorage.QuotaUpdater{
        override fun updateQuota(newQuota: Long) {
            delegate.updateQuota(newQuota)
        }
    }

    /**
     * Passes origin, allow and retain straight to the SDK callback.
     */
    private class GeolocationPermissionsCallbackWrapper(private val delegate: GeolocationPermissionsCallback): android.webkit.GeolocationPermissions.Callback{
        override fun invoke(origin: String, allow: Boolean, retain: Boolean) {
            delegate.invoke(origin, allow, retain)
        }
    }

    /**
     * The delegate may be null because the SDK callback declares the handler nullable.
     */
    private class HttpAuthHandlerWrapper(private val delegate: com.tencent.smtt.export.external.interfaces.HttpAuthHandler?): HttpAuthHandler {
        override fun proceed(username: String, password: String) {
            delegate?.proceed(username,password)
        }

        override fun cancel() {
            delegate?.cancel()
        }

        override fun useHttpAuthUsernamePassword(): Boolean {
           return delegate?.useHttpAuthUsernamePassword()?: false
        }
    }

    /**
     * With a null SDK handler, both proceed and cancel do nothing.
     */
    private class SslErrorHandlerWrapper(private val delegate: com.tencent.smtt.export.external.interfaces.SslErrorHandler?): SslErrorHandler {
        override fun proceed() {
            delegate?.proceed()
        }

        override fun cancel() {
            delegate?.cancel()
        }
    }

    /**
     * Every getter and action forwards to the SDK request at call time, and getKeyTypes and
     * getPrincipals may return null.
     */
    private class ClientCertRequestWrapper(private val delegate: ClientCertRequest): android.webkit.ClientCertRequest() {
        override fun getKeyTypes(): Array<String>? {
            return delegate.keyTypes
        }

        override fun getPort(): Int {
            return delegate.port
        }

        override fun proceed(privateKey: PrivateKey?, chain: Array<out X509Certificate>?) {
            delegate.proceed(privateKey, chain)
        }

        override fun cancel() {
            delegate.cancel()
        }

        override fun getHost(): String {
            return delegate.host
        }

        override fun getPrincipals(): Array<Principal>? {
            return delegate.principals
        }

        override fun ignore() {
            delegate.ignore()
        }
    }

    /**
     * With a null delegate, getDescription returns null and getErrorCode returns 0; for example,
     * onReceivedError called with a null error gives the client code 0.
     */
    private class WebResourceErrorWrapper(private val delegate: com.tencent.smtt.export.external.interfaces.WebResourceError?) : WebResourceError() {
        override fun getDescription(): CharSequence? {
            return delegate?.description
        }

        override fun getErrorCode(): Int {
            return delegate?.errorCode ?: 0
        }
    }
}
