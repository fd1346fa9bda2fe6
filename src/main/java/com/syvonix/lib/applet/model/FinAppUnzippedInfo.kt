package com.syvonix.lib.applet.model

import com.google.gson.annotations.SerializedName

/**
 * Record of an applet package extracted on the device: which version, type and archive (md5) it
 * came from and whether it was extracted package by package. A different record means the
 * extraction must be done again.
 */
data class FinAppUnzippedInfo(
    @SerializedName("appId")
    val appId: String?,
    @SerializedName("appType")
    val appType: String?,
    @SerializedName("appVersion")
    val appVersion: String?,
    @SerializedName("appMd5")
    val appMd5: String?,
    @SerializedName("isSubpackagesLoad")
    val isSubpackagesLoad: Boolean = false
)
