/*
 * Runs one applet inside a FinAppHomeActivity, from choosing how to load it through startup to
 * forwarding the activity's lifecycle to it. loadApplet hands the applet to the load entry
 * according to its kind. When loading or downloading finishes, onCreateFinished runs create(),
 * which builds the API managers and the ServiceView, starts the sync and launches the container.
 * Lifecycle calls and service messages go to the API managers, the page manager and the service
 * only once the created flag is set, using runIfInitialized. Every call also reaches the state
 * manager's current state. Events reported by the load steps are passed to the event reporter and
 * matched to performance traces, and only valid events move the state manager forward.
 */
package com.syvonix.lib.applet.main.loader

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.webkit.ValueCallback
import api.AppletStoreApiProvider.getPrimary as getRequestImpl
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.AppletApiHost
import com.syvonix.lib.applet.api.ApiManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.concurrent.RemoteDebugManager as Remotes
import com.syvonix.lib.applet.ext.text.TokenHelper
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.lifecycle.Lifecycle as AppletLifecycle
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.AppletServiceLoader
import com.syvonix.lib.applet.main.AppletUpdateManager
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletDispatchCallback
import com.syvonix.lib.applet.main.GameManager
import com.syvonix.lib.applet.main.PrivacyUtil
import com.syvonix.lib.applet.main.event.AppletEventReporter
import com.syvonix.lib.applet.main.event.FinAppletEventCallback
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.main.state.FinAppletStateManagerImpl
import com.syvonix.lib.applet.main.status.AppErrorHandler
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.rest.model.PrivacySetting
import com.syvonix.lib.applet.sdk.model.Performance
import com.syvonix.lib.applet.jsengine.ServiceView
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.appletinfo.AppSyncHelper
import com.syvonix.lib.applet.appletinfo.AppletDownloader
import com.syvonix.lib.applet.tbs.TbsChecker as TbsHelper
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.ThreadUtils
import com.google.gson.JsonObject
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import observer.LifecycleObserver as AppletLifecycleObserver
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Arrays
import java.util.LinkedHashMap

/**
 * Every config getter below reads through activity.finAppletContainer each time it is used, so the
 * values follow whatever container the activity holds at that moment.
 */
internal class FinAppletLoader(
        private val activity: FinAppHomeActivity
) : FinAppletLoaderState {

    /**
     * Sends each load-step event into recordEventAnalysis and relies on the interface defaults for
     * module and startTs, so these events are reported as app-level events rather than package
     * events.
     */
    override val finAppletEventCallback: FinAppletEventCallback by lazy {
        object : FinAppletEventCallback {
            override fun onEvent(eventName: String, valid: Boolean, params: Map<String, Any?>?) {
                recordEventAnalysis(eventName, validEvent = valid, params = params)
            }
        }
    }
    /**
     * The load entry gets the event callback above, so each step it reports reaches
     * recordEventAnalysis and, when marked valid, the state manager.
     */
    val finAppletLoadEntry: AppletLoadListener by lazy {
        FinAppletLoadEntry(activity, finAppletEventCallback)
    }
    val finAppletEventManager: AppletEventReporter by lazy {
        AppletEventReporter()
    }
    /**
     * onError, prepare, onEvent and setActive all go to this manager, and its currentState()
     * receives every container lifecycle call, including onDestroy when create never ran.
     */
    override val finAppletStateManager: FinAppletStateManager by lazy { FinAppletStateManagerImpl(activity) }

    /**
     * Read once during construction, so the loader stays bound to the session of the container
     * that existed then. That session supplies launch timing, the dom-ready flag, the package
     * loader and the performance manager.
     */
    private val launchTracker = finAppletContainer.appletSession

    val appletUpdateManager: AppletUpdateManager by lazy { AppletUpdateManager(activity) }
    override val finAppDownloader: AppletDownloader by lazy {
        AppletDownloader(activity.application, finAppConfig, storeConfig)
    }

    /**
     * Set by onServiceStart. If it is still false, onServiceReady calls notifyServiceStarted
     * itself, so the state manager is always told before the ready handling goes on.
     */
    private var serviceStarted = false
    /**
     * Pairs the audio interruption notices. Going to the background sends onAudioInterruptionBegin
     * and sets the flag, and coming back to the foreground sends onAudioInterruptionEnd and clears
     * it. Each notice is therefore sent at most once per background and foreground cycle.
     */
    private var audioInterrupted = false
    /**
     * Set right after the request is enqueued, so the privacy setting is requested at most once
     * per loader, even when the applet info succeeds several times or the first request fails.
     */
    private var privacyRequested = false

    /**
     * Assigned only in create(), and only for applets that are not offline web. hasAppService()
     * guards most reads. notifyServiceLoadPackageJs and the non-preload branch of
     * onServiceReadyDone read it directly, so they need it assigned first.
     */
    override lateinit var appService: ServiceView

    /**
     * Built only when finAppInfo.isApplet is true, so every forwarded call uses a null-safe call
     * on it.
     */
    private var appletApisManager: AppletApiHost? = null

    // 是否已经执行过onCreate
    override var created = false

    /**
     * Set to true only by the final branch of onRelaunch, after the container restarts with the
     * new info.
     */
    override var enabled = false

    /**
     * Created on first registration and kept afterwards, so later registrations and removals use
     * the same instance.
     */
    private var lifecycleObserver: AppletLifecycleObserver? = null

    /**
     * Holds an onServiceReadyDone payload that arrived before the service was ready.
     * onServiceReady sends it and then clears it. A later payload replaces one that was never
     * sent.
     */
    private var pendingServiceData: String? = null

    /**
     * Assigned in create() right after created becomes true. It is used only inside
     * runIfInitialized blocks, and those run only once created is set.
     */
    private lateinit var apisManager: ApiManager

    private val finAppletContainer: AppletContainer
        get() = activity.finAppletContainer

    private val finAppInfo: FinAppInfo
        get() = finAppletContainer.finAppInfo

    private val finAppConfig: FinAppConfig
        get() = finAppletContainer.finAppConfig

    private val appConfig: AppConfig
        get() = finAppletContainer.appConfig

    private val storeConfig: FinStoreConfig
        get() = finAppletContainer.storeConfig

    private val frameworkPath: String
        get() = finAppletContainer.frameworkPath

    private val appletPath: String
        get() = finAppletContainer.appletPath

    /**
     * Sends nothing for local, local-assets and direct-load applets, when privacySettingType is
     * any value other than 2, or when a request has already been sent.
     */
    private fun requestPrivacySetting() {
        if (PrivacyUtil.isLocalApplet(finAppInfo) ||
                PrivacyUtil.isLocalAssetsApplet(finAppInfo) ||
                PrivacyUtil.isDirectLoadApplet(finAppInfo) ||
                finAppInfo.privacySettingType != 2 ||
                privacyRequested) {
            return
        }
        // The store config is sent as JSON along with the app id. The call is asynchronous, so
        // this method returns before any result arrives.
        getRequestImpl().getAppletPrivacy(
                gSon.toJson(finAppInfo.finStoreConfig),
                finAppInfo.appId)
                .enqueue(object : Callback<ApiResponse<PrivacySetting>> {
                    override fun onFailure(call: Call<ApiResponse<PrivacySetting>>, t: Throwable) {
                        FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                        FLog.e(TAG, "getAppletPrivacySetting fail", t)
                    }

                    override fun onResponse(
                            call: Call<ApiResponse<PrivacySetting>>,
                            response: Response<ApiResponse<PrivacySetting>>
                    ) {
                        // On success a non-null data payload is saved to the shared
                        // privacySettingStore. A null payload saves nothing and the request still
                        // counts as a success.
                        if (response.isSuccessful) {
                            val body = response.body() as ApiResponse<PrivacySetting>
                            if (body.data != null) {
                                StoreManager.getInstance(activity.application)
                                        .privacySettingStore
                                        .save(body.data)
                            }
                            FLog.d(TAG, "getAppletPrivacySetting success")
                        } else {
                            FLog.d("RestUtil", "response is not successful:$response")
                            val error = ApiError.convert(response)
                            val errorMsg = error.errorMsg
                            // Uses bodyError when errorMsg is blank. For example, an empty
                            // errorMsg with bodyError "bad gateway" logs "bad gateway".
                            val msg = if (errorMsg.isBlank()) error.bodyError else errorMsg
                            FLog.e(TAG, "getAppletPrivacySetting fail", Throwable(msg))
                        }
                    }
                })
        // The flag is set whatever the outcome, so a failed request is only logged and is not sent
        // again by this loader.
        privacyRequested = true
    }

    /**
     * Stores one timed launch event. Null ids and versions become empty strings. The current time
     * is passed both before and after the session's launchStartTime. The page path comes from the
     * top page, or is empty when no page exists.
     */
    override fun recordLaunchEvent() {
        val currentTimeMillis = System.currentTimeMillis()
        eventRecorder.insertTimedEvent(
                finAppInfo.appId ?: "",
                finAppInfo.appVersion ?: "",
                finAppInfo.sequence,
                finAppInfo.isDalnoDex,
                finAppInfo.frameworkVersion ?: "",
                finAppInfo.groupId ?: "",
                storeConfig.apiServer,
                currentTimeMillis,
                launchTracker.launchStartTime,
                currentTimeMillis,
                finAppletContainer.topPage()?.pagePath ?: ""
        )
    }

    /**
     * Does three things in order. It reports the event (as a package event when module is not
     * null), then opens or closes the matching performance trace, then passes the event to the
     * state manager only if it is valid.
     */
    override fun recordEventAnalysis(
            event: String,
            module: String?,
            startTs: Long,
            validEvent: Boolean,
            params: Map<String, Any?>?
    ) {
        if (module == null) {
            finAppletEventManager.reportEvent(
                    finAppInfo.appId,
                    event,
                    startTs)
        } else {
            finAppletEventManager.reportPackageEvent(
                    finAppInfo.appId,
                    module,
                    event,
                    startTs)
        }

        val performanceManager = launchTracker.performanceManager
        // Used only by the "done" events for downloads and unzips. It is null when params is null
        // or has no "packageSize" key.
        val packageSize = params?.get("packageSize") as Long?
        when (event) {
            "start" -> {
                performanceManager.traceEventStart(
                        Performance(
                                "navigation",
                                "appLaunch",
                                startTs = startTs
                        )
                )
            }
            "success" -> {
                performanceManager.traceEventEnd(
                        Performance(
                                "navigation",
                                "appLaunch",
                                startTs = startTs
                        )
                )
            }
            "get_applet_info_start" -> {
                // Fetching the applet info is traced as navigation/appInfo, from
                // get_applet_info_start to get_applet_info_done.
                performanceManager.traceEventStart(
                        Performance(
                                "navigation",
                                "appInfo",
                                startTs = startTs
                        )
                )
            }
            "get_applet_info_done" -> {
                performanceManager.traceEventEnd(
                        Performance(
                                "navigation",
                                "appInfo",
                                startTs = startTs
                        )
                )
            }
            "get_framework_info_start" -> {
                // Fetching the framework info is traced the same way, under frameworkInfo.
                performanceManager.traceEventStart(
                        Performance(
                                "navigation",
                                "frameworkInfo",
                                startTs = startTs
                        )
                )
            }
            "get_framework_info_done" -> {
                performanceManager.traceEventEnd(
                        Performance(
                                "navigation",
                                "frameworkInfo",
                                startTs = startTs
                        )
                )
            }
            "download_applet_start", "download_sub_package_start" -> {
                performanceManager.traceEventStart(
                        Performance(
                                "loadPackage",
                                "downloadPackage",
                                module,
                                startTs,
                                pkg = module
                        )
                )
            }
            "download_applet_done", "download_sub_package_done" -> {
                // Closes the download trace and adds packageSize, which is null when the caller
                // passed no size.
                performanceManager.traceEventEnd(
                        Performance(
                                "loadPackage",
                                "downloadPackage",
                                module,
                                startTs,
                                pkg = module,
                                packageSize = packageSize
                        )
                )
            }
            "unzip_applet_start", "unzip_sub_package_start" -> {
                // Unzips are traced per module in the same way as downloads, under unzipApp.
                performanceManager.traceEventStart(
                        Performance(
                                "loadPackage",
                                "unzipApp",
                                module,
                                startTs,
                                pkg = module
                        )
                )
            }
            "unzip_applet_done", "unzip_sub_package_done" -> {
                performanceManager.traceEventEnd(
                        Performance(
                                "loadPackage",
                                "unzipApp",
                                module,
                                startTs,
                                pkg = module,
                                packageSize = packageSize
                        )
                )
            }
            "launch_applet_start" -> {
                // Process launch uses the "inner" category, unlike the navigation and package
                // traces.
                performanceManager.traceEventStart(
                        Performance(
                                "inner",
                                "processLaunch",
                                startTs = startTs
                        )
                )
            }
            "launch_applet_done" -> {
                performanceManager.traceEventEnd(
                        Performance(
                                "inner",
                                "processLaunch",
                                startTs = startTs
                        )
                )
            }
            "unzip_framework_start" -> {
                // The framework is not tied to a module, so only the start time is passed here,
                // and the end also gets packageSize.
                performanceManager.traceEventStart(
                        Performance(
                                "loadPackage",
                                "unzipFramework",
                                startTs = startTs
                        )
                )
            }
            "unzip_framework_done" -> {
                performanceManager.traceEventEnd(
                        Performance(
                                "loadPackage",
                                "unzipFramework",
                                startTs = startTs,
                                packageSize = packageSize
                        )
                )
            }
            "download_framework_start" -> {
                // Framework downloads mirror framework unzips under downloadFramework.
                performanceManager.traceEventStart(
                        Performance(
                                "loadPackage",
                                "downloadFramework",
                                startTs = startTs
                        )
                )
            }
            "download_framework_done" -> {
                performanceManager.traceEventEnd(
                        Performance(
                                "loadPackage",
                                "downloadFramework",
                                startTs = startTs,
                                packageSize = packageSize
                        )
                )
            }
            else -> {
                // do nothing
            }
        }

        // Invalid events are still reported and traced, but they never change the applet's state.
        if (validEvent) {
            finAppletStateManager.onEvent(event)
        }
    }

    /**
     * Moves the rest of the creation onto the UI thread. onCreateFinished stops a second call from
     * running create again.
     */
    override fun createApplet() {
        activity.runOnUiThread {
            onCreateFinished()
        }
    }

    /**
     * Checks whether the lateinit field has been assigned. It is false before create() and always
     * false for offline-web applets.
     */
    override fun hasAppService(): Boolean = this::appService.isInitialized

    /**
     * Shows custom loading content only when a process-wide loading callback exists and accepts
     * this applet. The content is shown on the UI thread with a default handler.
     */
    private fun showCustomLoading(homeActivity: FinAppHomeActivity) {
        val callback = FinAppProcessClient.appletLoadingCallback
        if (callback != null && callback.shouldShowCustomContent(finAppInfo)) {
            homeActivity.runOnUiThread {
                callback.showCustomContent(finAppInfo, homeActivity, object : FinAppProcessClient.AppletCustomContentHandler() {})
            }
        }
    }

    /**
     * Builds the payload for onAppEnterForeground. With a top page, "pages/a/index.html?x=1" gives
     * path "pages/a/index" and the query parsed from "x=1". Without a top page it uses the launch
     * start params. With neither, the map is empty. LinkedHashMap keeps the keys in the order they
     * are put in.
     */
    private fun foregroundParams(): Map<String, Any?> {
        val startParams = LinkedHashMap<String, Any?>()
        val pageStack = finAppletContainer.topPage()
        if (pageStack != null) {
            startParams["path"] = pageStack.pagePath?.substringBefore("?")?.removeSuffix(".html")
            startParams["query"] = if (pageStack.pagePath?.contains("?") == true) {
                TokenHelper.getQuery(pageStack.pagePath.substringAfter("?"))
            } else {
                null
            }
            // referrerInfo and relaunch are added only when present, so the JSON leaves those keys
            // out instead of sending null or false.
            if (null != finAppInfo.startParams?.referrerInfo) {
                startParams["referrerInfo"] = finAppInfo.startParams?.referrerInfo
            }
            if (finAppletContainer.isRelaunch()) {
                startParams["relaunch"] = true
            }
        } else if (finAppInfo.startParams != null) {
            startParams["path"] = finAppInfo.startParams.pageURL
            startParams["query"] = finAppInfo.startParams.launchParams?.let { launchParams ->
                TokenHelper.getQuery(launchParams)
            }
            startParams["referrerInfo"] = finAppInfo.startParams?.referrerInfo
        }
        return startParams
    }

    private fun storeManager(): StoreManager {
        return StoreManager.getInstance(activity.application)
    }

    /**
     * Logs the page ids before the event and the data, then forwards the call. Nothing happens
     * when the container has no page manager.
     */
    override fun notifyPageSubscribeHandler(event: String?, data: String?, pageIds: IntArray?) {
        FLog.d(TAG, String.format(
                "notifyPageSubscribeHandler(%s, %s, %s)",
                pageIds?.let { Arrays.toString(it) },
                event,
                data))
        pageManager()?.notifyPageSubscribeHandler(event, data, pageIds)
    }

    /**
     * Requires appService to be assigned. The injection result is passed to valueCallback.
     */
    override fun notifyServiceLoadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String>) {
        appService.injectPackages(packages, valueCallback)
    }

    /**
     * Does nothing until both the service exists and create() has run. Every event goes to the
     * service first, and then two events get extra handling.
     */
    override fun notifyServiceSubscribeHandler(event: String?, data: String?, serviceId: Int) {
        if (!hasAppService()) {
            return
        }
        runIfInitialized({
            FLog.d(TAG, String.format("notifyServiceSubscribeHandler('%s', %s, %s)",
                    event,
                    data,
                    serviceId))
            appService.subscribeHandler(event, data, serviceId)
            when (event) {
                "DOMContentLoaded" -> {
                    FLog.d(TAG, "DOMContentLoaded")
                    // Cold start is checked only until the session is dom-ready. The start page
                    // comes from the start params' pageURL, or from appConfig.rootPath when that
                    // is null or blank.
                    if (!launchTracker.isDomReady()) {
                        pageManager()?.findPage(serviceId)?.let {
                            val startPage = launchTracker.startParams.let { startParams ->
                                if (startParams == null) {
                                    appConfig.rootPath
                                } else {
                                    (startParams.pageURL ?: "").ifBlank { appConfig.rootPath }
                                }
                            }.let { startPagePath ->
                                if (!startPagePath.startsWith("/")) {
                                    startPagePath
                                } else {
                                    startPagePath.substring(1)
                                }
                            }
                            val pagePath = it.pagePath
                            if (pagePath != null && pagePath.contains(startPage)) {
                                finAppletStateManager.onEvent("cold_start", pagePath)
                            }
                        }
                    }
                }
                "custom_event_PAGE_EVENT" -> {
                    // The JSONObject constructor throws JSONException on malformed data. A missing
                    // "data" object makes eventName null, which simply fails the comparison.
                    if (!data.isNullOrBlank()) {
                        JSONObject(data).optJSONObject("data")?.optString("eventName").let {
                            if ("__DOMReady" == it) {
                                // 记录appletState.showPage
                                pageManager()?.findWebPage(serviceId)?.let { showPageData ->
                                    finAppletContainer.onPageShow(showPageData.path)
                                }
                                launchTracker.onDomReady()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun notifyWebSubscribeHandler(event: String?, data: String?, pageIds: IntArray?) {
        FLog.d(TAG, String.format(
                "notifyWebSubscribeHandler(%s, %s, %s)",
                pageIds?.let { Arrays.toString(it) },
                event,
                data))
        pageManager()?.notifyWebSubscribeHandler(event, data, pageIds)
    }

    /**
     * The result goes to the core API manager, then the applet API host, then the page manager. It
     * is dropped entirely before create() has run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) {
        runIfInitialized({
            apisManager.onActivityResult(requestCode, resultCode, data)
            appletApisManager?.onActivityResult(requestCode, resultCode, data)
            pageManager()?.onActivityResult(requestCode, resultCode, data)
        })
    }

    override fun onApplyUpdate() {
        finAppletContainer.applyUpdate()
    }

    /**
     * The remote debug manager is reset only for remoteDebug applets. The observer is removed
     * before the managers are destroyed, and the state manager is told last, even when create
     * never ran.
     */
    override fun onDestroy() {
        if (finAppInfo.appType == "remoteDebug") {
            Remotes.reset()
        }
        unregisterLifecycleObserver()
        runIfInitialized({
            apisManager.onDestroy()
            appletApisManager?.onDestroy()
            pageManager()?.onDestroy()
        })
        finAppletStateManager.currentState().onContainerDestroy()
    }

    /**
     * Both branches report a non-fatal error. A missing package falls back to the page-not-found
     * text, and a known package falls back to the sub-package download failure text when
     * errorMessage is empty.
     */
    override fun onGetPackageFailed(userId: String?, p: Package?, errorCode: Int, errorMessage: String?) {
        FLog.d(TAG, "onGetPackageFailed $userId, $p")
        if (p == null) {
            finAppletStateManager.onError(
                    Error(errorCode, "", errorMessage
                            ?: activity.getString(R.string.fin_applet_page_not_found)),
                    false)
        } else {
            finAppletStateManager.onError(
                    Error(errorCode, "", TokenHelper.orDefault(
                            errorMessage,
                            activity.getString(R.string.fin_applet_error_code_download_applet_subpackage_failed)
                    )),
                    false)
        }
    }

    /**
     * The update manager is always called on the UI thread, whichever thread this callback comes
     * from.
     */
    override fun onLaunchCalled() {
        FLog.d(TAG, "onLaunchCalled()")
        activity.runOnUiThread {
            appletUpdateManager.onLaunchCalled()
        }
    }

    @Instrumented
    override fun onNewIntent(intent: Intent) {
        VdsAgent.onNewIntent(this, intent)
        runIfInitialized({
            apisManager.onNewIntent(intent)
            appletApisManager?.onNewIntent(intent)
        })
    }

    override fun onPageEvent(userId: String?, p: String?, callback: ICallback?) {
        finAppletContainer.handlePageEvent(userId, p, false, callback)
    }

    /**
     * The API managers pause only after create(), but the state is told in every case.
     */
    override fun onPause() {
        runIfInitialized({
            apisManager.onPause()
            appletApisManager?.onPause()
        })
        finAppletStateManager.currentState().onContainerPause()
    }

    override fun onResume() {
        // While the current state is the error handler, media and API resume are skipped, but the
        // state still receives onContainerResume.
        if (finAppletStateManager.currentState() !is AppErrorHandler) {
            runIfInitialized({
                pageManager()?.currentPageView()?.currentPageCore?.resumeMedia()
                apisManager.onResume()
                appletApisManager?.onResume()
            })
        }
        finAppletStateManager.currentState().onContainerResume()
    }

    /**
     * serviceLoader() uses !!, so the container must already provide a service loader by the time
     * this is called.
     */
    override fun onServiceLoading() {
        FLog.d(TAG, "onServiceLoading()")
        serviceLoader().loadService(appService)
    }

    /**
     * The order here matters. The state manager is marked started, the stored ready payload is
     * sent, the page manager is told, and then the loading listeners are called.
     */
    override fun onServiceReady() {
        FLog.d(TAG, "onServiceReady()")
        if (!serviceStarted) {
            notifyServiceStarted()
        }
        onServiceReadyDone(pendingServiceData, true)
        pageManager()?.onServiceReady()
        // Listeners are called on a copy, so a listener that removes itself does not change the
        // list being looped over.
        loadingListeners.toList().forEach { it.onAppletLoadingFinish() }
    }

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread loops over it,
     * without a ConcurrentModificationException.
     */
    private val loadingListeners = java.util.concurrent.CopyOnWriteArrayList<AppletLoadingListener>()

    /** [listener] is told when the applet has finished loading (its service is ready). */
    fun addLoadingListener(listener: AppletLoadingListener) {
        // Adding the same listener twice has no effect, so each listener is told only once per
        // ready event.
        if (!loadingListeners.contains(listener)) loadingListeners.add(listener)
    }

    fun removeLoadingListener(listener: AppletLoadingListener) {
        loadingListeners.remove(listener)
    }

    /**
     * Marks the service as started so that onServiceReady does not send the same notification
     * again.
     */
    override fun onServiceStart() {
        FLog.d(TAG, "onServiceStart()")
        serviceStarted = true
        notifyServiceStarted()
    }

    /**
     * The state hears about the start right away. The foreground notice is posted to the main
     * handler, and the error-state check is done when that message runs, not now.
     */
    override fun onStart() {
        finAppletStateManager.currentState().onContainerStart()
        ThreadUtils.getMainHandler().post {
            if (finAppletStateManager.currentState() !is AppErrorHandler) {
                forwardAppForeground(gSon.toJson(foregroundParams()))
            }
        }
    }

    /**
     * The background notice goes out before the state reacts to the stop.
     */
    override fun onStop() {
        forwardAppBackground()
        finAppletStateManager.currentState().onContainerStop()
    }

    private fun serviceLoader(): AppletServiceLoader {
        return finAppletContainer.appletServiceLoader()!!
    }

    /**
     * Syncs the applet files and drives the next launch step from the result. Sync errors report a
     * non-fatal error through the state manager.
     */
    private fun syncApplet() {
        FLog.d(TAG, "sync app")
        AppSyncHelper().sync(activity,
                finAppInfo,
                object : FinSimpleCallback<Any?>() {
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        finAppletStateManager.onError(Error(
                                errorCode,
                                "",
                                TokenHelper.toErrorMessage(errorMessage)),
                                false)
                    }

                    override fun onProgress(statusCode: Int, value: String?) {
                        FLog.d(TAG, "syncApp onProgress")
                        // Progress code 103 is recorded as unzip_applet_start and code 104 as
                        // unzip_applet_done. For 104 the value is parsed as the package size, and
                        // toLong() throws NumberFormatException on text that is not a number.
                        if (statusCode == 103) {
                            recordEventAnalysis("unzip_applet_start", validEvent = true)
                        } else if (statusCode == 104) {
                            recordEventAnalysis("unzip_applet_done", validEvent = true,
                                    params = mapOf("packageSize" to value?.toLong()))
                        }
                    }

                    override fun onSuccess(result: Any?) {
                        // Offline-web applets skip the framework check and all package loading.
                        if (finAppInfo.isOfflineWeb) {
                            finAppletContainer.onOfflineWebReady()
                            startApplet()
                            return
                        }
                        // A game loads its packages asynchronously before starting. Other applets
                        // call initPackages directly. In both cases prepare() is skipped when
                        // custom loading content is being shown.
                        if (StorageUtil.isFrameworkReady(activity, frameworkPath, appletPath)) {
                            if (finAppInfo.isGame) {
                                launchTracker.packageLoader().loadPackages(null, object : FinSimpleCallback<List<Package>>() {

                                    override fun onSuccess(result: List<Package>) {
                                        val appletLoadingCallback = FinAppProcessClient.appletLoadingCallback
                                        if (appletLoadingCallback == null || !appletLoadingCallback.shouldShowCustomContent(finAppInfo)) {
                                            finAppletStateManager.prepare()
                                        }
                                        startApplet()
                                    }

                                    override fun onError(errorCode: Int, errorMessage: String?) {
                                        finAppletStateManager.onError(Error(
                                                errorCode,
                                                "",
                                                TokenHelper.replaceAppletText(
                                                        activity.getString(R.string.fin_applet_unzip_failed),
                                                        finAppConfig.appletText)
                                        ), false)
                                    }
                                })
                            } else {
                                launchTracker.packageLoader().initPackages()
                                val appletLoadingCallback = FinAppProcessClient.appletLoadingCallback
                                if (appletLoadingCallback == null || !appletLoadingCallback.shouldShowCustomContent(finAppInfo)) {
                                    finAppletStateManager.prepare()
                                }
                                startApplet()
                            }
                        } else {
                            // When the framework is not ready, the applet never starts and a
                            // non-fatal framework load error is reported.
                            finAppletStateManager.onError(Error(
                                    13009,
                                    "",
                                    activity.getString(R.string.fin_applet_framework_load_failed)), false)
                        }
                    }
                })
    }

    /**
     * The error state is set only for a download that is not finished, and a blank message is
     * replaced with the default download failure text. The update manager always receives a failed
     * result on the UI thread.
     */
    override fun onDownloadFailure(finished: Boolean, errorCode: Int, errorTitle: String, errorMessage: String) {
        if (!finished) {
            finAppletStateManager.onError(Error(errorCode, errorTitle, errorMessage.ifBlank {
                activity.getString(R.string.fin_applet_service_exception_download_failed)
            }), false)
        }
        activity.runOnUiThread {
            appletUpdateManager.onDownloadResult(finished, false)
        }
    }

    /**
     * Only runs when the service is ready and create() has run. The background notice is always
     * sent, and the audio begin notice only on the first background after the last foreground.
     * Both carry the "hang" mode and the current page id.
     */
    private fun forwardAppBackground() {
        if (hasAppService() && appService.isServiceReady) {
            runIfInitialized({
                appService.subscribeHandler(
                        "onAppEnterBackground",
                        "{\"mode\":\"hang\"}",
                        pageManager()?.currentPageId())
                if (!audioInterrupted) {
                    appService.subscribeHandler(
                            "onAudioInterruptionBegin",
                            "{\"mode\":\"hang\"}",
                            pageManager()?.currentPageId())
                    audioInterrupted = true
                }
            })
        }
    }

    /**
     * Does nothing if no observer was ever registered. The instance is kept, so a later
     * registration reuses it.
     */
    private fun unregisterLifecycleObserver() {
        lifecycleObserver?.let { activity.lifecycleRegistry.removeObserver(it) }
    }

    /**
     * Returns true when this container restarted with appInfo. Returns false when the caller has
     * to act instead, or after a local applet has been switched here. For example, a release
     * applet of the same type with no pending update restarts and returns true, while a trial
     * applet with a different codeId returns false.
     */
    override fun onRelaunch(appInfo: FinAppInfo): Boolean {
        val startLoading: () -> Unit = {
            activity.finAppletContainer.restartApplet(appInfo)
        }

        // For local and local-assets applets only the version and type are compared. Any
        // difference switches the container to appInfo and returns false.
        if (PrivacyUtil.isLocalAssetsApplet(appInfo) ||
                PrivacyUtil.isLocalApplet(appInfo)) {
            val appVer1 = appInfo.appVersion
            val appVer2 = finAppletContainer.finAppInfo.appVersion
            val appType1 = appInfo.appType
            val appType2 = finAppletContainer.finAppInfo.appType
            if (appVer1 == appVer2 && appType1 == appType2) {
                startLoading()
                return true
            }
            finAppletContainer.switchApplet(appInfo)
            return false
        }
        // Above all, the app type must match the running applet's type.
        if (appInfo.appType != finAppletContainer.finAppInfo.appType) {
            return false
        }
        // Direct-load applets skip these identity checks. Temporary, remoteDebug and review
        // applets must have the same sequence, and trial and development applets must have the
        // same codeId.
        if (!PrivacyUtil.isDirectLoadApplet(appInfo)) {
            if (appInfo.appType == FinAppletType.TEMPORARY.value ||
                    appInfo.appType == FinAppletType.REMOTE_DEBUG.value ||
                    appInfo.appType == FinAppletType.REVIEW.value) {
                if (appInfo.sequence != finAppletContainer.finAppInfo.sequence) {
                    return false
                }
            }
            if (appInfo.appType == FinAppletType.TRIAL.value ||
                    appInfo.appType == FinAppletType.DEVELOPMENT.value) {
                if (appInfo.codeId != finAppletContainer.finAppInfo.codeId) {
                    return false
                }
            }
        }
        // If the downloader reports that an update is needed, the applet is not restarted and
        // false is returned.
        if (finAppDownloader.isAppletUpdateNeeded(appInfo)) {
            return false
        }
        startLoading()
        enabled = true
        return true
    }

    /**
     * The privacy request is sent before the UI is told, and it is sent at most once per loader.
     */
    override fun onGetAppletInfoSuccess(finished: Boolean, errorDataPair: Boolean) {
        requestPrivacySetting()
        activity.runOnUiThread {
            appletUpdateManager.onGetAppletInfoResult(finished, errorDataPair)
        }
    }

    /**
     * hasDownloadedApplet is passed both to the error report and, as the finished flag, to the
     * update manager.
     */
    override fun onGetAppletInfoFailure(hasDownloadedApplet: Boolean, errorCode: Int, errorTitle: String, errorMessage: String) {
        FLog.d(TAG, "onGetAppletInfoFailure errorCode=$errorCode title=$errorTitle message=$errorMessage hasDownloadedApplet=$hasDownloadedApplet")
        finAppletStateManager.onError(Error(
                errorCode,
                errorTitle,
                errorMessage
        ), hasDownloadedApplet)
        activity.runOnUiThread {
            appletUpdateManager.onGetAppletInfoResult(hasDownloadedApplet, false)
        }
    }

    /**
     * The local-assets, local and direct-load checks come before the appType check, in that order.
     * Custom loading is shown only for the two local kinds. An unknown appType throws
     * IllegalArgumentException.
     */
    override fun loadApplet(appInfo: FinAppInfo) {
        FLog.d(TAG, "onCreate isLocalApplet appType=" + appInfo.appType)
        finAppletStateManager.currentState().onContainerCreate()
        if (PrivacyUtil.isLocalAssetsApplet(appInfo)) {
            FLog.d(TAG, "onCreate isLocalAssetsApplet")
            showCustomLoading(activity)
            finAppletLoadEntry.loadLocalAssetsApplet(appInfo)
        } else if (PrivacyUtil.isLocalApplet(appInfo)) {
            FLog.d(TAG, "onCreate isLocalApplet")
            showCustomLoading(activity)
            finAppletLoadEntry.loadLocalApplet(appInfo)
        } else if (PrivacyUtil.isDirectLoadApplet(appInfo)) {
            finAppletLoadEntry.loadDirectApplet(appInfo)
        } else {
            when (appInfo.appType) {
                "remoteDebug" -> {
                    finAppletLoadEntry.loadRemoteDebugApplet(appInfo)
                }
                "review" -> {
                    finAppletLoadEntry.loadReviewApplet(appInfo)
                }
                "development" -> {
                    finAppletLoadEntry.loadDevelopmentApplet(appInfo)
                }
                "trial" -> {
                    finAppletLoadEntry.loadTrialApplet(appInfo)
                }
                "release" -> {
                    finAppletLoadEntry.loadReleaseApplet(appInfo)
                }
                "temporary" -> {
                    finAppletLoadEntry.loadTemporaryApplet(appInfo)
                }
                else -> {
                    throw IllegalArgumentException("Unknown appType=${appInfo.appType}")
                }
            }
        }
    }

    // 更新正式版小程序的使用次数与最近使用时间
    fun startApplet() {
        // Only release applets are counted. The record is looked up by id with the RELEASE type,
        // and nothing happens when no record exists.
        if (finAppInfo.appType != "release") {
            return
        }
        // Release applets with a blank id are not counted.
        val appId = finAppInfo.appId ?: ""
        if (appId.isNotBlank()) {
            val db = storeManager().appletStore
            storeManager().appletStore.getByIdAndType(appId, FinAppletType.RELEASE)?.let {
                // The use count goes up by one and the last-used time is set to now. The record is
                // saved and the use is recorded for the configured user.
                it.numberUsed = it.numberUsed + 1
                it.timeLastUsed = System.currentTimeMillis()
                db.save(it)
                storeManager().usedAppletStore.recordUsage(it, finAppConfig.userId)
            }
        }
    }

    /**
     * Called from onServiceStart, or from onServiceReady when no start was seen.
     */
    fun notifyServiceStarted() {
        finAppletStateManager.setActive(false)
    }

    /**
     * The action runs with this loader as its receiver. Before create() it is skipped, and
     * elseAction runs instead when one is given.
     */
    override fun runIfInitialized(action: FinAppletLoaderState.() -> Unit, elseAction: (() -> Unit)?) {
        if (created) {
            action()
        } else {
            elseAction?.invoke()
        }
    }

    /**
     * Works like notifyServiceSubscribeHandler, but passes a result callback and has no special
     * handling for particular events.
     */
    override fun invokeServiceSubscribeHandler(event: String?, data: String?, serviceId: Int, callback: ValueCallback<String>?) {
        if (!hasAppService()) {
            return
        }
        runIfInitialized({
            appService.subscribeHandlerWithCallback(event, data, serviceId, callback)
        })
    }

    /**
     * Adds the observer to the activity's own lifecycleRegistry.
     */
    private fun registerLifecycleObserver() {
        if (lifecycleObserver == null) {
            lifecycleObserver = LifecycleObserverHolder()
        }
        activity.lifecycleRegistry.addObserver(lifecycleObserver!!)
    }

    /**
     * Runs create() at most once, even though both createApplet and onDownloadSuccess call this.
     * Lifecycle calls that came in earlier were skipped by runIfInitialized, so onStart and
     * onResume are replayed when the activity has already reached those states.
     */
    private fun onCreateFinished() {
        val loadAction: () -> Unit = {
            create()
            if (activity.lifecycleRegistry.currentState.isAtLeast(AppletLifecycle.State.STARTED)) {
                this.onStart()
            }
            if (activity.lifecycleRegistry.currentState.isAtLeast(AppletLifecycle.State.RESUMED)) {
                this.onResume()
            }
        }
        // On SDK versions below O, when the WebView was not preloaded and TbsHelper allows it,
        // creation waits until the main queue is idle. Returning false removes the idle handler
        // after it runs once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !activity.finAppletContainer.isWebViewPreloaded() &&
                TbsHelper().canUseTbs(activity)) {
            // 等主线程空闲时再创建
            Looper.myQueue().addIdleHandler {
                if (!created) {
                    loadAction()
                }
                false
            }
        } else if (!created) {
            loadAction()
        }
    }

    /**
     * Returns null when the container has no page manager, so every caller uses a null-safe call.
     */
    private fun pageManager(): FinAppletDispatchCallback? {
        return finAppletContainer.pageManager()
    }

    /**
     * Sends the end of the audio interruption only if a begin was sent. launchStartTime is set on
     * the first foreground, when it is 0, and this happens even before create() has run.
     */
    private fun forwardAppForeground(params: String) {
        if (hasAppService() && appService.isServiceReady) {
            runIfInitialized({
                appService.subscribeHandler(
                        "onAppEnterForeground",
                        params,
                        pageManager()?.currentPageId())

                if (audioInterrupted) {
                    appService.subscribeHandler(
                            "onAudioInterruptionEnd",
                            JSONObject().toString(),
                            pageManager()?.currentPageId())
                    audioInterrupted = false
                }
            })

            if (launchTracker.launchStartTime == 0L) {
                launchTracker.launchStartTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * The order matters. created becomes true first, so forwarded calls made during setup run.
     * ApiManager is built before ServiceView because the service takes it as an argument.
     */
    private fun create() {
        FLog.d(TAG, "onCreate")
        created = true
        finAppletContainer.initialize(finAppInfo.appId, frameworkPath, appletPath, finAppConfig)
        if (!finAppInfo.isOfflineWeb) {
            finAppletContainer.prepare()
        }
        ApiManager(activity, this, appConfig).also { apisManager = it }.onCreate()
        if (finAppInfo.isApplet) {
            AppletApiHost(activity, this, appConfig).also { appletApisManager = it }.onCreate()
        }
        if (finAppInfo.isGame) {
            GameManager.getInstance(activity).start()
        }
        if (!finAppInfo.isOfflineWeb) {
            appService = ServiceView(activity, this, apisManager)
        }
        registerLifecycleObserver()
        launchTracker.init(activity.application)
        // Sync starts before launch; its success path calls startApplet and the state manager's prepare, which
        // the container launch below does not wait for.
        syncApplet()
        if (finAppInfo.isOfflineWeb) {
            finAppletContainer.startOfflineWeb(apisManager)
        } else if (finAppInfo.isGame) {
            finAppletContainer.startGame(appService, apisManager)
        } else {
            finAppletContainer.launchApplet(appletApisManager!!, apisManager, appService)
        }
        finAppletContainer.onLoaderCreated()
    }

    /**
     * The update manager is told before creation starts, and both happen on the UI thread.
     */
    override fun onDownloadSuccess(finished: Boolean) {
        activity.runOnUiThread {
            appletUpdateManager.onDownloadResult(finished, true)
            onCreateFinished()
        }
    }

    /**
     * Sends, for example, {"isConnected":true,"networkType":"wifi"} to the service for the current
     * page. Nothing is sent before the service exists or create() has run.
     */
    override fun onNetworkStatusChange(isConnected: Boolean, networkType: String) {
        if (!hasAppService()) {
            return
        }
        runIfInitialized({
            val jsonObject = JsonObject()
            jsonObject.addProperty("isConnected", isConnected)
            jsonObject.addProperty("networkType", networkType)
            appService.subscribeHandler(
                    "onNetworkStatusChange",
                    jsonObject.toString(),
                    pageManager()?.currentPageId())
        })
    }

    /**
     * With preload set to true (from onServiceReady), any stored payload is sent once and cleared.
     * With preload set to false, the payload is sent now if the service is ready, and stored
     * otherwise. A null payload becomes "{}". It always goes to service id 0.
     */
    override fun onServiceReadyDone(callData: String?, preload: Boolean) {
        if (preload) {
            pendingServiceData?.let {
                notifyServiceSubscribeHandler(
                        "onServiceReadyDone",
                        it,
                        0)
                pendingServiceData = null
            }
        } else {
            if (appService.isServiceReady) {
                notifyServiceSubscribeHandler(
                        "onServiceReadyDone",
                        callData ?: "{}",
                        0)
            } else {
                pendingServiceData = callData ?: "{}"
            }
        }
    }

    /**
     * Builds {"appId": appId, "extraData": {...}}, where a null extraData becomes an empty object.
     * The result is attached to the existing start params, or to new start params that hold only
     * this referrer info.
     */
    override fun setReferrerInfo(appId: String, extraData: String?) {
        val fromAppId = finAppInfo.fromAppId
        val referrerInfoJson = JsonObject()
        referrerInfoJson.addProperty("appId", appId)
        referrerInfoJson.add("extraData", gSon.fromJson(
                extraData ?: "{}", JsonObject::class.java))
        finAppInfo.startParams
                ?.also { it.referrerInfo = referrerInfoJson } ?: also {
            finAppInfo.startParams = FinAppInfo.StartParams(null, null, null, referrerInfoJson)
        }
        // 防止原 fromAppId 被覆盖
        finAppInfo.fromAppId = fromAppId
    }

    /**
     * Adds no overrides, so the registered observer uses the defaults of AppletLifecycleObserver.
     */
    private class LifecycleObserverHolder : AppletLifecycleObserver

    companion object {
        private const val TAG = "FinAppletLoader"
    }
}
