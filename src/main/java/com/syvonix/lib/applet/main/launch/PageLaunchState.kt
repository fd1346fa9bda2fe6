/*
 * Opens the applet's first page, either as a cold launch or as a hot resume of an applet that is
 * already running. startPage hides the built-in loading and failure layouts unless a custom
 * loading callback takes over, then routes appInfo.startParams to launchWithParams for a cold
 * start or resumeWithParams for a hot one. When there is a page, query or referrer to open, both
 * paths call buildPageUrl, which normalises the path, dispatches an appLaunch or reLaunch event to
 * the container and returns a JSON payload for the service. Only cold starts go on to report
 * onActive over AIDL.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.main.invokeAidlServerApi
import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.util.isEmptyJson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * 加载页面
 */
internal class PageLaunchState(
    activity: FinAppHomeActivity,
    private val isHotStart: Boolean
) : BaseStartupHandler(activity) {

    /**
     * If the current page core holds an error, that error is reported through notifyError in place
     * of the hot_start event; a null message is sent as "".
     */
    private fun reportHotStart(message: String?) {
        appletContainer.hideLoading()
        val core = appletContainer.currentPage()?.currentPageCore
        val err = core?.error
        if (err == null) {
            stackManager.sendEventWithPayload("hot_start", message ?: "")
        } else {
            stackManager.notifyError(core, err)
        }
    }

    private fun sendPageCommand(eventName: String, url: String) {
        // The event payload is a JSON object holding only the url, for example
        // {"url":"pages/index.html?a=1"}.
        appletContainer.dispatchEvent(eventName, JSONObject().put("url", url).toString(), true, null)
    }

    private fun launchWithParams(startParams: FinAppInfo.StartParams?) {
        // routeManager receives startParams?.deepCopy() rather than the instance held by appInfo;
        // null stays null.
        routeManager.startParams = startParams?.deepCopy()
        // With no start params the root path is launched directly and data is null, so
        // onServiceReadyDone receives null.
        val data = if (startParams == null) {
            val url = appConfig.rootPath
            sendPageCommand("appLaunch", url)
            null
        } else {
            buildPageUrl(
                startParams.pageURL,
                startParams.launchParams,
                startParams.referrerInfo,
                false
            )
        }
        delegateContainer.onServiceReadyDone(data?.toString(), false)
    }

    private fun resumeWithParams(startParams: FinAppInfo.StartParams?) {
        val pageURL = startParams?.pageURL
        val launchParams = startParams?.launchParams
        val referrerInfo = startParams?.referrerInfo
        // Re-launches the requested page and notifies the service only when the payload has
        // entries. It is empty when pageURL and launchParams are blank and referrerInfo is null.
        val onReLaunch = {
            routeManager.startParams = startParams?.deepCopy()
            val data = buildPageUrl(pageURL, launchParams, referrerInfo, true)
            if (data.entrySet().size > 0) {
                delegateContainer.notifyServiceSubscribeHandler("onServiceReadyDone", data.toString(), 0)
            }
        }
        // With a page already showing, a resume with nothing to open just reports hot_start; with
        // no page showing, a reLaunch is always sent, even for null params.
        if (appletContainer.currentPage() != null) {
            if (startParams == null) {
                reportHotStart(null)
            } else {
                if (pageURL.isNullOrBlank() &&
                    launchParams.isNullOrBlank() &&
                    isEmptyJson(referrerInfo)
                ) {
                    reportHotStart(null)
                } else {
                    onReLaunch()
                }
            }
        } else {
            onReLaunch()
        }
    }

    private fun hideFailureLayout() {
        loadingPage.failureLayout.visibility = View.GONE
    }

    private fun hideLoadingLayout() {
        loadingPage.loadingLayout.visibility = View.GONE
    }

    /**
     * Example: pageURL "/pages/index" with launchParams "a=1&b=2" becomes
     * "pages/index.html?a=1&b=2", gives path "pages/index" and query {"a":"1","b":"2"}.
     */
    private fun buildPageUrl(
        pageURL: String?,
        launchParams: String?,
        referrerInfo: JsonElement?,
        isReLaunch: Boolean
    ): JsonObject {
        val data = JsonObject()

        var url: String
        if (pageURL.isNullOrBlank()) {
            // 没有新的页面需要打开，使用 root path
            url = appConfig.rootPath
        } else {
            // 有新的页面需要打开，使用新的页面路径
            url = pageURL
            if (url.startsWith("/")) {
                url = url.substring(1)
            }
            if (!url.endsWith(".html")) {
                url += ".html"
            }
            data.addProperty("path", url.removeSuffix(".html"))
            // The back-to-home control is only updated when a page is named, and it is shown when
            // that page isn't the root path.
            appConfig.showBackToHomePage = !appConfig.isRootPath(url)
        }

        // Any non-null launchParams is appended after "?".
        val params = if (launchParams == null) "" else "?$launchParams"

        url = "$url$params"

        if (isReLaunch) {
            sendPageCommand("reLaunch", url)
        } else {
            sendPageCommand("appLaunch", url)
        }

        if (!launchParams.isNullOrBlank()) {
            val ss = launchParams.split(Regex("&")).toTypedArray()
            val query = JsonObject()
            for (s in ss) {
                // Pairs with no "=" or a leading "=" are skipped. For "k=a=b" only "a" is stored
                // as the value of k.
                if (s.indexOf("=") > 0) {
                    val items = s.split(Regex("="))
                    query.addProperty(items[0], items[1])
                }
            }
            data.add("query", query)
        }
        if (referrerInfo != null) {
            data.add("referrerInfo", referrerInfo)
        }
        return data
    }

    private fun startPage() {
        val appletLoadingCallback = FinAppProcessClient.appletLoadingCallback
        // The default layouts stay visible only when a loading callback says it shows its own
        // content.
        if (appletLoadingCallback == null || !appletLoadingCallback.shouldShowCustomContent(appInfo)) {
            hideLoadingLayout()
            hideFailureLayout()
        }

        val startParams = appInfo.startParams
        if (isHotStart) {
            resumeWithParams(startParams)
        } else {
            launchWithParams(startParams)
        }
        // onActive with the app id is sent only on a cold start.
        if (!isHotStart) {
            activity.invokeAidlServerApi("onActive") { onActive(appInfo.appId) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        startPage()
    }

    companion object
}
