package com.syvonix.lib.applet.utils

/** Header and form-data objects of uploadFile, as text maps. */
object HeaderParser {
    @JvmStatic
    fun parse(json: Any?): Map<String, String> = HeaderUtils.parse(json)
}
