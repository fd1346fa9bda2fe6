package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The privacy guide of an applet, as HTML. */
data class PrivacyDoc(
    @SerializedName("htmlStr")
    val htmlStr: String?
)
