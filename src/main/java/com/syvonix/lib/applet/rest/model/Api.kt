package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** An API of the applet answered by a url of the host's server. */
data class Api(
    @SerializedName("apiName")
    val apiName: String?,
    @SerializedName("url")
    val url: String?
)
