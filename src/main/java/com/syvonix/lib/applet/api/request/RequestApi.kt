/*
 * Serves the "request" bridge event by passing it to a RequestModuleHandler, created on first use.
 * Normally the handler gets a null socket factory. When forceCellularNetwork is set and Wi-Fi or
 * cellular is connected, the code asks NetworkUtils for a cellular network and passes that
 * network's socketFactory instead. If no network can be obtained, forceCellularNetworkError is
 * reported. onDestroy cancels every task in the handler, and cancel stops one task by its id.
 */
package com.syvonix.lib.applet.api.request

import android.content.Context
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.forceCellularNetworkError
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.common.NetworkUtils
import org.json.JSONObject

class RequestApi(context: Context, appContext: FinAppContext) : BaseApi(context) {

    companion object {
        private const val API_REQUEST = "request"
    }

    private val requestModuleHandler by lazy {
        RequestModuleHandler(context, appContext)
    }

    override fun apis(): Array<String> {
        return arrayOf(API_REQUEST)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_REQUEST -> {
                // When cellular is forced, the request goes out over a requested cellular network
                // even if Wi-Fi is connected.
                if (param.optBoolean("forceCellularNetwork", false)
                ) {
                    with(NetworkUtils) {
                        when {
                            getContext().isWifiConnected() -> {
                                getContext().requestCellularNetwork { network ->
                                    if (network == null) {
                                        // A null network means no cellular network was granted, so
                                        // the error is reported rather than sending the request
                                        // over Wi-Fi.
                                        forceCellularNetworkError(callback)
                                    } else {
                                        requestModuleHandler.request(event, param, callback, network.socketFactory)
                                    }
                                }
                            }
                            getContext().isCellularConnected() -> {
                                getContext().requestCellularNetwork { network ->
                                    if (network == null) {
                                        forceCellularNetworkError(callback)
                                    } else {
                                        requestModuleHandler.request(event, param, callback, network.socketFactory)
                                    }
                                }
                            }
                            else -> {
                                // With neither Wi-Fi nor cellular connected, no cellular network
                                // is requested and the error is sent at once.
                                forceCellularNetworkError(callback)
                            }
                        }
                    }
                } else {
                    // Without the flag, the handler gets null in place of a socket factory.
                    requestModuleHandler.request(event, param, callback, null)
                }
            }
            else -> {
                // Any event not listed by apis() fails right away.
                callback.onFail()
            }
        }
    }

    override fun onDestroy() {
        // Because the handler is lazy, this call creates it if no request was ever made, before
        // cancelling its tasks.
        requestModuleHandler.cancelAll()
    }

    fun cancel(taskId: String) {
        requestModuleHandler.cancel(taskId)
    }
}
