/*
 * Static wrappers around SystemClock for blocking sleeps and boot-relative millisecond timestamps.
 */
package util;

import android.os.SystemClock;

public class TimeUtils {


    public static final void sleep(long ms) {
        SystemClock.sleep(ms);
    }

    public static final long now() {
        return SystemClock.elapsedRealtime();
    }
}
