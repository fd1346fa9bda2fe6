package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * The WeChat login pages an applet links to. Same shape as sdk.model.FetchWechatLoginInfo: the
 * strings are non-null in Kotlin, though Gson can still leave them null.
 */
data class WechatLoginInfo(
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
    data class WeChatLoginInfoExtUrls(
        @SerializedName("fieldName")
        val fieldName: String,
        @SerializedName("pageUrl")
        val pageUrl: String
    )
}
