/*
 * Keeps one WebSocketClient per socketId and turns create, send and close requests into calls on
 * the matching client, returning null on success or an error text. It is the callback for every
 * client it creates, and it moves each connection event onto the UI thread before emitting socket
 * events through a lazily created EventSender. closedBeans links the two sides: a bean stored
 * after an explicit close overrides the reported close code and reason and suppresses error events
 * until onFinished removes it.
 */
package com.syvonix.lib.applet.api.socket

import okio.ByteString
import com.syvonix.lib.applet.main.EventSender
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class WebSocketManager(private val activity: FinAppHomeActivity) : WebSocketClient.WebSocketCallback {

    /**
     * Holds only clients whose connect succeeded; createSocketTask removes any client with the
     * same socketId before adding, which keeps ids unique in the list.
     */
    private val webSocketClients: MutableList<WebSocketClient> by lazy {
        mutableListOf<WebSocketClient>()
    }

    private val eventSender: EventSender by lazy {
        EventSender.create(activity)
    }

    /**
     * Keyed by socketId; written by WebSocketApi after closeSocket, read on the UI thread by
     * onError and onClosed, and cleared by onFinished and destroy.
     */
    val closedBeans = ConcurrentHashMap<String, ClosedBean>()

    /**
     * 创建socket连接
     * @param socketId socket的唯一标识id
     * @param url socket 服务url 格式:wss://www.example.com
     * @param header socket附带参数
     * @param protocols 子协议列表
     * @param timeout 超时时间
     * @return ret error 不为null时表示失败；否则返回null
     */
    fun createSocketTask(
        socketId: String,
        url: String,
        header: JSONObject?,
        protocols: List<String>?,
        timeout: Long?
    ): String? {
        val closeSocket = webSocketClients.find { it.socketId == socketId }
        // An existing client with the same socketId is closed and then reconnected
        val webSocketClient: WebSocketClient = if (closeSocket != null) {
            webSocketClients.remove(closeSocket)
            closeSocket.close(1000, "close last webSocket(socketId=${socketId}) when createSocketTask")
            closeSocket
        } else {
            WebSocketClient(activity.appContext, socketId, this)
        }
        val ret = webSocketClient.connect(url, header, protocols, timeout)
        // A client is tracked only when connect returns null; on failure it is dropped, including
        // a reused client that was already removed above.
        if (null == ret) {
            webSocketClients.add(webSocketClient)
        }
        return ret
    }

    fun sendText(socketId: String, data: String): String? {
        val webSocket = webSocketClients.find { it.socketId == socketId }
        if (null != webSocket) {
            // A false result from send becomes a generic text, and a missing client yields a
            // message naming the socketId.
            return if (webSocket.send(data)) {
                null
            } else {
                "failed to send"
            }
        }
        return "WebSocket with socketId $socketId does not exist"
    }

    fun sendBytes(socketId: String, data: ByteString): String? {
        val webSocket = webSocketClients.find { it.socketId == socketId }
        if (null != webSocket) {
            return if (webSocket.send(data)) {
                null
            } else {
                "failed to send"
            }
        }
        return "WebSocket with socketId $socketId does not exist"
    }

    fun closeSocket(socketId: String, code: Int, reason: String?): String? {
        val webSocket = webSocketClients.find { it.socketId == socketId }
        if (null != webSocket) {
            // Removed before closing, so even when close returns false the id no longer resolves
            // and later sends report it as missing.
            webSocketClients.remove(webSocket)
            return if (webSocket.close(code, reason)) {
                null
            } else {
                "failed to close"
            }
        }
        return "WebSocket with socketId $socketId does not exist"
    }

    fun destroy() {
        webSocketClients.forEach {
            // Every tracked client is closed with the normal code 1000 before both collections are
            // cleared.
            it.close(1000, "applet destroy")
        }
        webSocketClients.clear()
        closedBeans.clear()
    }

    fun hasClosedBean(socketId: String) = closedBeans.containsKey(socketId)

    fun putClosedBean(socketId: String, bean: ClosedBean) {
        closedBeans[socketId] = bean
    }

    /**
     * Falls back to code 1000 and an empty reason when no bean is stored.
     */
    fun getClosedBean(socketId: String) = closedBeans[socketId] ?: ClosedBean(1000, "")

    fun removeClosedBean(socketId: String) {
        closedBeans.remove(socketId)
    }

    override fun onOpen(socketId: String, header: JSONObject) {
        activity.runOnUiThread {
            eventSender.sendEvent(
                "onSocketOpen",
                JSONObject()
                    .apply {
                        put("socketId", socketId)
                        put("header", header)
                    }.toString()
            )
        }
    }

    override fun onMessage(socketId: String, data: String) {
        activity.runOnUiThread {
            eventSender.sendEvent(
                "onSocketMessage",
                JSONObject()
                    .apply {
                        put("socketId", socketId)
                        put("data", data)
                    }.toString()
            )
        }
    }

    override fun onMessageBytes(socketId: String, data: ByteString) {
        activity.runOnUiThread {
            eventSender.sendEvent(
                "onSocketMessage",
                JSONObject()
                    .apply {
                        put("socketId", socketId)
                        // Binary frames are base64-encoded and flagged so the applet side can
                        // decode them, matching the isBase64 path of sendSocketMessage.
                        put("data", data.base64())
                        put("isBase64", true)
                    }.toString()
            )
        }
    }

    override fun onError(socketId: String, errCode: Int, errMsg: String) {
        activity.runOnUiThread {
            val errObj = JSONObject().put("socketId", socketId).put("errCode", errCode).put("errMsg", errMsg)
            // Errors for a socket the applet closed itself are not forwarded.
            if (!hasClosedBean(socketId)) {
                eventSender.sendEvent("onSocketError", errObj.toString())
            }
        }
    }

    override fun onClosed(socketId: String, code: Int, reason: String?) {
        activity.runOnUiThread {
            val params = JSONObject().apply {
                put("socketId", socketId)
            }
            // The code and reason the applet asked for win over what this callback receives; for
            // example, closeSocket with 3001 reports 3001 even if 1000 arrives here.
            if (hasClosedBean(socketId)) {
                getClosedBean(socketId).let {
                    params.put("code", it.code)
                    params.put("reason", it.reason)
                }
            } else {
                params.put("code", code)
                params.put("reason", reason)
            }
            eventSender.sendEvent("onSocketClose", params.toString())
        }
    }

    override fun onFinished(socketId: String) {
        activity.runOnUiThread {
            // Also posted to the UI thread, so runnables that onError or onClosed queued earlier
            // from the same thread still see the bean.
            removeClosedBean(socketId)
        }
    }
}
