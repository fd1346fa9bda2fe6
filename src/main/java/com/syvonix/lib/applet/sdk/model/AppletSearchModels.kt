package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

/** What the store found for a search text (runtime/search/app). */
data class SearchAppletResponse(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("list")
    val list: List<SearchAppletInfo>? = null
)

/** One applet of a search result. */
data class SearchAppletInfo(
    @SerializedName("appId")
    val appId: String?,
    @SerializedName("appName")
    val appName: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("organName")
    val organName: String?,
    @SerializedName("highLights")
    val highLights: List<String>? = null
)

/** The applet a WeChat applet QR code stands for here (runtime/qrcode/app). */
data class ParsedAppletInfo(
    @SerializedName("appId")
    val appId: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("query")
    val query: String?,
    @SerializedName("appType")
    val appType: String?,
    @SerializedName("sequence")
    val sequence: Int? = null
)
