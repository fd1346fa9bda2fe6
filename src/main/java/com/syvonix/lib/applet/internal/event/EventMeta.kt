package com.syvonix.lib.applet.internal.event

/**
 * What an event routed through EventHelper carried: its name and either the params json of a call
 * (with the call's callback id) or the data of an event sent on.
 */
data class EventMeta(
    val event: String,
    val params: String? = null,
    val callbackId: String? = null,
    val data: Any? = null
) {
    companion object {
        fun ofParams(event: String, params: String?, callbackId: String?): EventMeta =
            EventMeta(event, params = params, callbackId = callbackId)

        fun ofData(event: String, data: Any?): EventMeta = EventMeta(event, data = data)
    }
}
