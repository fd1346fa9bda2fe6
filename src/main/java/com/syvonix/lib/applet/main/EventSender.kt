package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.utils.FinAppHomeActivityScope

/**
 * Sends the events of a screen's native modules (audio, sockets) to the applet's service script,
 * on the main thread.
 */
class EventSender private constructor(private val activity: FinAppHomeActivity) {

    fun sendEvent(event: String, params: String) {
        activity.runOnUiThread {
            activity.notifyServiceSubscribeHandler(event, params, 0)
        }
    }

    fun send(event: String, params: String) = sendEvent(event, params)

    companion object {
        private val senders = FinAppHomeActivityScope<EventSender>()

        /** The sender shared by the modules of this screen. */
        @JvmStatic
        fun getInstance(activity: FinAppHomeActivity): EventSender =
            senders.getOrCreate(activity) { EventSender(it) }

        /** A sender of the module's own. */
        @JvmStatic
        fun create(activity: FinAppHomeActivity): EventSender = EventSender(activity)
    }
}
