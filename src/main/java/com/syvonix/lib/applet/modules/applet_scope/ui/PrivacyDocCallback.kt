/*
 * Handles the privacy document request made for the default auth info click listener. A successful
 * response opens a web page whose title is the app title plus the privacy guide string, passing
 * along the returned HTML. A network failure or an unsuccessful status logs the problem and shows
 * the same no-privacy-info toast in both cases.
 */
package com.syvonix.lib.applet.modules.applet_scope.ui

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.ext.context.ToastUtils
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.webview.WebViewActivity
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.PrivacyDoc
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PrivacyDocCallback(private val owner: DefaultAuthInfoClickListener,
                                  other: DefaultAuthInfoClickListener)
    : Callback<ApiResponse<PrivacyDoc>> {
    /**
     * Transport-level failures land here, so no response body is available and only the message is
     * logged.
     */
    override fun onFailure(call: Call<ApiResponse<PrivacyDoc>>, t: Throwable) {
        FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
        ToastUtils.showToast(owner.dialog.context, owner.dialog.context.getString(R.string.fin_applet_no_privacy_info_exists))
    }

    override fun onResponse(call: Call<ApiResponse<PrivacyDoc>>, response: Response<ApiResponse<PrivacyDoc>>) {
        // Retrofit counts only a 2xx status as successful; any other status goes to the else
        // branch.
        if (response.isSuccessful) {
            val body = response.body() as ApiResponse<PrivacyDoc>
            // The HTML is taken from data and is null when data is absent.
            WebViewActivity.start(owner.dialog.context, "",
                    owner.appInfo.appTitle + owner.dialog.context.getString(R.string.fin_applet_privacy_protect_guide),
                    "default", htmlStr = body.data?.htmlStr)
        } else {
            FLog.d("RestUtil", "response is not successful:" + response)
            // Uses errorMsg unless it is blank, and bodyError otherwise.
            val convert = ApiError.convert(response)
            // The error is built but not passed on; only the toast is shown.
            Throwable(if (convert.errorMsg.isBlank()) convert.bodyError else convert.errorMsg)
            ToastUtils.showToast(owner.dialog.context, owner.dialog.context.getString(R.string.fin_applet_no_privacy_info_exists))
        }
    }
}
