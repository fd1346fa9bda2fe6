package com.syvonix.lib.applet.main

import android.app.Application
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.subpackage.AppletPackageManager

/**
 * One run of the applet in its screen (the container's session): where it was started
 * (start params), when its launch began, whether its first page reported DOM ready, and the
 * per-run helpers (performance traces, package loading).
 */
class RouteManager(private val activity: FinAppHomeActivity) {

    /** When the launch began (ms), 0 until known. */
    @Volatile
    var launchStartTime: Long = 0L

    var startParams: FinAppInfo.StartParams? = null

    private var domReady = false

    val finAppInfo: FinAppInfo
        get() = activity.finAppletContainer.finAppInfo

    val performanceManager: IAppletPerformanceManager
        get() = activity.appContext.performanceManager

    /** A new run: the start params are taken from the applet info and nothing is ready yet. */
    fun init(application: Application) {
        startParams = finAppInfo.startParams?.deepCopy()
        domReady = false
    }

    /** A warm relaunch: the run starts again, so its launch time and DOM ready are cleared. */
    fun reload() {
        launchStartTime = 0L
        domReady = false
    }

    fun isDomReady(): Boolean = domReady

    fun onDomReady() {
        domReady = true
    }

    fun packageLoader(): AppletPackageManager = (activity.appContext as FinAppContextInner).getPackageManager()
}

/** The name the loader uses for the container as the manager of its pages. */
typealias FinAppletDispatchCallback = AppletContainer
