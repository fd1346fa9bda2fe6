/*
 * Initialises DeviceInfoHolder with the application, adds an accelerometer to the shadow of its
 * SensorManager, and enables SensorControl. It then registers the accelerometer and checks that
 * SensorControl.inputAdapter is listening on the manager. After setEnabled(false) and then
 * disableAll, the adapter must no longer be registered.
 */
package sensor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.cylara.utils.BSLog;
import com.dalsalor.yiyuan.app.BTApp;

import device.DeviceInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

/** A game's sensor stops reporting when sensors are disabled and then all are removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApp.class)
public class SensorControlTest {

    @Test
    public void disablingThenRemovingAllUnregistersTheListener() {
        BSLog.installDefaultLogger();
        DeviceInfoHolder.init(RuntimeEnvironment.getApplication(), null);
        SensorManager manager = DeviceInfoHolder.getSensorManager();
        // The shadow SensorManager lists only sensors added to it, so without this line there
        // would be no accelerometer to register.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        SensorControl.setEnabled(true);
        SensorControl.registerSensor(Sensor.TYPE_ACCELEROMETER, 200000);
        // Registration is checked first, so the final assert proves a removal and not a listener
        // that was never added.
        assertTrue(shadowOf(manager).hasListener(SensorControl.inputAdapter));

        // Sensors are disabled before all are removed, the order this test covers.
        SensorControl.setEnabled(false);
        SensorControl.disableAll();
        assertFalse(shadowOf(manager).hasListener(SensorControl.inputAdapter));
    }
}
