/*
 * Runs on the UI thread after a successful launch. It sets up the navigation, float button and
 * loading UI, then sets launched, so that onUserExit no longer shows its finish prompt, and
 * finally reports onLaunchSuccess with the activity extras.
 */
package com.sq.sdk.cloudgame.ui;

import com.sq.sdk.cloudgame.Log;

public class LaunchSuccessTask implements Runnable {
    public final CloudAppCallback callback;

    public LaunchSuccessTask(CloudAppCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.debug(callback.activity.logTag, "cb onSuccess finish loading");
        callback.activity.applyNavigationConfig();
        callback.activity.openFloatButton(true);
        Log.info(callback.activity.logTag, "FirstLaunchProcessId " + CloudPlayerActivity.pendingCount);
        callback.activity.closeLoadingUI();
        callback.activity.launched = true;
        callback.activity.sendActionCallbackWithBundle("onLaunchSuccess", 0, "start success", callback.activity.extras);
    }
}
