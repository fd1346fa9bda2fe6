/*
 * Keeps a registry of TcpSocket objects by id and acts as their listener, turning each socket
 * event into a JSON string of type, socketId and an optional payload that is posted to the
 * activity's "onTCPEvent" handler on the UI thread. Each command returns null when it is accepted,
 * or an error message when it is not. connect and send run on a shared cached pool because connect
 * blocks for the whole connection, and an id must be created with createSocket before it is used.
 */
package com.syvonix.lib.applet.api.task.tcp

import com.syvonix.lib.applet.main.FinAppHomeActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

internal class TcpSocketManager(private val activity: FinAppHomeActivity) :
    TcpSocket.TcpSocketListener {
    /**
     * createSocket refuses duplicates, so each id appears at most once.
     */
    private val tcpSockets by lazy { mutableListOf<TcpSocket>() }

    companion object {
        /**
         * Lives in the companion, so all manager instances share one pool and each live connection
         * holds one of its threads.
         */
        private val executorService: ExecutorService by lazy { Executors.newCachedThreadPool() }
    }


    override fun onConnect(socketId: String) {
        activity.runOnUiThread {
            val data =
                JSONObject().put("type", "onConnect").put("socketId", socketId).toString()
            activity.notifyServiceSubscribeHandler("onTCPEvent", data, 0)
        }
    }

    override fun onClose(socketId: String) {
        activity.runOnUiThread {
            val data =
                JSONObject().put("type", "onClose").put("socketId", socketId).toString()
            activity.notifyServiceSubscribeHandler("onTCPEvent", data, 0)
        }
    }

    override fun onError(socketId: String, message: String?, code: Int) {
        activity.runOnUiThread {
            val data = JSONObject().put("type", "onError")
                .put("socketId", socketId)
                .put("payload", JSONObject().put("errMsg", message ?: "").put("errCode", code))
                .toString()
            activity.notifyServiceSubscribeHandler("onTCPEvent", data, 0)
        }
    }

    override fun onMessage(socketId: String, info: JSONObject) {
        activity.runOnUiThread {
            val data = JSONObject().put("type", "onMessage")
                .put("socketId", socketId)
                .put("payload", info)
                .toString()
            activity.notifyServiceSubscribeHandler("onTCPEvent", data, 0)
        }
    }

    private fun nonExistentMessage(socketId: String): String {
        return "TCP Socket with socketId $socketId does not exist"
    }

    /**
     * close runs on the calling thread, and the socket stays in the list, so its id cannot be
     * created again until closeAll.
     */
    fun closeSocket(socketId: String): String? {
        val socket = tcpSockets.find { it.socketId == socketId }
        if (socket != null) {
            socket.close()
            return null
        }
        return nonExistentMessage(socketId)
    }

    fun sendData(socketId: String, data: ByteArray): String? {
        val socket = tcpSockets.find { it.socketId == socketId }
        if (socket != null) {
            // A null return means the send was queued, not written; a later failure arrives as
            // onError.
            executorService.execute {
                socket.send(data)
            }
            return null
        }
        return nonExistentMessage(socketId)
    }

    fun connect(socketId: String, address: String, port: Int): String? {
        val socket = tcpSockets.find { it.socketId == socketId }
        if (socket != null) {
            // The pool thread stays inside connect and receive until the connection ends.
            executorService.execute {
                socket.connect(address, port)
            }
            return null
        }
        return nonExistentMessage(socketId)
    }

    fun createSocket(socketId: String): String? {
        return tcpSockets.find { it.socketId == socketId }?.let {
            "TCP Socket with socketId $socketId already exist"
        } ?: run {
            tcpSockets.add(TcpSocket(socketId, this))
            null
        }
    }

    /**
     * Sockets close without onClose events, and clearing the list makes every id available again.
     */
    fun closeAll() {
        tcpSockets.forEach { it.closeSocket() }
        tcpSockets.clear()
    }
}
