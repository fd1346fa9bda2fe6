/*
 * Measures how long each stage of an applet launch takes. It keeps an ordered list of recorded
 * events for each app id and logs the gap between a finishing event and its matching earlier start
 * event. record handles main-package stages and recordSubPackageEvent handles per-package download
 * and unzip. Both append to the same per-app list, and a "start" event clears it, so each launch
 * is measured against a fresh list, while logCost only reads the list and writes debug logs.
 */
package com.syvonix.lib.applet.performance2

import com.syvonix.lib.applet.main.event.AppletEvent
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.copyForEachSafety as forEachCopySafe
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class AppletPerformance {
    /**
     * Keyed by app id; each list is created through getOrPut on the first event seen for that id
     * and keeps events in arrival order.
     */
    private val appletEvents: HashMap<String, MutableList<AppletEvent>> by lazy {
        HashMap<String, MutableList<AppletEvent>>()
    }

    /**
     * Used only for the wall-clock time printed when a "start" event arrives.
     */
    private val format: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
    }


    fun recordSubPackageEvent(appletEvent: AppletEvent, packName: String) {
        val appId = appletEvent.appId
        val events: MutableList<AppletEvent> = appletEvents.getOrPut(appId) { mutableListOf() }
        val eventName = appletEvent.name
        // For package "p1", "download_sub_package_start" is stored as
        // "download_sub_package_start_p1", which is exactly the start name the matching done
        // branch searches for, so stages of different packages never pair up.
        val eventName2 = "${eventName}_$packName"
        val timestamp = appletEvent.timestamp
        // Sub-package event names other than these four are neither logged nor stored.
        when (eventName) {
            "download_sub_package_start",
            "unzip_sub_package_start" -> {
                events.add(AppletEvent(appId, eventName2, timestamp))
            }
            "download_sub_package_done" -> {
                val name = "download_package_$packName"
                logCost(appId, events, "download_sub_package_start_$packName", timestamp, name)
                events.add(AppletEvent(appId, eventName2, timestamp))
            }
            "unzip_sub_package_done" -> {
                val name = "unzip_package_$packName"
                logCost(appId, events, "unzip_sub_package_start_$packName", timestamp, name)
                events.add(AppletEvent(appId, eventName2, timestamp))
            }
        }
    }

    // Logs the time since the matching start event, or since the last event when no start name is given.
    private fun logCost(
        appId: String,
        events: MutableList<AppletEvent>,
        startName: String?,
        timestamp: Long,
        name: String
    ) {
        // With no start name the cost is measured from the most recent stored event; on an empty
        // list prev is null, the baseline becomes 0 and the raw timestamp is logged.
        if (startName.isNullOrBlank()) {
            val prev: AppletEvent? = events.lastOrNull()
            FLog.d(TAG, "$appId $name cost time : ${timestamp - (prev?.timestamp ?: 0L)}")
        } else {
            try {
                // Every stored event whose name equals the start name produces its own log line,
                // so a repeated start yields several lines and a missing start yields none.
                events.toList().forEachCopySafe({ startEvent ->
                    if (startName == startEvent.name) {
                        FLog.d(TAG, "$appId $name cost time : ${timestamp - startEvent.timestamp}")
                    }
                }, { })
            } catch (e: Exception) {
                // Failures while scanning are printed instead of thrown, so the caller still
                // appends its event.
                e.printStackTrace()
            }
        }
    }

    fun record(appletEvent: AppletEvent) {
        val appId = appletEvent.appId
        val events: MutableList<AppletEvent> = appletEvents.getOrPut(appId) { mutableListOf() }
        val eventName = appletEvent.name
        val timestamp = appletEvent.timestamp
        when (eventName) {
            "success" -> {
                // Both lookups run before the success event is appended, so they only see earlier
                // events: one from on_service_start and one, named "all", from the launch's start
                // event.
                logCost(appId, events, "on_service_start", timestamp, "success")
                logCost(appId, events, "start", timestamp, "all")
                events.add(appletEvent)
            }
            "failure" -> {
                // Failure has no single matching start, so it uses the gap since the last event;
                // last event at 1200 and failure at 1500 logs 300.
                logCost(appId, events, null, timestamp, "failure")
                logCost(appId, events, "start", timestamp, "all")
                events.add(appletEvent)
            }
            "start" -> {
                // Dropping the previous launch's events keeps later lookups from matching stale
                // start events; the logged time is the current clock, not the event's timestamp.
                events.clear()
                events.add(appletEvent)
                FLog.d(
                    TAG,
                    "Start applet $appId ${format.format(System.currentTimeMillis())}"
                )
            }
            "get_applet_info_done" -> {
                val name = "get_applet_info"
                logCost(appId, events, "get_applet_info_start", timestamp, name)
                events.add(appletEvent)
            }
            "download_applet_done" -> {
                val name = "download_applet"
                logCost(appId, events, "download_applet_start", timestamp, name)
                events.add(appletEvent)
            }
            "unzip_applet_done" -> {
                val name = "unzip_applet"
                logCost(appId, events, "unzip_applet_start", timestamp, name)
                events.add(appletEvent)
            }
            "get_framework_info_done" -> {
                val name = "get_framework_info"
                logCost(appId, events, "get_framework_info_start", timestamp, name)
                events.add(appletEvent)
            }
            "download_framework_done" -> {
                val name = "download_framework"
                logCost(appId, events, "download_framework_start", timestamp, name)
                events.add(appletEvent)
            }
            "unzip_framework_done" -> {
                val name = "unzip_framework"
                logCost(appId, events, "unzip_framework_start", timestamp, name)
                events.add(appletEvent)
            }
            "launch_applet_start" -> {
                val name = "start"
                // Time from the launch's "start" event to this point is logged under the name
                // "start".
                logCost(appId, events, "start", timestamp, name)
                events.add(appletEvent)
            }
            "launch_applet_done" -> {
                val name = "launch"
                logCost(appId, events, "launch_applet_start", timestamp, name)
                events.add(appletEvent)
            }
            "on_service_start" -> {
                logCost(appId, events, "load_service_start", timestamp, "service_start")
                events.add(appletEvent)
            }
            else -> {
                // Unlisted events, including stage markers such as get_applet_info_start and
                // load_service_start, are stored unchanged so later done events can find them.
                events.add(appletEvent)
            }
        }
    }

    companion object {
        private const val TAG = "AppletPerformance"
    }
}
