/*
 * Reports session lifecycle events of type strm_status through PlayerLauncher.uploadStatusTrace2,
 * to the endpoint named by the api_status_trace_upload string resource. The events are start,
 * pause, resume, autostream, openstream and retry. Each report starts from a fresh object built by
 * buildStatus, so nothing carries over between events, and there is no time-based throttle.
 * Package name, uuid and traceCode are held in fields set beforehand;
 * SdkCallbackTracer.markStreamingStart sets the first two.
 */
package app.trace;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.utils.Utils;
import com.sq.sdk.cloudgame.R;

import app.util.AppContextHolder;

import launcher.PlayerLauncher;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * SESSION流程状态上报
 */
public class StreamStatusReporter {
    /**
     * volatile so that getInstance's unlocked check sees a fully constructed instance.
     */
    public volatile static StreamStatusReporter Instance;
    public String packageName;
    /**
     * Null until setTraceCode is called; buildStatus then leaves the key out, because putOpt skips
     * nulls.
     */
    public String traceCode;
    public String uuid;

    public static StreamStatusReporter getInstance() {
        if (Instance == null) {
            synchronized (StreamStatusReporter.class) {
                if (Instance == null) {
                    Instance = new StreamStatusReporter();
                }
            }
        }
        return Instance;
    }

    /**
     * Stored as a plain field and read on each buildStatus call, so a change applies from the next
     * report.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTraceCode(String traceCode) {
        try {
            this.traceCode = traceCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUuid(String uuid) {
        try {
            this.uuid = uuid;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报开始状态
     */
    public void reportStart() {
        // Needs AppContextHolder to supply a context for the endpoint string; any failure is
        // printed and the event is not sent.
        try {
            JSONObject payload = buildStatus();
            payload.putOpt("status", "start");
            PlayerLauncher.getInstance().uploadStatusTrace2(AppContextHolder.getAppContext().getString(R.string.api_status_trace_upload), payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停云游戏
     */
    public void reportPause() {
        try {
            JSONObject payload = buildStatus();
            payload.putOpt("status", "pause");
            PlayerLauncher.getInstance().uploadStatusTrace2(AppContextHolder.getAppContext().getString(R.string.api_status_trace_upload), payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复云游戏
     */
    public void reportResume() {
        try {
            JSONObject payload = buildStatus();
            payload.putOpt("status", "resume");
            PlayerLauncher.getInstance().uploadStatusTrace2(AppContextHolder.getAppContext().getString(R.string.api_status_trace_upload), payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用推流
     */
    public void reportAutoStream(String code, String message, boolean result, int retryCount) {
        try {
            JSONObject payload = buildStatus();
            payload.putOpt("result", result);
            payload.putOpt("retryCount", retryCount);
            // code and message are sent only on failure; a successful call carries just result and
            // retryCount beyond the common fields.
            if (!result) {
                payload.putOpt("code", code);
                payload.putOpt("message", message);
            }
            payload.putOpt("status", "autostream");
            PlayerLauncher.getInstance().uploadStatusTrace2(AppContextHolder.getAppContext().getString(R.string.api_status_trace_upload), payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始云游戏
     */
    public void reportOpenStream(String code, String message, boolean result, int retryCount) {
        try {
            JSONObject payload = buildStatus();
            payload.putOpt("result", result);
            payload.putOpt("retryCount", retryCount);
            // Same rule as reportAutoStream: the error details are attached only when result is
            // false.
            if (!result) {
                payload.putOpt("code", code);
                payload.putOpt("message", message);
            }
            payload.putOpt("status", "openstream");
            PlayerLauncher.getInstance().uploadStatusTrace2(AppContextHolder.getAppContext().getString(R.string.api_status_trace_upload), payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重试
     */
    public void reportRetry(String retryCode, int retryCount) {
        try {
            JSONObject payload = buildStatus();
            payload.putOpt("status", "retry");
            // putOpt drops a null retryCode, so the record then carries only status and retryCount
            // beyond the common fields.
            payload.putOpt("retryCode", retryCode);
            payload.putOpt("retryCount", retryCount);
            PlayerLauncher.getInstance().uploadStatusTrace2(AppContextHolder.getAppContext().getString(R.string.api_status_trace_upload), payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * 组装状态上报的公共字段
     */
    @SneakyThrows
    public final JSONObject buildStatus() {
        // A new object per call keeps events independent; @SneakyThrows rethrows putOpt's checked
        // JSONException without a throws clause, and every caller here catches it.
        JSONObject payload = new JSONObject();
        payload.putOpt("type", "strm_status");
        payload.putOpt("env", RequestFactory.getEnv().getValue());
        payload.putOpt("pkg", packageName);
        payload.putOpt("boxid", Utils.getVersionName());
        // session is whatever CloudAppClient.share returns at the moment the event is built.
        payload.putOpt("session", CloudAppClient.share());
        payload.putOpt("@timestamp", System.currentTimeMillis());
        payload.putOpt("uuid", uuid);
        payload.putOpt("traceCode", traceCode);
        return payload;
    }
}
