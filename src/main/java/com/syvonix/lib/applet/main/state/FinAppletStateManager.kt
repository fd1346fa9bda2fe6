/*
 * Holds the single current lifecycle state for an applet host activity and swaps it whenever a
 * controller method is called. Most transitions follow one order: build the new state from the
 * activity and arguments, log the move from the old state to the new one under the applet id,
 * store it with updateState, then call onCreate on it. The exceptions are onError,
 * sendEventWithPayload and string events, which store a state without calling onCreate. The
 * notifyError, onError and sendEventWithPayload paths also set the paused flag, which callers read
 * through isPaused and reset through updatePaused.
 */
package com.syvonix.lib.applet.main.state

import android.util.Log

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.event.FinAppletEventCallback
import com.syvonix.lib.applet.main.download.AppletLauncher
import com.syvonix.lib.applet.main.download.AppletUpdateChecker
import com.syvonix.lib.applet.main.download.DownloadingState
import com.syvonix.lib.applet.main.download.FailedState
import com.syvonix.lib.applet.main.download.FrameworkDownloadState
import com.syvonix.lib.applet.main.download.LocalLaunchController
import com.syvonix.lib.applet.main.download.NormalDownloadState
import com.syvonix.lib.applet.main.download.PreparingState
import com.syvonix.lib.applet.main.download.ReadyState
import com.syvonix.lib.applet.main.download.RemoteLaunchController
import com.syvonix.lib.applet.main.download.StartingState
import com.syvonix.lib.applet.main.download.SubPackageDownloadState
import com.syvonix.lib.applet.main.launch.AppInfoState
import com.syvonix.lib.applet.main.launch.FrameworkStartupState
import com.syvonix.lib.applet.main.launch.ListenerLaunchState
import com.syvonix.lib.applet.main.launch.ListenerStartupHandler
import com.syvonix.lib.applet.main.launch.PageLaunchState
import com.syvonix.lib.applet.main.launch.ServiceLoadingState
import com.syvonix.lib.applet.main.launch2.ColdStartPage
import com.syvonix.lib.applet.main.launch2.HotStartPage
import com.syvonix.lib.applet.main.status.AppErrorHandler
import com.syvonix.lib.applet.main.status.AppOpenHandler
import com.syvonix.lib.applet.main.status.PageErrorHandler
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logAppletStatus
import com.syvonix.lib.applet.page.PageCore

class FinAppletStateManager(private val activity: FinAppHomeActivity) : FinAppletStateController {

    /**
     * Volatile so a reference written by updateState is visible to other threads that call
     * getLifecycle. It starts as an InitialState for the same activity.
     */
    @Volatile
    private var state: FinAppletLifecycle = InitialState(activity)

    /**
     * Set to true only by notifyError, onError and sendEventWithPayload. Only updatePaused sets it
     * back.
     */
    private var paused: Boolean = false

    /**
     * Resolved through the activity's container on each call, so every transition log uses the app
     * id of the container's current context.
     */
    fun appContext(): FinAppContext {
        return activity.finAppletContainer.getAppContext()
    }

    init {
        Log.d("FinAppletStateManager", "currentFinAppletState is ${getLifecycle().name}")
    }

    override fun getLifecycle(): FinAppletLifecycle {
        return state
    }

    override fun prepare() {
        // Picks the first startup state from container readiness: a ready container skips service
        // loading and goes straight to framework startup.
        val toState = if (activity.finAppletContainer.isContainerReady()) {
            FrameworkStartupState(activity)
        } else {
            ServiceLoadingState(activity)
        }
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        // onCreate runs after updateState, so the new state is already current when its own
        // startup work begins; the other transition methods keep this same order.
        toState.onCreate()
    }


    override fun loadApplet(finAppInfo: FinAppInfo, finAppletEventCallback: FinAppletEventCallback) {
        val toState = LocalLaunchController(activity, finAppInfo, finAppletEventCallback)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
    }

    override fun relaunch(finAppInfo: FinAppInfo, finAppletEventCallback: FinAppletEventCallback) {
        val toState = RemoteLaunchController(activity, finAppInfo, finAppletEventCallback)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
    }

    override fun restartApplet(finAppInfo: FinAppInfo, finAppletEventCallback: FinAppletEventCallback) {
        val toState = NormalDownloadState(activity, finAppInfo, finAppletEventCallback)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
    }

    override fun release(){
        val toState = ColdStartPage(activity)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
    }

    override fun reset() {
        val toState = HotStartPage(activity)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
    }

    override fun startLocalAppInfo(finAppInfo: FinAppInfo, localApplet: FinApplet, finAppletEventCallback: FinAppletEventCallback) {
        val toState = AppInfoState(activity, finAppInfo, localApplet, finAppletEventCallback)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
    }

    override fun startUpdateCheck(finAppInfo: FinAppInfo, localApplet: FinApplet, finAppletEventCallback: FinAppletEventCallback) {
        val toState = AppletUpdateChecker(activity, finAppInfo, localApplet, finAppletEventCallback)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
    }

    override fun notifyError(pageCore: PageCore, error: Error) {
        val toState = PageErrorHandler(activity, pageCore, error)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
        // Paused is set only after the error state has run its onCreate.
        paused = true
    }

    override fun onError(error: Error, canRetry: Boolean) {
        // A second error that arrives while the app error state is current is ignored, so the
        // first error and its retry flag stay in place and no duplicate transition is logged.
        if (getLifecycle() is AppErrorHandler) {
            return
        }
        val toState = AppErrorHandler(activity, error, canRetry)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        // Unlike notifyError, the error state is stored without calling onCreate.
        updateState(toState)
        paused = true
    }

    override fun sendEvent(event: String) {
        FLog.d("FinAppletStateManager", "transitionState event=$event")
        // Unknown events keep the current state
        val toState = when (event) {
            "get_applet_info_start" -> FailedState(activity)
            "unzip_framework_start" -> AppletLauncher(activity)
            "unzip_applet_start" -> PreparingState(activity)
            "download_applet_start" -> ReadyState(activity)
            "download_framework_start" -> FrameworkDownloadState(activity)
            "unzip_sub_package_start" -> DownloadingState(activity)
            "download_sub_package_start" -> SubPackageDownloadState(activity)
            "get_framework_info_start" -> StartingState(activity)
            else -> getLifecycle()
        }
        // For an unknown event toState is the current object itself, so nothing is logged or
        // stored. A known event always builds a fresh instance, so it always transitions, even
        // when the current state has the same type. For example, "unzip_applet_start" stores a new
        // PreparingState, while "foo" leaves the state as it was. States set here never get
        // onCreate.
        if (getLifecycle() != toState) {
            logAppletStatus(appContext().appId, getLifecycle(), toState)
            updateState(toState)
        }
    }

    override fun sendEventWithPayload(startType: String, pagePath: String) {
        // Stores an open handler for the given start type and page path, with no onCreate call.
        val toState = AppOpenHandler(activity, startType, pagePath)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        paused = true
    }

    override fun addEventListener(eventListener: OnEventListener, path: String?) {
        val toState = ListenerLaunchState(activity, eventListener, path)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
    }

    override fun startListenerHandler(eventListener: OnEventListener, path: String?) {
        val toState = ListenerStartupHandler(activity, eventListener, path)
        // The transition is logged before the check below, so the log shows a move even when the
        // state is not replaced.
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        // An open-handler state is kept; the listener handler still runs
        if (getLifecycle() !is AppOpenHandler) {
            updateState(toState)
        }
        // With an AppOpenHandler current, this handler runs its startup work without ever becoming
        // the lifecycle that getLifecycle reports.
        toState.onCreate()
    }

    override fun setActive(isHotStart: Boolean) {
        val toState = PageLaunchState(activity, isHotStart)
        logAppletStatus(appContext().appId, getLifecycle(), toState)
        updateState(toState)
        toState.onCreate()
    }

    /**
     * Public and bypasses logAppletStatus and onCreate, so a caller outside this class changes the
     * state with only this debug line as a record.
     */
    fun updateState(finAppletState: FinAppletLifecycle) {
        state = finAppletState
        Log.d("FinAppletStateManager", "currentFinAppletState is ${state.name}")
    }

    override fun isPaused(): Boolean {
        return paused
    }

    /**
     * The only way to clear the paused flag once an error or open path has set it.
     */
    fun updatePaused(paused: Boolean) {
        this.paused = paused
    }

    companion object

}
