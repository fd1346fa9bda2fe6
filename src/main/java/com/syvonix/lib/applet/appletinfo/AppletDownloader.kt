/*
 * Downloads applet archives and subpackages into per-store, per-app folders on disk, and answers
 * questions about what is already stored there. Each entry point turns the applet's fields into an
 * OkHttp request that carries the SDK headers and an organId header, wraps it in a FinRequest
 * together with its url, and passes it to the shared finRequestManager through
 * requestWithoutDuplicate with a lambda that starts the transfer. A transfer writes the body to
 * the path from StorageUtil.getPackageArchivePath and compares its MD5 with the expected value
 * when one is known. It then reports back through onRequestWithoutDuplicateSuccess, or through
 * onRequestWithoutDuplicateFailure with a lambda that repeats the same download using the request
 * the manager passes back. Subpackages of local-interface applets skip HTTP and go to a handler
 * looked up from configuration. findLocalApplet, isAppletUpdateNeeded and cleanOldArchives read
 * the applet store and the archive folders.
 */
package com.syvonix.lib.applet.appletinfo

import android.app.Application
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.cache.AppletStore as FinAppletStore
import com.syvonix.lib.applet.cache.StoreManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.loader.DownloadResult
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.log.logDownloadRequest
import com.syvonix.lib.applet.modules.log.logDownloadResponse
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.request.FinRequest
import com.syvonix.lib.applet.request.FinRequestManager
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchPackage
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.util.addHttpLoggingInterceptor
import com.syvonix.lib.applet.util.getStringRes
import com.syvonix.lib.applet.util.nullOrDefault
import com.syvonix.lib.applet.util.nullToEmpty
import com.syvonix.lib.applet.util.sslSocketCompat
import com.syvonix.lib.applet.util.withSdkHeaders
import com.syvonix.lib.applet.utils.IOUtils
import com.syvonix.lib.applet.utils.MD5Utils
import com.syvonix.lib.applet.utils.StorageUtil
import app.mapper.HandlerProvider as HandlerRegistry
import app.mapper.AppletInfoMapper
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Every path and header comes from finStoreConfig (storeName, sdkKey, fingerprint, cryptType,
 * apiServer). finAppConfig supplies only the debug flag for HTTP logging and the local-interface
 * handler class.
 */
class AppletDownloader(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {

    /**
     * Built on first use and then shared by the asynchronous and synchronous downloads. Connect,
     * read and write timeouts are each 100 seconds, so a stalled transfer can hold a call that
     * long before onFailure or the catch blocks run.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .addHttpLoggingInterceptor(finAppConfig.isDebugMode)
            .sslSocketCompat()
            .build()
    }

    /**
     * One manager per downloader. Every request this class starts goes in through
     * requestWithoutDuplicate and ends through its success or failure methods, which are the only
     * places finished files and errors are handed on.
     */
    private val finRequestManager: FinRequestManager<File> by lazy {
        FinRequestManager<File>()
    }

    /**
     * Entry point for callers that hold a FinAppInfo. A null sequence becomes -1, other null
     * strings become empty, and the flag is read from isDalnoDex.
     */
    fun downloadSubpackage(
        finAppInfo: FinAppInfo,
        pack: Package,
        callback: FinCallback<File>
    ) {
        // The converted applet is needed later only to decide whether the local-interface handler
        // is used and to build the handler's applet info.
        val applet = finAppInfo.toFinApplet()
        downloadSubpackage(
            applet,
            finAppInfo.appId.nullToEmpty(),
            finAppInfo.appVersion.nullToEmpty(),
            finAppInfo.sequence.nullOrDefault(-1),
            finAppInfo.appType.nullToEmpty(),
            finAppInfo.md5.nullToEmpty(),
            finAppInfo.isDalnoDex,
            finAppInfo.frameworkVersion.nullToEmpty(),
            finAppInfo.groupId.nullToEmpty(),
            pack,
            finAppInfo.extraData,
            callback
        )
    }

    /**
     * Same as the FinAppInfo overload, but the applet's inGrayRelease value fills the isDalnoDex
     * slot and fileMd5 fills md5.
     */
    fun downloadSubpackage(
        finApplet: FinApplet,
        pack: Package,
        callback: FinCallback<File>
    ) {
        downloadSubpackage(
            finApplet,
            finApplet.id.nullToEmpty(),
            finApplet.version.nullToEmpty(),
            finApplet.sequence.nullOrDefault(-1),
            finApplet.appletType.nullToEmpty(),
            finApplet.fileMd5.nullToEmpty(),
            finApplet.inGrayRelease,
            finApplet.frameworkVersion.nullToEmpty(),
            finApplet.groupId.nullToEmpty(),
            pack,
            finApplet.extraData,
            callback
        )
    }

    /**
     * Checks the package before any request exists. A blank url fails with 12013, and a filename
     * that cannot be derived or that escapes the archive folder fails with 12014. These errors go
     * straight to the callback, not through the manager.
     */
    private fun downloadSubpackage(
        applet: FinApplet,
        appId: String,
        appVersion: String,
        sequence: Int,
        appType: String,
        md5: String,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        pack: Package,
        extraData: Map<String, Any?>?,
        callback: FinCallback<File>
    ) {
        val url = pack.fileUrl.nullToEmpty()
        if (url.isBlank()) {
            callback.onError(
                12013,
                getStringRes(application, R.string.fin_applet_error_code_applet_subpackage_download_url_invalid)
            )
            return
        }

        // The package's own filename wins if it is not blank. Otherwise the name gets ".zip"
        // appended, so name "sub1" gives "sub1.zip". The return inside run leaves this method,
        // because run is inline.
        val filename = pack.filename.takeUnless { it.isNullOrBlank() }
            ?: run {
                val name = pack.name.nullToEmpty()
                if (name.isBlank()) {
                    callback.onError(
                        12014,
                        getStringRes(application, R.string.fin_applet_error_code_applet_subpackage_filename_invalid)
                    )
                    return
                }
                "$name.zip"
            }

        // The md5 here is the whole applet's md5 and only selects the folder. The package's own
        // fileMd5 is what the downloaded file is checked against later.
        val archiveDir = StorageUtil.getPackageArchivePath(
            application, finStoreConfig.storeName, appId, appType, appVersion, md5
        )
        // Stops a filename from writing outside the folder. With folder "/s/app/pkg" and filename
        // "../x.zip", the canonical target is "/s/app/x.zip", which does not start with
        // "/s/app/pkg/", so the call fails with 12014.
        if (!isWithinDir(archiveDir, joinArchivePath(archiveDir, filename))) {
            callback.onError(
                12014,
                getStringRes(application, R.string.fin_applet_error_code_applet_subpackage_filename_invalid)
            )
            return
        }

        // The same header set is built in each download entry point. The groupId is sent as
        // organId even when it is the empty string.
        val finAppletRequest = Request.Builder()
            .withSdkHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .header("organId", groupId)
            .url(url)
            .build()

        // This FinRequest carries the caller's callback, so the manager can report progress,
        // success or failure to it.
        val finRequest = FinRequest(url, finAppletRequest, callback)

        // The lambda is what actually starts a transfer. Whether and when it runs is up to the
        // manager.
        finRequestManager.requestWithoutDuplicate(finRequest) {
            // Local-interface applets are fetched by the configured handler. Every other applet
            // goes to the HTTP subpackage download with the same folder and filename.
            if (applet.isLocalInterfaceApplet()) {
                downloadLocalInterfaceApplet(
                    applet, appId, appType, appVersion, md5, pack, url, filename, extraData,
                    finRequest, callback
                )
            } else {
                downloadSubpackage(
                    appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId,
                    pack, url, filename, finRequest
                )
            }
        }
    }

    /**
     * Runs one subpackage fetch through the handler and maps its outcome onto the manager's
     * success and failure calls. Each failure lambda calls this method again with the request the
     * manager supplies, so a retry keeps all the other arguments unchanged.
     */
    private fun downloadLocalInterfaceApplet(
        applet: FinApplet,
        appId: String,
        appType: String,
        appVersion: String,
        md5: String,
        pack: Package,
        url: String,
        filename: String,
        extraData: Map<String, Any?>?,
        finRequest: FinRequest<File>,
        callback: FinCallback<File>?
    ) {
        // The handler class comes from configuration and is resolved through the registry. A
        // missing registration is reported as failure 13021 instead of throwing.
        val clz = finAppConfig.localInterfaceAppletHandlerClass
        val handler = HandlerRegistry.getHandler(clz)
        if (handler == null) {
            val msg = getStringRes(
                application, R.string.fin_applet_error_code_local_interface_applet_handler_is_null
            )
            // The manager reports the error to callback; its retry re-enters this method with the
            // request object the manager passes back (it), not the original one.
            finRequestManager.onRequestWithoutDuplicateFailure(13021, msg, finRequest) {
                downloadLocalInterfaceApplet(
                    applet, appId, appType, appVersion, md5, pack, url, filename, extraData,
                    it, callback
                )
            }
            return
        }

        // The request targets the configured api server with this appId. The app type is set only
        // when it is not blank, because parsing an empty type string is avoided. Extra data is
        // passed on even when it is null.
        val request = IFinAppletRequest.fromLocalInterface(finStoreConfig.apiServer, appId).apply {
            if (appType.isNotBlank()) {
                setAppType(FinAppletType.parse(appType))
            }
            setExtraData(extraData)
        }

        val fetchAppletInfo = AppletInfoMapper.toFetchAppletInfo(applet)
        // Copies the package fields into the handler's model. Null page entries become empty
        // strings, and a null page list stays null.
        val fetchPackage = FetchPackage(
            pack.fileMd5,
            pack.fileUrl,
            pack.filename,
            pack.independent,
            pack.name,
            pack.pages?.mapTo(mutableListOf()) { it.nullToEmpty() },
            pack.root
        )

        // Same folder as the HTTP path computes, so a file fetched either way lands at the same
        // archive location.
        val downloadDir = StorageUtil.getPackageArchivePath(
            application, finStoreConfig.storeName, appId, appType, appVersion, md5
        )
        val packMd5 = pack.fileMd5.nullToEmpty()
        // File.mkdirs reports most failures by returning false, so the catch only covers thrown
        // exceptions such as a SecurityException. Afterwards the folder may still be missing, and
        // the handler's write to it would then fail.
        File(downloadDir).let {
            if (!it.exists()) {
                try {
                    it.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The caller has already checked with isWithinDir that this path stays inside downloadDir.
        val file = File(joinArchivePath(downloadDir, filename))

        FLog.d(TAG, "downloadLocalInterfaceSubpackage, $appId, ${pack.filename}")
        // The handler writes into the given file and answers through the anonymous callback. Its
        // String result is the package password.
        handler.downloadApplet(
            application,
            request,
            fetchAppletInfo,
            fetchPackage,
            file,
            object : FinCallback<String> {
                override fun onSuccess(result: String?) {
                    // The MD5 is compared only when the package declares one. An empty fileMd5
                    // accepts whatever file the handler produced.
                    if (packMd5.isNotEmpty()) {
                        val fileMd5 = MD5Utils.fileMd5(file)
                        if (fileMd5 != packMd5) {
                            val errMsg = getStringRes(application, R.string.fin_applet_applet_md5_failed)
                            finRequestManager.onRequestWithoutDuplicateFailure(
                                12018,
                                errMsg,
                                finRequest
                            ) {
                                downloadLocalInterfaceApplet(
                                    applet, appId, appType, appVersion, md5, pack, url, filename, extraData,
                                    it, callback
                                )
                            }
                            return
                        }
                    }

                    FLog.d(TAG, "downloadLocalInterfaceSubpackage success, $appId, ${pack.filename}")

                    // Stores the handler's result on the package object the caller passed in, so
                    // anyone holding that Package sees the password afterwards. A null result
                    // clears it.
                    pack.password = result

                    // The manager hands the finished file to the callback. Here the manager's
                    // default caching is used, unlike the 10L used for HTTP downloads.
                    finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file)
                }

                // Handler errors keep the handler's own code. A null message is passed on as an
                // empty string.
                override fun onError(code: Int, msg: String?) {
                    FLog.e(TAG, "downloadLocalInterfaceSubpackage error, $appId, ${pack.filename},$msg")

                    finRequestManager.onRequestWithoutDuplicateFailure(
                        code,
                        msg.nullToEmpty(),
                        finRequest
                    ) {
                        downloadLocalInterfaceApplet(
                            applet, appId, appType, appVersion, md5, pack, url, filename, extraData,
                            it, callback
                        )
                    }
                }

                // Progress goes straight to the callback given to this method, not through
                // finRequest.callback, and nothing happens when that callback is null.
                override fun onProgress(progress: Int, msg: String?) {
                    callback?.onProgress(progress, msg)
                }
            })
    }

    /**
     * Asynchronous full-applet download. A blank url fails at once with 12012. Otherwise the
     * archive is saved as "<appId>.zip" under the version and md5 folder, and the result reaches
     * the callback through the manager.
     */
    fun requestAppletDownload(finApplet: FinApplet, callback: FinCallback<File>) {
        val url = finApplet.url.nullToEmpty()
        if (url.isBlank()) {
            callback.onError(12012, getStringRes(application, R.string.fin_applet_applet_url_null))
            return
        }
        val appId = finApplet.id.nullToEmpty()
        val appVersion = finApplet.version.nullToEmpty()
        val sequence = finApplet.sequence.nullOrDefault(-1)
        val appType = finApplet.appletType.nullToEmpty()
        val md5 = finApplet.fileMd5.nullToEmpty()
        val isDalnoDex = finApplet.inGrayRelease
        val frameworkVersion = finApplet.frameworkVersion.nullToEmpty()
        val groupId = finApplet.groupId.nullToEmpty()

        val finAppletRequest = Request.Builder()
            .withSdkHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .header("organId", groupId)
            .url(url)
            .build()

        val finRequest = FinRequest(url, finAppletRequest, callback)

        // The lambda starts downloadApplet, which enqueues the call on OkHttp and returns at once.
        finRequestManager.requestWithoutDuplicate(finRequest) {
            downloadApplet(
                appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId, url,
                finRequest
            )
        }
    }

    /**
     * Blocking variant that returns its outcome instead of using a callback, so it must not run on
     * the main thread. A blank url gives a 12012 error result without any request being made.
     */
    fun syncDownloadApplet(finApplet: FinApplet): DownloadResult<File, ApiError> {
        val url = finApplet.url.nullToEmpty()
        if (url.isBlank()) {
            return DownloadResult(
                null,
                ApiError.withError(getStringRes(application, R.string.fin_applet_applet_url_null), 12012)
            )
        }
        val appId = finApplet.id.nullToEmpty()
        val appVersion = finApplet.version.nullToEmpty()
        val sequence = finApplet.sequence.nullOrDefault(-1)
        val appType = finApplet.appletType.nullToEmpty()
        val md5 = finApplet.fileMd5.nullToEmpty()
        val isDalnoDex = finApplet.inGrayRelease
        val frameworkVersion = finApplet.frameworkVersion.nullToEmpty()
        val groupId = finApplet.groupId.nullToEmpty()

        val finAppletRequest = Request.Builder()
            .withSdkHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .header("organId", groupId)
            .url(url)
            .build()

        // No callback is attached. The file or the error reaches the caller only through the
        // returned DownloadResult.
        val finRequest = FinRequest<File>(url, finAppletRequest)

        // Set only if the manager runs the lambda before requestWithoutDuplicate returns. When it
        // does not, result stays null and the method returns a 12024 error.
        var result: DownloadResult<File, ApiError>? = null
        finRequestManager.requestWithoutDuplicate(finRequest) {
            result = downloadAppletFile(
                appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId, url,
                finRequest
            )
        }
        return result ?: DownloadResult(
            null,
            ApiError.withError(
                getStringRes(application, R.string.fin_applet_error_code_download_applet_file_failed),
                12024
            )
        )
    }

    /**
     * HTTP download of one subpackage. It streams the body to "<archive folder>/<filename>",
     * reports byte progress, and checks the package MD5. Every failure goes through
     * enqueueSubpackageRetry with a lambda that calls this method again.
     */
    private fun downloadSubpackage(
        appId: String,
        appVersion: String,
        sequence: Int,
        appType: String,
        md5: String,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        pack: Package,
        url: String,
        filename: String,
        finRequest: FinRequest<File>
    ) {
        FLog.d(TAG, "downloadSubpackage finRequest : $finRequest")
        logDownloadRequest(appId, url)

        // enqueue returns at once. The callbacks below run on an OkHttp worker thread, so disk
        // writes and MD5 hashing happen there.
        client.newCall(finRequest.request)
            .enqueue(object : Callback {
                // Network-level failure with no response. It is reported as 12017 with the generic
                // subpackage message, while the exception text goes only to the log and the event.
                override fun onFailure(call: Call, e: IOException) {
                    val msg = e.message.nullToEmpty()
                    logDownloadResponse(false, appId, url, null, msg)
                    enqueueSubpackageRetry(
                        12017,
                        getStringRes(application, R.string.fin_applet_error_code_download_applet_subpackage_failed),
                        finRequest
                    ) {
                        downloadSubpackage(
                            appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId,
                            pack, url, filename, it
                        )
                    }
                    // The download event is recorded after the failure is handed to the manager,
                    // and only for transport errors and non-200 responses. MD5 mismatches and
                    // write errors record no event.
                    reportDownloadEvent(appId, appVersion, sequence, appType, isDalnoDex, frameworkVersion, groupId, url, msg)
                }

                override fun onResponse(call: Call, response: Response) {
                    val statusCode = response.code
                    FLog.d(TAG, "statusCode : $statusCode")
                    // Only exactly 200 counts as success. Any other status, including other 2xx
                    // codes, goes to the error branch.
                    if (statusCode == 200) {
                        val downloadDir = StorageUtil.getPackageArchivePath(
                            application, finStoreConfig.storeName, appId, appType, appVersion, md5
                        )
                        val dir = File(downloadDir)
                        if (!dir.exists()) {
                            try {
                                dir.mkdirs()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        val archiveFilePath = joinArchivePath(downloadDir, filename)
                        var inputStream: InputStream? = null
                        var fos: FileOutputStream? = null
                        var file: File? = null
                        try {
                            // A 200 response is assumed to have a body. A null body throws a
                            // NullPointerException, which the IOException catch below does not
                            // handle.
                            inputStream = response.body!!.byteStream()
                            // OkHttp's contentLength gives -1 when the length is unknown, so
                            // totalLen can be -1 while writtenLen still grows.
                            val totalLen = response.body!!.contentLength().toInt()
                            var writtenLen = 0
                            var ch: Int
                            val buffer = ByteArray(2048 * 2)

                            file = File(archiveFilePath)
                            fos = FileOutputStream(file)
                            // read returns -1 at end of stream, which ends the loop. Each pass
                            // writes only the ch bytes actually read into the 4096-byte buffer.
                            while (inputStream.read(buffer).also { ch = it } >= 0) {
                                fos.write(buffer, 0, ch)
                                writtenLen += ch

                                // The first argument is the HTTP status, here 200. The byte counts
                                // travel in the JSON message, for example
                                // {"totalLen":8192,"writtenLen":4096} after the first full buffer
                                // of an 8192-byte body.
                                finRequest.callback?.onProgress(
                                    response.code,
                                    JSONObject()
                                        .put("totalLen", totalLen)
                                        .put("writtenLen", writtenLen)
                                        .toString()
                                )
                            }
                            fos.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            logDownloadResponse(false, appId, url, file?.name, e.localizedMessage)
                            file?.delete()
                            file = null
                        } finally {
                            // Closes both streams whether the copy succeeded or not. The response
                            // itself is not closed here.
                            IOUtils.close(inputStream, fos)
                        }

                        // The check uses the package's own fileMd5, not the applet md5 used for
                        // the folder. An empty value skips the check.
                        val originMd5 = pack.fileMd5.nullToEmpty()
                        val path = file

                        if (path != null) {
                            if (originMd5.isNotEmpty()) {
                                val fileMd5 = MD5Utils.fileMd5(path)
                                if (fileMd5 != originMd5) {
                                    logDownloadResponse(
                                        false,
                                        appId,
                                        url,
                                        path.name,
                                        "Subpackage file md5 check failed"
                                    )
                                    // A mismatch leaves the bad file on disk and reports 12019.
                                    // The return skips the success call, so the manager sees only
                                    // the failure.
                                    enqueueSubpackageRetry(
                                        12019,
                                        getStringRes(application, R.string.fin_applet_error_code_applet_subpackage_check_md5_failed),
                                        finRequest
                                    ) {
                                        downloadSubpackage(
                                            appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId,
                                            pack, url, filename, it
                                        )
                                    }
                                    return
                                }
                            }

                            logDownloadResponse(true, appId, url, path.name, null)
                            // Hands the finished file to the manager, which delivers it to the
                            // callback.
                            storeFinRequest(finRequest, path)
                        } else {
                            enqueueSubpackageRetry(
                                12017,
                                getStringRes(application, R.string.fin_applet_error_code_download_applet_subpackage_failed),
                                finRequest
                            ) {
                                downloadSubpackage(
                                    appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId,
                                    pack, url, filename, it
                                )
                            }
                        }
                    } else {
                        // Builds the error from the HTTP response, with 12017 and the subpackage
                        // message supplied to translateSpecificError. The code passed on is the
                        // one getErrorLocalCode returns, not necessarily 12017.
                        val error = ApiError.convert(response)
                            .translateSpecificError(
                                12017,
                                getStringRes(application, R.string.fin_applet_error_code_download_applet_subpackage_failed),
                                application
                            )

                        val msg = error.getErrorMsg(application).nullToEmpty()

                        logDownloadResponse(false, appId, url, null, msg)
                        enqueueSubpackageRetry(
                            error.getErrorLocalCode(application), msg, finRequest
                        ) {
                            downloadSubpackage(
                                appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId,
                                pack, url, filename, it
                            )
                        }
                        reportDownloadEvent(appId, appVersion, sequence, appType, isDalnoDex, frameworkVersion, groupId, url, msg)
                    }
                }
            })
    }

    /**
     * HTTP download of a whole applet archive. It mirrors the subpackage flow, but saves to
     * "<appId>.zip", checks against the applet md5 passed in, reports no byte progress, and
     * retries through retryDownloadRequest.
     */
    private fun downloadApplet(
        appId: String,
        appVersion: String,
        sequence: Int,
        appType: String,
        md5: String,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        finRequest: FinRequest<File>
    ) {
        FLog.d(TAG, "downloadApplet finRequest : $finRequest")
        logDownloadRequest(appId, url)

        client.newCall(finRequest.request)
            .enqueue(object : Callback {
                // Transport failure becomes 12024 with the generic download-failed message,
                // followed by an event if the applet is a release.
                override fun onFailure(call: Call, e: IOException) {
                    val msg = e.message.nullToEmpty()
                    logDownloadResponse(false, appId, url, null, msg)
                    retryDownloadRequest(
                        appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId, url,
                        12024,
                        getStringRes(application, R.string.fin_applet_error_code_download_applet_file_failed),
                        finRequest
                    )
                    reportDownloadEvent(appId, appVersion, sequence, appType, isDalnoDex, frameworkVersion, groupId, url, msg)
                }

                override fun onResponse(call: Call, response: Response) {
                    val statusCode = response.code
                    FLog.d(TAG, "statusCode : $statusCode")
                    if (statusCode == 200) {
                        val downloadDir = StorageUtil.getPackageArchivePath(
                            application, finStoreConfig.storeName, appId, appType, appVersion, md5
                        )
                        val dir = File(downloadDir)
                        if (!dir.exists()) {
                            try {
                                dir.mkdirs()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The "<appId>.zip" name is the same suffix findLocalApplet requires of a
                        // stored path.
                        val archiveFilePath = joinArchivePath(downloadDir, zipFileNameFor(appId))
                        var inputStream: InputStream? = null
                        var fos: FileOutputStream? = null
                        var file: File? = null
                        try {
                            inputStream = response.body!!.byteStream()
                            file = File(archiveFilePath)
                            fos = FileOutputStream(file)
                            var ch: Int
                            val buffer = ByteArray(2048 * 2)
                            while (inputStream.read(buffer).also { ch = it } >= 0) {
                                fos.write(buffer, 0, ch)
                            }
                            fos.flush()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            logDownloadResponse(false, appId, url, file?.name, e.localizedMessage)
                            file?.delete()
                            file = null
                        } finally {
                            IOUtils.close(inputStream, fos)
                        }

                        if (file != null) {
                            // The md5 parameter does two jobs: it names the folder and it is the
                            // expected hash, so a file in a folder always checks against that
                            // folder's md5 when one is given.
                            if (md5.isNotEmpty()) {
                                val fileMd5 = MD5Utils.fileMd5(file)
                                if (fileMd5 != md5) {
                                    val errMsg = getStringRes(application, R.string.fin_applet_applet_md5_failed)
                                    logDownloadResponse(
                                        false,
                                        appId,
                                        url,
                                        file.name,
                                        application.getString(R.string.fin_applet_applet_md5_failed)
                                    )
                                    // A mismatch reports 12018 and leaves the downloaded file in
                                    // place. No download event is recorded.
                                    retryDownloadRequest(
                                        appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion,
                                        groupId, url,
                                        12018,
                                        errMsg,
                                        finRequest
                                    )
                                    return
                                }
                            }
                            logDownloadResponse(true, appId, url, file.name, null)
                            // Hands the verified file to the manager, which passes it to the
                            // callback.
                            cacheFileRequest(finRequest, file)
                        } else {
                            val errMsg = application.getString(R.string.fin_applet_error_code_download_applet_file_failed)
                            retryDownloadRequest(
                                appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId, url,
                                12024, errMsg, finRequest
                            )
                        }
                    } else {
                        // Non-200 responses give an error built from the response, with 12024 as
                        // the code offered to translateSpecificError. The code reported is
                        // whatever getErrorLocalCode returns.
                        val error = ApiError.convert(response)
                            .translateSpecificError(
                                12024,
                                getStringRes(application, R.string.fin_applet_error_code_download_applet_file_failed),
                                application
                            )
                        val msg = error.getErrorMsg(application).nullToEmpty()
                        logDownloadResponse(false, appId, url, null, msg)
                        retryDownloadRequest(
                            appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId, url,
                            error.getErrorLocalCode(application), msg, finRequest
                        )
                        reportDownloadEvent(appId, appVersion, sequence, appType, isDalnoDex, frameworkVersion, groupId, url, msg)
                    }
                }
            })
    }

    /**
     * Synchronous twin of downloadApplet. It performs the same request, file write and check on
     * the calling thread and returns a DownloadResult. Each failure branch also passes the failure
     * to the manager.
     */
    private fun downloadAppletFile(
        appId: String,
        appVersion: String,
        sequence: Int,
        appType: String,
        md5: String,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        finRequest: FinRequest<File>
    ): DownloadResult<File, ApiError> {
        FLog.d(TAG, "downloadApplet finRequest : $finRequest")
        return try {
            logDownloadRequest(appId, url)
            // execute blocks until the response headers arrive or the timeout expires. Any
            // exception from here on, including a null body, is caught by the Throwable handler.
            val response = client.newCall(finRequest.request)
                .execute()

            val statusCode = response.code
            if (statusCode == 200) {
                val downloadDir = StorageUtil.getPackageArchivePath(
                    application, finStoreConfig.storeName, appId, appType, appVersion, md5
                )
                val dir = File(downloadDir)
                if (!dir.exists()) {
                    try {
                        dir.mkdirs()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val archiveFilePath = joinArchivePath(downloadDir, zipFileNameFor(appId))
                var inputStream: InputStream? = null
                var fos: FileOutputStream? = null
                var file: File? = null
                try {
                    inputStream = response.body!!.byteStream()
                    file = File(archiveFilePath)
                    fos = FileOutputStream(file)
                    var ch: Int
                    val buffer = ByteArray(2048 * 2)
                    while (inputStream.read(buffer).also { ch = it } >= 0) {
                        fos.write(buffer, 0, ch)
                    }
                    fos.flush()
                } catch (e: IOException) {
                    e.printStackTrace()
                    logDownloadResponse(false, appId, url, file?.name, e.localizedMessage)
                    file?.delete()
                    file = null
                } finally {
                    IOUtils.close(inputStream, fos)
                }

                if (file != null) {
                    if (md5.isNotEmpty()) {
                        val fileMd5 = MD5Utils.fileMd5(file)
                        if (fileMd5 != md5) {
                            val errMsg = getStringRes(application, R.string.fin_applet_applet_md5_failed)
                            logDownloadResponse(
                                false,
                                appId,
                                url,
                                file.name,
                                application.getString(R.string.fin_applet_applet_md5_failed)
                            )
                            // The failure handed to the manager carries a retry that calls the
                            // asynchronous downloadApplet. This method still returns the 12018
                            // result to its own caller immediately.
                            retryDownloadRequest(
                                appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion,
                                groupId, url,
                                12018,
                                errMsg,
                                finRequest
                            )
                            return DownloadResult(null, ApiError.withError(errMsg, 12018))
                        }
                    }
                    logDownloadResponse(true, appId, url, file.name, null)
                    // The file is reported to the manager and also returned directly, so the
                    // caller gets it either way.
                    cacheFileRequest(finRequest, file)
                    DownloadResult(file, null)
                } else {
                    val errMsg = getStringRes(application, R.string.fin_applet_error_code_download_applet_file_failed)
                    retryDownloadRequest(
                        appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId, url,
                        12024, errMsg, finRequest
                    )
                    DownloadResult(null, ApiError.withError(errMsg, 12024))
                }
            } else {
                val error = ApiError.convert(response)
                    .translateSpecificError(
                        12024,
                        getStringRes(application, R.string.fin_applet_error_code_download_applet_file_failed),
                        application
                    )
                val msg = error.getErrorMsg(application).nullToEmpty()
                logDownloadResponse(false, appId, url, null, msg)
                retryDownloadRequest(
                    appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId, url,
                    error.getErrorLocalCode(application), msg, finRequest
                )
                reportDownloadEvent(appId, appVersion, sequence, appType, isDalnoDex, frameworkVersion, groupId, url, msg)
                DownloadResult(null, error)
            }
        } catch (e: Throwable) {
            val msg = e.message.nullToEmpty()
            logDownloadResponse(false, appId, url, null, msg)
            val errMsg = getStringRes(application, R.string.fin_applet_error_code_download_applet_file_failed)
            retryDownloadRequest(
                appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId, url,
                12024,
                errMsg,
                finRequest
            )
            reportDownloadEvent(appId, appVersion, sequence, appType, isDalnoDex, frameworkVersion, groupId, url, msg)
            DownloadResult(null, ApiError.withError(errMsg, 12024))
        }
    }

    /**
     * Returns false when no usable local applet is recorded. Otherwise it returns true when the
     * unzipped copy is missing or when its version, type or md5 differs from the stored applet.
     */
    fun isAppletUpdateNeeded(finAppInfo: FinAppInfo): Boolean {
        val appId = finAppInfo.appId
        val applet = findLocalApplet(appId, finAppInfo.appType)
        return if (applet == null) {
            false
        } else {
            val unzippedInfo = StorageUtil.getUnzippedInfo(
                application,
                applet.finStoreName.nullToEmpty(),
                applet.frameworkVersion.nullToEmpty(),
                appId
            )
            // For example, a stored applet at version "1.2.0" whose unzipped info says "1.1.0"
            // returns true, even if type and md5 match.
            unzippedInfo == null
                    || unzippedInfo.appVersion != applet.version
                    || unzippedInfo.appType != applet.appletType
                    || unzippedInfo.appMd5 != applet.fileMd5
        }
    }

    /**
     * Looks up an applet in the store by id and parsed type. The result is null for blank
     * arguments, for an unknown applet, or when the stored record does not point at files that
     * look usable.
     */
    fun findLocalApplet(appId: String?, appType: String?): FinApplet? {
        if (appId.isNullOrBlank()) {
            return null
        }
        if (appType.isNullOrBlank()) {
            return null
        }
        val applet = getFinAppletStore().getByIdAndType(appId, FinAppletType.parse(appType))
            ?: return null
        val packages = applet.packages
        // An applet without subpackages must have a recorded single archive. The path must be
        // non-empty, contain "<appId>/<appType>", end with "<appId>.zip" and exist on disk. For
        // appId "abc" and type "release", ".../abc/release/1.0/m/abc.zip" passes.
        return if (packages.isNullOrEmpty()) {
            val path = applet.path
            if (path.isNullOrEmpty() ||
                applet.frameworkVersion == null ||
                !path.contains("$appId/$appType") ||
                !path.endsWith("$appId.zip") ||
                !File(path).exists()
            ) {
                return null
            }

            applet
        } else {
            // Applets with subpackages are trusted on their record alone, with no file check, but
            // still need a framework version.
            if (applet.frameworkVersion == null) {
                return null
            }
            applet
        }
    }

    /**
     * Deletes the archives that getOldAppletArchiveFiles selects. When any of id, type or fileMd5
     * is blank, the list passed on is null.
     */
    fun cleanOldArchives(applet: FinApplet?) {
        FileUtils.deleteAll(getOldAppletArchiveFiles(applet))
    }

    /**
     * Chooses, inside each app-type folder under this applet's archive folder, files that are not
     * the current archive. The result is null for a null applet, a blank id, type or md5, a
     * missing folder, or no type folders.
     */
    private fun getOldAppletArchiveFiles(applet: FinApplet?): List<File>? {
        if (applet == null) {
            return null
        }
        val id = applet.id
        if (id.isNullOrBlank()) {
            return null
        }
        val appType = applet.appletType
        if (appType.isNullOrBlank()) {
            return null
        }
        val currentMd5 = applet.fileMd5
        if (currentMd5.isNullOrBlank()) {
            return null
        }
        val downloadDir = StorageUtil.getAppArchiveDir(application, finStoreConfig.storeName, id)
        if (downloadDir.exists() && downloadDir.isDirectory) {
            // Only sub-folders whose name equals a FinAppletType value take part, so other files
            // or folders in the app's archive folder are never selected.
            val appTypeFiles = downloadDir.listFiles { _, name ->
                FinAppletType.values().any { name == it.value }
            }
            if (appTypeFiles.isNullOrEmpty()) {
                return null
            }
            val currentVersion = applet.version
            val packages = applet.packages
            // Gives one entry per type folder. Each entry is whatever findMatchingFile returns for
            // the predicate below, and nulls are dropped afterwards.
            return appTypeFiles.map { file ->
                val dirName = file.name
                // Accepts archives that do not belong to the applet's current version and md5
                FileUtils.findMatchingFile(file) {
                    val path = it?.absolutePath
                    // Without subpackages, only files in the current type's folder are selected,
                    // and only when their path lacks "<version>/<md5>/<id>.zip". Other type
                    // folders are left alone.
                    if (packages.isNullOrEmpty()) {
                        if (dirName == appType) {
                            if (path == null || !path.contains("$currentVersion/$currentMd5/$id.zip")) {
                                return@findMatchingFile true
                            }
                        }
                    } else {
                        // With subpackages, a file in the current type's folder is selected when
                        // no package's "<version>/<md5>/<name>.zip" appears in its path. Folders
                        // of types other than the current type, release and trial are selected
                        // outright.
                        if (dirName == appType) {
                            return@findMatchingFile packages.firstOrNull {
                                path != null && path.contains("$currentVersion/$currentMd5/${it.name}.zip")
                            } == null
                        } else if (dirName != FinAppletType.RELEASE.value &&
                            dirName != FinAppletType.TRIAL.value
                        ) {
                            return@findMatchingFile true
                        }
                    }
                    false
                }
            }.filterNotNull().also {
                FLog.d(TAG, "getOldAppletArchiveFiles ${it.map { archive -> archive.absolutePath }}")
            }
        }
        // Reached only when the archive folder is missing or is not a directory.
        return null
    }

    /**
     * Hands a full-applet failure to the manager. The retry lambda restarts the asynchronous
     * downloadApplet with every original argument and the request the manager passes back.
     */
    private fun retryDownloadRequest(
        appId: String,
        appVersion: String,
        sequence: Int,
        appType: String,
        md5: String,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        code: Int,
        message: String,
        finRequest: FinRequest<File>
    ) {
        finRequestManager.onRequestWithoutDuplicateFailure(code, message, finRequest) {
            downloadApplet(
                appId, appVersion, sequence, appType, md5, isDalnoDex, frameworkVersion, groupId, url, it
            )
        }
    }

    /**
     * Thin pass-through so the subpackage paths can supply their own retry lambda. The request
     * parameter is that lambda.
     */
    private fun enqueueSubpackageRetry(
        code: Int,
        message: String,
        finRequest: FinRequest<File>,
        request: (request: FinRequest<File>) -> Unit
    ) = finRequestManager.onRequestWithoutDuplicateFailure(code, message, finRequest, request)

    /**
     * For example, appId "abc" gives "abc.zip".
     */
    fun zipFileNameFor(appId: String) = "$appId.zip"

    /**
     * Joins without doubling the separator: "dir/" with "a.zip" gives "dir/a.zip", and so does
     * "dir".
     */
    fun joinArchivePath(archivePath: String, archiveFileName: String) =
        "${archivePath.removeSuffix("/")}/$archiveFileName"

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The check adds a
     * trailing separator, so "/s/pkg2/a.zip" is not counted as inside "/s/pkg", and the folder
     * itself is not inside itself. An IOException while resolving the paths counts as outside.
     */
    private fun isWithinDir(dir: String, path: String): Boolean {
        return try {
            val base = File(dir).canonicalFile
            val target = File(path).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Used for whole-applet archives. It passes the same 10L to the manager as the subpackage path
     * does.
     */
    private fun cacheFileRequest(finRequest: FinRequest<File>, file: File) {
        finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file, 10L)
    }

    /**
     * Used for HTTP subpackages. The call is identical to cacheFileRequest.
     */
    private fun storeFinRequest(finRequest: FinRequest<File>, file: File) {
        finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file, 10L)
    }

    /**
     * The store comes from the StoreManager instance obtained for this application each time it is
     * called.
     */
    private fun getFinAppletStore(): FinAppletStore {
        return getStoreInstance().appletStore
    }

    private fun getStoreInstance(): StoreManager {
        return StoreManager.getInstance(application)
    }

    /**
     * Records a download failure with the store's api server and the current time in milliseconds.
     */
    private fun reportDownloadEvent(
        appId: String,
        appVersion: String,
        sequence: Int,
        appType: String,
        isDalnoDex: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        msg: String
    ) {
        // Only the exact string "release" records an event. Failures of any other type, or with an
        // empty type, are not recorded.
        if (appType == "release") {
            eventRecorder.insertEventWithSubtype(
                appId,
                appVersion,
                sequence,
                isDalnoDex,
                frameworkVersion,
                groupId,
                finStoreConfig.apiServer,
                url,
                msg,
                System.currentTimeMillis()
            )
        }
    }

    companion object {
        /**
         * Tag used for every FLog line this class writes.
         */
        private const val TAG = "FinAppDownloader"
    }
}
