package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A signed request to the applet store: each request carries a timestamp (seconds), a fresh uuid
 * and the sign over its fields (generateSign, with the store's sdkSecret).
 */
abstract class BaseReq {
    @SerializedName("timestamp")
    var timestamp: Long = System.currentTimeMillis() / 1000

    @SerializedName("uuid")
    var uuid: String = UUID.randomUUID().toString()

    @SerializedName("sign")
    var sign: String = ""

    abstract fun generateSign(sdkSecret: String, encryptionType: String)
}
