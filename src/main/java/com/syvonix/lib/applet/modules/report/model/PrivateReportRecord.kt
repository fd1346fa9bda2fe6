package com.syvonix.lib.applet.modules.report.model

/** The applet and SDK a private report comes from. */
data class AppInfo(
    val appletId: String,
    val appletName: String,
    val version: String,
    val sdkKey: String?,
    val sdkVersion: String,
    val fingerprint: String?
)

/** The device a private report comes from. */
data class DeviceInfo(
    val deviceId: String,
    val os: String,
    val version: String,
    val brand: String,
    val model: String,
    val screen: String
)

/** One private report: who sends it and the events it carries. */
data class PrivateReportRecord(
    val app: AppInfo,
    val device: DeviceInfo,
    val events: List<Event<Any>>,
    val eventTime: Long,
    val extInfo: Map<String, Any>
)

/**
 * The report settings kept on the device: intervals in milliseconds and sizes in bytes, and
 * when they were fetched (cacheTime, -1 for never).
 */
data class ReportConfigCache(
    val reportable: Boolean,
    val reportCountThreshold: Int,
    val reportInterval: Long,
    val reportMsgSizeThreshold: Int,
    val reportMsgTypes: List<String>?,
    val cacheTime: Long
) {
    fun toJson(): String = com.syvonix.lib.applet.modules.common.gSon.toJson(this)

    companion object {
        /** The kept settings, or null when there are none or they do not parse. */
        @JvmStatic
        fun fromJson(json: String?): ReportConfigCache? {
            if (json.isNullOrBlank()) return null
            return try {
                com.syvonix.lib.applet.modules.common.gSon.fromJson(json, ReportConfigCache::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
