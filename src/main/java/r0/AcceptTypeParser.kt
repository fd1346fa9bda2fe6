/*
 * A single static call, usable from Java, that changes the given WebView's settings in place and
 * keeps nothing.
 */
package r0

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * 活动页 WebView 的基本设置：开启 JS 与 DOM 存储，按屏幕宽度自适应，禁止文字缩放
 */
object AcceptTypeParser {

    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun configure(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            // 100 keeps page text at full size whatever font scale the system uses.
            textZoom = 100
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        }
    }
}
