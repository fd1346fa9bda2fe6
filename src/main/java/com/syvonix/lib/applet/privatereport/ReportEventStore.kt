/*
 * Declares the storage contract for report events. Callers record events through the insert
 * methods, read a batch for one API server with queryEvents and remove that batch with
 * deleteEvents. Every insert variant starts with the same applet and server fields, from appletId
 * through apiUrl, and differs only in the extra data it records, such as a duration, a page id and
 * path, an ExtDataEventInfo or a payload string. saveEntity stores any object marked with
 * ReportEventEntity.
 */
package com.syvonix.lib.applet.privatereport

import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo

interface ReportEventStore {
    /**
     * Returns at most limit events for one API server; the result may be null.
     */
    fun queryEvents(apiServer: String, limit: Int): List<ReportEvent>?

    fun insertEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, desc: String, timestamp: Long)

    /**
     * It has the same parameter list as insertEvent, so callers choose between the two by name,
     * not by arguments.
     */
    fun insertEventSimple(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, desc: String, timestamp: Long)

    /**
     * Takes a url string next to desc.
     */
    fun insertEventWithSubtype(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, url: String, desc: String, timestamp: Long)

    /**
     * Carries a Long duration plus startType and path strings on top of the common fields.
     */
    fun insertEventWithMeta(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, duration: Long, desc: String, timestamp: Long, startType: String, path: String)

    /**
     * Has no desc and records openTone and closeType as Long values along with a path.
     */
    fun insertTimedEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, openTone: Long, closeType: Long, path: String)

    /**
     * Stores eventType and eventName with a free-form payload string.
     */
    fun insertApmMonitorEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, eventType: String, eventName: String, timestamp: Long, payload: String)

    fun insertShowEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, from: Int)

    /**
     * This method and the next two share one signature that ends with timestamp and extData.
     */
    fun insertExtEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)

    fun insertShareEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)

    fun insertExtEventBasic(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo)

    /** A custom data event of the applet (reportEvent), customData as sent. */
    fun insertExtEventWithTag(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, customData: String)

    /**
     * Its parameters match insertShowEvent, including the from Int.
     */
    fun insertExtEventWithLevel(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, timestamp: Long, extData: ExtDataEventInfo, from: Int)

    /**
     * The page show and hide variants take pageId and pagePath before timestamp.
     */
    fun insertPageShowEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, timestamp: Long, extData: ExtDataEventInfo)

    fun insertPageHideEvent(appletId: String, appletVersion: String, frameworkType: Int, isTrial: Boolean, frameworkVersion: String, organId: String, apiUrl: String, pageId: String, pagePath: String, timestamp: Long, extData: ExtDataEventInfo)

    /**
     * The generic bound accepts only types that implement ReportEventEntity, and the parameter is
     * named callback.
     */
    fun <T : ReportEventEntity> saveEntity(callback: T)

    /**
     * Removes the given events for an API server, which lets events read by queryEvents be
     * deleted once they are handled.
     */
    fun deleteEvents(apiServer: String, events: List<ReportEvent>)

    /**
     * A marker interface with no members that serves as the bound for saveEntity.
     */
    interface ReportEventEntity
}
