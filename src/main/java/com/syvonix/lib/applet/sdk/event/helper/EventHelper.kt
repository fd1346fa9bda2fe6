package com.syvonix.lib.applet.sdk.event.helper

import com.syvonix.lib.applet.main.FinAppHomeActivity
import java.lang.ref.WeakReference

/**
 * Events of native components for the applet's service: the applet screen attaches itself when it
 * opens, and events are sent to the service of the screen attached last.
 */
object EventHelper {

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
}
