package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** An entry the store adds to an applet's "more" menu. */
data class MenuInfoItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("darkImage")
    val darkImage: String?
)
