/*
 * Implements IWebView on top of the platform android.webkit.WebView, which is built lazily on
 * first use and then reused for the life of the object. Most methods forward straight to that
 * view, while some return fixed values or do nothing. App-level WebViewClient and WebChromeClient
 * objects are bridged by anonymous platform clients that pass this wrapper instead of the platform
 * view and convert handlers, errors and JS results into the app's types. Page loads, chrome client
 * changes and progress updates are also reported to VdsAgent. The scroll listener and the
 * touch-interception flag are state shared between the inner view subclass and the setters of this
 * class.
 */
package com.syvonix.lib.applet.tbs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage

import androidx.annotation.RequiresApi

import com.syvonix.lib.applet.modules.log.FLog
import com.growingio.android.sdk.autoburry.VdsAgent

import java.io.BufferedWriter
import java.io.File

import org.json.JSONObject

/**
 * The context is kept only by the lazy initializer below, where it is used to construct the
 * platform view on first access.
 */
class WebKitWebView(context: Context) : IWebView {

    /**
     * Every member reaches the view through here, so whichever call comes first builds it, even a
     * getter or destroy(). Kotlin's default lazy is synchronized, so one instance is created, but
     * the platform still requires WebView calls on the thread that created it.
     */
    private fun webView(): android.webkit.WebView {
        return webViewLazy.value
    }

    companion object {


    }

    /**
     * An anonymous subclass, so scroll changes and touch interception can be hooked without a
     * separate named view class.
     */
    private val webViewLazy = lazy {
        object : android.webkit.WebView(context) {

            /**
             * super runs first, so scrollX and scrollY already hold the new position when the
             * listener runs. Scrolling from y=0 to y=120 reaches the listener as (0, 120, 0, 0).
             * Nothing happens while no listener is set.
             */
            override fun onScrollChanged(
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int
            ) {
                super.onScrollChanged(l, t, oldl, oldt)
                scrollListener?.onScrollChanged(l, t, oldl, oldt)
            }

            // While the flag is set, touches are kept from the child views
            override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
                // Returning true takes the gesture from child views added with addToInnerView:
                // they get ACTION_CANCEL and the rest of the gesture goes to onTouchEvent below,
                // which is where the flag is cleared.
                if (isWebViewShouldBeTouched()) {
                    return true
                }
                return super.onInterceptTouchEvent(ev)
            }

            // The flag ends together with the touch sequence
            override fun onTouchEvent(event: MotionEvent?): Boolean {
                // A null event gives a null action, which matches neither constant, so the flag
                // stays set.
                val action = event?.action
                if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL
                ) {
                    setWebViewShouldBeTouched(false)
                }
                // super is still called on the ending event, so the page also receives the UP or
                // CANCEL.
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * The lint warning is suppressed here. On API 17 and later, page scripts can call only those
     * methods of obj that are annotated with JavascriptInterface.
     */
    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        webView().addJavascriptInterface(obj, interfaceName)
    }

    /**
     * WebView is a ViewGroup, so the child is drawn over the web content. width and height take
     * layout values such as MATCH_PARENT.
     */
    override fun addToInnerView(view: View, width: Int, height: Int) {
        webView().addView(view, width, height)
    }

    override fun canGoBack(): Boolean {
        return webView().canGoBack()
    }

    /**
     * Negative steps move back and positive steps move forward; -2 is true only if at least two
     * history entries lie behind the current one.
     */
    override fun canGoBackOrForward(steps: Int): Boolean {
        return webView().canGoBackOrForward(steps)
    }

    override fun canGoForward(): Boolean {
        return webView().canGoForward()
    }

    override fun canZoomIn(): Boolean {
        return webView().canZoomIn()
    }

    override fun canZoomOut(): Boolean {
        return webView().canZoomOut()
    }

    override fun capturePicture(): Picture? {
        return webView().capturePicture()
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        webView().clearCache(includeDiskFiles)
    }

    override fun clearFormData() {
        webView().clearFormData()
    }

    override fun clearHistory() {
        webView().clearHistory()
    }

    override fun clearSslPreferences() {
        webView().clearSslPreferences()
    }

    override fun clearView() {
        webView().clearView()
    }

    override fun copyBackForwardList(): WebBackForwardList {
        return webView().copyBackForwardList()
    }

    /**
     * The type is Any? in the interface, so callers cast the result to PrintDocumentAdapter.
     */
    override fun createPrintDocumentAdapter(documentName: String): Any? {
        return webView().createPrintDocumentAdapter(documentName)
    }

    override fun customDiskCachePathEnabled(
        extra: Boolean,
        customDiskPath: String?
    ) {

    }

    /**
     * The lazy holder keeps this same instance afterwards, so later calls reach the destroyed view
     * and no new one is built.
     */
    override fun destroy() {
        webView().destroy()
    }

    /**
     * The platform sets arg1 of the message to 1 when the page has images and 0 otherwise, then
     * sends it to its target.
     */
    override fun documentHasImages(response: Message) {
        webView().documentHasImages(response)
    }

    override fun dumpViewHierarchyWithProperties(out: BufferedWriter, level: Int) {

    }

    /**
     * Gives the platform a non-null callback even when the caller passed none; in that case
     * results are dropped.
     */
    class NullSafeValueCallback(private val v : ValueCallback<String>?): ValueCallback<String>{
        override fun onReceiveValue(value: String?) {
            v?.onReceiveValue(value)
        }
    }

    /**
     * The result arrives on the UI thread as a JSON-encoded string; for example, the script "1+1"
     * delivers "2".
     */
    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        webView().evaluateJavascript(script, NullSafeValueCallback(resultCallback))
    }

    override fun findHierarchyView(className: String, hashCode: Int): View? {
        return null
    }

    override fun flingScroll(vx: Int, vy: Int) {
        webView().flingScroll(vx, vy)
    }

    override fun freeMemory() {
        webView().freeMemory()
    }

    override fun getCertificate(): SslCertificate? {
        return webView().certificate
    }

    /**
     * contentHeight is in CSS pixels; multiply by getScale() for screen pixels. For example, 1000
     * at scale 2.0 is about 2000 px.
     */
    override fun getContentHeight(): Int {
        return webView().contentHeight
    }

    override fun getContentWidth(): Int {
        return 0
    }

    override fun getFavicon(): Bitmap? {
        return webView().favicon
    }

    /**
     * The platform returns a two-element array of username and password, or null if nothing is
     * stored for that host and realm.
     */
    override fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>? {
        return webView().getHttpAuthUsernamePassword(host, realm)
    }

    /**
     * Returns the same lazily built instance as getWebView().
     */
    override fun getInnerView(): View {
        return webView()
    }

    override fun getOriginalUrl(): String? {
        return webView().originalUrl
    }

    override fun getProgress(): Int {
        return webView().progress
    }

    /**
     * Renderer priority APIs exist only from API 26; older devices always read false here.
     */
    override fun getRendererPriorityWaivedWhenNotVisible(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView().rendererPriorityWaivedWhenNotVisible
        } else {
            false
        }
    }

    /**
     * Below API 26 this is 0. From API 26 it returns one of the WebView.RENDERER_PRIORITY_*
     * constants.
     */
    override fun getRendererRequestedPriority(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView().rendererRequestedPriority
        } else {
            0
        }
    }

    override fun getScale(): Float {
        return webView().scale
    }

    override fun getSettings(): WebSettings {
        return webView().settings
    }

    override fun getSysNightModeAlpha(): Int {
        return 1
    }

    override fun getTitle(): String? {
        return webView().title
    }

    override fun getUrl(): String? {
        return webView().url
    }

    override fun getVisibleTitleHeight(): Int {
        return 0
    }

    /**
     * Holds the app-level client exactly as passed, while the platform view holds the adapter
     * built in setWebChromeClient. It stays null until set, and it is null again after
     * setWebChromeClient(null).
     */
    private var webChromeClient: WebChromeClient? = null

    override fun getWebChromeClient(): WebChromeClient? {
        return webChromeClient
    }

    override fun getWebScrollX(): Int {
        return webView().scrollX
    }

    override fun getWebScrollY(): Int {
        return webView().scrollY
    }

    override fun getWebView(): View {
        return webView()
    }

    /**
     * Reading this before setWebViewClient has been called throws
     * UninitializedPropertyAccessException, so getWebViewClient requires that call first.
     */
    private lateinit var webViewClient: WebViewClient

    override fun getWebViewClient(): WebViewClient {
        return webViewClient
    }

    override fun getZoomControls(): View? {
        return null
    }

    override fun goBack() {
        webView().goBack()
    }

    /**
     * Steps work as in canGoBackOrForward; -1 equals goBack(), and the platform does nothing when
     * the target lies outside the history.
     */
    override fun goBackOrForward(steps: Int) {
        webView().goBackOrForward(steps)
    }

    override fun goForward() {
        webView().goForward()
    }

    override fun invokeZoomPicker() {
        webView().invokeZoomPicker()
    }

    override fun isDayMode(): Boolean {
        return true
    }

    override fun isPrivateBrowsingEnabled(): Boolean {
        return webView().isPrivateBrowsingEnabled
    }

    override fun isTbsWebView(): Boolean {
        return false
    }

    override fun isUseX5Core(): Boolean {
        return false
    }

    /**
     * Set through setWebViewShouldBeTouched and read by the inner view's onInterceptTouchEvent. It
     * stays true until an UP or CANCEL event reaches the inner onTouchEvent.
     */
    private var webViewShouldBeTouched = false

    override fun isWebViewShouldBeTouched(): Boolean {
        return webViewShouldBeTouched
    }

    /**
     * The platform load is started first, and then VdsAgent receives the same view and arguments.
     * The two loadUrl overloads and loadDataWithBaseURL follow the same order.
     */
    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        val webView = webView()
        webView.loadData(data, mimeType, encoding)
        VdsAgent.loadData(webView, data, mimeType, encoding)
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        val webView = webView()
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        VdsAgent.loadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, historyUrl)
    }

    override fun loadUrl(url: String) {
        val webView = webView()
        webView.loadUrl(url)
        VdsAgent.loadUrl(webView, url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        val webView = webView()
        webView.loadUrl(url, additionalHttpHeaders)
        VdsAgent.loadUrl(webView, url, additionalHttpHeaders)
    }

    /**
     * Pauses only this view. pauseTimers below is global and affects every WebView in the process.
     */
    override fun onPause() {
        webView().onPause()
    }

    override fun onResume() {
        webView().onResume()
    }

    override fun overlayHorizontalScrollbar(): Boolean {
        return webView().overlayHorizontalScrollbar()
    }

    override fun overlayVerticalScrollbar(): Boolean {
        return webView().overlayVerticalScrollbar()
    }

    override fun pageDown(bottom: Boolean): Boolean {
        return webView().pageDown(bottom)
    }

    override fun pageUp(top: Boolean): Boolean {
        return webView().pageUp(top)
    }

    override fun pauseTimers() {
        webView().pauseTimers()
    }

    /**
     * Unlike the load methods above, this is not reported to VdsAgent. The platform expects
     * postData to be encoded as application/x-www-form-urlencoded.
     */
    override fun postUrl(url: String, postData: ByteArray) {
        webView().postUrl(url, postData)
    }

    override fun refreshPlugins(reloadOpenPages: Boolean) {

    }

    override fun reload() {
        webView().reload()
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        webView().removeJavascriptInterface(interfaceName)
    }

    override fun reportInitPerformance(
        webviewInitHasCalledTime: Long,
        headerRender: Int,
        jsAction: Long,
        webViewType: Long
    ): JSONObject {
        return JSONObject()
    }

    override fun requestFocusNodeHref(hrefMsg: Message?) {
        webView().requestFocusNodeHref(hrefMsg)
    }

    override fun requestImageRef(msg: Message) {
        webView().requestImageRef(msg)
    }

    override fun restorePicture(b: Bundle, src: File): Boolean {
        return false
    }

    /**
     * The platform returns null when the bundle holds no usable state.
     */
    override fun restoreState(inState: Bundle): WebBackForwardList? {
        return webView().restoreState(inState)
    }

    override fun resumeTimers() {
        webView().resumeTimers()
    }

    override fun savePassword(host: String, username: String, password: String) {
        webView().savePassword(host, username, password)
    }

    override fun savePicture(b: Bundle, dest: File): Boolean {
        return false
    }

    /**
     * Writes the back-forward list into outState. The platform returns null if saving fails.
     */
    override fun saveState(outState: Bundle): WebBackForwardList? {
        return webView().saveState(outState)
    }

    override fun saveWebArchive(filename: String) {
        webView().saveWebArchive(filename)
    }

    override fun saveWebArchive(
        basename: String,
        autoname: Boolean,
        callback: ValueCallback<String>
    ) {
        // The callback receives the saved file path, or null if saving failed. The wrapper adapts
        // the callback to the platform's nullable String type.
        webView().saveWebArchive(basename, autoname, ValueCallbackWrapper(callback))
    }

    override fun setARModeEnable(enable: Boolean) {

    }

    override fun setCertificate(certificate: SslCertificate?) {
        webView().certificate = certificate
    }

    override fun setDayOrNight(isDay: Boolean) {

    }

    /**
     * A wrapper is installed even for a null listener; download events are then dropped.
     */
    override fun setDownloadListener(listener: DownloadListener?) {
        webView().setDownloadListener(DownloadListenerWrapper(listener))
    }

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        webView().setHorizontalScrollbarOverlay(overlay)
    }

    override fun setHttpAuthUsernamePassword(
        host: String?,
        realm: String?,
        username: String?,
        password: String?
    ) {
        webView().setHttpAuthUsernamePassword(host, realm, username, password)
    }

    /**
     * The platform reads the value as a percentage, so 150 gives 1.5x; 0 falls back to the default
     * scale.
     */
    override fun setInitialScale(scaleInPercent: Int) {
        webView().setInitialScale(scaleInPercent)
    }

    override fun setMapTrackballToArrowKeys(setMap: Boolean) {
        webView().setMapTrackballToArrowKeys(setMap)
    }

    override fun setNetworkAvailable(networkUp: Boolean) {
        webView().setNetworkAvailable(networkUp)
    }

    /**
     * Read by the inner view's onScrollChanged on every scroll change; null disables
     * notifications.
     */
    private var scrollListener: IWebView.ScrollListener? = null

    override fun setOnScrollListener(listener: IWebView.ScrollListener?) {
        scrollListener = listener
    }

    /**
     * Passes the picture to the wrapped listener, with null in place of the view argument.
     */
    class PictureListenerWrapper(private val listener: android.webkit.WebView.PictureListener?) :
        android.webkit.WebView.PictureListener {
        override fun onNewPicture(view: android.webkit.WebView?, picture: Picture?) {
            listener?.onNewPicture(null, picture)
        }
    }

    /**
     * As with downloads, a null listener still installs a wrapper that ignores events.
     */
    override fun setPictureListener(listener: android.webkit.WebView.PictureListener?) {
        webView().setPictureListener(PictureListenerWrapper(listener))
    }

    /**
     * Below API 26 the call does nothing, and the getters above report false and 0.
     */
    override fun setRendererPriorityPolicy(priority: Int, waivedWhenNotVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView().setRendererPriorityPolicy(priority, waivedWhenNotVisible)
        }
    }

    override fun setScrollBarEnabled(isHorizontalScroll: Boolean, isVerticalScroll: Boolean) {

        // Works through getWebView(), which returns the same instance typed as View, since only
        // View scroll bar properties are needed. Each call is logged.
        getWebView().let { view ->
            FLog.d("WebKitWebView", "view is $view")
            view.isHorizontalScrollBarEnabled = isHorizontalScroll
            view.isVerticalScrollBarEnabled = isVerticalScroll
        }
    }

    /**
     * Takes View.SCROLLBARS_* constants, for example SCROLLBARS_INSIDE_OVERLAY.
     */
    override fun setScrollBarStyle(style: Int) {
        webView().scrollBarStyle = style
    }

    override fun setSysNightModeAlpha(alpha: Int) {

    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        webView().setVerticalScrollbarOverlay(overlay)
    }

    override fun setVideoFullScreen(context: Context, isFullScreen: Boolean): Boolean {
        return false
    }

    /**
     * Forwards download events to the listener when one was given; with a null listener, events
     * are dropped.
     */
    class DownloadListenerWrapper(private val listener: DownloadListener?) :
        android.webkit.DownloadListener {
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    /**
     * The app client is stored first so getWebChromeClient reflects it, and then a platform
     * adapter is built for it. A null client clears the platform chrome client as well.
     */
    override fun setWebChromeClient(client: WebChromeClient?) {
        webChromeClient = client
        val chromeClient = if (client == null) {
            null
        } else object : android.webkit.WebChromeClient() {
            /**
             * Fullscreen requests such as HTML video go straight to the client, which must call
             * the callback to leave fullscreen.
             */
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                client.onShowCustomView(view, callback)
            }


            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                return client.onConsoleMessage(cm)
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                return client.getDefaultVideoPoster()
            }

            override fun getVideoLoadingProgressView(): View? {
                return client.getVideoLoadingProgressView()
            }

            override fun getVisitedHistory(callback: ValueCallback<Array<String>>) {
                client.getVisitedHistory(callback)
            }

            override fun onCloseWindow(window: android.webkit.WebView?) {
                // The client gets this wrapper, not the window argument, so it cannot tell which
                // platform window asked to close.
                client.onCloseWindow(this@WebKitWebView)
            }

            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String?) {
                client.onConsoleMessage(ConsoleMessage(message, sourceID, lineNumber,ConsoleMessage.MessageLevel.TIP))
            }

            override fun onCreateWindow(
                view: android.webkit.WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // To open a window, the client has to put a view into the WebView.WebViewTransport
                // in resultMsg.obj and send the message; returning false declines.
                return client.onCreateWindow(
                    this@WebKitWebView,
                    isDialog,
                    isUserGesture,
                    resultMsg
                )
            }

            override fun onExceededDatabaseQuota(
                url: String?,
                databaseIdentifier: String?,
                quota: Long,
                estimatedDatabaseSize: Long,
                totalQuota: Long,
                quotaUpdater: WebStorage.QuotaUpdater
            ) {
                client.onExceededDatabaseQuota(
                    url,
                    databaseIdentifier,
                    quota,
                    estimatedDatabaseSize,
                    totalQuota,
                    quotaUpdater
                )
            }

            override fun onGeolocationPermissionsHidePrompt() {
                client.onGeolocationPermissionsHidePrompt()
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                client.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onHideCustomView() {
                client.onHideCustomView()
            }

            override fun onJsAlert(
                webView: android.webkit.WebView?,
                url: String?,
                message: String?,
                result: android.webkit.JsResult
            ): Boolean {
                // The platform result is converted to the app's JsResult type. Returning true
                // means the client shows the dialog and must confirm or cancel the result, or the
                // page stays blocked.
                return client.onJsAlert(
                    this@WebKitWebView,
                    url,
                    message,
                    JsResultAdapters.toJsResult(result)
                )
            }

            override fun onJsBeforeUnload(
                webView: android.webkit.WebView?,
                url: String?,
                message: String?,
                result: android.webkit.JsResult
            ): Boolean {
                return client.onJsBeforeUnload(
                    this@WebKitWebView,
                    url,
                    message,
                    JsResultAdapters.toJsResult(result)
                )
            }

            override fun onJsConfirm(
                webView: android.webkit.WebView?,
                url: String?,
                message: String?,
                result: android.webkit.JsResult
            ): Boolean {
                return client.onJsConfirm(
                    this@WebKitWebView,
                    url,
                    message,
                    JsResultAdapters.toJsResult(result)
                )
            }

            override fun onJsPrompt(
                webView: android.webkit.WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult
            ): Boolean {
                // The prompt result is converted separately, so the client can confirm with the
                // text the user typed.
                return client.onJsPrompt(
                    this@WebKitWebView, url,
                    message, defaultValue, JsResultAdapters.toJsPromptResult(result)
                )
            }

            override fun onJsTimeout(): Boolean {
                return client.onJsTimeout()
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                client.onPermissionRequest(request)
            }

            override fun onPermissionRequestCanceled(request: PermissionRequest) {
                client.onPermissionRequestCanceled(request)
            }

            override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
                // VdsAgent receives the platform view before and after the client call, while the
                // client receives this wrapper.
                VdsAgent.onProgressChangedStart(view, newProgress)
                client.onProgressChanged(this@WebKitWebView, newProgress)
                VdsAgent.onProgressChangedEnd(view, newProgress)
            }

            override fun onReceivedIcon(view: android.webkit.WebView?, icon: Bitmap?) {
                client.onReceivedIcon(this@WebKitWebView, icon)
            }

            override fun onReceivedTitle(view: android.webkit.WebView?, title: String?) {
                client.onReceivedTitle(this@WebKitWebView, title)
            }

            override fun onReceivedTouchIconUrl(
                view: android.webkit.WebView?,
                url: String?,
                precomposed: Boolean
            ) {
                client.onReceivedTouchIconUrl(this@WebKitWebView, url, precomposed)
            }

            override fun onRequestFocus(view: android.webkit.WebView?) {
                client.onRequestFocus(this@WebKitWebView)
            }

            override fun onShowCustomView(
                view: View,
                requestedOrientation: Int,
                callback: CustomViewCallback
            ) {
                client.onShowCustomView(view, requestedOrientation, callback)
            }

            override fun onShowFileChooser(
                webView: android.webkit.WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // If the client returns true, it must invoke filePathCallback exactly once, with
                // null to cancel; otherwise the page cannot start another chooser.
                return client.onShowFileChooser(this@WebKitWebView, filePathCallback, fileChooserParams)
            }

        }
        // The adapter is installed on the view and then reported to VdsAgent as the same object,
        // or null.
        webView().webChromeClient = chromeClient
        VdsAgent.setWebChromeClient(webView(), chromeClient)
    }

    override fun setWebViewClient(client: WebViewClient) {
        // Stored before the adapter is installed so getWebViewClient returns it. Each call
        // replaces the previous adapter, and callbacks not overridden below keep the platform's
        // default behavior.
        webViewClient = client
        webView().webViewClient = object : android.webkit.WebViewClient() {
            override fun doUpdateVisitedHistory(
                view: android.webkit.WebView?,
                url: String?,
                isReload: Boolean
            ) {
                client.doUpdateVisitedHistory(this@WebKitWebView, url, isReload)
            }

            override fun onFormResubmission(
                view: android.webkit.WebView?,
                dontResend: Message,
                resend: Message?
            ) {
                client.onFormResubmission(this@WebKitWebView, dontResend, resend)
            }

            override fun onLoadResource(view: android.webkit.WebView?, url: String?) {
                client.onLoadResource(this@WebKitWebView, url)
            }

            override fun onPageCommitVisible(view: android.webkit.WebView?, url: String?) {
                client.onPageCommitVisible(this@WebKitWebView, url)
            }

            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                client.onPageFinished(this@WebKitWebView, url)
            }

            override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?){
                client.onPageStarted(this@WebKitWebView, url, favicon)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onReceivedClientCertRequest(
                view: android.webkit.WebView?,
                request: ClientCertRequest
            ) {
                // The client must call proceed, cancel or ignore on the request; the platform does
                // not continue the load until one of them is called.
                client.onReceivedClientCertRequest(this@WebKitWebView, request)
            }

            override fun onReceivedError(
                view: android.webkit.WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                client.onReceivedError(
                    this@WebKitWebView,
                    errorCode,
                    description,
                    failingUrl
                )
            }

            override fun onReceivedHttpAuthRequest(
                view: android.webkit.WebView?,
                handler: android.webkit.HttpAuthHandler,
                host: String?,
                realm: String?
            ) {
                // The handler is wrapped so the client sees the app's HttpAuthHandler type; the
                // platform default is to cancel the request.
                client.onReceivedHttpAuthRequest(
                    this@WebKitWebView,
                    HttpAuthHandlerWrapper(handler),
                    host,
                    realm
                )
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: android.webkit.WebView?,
                request: WebResourceRequest,
                error: android.webkit.WebResourceError
            ) {
                // The request is passed through unchanged, and the error is wrapped into the app's
                // WebResourceError type, which exposes only the description and the code.
                client.onReceivedError(this@WebKitWebView, request, WebResourceErrorWrapper(error))
            }

            override fun onReceivedHttpError(
                view: android.webkit.WebView?,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                client.onReceivedHttpError(this@WebKitWebView, request, errorResponse)
            }

            override fun onReceivedLoginRequest(
                view: android.webkit.WebView?,
                realm: String?,
                account: String?,
                args: String?
            ) {
                client.onReceivedLoginRequest(this@WebKitWebView, realm, account, args)
            }

            override fun onReceivedSslError(
                view: android.webkit.WebView?,
                handler: android.webkit.SslErrorHandler,
                error: SslError?
            ) {
                // The client must call proceed() or cancel() on the wrapper; the platform's
                // default behavior is to cancel.
                client.onReceivedSslError(
                    this@WebKitWebView,
                    SslErrorHandlerWrapper(handler),
                    error
                )
            }

            override fun onRenderProcessGone(
                view: android.webkit.WebView?,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                // The platform kills the app process if this returns false after the render
                // process has died. detail is null on the platform before API 26.
                return client.onRenderProcessGone(
                    this@WebKitWebView,
                    RenderProcessGoneDetailWrapper(detail)
                )
            }

            // Safe Browsing hits are answered with the platform default: an interstitial is shown.
            @RequiresApi(Build.VERSION_CODES.O_MR1)
            override fun onSafeBrowsingHit(
                view: android.webkit.WebView?,
                request: WebResourceRequest?,
                threatType: Int,
                callback: SafeBrowsingResponse?
            ) {
                // The app client is not consulted for these hits. Passing true lets the user
                // report the hit from the interstitial.
                callback?.showInterstitial(true)
            }

            override fun onScaleChanged(
                view: android.webkit.WebView?,
                oldScale: Float,
                newScale: Float
            ) {
                client.onScaleChanged(this@WebKitWebView, oldScale, newScale)
            }

            override fun onTooManyRedirects(
                view: android.webkit.WebView?,
                cancelMsg: Message?,
                continueMsg: Message?
            ) {
                client.onTooManyRedirects(this@WebKitWebView, cancelMsg, continueMsg)
            }

            override fun onUnhandledKeyEvent(view: android.webkit.WebView?, event: KeyEvent?) {
                client.onUnhandledKeyEvent(this@WebKitWebView, event)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: android.webkit.WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // The platform calls this on a background thread, not the UI thread. A null return
                // lets the WebView load the resource itself.
                return client.shouldInterceptRequest(this@WebKitWebView, request)
            }

            override fun shouldInterceptRequest(
                view: android.webkit.WebView?,
                url: String?
            ): WebResourceResponse? {
                return client.shouldInterceptRequest(this@WebKitWebView, url)
            }

            override fun shouldOverrideKeyEvent(
                view: android.webkit.WebView?,
                event: KeyEvent?
            ): Boolean {
                return client.shouldOverrideKeyEvent(this@WebKitWebView, event)
            }

            override fun shouldOverrideUrlLoading(
                view: android.webkit.WebView?,
                url: String?
            ): Boolean {
                // Returning true cancels the load in this view, so the client has to handle the
                // URL itself.
                return client.shouldOverrideUrlLoading(this@WebKitWebView, url)
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: android.webkit.WebView?,
                request: WebResourceRequest
            ): Boolean {
                return client.shouldOverrideUrlLoading(this@WebKitWebView, request)
            }
        }
    }

    /**
     * Setting true before a gesture makes the inner view take it from child views; the flag is
     * cleared when the gesture ends.
     */
    override fun setWebViewShouldBeTouched(isWebViewShouldBeTouched: Boolean) {
        this.webViewShouldBeTouched = isWebViewShouldBeTouched
    }

    override fun showDebugView(domain: String): Boolean {
        return false
    }

    override fun stopLoading() {
        webView().stopLoading()
    }

    override fun switchNightMode(turnToNight: Boolean) {

    }

    override fun switchToNightMode() {

    }

    override fun zoomIn(): Boolean {
        return webView().zoomIn()
    }

    override fun zoomOut(): Boolean {
        return webView().zoomOut()
    }

    override fun addToInnerView(view: View, params: ViewGroup.LayoutParams) {
        webView().addView(view, params)
    }


    /**
     * Lets the app's SslErrorHandler type drive the platform handler; each method forwards to the
     * call of the same name.
     */
    class SslErrorHandlerWrapper(private val handler: android.webkit.SslErrorHandler) :
        SslErrorHandler {
        override fun cancel() {
            handler.cancel()
        }

        override fun proceed() {
            handler.proceed()
        }
    }

    /**
     * The platform class exists from API 23, and this wrapper is created only in the callback
     * marked for that level.
     */
    class WebResourceErrorWrapper(private val error: android.webkit.WebResourceError) :
        WebResourceError() {
        override fun getDescription(): CharSequence? {
            return error.description
        }

        override fun getErrorCode(): Int {
            return error.errorCode
        }
    }

    /**
     * useHttpAuthUsernamePassword tells whether credentials stored for the host may be reused, for
     * example through getHttpAuthUsernamePassword above.
     */
    class HttpAuthHandlerWrapper(private val handler: android.webkit.HttpAuthHandler) :
        HttpAuthHandler {
        override fun cancel() {
            handler.cancel()
        }

        override fun proceed(username: String, password: String) {
            handler.proceed(username, password)
        }

        override fun useHttpAuthUsernamePassword(): Boolean {
            return handler.useHttpAuthUsernamePassword()
        }

    }

    class RenderProcessGoneDetailWrapper(detail: RenderProcessGoneDetail?) :
        WebViewClient.RenderProcessGoneDetail {

    }

    /**
     * Typed as ValueCallback<String?> for the platform's saveWebArchive callback. It forwards a
     * null path, which means saving failed, unchanged.
     */
    class ValueCallbackWrapper(private val callback: ValueCallback<String>) :
        ValueCallback<String?> {
        override fun onReceiveValue(t: String?) {
            callback.onReceiveValue(t)
        }

    }

}
