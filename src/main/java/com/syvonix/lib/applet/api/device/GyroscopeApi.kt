/*
 * Exposes the default gyroscope to applet code through startGyroscope, stopGyroscope and
 * enableGyroscope, and pushes each reading as an onGyroscopeChange event. Starting registers the
 * sensor at the requested rate and sets enabled. enableGyroscope sets subscribed, and
 * onSensorChanged forwards data only while subscribed. Pausing the activity drops the registration
 * but keeps enabled, so onResume can re-register with the stored sensor and rate.
 */
package com.syvonix.lib.applet.api.device

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

class GyroscopeApi(activity: Activity) : BaseApi(activity), SensorEventListener {
  var sensorManager: SensorManager? = null
  var gyroscope: Sensor? = null
  var enabled = false
  var subscribed = false
  /**
   * This starts at 3, the SENSOR_DELAY_NORMAL value; each start replaces it, and onResume reuses
   * it.
   */
  var samplingRate: Int = 3

  override fun apis(): Array<String> {
    return arrayOf("startGyroscope", "stopGyroscope", "enableGyroscope")
  }

  override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    when (event) {
      "startGyroscope" -> startGyroscope(event, param, callback)
      "stopGyroscope" -> stopGyroscope(event, param, callback)
      "enableGyroscope" -> enableGyroscope(event, param, callback)
    }
  }

  fun startGyroscope(event: String, param: JSONObject, callback: ICallback) {
    // Starting twice without stopping fails, so each session makes only one registration.
    if (enabled) {
      callback.onFail(apiFail(event, "has enable, should stop pre operation"))
      return
    }
    if (sensorManager == null) {
      sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }
    if (gyroscope == null) {
      gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    }
    // "game" and "ui" pick faster rates, and anything else, including a missing interval, uses the
    // normal rate.
    var interval = param.optString("interval")
    samplingRate =  when (interval) {
      "game" -> SensorManager.SENSOR_DELAY_GAME
      "ui" -> SensorManager.SENSOR_DELAY_UI
      else -> SensorManager.SENSOR_DELAY_NORMAL
    }
    sensorManager?.registerListener(this, gyroscope, samplingRate);
    enabled = true
    callback.onSuccess(apiOk(event))
  }

  fun stopGyroscope(event: String, param: JSONObject, callback: ICallback) {
    if (!enabled) {
      callback.onFail(apiFail(event, "fail to disable, not enable?"))
      return
    }
    sensorManager?.unregisterListener(this)
    enabled = false
    callback.onSuccess(apiOk(event))
  }

  fun enableGyroscope(event: String, param: JSONObject, callback: ICallback) {
    // A missing enable key reads as false, which turns forwarding off.
    subscribed = param.optBoolean("enable")
    callback.onSuccess(apiOk(event))
  }


  override fun onSensorChanged(event: SensorEvent) {
    if (!subscribed) {
      return
    }
    val data = JSONObject()
    // The values are the angular speed around x, y and z as the framework reports them, in radians
    // per second.
    data.put("x", event.values[0])
    data.put("y", event.values[1])
    data.put("z", event.values[2])
    (context as? FinAppHomeActivity)?.subscribeHandler(
        "onGyroscopeChange", data.toString(), 0, null)
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    //do nothing
  }

  override fun onResume() {
    super.onResume()
    if (enabled) {
      sensorManager?.registerListener(this, gyroscope, samplingRate)
    }
  }

  override fun onPause() {
    sensorManager?.unregisterListener(this)
    super.onPause()
  }
}
