package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** A list of domains (a white- or blacklist). */
data class Domain(
    @SerializedName("domains")
    val domains: List<String>?
)
