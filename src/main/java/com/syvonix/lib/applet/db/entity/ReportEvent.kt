package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName

/**
 * A report event kept on the device until it is sent: the event as JSON, with what the queue
 * needs to pick it (store, type, time).
 */
data class ReportEvent(
    @SerializedName("id")
    val id: String,
    @SerializedName("apiUrl")
    val apiUrl: String,
    @SerializedName("eventType")
    val eventType: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("content")
    val content: String
)
