package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * How the private report sends its events: whether at all, after how many events or how many
 * seconds, how large a message may be, and which event types count.
 */
data class ReportConfig(
    @SerializedName("reportable")
    val reportable: Boolean,
    @SerializedName("reportCountThreshold")
    val reportCountThreshold: Int,
    @SerializedName("reportInterval")
    val reportInterval: Long,
    @SerializedName("reportMsgSizeThreshold")
    val reportMsgSizeThreshold: Int,
    @SerializedName("reportMsgTypes")
    val reportMsgTypes: List<String>?
)
