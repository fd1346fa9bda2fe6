package com.syvonix.lib.applet.page.view.webview

import android.content.Context

/**
 * The page web views of one applet screen: a pool that keeps one web view made ahead of need
 * (so opening a page or the game does not wait for the web view to start).
 */
class WebViewManager(context: Context) {

    private val pool = WebViewPool(context)

    fun getWebViewPool(): WebViewPool = pool

    /** Web views made ahead for pages are dropped (the packages they were made for changed). */
    fun clearPageCache() {
        pool.clear()
    }

    class WebViewPool(private val context: Context) {

        private val idle = ArrayDeque<PageWebView>()

        /** Makes a web view ahead, when none is waiting. */
        fun prepare() {
            if (idle.isEmpty()) {
                idle.addLast(PageWebView(context))
            }
        }

        /** A waiting web view, or a new one. */
        fun getWebView(): PageWebView = idle.removeFirstOrNull() ?: PageWebView(context)

        fun clear() {
            idle.forEach { it.destroy() }
            idle.clear()
        }
    }
}
