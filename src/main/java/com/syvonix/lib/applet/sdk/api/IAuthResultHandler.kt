/*
 * Notifies the host whether an authorization request for one AuthEnum permission succeeded.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.auth.constant.AuthEnum

/**
 * 权限授权结果
 */
interface IAuthResultHandler {
    fun onAuthResult(context: Context, appInfo: FinAppInfo, authEnum: AuthEnum, success: Boolean)
}
