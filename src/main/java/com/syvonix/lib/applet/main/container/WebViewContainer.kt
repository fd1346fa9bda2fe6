/*
 * Runs a game applet in a pooled FinPageWebView hosted by a FrameLayout. release() configures the
 * view, loads the framework game frame HTML with the applet source folder as its base URL, and
 * attaches the view. reload() then injects the page globals and the game script. Activity pause
 * and resume, and subpackage state, reach page JavaScript through
 * ServiceJSBridge.subscribeHandler. Calls from the page come in through the bridge and go either
 * to ApisManager or to the container's game callbacks.
 */
package com.syvonix.lib.applet.main.container

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.ApisManager
import debug.DebugHelper
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.model.GameConfig
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.FinPageWebView
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvonix.lib.applet.utils.FileUtils
import observer.LifecycleObserver
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.HashMap

class WebViewContainer(activity: FinAppHomeActivity, private val apisManager: ApisManager) :
    ActivityHostBase(activity) {
    /**
     * Set only after injectGameJs has requested the game script. Until then, onPause and onResume
     * send no background or foreground events.
     */
    private var gameLoaded: Boolean = false

    private val contentLayout: ViewGroup = FrameLayout(activity)

    /**
     * Taken from the container's WebView pool on first access. After that, every method uses this
     * same instance.
     */
    val webView: FinPageWebView by lazy {
        activity.finAppletContainer.getWebViewManager().getWebViewPool().getWebView()
    }

    /**
     * Active means the web view is already a child of contentLayout, which release() makes it as
     * its last step.
     */
    override fun isActive(): Boolean {
        return getContentView().indexOfChild(webView) >= 0
    }

    override fun getContentView(): ViewGroup {
        return contentLayout
    }

    /**
     * A second call finds the view attached and returns, so setup and observer registration run
     * only once. The page load is requested before the view is added to the layout.
     */
    override fun release() {
        if (isActive()) {
            return
        }
        setupWebView()

        activity.lifecycleRegistry.addObserver(lifecycleListener)

        val mAppConfig = activity.mAppConfig
        val miniAppSourcePath = mAppConfig.getMiniAppSourcePath(activity)
        val frameworkGameFrameHtml = mAppConfig.getFrameworkGameFrameHtml(activity)
        // The trailing separator makes the base a directory URL, so relative paths in the frame
        // HTML resolve inside the source folder rather than against its parent.
        val baseUri = FileUtils.toBaseUrl(miniAppSourcePath) + File.separator
        webView.loadDataWithBaseURL(baseUri, frameworkGameFrameHtml.readText(), "text/html", "UTF-8", null)

        getContentView().addView(webView)
    }

    override fun reload() {
        // The globals are injected before the game script is requested.
        injectInitScripts()
        injectGameJs()
    }

    fun subscribeHandler(
        webView: FinPageWebView,
        subscribeName: String?,
        params: String?,
        webViewId: Int?,
        callback: ValueCallback<String>? = null) {
        // Only the name is quoted. params and webViewId are inserted as they are, so params must
        // already be a JavaScript expression such as a JSON string, and a null id becomes the
        // literal null. For example, name a, params {"x":1} and id 3 give
        // subscribeHandler('a',{"x":1},3).
        val text =
            String.format("javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)",
                subscribeName,
                params,
                webViewId)
        webView.loadJavaScript(text, callback)
    }

    /**
     * Registered on the activity lifecycle in release(). It destroys the web view when the
     * activity is destroyed.
     */
    private val lifecycleListener = object : LifecycleObserver {

        // Pairs the audio events. A begin is sent only if none is outstanding, and an end only
        // after a begin, so repeated pauses send a single begin.
        private var audioInterrupted: Boolean = false

        override fun onDestroy() {
            webView.destroy()
            super.onDestroy()
        }

        override fun onPause() {
            webView.onPause()

            if (gameLoaded) {
                subscribeHandler(webView, "onAppEnterBackground", "{\"mode\":\"hang\"}", webView.viewId)
            }

            if (!audioInterrupted) {
                subscribeHandler(webView, "onAudioInterruptionBegin", "{\"mode\":\"hang\"}", webView.viewId)
                audioInterrupted = true
            }
        }

        override fun onResume() {
            webView.onResume()

            if (gameLoaded) {
                subscribeHandler(webView, "onAppEnterForeground", JSONObject().toString(), webView.viewId)
            }

            if (audioInterrupted) {
                subscribeHandler(webView, "onAudioInterruptionEnd", JSONObject().toString(), webView.viewId)
                audioInterrupted = false
            }
        }
    }

    /**
     * Called from setup, from reload and from every page start, finish and progress step, so it
     * runs many times. Each run simply reassigns the same globals.
     */
    fun injectInitScripts() {
        webView.loadJavaScript(
            "javascript:window.__fcjs_user_data_path ='finfile://usr'; "
                    + "javascript:window.isSupportObvinexWebsocket='true'; "
        )
        val debugMode = DebugHelper.isDebugEnabled(activity, activity.finAppletContainer.finAppConfig, activity.mFinAppInfo)
        // debugMode is a Boolean, so it is written into the script as true or false.
        webView.loadJavaScript("javascript:window.__enableDebug = $debugMode;")
    }

    fun setupWebView() {
        injectInitScripts()
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false

        // These settings let scripts in the locally loaded frame reach other file URLs and any
        // origin.
        webView.settings.setAllowFileAccessFromFileURLs(true)
        webView.settings.setAllowUniversalAccessFromFileURLs(true)

        webView.settings.setJavaScriptEnabled(true)
        webView.setJsHandler(bridge)
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                injectInitScripts()
            }

            override fun onPageStarted(webView: WebView?, url: String?, receivedIcon: Bitmap?) {
                super.onPageStarted(webView, url, receivedIcon)
                // Injecting again at start, finish and progress puts the globals back after a load
                // replaces the page's window.
                injectInitScripts()
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
                if (url?.startsWith("finfile://") == true) {
                    val localFileAbsolutePath =
                        activity.mAppConfig.getLocalFileAbsolutePath(activity, url)
                    return createFileResponse(File(localFileAbsolutePath))
                }
                return super.shouldInterceptRequest(webView, url)
            }

            private fun createFileResponse(file: File): WebResourceResponse? {
                // Returns null for a missing file, which leaves the URL to the WebView. A
                // directory passes this check, but opening it throws FileNotFoundException, which
                // also gives null.
                if (!file.exists() && !file.isFile) {
                    FLog.e("WebViewContainer", "file is not exists:" + file.absolutePath)
                    return null
                }
                try {
                    val response: WebResourceResponse = WebResourceResponse("image/*", "UTF-8", FileInputStream(file))
                    val header: MutableMap<String, String> = HashMap<String, String>()
                    header["Access-Control-Allow-Origin"] = "*"
                    header["Access-Control-Allow-Headers"] = "Content-Type"
                    header["Cache-Control"] = "no-store, no-cache"
                    response.setResponseHeaders(header)
                    return response
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    return null
                }
            }
        })
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                injectInitScripts()
            }
        })
    }

    /**
     * Receives calls from page JavaScript. An async invoke goes to ApisManager with this bridge as
     * the reply path, a sync invoke returns ApisManager's string, and publish handles two game
     * events. The web* variants do nothing.
     */
    private val bridge = object : IBridge {
        override fun callback(subscribeId: String?, params: String?) {
            // subscribeId and params are inserted unquoted into the invokeCallbackHandler call.
            val format = String.format("javascript:ServiceJSBridge.invokeCallbackHandler(%s,%s)", subscribeId, params)
            webView.loadJavaScript(format)
        }

        override fun invoke(event: String?, params: String?, callbackId: String?) {
            apisManager.callApi(Event(event, params, callbackId), this)
        }

        override fun publish(event: String?, params: String?, pageIds: String?) {
            when (event) {
                "custom_event_gameServiceReady" -> {
                    container.onGameServiceReady()
                }
                "custom_event_gameConfigUpdate" -> {
                    // Throws if a config update arrives with null params.
                    val gameConfig = gSon.fromJson(params!!, GameConfig::class.java)
                    container.updateGameConfig(gameConfig)
                }
            }

        }

        override fun invoke(event: String?, params: String?): String? {
            return apisManager.callSyncApi(Event(event, params))
        }

        override fun webCallback(subscribeId: String?, params: String?) {}

        override fun webInvoke(event: String?, params: String?, callbackId: String?) {}

        override fun webPublish(event: String?, params: String?, pageIds: String?) {}

    }

    override fun displayFile(jsFile: File) {
        // The file's whole text is run as script in the current page.
        webView.loadJavaScript(jsFile.readText())
    }

    override fun sendEvent(event: String, params: String) {
        subscribeHandler(webView, event, params, webView.viewId)
    }

    /**
     * If a game.json exists, it is parsed and passed to the container before the game script is
     * considered. Without one, the script is still injected when it exists.
     */
    fun injectGameJs() {
        val gameJsonFile = activity.mAppConfig.getGameJsonFile(activity)
        if (gameJsonFile.exists()) {
            val gameJson = gameJsonFile.readText()
            // An unparsable game.json stops the game script from being injected
            val gameConfig = try {
                gSon.fromJson(gameJson, GameConfig::class.java)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                return
            }
            container.updateGameConfig(gameConfig)
        }

        val gameJsFile = activity.mAppConfig.getGameJsFile(activity)
        if (gameJsFile.exists()) {
            // The tag is placed inside a single-quoted JS string, so it uses double quotes. Its
            // src is the absolute file path.
            val script = "<script charset=\"utf-8\" src=\"${gameJsFile.absolutePath}\"></script>"

            val text = "javascript:window.injectHtml(document.body,{content:'$script'})"
            webView.loadJavaScript(text)
            // The container is notified and gameLoaded is set as soon as the injection is
            // requested.
            container.onGameJsLoaded()

            gameLoaded = true
        } else {
            FLog.d("WebViewContainer", "injectGameJsWithHtml onSuccess gameJsFile not found")
        }
    }

    /**
     * Reports a subpackage task state for task i with view id 0, whereas sendEvent uses
     * webView.viewId.
     */
    override fun dispatchMessage(i: Int, moduleName: String, state: String) {
        subscribeHandler(
            webView, "onLoadSubPackageTaskStateChange",
            JSONObject().put("taskId", i)
                .put("state", state)
                .put("moduleName", moduleName)
                .toString(), 0
        )
    }

    override fun onLoadSubPackageProgress(
        i: Int,
        moduleName: String,
        progress: Int,
        totalBytesWritten: Int,
        totalBytesExpectedToWrite: Int
    ) {
        // For example, task 2 of module m at 40 sends {taskId:2, moduleName:m,
        // state:progressUpdate, progress:40, ...} along with both byte counts.
        subscribeHandler(
            webView,
            "onLoadSubPackageTaskStateChange",
            JSONObject()
                .put("taskId", i)
                .put("moduleName", moduleName)
                .put("state", "progressUpdate")
                .put("progress", progress)
                .put("totalBytesWritten", totalBytesWritten)
                .put("totalBytesExpectedToWrite", totalBytesExpectedToWrite)
                .toString(), 0
        )
    }

    override fun loadAppAvatar(sync: Boolean, onGet: (Bitmap?) -> Unit) {
        val appAvatar = activity.mFinAppInfo.appAvatar
        // A null or empty avatar URL delivers null straight away, without calling the loader.
        // Otherwise the callback gets the loaded bitmap, or null on failure.
        if (appAvatar.isNullOrEmpty()) {
            onGet(null)
            return
        }

        ImageLoader.get(activity)
            .load(appAvatar, object : BitmapCallback {
                override fun onLoadSuccess(r: Bitmap) {
                    onGet(r)
                }

                override fun onLoadFailure() {
                    onGet(null)
                }
            })
    }
}
