/*
 * Exposes device, window, app and permission information to applets, and opens two system settings
 * screens. Callback-based calls arrive through the first invoke, and synchronous ones through the
 * String-returning invoke, which returns null for unknown events. Both paths draw JSON from one
 * lazily created SystemInfoHandler. The synchronous wrappers add an errMsg of the form "name:ok",
 * serialize the object, and return null when an exception is thrown.
 */
package com.syvonix.lib.applet.api.device

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class SystemInfoApi(
        activity: FinAppHomeActivity
) : SyncApi(activity) {

    /**
     * One handler instance is shared by the callback and synchronous paths and is built on first
     * request.
     */
    private val systemInfoHandlerLazy: Lazy<SystemInfoHandler> =
            lazy {
                SystemInfoHandler(activity)
            }

    override fun apis(): Array<String> {
        return arrayOf(
            "getSystemInfo",
            "getSystemInfoSync",
            "getSystemSetting",
            "getDeviceInfo",
            "getAppBaseInfo",
            "getRendererUserAgent",
            "getWindowInfo",
            "openAppAuthorizeSetting",
            "openSystemBluetoothSetting",
            "getAppAuthorizeSetting"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Only these four events are answered here; the rest of apis is served by the synchronous
        // invoke. Any event not matched here gets no callback.
        when (event) {
            "getSystemInfo" -> getSystemInfo(callback)
            "getRendererUserAgent" -> sendRendererUserAgent(callback)
            "openAppAuthorizeSetting" -> openAppAuthorizeSetting(callback)
            "openSystemBluetoothSetting" -> openBluetoothSettings(callback)
        }
    }

    private fun getSystemInfoHandler() = systemInfoHandlerLazy.value

    override fun invoke(event: String, param: JSONObject): String? {
        return when (event) {
            "getWindowInfo" -> getWindowInfo()
            "getSystemInfoSync" -> getSystemInfoSync()
            "getDeviceInfo" -> getDeviceInfo()
            "getSystemSetting" -> getSystemSetting()
            "getAppBaseInfo" -> getAppBaseInfo()
            "getRendererUserAgent" -> getRendererUserAgent()
            "getAppAuthorizeSetting" -> getAppAuthorizeSetting()
            else -> null
        }
    }

    private fun getSystemInfo(callback: ICallback) {
        val systemInfo = getSystemInfoHandler().getSystemInfo()
        // A null result is reported through cancelAsFail rather than onFail.
        if (systemInfo == null) {
            callback.cancelAsFail()
        } else {
            callback.onSuccess(systemInfo)
        }
    }

    private fun getSystemInfoSync(): String? {
        return try {
            // When the handler returns null, the safe call yields null and Kotlin's nullable
            // toString turns it into the text "null". A null return happens only when an exception
            // is caught.
            getSystemInfoHandler().getSystemInfo()
                    ?.put("errMsg", "getSystemInfoSync:ok")
                    .toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun sendRendererUserAgent(callback: ICallback) {
        // A null user agent result is reported with onFail.
        getSystemInfoHandler().getUserAgentInfo()?.let {
            callback.onSuccess(it)
        } ?: callback.onFail()
    }

    private fun getRendererUserAgent(): String? {
        return try {
            // The same chain as getSystemInfoSync, but catching Throwable, so errors as well as
            // exceptions produce a null return.
            getSystemInfoHandler().getUserAgentInfo()
                    ?.put("errMsg", "getRendererUserAgent:ok")
                    .toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun getSystemSetting(): String? {
        return try {
            getSystemInfoHandler().getSystemSetting()
                    ?.put("errMsg", "getSystemSetting:ok")
                    .toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun getAppBaseInfo(): String? {
        return try {
            getSystemInfoHandler().getAppBaseInfo()
                    ?.put("errMsg", "getAppBaseInfo:ok")
                    .toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun getWindowInfo(): String? {
        return try {
            getSystemInfoHandler().getWindowInfo()
                    ?.put("errMsg", "getWindowInfo:ok")
                    .toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun getDeviceInfo(): String? {
        return try {
            getSystemInfoHandler().getDeviceInfo()
                    ?.put("errMsg", "getDeviceInfo:ok")
                    .toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun openAppAuthorizeSetting(callback: ICallback) {
        try {
            // Opens this package's application details screen. The new-task flag lets it start
            // from a non-activity context. Any exception while building or starting the intent
            // becomes onFail, and success is sent only after the start call returns.
            with(Intent()) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
                callback.startActivity(this)
            }
        } catch (e: Exception) {
            callback.onFail()
            return
        }
        callback.onSuccess(null)
    }

    private fun openBluetoothSettings(callback: ICallback) {
        // Success is reported as soon as the start request returns, without waiting for the user.
        callback.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        callback.onSuccess(null)
    }

    private fun getAppAuthorizeSetting(): String? {
        return try {
            // Returns the handler's permission info with the same errMsg and null handling as the
            // other synchronous wrappers.
            getSystemInfoHandler().getPermissionInfo()
                    ?.put("errMsg", "getAppAuthorizeSetting:ok")
                    .toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
}
