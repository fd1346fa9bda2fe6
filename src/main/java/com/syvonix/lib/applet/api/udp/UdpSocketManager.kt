/*
 * Keeps the UdpSocket objects of one activity in a list keyed by socketId and routes create, bind,
 * send and close requests to the matching socket. Send and bind for an unknown id return a
 * not-exist message; close returns false. As listener of every socket it builds JSON for each
 * received datagram or receive error on the receive thread, then posts delivery to the UI thread
 * as onUDPMessage or onUDPError.
 */
package com.syvonix.lib.applet.api.udp

import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

internal class UdpSocketManager(
        private val activity: FinAppHomeActivity
) : UdpSocket.UdpSocketListener {

    /**
     * Searched with firstOrNull by socketId; createSocket refuses duplicates, so each lookup finds
     * at most one match.
     */
    private val udpSockets by lazy { ArrayList<UdpSocket>() }

    /**
     * Returns false without changes when the id is already listed; a new socket is unbound and
     * receives nothing until bindPort.
     */
    fun createSocket(socketId: String): Boolean {
        return if (udpSockets.firstOrNull { it.getSocketId() == socketId } == null) {
            val udpSocket = UdpSocket(socketId, this)
            udpSockets.add(udpSocket)
            true
        } else {
            false
        }
    }

    override fun onMessage(
            socketId: String,
            address: String,
            family: String,
            port: Int,
            size: Int,
            message: String
    ) {
        // Runs on the socket's receive thread; only the notification is posted to the UI thread.
        try {
            val json = JSONObject()
                    .put("socketId", socketId)
                    .put("address", address)
                    .put("family", family)
                    .put("port", port)
                    .put("size", size)
                    .put("message", message)
            activity.runOnUiThread {
                activity.notifyServiceSubscribeHandler("onUDPMessage", json.toString(), 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The error JSON carries no socketId, so this event alone does not tell which socket failed.
     */
    override fun onError(errMsg: String) {
        try {
            val json = JSONObject().put("errMsg", errMsg)
            activity.runOnUiThread {
                activity.notifyServiceSubscribeHandler("onUDPError", json.toString(), 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendMessage(
            socketId: String,
            addr: String,
            port: Int,
            data: ByteArray,
            offset: Int,
            size: Int
    ): String? {
        val udpSocket = udpSockets.firstOrNull { it.getSocketId() == socketId }
        return if (udpSocket != null) {
            udpSocket.sendMessage(addr, port, data, offset, size)
        } else {
            notExistMessage(socketId)
        }
    }

    /**
     * Stops the socket but leaves it in the list, so the id can be bound again while createSocket
     * with it still returns false.
     */
    fun closeSocket(socketId: String): Boolean {
        return udpSockets.firstOrNull { it.getSocketId() == socketId }?.run {
            stopReceiving()
            true
        } ?: run {
            false
        }
    }

    /**
     * Stops every socket, then empties the list so all ids can be created anew.
     */
    fun closeAll() {
        udpSockets.forEach {
            it.stopReceiving()
        }
        udpSockets.clear()
    }

    /**
     * An unknown id gives a null port with the not-exist message, which the caller treats as
     * failure.
     */
    fun bindPort(socketId: String, port: Int?): Pair<Int?, String?> {
        return udpSockets.firstOrNull { it.getSocketId() == socketId }?.run {
            bindPort(port)
        } ?: run {
            null to notExistMessage(socketId)
        }
    }

    private fun notExistMessage(socketId: String) =
            """UDP Socket with socketId "$socketId" does not exist"""
}
