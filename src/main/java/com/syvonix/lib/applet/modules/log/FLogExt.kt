/*
 * Turns SDK events (applet state changes, downloads, HTTP traffic, JS bridge messages, SDK init)
 * into tagged strings and sends them to FLog, at info level or at warn level for failures. The
 * HTTP helpers pass request and response bodies through formatRequestBody and formatResponseBody.
 * These print text bodies in full and reduce other bodies to a label or a readable size built by
 * formatSize and formatDecimal. Response bodies are read from a cloned buffer, so the caller can
 * still consume them after logging. Most helpers prefix the message with "[appId=...]", where a
 * null appId prints as "null".
 */
package com.syvonix.lib.applet.modules.log

import com.syvonix.lib.applet.client.FinAppConfig
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.GzipSource
import com.syvonix.lib.applet.main.download.AppletLauncher
import com.syvonix.lib.applet.main.download.AppletUpdateChecker
import com.syvonix.lib.applet.main.download.DownloadingState
import com.syvonix.lib.applet.main.download.FailedState
import com.syvonix.lib.applet.main.download.FrameworkDownloadState
import com.syvonix.lib.applet.main.download.LocalLaunchController
import com.syvonix.lib.applet.main.download.NormalDownloadState
import com.syvonix.lib.applet.main.download.SubPackageDownloadState as PackageDownloadState
import com.syvonix.lib.applet.main.download.PreparingState
import com.syvonix.lib.applet.main.download.ReadyState
import com.syvonix.lib.applet.main.download.RemoteLaunchController
import com.syvonix.lib.applet.main.download.StartingState
import com.syvonix.lib.applet.main.launch.PageLaunchState
import com.syvonix.lib.applet.main.launch.ServiceLoadingState
import com.syvonix.lib.applet.main.launch.ServiceReadyHandler
import com.syvonix.lib.applet.main.launch.ServiceStartHandler
import com.syvonix.lib.applet.main.launch2.ColdStartPage
import com.syvonix.lib.applet.main.launch2.HotStartPage
import com.syvonix.lib.applet.main.launch2.BaseLaunchPage as StartPage
import com.syvonix.lib.applet.main.state.FinAppletLifecycle as AppletState
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.main.status.AppErrorHandler
import com.syvonix.lib.applet.main.status.AppOpenHandler
import com.syvonix.lib.applet.main.status.PageErrorHandler
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.google.gson.Gson
import com.syvonix.lib.applet.main.state.InitialState as IdleState
import retrofit2.Call
import java.math.RoundingMode
import java.nio.charset.Charset
import java.text.DecimalFormat

/**
 * Logs a change between two lifecycle states, turning each state into a fixed label through the
 * local stateToString.
 */
internal fun FinAppletStateManager.logAppletStatus(appId: String?, from: AppletState, to: AppletState) {
    // Branches are tested from top to bottom and the first `is` match wins, so a type that extends
    // another listed type must sit above it; anything unmatched prints "unknown state".
    fun stateToString(state: AppletState) = when (state) {
        // Download States
        is AppletUpdateChecker -> "FinAppletCheckUpdateState"
        is RemoteLaunchController -> "FinAppletCryptDownloadState"
        is LocalLaunchController -> "FinAppletDirectDownloadState"
        is FailedState -> "FinAppletGetAppletInfoState"
        is StartingState -> "FinAppletGetFrameworkInfoState"
        is FrameworkDownloadState -> "FinAppletDownloadFrameworkState"
        is AppletLauncher -> "FinAppletUnzipFrameworkState"
        is ReadyState -> "FinAppletDownloadAppletState"
        is PreparingState -> "FinAppletUnzipAppletState"
        is PackageDownloadState -> "FinAppletDownloadPackageState"
        is DownloadingState -> "FinAppletUnzipPackageState"
        is NormalDownloadState ->  "FinAppletNormalDownloadState"
        is IdleState -> "FinAppletIdleState"
        // Open States
        is PageLaunchState -> "FinAppletPageLoadState"
        is ServiceLoadingState -> "FinAppletServiceLoadState"
        is ServiceReadyHandler -> "FinAppletServiceReadyState"
        is ServiceStartHandler -> "FinAppletServiceStartState"
        is AppErrorHandler -> "FinAppletFailureState"
        is PageErrorHandler -> "FinAppletPageFailureState"
        is AppOpenHandler -> "FinAppletSuccessState"
        // Start States
        is ColdStartPage -> "FinAppletColdStartState"
        is HotStartPage -> "FinAppletHotStartState"
        is StartPage -> "FinAppletStartState"
        else -> "unknown state"
    }
    FLog.i("appletStatus", "[appId=$appId] from ${stateToString(from)} to ${stateToString(to)}")
}

internal fun logDownloadRequest(appId: String?, url: String) {
    FLog.i("download", "[appId=$appId] will download url:$url")
}

/**
 * On success the exception argument is ignored; failures go to warn level and include the
 * exception text.
 */
internal fun logDownloadResponse(success: Boolean, appId: String?, url: String, fileName: String?, exception: String?) {
    if (success) {
        FLog.i("download", "[appId=$appId] download success url:$url fileName:$fileName")
    } else {
        FLog.w("download", "[appId=$appId] download fail url:$url fileName:$fileName error:$exception")
    }
}

/**
 * Serializes the whole config with a new Gson instance, so every field Gson can reach ends up in
 * the log line.
 */
internal fun logFinSdkInit(finAppConfig: FinAppConfig) {
    FLog.i("sdkInit", Gson().toJson(finAppConfig))
}

internal fun logOfflinePackage(msg: String) {
    FLog.i("offlinePackage", msg)
}

internal fun logPageToSdk(appId: String?, type: String, event: String?, params: String?) {
    FLog.i("page", "[appId=$appId] [type=$type] event:$event params:$params")
}

// 扩展 Retrofit 的 Call，记录其请求
internal fun Call<*>.logRequest(appId: String?) {
    // Takes the OkHttp Request behind the Retrofit call and reuses Request.logRequest; asking a
    // Call for its request does not execute it.
    request().logRequest(appId)
}

/**
 * For a raw OkHttp response, isSuccessful means a 2xx code. The Content-Encoding header is passed
 * on so gzip bodies can be decompressed before printing, while failures log only the status
 * message.
 */
internal fun Response.logResponse(appId: String?) {
    if (isSuccessful) {
        FLog.i("request", "[appId=$appId] request success url:${request.url} body:${formatResponseBody(body, headers["Content-Encoding"])}")
    } else {
        FLog.w("request", "[appId=$appId] request fail url:${request.url} error:${message}")
    }
}

internal fun logSdkToPage(appId: String?, js: String?) {
    FLog.i("pageCallJS", "[appId=$appId] js:$js")
}

internal fun Request.logRequest(appId: String?) {
    FLog.i("request", "[appId=$appId] will request url:${url} body:${formatRequestBody(body)}")
}

/**
 * Retrofit variant: the URL comes from the caller, and body() may be an already converted
 * ApiResponse or a raw ResponseBody, both handled by formatResponseBody.
 */
internal fun retrofit2.Response<*>.logResponse(appId: String?, url: String) {
    if (isSuccessful) {
        FLog.i("request", "[appId=$appId] request success url:$url body:${formatResponseBody(body(), headers()["Content-Encoding"])}")
    } else {
        FLog.w("request", "[appId=$appId] request fail url:$url error:${errorBody()}")
    }
}

internal fun logSdkToService(appId: String?, js: String?) {
    FLog.i("serviceCallJS", "[appId=$appId] js:$js")
}

internal fun logSdkToWebViewPage(appId: String?, js: String?) {
    FLog.i("webViewCallJS", "[appId=$appId] js:$js")
}

internal fun logServiceToSdk(appId: String?, type: String, event: String?, params: String?) {
    FLog.i("service", "[appId=$appId] [type=$type] event:$event params:$params")
}

internal fun logWebViewPageToSdk(appId: String?, type: String, event: String?, params: String?) {
    FLog.i("webview", "[appId=$appId] [type=$type] event:$event params:$params")
}

private fun formatRequestBody(body: RequestBody?): String {
    return when {
        // Form fields are joined as name=value pairs, so fields a=1 and b=2 give "a=1&b=2".
        body is FormBody -> {
            val stringBuilder = StringBuilder()
            for (i in 0 until body.size) {
                stringBuilder.append(body.name(i))
                stringBuilder.append("=")
                stringBuilder.append(body.value(i))
                stringBuilder.append("&")
            }
            // Removes the trailing separator; an empty form yields "".
            if (stringBuilder.lastOrNull() == '&') {
                stringBuilder.deleteCharAt(stringBuilder.lastIndex)
            }
            stringBuilder.toString()
        }
        // Multipart parts are not read, only labelled.
        body is MultipartBody -> {
            "MultipartBody"
        }
        body != null -> {
            // A missing content type becomes "", which isTextContentType treats as text, so such
            // bodies are read in full.
            val contentType = body.contentType()?.toString() ?: ""
            if (isTextContentType(contentType)) {
                readRequestBodyString(body)
            } else {
                "(binary, size:${formatSize(body.contentLength())})"
            }
        }
        else -> "null"
    }
}

/**
 * Takes Any? because it receives both an OkHttp ResponseBody and whatever Retrofit converted, such
 * as an ApiResponse, which is printed through its own toString.
 */
private fun formatResponseBody(body: Any?, contentEncoding: String?): String {
    return when (body) {
        is ApiResponse<*> -> {
            body.toString()
        }
        is ResponseBody -> {
            val contentType = body.contentType()?.toString() ?: ""
            if (isTextContentType(contentType)) {
                readResponseBody(body, contentEncoding)
            } else {
                val contentLength = body.contentLength()
                val size = if (contentLength == -1L) {
                    // contentLength 为 -1 时长度未知, 改用 source 缓冲区中的字节数
                    body.source().buffer().size
                } else {
                    contentLength
                }
                body.source().buffer().size
                "(binary, size=${formatSize(size)})"
            }
        }
        else -> {
            if (body == null) "null" else "unrecognizable body"
        }
    }
}

/**
 * Matching is by substring, so "application/json; charset=utf-8" and "text/html" both count as
 * text, and so does an empty string.
 */
private fun isTextContentType(contentType: String): Boolean {
    return contentType.isEmpty() ||
            contentType.contains("text/") ||
            contentType.contains("application/json") ||
            contentType.contains("text/xml")
}

/**
 * Writes the whole body into an in-memory Buffer and decodes it with the platform default charset,
 * not the charset named in the content type.
 */
private fun readRequestBodyString(body: RequestBody): String {
    val buffer = Buffer()
    body.writeTo(buffer)
    return buffer.readString(Charset.defaultCharset())
}

/**
 * Reads the body without consuming it: the source is fully buffered, then a clone of its buffer is
 * read, which leaves the original bytes for whoever reads the body next.
 */
private fun readResponseBody(body: ResponseBody, contentEncoding: String?): String {
    val source = body.source()
    source.request(Long.MAX_VALUE) // buffer the entire source.
    if ("gzip".equals(contentEncoding, true)) { // 如果为 gzip 编码了
        val unCompressBuffer = Buffer()
        // Decompresses a clone so the buffered compressed bytes stay intact; `use` closes the
        // GzipSource afterwards.
        GzipSource(source.buffer().clone()).use {
            unCompressBuffer.writeAll(it) // 解压缩
        }
        if (unCompressBuffer.size != 0L) {
            // Uses the charset from the content type when one is present, otherwise UTF-8.
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            return unCompressBuffer.readString(charset)
        }
        // An empty decompressed result yields "".
        return ""
    }
    // Uncompressed bodies are decoded with the platform default charset.
    return source.buffer().clone().readString(Charset.defaultCharset())
}

/**
 * Picks a unit by range, testing the ranges in order so that a boundary value takes the smaller
 * unit: 1024 gives "1024.00Byte" and 1536 gives "1.50KB". Above KB the divisors are 1024000 and
 * 1024000000. A size below 0 (such as -1 for an unknown length) or above 1024000000000 matches no
 * branch, so the result is an empty string.
 */
private fun formatSize(size: Long): String = buildString {
    when (size) {
        in 0..1024 -> {
            append(formatDecimal(size.toFloat(), 2))
            append("Byte")
        }
        in 1024..1024000 -> {
            append(formatDecimal(size / 1024f, 2))
            append("KB")
        }
        in 1024000..1024000000 -> {
            append(formatDecimal(size / 1024000f, 2))
            append("MB")
        }
        in 1024000000..1024000000000 -> {
            append(formatDecimal(size / 1024000000f, 2))
            append("GB")
        }
    }
}

/**
 * Builds the pattern "#." followed by scaleNumber zeros ("#.00" for 2) and rounds half up.
 */
private fun formatDecimal(content: Float, scaleNumber: Int): String {
    val scale = buildString {
        append("#.")
        for (i in 0 until scaleNumber) {
            append("0")
        }
    }
    val decimalFormat = DecimalFormat(scale)
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    val result = StringBuilder(decimalFormat.format(content))
    // "#" allows no integer digit, so 0.5 formats as ".50"; adding a leading "0" gives "0.50".
    if (result[0] == '.') {
        result.insert(0, "0")
    }
    return result.toString()
}
