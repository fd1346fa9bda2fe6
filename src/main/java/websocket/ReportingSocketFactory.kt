/*
 * Wraps OkHttp web sockets so their traffic is passed to a reporter obtained from ContextProvider.
 * newWebSocket gives each connection a request id and installs two wrappers: a listener wrapper
 * that forwards incoming events to the caller's listener and then reports them, and a socket
 * wrapper that reports outgoing text and binary frames before delegating. The shared request id
 * lets the reporter match a socket's opening, frames, failure and closing.
 */
package websocket

import inspector.BinaryMessage
import inspector.ContextProvider
import inspector.TextMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Opens web sockets whose sent and received frames are passed to the reporter while it is enabled.
 */
class ReportingSocketFactory(val httpClient: OkHttpClient) {
    /**
     * This is read by ReportingListener. ReportingWebSocket fetches its own reporter instead.
     */
    private val reporter = ContextProvider.get()

    /**
     * The caller's listener is wrapped before OkHttp receives it, so every event passes through
     * ReportingListener. The returned wrapper must be used for sending, or outgoing frames go
     * unreported.
     */
    fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket {
        val requestId = reporter.nextRequestId()
        val _listener = ReportingListener(listener, requestId)
        val rawWebSocket = httpClient.newWebSocket(request, _listener)
        return ReportingWebSocket(rawWebSocket, requestId)
    }

    inner class ReportingWebSocket(
        private val wrappedSocket: WebSocket,
        private val requestId: String
    ) : WebSocket {
        private val reporter = ContextProvider.get()
        /**
         * The frame is reported before it is handed to the wrapped socket, so it is reported even
         * when send returns false.
         */
        override fun send(text: String): Boolean {
            if (reporter.isEnabled()) {
                reporter.frameSent(TextMessage(requestId, text))
            }
            return wrappedSocket.send(text)
        }

        override fun request(): Request {
            return wrappedSocket.request()
        }

        /**
         * Cancelling or closing is not reported here. The only close report comes from the
         * listener's onClosing.
         */
        override fun cancel() {
            wrappedSocket.cancel()
        }

        override fun send(bytes: ByteString): Boolean {
            if (reporter.isEnabled()) {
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

    /**
     * Each callback forwards to the caller's listener first and reports afterwards. If the
     * caller's callback throws, the report for that event is skipped.
     */
    inner class ReportingListener(private val listener: WebSocketListener, private val requestId: String) :
        WebSocketListener() {

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            listener.onMessage(webSocket, bytes)
            if (reporter.isEnabled()) {
                reporter.frameReceived(BinaryMessage(requestId, bytes.toByteArray()))
            }
        }

        /**
         * The socket is reported closed when the close handshake begins. onClosed adds no report.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            listener.onClosing(webSocket, code, reason)
            if (reporter.isEnabled()) {
                reporter.socketClosed(requestId)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            listener.onClosed(webSocket, code, reason)
        }

        /**
         * The socket is reported as created only once it opens, using the URL of the wrapped
         * socket's request.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            listener.onOpen(webSocket, response)
            if (reporter.isEnabled()) {
                reporter.socketCreated(requestId, webSocket.request().url.toString())
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            listener.onFailure(webSocket, t, response)
            if (reporter.isEnabled()) {
                // The throwable's message can be null, and that null is passed on to the reporter.
                reporter.frameError(requestId, t.message)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            listener.onMessage(webSocket, text)
            if (reporter.isEnabled()) {
                reporter.frameReceived(TextMessage(requestId, text))
            }
        }

    }

}
