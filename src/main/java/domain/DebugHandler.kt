package domain

import com.syvonix.lib.applet.net.socket.SocketClient

/** Handles a debugger session once its socket is connected. */
interface DebugHandler {
    fun onSocketConnected(socket: SocketClient)
}
