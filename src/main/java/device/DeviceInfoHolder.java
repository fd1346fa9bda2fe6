/*
 * Holds the cloud player's process-wide device state in one singleton and a set of static fields.
 * init stores the application context and the two touch and progress flags from the launch bundle,
 * and initStorage sets the log directory and the debug flag. The system-service getters, the
 * preferences getters and hasPermission all read that stored context, so init or initStorage has
 * to run before them. The media configs are not cached here: each getter asks DeviceSettings,
 * which parses the stored player profile again on every call.
 */
package device;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.cylara.acsdk.widget.StringArrayCallback;
import com.cylara.utils.BSLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud player's view of this device: system services, permissions, its preferences and the
 * per-device player settings. init must run first (CloudAppClient does it).
 */
public final class DeviceInfoHolder {
    private static final String PREFS_NAME = "acs_device_info";

    private static final DeviceInfoHolder instance = new DeviceInfoHolder();
    /**
     * Always an application context, because it comes from getApplicationContext. Whichever of
     * init and initStorage runs first sets it.
     */
    private static Context appContext;
    private static File storageDir;
    private static boolean debug;
    private static String version;
    private static String[] codecs;

    /**
     * These are made once with the singleton and changed in place through their public fields, so
     * every caller shares the same values for the life of the process.
     */
    private final DeviceSettings.LaunchOptions launchOptions = new DeviceSettings.LaunchOptions();
    private final DeviceSettings.MicrophoneSettings microphoneSettings = new DeviceSettings.MicrophoneSettings();
    private final DeviceSettings.CameraSettings cameraSettings = new DeviceSettings.CameraSettings();
    private final DeviceSettings.RenderConfig renderConfig = new DeviceSettings.RenderConfig();
    private final DeviceSettings.LaunchController launchController = new DeviceSettings.LaunchController();
    private boolean touchInputDisabled;
    private boolean progressBarDisabled;

    private DeviceInfoHolder() {
    }

    public static DeviceInfoHolder getInstance() {
        return instance;
    }

    public static DeviceInfoHolder getDeviceInfo() {
        return instance;
    }

    /**
     * A null bundle leaves both flags as they were (false unless set earlier). With a bundle, both
     * flags are overwritten, and a missing key reads as false.
     */
    public static synchronized void init(Context context, Bundle options) {
        appContext = context.getApplicationContext();
        if (options != null) {
            instance.touchInputDisabled = options.getBoolean("touchInputDisabled", false);
            instance.progressBarDisabled = options.getBoolean("progressBarDisabled", false);
        }
    }

    /**
     * Directory for the player's logs and files; created here.
     */
    public static synchronized void initStorage(Context context, File dir, boolean isDebug) {
        // Keeps a context that init already stored, and fills it in only when initStorage runs
        // first.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        storageDir = dir;
        debug = isDebug;
        // A null dir is stored as null, and nothing is created.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        BSLog.installDefaultLogger();
    }

    public static File getStorageDir() {
        return storageDir;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setVersion(String sdkVersion) {
        version = sdkVersion;
    }

    public static String getVersion() {
        return version;
    }

    /**
     * The codecs this device decodes; all of them are offered back to the player.
     */
    public static void setCodecInfo(StringArrayCallback callback, String... codecNames) {
        // The caller's array is stored itself, not a copy, so later writes to it show through
        // getCodecs.
        codecs = codecNames;
        if (callback != null) {
            callback.onKeysSelected(codecNames);
        }
    }

    public static String[] getCodecs() {
        return codecs;
    }

    /**
     * appContext is null until init or initStorage runs, so calling this earlier throws a
     * NullPointerException; the service getters below have the same precondition.
     */
    public static SharedPreferences getPreferences() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return getPreferences();
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static String getSdkVersion() {
        return version;
    }

    /**
     * The session settings of the player profile (codec, game mode, stream admin).
     */
    public static DeviceSettings.PlayerConfig getConfig() {
        // Each call builds a new PlayerConfig from a fresh parse of the stored profile, so a
        // profile saved under "playerProfile" is seen on the next call.
        return DeviceSettings.playerConfig();
    }

    public DeviceSettings.PreviewConfig getPreviewConfig() {
        return DeviceSettings.previewConfig();
    }

    public DeviceSettings.AudioConfig getAudioConfig() {
        return DeviceSettings.audioConfig();
    }

    public DeviceSettings.StreamConfig getStreamConfig() {
        return DeviceSettings.streamConfig();
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static LocationManager getLocationManager() {
        return (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static SensorManager getSensorManager() {
        return (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
    }

    public static WifiManager getWifiManager() {
        return (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }

    public static AudioManager getAudioManager() {
        return (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static String getLocationPermission() {
        return Manifest.permission.ACCESS_FINE_LOCATION;
    }

    public static boolean hasPermission(String permission) {
        // With no stored context this returns false instead of asking the system.
        return appContext != null
                && ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reports the granted permissions as selected and the missing ones as changed; asking the user
     * is up to the screen that holds the activity.
     */
    public static void requestPermission(StringArrayCallback callback, String... permissions) {
        // Example: if A is granted and B is missing, onKeysSelected receives [A] and then
        // onKeysChanged receives [B]. An empty list skips its call, so an empty permission array
        // produces no callback at all.
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission(permission)) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onKeysSelected(granted.toArray(new String[0]));
        }
        if (!missing.isEmpty()) {
            callback.onKeysChanged(missing.toArray(new String[0]));
        }
    }

    /**
     * Static, unlike the other settings getters, but it returns the singleton's own controller, so
     * the launch delay it holds is shared.
     */
    public static DeviceSettings.LaunchController getLaunchController() {
        return instance.launchController;
    }

    public DeviceSettings.LaunchOptions getLaunchOptions() {
        return launchOptions;
    }

    public DeviceSettings.MicrophoneSettings getMicrophoneSettings() {
        return microphoneSettings;
    }

    public DeviceSettings.CameraSettings getCameraSettings() {
        return cameraSettings;
    }

    public DeviceSettings.RenderConfig getRenderConfig() {
        return renderConfig;
    }

    public boolean isTouchInputDisabled() {
        return touchInputDisabled;
    }

    public boolean isProgressBarDisabled() {
        return progressBarDisabled;
    }
}
