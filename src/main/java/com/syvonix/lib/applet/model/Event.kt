package com.syvonix.lib.applet.model

/**
 * One call from an applet script to the native APIs: the API name, its JSON parameters, and the
 * callback id the answer goes back under (null for a synchronous call).
 */
class Event @JvmOverloads constructor(
    val name: String?,
    val params: String?,
    val callbackId: String? = null
) {
    override fun toString(): String = "Event(name=$name, params=$params, callbackId=$callbackId)"
}
