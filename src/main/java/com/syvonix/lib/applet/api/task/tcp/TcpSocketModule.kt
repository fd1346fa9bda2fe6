/*
 * Exposes four TCP socket calls to applets and passes each one to a TcpSocketManager, which is
 * created on the first invoke and shared by all later calls. invoke reads socketId from the
 * parameters and dispatches by event name to a private handler. Each handler forwards to the
 * manager, whose calls return either a failure message or null, and turns that into fail or
 * onSuccess(null) on the callback. onDestroy closes the manager's sockets, but only if some call
 * ever created the manager.
 */
package com.syvonix.lib.applet.api.task.tcp

import android.util.Base64
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class TcpSocketModule(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    /**
     * Left uninitialized until the first invoke; every later use goes through invoke or the
     * isInitialized check in onDestroy.
     */
    private lateinit var socketManager: TcpSocketManager

    override fun apis(): Array<String> = arrayOf(
            "createTCPSocket",
            "connectTCPSocket",
            "sendTCPMessage",
            "closeTCPSocket"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("TCPSocketModule", "invoke event:$event, param:$param")
        if (!::socketManager.isInitialized) {
            socketManager = TcpSocketManager(activity)
        }

        // optString gives an empty string when socketId is missing, and that value is passed on to
        // the manager unchecked.
        val socketId = param.optString("socketId")
        when (event) {
            "createTCPSocket" -> createSocket(socketId, callback)
            "connectTCPSocket" -> connectSocket(socketId, param, callback)
            "sendTCPMessage" -> sendMessage(socketId, param, callback)
            "closeTCPSocket" -> closeSocket(socketId, param, callback)
        }
    }

    private fun closeSocket(socketId: String, param: JSONObject, callback: ICallback) {
        // A non-null result is the failure message and goes to fail; only a null result reaches
        // run and reports success. The other handlers follow the same pattern.
        socketManager.closeSocket(socketId)?.also { failMsg ->
            fail(callback, failMsg)
        } ?: run {
            callback.onSuccess(null)
        }
    }

    private fun createSocket(socketId: String, callback: ICallback) {
        socketManager.createSocket(socketId)?.also { failMsg ->
            fail(callback, failMsg)
        } ?: run {
            callback.onSuccess(null)
        }
    }

    private fun sendMessage(socketId: String, param: JSONObject, callback: ICallback) {
        // When message is absent or JSON null, the method returns at once and neither fail nor
        // onSuccess is called.
        if (param.isNull("message")) {
            return
        }
        val base64 = param.optString("message")
        // The message field carries Base64 text, decoded here into the raw bytes that are sent.
        val data = Base64.decode(base64, Base64.DEFAULT)
        socketManager.sendData(socketId, data)?.also {
            fail(callback, it)
        } ?: run {
            callback.onSuccess(null)
        }
    }

    private fun connectSocket(socketId: String, param: JSONObject, callback: ICallback) {
        val addr = param.optString("address")
        // optInt yields -1 when port is missing or not a number, and -1 is passed to the manager
        // as is.
        val port = param.optInt("port", -1)
        socketManager.connect(socketId, addr, port)?.also {
            fail(callback, it)
        } ?: run {
            callback.onSuccess(null)
        }
    }

    /**
     * Does nothing when no call ever created the manager, since there are then no sockets to
     * close.
     */
    override fun onDestroy() {
        if (::socketManager.isInitialized) {
            socketManager.closeAll()
        }
    }
}
