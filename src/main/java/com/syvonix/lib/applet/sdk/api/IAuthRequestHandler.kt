/*
 * Host hook asked before a permission named by AuthEnum is granted; it answers through
 * allowAuthRequest with true or false.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.auth.constant.AuthEnum

/**
 * 授权权限请求
 */
interface IAuthRequestHandler {

    fun onAuthRequest(context: Context, appInfo: FinAppInfo, authEnum: AuthEnum, callback: IAuthRequestCallback)

    interface IAuthRequestCallback {
        fun allowAuthRequest(allow: Boolean)
    }
}
