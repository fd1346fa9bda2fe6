/*
 * Converts applet metadata between three shapes: the stored FinApplet entity, the FetchAppletInfo
 * model, and the FinStoreApp REST model. toFetchAppletInfo takes most fields straight from the
 * entity. It takes domain lists, menu items, API entries and extInfo from a FinStoreApp that
 * fromMap parses out of a JSON string in the entity's info map. toFinStoreApp goes the other way
 * and regroups the flat fetch fields under CustomData and a single SourceFile. The object keeps no
 * state between calls.
 */
package app.mapper

import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.rest.model.Api
import com.syvonix.lib.applet.rest.model.AppRuntimeDomain
import com.syvonix.lib.applet.rest.model.CustomData
import com.syvonix.lib.applet.rest.model.Domain
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.MenuInfo
import com.syvonix.lib.applet.rest.model.MenuInfoItem
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.PackageConfig
import com.syvonix.lib.applet.rest.model.SourceFile
import com.syvonix.lib.applet.rest.model.WechatLoginInfo
import com.syvonix.lib.applet.sdk.model.FetchApi
import com.syvonix.lib.applet.sdk.model.FetchAppletInfo
import com.syvonix.lib.applet.sdk.model.FetchMenuInfoItem
import com.syvonix.lib.applet.sdk.model.FetchPackage
import com.syvonix.lib.applet.sdk.model.FetchPackageConfig
import com.syvonix.lib.applet.sdk.model.FetchWechatLoginInfo

object AppletInfoMapper {

    @JvmStatic
    fun toFetchAppletInfo(finApplet: FinApplet): FetchAppletInfo {
        // Parsed once so that every app?. lookup below reuses the same result instead of parsing
        // the JSON again.
        val app = fromMap(finApplet.info)
        return FetchAppletInfo(
            appId = finApplet.id.orEmpty(),
            appName = finApplet.name,
            appDescription = finApplet.description,
            fileMd5 = finApplet.fileMd5,
            packages = finApplet.packages?.map {
                // Null page paths become empty strings rather than being dropped, so the page
                // count and order match the entity's list. A null packages list stays null rather
                // than becoming an empty list.
                FetchPackage(
                    fileMd5 = it.fileMd5,
                    fileUrl = it.fileUrl,
                    filename = it.filename,
                    independent = it.independent,
                    name = it.name,
                    pages = it.pages?.map { path ->
                        path.orEmpty()
                    },
                    root = it.root
                )
            },
            packageConfig = finApplet.packageConfig?.let {
                FetchPackageConfig(
                    isLazyLoading = it.isLazyLoading,
                    entryPagePath = it.entryPagePath
                )
            },
            versionDescription = finApplet.versionDescription,
            whiteListDomains = app?.customData?.appRuntimeDomain?.whitelist?.domains,
            blackListDomains = app?.customData?.appRuntimeDomain?.blacklist?.domains,
            menuInfo = app?.customData?.menuInfo?.list?.mapNotNull {
                // run on a null entry yields null, which mapNotNull skips. For example, a list of
                // [item, null] produces one FetchMenuInfoItem.
                it?.run {
                    FetchMenuInfoItem(
                        id = id,
                        name = name,
                        image = image,
                        darkImage = darkImage
                    )
                }
            },
            apiInfo = app?.customData?.apiInfo?.map {
                // Each API entry keeps only its name and url.
                FetchApi(
                    apiName = it.apiName,
                    url = it.url
                )
            },
            appVersion = finApplet.version,
            logo = finApplet.icon,
            groupName = finApplet.groupName,
            inGrayRelease = finApplet.inGrayRelease,
            wechatLoginInfo = finApplet.wechatLoginInfo?.let {
                // Login info is copied field by field, including the nested extUrls. A null
                // extUrls list stays null.
                FetchWechatLoginInfo(
                    wechatOriginId = it.wechatOriginId,
                    profileUrl = it.profileUrl,
                    phoneUrl = it.phoneUrl,
                    paymentUrl = it.paymentUrl,
                    extUrls = it.extUrls?.map { ext ->
                        FetchWechatLoginInfo.WeChatLoginInfoExtUrls(
                            fieldName = ext.fieldName,
                            pageUrl = ext.pageUrl
                        )
                    }
                )
            },
            appTag = finApplet.appTag,
            extInfo = app?.extInfo,
            projectType = finApplet.projectType
        )
    }

    @JvmStatic
    fun toFinStoreApp(fetchAppletInfo: FetchAppletInfo): FinStoreApp {
        return FinStoreApp(
            appId = fetchAppletInfo.appId,
            appName = fetchAppletInfo.appName,
            customData = CustomData(
                appDescription = fetchAppletInfo.appDescription,
                sourceFiles = listOf(
                    SourceFile(
                        fileMd5 = fetchAppletInfo.fileMd5,
                        packageList = fetchAppletInfo.packages?.filterNotNull()?.map {
                            // Because filterNotNull runs first, a packages list of three entries
                            // with one null yields two Package objects. Page lists pass through
                            // unchanged.
                            Package(
                                fileMd5 = it.fileMd5,
                                fileUrl = it.fileUrl,
                                filename = it.filename,
                                independent = it.independent,
                                name = it.name,
                                pages = it.pages,
                                root = it.root
                            )
                        },
                        packageConfig = fetchAppletInfo.packageConfig?.let {
                            PackageConfig(
                                isLazyLoading = it.isLazyLoading,
                                entryPagePath = it.entryPagePath
                            )
                        }
                    )
                ),
                versionDescription = fetchAppletInfo.versionDescription,
                appRuntimeDomain = if (fetchAppletInfo.whiteListDomains != null
                    || fetchAppletInfo.blackListDomains != null
                ) {
                    // Built only when at least one of the two lists is present. If only
                    // whiteListDomains is set, the blacklist inside stays null.
                    AppRuntimeDomain(
                        whitelist = fetchAppletInfo.whiteListDomains?.let {
                            // Null domain strings are removed. An empty or all-null list still
                            // produces a Domain with no entries rather than null.
                            Domain(it.filterNotNull())
                        },
                        blacklist = fetchAppletInfo.blackListDomains?.let {
                            Domain(it.filterNotNull())
                        }
                    )
                } else {
                    // When both domain lists are null, the whole appRuntimeDomain is null rather
                    // than an object with two null sides.
                    null
                },
                menuInfo = fetchAppletInfo.menuInfo?.filterNotNull()?.map {
                    MenuInfoItem(
                        id = it.id,
                        name = it.name,
                        image = it.image,
                        darkImage = it.darkImage
                    )
                }?.let {
                    // Wrapped only when the fetch menu list is non-null, so an empty list gives a
                    // MenuInfo holding an empty list.
                    MenuInfo(it)
                },
                apiInfo = fetchAppletInfo.apiInfo?.filterNotNull()?.map {
                    Api(
                        apiName = it.apiName,
                        url = it.url
                    )
                }

            ),
            appVersion = fetchAppletInfo.appVersion,
            logo = fetchAppletInfo.logo,
            groupName = fetchAppletInfo.groupName,
            inGrayRelease = fetchAppletInfo.inGrayRelease,
            wechatLoginInfo = fetchAppletInfo.wechatLoginInfo?.let {
                WechatLoginInfo(
                    wechatOriginId = it.wechatOriginId,
                    profileUrl = it.profileUrl,
                    phoneUrl = it.phoneUrl,
                    paymentUrl = it.paymentUrl,
                    extUrls = it.extUrls?.map {
                        // This inner it is the extUrls entry, which shadows the outer login-info
                        // it.
                        WechatLoginInfo.WeChatLoginInfoExtUrls(
                            fieldName = it.fieldName,
                            pageUrl = it.pageUrl
                        )
                    }
                )
            },
            appTag = fetchAppletInfo.appTag,
            extInfo = fetchAppletInfo.extInfo,
            projectType = fetchAppletInfo.projectType
        )
    }

    @JvmStatic
    fun fromMap(map: Map<String, Any>?): FinStoreApp? {
        map ?: return null
        // The as? cast turns a non-String value into null instead of throwing a
        // ClassCastException.
        val finStoreApp = map["finStoreApp"] as? String ?: return null
        try {
            return gSon.fromJson(finStoreApp, FinStoreApp::class.java)
        } catch (e: Exception) {
            // A parse failure prints its stack trace and falls through to the null return, so
            // callers see a missing app rather than an exception.
            e.printStackTrace()
        }
        return null
    }
}
