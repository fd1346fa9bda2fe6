/*
 * Carries package loading options parsed by Gson; an absent key leaves its field null.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchPackageConfig(
    @SerializedName("isLazyLoading")
    val isLazyLoading: Boolean?,
    @SerializedName("entryPagePath")
    val entryPagePath: String?
)
