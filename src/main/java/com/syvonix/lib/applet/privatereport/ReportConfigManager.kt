/*
 * Keeps the applet report settings as a JSON string in preferences and refreshes it from the store
 * API when it is missing or stale. A caller starts with checkReportConfigCache, which either hands
 * back the stored cache or calls fetchReportConfig. Every outcome of that request goes through
 * updateReportConfigCache and then getReportConfigCache before the callback fires, so the callback
 * sees what was just persisted. The server sends the interval in seconds and the size threshold in
 * kilobytes, while the cache holds milliseconds and bytes.
 */
package com.syvonix.lib.applet.privatereport

import android.app.Application
import api.AppletStoreApiProvider
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.modules.store.FinStore
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.utils.PreferenceDelegate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReportConfigManager constructor(
    private val application: Application,
    private val finStore: FinStore
) {

    /**
     * Receives the resolved cache, either synchronously from checkReportConfigCache or later from
     * the request callback.
     */
    interface ReportConfigCallback {
        fun onReportConfigLoaded(reportConfigCache: com.syvonix.lib.applet.modules.report.model.ReportConfigCache)
    }

    private val finStoreConfig: FinStoreConfig by lazy { finStore.getFinStoreConfig() }

    private val deviceManager: DeviceManager by lazy { DeviceManager(application) }

    /**
     * The preference key is the API server plus a suffix, so each server keeps its own cache, and
     * the given default is returned while nothing is stored.
     */
    private var reportConfigCacheString: String by PreferenceDelegate(
        application,
        finStore.getFinStoreConfig().apiServer + "_reportConfigCache",
        ""
    )

    /**
     * A cacheTime of -1 makes this cache look older than 24 hours to checkReportConfigCache, so a
     * default written here is always refetched on the next check.
     */
    private fun createDefaultReportConfigCache(): ReportConfigCache {
        return ReportConfigCache(
            true,
            100,
            12 * 60 * 60 * 1000,
            10 * 1024,
            listOf("applet_start"),
            -1L
        )
    }

    /**
     * These are the same defaults in server units: after updateReportConfigCache, 43200 seconds
     * becomes 43,200,000 ms and 10 KB becomes 10,240 bytes.
     */
    private fun createDefaultReportConfig(): ReportConfig {
        return ReportConfig(true, 100, 12 * 60 * 60, 10, listOf("applet_start"))
    }

    private fun getReportConfigCache(): ReportConfigCache {
        var reportConfigCache = ReportConfigCache.fromJson(
            reportConfigCacheString
        )
        FLog.d("PrivateReportConfig", "getReportConfigCache reportConfigCache : $reportConfigCache")
        if (reportConfigCache == null) {
            reportConfigCache = createDefaultReportConfigCache()
        }
        // Writes the cache back even when it parsed, so an entry that fromJson could not read is
        // replaced by the defaults.
        reportConfigCacheString = reportConfigCache.toJson()
        FLog.d(
            "PrivateReportConfig",
            "getReportConfigCache reportConfigCacheString : $reportConfigCacheString"
        )
        return reportConfigCache
    }

    fun checkReportConfigCache(callback: ReportConfigCallback) {
        val reportConfigCache = ReportConfigCache.fromJson(reportConfigCacheString)
        FLog.d("PrivateReportConfig", "checkReportConfigCache reportConfigCache : $reportConfigCache")
        if (reportConfigCache == null) {
            fetchReportConfig(callback)
        } else {
            val cacheTime = reportConfigCache.cacheTime
            // Age is measured from the cacheTime that updateReportConfigCache stamps. For example,
            // a cache saved 25 hours ago gives 90,000,000 ms, which is more than 86,400,000, so a
            // fetch follows.
            if (System.currentTimeMillis() - cacheTime > 24 * 60 * 60 * 1000) {
                //expired
                fetchReportConfig(callback)
            } else {
                //not expired
                callback.onReportConfigLoaded(reportConfigCache)
            }
        }
    }

    private fun fetchReportConfig(callback: ReportConfigCallback) {
        AppletStoreApiProvider.getPrimary().getReportConfig(
            gSon.toJson(finStoreConfig),
            deviceManager.getDeviceId()
        ).enqueue(object : Callback<ApiResponse<ReportConfig>> {
            override fun onFailure(call: Call<ApiResponse<ReportConfig>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                FLog.e("PrivateReportConfig", "getReportConfig error : ${t.localizedMessage}")
                // On a network failure the defaults are stored with the current time, so they
                // count as fresh for the next 24 hours.
                updateReportConfigCache(createDefaultReportConfig())
                callback.onReportConfigLoaded(getReportConfigCache())
            }

            override fun onResponse(
                call: Call<ApiResponse<ReportConfig>>,
                response: Response<ApiResponse<ReportConfig>>
            ) {
                if (response.isSuccessful) {
                    // A successful response with an empty body, or a body whose data is null,
                    // leaves the stored cache unchanged.
                    val result = response.body() as ApiResponse<ReportConfig>?
                    FLog.d("PrivateReportConfig", "getReportConfig success")
                    updateReportConfigCache(result?.data)
                    callback.onReportConfigLoaded(getReportConfigCache())
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val apiError = ApiError.convert(response)
                    // Uses the server's message and falls back to the body error when that message
                    // is blank.
                    val err = if (apiError.errorMsg.isBlank()) {
                        apiError.bodyError
                    } else {
                        apiError.errorMsg
                    }
                    FLog.e(
                        "PrivateReportConfig",
                        "getReportConfig error : ${Throwable(err).localizedMessage}"
                    )
                    updateReportConfigCache(createDefaultReportConfig())
                    callback.onReportConfigLoaded(getReportConfigCache())
                }
            }
        })
    }

    fun updateReportConfigCache(reportConfig: ReportConfig?) {
        FLog.d("PrivateReportConfig", "updateReportConfigCache reportConfig : $reportConfig")
        if (reportConfig == null) {
            return
        }
        // Null fields fall back to the defaults, and reportable is true only when the server sent
        // true. For example, a reportInterval of 3600 becomes 3,600,000 ms and a
        // reportMsgSizeThreshold of 20 becomes 20,480 bytes.
        val reportConfigCacheString = ReportConfigCache(
            reportConfig.reportable == true,
            reportConfig.reportCountThreshold ?: 100,
            (reportConfig.reportInterval?.times(1000)) ?: 12 * 60 * 60 * 1000,
            (reportConfig.reportMsgSizeThreshold?.times(1024)) ?: 10 * 1024,
            reportConfig.reportMsgTypes?.toList() ?: listOf("applet_start"),
            System.currentTimeMillis()
        ).toJson()
        FLog.d("PrivateReportConfig", "updateReportConfigCache reportConfigCacheString : $reportConfigCacheString")
        // The local value shadows the property, hence this; the assignment writes through the
        // preference delegate.
        this.reportConfigCacheString = reportConfigCacheString
    }
}
