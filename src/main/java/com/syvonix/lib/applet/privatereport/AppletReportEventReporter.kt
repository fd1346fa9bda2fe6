/*
 * Relays applet analytics events to another process instead of storing them. Each insert method
 * looks up the applet's FinAppHomeActivity in AppletActivityRegistry and reads its mFinAppInfo. It
 * then gates on the release type and AppletInfoChecker, and hands invokeAidlServerApi a block
 * under its own label string. The storage side of ReportEventStore (saving, querying, deleting)
 * does nothing here. No state is kept between calls, so the methods may be called in any order. An
 * event for an applet with no registered activity is dropped without any log.
 */
package com.syvonix.lib.applet.privatereport

import com.syvonix.lib.applet.main.invokeAidlServerApi
import com.syvonix.lib.applet.util.valueOrDefault
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.main.AppletActivityRegistry
import com.syvonix.lib.applet.main.AppletInfoChecker
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo

/**
 * Forwards applet report events to a server process through the hosting FinAppHomeActivity, so
 * nothing is kept locally. The steps are the same for every insert: find the activity, resolve the
 * applet id, check that the build is a release and not blocked, then call the remote method.
 * Before sending, each method fills version, framework, organization and API-server fields from
 * the activity's mFinAppInfo through valueOrDefault, with a null source turned into "". A
 * negative appletSequence is replaced by finAppInfo.sequence; for example, -1 becomes the stored
 * sequence, while 0 and above pass through unchanged. The gray flag always comes from
 * finAppInfo.isDalnoDex, never from the appletDalnoDex argument.
 */
internal class AppletReportEventReporter : ReportEventStore {

    companion object {
    }

    /**
     * The body is empty, so the entity passed in is neither stored nor forwarded, whatever its
     * type T.
     */
    override fun <T : ReportEventStore.ReportEventEntity> saveEntity(callback: T) {

    }

    /**
     * Forwards a description and a timestamp under the "recordAppletStartFailEvent" label. desc
     * and time reach the remote call unchanged, while the shared metadata fields are filled from
     * finAppInfo.
     */
    override fun insertEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        time: Long
    ) {
        // The activity is looked up with the caller's appletId as given, even when it is blank;
        // the blank-id fallback below applies only afterwards. If the registry returns an activity
        // of another type, the `as FinAppHomeActivity?` cast throws ClassCastException. A null
        // result ends the call quietly through ?: return.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        // finAppInfo is read once here and captured by the block given to invokeAidlServerApi, so
        // the metadata fields are read from this object whenever that block runs.
        val finAppInfo = launchActivity.mFinAppInfo
        // Example: a blank appletId such as "  " with finAppInfo.appId "a1" gives realAppletId
        // "a1", while appletId "x9" is kept even if appId differs.
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        // Covers the case where the caller's id was blank and appId is null or blank too. For
        // example, appletId "" with appId null drops the event before any remote work.
        if (realAppletId.isNullOrBlank()) return
        // Both conditions must hold: appType must equal "release" exactly (case-sensitive, so any
        // other value, null included, fails), and isBlocked must return false. Otherwise the
        // method returns with no remote call and no log.
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            // The string names the remote operation for invokeAidlServerApi. Each insert method
            // passes its own label, and the labels do not match the Kotlin method names.
            launchActivity.invokeAidlServerApi("recordAppletStartFailEvent") {
                try {
                    // Every argument is evaluated inside the try. So an exception thrown while
                    // building them, from valueOrDefault or a getter on finAppInfo, is caught
                    // together with one from the remote call itself.
                    this.insertEvent(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        desc,
                        time
                    )
                } catch (e: Exception) {
                    // Failures are only printed as a stack trace: the caller never sees them and
                    // the event is not retried. Only Exception subclasses are caught, so an Error
                    // still propagates.
                    e.printStackTrace()
                }
                // null is the block's last expression and therefore its result, so nothing from
                // the remote insert is passed back to the caller.
                null
            }
        }
    }

    /**
     * Sends an APM monitor record under "recordApmMonitorEvent". eventType, eventName, time and
     * payload pass through as given, so an empty payload is sent empty rather than replaced by a
     * default.
     */
    override fun insertApmMonitorEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        eventType: String,
        eventName: String,
        time: Long,
        payload: String
    ) {
        // Same lookup as in insertEvent: the raw appletId selects the activity, and a null result
        // drops the record.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        // A debug or trial applet type never reaches the remote call here, even if
        // AppletInfoChecker would not block it.
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordApmMonitorEvent") {
                try {
                    this.insertApmMonitorEvent(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        eventType,
                        eventName,
                        time,
                        payload
                    )
                } catch (e: Exception) {
                    // As in insertEvent, an exception is printed and swallowed, so a failed record
                    // does not prevent later calls from trying again.
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Forwards a timed record of startTime, endTime, duration and path under
     * "recordAppletCloseEvent". duration is sent as passed and not derived from the two times:
     * startTime 1000, endTime 4000 and duration 0 arrive as 1000, 4000 and 0.
     */
    override fun insertTimedEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        startTime: Long,
        endTime: Long,
        duration: Long,
        path: String
    ) {
        // The activity lookup comes before any id fallback, so a blank appletId relies on the
        // registry resolving a blank key.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordAppletCloseEvent") {
                try {
                    this.insertTimedEvent(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        startTime,
                        endTime,
                        duration,
                        path
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The block's null result is not read by this method, which returns Unit whether
                // or not the remote insert succeeded.
                null
            }
        }
    }

    /**
     * Forwards a page-hide record under "recordPageHideEvent". pageId, pagePath, pageStay and
     * extData go out unchanged, and the extData reference is passed on as received.
     */
    override fun insertPageHideEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        pageStay: Long,
        extData: ExtDataEventInfo
    ) {
        // If no FinAppHomeActivity is registered for this id, the page-hide record is dropped with
        // no trace.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        // A non-blank appletId from the caller always wins over finAppInfo.appId, so a page event
        // can carry an id that differs from the activity's own appId.
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordPageHideEvent") {
                try {
                    this.insertPageHideEvent(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        pageId,
                        pagePath,
                        pageStay,
                        extData
                    )
                } catch (e: Exception) {
                    // Printing is the only handling for a failed page-hide send; nothing is queued
                    // for a later attempt.
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Takes the same parameters as insertEvent but is routed under "recordSandboxCrashEvent". The
     * two differ only in the label given to invokeAidlServerApi and the remote method called.
     */
    override fun insertEventSimple(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        desc: String,
        time: Long
    ) {
        // The same gate sequence applies: activity lookup, id fallback, release check, then block
        // check, each able to end the call early.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordSandboxCrashEvent") {
                try {
                    this.insertEventSimple(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        desc,
                        time
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The result is null as in the other inserts, and this method does not report
                // whether the crash record was delivered.
                null
            }
        }
    }

    /**
     * Carries pageId, pagePath, appFrom and extData under "recordPageShowEvent". appFrom is a Long
     * supplied by the caller and passed through unchanged.
     */
    override fun insertPageShowEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        pageId: String,
        pagePath: String,
        appFrom: Long,
        extData: ExtDataEventInfo
    ) {
        // A null activity ends the call before finAppInfo is touched, so no metadata defaults are
        // computed for dropped events.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordPageShowEvent") {
                try {
                    this.insertPageShowEvent(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        pageId,
                        pagePath,
                        appFrom,
                        extData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends a show record under "recordAppletShowEvent" with appFrom, extData and routerNumber as
     * given. routerNumber is not range-checked here, so zero or negative values are forwarded too.
     */
    override fun insertShowEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        appFrom: Long,
        extData: ExtDataEventInfo,
        routerNumber: Int
    ) {
        // Lookup and gating match the other inserts; only the label and the trailing fields
        // differ.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordAppletShowEvent") {
                try {
                    this.insertShowEvent(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        appFrom,
                        extData,
                        routerNumber
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Yields null; any exception from building the arguments or from the remote call
                // has already been printed above.
                null
            }
        }
    }

    /**
     * Returns null for any apiServer and count, so a caller reading back stored events gets
     * nothing to upload from this store.
     */
    override fun queryEvents(apiServer: String, count: Int): List<ReportEvent>? {
        return null
    }

    /**
     * The body is empty: the list is ignored whether it is empty or not, and no local records
     * exist to remove.
     */
    override fun deleteEvents(apiServer: String, events: List<ReportEvent>) {

    }

    /**
     * Sends time and extData under "recordElementClickEvent". Its signature matches
     * insertExtEventBasic and insertShareEvent, and only the label and the remote method tell them
     * apart.
     */
    override fun insertExtEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        extData: ExtDataEventInfo
    ) {
        // As elsewhere, the raw appletId picks the activity; the fallback to finAppInfo.appId only
        // changes the id that is sent.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordElementClickEvent") {
                try {
                    this.insertExtEvent(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        time,
                        extData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Forwards time and extData under "recordAppletHideEvent", with the same gating and metadata
     * defaults as the other inserts.
     */
    override fun insertExtEventBasic(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        extData: ExtDataEventInfo
    ) {
        // A missing activity makes the hide record vanish silently, like every other insert here.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordAppletHideEvent") {
                try {
                    this.insertExtEventBasic(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        time,
                        extData
                    )
                } catch (e: Exception) {
                    // Exceptions stop at this print, so a caller issuing a hide event is never
                    // interrupted by a remote failure.
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Works like insertExtEvent plus a customData string, which is sent verbatim under
     * "recordCustomDataEvent". An empty customData is not replaced by any default.
     */
    override fun insertExtEventWithTag(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        extData: ExtDataEventInfo,
        customData: String
    ) {
        // The same guards apply before the custom data is considered; customData itself is never
        // checked.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordCustomDataEvent") {
                try {
                    this.insertExtEventWithTag(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        time,
                        extData,
                        customData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Gated and filled like the other inserts, and sends time and extData under
     * "recordAppletLaunchEvent".
     */
    override fun insertExtEventWithLevel(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        extData: ExtDataEventInfo,
        level: Int
    ) {
        // Lookup, fallback and release gate are the same as in the other inserts.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordAppletLaunchEvent") {
                try {
                    this.insertExtEventWithLevel(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        time,
                        extData,
                        finAppInfo.from
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Forwards a share record of time and extData under "recordAppletShareEvent".
     */
    override fun insertShareEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        extData: ExtDataEventInfo
    ) {
        // An unregistered applet id drops the share record before any remote call.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordAppletShareEvent") {
                try {
                    this.insertShareEvent(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        time,
                        extData
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Sends url, desc and time under "recordAccessExceptionEvent". url is an event field passed
     * through unchanged and is separate from apiUrl, which fills the API-server slot with
     * finStoreConfig.apiServer as its default.
     */
    override fun insertEventWithSubtype(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        time: Long
    ) {
        // The activity and app info are resolved the same way as for every other insert.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordAccessExceptionEvent") {
                try {
                    this.insertEventWithSubtype(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        url,
                        desc,
                        time
                    )
                } catch (e: Exception) {
                    // As in the other methods, the error is printed and the exception record is
                    // not resent.
                    e.printStackTrace()
                }
                null
            }
        }
    }

    /**
     * Forwards a start record of time, desc, delay, startType and path under
     * "recordAppletStartEvent". time comes before desc here, the reverse of insertEvent, and the
     * remote call keeps this order.
     */
    override fun insertEventWithMeta(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletDalnoDex: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        time: Long,
        desc: String,
        delay: Long,
        startType: String,
        path: String
    ) {
        // Lookup by the raw appletId; a null activity ends the call before any argument is built.
        val launchActivity = AppletActivityRegistry.instance.getActivity(appletId) as FinAppHomeActivity? ?: return
        val finAppInfo = launchActivity.mFinAppInfo
        val realAppletId = if (appletId.isBlank()) finAppInfo.appId else appletId
        if (realAppletId.isNullOrBlank()) return
        if (finAppInfo.appType == "release" && !AppletInfoChecker.isBlocked(finAppInfo)) {
            launchActivity.invokeAidlServerApi("recordAppletStartEvent") {
                try {
                    this.insertEventWithMeta(
                        realAppletId,
                        appletVersion.valueOrDefault(finAppInfo.appVersion ?: ""),
                        if (appletSequence < 0) finAppInfo.sequence else appletSequence,
                        finAppInfo.isDalnoDex,
                        frameworkVersion.valueOrDefault(finAppInfo.frameworkVersion ?: ""),
                        organId.valueOrDefault(finAppInfo.groupId ?: ""),
                        apiUrl.valueOrDefault(finAppInfo.finStoreConfig?.apiServer ?: ""),
                        time,
                        desc,
                        delay,
                        startType,
                        path
                    )
                } catch (e: Exception) {
                    // As in every insert, the exception ends here after printing and the block
                    // still yields null.
                    e.printStackTrace()
                }
                null
            }
        }
    }
}
