/*
 * Records applet-reported custom events and APM monitor events through eventRecorder. invoke
 * routes each event name to its handler. Both handlers reject an empty param or a blank required
 * field, and they replace a timestamp below 1 with the current time. They also need the context to
 * be a FinAppHomeActivity, whose mFinAppInfo and container apiServer go into the record. A failure
 * calls onFail() with no arguments, and a success returns an empty JSONObject.
 */
package com.syvonix.lib.applet.api.manage

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.util.JsonUtils
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo
import org.json.JSONObject

class ReportEventApi(
    activity: Activity
) : BaseApi(activity) {

    companion object {
        private const val API_REPORT_EVENT = "reportEvent"
        private const val API_REPORT_APM_MONITOR = "reportApmMonitor"

        private const val PARAM_EVENT_ID = "eventId"
        private const val PARAM_TIMESTAMP = "timestamp"
        private const val PARAM_CUSTOM_DATA = "data"

        private const val PARAM_EVENT_TYPE = "eventType"
        private const val PARAM_EVENT_NAME = "eventName"
        private const val PARAM_PAYLOAD = "payload"
    }

    override fun apis(): Array<String> {
        return arrayOf(API_REPORT_APM_MONITOR, API_REPORT_EVENT)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_REPORT_EVENT -> reportEvent(param, callback)
            API_REPORT_APM_MONITOR -> reportApmMonitor(param, callback)
        }
    }

    /**
     * Needs a non-blank eventId, which is copied into the custom data under "eventName" so it is
     * stored with the event's own fields.
     */
    fun reportEvent(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isEmpty(param)) {
            callback.onFail()
            return
        }
        val eventId = param.optString(PARAM_EVENT_ID)
        if (eventId.isBlank()) {
            callback.onFail()
            return
        }
        // If "data" is missing or is not an object, a new object is used, so the recorded payload
        // still holds eventName.
        val customData = param.optJSONObject(PARAM_CUSTOM_DATA) ?: JSONObject()
        customData.put("eventName", eventId)
        // The timestamp is read from inside the data object, not from the top level of param. For
        // example, data {"timestamp":0} is recorded at System.currentTimeMillis().
        var timestamp = customData.optLong(PARAM_TIMESTAMP)
        if (timestamp < 1) { // 大于1970年的毫秒数所以相等于没值
            timestamp = System.currentTimeMillis()
        }
        // This check runs only after the param checks have passed. A context of any other type
        // fails here without recording anything.
        val activity = context as? FinAppHomeActivity
        if (activity == null) {
            callback.onFail()
            return
        } else {
            val finAppsInfo = activity.mFinAppInfo
            // With no start params the scene is recorded as an empty string.
            val startType = finAppsInfo.startParams?.scene ?: ""
            // A null currentPage passes a null page core to createExtInfo.
            val extDataEventInfo = ExtDataEventInfo.createExtInfo(
                    activity, activity.currentPage?.currentPageCore, scene = startType)

            // Null app info strings are replaced with "" before they reach the recorder, while
            // sequence and isDalnoDex pass through unchanged.
            eventRecorder.insertExtEventWithTag(
                    finAppsInfo.appId ?: "",
                    finAppsInfo.appVersion ?: "",
                    finAppsInfo.sequence,
                    finAppsInfo.isDalnoDex,
                    finAppsInfo.frameworkVersion ?: "",
                    finAppsInfo.groupId ?: "",
                    activity.finAppletContainer.appConfig().apiServer,
                    timestamp,
                    extDataEventInfo,
                    customData.toString()
            )
            callback.onSuccess(JSONObject())
        }
    }

    /**
     * Both eventType and eventName must be non-blank, and they are checked in that order. Unlike
     * reportEvent, the timestamp here is read from the top level of param.
     */
    fun reportApmMonitor(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isEmpty(param)) {
            callback.onFail()
            return
        }
        val eventType = param.optString(PARAM_EVENT_TYPE)
        if (eventType.isBlank()) {
            callback.onFail()
            return
        }
        val eventName = param.optString(PARAM_EVENT_NAME)
        if (eventName.isBlank()) {
            callback.onFail()
            return
        }
        var timestamp = param.optLong(PARAM_TIMESTAMP)
        if (timestamp < 1) { // 大于1970年的毫秒数所以相等于没值
            timestamp = System.currentTimeMillis()
        }
        // The payload is optional: a missing or non-object payload is recorded as the empty
        // string.
        val payload = param.optJSONObject(PARAM_PAYLOAD)
        val activity = context as? FinAppHomeActivity
        if (activity == null) {
            callback.onFail()
            return
        } else {
            val finAppsInfo = activity.mFinAppInfo
            eventRecorder.insertApmMonitorEvent(
                    finAppsInfo.appId ?: "",
                    finAppsInfo.appVersion ?: "",
                    finAppsInfo.sequence,
                    finAppsInfo.isDalnoDex,
                    finAppsInfo.frameworkVersion ?: "",
                    finAppsInfo.groupId ?: "",
                    activity.finAppletContainer.appConfig().apiServer,
                    eventType,
                    eventName,
                    timestamp,
                    payload?.toString() ?: ""
            )
            callback.onSuccess(JSONObject())
        }
    }

}
