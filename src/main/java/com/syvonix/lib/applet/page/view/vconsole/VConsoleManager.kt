/*
 * Runs a floating debug console over the applet page. The console is a VConsoleFloatLayout holding
 * a button and a WebView that is created only when first needed and loads console.js from the
 * framework directory. Tapping the button shows the console, and the bridge's "hideVConsole" call
 * hides it again. Messages go both ways: publish from the console is forwarded to the activity's
 * subscribeHandler under the WebView's viewId, and handleSubscribe injects events addressed to
 * that viewId into the page. updateLayout sets the top and bottom offsets from the current page's
 * tab bar, the navigation style and the screen orientation.
 */
package com.syvonix.lib.applet.page.view.vconsole

import android.content.pm.ActivityInfo
import android.view.View
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.getScreenOrientation
import com.syvonix.lib.applet.util.getStatusBarHeightInPixel
import com.syvonix.lib.applet.util.parseIntArray
import com.syvonix.lib.applet.utils.StorageUtil
import debug.isDebugEnabled
import math.MathUtils
import org.json.JSONObject
import java.io.File

internal class VConsoleManager(private val activity: FinAppHomeActivity) {
    /**
     * Read from the container on first use and cached, so later changes to that height are not
     * seen.
     */
    private val navigationBarHeight: Int by lazy {
        this.activity.finAppletContainer.getNavigationBarHeight()
    }

    private val vConsoleView: VConsoleFloatLayout
    private var navigationStyle = "default"
    /**
     * Ensures the show event that follows "custom_event_initLogs" is sent at most once per
     * manager.
     */
    private var initLogsSent = false
    /**
     * Set only by enableAndShow; showIfEnabled checks it to restore visibility after
     * makeInvisible.
     */
    private var enabled = false

    /**
     * Handler given to the console WebView; only the three-argument invoke and publish act, and
     * the other methods ignore their input.
     */
    private val jsBridge = object : IBridge {
        override fun callback(event: String?, params: String?) {
        }

        override fun invoke(event: String?,params: String?): String? {
            return null;
        }

        override fun invoke(event: String?, params: String?, viewIds: String?) {
            when(event) {
                "hideVConsole" -> hide()
            }
        }

        override fun publish(event: String?, params: String?, viewIds: String?) {
            FLog.d(TAG, String.format("publish(), event=%s, params=%s, viewIds=%s", event, params, viewIds))
            var paramsVal = params
            // Missing or "undefined" params become an empty JSON object, so the receiver always
            // gets an object literal.
            if (paramsVal == null || paramsVal == "undefined") {
                paramsVal = "{}"
            }
            // Forwarding needs the console WebView's viewId, so the message is dropped until that
            // WebView exists.
            vConsoleView.vConsoleWebView?.let {
                activity.subscribeHandler(event, paramsVal, it.viewId, null)
            }
        }

        override fun webCallback(event: String?, params: String?) {}

        override fun webInvoke(event: String?, params: String?, viewId: String?) {}

        override fun webPublish(event: String?, params: String?, viewIds: String?) {}
    }

    init {
        val view = VConsoleFloatLayout(activity)
        // Starts hidden; enableAndShow or showIfEnabled must make it visible.
        view.visibility = View.GONE
        vConsoleView = view

        view.vConsoleBtn.setOnClickListener {
            show()
        }
    }

    fun sendShowEvent() {
        vConsoleView.vConsoleWebView?.let {
            it.visibility = View.VISIBLE
        }
        val params = JSONObject()
        params.put("method", "show")
        sendJsEvent("onVConsoleEvent", params.toString())
    }

    private fun show() {
        FLog.i(TAG, "show")

        vConsoleView.vConsoleBtn.let {
            it.visibility = View.GONE
        }

        // On the first show the WebView is created and the script is loaded; the show event then
        // comes later, from handleSubscribe, once "custom_event_initLogs" arrives.
        if (vConsoleView.vConsoleWebView == null) {
            vConsoleView.createWebView().setJsHandler(jsBridge)
            loadConsoleJs()
        } else {
            sendShowEvent()
        }
    }

    fun loadConsoleJs() {
        FLog.d(TAG, "loadConsoleJs")
        // The base URL is the framework directory, so the relative src "console.js" resolves to
        // the same file that hasConsoleJs checks.
        val pageUrl = "file://" + getFrameworkPathOf(activity)
        vConsoleView.vConsoleWebView?.loadDataWithBaseURL(
                pageUrl,
                "<!DOCTYPE html>" + "<html><head>" + "<meta name=\"content-type\" content=\"text/html; charset=utf-8\">" + "<meta name=\"viewport\" content=\"width=device-width, " +
                        "initial-scale=1.0, user-scalable=no, viewport-fit=cover\">" + "<script charset=\"utf-8\" src=\"console.js\" type=\"text/javascript\"></script>" + "</head><body></body></html>",
                "text/html",
                "utf-8",
                null
        )
    }

    private fun hide() {
        FLog.i(TAG, "hide")
        vConsoleView.vConsoleBtn.let {
            it.visibility = View.VISIBLE
        }
        vConsoleView.vConsoleWebView?.let {
            it.visibility = View.GONE
        }
    }

    fun getVConsoleView(): View {
        return vConsoleView
    }

    fun handleSubscribe(event: String?, params: String?, viewIds: String?): Boolean {
        // Without a console WebView nothing is handled and false is returned.
        vConsoleView.vConsoleWebView?.let { consoleWebView ->
            val viewIdsInt = parseIntArray(viewIds)
            // Events not addressed to the console WebView are left for other receivers.
            if (!viewIdsInt.contains(consoleWebView.viewId)) {
                return false
            }
            FLog.d(TAG, String.format("subscribeHandler, event=%s, params=%s, viewIds=%s", event, params, viewIds))
            sendJsEvent(event, params)
            if ("custom_event_initLogs" == event) {
                if (!initLogsSent) {
                    initLogsSent = true
                    sendShowEvent()
                }
            }
            // True only when the console was the sole target; viewIds that name the console and
            // one other page return false even though the event was delivered here.
            if (viewIdsInt.size == 1) {
                return true
            }
        }
        return false
    }

    fun sendJsEvent(event: String?, params: String?) {
        vConsoleView.vConsoleWebView?.let {
            // params is inserted without quotes, so it must already be valid JavaScript such as
            // JSON object text; event is wrapped in single quotes.
            val script = String.format("javascript:FinChatJSBridge.subscribeHandler('%s',%s)", event, params)
            it.loadJavaScript(script)
        }
    }

    fun makeInvisible() {
        vConsoleView.visibility = View.INVISIBLE
    }

    fun showIfEnabled() {
        if (enabled) {
            vConsoleView.visibility = View.VISIBLE
        }
    }

    fun enableAndShow() {
        enabled = true
        vConsoleView.visibility = View.VISIBLE
        updateLayout(getScreenOrientation(activity), enabled)
    }

    fun setNavigationStyle(navigationStyle: String) {
        this.navigationStyle = navigationStyle
        updateLayout(getScreenOrientation(activity), enabled)
    }

    fun refreshLayout(screenOrientation: Int) {
        // Always passes false for enabled, ignoring the field, and then repositions the button.
        updateLayout(screenOrientation, false)

        vConsoleView.updateButtonPosition()
    }

    fun updateLayout(screenOrientation: Int, enabled: Boolean) {
        // With the tab bar hidden, both offsets are zero and no page measurement is needed.
        if (activity.finAppletContainer.isTabBarHidden()) {
            vConsoleView.setOffsets(0, 0, true)
        } else {
            activity.finAppletContainer.currentPage()?.run {
                // Posted to the page's message queue, so the tab bar values are read after pending
                // work on that queue.
                post {
                    val topTabBarVisible = isTopTabBarVisible()
                    // A visible top tab bar sets the top offset; otherwise its height goes to the
                    // bottom placeholder instead.
                    var navigationBarHeight = if (topTabBarVisible) {
                        realTabBarHeight
                    } else {
                        0
                    }
                    var bottomTabBarPlaceholderHeight = if (topTabBarVisible) {
                        0
                    } else {
                        realTabBarHeight
                    }
                    when (navigationStyle) {
                        "default" -> {
                            // The default style uses the tab bar heights unchanged
                        }
                        "custom" -> {
                            if (!topTabBarVisible) {
                                // Example: no top tab bar, cached navigation bar height 44 px,
                                // portrait, status bar 24 px, giving a top offset of 68.
                                navigationBarHeight = this@VConsoleManager.navigationBarHeight
                            }
                            if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                && !topTabBarVisible
                            ) {
                                navigationBarHeight += activity.getStatusBarHeightInPixel()
                            }
                        }
                        else -> {
                            // In landscape the value from the tab bar is kept; in portrait the
                            // status bar is added when there is no top tab bar, and the result is
                            // at least the status bar height, e.g. a top tab bar of 48 and a
                            // status bar of 24 give max(48, 24) = 48.
                            if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                val statusBarHeight = activity.getStatusBarHeightInPixel()
                                if (!topTabBarVisible) {
                                    navigationBarHeight += statusBarHeight
                                }
                                navigationBarHeight = MathUtils.max(navigationBarHeight, statusBarHeight)
                            }
                        }
                    }
                    vConsoleView.setOffsets(navigationBarHeight, bottomTabBarPlaceholderHeight, enabled)
                }
            }
        }
    }

    companion object {
        private const val TAG = "VConsoleManager"

        private fun getFrameworkPathOf(activity: FinAppHomeActivity): String {
            val finAppInfo = activity.finAppletContainer.getFinAppInfo()
            val frameworkDir = StorageUtil.getFrameworkDir(
                activity,
                finAppInfo.finStoreConfig.storeName,
                finAppInfo.frameworkVersion
            )
            // The trailing separator lets callers append file names such as "console.js" directly.
            return frameworkDir.getAbsolutePath() + File.separator
        }

        fun isConsoleAvailable(activity: FinAppHomeActivity): Boolean {
            val finAppletContainer = activity.finAppletContainer
            val finAppConfig = finAppletContainer.finAppConfig
            // Hides the navigation bar every time it is called, before and whatever the
            // availability result.
            finAppletContainer.hideNavigationBar()
            return isDebugEnabled(
                activity,
                finAppConfig,
                activity.mFinAppInfo
            ) && hasConsoleJs(activity)
        }

        fun hasConsoleJs(activity: FinAppHomeActivity): Boolean {
            // The path depends on the store name and framework version, so console.js must exist
            // for that exact version.
            return File(getFrameworkPathOf(activity) + "console.js").exists()
        }
    }
}
