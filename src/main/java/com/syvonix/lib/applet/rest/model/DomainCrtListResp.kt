/*
 * Holds the domain certificates of an organisation as Gson reads them from the store, one item per
 * domain.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The domain certificates of an organisation, once decoded. */
data class DomainCrtListResp(
    @SerializedName("domains")
    val domains: List<DomainCrtItem>?
) {
    /**
     * Any field may be null when the answer omits it.
     */
    data class DomainCrtItem(
        @SerializedName("domain")
        val domain: String?,
        @SerializedName("crt")
        val crt: String?,
        @SerializedName("expired")
        val expired: Boolean?
    )
}
