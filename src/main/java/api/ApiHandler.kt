package api

import com.syvonix.lib.applet.interfaces.ICallback

/**
 * The handler of one event of an inner API module (InnerApi.getHandlers): the script's call with
 * its params as the JSON text it sent, answered through the callback (async) or returned (sync).
 */
interface ApiHandler {

    fun invokeAsync(event: String, params: String, callback: ICallback)

    /** The answer of a sync call; null when the event has no sync form. */
    fun invokeSync(event: String, params: String): String?
}
