/*
 * Launches an applet from details the caller already put in FinAppInfo, without asking the server
 * for applet info. After a network check it copies those details into a FinApplet and resolves the
 * framework version: 0.0.0 for offline web, otherwise the version from frameworkManager. It then
 * downloads the package, or launches with loading when packages are already listed. loadApplet
 * writes frameworkVersion and appPath back into the shared FinAppInfo, and failures stop the chain
 * with a warning or error message.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.EventListener
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.util.replaceAppletText
import java.io.File

internal class LocalLaunchController(
    activity: FinAppHomeActivity,
    appInfo: FinAppInfo,
    finAppletEventCallback: EventListener
) : DownloadState(activity, appInfo, finAppletEventCallback) {

    companion object {}

    /**
     * Alias that reads the inherited appInfo on every access, so writes through it change that
     * same FinAppInfo.
     */
    private val finAppInfo: FinAppInfo get() = appInfo

    override fun onCreate() {
        super.onCreate()
        buildLocalAppletInfo()
    }

    private fun buildLocalAppletInfo() {
        //错误路径判断要优先
        if (!NetworkUtils.isNetworkConnected(activity)) {
            val warningMessage = replaceAppletText(
                activity.getString(R.string.fin_applet_network_cannot_connect),
                finAppConfig.appletText
            )
            // The title argument is empty; only the localized message, with applet text
            // substitutions applied, is shown.
            showWarningMessage(
                10001,
                "",
                warningMessage
            )
            // Returning here means no FinApplet is built and no framework or download request is
            // made.
            return
        }

        // Field-by-field copy of the caller's info; apiUrl stays null when no store config is
        // attached.
        val app = FinApplet().apply {
            id = finAppInfo.appId
            codeId = finAppInfo.codeId
            name = finAppInfo.appTitle
            appletType = finAppInfo.appType
            developer = finAppInfo.userId
            developerStatus = finAppInfo.developerStatus
            icon = finAppInfo.appAvatar
            description = finAppInfo.appDescription
            thumbnail = finAppInfo.appThumbnail
            version = finAppInfo.appVersion
            versionDescription = finAppInfo.appVersionDescription
            sequence = finAppInfo.sequence
            inGrayRelease = finAppInfo.isDalnoDex
            groupId = finAppInfo.groupId
            groupName = finAppInfo.groupName
            info = finAppInfo.info
            frameworkVersion = finAppInfo.frameworkVersion
            url = finAppInfo.url
            createdBy = finAppInfo.createdBy
            createdTime = finAppInfo.createdTime
            fileMd5 = finAppInfo.md5
            packages = finAppInfo.packages
            wechatLoginInfo = finAppInfo.wechatLoginInfo
            appTag = finAppInfo.appTag
            privacySettingType = finAppInfo.privacySettingType
            packageConfig = finAppInfo.packageConfig
            apiUrl = finAppInfo.finStoreConfig?.apiServer
        }

        // Offline web applets skip the framework lookup; loadApplet replaces the empty version
        // passed here with 0.0.0.
        if (appInfo.isOfflineWeb) {
            loadApplet(
                app,
                ""
            )
        } else {
            // A null version in the framework info becomes an empty string through orEmpty; on
            // failure the message is used as both title and text.
            frameworkManager.getFrameworkInfo(app, true, onSuccess = {
                loadApplet(app, it.version.orEmpty())
            }, onFailure = { message, code ->
                showErrorMessage(code, message, message)
            })
        }
    }

    private fun loadApplet(app: FinApplet, version: String) {
        // For example, an offline web applet gets 0.0.0 whatever version was passed, while any
        // other applet takes the fetched value, which may be empty; the result is then copied onto
        // the FinApplet.
        finAppInfo.frameworkVersion = if (finAppInfo.isOfflineWeb) {
            "0.0.0"
        } else {
            version
        }
        app.frameworkVersion = finAppInfo.frameworkVersion
        // A null or empty package list means the package must be downloaded first; otherwise
        // launchWithLoading runs in place of openApplet.
        if (finAppInfo.packages.isNullOrEmpty()) {
            finAppletEventCallback.onEvent("download_applet_start", true)
            appletManager.requestAppletDownload(
                app,
                object : FinSimpleCallback<File>() {
                    override fun onSuccess(result: File) {
                        finAppletEventCallback.onEvent(
                            "download_applet_done",
                            true,
                            mapOf("packageSize" to result.length())
                        )
                        // The path is set before applyAppletInfo and before it is copied to
                        // appPath, so both see the downloaded file's location.
                        app.path = result.absolutePath
                        applyAppletInfo(app)
                        finAppInfo.appPath = app.path
                        launchApplet(finAppInfo, true)
                        openApplet(finAppInfo)
                        clearArchives(app)
                    }

                    override fun onError(code: Int, message: String?) {
                        // A null message becomes an empty string for both title and text.
                        showErrorMessage(code, message ?: "", message ?: "")
                    }
                }
            )
        } else {
            applyAppletInfo(app)
            launchApplet(finAppInfo, true)
            launchWithLoading(finAppInfo)
            clearArchives(app)
        }
    }
}
