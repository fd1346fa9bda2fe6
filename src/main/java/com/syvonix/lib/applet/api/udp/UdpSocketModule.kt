/*
 * Answers the four UDP calls synchronously: invoke dispatches by event name to a handler that
 * returns a JSON result string built with getSuccessRes or getFailureRes. Each handler rejects an
 * empty param object and then a blank socketId before it calls the UdpSocketManager. The manager
 * is created on the first call, and onDestroy closes it with all its sockets. A false, a failure
 * message or an unusable port from the manager becomes a failure result, and anything else a
 * success.
 */
package com.syvonix.lib.applet.api.udp

import android.util.Base64
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.util.isEmpty
import org.json.JSONObject

internal class UdpSocketModule(private val activity: FinAppHomeActivity) : SyncApi(activity) {

    /**
     * Created by the first invoke; onDestroy checks isInitialized because no call may ever have
     * happened.
     */
    private lateinit var socketManager: UdpSocketManager

    override fun apis(): Array<String> = arrayOf(
        "createUDPSocket",
        "bindUDPPort",
        "sendUDPMessage",
        "closeUDPSocket"
    )

    // All UDP calls are answered synchronously by invoke(event, param).
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    }

    /**
     * Events outside the four names return null.
     */
    override fun invoke(event: String, param: JSONObject): String? {
        if (!::socketManager.isInitialized) {
            socketManager = UdpSocketManager(activity)
        }
        return when (event) {
            "createUDPSocket" -> createSocket(param)
            "bindUDPPort" -> bindPort(param)
            "sendUDPMessage" -> sendMessage(param)
            "closeUDPSocket" -> closeSocket(param)
            else -> null
        }
    }

    private fun closeSocket(param: JSONObject): String {
        val event = "closeUDPSocket"
        if (param.isEmpty()) {
            return getFailureRes(event, "param is empty")
        }
        val socketId = param.optString("socketId")
        // optString gives an empty string for a missing key, so the failure text then ends right
        // after "socketId is".
        return if (socketId.isNullOrBlank()) {
            getFailureRes(event, "socketId is $socketId")
        } else {
            // false only when no socket with this id is listed.
            if (socketManager.closeSocket(socketId)) {
                getSuccessRes(event).toString()
            } else {
                getFailureRes(
                    event,
                    """UDP Socket with socketId ${socketId} does not exist"""
                )
            }
        }
    }

    private fun bindPort(param: JSONObject): String {
        val event = "bindUDPPort"
        if (param.isEmpty()) {
            return getFailureRes(event, "param is empty")
        }
        val socketId = param.optString("socketId")
        return if (socketId.isNullOrBlank()) {
            getFailureRes(event, "socketId is $socketId")
        } else {
            // -1 marks a missing port and is turned into null, which asks for any free port; for
            // example {"socketId":"a"} binds a to a system-chosen port.
            val port = param.optInt("port", -1)
            val boundPort = socketManager.bindPort(socketId, if (port == -1) null else port)
            val first = boundPort.first
            // No port or a negative one is a failure; the exception message is preferred, else the
            // text names the value, such as "bound port is null". A successful bind to 8000
            // answers with port 8000.
            if (first == null || first < 0) {
                val second = boundPort.second
                getFailureRes(event, if (second.isNullOrBlank()) "bound port is $first" else second)
            } else {
                getSuccessRes(event).put("port", first).toString()
            }
        }
    }

    private fun sendMessage(param: JSONObject): String {
        val event = "sendUDPMessage"
        if (param.isEmpty()) {
            return getFailureRes(event, "param is empty")
        }
        val socketId = param.optString("socketId")
        if (socketId.isNullOrBlank()) {
            return getFailureRes(event, "socketId is $socketId")
        }
        val address = param.optString("address")
        if (address.isNullOrBlank()) {
            return getFailureRes(event, "address is $address")
        }
        val port = param.optInt("port", -1)
        // -1 also marks a missing port, so an explicit -1 fails in the same way.
        if (port == -1) {
            return getFailureRes(event, "port is $port")
        }
        if (param.isNull("message")) {
            return getFailureRes(event, "message is null")
        }
        // Malformed Base64 throws IllegalArgumentException here; ApiManager answers it as a
        // failure result.
        val data = Base64.decode(param.optString("message"), Base64.DEFAULT)
        // optInt gives 0 when offset is missing, so sending starts at the first decoded byte.
        val offset = param.optInt("offset")
        // A missing or negative length sends the rest of the decoded buffer starting from offset;
        // for example, 10 bytes with offset 2 and no length gives size 8.
        val size = param.optInt("length", -1).let {
            if (it < 0) {
                data.size - offset
            } else {
                it
            }
        }
        // A null result from the manager means the send succeeded; any text is passed on as the
        // failure message.
        return socketManager.sendMessage(socketId, address, port, data, offset, size)?.run {
            getFailureRes(event, this)
        } ?: run {
            getSuccessRes(event).toString()
        }
    }

    private fun createSocket(param: JSONObject): String {
        val event = "createUDPSocket"
        if (param.isEmpty()) {
            return getFailureRes(event, "param is empty")
        }
        val socketId = param.optString("socketId")
        return if (socketId.isNullOrBlank()) {
            getFailureRes(event, "socketId is $socketId")
        } else {
            // false when the id already exists; the new socket still needs bindUDPPort before it
            // can send or receive.
            if (socketManager.createSocket(socketId)) {
                getSuccessRes(event).toString()
            } else {
                getFailureRes(event, """UDP Socket with socketId ${socketId} already exist""")
            }
        }
    }

    /**
     * Closes every socket and empties the manager's list, only when some call created the manager.
     */
    override fun onDestroy() {
        if (::socketManager.isInitialized) {
            socketManager.closeAll()
        }
    }
}
