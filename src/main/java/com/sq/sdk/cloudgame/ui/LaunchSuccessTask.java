package com.sq.sdk.cloudgame.ui;

import com.sq.sdk.cloudgame.Log;

/**
 * Runs on the UI thread after a successful launch.
 */
public class LaunchSuccessTask implements Runnable {
    public final CloudAppCallback callback;

    public LaunchSuccessTask(CloudAppCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.debug(CloudPlayerActivity.getLogTag(callback.activity), "cb onSuccess finish loading");
        CloudPlayerActivity.restoreNavigationState(callback.activity);
        CloudPlayerActivity.setFloatButtonOpenFor(callback.activity, true);
        Log.info(CloudPlayerActivity.getLogTag(callback.activity), "FirstLaunchProcessId " + CloudPlayerActivity.getPendingCount());
        // The loading UI is closed and the launched flag set before the host hears
        // onLaunchSuccess, so onUserExit no longer treats the exit as a pre-launch disconnect.
        CloudPlayerActivity.closeLoadingUIFor(callback.activity);
        CloudPlayerActivity.setLaunched(callback.activity, true);
        CloudPlayerActivity.invokeActionCallbackWithBundle(
                callback.activity, "onLaunchSuccess",
                0,
                "start success",
                CloudPlayerActivity.getExtras2(callback.activity));
    }
}
