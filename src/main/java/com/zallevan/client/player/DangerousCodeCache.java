package com.zallevan.client.player;

import android.text.TextUtils;

import com.cylara.acsdk.adapter.AcsPlayer;

import app.license.PlayerLicenseCache;
import app.util.LogHelper;

/**
 * Counts the session's player errors; once they reach the set number (setMaxErrorTimes, 0 = off)
 * the cached licences are cleared, so the next start asks the server again. A cloud2 stream
 * failure is retried once per session through the auto stream.
 */
public final class DangerousCodeCache {
    private static final String TAG = "DangerousCodeCache";
    private static final DangerousCodeCache instance = new DangerousCodeCache();

    private int maxErrorTimes;
    private int errorTimes;
    private boolean cloud2Retried;

    private DangerousCodeCache() {
    }

    public static DangerousCodeCache getInstance() {
        return instance;
    }

    public synchronized void setMaxErrorTimes(int times) {
        maxErrorTimes = times;
    }

    /**
     * True for the session's first cloud2 stream failure, which is then retried.
     */
    public synchronized boolean isCloud2Retry(int error, AcsPlayer.AcsArgs args) {
        if (cloud2Retried || args == null || TextUtils.isEmpty(args.msg)
                || !args.msg.toLowerCase().contains("cloud2")) {
            return false;
        }
        cloud2Retried = true;
        LogHelper.info(TAG, "cloud2 stream error " + error + ", retry with auto stream");
        return true;
    }

    public synchronized void handleError(int error, AcsPlayer.AcsArgs args) {
        errorTimes++;
        if (maxErrorTimes > 0 && errorTimes >= maxErrorTimes) {
            LogHelper.info(TAG, "error " + error + " reached " + errorTimes + " times, clear cache");
            PlayerLicenseCache.getInstance().clearAll();
            errorTimes = 0;
        }
    }

    public synchronized void resetErrors() {
        errorTimes = 0;
        cloud2Retried = false;
    }
}
