/*
 * Turns Android view, sensor and location input into samples sent to AcsFeature, and offers static
 * senders that callers can also use directly. Each sender fills one of the shared static sample
 * objects from its input, adjusts it where needed, and hands it to AcsFeature.getInstance(). The
 * listener callbacks check ignoreInput first and then go through the same senders. Synthetic keys
 * built by createKeyEvent pass through sendKeyEvent, so they are gated like real ones.
 */
package com.cylara.acsdk.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.widget.PlayerFragment;

import app.util.LogHelper;

import org.json.JSONObject;

/**
 * Forwards local touch, key, sensor and location input to AcsFeature. The static controllable
 * flag gates every send method; the per-instance ignoreInput flag gates only the listener
 * callbacks.
 */
public final class AcsInputEx extends AcsInput
        implements View.OnTouchListener, View.OnKeyListener, SensorEventListener, LocationListener {
    public boolean ignoreInput;
    /**
     * Shared by all instances and by every static sender; setControllable changes it and logs the
     * new value.
     */
    public static boolean controllable = true;

    public static native void nativeHandleTouchEvent(final TouchSample ts);
    public static native void nativeHandleMouseEvent(final MouseSample ms);
    public static native void nativeHandleMouseEvent2(final int action, final int button, final int modifiers, final float x, final float y);
    public static native void nativeHandleKeyEvent(final KeySample ks);
    public static native void nativeHandleTextInput(final String s);
    public static native void nativeHandleSensorEvent(final SensorSample ss);
    public static native void nativeHandleInputEvent(final byte[] event, int event_length);
    public static native void nativeHandleJoypadEvent(final int action, final int which, final int buttons, final int lx, final int ly, final int rx, final int ry, final int lttrigger, final int rttrigger);
    public static native void nativeReset(int major, int minor);

    public AcsInputEx() {
        ignoreInput = false;
    }

    /**
     * Each sample is reused for every send of its kind, so the next send overwrites its contents
     * and a receiver that keeps the reference sees the later values. locationSample and cellSample
     * are separate objects, although both go through handleSensorEvent.
     */
    public static final KeySample keySample = new KeySample();
    public static final TouchSample touchSample = new TouchSample();
    public static final MouseSample mouseSample = new MouseSample();
    public static final SensorSample sensorSample = new SensorSample();
    public static final SensorSample locationSample = new SensorSample();
    public static final SensorSample cellSample = new SensorSample();

    /**
     * Splits the version under producer.general on literal dots and passes the first two parts as
     * integers, so major.minor.patch gives major and minor. A version with no dot or a non-numeric
     * part throws; the exception is swallowed and nativeReset is not called.
     */
    public static void resetNativeVersion() {
        try {
            final String s = AcsConfigEx.nativeGetPushProducer();
            final JSONObject json = new JSONObject(s);
            final JSONObject general = json.getJSONObject("producer").getJSONObject("general");
            final String[] version = general.getString("version").split("\\.");

            AcsInputEx.nativeReset(Integer.valueOf(version[0]), Integer.valueOf(version[1]));
        } catch (Exception ignored) {
        }
    }

    /**
     * CANCEL is rewritten to UP so the forwarded gesture ends the same way as a normal release.
     * scaleTouch is applied to the shared sample just before it is handed over.
     */
    public static void sendTouchEvent(final MotionEvent event) {
        if (controllable) {
            touchSample.fromMotionEvent(event);
            if (touchSample.action == MotionEvent.ACTION_CANCEL)
                touchSample.action = MotionEvent.ACTION_UP;
            AcsFeature.getInstance().handleTouchEvent(scaleTouch(touchSample));
        }
    }

    public static void sendKeyEvent(final KeyEvent event) {
        if (controllable) {
            keySample.fromKeyEvent(event);
            
            AcsFeature.getInstance().handleKeyEvent(keySample);
        }
    }

    /**
     * Only arrays of exactly six values are sent; any other length is dropped silently. type 1 and
     * 2 only choose the log format, values[5] is never logged, and the sample is forwarded for any
     * type with the tag 101.
     */
    public static void sendCellSample(final int type, final float[] values) {
        if (controllable) {
            if (values.length == 6) {
                cellSample.setValues(101, values);
                if (type == 1) {
                    
                    LogHelper.info("AcsInputEx",
                            String.format("cell_type=%d:mcc=%d:mnc=%d:lac=%d:cid=%d",
                                    (int) values[0], (int) values[1], (int) values[2], (int) values[3], (int) values[4]));
                } else if (type == 2) {
                    
                    LogHelper.info("AcsInputEx",
                            String.format("cell_type=%d:mcc=%d:sid=%d:nid=%d:bid=%d",
                                    (int) values[0], (int) values[1], (int) values[2], (int) values[3], (int) values[4]));
                }

                AcsFeature.getInstance().handleSensorEvent(cellSample);
            }
        }
    }

    public static void sendSensorEvent(final SensorEvent event) {
        // Besides controllable, the event must pass sensor.SensorControl.shouldReport; the sample
        // is tagged with the Android sensor type.
        if (controllable && sensor.SensorControl.shouldReport(event)) {
            sensorSample.fromSensorEvent(event.sensor.getType(), event);
            AcsFeature.getInstance().handleSensorEvent(sensorSample);
        }
    }

    /**
     * Down time and event time are both the current uptime, with repeat count 0, the virtual
     * keyboard device id, scan code 0, no flags and keyboard source.
     */
    public static KeyEvent createKeyEvent(final int action, final int keyCode, final int metaState) {
        final long now = Clock.uptimeMillis();
        return new KeyEvent(now, now, action, keyCode, 0, metaState, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_KEYBOARD);
    }

    public static void sendKey(final int action, final int keyCode) {
        injectKey(action, keyCode, 0);
    }

    /**
     * Sends down and then up for the same key to make a full press; controllable gates each half
     * separately.
     */
    public static void sendKeyBoth(final int keyCode) {
        sendKey(KeyEvent.ACTION_DOWN, keyCode);
        sendKey(KeyEvent.ACTION_UP, keyCode);
    }

    /**
     * Goes through sendKeyEvent, so synthetic keys obey controllable like real ones.
     */
    public static void injectKey(final int action, final int keyCode, final int metaState) {
        sendKeyEvent(createKeyEvent(action, keyCode, metaState));
    }

    public static void sendTextInput(final String inp) {
        if (controllable) {
            AcsFeature.getInstance().handleTextInput(inp);
        }
    }

    public static void sendInputData(final byte[] data, final int length) {
        if (controllable) {
            AcsFeature.getInstance().handleInputEvent(data, length);
        }
    }

    public void setIgnoreInput(boolean enable) {
        ignoreInput = enable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true in both branches, so the view treats the touch as consumed even while input
        // is ignored.
        if (!ignoreInput)
            sendTouchEvent(event);
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes the key even when input is ignored, as onTouch does.
        if (!ignoreInput)
            sendKeyEvent(event);
        return true;
    }

    @Override
    @Instrumented
    public void onLocationChanged(Location location) {
        // The VdsAgent hook runs first, whatever ignoreInput or location is. Here only ignoreInput
        // and null are checked, so reportCells runs after sendLocation even when controllable is
        // false.
        VdsAgent.onLocationChanged(this, location);
        if (!ignoreInput && location != null) {
            sendLocation(location);
            sensor.LocationControl.reportCells();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        
        LogHelper.info("AcsInputEx", "status = " + status);
    }

    @Override
    public void onProviderEnabled(String provider) {
        
        LogHelper.info("AcsInputEx", provider + " ON");
    }

    @Override
    public void onProviderDisabled(String provider) {
        
        LogHelper.info("AcsInputEx", provider + " OFF");
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Null is checked here because sendSensorEvent reads event.sensor.
        if (!ignoreInput && event != null) {
            sendSensorEvent(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        
        LogHelper.infoFormatted("AcsInputEx", "sensor=%d, accuracy=%d", sensor.getType(), accuracy);
    }

    public static void setControllable(boolean val) {
        controllable = val;
        
        LogHelper.info("AcsInputEx", "mControllable=" + controllable);
    }

    /**
     * x and y reach updateReverseXY only when PlayerFragment.activityAutoRotate() is false;
     * otherwise -1, -1 is passed. Unlike the senders, this path is not gated by controllable.
     */
    public static void sendPointer(int x, int y) {
        if (PlayerFragment.activityAutoRotate())
            updateReverseXY(-1, -1);
        else
            updateReverseXY(x, y);
    }

    public static void sendLocation(Location location) {
        if (controllable) {
            // Location samples are tagged 100 and cell samples 101, which is how the two differ
            // when they share handleSensorEvent.
            locationSample.setLocation(100, location);
            // The log reads six values, which setLocation fills.
            LogHelper.infoFormatted("AcsInputEx", "Location = %.2f, %.2f, %.2f, %.2f, %.2f, %.2f",
                    locationSample.values[0], locationSample.values[1], locationSample.values[2], locationSample.values[3], locationSample.values[4], locationSample.values[5]);
            AcsFeature.getInstance().handleSensorEvent(locationSample);
        }
    }
}
