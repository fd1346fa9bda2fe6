package display;

import android.util.SparseIntArray;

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
}
