/*
 * Handles the pageScrollTo call: it reads the scroll offset, duration and target id from the
 * parameters, converts the offset from dp to pixels, passes all three to the activity's current
 * page, then reports success.
 */
package com.syvonix.lib.applet.api.interaction

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.util.DimensionUtils
import org.json.JSONObject

class PageScrollToApi(val activity: FinAppHomeActivity) : BaseApi(activity) {
    override fun apis(): Array<String> {
        return arrayOf(
                "pageScrollTo"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "pageScrollTo" -> scrollPage(param, callback)
        }
    }

    private fun scrollPage(
        param: JSONObject,
        callback: ICallback
    ) {
        // An empty object fails, but any single key is enough to pass; missing keys then default
        // to 0 or an empty string.
        if (param.length() < 1) {
            callback.onFail()
            return
        }
        val scrollTop = DimensionUtils.dpToPx(activity, param.optInt("scrollTop"))
        val duration = param.optInt("duration")
        val scrollId = param.optString("scrollId")
        activity.currentPage?.scrollPageTo(scrollTop, duration, scrollId)
        callback.onSuccess(null)
    }
}
