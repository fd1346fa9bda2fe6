/*
 * Tracks reboots of remote phones keyed by userPhoneId and reports their progress. onRebootResult
 * starts tracking after a successful reboot reply and schedules a CHECK_REBOOT message on a
 * private HandlerThread; checkReboot then polls every 5 s, reporting REBOOTING until
 * CallbackDispatcher says a screenshot is ready (FINISH), the phone has no stored IP (NONE) or 5
 * minutes pass (FAILURE). Every report goes through reportRebootProgress, which posts JSON and
 * persists the per-phone Bundle map to SharedPreferences, so init can resume unfinished reboots
 * after a restart. init creates the handler, preferences and map the rest relies on; destroy tears
 * them down.
 */
package com.zallevan.client.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.utils.SpUtils;

import app.license.CacheUtils;
import app.util.AppContextHolder;
import app.util.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RebootHelper implements Handler.Callback {
    /**
     * Message what for the reboot poll; removeMessages with it cancels the pending polls of every
     * phone at once.
     */
    private static final int CHECK_REBOOT = 5001;
    /**
     * 300 000 ms, measured from each entry's maxTrialTime.
     */
    private static final long TIMEOUT = 5 * 60 * 1000; //超时时间 5分钟

    /**
     * Holder idiom: the single instance is built when InstanceHolder is first touched.
     */
    public static class InstanceHolder {
        public final static RebootHelper instance = new RebootHelper();

        public static RebootHelper get() {
            return instance;
        }
    }

    /**
     * The status integers, not the ordinals, are what gets posted and stored under "status".
     */
    public enum RebootState {
        READY(-1),  //准备重启
        REBOOTING(0), //重启中
        FINISH(1), //重启完毕
        FAILURE(2), //重启失败
        NONE(3);  //不存在
        private int status;

        RebootState(int status) {
            this.status = status;
        }
    }

    /**
     * Built by initHandler on handlerThread's looper with this class as callback; nulled by
     * destroy.
     */
    public Handler handler;
    public HandlerThread handlerThread;
    public SharedPreferences preferences;
    /**
     * userPhoneId to Bundle holding token, userPhoneId, maxTrialTime (start time in ms) and
     * status; loaded and saved through CacheUtils under cacheFileName.
     */
    public Map<String, Bundle> rebootBundles;
    public String cacheFileName = "rebootCfg";

    /**
     * Kept so code shrinking leaves the accessor in place.
     */
    @Keep
    public static RebootHelper getInstance() {
        return InstanceHolder.instance;
    }

    public RebootHelper() {
    }

    /**
     * costTime is whole seconds: 37 500 ms spent becomes 37. A JSON error is printed and the
     * partly built object is still posted, and the status is then written to cache.
     */
    public final void reportRebootProgress(String phoneId, int state, long spentTime) {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("action", "reboot_progress");
            jsonObject.putOpt("status", state);
            jsonObject.putOpt("userPhoneId", phoneId);
            // REBOOTING and any unknown code fall through to the last branch.
            if (state == RebootState.READY.status) {
                jsonObject.putOpt("message", "准备重启");

            } else if (state == RebootState.FINISH.status) {
                jsonObject.putOpt("message", "重启完成");

            } else if (state == RebootState.FAILURE.status) {
                jsonObject.putOpt("message", "重启失败");

            } else if (state == RebootState.NONE.status) {
                jsonObject.putOpt("message", "您未启动过云机，暂无法获取云机状态！");
            } else {
                jsonObject.putOpt("message", "重启中");

            }
            jsonObject.putOpt("timestamp", System.currentTimeMillis());
            jsonObject.putOpt("costTime", spentTime / 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.info("RebootHelper", " callback " + jsonObject.toString());
        CallbackDispatcher.postNetworkMessageDirect(jsonObject.toString());
        updateStatusCache(phoneId, state);
    }

    /**
     * Runs on handlerThread; returning false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(@NonNull Message message) {
        if (message.what == CHECK_REBOOT) {
            LogHelper.info("RebootHelper", "CHECK_REBOOT doing ...... ");
            checkReboot(message.obj);
        }
        return false;
    }

    @Keep
    public void onRebootResult(Bundle bundleLast, String result) {
        LogHelper.info("RebootHelper", "onRebootResult " + result);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("message");
            if ("1".equals(code) && "成功".equals(message)) {
                LogHelper.info("RebootHelper", " start to detect ... ");

                if (rebootBundles == null) {
                    rebootBundles = new HashMap<>();
                }
                String userPhoneId = bundleLast.getString("userPhoneId");

                // The phone's current connection is dropped before its entry is stored as READY
                // and reported.
                TelriBexMsgHandler.getInstance().disconnectDevice(userPhoneId);
                rebootBundles.put(userPhoneId, buildRebootBundle(bundleLast, null, RebootState.READY.status));
                reportRebootProgress(userPhoneId, RebootState.READY.status, 0);
                if (handler != null) {
                    Message message1 = handler.obtainMessage(CHECK_REBOOT);
                    message1.what = CHECK_REBOOT;
                    message1.obj = userPhoneId;
                    // The first check runs 30 s after the reboot was accepted; a missing handler
                    // means no polling starts.
                    handler.sendMessageDelayed(message1, 30000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * maxTrialTime is set to the current time and acts as the start stamp that checkReboot and
     * onLaunchResult subtract from now. With a null bundleLast the returned Bundle has no fields.
     */
    public final Bundle buildRebootBundle(Bundle bundleLast, Bundle bundle1, int status) {
        if (bundle1 == null) {
            bundle1 = new Bundle();
        }
        if (bundleLast != null) {
            bundle1.putString("token", bundleLast.getString("accessToken"));
            bundle1.putString("userPhoneId", bundleLast.getString("userPhoneId"));
            bundle1.putLong("maxTrialTime", System.currentTimeMillis());
            bundle1.putInt("status", status);
        }
        return bundle1;
    }

    /**
     * Returns true on FINISH or when another poll was scheduled, false otherwise, including any
     * exception.
     */
    public final boolean checkReboot(Object obj) {
        if (rebootBundles == null || rebootBundles.size() == 0) {
            return false;
        }
        if (obj == null) {
            return false;
        }
        try {
            String userPhoneId = (String) obj;

            Bundle bundle = rebootBundles.get(userPhoneId);
            LogHelper.info("RebootHelper", "doCheckReboot --- " + bundle.toString());
            // A missing stamp reads as 0, so spentTime equals the current epoch time and the
            // timeout branch fires at once.
            long tsCreateTime = bundle.getLong("maxTrialTime", 0);
            long spentTime = System.currentTimeMillis() - tsCreateTime;
            LogHelper.info("RebootHelper", "doCheckReboot spentTime " + spentTime);

            // A phone with no stored IP is reported NONE before the timeout is even considered.
            if (TextUtils.isEmpty(SpUtils.getIP(userPhoneId))) {

                reportRebootProgress(userPhoneId, RebootState.NONE.status, spentTime);
                //释放资源
                releaseEntry(userPhoneId);
                return false;
            }

            // Polls at about 30 s, 35 s, 40 s and so on keep reporting REBOOTING; the first one
            // past 300 000 ms reports FAILURE. FAILURE and NONE are saved to cache before
            // releaseEntry removes the entry from memory only, so the stored copy keeps them.
            if (spentTime > TIMEOUT) {
                LogHelper.info("RebootHelper", "reboot timeout return failure ");
                reportRebootProgress(userPhoneId, RebootState.FAILURE.status, spentTime);
                //释放资源
                releaseEntry(userPhoneId);
            } else {
                boolean isDone = CallbackDispatcher.isScreenshotReady(userPhoneId);
                if (isDone) {
                    reportRebootProgress(userPhoneId, RebootState.FINISH.status, spentTime);
                    //释放资源
                    releaseEntry(userPhoneId);
                    return true;
                } else {
                    reportRebootProgress(userPhoneId, RebootState.REBOOTING.status, spentTime);
                    // Each unfinished poll re-issues the screenshot connection for all stored
                    // phones, using this entry's token.
                    startWsScreenshotConnect(bundle.getString("token"));
                    Message message = handler.obtainMessage(CHECK_REBOOT);
                    message.what = CHECK_REBOOT;
                    message.obj = userPhoneId;
                    handler.sendMessageDelayed(message, 5000);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        LogHelper.info("RebootHelper", "------ init ----");
        initHandler();
        // Preferences file name is the package name plus "_reboot".
        preferences = context.getSharedPreferences(context.getPackageName() + "_reboot", Context.MODE_PRIVATE);

        rebootBundles = CacheUtils.getInstance().loadCache(preferences, cacheFileName);
        onInitCheck();
    }

    /**
     * With nothing cached, only opens screenshot connections for all stored phones with an empty
     * token.
     */
    public final void onInitCheck() {
        LogHelper.info("RebootHelper", "onInitCheck ");

        if (rebootBundles == null || rebootBundles.size() <= 0) {
            startWsScreenshotConnect("");
            return;
        }

        LogHelper.info("RebootHelper", "onInitCheck size " + rebootBundles.size());

        Set<Map.Entry<String, Bundle>> entrySet = rebootBundles.entrySet();
        for (Map.Entry<String, Bundle> mapItem : entrySet) {
            String key = mapItem.getKey();
            Bundle value = mapItem.getValue();
            if (value == null) continue;
            int lastStatus = value.getInt("status", Integer.MIN_VALUE);

            LogHelper.info("RebootHelper", "onInitCheck lastStatus " + lastStatus);

            // Only READY, REBOOTING and FAILURE resume; FINISH, NONE and a missing status (read as
            // MIN_VALUE) are skipped.
            if (lastStatus != RebootState.READY.status && lastStatus != RebootState.FAILURE.status && lastStatus != RebootState.REBOOTING.status) {
                continue;
            }

            if (TextUtils.isEmpty(SpUtils.getIP(key))) {
                LogHelper.info("RebootHelper", " Not found the userPhone ip ");
                continue;
            }
            // Restamping restarts the 5-minute window from now; the check runs right away on the
            // caller's thread, later polls on handlerThread.
            value.putLong("maxTrialTime", System.currentTimeMillis());
            checkReboot(key);
        }
    }

    /**
     * Does nothing if a handler already exists, so repeated init calls reuse one thread.
     */
    public final void initHandler() {
        if (handler == null) {
            handlerThread = new HandlerThread("RebootHelper");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
        }
    }

    /**
     * A launch for a tracked phone counts as FINISH; if reading its Bundle fails, costTime is
     * reported as 0.
     */
    public void onLaunchResult(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String userPhoneId = bundle.getString("userPhoneId");
        LogHelper.info("RebootHelper", " onLaunchResult BEGIN  " + userPhoneId);
        if (TextUtils.isEmpty(userPhoneId)) {
            return;
        }
        if (rebootBundles == null) {
            return;
        }
        if (rebootBundles.containsKey(userPhoneId)) {

            long spentTime = 0;
            try {
                Bundle bundle1 = rebootBundles.get(userPhoneId);
                LogHelper.info("RebootHelper", "onLaunchResult --- " + bundle1.toString());
                long tsCreateTime = bundle1.getLong("maxTrialTime", 0);
                spentTime = System.currentTimeMillis() - tsCreateTime;
                LogHelper.info("RebootHelper", "onLaunchResult FINISH spentTime " + spentTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The FINISH report makes updateStatusCache remove the entry and save the map without
            // it.
            reportRebootProgress(userPhoneId, RebootState.FINISH.status, spentTime);

        }
    }

    /**
     * Polls are cancelled only when the last entry goes, so other phones keep polling; removal
     * here is never saved by itself.
     */
    public final void releaseEntry(String userPhoneId) {
        LogHelper.info("RebootHelper", "---- release entry --- ");
        if (!TextUtils.isEmpty(userPhoneId)) {
            if (rebootBundles.size() > 0) {
                if (rebootBundles.containsKey(userPhoneId)) {

                    rebootBundles.remove(userPhoneId);
                }
            }
        }
        LogHelper.info("RebootHelper", " device size " + rebootBundles.size());
        if (rebootBundles.size() == 0) {
            LogHelper.info("RebootHelper", "---- removeMessages --- ");
            if (handler != null) {
                handler.removeMessages(CHECK_REBOOT);
            }
        }
    }

    /**
     * Clears the map in memory without saving, and quitSafely lets already due messages finish;
     * init must run again before further use.
     */
    public void destroy() {
        LogHelper.info("RebootHelper", "---- destroy --- ");
        if (rebootBundles != null) {
            rebootBundles.clear();
            rebootBundles = null;
        }
        if (handler != null) {
            handler.removeMessages(CHECK_REBOOT);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;

        }
    }

    /**
     * True only for READY or REBOOTING; unknown phones, a missing status or any exception give
     * false.
     */
    public boolean isDeviceRebooting(String userPhoneId) {
        try {
            if (TextUtils.isEmpty(userPhoneId)) {
                return false;
            }
            if (rebootBundles == null) {
                return false;
            }
            Bundle cacheBundle = rebootBundles.get(userPhoneId);
            if (cacheBundle == null) {
                return false;
            }
            int lastStatus = cacheBundle.getInt("status", Integer.MIN_VALUE);
            LogHelper.info("RebootHelper", "isDeviceRebooting status " + lastStatus);
            if (lastStatus == RebootState.READY.status || lastStatus == RebootState.REBOOTING.status) {
                LogHelper.info("RebootHelper", "isDeviceRebooting return  ");
                return  true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The values of the stored phone-info map, not its keys, become the phone ids; empty values
     * are skipped and nothing is sent if none remain.
     */
    public final void startWsScreenshotConnect(String token) {

        LogHelper.info("RebootHelper", "startWsScreenshotConnect ");
        Map<String, String> userPhoneInfo = SpUtils.getUserPhoneInfoMap();
        if (userPhoneInfo != null && userPhoneInfo.size() > 0) {
            List<String> userPhoneIds = new ArrayList<>(userPhoneInfo.size());
            Iterator<Map.Entry<String, String>> iterator = userPhoneInfo.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> item = iterator.next();
                String value = item.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                userPhoneIds.add(value);
            }
            if (userPhoneIds.size() > 0) {
                try {
                    detectConnectWs(userPhoneIds, token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A status equal to the stored one is skipped unless it is READY or no status was stored (read
     * as MAX_VALUE), so repeated REBOOTING polls don't rewrite the cache. Unknown phones are
     * ignored.
     */
    public final void updateStatusCache(String userPhoneId, int status) {

        Bundle cacheBundle = rebootBundles.get(userPhoneId);
        if (cacheBundle != null) {
            int lastStatus = cacheBundle.getInt("status", Integer.MAX_VALUE);
            LogHelper.info("RebootHelper", "lastStatus " + lastStatus);
            if (status == lastStatus && (lastStatus != RebootState.READY.status && lastStatus != Integer.MAX_VALUE)) {
                LogHelper.info("RebootHelper", "same the status ...");
                return;
            }
            // FINISH removes the entry before saving, so the saved map no longer holds it even
            // though the detached Bundle still gets status 1.
            if (status == RebootState.FINISH.status) {
                //释放资源
                releaseEntry(userPhoneId);
            }
            LogHelper.info("RebootHelper", "updateCache writeToCache ..." + status);
            cacheBundle.putInt("status", status);
            CacheUtils.getInstance().saveCache(preferences, cacheFileName, rebootBundles);
        }
    }

    /**
     * Each call sends a fresh random userId with the token and fixed compressRatio 1 and quality
     * 100, plus one device object per id with its address, port and box id from SpUtils.
     */
    public final void detectConnectWs(List<String> userPhoneInfo, String token) throws JSONException {
        LogHelper.info("RebootHelper", "detectConnectWs " + userPhoneInfo);
        String fliePath = null;
        if (AppContextHolder.getAppContext() != null) {
            fliePath = AppContextHolder.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/screenshots";
        }
        JSONObject connectParams = new JSONObject();
        connectParams.put("userId", UUID.randomUUID().toString());
        connectParams.put("token", token);
        connectParams.put("compressRatio", 1);
        connectParams.put("quality", 100);
        JSONArray deviceArray = new JSONArray();
        for (String userPhoneId : userPhoneInfo) {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("userPhoneId", userPhoneId);
            // Screenshots go to <external Documents dir>/screenshots/<userPhoneId>.png.
            deviceInfo.put("screenshotPath", fliePath + "/" + userPhoneId + ".png");
            deviceInfo.put("address", SpUtils.getIP(userPhoneId));
            deviceInfo.put("aport", SpUtils.getPort(userPhoneId));
            deviceInfo.put("deviceId", SpUtils.getBoxId(userPhoneId));
            deviceArray.put(deviceInfo);
        }
        connectParams.put("devices", deviceArray);
        LogHelper.info("RebootHelper", "detectConnectWs " + connectParams.toString());
        CloudAppClient.connectDevices(connectParams, 60);
    }
}
