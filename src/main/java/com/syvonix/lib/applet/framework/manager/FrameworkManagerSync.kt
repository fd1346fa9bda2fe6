/*
 * Fetches the latest framework metadata, either from the store server or from a host-supplied
 * local-interface handler. It then decides whether a framework archive must be downloaded,
 * downloads and MD5-checks it, unzips it into the per-version framework directory and writes the
 * metadata to storage. Every entry point follows the same chain: fetch the info, run a nested
 * onFrameworkInfoFetched that asks isFrameworkCached, call the dispatching downloadFramework, then
 * FrameworkUnzipper and saveFrameworkInfo. Each step returns a LoaderResult carrying either data
 * or an ApiError with a numeric code, and all steps block the calling thread. Callback-based
 * handler calls are made synchronous with a CountDownLatch, and every download goes through one
 * shared FinRequestManager.
 */
package com.syvonix.lib.applet.framework.manager

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.URLUtil
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import okhttp3.OkHttpClient
import okhttp3.Request
import com.syvonix.lib.applet.util.addHttpLoggingInterceptor
import com.syvonix.lib.applet.core.util.getZipPassword
import com.syvonix.lib.applet.util.getLocalizedString
import com.syvonix.lib.applet.util.nullToEmpty
import com.syvonix.lib.applet.util.sslSocketCompat
import com.syvonix.lib.applet.util.withSdkHeaders
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.event.EventListener
import com.syvonix.lib.applet.main.loader.LoaderResult
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logDownloadRequest
import com.syvonix.lib.applet.modules.log.logDownloadResponse
import com.syvonix.lib.applet.modules.log.logRequest
import com.syvonix.lib.applet.modules.log.logResponse
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.request.FinRequest
import com.syvonix.lib.applet.request.FinRequestManager
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import com.syvonix.lib.applet.utils.CloseUtils
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.MD5Utils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.ZipUtils
import mapper.HandlerMapper
import api.AppletStoreApiProvider as AppletServiceProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Holds no mutable state of its own besides the lazily built HTTP client, request manager and
 * executor. Every result is passed back through LoaderResult values, and the cache and archives on
 * disk are located by finStoreConfig.storeName. eventTracker may be null, in which case every
 * onEvent call is skipped.
 */
internal class FrameworkManagerSync(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig,
    private val eventTracker: EventListener? = null
) {
    companion object {
        private const val TAG = "FrameworkManagerSync"

        /**
         * Accepts both archive name forms that frameworkFileName produces. For version "1.2.3",
         * the name "framework-1.2.3.zip" matches the first test. "framework-1.2.3-5.zip" matches
         * the second, because substringBeforeLast("-") strips "-5.zip". A name without "-" is
         * returned whole by substringBeforeLast, so it only matches if it equals "framework-1.2.3"
         * exactly.
         */
        fun matchesVersion(fileName: String, frameworkVersion: String): Boolean {
            return fileName == "framework-$frameworkVersion.zip" ||
                    fileName.substringBeforeLast("-") == "framework-$frameworkVersion"
        }
    }

    /**
     * Built on first use, so instances that only read cached data never create it. The 100-second
     * connect, read and write timeouts bound each phase of a download separately, not the whole
     * transfer.
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
        // Request logging is switched on by the host's debug flag. sslSocketCompat is applied to
        // the builder before build(), so it affects every call this client makes.
        builder.addHttpLoggingInterceptor(finAppConfig.isDebugMode).sslSocketCompat().build()
    }
    /**
     * One instance is shared by all downloads of this object. Both the local and the network
     * download paths report success and failure to it, keyed by the FinRequest built from the URL.
     */
    private val finRequestManager by lazy { FinRequestManager<File>() }
    /**
     * A single worker thread, so background framework-info fetches run one at a time, in
     * submission order.
     */
    private val executorService: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(
            Executors.defaultThreadFactory()
        )
    }

    /**
     * Fire-and-forget wrapper. The LoaderResult from fetchFrameworkInfo is discarded, so callers
     * get no success or error signal. An exception thrown by execute itself, such as a rejection,
     * is only logged.
     */
    fun fetchFrameworkInfoAsync() {
        val runnable = Runnable { fetchFrameworkInfo() }
        try {
            executorService.execute(runnable)
        } catch (t: Throwable) {
            FLog.e(TAG, Log.getStackTraceString(t))
        }
    }

    /**
     * Fetches the latest framework info without applet context: organId is sent as an empty
     * string, events are tagged as non-release, and no request or response logging or failure
     * recording is done. If the info says a download is needed, it downloads, unzips and saves in
     * the same call.
     */
    private fun fetchFrameworkInfo(): LoaderResult<FrameworkInfo, ApiError> {
        // Shared post-processing of the fetched info. It validates version and downUrl, then
        // downloads and unzips only when isFrameworkCached reports the framework as missing or
        // stale. Otherwise it returns the info without checking the unzipped directory.
        fun onFrameworkInfoFetched(frameworkInfo: FrameworkInfo?): LoaderResult<FrameworkInfo, ApiError> {
            val version = frameworkInfo?.version
            // A null info object also lands here, because the safe call makes version null. That
            // is why the !! on the next non-blank path cannot throw.
            if (version.isNullOrBlank()) {
                return LoaderResult(
                    null,
                    ApiError.withError(
                        application.getLocalizedString(R.string.fin_applet_framework_version_invalid),
                        12016
                    )
                )
            }
            val downUrl = frameworkInfo!!.downUrl
            if (downUrl.isBlank()) {
                return LoaderResult(
                    null,
                    ApiError.withError(
                        application.getLocalizedString(R.string.fin_applet_framework_link_invalid),
                        12015
                    )
                )
            }

            // isFrameworkCached returns true when a download is needed, so this branch is the
            // download branch despite the name.
            if (isFrameworkCached(version, frameworkInfo.downMd5)) {
                // Relative download paths are resolved against the store API server by plain
                // concatenation. The server string therefore has to supply any separator that
                // downUrl lacks.
                val url = if (URLUtil.isNetworkUrl(downUrl)) {
                    downUrl
                } else {
                    finStoreConfig.apiServer + downUrl
                }
                val archivesPath = StorageUtil.getFrameworkArchivesPath(
                    application, finStoreConfig.storeName
                )
                eventTracker?.onEvent("download_framework_start", false)
                // Called as a non-local-interface download with empty applet fields and a zero
                // applet sequence. recordEvent then returns early, because the empty applet type
                // is not "release".
                val result = downloadFramework(
                    false, frameworkInfo, url, frameworkInfo.downMd5, version,
                    frameworkInfo.sequence, archivesPath, "", "", 0,
                    "", false, ""
                )
                // A download failure is passed through unchanged. Nothing is unzipped and the
                // saved info is not touched, so the previous framework stays in place.
                if (result.isFailure()) {
                    return LoaderResult(null, result.error)
                }
                // packageSize is the length of the downloaded archive in bytes, or null if the
                // result carried no file.
                eventTracker?.onEvent(
                    "download_framework_done", false,
                    mapOf("packageSize" to result.data?.length())
                )
                eventTracker?.onEvent("unzip_framework_start", false)
                // The framework info is saved only after a successful unzip. A failed unzip
                // therefore leaves the stored info unchanged and yields error 13006.
                return if (unzipFramework(frameworkInfo)) {
                    eventTracker?.onEvent(
                        "unzip_framework_done", false,
                        mapOf("packageSize" to result.data?.length())
                    )
                    saveFrameworkInfo(application, finStoreConfig.storeName, frameworkInfo)
                    LoaderResult(frameworkInfo, null)
                } else {
                    LoaderResult(
                        null,
                        ApiError.withError(
                            application.getLocalizedString(
                                R.string.fin_applet_framework_unzip_failed
                            ), 13006
                        )
                    )
                }
            } else {
                // No download needed: the fetched info is returned as is and nothing is written to
                // disk.
                return LoaderResult(frameworkInfo, null)
            }
        }

        eventTracker?.onEvent("get_framework_info_start", false)
        // encryptServerData chooses between the encrypted service and the primary service. The two
        // branches map failures to the same code, 12004, but only the encrypted branch checks a
        // request id.
        return if (finStoreConfig.encryptServerData) {
            try {
                // A fresh random id is sent with the request. The decrypted response must echo it
                // back, which ties the answer to this particular call.
                val uuid = UUID.randomUUID().toString()
                val response = AppletServiceProvider.getEncrypted().getLatestFrameworkInfoV2(
                    gSon.toJson(finStoreConfig), "", "",
                    sdkVersionName = "2.41.11-fix20230921v01", uuId = uuid
                ).execute()
                val body = response.body()
                // A successful status with a null body is treated like an HTTP failure and goes to
                // ApiError.convert.
                if (response.isSuccessful && body != null) {
                    eventTracker?.onEvent("get_framework_info_done", false)
                    // Decryption uses the store's sdkSecret. A null data field leaves
                    // decryptFrameworkInfo null, so the id check below fails and the result is
                    // error 12007.
                    val decryptFrameworkInfo =
                        body.data?.decryptInfo(
                            finStoreConfig.sdkSecret,
                            FrameworkInfo::class.java
                        )
                    // A missing payload and a mismatched id both give the same decrypt-failed
                    // error, 12007. onFrameworkInfoFetched is reached only when the ids are equal.
                    if (decryptFrameworkInfo?.uuid == uuid) {
                        onFrameworkInfoFetched(decryptFrameworkInfo.data)
                    } else {
                        LoaderResult(
                            null, ApiError.withError(
                                application.getLocalizedString(
                                    R.string.fin_applet_error_code_framework_info_decrypt_failed
                                ),
                                12007
                            )
                        )
                    }
                } else {
                    // The server's error is converted, and translateSpecificError is given 12004
                    // and the generic info-failed message to use as its translation.
                    val error = ApiError.convert(response).translateSpecificError(
                        12004,
                        application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                        application
                    )
                    LoaderResult(null, error)
                }
            } catch (t: Throwable) {
                // Any throwable, including network, parsing or decryption exceptions, becomes the
                // generic 12004 error. The exception details are dropped.
                LoaderResult(
                    null, ApiError.withError(
                        application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                        12004
                    )
                )
            }
        } else {
            try {
                val call = AppletServiceProvider.getPrimary().getLatestFrameworkInfo(
                    gSon.toJson(finStoreConfig),
                    "",
                    "",
                    sdkVersionName = "2.41.11-fix20230921v01"
                )
                val r = call.execute()
                if (r.isSuccessful) {
                    // A successful response whose body or data is null is reported as 12004, not
                    // passed to onFrameworkInfoFetched.
                    val frameworkInfo = r.body()?.data
                    if (frameworkInfo != null) {
                        eventTracker?.onEvent("get_framework_info_done", false)
                        onFrameworkInfoFetched(frameworkInfo)
                    } else {
                        LoaderResult(
                            null,
                            ApiError.withError(
                                application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                                12004
                            )
                        )
                    }
                } else {
                    val error = ApiError.convert(r).translateSpecificError(
                        12004,
                        application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                        application
                    )
                    LoaderResult(null, error)
                }
            } catch (t: Throwable) {
                LoaderResult(
                    null,
                    ApiError.withError(
                        application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                        12004
                    )
                )
            }
        }
    }

    /**
     * Flattens a FinApplet into the arguments of fetchAndDownloadFramework. Null id, version,
     * type, group id and framework version become empty strings, and the group id is used as the
     * organId.
     */
    @SuppressLint("CheckResult")
    fun downloadFrameworkForApplet(
        finApplet: FinApplet,
        isRelease: Boolean,
        extraData: Map<String, Any>?
    ): LoaderResult<FrameworkInfo, ApiError> {
        return fetchAndDownloadFramework(
            finApplet.isLocalInterfaceApplet(), finApplet.id.nullToEmpty(), finApplet.version.nullToEmpty(),
            finApplet.sequence, finApplet.appletType.nullToEmpty(), finApplet.inGrayRelease,
            finApplet.groupId.nullToEmpty(), finApplet.frameworkVersion.nullToEmpty(), isRelease, extraData
        )
    }

    /**
     * Applet-aware variant of the fetch. It forwards organId to the server and the download
     * request, tags events with isRelease, and logs each request and response under appletId.
     * Fetch failures are recorded via recordEvent. Local-interface applets get their info and
     * archive from a host handler instead of the store API.
     */
    fun fetchAndDownloadFramework(
        isLocalInterface: Boolean,
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        frameworkVersion: String,
        isRelease: Boolean,
        extraData: Map<String, Any>?
    ): LoaderResult<FrameworkInfo, ApiError> {
        // Captured once so the nested helpers and the failure recorder all build URLs from the
        // same server value.
        val apiServer = finStoreConfig.apiServer

        // Same validation and download flow as in fetchFrameworkInfo, plus one addition: when no
        // download is needed, it also makes sure the framework is actually unzipped.
        fun onFrameworkInfoFetched(frameworkInfo: FrameworkInfo?): LoaderResult<FrameworkInfo, ApiError> {
            val version = frameworkInfo?.version
            if (version.isNullOrBlank()) {
                return LoaderResult(
                    null,
                    ApiError.withError(
                        application.getLocalizedString(R.string.fin_applet_framework_version_invalid),
                        12016
                    )
                )
            }
            val downUrl = frameworkInfo!!.downUrl
            if (downUrl.isBlank()) {
                return LoaderResult(
                    null,
                    ApiError.withError(
                        application.getLocalizedString(R.string.fin_applet_framework_link_invalid),
                        12015
                    )
                )
            }

            if (isFrameworkCached(version, frameworkInfo.downMd5)) {
                val url = if (URLUtil.isNetworkUrl(downUrl)) {
                    downUrl
                } else {
                    apiServer + downUrl
                }
                val archivesPath =
                    StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                // Passes the applet details and extraData through, so the local-interface handler
                // and failure records see the applet that triggered the download.
                eventTracker?.onEvent("download_framework_start", isRelease)
                val result =
                    downloadFramework(
                        isLocalInterface, frameworkInfo, url, frameworkInfo.downMd5, version,
                        frameworkInfo.sequence, archivesPath, appletId, appletVersion, appletSequence,
                        appletType, inGrayRelease, organId, extraData
                    )
                if (result.isFailure()) {
                    return LoaderResult(null, result.error)
                }
                eventTracker?.onEvent(
                    "download_framework_done", isRelease,
                    mapOf("packageSize" to result.data?.length())
                )
                eventTracker?.onEvent("unzip_framework_start", isRelease)
                // A successful unzip is followed by saving the info. On failure the archive stays
                // on disk and the caller gets error 13006.
                return if (unzipFramework(frameworkInfo)) {
                    eventTracker?.onEvent(
                        "unzip_framework_done", isRelease,
                        mapOf("packageSize" to result.data?.length())
                    )
                    saveFrameworkInfo(application, finStoreConfig.storeName, frameworkInfo)
                    LoaderResult(frameworkInfo, null)
                } else {
                    LoaderResult(
                        null,
                        ApiError.withError(
                            application.getLocalizedString(R.string.fin_applet_framework_unzip_failed),
                            13006
                        )
                    )
                }
            } else {
                // Up-to-date archive or cached info: if the version directory is already unzipped,
                // the call returns at once without touching any file.
                if (StorageUtil.isFrameworkUnzipped(application, finStoreConfig.storeName, version)) {
                    return LoaderResult(frameworkInfo, null)
                } else {
                    // The archive is already on disk but not yet unzipped, so only the unzip step
                    // runs. packageSize is reported as 0 because nothing was downloaded.
                    eventTracker?.onEvent("unzip_framework_start", isRelease)
                    if (unzipFramework(frameworkInfo)) {
                        eventTracker?.onEvent(
                            "unzip_framework_done",
                            isRelease,
                            mapOf("packageSize" to 0L)
                        )
                        // This path does not call saveFrameworkInfo, so the stored info is left as
                        // it was.
                        return LoaderResult(frameworkInfo, null)
                    } else {
                        return LoaderResult(
                            null,
                            ApiError.withError(
                                application.getLocalizedString(R.string.fin_applet_framework_unzip_failed),
                                13006
                            )
                        )
                    }
                }
            }
        }

        // Records a fetch failure against a URL built only for the report: the API server, the
        // version prefix and the path "runtime/latest-basic-pack". The actual request URL is not
        // used. The frameworkVersion recorded is the applet's requested one.
        fun recordFetchFailure(apiPrefix: String, desc: String) {
            recordEvent(
                appletId, appletVersion, appletSequence, appletType, inGrayRelease, frameworkVersion,
                organId, apiServer + apiPrefix + "runtime/latest-basic-pack", desc
            )
        }

        eventTracker?.onEvent("get_framework_info_start", isRelease)
        // Local-interface applets return from inside this block, so they never reach the store API
        // below.
        if (isLocalInterface) {
            return try {
                // The handler class name comes from the host configuration. A missing mapping
                // yields error 13021 before any event other than the start event is sent.
                val handler = HandlerMapper.getHandler(finAppConfig.localInterfaceAppletHandlerClass)
                if (handler == null) {
                    LoaderResult(
                        null,
                        ApiError.withError(
                            application.getLocalizedString(R.string.fin_applet_error_code_local_interface_applet_handler_is_null),
                            13021
                        )
                    )
                } else {
                    // The placeholder is always replaced by one of the two callbacks before it is
                    // read, because await blocks until countDown runs.
                    var loaderResult: LoaderResult<FrameworkInfo, ApiError> =
                        LoaderResult(null, ApiError.withError(""))
                    val latch = CountDownLatch(1)
                    // The request carries the API server, the applet id, the applet type when one
                    // is given, and the caller's extraData, so the host handler can tell applets
                    // apart.
                    val localInterfaceFinAppletRequest = IFinAppletRequest.fromLocalInterface(apiServer, appletId)
                    if (appletType.isNotBlank()) {
                        localInterfaceFinAppletRequest.setAppType(FinAppletType.parse(appletType))
                    }
                    localInterfaceFinAppletRequest.setExtraData(extraData)
                    // The handler may call back on any thread. The shared loaderResult is written
                    // before countDown, and the latch's memory guarantees make that write visible
                    // after await returns.
                    handler.getFrameworkInfo(
                        application,
                        localInterfaceFinAppletRequest,
                        object : FinCallback<FetchFrameworkInfo> {
                            override fun onProgress(progress: Int, msg: String?) {

                            }

                            override fun onSuccess(result: FetchFrameworkInfo) {
                                // Only version, URL and MD5 are taken from the handler, so
                                // sequence keeps FrameworkInfo's default. That default is what
                                // later names the archive file.
                                val frameworkInfo = FrameworkInfo(
                                    version = result.version,
                                    downUrl = result.downUrl,
                                    downMd5 = result.downMd5
                                )
                                eventTracker?.onEvent("get_framework_info_done", isRelease)
                                // Download and unzip run inside this callback on the handler's
                                // thread, while the calling thread is still parked in latch.await.
                                loaderResult = onFrameworkInfoFetched(frameworkInfo)
                                latch.countDown()
                            }

                            // The host's code and message are passed through unchanged; a null
                            // message becomes an empty string.
                            override fun onError(code: Int, msg: String?) {
                                loaderResult =
                                    LoaderResult(null, ApiError.withError(msg.nullToEmpty(), code))
                                latch.countDown()
                            }
                        }
                    )
                    // Waits with no timeout, so the call returns only after the handler invokes
                    // onSuccess or onError.
                    latch.await()
                    loaderResult
                }
            } catch (t: Throwable) {
                // Any throwable in the local-interface path, including one thrown inside a
                // callback before countDown, ends here as error 9000. An exception from inside the
                // handler's callback thread never reaches this catch.
                LoaderResult(
                    null,
                    ApiError.withError(
                        application.getString(R.string.fin_applet_error_code_unknown),
                        9000
                    )
                )
            }
        }
        return if (finStoreConfig.encryptServerData) {
            try {
                val uuid = UUID.randomUUID().toString()
                val getEncryptedFrameworkInfoCall =
                    AppletServiceProvider.getEncrypted().getLatestFrameworkInfoV2(
                        gSon.toJson(finStoreConfig), "", organId,
                        sdkVersionName = "2.41.11-fix20230921v01", uuId = uuid
                    )
                // Logging is keyed by appletId. The response log below uses the URL of the request
                // that was actually sent.
                getEncryptedFrameworkInfoCall.logRequest(appletId)
                val response = getEncryptedFrameworkInfoCall.execute()
                response.logResponse(appletId, getEncryptedFrameworkInfoCall.request().url.toString())
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    eventTracker?.onEvent("get_framework_info_done", isRelease)
                    val decryptFrameworkInfo =
                        body.data?.decryptInfo(
                            finStoreConfig.sdkSecret,
                            FrameworkInfo::class.java
                        )
                    // The same request-id check as in fetchFrameworkInfo: a missing payload or a
                    // mismatched id gives error 12007.
                    if (decryptFrameworkInfo?.uuid == uuid) {
                        onFrameworkInfoFetched(decryptFrameworkInfo.data)
                    } else {
                        LoaderResult(
                            null, ApiError.withError(
                                application.getLocalizedString(R.string.fin_applet_error_code_framework_info_decrypt_failed),
                                12007
                            )
                        )
                    }
                } else {
                    val error = ApiError.convert(response).translateSpecificError(
                        12004,
                        application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                        application
                    )
                    // Only HTTP failures and thrown exceptions are recorded. Decrypt and id
                    // mismatches are returned without a record.
                    recordFetchFailure("/api/v2/mop/", error.getErrorMsg(application))
                    LoaderResult(null, error)
                }
            } catch (t: Throwable) {
                // The exception message, or an empty string, is what gets recorded, while the
                // caller gets the generic 12004 error.
                recordFetchFailure("/api/v2/mop/", t.message.nullToEmpty())
                LoaderResult(
                    null, ApiError.withError(
                        application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                        12004
                    )
                )
            }
        } else {
            try {
                val call = AppletServiceProvider.getPrimary().getLatestFrameworkInfo(
                    gSon.toJson(finStoreConfig),
                    "",
                    organId,
                    sdkVersionName = "2.41.11-fix20230921v01"
                )
                // The plain path logs in the same way as the encrypted one, but records failures
                // under the v1 prefix.
                call.logRequest(appletId)
                val r = call.execute()
                r.logResponse(appletId, call.request().url.toString())
                if (r.isSuccessful) {
                    val frameworkInfo = r.body()?.data
                    if (frameworkInfo != null) {
                        eventTracker?.onEvent("get_framework_info_done", isRelease)
                        onFrameworkInfoFetched(frameworkInfo)
                    } else {
                        LoaderResult(
                            null,
                            ApiError.withError(
                                application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                                12004
                            )
                        )
                    }
                } else {
                    val error = ApiError.convert(r).translateSpecificError(
                        12004,
                        application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                        application
                    )
                    // The recorded description is the converted error's localized message.
                    recordFetchFailure("/api/v1/mop/", error.getErrorMsg(application))
                    LoaderResult(null, error)
                }
            } catch (t: Throwable) {
                recordFetchFailure("/api/v1/mop/", t.message.nullToEmpty())
                LoaderResult(
                    null,
                    ApiError.withError(
                        application.getLocalizedString(R.string.fin_applet_framework_info_failed),
                        12004
                    )
                )
            }
        }
    }

    /**
     * Returns true when neither the cached framework info nor an archive matches [frameworkVersion],
     * i.e. the framework has to be downloaded.
     */
    private fun isFrameworkCached(frameworkVersion: String, downMd5: String): Boolean {
        // The cached-info file is checked first. Only when it is absent does the method fall back
        // to looking for a matching archive by name and MD5.
        val cacheFile =
            StorageUtil.getFrameworkCacheFile(application, finStoreConfig.storeName)
        if (cacheFile == null || !cacheFile.exists()) {
            val currentDir =
                File(StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName))
            // A missing or unreadable archives directory means a download is needed, as does an
            // empty one.
            val files = currentDir.listFiles() ?: return true
            if (files.isEmpty()) {
                return true
            } else {
                // Returns at the first archive whose name matches, so if several match, directory
                // listing order decides which one is checked.
                files.forEach { file ->
                    if (downMd5.isEmpty()) {
                        // With no expected MD5, any matching archive counts as present. This skips
                        // the hash comparison below, which would compare against an empty string.
                        if (matchesVersion(file.name, frameworkVersion)) {
                            return false
                        }
                    }
                    if (matchesVersion(file.name, frameworkVersion)) {
                        // With an MD5 given, a matching archive whose hash differs leads to a
                        // fresh download.
                        return FileUtils.getFileMd5(file) != downMd5
                    }
                }
            }
            // Files exist but none matches the requested version, so a download is needed.
            return true
        }
        // When the cache file exists, only its version is compared; the MD5 and the archive files
        // are not consulted. A null parse result, for example from empty text, also counts as
        // stale.
        val frameworkInfo = gSon.fromJson(cacheFile.readText(), FrameworkInfo::class.java)
        return frameworkInfo?.version != frameworkVersion
    }

    /**
     * Download path for local-interface applets. The host handler writes the archive to the
     * expected file, and this method blocks until the handler reports back. The result is reported
     * to finRequestManager, and the nullable return is handled by the dispatcher's fallback.
     */
    private fun downloadFrameworkLocal(
        frameworkInfo: FrameworkInfo,
        appletType: String,
        appletId: String,
        url: String,
        downMd5: String,
        extraData: Map<String, Any>?,
        archivesPath: String,
        version: String,
        sequence: Int,
        finRequest: FinRequest<File>
    ): LoaderResult<File, ApiError>? {
        val handlerClass = HandlerMapper.getHandler(finAppConfig.localInterfaceAppletHandlerClass)
        if (handlerClass == null) {
            // Each failure hands the manager a lambda that reruns this same local download with
            // the FinRequest it supplies. The code 0 and the plain message are what the manager
            // receives here; the caller gets 13021.
            finRequestManager.onRequestWithoutDuplicateFailure(0, "localInterfaceAppletHandler is null", finRequest) { nextFinRequest ->
                downloadFrameworkLocal(
                    frameworkInfo, appletType, appletId, url, downMd5, extraData, archivesPath,
                    version, sequence, nextFinRequest
                )
            }
            return LoaderResult(
                null,
                ApiError.withError(
                    application.getLocalizedString(R.string.fin_applet_error_code_local_interface_applet_handler_is_null),
                    13021
                )
            )
        }

        // Creates the store's archives directory if needed, so the handler has a place to write
        // into. mkdirs reports failure by returning false rather than throwing, so the catch only
        // covers exceptions such as security errors.
        val currentDir = File(StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName))
        if (!currentDir.exists()) {
            try {
                currentDir.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The target name includes the sequence, for example "framework-1.2.3-0.zip" for sequence
        // 0. matchesVersion and FrameworkUnzipper can then find it again.
        val file = File(archivesPath.joinPath(frameworkFileName(version, sequence)))
        val latch = CountDownLatch(1)
        var loaderResult: LoaderResult<File, ApiError>? = null
        val localInterfaceFinAppletRequest = IFinAppletRequest.fromLocalInterface(
            finStoreConfig.apiServer,
            appletId
        )
        if (appletType.isNotBlank()) {
            localInterfaceFinAppletRequest.setAppType(FinAppletType.parse(appletType))
        }
        localInterfaceFinAppletRequest.setExtraData(extraData)
        // The handler gets the version, URL and MD5 from the fetched info, not the resolved url
        // parameter. The url parameter is only passed along to retries.
        val fetchFrameworkInfo = FetchFrameworkInfo(
            frameworkInfo.version,
            frameworkInfo.downUrl,
            frameworkInfo.downMd5
        )
        // The handler is expected to fill the given file and then call exactly one of onError or
        // onSuccess. Without such a call, latch.await below waits indefinitely.
        handlerClass.downloadFramework(
            application,
            localInterfaceFinAppletRequest,
            fetchFrameworkInfo,
            file,
            object : FinCallback<String> {
                // The failure is reported to the manager first, with a retry lambda, and only then
                // is the result set and the latch released.
                override fun onError(code: Int, msg: String?) {
                    finRequestManager.onRequestWithoutDuplicateFailure(code, msg.nullToEmpty(), finRequest) { nextFinRequest ->
                        downloadFrameworkLocal(
                            frameworkInfo, appletType, appletId, url, downMd5, extraData, archivesPath,
                            version, sequence, nextFinRequest
                        )
                    }
                    loaderResult =
                        LoaderResult(null, ApiError.withError(msg.nullToEmpty(), code))
                    latch.countDown()
                }

                override fun onProgress(progress: Int, msg: String?) {

                }

                // The handler can return a zip password. It is stored on frameworkInfo so that
                // FrameworkUnzipper can use it when this archive is unzipped later.
                override fun onSuccess(password: String?) {
                    // The hash is checked only when an MD5 was provided. A mismatch is reported as
                    // 12020 to the manager, while the returned ApiError is built without that
                    // code.
                    if (downMd5.isNotEmpty() && FileUtils.getFileMd5(file) != downMd5) {
                        val error = application.getLocalizedString(R.string.fin_applet_framework_md5_failed)
                        finRequestManager.onRequestWithoutDuplicateFailure(12020, error, finRequest) { nextFinRequest ->
                            downloadFrameworkLocal(
                                frameworkInfo, appletType, appletId, url, downMd5, extraData, archivesPath,
                                version, sequence, nextFinRequest
                            )
                        }
                        loaderResult = LoaderResult(null, ApiError.withError(error))
                        latch.countDown()
                    } else {
                        frameworkInfo.password = password
                        // Unlike the network path, no extra argument is passed to
                        // onRequestWithoutDuplicateSuccess here.
                        finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file)
                        loaderResult = LoaderResult(file, null)
                        latch.countDown()
                    }
                }
            }
        )
        latch.await()
        return loaderResult
    }


    /**
     * Network download of one archive using the prepared FinRequest. The steps are: execute the
     * request, stream the body into the archive file, check the MD5, then report to
     * finRequestManager. Every failure path calls handleDownloadError, so the manager gets a retry
     * lambda, and then returns an error LoaderResult.
     */
    @Suppress("SameParameterValue")
    private fun downloadFramework(
        url: String,
        downMd5: String,
        version: String,
        sequence: Int,
        archivesPath: String,
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        finRequest: FinRequest<File>
    ): LoaderResult<File, ApiError> {
        try {
            logDownloadRequest(appletId, url)
            // Runs synchronously on the calling thread with the shared client. The FinRequest
            // carries the SDK headers and organId.
            val response = client.newCall(finRequest.request).execute()
            // Only status 200 counts as success, so other 2xx codes and redirects left unfollowed
            // by the client are also treated as failures.
            if (response.code != 200) {
                val apiError = ApiError.convert(response).translateSpecificError(
                    12023,
                    application.getLocalizedString(R.string.fin_applet_error_code_download_framework_file_failed),
                    application
                )
                val errorMsg = apiError.getErrorMsg(application)
                logDownloadResponse(false, appletId, url, null, errorMsg)
                FLog.d(TAG, errorMsg)
                // The manager receives the generic download-failed message, while the caller
                // receives the translated apiError. This is the only download failure that is also
                // recorded through recordEvent.
                handleDownloadError(
                    12023,
                    application.getLocalizedString(R.string.fin_applet_error_code_download_framework_file_failed),
                    url, downMd5, version, sequence, archivesPath, appletId, appletVersion, appletSequence,
                    appletType, inGrayRelease, organId, finRequest
                )
                recordEvent(
                    appletId, appletVersion, appletSequence, appletType,
                    inGrayRelease, version, organId, url, errorMsg
                )
                return LoaderResult(null, apiError)
            }
            val currentDir = File(StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName))
            if (!currentDir.exists()) {
                try {
                    currentDir.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The file is written into archivesPath, while the directory created above comes from
            // storage for the same store. Callers pass that same path, so both point at one place.
            val filePath = archivesPath.joinPath(frameworkFileName(version, sequence))
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            var file: File? = null
            try {
                // body is taken with !! because a 200 response from an executed call carries a
                // body; the outer catch would turn a null into error 12023.
                inputStream = response.body!!.byteStream()
                file = File(filePath)
                outputStream = FileOutputStream(file)
                val buffer = ByteArray(4096)
                var len = 0
                // read returns -1 at end of stream, which ends the loop. A zero-length read would
                // simply write nothing and continue.
                while (inputStream.read(buffer).also { len = it } >= 0) {
                    outputStream.write(buffer, 0, len)
                }
                outputStream.flush()
            } catch (e: IOException) {
                // A partly written file is deleted and file is cleared, so the branch below
                // reports error 12023 instead of checking the hash.
                e.printStackTrace()
                logDownloadResponse(false, appletId, url, file?.name, e.localizedMessage)
                file?.delete()
                file = null
            } finally {
                CloseUtils.closeQuietly(inputStream, outputStream)
            }
            if (file != null) {
                // The hash is compared only when the server supplied an MD5. With an empty MD5,
                // any complete download is accepted.
                if (downMd5.isNotEmpty() && FileUtils.getFileMd5(file) != downMd5) {
                    logDownloadResponse(
                        false, appletId, url, file.name,
                        application.getString(R.string.fin_applet_framework_md5_failed)
                    )
                    val error = application.getLocalizedString(R.string.fin_applet_framework_md5_failed)
                    handleDownloadError(
                        12020, error, url, downMd5, version, sequence, archivesPath, appletId,
                        appletVersion, appletSequence, appletType, inGrayRelease, organId, finRequest
                    )
                    return LoaderResult(
                        null,
                        ApiError.withError(
                            application.getLocalizedString(R.string.fin_applet_framework_md5_failed),
                            12020
                        )
                    )
                }
                logDownloadResponse(true, appletId, url, file.name, null)
                // A successful download is reported to the manager before returning, passing 10 as
                // an extra argument.
                submitDownloadResult(finRequest, file)
                return LoaderResult(file, null)
            } else {
                val error =
                    application.getLocalizedString(R.string.fin_applet_error_code_download_framework_file_failed)
                handleDownloadError(
                    12023, error, url, downMd5, version, sequence, archivesPath, appletId,
                    appletVersion, appletSequence, appletType, inGrayRelease, organId, finRequest
                )
                return LoaderResult(
                    null,
                    ApiError.withError(
                        application.getLocalizedString(R.string.fin_applet_error_code_download_framework_file_failed),
                        12023
                    )
                )
            }
        } catch (e: Exception) {
            // Covers failures before or outside streaming, such as connection errors or a null
            // body. They are logged, reported to the manager and returned as 12023.
            e.printStackTrace()
            val localizedMessage = e.localizedMessage
            logDownloadResponse(false, appletId, url, null, localizedMessage)
            FLog.d(TAG, localizedMessage)
            handleDownloadError(
                12023,
                application.getLocalizedString(R.string.fin_applet_error_code_download_framework_file_failed),
                url, downMd5, version, sequence, archivesPath, appletId, appletVersion, appletSequence,
                appletType, inGrayRelease, organId, finRequest
            )
            return LoaderResult(
                null,
                ApiError.withError(
                    application.getLocalizedString(R.string.fin_applet_error_code_download_framework_file_failed),
                    12023
                )
            )
        }
    }

    /**
     * A new unzipper is built for each call, so the archive path and target directory are read
     * from storage each time.
     */
    private fun unzipFramework(frameworkInfo: FrameworkInfo): Boolean {
        return FrameworkUnzipper(application, finStoreConfig, frameworkInfo).unzip()
    }

    /**
     * Writes the info as JSON, including any password taken from a local handler, to the store's
     * framework info file.
     */
    private fun saveFrameworkInfo(context: Context, storeName: String, frameworkInfo: FrameworkInfo) {
        val content = gSon.toJson(frameworkInfo)
        FileUtils.writeText(StorageUtil.getFrameworkInfoFile(context, storeName), content)
    }

    /**
     * Dispatching download entry used by both info fetches. It rejects a blank URL with 12015,
     * builds the HTTP request, and hands the actual download to finRequestManager. The local or
     * network implementation is chosen by isLocalInterface.
     */
    private fun downloadFramework(
        isLocalInterface: Boolean,
        frameworkInfo: FrameworkInfo,
        url: String,
        downMd5: String,
        version: String,
        sequence: Int,
        archivesPath: String,
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        extraData: Map<String, Any>? = null
    ): LoaderResult<File, ApiError> {
        FLog.d(TAG, "downloadFrameworkSync")
        if (url.isBlank()) {
            return LoaderResult(
                null,
                ApiError.withError(
                    application.getLocalizedString(R.string.fin_applet_framework_link_invalid),
                    12015
                )
            )
        }

        // The request carries the store's SDK key, fingerprint and crypt type, plus an organId
        // header, which may be an empty string.
        val request = Request.Builder()
            .withSdkHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .header("organId", organId)
            .url(url)
            .build()
        // The FinRequest pairs the URL with the request, and the manager uses that pair to track
        // this download.
        val finRequest = FinRequest<File>(url, request)
        var loaderResult: LoaderResult<File, ApiError>? = null
        // The result is only set if the manager runs the block before returning. If it does not,
        // loaderResult is still null here and the fallback error 12023 is returned.
        finRequestManager.requestWithoutDuplicate(finRequest) {
            // A null result from downloadFrameworkLocal also falls through to the same 12023
            // fallback.
            loaderResult = if (isLocalInterface) {
                downloadFrameworkLocal(
                    frameworkInfo, appletType, appletId, url, downMd5, extraData, archivesPath,
                    version, sequence, finRequest
                )
            } else {
                downloadFramework(
                    url, downMd5, version, sequence, archivesPath, appletId, appletVersion, appletSequence,
                    appletType, inGrayRelease, organId, finRequest
                )
            }
        }
        return loaderResult
            ?: LoaderResult(
                null,
                ApiError.withError(
                    application.getLocalizedString(R.string.fin_applet_error_code_download_framework_file_failed),
                    12023
                )
            )
    }

    /**
     * Reports a download failure to the manager along with a lambda that reruns the network
     * download with the next FinRequest the manager supplies. It does not build or return a result
     * itself.
     */
    private fun handleDownloadError(
        errorCode: Int,
        error: String,
        url: String,
        downMd5: String,
        version: String,
        sequence: Int,
        archivesPath: String,
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        organId: String,
        finRequest: FinRequest<File>
    ) {
        finRequestManager.onRequestWithoutDuplicateFailure(errorCode, error, finRequest) { nextFinRequest ->
            downloadFramework(
                url, downMd5, version, sequence, archivesPath, appletId, appletVersion, appletSequence,
                appletType, inGrayRelease, organId, nextFinRequest
            )
        }
    }

    /**
     * Success counterpart of handleDownloadError for the network path. It hands the manager the
     * downloaded file together with the number 10.
     */
    private fun submitDownloadResult(finRequest: FinRequest<File>, file: File) {
        finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file, 10)
    }

    // Only failures of released applets are reported.
    private fun recordEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        organId: String,
        url: String,
        desc: String
    ) {
        // The comparison is exact and case-sensitive, so an empty or differently cased type is
        // never recorded.
        if (appletType != "release") {
            return
        }
        // The timestamp is the wall-clock time at which the record is made, not the time of the
        // request.
        eventRecorder.insertEventWithSubtype(
            appletId, appletVersion, appletSequence, inGrayRelease, frameworkVersion, organId,
            finStoreConfig.apiServer, url, desc, System.currentTimeMillis()
        )
    }

    /**
     * Picks a framework archive from the store's archives directory and unzips it into the
     * directory for frameworkInfo.version. Both paths are resolved when the object is constructed.
     */
    class FrameworkUnzipper(
        context: Context,
        finStoreConfig: FinStoreConfig,
        private val frameworkInfo: FrameworkInfo
    ) {
        private val filePath = StorageUtil.getFrameworkFile(
            context, finStoreConfig.storeName,
            frameworkInfo.version
        ).absolutePath
        private val archiveDirPath = StorageUtil.getFrameworkArchivesPath(context, finStoreConfig.storeName)

        /**
         * Returns false when there is no archive to unzip. Otherwise it returns whatever
         * ZipUtils.unzip reports.
         */
        fun unzip(): Boolean {
            val currentDir = File(archiveDirPath)
            var file: File? = null
            val files = currentDir.listFiles()
            // listFiles is read before the exists check. A null result is caught by isNullOrEmpty,
            // so a missing or empty directory leaves file null.
            if (currentDir.exists() && !files.isNullOrEmpty()) {
                val version = frameworkInfo.version
                if (version.isNotBlank()) {
                    for (f in files) {
                        // The first archive whose name matches the version wins. For version
                        // "1.2.3", either "framework-1.2.3.zip" or "framework-1.2.3-5.zip" is
                        // taken.
                        if (matchesVersion(f.name, version)) {
                            file = f
                            break
                        }
                    }
                }
                // When no archive matches, or the version is blank, the first listed file is used,
                // whatever its name. The order of listFiles is not specified.
                if (file == null) {
                    file = files[0]
                }
            }
            if (file == null) {
                return false
            }
            FLog.d(TAG, "unzip start")
            // getZipPassword receives both the password set by a local handler, if any, and an MD5
            // derived from a fixed prefix plus the version, and decides between them.
            val password = getZipPassword(
                frameworkInfo.password, MD5Utils.getMD5String("miniprogram${frameworkInfo.version}")
            )
            // The destination is the per-version framework path computed at construction.
            val unzipResult = ZipUtils.unzip(file.absolutePath, filePath, password)
            FLog.d(TAG, "unzip result $unzipResult")
            return unzipResult
        }
    }

    /**
     * Joins with a literal "/", so a trailing slash on the receiver produces a double slash.
     */
    private fun String.joinPath(other: String): String {
        return "$this/$other"
    }

    @Suppress("SameParameterValue")
    private fun frameworkFileName(version: String, sequence: Int?): String {
        // Negative sequences are clamped to 0, so -3 gives "framework-1.2.3-0.zip". The form
        // without a sequence is produced only for null, which the shown callers never pass.
        return sequence?.let { "framework-$version-${max(sequence, 0)}.zip" } ?: "framework-$version.zip"
    }

}
