package webview

import android.content.Context
import android.webkit.WebView

/**
 * Starts the system WebView once in this process, so its devtools socket is there before the
 * remote debug session looks for the pages.
 */
object WebViewInitializer {

    @JvmStatic
    fun init(context: Context) {
        WebView(context).destroy()
    }
}
