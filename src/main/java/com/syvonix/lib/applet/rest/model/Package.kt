package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * One code package of an applet (the main "__APP__" package or a sub-package): where to download
 * it, its checksum and the pages it holds.
 */
data class Package(
    @SerializedName("fileMd5")
    val fileMd5: String?,
    @SerializedName("fileUrl")
    val fileUrl: String?,
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("independent")
    val independent: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pages")
    val pages: List<String>?,
    @SerializedName("root")
    val root: String?,
    /** The password of the package archive, when the store protects it. */
    @SerializedName("password")
    var password: String? = null
)
