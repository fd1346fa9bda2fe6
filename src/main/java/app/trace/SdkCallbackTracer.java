/*
 * Keeps one session-scoped trace payload that markStreamingStart fills at stream start and that
 * reportCallback extends and uploads for each SDK callback. markStreamingStart first empties the
 * static payload. It then writes device, user, network and RTSA fields, and passes the package
 * name and resolved user id to StreamProfileReporter and StreamStatusReporter so their later
 * reports carry them. reportCallback adds the code, message, time elapsed since
 * PlayerLauncher.mStartTime and trace fields, then uploads through uploadTrace2, at most once
 * every five seconds. Callbacks reported before the first markStreamingStart carry no session
 * fields.
 */
package app.trace;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.request.RequestFactory;

import app.util.DeviceIds;
import app.util.LogHelper;

import launcher.PlayerLauncher;

import org.json.JSONObject;

/**
 * sdk回调信息上报
 */
public class SdkCallbackTracer {

    /**
     * Shared by all methods of this class and emptied only by clearPayload, so fields from
     * markStreamingStart ride along on every callback report until the next start.
     */
    public static final JSONObject payload = new JSONObject();
    public volatile static SdkCallbackTracer Instance;
    /**
     * Only reportCallback reads or updates this, so markStreamingStart is never throttled.
     */
    public long lastReportTime;

    public static SdkCallbackTracer getInstance() {
        if (Instance == null) {
            synchronized (SdkCallbackTracer.class) {
                if (Instance == null) {
                    Instance = new SdkCallbackTracer();
                }
            }
        }
        return Instance;
    }


    /**
     * getLong returns 0 when ctime is absent, and putOpt skips null strings, so missing string
     * keys simply stay unset.
     */
    public void reportRtsa(Bundle bundle) {
        try {
            payload.putOpt("rtsaAppId", bundle.getString("rtsaAppId"));
            payload.putOpt("rtsaRoomId", bundle.getString("rtsaRoomId"));
            payload.putOpt("rtsaUserId", bundle.getString("rtsaUserId"));
            payload.putOpt("ctime", bundle.getLong("ctime"));
            payload.putOpt("rtsaToken", bundle.getString("rtsaToken"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearPayload() {
        try {
            // Fetches a fresh key iterator on each pass and removes its first key, so no iterator
            // is used after the object changes; the loop ends once no keys remain.
            while (true) {
                if (payload.keys().hasNext()) {
                    payload.remove(payload.keys().next());
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报回调信息
     *
     * @param code    状态码
     * @param message 提示文案
     */
    public void reportCallback(int code, String message) {
        long currentTime = System.currentTimeMillis();
        // Dropped calls do not update lastReportTime; for example, callbacks at 0, 3000 and 6000
        // ms send the first and third.
        if (currentTime - lastReportTime < 5000) {
            return;
        }
        // 防抖
        lastReportTime = currentTime;
        try {
            payload.putOpt("type", "acsdemo_sdk_cb");
            payload.putOpt("memberId", PlayerLauncher.getInstance().getRequest().getMemId());
            payload.putOpt("code", code);
            payload.putOpt("message", message);
            // Produces a string such as "1234ms", measured from PlayerLauncher.mStartTime to now.
            payload.putOpt("costTime", (System.currentTimeMillis() - PlayerLauncher.getInstance().mStartTime) + "ms");
            payload.putOpt("@timestamp", System.currentTimeMillis());
            // Trace fields come from the launcher's bundle, not from a parameter; when it is null,
            // the trace values already in the payload stay as they were.
            Bundle bundle = PlayerLauncher.getInstance().getBundle2();
            if (bundle != null) {
                payload.putOpt("traceCode", bundle.getString("traceCode"));
                payload.putOpt("traceId", bundle.getString("traceId"));
                payload.putOpt("transferPhone", bundle.getBoolean("transferPhone"));
            }
            // The log line below is written only if uploadTrace2 returns without throwing.
            PlayerLauncher.getInstance().uploadTrace2(payload);
            LogHelper.info("AcsStreamingSdkTracer", "========uploadTrace========= code=" + code + " message=" + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始云游戏
     */
    public void markStreamingStart(Bundle bundle) {
        LogHelper.info("AcsStreamingSdkTracer", "markStreamingStart " + bundle);
        // Clearing first removes keys from the previous session, including ones this call may not
        // rewrite because putOpt skips nulls.
        clearPayload();
        try {
            // No default here, so a missing userPhoneId is null and its key is left out.
            String userPhoneId=bundle.getString("userPhoneId");
            String userId = bundle.getString("userId","");
            if (TextUtils.isEmpty(userId)) {
                userId = DeviceIds.getDeviceId();
            }
            payload.putOpt("type", "acsdemo_sdk_cb");
            payload.putOpt("env", RequestFactory.getEnv().getValue());
            payload.putOpt("startime", System.currentTimeMillis());
            String pkgName = bundle.getString("pkgName","");
            payload.putOpt("pkg", pkgName);
            // Shares the package name and resolved user id with the profile and status reporters,
            // which use these values until the next start.
            StreamProfileReporter.getInstance().setPackageName(pkgName);
            StreamProfileReporter.getInstance().setUuid(userId);
            StreamStatusReporter.getInstance().setPackageName(pkgName);
            StreamStatusReporter.getInstance().setUuid(userId);
            // useQueue defaults to true when the caller did not set it.
            payload.putOpt("use_queue", bundle.getBoolean("useQueue",true));
            payload.putOpt("access_token", bundle.getString("accessToken",""));
            payload.putOpt("userPhoneId", userPhoneId);
            payload.putOpt("model", Build.MODEL);
            payload.putOpt("hardware", Build.HARDWARE);
            payload.putOpt("manufacturer", Build.MANUFACTURER);
            payload.putOpt("ip", bundle.getString("address"));
            payload.putOpt("port", bundle.get("aport"));
            payload.putOpt("client_version", CloudAppClient.version());
            payload.putOpt("player_type", RequestFactory.getPlayerType().toString());
            payload.putOpt("boxid", bundle.get("deviceId"));
            payload.putOpt("userId", userId);
            payload.putOpt("method", bundle.getString("method"));
            payload.putOpt("traceCode", bundle.getString("traceCode"));
            payload.putOpt("traceId",bundle.getString("traceId"));
            payload.putOpt("transferPhone", bundle.getBoolean("transferPhone"));
            // RTSA fields are added last, and their own try block means a failure there does not
            // drop the fields already written.
            reportRtsa(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
