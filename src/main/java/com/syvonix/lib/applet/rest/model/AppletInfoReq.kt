package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import network.SignUtils2

/**
 * Asks the store for an applet by code (the id a QR code carries): the store's address, the code,
 * the grey-release conditions, extra pairs (such as the user id) and the applet type.
 */
data class AppletInfoReq(
    @SerializedName("apiServer")
    val apiServer: String?,
    @SerializedName("codeId")
    val codeId: String,
    @SerializedName("grayAppletVersionConfigs")
    val grayAppletVersionConfigs: List<GrayAppletVersionConfig>,
    @SerializedName("ext")
    val ext: List<AppletInfoReqExt>,
    @SerializedName("type")
    val type: String?
) : BaseReq() {

    /** The sign covers codeId, timestamp and uuid. */
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtils2.sign(
            sdkSecret,
            encryptionType,
            "codeId=$codeId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    }
}

/** Asks the store which versions several applets have for this device (grey release). */
data class GrayAppletVersionBatchReq(
    @SerializedName("appList")
    val appList: List<GrayAppletVersionReq>
) : BaseReq() {

    /** The sign covers timestamp and uuid. */
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtils2.sign(sdkSecret, encryptionType, "timestamp=$timestamp", "uuid=$uuid")
    }
}

/** The store's answer to a GrayAppletVersionBatchReq: one applet record per applet asked for. */
data class GrayAppletVersionBatchResp(
    @SerializedName("appList")
    val appList: List<FinStoreApp>?
)

/**
 * The licence settings as the store sends them: cipher text only the closed applet core can read
 * (it is kept as it came; nothing here decrypts it).
 */
data class LicenseConfigCipherText(
    @SerializedName("encryptInfo")
    val encryptInfo: String?
)
