package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The domains an applet may reach, by kind of request. */
data class ServiceDomain(
    @SerializedName("request")
    val request: List<String>? = null,
    @SerializedName("socket")
    val socket: List<String>? = null,
    @SerializedName("download")
    val download: List<String>? = null,
    @SerializedName("upload")
    val upload: List<String>? = null
)
