package com.syvonix.lib.applet.utils

import org.json.JSONObject

/** Request headers as applets give them. */
object HeaderUtils {

    /** The members of a JSON header object (null or not JSON gives none). */
    @JvmStatic
    fun parse(header: Any?): Map<String, String> {
        val json = when (header) {
            is JSONObject -> header
            is String -> try {
                JSONObject(header)
            } catch (e: Exception) {
                null
            }
            else -> null
        } ?: return emptyMap()
        val map = LinkedHashMap<String, String>()
        json.keys().forEach { key -> map[key] = json.opt(key)?.toString().orEmpty() }
        return map
    }

    /** Header names are case-insensitive. */
    @JvmStatic
    fun hasHeader(headers: Map<String, *>, name: String): Boolean = headers.keys.any { it.equals(name, ignoreCase = true) }
}
