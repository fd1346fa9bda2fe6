package com.syvonix.lib.applet.tbs

/** The platform → package JsResult conversions of JsResultAdapters.kt, by the name WebKitWebView calls them. */
internal object JsResultAdapters {
    fun toJsResult(result: android.webkit.JsResult): JsResult = result.toJsResult()

    fun toJsPromptResult(result: android.webkit.JsPromptResult): JsPromptResultCompat = result.toJsPromptResult()
}
