/*
 * Serves the single invokeNativeViewTask API by passing the parameter JSON, as a string, with the
 * callback to the current page's sendSubscribeCallback; when there is no current page, the call is
 * skipped.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class NativeViewApi(val activity: FinAppHomeActivity) : BaseApi(activity) {
    override fun apis(): Array<String> = arrayOf("invokeNativeViewTask")

    override fun invoke(apiName: String?, param: JSONObject, callback: ICallback?) {
        activity.getCurrentPage()?.sendSubscribeCallback(param.toString(), callback)
    }
}
