package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every applet store answer: the payload, plus the store's hash of it (sent back
 * in later requests so the store can answer "unchanged").
 */
data class ApiResponse<T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName("errcode")
    val errcode: String? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("hashcode")
    val hashcode: String? = null
)
