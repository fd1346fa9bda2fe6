/*
 * Describes one downloadable package parsed by Gson from JSON; every field is nullable, so absent
 * keys stay null.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Only fileUrl is var, so it alone can be reassigned after parsing.
 */
data class FetchPackage(
        @SerializedName("fileMd5")
        val fileMd5: String?,
        @SerializedName("fileUrl")
        var fileUrl: String?,
        @SerializedName("filename")
        val filename: String?,
        @SerializedName("independent")
        val independent: Boolean?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("pages")
        val pages: List<String>?,
        @SerializedName("root")
        val root: String?
)
