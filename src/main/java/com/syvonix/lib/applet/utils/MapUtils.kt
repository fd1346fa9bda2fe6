package com.syvonix.lib.applet.utils

/** Header maps, whose keys are case-insensitive. */
object MapUtils {
    @JvmStatic
    fun containsKey(map: Map<String, *>?, key: String): Boolean =
        map?.keys?.any { it.equals(key, ignoreCase = true) } == true
}
