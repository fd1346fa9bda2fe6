package com.syvonix.lib.applet.ext.text

import java.net.URLDecoder

/** Small text helpers of the applet loader: query strings, fallbacks, the "applet" wording. */
object TokenHelper {

    /** "a=1&b=x%20y" → {a=1, b="x y"}; a key without "=" maps to "". */
    @JvmStatic
    fun getQuery(query: String?): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        if (query.isNullOrEmpty()) return result
        for (pair in query.split("&")) {
            if (pair.isEmpty()) continue
            val key = pair.substringBefore("=")
            val value = if (pair.contains("=")) pair.substringAfter("=") else ""
            result[decode(key)] = decode(value)
        }
        return result
    }

    private fun decode(text: String): String =
        try {
            URLDecoder.decode(text, "UTF-8")
        } catch (e: Exception) {
            text
        }

    @JvmStatic
    fun orDefault(text: String?, default: String): String = if (text.isNullOrEmpty()) default else text

    /** An error message for display: "" for none. */
    @JvmStatic
    fun toErrorMessage(message: String?): String = message.orEmpty()

    @JvmStatic
    fun replaceAppletText(text: String, appletText: String?): String =
        com.syvonix.lib.applet.util.replaceAppletText(text, appletText)
}
