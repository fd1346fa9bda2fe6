/*
 * Gives applets short and long vibrations, first checking the VIBRATE permission; without it, the
 * call answers with unauthorized and does not vibrate. The Vibrator is looked up once, lazily, and
 * may be null; then the call still reports success without vibrating. Android 8.0 (O) and later
 * use one-shot VibrationEffects, and older versions use the duration-only vibrate.
 */
package com.syvonix.lib.applet.api.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import org.json.JSONObject

class VibrateApi(
        val mActivity: Activity
) : BaseApi(mActivity) {

    override fun apis(): Array<String> {
        return arrayOf(
                "vibrateShort",
                "vibrateLong"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // Other event names return with no callback.
        when (event) {
            "vibrateShort" -> vibrateShort(param, callback)
            "vibrateLong" -> vibrateLong(param, callback)
        }
    }

    /**
     * Null when the service is not a Vibrator or the lookup throws, so later calls skip vibrating
     * quietly.
     */
    private val vibratorLazy: Lazy<Vibrator?> = lazy {
        try {
            mActivity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun getVibrator() = vibratorLazy.value

    @SuppressLint("MissingPermission")
    private fun vibrateLong(param: JSONObject, callback: ICallback) {
        if (!context.isPermissionGranted(Manifest.permission.VIBRATE)) {
            unauthorized(callback, "vibrateLong", arrayOf(Manifest.permission.VIBRATE))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 400 ms at amplitude -1, the default amplitude; the param object is not read.
                getVibrator()?.vibrate(VibrationEffect.createOneShot(400, -1))
            } else {
                getVibrator()?.vibrate(400)
            }
            callback.onSuccess(null)
        }
    }

    @SuppressLint("MissingPermission")
    private fun vibrateShort(param: JSONObject, callback: ICallback) {
        if (!context.isPermissionGranted(Manifest.permission.VIBRATE)) {
            unauthorized(callback, "vibrateShort", arrayOf(Manifest.permission.VIBRATE))
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val type = param.optString("type")
                FLog.d("InnerApi", "vibrateShort $type")
                // Maps to the 1..255 amplitude scale: heavy is full strength, medium about two
                // thirds, light about one third. A missing or unknown type falls back to the
                // default amplitude.
                val amplitude = when (type) {
                    "heavy" -> 255
                    "medium" -> 170
                    "light" -> 85
                    else -> -1
                }
                getVibrator()?.vibrate(VibrationEffect.createOneShot(150, amplitude))
            } else {
                // Before O, no amplitude control exists, so "type" is ignored and only the 150 ms
                // duration applies.
                getVibrator()?.vibrate(150)
            }
            callback.onSuccess(null)
        }
    }

}
