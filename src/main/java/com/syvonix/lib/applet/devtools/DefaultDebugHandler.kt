/*
 * Implements DebugHandler and holds one JsonConverter. Both init and onSocketConnected have empty
 * bodies, so calling either has no effect.
 */
package com.syvonix.lib.applet.devtools

import android.os.Handler
import com.syvonix.lib.applet.net.socket.SocketClient
import domain.DebugHandler
import d7.JsonConverter

internal class DefaultDebugHandler : DebugHandler {

    private val converter = JsonConverter()

    fun init(v8Executor: Handler, v8Messenger: V8Messenger) {}

    override fun onSocketConnected(socket: SocketClient) {}
}
