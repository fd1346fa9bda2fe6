/*
 * Decides at startup whether the locally stored applet is still current and, if not, fetches and
 * applies a newer one. onCreate posts a delayed AppletInfoLoader, which asks the server for the
 * applet's info, copies the descriptive fields onto the stored applet, compares versions and file
 * hashes to set needUpdate, and reports the outcome to the delegate container. When an update is
 * needed, the new package is downloaded, either whole or split by page, and copied onto the stored
 * applet before the applet is opened again. All writes go to the single FinApplet passed in as
 * local, and each change is handed to applyAppletInfo.
 */
package com.syvonix.lib.applet.main.download

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.PrivacyUtil
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.FinAppletEventCallback
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.util.numberContains
import com.syvonix.lib.applet.utils.ThreadUtils
import com.syvonix.lib.applet.utils.MD5Utils
import java.io.File

internal class AppletUpdateChecker(
    activity: FinAppHomeActivity,
    appInfo: FinAppInfo,
    local: FinApplet,
    finAppletEventCallback: FinAppletEventCallback
) : DownloadState(activity, appInfo, finAppletEventCallback) {

    /**
     * The stored applet that every method here updates in place; the applet parameters of
     * applyDownloadedApplet and copyAppletFields shadow this name.
     */
    val applet = local

    /**
     * Writes and applies the framework version only when it differs, so an unchanged version
     * causes no applyAppletInfo call.
     */
    private fun setFrameworkVersion(version: String?) {
        if (applet.frameworkVersion != version) {
            applet.frameworkVersion = version
            applyAppletInfo(applet)
        }
    }

    /**
     * Finishes a successful download by merging the new applet into the stored one and then
     * opening it again. preload is true after a whole-package download and false after a per-page
     * subpackage load.
     */
    fun applyDownloadedApplet(
        applet: FinApplet,
        file: File?,
        version: String?,
        preload: Boolean
    ) {
        // These three writes change the incoming applet, not the stored one. They take effect
        // because copyAppletFields copies them across next. A null file leaves the incoming path
        // as it is.
        version?.let { applet.frameworkVersion = it }
        applet.timeLastUsed = System.currentTimeMillis()
        file?.let { applet.path = it.absolutePath }
        copyAppletFields(applet)

        openApplet(appInfo)

        // Only the whole-package path asks the package manager to pre-download for the start page
        // URL.
        if (preload) {
            (activity.appContext as FinAppContextInner).getPackageManager()
                .checkPreDownload(appInfo.startParams?.pageURL)
        }
    }

    /**
     * Downloads the full package for applet and applies it on success. On failure, the framework
     * version passed in is still recorded before the error is shown.
     */
    fun downloadAndLaunch(
        applet: FinApplet, version: String?
    ) {
        finAppletEventCallback.onEvent("download_applet_start", false)
        appletManager.requestAppletDownload(applet, object : FinSimpleCallback<File>() {
            override fun onSuccess(result: File) {
                finAppletEventCallback.onEvent(
                    "download_applet_done",
                    false,
                    mapOf("packageSize" to result.length())
                )
                FLog.d(TAG, "startAppThenCheckUpdate downloadApplet onSuccess")
                applyDownloadedApplet(applet, result, version, true)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                reportDownloadError(errorCode, errorMessage ?: "", version)
            }
        })
    }

    /**
     * Download failures are routed to onDownloadFailure with true as the first argument, in the
     * same way the other delegate calls in this class pass true.
     */
    override fun showErrorMessage(errorCode: Int, title: String, message: String) {
        delegateContainer.onDownloadFailure(true, errorCode, title, message)
    }

    /**
     * The single error text is used as both the title and the message.
     */
    fun reportDownloadError(errorCode: Int, message: String, version: String?) {
        version?.let { setFrameworkVersion(it) }
        showErrorMessage(errorCode, message, message)
    }

    /**
     * Copies the server applet onto the stored one, including the version, sequence, hashes, path
     * and packages that the info loader leaves untouched. A null fileMd5 is stored as an empty
     * string.
     */
    fun copyAppletFields(applet: FinApplet) {
        this.applet.requestType = applet.requestType
        this.applet.id = applet.id
        this.applet.description = applet.description
        this.applet.coreDescription = applet.coreDescription
        this.applet.appletType = applet.appletType
        this.applet.developer = applet.developer
        this.applet.developerStatus = applet.developerStatus
        this.applet.groupId = applet.groupId
        this.applet.groupName = applet.groupName
        this.applet.icon = applet.icon
        this.applet.info = applet.info
        this.applet.name = applet.name
        this.applet.thumbnail = applet.thumbnail
        // The next assignment to timeLastUsed overrides this one, so the stored value ends up as
        // the current time.
        this.applet.timeLastUsed = applet.timeLastUsed
        this.applet.url = applet.url
        this.applet.timeLastUsed = System.currentTimeMillis()
        this.applet.version = applet.version
        this.applet.versionDescription = applet.versionDescription
        this.applet.sequence = applet.sequence
        this.applet.fileMd5 = applet.fileMd5 ?: ""
        this.applet.apiUrl = applet.apiUrl
        // For offline web apps the framework version is kept as stored. applyDownloadedApplet
        // passes a null version for them, so no framework version comes with the download.
        if (!appInfo.isOfflineWeb) {
            this.applet.frameworkVersion = applet.frameworkVersion
        }
        this.applet.inGrayRelease = applet.inGrayRelease
        this.applet.path = applet.path
        this.applet.isNeedCrt = applet.isNeedCrt
        this.applet.packages = applet.packages
        this.applet.createdBy = applet.createdBy
        this.applet.createdTime = applet.createdTime
        this.applet.wechatLoginInfo = applet.wechatLoginInfo
        this.applet.appTag = applet.appTag
        this.applet.privacySettingType = applet.privacySettingType
        this.applet.projectType = applet.projectType
        this.applet.packageConfig = applet.packageConfig
        this.applet.extraData = applet.extraData
        // An empty or null hashcode never overwrites a stored one.
        if (!applet.hashcode.isNullOrEmpty()) {
            this.applet.hashcode = applet.hashcode
        }
        applyAppletInfo(this.applet)
    }

    /**
     * Picks the request by app type. A type other than release or review is looked up by codeId
     * and sequence, unless server data is encrypted. Release and review types, and any request
     * when encryption is on, go through fetchAppletInfo with the stored applet as oldApplet.
     */
    fun fetchAppletPackage(
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // A null appType becomes an empty string, which is neither release nor review and so takes
        // the code-based branch when encryption is off.
        val appType = appInfo.appType ?: ""
        if (appType != FinAppletType.RELEASE.value
            && appType != FinAppletType.REVIEW.value
            && !appInfo.finStoreConfig.encryptServerData
        ) {
            val codeId = appInfo.codeId ?: ""
            val sequence = appInfo.sequence
            val cryptInfo = appInfo.cryptInfo ?: ""
            finAppInfoManager.requestAppletInfoByCode(
                codeId,
                sequence,
                appType,
                cryptInfo,
                null,
                onSuccess,
                onError
            )
        } else {
            finAppInfoManager.fetchAppletInfo(
                localInterfaceFlag = PrivacyUtil.isDirectLoadApplet(appInfo),
                appId = appInfo.appId ?: "",
                appType = appType,
                sequence = appInfo.sequence,
                oldApplet = applet,
                grayAppletVersionConfig = appInfo.grayAppletVersionConfigs,
                startParams = appInfo.startParams,
                extraData = appInfo.extraData,
                onSuccess = onSuccess,
                onError = onError
            )
        }
    }

    /**
     * Null title or message become empty strings before the delegate is told that fetching the
     * applet info failed.
     */
    fun dispatchError(errorCode: Int, title: String?, message: String?) {
        delegateContainer.onGetAppletInfoFailure(true, errorCode, title ?: "", message ?: "")
    }

    /**
     * The info request is posted to the main thread 1500 ms later instead of running at once.
     * requestType is set on the stored applet beforehand.
     */
    fun checkUpdate() {
        FLog.d(TAG, "checkUpdate start")
        applet.requestType = appInfo.requestType
        ThreadUtils.mainHandler().postDelayed(AppletInfoLoader(), 1500)
    }

    inner class AppletInfoLoader : Runnable {
        override fun run() {
            finAppletEventCallback.onEvent("get_applet_info_start", false)
            fetchAppletPackage({ result ->
                FLog.d(TAG, "startAppThenCheckUpdate getAppletInfo onSuccess")
                finAppletEventCallback.onEvent("get_applet_info_done", false)

                appInfo.info = result.info

                // Only descriptive fields are copied here. Version, sequence, fileMd5, packages,
                // path and hashcode keep their local values, so the needUpdate comparison below
                // still sees what is installed.
                applet.id = result.id
                applet.description = result.description
                applet.coreDescription = result.coreDescription
                applet.appletType = result.appletType
                applet.developer = result.developer
                applet.developerStatus = result.developerStatus
                applet.groupId = result.groupId
                applet.groupName = result.groupName
                applet.icon = result.icon
                applet.info = result.info
                applet.name = result.name
                applet.thumbnail = result.thumbnail
                applet.timeLastUsed = result.timeLastUsed
                applet.url = result.url
                applet.versionDescription = result.versionDescription
                applet.apiUrl = result.apiUrl
                applet.inGrayRelease = result.inGrayRelease
                applet.isNeedCrt = result.isNeedCrt
                applet.createdBy = result.createdBy
                applet.createdTime = result.createdTime
                applet.wechatLoginInfo = result.wechatLoginInfo

                applet.appTag = result.appTag
                applet.privacySettingType = result.privacySettingType
                applet.projectType = result.projectType
                applet.packageConfig = result.packageConfig
                applet.extraData = result.extraData
                // Without local subpackages, an update is needed if the server now has
                // subpackages, or if the version, sequence or package hash differ. It is also
                // needed if the file on disk no longer matches the stored hash: for example, equal
                // versions and hashes, but a damaged file at path, still set needUpdate.
                val needUpdate: Boolean = if (applet.packages.isNullOrEmpty()) {
                    !result.packages.isNullOrEmpty()
                            || applet.version != result.version
                            || applet.sequence != result.sequence
                            || (applet.fileMd5 ?: "") != (result.fileMd5 ?: "")
                            || applet.fileMd5 != MD5Utils.fileMd5(applet.path)
                } else {
                    // With local subpackages, an update is needed if the server dropped them, or
                    // if version, sequence or hash differ. It is also needed if any server
                    // package's hash differs from the local package of the same name. Example: the
                    // server has a and b, the device has only a with a matching hash. Looking up b
                    // gives null, and a non-null remote hash for b sets needUpdate.
                    result.packages.isNullOrEmpty()
                            || applet.version != result.version
                            || applet.sequence != result.sequence
                            || (applet.fileMd5 ?: "") != (result.fileMd5 ?: "")
                            || result.packages.orEmpty().any { p ->
                        val localPackage = applet.packages.orEmpty().firstOrNull { it.name == p.name }
                        p.fileMd5 != localPackage?.fileMd5
                    }
                }

                // The new hashcode is adopted only when nothing will be downloaded; otherwise it
                // arrives later through copyAppletFields.
                if (!result.hashcode.isNullOrEmpty() && !needUpdate) {
                    applet.hashcode = result.hashcode
                }
                applyAppletInfo(applet)

                // The delegate learns whether an update is forced before any download starts.
                if (needUpdate) {
                    updateWithCallback(appInfo, true)
                } else {
                    FLog.d(TAG, "The applet already exists, it does not need to be updated")
                    updateWithCallback(appInfo, false)
                }
                // Offline web apps skip the framework lookup and download with no framework
                // version. Domain certificates are fetched or cleared by groupId whether or not an
                // update happens.
                if (appInfo.isOfflineWeb) {
                    if (needUpdate) {
                        downloadAndLaunch(result, null)
                    }
                    if (result.isNeedCrt) {
                        fetchDomainCrts(result.groupId)
                    } else {
                        clearDomainCrts(result.groupId)
                    }
                } else {
                    frameworkManager.getFrameworkInfo(result, false, appInfo.extraData,
                        { framework ->
                            val version = framework.version
                            if (needUpdate) {
                                if (result.packages.isNullOrEmpty()) {
                                    downloadAndLaunch(result, version)
                                } else {
                                    // Applets with subpackages load only what the start page
                                    // needs. On success, applyDownloadedApplet gets a null file,
                                    // so the stored path comes from result.
                                    loadPackageForPage(
                                        result,
                                        appInfo.startParams,
                                        object : FinSimpleCallback<File>() {
                                            override fun onError(
                                                errorCode: Int,
                                                errorMessage: String?
                                            ) {
                                                FLog.d(
                                                    TAG,
                                                    "Pre downloadSubpackage onError $errorCode, $errorMessage"
                                                )
                                                reportDownloadError(errorCode, errorMessage ?: "", version)
                                            }

                                            override fun onSuccess(file: File) {
                                                FLog.d(TAG, "Pre downloadSubpackage onSuccess")
                                                applyDownloadedApplet(result, null, version, false)
                                            }
                                        })
                                }
                            } else {
                                // With no update, only the framework version may change.
                                setFrameworkVersion(version)
                            }
                            if (result.isNeedCrt) {
                                fetchDomainCrts(result.groupId)
                            } else {
                                clearDomainCrts(result.groupId)
                            }
                        },
                        { failureInfo, errorCode ->
                            FLog.d(TAG, "getFramework failed : $failureInfo $errorCode")
                            // An announced update cannot be fetched without its framework, so it
                            // is reported as failed, as a failed download is.
                            if (needUpdate) {
                                reportDownloadError(errorCode, failureInfo, null)
                            }
                        })
                }
            }, {
                FLog.e(TAG, "startAppThenCheckUpdate getAppletInfo error : ${it.errorMsg}")
                // An error is shown only when numberContains(4) or numberContains(5) holds for the
                // HTTP status (4xx, 5xx); any other failure leaves the running applet as it is.
                if (it.httpStatusCode.numberContains(4)
                    || it.httpStatusCode.numberContains(5)
                ) {
                    dispatchError(
                        it.getErrorLocalCode(activity),
                        it.getErrorTitle(activity),
                        it.getErrorMsg(activity)
                    )
                }
            })
        }

    }

    /**
     * forceUpdate is passed on unchanged to onGetAppletInfoSuccess, which openApplet runs through
     * its callback form.
     */
    fun updateWithCallback(appInfo: FinAppInfo, forceUpdate: Boolean) {
        openApplet(appInfo) {
            delegateContainer.onGetAppletInfoSuccess(true, forceUpdate)
        }
    }

    /**
     * Launches the applet container and then signals a successful download. This runs again after
     * each applied download.
     */
    override fun openApplet(finAppInfo: FinAppInfo) {
        appletContainer.launch(finAppInfo)
        delegateContainer.onDownloadSuccess(true)
    }

    /**
     * The check starts as soon as this state is created, after the base setup in super.onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        checkUpdate()
    }

    companion object {
        private const val TAG = "CheckUpdateState"
    }

}
