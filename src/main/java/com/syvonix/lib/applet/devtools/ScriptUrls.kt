package com.syvonix.lib.applet.devtools

const val PREFIX = "http://app/"

fun getBaseUrl(): String {
    return PREFIX + ScriptBridge.cachedValue
}

fun String?.removeBaseUrl(): String? {
    // A null receiver gives null, and a string without the prefix comes back unchanged.
    return this?.removePrefix(getBaseUrl())
}

fun String?.toLocalPath(): String? {
    return this.removeBaseUrl()
}
