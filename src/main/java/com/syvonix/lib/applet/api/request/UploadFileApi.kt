/*
 * Implements the applet's "uploadFile" call. It checks the target url against the container's
 * upload domain rules, turns the requested file path into an absolute path that isUploadable must
 * accept, and posts a multipart form to the url with OkHttp. Progress, response headers and the
 * final result reach the applet on the main thread, through subscribeHandler events and the
 * ICallback. Each live call is kept in requests under its task id, so cancel and onDestroy can
 * abort it, and the entry is dropped once the call fails or answers.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.sslSocketCompat
import com.syvonix.lib.applet.util.ignoreCertAuth
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.syvonix.lib.applet.utils.HeaderParser
import com.syvonix.lib.applet.utils.MapUtils
import com.syvonix.lib.applet.utils.ProgressListener
import com.syvonix.lib.applet.utils.ProgressRequestBody
import com.syvonix.lib.applet.utils.RefererUtils
import interceptor.HttpInterceptor
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import org.json.JSONException
import org.json.JSONObject

/** The main-thread handler the answers are posted on. */
private val HANDLER get() = com.syvonix.lib.applet.utils.ThreadUtils.getMainHandler()

class UploadFileApi(context: Context?, private val mApiListener: ApiListener) : BaseApi(context) {

    // Sixty seconds. It is the default for all three timeouts of the shared client and also the
    // exclusive upper bound for a per-call timeout.
    private val timeoutMillis = 1000L * 60

    // Built once, on first use, from the app context's shared client so its settings carry over,
    // with HttpInterceptor added on top.
    private val okHttpClient by lazy {

        val clientBuilder = mApiListener.appContext.okHttpUtil.getOkHttpClient()
            .newBuilder()
            .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .addInterceptor(HttpInterceptor())
        // Certificate checks are skipped only when the config flag is set and the applet is local;
        // both must hold.
        if (mApiListener.appContext.finAppConfig.isIgnoreWebviewCertAuth && mApiListener.appContext.isLocalApplet()) {
            clientBuilder.ignoreCertAuth()
        }
        clientBuilder.build()
    }

    override fun apis(): Array<String> {
        return arrayOf("uploadFile")
    }

    // Maps a task id to its live call. OkHttp worker threads remove entries while invoke, cancel
    // and onDestroy read or change the map from the caller's thread.
    private val requests: ConcurrentHashMap<String, Call> = ConcurrentHashMap()

    /**
     * Whether the applet may upload the file: one in its own folders (package, temp, store, user
     * data), or one outside the host app's private data, such as a picked photo. ".." and links
     * are resolved first.
     */
    private fun isUploadable(path: String): Boolean {
        val appConfig = mApiListener.appConfig
        return try {
            val file = File(path).canonicalPath
            // Matches the folder itself or anything below it. The separator is appended so
            // "/data/app" does not match "/data/application".
            val inside = { dir: String ->
                File(dir).canonicalPath.let { file == it || file.startsWith(it.trimEnd(File.separatorChar) + File.separator) }
            }
            // A path passes if it lies in any applet folder, or anywhere outside the host's
            // dataDir. A file such as dataDir/shared_prefs/a.xml fails both tests.
            listOf(
                appConfig.getMiniAppSourcePath(context), appConfig.getMiniAppTempPathWithUserId(context),
                appConfig.getMiniAppStorePath(context), appConfig.getMiniAppUserDataPath(context)
            ).any(inside) || !inside(context.applicationInfo.dataDir)
        } catch (e: IOException) {
            // If canonicalPath throws, the path is refused.
            false
        }
    }

    // Checks run in order: domain checker present, url non-empty, url shape, domain legality, then
    // filePath and name. Each failure answers through callback and returns before any network work
    // starts.
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("UploadModule", "invoke $param")
        val config = (context as FinAppHomeActivity).finAppletContainer.getFinAppConfig()
        val mFinAppInfo = (context as FinAppHomeActivity).mFinAppInfo

        // optString yields "" for a missing key, so the empty check below also catches an absent
        // url.
        val url = param.optString("url")
        val domainChecker = (mApiListener.appContext as FinAppContextInner).getDomainChecker()
        if (domainChecker == null) {
            callback.onFail()
            return
        }
        if (url.isNullOrEmpty()) {
            fail(callback, "url is null or nil")
            return
        }
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            callback.onFail(apiFail(event, "Not a web url($url)"))
            return
        }
        val legality = domainChecker.checkUploadDomain(url)
        if (!legality.isLegal()) {
            illegalDomain(callback, event, legality)
            return
        }
        val filePath = param.optString("filePath")
        val name = param.optString("name")
        val header = param.optJSONObject("header")
        val formData = param.optJSONObject("formData")
        val taskId = param.optString("taskId")
        // optLong yields 0 when the key is absent, which okHttpClientWithTimeout treats as "keep
        // the default".
        val timeout = param.optLong("timeout")

        // Both filePath and name are required; without either, the plain onFail at the end
        // answers.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(name)) {
            val path: String?
            path = when {
                filePath.startsWith("finfile://usr/") -> {
                    mApiListener.appConfig.getUserDataFileAbsolutePath(context, filePath)
                }
                filePath.startsWith("finfile://") -> {
                    mApiListener.appConfig.getFinFileAbsolutePath(context, filePath)
                }
                filePath.startsWith("file:") -> {
                    filePath.substring(5)
                }
                else -> {
                    "${mApiListener.appConfig.getMiniAppSourcePath(context)}$filePath"
                }
            }
            // A finfile url leaving its folder resolves to null.
            if (path == null || !isUploadable(path)) {
                callback.onFail(apiFail(event, "filePath not allowed($filePath)"))
                return
            }

            // Each formData entry becomes a plain text part of the form.
            val formDataMap = HeaderParser.parse(formData)

            // Later putAll calls win, so the applet's header object overrides the container
            // config, which overrides the default User-Agent.
            val headerMap = mutableMapOf("User-Agent" to RequestModuleHandler.getUserAgent())
            headerMap.putAll(config.getHeader() ?: emptyMap())
            headerMap.putAll(HeaderParser.parse(header))
            // A Referer derived from the app info is added only when no header source supplied
            // one.
            if (!MapUtils.containsKey(headerMap, "Referer")) {
                headerMap["Referer"] = RefererUtils.getReferer(mFinAppInfo)
            }
            val okHttpHeaders = headerMap.toHeaders()

            val file = File(path)
            val bodyBuilder = MultipartBody.Builder()
            bodyBuilder.setType(MultipartBody.FORM)
            // Form fields are added before the file part, so they come first in the body.
            formDataMap.iterator().forEach { (key, value) ->
                bodyBuilder.addFormDataPart(key, value)
            }
            // The file part always declares image/jpeg, whatever the file holds, and uses the
            // file's own name as its filename.
            val tmpType = "image/jpeg"
            val multipartBody = bodyBuilder
                .addFormDataPart(
                    name, file.name, RequestBody.create(tmpType.toMediaTypeOrNull(), file)
                )

            val requestBuilder = Request.Builder()
                .headers(okHttpHeaders)
                .url(url)

            // Shared by every progress callback of this one upload and used for the 200 ms
            // throttle.
            var lastUpdate: Long = 0
            val body = multipartBody.build()

            val request = requestBuilder.post(
                ProgressRequestBody(body, object : ProgressListener {
                    override fun onProgress(written: Long,
                                            total: Long,
                                            done: Boolean) {

                        // Report progress at most every 200 ms, except for the final update.
                        if (System.currentTimeMillis() - lastUpdate < 200 && !done) {
                            return
                        }

                        lastUpdate = System.currentTimeMillis()
                        // Progress stops being reported once the entry is gone, for example after
                        // cancel or completion.
                        if (!requests.containsKey(taskId)) {
                            return
                        }

                        HANDLER.post {
                            val params: MutableMap<String, Any> = mutableMapOf("taskId" to taskId)
                            // Integer percent: 512 of 2048 bytes written gives 25.
                            params["progress"] = written * 100 / total
                            params["totalBytesSent"] = written
                            params["totalBytesExpectedToSend"] = total
                            (context as FinAppHomeActivity)
                                .subscribeHandler(
                                    "onTaskProgressUpdate",
                                    com.syvonix.lib.applet.modules.common.gSon.toJson(params),
                                    0,
                                    null
                                )
                        }
                    }
                })
            ).build()

            // Returns a client with shorter timeouts when the applet asked for one.
            val customClient = okHttpClientWithTimeout(timeout)

            // With a non-empty Cookie, a client copy gets an interceptor that sets that value with
            // header(). This replaces any Cookie an earlier interceptor in the list had set.
            // Otherwise the timeout client is used as is.
            val cookie = okHttpHeaders["Cookie"]
            val customClientWithCookies = cookie.takeIf { !it.isNullOrEmpty() }?.let { cookieValue ->
                customClient.newBuilder().addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        return chain.proceed(
                            chain.request().newBuilder()
                                .header("Cookie", cookieValue)
                                .build()
                        )
                    }
                }).build()
            } ?: customClient

            // Without a taskId, the current time in milliseconds becomes the key, so the call is
            // still tracked. Two such uploads in the same millisecond share a key, and the later
            // one replaces the earlier in requests.
            val taskIdNotNull = if (taskId.isNullOrEmpty()) {
                System.currentTimeMillis().toString()
            } else {
                taskId
            }
            val call = customClientWithCookies.newCall(request)
            requests[taskIdNotNull] = call
            // Both callbacks run on OkHttp threads, so every answer to the applet is posted to
            // HANDLER.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    HANDLER.post {
                        // Branch order matters: an unknown host is reported first, and the cancel
                        // check comes before the timeout check, so a cancelled call reads "abort"
                        // whatever exception it raised.
                        when {
                            e is UnknownHostException -> {
                                unknownHost(callback, "uploadFile:fail upload fail:")
                            }
                            call.isCanceled() -> {
                                fail(callback, "abort")
                            }
                            e is SocketTimeoutException -> {
                                fail(callback, "fail:time out")
                            }
                            e is SSLPeerUnverifiedException -> {
                                callback.onFail(apiFail(event, e))
                            }
                            else -> {
                                fail(callback, e.message ?: "")
                            }
                        }
                        FLog.e("UploadModule", "upload onFailure : " + e.localizedMessage)
                    }
                    // Removal happens at once on the OkHttp thread, not inside the posted block.
                    requests.remove(taskIdNotNull)
                }

                // Any HTTP status counts as success; the applet receives the code together with
                // the body text.
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val headere = response.headers
                        val count = headere.size

                        // toMap keeps only the last value of a repeated name, so two Set-Cookie
                        // headers arrive as one.
                        val pairs = (0 until count).map { index ->
                            headere.name(index) to headere.value(index)
                        }.toMap()

                        HANDLER.post {
                            (context as FinAppHomeActivity).subscribeHandler(
                                "onTaskHeadersReceived",
                                com.syvonix.lib.applet.modules.common.gSon.toJson(mapOf("taskId" to taskId, "header" to pairs)),
                                0,
                                null
                            )
                        }

                        val json = JSONObject()
                        json.put("statusCode", response.code)
                        // The whole body is read into memory here. A read error lands in the
                        // IOException branch below.
                        json.put("data", response.body!!.string())
                        HANDLER.post {
                            callback.onSuccess(json)
                        }
                    } catch (e: JSONException) {
                        FLog.e("UploadModule", "uploadFile assemble result exception!")
                        HANDLER.post {
                            callback.onFail()
                        }
                    } catch (e: IOException) {
                        FLog.e("UploadModule", "uploadFile read response exception: " + e.localizedMessage)
                        HANDLER.post {
                            fail(callback, e.message ?: "")
                        }
                    }
                    // Reached after the success path and after both catch branches.
                    requests.remove(taskIdNotNull)
                }
            })
        } else {
            callback.onFail()
        }
    }

    // Cancelling makes each call's onFailure see isCanceled and report "abort" to its applet
    // callback.
    override fun onDestroy() {
        requests.values.forEach {
            it.cancel()
        }
        requests.clear()
    }

    private fun okHttpClientWithTimeout(timeout: Long): OkHttpClient {
        val currentTimeout = timeout

        // Only values from 1 to 59999 ms shorten the timeouts: 5000 gives 5 s, while 0, a negative
        // value or 60000 and above keep the shared client.
        if (currentTimeout !in 1 until timeoutMillis) {
            return okHttpClient
        }

        return okHttpClient
            .newBuilder()
            .connectTimeout(currentTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(currentTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(currentTimeout, TimeUnit.MILLISECONDS)
            .build()
    }

    // An unknown id does nothing. A cancelled call still reports "abort" through its onFailure,
    // and removing the entry ends its progress events.
    fun cancel(taskId: String) {
        requests[taskId]?.cancel()
        requests.remove(taskId)
    }

}
