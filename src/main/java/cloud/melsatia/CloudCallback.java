/*
 * Receives cloud client events and turns a few of them into JSON messages with an action, a status
 * and an optional message. Each message goes with code 200 to sessionSink when set, else to
 * fallbackSink. Failure and termination stop the client and reset the player activity. Screenshot
 * events go to the CloudSdkImpl singleton. setCloudListener installs the session and makes its
 * cloud info the session sink. clear drops every reference.
 */
package cloud.melsatia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import telribex.ResultCallback;
import telribex.SessionCallback;
import telribex.SessionCallbacks;

import com.zallevan.client.api.CloudAppClient;
import com.sq.sdk.cloudgame.CloudSdkImpl;
import com.sq.sdk.cloudgame.CloudSession;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity;

import org.json.JSONObject;

public class CloudCallback implements CloudAppClient.Callback {

    /**
     * Current session; onSuccess notifies only when it is set, and onTerminated reads its account
     * and display settings.
     */
    public CloudSession cloudListener;
    /**
     * Receives messages only while sessionSink is null.
     */
    public ResultCallback fallbackSink;
    public ResultCallback sessionSink;
    /**
     * onOrientationChange casts this to Activity, so it must be an Activity context.
     */
    public Context context;

    public CloudCallback(Context context, ResultCallback fallbackSink){
        this.context = context;
        this.fallbackSink = fallbackSink;
    }

    /**
     * Handlers with empty bodies ignore their events.
     */
    @Override
    public void onExitConfirm() {

    }

    @Override
    public void onHttpResponse(String data) {

    }

    @Override
    public void onSlotsInfo(String data) {

    }

    /**
     * Stops the client before notifying and resets the player activity last.
     */
    @Override
    public void onFailure(int code, String message) {
        Log.debug("SQCloudCallback", "onFailure code = " + code + ", message = " + message);

        CloudAppClient.stop();
        notifyCallback("onFailureConnect", code, message);

        CloudPlayerActivity.reset();

    }

    @Override
    public void onUserExit() {

    }

    @Override
    public void onTerminated() {
        Log.debug("SQCloudCallback", "onTerminated");
        CloudAppClient.stop();

        // Reads the field once so the null check and later calls use the same session.
        CloudSession cloud = this.cloudListener;
        // A null or empty account id makes this reconnect screenshot devices, passing an empty
        // string with the session's app key, fps and bounds.
        if (cloud != null && TextUtils.isEmpty(cloud.getAccountId())){
            Log.verbose("SQCloudCallback", " connectScreenShotDevices ");
            ((CloudSdkImpl) CloudSdkImpl.getInstance()).connectScreenShotDevices( false, "",cloud.getAppKey(),cloud.getFps(),cloud.getBounds());
        }

        // Termination is reported with status 0 and an empty message.
        notifyCallback("onTerminal", 0, "");
        CloudPlayerActivity.reset();
    }

    @Override
    public void onActionMessage(String data) {
        Log.debug("SQCloudCallback", "onActionMessage   " + data);
    }

    @Override
    public void onExpiredTick(Activity activity, long l) {

    }

    @Override
    public void onSuccess() {
        Log.debug("SQCloudCallback", "====onSuccess device====" + CloudAppClient.getDeviceId());
        // Without a session, a successful launch is only logged.
        if( cloudListener != null )
            notifyCallback("onLaunchSuccess" , 0 , "start success");
    }

    @Override
    public void onMenuOnClick(Activity activity, int menu) {
        Log.debug("SQCloudCallback", String.format("menu code is %s  ", menu));
    }

    @Override
    public void onPayment(Activity activity, String tag) {

    }

    @Override
    public void onPermissionRequest(String data) {

    }

    @Override
    public void onAcquireCtrl(String data) {

    }

    @Override
    public void onExtMessageReceived(Activity activity, String data) {
        Log.info("SQCloudCallback", "onExtMessageReceived message " + data);
        try {
            // Invalid JSON is caught below and printed, and then no notification is sent; valid
            // data is nested as a JSON object, not a string.
            JSONObject message = new JSONObject(data);
            notifyCallback("onCloud2AppMessage" , 0 , message);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRoomInfoUpdate(String data) {

    }

    @Override
    public void onRetry(int errCode) {
        Log.debug("SQCloudCallback", "onRetry errCode  " + errCode );
    }

    @Override
    public void onPermissionResult(String callback) {

    }

    @Override
    public void onProfileReceived(String data) {

    }

    @Override
    public void onUserIdle() {
        Log.info("SQCloudCallback", "onUserIdle ");
    }

    @Override
    public void onApkInstalled(String fileAbsPath) {

    }

    @Override
    public void onApkInstallFailed(String hash, String fileAbsPath) {

    }

    @Override
    public void onRebootSuccess() {
        Log.info("SQCloudCallback", "onRebootSuccess  ");
    }

    @Override
    public void onRebootFailed(String data) {
        Log.info("SQCloudCallback", "onRebootFailed " + data);
        CloudPlayerActivity.reset();
    }

    @Override
    public void onRestoreFilesDownloadComplete(String data) {

    }

    @Override
    public void onRestoreFilesDownloadFailure(Bundle bundle, String data, String urlList) {

    }

    /** 云机截屏授权失败 */
    @Override
    public void onScreenshotAuthFailed(String message) {
        Log.debug("SQCloudCallback", "onScreenshot auth failed  " + message);
        ((CloudSdkImpl) CloudSdkImpl.getInstance()).notifyScreenshotConnectFailed(message);
    }

    /** 云机截屏失败 */
    @Override
    public void onScreenshotFailed(String message) {
        // Logs the same text as the auth-failure path, then delegates to it, so both failures
        // reach the SDK the same way.
        Log.debug("SQCloudCallback", "onScreenshot auth failed  " + message);
        onScreenshotAuthFailed(message);
    }

    @Override
    public void onScreenshotUpdate(String token, String cosAddr) {
        Log.debug("SQCloudCallback", "onScreenshotUpdate  " + token + ", path = " + cosAddr);
        // TextUtils.isEmpty treats null as empty; the early return also skips the activity reset.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(cosAddr)){
            return;
        }

        //通知给上一层sdk
        ((CloudSdkImpl) CloudSdkImpl.getInstance()).notifyUpLayerScreenshotUpdate(token, cosAddr,new SessionCallback() {
            @Override
            public boolean handleMessage(Context context, String msg) {
                // Message and view handling go to the SessionCallbacks helpers.
                return SessionCallbacks.handleMessage(this, context, msg);
            }

            @Override
            public boolean handleResult(int i, String msg) {
                // Uses the same sink priority as notifyCallback but passes the result code through
                // unchanged, not 200, and always returns false.
                if (CloudCallback.this.sessionSink != null){
                    CloudCallback.this.sessionSink.onSuccess(i, msg);
                } else if (CloudCallback.this.fallbackSink != null){
                    CloudCallback.this.fallbackSink.onSuccess(i,msg);
                }
                return false;
            }

            @Override
            public boolean handleView(Context context, View view) {
                return SessionCallbacks.handleView(this, context, view);
            }
        });

        CloudPlayerActivity.reset();
    }

    @Override
    public void onOrientationChange(int orientation) {

        // After clear() the context is null, so the cast below would fail.
        Log.debug("SQCloudCallback", String.format(" onOrientationChange  orientation = %s ", orientation));

        ((Activity)context).setRequestedOrientation(orientation);
    }

    /**
     * Drops references to the session, sinks and context; later events find no sink and only log.
     */
    public void clear(){

        this.cloudListener = null;
        this.fallbackSink = null;
        this.sessionSink = null;
        this.context = null;
    }

    public void setCloudListener(CloudSession cloudListener) {
        this.cloudListener = cloudListener;
        // Passing null clears the session but keeps the previous sessionSink.
        if( cloudListener != null ){
            setSessionSink(cloudListener.getCloudInfo());
        }
    }

    public void setSessionSink(ResultCallback sessionSink){
        this.sessionSink = sessionSink;
    }

    /**
     * For example, ("onFailureConnect", 3, "timeout") yields
     * {"action":"onFailureConnect","status":3,"message":"timeout"}, delivered through onSuccess
     * with code 200.
     */
    public final void notifyCallback(String action, int status, Object message) {
        try {
            JSONObject json = new JSONObject();
            json.putOpt("action", action);
            json.putOpt("status", status);
            // A null message is left out instead of written.
            if (message != null) {
                json.putOpt("message", message);
            }
            Log.info("SQCloudCallback", "makeCallbackMessage " + json.toString());
            // With both sinks null, the message is only logged; exceptions from JSON building or
            // from the sink are caught and printed.
            if (sessionSink != null) {
                sessionSink.onSuccess(200, json.toString());
            } else if (fallbackSink != null) {
                fallbackSink.onSuccess(200, json.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
