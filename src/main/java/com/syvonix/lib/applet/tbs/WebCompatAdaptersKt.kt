/*
 * Adapts X5 SDK web objects to their android.webkit counterparts, and responses in both
 * directions, so code written against the platform API can drive an X5 WebView. Requests, history
 * items, back-forward lists, settings and JS results are wrapped in anonymous objects that hold no
 * state of their own and forward calls to the wrapped X5 object when they are made, so later
 * changes to that object show through. Responses are handled differently: each conversion builds a
 * new response from the source's fields. Enum settings are translated case by case, with fixed
 * fallbacks where one side has no match.
 */
package com.syvonix.lib.applet.tbs

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import android.webkit.WebResourceRequest
import android.webkit.WebSettings

import androidx.annotation.RequiresApi

import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.WebResourceResponse

/**
 * The platform WebResourceRequest interface exists only from API 21, so this adapter is limited to
 * it. Each getter reads the X5 request when called, so the wrapper reflects that request rather
 * than a snapshot.
 */
@RequiresApi(21)
internal fun toWebResourceRequest(request: com.tencent.smtt.export.external.interfaces.WebResourceRequest): WebResourceRequest =
    object : WebResourceRequest {
        override fun getUrl(): Uri = request.url

        // Hands back whatever map the X5 request returns, with no copy made here, so callers that
        // change it act on that map.
        override fun getRequestHeaders(): MutableMap<String, String> = request.requestHeaders

        override fun getMethod(): String = request.method

        override fun isForMainFrame(): Boolean  = request.isForMainFrame

        override fun hasGesture(): Boolean = request.hasGesture()

        override fun isRedirect(): Boolean = request.isRedirect
    }

/**
 * Builds an X5 response from a platform one by passing all six fields to the constructor in one
 * step; status code, reason phrase and headers need API 21 on the platform side.
 */
@RequiresApi(21)
internal fun toWebResourceResponse(response: android.webkit.WebResourceResponse): WebResourceResponse {
    return WebResourceResponse(response.mimeType, response.encoding, response.statusCode, response.reasonPhrase, response.responseHeaders, response.data)
}

/**
 * Turns an X5 response into a platform one, for example to return from a platform-style request
 * interceptor.
 */
@RequiresApi(21)
internal fun toWebResourceResponse(response: WebResourceResponse): android.webkit.WebResourceResponse {
    // The three-argument platform constructor takes only MIME type, encoding and body; status and
    // headers have to be set afterwards.
    val webResourceResponse = android.webkit.WebResourceResponse(response.mimeType, response.encoding, response.data)
    // Status and reason are set in their own try block because the platform setter throws on
    // values it rejects. On a throw the trace is printed and the response keeps the status it was
    // constructed with instead of the conversion failing.
    try {
        webResourceResponse.setStatusCodeAndReasonPhrase(response.statusCode, response.reasonPhrase)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Headers are guarded separately so that a failure setting the status still lets the headers
    // through, and the reverse.
    try {
        webResourceResponse.setResponseHeaders(response.responseHeaders)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return webResourceResponse
}

/**
 * Wraps one X5 history entry; every getter reads the X5 item on each call.
 */
internal fun toWebHistoryItem(item: com.tencent.smtt.sdk.WebHistoryItem): WebHistoryItem {
    return object : WebHistoryItem() {
        override fun getFavicon(): Bitmap? = item.favicon

        override fun getOriginalUrl(): String = item.originalUrl

        override fun getTitle(): String = item.title

        override fun getUrl(): String = item.url

        /** Hidden platform member; an X5 item has no id. */
        override fun getId(): Int = -1

        /**
         * A clone is a new wrapper around the same X5 item, so the original and the clone report
         * the same data.
         */
        override fun clone(): WebHistoryItem = toWebHistoryItem(item)
    }
}

/**
 * Wraps an X5 back-forward list; size, index and items are read from it on each call.
 */
internal fun toWebBackForwardList(list: com.tencent.smtt.sdk.WebBackForwardList): WebBackForwardList {
    return object : WebBackForwardList() {
        override fun getCurrentIndex(): Int = list.currentIndex

        /**
         * A null current item in the X5 list stays null here instead of being wrapped.
         */
        override fun getCurrentItem(): WebHistoryItem? {
            return list.currentItem?.let { toWebHistoryItem(it) }
        }

        /**
         * Each call wraps the X5 item afresh, so two calls for one index return different wrapper
         * objects that show the same entry.
         */
        override fun getItemAtIndex(index: Int): WebHistoryItem {
            return toWebHistoryItem(list.getItemAtIndex(index))
        }

        override fun getSize(): Int = list.size

        /**
         * Like the item clone, this wraps the same X5 list again and copies no entries.
         */
        override fun clone(): WebBackForwardList {
            return toWebBackForwardList(list)
        }
    }
}

/**
 * Presents X5 settings as platform WebSettings. Most members read or write the matching X5 setting
 * directly. The WebView is taken as well because third-party cookies go through the X5
 * CookieManager for that view, and force-dark goes through the view's settings extension.
 */
internal fun toWebSettings(setting: com.tencent.smtt.sdk.WebSettings, webView: com.tencent.smtt.sdk.WebView): WebSettings {
    return object : WebSettings() {
        override fun getAllowContentAccess(): Boolean = setting.allowContentAccess

        override fun setAllowContentAccess(allow: Boolean) {
            setting.allowContentAccess = allow
        }

        override fun getAllowFileAccess(): Boolean {
             return setting.allowFileAccess
        }

        override fun setAllowFileAccess(allow: Boolean) {
            setting.allowFileAccess = allow
        }

        override fun getAllowFileAccessFromFileURLs(): Boolean {
            return false
        }

        override fun setAllowFileAccessFromFileURLs(allow: Boolean) {
            setting.setAllowFileAccessFromFileURLs(allow)
        }

        override fun getAllowUniversalAccessFromFileURLs(): Boolean {
            return false
        }

        override fun setAllowUniversalAccessFromFileURLs(allow: Boolean) {
            setting.setAllowUniversalAccessFromFileURLs(allow)
        }

        override fun getBlockNetworkImage(): Boolean = setting.blockNetworkImage

        override fun setBlockNetworkImage(blockNetworkImage: Boolean) {
            setting.blockNetworkImage = blockNetworkImage
        }

        override fun getBlockNetworkLoads(): Boolean = setting.blockNetworkLoads

        override fun setBlockNetworkLoads(blockNetworkLoads: Boolean) {
            setting.blockNetworkLoads = blockNetworkLoads
        }

        override fun getBuiltInZoomControls(): Boolean = setting.builtInZoomControls

        override fun setBuiltInZoomControls(enabled: Boolean) {
            setting.builtInZoomControls = enabled
        }

        override fun getCacheMode(): Int = setting.cacheMode

        override fun setCacheMode(mode: Int) {
            setting.cacheMode = mode
        }

        override fun getCursiveFontFamily(): String {
            return setting.cursiveFontFamily
        }

        override fun setCursiveFontFamily(font: String?) {
            setting.setCursiveFontFamily(font)
        }

        override fun getDatabaseEnabled(): Boolean {
            return setting.databaseEnabled
        }

        override fun setDatabaseEnabled(flag: Boolean) {
            setting.setDatabaseEnabled(flag)
        }

        override fun getDatabasePath(): String {
            return setting.databasePath
        }

        override fun setDatabasePath(databasePath: String?) {
            setting.setDatabasePath(databasePath)
        }

        override fun getDefaultFixedFontSize(): Int {
            return setting.defaultFixedFontSize
        }

        override fun setDefaultFixedFontSize(size: Int) {
            setting.setDefaultFixedFontSize(size)
        }

        override fun getDefaultFontSize(): Int {
            return setting.defaultFontSize;
        }

        override fun setDefaultFontSize(size: Int) {
            setting.setDefaultFontSize(size)
        }

        override fun getDefaultTextEncodingName(): String {
            return setting.defaultTextEncodingName
        }

        override fun setDefaultTextEncodingName(encoding: String?) {
            setting.setDefaultTextEncodingName(encoding)
        }

        /**
         * Translates the X5 zoom density into the platform enum; any value not listed here, null
         * included, is reported as MEDIUM.
         */
        override fun getDefaultZoom(): ZoomDensity {
            return when (setting.defaultZoom) {
                com.tencent.smtt.sdk.WebSettings.ZoomDensity.FAR -> ZoomDensity.FAR
                com.tencent.smtt.sdk.WebSettings.ZoomDensity.MEDIUM -> ZoomDensity.MEDIUM
                com.tencent.smtt.sdk.WebSettings.ZoomDensity.CLOSE -> ZoomDensity.CLOSE
                else -> ZoomDensity.MEDIUM
            }
        }

        /**
         * A null or unmatched density is passed to X5 as null rather than being replaced by a
         * default.
         */
        override fun setDefaultZoom(zoom: ZoomDensity?) {
            val value = when(zoom) {
                ZoomDensity.FAR -> com.tencent.smtt.sdk.WebSettings.ZoomDensity.FAR
                ZoomDensity.MEDIUM -> com.tencent.smtt.sdk.WebSettings.ZoomDensity.MEDIUM
                ZoomDensity.CLOSE -> com.tencent.smtt.sdk.WebSettings.ZoomDensity.CLOSE
                else -> null
            }
            setting.defaultZoom = value
        }

        override fun getDisplayZoomControls(): Boolean {
            return setting.displayZoomControls
        }

        override fun setDisplayZoomControls(enabled: Boolean) {
            setting.displayZoomControls = enabled
        }

        override fun getDomStorageEnabled(): Boolean {
            return setting.domStorageEnabled
        }

        override fun setDomStorageEnabled(flag: Boolean) {
            setting.domStorageEnabled = flag
        }

        override fun getFantasyFontFamily(): String {
            return setting.fantasyFontFamily
        }

        override fun setFantasyFontFamily(font: String?) {
            setting.fantasyFontFamily = font
        }

        override fun getFixedFontFamily(): String {
            return setting.fixedFontFamily
        }

        override fun setFixedFontFamily(font: String?) {
            setting.fixedFontFamily = font
        }

        override fun getJavaScriptCanOpenWindowsAutomatically(): Boolean {
            return setting.javaScriptCanOpenWindowsAutomatically
        }

        override fun setJavaScriptCanOpenWindowsAutomatically(flag: Boolean) {
            setting.javaScriptCanOpenWindowsAutomatically = flag
        }

        override fun getJavaScriptEnabled(): Boolean {
            return setting.javaScriptEnabled
        }

        override fun setJavaScriptEnabled(flag: Boolean) {
            setting.javaScriptEnabled = flag
        }

        /**
         * Values other than the three listed, null included, are reported as NORMAL.
         */
        override fun getLayoutAlgorithm(): LayoutAlgorithm {
            return when(setting.layoutAlgorithm) {
                com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL -> LayoutAlgorithm.NORMAL
                com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS -> LayoutAlgorithm.NARROW_COLUMNS
                com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN -> LayoutAlgorithm.SINGLE_COLUMN
                else -> LayoutAlgorithm.NORMAL
            }
        }

        /**
         * The platform's TEXT_AUTOSIZING has no X5 case here and becomes NORMAL, as does null, so
         * reading it back after setting TEXT_AUTOSIZING gives NORMAL.
         */
        override fun setLayoutAlgorithm(l: LayoutAlgorithm?) {
            val algorithm = when (l) {
                LayoutAlgorithm.NORMAL -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL
                LayoutAlgorithm.TEXT_AUTOSIZING -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL
                LayoutAlgorithm.NARROW_COLUMNS -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                LayoutAlgorithm.SINGLE_COLUMN -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                else -> com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NORMAL
            }
            setting.layoutAlgorithm = algorithm
        }

        override fun getLightTouchEnabled(): Boolean {
            return setting.lightTouchEnabled
        }

        override fun setLightTouchEnabled(enabled: Boolean) {
            setting.lightTouchEnabled = enabled
        }

        override fun getLoadWithOverviewMode(): Boolean {
            return setting.loadWithOverviewMode
        }

        override fun setLoadWithOverviewMode(overview: Boolean) {
            setting.loadWithOverviewMode = overview
        }

        override fun getLoadsImagesAutomatically(): Boolean {
            return setting.loadsImagesAutomatically
        }

        override fun setLoadsImagesAutomatically(flag: Boolean) {
            setting.loadsImagesAutomatically = flag
        }

        override fun getMediaPlaybackRequiresUserGesture(): Boolean {
            return setting.mediaPlaybackRequiresUserGesture
        }

        override fun setMediaPlaybackRequiresUserGesture(require: Boolean) {
            setting.mediaPlaybackRequiresUserGesture = require
        }


        override fun getMinimumFontSize(): Int {
            return setting.minimumFontSize
        }

        override fun setMinimumFontSize(size: Int) {
            setting.minimumFontSize = size
        }

        override fun getMinimumLogicalFontSize(): Int {
            return setting.minimumLogicalFontSize
        }

        override fun setMinimumLogicalFontSize(size: Int) {
            setting.minimumLogicalFontSize = size
        }

        override fun getMixedContentMode(): Int {
            return setting.mixedContentMode
        }

        override fun setMixedContentMode(mode: Int) {
            setting.mixedContentMode = mode
        }

        override fun getOffscreenPreRaster(): Boolean {
            return false
        }

        override fun setOffscreenPreRaster(enabled: Boolean) {
        }

        /**
         * The when covers each X5 value plus null, with null reported as OFF.
         */
        override fun getPluginState(): PluginState {
            return when(setting.pluginState) {
                com.tencent.smtt.sdk.WebSettings.PluginState.ON -> PluginState.ON
                com.tencent.smtt.sdk.WebSettings.PluginState.OFF -> PluginState.OFF
                com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND -> PluginState.ON_DEMAND
                null -> PluginState.OFF
            }
        }

        /**
         * Unlike the getter, a null state is passed on to X5 as null instead of being turned into
         * OFF.
         */
        override fun setPluginState(state: PluginState?) {
            val pluginState = when(state) {
                PluginState.ON -> com.tencent.smtt.sdk.WebSettings.PluginState.ON
                PluginState.OFF -> com.tencent.smtt.sdk.WebSettings.PluginState.OFF
                PluginState.ON_DEMAND -> com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND
                null -> null
            }
            setting.pluginState = pluginState
        }

        /**
         * NORMAL, HIGH and LOW map one to one; null is forwarded to X5 as null.
         */
        override fun setRenderPriority(priority: RenderPriority?) {
            val renderPriority = when (priority) {
                RenderPriority.NORMAL -> com.tencent.smtt.sdk.WebSettings.RenderPriority.NORMAL
                RenderPriority.HIGH -> com.tencent.smtt.sdk.WebSettings.RenderPriority.HIGH
                RenderPriority.LOW -> com.tencent.smtt.sdk.WebSettings.RenderPriority.LOW
                else -> null
            }
            setting.setRenderPriority(renderPriority)
        }

        override fun getSafeBrowsingEnabled(): Boolean {
            return setting.safeBrowsingEnabled
        }

        override fun setSafeBrowsingEnabled(enabled: Boolean) {
            setting.safeBrowsingEnabled = enabled
        }

        override fun getSansSerifFontFamily(): String {
            return setting.sansSerifFontFamily
        }

        override fun setSansSerifFontFamily(font: String?) {
            setting.sansSerifFontFamily =  font
        }

        override fun getSaveFormData(): Boolean {
            return setting.saveFormData
        }

        override fun setSaveFormData(save: Boolean) {
            setting.saveFormData = save
        }

        override fun getSavePassword(): Boolean {
            return setting.savePassword
        }

        override fun setSavePassword(save: Boolean) {
            setting.savePassword = save
        }

        override fun getSerifFontFamily(): String {
            return setting.serifFontFamily
        }

        override fun setSerifFontFamily(font: String?) {
            setting.serifFontFamily = font
        }

        override fun getStandardFontFamily(): String {
            return setting.standardFontFamily
        }

        override fun setStandardFontFamily(font: String?) {
            setting.standardFontFamily = font
        }

        override fun getTextZoom(): Int {
            return setting.textZoom
        }

        override fun setTextZoom(textZoom: Int) {
            setting.textZoom = textZoom
        }

        override fun getUseWideViewPort(): Boolean {
            return setting.useWideViewPort
        }

        override fun setUseWideViewPort(use: Boolean) {
            setting.useWideViewPort = use
        }

        override fun getUserAgentString(): String {
            return setting.userAgentString
        }

        override fun setUserAgentString(ua: String?) {
            setting.userAgentString = ua
        }

        override fun getDisabledActionModeMenuItems(): Int {
            return 0
        }

        override fun setDisabledActionModeMenuItems(menuItems: Int) {
        }

        override fun supportZoom(): Boolean {
            return setting.supportZoom()
        }

        override fun supportMultipleWindows(): Boolean {
            return setting.supportMultipleWindows()
        }

        // Members the platform hides from apps (the framework jar of this build shows them).
        override fun setNavDump(enabled: Boolean) {
            setting.navDump = enabled
        }

        override fun getNavDump(): Boolean = setting.navDump

        override fun setUseWebViewBackgroundForOverscrollBackground(view: Boolean) {
            setting.useWebViewBackgroundForOverscrollBackground = view
        }

        override fun getUseWebViewBackgroundForOverscrollBackground(): Boolean =
            setting.useWebViewBackgroundForOverscrollBackground

        /**
         * Third-party cookie acceptance is held per view by the X5 CookieManager singleton rather
         * than in the settings object, so the wrapped WebView is passed on each call.
         */
        override fun setAcceptThirdPartyCookies(accept: Boolean) {
            com.tencent.smtt.sdk.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept)
        }

        /**
         * Reads the per-view flag back from the same CookieManager singleton used by the setter.
         */
        override fun getAcceptThirdPartyCookies(): Boolean =
            com.tencent.smtt.sdk.CookieManager.getInstance().acceptThirdPartyCookies(webView)

        override fun setUserAgent(ua: Int) {
        }

        override fun getUserAgent(): Int = 0

        override fun setPluginsEnabled(flag: Boolean) {
            setting.setPluginsEnabled(flag)
        }

        override fun getPluginsEnabled(): Boolean = setting.pluginsEnabled

        override fun setVideoOverlayForEmbeddedEncryptedVideoEnabled(flag: Boolean) {
        }

        override fun getVideoOverlayForEmbeddedEncryptedVideoEnabled(): Boolean = false

        /**
         * Together with supportZoom above, these two setters complete the zoom and multiple-window
         * pairs by forwarding to X5.
         */
        override fun setSupportZoom(support: Boolean) {
            setting.setSupportZoom(support);
        }

        override fun setSupportMultipleWindows(support: Boolean) {
            setting.setSupportMultipleWindows(support)
        }

        // X5 has no force-dark switch: map it onto the day/night mode of the settings extension
        override fun setForceDark(forceDark: Int) {
            // FORCE_DARK_OFF passes true and FORCE_DARK_ON passes false to setDayOrNight. Any
            // other value changes nothing, and a null settings extension makes both calls no-ops,
            // so the mode can stay as it was.
            when (forceDark) {
                (FORCE_DARK_OFF) -> {
                    webView.settingsExtension?.setDayOrNight(true)
                }
                (FORCE_DARK_ON) -> {
                    webView.settingsExtension?.setDayOrNight(false)
                }
            }
        }

        /**
         * Geolocation and the remaining setters forward straight to the matching X5 setting.
         */
        override fun setGeolocationDatabasePath(databasePath: String?) {
            setting.setGeolocationDatabasePath(databasePath)
        }

        override fun setGeolocationEnabled(enabled: Boolean) {
            setting.setGeolocationEnabled(enabled)
        }

        override fun enableSmoothTransition(): Boolean {
            return setting.enableSmoothTransition()
        }

        override fun setEnableSmoothTransition(enable: Boolean) {
            setting.setEnableSmoothTransition(enable)
        }

        override fun setNeedInitialFocus(flag: Boolean) {
            setting.setNeedInitialFocus(flag)
        }
    }
}

/**
 * Wraps an X5 JS dialog result so confirm and cancel reach the X5 object; this package's JsResult
 * type receives it.
 */
internal fun toJsResult(result: com.tencent.smtt.export.external.interfaces.JsResult): JsResult {
    return object : JsResult {
        override fun cancel() {
            result.cancel()
        }

        override fun confirm() {
            result.confirm()
        }
    }
}

/**
 * The receiver is the X5 JsPromptResult named by the import, and the result type is this package's
 * JsPromptResult, written in full to tell the two apart.
 */
internal fun JsPromptResult.toJsPromptResult(): com.syvonix.lib.applet.tbs.JsPromptResult {
    return object : com.syvonix.lib.applet.tbs.JsPromptResult {
        override fun confirm() {
            // The labelled this selects the X5 receiver. A bare confirm() here would resolve to
            // the wrapper's own confirm and call itself without end; the cancel below has the same
            // need.
            this@toJsPromptResult.confirm()
        }

        override fun cancel() {
            this@toJsPromptResult.cancel()
        }
    }
}
