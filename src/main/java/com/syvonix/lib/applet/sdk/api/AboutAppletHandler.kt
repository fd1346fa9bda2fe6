/*
 * Extension point for a custom about page. getInstance builds a subclass reflectively from a class
 * name. goToAboutPage then reports whether that subclass handled the navigation.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo

/**
 * 自定义关于小程序页面跳转
 */
open class AboutAppletHandler {

    /**
     * The default returns false, meaning no custom page was opened.
     */
    open fun goToAboutPage(context: Context, appInfo: FinAppInfo): Boolean = false

    companion object {
        fun getInstance(className: String?): AboutAppletHandler? {
            if (className == null) return null
            return try {
                // Needs a public no-argument constructor. A missing class or a type that is not an
                // AboutAppletHandler throws, prints the stack trace and yields null.
                Class.forName(className).newInstance() as AboutAppletHandler
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
