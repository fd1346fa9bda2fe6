package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import network.SignUtils2

/** Asks the store which version of an applet this device gets under the grey-release rules. */
data class GrayAppletVersionReq(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("grayAppletVersionConfigs")
    val grayAppletVersionConfigs: List<GrayAppletVersionConfig>,
    @SerializedName("exp")
    val exp: Exp
) : BaseReq() {

    /** The sign covers appId, timestamp and uuid. */
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtils2.sign(
            sdkSecret,
            encryptionType,
            "appId=$appId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    }
}
