package com.syvonix.lib.applet.devtools

import android.os.Handler
import com.syvonix.lib.applet.net.socket.SocketClient

/**
 * The debug session of a V8 service runtime: the thread handler and messenger of the runtime, and
 * the remote debug socket the session's messages go out on.
 */
class DebugSession {

    var handler: Handler? = null
        private set
    var messenger: V8Messenger? = null
        private set
    private var socket: SocketClient? = null

    fun init(handler: Handler, messenger: V8Messenger) {
        this.handler = handler
        this.messenger = messenger
    }

    fun setSocket(socket: SocketClient) {
        this.socket = socket
    }

    /** Sends a protocol message to the debugger; false without a socket. */
    fun send(message: String): Boolean = socket?.send(message) ?: false
}
