/*
 * Turns a pending alert on or off for one page of the applet, as asked by two bridge events.
 * invoke reads the page's webviewId from the params and hands it to setAlertBeforeUnload. That
 * method finds the page in the host activity's container and then stores the message on it or
 * clears the pending alert. Its boolean result decides whether the callback gets onSuccess with no
 * data or onFail.
 */
package com.syvonix.lib.applet.api.interaction

import com.syvonix.lib.applet.main.runOnPageViewById

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.toWebViewId
import org.json.JSONObject

class AlertApi(
    context: Context
) : BaseApi(context) {

    override fun apis(): Array<String> = arrayOf(
        C_ENABLE_ALERT_BEFORE_UNLOAD,
        C_DISABLE_ALERT_BEFORE_UNLOAD
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("AlertModule", "invoke event=$event param=$param")
        // Event names other than the two listed in apis() match no branch, so the callback is
        // never called for them.
        when (event) {
            C_ENABLE_ALERT_BEFORE_UNLOAD -> {
                // optInt yields 0 when webviewId is absent or not a number, and that 0 is what
                // gets converted.
                val webviewId = param.optInt("webviewId").toWebViewId()
                val message = param.optString("message") ?: ""
                if (setAlertBeforeUnload(webviewId, true, message)) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }

            C_DISABLE_ALERT_BEFORE_UNLOAD -> {
                val webviewId = param.optInt("webviewId").toWebViewId()
                if (setAlertBeforeUnload(webviewId, false)) {
                    callback.onSuccess(null)
                } else {
                    callback.onFail()
                }
            }
        }
    }

    /**
     * The context must be a FinAppHomeActivity, because the container is reached through a cast;
     * message is used only when enable is true.
     */
    fun setAlertBeforeUnload(webviewId: Int, enable: Boolean, message: String = ""): Boolean {
        var result = false
        // result only becomes true when a page with this id was found and updated
        (context as FinAppHomeActivity).finAppletContainer.runOnPageViewById(webviewId) {
            if (enable) {
                setPendingAlertMessage(message)
            } else {
                clearPendingAlert()
            }
            result = true
        }
        return result
    }

    companion object {
        private const val C_ENABLE_ALERT_BEFORE_UNLOAD = "enableAlertBeforeUnload"
        private const val C_DISABLE_ALERT_BEFORE_UNLOAD = "disableAlertBeforeUnload"
    }

}
