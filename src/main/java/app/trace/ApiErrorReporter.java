/*
 * Builds a JSON record describing a failed server API call and hands it to
 * PlayerLauncher.uploadBehaviorTrace, at most once per five-second window. getInstance lazily
 * creates one shared reporter, and reportError reads user, token and trace fields from the
 * caller's Bundle into a single static payload. That payload is reused by every call, so each
 * report overwrites the same keys instead of starting from an empty object.
 */
package app.trace;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.utils.Utils;

import app.util.DeviceIds;

import launcher.PlayerLauncher;

import org.json.JSONObject;

/**
 * Api接口异常上报
 */
public class ApiErrorReporter {
    /**
     * Shared by every call and never cleared here; putOpt ignores null values, so a missing
     * traceCode or traceId leaves the value from the previous report in place.
     */
    public static final JSONObject payload = new JSONObject();
    /**
     * Epoch milliseconds of the last accepted report; it starts at 0, so the first call passes the
     * throttle.
     */
    public long lastReportTime;
    public volatile static ApiErrorReporter Instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from creating separate
     * reporters.
     */
    public static ApiErrorReporter getInstance() {
        if (Instance == null) {
            synchronized (ApiErrorReporter.class) {
                if (Instance == null) {
                    Instance = new ApiErrorReporter();
                }
            }
        }
        return Instance;
    }

    /**
     * 上报接口异常信息
     */
    public void reportError(Bundle bundle, int originalCode, String originalMessage, String reqPath) {
        long currentTime = System.currentTimeMillis();
        // A call 4,999 ms after the last accepted one is dropped silently, while one at 5,000 ms
        // goes through; dropped calls do not move lastReportTime.
        if (currentTime - lastReportTime < 5000) {
            return;
        }
        lastReportTime = currentTime;
        try {
            String userId = bundle.getString("userId", "");
            String userPhoneId=bundle.getString("userPhoneId","");
            // Falls back to the device identifier when the Bundle has no userId or an empty one.
            if (TextUtils.isEmpty(userId)) {
                userId = DeviceIds.getDeviceId();
            }
            payload.putOpt("type", "server_api");
            payload.putOpt("env", RequestFactory.getEnv().getValue());
            payload.putOpt("memberId", PlayerLauncher.getInstance().getRequest().getMemId());
            // boxid here carries the client app's version name.
            payload.putOpt("boxid", Utils.getVersionName());
            payload.putOpt("pkgName",bundle.getString("pkgName",""));
            payload.putOpt("access_token", bundle.getString("accessToken", ""));
            payload.putOpt("address", bundle.getString("address", ""));
            // bundle.get keeps whatever type the caller stored under player_type rather than
            // forcing a String.
            payload.putOpt("player_type", bundle.get("player_type"));
            payload.putOpt("uuid", userId);
            payload.putOpt("userPhoneId",userPhoneId);
            payload.putOpt("original_code", originalCode);
            payload.putOpt("original_message", originalMessage);
            payload.putOpt("request_path", reqPath);
            payload.putOpt("exception", true);
            payload.putOpt("client_version", CloudAppClient.version());
            payload.putOpt("@timestamp", System.currentTimeMillis());
            payload.putOpt("traceCode", bundle.getString("traceCode"));
            payload.putOpt("traceId",bundle.getString("traceId"));
            // Any exception, including one from a null bundle, is caught below and only printed,
            // so the caller never sees it; lastReportTime is already updated by then, so the next
            // attempt still waits five seconds.
            PlayerLauncher.getInstance().uploadBehaviorTrace(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
