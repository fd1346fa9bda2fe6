package handlers

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** The handlers of the game modules' events (the inner API handler). */
typealias InvokeHandler = api.ApiHandler

/**
 * A handler that takes the event's params as JSON: a sync event is answered by handleSync, an
 * async one by handleAsync; the one a handler does not implement answers nothing (null) or fail.
 */
abstract class ApiHandler : InvokeHandler {

    open fun handleSync(event: String, data: JSONObject): String? = null

    open fun handleAsync(event: String, data: JSONObject, callback: ICallback) {
        callback.onFail()
    }

    override fun invokeAsync(event: String, params: String, callback: ICallback) {
        handleAsync(event, parse(params), callback)
    }

    override fun invokeSync(event: String, params: String): String? = handleSync(event, parse(params))

    private fun parse(params: String): JSONObject =
        if (params.isBlank()) JSONObject() else JSONObject(params)
}
