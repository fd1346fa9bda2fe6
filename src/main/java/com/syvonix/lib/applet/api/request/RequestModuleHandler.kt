/*
 * Sends applet network requests through OkHttp: it checks the URL's domain, builds headers and a
 * body from a JSON parameter object, and reports the result to an ICallback on the main thread.
 * request builds the call and registers it in a concurrent map keyed by taskId, or by the current
 * time when there is none. It then either enqueues the call or, when a socket factory is given,
 * runs it on the calling thread. Status, body, headers and cookies are packed into one JSON
 * result, and the headers are also sent separately as an onTaskHeadersReceived event. cancel and
 * cancelAll cancel registered calls, and finished calls remove their own entries.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import com.syvonix.lib.applet.api.unknownHost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.syvonix.lib.applet.util.sslSocketCompat
import com.syvonix.lib.applet.util.ignoreCertAuth
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.HeaderUtils
import com.syvonix.lib.applet.utils.RefererUtils
import com.syvonix.lib.applet.util.hasKey
import interceptor.SecurityConfig
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RequestModuleHandler(private val context: Context,
                           private val appContext: FinAppContext) {

    /**
     * Sixty seconds in milliseconds, used for the connect, read and write timeouts and as the
     * upper bound for per-request timeouts.
     */
    private val timeout: Long = 60 * 1000
    /**
     * Built once on first use, starting from the app context's shared builder so its settings
     * carry over; the SecurityConfig interceptor is added for every request made through this
     * client.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = appContext.okHttpUtil.builder()
            .newBuilder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .addInterceptor(SecurityConfig())


        // sslSocketCompat is applied only when the config flag is set and the applet is local;
        // both conditions must hold.
        if (appContext.finAppConfig.isIgnoreWebviewCertAuth && appContext.isLocalApplet()) {
            builder.sslSocketCompat()
        }

        builder.build()
    }

    // Only a positive timeout shorter than the default gets its own client
    private fun okHttpClientWithTimeout(timeout: Long): OkHttpClient {
        // Examples: a timeout of 0 (the value optLong gives for a missing key) or 60000 and above
        // reuses the shared client, while 5000 gets a derived client with 5 seconds on all three
        // timeouts. Through newBuilder, the derived client shares the shared client's connection
        // pool and dispatcher.
        return if (1 > timeout || this.timeout <= timeout) {
            okHttpClient
        } else {
            okHttpClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
        }
    }

    /**
     * Created lazily on the main looper, so every callback and event below runs on the UI thread.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Concurrent because entries are added on the caller's thread and removed from OkHttp's
     * callback threads.
     */
    private val requests = ConcurrentHashMap<String, Call>()

    /**
     * A cancelled call still reaches onFailure, which reports "abort" unless the host was unknown;
     * clearing here drops the entries at once.
     */
    fun cancelAll() {
        for (call in requests.values) {
            call.cancel()
        }
        requests.clear()
    }

    fun request(
        event: String,
        param: JSONObject,
        callback: ICallback,
        factory: SocketFactory? = null
    ) {
        // The cast is outside the try block, so a context that is not a FinAppHomeActivity throws
        // to the caller instead of reaching callback.onFail.
        val finFragmentContainer = (context as FinAppHomeActivity).finAppletContainer
        val finAppConfig = finFragmentContainer.finAppConfig
        val finAppInfo = context.mFinAppInfo
        try {
            val url = param.optString("url")

            // If there is no domain checker, onFail is called without a message. An illegal URL is
            // reported through illegalDomain with the legality result.
            val legality = (appContext as FinAppContextInner).domainChecker()
                ?.checkRequestDomain(url)
                ?: run {
                    callback.onFail()
                    return
                }
            if (!legality.isLegal()) {
                callback.illegalDomain(event, legality)
                return
            }

            val header = param.optJSONObject("header")
            val data = param.optString("data")

            // Only the first element of the array is read. Its base64 is used only when its key is
            // "data" and the value is not blank, and the decoded bytes then replace the data
            // string as the body.
            val nativeBuffers = param.optJSONArray("__nativeBuffers__")
            val rawData = if (nativeBuffers != null && nativeBuffers.length() > 0) {
                val obj = nativeBuffers.optJSONObject(0)
                if (obj != null) {
                    val key = obj.optString("key")
                    val base64 = obj.optString("base64")
                    if (key == "data") {
                        if (base64.isNotBlank()) {
                            Base64.decode(base64, Base64.NO_WRAP)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            val responseType = param.optString("responseType")

            // Later putAll calls win: the default User-Agent is replaced by a config header of the
            // same name, and both are replaced by the request's own header.
            val headerMap = mutableMapOf("User-Agent" to getUserAgent()).apply {
                putAll(finAppConfig.header ?: mapOf())
                putAll(HeaderUtils.parse(header))
            }

            // A Referer from the app info is added only when hasKey finds none among the merged
            // headers.
            if (!hasKey(headerMap, "Referer")) {
                headerMap["Referer"] = RefererUtils.getReferer(finAppInfo)
            }

            val okHeaders = headerMap.toHeaders()
            val requestBuilder = Request.Builder().headers(okHeaders)
            val method = param.optString("method")
            val taskId = param.optString("taskId")
            // A missing timeout reads as 0, which okHttpClientWithTimeout treats as the default.
            val timeout = param.optLong("timeout")
            val httpMethod = if (TextUtils.isEmpty(method)) {
                "GET"
            } else {
                method
            }
            // GET is matched exactly, while HEAD below is matched ignoring case.
            if ("GET" == httpMethod) {
                requestBuilder.url(url).get()
            } else {
                // Only the lowercase "content-type" key of the original header object is read,
                // defaulting to application/json. With no header object, the media type is null. A
                // value of "text/plain; charset=ISO-8859-1" encodes data as Latin-1; otherwise
                // UTF-8 is used.
                val contentType = header?.optString("content-type", "application/json")
                val mediaType =
                    if (TextUtils.isEmpty(contentType)) null else contentType?.toMediaTypeOrNull()

                val requestBody = if (rawData == null) {
                    RequestBody.create(mediaType, data.toByteArray(mediaType?.charset() ?: Charsets.UTF_8))
                } else {
                    // Raw bytes are sent with no media type.
                    RequestBody.create(null, rawData)
                }

                val url = requestBuilder.url(url)
                if (httpMethod.equals("head", ignoreCase = true)) {
                    // HEAD is sent without the body built above.
                    url.head()
                } else {
                    url.method(httpMethod, requestBody)
                }
            }

            val builder = requestBuilder.build()
            // A socket factory is applied on a further derived client, so the shared client keeps
            // its default factory.
            val okHttpClient = okHttpClientWithTimeout(timeout).let {
                if (factory != null) {
                    it.newBuilder().socketFactory(factory).build()
                } else {
                    it
                }
            }

            // A non-empty Cookie header is set again on the outgoing request by an interceptor
            val call = okHeaders.get("Cookie")?.let { cookie ->
                if (cookie.isNotEmpty()) {
                    okHttpClient.newBuilder().addInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val requestBuilder = chain.request().newBuilder()
                            okHeaders.get("Cookie")
                                ?.let { cookie ->
                                    return chain.proceed(
                                        requestBuilder.header(
                                            "Cookie",
                                            cookie
                                        ).build()
                                    )
                                }
                                ?: throw NullPointerException()
                        }
                    }).build()
                } else {
                    okHttpClient
                }
            }?.newCall(builder) ?: okHttpClient.newCall(builder)

            // cancel(taskId) can only reach requests that supplied a taskId, because the others
            // are keyed by a timestamp.
            val requestKey = if (taskId.isNullOrEmpty()) {
                System.currentTimeMillis().toString()
            } else {
                taskId
            }
            // Registered before the call starts, so it can be cancelled while running.
            requests[requestKey] = call
            val cb = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // The outcome is posted to the main thread, but the map entry is removed right
                    // away on the callback thread.
                    handler.post {
                        val msg = e.localizedMessage
                        // Order matters: an unknown host is reported first even for a cancelled
                        // call. Any other failure on a cancelled call is "abort", then come
                        // timeout and unverified peer, and anything else passes the exception
                        // message or an empty string.
                        when (e) {
                            is UnknownHostException -> {
                                callback.unknownHost("request:fail")
                            }
                            else -> {
                                if (call.isCanceled()) {
                                    callback.fail("abort")
                                } else if (e is SocketTimeoutException) {
                                    callback.fail("time out")
                                } else if (e is SSLPeerUnverifiedException) {
                                    callback.onFail(apiFail(event, e))
                                } else {
                                    callback.fail(msg ?: "")
                                }
                            }
                        }
                        FLog.e(TAG, "request onFailure : ${e.localizedMessage}")
                    }
                    requests.remove(requestKey)
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    try {
                        val requestResult = JSONObject()
                            .put("statusCode", response.code)
                        val body = response.body

                        // For "arraybuffer", bytes 1 and 2 become the text "[1, 2]". Otherwise the
                        // body is decoded as UTF-8 whatever charset the response declares, and
                        // either way the whole body is read into memory.
                        val result = if (body == null) "" else when (responseType) {
                            "arraybuffer" -> {
                                Arrays.toString(body.bytes())
                            }
                            else -> {
                                String(body.bytes(), Charsets.UTF_8)
                            }
                        }

                        FLog.d(TAG, "request data length : ${result.length}")
                        requestResult.put("data", result)

                        // JSONObject.put replaces existing keys, so for repeated header names the
                        // last value wins; two Set-Cookie headers leave only the second.
                        val headers = response.headers
                        val respHeads = JSONObject()
                        (0 until headers.size)
                            .map {
                                headers.name(it) to headers.value(it)
                            }
                            .forEach {
                                respHeads.put(it.first, it.second)
                            }

                        // Posted before the success callback on the same looper, so the headers
                        // event is delivered first.
                        handler.post {
                            val headersReceivedParams = JSONObject().put("taskId", taskId)
                                .put("header", respHeads)
                                .toString()
                            (context as FinAppHomeActivity).subscribeHandler(
                                "onTaskHeadersReceived",
                                headersReceivedParams,
                                0,
                                null
                            )
                        }
                        // The exact-case name is tried before the lowercase one, because
                        // JSONObject keys are case-sensitive. The cookies array therefore holds at
                        // most one entry.
                        val cookie = respHeads.optString(
                            "Set-Cookie",
                            respHeads.optString("set-cookie")
                        )
                        val cookies = JSONArray()
                        if (!cookie.isNullOrEmpty()) {
                            cookies.put(cookie)
                        }

                        requestResult.put("cookies", cookies)
                        requestResult.put("header", respHeads)

                        handler.post {
                            callback.onSuccess(requestResult)
                            FLog.d(TAG, "request onResponse : $requestResult")
                        }
                    } catch (e: JSONException) {
                        // A JSON error ends in onFail without a message.
                        handler.post {
                            FLog.e(TAG, "request onResponse : ${e.toString()}")
                            callback.onFail()
                        }
                    } catch (e: IOException) {
                        // An IOException while reading the body is handled like a transport
                        // failure; onFailure also removes the key, so the removal below then finds
                        // nothing.
                        onFailure(call, e)
                    }
                    // Removed once the success callback is posted, not after it has run.
                    requests.remove(requestKey)
                }
            }
            // With a custom socket factory the call runs synchronously
            if (factory != null) {
                // The synchronous path blocks the calling thread until the response arrives, but
                // results are still delivered through the main-thread handler.
                try {
                    val resp = call.execute()
                    cb.onResponse(call, resp)
                } catch (e: IOException) {
                    cb.onFailure(call, e)
                }
            } else {
                call.enqueue(cb)
            }
        } catch (t: Exception) {
            // A URL or header that the OkHttp builders reject throws here, and the caller gets
            // onFail without a message.
            t.printStackTrace()
            callback.onFail()
        }
    }

    /**
     * An unknown taskId does nothing. A cancelled call later reports "abort" through onFailure.
     */
    fun cancel(taskId: String) {
        val request = requests[taskId]
        request?.cancel()
        requests.remove(taskId)
    }

    companion object {
        private const val TAG = "RequestModuleHandler"

        /**
         * Only the Android release, brand and model vary; the rest of the string is fixed.
         */
        fun getUserAgent(): String {
            return "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.BRAND} ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Mobile/15A372 Chrome/67.0.3396.99 Safari/537.36"
        }
    }
}
