package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import org.json.JSONObject

/** The host's answer to a request made for an applet API call, passed on to that call's [callback]. */
fun callbackDelegate(callback: ICallback): IAppletHandler.IAppletCallback =
    object : IAppletHandler.IAppletCallback {
        override fun onSuccess(result: JSONObject?) {
            callback.onSuccess(result)
        }

        override fun onFailure() {
            callback.onFail()
        }

        override fun onCancel() {
            callback.onCancel()
        }
    }
