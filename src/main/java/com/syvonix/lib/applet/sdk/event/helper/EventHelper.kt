package com.syvonix.lib.applet.sdk.event.helper

import com.syvonix.lib.applet.internal.event.EventMeta
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import java.lang.ref.WeakReference

/**
 * Events of native components for the applet's service: the applet screen attaches itself when it
 * opens, and events are sent to the service of the screen attached last.
 * Native parts (e.g. a map implementation) register handlers by event and key; events of the
 * components are dispatched to them.
 */
object EventHelper {

    private const val TAG = "EventHelper"

    /** A registered handler with the digest of its event and key. */
    private class Registration(val handler: FinEventHandler, val sign: String)

    /** Handlers by event, then by key; a later registration under the same key replaces one. */
    private val handlers = HashMap<String, LinkedHashMap<String?, Registration>>()

    private var activity: WeakReference<FinAppHomeActivity>? = null

    @JvmStatic
    fun attach(activity: FinAppHomeActivity) {
        this.activity = WeakReference(activity)
    }

    /** Sends an event to the service script of the attached screen; false when none is attached. */
    @JvmStatic
    fun sendToService(event: String, params: String): Boolean {
        val home = activity?.get() ?: return false
        home.notifyServiceSubscribeHandler(event, params, 0)
        return true
    }

    /** Registers [handler] for [event] under [key]; [sign] is the digest of the event and key. */
    @JvmStatic
    @Synchronized
    fun register(event: String, key: String?, handler: FinEventHandler, sign: String) {
        handlers.getOrPut(event) { LinkedHashMap() }[key] = Registration(handler, sign)
    }

    @Synchronized
    private fun handlersOf(event: String): List<FinEventHandler> =
        handlers[event]?.values?.map { it.handler } ?: emptyList()

    /**
     * Asks the handlers registered for [event] (customInvoke with [params]) and hands the first
     * answer to [defaultHandler] (invoke); with no handler registered, it gets an error message.
     */
    @JvmStatic
    fun dispatchEvent(
        event: String,
        params: String?,
        callbackId: String?,
        defaultHandler: FinEventHandler,
        meta: EventMeta
    ) {
        val registered = handlersOf(event)
        FLog.d(TAG, "dispatchEvent $meta to ${registered.size} handler(s)")
        if (registered.isEmpty()) {
            defaultHandler.invoke(event, callbackId, "no handler for $event")
            return
        }
        var result: Any? = null
        for (handler in registered) {
            result = handler.customInvoke(event, params)
            if (result != null) break
        }
        defaultHandler.invoke(event, callbackId, result)
    }

    /** [dispatchEvent] for a call that carries [signature], the digest of its event, params and callback id. */
    @JvmStatic
    fun dispatch(event: String, params: String?, callbackId: String?, defaultHandler: FinEventHandler, signature: String) =
        dispatchEvent(event, params, callbackId, defaultHandler, EventMeta.ofParams(event, params, callbackId))

    /** Sends [event] with [data] to each handler registered for it (customInvoke); no answer is kept. */
    @JvmStatic
    fun sendEvent(event: String, data: Any?, callbackId: String?, meta: EventMeta) {
        val registered = handlersOf(event)
        FLog.d(TAG, "sendEvent $meta (callbackId=$callbackId) to ${registered.size} handler(s)")
        registered.forEach { it.customInvoke(event, data) }
    }
}

/** The name the WebRTC view dispatches its calls under. */
typealias FinEventHelper = EventHelper
