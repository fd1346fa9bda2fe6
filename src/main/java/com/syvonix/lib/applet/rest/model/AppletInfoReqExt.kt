package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** A key/value sent along with applet list requests. */
data class AppletInfoReqExt(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String?
)
