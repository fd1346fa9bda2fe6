package com.syvonix.lib.applet.sdk.map

/**
 * Holds the host's own <map> handler; with none set, the page's map container takes its default
 * path.
 */
object CustomMapEventHelper {

    private var handler: CustomMapEventHandler? = null

    @JvmStatic
    fun setEventHandler(eventHandler: CustomMapEventHandler?) {
        handler = eventHandler
    }

    @JvmStatic
    fun getEventHandler(): CustomMapEventHandler? = handler
}
