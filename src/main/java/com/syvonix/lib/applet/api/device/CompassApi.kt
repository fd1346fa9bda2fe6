/*
 * Serves startCompass, stopCompass and enableCompass for the page through one CompassSensor that
 * is created on first use. invoke dispatches each event. Starting checks that the needed sensors
 * exist, registers the sensor's own listeners, then attaches a listener that pushes headings to
 * the page. The pause, resume and destroy hooks act only on an existing sensor, so lifecycle
 * events never create one.
 */
package com.syvonix.lib.applet.api.device

import android.app.Activity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

class CompassApi(private val mActivity: Activity) : BaseApi(mActivity) {

    /**
     * The Lazy is held separately so isInitialized() can be checked without creating the sensor.
     */
    private val handlerDelegate = lazy { CompassSensor(getHostActivity()) }
    private val handlerLazy by handlerDelegate

    override fun apis(): Array<String> {
        return arrayOf(
                "startCompass",
                "stopCompass",
                "enableCompass"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("InnerApi", "event: $event")
        when (event) {
            "startCompass" -> startCompass(callback)
            "stopCompass" -> getCompassHandler().stop()
            "enableCompass" -> getCompassHandler().setListening(param.optBoolean("enable"))
        }
    }

    fun getHostActivity(): Activity {
        return mActivity
    }

    fun startCompass(callback: ICallback) {
        // If the required sensors are missing, the call fails and nothing is registered.
        if (getCompassHandler().hasRequiredSensors()) {
            getCompassHandler().registerListeners()
            registerListener()
            callback.onSuccess(null)
        } else {
            callback.onFail()
        }
    }

    // Forwards each heading update to the page as an onCompassChange event
    fun registerListener() {
        getCompassHandler().setListener(object : CompassSensor.CompassListener {
            override fun onOrientation(direction: Double, accuracy: String) {
                // Each update is sent as e.g. {"direction":123.4,"accuracy":"high"}. The cast
                // requires a FinAppHomeActivity host.
                val jsonObject = JSONObject().apply {
                    put("direction", direction)
                    put("accuracy", accuracy)
                }
                (context as FinAppHomeActivity).subscribeHandler("onCompassChange",
                        jsonObject.toString(), 0, null)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check keeps teardown from building a sensor only to stop it.
        if (handlerDelegate.isInitialized()) {
            getCompassHandler().stop()
        }
    }

    override fun onPause() {
        super.onPause()
        if (handlerDelegate.isInitialized()) {
            getCompassHandler().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (handlerDelegate.isInitialized()) {
            getCompassHandler().resume()
        }
    }

    fun getCompassHandler(): CompassSensor {
        return handlerLazy
    }
}
