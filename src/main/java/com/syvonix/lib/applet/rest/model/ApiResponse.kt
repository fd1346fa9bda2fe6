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
) {
    /** The store answered without an error code ("OK", or none). */
    fun isOk(): Boolean = errcode.isNullOrEmpty() || errcode.equals("OK", ignoreCase = true) || errcode == "0"

    /** The store's error text (empty when none). */
    val errMsg: String
        get() = error.orEmpty()
}
