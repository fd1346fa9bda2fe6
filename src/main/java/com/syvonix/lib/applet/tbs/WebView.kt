/*
 * Wraps one IWebView delegate in a FrameLayout, so layouts can hold a single view type whichever
 * engine runs underneath. The delegate comes from WebViewFactory.create, given whether TbsChecker
 * reports that TBS can be used for this context. Construction adds the delegate's view to fill the
 * frame. Nearly every IWebView call is then passed straight to that delegate, and only the touch
 * flag is also kept here. The companion's debugging switch chooses its engine separately, through
 * isTbsLoaded rather than canUseTbs.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings
import android.widget.FrameLayout
import com.syvonix.lib.applet.utils.NativeBridge
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import android.webkit.WebView as AndroidWebView
import com.tencent.smtt.sdk.WebView as TencentWebView

/**
 * TBS WebView组件，两个WebView的代理会在factory中返回
 */
open class WebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val webView: IWebView = WebViewFactory.create(context, TbsChecker().canUseTbs(context))
) : FrameLayout(context, attrs), IWebView {

    /**
     * webView is a constructor property, so the delegate already exists when this block runs.
     * Every construction also calls NativeBridge.initialize with its default config.
     */
    init {
        initWebView()
        NativeBridge.initialize(context, NativeBridge.getDefaultConfig())
    }

    /**
     * Declared after the init block, so this initializer runs after it. Any value set during init
     * would be reset to false here.
     */
    private var webViewShouldBeTouched: Boolean = false

    /**
     * Answers from the local copy and never asks the delegate.
     */
    override fun isWebViewShouldBeTouched(): Boolean = webViewShouldBeTouched

    /**
     * Writes the flag to the delegate and then to the local field, which keeps the two in step for
     * isWebViewShouldBeTouched.
     */
    override fun setWebViewShouldBeTouched(flasg: Boolean) {
        webView.setWebViewShouldBeTouched(flasg)
        webViewShouldBeTouched = flasg
    }

    /**
     * getWebView forwards to the delegate, so the child added here is the delegate's own view.
     * MATCH_PARENT in both dimensions makes it fill this frame.
     */
    private fun initWebView() {
        addView(getWebView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun addJavascriptInterface(obj: Any, interfaceName: String) {
        webView.addJavascriptInterface(obj, interfaceName)
    }

    /**
     * Passes the child to the delegate instead of using this frame's own addView, so it is placed
     * wherever the delegate puts inner views.
     */
    override fun addToInnerView(view: View, width: Int, height: Int) {
        webView.addToInnerView(view, width, height)
    }

    override fun addToInnerView(view: View, params: ViewGroup.LayoutParams) {
        webView.addToInnerView(view, params)
    }

    /**
     * Navigation checks return whatever the delegate reports; nothing is cached in this wrapper.
     */
    override fun canGoBack(): Boolean {
        return webView.canGoBack()
    }

    /**
     * steps is passed unchanged; the delegate decides how its sign and size are read.
     */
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
     * Returns the delegate's list directly, with no wrapping.
     */
    override fun copyBackForwardList(): WebBackForwardList {
        return webView.copyBackForwardList()
    }

    override fun createPrintDocumentAdapter(documentName: String): Any? {
        return webView.createPrintDocumentAdapter(documentName)
    }

    override fun customDiskCachePathEnabled(enable: Boolean, path: String?) {
        webView.customDiskCachePathEnabled(enable, path)
    }

    /**
     * Only the delegate is told; the delegate's view stays attached to this frame until the caller
     * removes it.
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
     * A null callback is passed through as is, so the delegate must accept it.
     */
    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        webView.evaluateJavascript(script, resultCallback)
    }

    override fun findHierarchyView(className: String, hashCode: Int): View? {
        return webView.findHierarchyView(className, hashCode)
    }

    override fun flingScroll(vx: Int, vy: Int) {
        webView.flingScroll(vx, vy)
    }

    override fun freeMemory() {
        webView.freeMemory()
    }

    override fun getCertificate(): SslCertificate? {
        return webView.getCertificate()
    }

    override fun getContentHeight(): Int {
        return webView.getContentHeight()
    }

    override fun getContentWidth(): Int {
        return webView.getContentWidth()
    }

    override fun getFavicon(): Bitmap? {
        return webView.getFavicon()
    }

    override fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>? {
        return webView.getHttpAuthUsernamePassword(host, realm)
    }

    /**
     * Forwards to the delegate's inner view, which may differ from the view returned by getWebView
     * and added in initWebView.
     */
    override fun getInnerView(): View {
        return webView.getInnerView()
    }

    override fun getOriginalUrl(): String? {
        return webView.getOriginalUrl()
    }

    override fun getProgress(): Int {
        return webView.getProgress()
    }

    override fun getRendererPriorityWaivedWhenNotVisible(): Boolean {
        return webView.getRendererPriorityWaivedWhenNotVisible()
    }

    override fun getRendererRequestedPriority(): Int {
        return webView.getRendererRequestedPriority()
    }

    override fun getScale(): Float {
        return webView.getScale()
    }

    /**
     * The settings object comes from the delegate and uses the platform WebSettings type.
     */
    override fun getSettings(): WebSettings {
        return webView.getSettings()
    }

    override fun getSysNightModeAlpha(): Int {
        return webView.getSysNightModeAlpha()
    }

    override fun getTitle(): String? {
        return webView.getTitle()
    }

    override fun getUrl(): String? {
        return webView.getUrl()
    }

    override fun getVisibleTitleHeight(): Int {
        return webView.getVisibleTitleHeight()
    }

    /**
     * The chrome client may be null, while getWebViewClient is declared to return a non-null
     * client.
     */
    override fun getWebChromeClient(): WebChromeClient? {
        return webView.getWebChromeClient()
    }

    override fun getWebScrollX(): Int {
        return webView.getWebScrollX()
    }

    override fun getWebScrollY(): Int {
        return webView.getWebScrollY()
    }

    /**
     * initWebView relies on this call, so it must return the same view the delegate draws into.
     */
    override fun getWebView(): View {
        return webView.getWebView()
    }

    override fun getWebViewClient(): WebViewClient {
        return webView.getWebViewClient()
    }

    override fun getZoomControls(): View? {
        return webView.getZoomControls()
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
        return webView.isDayMode()
    }

    override fun isPrivateBrowsingEnabled(): Boolean {
        return webView.isPrivateBrowsingEnabled()
    }

    /**
     * These two answers reflect which delegate the factory built at construction.
     */
    override fun isTbsWebView(): Boolean {
        return webView.isTbsWebView();
    }

    override fun isUseX5Core(): Boolean {
        return webView.isUseX5Core()
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        webView.loadData(data, mimeType, encoding)

    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    /**
     * The header map is handed to the delegate unchanged and is not copied.
     */
    override fun loadUrl(url: String, extraHeaders: MutableMap<String, String>) {
        webView.loadUrl(url, extraHeaders)
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    /**
     * This frame does not follow the host lifecycle on its own. The host must call onPause and
     * onResume for the delegate to receive them.
     */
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

    /**
     * Timer pausing and resuming are forwarded exactly as called; this wrapper adds no pairing or
     * count.
     */
    override fun pauseTimers() {
        webView.pauseTimers()
    }

    override fun postUrl(url: String, postData: ByteArray) {
        webView.postUrl(url, postData)
    }

    override fun refreshPlugins(reloadOpenPages: Boolean) {
        webView.refreshPlugins(reloadOpenPages)
    }

    override fun reload() {
        webView.reload()
    }

    override fun removeJavascriptInterface(interfaceName: String) {
        webView.removeJavascriptInterface(interfaceName)
    }

    /**
     * Hands the timing values to the delegate and returns the JSONObject it builds.
     */
    override fun reportInitPerformance(initStart: Long, fileNum: Int, loadStart: Long, loadEnd: Long): JSONObject {
        return webView.reportInitPerformance(initStart, fileNum, loadStart, loadEnd)
    }

    override fun requestFocusNodeHref(hrefMsg: Message?) {
        webView.requestFocusNodeHref(hrefMsg)
    }

    override fun requestImageRef(msg: Message) {
        webView.requestImageRef(msg)
    }

    /**
     * The bundle and file are used by the delegate; this wrapper neither opens nor checks the
     * file.
     */
    override fun restorePicture(b: Bundle, src: File): Boolean {
        return webView.restorePicture(b, src)
    }

    /**
     * The result may be null, and the delegate decides when it is.
     */
    override fun restoreState(inState: Bundle): WebBackForwardList? {
        return webView.restoreState(inState)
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

    /**
     * Fills outState through the delegate; restoreState expects a bundle saved this way.
     */
    override fun saveState(outState: Bundle): WebBackForwardList? {
        return webView.saveState(outState)
    }

    override fun saveWebArchive(filename: String) {
        webView.saveWebArchive(filename)
    }

    override fun saveWebArchive(basename: String, autoname: Boolean, callback: ValueCallback<String>) {
        webView.saveWebArchive(basename, autoname, callback)
    }

    override fun setARModeEnable(enable: Boolean) {
        webView.setARModeEnable(enable)

    }

    override fun setCertificate(certificate: SslCertificate?) {
        webView.setCertificate(certificate)
    }

    override fun setDayOrNight(isDay: Boolean) {
        webView.setDayOrNight(isDay)
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        webView.setDownloadListener(listener)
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

    /**
     * The delegate's result is Unit, so this return only ends the method.
     */
    override fun setMapTrackballToArrowKeys(setMap: Boolean) {
        return webView.setMapTrackballToArrowKeys(setMap)
    }

    override fun setNetworkAvailable(networkUp: Boolean) {
        webView.setNetworkAvailable(networkUp)
    }

    /**
     * The listener uses the IWebView.ScrollListener type, so it needs no engine-specific
     * interface.
     */
    override fun setOnScrollListener(listener: IWebView.ScrollListener?) {
        webView.setOnScrollListener(listener)
    }

    /**
     * The parameter keeps the platform WebView's PictureListener type whichever delegate is in
     * use.
     */
    override fun setPictureListener(listener: AndroidWebView.PictureListener?) {
        webView.setPictureListener(listener)
    }

    override fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean) {
        webView.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
    }

    override fun setScrollBarEnabled(horizontalScrollbarEnabled: Boolean, verticalScrollbarEnable: Boolean) {
        webView.setScrollBarEnabled(horizontalScrollbarEnabled, verticalScrollbarEnable)
    }

    override fun setScrollBarStyle(styleId: Int) {
        webView.setScrollBarStyle(styleId)
    }

    override fun setSysNightModeAlpha(alpha: Int) {
        webView.setSysNightModeAlpha(alpha)
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        webView.setVerticalScrollbarOverlay(overlay)
    }

    /**
     * The context is passed unchanged under its parameter name acitivity, and the delegate's
     * Boolean is returned.
     */
    override fun setVideoFullScreen(acitivity: Context, flag: Boolean): Boolean {
        return webView.setVideoFullScreen(acitivity, flag)
    }

    /**
     * Null is forwarded too, so clearing the chrome client is left to the delegate.
     */
    override fun setWebChromeClient(client: WebChromeClient?) {
        webView.setWebChromeClient(client)
    }

    /**
     * Unless its methods are overridden, this client cancels SSL errors, HTTP auth requests and
     * client-certificate requests, declines form resubmission and sends the cancel message on too
     * many redirects.
     */
    override fun setWebViewClient(client: WebViewClient) {
        webView.setWebViewClient(client)
    }

    override fun showDebugView(source: String): Boolean {
        return webView.showDebugView(source)
    }

    override fun stopLoading() {
        webView.stopLoading()
    }

    override fun switchNightMode(changeToNight: Boolean) {
        webView.switchNightMode(changeToNight)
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
     * Static, so it works before any instance exists and applies engine-wide, not to one delegate.
     */
    companion object {
        fun setWebContentsDebuggingEnabled(enable: Boolean) {
            // Decided on every call from whether TBS is loaded at that moment. The result can
            // therefore differ from the engine chosen for an instance built earlier with
            // canUseTbs.
            if (TbsChecker().isTbsLoaded()) {
                TencentWebView.setWebContentsDebuggingEnabled(enable)
            } else {
                AndroidWebView.setWebContentsDebuggingEnabled(enable)
            }
        }
    }
}
