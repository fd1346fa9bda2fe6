package com.syvonix.lib.applet.privatereport

import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo

/**
 * Per-applet event storage. Every insert carries the same applet identity fields (id, version,
 * sequence, gray flag, framework, group, API server) so events can be grouped and reported per
 * applet.
 */
internal interface ReportEventStore {
    /**
     * Returns at most count events for one applet; the result may be null.
     */
    fun queryEvents(appId: String, count: Int): List<ReportEvent>?
    fun insertPageShowEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        pagePath: String,
        timestamp: Long
    )
    fun insertElementClickEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        pagePath: String,
        elementId: String,
        timestamp: Long,
        content: String
    )
    /**
     * Removes the given events for an applet, which lets events read by queryEvents be deleted
     * once they are handled.
     */
    fun deleteEvents(appId: String, list: List<ReportEvent>)
    /**
     * Stores any entity marked with ReportEventEntity.
     */
    fun <T: ReportEventEntity> saveEntity(entity: T)
    fun insertAppletHideEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    )
    /**
     * Takes both start and end times along with duration, so all three are stored together.
     */
    fun insertLoadTimeEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        startTime: Long,
        endTime: Long,
        duration: Long,
        pagePath: String
    )
    /**
     * Like the start event, with an added numeric errorCode for the failure.
     */
    fun insertAppletStartFailEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        timestamp: Long,
        extData: ExtDataEventInfo,
        errorCode: Int
    )
    fun insertAppletCloseEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    )
    fun insertAppletStartEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    )
    fun insertAppletErrorEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        timestamp: Long,
        extData: ExtDataEventInfo,
        errorMessage: String
    )
    fun insertApiCallEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        apiName: String,
        params: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    )
    fun insertPageHideEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        pagePath: String,
        timestamp: Long
    )
    fun insertCustomEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        eventName: String,
        data: String,
        timestamp: Long
    )
    fun insertApiFailEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        apiName: String,
        errorMessage: String,
        timestamp: Long,
        extData: ExtDataEventInfo
    )
    /**
     * status records the outcome of the download as an integer code.
     */
    fun insertAppletDownloadEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        timestamp: Long,
        extData: ExtDataEventInfo,
        status: Int
    )
    /**
     * Records one network request: start time, URL, duration, HTTP method and result text.
     */
    fun insertNetworkEvent(
        appId: String,
        appVersion: String,
        appSequence: Int,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        apiServer: String,
        startTime: Long,
        url: String,
        duration: Long,
        method: String,
        result: String
    )
    /**
     * Marker interface with no members; it only limits what saveEntity accepts.
     */
    interface ReportEventEntity
}
