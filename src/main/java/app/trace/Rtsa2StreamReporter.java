/*
 * Assembles a trace of type sdk_player_rtsa2stream and uploads it through
 * PlayerLauncher.uploadBehaviorTrace, throttled to one report per five seconds. The extra Bundle
 * may be null: user fields are then skipped and the Bundle-derived trace fields become null, which
 * putOpt ignores. Before upload it logs a copy of the payload with access_token removed, while the
 * uploaded payload keeps it.
 */
package app.trace;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.utils.Utils;

import app.util.DeviceIds;
import app.util.LogHelper;

import launcher.PlayerLauncher;

import org.json.JSONObject;

/**
 * 以RTSA推流上报
 */
public class Rtsa2StreamReporter {
    /**
     * Static and reused across calls; values written by a call that had a Bundle stay in place for
     * later calls made with a null one, since nothing here removes them.
     */
    public static final JSONObject payload = new JSONObject();
    public long lastReportTime;
    public volatile static Rtsa2StreamReporter Instance;

    public static Rtsa2StreamReporter getInstance() {
        if (Instance == null) {
            synchronized (Rtsa2StreamReporter.class) {
                if (Instance == null) {
                    Instance = new Rtsa2StreamReporter();
                }
            }
        }
        return Instance;
    }

    public void reportRtsa2Stream(Bundle extra, String message) {
        long currentTime = System.currentTimeMillis();
        // Calls within 5000 ms of the last accepted one are discarded and do not reset the timer.
        if (currentTime - lastReportTime < 5000) {
            return;
        }
        lastReportTime = currentTime;
        // User fields are written in their own try block, so an exception here still lets the
        // common fields below be filled and the report sent.
        if (extra != null){
            try {
                String userId = extra.getString("userId","");
                String userPhoneId=extra.getString("userPhoneId","");
                if (TextUtils.isEmpty(userId)) {
                    userId = DeviceIds.getDeviceId();
                }
                String pkgName = extra.getString("pkgName","");
                payload.putOpt("uploadPkgName", pkgName);
                payload.putOpt("access_token", extra.getString("accessToken","" ));
                payload.putOpt("address", extra.getString("address", ""));
                payload.putOpt("player_type",extra.getString("player_type",""));
                payload.putOpt("uuid", userId);
                payload.putOpt("userPhoneId",userPhoneId);
                payload.putOpt("method", extra.getString("method"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            payload.putOpt("type", "sdk_player_rtsa2stream");
            payload.putOpt("env", RequestFactory.getEnv().getValue());
            payload.putOpt("memberId",  PlayerLauncher.getInstance().getRequest().getMemId());
            payload.putOpt("boxid", Utils.getVersionName());
            // deviceId is read with get, so its stored type passes through unchanged; with no
            // Bundle the value is null and the key is not written.
            payload.putOpt("autoStreamBoxId", extra != null ? extra.get("deviceId") : null);
            payload.putOpt("message",message);
            payload.putOpt("client_version", CloudAppClient.version());
            payload.putOpt("@timestamp", System.currentTimeMillis());
            payload.putOpt("traceCode", extra != null ? extra.getString("traceCode") : null);
            payload.putOpt("traceId", extra != null ? extra.getString("traceId") : null);
            // Short-circuit gives false for a null Bundle, and getBoolean also gives false when
            // the key is absent.
            payload.putOpt("transferPhone", extra != null && extra.getBoolean("transferPhone"));
            // Round-tripping through toString makes an independent copy, so removing access_token
            // affects only the logged text and not the uploaded payload.
            JSONObject logged = new JSONObject(payload.toString());
            logged.remove("access_token");
            LogHelper.info("AcsRtsa2StreamTracer","uploadTraceBehaviorInfo "+logged.toString());
            PlayerLauncher.getInstance().uploadBehaviorTrace(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
