package com.syvonix.lib.applet.utils

/** The kinds of media an applet saves to the device's gallery. */
enum class MediaType(val mimePrefix: String) {
    IMAGE("image/"),
    VIDEO("video/"),
    AUDIO("audio/")
}
