/*
 * Gson model of fetched applet details, mapped field by field through SerializedName keys. Nested
 * packages, menu, API and login data use their own Fetch models. Only appId is non-null in Kotlin,
 * but Gson fills fields reflectively, so a missing key can still leave it null. List elements are
 * nullable, and extInfo stays a raw JsonObject, so callers must check each entry and read
 * extension keys themselves.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class FetchAppletInfo(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("appName")
    val appName: String?,
    @SerializedName("appDescription")
    val appDescription: String?,
    @SerializedName("fileMd5")
    val fileMd5: String?,
    @SerializedName("packages")
    val packages: List<FetchPackage?>?,
    @SerializedName("packageConfig")
    val packageConfig: FetchPackageConfig?,
    @SerializedName("versionDescription")
    val versionDescription: String?,
    @SerializedName("whiteListDomains")
    val whiteListDomains: List<String?>?,
    @SerializedName("blackListDomains")
    val blackListDomains: List<String?>?,
    @SerializedName("menuInfo")
    val menuInfo: List<FetchMenuInfoItem?>?,
    @SerializedName("apiInfo")
    val apiInfo: List<FetchApi?>?,
    @SerializedName("appVersion")
    val appVersion: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("groupName")
    val groupName: String?,
    @SerializedName("inGrayRelease")
    val inGrayRelease: Boolean?,
    @SerializedName("wechatLoginInfo")
    val wechatLoginInfo: FetchWechatLoginInfo?,
    @SerializedName("appTag")
    val appTag: List<String>?,
    @SerializedName("extInfo")
    val extInfo: JsonObject?,
    @SerializedName("projectType")
    val projectType: Int?
)
