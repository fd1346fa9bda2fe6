/*
 * Gives the X5 web view one object for reaching this package's top-level conversion functions, and
 * each member only forwards its argument. Two members call functions named toWebResourceResponse,
 * and the argument's type picks the direction through Kotlin overload resolution.
 */
package com.syvonix.lib.applet.tbs

import androidx.annotation.RequiresApi

/** The X5 ⇄ platform conversions of WebCompatAdaptersKt under the name TbsWebView calls them by. */
internal object TbsConverter {

    /**
     * The platform WebResourceRequest and WebResourceResponse types exist only from API 21, so
     * callers must check the API level first.
     */
    @RequiresApi(21)
    fun toWebResourceRequest(request: com.tencent.smtt.export.external.interfaces.WebResourceRequest) =
        com.syvonix.lib.applet.tbs.toWebResourceRequest(request)

    /** X5 response → platform response. */
    @RequiresApi(21)
    fun toWebResourceResponse(response: com.tencent.smtt.export.external.interfaces.WebResourceResponse) =
        com.syvonix.lib.applet.tbs.toWebResourceResponse(response)

    /** Platform response → X5 response. */
    @RequiresApi(21)
    fun toTbsWebResourceResponse(response: android.webkit.WebResourceResponse) =
        com.syvonix.lib.applet.tbs.toWebResourceResponse(response)

    fun toWebBackForwardList(list: com.tencent.smtt.sdk.WebBackForwardList) =
        com.syvonix.lib.applet.tbs.toWebBackForwardList(list)

    fun toWebSettings(settings: com.tencent.smtt.sdk.WebSettings, webView: com.tencent.smtt.sdk.WebView) =
        com.syvonix.lib.applet.tbs.toWebSettings(settings, webView)

    fun toJsResult(result: com.tencent.smtt.export.external.interfaces.JsResult) =
        com.syvonix.lib.applet.tbs.toJsResult(result)

    /**
     * Unlike its neighbours, this calls the extension on the X5 prompt result instead of a
     * top-level function.
     */
    fun toJsPromptResult(result: com.tencent.smtt.export.external.interfaces.JsPromptResult) =
        result.toJsPromptResult()
}
