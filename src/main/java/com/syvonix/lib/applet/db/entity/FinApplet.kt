/*
 * Keeps one device-side applet record as a mutable bean whose Gson names match the JSON keys, and
 * turns it into the FinAppInfo that starts the applet. toFinAppInfo copies the store's description
 * field by field, fills in a default type, and builds a store config from apiUrl and finStoreName.
 * The hashcode, isNeedCrt and the usage counters stay on the record and are not passed on.
 */
package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.PackageConfig
import com.syvonix.lib.applet.rest.model.WechatLoginInfo
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

/**
 * The record of an applet kept on the device (AppletStore): what the store said about one
 * version of it, where it came from and how it was used.
 */
class FinApplet {
    /**
     * The only text field that is not nullable: it defaults to "" rather than null, and
     * toFinAppInfo passes it on as appId.
     */
    @SerializedName("id") var id: String = ""
    @SerializedName("codeId") var codeId: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("appletType") var appletType: String? = null
    @SerializedName("developer") var developer: String? = null
    @SerializedName("developerStatus") var developerStatus: Int = 0
    @SerializedName("icon") var icon: String? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("thumbnail") var thumbnail: String? = null
    @SerializedName("version") var version: String? = null
    @SerializedName("versionDescription") var versionDescription: String? = null
    @SerializedName("sequence") var sequence: Int = 0
    @SerializedName("inGrayRelease") var inGrayRelease: Boolean = false
    @SerializedName("groupId") var groupId: String? = null
    @SerializedName("groupName") var groupName: String? = null
    @SerializedName("info") var info: Map<String, Any>? = null
    @SerializedName("frameworkVersion") var frameworkVersion: String? = null
    @SerializedName("url") var url: String? = null
    @SerializedName("path") var path: String? = null
    @SerializedName("createdBy") var createdBy: String? = null
    @SerializedName("createdTime") var createdTime: Long = 0
    @SerializedName("fileMd5") var fileMd5: String? = null
    @SerializedName("packages") var packages: List<Package>? = null
    @SerializedName("packageConfig") var packageConfig: PackageConfig? = null
    @SerializedName("wechatLoginInfo") var wechatLoginInfo: WechatLoginInfo? = null
    @SerializedName("appTag") var appTag: List<String>? = null
    @SerializedName("coreDescription") var coreDescription: String? = null
    @SerializedName("privacySettingType") var privacySettingType: Int = 0
    @SerializedName("projectType") var projectType: Int = 0
    /** The store's api server this record came from. */
    @SerializedName("apiUrl") var apiUrl: String? = null
    /** The store name this applet's files are kept under. */
    @SerializedName("finStoreName") var finStoreName: String? = null
    /** How the applet was requested (IFinAppletRequest.Type name). */
    @SerializedName("requestType") var requestType: String? = null
    @SerializedName("extraData") var extraData: Map<String, Any>? = null
    /** The store's hash of the info, sent back to ask only for changes. */
    @SerializedName("hashcode") var hashcode: String? = null
    /**
     * Stays on the record: toFinAppInfo copies neither this flag nor the hashcode above.
     */
    @SerializedName("isNeedCrt") var isNeedCrt: Boolean = false
    /**
     * Usage counters (last use and times used); like isNeedCrt, they are left out of the
     * FinAppInfo.
     */
    @SerializedName("timeLastUsed") var timeLastUsed: Long = 0
    @SerializedName("numberUsed") var numberUsed: Int = 0

    /**
     * Compares the stored enum name as a string, so a null or unrecognised requestType gives
     * false.
     */
    fun isLocalInterfaceApplet(): Boolean = requestType == IFinAppletRequest.Type.LOCAL_INTERFACE.name

    /** The info to start this applet from. */
    fun toFinAppInfo(): FinAppInfo {
        // Needed because inside apply the receiver is the FinAppInfo, whose properties share these
        // names. Without the applet prefix, codeId = codeId would assign the FinAppInfo's own
        // field to itself.
        val applet = this
        return FinAppInfo().apply {
            appId = applet.id
            codeId = applet.codeId
            appTitle = applet.name
            // A record without a type starts as "release".
            appType = applet.appletType ?: "release"
            userId = applet.developer
            developerStatus = applet.developerStatus
            appAvatar = applet.icon
            appDescription = applet.description
            appThumbnail = applet.thumbnail
            appVersion = applet.version
            appVersionDescription = applet.versionDescription
            sequence = applet.sequence
            // The gray-release flag is handed over through setDalnoDex.
            setDalnoDex(applet.inGrayRelease)
            groupId = applet.groupId
            groupName = applet.groupName
            info = applet.info
            frameworkVersion = applet.frameworkVersion
            url = applet.url
            createdBy = applet.createdBy
            createdTime = applet.createdTime
            // Some names differ between the two types: fileMd5 becomes md5, and path further down
            // becomes appPath.
            md5 = applet.fileMd5
            packages = applet.packages
            packageConfig = applet.packageConfig
            wechatLoginInfo = applet.wechatLoginInfo
            appTag = applet.appTag
            coreDescription = applet.coreDescription
            privacySettingType = applet.privacySettingType
            projectType = applet.projectType
            requestType = applet.requestType
            extraData = applet.extraData
            appPath = applet.path
            // Each call builds a new store config that holds only the api server and store name
            // this record came from.
            finStoreConfig = FinStoreConfig().also {
                it.apiServer = applet.apiUrl
                it.storeName = applet.finStoreName
            }
        }
    }

    /**
     * Prints only five fields; the maps and package lists are left out.
     */
    override fun toString(): String =
        "FinApplet(id=$id, appletType=$appletType, version=$version, sequence=$sequence, apiUrl=$apiUrl)"
}
