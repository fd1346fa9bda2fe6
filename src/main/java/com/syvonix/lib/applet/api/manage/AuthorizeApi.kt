/*
 * Exposes a single "authorize" event to the applet runtime; invoke routes it to authorize, which
 * reports success with a null payload whatever the parameters, and ignores any other event name.
 */
package com.syvonix.lib.applet.api.manage

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/**
 * function: 授权相关的api
 */
internal class AuthorizeApi(mActivity: Activity) : BaseApi(mActivity) {

    override fun apis(): Array<String> {
        return arrayOf("authorize");
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "authorize" -> {
                authorize(param, callback);
            }
        }
    }

    fun authorize(param: JSONObject?, callback: ICallback) {
        callback.onSuccess(null);
    }

    companion object
}
