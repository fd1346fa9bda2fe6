package com.sq.sdk.cloudgame.ui;

import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.StartConfig;

/**
 * Posted to the UI thread by onFailure; shows the loading error and picks a dialog by error code.
 */
public class FailureTask implements Runnable {
    public final CloudAppCallback callback;
    public final String message;
    public final StartConfig config;
    public final int code;

    public FailureTask(CloudAppCallback callback, String message, StartConfig config, int code) {
        this.callback = callback;
        this.message = message;
        this.config = config;
        this.code = code;
    }

    @Override
    public void run() {
        if (CloudPlayerActivity.getLoadingView(callback.activity) != null) {
            CloudPlayerActivity.getLoadingView(callback.activity).onError(message);
        }
        // When the session disables inner alerts, no dialog is shown and the upper layer must
        // alert instead.
        if (config != null && config.getSession() != null && config.
                getSession().disableAlertInnerSdk) {
            Log.info(CloudPlayerActivity.getLogTag(callback.activity),
                    " isDisableAlertInnerSdk is true, Need the upLayer to do alert Dialog ");
        } else {
            // 5021017 gets an idle notice and 5021019 a bad-network continue or back choice.
            // Ignored codes get a reboot dialog, and all others a finish dialog.
            if (code == 5021017) {
                CloudPlayerActivity.showSimpleDialogFor(callback.activity,
                        callback.activity.getString(R.string.sq_cloudplay_background_idle_msg));
            } else if (code == 5021019) {
                CloudPlayerActivity.showConfirmDialogFor(callback.activity,
                        callback.activity.getString(R.string.sq_cloudplay_bad_net),
                        callback.activity.getString(R.string.sq_cloudplay_continue_play),
                        callback.activity.getString(R.string.sq_cloudplay_back));
            } else if (CloudAppCallback.shouldIgnoreError(callback, code, message)) {
                CloudPlayerActivity.showRebootDialogFor(callback.activity, code + " : " + message);
            } else {
                CloudPlayerActivity.showFinishDialogFor(callback.activity, code + " : " + message);
            }
        }
    }
}
