/*
 * Declares the contract a web view wrapper must fulfil, so callers can load content, move through
 * history, zoom, switch night mode, bridge JavaScript and save or restore state through one
 * interface. Clients are attached with setWebViewClient and setWebChromeClient and read back
 * through the matching getters; only the chrome client may be null. Many members take or return
 * android.webkit types such as WebSettings, ValueCallback and WebBackForwardList, so an
 * implementation can hand calls on to a platform view.
 */
package com.syvonix.lib.applet.tbs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Picture
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebSettings
import java.io.BufferedWriter
import java.io.File
import org.json.JSONObject

/**
 * Suppresses the named PMD rules for this interface only.
 */
@SuppressWarnings(value = ["PMD.CommentDefaultAccessModifier", "PMD.LongVariable"])
interface IWebView {

    fun getWebView(): View

    /**
     * Non-null, unlike getWebChromeClient, so every implementation must always hold a
     * WebViewClient.
     */
    fun getWebViewClient(): WebViewClient

    fun getWebChromeClient(): WebChromeClient?

    fun getInnerView(): View

    fun postUrl(s: String, bytes: ByteArray)

    fun loadUrl(s: String)

    /**
     * Overload of loadUrl that also passes a string-to-string map with the URL.
     */
    fun loadUrl(s: String, map: MutableMap<String, String>)

    fun loadData(data: String, mimeType: String?, encoding: String?)

    fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, history: String?)

    fun saveWebArchive(filename: String)

    /**
     * The result arrives through callback rather than as a return value.
     */
    fun saveWebArchive(basename: String, autoname: Boolean, callback: ValueCallback<String>)

    fun stopLoading()

    fun reload()

    fun canGoBack(): Boolean

    fun goBack()

    fun canGoForward(): Boolean

    fun goForward()

    fun canGoBackOrForward(steps: Int): Boolean

    fun goBackOrForward(steps: Int)

    fun isPrivateBrowsingEnabled(): Boolean

    fun pageUp(top: Boolean): Boolean

    fun pageDown(bottom: Boolean): Boolean

    fun clearView()

    fun capturePicture(): Picture?

    fun getScale(): Float

    /**
     * Paired with isWebViewShouldBeTouched, which reads back the flag set here.
     */
    fun setWebViewShouldBeTouched(flasg: Boolean)

    fun setInitialScale(scaleInPercent: Int)

    fun invokeZoomPicker()

    fun requestFocusNodeHref(hrefMsg: Message?)

    fun requestImageRef(msg: Message)

    fun getUrl(): String?

    fun getTitle(): String?

    fun getFavicon(): Bitmap?

    fun getProgress(): Int

    fun getContentHeight(): Int

    fun pauseTimers()

    fun resumeTimers()

    fun onPause()

    fun onResume()

    fun freeMemory()

    fun clearCache(includeDiskFiles: Boolean)
    fun clearFormData()

    fun clearHistory()

    fun clearSslPreferences()

    fun documentHasImages(response: Message)

    fun getOriginalUrl(): String?

    fun getZoomControls(): View?

    fun canZoomIn(): Boolean

    fun canZoomOut(): Boolean

    fun zoomIn(): Boolean

    fun zoomOut(): Boolean

    /**
     * Paired with getSysNightModeAlpha, which reads back this alpha value.
     */
    fun setSysNightModeAlpha(alpha: Int)
    fun getSysNightModeAlpha(): Int

    fun setNetworkAvailable(networkUp: Boolean)

    fun setCertificate(certificate: SslCertificate?)

    fun getCertificate(): SslCertificate?

    fun savePassword(host: String, username: String, password: String)

    fun setHttpAuthUsernamePassword(host: String?, realm: String?, username: String?, password: String?)

    /**
     * May return null when no credentials are found for the host and realm pair.
     */
    fun getHttpAuthUsernamePassword(host: String?, realm: String?): Array<String>?

    fun destroy()

    fun addJavascriptInterface(obj: Any, interfaceName: String)

    fun removeJavascriptInterface(interfaceName: String)

    fun copyBackForwardList(): WebBackForwardList

    fun setPictureListener(listener: android.webkit.WebView.PictureListener?)

    fun flingScroll(vx: Int, vy: Int)

    fun isDayMode(): Boolean

    fun setDayOrNight(isDay: Boolean)

    fun switchToNightMode()

    fun getVisibleTitleHeight(): Int

    fun setWebViewClient(client: WebViewClient)

    /**
     * Accepts null, matching the nullable return of getWebChromeClient.
     */
    fun setWebChromeClient(client: WebChromeClient?)

    /**
     * Two overloads: this one takes full layout params, the other an index and a width.
     */
    fun addToInnerView(view: View, layoutParams: ViewGroup.LayoutParams)

    fun addToInnerView(view: View, index: Int, width: Int)

    fun getWebScrollX(): Int

    fun getWebScrollY(): Int

    fun isTbsWebView(): Boolean

    fun isUseX5Core(): Boolean

    fun isWebViewShouldBeTouched(): Boolean

    fun setScrollBarStyle(scrollbarstyle: Int)

    fun getSettings(): WebSettings

    fun setScrollBarEnabled(enable: Boolean, horizontal: Boolean)

    /**
     * The callback is nullable, so a script can be run without asking for its result.
     */
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?)

    fun overlayHorizontalScrollbar(): Boolean

    fun overlayVerticalScrollbar(): Boolean

    fun setHorizontalScrollbarOverlay(overlay: Boolean)

    fun setVerticalScrollbarOverlay(overlay: Boolean)

    fun refreshPlugins(reloadOpenPages: Boolean)

    fun setDownloadListener(listener: DownloadListener?)

    fun getContentWidth(): Int

    /**
     * Callback for scroll changes; its four Int arguments are passed through unnamed.
     */
    interface ScrollListener {
        fun onScrollChanged(paramInt1: Int, paramInt2: Int, paramInt3: Int, paramInt4: Int)
    }

    /**
     * Passing null is allowed by the signature.
     */
    fun setOnScrollListener(scrollListener: ScrollListener?)

    fun setMapTrackballToArrowKeys(setflag: Boolean)

    fun setARModeEnable(enable: Boolean)

    fun showDebugView(enable: String): Boolean

    fun setVideoFullScreen(context: Context, override: Boolean): Boolean

    fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean)

    fun getRendererRequestedPriority(): Int

    fun getRendererPriorityWaivedWhenNotVisible(): Boolean

    fun switchNightMode(on: Boolean)

    /**
     * Always returns a JSONObject, never null.
     */
    fun reportInitPerformance(startTime: Long, depressJsPath: Int, depressImgPath: Long, monitorDiffServer: Long): JSONObject

    fun dumpViewHierarchyWithProperties(out: BufferedWriter, level: Int)

    fun findHierarchyView(className: String, hashCode: Int): View?

    fun createPrintDocumentAdapter(documentName: String): Any?

    fun saveState(outState: Bundle): WebBackForwardList?

    fun savePicture(b: Bundle, dest: File): Boolean

    /**
     * Nullable, like saveState at 241.
     */
    fun restoreState(inState: Bundle): WebBackForwardList?

    fun restorePicture(b: Bundle, src: File): Boolean

    fun customDiskCachePathEnabled(enable: Boolean, path: String?)
}
