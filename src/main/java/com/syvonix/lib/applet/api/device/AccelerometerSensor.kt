/*
 * Wraps the device's default accelerometer for an activity and forwards readings to one
 * AccelerometerCallback. Registration with the SensorManager and delivery are controlled
 * separately: registerListener, pause, resume and stop manage the system listener, while
 * setEnabled decides whether received events reach the callback. A new sampling rate only takes
 * effect at the next registerListener call, which applySamplingRate makes right after storing the
 * rate.
 */
package com.syvonix.lib.applet.api.device

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class AccelerometerSensor(val activity: Activity) : SensorEventListener {
  var sensorManager: SensorManager? = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
  private var enabled = false
  private var paused = false
  private var callback: AccelerometerCallback? = null
  //default 200ms
  private var samplingRate = SensorManager.SENSOR_DELAY_NORMAL

  fun hasAccelerometer(): Boolean {
    return sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
  }

  fun setCallback(callback: AccelerometerCallback) {
    this.callback = callback
  }

  fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
  }

  /**
   * Unknown strings, including an empty one, fall back to SENSOR_DELAY_NORMAL, and the value is
   * only stored here.
   */
  fun setSamplingRate(interval: String) {
    samplingRate = when (interval) {
      "game" -> SensorManager.SENSOR_DELAY_GAME
      "ui" -> SensorManager.SENSOR_DELAY_UI
      else -> SensorManager.SENSOR_DELAY_NORMAL
    }
  }

  fun applySamplingRate(interval: String) {
    setSamplingRate(interval)
    registerListener()
  }

  fun registerListener() {
    // Unregistering first keeps repeated calls, such as rate changes, from leaving two
    // registrations active.
    sensorManager?.unregisterListener(this)
    sensorManager?.let {
      it.registerListener(
        this,
        it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        samplingRate
      )
    }
    paused = false
  }

  fun resume() {
    // This re-registers only after pause(), so calling resume() before any registerListener() call
    // does nothing.
    if (paused) {
      registerListener()
    }
  }

  fun pause() {
    sensorManager?.unregisterListener(this)
    paused = true
  }

  fun stop() {
    pause()
    callback = null
  }

  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
  }

  override fun onSensorChanged(event: SensorEvent) {
    if (!enabled) {
      return
    }
    val values = event.values
    // Missing axes read as 0, and each axis is divided by 10, so 9.8 becomes 0.98.
    val x = values?.getOrNull(0) ?: 0F
    val y = values?.getOrNull(1) ?: 0F
    val z = values?.getOrNull(2) ?: 0F
    callback?.onAccelerometer(x / 10, y / 10, z / 10)
  }

  interface AccelerometerCallback {
    fun onAccelerometer(x: Float, y: Float, z: Float)
  }
}
