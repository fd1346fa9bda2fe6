/*
 * Launches an applet identified by code by first fetching its details from the server, then
 * following a framework-then-download path. After a network check it derives an appId from the
 * caller's appId and codeId, requests applet info, and overwrites most FinAppInfo fields from the
 * response. The caller's avatar and title go through checkIfNullOrEmpty with the server values as
 * fallback. launchApplet runs with true as soon as the info arrives, and runs again with false if
 * a download later succeeds. Domain certificates are fetched or cleared by group after the
 * framework request starts, except for offline web applets.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.EventListener
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.util.ext.buildAppletId
import com.syvonix.lib.applet.util.checkIfNullOrEmpty
import com.syvonix.lib.applet.util.replaceAppletText
import java.io.File

internal class RemoteLaunchController(
    activity: FinAppHomeActivity,
    appInfo: FinAppInfo,
    finAppletEventCallback: EventListener
) : DownloadState(activity, appInfo, finAppletEventCallback) {

    companion object {}

    override fun onCreate() {
        super.onCreate()
        requestAppletInfo()
    }

    private fun requestAppletInfo() {
        //错误路径判断要优先
        if (!NetworkUtils.isNetworkConnected(activity)) {
            val warningMessage = replaceAppletText(
                activity.getString(R.string.fin_applet_network_cannot_connect),
                finAppConfig.appletText
            )
            showWarningMessage(
                10001,
                "",
                warningMessage
            )
            return
        }

        // A missing appId or codeId becomes an empty string, so buildAppletId receives non-null
        // values.
        val originalAppId = appInfo.appId ?: ""
        val codeId = appInfo.codeId ?: ""
        // Declared var because the response handler replaces it with the server's id.
        var appId = buildAppletId(originalAppId, codeId)
        appInfo.appId = appId
        // appType is passed as the version argument and cryptInfo as the argument named sequence,
        // while appInfo.sequence is passed separately.
        val version = appInfo.appType ?: ""
        val sequence = appInfo.cryptInfo ?: ""

        finAppletEventCallback.onEvent("get_applet_info_start", true)

        finAppInfoManager.requestAppletInfoByCode(codeId, appInfo.sequence, version, sequence,
            null, { app ->
                finAppletEventCallback.onEvent(
                    "get_applet_info_done",
                    true
                )
                // A blank id in the response falls back to the locally built appId before it is
                // copied into appInfo.
                if (app.id.isNullOrBlank()) {
                    app.id = appId
                }
                appId = app.id
                appInfo.appId = appId
                // The code id is rebuilt from the response's codeId and the requested codeId
                // rather than being taken as-is.
                appInfo.codeId = buildAppletId(app.codeId, codeId)
                appInfo.userId = app.developer
                appInfo.developerStatus = app.developerStatus
                appInfo.appAvatar = appInfo.appAvatar.checkIfNullOrEmpty { app.icon }
                appInfo.appDescription = app.description
                appInfo.coreDescription = app.coreDescription
                appInfo.appTitle =
                    appInfo.appTitle.checkIfNullOrEmpty { app.name }
                appInfo.appThumbnail = app.thumbnail
                appInfo.appVersion = app.version
                appInfo.appVersionDescription = app.versionDescription
                appInfo.sequence = app.sequence
                appInfo.isDalnoDex = app.inGrayRelease
                appInfo.groupId = app.groupId
                appInfo.groupName = app.groupName
                appInfo.info = app.info
                appInfo.frameworkVersion = app.frameworkVersion
                appInfo.createdBy = app.createdBy
                appInfo.createdTime = app.createdTime
                appInfo.md5 = app.fileMd5
                appInfo.packages = app.packages
                appInfo.wechatLoginInfo = app.wechatLoginInfo
                appInfo.appTag = app.appTag
                appInfo.privacySettingType = app.privacySettingType
                appInfo.projectType = app.projectType
                appInfo.packageConfig = app.packageConfig

                // updateAppletId runs only when the caller supplied no appId, with the requested
                // codeId and the resolved appId.
                if (originalAppId.isBlank()) {
                    updateAppletId(codeId, appId)
                }
                launchApplet(appInfo, true)

                if (appInfo.isOfflineWeb) {
                    loadApplet(
                        app,
                        ""
                    )
                    // Offline web applets skip the domain certificate handling
                    return@requestAppletInfoByCode
                } else {
                    // A framework lookup failure here shows a warning, while the local launcher
                    // shows an error.
                    frameworkManager.getFrameworkInfo(app, true, onSuccess = {
                        loadApplet(
                            app,
                            it.version.orEmpty()
                        )
                    }, onFailure = { message, code ->
                        showWarningMessage(code, message, message)
                    })
                }
                // Certificate handling runs right after the framework request starts, without
                // waiting for getFrameworkInfo to finish.
                if (app.isNeedCrt) {
                    // Both the fetch and the clear are keyed by the applet's groupId.
                    fetchDomainCrts(app.groupId)
                } else {
                    clearDomainCrts(app.groupId)
                }
            }, { apiError ->
                showWarningMessage(
                    apiError.getErrorLocalCode(activity),
                    apiError.getErrorTitle(activity),
                    apiError.getErrorMsg(activity)
                )
            }
        )
    }

    private fun loadApplet(app: FinApplet, version: String) {
        // Offline web gets 0.0.0 and any other applet takes the fetched version, possibly empty.
        appInfo.frameworkVersion = if (appInfo.isOfflineWeb) {
            "0.0.0"
        } else {
            version
        }
        app.frameworkVersion = appInfo.frameworkVersion
        // With a null or empty package list the package is downloaded; otherwise launchWithLoading
        // runs without another launchApplet call, since launchApplet already ran with true.
        if (appInfo.packages.isNullOrEmpty()) {
            finAppletEventCallback.onEvent("download_applet_start", true)
            appletManager.requestAppletDownload(app, object : FinSimpleCallback<File>() {
                override fun onSuccess(result: File) {
                    finAppletEventCallback.onEvent(
                        "download_applet_done",
                        true,
                        mapOf("packageSize" to result.length())
                    )
                    // The downloaded path must be on the FinApplet before applyAppletInfo runs and
                    // before appPath copies it.
                    app.path = result.absolutePath
                    applyAppletInfo(app)
                    appInfo.appPath = app.path
                    // Second launchApplet call, this time with false, once the package is on disk.
                    launchApplet(appInfo, false)
                    openApplet(appInfo)
                    clearArchives(app)
                }

                override fun onError(code: Int, message: String?) {
                    // A null message becomes an empty string for both title and text.
                    showErrorMessage(code, message ?: "", message ?: "")
                }
            })
        } else {
            applyAppletInfo(app)
            launchWithLoading(appInfo)
            clearArchives(app)
        }
    }
}
