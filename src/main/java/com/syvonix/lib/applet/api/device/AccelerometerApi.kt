/*
 * Serves startAccelerometer, stopAccelerometer and enableAccelerometer for the page, backed by one
 * AccelerometerSensor per API instance that is created on first use. invoke dispatches each event.
 * Starting checks for the hardware, applies the requested interval and attaches a callback that
 * pushes readings to the page. The pause, resume and destroy hooks drive the sensor only if it
 * already exists, so lifecycle events alone never create one.
 */
package com.syvonix.lib.applet.api.device

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class AccelerometerApi(private val mActivity: Activity) : BaseApi(mActivity) {

    /**
     * The Lazy is kept as its own field so the lifecycle hooks can ask isInitialized() without
     * forcing creation.
     */
    private val handlerDelegate = lazy { AccelerometerSensor(getHostActivity()) }
    private val handlerLazy by handlerDelegate

    override fun apis(): Array<String> {
        return arrayOf(
                "startAccelerometer",
                "stopAccelerometer",
                "enableAccelerometer"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("InnerApi", "event: $event")
        when (event) {
            "startAccelerometer" -> startAccelerometer(param, callback)
            "enableAccelerometer" -> {
                // optBoolean gives false when "enable" is missing or not a boolean, so such a call
                // disables.
                getAccelerometerHandler().setEnabled(param.optBoolean("enable"))
            }
            "stopAccelerometer" -> {
                getAccelerometerHandler().stop()
                callback.onSuccess(null)
            }
        }
    }

    fun getHostActivity(): Activity {
        return mActivity
    }

    fun startAccelerometer(param: JSONObject, callback: ICallback) {
        // On a device without the sensor, the call fails before any rate or callback is set.
        if (getAccelerometerHandler().hasAccelerometer()) {
            val interval = param.optString("interval") ?: "normal"
            // The raw "interval" string is passed to the sensor to choose its sampling rate.
            getAccelerometerHandler().applySamplingRate(interval)
            registerListener()
            callback.onSuccess(null)
        } else {
            callback.onFail()
        }
    }

    // Forwards each sensor reading to the page as an onAccelerometerChange event
    fun registerListener() {
        getAccelerometerHandler().setCallback(object : AccelerometerSensor.AccelerometerCallback {
            override fun onAccelerometer(x: Float, y: Float, z: Float) {
                // Each reading becomes e.g. {"x":0.1,"y":9.8,"z":0.2} and is sent as a string. The
                // cast requires the host context to be a FinAppHomeActivity.
                val jsonObject = JSONObject().apply {
                    put("x", x)
                    put("y", y)
                    put("z", z)
                }
                (context as FinAppHomeActivity).subscribeHandler("onAccelerometerChange",
                        jsonObject.toString(), 0, null)
            }

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stopping only an existing sensor avoids constructing one during teardown.
        if (handlerDelegate.isInitialized()) {
            getAccelerometerHandler().stop()
        }
    }

    override fun onPause() {
        super.onPause()
        if (handlerDelegate.isInitialized()) {
            getAccelerometerHandler().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (handlerDelegate.isInitialized()) {
            getAccelerometerHandler().resume()
        }
    }

    /**
     * The first call here creates the sensor; later calls return the same instance.
     */
    fun getAccelerometerHandler(): AccelerometerSensor {
        return handlerLazy
    }
}
