/*
 * Routes Android sensor and location updates into one shared AcsInputEx adapter, registered both
 * as the sensor listener and as the LocationListener. Two 64-slot tables indexed by sensor type
 * hold the state. sensorIntervals holds each registered type's report interval, where 0 means not
 * registered, and sensorTimes holds the timestamp the next reported event must exceed. The enabled
 * flag gates registration and unregisterAll. JSON requests register or drop sensors, and send
 * forwards location requests to the single LocationControl.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import app.util.LogHelper;

import com.cylara.acsdk.adapter.AcsInputEx;

import device.DeviceInfoHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorControl {

    private static final String TAG = "SensorControl";

    public static final int[] sensorIntervals = new int[64];
    public static final long[] sensorTimes = new long[64];

    public static final AcsInputEx inputAdapter = new AcsInputEx();
    public static final LocationControl locationControl = new LocationControl();

    public static boolean enabled = false;

    public SensorControl()
    {
    }

    /**
     * Has effect only while enabled; active is passed unchanged to setIgnoreInput.
     */
    public static void setActive(boolean active)
    {
        if (SensorControl.enabled) {
            inputAdapter.setIgnoreInput(active);
        }
    }

    public static void setEnabled(boolean enabled)
    {
        // Unregistering happens before enabled is cleared because unregisterAll acts only while
        // enabled is true; enabling re-registers nothing.
        if (!enabled) {
            unregisterAll();
        }
        SensorControl.enabled = enabled;
    }

    /**
     * Reports an event only when its timestamp passes the stored threshold, then moves the
     * threshold one interval ahead. Example: with 200000 µs registered, the interval is 200000000
     * ns, so an event at 1000000000 ns is reported and the next one must come after 1200000000 ns.
     */
    public static boolean shouldReport(SensorEvent event)
    {
        int i = event.sensor.getType();
        long l = event.timestamp;
        if (l > sensorTimes[i]) {
            sensorTimes[i] = l + sensorIntervals[i];
            return true;
        }
        return false;
    }

    public static synchronized void registerSensor(final int sensor_t, final int sensor_a)
    {
        if (!isValidSensorType(sensor_t)) {
            LogHelper.warn(TAG, "[SensorControl.register] invalid sensor=" + sensor_t);
            return;
        }
        // A nonzero interval marks the type as registered, so a second register call for it is
        // ignored; nothing registers while disabled.
        if (SensorControl.enabled && sensorIntervals[sensor_t] == 0) {
            SensorManager sensorManager = DeviceInfoHolder.getSensorManager();
            Sensor defaultSensor  = sensorManager.getDefaultSensor(sensor_t);
            if (defaultSensor != null) {
                LogHelper.info(TAG, "[SensorControl.register] sensor=" + sensor_t + "," + sensor_a);
                // The rate is a microsecond sampling period for registerListener; multiplied by
                // 1000, it matches the nanosecond event timestamps compared in shouldReport.
                sensorIntervals[sensor_t] = sensor_a * 1000;
                sensorManager.registerListener(inputAdapter, defaultSensor, sensor_a);
            } else {
                LogHelper.warn(TAG, "getDefaultSensor(" + sensor_t + ") = " + defaultSensor);
            }
        }
    }

    public static void pushInput()
    {
        locationControl.pushLastLocation(inputAdapter);
    }

    public static void disableAll()
    {
        unregisterAll();
        locationControl.stopUpdates(inputAdapter);
    }

    public static void handleConfig(JSONObject req)
    {
        try {

            int sensorType = req.getInt("sensorType");
            // A positive sensorType drops that one sensor, and 0 or a negative value drops all; a
            // missing key throws JSONException unchecked.
            if (sensorType > 0) {
                unregisterSensor(sensorType);
            } else {
                unregisterAll();
            }
        }
        catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static synchronized void unregisterSensor(int sensor_t)
    {
        if (!isValidSensorType(sensor_t)) {
            LogHelper.warn(TAG, "[SensorControl.unregister] invalid sensor=" + sensor_t);
            return;
        }
        // Unlike registration, this runs whether or not enabled is set, and the slot is cleared
        // even when no default sensor is found.
        if (sensorIntervals[sensor_t] > 0) {
            SensorManager sensorManager = DeviceInfoHolder.getSensorManager();
            Sensor defaultSensor  = sensorManager.getDefaultSensor(sensor_t);
            if (defaultSensor != null) {
                sensorManager.unregisterListener(inputAdapter, defaultSensor);
                LogHelper.info(TAG, "[SensorControl.unregister] sensor=" + sensor_t);
            }
            sensorIntervals[sensor_t] = 0;
        }
    }

    public static void registerFromJson(JSONObject req)
    {
        try {
            int sensorType = req.getInt("sensorType");
            // accuracy is the sampling period in microseconds, 200000 when absent.
            int sensorRate = req.optInt("accuracy", 200000);
            registerSensor(sensorType, sensorRate);
        }
        catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static synchronized void unregisterAll()
    {
        // Does nothing while disabled; disabling has already unregistered every sensor.
        if (SensorControl.enabled) {
            DeviceInfoHolder.getSensorManager().unregisterListener(inputAdapter);
            for (int i = 0; i < sensorIntervals.length; i++) sensorIntervals[i] = 0;
            LogHelper.info(TAG, "SensorControl.unregisterAll()");
        }
    }


    public static void send(final Handler handler, final JSONObject req)
    {
        // With a handler and no permission, the request is re-posted as message 1006 after 2000
        // ms. Without a handler, start is called directly and asks for permission itself.
        if (handler != null && !LocationControl.hasLocationPermission()) {
            handler.sendMessageDelayed(
                    Message.obtain(null, 1006, req), 2000L);
        } else {
            locationControl.start(req, inputAdapter);
        }
    }

    /**
     * Valid types are 0 to 63, the size of the tables.
     */
    private static boolean isValidSensorType(int sensor_t)
    {
        return sensor_t >= 0 && sensor_t < sensorIntervals.length;
    }

    // 原样抛出受检异常，签名中不声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
