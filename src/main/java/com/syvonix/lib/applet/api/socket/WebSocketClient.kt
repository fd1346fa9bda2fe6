/*
 * Wraps an OkHttp WebSocket for one socket id and forwards its events to a WebSocketCallback,
 * tagging each with that id. connect builds the HTTP upgrade request from a URL, JSON headers and
 * subprotocols, and picks the shared lazy client or a copy with custom timeouts. It stores the
 * resulting socket in socketClient, which send and close then use. Connection failures go through
 * toWebSocketError, which maps exception types to fixed error records that decide between onError
 * and onClosed.
 */
package com.syvonix.lib.applet.api.socket

import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.ignoreCertAuth
import com.syvonix.lib.applet.util.sslSocketCompat
import com.syvonix.lib.applet.util.JsonUtils
import network.CertVerifier
import websocket.WebSocketFactory

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLException

import org.json.JSONObject

class WebSocketClient(
    val appContext: FinAppContext,
    val socketId: String,
    private val callback: WebSocketCallback
) {
    /**
     * Every event carries the socketId given to the constructor, so one callback can serve several
     * clients.
     */
    interface WebSocketCallback {
        fun onOpen(socketId: String, header: JSONObject)
        fun onFinished(socketId: String)
        fun onMessage(socketId: String, text: String)
        fun onMessageBytes(socketId: String, bytes: ByteString)
        fun onClosed(socketId: String, code: Int, reason: String?)
        fun onError(socketId: String, code: Int, reason: String)
    }

    /**
     * Built on first access. It uses 100-second timeouts and a 20-second ping. Certificate
     * checking is relaxed only when the config flag is set and the applet is local.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(100L, TimeUnit.SECONDS)
            .readTimeout(100L, TimeUnit.SECONDS)
            .writeTimeout(100L, TimeUnit.SECONDS)
            .pingInterval(20L, TimeUnit.SECONDS)
            .sslSocketCompat()
            .hostnameVerifier(CertVerifier(appContext))
            .apply {
                if (appContext.finAppConfig.isIgnoreWebviewCertAuth && appContext.isLocalApplet()) {
                    ignoreCertAuth()
                }
            }.build()
    }

    /**
     * Stays null until connect runs, so send and close return false before then.
     */
    var socketClient: WebSocket? = null

    /**
     * The timeout is in milliseconds and applies to connect, read and write alike; 5000 gives 5
     * seconds each. A null, zero or negative timeout keeps the shared client. The method always
     * returns null; results arrive through the callback.
     */
    fun connect(url: String, header: JSONObject?, protocols: List<String>?, timeout: Long?): String? {
        val newOkhttpClient = if (timeout != null && timeout > 0) {
            okHttpClient.newBuilder().apply {
                writeTimeout(timeout, TimeUnit.MILLISECONDS)
                readTimeout(timeout, TimeUnit.MILLISECONDS)
                connectTimeout(timeout, TimeUnit.MILLISECONDS)
            }
        } else null

        val client = newOkhttpClient?.build() ?: okHttpClient

        val httpRequestBuilder = Request.Builder()
            .url(url)
        if (header != null) {
            // JSON header fields are turned into a map and replace any headers set so far on the
            // builder.
            val headerMap = JsonUtils.toMap(header)
            httpRequestBuilder.headers(headerMap.toHeaders())
        }
        if (protocols != null) {
            // Blank entries are dropped: ["chat", " ", "v2"] becomes "chat, v2". If every entry is
            // blank, no subprotocol header is sent.
            val protocolList = protocols.mapNotNull {
                val protocol = if (it.isBlank()) null else it
                protocol
            }
            if (protocolList.isNotEmpty()) {
                httpRequestBuilder.header("Sec-WebSocket-Protocol", protocolList.joinToString(", "))
            }
        }

          // Each call assigns a new socket, and later send and close calls act only on the latest
          // one.
          socketClient = WebSocketFactory(client).newWebSocket(httpRequestBuilder.build(), object : WebSocketListener() {
              override fun onOpen(webSocket: WebSocket, response: Response) {
                  FLog.d(TAG, "onOpen response=$response")
                  val header = JSONObject()
                  val headers = response.headers
                  // Response headers are copied into JSON. JSONObject.put overwrites, so for a
                  // repeated header name only the last value is kept.
                  for (i in 0 until headers.size) {
                      header.put(headers.name(i), headers.value(i))
                  }
                  callback.onOpen(socketId, header)
              }

              override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                  FLog.d(TAG, "onMessage bytes=$bytes")
                  callback.onMessageBytes(socketId, bytes)
              }

              override fun onMessage(webSocket: WebSocket, text: String) {
                  FLog.d(TAG, "onMessage text=$text")
                  callback.onMessage(socketId, text)
              }
              // Only logged; the callback hears about the close once onClosed fires.
              override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                  FLog.d(TAG, "onClosing code=$code, reason=$reason")
              }

              override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                  FLog.d(TAG, "onClosed code=$code, reason=$reason")
                  callback.onClosed(socketId, code, reason)
              }

              override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                  FLog.d(TAG, "onFailure error=$t, response=${response?.toString()}")
                  val error = toWebSocketError(t)
                  // Errors with code 1004 go to onError, and all others are reported as a close.
                  // For example, a read timeout maps to ERR_TIMEOUT (1004) and triggers onError. A
                  // connection reset maps to code 1006 with an empty message and triggers
                  // onClosed(1006, "").
                  if (error.errCode != 1004) {
                      callback.onClosed(socketId, error.errCode, error.errMsg)
                  } else {
                      callback.onError(socketId, error.errCode, error.errMsg)
                  }
                  // Runs after either branch, so every failure ends with onFinished.
                  callback.onFinished(socketId)
                  FLog.d(TAG, "onFailure error= $error")
              }
          })
        return null
    }

    fun send(text: String): Boolean {
        // Returns false when no socket exists; otherwise it returns OkHttp's result, which is
        // false if the socket is closing or its outgoing queue is full.
        return socketClient?.send(text) ?: false
    }

    fun send(byteString: ByteString): Boolean {
        return socketClient?.send(byteString) ?: false
    }

    fun close(code: Int, reason: String?): Boolean {
        return socketClient?.close(code, reason) ?: false
    }

    companion object {
        private const val TAG = "WebSocketClient"

        /**
         * errCode and errMsg are passed to the callback, and desc holds a readable explanation.
         */
        data class WebSocketErr(val errCode: Int, val errMsg: String, val desc: String)

        // 连接异常-IP格式错误
        val ERR_IP_FORMAT =
            WebSocketErr(1004, "open fail:_code:22_msg:Invalid argument", "连接异常-IP格式错误")

        // 连接异常-IP格式正确，但是IP无效
        val ERR_INVALID_IP =
            WebSocketErr(1004, "open fail: _code:113,_msg:No route to host", "连接异常-IP格式正确，但是IP无效")

        // 连接异常-超时(IP对,端口错)
        val ERR_TIMEOUT =
            WebSocketErr(1004, "open fail:_code:23,_msg:The total timed out", "连接异常-超时(IP对,端口错)")

        // 连接异常-SSL证书错误
        val ERR_SSL_CERT =
            WebSocketErr(1004, "open fail: _code:8,_msg:TLS handshake failed", "连接异常-SSL证书错误，wss格式不支持")

        // 连接异常-服务器断连
        val ERR_SERVER_CLOSED =
            WebSocketErr(1006, "", "连接异常-服务器断连")

        // 连接异常
        val ERR_ABNORMAL =
            WebSocketErr(1006, "abnormal closure", "连接异常")

        /**
         * 异常映射
         */
        fun toWebSocketError(t: Throwable): WebSocketErr {
            /**
             * ConnectException is a subclass of SocketException, so its branch must come before
             * the SocketException branch or it would never match.
             */
            return when (t) {
                is ConnectException -> {
                    // This test looks at the message of the cause, not of the exception itself.
                    // Every other ConnectException falls back to ERR_IP_FORMAT.
                    if (t.cause?.message?.contains("No route to host") == true) {
                        // 连接异常-IP无效
                        ERR_INVALID_IP
                    } else {
                        // IP格式不正确
                        ERR_IP_FORMAT
                    }
                }
                // 连接异常-超时
                is SocketTimeoutException -> ERR_TIMEOUT
                // 连接异常-SSL证书错误
                is SSLException -> ERR_SSL_CERT
                is SocketException -> {
                    // Only a message containing "Connection reset" counts as the server
                    // disconnecting; any other socket error maps to ERR_ABNORMAL.
                    if (t.message?.contains("Connection reset") == true) {
                        // 服务器断连
                        ERR_SERVER_CLOSED
                    } else {
                        ERR_ABNORMAL
                    }
                }
                // 其他异常，未知
                else -> ERR_ABNORMAL
            }
        }
    }
}
