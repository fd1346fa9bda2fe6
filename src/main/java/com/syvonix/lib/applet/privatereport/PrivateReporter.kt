/*
 * Decides when recorded events for one API server should be uploaded, and uploads them either as
 * one batch or as a single oversized request. checkReport reads the stored events and asks
 * ReportConfigManager for the cached config, then compares the event count and the time since
 * lastReportTime with that config before building a batch. buildAndReportEvents, reportRecord and
 * reportWithRetry run in that order: they add app and device info, sign the request, remove the
 * batch from the store and send it after a random delay on a single-thread pool. As a
 * ReportHandler it also decides whether to send an event and whether a retried event must go
 * alone, and it starts a new check whenever an event is recorded. Each successful response's
 * config is written back through updateReportConfigCache, so later checks use it.
 */
package com.syvonix.lib.applet.privatereport

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import androidx.annotation.VisibleForTesting
import api.AppletStoreApiProvider
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.common.DeviceManager
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.util.getWindowHeight
import com.syvonix.lib.applet.util.getWindowWidth
import com.syvonix.lib.applet.util.nullToEmpty
import com.syvonix.lib.applet.util.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.privatereport.EventRecorder.ReportHandler
import com.syvonix.lib.applet.privatereport.ReportConfigManager.ReportConfigCallback as ReportConfigListener
import com.syvonix.lib.applet.modules.report.model.AppInfo
import com.syvonix.lib.applet.modules.report.model.DeviceInfo
import com.syvonix.lib.applet.modules.report.model.Event
import com.syvonix.lib.applet.modules.report.model.PrivateReportRecord
import com.syvonix.lib.applet.modules.report.model.ReportConfigCache
import com.syvonix.lib.applet.modules.report.model.toEvent
import com.syvonix.lib.applet.modules.store.FinStore
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.PrivateReportExp
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.utils.ActivityStackUtils
import com.syvonix.lib.applet.utils.PreferenceDelegate
import com.syvonix.lib.applet.utils.ThreadUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports recorded events to the store's API server, either in batches or one by one,
 * following the report configuration delivered by the server.
 */
internal class PrivateReporter(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStore: FinStore
) : ReportHandler {
    companion object {
        private const val TAG = "PrivateReporter"
        /**
         * Both retry() helpers re-send only while retryCount is below this value, so at 0 a failed
         * request is logged and not sent again.
         */
        private const val REPORT_RETRY_COUNT = 0
    }

    /**
     * Persisted in preferences under a key that starts with the API server, so each server keeps
     * its own last report time across restarts; 0 means none has been stored yet.
     */
    private var lastReportTime by
        PreferenceDelegate(application, finStore.getFinStoreConfig().apiServer + "_lastReportTime", 0L)

    private val finStoreConfig: FinStoreConfig by lazy {
        finStore.getFinStoreConfig()
    }

    private val deviceManager by lazy {
        DeviceManager(application)
    }

    /**
     * One worker thread, so the upload tasks handed over from the main handler run one at a time.
     */
    private val threadPool: ExecutorService by lazy {
        Executors.newScheduledThreadPool(1)
    }

    private val reportConfigManager by lazy {
        ReportConfigManager(application, finStore)
    }

    /**
     * Passed with every upload: "gzip" when APM data compression is on in FinAppConfig, otherwise
     * empty.
     */
    private val compressionType =
        if (finAppConfig.isEnableApmDataCompression) {
            "gzip"
        } else {
            ""
        }

    /**
     * Stamping the first run as now means a small backlog waits one full reportInterval before its
     * first batch. The check then runs right away, so events stored earlier can be sent without
     * waiting for a new one.
     */
    init {
        if (lastReportTime == 0L) {
            lastReportTime = System.currentTimeMillis()
        }
        checkReport()
    }

    internal fun checkReport() {
        val currentThread = Thread.currentThread()
        FLog.d(
            TAG,
            "checkReport events lastReportTime : $lastReportTime" +
                    "   currentThread = ${currentThread.name}"
        )
        // The local list shadows the shared eventRecorder from here on; 300 is passed through to
        // queryEvents unchanged.
        val eventRecorder = eventRecorder.queryEvents(finStoreConfig.apiServer, 300)
        val size = eventRecorder?.size
        FLog.d(TAG, "checkReport events : size=$size, $eventRecorder")
        // A null or empty result returns without loading the report config.
        if (size != null && size >= 1) {
            reportConfigManager.checkReportConfigCache(object : ReportConfigListener {
                override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                    FLog.d(TAG, "checkReport reportConfigCache : $reportConfigCache")
                    // A batch goes out when the count reaches reportCountThreshold, or when the
                    // interval has passed. With a threshold of 50 and an interval of 60000 ms, 10
                    // events last reported 20 s ago return early, the same 10 after 70 s are sent,
                    // and 60 events are sent at once.
                    if (size < reportConfigCache.reportCountThreshold) {
                        FLog.d(TAG, "checkReport lastReportTime : $lastReportTime")
                        if (lastReportTime > 0L) {
                            val interval = System.currentTimeMillis() - lastReportTime
                            FLog.d(TAG, "checkReport interval : $interval")
                            if (interval < reportConfigCache.reportInterval) {
                                FLog.d(TAG, "checkReport interval : $interval, ${reportConfigCache.reportInterval}")
                                return
                            }
                        }
                    }

                    // Every queried event goes into one request, so the events and the ReportEvent
                    // rows later deleted from the store are the same set.
                    val events = eventRecorder.map { it.toEvent() }
                    buildAndReportEvents(eventRecorder, events)
                }
            })
        }
    }

    @VisibleForTesting
    internal fun buildAppInfo(): AppInfo {
        // The three applet fields come from ActivityStackUtils and become empty strings when no
        // value is returned.
        return AppInfo(
            appletId = ActivityStackUtils.getAppletId(application).nullToEmpty(),
            appletName = ActivityStackUtils.getAppletName(application).nullToEmpty(),
            version = ActivityStackUtils.getAppletVersion(application).nullToEmpty(),
            sdkKey = finStoreConfig.sdkKey,
            sdkVersion = "2.41.11-fix20230921v01",
            fingerprint = finStoreConfig.fingerprint
        )
    }

    @VisibleForTesting
    internal fun buildAndReportEvents(eventRecorder: List<ReportEvent>, events: List<Event<Any>>) {
        val appInfo = buildAppInfo()
        val deviceInfo = buildDeviceInfo()
        val eventTime = System.currentTimeMillis()
        // With no APM extend info set, the record carries an empty map.
        val extInfo = finAppConfig.apmExtendInfo ?: emptyMap()

        val reportRecord = PrivateReportRecord(
            app = appInfo,
            device = deviceInfo,
            events = events,
            eventTime = eventTime,
            extInfo = extInfo
        )

        reportRecord(eventRecorder, reportRecord)
    }

    @SuppressLint("CheckResult")
    @VisibleForTesting
    internal fun reportRecord(eventRecorder: List<ReportEvent>, reportRecord: PrivateReportRecord) {
        FLog.d(TAG, "report : $reportRecord")
        val reportExp = PrivateReportExp(deviceId = deviceManager.getDeviceId())
        val req = PrivateReportReq(reportRecord, reportExp)
        // The request is signed here with the store's secret and crypt type. The retry paths call
        // resetData with the same values before sending again.
        req.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)

        reportWithRetry(eventRecorder, req)
    }

    @SuppressLint("StaticFieldLeak")
    @VisibleForTesting
    internal fun reportSingle(req: PrivateReportReq) {
        var retryCount = 0
        fun singleReportTask() {
            fun retry() {
                if (retryCount < REPORT_RETRY_COUNT) {
                    FLog.d(TAG, "singleReport onRetry")
                    req.resetData(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    singleReportTask()
                    // retryCount goes up after singleReportTask returns. This is still before the
                    // next check, because that task only posts delayed work.
                    retryCount++
                }
            }
            // Runs on the pool thread. The store config is serialized to JSON and sent with the
            // request and the compression type.
            val task = {
                val json = gSon.toJson(finStoreConfig)
                AppletStoreApiProvider.getPrimary()
                    .reportPrivateApm(json, req, compressionType)
                    .enqueue(object : Callback<ApiResponse<ReportConfig>> {
                        override fun onFailure(
                            call: Call<ApiResponse<ReportConfig>>,
                            t: Throwable
                        ) {
                            FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                            FLog.e(TAG, "singleReport error : ${t.localizedMessage}")
                            // A failed request waits 30 s on the main handler and then runs
                            // retry() on the pool thread.
                            ThreadUtils.getMainHandler().postDelayed({
                                threadPool.execute { retry() }
                            }, 30 * 1000)
                        }

                        override fun onResponse(
                            call: Call<ApiResponse<ReportConfig>>,
                            response: Response<ApiResponse<ReportConfig>>
                        ) {
                            if (response.isSuccessful) {
                                // The cast lets a missing data field reach updateReportConfigCache
                                // as null.
                                val body =
                                    response.body() as ApiResponse<ReportConfig?>
                                FLog.d(TAG, "singleReport success $req")
                                reportConfigManager.updateReportConfigCache(body.data)
                            } else {
                                FLog.d("RestUtil", "response is not successful:$response")
                                val apiError = ApiError.convert(response)
                                // Uses the server's errorMsg, or the raw bodyError when errorMsg
                                // is null or empty.
                                val errorMsg =
                                    if (apiError.errorMsg.isNullOrEmpty()) apiError.bodyError else apiError.errorMsg
                                FLog.e(TAG, "singleReport error : ${Throwable(errorMsg).localizedMessage}")
                                ThreadUtils.getMainHandler().postDelayed({
                                    threadPool.execute { retry() }
                                }, 30 * 1000)
                            }
                        }
                    })
            }
            // The random start delay is from 0 to 10000 ms, both included. It is posted to the
            // main handler and then moved onto the pool, so no network call starts on the main
            // thread.
            val delay = (0..10 * 1000L).random()
            FLog.d(TAG, "singleReport delay : $delay")
            ThreadUtils.getMainHandler().postDelayed({
                threadPool.execute { task() }
            }, delay)
        }
        reportConfigManager.checkReportConfigCache(object : ReportConfigListener {
            override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                // When the cached config says reporting is off, the request is dropped without
                // being sent.
                if (reportConfigCache.reportable) {
                    singleReportTask()
                }
            }
        })
    }

    @SuppressLint("StaticFieldLeak")
    @VisibleForTesting
    internal fun reportWithRetry(eventRecorder: List<ReportEvent>, req: PrivateReportReq) {
        // The time is stamped and the batch is removed from the store before the request is sent.
        // A checkReport started while the upload is pending therefore neither re-queries these
        // events nor sees an expired interval.
        lastReportTime = System.currentTimeMillis()
        // The full package path is needed because the parameter named eventRecorder shadows the
        // shared recorder.
        eventRecorder.let { com.syvonix.lib.applet.modules.common.eventRecorder.deleteEvents(finStoreConfig.apiServer, it) }
        fun logLastReportTime() = FLog.d(TAG, "report lastReportTime : $lastReportTime")

        // The retry counter lives in this call, so each batch counts its own attempts.
        var retryCount = 0

        fun delayStart() {
            fun retry() {
                if (retryCount < REPORT_RETRY_COUNT) {
                    FLog.d(TAG, "report onRetry")
                    req.resetData(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    delayStart()
                    retryCount++
                } else {
                    // Reached when no retry is left.
                    logLastReportTime()
                }
            }

            // Same send path as in reportSingle, except that a success here also logs
            // lastReportTime.
            val task = {
                FLog.d(TAG, "server : ${finStoreConfig.apiServer}\r\nreq : $req")
                val json = gSon.toJson(finStoreConfig)
                AppletStoreApiProvider.getPrimary()
                    .reportPrivateApm(json, req, compressionType)
                    .enqueue(object : Callback<ApiResponse<ReportConfig>> {
                        override fun onFailure(
                            call: Call<ApiResponse<ReportConfig>>,
                            t: Throwable
                        ) {
                            FLog.d("RestUtil", "request onFailure:" + t.localizedMessage)
                            FLog.e(TAG, "report error : ${t.localizedMessage}")
                            ThreadUtils.getMainHandler().postDelayed({
                                threadPool.execute { retry() }
                            }, 30 * 1000)
                        }

                        override fun onResponse(
                            call: Call<ApiResponse<ReportConfig>>,
                            response: Response<ApiResponse<ReportConfig>>
                        ) {
                            if (response.isSuccessful) {
                                val body =
                                    response.body() as ApiResponse<ReportConfig?>
                                FLog.d(TAG, "report success")
                                reportConfigManager.updateReportConfigCache(body.data)
                                logLastReportTime()
                            } else {
                                FLog.d("RestUtil", "response is not successful:$response")
                                val apiError = ApiError.convert(response)
                                val errorMsg =
                                    if (apiError.errorMsg.isNullOrEmpty()) apiError.bodyError else apiError.errorMsg
                                FLog.e(TAG, "report error : ${Throwable(errorMsg).localizedMessage}")
                                ThreadUtils.getMainHandler().postDelayed({
                                    threadPool.execute { retry() }
                                }, 30 * 1000)
                            }
                        }
                    })
            }
            val delay = (0..10 * 1000L).random()
            FLog.d(TAG, "report delay : $delay")
            ThreadUtils.getMainHandler().postDelayed({
                threadPool.execute { task() }
            }, delay)
        }

        // The upload is scheduled only after the cached config arrives and reports reportable.
        // Otherwise the batch, already removed above, is not sent.
        reportConfigManager.checkReportConfigCache(object : ReportConfigListener {
            override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                if (reportConfigCache.reportable) {
                    delayStart()
                }
            }
        })

    }

    @SuppressLint("HardwareIds")
    private fun buildDeviceInfo(): DeviceInfo {
        val brand = android.os.Build.BRAND
        val model = android.os.Build.MODEL
        val deviceId = deviceManager.getDeviceId()
        // The screen is written as height*width, for example "2400*1080".
        val screen = "${getWindowHeight(application)}*${getWindowWidth(application)}"
        val version = android.os.Build.VERSION.RELEASE
        return DeviceInfo(deviceId, "Android", version, brand, model, screen)
    }

    /**
     * Returns true only when the event was sent alone. False covers events for another server and
     * events small enough to be batched.
     */
    override fun retryEvent(event: ReportEvent, result: (Boolean) -> Unit) {
        if (!shouldHandle(event)) {
            result.invoke(false)
            return
        }
        val appInfo = buildAppInfo()
        val deviceInfo = buildDeviceInfo()
        val events = listOf(event.toEvent())
        val eventTime = System.currentTimeMillis()
        val extInfo = finAppConfig.apmExtendInfo ?: emptyMap()

        val reportRecord = PrivateReportRecord(
            app = appInfo,
            device = deviceInfo,
            events = events,
            eventTime = eventTime,
            extInfo = extInfo
        )
        val reportExp = PrivateReportExp(deviceId = deviceManager.getDeviceId())
        val req = PrivateReportReq(reportRecord, reportExp)
        req.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)

        reportConfigManager.checkReportConfigCache(object : ReportConfigListener {
            override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                // Size is the UTF-8 byte count of the whole signed request JSON. A null JSON gives
                // 0 through orZero.
                val reqSize = gSon.toJson(req)?.toByteArray(Charsets.UTF_8)?.size.orZero()
                FLog.d(TAG, "onCheckSingleReport reqSize : $reqSize, event : $event, reportConfigCache : $reportConfigCache")
                val sizeThreshold = reportConfigCache.reportMsgSizeThreshold
                // With a threshold of 4096, a 5000-byte request goes out through reportSingle and
                // the result is true. A 3000-byte request returns false.
                if (reqSize > sizeThreshold) {
                    //需要单条上报
                    reportSingle(req)
                    result.invoke(true)
                } else {
                    result.invoke(false)
                }
            }
        })
    }

    /**
     * Result is true only when the event's type is listed in the cached reportMsgTypes. A null
     * list, or an event for another server, gives false.
     */
    override fun sendEvent(event: ReportEvent, result: (Boolean) -> Unit) {
        if (!shouldHandle(event)) {
            result.invoke(false)
            return
        }
        reportConfigManager.checkReportConfigCache(object : ReportConfigListener {
            override fun onReportConfigLoaded(reportConfigCache: ReportConfigCache) {
                val eventType = event.eventType
                val reportMsgTypes = reportConfigCache.reportMsgTypes
                FLog.d(TAG, "onCheckEventType $eventType, $reportMsgTypes")
                result.invoke(reportMsgTypes?.contains(eventType) == true)
            }
        })

    }

    /**
     * Each event recorded for this server runs the same threshold and interval check that the
     * constructor runs.
     */
    override fun onEventRecorded(event: ReportEvent) {
        if (!shouldHandle(event)) return
        checkReport()
    }

    internal fun registerRecorder() {
        // Passes this reporter to eventRecorder.saveEntity.
        eventRecorder.saveEntity(this)
    }

    /**
     * Events are matched to this reporter only by exact equality of their apiUrl with this store's
     * apiServer.
     */
    override fun shouldHandle(event: ReportEvent): Boolean {
        return event.apiUrl == finStoreConfig.apiServer
    }

}
