package com.zallevan.client.player;

import android.os.Handler;
import android.os.Looper;

/**
 * Renews the device token of the running session at a fixed period; -1 takes the default
 * (first after 25 minutes, then every 25 minutes).
 */
public final class RenewalTokenScheduler {
    private static final long DEFAULT_PERIOD = 25 * 60 * 1000L;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static long period = DEFAULT_PERIOD;

    private static final Runnable renewal = new Runnable() {
        @Override
        public void run() {
            AcsPlayerService.getInstance().renewToken();
            handler.postDelayed(this, period);
        }
    };

    private RenewalTokenScheduler() {
    }

    /**
     * @param delayMillis  first renewal, -1 for the default
     * @param periodMillis renewal period, -1 for the default
     */
    public static void start(long delayMillis, long periodMillis) {
        cancel();
        period = periodMillis > 0 ? periodMillis : DEFAULT_PERIOD;
        handler.postDelayed(renewal, delayMillis > 0 ? delayMillis : period);
    }

    public static void cancel() {
        handler.removeCallbacks(renewal);
    }
}
