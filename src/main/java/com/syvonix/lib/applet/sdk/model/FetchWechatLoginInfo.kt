/*
 * Holds login-related URLs parsed by Gson; the four strings are non-null types, while extUrls may
 * be null or hold a list of nested entries.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchWechatLoginInfo(
    @SerializedName("wechatOriginId")
    val wechatOriginId: String,
    @SerializedName("profileUrl")
    val profileUrl: String,
    @SerializedName("phoneUrl")
    val phoneUrl: String,
    @SerializedName("paymentUrl")
    val paymentUrl: String,
    @SerializedName("extUrls")
    val extUrls: List<WeChatLoginInfoExtUrls>?
) {
    /**
     * One extUrls entry, pairing a field name with a page URL.
     */
    data class WeChatLoginInfoExtUrls(
        @SerializedName("fieldName")
        val fieldName: String,
        @SerializedName("pageUrl")
        val pageUrl: String
    )
}
