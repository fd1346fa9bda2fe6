/*
 * Gson-mapped package settings; both fields are nullable, so absent JSON keys can arrive as null.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

data class PackageConfig(
    @SerializedName("isLazyLoading")
    val isLazyLoading: Boolean?,
    @SerializedName("entryPagePath")
    val entryPagePath: String?
)
