/*
 * Exposes the rotation-vector sensor to applet code as start, stop and enable calls and pushes
 * orientation angles as onDeviceMotionChange events. startDeviceMotionListening obtains the
 * SensorManager and sensor lazily and registers at the requested rate. enableDeviceMotion
 * separately toggles whether events are forwarded, so data flows only when both registration and
 * subscription are on. Pausing unregisters without clearing enabled, so that resuming can restore
 * the same registration.
 */
package com.syvonix.lib.applet.api.device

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

class DeviceMotionApi(context: Context) : BaseApi(context), SensorEventListener {
  private var sensorManager: SensorManager? = null
  private var sensor: Sensor? = null
  private var enabled = false
  private var subscribed = false
  /**
   * This starts as 3, the SENSOR_DELAY_NORMAL value, and onResume reuses it for re-registration.
   */
  private var samplingRate: Int = 3
  private val rotationMatrix = FloatArray(9)
  private val orientationAngles = FloatArray(3)

  override fun apis(): Array<String> {
    return arrayOf("enableDeviceMotion", "startDeviceMotionListening", "stopDeviceMotionListening")
  }

  override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    when (event) {
      "startDeviceMotionListening" -> startDeviceMotionListening(event, param, callback)
      "enableDeviceMotion" -> enableDeviceMotion(event, param, callback)
      "stopDeviceMotionListening" -> stopDeviceMotionListening(event, param, callback)
    }
  }

  fun startDeviceMotionListening(event: String, param: JSONObject, callback: ICallback) {
    // A second start while registered fails instead of re-registering, so stop must come first.
    if (enabled) {
      callback.onFail(apiFail(event, "has enable, should stop pre operation"))
      return
    }
    if (sensorManager == null) {
      sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }
    if (sensor == null) {
      sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    }
    val interval = param.optString("interval")
    samplingRate = when (interval) {
      "game" -> SensorManager.SENSOR_DELAY_GAME
      "ui" -> SensorManager.SENSOR_DELAY_UI
      else -> SensorManager.SENSOR_DELAY_NORMAL
    }
    // A null manager or sensor, or a rejected registration, fails the call and leaves enabled
    // false.
    if (sensorManager?.registerListener(this, sensor, samplingRate) != true) {
      callback.onFail(apiFail(event, "rotation vector sensor not available"))
      return
    }
    enabled = true
    callback.onSuccess(apiOk(event))

  }

  fun enableDeviceMotion(event: String, param: JSONObject, callback: ICallback) {
    subscribed = param.optBoolean("enable")
    callback.onSuccess(apiOk(event))
  }

  fun stopDeviceMotionListening(event: String, param: JSONObject, callback: ICallback) {
    if (!enabled) {
      callback.onFail(apiFail(event, "fail to disable, not enable?"))
      return
    }
    sensorManager?.unregisterListener(this)
    enabled = false
    callback.onSuccess(apiOk(event))
  }

  override fun onSensorChanged(event: SensorEvent) {
    if (!subscribed) {
      return
    }
    val rotationVector = event.values
    SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector)
    SensorManager.getOrientation(rotationMatrix, orientationAngles) //旋转矩阵解析成方向角
    // The three angles are azimuth, pitch and roll, converted from radians to degrees.
    var alpha = Math.toDegrees(orientationAngles[0].toDouble())
    var beta = Math.toDegrees(orientationAngles[1].toDouble())
    var gamma = Math.toDegrees(orientationAngles[2].toDouble())

    // Alpha moves from the -180..180 range to 0..360, so -90 becomes 270.
    if (alpha < 0) {
      alpha += 360.0
    }
    if (beta >= 180) {
      beta -= 360.0
    } else if (beta < -180) {
      beta += 360.0
    }
    if (gamma >= 180) {
      gamma -= 360.0
    } else if (gamma < -180) {
      gamma += 360.0
    }
    // The roll sign is flipped before sending, so a roll of 30 degrees is reported as a gamma of
    // -30.
    gamma *= -1
    // Events reach the page only when context is a FinAppHomeActivity; otherwise they are dropped.
    val data = JSONObject()
    data.put("alpha", alpha)
    data.put("beta", beta)
    data.put("gamma", gamma)
    (context as? FinAppHomeActivity)?.subscribeHandler("onDeviceMotionChange", data.toString(), 0, null)
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    //do nothing
  }

  override fun onResume() {
    super.onResume()
    // enabled survives onPause, so only a listening session that was started is re-registered, at
    // its stored rate.
    if (enabled) {
      sensorManager?.registerListener(this, sensor, samplingRate)
    }
  }

  override fun onPause() {
    sensorManager?.unregisterListener(this)
    super.onPause()
  }
}
