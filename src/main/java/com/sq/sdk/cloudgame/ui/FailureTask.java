/*
 * Runnable that CloudAppCallback.onFailure posts to the UI thread. It shows the failure text in
 * the loading view, then picks which dialog, if any, to show for the code.
 */
package com.sq.sdk.cloudgame.ui;

import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.zallevan.client.api.CloudAppConst;

public class FailureTask implements Runnable {
    public final CloudAppCallback callback;
    /**
     * The message is already set to service_busy by onFailure when the code is non-zero and the
     * text was empty.
     */
    public final String message;
    public final CloudGameConfig config;
    public final int code;

    public FailureTask(CloudAppCallback callback, String message, CloudGameConfig config, int code) {
        this.callback = callback;
        this.message = message;
        this.config = config;
        this.code = code;
    }

    @Override
    public void run() {
        // The loading view shows the error even when the dialog is left to the upper layer.
        if (callback.activity.loadingView != null) {
            callback.activity.loadingView.onError(message);
        }
        // A session with disableAlertInnerSdk set gets no dialog from the SDK; only a log line is
        // written.
        if (config != null && config.getSession() != null && config.
                getSession().disableAlertInnerSdk) {
            Log.info(callback.activity.logTag,
                    " isDisableAlertInnerSdk is true, Need the upLayer to do alert Dialog ");
        } else {
            // 5021017 gets an idle notice and 5021019 a bad-network continue or back choice.
            // Reboot codes get a reboot dialog, and all others a finish dialog.
            if (code == CloudAppConst.CLOUD_APP_RET_CODE_PAUSE_TIMEOUT) {
                callback.activity.showSimpleDialogMsg(callback.activity.getString(R.string.sq_cloudplay_background_idle_msg));
            } else if (code == CloudAppConst.CLOUD_APP_RET_CODE_POOR_NETWORK) {
                callback.activity.showConfirmDialog(callback.activity.getString(R.string.sq_cloudplay_bad_net), callback.activity.getString(R.string.sq_cloudplay_continue_play), callback.activity.getString(R.string.sq_cloudplay_back));
            } else if (CloudAppCallback.shouldOfferReboot(callback, code, message)) {
                // Dialog text joins the code and the message, e.g. code 42 with message busy gives
                // "42 : busy".
                callback.activity.showRebootDialog(code + " : " + message);
            } else {
                callback.activity.showFinishConfirm(code + " : " + message);
            }
        }
    }
}
