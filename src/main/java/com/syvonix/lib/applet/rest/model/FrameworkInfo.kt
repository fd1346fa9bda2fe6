package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** A version of the base library (framework) applets run on, and where to download it. */
data class FrameworkInfo(
    @SerializedName("version")
    val version: String = "",
    @SerializedName("sequence")
    val sequence: Int = 0,
    @SerializedName("downMd5")
    val downMd5: String = "",
    @SerializedName("downUrl")
    val downUrl: String = "",
    /** The unzip password a local-interface handler gave with its download (set after). */
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("createdTime")
    val createdTime: Long = 0
)
