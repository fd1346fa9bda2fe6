package com.syvonix.lib.applet.model

import com.google.gson.annotations.SerializedName

/**
 * Where a remotely debugged applet reports to: the debug channel and the debugger's url.
 */
data class DebugInfo(
    @SerializedName("channelId")
    val channelId: String?,
    @SerializedName("url")
    val url: String?
)
