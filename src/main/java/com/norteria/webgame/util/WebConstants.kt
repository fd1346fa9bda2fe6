/*
 * Holds shared mutable game settings in one object, and parses URL query strings into maps.
 */
package com.norteria.webgame.util

import android.text.TextUtils

object WebConstants {

    var appToken = ""
    var gameId = 0
    var gameName = ""
    var shortCutPermissionUnknown = false
    var reportShortCutClickResult = false

    fun getParamFromUrl(url: String): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            // Takes everything after the first '?'. A pair such as "a=1=2" or "flag" does not
            // split into two parts and is skipped, "a=" is kept with an empty value, and a
            // repeated key keeps its last value.
            for (system in url.substring(url.indexOf("?") + 1).split("&")) {
                val split = system.split("=")
                if (split.size == 2) {
                    map[split[0]] = split[1]
                }
            }
        }
        return map
    }
}
