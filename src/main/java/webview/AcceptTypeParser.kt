package webview

import android.webkit.WebView

/**
 * The common settings of the app's web views: script and DOM storage on, pages fitted to the view,
 * text at 100 %.
 */
class AcceptTypeParser {

    fun configureWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            textZoom = 100
            javaScriptCanOpenWindowsAutomatically = true
        }
    }

    companion object {
        @JvmStatic
        val instance = AcceptTypeParser()

        @JvmStatic
        fun configure(webView: WebView) = instance.configureWebView(webView)
    }
}
