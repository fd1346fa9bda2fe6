/*
 * Links a debugger socket to a script engine and a debug session. setup creates the engine and
 * session, attach records the messenger and handler, and rebind binds engine and session only once
 * all four exist, so setup and attach may run in either order. dispatch turns incoming protocol
 * method names into engine calls, and send forwards raw text to the socket.
 */
package com.syvonix.lib.applet.devtools

import android.os.Handler

import com.syvonix.lib.applet.net.socket.SocketClient
import d7.JsonConverter

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

object ScriptBridge {
    /**
     * Weak references do not keep the handler or messenger alive; if either has been collected,
     * rebind does nothing.
     */
    var handlerRef: WeakReference<Handler>? = null
    var messengerRef: WeakReference<V8Messenger>? = null
    var socket: SocketClient? = null
    var debugSession: DebugSession? = null
    var engine: ScriptEngine? = null
    var sourceProvider: DebugCallback? = null
    var jsonConverter: JsonConverter = JsonConverter()
    /**
     * Read by getBaseUrl as the part of the base URL after the fixed prefix.
     */
    var cachedValue: String = ""

    @JvmStatic
    fun setup(scriptSourceProvider : DebugCallback) {
        this.sourceProvider = scriptSourceProvider
        engine = ScriptEngine(scriptSourceProvider)
        debugSession = DebugSession()
        rebind()
    }

    fun pause() {
        engine?.pause()
    }

    @Throws(JSONException::class)
    fun dispatch(method: String, params: JSONObject?) {
        // Unrecognised method names are ignored, and a disconnect only pauses the engine.
        if (method == DebugProtocol.ENABLE) {
            engine?.enable()
        } else if (method == DebugProtocol.DISCONNECTED) {
            engine?.pause()
        } else if (method == DebugProtocol.SET_BREAKPOINT_BY_URL) {
            engine?.setBreakpointByUrl(params)
        } else if (method == DebugProtocol.REMOVE_BREAKPOINT) {
            engine?.removeBreakpoint(params)
        }
    }

    fun send(params: String) {
        socket?.send(params)
    }

    fun bindSession(engine: ScriptEngine, session: DebugSession, handler: Handler, messenger: V8Messenger) {
        engine.bind(handler, messenger)
        session.init(handler, messenger)
    }

    /**
     * Only the engine and session existing at call time receive the socket; a later setup creates
     * new ones without it.
     */
    fun attachSocket(socket: SocketClient) {
        engine?.setSocket(socket)
        debugSession?.setSocket(socket)
        this.socket = socket
    }

    fun attach(v8Messenger: V8Messenger, handler: Handler) {
        messengerRef = WeakReference(v8Messenger)
        handlerRef = WeakReference(handler)
        rebind()
    }

    fun rebind() {
        val messenger = messengerRef?.get()
        val handler = handlerRef?.get()
        val engine = engine
        val session = debugSession
        if (messenger != null && handler != null && engine != null && session != null) {
            bindSession(engine, session, handler, messenger)
        }
    }
}
