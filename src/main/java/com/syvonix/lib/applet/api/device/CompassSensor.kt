/*
 * Derives a compass heading in degrees from the default accelerometer and magnetometer and passes
 * it, with the last reported accuracy label, to one CompassListener. registerListeners attaches
 * this object to both sensors at the normal rate; pause, resume and stop manage that registration,
 * while setListening decides whether events are handled. Each event replaces the stored reading
 * for its own sensor and then recomputes the heading from the latest pair of readings.
 */
package com.syvonix.lib.applet.api.device

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class CompassSensor(val activity: Activity) : SensorEventListener {
  var sensorManager: SensorManager? = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
  private var listener: CompassListener? = null
  private var listening = false
  var paused = false
  /**
   * The latest readings are kept across events because each event carries only one sensor's
   * values, so every heading combines the newest reading of both sensors.
   */
  var accelerometerValues = FloatArray(3)
  var magnetometerValues = FloatArray(3)
  var accuracy = ""

  fun hasRequiredSensors(): Boolean {
    return sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null &&
        sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null
  }

  fun setListener(listener: CompassListener) {
    this.listener = listener
  }

  fun setListening(listening: Boolean) {
    this.listening = listening
  }

  fun registerListeners() {
    sensorManager?.unregisterListener(this)
    sensorManager?.let {
      it.registerListener(
        this,
        it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SensorManager.SENSOR_DELAY_NORMAL
      )
    }
    sensorManager?.let {
      it.registerListener(
        this,
        it.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
        SensorManager.SENSOR_DELAY_NORMAL
      )
    }
    paused = false
  }

  fun resume() {
    if (paused) {
      registerListeners()
    }
  }

  fun pause() {
    sensorManager?.unregisterListener(this)
    paused = true
  }

  fun stop() {
    pause()
    listener = null
  }

  override fun onSensorChanged(event: SensorEvent) {
    if (!listening) {
      return
    }

    // Types 1 and 2 are Sensor.TYPE_ACCELEROMETER and Sensor.TYPE_MAGNETIC_FIELD; the values are
    // cloned so the stored reading is a separate array from the event's.
    if (event.sensor.type == 1) {
      accelerometerValues = event.values.clone()
    } else if (event.sensor.type == 2) {
      magnetometerValues = event.values.clone()
    }
    val rotationMatrix = FloatArray(9)
    val orientation = FloatArray(3)
    SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues)
    SensorManager.getOrientation(rotationMatrix, orientation)
    // orientation[0] is the azimuth in radians from -π to π, and normalizing adds 2π to negatives,
    // so -π/2 becomes 3π/2 and is reported as 270 degrees.
    val orientationDegrees = Math.toDegrees(normalizeAngle(orientation[0].toDouble()))
    listener?.onOrientation(orientationDegrees, accuracy)
  }

  fun normalizeAngle(angle: Double) = if (angle >= 0) angle else
    6.283185307179586 + angle

  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    // Accuracy codes map to lowercase labels, and any other code becomes "unknow".
    this.accuracy = when (accuracy) {
      SensorManager.SENSOR_STATUS_UNRELIABLE -> "unreliable"
      SensorManager.SENSOR_STATUS_ACCURACY_LOW -> "low"
      SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> "medium"
      SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> "high"
      SensorManager.SENSOR_STATUS_NO_CONTACT -> "no-contact"
      else -> "unknow"
    }
  }

  interface CompassListener {
    fun onOrientation(angle: Double, accuracy: String)
  }

}
