/*
 * Routes tab bar calls from the applet to the current page or to the applet container. Every call
 * first checks whether the current page's config marks the tab bar as custom; if so, every event
 * fails with an error message. Badge and red-dot updates go through runWithIndex, which checks the
 * index and only then runs the update and reports success. Style and visibility changes need no
 * index and report success even when no page is current.
 */
package com.syvonix.lib.applet.api.interaction

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageView as IPage
import org.json.JSONObject

class TabBarApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> {
        return arrayOf(
            "setTabBarBadge",
            "removeTabBarBadge",
            "showTabBarRedDot",
            "hideTabBarRedDot",
            "showTabBar",
            "hideTabBar",
            "setTabBarStyle",
            "setTabBarItem"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Fetched once and shared by the page-level handlers; when it is null their page updates
        // are skipped, but success is still reported.
        val appPage = activity.finAppletContainer.currentPage()
        if (appPage?.appConfig?.isCustomTabBar == true) {
            callback.onFail(JSONObject().put("errMsg", "custom TabBar"))
            return
        }
        when (event) {
            "setTabBarBadge" -> setTabBarBadge(param, callback)
            "removeTabBarBadge" -> removeTabBarBadge(param, callback)
            "showTabBarRedDot" -> setTabBarRedDot(appPage, param, callback, true)
            "hideTabBarRedDot" -> setTabBarRedDot(appPage, param, callback, false)
            "hideTabBar" -> setTabBarVisible(appPage, param, callback, false)
            "showTabBar" -> setTabBarVisible(appPage, param, callback, true)
            "setTabBarStyle" -> setTabBarStyle(appPage, param, callback)
            "setTabBarItem" -> setTabBarItem(appPage, param, callback)
        }
    }

    private fun setTabBarStyle(appPage: IPage?, param: JSONObject, callback: ICallback) {
        appPage?.setTabBarStyle(
            param.optString("color"),
            param.optString("selectedColor"),
            param.optString("backgroundColor"),
            param.optString("borderStyle")
        )
        callback.onSuccess(null)
    }

    private fun setTabBarItem(appPage: IPage?, param: JSONObject, callback: ICallback) {
        runWithIndex(param, callback) {
            // A missing key yields null rather than optString's empty string, so an absent text
            // stays distinct from an explicit empty label.
            val text = if (param.has("text")) {
                param.optString("text")
            } else null
            appPage?.updateTabItem(
                it,
                param.optString("iconPath"),
                param.optString("selectedIconPath"),
                text
            )
        }
    }

    private fun setTabBarRedDot(
        appPage: IPage?,
        param: JSONObject,
        callback: ICallback,
        value: Boolean
    ) {
        runWithIndex(param, callback) {
            appPage?.setTabItemRedDot(
                it,
                value
            )
        }
    }

    /**
     * Index 0 is accepted and -1 fails, and a missing index also fails. The runnable runs before
     * onSuccess, so success is sent only after the update call returns.
     */
    private fun runWithIndex(param: JSONObject, callback: ICallback, runnable: (Int) -> Unit) {
        if (param.has("index")) {
            val index = param.getInt("index")
            if (index < 0) {
                callback.onFail()
                return
            }
            runnable.invoke(index)
            callback.onSuccess(null)
        } else {
            callback.onFail()
        }
    }

    private fun setTabBarVisible(
        appPage: IPage?,
        param: JSONObject,
        callback: ICallback,
        visible: Boolean
    ) {
        // optBoolean yields false when animation is absent.
        appPage?.setTabBarVisible(visible, param.optBoolean("animation"))
        callback.onSuccess(null)
    }

    private fun removeTabBarBadge(param: JSONObject, callback: ICallback) {
        runWithIndex(param, callback) {
            // A null badge is what separates removal from setting; setTabBarBadge passes a string
            // instead.
            activity.finAppletContainer.setBadge(
                it,
                null
            )
        }
    }

    private fun setTabBarBadge(param: JSONObject, callback: ICallback) {
        runWithIndex(param, callback) {
            // optString gives an empty string when text is missing, so a badge call without text
            // still passes a non-null value.
            val badge = param.optString("text")
            activity.finAppletContainer.setBadge(
                it,
                badge
            )
        }
    }

}
