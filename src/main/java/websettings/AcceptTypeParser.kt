package websettings

import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Sets up a game page's web view: the app's common settings, then a cache that keeps the page's
 * files and storage between visits.
 */
class AcceptTypeParser private constructor() {

    fun setupWebSettings(webView: WebView) {
        webview.AcceptTypeParser.configure(webView)
    }

    fun setupWebCache(webView: WebView) {
        webView.settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            allowFileAccess = true
        }
    }

    companion object {
        private val instance = AcceptTypeParser()

        @JvmStatic
        fun getInstance(): AcceptTypeParser = instance
    }
}
