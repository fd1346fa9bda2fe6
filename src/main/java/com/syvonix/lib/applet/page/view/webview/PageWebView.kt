package com.syvonix.lib.applet.page.view.webview

import android.content.Context
import android.util.AttributeSet

/**
 * The web view of one applet page: ready (isPageReady) once the page script published
 * custom_event_viewReady (PageWebViewBridge sets it).
 */
open class PageWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FinWebView(context, attrs) {

    @Volatile
    private var viewReady = false

    fun setViewReady(ready: Boolean) {
        viewReady = ready
    }

    fun isPageReady(): Boolean = viewReady
}
typealias FinPageWebView = PageWebView
