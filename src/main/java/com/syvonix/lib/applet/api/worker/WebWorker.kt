/*
 * Runs a JavaScript worker inside an off-screen FinWebView. The constructor builds a small HTML
 * page that loads the framework worker script and the given source, resolved against the applet's
 * source directory. Messages sent into the worker through postMessage are queued until
 * onPageFinished, which first calls onPageReady, then sets pageReady and drains the queue in
 * order. Messages coming out arrive through the synchronous bridge call "postWorkerMessage". They
 * are tagged with this worker's id and forwarded on the main thread to the service view as
 * "onWorkerMessage". Every other bridge call is only logged.
 */
package com.syvonix.lib.applet.api.worker

import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.jsengine.ServiceView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File
import java.util.Collections
import java.util.LinkedList
import org.json.JSONObject

internal class WebWorker(
    private val activity: FinAppHomeActivity,
    private val workerId: Long,
    source: String,
    val callback: PageReadyCallback
) {
    /**
     * Created on first access, which is initWebView during construction, so the view exists as
     * soon as the worker does.
     */
    private val webView: FinWebView by lazy {
        FinWebView(activity)
    }

    /**
     * A synchronized wrapper, so each add, removeAt and isEmpty call is done under the list's
     * lock.
     */
    private val postWorkerMsgTasks: MutableList<Runnable> by lazy {
        Collections.synchronizedList(LinkedList<Runnable>())
    }

    /**
     * Set only in onPageFinished. While it is false, postMessage queues work instead of evaluating
     * JavaScript.
     */
    private var pageReady: Boolean = false

    init {
        val html = """
            <!DOCTYPE html>
            <html>
            <head>
              <meta name="content-type" content="text/html; charset=utf-8">
              <meta http-equiv="Content-Type" content="text/html; charset=utf-8" />
              <meta id="viewport" name="viewport" content="width=device-width,user-scalable=no,initial-scale=1,maximum-scale=1,minimum-scale=1,viewport-fit=cover">
              <script charset="utf-8" src="../../../framework/script/worker.js" type="text/javascript"></script>
              <script charset="utf-8" src="${TextUtils.htmlEncode(source)}" type="text/javascript"></script>
            </head>
            <body>
                Worker
            </body>
            </html>
        """

        initWebView()
        // The base URL is the directory of the applet's source path plus a separator, so the
        // relative framework path and a relative source resolve against that directory.
        val baseUrl = "${FileUtils.getDirectoryPath(activity.mAppConfig.getMiniAppSourcePath(activity))}${File.separator}"
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
    }

    private fun serviceView(): ServiceView? {
        return activity.finAppletContainer.getServiceView()
    }

    private fun initWebView() {
        webView.setWebViewClient(object : WebViewClient() {
            // Order matters here: the creator's success callback runs first, then the flag flips,
            // so later postMessage calls go straight through, and then the queued messages run.
            override fun onPageFinished(webView: WebView, s: String?) {
                super.onPageFinished(webView, s)
                callback.onPageReady()
                pageReady = true
                // Run the messages that were posted before the page was ready
                while (postWorkerMsgTasks.isNotEmpty()) {
                    // Taking index 0 each time runs the queued messages oldest-first, in the order
                    // they were posted.
                    postWorkerMsgTasks.removeAt(0).run()
                }
            }
        })

        webView.setJsHandler(object : IBridge {

            override fun invoke(event: String?, params: String?): String? {
                FLog.d(TAG, "invoke-sync(event=$event params=$params)")
                // A null params string ends the call with null and handles no event.
                val param = params ?: return null
                if (event == "postWorkerMessage") {
                    val json = JSONObject(param)
                    // Tags the outgoing message with this worker's id, so the service side can
                    // tell which worker sent it.
                    json.put("workerId", workerId)
                    // The delivery is posted to the main handler, so the service view is called on
                    // the main thread rather than on the bridge's calling thread.
                    ThreadUtils.getMainHandler().post {
                        serviceView()?.subscribeHandlerDefault("onWorkerMessage", json.toString())
                    }
                }

                return null
            }

            override fun invoke(event: String?, params: String?, cbId: String?) {
                FLog.d(TAG, "invoke-async(event=$event params=$params)")
            }

            override fun publish(event: String?, params: String?, cbId: String?) {
                FLog.d(TAG, "publish(event=$event params=$params)")
            }

            override fun callback(cbId: String?, result: String?) {
                FLog.d(TAG, "callback(result=$result)")
            }

            override fun webInvoke(event: String?, params: String?, cbId: String?) {
                FLog.d(TAG, "webInvoke(event=$event params=$params)")
            }

            override fun webPublish(event: String?, params: String?, cbId: String?) {
                FLog.d(TAG, "webPublish(event=$event params=$params)")
            }

            override fun webCallback(cbId: String?, result: String?) {
                FLog.d(TAG, "webCallback(result=$result)")
            }

        })
    }

    private fun subscribeHandler(event: String, params: JSONObject) {
        // The event is inserted inside single quotes, and params is inserted as its JSON text, so
        // the worker receives a JS object. The result callback is null, so the return value is
        // dropped.
        webView.evaluateJavascript("javascript:window.WorkerBridge.subscribeHandler('$event', $params)",null)
    }

    fun postMessage(msg: JSONObject) {
        val handler: (JSONObject) -> Unit = {
            it.remove("workerId")
            subscribeHandler("onWorkerMessage", it)
        }
        if (!pageReady) {
            postWorkerMsgTasks.add(Runnable {
                handler(msg)
            })
        } else {
            handler(msg)
        }

    }

    internal interface PageReadyCallback {
        fun onPageReady()
    }

    companion object {
        private const val TAG = "Worker"
    }

}
