/*
 * Bridges applet calls for screen brightness, keep-screen-on and screenshot notifications onto the
 * host activity's window. invoke routes each event name from apis to a handler, and that handler
 * answers through the callback. Brightness is written to and read from the window's layout
 * parameters. When the window follows the system brightness, the system setting is scaled to the
 * 0..1 range. Screenshot listening first passes an applet scope check and a media or storage
 * permission request, then registers a listener on the ScreenShotListenManager that forwards each
 * shot as an onUserCaptureScreen event; onDestroy stops it.
 */
package com.syvonix.lib.applet.api.device

import android.Manifest
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.common.ScreenShotListenManager
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.JsonUtils
import com.syvonix.lib.applet.util.withReadMediaPermission as withStoragePermissions
import org.json.JSONObject

class ScreenApi(
        private val activity: FinAppHomeActivity
) : BaseApi(activity) {

    /**
     * Resolved on first use with the application context. onDestroy also reads it through
     * stopListening, so it is created at teardown even if no screenshot call was ever made.
     */
    private val screenShotListenManagerLazy: Lazy<ScreenShotListenManager> =
            lazy {
                ScreenShotListenManager.getInstance(activity.applicationContext)
            }

    override fun apis(): Array<String> {
        return arrayOf(
                "setScreenBrightness",
                "getScreenBrightness",
                "setKeepScreenOn",
                "enableUserCaptureScreenListener"
        )
    }

    /**
     * Only these four names are handled; any other event returns without touching the callback.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "setScreenBrightness" -> setScreenBrightness(param, callback)
            "getScreenBrightness" -> getScreenBrightness(callback)
            "setKeepScreenOn" -> setKeepScreenOn(param, callback)
            "enableUserCaptureScreenListener" -> enableUserCaptureScreenListener(event, param, callback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes null because there is no applet call to answer during teardown.
        stopListening(null)
    }

    private fun getScreenShotListenManager() = screenShotListenManagerLazy.value

    /**
     * Looks up the platform's internal brightness maximum by resource name. Falls back to 255 when
     * the identifier resolves to 0 or the lookup throws.
     */
    private fun getMaxScreenBrightness(): Int {
        return try {
            val c = Resources.getSystem()
            val id = c.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
            if (id != 0) {
                c.getInteger(id)
            } else 255
        } catch (e: Exception) {
            e.printStackTrace()
            255
        }
    }

    /**
     * Fails when the parameter object is empty or the activity has no window; otherwise it answers
     * success with no payload.
     */
    fun setScreenBrightness(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isEmpty(param)) {
            callback.onFail()
            return
        }
        val window = activity.window ?: run {
            callback.onFail()
            return
        }
        // Clamps to 0..1 but keeps exactly -1, which hands control back to the system brightness.
        // A missing "value" also gives -1. Examples: 1.7 becomes 1.0, -0.3 becomes 0.0, 0.4 stays
        // 0.4.
        val brightness = param.optDouble("value", -1.0).let {
            if (it < 0 && it != -1.0) 0.0 else if (it > 1) 1.0 else it
        }
        val layoutParams = window.attributes
        layoutParams?.screenBrightness = brightness.toFloat()
        // Assigning the attributes back is what makes the window apply the new brightness.
        window.attributes = layoutParams
        callback.onSuccess(null)
    }

    fun getScreenBrightness(callback: ICallback) {
        val window = activity.window
        val attributes = window.attributes ?: run {
            callback.onFail()
            return
        }
        // Returns the window's own override when it has one, else the system setting as a
        // fraction.
        var brightness = attributes.screenBrightness
        // -1 means the window follows the system brightness
        if (brightness == -1f) {
            brightness = try {
                // The divisor is never below 255. A setting of 128 with a maximum of 255 gives
                // about 0.502, and 2048 with a maximum of 4095 gives about 0.5.
                val max = maxOf(getMaxScreenBrightness(), 255)
                Settings.System.getFloat(activity.contentResolver, SCREEN_BRIGHTNESS) / max
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                callback.onFail()
                return
            }
        }
        val result = JSONObject()
                .put("value", brightness)
        callback.onSuccess(result)
    }

    fun setKeepScreenOn(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isEmpty(param)) {
            callback.onFail()
            return
        }
        val window = activity.window ?: run {
            callback.onFail()
            return
        }
        // A missing or non-boolean key reads as false, which clears the flag.
        val keepScreenOn = param.optBoolean("keepScreenOn")
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        callback.onSuccess(null)
    }

    fun enableUserCaptureScreenListener(event: String, param: JSONObject, callback: ICallback) {
        // A missing "enable" reads as false, so the call stops listening and still reports
        // success.
        val enable = param.optBoolean("enable")
        if (enable) {
            FLog.i(TAG, "start to listen screen shot")
            requestScreenShotPermission(event, callback)
        } else {
            FLog.i(TAG, "stop to listen screen shot")
            stopListening(callback)
        }
    }

    private fun requestScreenShotPermission(event: String, callback: ICallback) {
        val permission =
                if (Build.VERSION.SDK_INT >= 33) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
        val scopeManager = AppletScopeManager(activity, activity.appContext.appId ?: "")
        // The applet-level scope check runs first. Only when it allows does the runtime request
        // run, with granted, denied and disabled branches. Every branch reports its outcome to
        // authResultCallback before answering the applet.
        scopeManager.preRequestAuth(arrayOf(
                permission
        )) { allow ->
            if (allow) {
                activity.withStoragePermissions(2, {
                    FLog.i(TAG, "listen screen shot, granted permission")
                    scopeManager.authResultCallback(permission, true)
                    startListening()
                    callback.onSuccess(null)
                }, {
                    FLog.i(TAG, "listen screen shot, denied permission")
                    scopeManager.authResultCallback(permission, false)
                    unauthorized(callback, event, it)
                }, {
                    FLog.i(TAG, "listen screen shot, disable request permission")
                    scopeManager.authResultCallback(permission, false)
                    disableAuthorized(callback, event)
                })
            } else {
                scopeManager.authResultCallback(permission, false)
                disableAuthorized(callback, event)
            }
        }
    }

    private fun startListening() {
        // Stops first, so a repeated enable call restarts the manager instead of starting it again
        // while it already runs.
        stopListening(null)
        getScreenShotListenManager().setOnScreenShotListener(object : ScreenShotListenManager.OnScreenShotListener {
            override fun onShot(imagePath: String) {
                FLog.i(TAG, "onShot")
                // Each shot is forwarded as an empty JSON object; the image path is not passed on.
                activity.subscribeHandler(
                        "onUserCaptureScreen",
                        "{}",
                        0,
                        null
                )
            }
        })
        getScreenShotListenManager().startListening()
    }

    /**
     * The callback is null when called from onDestroy or startListening; applet disable requests
     * pass theirs and get success.
     */
    private fun stopListening(callback: ICallback?) {
        getScreenShotListenManager().stopListening()
        callback?.onSuccess(null)
    }

    companion object {
        private const val TAG = "ScreenModule"
        /**
         * 系统亮度
         *
         * @see [Settings.System.SCREEN_BRIGHTNESS]
         */
        private const val SCREEN_BRIGHTNESS = Settings.System.SCREEN_BRIGHTNESS
    }
}
