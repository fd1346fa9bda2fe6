/*
 * Lets the host replace the scope settings page. customizeSettingPageOnAppletInfo decides per
 * applet whether custom handling applies, and openCustomizeSettingPage shows the custom page.
 * getInstance builds the implementation from a class name.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.db.entity.FinApplet

/**
 * scope授权设置页面自定义
 */
interface IScopeSettingHandler {


    /**
     * 自定义小程序设置页面的处理
     *
     * @param finApplet 小程序信息
     * @return 是否为自定义过的逻辑，true 为自定义没有打开小程序设置页面, false 则为没有自定义不用处理
     */
    fun customizeSettingPageOnAppletInfo(finApplet: FinApplet): Boolean

    /**
     * 打开相对应类型的自定义页面
     *
     * @param context 打开Activity上下文
     */
    fun openCustomizeSettingPage(context: Context, finApplet: FinApplet)

    companion object {
        fun getInstance(className: String?): IScopeSettingHandler? {
            return try {
                // Needs a public no-argument constructor; any lookup, construction or cast failure
                // silently returns null.
                Class.forName(className ?: "").newInstance() as IScopeSettingHandler
            } catch (e: Exception) {
                null
            }
        }
    }
}
