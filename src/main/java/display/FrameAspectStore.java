package display;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Surface;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.core.MediaInfo;

import org.json.JSONObject;

/**
 * Session display settings of the cloud player: frame aspect, aspect and orientation modes, idle
 * timeout, played tracks and launch values, kept for the running process.
 */
public final class FrameAspectStore {
    private static final SparseIntArray values = new SparseIntArray();
    private static volatile int frameAspect;
    private static volatile int aspectMode;
    private static volatile int orientationMode;
    private static volatile int idleCount;
    /**
     * Bit 0x01 audio, 0x02 video.
     */
    private static volatile int flags = 3;
    private static volatile String sessionTag = "";

    private FrameAspectStore() {
    }

    public static int getFrameAspect() {
        return frameAspect;
    }

    public static void setFrameAspect(int aspect) {
        frameAspect = aspect;
    }

    public static void setAspectMode(int mode) {
        aspectMode = mode;
    }

    public static void setOrientationMode(int mode) {
        orientationMode = mode;
    }

    /**
     * Idle time (ms) after which the session is ended.
     */
    public static void setIdleCount(int count) {
        idleCount = count;
    }

    public static void setSessionTag(String tag) {
        sessionTag = tag;
    }

    public static int getFlags() {
        return flags;
    }

    public static void setFlags(int trackFlags) {
        flags = trackFlags;
    }

    public static void put(int key, int value) {
        synchronized (values) {
            values.put(key, value);
        }
    }

    private static volatile String deviceType = "";
    private static volatile int networkType;
    private static volatile JSONObject deviceInfo = new JSONObject();
    private static volatile Bundle launchBundle = new Bundle();
    private static final MediaInfo mediaInfo = new MediaInfo();

    /**
     * The address of the service the session is connected to.
     */
    public static String current() {
        return AcsConfigEx.getNetwork().address;
    }

    /**
     * The rotation of the played picture: the upper bits of the stored video format's qmax hold
     * it (0, 90, 180 or 270 degrees), given here as a Surface rotation.
     */
    public static int getVideoRotation() {
        synchronized (mediaInfo) {
            switch ((mediaInfo.qmax >> 8) % 360) {
                case 90:
                    return Surface.ROTATION_90;
                case 180:
                    return Surface.ROTATION_180;
                case 270:
                    return Surface.ROTATION_270;
                default:
                    return Surface.ROTATION_0;
            }
        }
    }

    public static void saveMediaInfo(MediaInfo info) {
        if (info != null) {
            synchronized (mediaInfo) {
                mediaInfo.copyFrom(2, info);
                mediaInfo.qmax = info.qmax;
            }
        }
    }

    public static void saveLaunchBundle(Bundle bundle) {
        launchBundle = new Bundle(bundle);
    }

    public static Bundle getLaunchBundle() {
        return launchBundle;
    }

    public static void setDeviceType(String type) {
        deviceType = type;
    }

    public static String getDeviceType() {
        return deviceType;
    }

    /**
     * 0 mobile, 1 wifi.
     */
    public static void setNetworkType(int type) {
        networkType = type;
    }

    public static int getNetworkType() {
        return networkType;
    }

    public static void setDeviceInfo(JSONObject info) {
        deviceInfo = info;
    }

    public static JSONObject getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Switches the socket type of a track (2: video) in the player's network settings.
     */
    public static void setSocketType(int track, int sockType) {
        AcsConfigEx.AcsCfgNetwork network = AcsConfigEx.getNetwork();
        if (track == 2) {
            network.videoSockType = sockType;
        } else {
            network.audioSockType = sockType;
        }
        AcsConfigEx.nativeWriteNetwork(network);
    }
}
