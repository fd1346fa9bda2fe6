/*
 * Launches and switches cloud phone sessions. restartDevice and changeDevice report an action JSON
 * to the config's cloud-info callback with status 200, then fire the listener with a view carrying
 * the switch-device id. startTelriBex branches on config.isSoundEnabled: when set it relaunches
 * through ActivityLauncher and hands a TerminateWaiter to Utils.threadWork, which later posts
 * TerminateCheck to start the player; otherwise it refuses while a CloudPlayerActivity exists, or
 * disconnects devices and calls startTaskOrPlayer directly. screenshotDir is static state that
 * each startTelriBex call overwrites.
 */
package telribex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.manager.ActivityCollector;
import app.manager.MultiTaskCollector;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.launch.LaunchCost;
import com.zallevan.client.utils.Utils;
import com.sq.sdk.cloudgame.CloudGameConfig;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity;
import com.sq.sdk.cloudgame.ui.MultiTaskActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

import jc.ActivityLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchHelper {
    /**
     * Set through setScreenshotDir and read by screenshotFile; one static value, so the latest
     * startTelriBex call wins.
     */
    public static String screenshotDir;

    /**
     * The callback position is config.getRetryCount. Returns true even when the callback or
     * listener step was skipped for null inputs or the JSON step failed; false only when another
     * exception escapes, such as one thrown by the listener or the callback.
     */
    public static boolean restartDevice(Context context, CloudGameConfig config, View.OnClickListener listener) {
        Log.debug("LaunchHelper", "actionReStartDevice begin " );
        try {
            if (config != null && config.getCloudInfo() != null) {
                try {
                    JSONObject callbackMessage = new JSONObject();
                    callbackMessage.put("action", "onUpdateTokenAndRestart");
                    callbackMessage.put("position", config.getRetryCount());
                    if (config.getCloudInfo() != null)
                        config.getCloudInfo().onSuccess(200, callbackMessage.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (context != null && listener != null) {
                // A detached view exists only to carry the switch-device id into the listener's
                // onClick.
                View tempView = new View(context);
                tempView.setId(R.id.sq_cloudplay_ctrl_switch_device_clicked);
                listener.onClick(tempView);
            }
            android.util.Log.d("LaunchHelper", "actionReStartDevice success " );
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same sequence as restartDevice but reports onChangePhone with the caller's position. Here
     * the callback runs outside the try that returns false, so a runtime exception it throws
     * reaches the caller.
     */
    public static boolean changeDevice(Context context, CloudGameConfig config, int position, View.OnClickListener listener) {
        Log.debug("LaunchHelper", "actionChangeDevice position = " + position);
        if (config != null) {
            if (config.getCloudInfo() != null) {
                try {
                    JSONObject callbackMessage = new JSONObject();
                    callbackMessage.put("action", "onChangePhone");
                    callbackMessage.put("position", position);
                    if(config.getCloudInfo() != null)
                        config.getCloudInfo().onSuccess(200, callbackMessage.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            if(context != null && listener != null){
                View tempView = new View(context);
                tempView.setId(R.id.sq_cloudplay_ctrl_switch_device_clicked);
                listener.onClick(tempView);
            }
            android.util.Log.d("LaunchHelper", "actionChangeDevice success position = " + position);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * config and bundle are used before any check, so both must be non-null. Returns false only
     * when a CloudPlayerActivity already exists.
     */
    public static boolean startTelriBex(Context context, CloudGameConfig config, Bundle bundle, String shapshotDir, String launchMode) {
        Log.info("LaunchHelper", "[trace] startTelriBex begin isSwitch " + config.isSoundEnabled());
        // The launched screen receives the chosen branch as transferPhone, because this bundle is
        // merged into its start later.
        bundle.putBoolean("transferPhone", config.isSoundEnabled());
        setScreenshotDir(shapshotDir);
        if (config.isSoundEnabled()) {
            Log.info("LaunchHelper", " ----------- change cloud phone begin ----------- ");
            try {
                // A non-Activity context makes this cast fail; the exception is printed and the
                // wait still starts.
                ActivityLauncher.relaunch((Activity) context, config, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The wait clock starts after relaunch returns, so TerminateWaiter's 5000 ms limit
            // counts from here.
            final long startWaitTime = System.currentTimeMillis();
            Utils.threadWork(new TerminateWaiter(startWaitTime, context, bundle, config, shapshotDir, launchMode));
            return true;
        } else {
            // The refusal reports status 400 with a JSON status and message; config.getCloudInfo
            // is not null-checked on this path.
            if (ActivityCollector.isActivityExist(CloudPlayerActivity.class)) {
                Log.info("LaunchHelper", "isActivityExist true return");
                JSONObject callbackMessage = new JSONObject();
                try {
                    callbackMessage.put("status", 400);
                    callbackMessage.put("message", "正在运行(或退出)中，请稍等！ ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                config.getCloudInfo().onSuccess(400, callbackMessage.toString());
                return false;
            }
            CloudAppClient.disconnectDevices();
            startTaskOrPlayer(context, bundle, config, shapshotDir, launchMode);
            return true;
        }
    }



    public static void startCloudPlayer(Context context, Bundle bundle, CloudGameConfig config, String shapshotDir, String launchMode) {
        startTaskOrPlayer(context, bundle, config, shapshotDir, launchMode);
    }

    /**
     * False for a null or empty path, a missing path, a directory, or when the File checks throw.
     */
    public static boolean fileExists(String filePath) {
        if(!TextUtils.isEmpty(filePath)){
            try{
                File file = new File(filePath);
                return file.isFile() && file.exists();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void setScreenshotDir(String screenshotDir) {
        LaunchHelper.screenshotDir = screenshotDir;
    }

    /**
     * Builds screenshotDir/userPhoneId.png; before any setScreenshotDir call the prefix is the
     * text null.
     */
    public static String screenshotFile(String userPhoneId) {
        return screenshotDir + "/" + userPhoneId + ".png";
    }

    /**
     * config.isVibrate selects the client's own UI with show_menu set, using openSharedDevice only
     * for launchMode "share". Otherwise an existing task for config.getServerUrl, or isEnabled
     * being false, goes straight to CloudPlayerActivity; only a new task with isEnabled true opens
     * MultiTaskActivity.
     */
    public static void startTaskOrPlayer(Context context, Bundle bundle, CloudGameConfig config, String shapshotDir, String launchMode) {
        Log.info("LaunchHelper", "[trace] startCloudPlayerActivityAndTask launchMode " + launchMode);
        if (config.isVibrate()) {
            Log.debug("LaunchHelper", "exec start with default ui");
            bundle.putBoolean("show_menu", true);
            if ("share".equals(launchMode)) {
                CloudAppClient.openSharedDevice(null, bundle);
            } else {
                CloudAppClient.start(null, bundle);
            }
        } else if (MultiTaskCollector.getInstance().getTask(config.getServerUrl()) != null || !config.isEnabled()) {
            Log.debug("LaunchHelper", "exec start with customize ui");
            startPlayerActivity(context, bundle, launchMode);
        } else {
            Log.info("LaunchHelper", "exec start with multiple task ");
            Intent intent = new Intent(context, MultiTaskActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The server URL is passed as userPhoneId, the same key the task lookup above uses.
            intent.putExtra("userPhoneId", config.getServerUrl());
            // getRetryCount is used as the tag index; no task name is set when the count is at
            // least the tag list size.
            if (config.getTags() != null && config.getTags().size() > config.getRetryCount() && !TextUtils.isEmpty(config.getTags().get(config.getRetryCount()))) {
                intent.putExtra("taskName", config.getTags().get(config.getRetryCount()));
            }
            // Same path shape as screenshotFile, but built from the shapshotDir argument rather
            // than the static field.
            intent.putExtra("screenshotPath", shapshotDir + "/" + config.getServerUrl() + ".png");
            intent.putExtra("method", launchMode);
            // Icon order: config.getIcon, then the loading view's blurred background; with
            // neither, no bitmap extra is added.
            Bitmap icon = config.getIcon();
            if (icon == null && config.getListener() != null && config.getListener().loadingView != null) {
                icon = config.getListener().loadingView.getBlurBackgroundBitmap();
            }
            if (icon != null) {
                Log.info("LaunchHelper", " putExtra  " + icon);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                icon.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                intent.putExtra("screenshotPhoneDesktopBP", baos.toByteArray());
            }
            // Bundle extras are merged last, so a bundle key named userPhoneId, taskName,
            // screenshotPath or method overrides the value set above.
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Always returns true once startActivity returns; the bundle goes to LaunchCost under
     * UI_call_activity_begin before the launch.
     */
    public static boolean startPlayerActivity(Context context, Bundle bundle, String launchMode) {
        Log.info("LaunchHelper", "[trace] intentCloudPlayerActivity BEGIN ------ ");
        LaunchCost.traceCostInPartKey(bundle, "UI_call_activity_begin");
        Intent intent = new Intent(context, CloudPlayerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // setFlags replaces all flags, so the intent carries only NEW_TASK, which also allows
        // starting from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("method", launchMode);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        return true;
    }
}
