/*
 * Describes one applet version as the store sends it and turns it into the device's FinApplet
 * record. Gson fills the fields and any may be missing, so toFinApplet supplies defaults: zero for
 * numbers and times, false for flags. It takes download and package details from the first source
 * file, and reads the applet's existing record from AppletStore so usage history survives a
 * refresh.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.cache.AppletStore
import com.syvonix.lib.applet.db.entity.FinApplet

/**
 * An applet version as the store describes it (runtime/build/app-info and friends).
 */
data class FinStoreApp(
    @SerializedName("appId")
    val appId: String? = null,
    @SerializedName("name")
    val appName: String? = null,
    @SerializedName("customData")
    val customData: CustomData? = null,
    @SerializedName("version")
    val appVersion: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("groupId")
    val groupId: String? = null,
    @SerializedName("groupName")
    val groupName: String? = null,
    @SerializedName("inGrayRelease")
    val inGrayRelease: Boolean? = null,
    @SerializedName("wechatLoginInfo")
    val wechatLoginInfo: WechatLoginInfo? = null,
    @SerializedName("appTag")
    val appTag: List<String>? = null,
    @SerializedName("extInfo")
    val extInfo: JsonObject? = null,
    @SerializedName("projectType")
    val projectType: Int? = null,
    @SerializedName("sequence")
    val sequence: Int? = null,
    @SerializedName("created")
    val createdTime: Long? = null,
    @SerializedName("createdBy")
    val createdBy: String? = null,
    @SerializedName("developerStatus")
    val developerStatus: Int? = null,
    @SerializedName("privacySettingType")
    val privacySettingType: Int? = null,
    @SerializedName("isNeedCrt")
    val isNeedCrt: Boolean? = null
) {

    /**
     * The device's record of this version. The usage counts of the record already kept for the
     * applet (in appletStore) carry over.
     */
    fun toFinApplet(
        codeId: String?,
        appletStore: AppletStore,
        appType: String,
        apiServer: String?,
        requestType: String?,
        hashcode: String?
    ): FinApplet? {
        // Without an appId there is no key to store the record under, so the conversion gives
        // null.
        val id = appId ?: return null
        // Only the first source file is used; with none, the download, checksum, package and
        // framework fields stay null.
        val source = customData?.sourceFiles?.firstOrNull()
        // The existing record is looked up before the new one is built, and it supplies the usage
        // counts below.
        val old = appletStore.getById(id)
        // Keeps a handle on this FinStoreApp, because inside apply the bare names resolve to the
        // FinApplet's own properties first.
        val store = this
        return FinApplet().apply {
            this.id = id
            this.codeId = codeId
            name = appName
            appletType = appType
            icon = logo
            description = customData?.appDescription
            version = appVersion
            versionDescription = customData?.versionDescription
            sequence = store.sequence ?: 0
            // A missing flag counts as false, since null == true is false.
            inGrayRelease = store.inGrayRelease == true
            groupId = store.groupId
            groupName = store.groupName
            frameworkVersion = source?.basicFrameworkVersion
            url = source?.url
            fileMd5 = source?.fileMd5
            packages = source?.packageList
            packageConfig = source?.packageConfig
            wechatLoginInfo = store.wechatLoginInfo
            appTag = store.appTag
            projectType = store.projectType ?: 0
            createdBy = store.createdBy
            createdTime = store.createdTime ?: 0
            developerStatus = store.developerStatus ?: 0
            privacySettingType = store.privacySettingType ?: 0
            isNeedCrt = store.isNeedCrt == true
            apiUrl = apiServer
            this.requestType = requestType
            this.hashcode = hashcode
            // The whole store answer is kept as JSON under the key finStoreApp.
            info = mapOf("finStoreApp" to com.syvonix.lib.applet.modules.common.gSon.toJson(store))
            // A new applet has no record yet, so its usage starts at zero.
            timeLastUsed = old?.timeLastUsed ?: 0
            numberUsed = old?.numberUsed ?: 0
        }
    }
}
