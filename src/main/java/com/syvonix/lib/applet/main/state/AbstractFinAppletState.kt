/*
 * Base class for applet state handlers, each bound to one FinAppHomeActivity. Lifecycle callbacks
 * from the container only log, except onContainerDestroy, which forwards to the overridable
 * onDestroy. Most properties are getters that go through activity.finAppletContainer and its
 * applet loader on each read, so they follow whatever container the activity currently holds. Only
 * gson and root are computed once and then cached.
 */
package com.syvonix.lib.applet.main.state

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.appletinfo.AppletDownloader
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.RouteManager
import com.syvonix.lib.applet.main.loader.FinAppletLoader
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.jsengine.ServiceView
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The init log already shows the concrete subclass, because this::class resolves to the runtime
 * class even inside the base constructor.
 */
abstract class AbstractFinAppletState(val activity: FinAppHomeActivity) : FinAppletLifecycle {

    companion object {
        private const val TAG = "AbsFinAppletState"
    }

    init {
        Log.d(TAG, "${this::class.java.simpleName} init")
    }

    internal val gson: Gson by lazy {
        GsonBuilder().create()
    }

    /**
     * Resolved on first read and then cached, so the activity's layout must already contain
     * R.id.root by then, or the lookup or the cast fails.
     */
    internal val root: RelativeLayout by lazy {
        activity.findViewById<View>(R.id.root) as RelativeLayout
    }

    override fun onContainerResume() {
        FLog.d(TAG, "${TAG} onContainerResume")
    }

    /**
     * Subclasses that override onDestroy are run from here when the container is destroyed.
     */
    override fun onContainerDestroy() {
        FLog.d(TAG, "${TAG} onContainerDestroy")
        onDestroy()
    }

    override fun onContainerCreate() {
        FLog.d(TAG, "${TAG} onContainerCreate")
    }

    open fun onCreate() {
        FLog.d(TAG, "${TAG} onCreate")
    }

    open fun onDestroy() {
        FLog.d(TAG, "${TAG} onDestroy")
    }

    override fun onContainerPause() {
        FLog.d(TAG, "${TAG} onContainerPause")
    }

    override fun onContainerStart() {
        FLog.d(TAG, "${TAG} onContainerStart")
    }

    val finAppConfig: FinAppConfig
        get() = appletContainer.finAppConfig

    override fun onContainerStop() {
        FLog.d(TAG, "${TAG} onContainerStop")
    }

    /**
     * The same object as delegateContainer; both read the container's applet loader on every
     * access.
     */
    internal val containerListener: FinAppletLoader
        get() = appletContainer.getAppletLoader()

    /**
     * Final, so every state is identified by the simple name of its concrete class.
     */
    final override val name: String
        get() = this::class.java.simpleName

    val loadingPage: IFinAppletLoadingPage
        get() = appletContainer.loadingPage

    val storeConfig: FinStoreConfig
        get() = appletContainer.storeConfig

    val capsuleView: CapsuleView
        get() = appletContainer.capsuleView

    open val appInfo: FinAppInfo
        get() = appletContainer.finAppInfo

    val appletContainer: AppletContainer
        get() = activity.finAppletContainer

    /**
     * The app info is updated on the caller's thread before any UI work. runOnUiThread runs at
     * once on the main thread but posts otherwise, so when called from a background thread,
     * afterOpen can run before the loading view is hidden and the page refreshed.
     */
    fun openApplet(finAppInfo: FinAppInfo, afterOpen: () -> Unit) {
        appletContainer.updateAppInfo(finAppInfo)
        activity.runOnUiThread {
            appletContainer.hideLoading()
            appletContainer.refreshPage()
        }
        afterOpen()
    }

    /**
     * Read from the applet loader's appService on each access.
     */
    val stateStore: ServiceView
        get() = delegateContainer.appService

    /**
     * A null applet is passed to the downloader unchanged.
     */
    fun clearArchives(finApplet: FinApplet?) {
        appletManager.cleanOldArchives(finApplet)
    }

    /**
     * The state manager comes from the applet loader, not from the container directly.
     */
    val stackManager: FinAppletStateManager
        get() = delegateContainer.finAppletStateManager

    val appConfig: AppConfig
        get() = appletContainer.appConfig

    val routeManager: RouteManager
        get() = appletContainer.routeManager

    internal val delegateContainer: FinAppletLoader
        get() = appletContainer.getAppletLoader()

    val appletManager: AppletDownloader
        get() = delegateContainer.finAppDownloader

    /** The applet's screen (the home of the applet, as the open and error states call it). */
    val appletHome: FinAppHomeActivity
        get() = activity

    /** The screen's root layout, that the launch states add their views to. */
    val rootView: RelativeLayout
        get() = root
}

/** The name the state handlers (status/, launch/) use for AbstractFinAppletState. */
typealias AbstractFinAppState = AbstractFinAppletState
