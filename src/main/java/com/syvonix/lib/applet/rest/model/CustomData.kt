package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** What the store says about one applet version beyond its identity. */
data class CustomData(
    @SerializedName("appDescription")
    val appDescription: String? = null,
    @SerializedName("sourceFile")
    val sourceFiles: List<SourceFile>? = null,
    @SerializedName("versionDescription")
    val versionDescription: String? = null,
    @SerializedName("appRuntimeDomain")
    val appRuntimeDomain: AppRuntimeDomain? = null,
    @SerializedName("menuInfo")
    val menuInfo: MenuInfo? = null,
    @SerializedName("apiInfo")
    val apiInfo: List<Api>? = null
)
