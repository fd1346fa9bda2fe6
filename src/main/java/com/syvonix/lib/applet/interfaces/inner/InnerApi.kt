package com.syvonix.lib.applet.interfaces.inner

import android.content.Intent
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject
import api.ApiHandler

/**
 * Routes each event to the ApiHandler registered for that name, so apis() always matches the
 * handlers map.
 */
interface InnerApi : IApi {

    override fun onCreate() {}

    fun getHandlers(): Map<String, ApiHandler>

    override fun apis(): Array<String> {
        return getHandlers()
            .keys
            .toTypedArray()
    }

    /**
     * An event with no handler throws UnsupportedApiException, while invokeSync returns null for
     * the same case.
     */
    fun invokeAsync(event: String, params: String, callback: ICallback) {
        val handler = getHandlers()[event]
            ?: throw UnsupportedApiException(event)

        handler.invokeAsync(event, params, callback)
    }

    fun invokeSync(event: String, params: String): String? {
        return getHandlers()[event]?.invokeSync(event, params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
        // nothing to do here
    }

    override fun onResume() {
        // nothing to do here
    }

    override fun onPause() {
        // nothing to do here
    }

    override fun onDestroy() {
        // nothing to do here
    }

    override fun onNewIntent(intent: Intent?) {

    }

    /**
     * The JSONObject overload always throws; callers must pass params as a string.
     */
    override fun invoke(event: String?, params: JSONObject?, callback: ICallback?) {
        throw UnsupportedOperationException("Do not use this, use IApiInner.invokeAsync(String, String, ICallback)")
    }

    class UnsupportedApiException(apiName: String) : RuntimeException("The api($apiName) not supported")
}
