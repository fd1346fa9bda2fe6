package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * One condition of a grey release (for example the network type or a host-given tag): the store
 * picks the applet version whose release rules match these pairs.
 */
data class GrayAppletVersionConfig(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: Any?
)
