/*
 * Collects performance records for one applet activity and fans each record out to matching local
 * listeners, an AIDL server call and the log delegate. Start events wait in traceStartList until
 * traceEventEnd finds a matching one, derives the duration from the two start times, and then
 * sends the completed record through addPerformance like any directly added record. All three
 * collections are copy-on-write lists, so listeners can be added or removed while a dispatch is
 * iterating. Both getPerformanceList overloads hand out the live list itself, not a snapshot.
 */
package com.syvonix.lib.applet.performance

import com.syvonix.lib.applet.main.invokeAidlServerApi
import android.os.RemoteException
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log_delegate.LogDelegate
import com.syvonix.lib.applet.sdk.api.IAppletPerformanceManager
import com.syvonix.lib.applet.sdk.model.Performance
import java.util.concurrent.CopyOnWriteArrayList

class ActivityPerformanceManager(
    private val activity: FinAppHomeActivity
) : IAppletPerformanceManager {

    /**
     * Holds every record passed to addPerformance, including completed traces; nothing in this
     * class clears it.
     */
    private val performanceList = CopyOnWriteArrayList<Performance>()
    /**
     * Pending start events; an entry leaves only when a traceEventEnd call matches it.
     */
    private val traceStartList = CopyOnWriteArrayList<Performance>()
    /**
     * Each pair is an entry-type filter plus a listener; the same listener may be registered
     * several times with different filters.
     */
    private val listeners =
        CopyOnWriteArrayList<Pair<List<String>, IAppletPerformanceManager.PerformanceListener>>()

    override fun addPerformance(performance: Performance) {
        FLog.d(
            "PerformanceManagerImpl",
            "addPerformance: ${performance.entryType} ${performance.name} ${performance.duration}${if (performance.lazyLoadTime != null) " lazyLoadTime:${performance.lazyLoadTime}" else ""}"
        )
        performanceList.add(performance)
        dispatchPerformance(performance)
    }

    override fun addPerformanceListener(
        entryTypes: List<String>,
        performanceListener: IAppletPerformanceManager.PerformanceListener
    ) {
        listeners.add(entryTypes to performanceListener)
    }

    override fun getPerformanceList(): List<Performance> {
        return performanceList
    }

    override fun removePerformanceListener(performanceListener: IAppletPerformanceManager.PerformanceListener) {
        // Drops every registration of this listener, whatever entry types it was registered with.
        this.listeners.removeAll { it.second == performanceListener }
    }

    fun getActivity(): FinAppHomeActivity {
        return activity
    }

    /**
     * Delivery order is matching local listeners, then the AIDL server, then the log record. Each
     * listener receives a one-element list, and a listener registered with an empty type list
     * never fires.
     */
    fun dispatchPerformance(performance: Performance) {
        this.listeners.forEach {
            if (it.first.contains(performance.entryType)) {
                it.second.onPerformanceEvents(listOf(performance))
            }
        }
        // A RemoteException is caught and printed so a dead server does not stop the log record
        // below; the block returns null as its result.
        activity.invokeAidlServerApi("onPerformanceEvent") {
            try {
                onPerformanceEvent(activity.appContext.appId, gSon.toJson(performance))
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            null
        }
        LogDelegate.recordPerformance(activity.appContext.finAppInfo, performance)
    }

    override fun traceEventEnd(performance: Performance) {
        // Picks the first pending start with the same entryType and name; a null tag on the end
        // event matches any start tag.
        val start = traceStartList.find {
            it.entryType == performance.entryType
                    && it.name == performance.name
                    && (performance.tag == null || it.tag == performance.tag)
        }
        if (start != null) {
            // On entry, the end event's startTime holds the end timestamp. For example, start 1000
            // and end 1350 give a duration of 350, and startTime is then rewritten to 1000. A
            // missing time counts as 0.
            performance.duration = (performance.startTime ?: 0L) - (start.startTime ?: 0L)
            performance.startTime = start.startTime
            // Only route navigations copy the referrer fields from the start event.
            if (performance.entryType == "navigation" && performance.name == "route") {
                performance.referrerPageId = start.referrerPageId
                performance.referrerPath = start.referrerPath
            }
            // Only the single matched start is removed, so a second start with the same key waits
            // for the next end.
            this.traceStartList.remove(start)
        }
        FLog.d(
            "PerformanceManagerImpl",
            "trace event end: ${performance.entryType} ${performance.name} ${performance.duration}${if (performance.lazyLoadTime != null) " lazyLoadTime:${performance.lazyLoadTime}" else ""}"
        )
        // Unmatched ends are still recorded, with duration and startTime as the caller set them.
        addPerformance(performance)
    }

    override fun traceEventStart(performance: Performance) {
        FLog.d(
            "PerformanceManagerImpl",
            "trace event start: ${performance.entryType} ${performance.name} ${performance.startTime}"
        )
        this.traceStartList.add(performance)
    }

    override fun getPerformanceList(callback: FinCallback<List<Performance>>) {
        callback.onSuccess(performanceList)
    }
}
