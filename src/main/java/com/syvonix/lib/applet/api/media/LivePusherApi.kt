/*
 * Serves the single invokeLivePusherTask API by passing the parameter JSON, as a string, with the
 * callback to the current page's sendCallbackToPage; when there is no current page, nothing is
 * done.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class LivePusherApi(val activity: FinAppHomeActivity) : BaseApi(activity) {
    override fun apis(): Array<String> = arrayOf("invokeLivePusherTask")

    override fun invoke(apiName: String?, param: JSONObject, callback: ICallback?) {
        activity.getCurrentPage()?.sendCallbackToPage(param.toString(), callback)
    }
}
