package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** A domain certificate the device holds, sent so the store answers only with changes. */
data class ValidateDomainCrtValue(
    @SerializedName("crt")
    val crt: String,
    @SerializedName("expired")
    val expired: Boolean
)
