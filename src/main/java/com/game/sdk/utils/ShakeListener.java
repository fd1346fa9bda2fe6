/*
 * Registers itself for accelerometer events when built and calls the OnShakeListener callback when
 * the change between two samples is fast enough. Samples closer than UPTATE_INTERVAL_TIME ms to
 * the last accepted one are dropped. Each accepted sample becomes the reference for the next one.
 * stop() unregisters and start() registers again.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Shake detection on the accelerometer; listening starts when the listener is built.
 */
public class ShakeListener implements SensorEventListener {
    // Speed threshold of a shake, and the minimum time between two samples (ms)
    private static final int SPEED_SHRESHOLD = 3000;
    /**
     * The 70 ms gap also keeps timeInterval away from zero in the speed division.
     */
    private static final int UPTATE_INTERVAL_TIME = 70;

    private SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeListener(Context context) {
        if (context != null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        // With a null context or no accelerometer, start() registers nothing and the callback
        // never fires.
        start();
    }

    public void start() {
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // lastUpdateTime starts at 0, so the first event's interval is the full clock value; the
        // resulting speed is near zero and no shake fires.
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = currentUpdateTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;

        // The speed is the length of the change vector per ms, scaled by 10000: a change of length
        // 21 over 70 ms gives 21 / 70 * 10000 = 3000, exactly the threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        // Shakes are still measured while no listener is set; the readings only update the last
        // values.
        if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
