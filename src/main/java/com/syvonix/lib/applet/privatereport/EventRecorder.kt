/*
 * Records applet lifecycle, page, click, share and access-failure events and routes them to
 * registered handlers. Each insert method wraps its arguments in a specific Event type with its
 * own payload. dispatchEvent then fills in source and user data, converts the event to a
 * ReportEvent and offers it to the first handler that accepts it. An event reaches local storage
 * only through that handler's callbacks, in a store keyed by API server. queryEvents and
 * deleteEvents read from and remove from those same per-server stores.
 */
package com.syvonix.lib.applet.privatereport

import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.AccessExceptionEvent
import com.syvonix.lib.applet.modules.report.model.AccessExceptionEventPayload
import com.syvonix.lib.applet.modules.report.model.AppletCloseEvent
import com.syvonix.lib.applet.modules.report.model.AppletCloseEventPayload
import com.syvonix.lib.applet.modules.report.model.AppletCustomEvent
import com.syvonix.lib.applet.modules.report.model.AppletHideEvent
import com.syvonix.lib.applet.modules.report.model.AppletLaunchEvent
import com.syvonix.lib.applet.modules.report.model.AppletShareEvent
import com.syvonix.lib.applet.modules.report.model.AppletShowEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartEventPayload
import com.syvonix.lib.applet.modules.report.model.AppletStartFailEvent
import com.syvonix.lib.applet.modules.report.model.AppletStartFailEventPayload
import com.syvonix.lib.applet.modules.report.model.ElementClickEvent
import com.syvonix.lib.applet.modules.report.model.Event
import com.syvonix.lib.applet.modules.report.model.EventPayload
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo
import com.syvonix.lib.applet.modules.report.model.PageHideEvent
import com.syvonix.lib.applet.modules.report.model.PageHideEventPayload
import com.syvonix.lib.applet.modules.report.model.PageShowEvent
import com.syvonix.lib.applet.modules.report.model.PageShowEventPayload
import com.syvonix.lib.applet.modules.report.model.toReportEvent
import com.google.gson.JsonObject

/**
 * The only state held here is the set of registered handlers. The database is looked up again on
 * each access through StoreManager.
 */
class EventRecorder : ReportEventStore {
    /**
     * Stays empty until saveEntity registers a handler. While it is empty, every dispatched event
     * is logged and dropped.
     */
    private val callbacks: MutableSet<ReportHandler> by lazy {
        LinkedHashSet<ReportHandler>()
    }

    /**
     * Reads from the store keyed by apiServer and returns at most limit entities, in the order the
     * store gives them. The result is null if the store has none to give. A negative limit makes
     * take throw IllegalArgumentException.
     */
    override fun queryEvents(apiServer: String, limit: Int) = getDatabase().getHostStore(apiServer).getAllEntities()?.take(limit)

    /**
     * Mutates the event in place before it is converted.
     */
    private fun <Payload> populateEvent(event: Event<Payload>) {
        // from is only overwritten when the applet id is non-empty and the applet is currently
        // running. Otherwise any value the caller set stays.
        if (event.applet_id.isNotEmpty()) {
            FinAppClient.appletApiManager.getAppletInfoFromRunning(event.applet_id)?.let {
                event.from = it.from
            }
        }

        // 用 userId 生成 token
        val originText = FinAppClient.finAppConfig?.userId
        // With a null or empty configured userId, event.userId is left untouched rather than
        // cleared.
        if (!originText.isNullOrEmpty()) {
            event.userId = FinAppClient.appletApiManager.generateTokenWithOriginText(originText)
        }
    }

    override fun insertEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, desc: String, timestamp: Long) {
        // Start-failure event whose payload carries only the description text.
        dispatchEvent(AppletStartFailEvent(timestamp,
                appletId,
                appletVersion,
                frameworkType,
                isTrial,
                frameworkVersion,
                organId,
                apiUrl,
                AppletStartFailEventPayload(desc)))
    }

    override fun insertEventSimple(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, desc: String, timestamp: Long) {
    }

    override fun insertEventWithSubtype(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, url: String, desc: String, timestamp: Long) {
        // The payload pairs the failing url with its description.
        dispatchEvent(AccessExceptionEvent(timestamp,
                appletId,
                appletVersion,
                frameworkType,
                isTrial,
                frameworkVersion,
                organId,
                apiUrl,
                AccessExceptionEventPayload(url, desc)))
    }

    override fun insertEventWithMeta(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, duration: Long, desc: String, timestamp: Long, startType: String, path: String) {
        // The payload keeps desc, duration, startType and path, in the order that
        // AppletStartEventPayload takes them.
        dispatchEvent(AppletStartEvent(timestamp,
                appletId,
                appletVersion,
                frameworkType,
                isTrial,
                frameworkVersion,
                organId,
                apiUrl,
                AppletStartEventPayload(desc, duration, startType, path)))
    }

    override fun insertTimedEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, openTone: Long, closeType: Long, path: String) {
        // The arguments reach the payload in a different order than the method takes them:
        // closeType first, then openTone, then path.
        dispatchEvent(AppletCloseEvent(timestamp,
                appletId,
                appletVersion,
                frameworkType,
                isTrial,
                frameworkVersion,
                organId,
                apiUrl,
                AppletCloseEventPayload(closeType, openTone, path)))
    }

    override fun insertApmMonitorEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, eventType: String, eventName: String, timestamp: Long, payload: String) {
    }

    override fun insertShowEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, from: Int) {

        // The caller's from value is set here, but dispatchEvent runs populateEvent afterwards. If
        // the applet is running, its recorded from replaces this value.
        dispatchEvent(AppletShowEvent(timestamp,
                appletId,
                appletVersion,
                frameworkType,
                isTrial,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload(), extData).apply {
            this.from = from
        })
    }

    override fun insertExtEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo) {
        // Like the share, hide and launch inserts below, this sends an empty EventPayload and puts
        // its data in extData.
        dispatchEvent(ElementClickEvent(timestamp,
                appletId,
                appletVersion,
                frameworkType,
                isTrial,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload(), extData))
    }

    override fun insertShareEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo) {
        dispatchEvent(AppletShareEvent(timestamp,
                appletId,
                appletVersion,
                frameworkType,
                isTrial,
                frameworkVersion,
                organId,
                apiUrl,
                EventPayload(), extData))
    }

    override fun insertExtEventBasic(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo) {
        dispatchEvent(AppletHideEvent(timestamp, appletId, appletVersion, frameworkType, isTrial, frameworkVersion, organId, apiUrl, EventPayload(), extData))
    }

    /**
     * An empty EventPayload is created for the custom event, since its data travels in extData and
     * customJson.
     */
    override fun insertExtEventWithTag(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, customData: String) {
        val payload = EventPayload()
        // customData must be a JSON object string. Text that Gson cannot parse makes fromJson
        // throw, and the event is never dispatched.
        val customJson: JsonObject = gSon.fromJson(customData, JsonObject::class.java)
        dispatchEvent(AppletCustomEvent(timestamp, appletId, appletVersion, frameworkType, isTrial, frameworkVersion, organId, apiUrl, payload, extData, customJson))
    }

    override fun insertExtEventWithLevel(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, from: Int) {
        // As with insertShowEvent, populateEvent may later overwrite this from with the running
        // applet's value.
        dispatchEvent(AppletLaunchEvent(timestamp, appletId, appletVersion, frameworkType, isTrial, frameworkVersion, organId, apiUrl, EventPayload(), extData).apply {
            this.from = from
        })
    }

    override fun insertPageShowEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, timestamp: Long, extData: ExtDataEventInfo) {
        // The page id and path travel in the payload, so show and hide events for one page can be
        // matched.
        dispatchEvent(PageShowEvent(timestamp, appletId, appletVersion, frameworkType, isTrial, frameworkVersion, organId, apiUrl, PageShowEventPayload(pageId, pagePath), extData))
    }

    override fun insertPageHideEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, timestamp: Long, extData: ExtDataEventInfo) {
        // Same shape as the page-show event, with a PageHideEventPayload.
        dispatchEvent(PageHideEvent(timestamp, appletId, appletVersion, frameworkType, isTrial, frameworkVersion, organId, apiUrl, PageHideEventPayload(pageId, pagePath), extData))
    }

    /**
     * Every insert method funnels through here. Populating has to come before toReportEvent, or
     * the converted record would lack from and userId.
     */
    private fun <Payload> dispatchEvent(event: Event<Payload>) {
        populateEvent(event)
        FLog.d(TAG, "record $event")

        if (callbacks.isEmpty()) {
            FLog.d(TAG, "record callbacks is empty")
            return
        }

        // Only the first handler in registration order whose shouldHandle returns true receives
        // the event. If none accepts it, nothing is sent or stored.
        val reportEvent = event.toReportEvent()
        // sendEvent 回调 true 时交给 retryEvent，retryEvent 回调 false 时保存到本地
        callbacks.firstOrNull { it.shouldHandle(reportEvent) }?.let { callback ->
            callback.sendEvent(reportEvent) {
                // When sendEvent reports false, the flow ends here and nothing is stored.
                if (it) {
                    callback.retryEvent(reportEvent) {
                        if (!it) {
                            // This is the only path that persists an event.
                            recordReportEvent(reportEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only ReportHandler instances are kept; other entities are ignored. The set is a
     * LinkedHashSet, so adding the same callback twice has no effect and iteration follows first
     * registration order.
     */
    override fun <T : ReportEventStore.ReportEventEntity> saveEntity(callback: T) {
        // Any ReportEventEntity that is not a ReportHandler is silently ignored.
        if (callback is ReportHandler) {
            callbacks.add(callback)
        }
    }

    companion object {
        private const val TAG = "EventRecorder"
    }

    /**
     * Saves the event under its own apiUrl, then notifies every registered handler, not only the
     * one that handled the event.
     */
    private fun recordReportEvent(event: ReportEvent) {
        FLog.d(TAG, "recordReportEvent : $event")
        getDatabase().getHostStore(event.apiUrl).addEntity(event)
        callbacks.forEach {
            it.onEventRecorded(event)
        }
    }

    private fun getDatabase(): StoreManager {
        // FinAppClient.application must be set before any query, delete or record call, or the !!
        // throws NullPointerException.
        return StoreManager.getInstance(FinAppClient.application!!)
    }

    /**
     * Removes the given events from the same per-server store that queryEvents reads.
     */
    override fun deleteEvents(apiServer: String, events: List<ReportEvent>) {
        getDatabase().getHostStore(apiServer).removeAll(events)
    }

    /**
     * Contract used by dispatchEvent. shouldHandle selects the handler, and sendEvent and
     * retryEvent each report a Boolean through their callback. onEventRecorded fires on every
     * handler after an event is saved locally.
     */
    interface ReportHandler : ReportEventStore.ReportEventEntity {
        fun sendEvent(reportEvent: ReportEvent, result: (sendSuccess: Boolean) -> Unit)

        fun onEventRecorded(reportEvent: ReportEvent)

        fun retryEvent(reportEvent: ReportEvent, failed: (sendSuccess: Boolean) -> Unit)

        fun shouldHandle(reportEvent: ReportEvent): Boolean
    }
}
