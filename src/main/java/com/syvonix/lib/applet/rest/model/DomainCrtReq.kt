package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import network.SignUtils2

/** Asks the store for the domain certificates of an organisation, with those the device holds. */
data class DomainCrtReq(
    @SerializedName("organId")
    val organId: String,
    @SerializedName("domainCrts")
    val domainCrts: Map<String, ValidateDomainCrtValue>?
) : BaseReq() {

    /** The sign covers organId, timestamp and uuid. */
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtils2.sign(
            sdkSecret,
            encryptionType,
            "organId=$organId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    }
}
