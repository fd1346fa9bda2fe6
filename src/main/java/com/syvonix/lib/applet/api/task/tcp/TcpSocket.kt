/*
 * Wraps one client TCP connection named by socketId and reports its connect, message, error and
 * close events to a TcpSocketListener. connect validates the port and the resolved address, opens
 * a blocking Socket, marks it connected and then stays inside receive until the stream ends, so
 * the calling thread is held for the life of the connection. send and close need the connected
 * state, while closeSocket only shuts the socket without events. Error codes are -1 for wrong
 * state, -4 for a rejected target, 1 for a resolution failure, 2 for a bad port and -2 for I/O
 * failures.
 */
package com.syvonix.lib.applet.api.task.tcp

import android.util.Base64
import com.syvonix.lib.applet.modules.log.FLog
import java.io.InputStream
import java.net.Inet4Address
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import org.json.JSONObject

internal class TcpSocket(val socketId: String, private val listener: TcpSocketListener) {
    private val forbiddenPorts by lazy {
        intArrayOf(
            1099, // jmx
            1433, // mssql
            1521, // oracle
            1719, // h323
            1720, // h323
            1723, // pptp
            2049, // nfs
            2375, // docker
            3128, // squid
            3306, // mysql
            3389, // term
            3659, // apple sasl
            4045, // nlockmgr
            5060, // sip
            5061, // sip
            5432, // postgresql
            5984, // couchdb
            6379, // redis
            6000, // x11
            6566, // sane
            7001, // weblogic
            7002, // weblogic
            8443, // plesk
            8888, // sun manage console
            9200, // elasticsearch
            9300, // elasticsearch
            10051, // zabbix
            10080, // amanda
            11211, // memcache
            27017, // mongodb
            27018, // mongodb
            27019 // mongodb
        )
    }

    /**
     * Set only by markConnected and cleared only by close; receive reads it to decide whether a
     * read exception is reported.
     */
    private var connected = false
    /**
     * Assigned before the same-address check, so closeSocket can still reach it when that check
     * refuses the connection.
     */
    private var socket: Socket? = null


    fun markConnected() {
        connected = true
        listener.onConnect(socketId)
    }

    /**
     * Address and family details are read once and then copied into every message; any address
     * that is not Inet4Address is labelled "IPv6".
     */
    private fun receive(socket: Socket) {
        val remoteAddress = socket.inetAddress
        val remoteIp = remoteAddress.hostAddress
        val remoteFamily: String
        if (remoteAddress is Inet4Address) {
            remoteFamily = "IPv4"
        } else {
            remoteFamily = "IPv6"
        }
        val remotePort = socket.port

        val localAddress = socket.localAddress
        val localIp = localAddress.hostAddress
        val localFamily: String
        if (localAddress is Inet4Address) {
            localFamily = "IPv4"
        } else {
            localFamily = "IPv6"
        }
        val localPort = socket.localPort
        val inputStream: InputStream
        try {
            inputStream = socket.getInputStream()
        } catch (e: Exception) {
            notifyError("recv socket fail: ${e.message}", -2)
            return
        }
        // The buffer is reused for each read, and only the first size bytes are encoded, so a
        // 10-byte read becomes 16 Base64 characters.
        val buffer = ByteArray(4096)
        var size = 0
        try {
            try {
                while ((inputStream.read(buffer).also { size = it }) != -1) {
                    val message = Base64.encodeToString(buffer, 0, size, Base64.NO_WRAP)
                    val payload = JSONObject()
                        .put("message", message)
                        .put(
                            "remoteInfo", JSONObject()
                                .put("address", remoteIp)
                                .put("port", remotePort)
                                .put("family", remoteFamily)
                                .put("size", size)
                        )
                        .put(
                            "localInfo", JSONObject()
                                .put("address", localIp)
                                .put("port", localPort)
                                .put("family", localFamily)
                        )
                        .put("size", size)
                    listener.onMessage(socketId, payload)
                }
                // End of stream is reported as an error with code -2, and this path sends no
                // onClose.
                notifyError("recv socket fail: remote socket $socketId closed", -2)
            } catch (e: Exception) {
                // close() clears connected before it shuts the socket, so the exception from the
                // interrupted read is not reported.
                if (connected) {
                    notifyError("recv socket fail: ${e.message}", -2)
                }
            }
        } catch (e: Exception) {
            notifyError("recv socket fail: ${e.message}", -2)
        }
    }


    fun connect(address: String, port: Int) {
        if (connected) {
            notifyError("this socket tcp has already connected", -1)
            return
        }

        // Ports 1024 and below, the listed ports and 8000–8100 inclusive are rejected with -4;
        // 8080 is refused and 8101 passes, while 70000 passes here and fails later in the Socket
        // constructor.
        if (port <= 1024 || forbiddenPorts.contains(port) || (port in 8000..8100)) {
            FLog.d("TCPSocket", "connect fail: 禁止的端口")
            notifyError("connect fail: invalid address $address:$port", -4)
            return
        }

        val ip: InetAddress
        try {
            // Resolves the address once, to reject loopback targets and to connect to the same
            // address; a resolution failure gives code 1.
            ip = InetAddress.getByName(address)
            // isAnyLocalAddress covers wildcard addresses such as 0.0.0.0.
            if (ip.isLoopbackAddress || ip.isAnyLocalAddress) {
                FLog.d("TCPSocket", "connect fail: 回环地址")
                notifyError("connect fail: invalid address $address:$port", -4)
                return
            }
        } catch (e: Exception) {
            FLog.d("TCPSocket", "connect fail: 无法解析ip地址")
            notifyError("connect socket getaddrinfo fail: ${e.message}", 1)
            return
        }


        try {
            // Socket connects to the already resolved address in its constructor.
            val socket = Socket(ip, port)
            this.socket = socket

            val remoteAddress = socket.inetAddress
            val localAddress = socket.localAddress
            // Text forms are compared, so a target that resolves to the device's own interface
            // address gets -2 and onClose with no onConnect.
            if (remoteAddress.hostAddress == localAddress.hostAddress) {
                FLog.d("TCPSocket", "connect fail: 禁止与本机IP通信")
                notifyError("connect socket fail: Connection refused", -2)
                notifyClose()
            } else {
                // onConnect is sent before receive starts, so the listener sees it ahead of any
                // onMessage.
                markConnected()
                receive(socket)
            }
        } catch (e: Exception) {
            // The Socket constructor throws IllegalArgumentException for ports outside 0–65535,
            // which maps to code 2.
            if (e is IllegalArgumentException) {
                notifyError("invalid port \"$port\"", 2)
            } else if (e is UnknownHostException) {
                FLog.d("TCPSocket", "connect fail: 未知Host")
                notifyError("connect socket getaddrinfo fail: ${e.message}", 1)
            } else {
                notifyError("connect socket fail: ${e.message}", -2)
            }
            // Every failure to open the socket is followed by onClose after its onError.
            notifyClose()
        }
    }

    /**
     * Writes the whole array on the calling thread, and a write failure is reported as -2 without
     * closing the socket.
     */
    fun send(data: ByteArray) {
        if (!connected) {
            notifyError("send socket tcp not call accept or connect", -1)
            return
        }
        socket?.apply {
            try {
                val outputStream = getOutputStream()
                outputStream.write(data)
            } catch (e: Exception) {
                notifyError("send socket fail: ${e.message}", -2)
            }
        }
    }

    fun close() {
        if (!connected) {
            notifyError("close socket tcp not call bind or connect", -1)
            return
        }
        // Cleared before the socket is closed, because receive checks it when its blocked read
        // throws.
        connected = false
        closeSocket()
        notifyClose()
    }

    private fun notifyError(message: String, code: Int) {
        listener.onError(socketId, message, code)
    }

    private fun notifyClose() {
        listener.onClose(socketId)
    }

    /**
     * Leaves connected unchanged and sends no listener events; the manager uses it for bulk
     * teardown.
     */
    fun closeSocket() {
        try {
            socket?.close()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Callbacks run on whatever thread calls connect, send or close.
     */
    interface TcpSocketListener {
        fun onConnect(socketId: String)
        fun onClose(socketId: String)
        fun onError(socketId: String, message: String?, code: Int)
        fun onMessage(socketId: String, info: JSONObject)
    }
}
