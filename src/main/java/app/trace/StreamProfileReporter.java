/*
 * Uploads stream profile snapshots of type strm_profile through
 * PlayerLauncher.uploadProfileTrace2, at most once per five seconds. Package name, uuid and
 * traceCode are set ahead of time, and the static payload keeps them for every later report;
 * SdkCallbackTracer.markStreamingStart sets the first two. Each report adds the caller's profile
 * object and the current CloudAppClient session.
 */
package app.trace;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.utils.Utils;

import launcher.PlayerLauncher;

import org.json.JSONObject;

/**
 * 云游戏trace上报
 */
public class StreamProfileReporter {
    /**
     * setUuid and setTraceCode write straight into this object, whereas packageName is a field
     * copied in on each report.
     */
    public static final JSONObject payload = new JSONObject();
    public volatile static StreamProfileReporter Instance;
    public String packageName;
    public long lastReportTime;

    public static StreamProfileReporter getInstance() {
        if (Instance == null) {
            synchronized (StreamProfileReporter.class) {
                if (Instance == null) {
                    Instance = new StreamProfileReporter();
                }
            }
        }
        return Instance;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 上报trace信息
     *
     * @param profile 信息
     */
    public void reportProfile(JSONObject profile) {
        long currentTime = System.currentTimeMillis();
        // Profiles arriving within 5000 ms of the last one sent are discarded, not queued.
        if (currentTime - lastReportTime < 5000) {
            return;
        }
        lastReportTime = currentTime;
        try {
            payload.putOpt("type", "strm_profile");
            payload.putOpt("env", RequestFactory.getEnv().getValue());
            payload.putOpt("pkg", packageName);
            payload.putOpt("boxid", Utils.getVersionName());
            // The profile object is nested as given; putOpt skips a null profile, which leaves the
            // previous one in place.
            payload.putOpt("profile", profile);
            payload.putOpt("session", CloudAppClient.share());
            payload.putOpt("@timestamp", System.currentTimeMillis());
            PlayerLauncher.getInstance().uploadProfileTrace2(payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTraceCode(String traceCode) {
        try {
            payload.putOpt("traceCode", traceCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUuid(String uuid) {
        try {
            payload.putOpt("uuid", uuid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
