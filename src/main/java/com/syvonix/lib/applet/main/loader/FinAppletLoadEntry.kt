/*
 * Routes each kind of applet to a start path. It looks up a locally stored copy and uses
 * needsReload to decide whether that copy is usable. A usable copy is started from cache, followed
 * by an update check; otherwise the state loader fetches the applet anew. Release, temporary and
 * remote-debug applets fall back to restartApplet; review, trial and development applets force
 * relaunch, and direct applets take relaunch only when isFromManager is set. Local and asset
 * applets skip both the lookup and the download, and every container, loader and downloader
 * reference is resolved from the activity on each access.
 */
package com.syvonix.lib.applet.main.loader

import com.syvonix.lib.applet.appletinfo.AppletDownloader
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.FinAppletEventCallback
import com.syvonix.lib.applet.main.shouldSkipUpdate
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType

/**
 * 加载小程序主入口，区分加密加载和普通下载加载
 *
 */
internal class FinAppletLoadEntry(
        private val activity: FinAppHomeActivity,
        private val eventCallback: FinAppletEventCallback
) : AppletLoadListener {

    /**
     * This is not stored. Each read goes back to the activity, so calls see whichever container
     * the activity holds at that moment.
     */
    private val finAppletContainer: AppletContainer
        get() = activity.finAppletContainer


    override fun loadReleaseApplet(finAppInfo: FinAppInfo) {
        loadNormalOrCached(finAppInfo)
    }

    override fun loadTemporaryApplet(finAppInfo: FinAppInfo) {
        loadNormalOrCached(finAppInfo)
    }

    override fun loadDirectApplet(finAppInfo: FinAppInfo) {
        // On a cache miss, isFromManager picks the branch: true takes relaunch, like review, trial
        // and development, and false takes loadApplet.
        loadWithCacheCheck(finAppInfo, finAppInfo.isFromManager)
    }

    override fun loadLocalAssetsApplet(finAppInfo: FinAppInfo) {
        loadLocalApplet(finAppInfo)
    }

    /**
     * Review, trial and development builds all force the encrypted path on a cache miss.
     */
    override fun loadReviewApplet(finAppInfo: FinAppInfo) {
        startEncryptedLoad(finAppInfo)
    }

    override fun loadRemoteDebugApplet(finAppInfo: FinAppInfo) {
        loadNormalOrCached(finAppInfo)
    }

    override fun loadTrialApplet(finAppInfo: FinAppInfo) {
        startEncryptedLoad(finAppInfo)
    }

    override fun loadDevelopmentApplet(finAppInfo: FinAppInfo) {
        startEncryptedLoad(finAppInfo)
    }

    /**
     * Asset applets reach here too. It only rebuilds the view and clears loading state, with no cache
     * lookup or download.
     */
    override fun loadLocalApplet(finAppInfo: FinAppInfo) {
        // The view is built before the loading page is hidden. setState gets true as its second
        // argument while the container reports the page as not yet ready.
        finAppletContainer.initAppletView(finAppInfo)
        finAppletContainer.hideLoadingPage()
        finAppletContainer.getLoadingPage()
                .setState(false, !finAppletContainer.isPageReady())
        // Both success callbacks fire with false flags, so the loader receives its completion
        // calls even though this path ran no info fetch or download.
        containerController.onGetAppletInfoSuccess(false, false)
        containerController.onDownloadSuccess(false)
    }

    /**
     * Chain of getters from the container to FinAppletLoader and then to its state manager and
     * downloader, re-evaluated on each use.
     */
    private val containerController: FinAppletLoader
        get() = finAppletContainer.getAppletLoader()

    private val appletLoader: com.syvonix.lib.applet.main.state.AppletLoader
        get() = containerController.finAppletStateManager

    private val dataManager: AppletDownloader
        get() = containerController.finAppDownloader

    private fun startEncryptedLoad(finAppInfo: FinAppInfo) {
        loadWithCacheCheck(finAppInfo, true)
    }

    /**
     * 本地已有可用的小程序时使用缓存加载，否则重新下载
     *
     * @param finAppInfo 小程序的基本信息
     * @param encryptedLoad 是否使用加密加载
     */
    private fun loadWithCacheCheck(finAppInfo: FinAppInfo, encryptedLoad: Boolean) {
        // A null result or a true needsReload counts as a cache miss. Only a non-null copy that
        // needs no reload returns early through loadCachedApplet.
        val localApplet = dataManager.findLocalApplet(finAppInfo.appId, finAppInfo.appType)

        if (localApplet != null && !needsReload(localApplet, finAppInfo)) {
            FLog.d(TAG, "loadCryptOrDirectDownloadApplet, crypt:${encryptedLoad}, load whit cache")
            loadCachedApplet(localApplet, finAppInfo)
            return
        } else {
            FLog.d(TAG, "loadCryptOrDirectDownloadApplet, crypt:${encryptedLoad}, load without cache")
        }

        // Only this choice differs from loadNormalOrCached: encrypted loads relaunch, and the rest
        // call loadApplet instead of restartApplet.
        if (encryptedLoad) {
            appletLoader.relaunch(finAppInfo, eventCallback)
        } else {
            appletLoader.loadApplet(finAppInfo, eventCallback)
        }
    }

    /**
     * 普通下载加载：本地已有可用的小程序时使用缓存加载，否则重新下载
     *
     * @param finAppInfo 小程序的基本信息
     */
    private fun loadNormalOrCached(finAppInfo: FinAppInfo) {
        val localApplet = dataManager.findLocalApplet(finAppInfo.appId, finAppInfo.appType)

        if (localApplet != null && !needsReload(localApplet, finAppInfo)) {
            FLog.d(TAG, "loadNormalDownloadApplet, load with cache")
            loadCachedApplet(localApplet, finAppInfo)
            return
        } else {
            FLog.d(TAG, "loadNormalDownloadApplet, load without cache")
        }

        // Every cache miss here goes to restartApplet; no encrypted branch exists on this path.
        appletLoader.restartApplet(finAppInfo, eventCallback)
    }

    /**
     * The checks run in order: isForceUpdate returns true even when shouldSkipUpdate would hold,
     * and shouldSkipUpdate then keeps the cache. Temporary, remote-debug and review applets reload
     * when sequence differs; for example, incoming 5 against cached 4 reloads. Trial and
     * development applets compare codeId instead. Release and direct types reach else and keep
     * their cached copy unless a force update applies.
     */
    private fun needsReload(localApplet: FinApplet?, finAppInfo: FinAppInfo): Boolean {
        if (finAppInfo.isForceUpdate) {
            return true
        }

        return when {
            shouldSkipUpdate(finAppInfo) -> false
            localApplet != null &&
                    (finAppInfo.appType == FinAppletType.TEMPORARY.value ||
                            finAppInfo.appType == FinAppletType.REMOTE_DEBUG.value ||
                            finAppInfo.appType == FinAppletType.REVIEW.value) &&
                    finAppInfo.sequence != localApplet.sequence -> true
            localApplet != null &&
                    (finAppInfo.appType == FinAppletType.TRIAL.value ||
                            finAppInfo.appType == FinAppletType.DEVELOPMENT.value) &&
                    finAppInfo.codeId != localApplet.codeId -> true
            else -> false
        }
    }

    private fun loadCachedApplet(localApplet: FinApplet, finAppInfo: FinAppInfo) {
        // This runs only when a process-wide appletLoadingCallback is set and
        // shouldShowCustomContent agrees. The info shown is built from the cached applet, not from
        // the incoming finAppInfo, and display is posted through runOnUiThread.
        FinAppProcessClient.appletLoadingCallback?.run {
            if (shouldShowCustomContent(finAppInfo)) {
                val info = localApplet.toFinAppInfo()
                activity.runOnUiThread {
                    showCustomContent(info, activity, DefaultCustomContentHandler())
                }
            }
        }

        // The flag is enabled before startLocalAppInfo so the load starts with it already set. The
        // cached applet is started first; the update check then runs behind it.
        containerController.enabled = true

        appletLoader.startLocalAppInfo(finAppInfo, localApplet, eventCallback)
        appletLoader.startUpdateCheck(finAppInfo, localApplet, eventCallback)
    }

    /**
     * An empty subclass passed to showCustomContent; it adds nothing to the base handler.
     */
    private class DefaultCustomContentHandler :
            FinAppProcessClient.AppletCustomContentHandler() {

    }

    companion object {
        /**
         * Log tag used by every FLog call in this class.
         */
        const val TAG = "FinAppletLoadEntry"
    }
}

/** How the loader starts an applet, one entry per kind of applet (FinAppletLoader.loadApplet). */
internal interface AppletLoadListener {
    fun loadLocalAssetsApplet(finAppInfo: FinAppInfo)
    fun loadLocalApplet(finAppInfo: FinAppInfo)
    fun loadDirectApplet(finAppInfo: FinAppInfo)
    fun loadRemoteDebugApplet(finAppInfo: FinAppInfo)
    fun loadReviewApplet(finAppInfo: FinAppInfo)
    fun loadDevelopmentApplet(finAppInfo: FinAppInfo)
    fun loadTrialApplet(finAppInfo: FinAppInfo)
    fun loadReleaseApplet(finAppInfo: FinAppInfo)
    fun loadTemporaryApplet(finAppInfo: FinAppInfo)
}
