package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The code of one applet version: its archive checksum, packages and package settings. */
data class SourceFile(
    @SerializedName("fileMd5")
    val fileMd5: String? = null,
    @SerializedName("packageList")
    val packageList: List<Package>? = null,
    @SerializedName("packageConfig")
    val packageConfig: PackageConfig? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("basicFrameworkVersion")
    val basicFrameworkVersion: String? = null
)
