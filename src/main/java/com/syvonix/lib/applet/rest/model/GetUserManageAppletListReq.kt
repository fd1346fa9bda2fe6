package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import network.SignUtils2

/** Asks the store for the applets the user manages. */
data class GetUserManageAppletListReq(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("ext")
    val ext: List<AppletInfoReqExt>?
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
