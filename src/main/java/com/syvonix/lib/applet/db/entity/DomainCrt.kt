package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName

/**
 * A certificate of a domain an organisation's applets talk to (as the store sent it, encoded),
 * kept per organisation; requests to a strongly verified domain must present it.
 */
data class DomainCrt(
    @SerializedName("organId")
    var organId: String?,
    @SerializedName("domain")
    var domain: String,
    @SerializedName("crt")
    var crt: String?,
    @SerializedName("expired")
    var expired: Boolean
) {
    fun deepCopy(): DomainCrt = copy()
}
