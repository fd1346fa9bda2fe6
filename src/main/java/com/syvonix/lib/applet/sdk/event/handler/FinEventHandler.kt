package com.syvonix.lib.applet.sdk.event.handler

/**
 * A handler of native-component events routed through EventHelper: customInvoke answers a call
 * made on the component (its result goes back to the caller), invoke carries an event on to the
 * component together with the callback id of the call.
 */
interface FinEventHandler {

    /** Handles [event] with [data]; null when the event is not one this handler answers. */
    fun customInvoke(event: String, data: Any?): Any? = null

    /** Carries [event] on with [data], answering the call [callbackId]. */
    fun invoke(event: String, callbackId: String?, data: Any?) {
    }
}
