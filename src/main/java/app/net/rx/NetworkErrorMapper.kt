/*
 * Maps a request Throwable to a NetworkError code and message. HTTP failures keep their status
 * code, four network exceptions get fixed codes 1001 to 1004, and anything else gets -1 with the
 * exception's message.
 */
package app.net.rx

import com.dalsalor.yiyuan.http.helper.NetworkError

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException

import retrofit2.HttpException

// 将请求异常转换为 NetworkError
class NetworkErrorMapper(private val throwable: Throwable) {
    fun toNetworkError(): NetworkError = when (throwable) {
        is HttpException -> {
            // Status 489 gets its own message. Any other status, for example 404, yields that code
            // with the generic network-error text.
            if (throwable.code() == 489) NetworkError(
                throwable.code(),
                "HttpException 489"
            )
            else NetworkError(throwable.code(), "网络错误")
        }

        is UnknownHostException -> NetworkError(1001, "网络错误")
        is TimeoutException -> NetworkError(1002, "网络连接超时")
        is SocketTimeoutException -> NetworkError(1003, "网络连接超时")
        is javax.net.ssl.SSLHandshakeException -> NetworkError(1004, "证书验证失败")
        else -> NetworkError(-1, "其它错误: ${throwable.message}")
    }
}
