package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.report.model.PrivateReportRecord
import network.SignUtils2
import java.util.UUID

/** Sends a private report (runtime/data-report/apm/private). */
data class PrivateReportReq(
    @SerializedName("data")
    val data: PrivateReportRecord,
    @SerializedName("exp")
    val exp: PrivateReportExp
) : BaseReq() {

    /** The sign covers the whole record, the device, timestamp and uuid. */
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtils2.sign(
            sdkSecret,
            encryptionType,
            "data=${gSon.toJson(data)}",
            "exp=${gSon.toJson(exp)}",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    }

    /** Makes the request new for a retry: a fresh timestamp and uuid, signed again. */
    fun resetData(sdkSecret: String, encryptionType: String) {
        timestamp = System.currentTimeMillis() / 1000
        uuid = UUID.randomUUID().toString()
        generateSign(sdkSecret, encryptionType)
    }
}
