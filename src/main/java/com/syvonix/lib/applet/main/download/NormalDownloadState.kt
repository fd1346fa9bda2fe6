/*
 * Loads a mini-program in three parts: metadata, package download, and framework. The framework
 * comes from a reusable local file or from a download task. loadApplet first checks connectivity.
 * It then gives ParallelGetter the applet-info task, the package download task and either a
 * framework file or a framework task, and starts it with a listener. The info callback copies
 * server fields into the shared appInfo and launches early. The listener's success path then sets
 * the framework version and package path on appInfo and the FinApplet, applies them, and opens or
 * loads the applet. Framework and info errors surface as warnings, while package download failures
 * surface through showErrorMessage.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.PrivacyUtil
import com.syvonix.lib.applet.main.event.EventCallback
import com.syvonix.lib.applet.main.loader.AppletResult
import com.syvonix.lib.applet.main.loader.ParallelGetter
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.util.replaceAppId
import com.syvonix.lib.applet.util.replaceAppletText
import com.syvonix.lib.applet.util.replaceEmpty
import com.syvonix.lib.applet.utils.StorageUtil
import java.io.File

internal class NormalDownloadState(
    activity: FinAppHomeActivity,
    appInfo: FinAppInfo,
    finAppletEventCallback: EventCallback
) : DownloadState(activity, appInfo, finAppletEventCallback) {

    /**
     * With no network it shows code 10001 and the configured network-unavailable text, and nothing
     * is scheduled. Otherwise every task is registered before task.start, so the listener sees the
     * full set.
     */
    fun loadApplet() {
        if (!NetworkUtils.isConnected(activity)) {
            showWarningMessage(
                10001, "", replaceAppletText(
                    activity.getString(
                        R.string.fin_applet_network_cannot_connect
                    ), finAppConfig.appletText
                )
            )
            return
        }

        // Null appId or appType becomes an empty string, so the sync fetch and the RELEASE
        // comparison below never receive null.
        val appId = appInfo.appId ?: ""
        val appType = appInfo.appType ?: ""
        val sequence = appInfo.sequence
        val grayConfig = appInfo.grayAppletVersionConfigs

        val task = ParallelGetter()
            .setAppletInfoTask(object : ParallelGetter.Task<Unit, FinApplet, ApiError>() {
                // Emits get_applet_info_start before the blocking fetch. The gray-version config,
                // start params and extra data come straight from appInfo.
                override fun doWork(param: Unit): AppletResult<FinApplet, ApiError> {
                    finAppletEventCallback.onEvent("get_applet_info_start", true)
                    return finAppInfoManager.fetchAppletInfoSync(
                        PrivacyUtil.isDirectLoadApplet(appInfo),
                        appId,
                        appType,
                        sequence,
                        null,
                        grayAppletVersionConfig = grayConfig,
                        startParams = appInfo.startParams,
                        extraData = appInfo.extraData
                    )
                }

                // Overwrites appInfo with server metadata. appId passes through replaceAppId and
                // the server id. Avatar and title go through replaceEmpty with the current value
                // and a lambda supplying the server value. Every other listed field is replaced
                // outright.
                override fun onSuccess(result: FinApplet) {
                    FLog.d("NormalDownloadState", "setPreGetAppletInfoTask onSuccess ")
                    finAppletEventCallback.onEvent("get_applet_info_done", true)
                    appInfo.apply {
                        this.appId = replaceAppId(result.id, appId)
                        this.codeId = result.codeId
                        this.userId = result.developer
                        this.developerStatus = result.developerStatus
                        this.appAvatar = replaceEmpty(this.appAvatar) { result.icon }
                        this.appDescription = result.description
                        this.coreDescription = result.coreDescription
                        this.appTitle = replaceEmpty(this.appTitle) { result.name }
                        this.appThumbnail = result.thumbnail
                        this.appVersion = result.version
                        this.appVersionDescription = result.versionDescription
                        this.sequence = result.sequence
                        this.isDalnoDex = result.inGrayRelease
                        this.groupId = result.groupId
                        this.groupName = result.groupName
                        this.info = result.info
                        this.frameworkVersion = result.frameworkVersion
                        this.createdBy = result.createdBy
                        this.createdTime = result.createdTime
                        this.md5 = result.fileMd5
                        this.packages = result.packages
                        this.wechatLoginInfo = result.wechatLoginInfo
                        this.appTag = result.appTag
                        this.privacySettingType = result.privacySettingType
                        this.projectType = result.projectType
                        this.packageConfig = result.packageConfig
                        this.extraData = result.extraData
                    }
                    // Launches with live status as soon as metadata arrives, before the package
                    // download result is known. Then, based on isNeedCrt, domain certificates for
                    // the group are either fetched or cleared.
                    launchApplet(appInfo, shouldSendLiveStatus = true)
                    if (result.isNeedCrt) {
                        fetchDomainCrts(result.groupId)
                    } else {
                        //clear domain certificates
                        clearDomainCrts(result.groupId)
                    }
                }

                // Metadata failure shows a warning built from the error's localized code, title
                // and message.
                override fun onError(error: ApiError) {
                    showWarningMessage(
                        error.getErrorLocalCode(activity),
                        error.getErrorTitle(activity),
                        error.getErrorMsg(activity)
                    )
                }
            })
            .setDownloadAppletTask(object : ParallelGetter.DownloadTask() {
                // Emits download_applet_start, then downloads synchronously and returns the File
                // wrapped in an AppletResult.
                override fun downloadApplet(appletInfo: FinApplet): AppletResult<File, ApiError> {
                    finAppletEventCallback.onEvent("download_applet_start", true)
                    return appletManager.syncDownloadApplet(appletInfo)
                }

                // packageSize is the downloaded file's length in bytes. It is null when the stats
                // carry no file.
                override fun onSuccess(result: ParallelGetter.AppletStats) {
                    finAppletEventCallback.onEvent(
                        "download_applet_done",
                        true,
                        mapOf("packageSize" to result.file?.length())
                    )
                }

                // Only logs. Anything the user sees comes from onDownloadComplete or the
                // listener's onDownloadError.
                override fun onError(error: ApiError) {
                    FLog.d(
                        "NormalDownloadState",
                        "ParallelGetter.DownloadAppletTask onFailure $error"
                    )
                }

                override fun onDownloadComplete(
                    appletInfo: FinApplet,
                    success: Boolean,
                    error: ApiError?
                ) {
                    // When error is null, the message falls back to code 9000 with an empty title
                    // and message. For example, success=false with no error shows 9000, "", "".
                    if (!success) {
                        val code = error?.getErrorLocalCode(activity) ?: 9000
                        val title = error?.getErrorTitle(activity) ?: ""
                        val msg = error?.getErrorMsg(activity) ?: ""
                        showErrorMessage(code, title, msg)
                    }
                }
            })

        // The local framework is reused only when four conditions all hold. The file exists, its
        // length is above zero, appType equals the RELEASE value, and isForceUpdate is false. For
        // example, a release applet with a 0-byte framework file still goes through the download
        // task.
        val localFramework = StorageUtil.getFrameworkFile(activity, appletContainer.frameworkPath)
        val isFrameworkValid =
            (appType == FinAppletType.RELEASE.value)
        if (localFramework?.exists() == true
            && localFramework.length() > 0
            && isFrameworkValid && !appInfo.isForceUpdate
        ) {
            task.setFrameworkFile(localFramework)
        } else {
            task.setFrameworkTask(object : ParallelGetter.Task<FinApplet, FrameworkInfo, ApiError>() {
                // Downloads the framework for the FinApplet passed in, with the true flag and
                // appInfo.extraData.
                override fun doWork(param: FinApplet): AppletResult<FrameworkInfo, ApiError> {
                    return frameworkManagerSync.downloadFrameworkForApplet(
                        param,
                        true,
                        appInfo.extraData
                    )
                }

                // Stores the downloaded framework version on appInfo. The listener's onSuccess
                // later sets the version again.
                override fun onSuccess(result: FrameworkInfo) {
                    appInfo.frameworkVersion = result.version
                }

                override fun onError(error: ApiError) {
                    showWarningMessage(
                        error.getErrorLocalCode(activity),
                        error.getErrorTitle(activity),
                        error.getErrorMsg(activity)
                    )
                }
            })
        }

        task.start(object : ParallelGetter.Listener {
            override fun onSuccess(
                applet: FinApplet,
                framework: FrameworkInfo?,
                appletStats: ParallelGetter.AppletStats
            ) {
                // Offline web applets always get version "0.0.0". Otherwise the delivered
                // framework's version is used, which is null if no FrameworkInfo arrived.
                appInfo.apply {
                    if (isOfflineWeb) {
                        frameworkVersion = "0.0.0"
                    } else {
                        frameworkVersion = framework?.version
                    }
                }
                // Copied onto the FinApplet so that applyAppletInfo receives the same framework
                // version that appInfo holds.
                applet.frameworkVersion = appInfo.frameworkVersion
                // Path fields are updated only when the stats carry a file. Otherwise applet.path
                // and appPath keep their previous values.
                appletStats.file?.let {
                    // db文件路径
                    applet.path = it.absolutePath
                    appInfo.appPath = applet.path
                }

                applyAppletInfo(applet)

                // Sub-packaged applets go through launchWithLoading. Whole packages are launched
                // without live status and then opened. clearArchives runs in both cases.
                if (appletStats.isSubPackaged) {
                    launchWithLoading(appInfo)
                } else {
                    launchApplet(appInfo, false)
                    openApplet(appInfo)
                }

                clearArchives(applet)
            }

            override fun onFrameworkError(apiError: ApiError) {
                FLog.d("NormalDownloadState", "onGetFrameworkException $apiError")
                // A framework failure is shown as a warning, unlike package download failures,
                // which use showErrorMessage.
                showWarningMessage(
                    apiError.getErrorLocalCode(activity),
                    apiError.getErrorTitle(activity),
                    apiError.getErrorMsg(activity)
                )
            }

            override fun onDownloadError(apiError: ApiError) {
                FLog.d("NormalDownloadState", "onGetAppletException $apiError")
                showErrorMessage(
                    apiError.getErrorLocalCode(activity),
                    apiError.getErrorTitle(activity),
                    apiError.getErrorMsg(activity)
                )
            }
        })
    }

    /**
     * The superclass onCreate runs first, so its setup is done before loadApplet starts network
     * work.
     */
    override fun onCreate() {
        super.onCreate()
        loadApplet()
    }

    companion object
}
