/*
 * Routes the three socket calls from the applet bridge to a WebSocketManager, which is created on
 * the first call and destroyed with the host. Each handler reads its JSONObject parameters,
 * validates them, calls the manager and answers through the ICallback. A null result from the
 * manager means success, and any string is passed to fail as the message. A successful close also
 * records the caller's code and reason in the manager for later close events.
 */
package com.syvonix.lib.applet.api.socket

import android.util.Base64
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.illegalDomain
import okio.ByteString
import okio.ByteString.Companion.toByteString
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.RefererUtils
import com.syvonix.lib.applet.util.isWebSocketUrl
import com.syvonix.lib.applet.util.toStringList
import org.json.JSONObject

class WebSocketApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    lateinit var webSocketManager: WebSocketManager
    /**
     * Upper bound and fallback for the requested connect timeout, 60 * 1000 = 60000.
     */
    val connectTimeout = 60 * 1000L
    val appContext: FinAppContext = activity.appContext

    override fun apis(): Array<String> {
        return arrayOf("createSocketTask", "closeSocket", "sendSocketMessage")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("WebSocketModule", "invoke event:$event, param:$param")
        // Created lazily on the first call, so onDestroy has to check isInitialized because no
        // call may ever have arrived.
        if (!this::webSocketManager.isInitialized) {
            webSocketManager = WebSocketManager(activity)
        }
        // Events other than the three listed are ignored and the callback is never invoked.
        when (event) {
            "createSocketTask" -> {
                createSocketTask(param, callback)
            }
            "closeSocket" -> {
                closeSocket(param, callback)
            }
            "sendSocketMessage" -> {
                sendSocketMessage(param, callback)
            }
        }
    }

    override fun onDestroy() {
        if (this::webSocketManager.isInitialized) {
            webSocketManager.destroy()
        }
    }

    private fun createSocketTask(param: JSONObject, callback: ICallback) {
        // Relies on appContext being a FinAppContextInner; without a domain checker the call fails
        // with no message.
        val inner = appContext as FinAppContextInner
        val checker = inner.getDomainChecker()
        if (checker == null) {
            callback.onFail()
            return
        }
        val url = param.optString("url")
        // A URL that is not a socket URL is reported as an illegal domain before the domain
        // checker is consulted.
        if (!url.isWebSocketUrl()) {
            illegalDomain(callback, url)
            return
        }
        val legality = checker.checkSocketDomain(url)
        if (legality.isLegal()) {
            val socketId = param.optString("socketId")
            val header = (param.optJSONObject("header") ?: JSONObject())
                .apply {
                    // put replaces any Referer the caller supplied, and it writes into the
                    // caller's own header object when one was given.
                    put("Referer", RefererUtils.getReferer(appContext.finAppInfo))
                }
            val protocols = param.optJSONArray("protocols")
            val timeoutValue = param.optLong("timeout")
            // Out-of-range values fall back to the default: a missing timeout reads as 0 and
            // becomes 60000, 90000 also becomes 60000, and 5000 stays 5000.
            val timeout = if (timeoutValue in 1..connectTimeout) {
                timeoutValue
            } else {
                connectTimeout
            }
            try {
                val ret = webSocketManager.createSocketTask(
                    socketId,
                    url,
                    header,
                    protocols.toStringList(),
                    timeout
                )
                // The manager returns null on success and an error text otherwise; a thrown
                // exception is reported with its message, or an empty string if it has none.
                if (ret == null) {
                    callback.onSuccess(null)
                } else {
                    fail(callback, ret)
                }
            } catch (e: Exception) {
                fail(callback, e.message ?: "")
            }
        } else {
            illegalDomain(callback, "createSocketTask", legality)
        }
    }

    private fun closeSocket(param: JSONObject, callback: ICallback) {
        val socketId = param.optString("socketId")
        val code = param.optInt("code", 1000)
        // Only 1000 or 3000 to 4999 pass: a missing code defaults to 1000 and passes, while 1001
        // and 5000 fail.
        if (code != 1000 && (3000 > code || 4999 < code)) {
            fail(
                callback,
                "closeSocket:fail wcwss invalid code, the code must be either 1000, or between 3000 and 4999"
            )
            return
        }
        val reason = param.optString("reason")
        val ret = webSocketManager.closeSocket(socketId, code, reason)
        if (null == ret) {
            // Stored only after a successful close, so the manager's onClosed reports this code
            // and reason instead of the connection's, and error events are dropped until
            // onFinished removes the bean.
            webSocketManager.putClosedBean(socketId, ClosedBean(code, reason))
            callback.onSuccess(null)
        } else {
            fail(callback, ret)
        }
    }

    private fun sendSocketMessage(param: JSONObject, callback: ICallback) {
        val socketId = param.optString("socketId")
        val data = param.optString("data")
        val isBase64 = param.optBoolean("isBase64")
        val ret =
            if (isBase64) {
                // Binary payloads arrive as base64 text and are decoded here, mirroring
                // onMessageBytes, which sends incoming bytes back base64-encoded with isBase64
                // true.
                val bytes = Base64.decode(data, Base64.DEFAULT)
                webSocketManager.sendBytes(
                    socketId,
                    bytes.toByteString(0, bytes.size)
                )
            } else {
                // A missing data field reads as an empty string and is passed on as empty text.
                webSocketManager.sendText(socketId, data)
            }
        if (null == ret) {
            callback.onSuccess(null)
        } else {
            fail(callback, ret)
        }
    }
}
