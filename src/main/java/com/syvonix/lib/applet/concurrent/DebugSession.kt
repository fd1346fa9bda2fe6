package com.syvonix.lib.applet.concurrent

import android.net.LocalSocket
import android.net.LocalSocketAddress
import okhttp3.Dns
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import javax.net.SocketFactory

/**
 * Reaches the devtools of the WebView in this process: its HTTP and WebSocket endpoints listen on
 * a local (abstract) socket named after the process, so a request to "http://<socket name>/..."
 * is carried over that local socket. The session is the OkHttp client's socket factory and name
 * lookup for such requests.
 */
internal class DebugSession : SocketFactory(), Dns {

    /**
     * The URL of a devtools endpoint: the page list ("json") over HTTP, anything else (a page's
     * socket, the inspector) as a WebSocket; [type] and [pageId] give "/<path>/<type>/<pageId>".
     */
    fun buildUrl(processName: String, path: String, type: String?, pageId: String?): String {
        val scheme = if (path == "json") "http" else "ws"
        val tail = listOfNotNull(type, pageId).joinToString("/")
        return if (tail.isEmpty()) "$scheme://$processName/$path" else "$scheme://$processName/$path/$tail"
    }

    /** The socket name is kept as the address's host name; the address itself is never used. */
    override fun lookup(hostname: String): List<InetAddress> =
        listOf(InetAddress.getByAddress(hostname, byteArrayOf(127, 0, 0, 1)))

    override fun createSocket(): Socket = LocalDevtoolsSocket()

    override fun createSocket(host: String, port: Int): Socket =
        LocalDevtoolsSocket().apply { connect(InetSocketAddress.createUnresolved(host, port)) }

    override fun createSocket(host: String, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        createSocket(host, port)

    override fun createSocket(host: InetAddress, port: Int): Socket =
        createSocket(host.hostName, port)

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        createSocket(address.hostName, port)

    /** A socket that connects to the abstract local socket named by the address's host name. */
    private class LocalDevtoolsSocket : Socket() {

        private val local = LocalSocket()

        override fun connect(endpoint: SocketAddress) = connect(endpoint, 0)

        override fun connect(endpoint: SocketAddress, timeout: Int) {
            val name = (endpoint as InetSocketAddress).hostString
            local.connect(LocalSocketAddress(name, LocalSocketAddress.Namespace.ABSTRACT))
        }

        override fun getInputStream(): InputStream = local.inputStream

        override fun getOutputStream(): OutputStream = local.outputStream

        override fun isConnected(): Boolean = local.isConnected

        override fun isClosed(): Boolean = local.isClosed

        override fun setSoTimeout(timeout: Int) {
            local.soTimeout = timeout
        }

        override fun getSoTimeout(): Int = local.soTimeout

        override fun shutdownInput() = local.shutdownInput()

        override fun shutdownOutput() = local.shutdownOutput()

        override fun close() = local.close()
    }
}
