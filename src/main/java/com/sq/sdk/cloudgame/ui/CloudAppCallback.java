/*
 * Receives the cloud client's event callbacks and turns each into effects on the bound
 * CloudPlayerActivity, or into JSON for the upper layer. Most handlers read the current
 * CloudGameConfig from the CloudSdkImpl singleton. When that config has a cloud-info listener,
 * they send {action, message} JSON through its onSuccess with code 200 or 400, or through
 * notifyPayment for payments. Launch success, failure and room updates go to LaunchSuccessTask,
 * FailureTask and RoomUpdateTask, which run on the UI thread or the activity handler and reach the
 * activity through the public activity field. Failure, termination, reboot results and screenshot
 * updates call CloudPlayerActivity.reset() on their normal paths.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import telribex.FeatureFlags;
import telribex.JsonResults;
import telribex.LaunchHelper;

import com.zallevan.client.api.CloudAppClient;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sq.sdk.cloudgame.CloudSdkImpl;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.zallevan.client.api.CloudAppConst;
import ic.ListenerRegistry;

import org.json.JSONObject;

/**
 * 本类实现了CloudAppClient的Callback接口，负责回调事件的统一处理，如界面UI通知、迷你界面更新状态
 */
public class CloudAppCallback implements CloudAppClient.Callback {

    /**
     * Activity that every handler and task reads state from and drives; it is set once in the
     * constructor and never reassigned.
     */
    public final CloudPlayerActivity activity;

    public CloudAppCallback(CloudPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Static entry so FailureTask can reuse the reboot-code rule; FailureTask uses a true result to
     * offer a reboot dialog instead of the finish dialog.
     */
    public static boolean shouldOfferReboot(CloudAppCallback callback, int code, String message) {
        // The callback must be non-null, since this calls an instance method on it.
        return callback.isRebootErrorCode(code, message);
    }

    @Override
    public void onHttpResponse(String data) {

    }

    @Override
    public void onSuccess() {
        Log.debug(activity.logTag, "cb onSuccess");
        // Returning here before any UI work means no launch task is posted to an activity that is
        // already gone.
        if (activity.isActivityGone()) {
            return;
        }
        // Room admin transfer is enabled, and the bar's SDK auth control set from
        // config.isVisible(), only when both the current config and the tphd control bar exist.
        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (config != null && activity.tphdControlBar != null) {
            CloudAppClient.roomTransferAdmin(true);
            activity.tphdControlBar.setDisableSdkAuthCtrl(config.isVisible());
        }
        // The rest of the launch work touches views, so it is posted to the UI thread, where
        // LaunchSuccessTask also marks the activity launched.
        CloudAppCallback.this.activity.runOnUiThread(new LaunchSuccessTask(CloudAppCallback.this));
    }

    @Override
    public void onFailure(int code, String failedInfo) {
        Log.debug(activity.logTag,
                "onFailure code " + code + ", message " + failedInfo);
        // The loading UI is closed and the client stopped before the gone check, so every failure
        // tears down the connection even when no dialog can be shown.
        activity.closeLoadingUI();
        CloudAppClient.stop();
        if (activity.isActivityGone()) {
            return;
        }
        final CloudGameConfig startConfig = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        // An invalid-token failure with a muted config is not shown to the user.
        // LaunchHelper.restartDevice gets the same config, and the method returns before the
        // failure callback and reset.
        if (code == CloudAppConst.CLOUD_APP_RET_CODE_INVALID_TOKEN && startConfig != null && startConfig.isMuted()) {
            Log.info(activity.logTag, " notify upLayer to update token and restart ");
            LaunchHelper.restartDevice(activity, startConfig, activity);
            return;
        }
        // Example: code 3 with a null failedInfo gets the service_busy string, while code 0 keeps
        // an empty message as it is.
        if (code != 0 && TextUtils.isEmpty(failedInfo)) {
            failedInfo = activity.getApplicationContext().getResources().getString(R.string.service_busy);
        }

        // FailureTask picks the dialog later on the UI thread. The action callback and reset below
        // run at once on the calling thread, without waiting for that dialog.
        activity.runOnUiThread(new FailureTask(this, failedInfo, startConfig, code));

        CloudAppCallback.this.activity.sendActionCallback("onFailureConnect", code, failedInfo);
        CloudPlayerActivity.reset();
    }

    @Override
    public void onActionMessage(String message) {
        Log.debug(activity.logTag, "onActionMessage   " + message);
    }

    @Override
    public void onProfileReceived(String data) {
        Log.info(activity.logTag, "onProfileReceived " + data);
        // The same profile string feeds the control panel's RTT text and the mini bar, each only
        // if that view exists.
        if (activity.controlPanel != null) {
            activity.controlPanel.setRttInfo(data);
        }
        if (activity.miniControlBar != null) {
            activity.miniControlBar.setProfile(data);
        }
        CloudGameConfig startConfig = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (startConfig != null && startConfig.getCloudInfo() != null) {
            // Wraps the raw profile as {action: onStreamingData, message: data}. If a put throws,
            // the partly filled object is still sent with code 200, because onSuccess sits outside
            // the try.
            JSONObject object = new JSONObject();
            try {
                object.putOpt("action", "onStreamingData");
                object.put("message", data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startConfig.getCloudInfo().onSuccess(200, object.toString());
        }
    }

    @Override
    public void onExpiredTick(Activity activity, long millsUntilFinished) {
    }

    @Override
    public void onAcquireCtrl(String data) {
        Log.info(activity.logTag, "onAcquireCtrl " + data);
        if (activity.tphdControlBar != null) {
            activity.tphdControlBar.onMasterAuthAcquired(data);
        }
    }

    @Override
    public void onPermissionRequest(String data) {
        Log.info(activity.logTag, "onPermissionRequest " + data);
    }

    @Override
    public void onOrientationChange(int orientation) {
        Log.debug(activity.logTag,
                String.format(" onOrientationChange  orientation = %s ", orientation));

        // A report of the orientation already stored is ignored, so the layout and listener work
        // below runs only on a real change.
        if (orientation == activity.screenOrientation) {
            return;
        }
        activity.screenOrientation = orientation;
        Log.info(activity.logTag,
                "mOrientation == " + activity.screenOrientation);

        // Portrait hides the loading text container and any other value shows it; each visibility
        // change is also passed to VdsAgent.
        if (activity.screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            if (activity.loadingTextContainer != null) {
                View view = activity.loadingTextContainer;
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
        } else {
            if (activity.loadingTextContainer != null) {
                View view = activity.loadingTextContainer;
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            }
        }
        // Listeners in ListenerRegistry receive the new orientation before the system bar and the
        // mini bar are adjusted.
        ListenerRegistry.get().dispatchOrientationChange(activity.screenOrientation);
        activity.adjustSystemBar();
        if (activity.miniControlBar != null &&
                activity.miniControlBar.isShown()) {
            // A visible mini bar is moved to the left edge. Its Y is half the screen height minus
            // half the float button size, e.g. 2400/2 - 120/2 = 1140, and its X is -20dp, so part
            // of it lies past the left edge.
            activity.miniControlBar.setY((JsonResults.getScreenHeight(CloudAppCallback.this.
                            activity.getApplicationContext()) / 2) -
                    (activity.miniControlBar.getFloatBtnImgHW() / 2));
            activity.miniControlBar.setX(-JsonResults.
                    dpToPx(CloudAppCallback.this.activity.getApplicationContext(), 20));
        }
    }

    @Override
    public void onPermissionResult(String message) {
        Log.info(activity.logTag, "onPermissionResult " + message);
    }

    @Override
    public void onUserExit() {
        Log.debug(activity.logTag, "cb onUserExit");
        // Before launch has completed, the user gets a finish confirmation; after launch this
        // event is only logged.
        if (!activity.launched) {
            activity.showFinishConfirm("当前连接已断开，请重新再试！");
            return;
        }
    }

    @Override
    public void onUserIdle() {
        Log.info(activity.logTag, " onUserIdle ");

        activity.notifyUserIdle();
    }

    @Override
    public void onTerminated() {
        Log.debug(activity.logTag, "cb onTerminated");
        CloudAppClient.stop();
        CloudGameConfig config = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        // When the config has no account id, connectScreenShotDevices is called with false, an
        // empty string and the config's app key, fps and bounds.
        if (config != null && TextUtils.isEmpty(config.getAccountId())) {
            ((CloudSdkImpl) CloudSdkImpl.getInstance()).connectScreenShotDevices(false, "", config.getAppKey(),
                    config.getFps(), config.getBounds());
        }
        Log.debug(activity.logTag, "onTerminated ");
        // The upper layer gets onTerminal with code 0 before shared state is reset and the
        // activity releases its resources.
        CloudAppCallback.this.activity.sendActionCallback("onTerminal", 0, "");

        CloudPlayerActivity.reset();
        activity.releaseAllResource();
    }

    @Override
    public void onRetry(int errCode) {
        Log.debug(activity.logTag, "onRetry errCode  " + errCode);
    }

    /**
     * A code offers a reboot only when it is listed in FeatureFlags.multiTaskIds. Code 5021102 must
     * also carry a message containing "10036"; any other listed code matches on its own. A null or
     * empty message never matches 5021102.
     */
    public final boolean isRebootErrorCode(int code, String message) {
        // An empty multiTaskIds array makes every code return false. For 5021102 with a
        // non-matching message the scan goes on and ends false.
        for (int multiTaskId : FeatureFlags.multiTaskIds) {
            if (code == multiTaskId) {
                if (code == CloudAppConst.CLOUD_APP_RET_CODE_REQUEST_ERROR) {
                    if (!TextUtils.isEmpty(message) && message.contains("10036")) {
                        return true;
                    }
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onScreenshotUpdate(String requestId, String fullPath) {
        Log.debug(activity.logTag, "onScreenshotUpdate  " + requestId + ", path = " + fullPath);
        // An empty id or path drops the update: the upper layer is not notified and no reset
        // happens.
        if (TextUtils.isEmpty(requestId) || TextUtils.isEmpty(fullPath)) {
            return;
        }
        ((CloudSdkImpl) CloudSdkImpl.getInstance()).notifyUpLayerScreenshotUpdate(requestId, fullPath, null);
        CloudPlayerActivity.reset();
    }

    @Override
    public void onScreenshotAuthFailed(String message) {
        Log.debug(activity.logTag, "onScreenshot auth failed  " + message);
        ((CloudSdkImpl) CloudSdkImpl.getInstance()).notifyScreenshotConnectFailed(message);
    }

    @Override
    public void onScreenshotFailed(String message) {
        Log.debug(activity.logTag, "onScreenshot failed  " + message);
        // A plain screenshot failure takes the same path as an auth failure, so the upper layer
        // gets the same notification for both.
        onScreenshotAuthFailed(message);
    }

    @Override
    public void onSlotsInfo(String message) {

    }

    @Override
    public void onRebootSuccess() {
        final CloudGameConfig startConfig = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        // The success text goes out as an onExtra message with 200. An exception here skips only
        // the notification, and the activity still finishes below.
        if (startConfig != null && startConfig.getCloudInfo() != null) {
            try {
                JSONObject object = new JSONObject();
                object.putOpt("action", "onExtra");
                object.putOpt("message", (activity.getResources().
                        getString(R.string.sq_cloudplay_success)));
                startConfig.getCloudInfo().onSuccess(200, object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The activity is finished before the shared state is reset.
        CloudAppCallback.this.activity.finish();
        CloudPlayerActivity.reset();
    }

    @Override
    public void onRebootFailed(String message) {
        final CloudGameConfig startConfig = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        // Same onExtra shape as reboot success but sent with 400. This handler does not finish the
        // activity; it only resets shared state.
        if (startConfig != null && startConfig.getCloudInfo() != null) {
            try {
                JSONObject object = new JSONObject();
                object.putOpt("action", "onExtra");
                object.putOpt("message", (activity.getString(R.string.sq_cloudplay_reboot_failed)));
                startConfig.getCloudInfo().onSuccess(400, object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CloudPlayerActivity.reset();
    }

    @Override
    public void onPayment(Activity activity, String message) {
        // The parameter named activity shadows the field, so field access in this method goes
        // through CloudAppCallback.this. The listener receives the activity passed in by the
        // client.
        final CloudGameConfig startConfig = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        if (startConfig != null && startConfig.getCloudInfo() != null) {
            JSONObject object = new JSONObject();
            try {
                object.putOpt("action", "onPayment");
                object.put("message", message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startConfig.getCloudInfo().notifyPayment(activity, object.toString());
        } else {
            Log.debug(CloudAppCallback.this.activity.logTag, " === onPayment listener is null == ");
        }
    }

    @Override
    public void onApkInstalled(String pkgName) {
        final CloudGameConfig startConfig = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        // The toast is built from the packagename string, then pkgName, then the install-complete
        // string, and it is shown whether or not a listener exists.
        String promptStr = activity.getString(R.string.sq_cloudplay_packagename) + pkgName + activity.getString(R.string.sq_cloudplay_install_complete);
        Toast toast = Toast.makeText(activity, promptStr, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        if (startConfig != null && startConfig.getCloudInfo() != null) {
            JSONObject object = new JSONObject();
            try {
                object.putOpt("action", "onAppInstall");
                object.putOpt("pkgName", pkgName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A successful install is sent as onAppInstall with 200. The failure handler uses the
            // same action plus a message field and code 400, so the code tells the two apart.
            startConfig.getCloudInfo().onSuccess(200, object.toString());
        } else {
            Log.debug(CloudAppCallback.this.activity.logTag, " === onApkInstalled startConfig is null or listener is null== ");
        }
    }

    @Override
    public void onApkInstallFailed(String pkgName, String errMsg) {
        final CloudGameConfig startConfig = ((CloudSdkImpl) CloudSdkImpl.getInstance()).getCurrentParams();
        // The toast text is the packagename string, pkgName, the install-failed string and errMsg
        // joined in that order.
        String promptStr = activity.getString(R.string.sq_cloudplay_packagename) + pkgName + activity.getString(R.string.sq_cloudplay_install_failed) + errMsg;
        Toast toast = Toast.makeText(activity, promptStr, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        if (startConfig != null && startConfig.getCloudInfo() != null) {
            JSONObject object = new JSONObject();
            try {
                object.putOpt("action", "onAppInstall");
                object.putOpt("pkgName", pkgName);
                object.putOpt("message", errMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startConfig.getCloudInfo().onSuccess(400, object.toString());
        } else {
            Log.debug(CloudAppCallback.this.activity.logTag, " === onApkInstallFailed startConfig is null or listener is null== ");
        }
    }

    @Override
    public void onMenuOnClick(Activity activity, int code) {
        Log.debug(CloudAppCallback.this.activity.logTag,
                String.format("menu code is %s  ", code));
    }

    @Override
    public void onRoomInfoUpdate(String message) {
        Log.info(activity.logTag, "onRoomInfoUpdate value is " + message);
        try {
            // The message must be JSON. A parse error is caught and printed, and any action other
            // than roomUpdateInfo is ignored.
            JSONObject object = new JSONObject(message);
            String action = object.optString("action");
            switch (action) {
                case "roomUpdateInfo":
                    if (activity.tphdControlBar != null) {
                        // Users are added at once, but the ready and new-user notices wait 3
                        // seconds in RoomUpdateTask, and are posted only if the activity has a
                        // handler.
                        activity.tphdControlBar.addUsers(object);
                        if (activity.handler == null) {
                            break;
                        }
                        activity.handler.postDelayed(new RoomUpdateTask(this, message), 3000L);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestoreFilesDownloadFailure(Bundle args, String type, String message) {

    }

    @Override
    public void onRestoreFilesDownloadComplete(final String path) {
    }

    @Override
    public void onExitConfirm() {
        Log.debug(activity.logTag, "onExitConfirm ");
        // While loading, exit needs an explicit stop confirmation; otherwise exit needs two
        // requests close together.
        if (activity.loadingView != null &&
                activity.loadingView.isLoading()) {
            activity.showStopConfirm(activity.getString(R.string.sq_cloudplay_sure_exit));
        } else {
            long currentTime = System.currentTimeMillis();
            // Two exit requests within 2000 ms quit. Example: a request at t=10000 shows the toast
            // and stores the time; one at t=11500 (1500 ms later) stops and finishes; one at
            // t=12500 would instead show the toast again and store the new time.
            if (currentTime - activity.lastSetTime
                    > 2000L) {
                Toast toast = Toast.makeText(activity, R.string.sq_slide_again_exit, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                activity.lastSetTime = currentTime;
            } else {
                // With keep-alive on, the client gets hangUpTime as its keeping time before stop
                // is called.
                if (((CloudSdkImpl) CloudSdkImpl.getInstance()).getSdkConfig().isKeepAlive()) {
                    CloudAppClient.setKeepingTime(activity.hangUpTime);
                }
                CloudAppClient.stop();
                activity.finish();
            }
        }
    }

    @Override
    public void onExtMessageReceived(Activity activity, String extMessage) {
        try {
            final CloudGameConfig startConfig = ((CloudSdkImpl)
                    CloudSdkImpl.getInstance()).getCurrentParams();
            // extMessage must be a JSON object. A parse failure is caught by the outer catch, and
            // nothing is sent.
            JSONObject jsonObject = new JSONObject(extMessage);
            String type = jsonObject.optString("type");
            String params = jsonObject.optString("params");
            switch (type) {
                // add_application sends onUploadLocalApps, with userPhoneId filled from the
                // config's getServerUrl().
                case "add_application":
                    if (startConfig != null && startConfig.getCloudInfo() != null) {
                        JSONObject object = new JSONObject();
                        try {
                            object.putOpt("action", "onUploadLocalApps");
                            object.putOpt("userPhoneId", startConfig.getServerUrl());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startConfig.getCloudInfo().onSuccess(200, object.toString());
                    } else {
                        Log.debug(CloudAppCallback.this.activity.logTag,
                                " === onUploadLocalApps startConfig is null or listener is null == ");
                    }
                    break;
                default:
                    // Any other type, including a missing one (optString gives an empty string),
                    // is forwarded whole as the message of an onCloud2AppMessage event.
                    if (startConfig != null && startConfig.getCloudInfo() != null) {
                        JSONObject object = new JSONObject();
                        try {
                            object.putOpt("action", "onCloud2AppMessage");
                            object.putOpt("message", jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startConfig.getCloudInfo().onSuccess(200, object.toString());
                    } else {
                        Log.debug(CloudAppCallback.this.activity.logTag,
                                " === cb cloudapp2sdk extMessage then listener is null == ");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
