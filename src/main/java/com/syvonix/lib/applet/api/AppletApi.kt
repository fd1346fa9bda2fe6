package com.syvonix.lib.applet.api

import android.content.Context
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/** An API module whose calls also get the appId of the applet making them. */
abstract class AppletApi(context: Context) : BaseApi(context) {

    abstract fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback)

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val appId = (context as? FinAppHomeActivity)?.appContext?.appId.orEmpty()
        invoke(appId, event, param, callback)
    }
}
