/*
 * Answers the single bridge event getNonBusinessDomainHtmlParams with a JSON object describing the
 * running applet: a display name, its avatar, and the URL the URL checker manager returns for the
 * "business" key. invoke routes the event to fetchHtmlParams, which reads the activity's app info
 * and the context's URL checker manager and then calls either onSuccess or onFail once.
 */
package com.syvonix.lib.applet.api.domain

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * @Description: Provides the parameters for the non business domain html page
 */
class NonBusinessDomainApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {
    companion object {
        private const val API_GET_NON_BUSINESS_DOMAIN_HTML_PARAMS = "getNonBusinessDomainHtmlParams"
    }

    private val appContext = activity.appContext

    override fun apis(): Array<String> {
        return arrayOf(
            API_GET_NON_BUSINESS_DOMAIN_HTML_PARAMS
        )
    }

    /**
     * Events other than the one listed in apis() fall through the when, and the callback is never
     * called.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_GET_NON_BUSINESS_DOMAIN_HTML_PARAMS -> {
                fetchHtmlParams(callback)
            }
        }
    }

    private fun fetchHtmlParams(callback: ICallback) {
        val params = JSONObject()
        try {
            val appConfig = activity.mFinAppInfo
            // A null or blank title falls back to the app id; e.g. title "  " with id "a1" gives
            // appName "a1".
            params.put("appName", if (appConfig.appTitle.isNullOrBlank()) appConfig.appId else appConfig.appTitle)
            params.put("appAvatar", appConfig.appAvatar)

            // The cast requires the activity's app context to be a FinAppContextInner, or a
            // ClassCastException escapes this method.
            val urlCheckerManager = (appContext as FinAppContextInner).getUrlCheckerManager()
            // With no manager the value is null, and Android's JSONObject.put drops the key, so
            // "url" is absent rather than null.
            params.put("url", urlCheckerManager?.getCheckedUrl("business"))
            callback.onSuccess(params)
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onFail()
        }
    }
}
