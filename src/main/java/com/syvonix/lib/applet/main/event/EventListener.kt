/*
 * Callback contract for receiving a named event with a flag and optional parameters.
 */
package com.syvonix.lib.applet.main.event

interface EventListener {

    fun onEvent(eventName: String, flag: Boolean, params: Map<String, Any?>? = null)
}
