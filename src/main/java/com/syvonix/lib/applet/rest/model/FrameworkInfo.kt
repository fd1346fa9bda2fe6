package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** A version of the base library (framework) applets run on, and where to download it. */
data class FrameworkInfo(
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("sequence")
    val sequence: Int = 0,
    @SerializedName("downMd5")
    val downMd5: String? = null,
    @SerializedName("downUrl")
    val downUrl: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("createdTime")
    val createdTime: Long = 0
)
