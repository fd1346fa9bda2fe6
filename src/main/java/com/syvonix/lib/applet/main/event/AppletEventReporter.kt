/*
 * Turns report calls into AppletEvent values and hands them to a performance profiler that is
 * created on the first report and then shared by every later report from this reporter. Package
 * events also pass the package name to the profiler.
 */
package com.syvonix.lib.applet.main.event

import com.syvonix.lib.applet.modules.profiler.FinAppletPerformanceProfiler

class AppletEventReporter {
    val finAppletPerformanceProfiler: FinAppletPerformanceProfiler by lazy {
        FinAppletPerformanceProfiler()
    }

    fun reportPackageEvent(appId: String, packName: String, eventName: String, timestamp: Long) {
        val event = AppletEvent(appId, eventName, timestamp)

        finAppletPerformanceProfiler.recordPackageEvent(event, packName)
    }

    fun reportEvent(appId: String, eventName: String, timestamp: Long) {
        val event = AppletEvent(appId, eventName, timestamp)

        finAppletPerformanceProfiler.recordEvent(event)
    }
}
