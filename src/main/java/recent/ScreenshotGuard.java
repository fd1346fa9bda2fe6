package recent;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops a device's screenshot update that repeats within the screenshot interval, so each device
 * reports at most once per interval.
 */
public final class ScreenshotGuard {
    private static final Map<String, Long> lastUpdate = new HashMap<>();
    /**
     * Seconds between two screenshots of one device.
     */
    private static int interval = 60;

    private ScreenshotGuard() {
    }

    public static synchronized void setInterval(int seconds) {
        interval = seconds;
    }

    public static synchronized void reset() {
        lastUpdate.clear();
    }

    /**
     * True when the device already reported within the interval; otherwise records this update.
     */
    public static synchronized boolean isDoubleRepeat(String deviceId) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastUpdate.get(deviceId);
        if (last != null && now - last < interval * 1000L) {
            return true;
        }
        lastUpdate.put(deviceId, now);
        return false;
    }
}
