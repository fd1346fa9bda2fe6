/*
 * Fetches the framework package's metadata (version, download URL, MD5) and makes sure a matching
 * archive is on disk and unpacked. The metadata comes from a host-registered local handler or from
 * the store API, which may return it encrypted. getFrameworkInfo leads to fetchFrameworkInfo,
 * whose frameworkInfoOnSuccess checks the metadata and calls checkFrameworkUpdate. When an update
 * is needed it runs requestFramework, which downloads over OkHttp or through the handler, and then
 * FrameworkUnzipTask. Each download is a FinRequest carried by finRequestManager, and
 * frameworkInfo.password passes the local download's zip password to the unzip step.
 */
package com.syvonix.lib.applet.framework.manager

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.AsyncTask
import android.webkit.URLUtil
import com.syvonix.lib.applet.R
import app.service.AppletStoreApi
import api.AppletStoreApiProvider as AppletStoreApiFactory
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Call as OkHttpCall
import okhttp3.Callback as OkHttpCallback
import okhttp3.Response as OkHttpResponse
import com.syvonix.lib.applet.util.addSignatureHeaders as addSdkHeaders
import com.syvonix.lib.applet.util.applyDebugMode
import com.syvonix.lib.applet.core.util.getZipPassword
import com.syvonix.lib.applet.util.getLocalString
import com.syvonix.lib.applet.util.nullToEmpty
import com.syvonix.lib.applet.util.runAsync
import com.syvonix.lib.applet.util.sslSocketCompat
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.event.EventListener
import com.syvonix.lib.applet.main.loader.LoaderResult
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.request.FinRequest
import com.syvonix.lib.applet.request.FinRequestManager
import com.syvonix.lib.applet.sdk.api.ILocalInterfaceAppletHandler
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.api.request.LocalInterfaceFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.MD5Utils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.StreamUtils
import com.syvonix.lib.applet.utils.ZipCallback
import com.syvonix.lib.applet.utils.ZipUtils
import mapper.HandlerMapper as AppletHandlerRegistry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Holds the application context and both configs for the whole lifetime of the manager.
 * appletMonitor is optional, so every event it emits is a null-safe call and simply does nothing
 * when no listener was given.
 */
internal class FrameworkManager(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig,
    private val appletMonitor: EventListener? = null
) {

    /**
     * Private to the outer class, but the nested FrameworkUnzipTask still reads TAG and
     * matchesFrameworkFile from it. This keeps the check for a cached archive and the choice of
     * which archive to unzip on the same file-name rule.
     */
    private companion object {

        private const val TAG = "FrameworkManager"

        // 匹配 framework-<版本>.zip 或 framework-<版本>-<序号>.zip
        fun matchesFrameworkFile(fileName: String, frameworkVersion: String): Boolean {
            // Accepts the exact unsuffixed name, or any name whose part before the last dash
            // equals "framework-<version>". For version 1.2.3, both framework-1.2.3.zip and
            // framework-1.2.3-4.zip match. A version that itself contains a dash still works: for
            // 1.0-beta, the name framework-1.0-beta-2.zip cuts back to framework-1.0-beta.
            return fileName == "framework-$frameworkVersion.zip" || fileName.substringBeforeLast("-") == "framework-$frameworkVersion"
        }
    }

    /**
     * Receives the outcome of one FrameworkUnzipTask. fetchFrameworkInfo uses it to emit the unzip
     * events and to map a failure to error 13006.
     */
    interface UnzipListener {

        fun onSuccess()

        fun onFailure()
    }

    /**
     * Built on first use and shared by every OkHttp framework download. The 100-second connect,
     * read and write timeouts let large archives finish, and the debug and SSL settings come from
     * the SDK config.
     */
    private val client by lazy {
        OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .applyDebugMode(finAppConfig.isDebugMode)
                .sslSocketCompat()
                .build()
    }

    /**
     * A single manager for every FinRequest<File> created here. All success and failure results go
     * through it, together with the retry lambdas given to onRequestWithoutDuplicateFailure.
     */
    private val finRequestManager by lazy {
        FinRequestManager<File>()
    }

    /**
     * Decides whether the archive for frameworkVersion must be downloaded and answers through
     * onComplete, not through a return value. onComplete gets false only when a matching archive
     * exists and downMd5 is empty or equal to that file's MD5. It gets true when the folder is
     * missing or empty, when no file matches, or when the MD5 differs.
     */
    fun checkFrameworkUpdate(frameworkVersion: String, downMd5: String, onComplete: (complete: Boolean) -> Unit) {
        FLog.d(TAG, "checkFrameworkUpdate : $frameworkVersion")
        // The directory listing and the MD5 hashing run inside the runAsync task, so onComplete is
        // called from there. Each path calls it exactly once.
        runAsync(task = {

            val storePath = StorageUtil.getFrameworkArchivesPath(
                application,
                finStoreConfig.storeName
            )
            val storeFile = File(storePath)
            val files = storeFile.listFiles()
            if (files != null && files.isNotEmpty()) {
                // File.listFiles gives no fixed order, so when several archives match the version,
                // whichever comes first decides the answer.
                files.forEach { framework ->
                    val name = framework.name
                    if (matchesFrameworkFile(name, frameworkVersion)) {
                        // 是同一个版本，比对md5
                        if (downMd5.isEmpty()) {
                            // 不比对md5，当作不需要更新
                            FLog.d(TAG, "downMd5 is empty , no need to check md5")
                            // An empty expected MD5 means any file with a matching name counts as
                            // current, even a truncated one.
                            onComplete.invoke(false)
                            return@runAsync
                        }
                        // Hashes the whole archive, which is why this runs inside the async task.
                        val md5 = FileUtils.getFileMd5(framework)
                        if (md5 == downMd5) {
                            // 是同一个版本，同一个md5，不用更新
                            FLog.d(TAG, "A framework with the same version already exists!")
                            onComplete.invoke(false)
                        } else {
                            // 是同一个版本，不同一个md5，重新下载更新
                            FLog.d(TAG, "A framework with the same version md5 check failed")
                            // The same version with a different hash is handled like a missing
                            // archive, and a fresh download starts.
                            onComplete.invoke(true)
                        }
                        return@runAsync
                    }
                }
            }

            onComplete.invoke(true)
        })
    }

    /**
     * Public entry point. It unpacks the FinApplet into plain values, turning null strings into
     * empty strings, and chooses the local-handler path when isLocalInterfaceApplet is true.
     * JvmOverloads lets Java callers leave out extraData.
     */
    @SuppressLint("CheckResult")
    @JvmOverloads
    fun getFrameworkInfo(
        finApplet: FinApplet,
        eventFlag: Boolean,
        extraData: Map<String, Any>? = null,
        onSuccess: ((FrameworkInfo) -> Unit),
        onFailure: ((String, Int) -> Unit)
    ) {
        // The applet's frameworkVersion is used inside fetchFrameworkInfo only for failure event
        // records. The version that is downloaded and unzipped always comes from the fetched
        // FrameworkInfo.
        fetchFrameworkInfo(
            finApplet.isLocalInterfaceApplet(),
            finApplet.id.nullToEmpty(),
            finApplet.version.nullToEmpty(),
            finApplet.sequence,
            finApplet.appletType.nullToEmpty(),
            finApplet.inGrayRelease,
            finApplet.groupId.nullToEmpty(),
            finApplet.frameworkVersion.nullToEmpty(),
            eventFlag,
            extraData,
            onSuccess,
            onFailure
        )
    }

    /**
     * Runs on THREAD_POOL_EXECUTOR instead of AsyncTask's default serial executor, so an unzip
     * does not wait behind other AsyncTasks in the process.
     */
    fun unzipFramework(frameworkInfo: FrameworkInfo, listener: UnzipListener?) {
        FrameworkUnzipTask(application, finStoreConfig, frameworkInfo, listener).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )
    }

    /**
     * Checks the URL, builds the signed OkHttp request and wraps it in a FinRequest with the
     * caller's callback. It then lets finRequestManager run the block that starts the real
     * download, through the local handler or over OkHttp depending on fromLocal.
     */
    private fun requestFramework(
        fromLocal: Boolean,
        frameworkInfo: FrameworkInfo,
        url: String,
        downMd5: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        frameworkArchivesPath: String,
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        groupId: String,
        extraData: Map<String, Any>?,
        callback: FinCallback<File>
    ) {
        // A blank link fails at once with 12015, sent straight to the callback because no
        // FinRequest exists yet.
        if (url.isBlank()) {
            // link为空提示用户
            callback.onError(
                12015,
                application.getLocalString(R.string.fin_applet_framework_link_invalid)
            )
            return
        }
        // The SDK signature headers are built from sdkKey, fingerprint and cryptType, and groupId
        // is sent as organId. The local-handler path builds this request as well but does not send
        // it.
        val request = Request.Builder()
            .addSdkHeaders(finStoreConfig.sdkKey, finStoreConfig.fingerprint, finStoreConfig.cryptType)
            .header("organId", groupId)
            .url(url)
            .build()
        // finRequest is the key used in every later onRequestWithoutDuplicate success or failure
        // call, so the same object must be passed through to the end.
        val finRequest = FinRequest<File>(url, request, callback)
        // The block is supplied to requestWithoutDuplicate, and each branch must end in a success
        // or failure report on finRequest.
        finRequestManager.requestWithoutDuplicate(finRequest) {
            // For local-interface applets the host handler writes the file, and
            // FrameworkDownloadCallback then finishes the request.
            if (fromLocal) {
                fetchFrameworkAndDownload(
                    frameworkInfo,
                    appletType,
                    appletId,
                    url,
                    downMd5,
                    extraData,
                    frameworkArchivesPath,
                    frameworkVersion,
                    frameworkSequence,
                    finRequest,
                    callback
                )
            } else {
                // For store applets the archive is streamed over OkHttp by downloadFramework.
                downloadFramework(
                    url,
                    downMd5,
                    frameworkVersion,
                    frameworkSequence,
                    frameworkArchivesPath,
                    appletId,
                    appletVersion,
                    appletSequence,
                    appletType,
                    inGrayRelease,
                    groupId,
                    finRequest
                )
            }
        }
    }

    /**
     * Downloads the archive asynchronously and finishes finRequest with the file or with an error.
     * The error codes are 12023 for transport or write failure, 12020 for MD5 mismatch, or the
     * code translated from a non-200 response. All the applet fields are carried along only for
     * the retry in handleDownloadError and for recordEvent.
     */
    private fun downloadFramework(
        url: String,
        downMd5: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        frameworkArchivesPath: String,
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        groupId: String,
        finRequest: FinRequest<File>
    ) {
        try {
            // enqueue returns at once, and both overrides below run later on an OkHttp thread, not
            // on the caller's thread.
            client.newCall(finRequest.request).enqueue(object : OkHttpCallback {
                // Covers network-level failures such as timeouts and refused connections. These
                // are reported as 12023 with the generic download-failed text, while the raw
                // exception message goes only to the event record.
                override fun onFailure(call: OkHttpCall, e: IOException) {
                    val errorMsg = e.message.nullToEmpty()
                    FLog.d(TAG, "onFailure message : $errorMsg")
                    handleDownloadError(
                        12023,
                        application.getLocalString(R.string.fin_applet_error_code_download_framework_file_failed),
                        url,
                        downMd5,
                        frameworkVersion,
                        frameworkSequence,
                        frameworkArchivesPath,
                        appletId,
                        appletVersion,
                        appletSequence,
                        appletType,
                        inGrayRelease,
                        groupId,
                        finRequest
                    )
                    // Only this branch and the non-200 branch record an event, and recordEvent
                    // itself drops anything that is not a release applet.
                    recordEvent(
                        appletId,
                        appletVersion,
                        appletSequence,
                        appletType,
                        inGrayRelease,
                        frameworkVersion,
                        groupId,
                        url,
                        errorMsg
                    )
                }

                override fun onResponse(call: OkHttpCall, response: OkHttpResponse) {
                    // Only status 200 counts as success. Any other code, including other 2xx
                    // codes, goes to the ApiError branch.
                    val code = response.code
                    FLog.d(TAG, code.toString())
                    if (code == 200) {
                        // This creates the store's archive directory. saveTo is built from
                        // frameworkArchivesPath, which fetchFrameworkInfo takes from the same
                        // StorageUtil call, so both point to the same folder.
                        val archivesDir = File(StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName))
                        if (!archivesDir.exists()) {
                            try {
                                archivesDir.mkdirs()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // For version 1.2.3 and sequence 4 the target is
                        // <archives>/framework-1.2.3-4.zip. A negative sequence such as -2 becomes
                        // -0. FileOutputStream truncates any existing file with that name.
                        val saveTo = buildArchivePath(frameworkArchivesPath, frameworkFileName(frameworkVersion, frameworkSequence))
                        var file: File? = null
                        var inputStream: InputStream? = null
                        var outputStream: FileOutputStream? = null
                        var target: File? = null
                        try {
                            // The body stream is read in 4 KB chunks. read returns -1 at the end,
                            // so the loop stops there, and each write copies only the bytes just
                            // read.
                            inputStream = response.body!!.byteStream()
                            target = File(saveTo)
                            outputStream = FileOutputStream(target)
                            val buffer = ByteArray(4096)
                            var read: Int
                            while (inputStream.read(buffer).also { read = it } >= 0) {
                                outputStream.write(buffer, 0, read)
                            }
                            outputStream.flush()
                            // file is set only after the full copy and flush, so a null value
                            // below means the write failed.
                            file = target
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // A partly written archive is removed so that checkFrameworkUpdate and
                            // the unzip task never pick it up.
                            target?.delete()
                        } finally {
                            // Both streams are closed on every path, even when one of them was
                            // never opened.
                            StreamUtils.closeQuietly(inputStream, outputStream)
                        }
                        // A failed write is reported like a network failure, as 12023.
                        if (file == null) {
                            handleDownloadError(
                                12023,
                                application.getLocalString(R.string.fin_applet_error_code_download_framework_file_failed),
                                url,
                                downMd5,
                                frameworkVersion,
                                frameworkSequence,
                                frameworkArchivesPath,
                                appletId,
                                appletVersion,
                                appletSequence,
                                appletType,
                                inGrayRelease,
                                groupId,
                                finRequest
                            )
                        } else if (downMd5.isNotEmpty() && FileUtils.getFileMd5(file) != downMd5) {
                            // The hash is checked only when the server gave one. For example,
                            // expected "abc" against a computed "abd" gives 12020, and the file
                            // stays at saveTo.
                            handleDownloadError(
                                12020,
                                application.getLocalString(R.string.fin_applet_framework_md5_failed),
                                url,
                                downMd5,
                                frameworkVersion,
                                frameworkSequence,
                                frameworkArchivesPath,
                                appletId,
                                appletVersion,
                                appletSequence,
                                appletType,
                                inGrayRelease,
                                groupId,
                                finRequest
                            )
                        } else {
                            // A completed, verified file ends the request successfully.
                            saveToCache(finRequest, file)
                        }
                    } else {
                        // ApiError.convert reads the failed response, and translateSpecificError
                        // supplies 12023 and the download-failed text as fallbacks. The local code
                        // and message given to the caller come from the translated error.
                        val apiError = ApiError.convert(response).translateSpecificError(
                            12023,
                            application.getLocalString(R.string.fin_applet_error_code_download_framework_file_failed),
                            application
                        )
                        val errorMsg = apiError.getErrorMsg(application)
                        FLog.d(TAG, apiError.getErrorMsg(application))
                        handleDownloadError(
                            apiError.getErrorLocalCode(application),
                            errorMsg,
                            url,
                            downMd5,
                            frameworkVersion,
                            frameworkSequence,
                            frameworkArchivesPath,
                            appletId,
                            appletVersion,
                            appletSequence,
                            appletType,
                            inGrayRelease,
                            groupId,
                            finRequest
                        )
                        recordEvent(
                            appletId,
                            appletVersion,
                            appletSequence,
                            appletType,
                            inGrayRelease,
                            frameworkVersion,
                            groupId,
                            url,
                            errorMsg
                        )
                    }
                }
            })
        } catch (e: Exception) {
            // Only exceptions thrown while creating or queueing the call land here. Failures
            // inside the OkHttp callbacks never reach this catch because they run later.
            e.printStackTrace()
            FLog.d(TAG, e.localizedMessage)
            handleDownloadError(
                12023,
                application.getLocalString(R.string.fin_applet_error_code_download_framework_file_failed),
                url,
                downMd5,
                frameworkVersion,
                frameworkSequence,
                frameworkArchivesPath,
                appletId,
                appletVersion,
                appletSequence,
                appletType,
                inGrayRelease,
                groupId,
                finRequest
            )
        }
    }

    /**
     * Sends every OkHttp download failure to finRequestManager with its code and message. The
     * lambda restarts downloadFramework with the same parameters and the nextFinRequest that
     * finRequestManager supplies; whether and when it runs is decided by finRequestManager.
     */
    private fun handleDownloadError(
        errorCode: Int,
        errorMsg: String,
        url: String,
        downMd5: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        frameworkArchivesPath: String,
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        groupId: String,
        finRequest: FinRequest<File>
    ) {
        // The retry goes only to downloadFramework, never to the local-handler path, because only
        // OkHttp downloads call this method.
        finRequestManager.onRequestWithoutDuplicateFailure(errorCode, errorMsg, finRequest) { nextFinRequest ->
            downloadFramework(
                url,
                downMd5,
                frameworkVersion,
                frameworkSequence,
                frameworkArchivesPath,
                appletId,
                appletVersion,
                appletSequence,
                appletType,
                inGrayRelease,
                groupId,
                nextFinRequest
            )
        }
    }

    /**
     * Lets the host's ILocalInterfaceAppletHandler write the archive into the usual archive path.
     * FrameworkDownloadCallback then checks it and finishes finRequest. The retry lambdas here and
     * in the callback call this method again with the next FinRequest.
     */
    private fun fetchFrameworkAndDownload(
        frameworkInfo: FrameworkInfo,
        appletType: String,
        appletId: String,
        url: String,
        downMd5: String,
        extraData: Map<String, Any>?,
        frameworkArchivesPath: String,
        frameworkVersion: String,
        frameworkSequence: Int,
        finRequest: FinRequest<File>,
        callback: FinCallback<File>
    ) {
        // The handler is looked up again on each attempt, not cached, so a handler registered
        // between retries is picked up.
        val localInterfaceAppletHandler: ILocalInterfaceAppletHandler? =
            AppletHandlerRegistry.getHandler(finAppConfig.localInterfaceAppletHandlerClass)
        // With no handler, the error goes to finRequestManager, which reports it to callback.
        if (localInterfaceAppletHandler == null) {
            finRequestManager.onRequestWithoutDuplicateFailure(
                0,
                "localInterfaceAppletHandler is null",
                finRequest
            ) { nextFinRequest ->
                fetchFrameworkAndDownload(
                    frameworkInfo,
                    appletType,
                    appletId,
                    url,
                    downMd5,
                    extraData,
                    frameworkArchivesPath,
                    frameworkVersion,
                    frameworkSequence,
                    nextFinRequest,
                    callback
                )
            }
            return
        }

        // Built the same way as the request for getFrameworkInfo: the app type is set only when
        // appletType is not blank, and extraData is passed on even when null.
        val request = IFinAppletRequest.fromLocalInterface(finStoreConfig.apiServer, appletId)
        if (appletType.isNotBlank()) {
            request.setAppType(FinAppletType.parse(appletType))
        }
        request.setExtraData(extraData)

        // The handler gets only the version, URL and MD5. The sequence affects only the local file
        // name.
        val fetchFrameworkInfo = FetchFrameworkInfo(
            frameworkInfo.version,
            frameworkInfo.downUrl,
            frameworkInfo.downMd5
        )

        // Ensures the archive folder exists before the handler is asked to write into it.
        val archivesPath: String = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
        val archivesDir = File(archivesPath)
        if (!archivesDir.exists()) {
            try {
                archivesDir.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Uses the same naming as the OkHttp path, so matchesFrameworkFile finds the file no
        // matter which path wrote it.
        val saveTo = buildArchivePath(frameworkArchivesPath, frameworkFileName(frameworkVersion, frameworkSequence))
        val file = File(saveTo)
        // The handler reports through FrameworkDownloadCallback. Its success value is the zip
        // password, not the file, and the file is the one passed in here.
        localInterfaceAppletHandler.downloadFramework(
            application,
            request,
            fetchFrameworkInfo,
            file,
            FrameworkDownloadCallback(
                this,
                downMd5,
                file,
                finRequest,
                frameworkInfo,
                appletType,
                appletId,
                url,
                extraData,
                frameworkArchivesPath,
                frameworkVersion,
                frameworkSequence,
                callback
            )
        )
    }

    /**
     * Joins the parts with one slash and no normalizing. For example, "a/" and "f.zip" give
     * "a//f.zip".
     */
    fun buildArchivePath(archivePath: String, archiveFileName: String): String {
        return "$archivePath/$archiveFileName"
    }

    /**
     * A null sequence gives framework-<version>.zip, and any sequence gives
     * framework-<version>-<max(sequence,0)>.zip. For example, version 2.0 with sequence -1 gives
     * framework-2.0-0.zip. Both download paths pass a non-null Int, so the archives they write
     * always carry the suffix.
     */
    fun frameworkFileName(frameworkVersion: String, sequence: Int?): String {
        return if (sequence == null) {
            "framework-$frameworkVersion.zip"
        } else {
            "framework-$frameworkVersion-${max(sequence, 0)}.zip"
        }
    }

    /**
     * Finishes finRequest with the downloaded file. The meaning of 10L is defined by
     * finRequestManager.
     */
    private fun saveToCache(finRequest: FinRequest<File>, file: File) {
        finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file, 10L)
    }

    /**
     * Saves the FrameworkInfo as JSON in the file StorageUtil gives for the path.
     * fetchFrameworkInfo passes the store name as the path and calls this only after a downloaded
     * archive unzips.
     */
    private fun writeFrameworkInfo(context: Context, path: String, info: FrameworkInfo) {
        FileUtils.writeFile(StorageUtil.getFrameworkInfoFile(context, path), gSon.toJson(info))
    }

    /**
     * Finishes a local-handler download. It keeps every argument of fetchFrameworkAndDownload so
     * that its failure lambdas can start that method again with the next FinRequest.
     */
    class FrameworkDownloadCallback(
        private val frameworkManager: FrameworkManager,
        private val downMd5: String,
        private val file: File,
        private val finRequest: FinRequest<File>,
        private val frameworkInfo: FrameworkInfo,
        private val appletType: String,
        private val appletId: String,
        private val url: String,
        private val extraData: Map<String, Any>?,
        private val frameworkArchivesPath: String,
        private val frameworkVersion: String,
        private val frameworkSequence: Int,
        private val callback: FinCallback<File>
    ) : FinCallback<String> {

        /**
         * password is the value the handler reports. It may be null, and it is stored only when
         * the file passes the MD5 check.
         */
        override fun onSuccess(password: String?) {

            // The md5 is checked after the handler reports success. A mismatch is routed through
            // finRequestManager with 12020, which reports it to callback.
            if (downMd5.isNotEmpty() && FileUtils.getFileMd5(file) != downMd5) {
                val errorMsg = frameworkManager.application.getLocalString(R.string.fin_applet_framework_md5_failed)
                frameworkManager.finRequestManager.onRequestWithoutDuplicateFailure(
                    12020,
                    errorMsg,
                    finRequest
                ) { nextFinRequest ->
                    frameworkManager.fetchFrameworkAndDownload(
                        frameworkInfo,
                        appletType,
                        appletId,
                        url,
                        downMd5,
                        extraData,
                        frameworkArchivesPath,
                        frameworkVersion,
                        frameworkSequence,
                        nextFinRequest,
                        callback
                    )
                }
                return
            }
            // FrameworkUnzipTask reads this field later through getZipPassword. It is stored
            // before success is reported so the password is already set when unzipping starts.
            frameworkInfo.password = password
            // Unlike saveToCache, this success call gives no 10L argument.
            frameworkManager.finRequestManager.onRequestWithoutDuplicateSuccess(finRequest, file)
        }

        /**
         * Handler errors keep their own code, and a null message becomes an empty string. The
         * lambda retries through fetchFrameworkAndDownload.
         */
        override fun onError(errorCode: Int, errorMessage: String?) {
            frameworkManager.finRequestManager.onRequestWithoutDuplicateFailure(
                errorCode,
                errorMessage.nullToEmpty(),
                finRequest
            ) { nextFinRequest ->
                frameworkManager.fetchFrameworkAndDownload(
                    frameworkInfo,
                    appletType,
                    appletId,
                    url,
                    downMd5,
                    extraData,
                    frameworkArchivesPath,
                    frameworkVersion,
                    frameworkSequence,
                    nextFinRequest,
                    callback
                )
            }
        }

        /**
         * Progress from the handler is ignored, and no download progress reaches the caller.
         */
        override fun onProgress(progress: Int, status: String?) {

        }

    }

    /**
     * Finds the archive for frameworkInfo.version in the store's archive folder and unpacks it
     * into the framework directory for that version. The paths are resolved once, when the task is
     * built, from the context and the store name.
     */
    class FrameworkUnzipTask(
        context: Context,
        finStoreConfig: FinStoreConfig,
        private val frameworkInfo: FrameworkInfo,
        private val listener: UnzipListener?
    ) : AsyncTask<String, Unit, Boolean>() {

        /**
         * The unzip target. StorageUtil derives it from the store name and the version, so each
         * version unpacks into its own place.
         */
        private val filePath = StorageUtil.getFrameworkFile(
            context,
            finStoreConfig.storeName,
            frameworkInfo.version
        ).absolutePath

        /**
         * The same archive folder that both download paths write into.
         */
        private val storePath = StorageUtil.getFrameworkArchivesPath(context, finStoreConfig.storeName)

        /**
         * params are not used. The result is false when no archive can be found; otherwise unzip
         * is started and true is returned, and the outcome reaches the caller only through the
         * listener.
         */
        override fun doInBackground(vararg params: String): Boolean {
            val storeFile = File(storePath)
            // A missing folder and an empty folder both leave file null, which ends the task with
            // false.
            val files = if (storeFile.exists()) storeFile.listFiles() else null
            var file: File? = null
            if (files != null && files.isNotEmpty()) {
                val version = frameworkInfo.version
                if (version.isNotBlank()) {
                    // Picks the first listed archive whose name matches the version, with or
                    // without a sequence suffix.
                    file = files.firstOrNull { candidate ->
                        val fileName = candidate.name
                        matchesFrameworkFile(fileName, version)
                    }
                } else {
                    // With a blank version no match is possible, so the first listed file is used,
                    // in whatever order listFiles returned.
                    file = files[0]
                }
                if (file == null) {
                    // When nothing matches the version, this also falls back to the first listed
                    // file, which may belong to another version.
                    file = files[0]
                }
            }
            // Stops here, without any listener call, when the folder held no archive.
            val f = file ?: return false
            FLog.d(TAG, "unzip start")
            // The password is the one from the local download, else an MD5 of "miniprogram" plus
            // the version. The password may be null for the network path.
            ZipUtils.unzip(
                f.absolutePath,
                filePath,
                getZipPassword(
                    frameworkInfo.password,
                    MD5Utils.getMD5String("miniprogram${frameworkInfo.version}")
                ),
                null,
                null,
                object : ZipCallback {
                    override fun onSuccess() {
                        FLog.d(TAG, "onSuccess")
                        listener?.onSuccess()
                    }

                    override fun onFailure(msg: String?) {
                        FLog.d(TAG, "onFailure : $msg")
                        listener?.onFailure()
                    }
                })
            // The listener callbacks above come from ZipUtils and carry the real outcome, so this
            // return value is not used to tell success from failure.
            return true
        }

        /**
         * Does nothing, so the doInBackground result is thrown away.
         */
        override fun onPostExecute(result: Boolean) {
        }
    }

    /**
     * Gets the framework metadata from one of three sources: the local handler when fromLocal is
     * set, the encrypted v2 API when encryptServerData is set, or else the plain v1 API. Each
     * source passes what it gets to frameworkInfoOnSuccess, which decides whether to download or
     * unzip. Every ending reports exactly one onSuccess(info) or onFailure(message, code).
     */
    @SuppressLint("CheckResult")
    private fun fetchFrameworkInfo(
        fromLocal: Boolean,
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        groupId: String,
        frameworkVersion: String,
        eventFlag: Boolean,
        extraData: Map<String, Any>?,
        onSuccess: ((FrameworkInfo) -> Unit),
        onFailure: ((String, Int) -> Unit)
    ) {
        val apiServer = finStoreConfig.apiServer
        // Shared end for all three sources. It checks the metadata, asks checkFrameworkUpdate
        // whether the archive is current, then downloads and unzips, only unzips, or reports
        // success at once.
        val frameworkInfoOnSuccess: (FrameworkInfo?) -> Unit = frameworkInfoOnSuccess@{ info ->
            val version = info?.version
            // A null info or a blank version fails with 12016 before anything touches the disk.
            if (version.isNullOrBlank()) {
                onFailure.invoke(application.getLocalString(R.string.fin_applet_framework_version_invalid), 12016)
                return@frameworkInfoOnSuccess
            }
            // The non-null assertion holds because a null info already returned above.
            var downUrl = info!!.downUrl
            if (downUrl.isBlank()) {
                onFailure.invoke(application.getLocalString(R.string.fin_applet_framework_link_invalid), 12015)
                return@frameworkInfoOnSuccess
            }
            // The reply comes from checkFrameworkUpdate's async task, so everything below runs
            // there and not on the caller's thread.
            checkFrameworkUpdate(version, info.downMd5) { needUpdate ->
                if (needUpdate) {
                    // A relative link is put straight after apiServer with no slash added. For
                    // example, "/fw.zip" becomes apiServer + "/fw.zip", so either the server or
                    // the link must supply the slash.
                    if (!URLUtil.isNetworkUrl(downUrl)) {
                        downUrl = apiServer + downUrl
                    }
                    // Matches the folder downloadFramework creates, so the archive is written
                    // where checkFrameworkUpdate and FrameworkUnzipTask look.
                    val frameworkArchivesPath = StorageUtil.getFrameworkArchivesPath(application, finStoreConfig.storeName)
                    appletMonitor?.onEvent("download_framework_start", eventFlag)
                    // info is passed in so the local path can store the zip password on this same
                    // object, which unzipFramework then reads.
                    requestFramework(
                        fromLocal,
                        info,
                        downUrl,
                        info.downMd5,
                        version,
                        info.sequence,
                        frameworkArchivesPath,
                        appletId,
                        appletVersion,
                        appletSequence,
                        appletType,
                        inGrayRelease,
                        groupId,
                        extraData,
                        object : FinSimpleCallback<File>() {
                            // A null message falls back to the download-failed text. That text
                            // comes from getString, not getLocalString.
                            override fun onError(code: Int, error: String?) {
                                FLog.e(TAG, "downloadFramework : $code, $error")
                                onFailure.invoke(
                                    error
                                        ?: application.getString(R.string.fin_applet_error_code_download_framework_file_failed),
                                    code
                                )
                            }

                            // Runs when finRequestManager finishes the request successfully. The
                            // file length is reported as packageSize on both the download and
                            // unzip events.
                            override fun onSuccess(result: File) {
                                FLog.d(TAG, "downloadFramework onSuccess")
                                appletMonitor?.onEvent(
                                    "download_framework_done",
                                    eventFlag,
                                    mapOf("packageSize" to result.length())
                                )
                                appletMonitor?.onEvent("unzip_framework_start", eventFlag)
                                // A new download is always unzipped, even if an older copy of this
                                // version was unpacked before.
                                unzipFramework(info, object : UnzipListener {
                                    override fun onSuccess() {
                                        appletMonitor?.onEvent(
                                            "unzip_framework_done",
                                            eventFlag,
                                            mapOf("packageSize" to result.length())
                                        )
                                        // The caller is told before the metadata is written to
                                        // disk, so writeFrameworkInfo still runs after onSuccess
                                        // returns, unless onSuccess throws.
                                        onSuccess.invoke(info)
                                        // Runs only on this download path. The no-update branch
                                        // below does not write this file.
                                        writeFrameworkInfo(application, finStoreConfig.storeName, info)
                                    }

                                    // Unzip failures use 13006 whatever ZipUtils reported, and the
                                    // message from ZipUtils is only logged.
                                    override fun onFailure() {
                                        onFailure.invoke(
                                            application.getLocalString(R.string.fin_applet_framework_unzip_failed),
                                            13006
                                        )
                                    }
                                })
                            }
                        }
                    )
                } else {
                    // The archive is current, but it may never have been unpacked, for example if
                    // an earlier unzip failed. In that case it is unzipped now, and packageSize is
                    // 0 because nothing was downloaded.
                    if (!StorageUtil.isFrameworkUnzipped(application, finStoreConfig.storeName, version)) {
                        appletMonitor?.onEvent("unzip_framework_start", eventFlag)
                        unzipFramework(info, object : UnzipListener {
                            override fun onSuccess() {
                                appletMonitor?.onEvent(
                                    "unzip_framework_done",
                                    eventFlag,
                                    mapOf("packageSize" to 0L)
                                )
                                onSuccess.invoke(info)
                            }

                            override fun onFailure() {
                                onFailure.invoke(
                                    application.getLocalString(R.string.fin_applet_framework_unzip_failed),
                                    13006
                                )
                            }
                        })
                        return@checkFrameworkUpdate
                    }
                    // The archive is current and unpacked, so success is reported with no disk
                    // work.
                    onSuccess.invoke(info)
                }
            }
        }

        // Emitted before any source is tried. The matching done event is sent only when metadata
        // arrives, and it comes before frameworkInfoOnSuccess checks it.
        appletMonitor?.onEvent("get_framework_info_start", eventFlag)
        if (fromLocal) {
            val localInterfaceAppletHandler =
                AppletHandlerRegistry.getHandler(finAppConfig.localInterfaceAppletHandlerClass)
            // Without a registered handler the local path cannot go on, and it fails with 13021
            // without falling back to the store API.
            if (localInterfaceAppletHandler == null) {
                // The LoaderResult is built and discarded. The error is reported through
                // onFailure on this branch.
                LoaderResult<FrameworkInfo, ApiError>(
                    null,
                    ApiError.withError(
                        application.getLocalString(R.string.fin_applet_error_code_local_interface_applet_handler_is_null),
                        13021
                    )
                )
                onFailure.invoke(
                    application.getLocalString(R.string.fin_applet_error_code_local_interface_applet_handler_is_null),
                    13021
                )
                return
            }
            val request: LocalInterfaceFinAppletRequest =
                IFinAppletRequest.fromLocalInterface(apiServer, appletId)
            if (appletType.isNotBlank()) {
                request.setAppType(FinAppletType.parse(appletType))
            }
            request.setExtraData(extraData)
            // The handler answers asynchronously. Its error code and message go to onFailure
            // unchanged, with a null message turned into an empty string.
            localInterfaceAppletHandler.getFrameworkInfo(
                application,
                request,
                object : FinCallback<FetchFrameworkInfo> {

                    override fun onSuccess(result: FetchFrameworkInfo) {
                        // Only version, downUrl and downMd5 come from the handler. Every other
                        // FrameworkInfo field, sequence included, keeps its constructor default.
                        val info = FrameworkInfo(
                            version = result.version,
                            downUrl = result.downUrl,
                            downMd5 = result.downMd5
                        )
                        appletMonitor?.onEvent("get_framework_info_done", eventFlag)
                        frameworkInfoOnSuccess(info)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        onFailure.invoke(errorMessage.nullToEmpty(), errorCode)
                    }

                    override fun onProgress(progress: Int, status: String?) {
                    }
                })
            // Ends the local path so the store API is not called as well.
            return
        }

        if (finStoreConfig.encryptServerData) {
            // A fresh random id is sent with each request and must come back inside the decrypted
            // payload. This ties the reply to this one call.
            val registration_id: String = UUID.randomUUID().toString()
            val api: AppletStoreApi = AppletStoreApiFactory.getPrimary()
            val sdkInfo: String = gSon.toJson(finStoreConfig)
            // sdkInfo is the whole FinStoreConfig serialized with gSon. The empty string and
            // groupId fill the remaining request arguments.
            val call: Call<ApiResponse<EncryptInfo<FrameworkInfo?>?>> = api.getLatestFrameworkInfoV2(
                sdkInfo,
                "",
                groupId,
                sdkVersionName = "2.41.11-fix20230921v01",
                uuId = registration_id
            )
            call.enqueue(object : Callback<ApiResponse<EncryptInfo<FrameworkInfo?>?>> {
                override fun onResponse(
                    call: Call<ApiResponse<EncryptInfo<FrameworkInfo?>?>>,
                    response: Response<ApiResponse<EncryptInfo<FrameworkInfo?>?>>
                ) {
                    // Only a successful HTTP response is decrypted. Every other response falls
                    // through to the ApiError handling below.
                    if (response.isSuccessful) {
                        val body = response.body() as ApiResponse<EncryptInfo<FrameworkInfo?>?>
                        appletMonitor?.onEvent("get_framework_info_done", eventFlag)
                        // decryptInfo uses sdkSecret and returns the payload together with the
                        // uuid echoed back by the server.
                        val decryptInfo =
                            body.data?.decryptInfo(finStoreConfig.sdkSecret, FrameworkInfo::class.java)
                        val decryptRegistration_id = decryptInfo?.uuid
                        // If decryption yields nothing, decryptRegistration_id is null, which
                        // never equals the random id, so that case also fails with 12007.
                        if (decryptRegistration_id == registration_id) {
                            val frameworkInfo = decryptInfo?.data
                            frameworkInfoOnSuccess(frameworkInfo)
                            return
                        } else {
                            // 防重放验证失败
                            onFailure.invoke(
                                application.getLocalString(R.string.fin_applet_error_code_framework_info_decrypt_failed),
                                12007
                            )
                            return
                        }
                    }
                    // The tag "RestUtil" is used for these two HTTP-level logs, while the other
                    // logs here use TAG.
                    FLog.d("RestUtil", "response is not successful:$response")
                    val apiError = ApiError.convert(response)
                    // Falls back to bodyError when the parsed errorMsg is blank. The Throwable
                    // exists only so this text can be logged and recorded.
                    val errorMsg = apiError.errorMsg.run { if (isBlank()) apiError.bodyError else this }
                    val t = Throwable(errorMsg)
                    FLog.e(TAG, "getFramework : ${t.localizedMessage}")
                    // The translated error gives the caller its code and message, with 12004 and
                    // the framework-info-failed text as fallbacks.
                    val translateApiError = apiError.translateSpecificError(
                        12004,
                        application.getLocalString(R.string.fin_applet_framework_info_failed),
                        application
                    )
                    onFailure.invoke(
                        translateApiError.getErrorMsg(application),
                        translateApiError.getErrorLocalCode(application)
                    )
                    // The recorded URL is the v2 endpoint path built from apiServer, not the URL
                    // of the call object.
                    recordEvent(
                        appletId,
                        appletVersion,
                        appletSequence,
                        appletType,
                        inGrayRelease,
                        frameworkVersion,
                        groupId,
                        "$apiServer/api/v2/mop/runtime/latest-basic-pack",
                        t.message.nullToEmpty()
                    )
                }

                // Transport failures always give the caller 12004. The throwable's message goes
                // only to the log and the event record.
                override fun onFailure(
                    call: Call<ApiResponse<EncryptInfo<FrameworkInfo?>?>>,
                    t: Throwable
                ) {
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    FLog.e(TAG, "getFramework : ${t.localizedMessage}")
                    onFailure.invoke(
                        application.getLocalString(R.string.fin_applet_framework_info_failed),
                        12004
                    )
                    recordEvent(
                        appletId,
                        appletVersion,
                        appletSequence,
                        appletType,
                        inGrayRelease,
                        frameworkVersion,
                        groupId,
                        "$apiServer/api/v2/mop/runtime/latest-basic-pack",
                        t.message.nullToEmpty()
                    )
                }
            })
        } else {
            // Without encryption, getDefault is used instead of getPrimary, and no replay id is
            // sent.
            val api: AppletStoreApi = AppletStoreApiFactory.getDefault()
            val sdkInfo: String = gSon.toJson(finStoreConfig)
            val call: Call<ApiResponse<FrameworkInfo?>> = api.getLatestFrameworkInfo(
                sdkInfo,
                "",
                groupId,
                sdkVersionName = "2.41.11-fix20230921v01"
            )
            call.enqueue(object : Callback<ApiResponse<FrameworkInfo?>> {
                override fun onResponse(
                    call: Call<ApiResponse<FrameworkInfo?>>,
                    response: Response<ApiResponse<FrameworkInfo?>>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body() as ApiResponse<FrameworkInfo?>
                        appletMonitor?.onEvent("get_framework_info_done", eventFlag)
                        // body.data may be null, and frameworkInfoOnSuccess turns that into 12016.
                        frameworkInfoOnSuccess(body.data)
                        return
                    }
                    // Handled the same way as the encrypted branch, except that the v1 endpoint
                    // path is recorded.
                    FLog.d("RestUtil", "response is not successful:$response")
                    val apiError = ApiError.convert(response)
                    val errorMsg = apiError.errorMsg.run { if (isBlank()) apiError.bodyError else this }
                    val t = Throwable(errorMsg)
                    FLog.e(TAG, "getFramework : ${t.localizedMessage}")
                    val translateApiError = apiError.translateSpecificError(
                        12004,
                        application.getLocalString(R.string.fin_applet_framework_info_failed),
                        application
                    )
                    onFailure.invoke(
                        translateApiError.getErrorMsg(application),
                        translateApiError.getErrorLocalCode(application)
                    )
                    recordEvent(
                        appletId,
                        appletVersion,
                        appletSequence,
                        appletType,
                        inGrayRelease,
                        frameworkVersion,
                        groupId,
                        "$apiServer/api/v1/mop/runtime/latest-basic-pack",
                        t.message.nullToEmpty()
                    )
                }

                // Same as the encrypted onFailure, except that the v1 endpoint path is recorded.
                override fun onFailure(
                    call: Call<ApiResponse<FrameworkInfo?>>,
                    t: Throwable
                ) {
                    FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                    FLog.e(TAG, "getFramework : ${t.localizedMessage}")
                    onFailure.invoke(
                        application.getLocalString(R.string.fin_applet_framework_info_failed),
                        12004
                    )
                    recordEvent(
                        appletId,
                        appletVersion,
                        appletSequence,
                        appletType,
                        inGrayRelease,
                        frameworkVersion,
                        groupId,
                        "$apiServer/api/v1/mop/runtime/latest-basic-pack",
                        t.message.nullToEmpty()
                    )
                }
            })
        }
    }

    /**
     * Writes one failure event with the applet and framework fields, the api server, the failing
     * URL, the error text and the current time in milliseconds.
     */
    private fun recordEvent(
        appletId: String,
        appletVersion: String,
        appletSequence: Int,
        appletType: String,
        inGrayRelease: Boolean,
        frameworkVersion: String,
        groupId: String,
        url: String,
        errorMsg: String
    ) {
        // Only applets whose appletType is exactly "release" are recorded. Empty or other types
        // are dropped.
        if (appletType != "release") {
            return
        }
        eventRecorder.insertEventWithSubtype(
            appletId, appletVersion, appletSequence, inGrayRelease, frameworkVersion, groupId,
            finStoreConfig.apiServer, url, errorMsg, System.currentTimeMillis()
        )
    }

}
