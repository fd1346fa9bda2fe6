/*
 * Provides one host API, getUserProfile. It first requests the scope.userInfo permission. If the
 * permission is granted and a user-profile handler class is configured, it asks the main process
 * over IPC for the profile of the current applet and returns the reply as a JSONObject. A missing
 * handler class gives an unimplemented response, and a refused permission gives an auth-deny
 * response.
 */
package com.syvonix.lib.applet.api.profile

import android.content.Context
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiUnimplemented
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.IpcCallback
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.common.gSon
import org.json.JSONObject

/**
 * 宿主 API
 */
internal class UserProfileApi(context: Context, private val apiListener: ApiListener) : BaseApi(context) {

    /**
     * The only event name this API handles.
     */
    override fun apis(): Array<String> {
        return arrayOf(API_GET_USER_PROFILE)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Any other event matches no branch, and its callback is never called.
        when (event) {
            API_GET_USER_PROFILE -> {
                getUserProfile(event, param, callback)
            }
        }
    }

    /**
     * 获取个人信息
     */
    fun getUserProfile(event: String, param: JSONObject, callback: ICallback) {
        val appContext = apiListener.getAppContext()
        // A missing appId is passed as an empty string.
        val scopeManager = AppletScopeManager(context, appContext.appId ?: "")
        scopeManager.requestScope(ScopeRequest().apply {
            addScope("scope.userInfo")
            alwaysRequest = true
        }) {
            if (it) {
                // Only checks that a class name is present. A null or empty name gives an
                // unimplemented response and no IPC call is made.
                val className = appContext.finAppConfig.userProfileHandlerClass
                if (className.isNullOrEmpty()) {
                    apiUnimplemented(callback, event)
                } else {
                    // The block runs in the main process and calls requestUserProfile on that
                    // side.
                    apiListener.callInMainProcess(API_GET_USER_PROFILE) {
                        // The app info is serialized to JSON with Gson so it can cross the process
                        // boundary.
                        requestUserProfile(appContext.appId,
                                gSon.toJson(appContext.finAppInfo),
                                object : IpcCallback.IpcCallbackStub() {
                                    // On cancellation the caller's callback receives neither
                                    // success nor failure.
                                    override fun onCancel() {

                                    }

                                    override fun onFail(code: Int, data: String?) {
                                        // The error code is ignored. Non-empty data becomes the
                                        // failure message, and null or empty data gives a generic
                                        // failure.
                                        if (data.isNullOrEmpty()) {
                                            callback.onFail(apiFail(event))
                                        } else {
                                            callback.onFail(apiFail(event, data))
                                        }
                                    }

                                    override fun onSuccess(data: String?) {
                                        if (data != null) {
                                            // The JSONObject constructor throws JSONException if
                                            // the text is not a JSON object, and it is not caught
                                            // here.
                                            val res = JSONObject(data)
                                            callback.onSuccess(res)
                                        } else {
                                            callback.onFail(apiFail(event))
                                        }
                                    }
                                })
                    }
                }
            } else {
                // A refused scope request results in the auth-deny response for this event.
                authDeny(callback, event)
            }
        }
    }

    companion object {
        private const val API_GET_USER_PROFILE = "getUserProfile"
    }
}
