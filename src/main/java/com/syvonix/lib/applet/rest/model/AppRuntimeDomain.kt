package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The domain lists the store gives an applet (checked by DomainChecker). */
data class AppRuntimeDomain(
    @SerializedName("whitelist")
    val whitelist: Domain? = null,
    @SerializedName("blacklist")
    val blacklist: Domain? = null,
    @SerializedName("service")
    val service: ServiceDomain? = null,
    @SerializedName("business")
    val business: Domain? = null
)
