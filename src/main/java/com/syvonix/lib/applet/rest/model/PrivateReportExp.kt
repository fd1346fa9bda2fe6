package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** Extra facts of a private report: the device it comes from. */
data class PrivateReportExp(
    @SerializedName("deviceId")
    val deviceId: String
)
