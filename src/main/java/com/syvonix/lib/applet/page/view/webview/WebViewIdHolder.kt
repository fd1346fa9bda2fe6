package com.syvonix.lib.applet.page.view.webview

/** Something addressed by a web view id (a page's web view). */
interface WebViewIdHolder {
    val viewId: Int

    /** Turns a holder into its id (0 for none). */
    interface Callback {
        fun getWebViewIdOf(holder: WebViewIdHolder?): Int
    }
}
