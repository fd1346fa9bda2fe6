/*
 * Copies a locally stored applet record into the launch's FinAppInfo and then opens the applet,
 * first fetching framework info when the local framework isn't ready. onCreate runs loadApplet,
 * which calls syncAppInfo before anything else reads appInfo and then either opens directly or
 * asks FrameworkManager for framework info. Both the success and the failure callbacks of that
 * request end in startOffline. clearArchives is called right after the branch is chosen, so it can
 * run before an asynchronous framework request has answered.
 */
package com.syvonix.lib.applet.main.launch

import android.app.Application
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.FinAppletEventCallback
import com.syvonix.lib.applet.main.state.AbstractFinAppletState
import com.syvonix.lib.applet.util.ifNullOrEmpty
import com.syvonix.lib.applet.framework.manager.FrameworkManager
import com.syvonix.lib.applet.utils.StorageUtil

internal class AppInfoState(
    activity: FinAppHomeActivity,
    override val appInfo: FinAppInfo,
    private val local: FinApplet,
    val finAppletEventCallback: FinAppletEventCallback
) : AbstractFinAppletState(activity) {

    /**
     * Lazy, so activity.application is only read when the framework manager is first built.
     */
    private val application: Application by lazy { activity.application }

    /**
     * Built on first use, which only happens on the branch where the framework isn't ready yet.
     */
    private val frameworkManager: FrameworkManager by lazy {
        FrameworkManager(
            application,
            finAppConfig,
            storeConfig,
            finAppletEventCallback
        )
    }

    /**
     * Overwrites nearly every appInfo field from local. Avatar and title keep a non-empty value
     * already in appInfo and fall back to local.icon or local.name only when null or empty; for
     * example an appTitle of "" becomes local.name.
     */
    private fun syncAppInfo() {
        appInfo.appId = local.id
        appInfo.codeId = local.codeId
        appInfo.appType = local.appletType
        appInfo.userId = local.developer
        appInfo.developerStatus = local.developerStatus
        appInfo.appPath = local.path
        appInfo.appAvatar = appInfo.appAvatar.ifNullOrEmpty { local.icon }
        appInfo.appDescription = local.description
        appInfo.coreDescription = local.coreDescription
        appInfo.appTitle = appInfo.appTitle.ifNullOrEmpty { local.name }
        appInfo.appThumbnail = local.thumbnail
        appInfo.appVersion = local.version
        appInfo.appVersionDescription = local.versionDescription
        appInfo.sequence = local.sequence
        appInfo.isDalnoDex = local.inGrayRelease
        appInfo.groupId = local.groupId
        appInfo.groupName = local.groupName
        appInfo.info = local.info
        appInfo.frameworkVersion = local.frameworkVersion
        appInfo.createdBy = local.createdBy
        appInfo.createdTime = local.createdTime
        appInfo.md5 = local.fileMd5
        appInfo.packages = local.packages
        appInfo.wechatLoginInfo = local.wechatLoginInfo
        appInfo.appTag = local.appTag
        appInfo.privacySettingType = local.privacySettingType
        appInfo.projectType = local.projectType
        appInfo.packageConfig = local.packageConfig
    }

    /**
     * Opens the applet and, once opened, reports applet-info success and download success to
     * delegateContainer with every flag set to false.
     */
    private fun startOffline(info: FinAppInfo) {
        openApplet(info) {
            delegateContainer.onGetAppletInfoSuccess(false, false)
            delegateContainer.onDownloadSuccess(false)
        }
    }

    private fun loadApplet() {
        syncAppInfo()
        // Copied the other way, from appInfo onto local, before local is handed to the framework
        // request.
        local.requestType = appInfo.requestType
        // Offline web applets skip the framework check entirely.
        if (appInfo.isOfflineWeb) {
            startOffline(appInfo)
        } else {
            // A null local frameworkVersion is checked as an empty string.
            if (StorageUtil.isFrameworkReady(
                    activity,
                    appletContainer.appletPath,
                    local.frameworkVersion ?: ""
                )
            ) {
                startOffline(appInfo)
            } else {
                // 本地没有可用的基础库时，先请求基础库再启动
                frameworkManager.getFrameworkInfo(local, false, appInfo.extraData, { frameworkInfo ->
                    appInfo.frameworkVersion = frameworkInfo.version
                    startOffline(appInfo)
                }, { msg, code ->
                    startOffline(appInfo)
                })
            }
        }
        clearArchives(local)
    }

    override fun onCreate() {
        // The base state's onCreate runs before loading starts.
        super.onCreate()
        loadApplet()
    }

    companion object

}
