package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.model.Performance

/**
 * Collects the performance entries of a running applet and tells listeners about the types they
 * asked for.
 */
interface IAppletPerformanceManager {

    fun interface PerformanceListener {
        fun onPerformanceEvents(performances: List<Performance>)
    }

    fun addPerformance(performance: Performance)

    /** Records the start of a traced event; traceEventEnd records it with its duration. */
    fun traceEventStart(performance: Performance)

    fun traceEventEnd(performance: Performance)

    fun addPerformanceListener(entryTypes: List<String>, performanceListener: PerformanceListener)

    fun removePerformanceListener(performanceListener: PerformanceListener)

    fun getPerformanceList(): List<Performance>

    fun getPerformanceList(callback: FinCallback<List<Performance>>)
}
