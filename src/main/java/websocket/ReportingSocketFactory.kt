package websocket

import inspector.BinaryMessage
import inspector.ContextProvider
import inspector.TextMessage
import okhttp3.OkHttpClient as HttpClientBuilder
import okhttp3.Request as NetworkRequest
import okhttp3.Response as Response2
import okhttp3.WebSocket as SocketClient
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Opens web sockets whose sent and received frames are passed to the reporter while it is enabled.
 */
class ReportingSocketFactory(val httpClient: HttpClientBuilder) {
    /**
     * Each socket gets its own request id, so reported frames and lifecycle events from one
     * connection can be grouped.
     */
    private val reporter = ContextProvider.get()

    fun newWebSocket(request: NetworkRequest, listener: WebSocketListener): SocketClient {
        val requestId = reporter.nextRequestId()
        // The same requestId goes to both the listener and the returned socket, so inbound and
        // outbound traffic of one connection share an id.
        val _listener = ReportingListener(listener, requestId)
        val rawWebSocket = httpClient.newWebSocket(request, _listener)
        return ReportingWebSocket(rawWebSocket, requestId)
    }

    inner class ReportingWebSocket(
        private val wrappedSocket: SocketClient,
        private val requestId: String
    ) : SocketClient {
        private val reporter = ContextProvider.get()
        override fun send(text: String): Boolean {
            // isEnabled is checked on every frame, so turning reporting on or off takes effect
            // mid-connection.
            if (reporter.isEnabled()) {
                // The frame is reported before the underlying send and whatever that send returns,
                // so a rejected frame still shows as sent.
                reporter.frameSent(TextMessage(requestId, text))
            }
            return wrappedSocket.send(text)
        }

        override fun request(): NetworkRequest {
            return wrappedSocket.request()
        }

        override fun cancel() {
            wrappedSocket.cancel()
        }

        override fun send(bytes: ByteString): Boolean {
            if (reporter.isEnabled()) {
                // The bytes are copied into an array for the reporter; the ByteString itself goes
                // to the wrapped socket.
                reporter.frameSent(BinaryMessage(requestId, bytes.toByteArray()))
            }
            return wrappedSocket.send(bytes)
        }

        override fun close(code: Int, reason: String?): Boolean {
            return wrappedSocket.close(code, reason)
        }

        override fun queueSize(): Long {
            return wrappedSocket.queueSize()
        }

    }

    inner class ReportingListener(private val listener: WebSocketListener, private val requestId: String) :
        WebSocketListener() {

        override fun onMessage(webSocket: SocketClient, bytes: ByteString) {
            // The app's listener always runs first; reporting happens afterwards and only while
            // enabled.
            listener.onMessage(webSocket, bytes)
            if (reporter.isEnabled()) {
                reporter.frameReceived(BinaryMessage(requestId, bytes.toByteArray()))
            }
        }

        override fun onClosing(webSocket: SocketClient, code: Int, reason: String) {
            listener.onClosing(webSocket, code, reason)
            if (reporter.isEnabled()) {
                reporter.socketClosed(requestId)
            }
        }

        override fun onClosed(webSocket: SocketClient, code: Int, reason: String) {
            listener.onClosed(webSocket, code, reason)
        }

        override fun onOpen(webSocket: SocketClient, response: Response2) {
            listener.onOpen(webSocket, response)
            if (reporter.isEnabled()) {
                // The URL comes from the socket's own request, so the socket is reported as
                // created only once it has opened.
                reporter.socketCreated(requestId, webSocket.request().url.toString())
            }
        }

        override fun onFailure(webSocket: SocketClient, t: Throwable, response: Response2?) {
            listener.onFailure(webSocket, t, response)
            if (reporter.isEnabled()) {
                // The message may be null when the throwable carries none.
                reporter.frameError(requestId, t.message)
            }
        }

        override fun onMessage(webSocket: SocketClient, text: String) {
            listener.onMessage(webSocket, text)
            if (reporter.isEnabled()) {
                reporter.frameReceived(TextMessage(requestId, text))
            }
        }

    }

}
