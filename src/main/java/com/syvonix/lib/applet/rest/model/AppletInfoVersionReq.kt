package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import network.SignUtils2

/** Asks the store for one version (sequence) of an applet. */
data class AppletInfoVersionReq(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("sequence")
    val sequence: Int?,
    @SerializedName("userId")
    val userId: String?
) : BaseReq() {

    /** The sign covers appId, sequence, userId, timestamp and uuid. */
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtils2.sign(
            sdkSecret,
            encryptionType,
            "appId=$appId",
            "sequence=$sequence",
            "userId=$userId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    }
}
