/*
 * Request body for the short-link endpoint. generateSign signs the long URL together with the
 * inherited timestamp and uuid, and stores the result in sign.
 */
package com.syvonix.lib.applet.modules.short_link

import com.syvonix.lib.applet.rest.model.BaseReq
import network.SignUtils2

/**
 * 生成短连接接口入参
 */
internal data class ShortLinkReq(
    val lUrl: String,       // 原始链接
) : BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = (SignUtils2.sign(
            sdkSecret = sdkSecret,
            encryptionType = encryptionType,
            "lUrl=$lUrl",
            "timestamp=${this.timestamp}",
            "uuid=${this.uuid}"
        ))
    }
}
