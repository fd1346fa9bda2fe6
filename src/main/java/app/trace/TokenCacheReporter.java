/*
 * Builds a trace of type sdk_player_token_cache and uploads it through
 * PlayerLauncher.uploadBehaviorTrace, at most once per five seconds. reportTokenCache fills a
 * static payload with user, network and trace fields from the caller's Bundle. It then calls
 * putRtsaFields to add the RTSA session identifiers before upload. The payload is never cleared,
 * so keys written through putOpt with a null value keep their earlier values.
 */
package app.trace;

import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.request.RequestFactory;

import app.util.DeviceIds;

import launcher.PlayerLauncher;

import org.json.JSONObject;

public class TokenCacheReporter {
    /**
     * Static and shared by every call; see the put and putOpt notes below for which keys can keep
     * old values.
     */
    public static final JSONObject payload = new JSONObject();
    public volatile static TokenCacheReporter Instance;
    /**
     * Throttle timestamp; it starts at 0, so the first call is accepted.
     */
    public long lastReportTime;

    public static TokenCacheReporter getInstance() {
        if (Instance == null) {
            synchronized (TokenCacheReporter.class) {
                if (Instance == null) {
                    Instance = new TokenCacheReporter();
                }
            }
        }
        return Instance;
    }

    /**
     * 上报Token缓存信息
     */
    public void reportTokenCache(Bundle bundle,String message,String costTime) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastReportTime < 5000) {
            return;
        }
        lastReportTime = currentTime;
        try {
            String userId = bundle.getString("userId","");
            String userPhoneId=bundle.getString("userPhoneId","");
            // address is written twice, under address and under ip.
            String address=bundle.getString("address","");
            if (TextUtils.isEmpty(userId)) {
                userId = DeviceIds.getDeviceId();
            }
            payload.putOpt("type", "sdk_player_token_cache");
            payload.putOpt("env", RequestFactory.getEnv().getValue());
            payload.putOpt("memberId", PlayerLauncher.getInstance().getRequest().getMemId());
            payload.putOpt("uploadPkgName", bundle.getString("pkgName",""));
            payload.putOpt("access_token", bundle.getString("accessToken",""));
            payload.putOpt("address",address);
            payload.putOpt("uuid", userId);
            payload.putOpt("userPhoneId",userPhoneId);
            payload.putOpt("message",message);
            payload.putOpt("cost_time",costTime);
            payload.putOpt("client_version", CloudAppClient.version());
            payload.putOpt("@timestamp", System.currentTimeMillis());
            payload.putOpt("ip", address);
            // aport is read with get, keeping the caller's type; if absent the value is null and
            // the key is skipped.
            payload.putOpt("port", bundle.get("aport"));
            payload.putOpt("player_type", RequestFactory.getPlayerType().toString());
            payload.putOpt("boxid", bundle.get("deviceId"));
            // getBoolean gives false for a missing key.
            payload.putOpt("transferPhone",bundle.getBoolean("transferPhone"));
            // Uses put rather than putOpt, so a null method, traceCode or traceId removes the key
            // instead of leaving the earlier value.
            payload.put("method", bundle.getString("method"));
            payload.put("traceCode", bundle.getString("traceCode"));
            payload.put("traceId",bundle.getString("traceId"));
            putRtsaFields(bundle);
            PlayerLauncher.getInstance().uploadBehaviorTrace(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has its own try block, so a failure here is printed and the upload in reportTokenCache still
     * happens; ctime becomes 0 when absent, and null string values remove their keys because put
     * is used.
     */
    public void putRtsaFields(Bundle bundle){
        try {
            payload.put("rtsaAppId", bundle.getString("rtsaAppId"));
            payload.put("rtsaRoomId", bundle.getString("rtsaRoomId"));
            payload.put("rtsaUserId", bundle.getString("rtsaUserId"));
            payload.putOpt("ctime", bundle.getLong("ctime"));
            payload.put("rtsaToken", bundle.getString("rtsaToken"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
