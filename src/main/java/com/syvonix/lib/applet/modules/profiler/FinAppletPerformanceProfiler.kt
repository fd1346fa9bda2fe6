package com.syvonix.lib.applet.modules.profiler

import com.syvonix.lib.applet.main.event.AppletEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the launch steps of applets with their times (per applet, and per sub-package for the
 * package steps), for looking at how long a launch took.
 */
class FinAppletPerformanceProfiler {

    private val events = ConcurrentHashMap<String, CopyOnWriteArrayList<AppletEvent>>()
    private val packageEvents = ConcurrentHashMap<String, CopyOnWriteArrayList<AppletEvent>>()

    fun recordEvent(event: AppletEvent) {
        events.getOrPut(event.appId) { CopyOnWriteArrayList() }.add(event)
    }

    fun recordPackageEvent(event: AppletEvent, packageName: String) {
        packageEvents.getOrPut("${event.appId}/$packageName") { CopyOnWriteArrayList() }.add(event)
    }

    fun getEvents(appId: String): List<AppletEvent> = events[appId].orEmpty()

    fun getPackageEvents(appId: String, packageName: String): List<AppletEvent> =
        packageEvents["$appId/$packageName"].orEmpty()

    /** Time from the first to the last recorded step of an applet, in ms (0 with fewer than two). */
    fun getDuration(appId: String): Long {
        val list = getEvents(appId)
        if (list.size < 2) return 0
        return list.maxOf { it.timestamp } - list.minOf { it.timestamp }
    }

    fun clear(appId: String) {
        events.remove(appId)
        packageEvents.keys.removeAll { it.startsWith("$appId/") }
    }
}
