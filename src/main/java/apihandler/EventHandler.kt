package apihandler

import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

/** The handler type of the sub-package module (the inner API handler). */
typealias ApiHandler = api.ApiHandler

/** A handler of an async event whose params are JSON; it has no sync form. */
interface EventHandler : ApiHandler {

    fun invoke(event: String, data: JSONObject, callback: ICallback)

    override fun invokeAsync(event: String, params: String, callback: ICallback) {
        invoke(event, if (params.isBlank()) JSONObject() else JSONObject(params), callback)
    }

    override fun invokeSync(event: String, params: String): String? = null
}
