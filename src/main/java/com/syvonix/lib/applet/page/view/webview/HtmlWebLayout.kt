package com.syvonix.lib.applet.page.view.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.syvonix.lib.applet.legality.UrlLegality

/**
 * The <web-view> of an applet page: an H5 page shown over the page (hidden until used). It
 * tells its listener the page title and when its history is gone back through.
 */
open class HtmlWebLayout(context: Context, private val listener: Listener?) : FrameLayout(context) {

    interface Listener {
        fun onBackPressed()
        fun onReceivedTitle(title: String)
    }

    val webView: FinWebView = FinWebView(context)

    /** Whether the page's URL may be shown (its domain passed the applet's domain check). */
    var legality: UrlLegality = UrlLegality.LEGAL

    init {
        visibility = GONE
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title != null) listener?.onReceivedTitle(title)
            }
        }
    }

    fun loadUrl(url: String) {
        visibility = VISIBLE
        webView.loadUrl(url)
    }

    fun getUrl(): String? = webView.url

    fun canGoBack(): Boolean = visibility == VISIBLE && webView.canGoBack()

    /** One step back in the H5 history; false when there is none. */
    fun goBack(): Boolean {
        if (!canGoBack()) return false
        webView.goBack()
        listener?.onBackPressed()
        return true
    }

    fun evaluateJavascript(js: String, callback: ValueCallback<String>?) {
        webView.loadJavaScript(js, callback)
    }

    /** Results of pickers the H5 page started (file chooser); nothing pending here. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
}

/** Marks whether the layout's URL may be shown (after the domain check or a page error). */
fun setLegality(layout: HtmlWebLayout, legality: UrlLegality) {
    layout.legality = legality
}

/** The other name callers use for the <web-view> layout. */
typealias FinHTMLWebLayout = HtmlWebLayout
