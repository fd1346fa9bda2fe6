package com.syvonix.lib.applet.devtools

import android.os.Handler
import com.eclipsesource.v8.inspector.V8Inspector
import com.eclipsesource.v8.inspector.V8InspectorDelegate
import com.syvonix.lib.applet.net.socket.SocketClient
import org.json.JSONObject

/**
 * The debugger of a V8 service runtime: J2V8's V8 inspector, driven by the remote debugger's
 * protocol calls (enable, breakpoints, pause) and answering over the remote debug socket.
 * [sourceProvider] gives the scripts the debugger asks for.
 */
class ScriptEngine(private val sourceProvider: DebugCallback) {

    private var messenger: V8Messenger? = null
    private var handler: Handler? = null
    private var socket: SocketClient? = null
    @Volatile
    private var inspector: V8Inspector? = null
    private var nextId = 1

    private val delegate = object : V8InspectorDelegate {
        override fun onResponse(message: String) {
            socket?.send(message)
        }

        override fun waitFrontendMessageOnPause() {
        }
    }

    /** The runtime's thread: the inspector is made on it. */
    fun bind(handler: Handler, messenger: V8Messenger) {
        this.handler = handler
        this.messenger = messenger
        messenger.post { runtime ->
            inspector = V8Inspector.createV8Inspector(runtime, delegate, "applet-service")
        }
    }

    fun setSocket(socket: SocketClient) {
        this.socket = socket
    }

    fun enable() = dispatch(DebugProtocol.ENABLE, null)

    fun pause() = dispatch("${DebugProtocol.DOMAIN}.pause", null)

    fun setBreakpointByUrl(params: JSONObject?) = dispatch(DebugProtocol.SET_BREAKPOINT_BY_URL, params)

    fun removeBreakpoint(params: JSONObject?) = dispatch(DebugProtocol.REMOVE_BREAKPOINT, params)

    private fun dispatch(method: String, params: JSONObject?) {
        val message = JSONObject().put("id", nextId++).put("method", method)
        params?.let { message.put("params", it) }
        messenger?.post { inspector?.dispatchProtocolMessage(message.toString()) }
    }

    companion object {
        /** The V8 flags a debuggable runtime is started with (none beyond the defaults). */
        @JvmStatic
        val flags: String = ""
    }
}
