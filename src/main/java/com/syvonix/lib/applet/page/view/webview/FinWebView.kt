package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import com.syvonix.lib.applet.interfaces.IBridge
import java.util.concurrent.atomic.AtomicInteger

/**
 * A web view that runs applet scripts: it has an id the service addresses it by (viewId),
 * exposes its IBridge to the scripts as window.__NativeJSBridge__ / window.__WebJSBridge__
 * (invoke/publish/callback, sync invoke returns the answer), and evaluates scripts on the main
 * thread (loadJavaScript, with or without a "javascript:" prefix).
 */
open class FinWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), WebViewIdHolder {

    override val viewId: Int = NEXT_ID.incrementAndGet()

    /** This web view is the system one (no X5 core), so X5 same-layer widgets are not available. */
    open fun isTbsWebView(): Boolean = false

    /** The underlying web view object (this one). */
    fun getWebView(): android.view.View = this

    private var jsHandler: IBridge? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    fun setJsHandler(handler: IBridge) {
        if (jsHandler == null) {
            settings.javaScriptEnabled = true
            addJavascriptInterface(NativeInterface(), "__NativeJSBridge__")
            addJavascriptInterface(WebInterface(), "__WebJSBridge__")
        }
        jsHandler = handler
    }

    @JvmOverloads
    fun loadJavaScript(script: String, callback: ValueCallback<String>? = null) {
        val js = script.removePrefix("javascript:")
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(js, callback)
        } else {
            mainHandler.post { evaluateJavascript(js, callback) }
        }
    }

    private inner class NativeInterface {
        @JavascriptInterface
        fun invoke(event: String?, params: String?, callbackId: String?) {
            jsHandler?.invoke(event, params, callbackId)
        }

        @JavascriptInterface
        fun invokeSync(event: String?, params: String?): String? = jsHandler?.invoke(event, params)

        @JavascriptInterface
        fun publish(event: String?, params: String?, viewIds: String?) {
            jsHandler?.publish(event, params, viewIds)
        }

        @JavascriptInterface
        fun callback(callbackId: String?, result: String?) {
            jsHandler?.callback(callbackId, result)
        }
    }

    private inner class WebInterface {
        @JavascriptInterface
        fun invoke(event: String?, params: String?, callbackId: String?) {
            jsHandler?.webInvoke(event, params, callbackId)
        }

        @JavascriptInterface
        fun publish(event: String?, params: String?, viewIds: String?) {
            jsHandler?.webPublish(event, params, viewIds)
        }

        @JavascriptInterface
        fun callback(callbackId: String?, result: String?) {
            jsHandler?.webCallback(callbackId, result)
        }
    }

    companion object {
        private val NEXT_ID = AtomicInteger(0)
    }
}
