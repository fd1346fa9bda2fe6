/*
 * Shows one web page in a full-screen WebView. start puts the url, title, close style and optional
 * HTML into extras. onCreate reads them back to set the title and the up indicator, and to choose
 * what to load. A given title wins; otherwise the page's own title is shown once it arrives. Back
 * steps through the page's history before closing, and onDestroy releases the WebView.
 */
package com.syvonix.lib.applet.modules.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A plain screen that shows one web page (privacy documents, tips): a url, or an HTML text when
 * htmlStr is given; the title bar shows the given title (or the page's own title when blank).
 * closeStyle "close" shows a close (×) rather than a back arrow.
 */
class WebViewActivity : AppCompatActivity() {

    /**
     * Set first in onCreate; onBackPressed and onDestroy rely on it being initialised.
     */
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        val title = intent.getStringExtra(EXTRA_TITLE)
        if (!title.isNullOrBlank()) setTitle(title)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // Used only when no title was passed; a blank page title leaves the bar unchanged.
                if (title.isNullOrBlank() && !pageTitle.isNullOrBlank()) setTitle(pageTitle)
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (intent.getStringExtra(EXTRA_CLOSE_STYLE) == "close") {
            supportActionBar?.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
        }
        val html = intent.getStringExtra(EXTRA_HTML)
        // HTML wins over the url: when htmlStr is set, the url extra is ignored and the text loads
        // with a null base url.
        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        } else {
            // A missing url extra loads an empty string.
            webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        }
    }

    /**
     * The up or close button finishes the screen outright instead of going back in the page's
     * history.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CLOSE_STYLE = "closeStyle"
        private const val EXTRA_HTML = "htmlStr"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String, title: String?, closeStyle: String = "default", htmlStr: String? = null) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CLOSE_STYLE, closeStyle)
                .putExtra(EXTRA_HTML, htmlStr)
            // A context that is not an activity needs NEW_TASK to start an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
