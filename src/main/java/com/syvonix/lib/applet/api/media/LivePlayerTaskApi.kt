/*
 * Forwards every call to the current page as a serialized JSON event, passing the callback on. The
 * event name is not checked, and nothing happens when there is no current page.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

internal class LivePlayerTaskApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    override fun apis(): Array<String> {
        return arrayOf("invokeLivePlayerTask")
    }

    override fun invoke(event: String?, param: JSONObject, callback: ICallback?) {
        activity.currentPage?.sendEventToPage(param.toString(), callback)
    }

}
