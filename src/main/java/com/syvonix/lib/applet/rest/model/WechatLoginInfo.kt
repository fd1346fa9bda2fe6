package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * The WeChat login pages an applet links to.
 */
data class WechatLoginInfo(
    @SerializedName("wechatOriginId")
    val wechatOriginId: String?,
    @SerializedName("profileUrl")
    val profileUrl: String?,
    @SerializedName("phoneUrl")
    val phoneUrl: String?,
    @SerializedName("paymentUrl")
    val paymentUrl: String?,
    @SerializedName("extUrls")
    val extUrls: List<WeChatLoginInfoExtUrls>?
) {
    data class WeChatLoginInfoExtUrls(
        @SerializedName("fieldName")
        val fieldName: String?,
        @SerializedName("pageUrl")
        val pageUrl: String?
    )
}
