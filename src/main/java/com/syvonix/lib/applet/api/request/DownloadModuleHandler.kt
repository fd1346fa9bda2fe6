/*
 * Downloads a URL requested by an applet into either its per-user temp directory or its user-data
 * directory, reporting the response headers, throttled progress and the final result back to the
 * page. downloadFile validates the parameters, URL scheme and domain, merges the headers, builds
 * an OkHttp client with a progress listener and enqueues the call. The response handler picks a
 * file name and streams the body to disk. Each in-flight call is stored in the shared requests map
 * under its task key. cancelTask and cancelAll abort calls through that map, the progress listener
 * checks it before each update, and each failure or response handler removes its own entry.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.util.ignoreCertAuth
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.Response
import com.syvonix.lib.applet.utils.HeaderUtils
import com.syvonix.lib.applet.util.JsonUtils
import com.syvonix.lib.applet.utils.ProgressListener
import com.syvonix.lib.applet.utils.ProgressUtils
import com.syvonix.lib.applet.utils.RefererUtils
import com.syvonix.lib.applet.utils.StreamUtils
import network.ClientHook
import network.hook
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Expects context to be a FinAppHomeActivity; every UI-thread dispatch and event subscription
 * casts to it, so any other Context type throws ClassCastException.
 */
internal class DownloadModuleHandler(
    private val context: Context,
    private val mApiListener: ApiListener,
) {
    /**
     * Default and upper bound for the connect, read and write timeouts, 60,000 ms.
     */
    private val timeoutMillis = 60 * 1000L

    /**
     * Concurrent because OkHttp delivers enqueue callbacks on its own dispatcher threads, which
     * remove entries here while cancelTask and cancelAll may run on another thread.
     */
    private val requests = ConcurrentHashMap<String, Call>()

    companion object

    /**
     * Both paths are made canonical so ".." segments are collapsed before comparing, and the
     * appended separator makes a target equal to dir itself fail. For example, dir /data/u with
     * name ../x resolves to /data/x, which lacks the prefix /data/u/. An IOException during
     * resolution yields false.
     */
    private fun isInsideDir(dir: String, name: String): Boolean {
        return try {
            val base = File(dir).canonicalFile
            val target = File(base, name).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Splits Content-Disposition on ";", takes the first part starting with "filename", keeps the
     * text after its last "=" and strips one pair of double or single quotes. For example,
     * `attachment; filename="a.zip"` gives a.zip. It returns null when the header, the part or the
     * "=" is absent.
     */
    private fun getFileNameFromHeader(response: Response): String? {
        return response.header("Content-Disposition")?.let { value: String ->
            // filename="svg-default-icons (1).zip"
            // filename = image.png
            value.split(";").map { it.trim() }.find { it.startsWith("filename") }?.let {
                val spt = it.split("=")
                if (spt.size > 1) {
                    spt.last().removePrefix("\"").removeSuffix("\"")
                        .removePrefix("'").removeSuffix("'")
                } else null
            }
        }
    }

    /**
     * Checks run in order: empty URL, filePath prefix, network scheme, domain checker, domain
     * legality, directory, then containment. Each failure reports through callback and returns
     * before any request is built.
     */
    fun downloadFile(event: String, param: JSONObject, callback: ICallback) {
        val container = (context as FinAppHomeActivity).getFinAppletContainer()
        val config = container.getFinAppConfig()
        val mFinAppInfo = (context as FinAppHomeActivity).getMFinAppInfo()

        val url = param.optString("url")
        if (url.isNullOrBlank()) {
            callback.onFail()
            return
        }

        val timeoutParam = param.optLong("timeout")
        // Accepts 1 to 59,999 ms. A missing value (0), a negative value or anything of 60,000 or
        // more falls back to 60,000; for example, 5000 stays 5000 and 90000 becomes 60000.
        var timeout = if (1 <= timeoutParam && timeoutMillis > timeoutParam) {
            timeoutParam
        } else {
            timeoutMillis
        }

        val filePath = param.optString("filePath")
        if (!filePath.isNullOrEmpty() && !filePath.startsWith("finfile://usr/")) {
            callback.fail("permission denied, open $filePath")
            return
        }

        // URLUtil.isNetworkUrl accepts only http and https URLs.
        if (!URLUtil.isNetworkUrl(url)) {
            callback.onFail(apiFail(event, "Not a web url($url)"))
            return
        }

        val checker = (mApiListener.getAppContext() as FinAppContextInner).getDomainChecker()
        if (checker == null) {
            callback.onFail()
            return
        }

        val illegalResult = checker.checkDownloadDomain(url)
        if (!illegalResult.isLegal()) {
            callback.illegalDomain(event, illegalResult)
            return
        }

        // With a filePath the file goes to the user-data directory, which the containment check
        // below guards; without one it goes to the temp directory.
        var dirPath: String = mApiListener.getAppConfig().getMiniAppTempPathWithUserId(context)
        if (!filePath.isNullOrEmpty()) {
            dirPath = mApiListener.getAppConfig().getMiniAppUserDataPath(context)
        }

        if (TextUtils.isEmpty(dirPath)) {
            callback.onFail()
            return
        }

        if (!filePath.isNullOrEmpty() && !isInsideDir(dirPath, filePath.substringAfter("finfile://usr/"))) {
            callback.fail("permission denied, open $filePath")
            return
        }

        val taskId = param.optString("taskId")
        val jsonHeader = param.optJSONObject("header")
        // Later puts overwrite earlier ones: config headers replace the default User-Agent, and
        // request headers replace both. Referer is added only when no header of that name is
        // already present.
        val header =
            mutableMapOf("User-Agent" to RequestModuleHandler.getUserAgent()).apply {
                putAll(config.getHeader() ?: emptyMap())
                putAll(JsonUtils.toMap(jsonHeader))
                if (!HeaderUtils.hasHeader(this, "Referer")) {
                    this["Referer"] = RefererUtils.getReferer(mFinAppInfo)
                }
            }
        val headers = header.toHeaders()
        val request = Request.Builder().headers(headers).url(url).build()
        val httpClientBuilder =
            ProgressUtils.withProgressListener(
                mApiListener.getAppContext().okHttpUtil.getHttpClient(),
                object : ProgressListener {
                    private var lastTime = 0L

                    // Progress is an integer percent, 100 * bytesRead / contentLength, with 1 as
                    // the divisor when the length is 0. For example, 512 of 2048 bytes gives 25.
                    // An unknown length of -1 makes the quotient negative, so both progress and
                    // the expected total are clamped to 0.
                    override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                        // Report at most every 200 ms, except for the final update
                        if (System.currentTimeMillis() - lastTime < 200 && !done) {
                            return
                        }
                        lastTime = System.currentTimeMillis()
                        // Updates are sent only while taskId is still in requests, so cancelled or
                        // finished tasks emit none.
                        if (!requests.containsKey(taskId)) {
                            return
                        }
                        val progressMap = mutableMapOf<String, Any>("taskId" to taskId)
                        val progress = 100 * bytesRead / (if (contentLength != 0L) contentLength else 1L)
                        progressMap["progress"] = if (progress < 0L) 0L else progress
                        progressMap["totalBytesWritten"] = bytesRead
                        progressMap["totalBytesExpectedToWrite"] = if (contentLength < 0L) 0L else contentLength
                        (context as FinAppHomeActivity).runOnUiThread {
                            (context as FinAppHomeActivity).subscribeHandler(
                                "onTaskProgressUpdate", gSon.toJson(progressMap), 0, null
                            )
                        }
                    }
                }
            )
                .apply {
                    // 超时
                    connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    readTimeout(timeout, TimeUnit.MILLISECONDS)
                    writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    hook(ClientHook())
                    // Certificate checks are relaxed only when both the config flag is set and the
                    // applet is local.
                    if (config.isIgnoreWebviewCertAuth) {
                        if (mApiListener.getAppContext().isLocalApplet()) {
                            ignoreCertAuth()
                        }
                    }
                }
        val call = httpClientBuilder.build().newCall(request)
        // Without a taskId the call is keyed by the current millisecond time, which callers cannot
        // know, so only cancelAll reaches it.
        val key = if (!taskId.isNullOrEmpty()) {
            taskId
        } else {
            System.currentTimeMillis().toString()
        }
        requests[key] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                (context as FinAppHomeActivity).runOnUiThread {
                    // UnknownHostException is checked first. Any other exception on a cancelled
                    // call reports "abort". Otherwise a timeout reports "fail:time out", an
                    // unverified SSL peer goes through apiFail, and anything else passes its
                    // message, or an empty string.
                    when (e) {
                        is UnknownHostException -> callback.unknownHost("downloadFile:fail download fail:")
                        else -> {
                            if (call.isCanceled()) {
                                callback.fail("abort")
                            } else {
                                if (e is SocketTimeoutException) {
                                    callback.fail("fail:time out")
                                } else if (e is SSLPeerUnverifiedException) {
                                    callback.onFail(apiFail(event, e))
                                } else {
                                    callback.fail(e.message ?: "")
                                }
                            }
                        }
                    }
                    FLog.e(
                        "DownloadModuleHandler",
                        "download onFailure : ${e.localizedMessage}"
                    )
                }
                // Runs on the OkHttp thread, possibly before the queued UI-thread callback above
                // executes.
                requests.remove(key)
            }

            // Sends the headers event first, then writes the body to disk, then reports. A non-2xx
            // status still writes the body and reports success together with its statusCode.
            override fun onResponse(call: Call, response: Response) {
                val headersMap: LinkedHashMap<String, String> = LinkedHashMap()
                response.headers.let { headers ->
                    for (i in 0 until headers.size) {
                        val headerName = headers.name(i)
                        val headerValue = headers.value(i)
                        headersMap.put(headerName, headerValue)
                    }
                }
                (context as FinAppHomeActivity).runOnUiThread {
                    (context as FinAppHomeActivity).subscribeHandler(
                        "onTaskHeadersReceived", gSon.toJson(
                            mapOf(
                                "taskId" to taskId,
                                "header" to headersMap
                            )
                        ), 0, null
                    )
                }
                var file: File? = null
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    // Parameters after ";" are dropped, so "image/png; charset=x" becomes
                    // image/png, then png. The extension comes from MimeTypeMap, then FileUtils,
                    // with "bin" and empty treated as unknown at each step.
                    val mediaType: String =
                        response.body?.contentType()?.toString()?.substringBefore(";") ?: ""
                    var fileType =
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(mediaType)?.let {
                            if (it.isNotEmpty() && it != "bin") {
                                it
                            } else {
                                null
                            }
                        } ?: FileUtils.getExtensionByMimeType(mediaType)

                    fileType = if (fileType == "bin") {
                        null
                    } else {
                        fileType
                    }

                    // When no MIME extension is found, the Content-Disposition name's extension is
                    // used. substringAfterLast returns "" for a name without a dot, which then
                    // falls through to "bin".
                    fileType = fileType?.takeIf { it.isNotEmpty() } ?: getFileNameFromHeader(response)
                        ?.substringAfterLast(".", "")

                    val finalFileType = if (!fileType.isNullOrEmpty()) {
                        fileType
                    } else {
                        "bin"
                    }
                    var fileName = "tmp_${System.currentTimeMillis()}.${finalFileType}"
                    if (filePath.isNotEmpty()) {
                        // 需要使用原名
                        fileName = filePath.substringAfter("finfile://usr/")
                    }
                    file = File(dirPath, fileName)
                    inputStream = response.body!!.byteStream()
                    outputStream = FileOutputStream(file)
                    val fileReader = ByteArray(4096)
                    var read = 0
                    // Copies in 4 KB chunks until read returns -1; the output is flushed here, and
                    // both streams are closed in finally.
                    while ((inputStream!!.read(fileReader).also { read = it }) >= 0) {
                        outputStream.write(fileReader, 0, read)
                    }
                    outputStream.flush()
                } catch (e: IOException) {
                    // Clearing file makes tempFilePath null, so the UI-thread block reports
                    // failure.
                    file = null
                } finally {
                    StreamUtils.closeStreams(inputStream, outputStream)
                }
                val statusCode = response.code
                val tempFilePath =
                    if (!filePath.isNullOrEmpty()) file?.let { "finfile://usr/" + it.name } else file?.let { "finfile://" + it.name }
                (context as FinAppHomeActivity).runOnUiThread {
                    // Success needs a written file; a missing file or a JSONException falls
                    // through to onFail.
                    if (!tempFilePath.isNullOrBlank()) {
                        val result = JSONObject()
                        try {
                            result.put("statusCode", statusCode)
                            if (!filePath.isNullOrEmpty()) {
                                result.put("filePath", filePath)
                            } else {
                                result.put("tempFilePath", tempFilePath)
                            }
                            callback.onSuccess(result)
                            return@runOnUiThread
                        } catch (e: JSONException) {
                            FLog.e(
                                "DownloadModuleHandler",
                                "downloadFile assemble result exception!"
                            )
                        }
                    }
                    callback.onFail()
                }
                requests.remove(key)
            }

        })
    }

    /**
     * Cancelling makes the pending call fail with isCanceled true, which onFailure reports as
     * "abort" unless the exception is UnknownHostException. Unknown ids are ignored.
     */
    fun cancelTask(taskId: String) {
        requests[taskId]?.let {
            it.cancel()
        }
        requests.remove(taskId)
    }

    /**
     * Cancels every registered call and empties the map, which also stops further progress updates
     * for those tasks.
     */
    fun cancelAll() {
        requests.values.forEach {
            it.cancel()
        }
        requests.clear()
    }
}
