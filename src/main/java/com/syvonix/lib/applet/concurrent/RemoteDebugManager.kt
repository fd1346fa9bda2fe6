/*
 * Relays Chrome DevTools Protocol traffic between a remote debugging server and this process's
 * local WebView DevTools endpoints over WebSockets. start checks its arguments, turns on WebView
 * debugging, opens a local network inspector socket and connects to every server URL at once; the
 * first to open becomes serverSocket, the rest are cancelled, and the channel id is sent. Server
 * messages are routed by their "target" to the DOM, runtime or network socket, while local socket
 * messages are wrapped in Envelope/Body and forwarded to the server. Runtime and DOM sockets open
 * only after the DevTools page list is fetched and an entry whose title equals the WebView id is
 * found. State lives in singleton fields touched from OkHttp threads and the main thread; failures
 * tear everything down through reset and offer to close the applet.
 */
package com.syvonix.lib.applet.concurrent

import com.syvonix.lib.applet.main.invokeAidlServerApi
import android.app.Dialog
import android.os.Handler
import android.os.Process
import android.os.RemoteException
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.devtools.ScriptBridge as DevtoolsBridge
import com.syvonix.lib.applet.devtools.RuntimeMethods as DevtoolsMethods
import d7.JsonConverter as ObjectMapper
import com.syvonix.lib.applet.util.replaceAppletText
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import com.syvonix.lib.applet.main.FinAppEnv as AppletEnvironment
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.tbs.WebView
import com.syvonix.lib.applet.util.mainHandler
import com.syvonix.lib.applet.util.mainThread
import com.syvonix.lib.applet.widget.AppDialogBuilder
import cdp.Event
import app.json.ChannelConnector
import ide.IdeRemoteHelper
import message.Body
import message.Envelope
import webview.WebViewInitializer
import org.json.JSONArray
import org.json.JSONObject
import java.io.EOFException
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit

object RemoteDebugManager {

    /**
     * Set by start before argument checks so a dialog can show; showDialog does nothing while this
     * is null.
     */
    private var homeActivity: FinAppHomeActivity? = null
    /**
     * Assigned in start before any server socket is opened; read when the channel is registered
     * and when a peer-closed status is compared.
     */
    private lateinit var channelId: String
    /**
     * Any callback stored here is removed from the main handler when start runs.
     */
    private var pendingRunnable: Runnable? = null
    private val objectMapper by lazy { ObjectMapper() }
    /**
     * Used only for the remote server sockets; the 20 second ping lets OkHttp notice a dead peer
     * and report it through onFailure.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .pingInterval(20, TimeUnit.SECONDS)
            .build()
    }
    /**
     * The single server connection that won the race in setServerSocket; null until then and after
     * any close.
     */
    private var serverSocket: WebSocket? = null
    private var runtimeSocket: WebSocket? = null
    private var networkSocket: WebSocket? = null
    /**
     * Title of the WebView whose DOM socket was last opened, so attaching the same WebView again
     * does not reconnect.
     */
    private var currentWebViewId: String? = null
    private var debugEnabled: Boolean = false
    /**
     * Supplies the socket factory and DNS for local DevTools connections; while null, every local
     * connect or page-list fetch returns early.
     */
    private var socketClient: DebugSession? = null

    private var confirmDialog: Dialog? = null

    /**
     * Receives numbered messages: 3 once the server accepts the channel, 1 for each runtime CDP
     * message, 4 additionally for runIfWaitingForDebugger, and 5 on any peer-closed status.
     */
    private var messageHandler: Handler? = null

    private var webViewInitialized: Boolean = false
    /**
     * Holds DOM CDP messages that arrive before domSocket exists; they are sent ahead of the next
     * DOM message, not as soon as the socket opens.
     */
    private val pendingDomMessages = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Server sockets still connecting; an entry leaves on its own failure, or the list is cleared
     * when one opens.
     */
    private val connectingSockets = mutableListOf<WebSocket>()
    private var domSocket: WebSocket? = null

    /**
     * No-op unless a start passed its checks. homeActivity is cleared before candidates are
     * cancelled, so the failure callbacks those cancels trigger find no activity and show no
     * dialog.
     */
    fun reset() {
        if (!debugEnabled) return
        confirmDialog?.dismiss()
        confirmDialog = null
        homeActivity = null
        socketClient = null
        connectingSockets.iterator().forEach {
            FLog.i(TAG, "cancel connecting serverSocket:" + it.request().url)
            it.cancel()
        }
        connectingSockets.clear()
        closeNetworkSocket()
        closeDomSocket()
        currentWebViewId = null
        closeServerSocket()
        closeRuntimeSocket()
        debugEnabled = false
    }

    fun showConnectFailure() {
        showDialog(R.string.fin_applet_remote_debug_connect_failure)
    }

    fun showDisconnectedMessage() {
        showDialog(R.string.fin_applet_remote_debug_disconnected)
    }

    fun showIllegalArgument() {
        showDialog(R.string.fin_applet_remote_debug_illegal_argument)
    }

    /**
     * The activity is captured before reset clears homeActivity, so the dialog still appears after
     * all sockets are torn down. A showing dialog blocks new ones, so a burst of failures yields
     * one prompt.
     */
    private fun showDialog(msgRes: Int) {
        val activity = homeActivity ?: return
        if (confirmDialog?.isShowing == true) {
            return
        }
        reset()
        val message = activity.getString(R.string.fin_applet_remote_debug_confirm_exit)
            .replaceAppletText(AppletEnvironment.getConfig().appletText)
        val dialog = AppDialogBuilder(activity)
        confirmDialog = dialog
        dialog.apply {
            // Lets the confirm-exit text show in full without truncation.
            setMessageMaxLines(Int.MAX_VALUE)
            setTitle(msgRes)
            setMessage(message)
            setPositiveButton(R.string.fin_applet_confirm, ConfirmExitListener(activity))
            setNegativeButton(R.string.fin_applet_cancel, null)
            // Clearing the field on dismiss lets a later failure open a new dialog.
            setOnDismissListener {
                confirmDialog = null
            }
            setCancelable(false)
            show()
        }
    }

    /**
     * Work posted from a background thread runs later on the main looper, not before this method
     * returns.
     */
    private fun runOnMainThread(runnable: () -> Unit) {
        if (Thread.currentThread() != mainThread()) {
            mainHandler().post {
                runnable.invoke()
            }
        } else {
            runnable.invoke()
        }
    }

    fun setMessageHandler(messageHandler: Handler) {
        this.messageHandler = messageHandler
    }

    /**
     * When either check fails, debugEnabled is still false, so the reset inside showDialog does
     * nothing and only the dialog appears.
     */
    fun start(activity: FinAppHomeActivity, channelId: String?, serverUrls: List<String>?) {
        this.homeActivity = activity
        if (channelId == null) {
            FLog.e(TAG, "channelId is null!")
            showIllegalArgument()
            return
        }
        if (serverUrls.isNullOrEmpty()) {
            FLog.e(TAG, "serverUrls is null or empty!")
            showIllegalArgument()
            return
        }
        debugEnabled = true
        pendingRunnable?.let {
            mainHandler().removeCallbacks(it)
        }
        this.channelId = channelId
        // A new session replaces any previous one, so later local connections use it.
        socketClient = DebugSession()
        // WebView debugging is switched on and initialised only once for the lifetime of this
        // object.
        if (!webViewInitialized) {
            WebView.setWebContentsDebuggingEnabled(true)
            WebViewInitializer.init(activity.applicationContext)
            webViewInitialized = true
        }
        // reset closes and nulls the network socket, so a restart after reset reconnects it.
        if (networkSocket == null) {
            connectToNetworkSocket()
        }
        // Every URL is dialed in parallel; the first to open wins in setServerSocket.
        serverUrls.iterator().forEach { url ->
            connectToServerSocket(url)
        }
    }

    /**
     * Opens the local inspector endpoint named by IdeRemoteHelper; its frames reach the server
     * tagged "network".
     */
    private fun connectToNetworkSocket() {
        closeNetworkSocket()
        val processName = IdeRemoteHelper.getRemoteName("_ide_remote")
        val client = getSocketClient() ?: return
        val url = client.buildUrl(processName, CLIENT_TYPE_INSPECTOR, null, null)
        FLog.i(TAG, "connectToNetworkSocket")
        networkSocket = client.buildOkHttpClient().newWebSocket(
            Request.Builder().url(url).build(),
            NetworkSocketListener()
        )
    }

    private fun closeNetworkSocket() {
        networkSocket?.close(1000, "close")
        networkSocket = null
    }

    /**
     * An unparsable URL makes Request.Builder.url throw. The failure dialog is posted and shows
     * only if no candidate is pending then. For example, with URLs [bad, good] and start on the
     * main thread, good is added before the post runs, so no dialog appears.
     */
    private fun connectToServerSocket(url: String) {
        if (!debugEnabled) return
        closeServerSocket()
        FLog.i(TAG, "connectToServerSocket url:$url")
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: Exception) {
            e.printStackTrace()
            FLog.e(TAG, "connectToServerSocket error:$e")
            mainHandler().post {
                if (connectingSockets.isEmpty()) {
                    showConnectFailure()
                }
            }
            return
        }
        val client = okHttpClient
        val webSocket = client.newWebSocket(request, ServerSocketListener(url))
        connectingSockets.add(webSocket)
    }

    /**
     * Runs on the main thread from onOpen. Cancelled losers report onFailure later on the main
     * thread; by then serverSocket is set and the list is empty, so they are ignored.
     */
    private fun setServerSocket(socket: WebSocket) {
        connectingSockets.iterator().forEach {
            if (it != socket) {
                FLog.i(TAG, "cancel connecting serverSocket:" + it.request().url)
                it.cancel()
            }
        }
        connectingSockets.clear()
        // The first frame registers this channel id with the server. OkHttp's send returns false
        // when the socket is closing or its outgoing buffer is full, and that counts as a connect
        // failure.
        val message = ChannelConnector.toJson(channelId)
        socket.send(message).let {
            FLog.i(TAG, "serverSocket send:" + message + " \n" + it)
            if (it) {
                serverSocket = socket
                DevtoolsBridge.attachSocket(socket)
                messageHandler?.obtainMessage(3)?.let {
                    messageHandler?.sendMessage(it)
                }
            } else {
                showConnectFailure()
            }
        }
    }

    private fun closeServerSocket() {
        serverSocket?.close(1000, "close")
        serverSocket = null
    }

    /**
     * Any previous runtime socket is closed first; the new one opens after the page list returns
     * an entry titled with webViewId.
     */
    fun onRuntimeWebViewAttached(webViewId: String) {
        if (!debugEnabled) return
        closeRuntimeSocket()
        fetchDebugPageList(RuntimePageSelectCallback(webViewId))
    }

    /**
     * Unlike the runtime path, the same WebView id is skipped. currentWebViewId is set only once a
     * matching page is found, so repeated calls before that each fetch the list.
     */
    fun onDomWebViewAttached(webViewId: String) {
        if (!debugEnabled) return
        if (webViewId == currentWebViewId) {
            return
        }
        closeDomSocket()
        fetchDebugPageList(DomPageSelectCallback(webViewId))
    }

    /**
     * Runs on the server socket's reader thread. The expected shape is
     * {"type":0,"data":{"target":"dom","data":{...cdp...}}}; a missing type becomes -1 and, like
     * unknown types or targets, is ignored.
     */
    private fun handleCdpMessage(message: String) {
        val json = JSONObject(message)
        val type = json.optInt("type", -1)
        when (type) {
            TYPE_CDP -> {
                val data = json.optJSONObject("data") ?: return
                val cdp = data.optJSONObject("data") ?: return
                val cdpMessage = cdp.toString()
                when (data.optString("target")) {
                    TARGET_DOM -> {
                        // Network.* commands are never sent to the DOM socket; with no DOM socket
                        // yet, the message is queued in pendingDomMessages.
                        if (!cdp.optString("method").startsWith("Network.")) {
                            domSocket?.also {
                                // Queued messages go out before the current one so the page sees
                                // them in arrival order.
                                if (pendingDomMessages.size > 0) {
                                    pendingDomMessages.iterator().forEach {
                                        FLog.i(TAG, "write to domSocket:" + cdpMessage + " \n" + (domSocket?.send(it) ?: false))
                                    }
                                    pendingDomMessages.clear()
                                }
                                FLog.i(TAG, "write to domSocket:" + cdpMessage + " \n" + (domSocket?.send(cdpMessage) ?: false))
                            } ?: pendingDomMessages.add(cdpMessage)
                        }
                    }
                    TARGET_RUNTIME -> {
                        // Network.* commands skip the runtime socket, yet every runtime message,
                        // including those, still reaches messageHandler.
                        if (!cdp.optString("method").startsWith("Network.")) {
                            FLog.i(TAG, "write to runtimeSocket:" + cdpMessage + " \n" + runtimeSocket?.send(cdpMessage))
                        }
                        messageHandler?.also {
                            it.sendMessage(it.obtainMessage(1, cdpMessage))
                        }
                        // data.data here is the same CDP object as cdp, so this compares its
                        // method.
                        if (data.optJSONObject("data")?.optString("method") == DevtoolsMethods.runIfWaitingForDebugger) {
                            messageHandler?.also {
                                it.sendMessage(it.obtainMessage(4, cdpMessage))
                            }
                        }
                    }
                    // The network target is forwarded unfiltered, Network.* commands included.
                    TARGET_NETWORK -> {
                        FLog.i(TAG, "write to networkSocket:" + cdpMessage + " \n" + networkSocket?.send(cdpMessage))
                    }
                }
            }
            TYPE_STATUS -> {
                val data = json.optJSONObject("data") ?: return
                // Message 5 is sent for any closed peer; the disconnect dialog only when the
                // peer's channelId equals ours.
                if (data.optString("event") == "peerSocketClosed") {
                    val peerData = data.optJSONObject("data") ?: return
                    val channelId = peerData.optString("channelId")
                    messageHandler?.also {
                        it.sendMessage(it.obtainMessage(5))
                    }
                    if (channelId == this@RemoteDebugManager.channelId) {
                        runOnMainThread {
                            showDisconnectedMessage()
                        }
                    }
                    if (channelId == this@RemoteDebugManager.channelId) {
                        runOnMainThread {
                            showDisconnectedMessage()
                        }
                    }
                }
            }
        }
    }

    /**
     * The socket is stored before it opens because OkHttp queues frames sent earlier, so routed
     * CDP messages are not lost. The caller must close any previous socket of the same type.
     */
    private fun connectToSocketInstance(clientType: String, pageId: String) {
        val socketName = if (clientType == SOCKET_RUNTIME) "runtimeSocket" else "domSocket"
        // Matches the WebView DevTools socket name for this pid, for example
        // "webview_devtools_remote_1234" for pid 1234.
        val processName = "webview_devtools_remote_" + Process.myPid()
        val client = getSocketClient() ?: return
        val url = client.buildUrl(processName, "devtools", CLIENT_TYPE_PAGE, pageId)
        FLog.i(TAG, "connectToSocket($clientType) pageId=$pageId")
        client.buildOkHttpClient().newWebSocket(
            Request.Builder().url(url).build(),
            DebugSocketListener(socketName, clientType)
        ).let {
            if (clientType == SOCKET_RUNTIME) {
                runtimeSocket = it
            } else {
                domSocket = it
            }
        }
    }

    private fun closeRuntimeSocket() {
        runtimeSocket?.close(1000, "close")
        runtimeSocket = null
    }

    private fun closeDomSocket() {
        domSocket?.close(1000, "close")
        domSocket = null
    }

    /**
     * Requests the DevTools page list; the callback runs on an OkHttp worker thread with the raw
     * JSON array text.
     */
    private fun fetchDebugPageList(callback: FinSimpleCallback<String>) {
        val processName = "webview_devtools_remote_" + Process.myPid()
        val client = getSocketClient() ?: return
        val url = client.buildUrl(processName, CLIENT_TYPE_JSON, null, null)
        client.buildOkHttpClient().newCall(
            Request.Builder()
                .url(url)
                .header("Host", "")
                .build()
        ).enqueue(
            PageListCallback(callback)
        )
    }

    /**
     * Each inspector text frame must be a JSON object. It is wrapped as Envelope(Body("network",
     * json)), turned into a JSONObject and sent, and is dropped when no server socket exists.
     */
    private class NetworkSocketListener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            FLog.i(TAG, "networkSocket onOpen")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            FLog.i(TAG, "networkSocket onMessage:$text")
            val json = Envelope(Body(TARGET_NETWORK, JSONObject(text)))
            val message = objectMapper.convertValue(json, JSONObject::class.java).toString()
            FLog.i(TAG, "sent to server:" + message + " \n" + serverSocket?.send(message))
        }

        /**
         * Binary frames are only logged, never forwarded.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            FLog.i(TAG, "networkSocket onMessage bytes:$bytes")
        }

        // Closing handshake started
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "networkSocket onClosing code:$code, reason:$reason")
        }

        // Socket fully closed
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "networkSocket onClosed code:$code, reason:$reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            FLog.e(TAG, "networkSocket onFailure error:$t, response:$response")
        }
    }

    /**
     * type is SOCKET_RUNTIME or SOCKET_DOM, which equal TARGET_RUNTIME and TARGET_DOM, so the
     * server's replies carry the same target and route back to this socket. Network.* frames are
     * filtered in both directions.
     */
    private class DebugSocketListener(
        private val socketName: String,
        private val type: String
    ) : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            FLog.i(TAG, "$socketName onOpen")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            FLog.i(TAG, "$socketName onMessage:$text")
            val json = JSONObject(text)
            val method = json.optString("method")
            if (!method.startsWith("Network.")) {
                val params = Envelope(Body(type, json))
                val message = objectMapper.convertValue(params, JSONObject::class.java).toString()
                FLog.i(TAG, "sent to server:" + message + " \n" + serverSocket?.send(message))
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            FLog.i(TAG, "$socketName onMessage bytes:$bytes")
        }

        // Closing handshake started
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "$socketName onClosing code:$code, reason:$reason")
        }

        // Socket fully closed
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "$socketName onClosed code:$code, reason:$reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // An EOFException when the local endpoint ends the stream is logged as a close, not an
            // error.
            if (t is EOFException) {
                FLog.i(TAG, "$socketName onFailure(EOF close)")
            } else {
                FLog.e(TAG, "$socketName onFailure error:$t, response:$response")
            }
        }
    }

    /**
     * Confirming waits 250 ms, closes the applet, then after 1 s more asks the AIDL server to
     * finish the applet, using the appId read at confirm time, which may be null.
     */
    private class ConfirmExitListener(private val activity: FinAppHomeActivity) : AppDialogBuilder.ConfirmListener {

        override fun onConfirm(text: String?, checked: Boolean) {
            val appId = activity.appContext?.appId
            mainHandler().postDelayed({
                activity.closeApplet()
                mainHandler().postDelayed({
                    activity.invokeAidlServerApi("finishRunningApplet") {
                        try {
                            finishRunningApplet(appId)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                }, 1_000)
            }, 250)
        }
    }

    private class ServerSocketListener(private val url: String) : WebSocketListener() {

        /**
         * onOpen arrives on an OkHttp thread; the hop to main keeps connectingSockets changes and
         * dialogs on the main thread.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            FLog.i(TAG, "serverSocket onOpen")
            runOnMainThread {
                setServerSocket(webSocket)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            FLog.i(TAG, "serverSocket onMessage:$text")
            // Server messages are handled on this reader thread, not on main.
            handleCdpMessage(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            FLog.i(TAG, "serverSocket onMessage bytes:$bytes")
        }

        // Closing handshake started
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // The identity check drops late events from losers or replaced sockets;
            // closeServerSocket nulls the field, so a following onClosed finds no match and the
            // dialog shows once.
            FLog.i(TAG, "serverSocket onClosing code:$code, reason:$reason")
            runOnMainThread {
                if (webSocket == serverSocket) {
                    closeServerSocket()
                    showDisconnectedMessage()
                }
            }
        }

        // Socket fully closed
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            FLog.i(TAG, "serverSocket onClosed code:$code, reason:$reason")
            runOnMainThread {
                if (webSocket == serverSocket) {
                    closeServerSocket()
                    showDisconnectedMessage()
                }
            }
        }

        /**
         * Before a winner exists, each failure removes its candidate and only the last failure
         * shows the dialog: with three URLs, the first two failures stay silent.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            FLog.e(TAG, "serverSocket:$url onFailure error:$t, response:$response")
            runOnMainThread {
                if (serverSocket == null) {
                    connectingSockets.remove(webSocket)
                    if (connectingSockets.isEmpty()) {
                        showConnectFailure()
                    }
                } else if (webSocket == serverSocket) {
                    closeServerSocket()
                    showDisconnectedMessage()
                }
            }
        }
    }

    /**
     * A null or empty body counts as an error with code 0, as does an I/O failure.
     */
    private class PageListCallback(
        private val callback: FinSimpleCallback<String>
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            FLog.e(TAG, "getDebugPageList onFailure error:$e")
            callback.onError(0, e.toString())
        }

        override fun onResponse(call: Call, response: Response) {
            val str = response.body?.string()
            if (str.isNullOrEmpty()) {
                callback.onError(0, "json is null or empty")
            } else {
                callback.onSuccess(str)
            }
        }
    }

    /**
     * The first page whose title equals the WebView id wins; no match means no runtime socket is
     * opened.
     */
    private class RuntimePageSelectCallback(private val title: String) : FinSimpleCallback<String>() {

        override fun onSuccess(json: String) {
            val jsonArray = JSONArray(json)
            jsonArray.let {
                for (i in 0 until it.length()) {
                    val targetValue = it.optJSONObject(i)
                    if (targetValue?.optString("title") == title) {
                        runOnMainThread {
                            connectToSocketInstance(SOCKET_RUNTIME, targetValue.optString("id"))
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * After connecting, the current WebView id is recorded and the server is told the DOM changed,
     * all in the same main-thread block.
     */
    private class DomPageSelectCallback(private val title: String) : FinSimpleCallback<String>() {

        override fun onSuccess(json: String) {
            val jsonArray = JSONArray(json)
            jsonArray.let {
                for (i in 0 until it.length()) {
                    val targetValue = it.optJSONObject(i)
                    if (targetValue?.optString("title") == title) {
                        runOnMainThread {
                            connectToSocketInstance(SOCKET_DOM, targetValue.optString("id"))
                            currentWebViewId = title

                            notifyDomDocumentUpdatedSent()
                        }
                        break
                    }
                }
            }
        }
    }

    /**
     * The event carries only the method name and goes out tagged "dom"; it is dropped when no
     * server socket exists.
     */
    private fun notifyDomDocumentUpdatedSent() {
        FLog.i(TAG, "notifyDomDocumentUpdated")
        val json = Envelope(Body(TARGET_DOM, Event(null, "DOM.documentUpdated", null)))
        val message = objectMapper.convertValue(json, JSONObject::class.java).toString()
        FLog.i(TAG, "sent to server:" + message + " \n" + serverSocket?.send(message))
    }

    private fun getAppContext(): FinAppContext? {
        return homeActivity?.appContext
    }

    private fun getSocketClient(): DebugSession? {
        return socketClient
    }

    // Each call builds a fresh client bound to the given session
    private fun DebugSession.buildOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .socketFactory(this)
            .dns(this)
            .build()
    }

    private const val TAG = "RemoteDebugManager"

    /**
     * These must match the "target" values the server puts in CDP envelopes.
     */
    private const val TARGET_NETWORK = "network"
    private const val TARGET_DOM = "dom"
    private const val TARGET_RUNTIME = "runtime"

    private const val CLIENT_TYPE_PAGE = "page"
    private const val CLIENT_TYPE_JSON = "json"
    private const val CLIENT_TYPE_INSPECTOR = "inspector"

    /**
     * Equal to the matching TARGET_ values, which DebugSocketListener relies on when tagging
     * forwarded frames.
     */
    private const val SOCKET_DOM = "dom"
    private const val SOCKET_RUNTIME = "runtime"

    /**
     * Values of the top-level "type" field in server messages.
     */
    private const val TYPE_CDP = 0
    private const val TYPE_STATUS = 2

}
