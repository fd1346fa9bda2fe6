/*
 * Wraps one DatagramSocket for a given socketId: bindPort opens it, records its local port and
 * starts a background thread running receiveLoop. The loop blocks in receive, Base64-encodes each
 * datagram and hands it to the UdpSocketListener together with the sender's address, IP family and
 * port, all on that thread. stopReceiving ends the loop by clearing running, interrupting the
 * thread and closing the socket. It also resets boundPort to null, so a later bindPort opens a new
 * socket. sendMessage uses whichever socket is current.
 */
package com.syvonix.lib.applet.api.udp

import android.util.Base64
import com.syvonix.lib.applet.modules.log.FLog
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet6Address
import java.net.InetAddress
import java.net.SocketException

internal class UdpSocket(
        private val socketId: String,
        private val callback: UdpSocketListener
) {

    /**
     * One 1024-byte buffer reused for every datagram; a datagram longer than the packet length is
     * truncated by receive.
     */
    private val receiveByte by lazy { ByteArray(1024) }
    /**
     * The packet wraps receiveByte, so datagramPacket.data is that same array.
     */
    private val datagramPacket by lazy { DatagramPacket(receiveByte, receiveByte.size) }

    /**
     * Null means no socket is bound; bindPort sets it from localPort and stopReceiving clears it.
     */
    @Volatile
    private var boundPort: Int? = null
    @Volatile
    private var datagramSocket: DatagramSocket? = null
    /**
     * Loop condition of receiveLoop; set by startReceiving and cleared by stopReceiving.
     */
    private var running = false
    private var receiveThread: Thread? = null

    fun startReceiving() {
        val t = Thread {
            receiveLoop()
        }
        // running is set before start(), so the loop sees true on its first check.
        running = true
        receiveThread = t
        t.start()

    }

    private fun receiveLoop() {
        // Captured once, so this loop keeps reading the socket it started with even after bindPort
        // replaces datagramSocket.
        val socket = datagramSocket
        while (running) {
            try {
                // Blocks until a datagram arrives; a socket closed by stopReceiving makes receive
                // throw, which ends the loop through the catch below and also reports that
                // exception through onError.
                socket?.receive(datagramPacket)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onError(e.message ?: "")
                // Only stops when this loop's socket is still the current one, so an older loop
                // failing after a rebind does not close the newer socket.
                if (socket === datagramSocket) stopReceiving()
                break
            }
            // Byte count of this datagram, not of the buffer: a 5-byte datagram encodes only
            // data[0] to data[4].
            val length = datagramPacket.length
            val message =
                    Base64.encodeToString(datagramPacket.data, 0, length, Base64.NO_WRAP)
            FLog.d("UDPSocket", "receiveMessage message : $message")
            val inetAddress = datagramPacket.address
            val familyStr = if (inetAddress is Inet6Address) "IPv6" else "IPv4"
            val address = inetAddress.hostAddress
            val port = datagramPacket.port
            callback.onMessage(socketId, address, familyStr, port, length, message)
            // receive sets length to the size of the datagram just read; it is put back to the
            // full buffer size before the next receive.
            datagramPacket.length = 1024
        }
    }

    fun stopReceiving() {
        running = false
        try {
            receiveThread?.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        datagramSocket?.close()
        boundPort = null
    }

    /**
     * Returns null on success, or on failure the exception message, an empty string when the
     * exception has none; addr may be a host name that getByName has to resolve.
     */
    fun sendMessage(addr: String, port: Int, data: ByteArray, offset: Int, size: Int): String? {
        FLog.d("UDPSocket", "sendMessage : $addr, $port, $data, $offset, $size")
        return try {
            val inetAddress = InetAddress.getByName(addr)
            val datagramPacket = DatagramPacket(data, offset, size, inetAddress, port)
            datagramSocket?.send(datagramPacket)
            if (FLog.isDebugMode()) FLog.d(
                    "UDPSocket",
                    "sendMessage succeed : ${String(data)}, $addr, $port"
            )
            null
        } catch (e: Exception) {
            if (FLog.isDebugMode()) FLog.d(
                    "UDPSocket",
                    "sendMessage failed : ${String(data)}, $addr, $port"
            )
            e.message ?: ""
        }
    }

    /**
     * Returns the bound port, null when none, paired with the localized message of a
     * SocketException, or null when there was none. A null port with a socket already bound
     * changes nothing and returns the existing port.
     */
    fun bindPort(port: Int?): Pair<Int?, String?> {
        var boundException: SocketException? = null
        if (port == null) {
            if (boundPort == null) {
                try {
                    // DatagramSocket() lets the system pick a free port, which localPort then
                    // reports.
                    datagramSocket = DatagramSocket()
                    boundPort = datagramSocket?.localPort
                    startReceiving()
                } catch (e: SocketException) {
                    e.printStackTrace()
                    boundException = e
                }
            }
        } else {
            if (boundPort == null) {
                try {
                    datagramSocket = DatagramSocket(port)
                    boundPort = datagramSocket?.localPort
                    startReceiving()
                } catch (e: SocketException) {
                    e.printStackTrace()
                    boundException = e
                }
            } else {
                if (port != boundPort) {
                    // A different port stops the old socket first, which also sets boundPort to
                    // null.
                    stopReceiving()
                }
                try {
                    datagramSocket = DatagramSocket(port)
                    boundPort = datagramSocket?.localPort
                    startReceiving()
                } catch (e: SocketException) {
                    e.printStackTrace()
                    boundException = e
                }
            }
        }
        return boundPort to boundException?.localizedMessage
    }

    fun getSocketId() = socketId

    /**
     * Both callbacks are made on the receive thread, not on the thread that bound the socket.
     */
    interface UdpSocketListener {
        fun onMessage(
                socketId: String,
                address: String,
                family: String,
                port: Int,
                size: Int,
                message: String
        )

        fun onError(errMsg: String)
    }
}
