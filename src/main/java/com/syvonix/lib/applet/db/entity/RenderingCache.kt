package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName

/** The rendered first screen of an applet page, kept to show while the page loads again. */
data class RenderingCache(
    @SerializedName("id")
    val id: String,
    @SerializedName("content")
    val content: String?
)
