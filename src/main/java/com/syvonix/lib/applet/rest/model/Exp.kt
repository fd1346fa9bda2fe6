package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** Extra facts sent with applet info requests (the SDK's platform). */
data class Exp(
    @SerializedName("platform")
    val platform: String = "android"
)
