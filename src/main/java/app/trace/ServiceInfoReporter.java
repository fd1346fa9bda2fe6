/*
 * Sends two kinds of trace through PlayerLauncher.uploadBehaviorTrace: alert messages of type
 * service_info_alert and behaviour records of type sdk_player_behavior_info. Both methods write
 * into one static payload and share one lastReportTime. As a result, an alert and a behaviour
 * report less than five seconds apart suppress each other, and keys written by one method remain
 * on reports sent by the other. Alerts use the memberId set through setMemberId, while behaviour
 * reports read it from the launcher request.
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
 * 服务信息上报
 */
public class ServiceInfoReporter {
    /**
     * putOpt ignores nulls, so a null costTime, for example, leaves the previous cost_time in
     * place.
     */
    public static final JSONObject payload = new JSONObject();
    /**
     * One timestamp serves both report kinds: a behaviour report sent 2000 ms after an alert is
     * dropped.
     */
    public long lastReportTime;
    public volatile static ServiceInfoReporter Instance;
    /**
     * Null until setMemberId is called; putOpt then skips memberId on alerts, leaving any value a
     * behaviour report wrote.
     */
    public String memberId;

    public static ServiceInfoReporter getInstance() {
        if (Instance == null) {
            synchronized (ServiceInfoReporter.class) {
                if (Instance == null) {
                    Instance = new ServiceInfoReporter();
                }
            }
        }
        return Instance;
    }

    /**
     * 上报警告信息
     *
     */
    public void reportAlert(String alertMessage, Bundle extra) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastReportTime < 5000) {
            return;
        }
        lastReportTime = currentTime;
        try {
            payload.putOpt("type", "service_info_alert");
            payload.putOpt("env", RequestFactory.getEnv().getValue());
            payload.putOpt("memberId", memberId);
            payload.putOpt("boxid", Utils.getVersionName());
            payload.putOpt("message", alertMessage);
            payload.putOpt("client_version", CloudAppClient.version());
            payload.putOpt("@timestamp", System.currentTimeMillis());
            // extra may be null, in which case traceCode and traceId are not updated.
            if (extra != null){
                payload.putOpt("traceCode", extra.getString("traceCode"));
                payload.putOpt("traceId",extra.getString("traceId"));
            }
            PlayerLauncher.getInstance().uploadBehaviorTrace(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报行为信息trace
     */
    public void reportBehavior(Bundle bundle,String message,String costTime) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastReportTime < 5000) {
            return;
        }
        lastReportTime = currentTime;
        try {
            // bundle must be non-null; a null one throws here, and the exception is swallowed
            // below after lastReportTime has already advanced.
            String userId = bundle.getString("userId","");
            String userPhoneId=bundle.getString("userPhoneId","");
            if (TextUtils.isEmpty(userId)) {
                userId = DeviceIds.getDeviceId();
            }
            payload.putOpt("type", "sdk_player_behavior_info");
            payload.putOpt("env", RequestFactory.getEnv().getValue());
            payload.putOpt("memberId", PlayerLauncher.getInstance().getRequest().getMemId());
            // boxid is the app's version name.
            payload.putOpt("boxid", Utils.getVersionName());
            payload.putOpt("uploadPkgName",bundle.getString("pkgName",""));
            payload.putOpt("access_token", bundle.getString("accessToken", ""));
            payload.putOpt("address", bundle.getString("address", ""));
            // get passes through whatever type the caller stored under player_type.
            payload.putOpt("player_type", bundle.get("player_type"));
            payload.putOpt("uuid", userId);
            payload.putOpt("userPhoneId",userPhoneId);
            payload.putOpt("message",message);
            payload.putOpt("cost_time",costTime);
            payload.putOpt("client_version", CloudAppClient.version());
            payload.putOpt("@timestamp", System.currentTimeMillis());
            payload.putOpt("traceCode", bundle.getString("traceCode"));
            payload.putOpt("traceId",bundle.getString("traceId"));
            PlayerLauncher.getInstance().uploadBehaviorTrace(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

}
