/*
 * Opens an applet from a remote-debug QR code when the page calls startRemoteDebugMiniProgram,
 * waiting until the host activity is resumed if needed. invoke routes the call to
 * startRemoteDebugMiniProgram, which either navigates at once or stores the code for onResume.
 * onResume then navigates after a 500 ms delay. The navigation handler is created on first use and
 * shared by both paths.
 */
package com.syvonix.lib.applet.api.debug

import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.manage.AppletNavigateModuleHandler
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.lifecycle.Lifecycle
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONObject

class RemoteDebugApi(
        private val activity: FinAppHomeActivity,
        apiListener: ApiListener
) : BaseApi(activity) {

    /**
     * Lazy, so no navigation handler is built unless a QR code is actually opened.
     */
    private val navigateHandlerLazy = lazy { AppletNavigateModuleHandler(activity, apiListener) }

    // QR code received while the activity was not resumed; opened on the next resume
    private var pendingQrCode: String? = null

    override fun apis(): Array<String> {
        return arrayOf(
                "startRemoteDebugMiniProgram"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "startRemoteDebugMiniProgram" -> startRemoteDebugMiniProgram(event, param, callback)
        }
    }

    override fun onDestroy() {
        pendingQrCode = null
    }

    override fun onResume() {
        // Cleared before posting so a later resume cannot open the same code twice.
        pendingQrCode?.let {
            pendingQrCode = null
            // Navigation is posted with a 500 ms delay rather than run directly inside onResume.
            ThreadUtils.getHandler().postDelayed({
                resolveNavigateHandler().navigateToAppByQrCode(it, null)
            }, 500)
        }
    }

    fun startRemoteDebugMiniProgram(event: String, param: JSONObject, callback: ICallback) {
        val qrCode = param.optString("qrCode")
        // optString yields "" for a missing key, so an absent or empty qrCode both fail here.
        if (qrCode.isEmpty()) {
            callback.onFail(apiFail(event))
            return
        }
        // Anything below RESUMED stores the code, and a second call before resuming overwrites the
        // first, so only the latest code opens.
        if (!activity.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            pendingQrCode = qrCode
        } else {
            resolveNavigateHandler().navigateToAppByQrCode(qrCode, null)
        }
    }

    private fun resolveNavigateHandler(): AppletNavigateModuleHandler {
        return navigateHandlerLazy.value
    }

}
