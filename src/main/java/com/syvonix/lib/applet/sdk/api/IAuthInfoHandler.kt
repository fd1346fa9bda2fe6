/*
 * Lets the host supply custom authorization prompt text. An implementation found by class name
 * receives the applet details and answers asynchronously through IAuthInfoCallback with an
 * AuthInfo.
 */
package com.syvonix.lib.applet.sdk.api

import android.content.Context
import com.syvonix.lib.applet.client.FinAppInfo

/**
 * 授权信息的自定义补充
 */
interface IAuthInfoHandler {
    fun customizeAuthInfo(context: Context, appletId: String, appInfo: FinAppInfo, callback: IAuthInfoCallback)

    interface IAuthInfoCallback {
        /**
         * 自定义提醒信息的回调
         * @param authInfo 提醒信息
         */
        fun authInfoCallback(authInfo: AuthInfo)
    }

    /**
     * Title and copy text are both nullable.
     */
    class AuthInfo(val title: String?, val copyWriting: String?)

    companion object {
        fun getInstance(className: String?): IAuthInfoHandler? {
            return try {
                // Any reflection or cast failure is swallowed silently and yields null.
                Class.forName(className ?: "").newInstance() as IAuthInfoHandler
            } catch (e: Exception) {
                null
            }
        }
    }
}
