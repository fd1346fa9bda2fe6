/*
 * Holds one menu entry parsed by Gson, with each JSON key mapped by name and every field nullable.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class FetchMenuInfoItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("darkImage")
    val darkImage: String?
)
