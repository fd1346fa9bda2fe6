/*
 * Wraps CloudAppClient as the cloud-play SDK entry point, reached through the shared instance from
 * getInstance. configure must run first: it builds the main-thread handler, the screenshot folder,
 * the shared CloudCallback and the client setup, then sets initialized. startCloud turns a
 * CloudGameConfig into a launch Bundle and keeps it as currentParams until exitStreaming or
 * release. launch serves one screenshot request at a time, either by connecting devices through
 * the client or by a server notify. The pending request lives in screenshotCallback and
 * screenshotDeviceId and is settled by notifyUpLayerScreenshotUpdate, a failure path or a
 * 30-second timeout message.
 */
package com.sq.sdk.cloudgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.manager.ActivityCollector;

import telribex.LaunchHelper;
import telribex.JsonResults;
import telribex.FeatureFlags;
import telribex.ResultCallback;
import telribex.SpConfig;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppDefaultQueueUiListener;
import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.api.FileMimeType;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.player.PlayerType;
import com.zallevan.client.utils.SpUtils;

import com.sq.sdk.cloudgame.ui.CloudPlayDialog;
import com.sq.sdk.cloudgame.ui.DialogUtils;

import recent.RecentController;
import recent.RecentSetup;
import recent.ScreenshotGuard;

import cloud.melsatia.CloudCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudSdkImpl implements ICloudSdkApi, Handler.Callback {
    /**
     * Shared event callback made in configure; startCloud hands it each game's params,
     * exitStreaming gives it back to the client, and release clears it.
     */
    public CloudCallback callBack;
    public Context context;
    public SdkConfig sdkConfig;
    /**
     * Chosen in configure from the environment; other environments leave the value from an earlier
     * configure, or null, in place.
     */
    public String memberId;
    /**
     * Device of the one screenshot request now waiting; it is set only after the connect succeeds
     * and is cleared together with screenshotCallback.
     */
    public String screenshotDeviceId;
    /**
     * Callback of the waiting screenshot request; while it is non-null, launch drops further
     * SDK-channel screenshot requests.
     */
    public ResultCallback screenshotCallback;
    public RecentController recentController;
    public CloudGameConfig currentParams;
    public boolean initialized;
    /**
     * Device ids given through setTags; when no single device is named, only these ids take part
     * in a screenshot connect.
     */
    public List<String> deviceList;
    /**
     * Main-looper handler made in configure with this object as its callback, so the timeout
     * message reaches handleMessage on the main thread.
     */
    public Handler handler;
    /**
     * Message code for the screenshot timeout; the same code is used to send it and to cancel it.
     */
    private final static int SCREENSHOT_TIME_OUT = 5501;
    // 保存截图的目录
    public static String screenshotDir;
    /**
     * Global upload listener registered in configure and removed in release. All three methods
     * send the result to the current game's callback, or to the SDK listener when no game is
     * running.
     */
    public final IRequestListener uploadListener = new IRequestListener() {
        /**
         * 处理失败
         */
        @Override
        public void onError(String result) {
            // Stays null if the result is not JSON; the second try then fails on jsonObj and no
            // dialog is shown.
            String  pkgName = null;
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(result);
                pkgName = jsonObj.optString("pkgName");

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Context  tempContext = JsonResults.getCurrentActivity();
                // Prefers the foreground activity for the dialog and falls back to the configured
                // context when there is none.
                if ( tempContext != null || context  != null) {
                    if (tempContext == null) {
                        tempContext = context;
                    }
                    // Copied into a final local so the click listener can capture it.
                    final String packageName = pkgName;
                    DialogUtils.showMessageDialog(tempContext,
                            jsonObj.optString("message"),
                            new CloudPlayDialog.DialogClickListener() {
                                @Override
                                public void onClick(AlertDialog aDialog) {
                                    // currentParams is read when the button is clicked, not when
                                    // the dialog is shown. A release in between sets it to null,
                                    // and then the icon is not removed.
                                    if (currentParams != null) {
                                        CloudAppClient.removeIconFromLauncher(currentParams.getServerUrl(),
                                                packageName,
                                                result,
                                                true);
                                    }
                                    aDialog.dismiss();
                                }
                            });
                }
            } catch(Exception e) {
                e.printStackTrace();
            }

            // Report built for the listener: the action from the file type, plus the package name
            // and the raw error text.
            JSONObject sendObj = new JSONObject();

            try {
                // A missing or unknown fileMimeType makes this throw before pkgName and message
                // are added, so the report may be empty.
                putUploadAction(sendObj,jsonObj);
                sendObj.putOpt("pkgName", pkgName);
                sendObj.putOpt("message",result);
            } catch(Exception e) {
                e.printStackTrace();
            }

            if (sdkConfig == null)  {
                Log.debug("CloudSdk"," mSdkConfig is null");
                return;
            }
            if (currentParams != null) {
                if (currentParams.getCloudInfo() != null) {
                    currentParams.getCloudInfo().onSuccess(200,sendObj.toString());
                }
            } else {
                if (sdkConfig.getListener() != null) {
                    sdkConfig.getListener().onSuccess(200,sendObj.toString());
                }
            }
        }

        /**
         * 处理进度
         */
        @Override
        public void onProgress(String path, float progress) {
            Log.debug("CloudSdk","upload onProgress = " + progress);
            // The interface's default progress handling still runs before the progress report is
            // built.
            IRequestListener.super.onProgress(path, progress);
            JSONObject sendObj = new JSONObject();
            try {
                JSONObject jsonObj = new JSONObject(path);
                putUploadAction(sendObj,jsonObj);
                sendObj.putOpt("pkgName",jsonObj.optString("pkgName"));
                // Rounds to two decimals, for example 0.4567 becomes 45.67, which rounds to 46,
                // giving 0.46.
                sendObj.putOpt("progress",Math.round(progress * 100)/100f);
                sendObj.putOpt("message",path);
            } catch(Exception e) {
                e.printStackTrace();
            }

            // Without a configuration there is no listener to tell, so the update is only logged.
            if (sdkConfig == null)  {
                Log.debug("CloudSdk"," mSdkConfig is null");
                return;
            }
            if (currentParams != null) {
                if (currentParams.getCloudInfo() != null) {
                    currentParams.getCloudInfo().onSuccess(200,sendObj.toString());
                }
            } else {
                if (sdkConfig.getListener() != null) {
                    sdkConfig.getListener().onSuccess(200,sendObj.toString());
                }
            }
        }

        /**
         * 处理成功
         */
        @Override
        public void onSuccess(String result) {
            // Same report as onError, without the dialog.
            JSONObject sendObj = new JSONObject();
            try {
                JSONObject jsonObj = new JSONObject(result);
                putUploadAction(sendObj,jsonObj);
                sendObj.putOpt("pkgName", jsonObj.optString("pkgName"));
                sendObj.putOpt("message",result);
            } catch(Exception e) {
                e.printStackTrace();
            }

            if (sdkConfig == null)  {
                Log.debug("CloudSdk"," mSdkConfig is null");
                return;
            }
            if (currentParams != null) {
                if (currentParams.getCloudInfo() != null) {
                    currentParams.getCloudInfo().onSuccess(200,sendObj.toString());
                }
            } else {
                if (sdkConfig.getListener() != null) {
                    sdkConfig.getListener().onSuccess(200,sendObj.toString());
                }
            }
        }
    };
    public String paramSeparator = "&";
    public String sPrefix = "s=";
    public String pPrefix = "p=";
    public String kPrefix = "k=";
    public String tPrefix = "t=";
    public String dPrefix = "d=";
    public String oPrefix = "o=";

    public CloudSdkImpl() {
    }

    /**
     * Hands back the one instance held by SingletonHolder; callers who use the public constructor
     * get a separate instance with its own state.
     */
    public static ICloudSdkApi getInstance() {
        return SingletonHolder.getInstance();
    }

    // 上层请求截图
    public boolean connectScreenShotDevices(final boolean isRefresh, final String userPhoneId,
                                            final String token, int interval, final int[] resolution) {
        // Builds one connect request for the named device, or for every stored device in the tag
        // list, and gives it to the client. Returns false only when no devices are stored or the
        // request fails to build. An empty device array still returns true.
        Log.info("CloudSdk", "==== connectScreenShotDevices begin ===== ");
        // Handler on the calling thread's looper, so the caller must have one; the folder is made
        // only when that looper next runs the task, not before the request below.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                createScreenshotDir();
            }
        });
        // Device map stored by the client; entry values are the ids used below.
        Map<String,String> map = SpUtils.getUserPhoneInfoMap();
        if (map == null || map.size() ==0 ) {
            Log.debug("CloudSdk","  connectScreenShotDevices line799 return");
            return false;
        }
        try {
            // Blocks the calling thread for 100 ms before building the request.
            Thread.sleep(100);
            Log.info("CloudSdk","connectScreenShotDevices start connect ");
            JSONObject connectObj = new JSONObject();
            connectObj.put("userId",userPhoneId);
            connectObj.put("token",token);
            // 压缩比
            connectObj.put("compressRatio", 0.5);
            // 图片质量
            connectObj.put("quality", 100);

            JSONArray devices = new JSONArray();
            // With no device named, every stored id that setTags also listed is added, each with
            // the screenshot file <screenshotDir>/<id>.png.
            if (TextUtils.isEmpty(userPhoneId)) {
                for(Map.Entry<String,String> entry : map.entrySet()) {
                    if (isInDeviceList(entry.getValue())) {
                        JSONObject deviceObj = new JSONObject();
                        deviceObj.put("userPhoneId",entry.getValue());
                        deviceObj.put("screenshotPath",screenshotDir + "/" + entry.getValue() + ".png");
                        deviceObj.put("address", SpUtils.getIP(entry.getValue()));
                        deviceObj.put("aport", SpUtils.getPort(entry.getValue()));
                        deviceObj.put("deviceId", SpUtils.getBoxId(entry.getValue()));
                        devices.put(deviceObj);
                    }
                }
            } else {
                // A named device is added only if the client has it stored; otherwise the array
                // stays empty.
                if (SpUtils.isExistUserId(userPhoneId)) {
                    JSONObject deviceObj = new JSONObject();
                    deviceObj.put("userPhoneId",userPhoneId);
                    deviceObj.put("screenshotPath",screenshotDir + "/" + userPhoneId + ".png");
                    deviceObj.put("address", SpUtils.getIP(userPhoneId));
                    deviceObj.put("aport", SpUtils.getPort(userPhoneId));
                    deviceObj.put("deviceId", SpUtils.getBoxId(userPhoneId));
                    devices.put(deviceObj);
                }
            }
            connectObj.put("devices",devices);
            Log.info("CloudSdk", "connectScreenShotDevices isRefresh " + isRefresh);
            Log.info("CloudSdk", "connectScreenShotDevices connectDevices " + connectObj.toString());
            // Zero falls back to 60; the guard and the client get the same value.
            interval = interval == 0 ? 60 : interval;
            ScreenshotGuard.setInterval(interval);
            // A refresh updates the existing connection; a first connect resets the repeat guard
            // so earlier screenshots do not count as repeats.
            if (isRefresh) {
                CloudAppClient.updateScreenShot(false,connectObj,interval,userPhoneId);
            } else {
                ScreenshotGuard.reset();
                CloudAppClient.connectDevices(connectObj,interval);
            }
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public CloudGameConfig getCurrentParams() {
        return currentParams;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setTags(List<String> deviceList) {
        // The log prints true when the list is null, not when it is empty.
        Log.debug("CloudSdk","setDeviceList is empty ? " + (deviceList == null));
        this.deviceList = deviceList;
    }

    // 断开上层设备
    public final void disconnectDevices() {
        // Closes the screenshot connections opened by connectScreenShotDevices.
        CloudAppClient.disconnectDevices();
    }

    // 创建本地保存截图的目录
    public final void createScreenshotDir() {
        // Needs screenshotDir from configure; with null, new File throws, and the error is caught
        // and logged as a failure.
        try {
            File dir = new File(screenshotDir);
            if (!dir.exists()) {
                // mkdir makes only the last folder and its result is not checked, so the success
                // line is logged either way.
                dir.mkdir();
                Log.info("CloudSdk", "createScreenshotDir success");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.info("CloudSdk", "createScreenshotDir failed");
        }
    }

    // 上层通知截图失败
    public void notifyScreenshotConnectFailed(String message) {
        // Called when the screenshot connection fails. It cancels the timeout and answers the
        // waiting request with code 400 and an empty path. The waiting state is cleared even when
        // no request was waiting.
        Log.debug("CloudSdk","notifyScreenshotConnectFailed msg = " + message);
        if (handler != null) {
            handler.removeMessages(SCREENSHOT_TIME_OUT);
        }
        // The failure is sent only when a device was recorded, which happens only after a connect
        // has succeeded.
        if (screenshotCallback != null && !TextUtils.isEmpty(screenshotDeviceId)) {
            JSONObject jsonObject = new JSONObject();
            JSONObject infoObject = new JSONObject();
            try {
                jsonObject.putOpt("action","onScreenshotUpdate");
                infoObject.putOpt("path","");
                infoObject.putOpt("deviceId",screenshotDeviceId);
                jsonObject.putOpt("data",infoObject);
                jsonObject.putOpt("message",message);
            } catch (Exception e) {
              e.printStackTrace();
            }
            screenshotCallback.onSuccess(400, jsonObject.toString());
            Log.debug("CloudSdk", "notifyScreenshotConnectFailed " + jsonObject.toString());
        }
        screenshotDeviceId = null;
        screenshotCallback = null;
    }

    /**
     * Puts the action that matches the upload's file type into sendObj. FILES and IMAGE have their
     * own actions; every other type is reported as an app upload.
     */
    public final void putUploadAction(JSONObject sendObj,JSONObject jsonObj)  throws JSONException {
        if (sendObj == null || jsonObj == null) {
            Log.debug("CloudSdk", String.format(" result is %s ,  callback is %s ", sendObj, jsonObj));
            return;
        }
        // A missing key gives an empty string, and valueOf then throws IllegalArgumentException to
        // the caller's catch.
        FileMimeType fileMimeType = FileMimeType.valueOf(jsonObj.optString("fileMimeType"));
        switch (fileMimeType) {
            case FILES:
                sendObj.putOpt("action","onFilesUploading");
                break;
            case IMAGE:
                sendObj.putOpt("action","onImageUploading");
                break;
            default:
                sendObj.putOpt("action","onAppUploading");
                break;
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Fires 30 seconds after actionGetScreenShot succeeds with no update. It answers the
        // waiting callback with a failure and clears the recorded device. Returning false
        // leaves the message open to other handling.
        if (msg.what == SCREENSHOT_TIME_OUT) {
            if (screenshotCallback != null) {
                Log.debug("CloudSdk","screenshot refresh manual reset");
            }
            respScreenshotFailed(screenshotCallback);
        }
        return false;
    }

    /**
     * Picks the interval, connects, and on success records the device and starts the 30-second
     * timeout. A failed connect answers the callback at once and clears the waiting state.
     */
    public final void actionGetScreenShot(final Bundle bundle, final ResultCallback callback) {
        // Keys that are missing read as null here, and as 0 for the interval.
        String accessToken = bundle.getString("accessToken");
        String userPhoneId = bundle.getString("userPhoneId");
        String userId = bundle.getString("userId");
        int[] screenshot_resolution = bundle.getIntArray("screenshot_resolution");
        int inputInterval = bundle.getInt("screenshotInterval");
        // Zero means no interval was given: the running game's fps is used, or 60 if that is also
        // zero or no game is running. For example, interval 0 and fps 0 give 60.
        if (inputInterval == 0) {
            if (currentParams != null) {
                inputInterval = currentParams.getFps();
                inputInterval = inputInterval == 0 ? 60 : inputInterval;
            } else {
                inputInterval = 60;
            }
        }
        // A running game, meaning currentParams is set, makes this a refresh of the existing
        // connection instead of a new connect.
        boolean result = connectScreenShotDevices(currentParams != null, userPhoneId,
                accessToken,inputInterval,screenshot_resolution);
        Log.debug("CloudSdk", "actionGetScreenShot interval = " + inputInterval + ", " + result);
        if (!result) {
            respScreenshotFailed(callback);
        } else {
            // Recorded only on success; notifyUpLayerScreenshotUpdate compares incoming device ids
            // with this value.
            screenshotDeviceId = userPhoneId;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(SCREENSHOT_TIME_OUT,30 * 1000);
            }
        }
    }

    /**
     * Linear scan of the setTags list; an empty id, a null list or an empty list gives false.
     */
    public final boolean isInDeviceList(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Log.error("CloudSdk","Not userPhoneId list data ...");
            return false;
        }
        if (deviceList != null  && deviceList.size() > 0) {
            for (String device : deviceList) {
                if(deviceId.equals(device)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops the client and closes the given activity instead of checking support; returns false
     * only when configure has not run.
     */
    @Override
    public boolean isSupported(Context context) {
        Log.warning("CloudSdk", " stop ");
        if (!initialized) {
            Log.warning("CloudSdk", "Please call function init first. ");
            return false;
        }
        // In low-latency mode the running game's timeout is passed to the client as the keeping
        // time before it stops.
        if (getSdkConfig() != null && getSdkConfig().isLowLatency() && currentParams != null) {
            CloudAppClient.setKeepingTime(currentParams.getTimeout());
        }
        CloudAppClient.stop();
        // The instanceof check also rejects null, so the null test is redundant but harmless.
        if (context != null && (context instanceof Activity)) {
            ((Activity) context).finish();
        }
        return true;
    }


    @Override
    public boolean release() {
        if (recentController != null) {
            recentController.release();
            recentController = null;
        }
        disconnectDevices();
        CloudAppClient.fini();
        ActivityCollector.removeAllActivities();
        exitStreaming();
        CloudAppClient.setUploadGlobalListener(null);
        if (callBack != null) {
            callBack.clear();
            callBack = null;
        }
        screenshotCallback = null;
        currentParams = null;
        sdkConfig = null;
        context = null;
        initialized = false;
        return true;
    }

    @Override
    public void launch(final Bundle bundle, final ResultCallback callback) {
        if (!initialized) {
            Log.warning("CloudSdk", "Please call function init first. ");
            return;
        }
        if (bundle == null) {
            Log.debug("CloudSdk"," ====== notifyScreenshot bundle is null return  ====== ");
            if (callback != null) {
                callback.onSuccess(400,"参数错误");
            }
            return;
        }
        try {
            // A missing channel reads as 0, so it matches whichever channel has ordinal 0.
            int screenshotChannel = bundle.getInt("screenshotChannel");
            final String userPhoneId = bundle.getString("userPhoneId");
            final String callbackUrl = bundle.getString("screenshot_callback_url");
            String   pkgName = bundle.getString("pkgName");
            if (TextUtils.isEmpty(pkgName)) {
                // Default package name written back into the bundle, which the IP lookup and
                // notify requests receive.
                bundle.putString("pkgName","qcom.android");
            }
            if (screenshotChannel == ScreenshotChannel.SDK.ordinal()) {
                Log.debug("CloudSdk"," ====== notifyScreenshot SDK  ====== ");
                // Only one SDK-channel request may wait; a second one returns without answering
                // its callback.
                if (screenshotCallback != null) {
                    Log.debug("CloudSdk","return line429");
                    return;
                }
                // Stored before any lookup, so every failure path below clears it through
                // respScreenshotFailed.
                screenshotCallback = callback;
                // An unknown device, or one stored without an IP, is looked up first; only code
                // "1" goes on to the screenshot.
                if (!SpUtils.isExistUserId(userPhoneId) || TextUtils.isEmpty(SpUtils.getIP(userPhoneId))) {
                    // 去新接口拿
                    Log.debug("CloudSdk","to get phone");
                    CloudAppClient.requestUserPhoneIp(bundle, new IRequestListener() {
                        @Override
                        public void onSuccess(String result) {
                            Log.debug("CloudSdk", "notifyScreenshot cb " + result);
                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                String code = jsonObj.optString("code");
                                if ("1".equals(code)) {
                                    Log.debug("CloudSdk", "notifyScreenshot action ");
                                    actionGetScreenShot(bundle,callback);
                                } else {
                                    Log.debug("CloudSdk", "notifyScreenshot failed ");
                                    respScreenshotFailed(callback);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                respScreenshotFailed(callback);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            Log.debug("CloudSdk", "notifyScreenshot failed " + error);
                            respScreenshotFailed(callback);
                        }

                        @Override
                        public void onProgress(String path, float progress) {
                            IRequestListener.super.onProgress(path, progress);
                        }
                    });
                } else {
                    actionGetScreenShot(bundle, callback);
                }
            } else if (screenshotChannel == ScreenshotChannel.URL.ordinal() || !TextUtils.isEmpty(callbackUrl)) {
                CloudAppClient.notifyScreenshot(bundle, new IRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        Log.debug("CloudSdk", " ====== notifyScreenshot onSuccess ====== " + result);
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            String code = jsonObj.optString("code");
                            String message = jsonObj.optString("message");
                            // On code "1" the callback gets the callback URL as the screenshot
                            // path right away; no local file is involved.
                            if ("1".equals(code)) {
                                Log.debug("CloudSdk", "notifyScreenshot cb ");
                                JSONObject obj = new JSONObject();
                                JSONObject objInfo = new JSONObject();
                                try {
                                    obj.putOpt("action","onScreenshotUpdate");
                                    objInfo.putOpt("path",callbackUrl);
                                    objInfo.putOpt("deviceId",userPhoneId);
                                    obj.putOpt("data",objInfo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (callback != null) {
                                    callback.onSuccess(200, obj.toString());
                                }
                            } else {
                                Log.debug("CloudSdk", "notifyScreenshot failed ");
                                respScreenshotFailed(callback);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            respScreenshotFailed(callback);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.debug("CloudSdk", " ====== notifyScreenshot onError ====== " + error);
                        if (callback != null) {
                            // Unlike the failure paths above, the raw error text is passed on and
                            // the waiting SDK-channel state is left untouched.
                            callback.onSuccess(400,error);
                        }
                    }

                    @Override
                    public void onProgress(String path, float progress) {
                        IRequestListener.super.onProgress(path, progress);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onSuccess(400,"参数错误");
            }
        }
    }

    @Override
    public void reportEvent(String action, Map<String, String> files) {
        Log.debug("CloudSdk", " requestUploadApps === " + action);
        if (!initialized) {
            Log.warning("CloudSdk", "Please call function init first. ");
            return;
        }
        switch (action) {
            case "INSTALL":
                for (String pkgName : files.keySet()) {
                    String filePath = files.get(pkgName);
                    // Empty paths and missing files are only logged and skipped, so the other
                    // entries are still uploaded.
                    if (TextUtils.isEmpty(filePath)) {
                        Log.debug("CloudSdk" , " filePath is empty");
                    } else {
                        File file = new File(filePath);
                        if (file.exists()) {
                            CloudAppClient.uploadFile(pkgName,filePath,null);
                        } else {
                            Log.debug("CloudSdk", String.format(" file %s not exists",filePath));
                        }
                    }
                }
                break;
            case "UNINSTALL":
                break;
        }
        return;
    }

    @Override
    public boolean startCloud(Context context, CloudGameConfig params) {
        Log.info("CloudSdk", "[trace]  start BEGIN ------- ");
        this.context = context;
        // A new session drops any waiting screenshot request without answering it.
        this.screenshotCallback = null;
        if (sdkConfig == null || params == null) {
            return false;
        }
        if (!initialized) {
            Log.warning("CloudSdk", "Please call function init first. ");
            try {
                JSONObject obj = new JSONObject();
                obj.put("action","init");
                obj.put("message","Please call function init first.");
                params.getCloudInfo().onSuccess(400, obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        // 1 picks the ACS player and 2 the RTSA player; 0, negative or other values keep the
        // player set earlier.
        int streamingProtocol = params.getFrameRate();//1ACS 2RTSA
        Log.info("CloudSdk","streamingProtocol " + streamingProtocol);
        if (streamingProtocol > 0) {
            if (streamingProtocol == 1) {
                CloudAppClient.setPlayerType(PlayerType.PLAYER_ACS);
            } else if (streamingProtocol == 2) {
                CloudAppClient.setPlayerType(PlayerType.PLAYER_RTSA);
            }
        }
        if (callBack != null) {
            // The shared callback must know the new params before the launch starts sending
            // events.
            callBack.setCloudListener(params);
        }
        // Set before the permission check, so a refused permission still leaves these params as
        // current.
        currentParams = params;

        if (sdkConfig.isKeepAlive()) {
            // Keep-alive needs read access to storage; without it the game gets an
            // onUserPermission event with code 400, and the launch stops.
            boolean hasPermission = checkStoragePermission(context);
            if (!hasPermission) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("action","onUserPermission");
                    obj.put("message","Need permissions: android.permission.READ_EXTERNAL_STORAGE");
                } catch(Exception e) {
                    e.printStackTrace();
                }

                params.getCloudInfo().onSuccess(400, obj.toString());
                return false;
            }
        }

        // Each launch key is filled from the params getter shown next to it; the key is what the
        // launch reads.
        Bundle bundle = new Bundle();
        // 游戏包名
        bundle.putString("pkgName", params.getGameType());
        // 接入ID或者鉴权码
        bundle.putString("accessToken", params.getAppKey());
        bundle.putString("secretKey", params.getAppId());
        // 云机保活时间
        bundle.putInt("hangUpTime", params.getTimeout());
        // 云机ID
        bundle.putString("userPhoneId", params.getServerUrl());
        // 用户ID
        bundle.putString("userId", TextUtils.isEmpty(params.getToken()) ?
                SpConfig.uid : params.getToken());
        bundle.putString("config", params.getTheme());
        String cloudType = sdkConfig.getCloudType() == CloudType.CLOUD_TYPE_APP ?
                "cloudapp" : "telribex";
        bundle.putString("cloud_type", cloudType);
        bundle.putInt("vencType",sdkConfig.getFps());
        bundle.putBoolean("useQueue",params.isLandscape());
        bundle.putBoolean("fastLaunch",true);
        // 空闲保活时间
        bundle.putInt("idleTime",params.getMaxWidth() );
        bundle.putInt("idleBackgroundTime",params.getMaxHeight());
        bundle.putInt("position",params.getRetryCount());
        // Launch start time in milliseconds, read by LaunchCost to measure launch time.
        bundle.putLong("traceCostTime",System.currentTimeMillis());
        android.util.Log.i("CloudSdk","start config orientation "+params.getBitrate() + ", cloudType "+cloudType);
        bundle.putInt("orientation",params.getBitrate());
        // Optional keys are added only when non-empty, so the launch never gets empty strings for
        // them.
        if (!TextUtils.isEmpty(params.getAccountId())) {
            bundle.putString("screenshot_callback_url",params.getAccountId());
        }
        if (!TextUtils.isEmpty(params.getLanguage())) {
            bundle.putString("transportMode",params.getLanguage());
        }

        if (params.isLandscape()) {
            CloudAppClient.setQueueListener(new CloudAppDefaultQueueUiListener());
        }
        // Zero leaves the client's upload bandwidth as it was.
        if (params.getWidth() != 0) {
            Log.debug("CloudSdk","setUploadBandwidth = " + params.getWidth());
            CloudAppClient.setUploadBandwidth(params.getWidth());
        }

        // -1 means nothing is stored for this device; an explicit aspect type in the params wins
        // over the stored one.
        int index = SpConfig.getResolutionState(context,params.getServerUrl());
        if (params.getAspectType() != null) {
            Log.debug("CloudSdk","setSpecifyFrameAspect = " + params.getAspectType().ordinal());
            CloudAppClient.setSpecifyFrameAspect(false,params.getAspectType().ordinal());
        } else if (index != -1) {
            CloudAppClient.setSpecifyFrameAspect(false,index);
        } else {
            CloudAppClient.setSpecifyFrameAspect(false, FrameAspectType.FRAME_ASPECT_NON.ordinal());
        }

        Log.info("CloudSdk", " startTelriBex BEGIN costTime ------- ");
        LaunchCost.traceClickStart(bundle);
        // The launch result is what startCloud returns; the screenshot folder is passed along for
        // the launched session.
        return LaunchHelper.startTelriBex(context,params,bundle,screenshotDir,"start");
    }

    @Override
    public boolean configure(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null ) {
            return false;
        }
        // Clears activities left from an earlier session before the client is set up again.
        ActivityCollector.removeAllActivities();
        CloudAppClient.setSdkVersion("1.0.9");
        handler = new Handler(Looper.getMainLooper(),this);

        this.context = context;
        this.sdkConfig = sdkConfig;
        // Screenshot folder under the app's external Documents folder; LaunchHelper gets the same
        // path.
        screenshotDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/screenshots";
        LaunchHelper.setScreenshotDir(screenshotDir);

        // Logging follows the fullscreen flag.
        Log.setEnabled(sdkConfig.isFullscreen());

        SpConfig.initConfig(context,sdkConfig.getRoomId());
        RecentSetup.init(context);
        callBack = new CloudCallback(context, sdkConfig.getListener());

        String deployCode = "";
        CloudAppEnv sdkEnv = sdkConfig.getEnv();
        // Only the two production environments set the project and member ids; any other
        // environment sends an empty project id.
        if (sdkEnv == CloudAppEnv.PRO_CLUSTER) {
            memberId = "180";
            deployCode = "13300000114";
        } else  if (sdkEnv == CloudAppEnv.PRO) {
            memberId = "623";
            deployCode = "13200000284";
        }
        Bundle headers = new Bundle();
        headers.putBoolean("isH265", sdkConfig.isLandscape());
        headers.putBoolean("enableStretch", sdkConfig.isStretchEnabled());
        headers.putString("projectId", deployCode);
        headers.putString("memberId",memberId);
        headers.putBoolean("enableProgressBar",true);
        headers.putBoolean("enable_share_tphd",FeatureFlags.isDisabledA());
        // 初始化SDK
        CloudAppClient.init(context,callBack,sdkConfig.getEnv(),
                sdkConfig.isFullscreen(),headers);
        CloudAppClient.setUploadGlobalListener(uploadListener);
        if (FeatureFlags.isDisabledB()) {
            CloudAppClient.setPlayerType(PlayerType.PLAYER_RTSA);
        }
        CloudAppClient.usePoolApi(sdkConfig.isShowCursor());
        CloudAppClient.setChannel("anjiuapp");
        CloudAppClient.setMemberId(memberId);
        if (FeatureFlags.isDisabledC()) {
            CloudAppClient.enableShadowVersionProtocol(false);
        } else {
            CloudAppClient.enableShadowVersionProtocol(true);
        }
        if (FeatureFlags.isDisabledAorD()) {
            CloudAppClient.setRtsa2StreamParams(false,2,30);
        }
        if (!TextUtils.isEmpty(sdkConfig.getSessionTag())) {
            Log.info("CloudSdk", "getBusinessChannelCode = " + sdkConfig.getSessionTag());
            CloudAppClient.setClientGroupCode(sdkConfig.getSessionTag());
        }
        // Made only once; a later configure keeps the existing panel until release clears it.
        if (recentController == null) {
            recentController = new RecentController(context, new RecentController.RecentListener(){
                @Override
                public void onRecentHide() {}

                @Override
                public void onRecentClick() {
                    Log.info("CloudSdk"," onRecentClick notify ");
                }
            });
        }

        //事件回调
        if (sdkConfig.getListener() != null) {
            // Tells the SDK listener that setup finished, with code "1" and the member id as
            // project id.
            JSONObject resultObj = new JSONObject();
            try {
                resultObj.putOpt("action","init");
                resultObj.putOpt("result","success");
                resultObj.putOpt("code","1");
                resultObj.putOpt("projectId",memberId);
            }catch(JSONException e) {
                e.printStackTrace();
            }
            sdkConfig.getListener().onSuccess(200,resultObj.toString());
        }

        initialized = true;
        return true;
    }

    @Override
    public void sendMessage(String message) {
        if (!initialized) {
            Log.warning("CloudSdk", "Please call function init first. ");
            return;
        }
        CloudAppClient.sendExtMessageToCloud(message);
    }

    /**
     * Delivers a screenshot from the device connection. It goes to the given callback, the running
     * game's callback or the SDK listener, in that order, with 200 if the file exists and 400 if
     * not. A waiting launch request is settled only when the update is for its device.
     */
    public void notifyUpLayerScreenshotUpdate(String deviceId, String path, ResultCallback callback) {
        Log.debug("CloudSdk", "======> cb notifyToUpLayerScreenshotUpdate deviceId " + deviceId);
        // An empty or unknown update answers the waiting callback only when it is for its device.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(path)) {
            failPendingScreenshot(deviceId);
            return;
        }
        if (!SpUtils.isExistUserId(deviceId)) {
            Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate not exist return");
            failPendingScreenshot(deviceId);
            return;
        }
        // The timeout is cancelled only for a valid update of a known device.
        if (handler != null) {
            handler.removeMessages(SCREENSHOT_TIME_OUT);
        }
        // A repeated update is dropped, and the waiting callback is cleared while its device id is
        // kept.
        if (ScreenshotGuard.isDoubleRepeat(deviceId)) {
            Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate isDoubleRepeat return");
            screenshotCallback = null;
            return;
        }
        JSONObject obj = new JSONObject();
        JSONObject objInfo = new JSONObject();
        try {
            obj.putOpt("action","onScreenshotUpdate");
            objInfo.putOpt("path",path);
            objInfo.putOpt("deviceId",deviceId);
            obj.putOpt("data",objInfo);

            if (callback == null && (currentParams != null &&
                    currentParams.getCloudInfo() != null)) {
                callback = currentParams.getCloudInfo();
            }
            File file = new File(path);
            if (file.exists()) {
                if (callback != null) {
                    callback.onSuccess(200, obj.toString());
                    Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate  success " + obj.toString());
                } else if (sdkConfig.getListener() != null) {
                    sdkConfig.getListener().onSuccess(200, obj.toString());
                }
                if (screenshotCallback != null) {
                    // Answers the waiting request only for its own device. If the waiting device
                    // is no longer stored, the request is dropped unanswered; otherwise it keeps
                    // waiting.
                    if (!TextUtils.isEmpty(screenshotDeviceId) &&
                            screenshotDeviceId.equals(deviceId)) {
                        screenshotCallback.onSuccess(200, obj.toString());
                        Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate specify cb success " + obj.toString());
                        screenshotDeviceId = null;
                        screenshotCallback = null;
                    } else if (!SpUtils.isExistUserId(screenshotDeviceId)) {
                        screenshotDeviceId = null;
                        screenshotCallback = null;
                        Log.info("CloudSdk", " notifyToUpLayerScreenshotUpdate isExistUserId not clear ");
                    } else {
                        Log.info("CloudSdk", " notifyToUpLayerScreenshotUpdate nothing ");
                    }
                }
            } else {
                // The file path was given but nothing is there, so the cloud device is most likely
                // not running.
                obj.putOpt("message","截图文件不存在, 请确认是否已开启云机");
                if (callback != null) {
                    callback.onSuccess(400, obj.toString());
                    Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate  failed " + obj.toString());
                } else if (sdkConfig.getListener() != null) {
                    sdkConfig.getListener().onSuccess(400, obj.toString());
                }
                if (screenshotCallback != null) {
                    if (!TextUtils.isEmpty(screenshotDeviceId) &&
                            screenshotDeviceId.equals(deviceId)) {
                        screenshotCallback.onSuccess(400, obj.toString());
                        Log.debug("CloudSdk", "notifyToUpLayerScreenshotUpdate specify cb failed " + obj.toString());
                        screenshotDeviceId = null;
                        screenshotCallback = null;
                    } else if (!SpUtils.isExistUserId(screenshotDeviceId)) {
                        screenshotDeviceId = null;
                        screenshotCallback = null;
                    }
                }
            }
        } catch (Exception e) {
            // A JSON error answers with 400 and clears the waiting state whatever device it was
            // for.
            e.printStackTrace();
            try {
                obj.putOpt("message","截图不存在");
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            if (callback != null) {
                callback.onSuccess(400, obj.toString());
            } else if (sdkConfig.getListener() != null) {
                sdkConfig.getListener().onSuccess(400, obj.toString());
            }
            screenshotDeviceId = null;
            screenshotCallback = null;
        }
    }

    /**
     * Fails the waiting request only when the update names the same device, so bad updates for
     * other devices leave it waiting.
     */
    private void failPendingScreenshot(String deviceId) {
        if (screenshotCallback != null && !TextUtils.isEmpty(deviceId)
                && deviceId.equals(screenshotDeviceId)) {
            respScreenshotFailed(screenshotCallback);
        }
    }

    @Override
    public boolean startGame(Context context, CloudGameConfig params) {
        // Same as startCloud.
        return startCloud(context, params);
    }

    @Override
    public void exitGame(Context context) {
        // Stops the client before dropping the session params.
        CloudAppClient.stop();
        exitStreaming();
    }

    // 退出
    public void exitStreaming() {
        Log.warning("CloudSdk", " exitStreaming ");
        if (currentParams != null) {
            Log.warning("CloudSdk", " ------ clean -------- ");
            currentParams.release();
            currentParams = null;
            CloudAppClient.setCallBack(callBack);
        }
    }

    // 云机未启动，截图面板操作失败
    public final void respScreenshotFailed(ResultCallback callback) {
        Log.debug("CloudSdk", "respScreenshotFailed ");
        if (callback != null) {
            callback.onSuccess(400, "未获取到当前云机信息，请检查云机已在运行中！");
        }
        if (handler != null) {
            handler.removeMessages(SCREENSHOT_TIME_OUT);
        }
        screenshotCallback = null;
        screenshotDeviceId = null;
    }

    /**
     * True only when read-external-storage is granted (0 is PackageManager.PERMISSION_GRANTED).
     * Otherwise it returns false; on an Activity with no rationale to show, it also asks for the
     * permission. The answer reaches that Activity's permission callback with request code 65297,
     * not this method.
     */
    public final boolean checkStoragePermission(Context context) {
        boolean hasPermission = true;

        // 需要读取外部存储空间权限
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE")
                != 0) {
            hasPermission = false;
            if(context instanceof Activity){
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        "android.permission.READ_EXTERNAL_STORAGE")) {
                    Log.debug("CloudSdk", " User have not granted permission ");
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                            65297);
                    Log.debug("CloudSdk", " requestPermissions ");
                }
            }
        }
        return hasPermission;
    }

    /**
     * Holder class: INSTANCE is made when getInstance first touches this class, and class
     * initialization runs only once.
     */
    public static class SingletonHolder {
        public static final CloudSdkImpl INSTANCE = new CloudSdkImpl();

        public static CloudSdkImpl getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
