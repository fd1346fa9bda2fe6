/*
 * Collects one streaming session's trace as a flat JSON object held in the static traceData, then
 * uploads it. markStart clears the object, fills the session header from a Bundle, and passes the
 * package name, user id and trace code on to the two stream reporters. The record and set methods
 * then add or overwrite single keys as the session moves through queueing, playing, pausing and
 * resuming. recordExit works out the played duration, marks whether the exit was abnormal and
 * calls report, which stamps the object and hands it to PlayerLauncher. Because traceData is
 * static, all callers write into one shared session record, and each markStart wipes what the
 * previous session left.
 */
package com.zallevan.client.trace;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.utils.Utils;

import app.util.LogHelper;
import app.util.DeviceIds;

import app.trace.StreamStatusReporter;
import app.trace.StreamProfileReporter;

import launcher.PlayerLauncher;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AcsTracer {


    /**
     * Shared by every method of the class and kept for the life of the process; only clear empties
     * it, and markStart always calls clear first.
     */
    public static final JSONObject traceData = new JSONObject();

    /**
     * Created lazily by getInstance; volatile so the double-checked lock there publishes a fully
     * built object to other threads.
     */
    public static volatile AcsTracer instance = null;
    /**
     * Millisecond-resolution pattern used by formatNow for the human-readable timestamps; one
     * formatter instance is shared by every caller.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");


    /**
     * Stages that setLastStatus writes under last_status; each constant carries the lower-case
     * string that is stored, not its enum name.
     */
    public static enum QueueTraceStatus {
        START("start"),
        QUEUING("queuing"),
        QUEUE_TURN("queue_turn"),
        QUIT_QUEUE("quit_queue"),
        STREAMING("streaming");

        QueueTraceStatus(String value) {
            this.value = value;
        }

        private String value;
    }

    /**
     * The unsynchronized null test skips the lock once the instance exists, and the second test
     * inside the lock stops two threads that both saw null from each creating a tracer.
     */
    public static AcsTracer getInstance() {
        if (instance == null) {
            synchronized (AcsTracer.class) {
                if (instance == null) {
                    instance = new AcsTracer();

                }
            }

        }
        return instance;
    }


    /**
     * 清空 traceData
     */
    public final void clear() {
        try {
            // A fresh iterator is taken on every pass, so removing a key never invalidates an
            // iterator still in use; the loop stops once no key remains.
            while (traceData.keys().hasNext()) {
                String key = traceData.keys().next();
                traceData.remove(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化日志读写类。trace 的主要数据也由此收集
     */
    public void markStart(Bundle bundle) {

            // Logged before any use of the bundle; a null bundle makes the first getString below
            // throw inside the try, leaving traceData cleared and empty.
            LogHelper.info("AcsTracer", "markStart " + (bundle != null ? bundle.keySet() : null));
        // Clearing first keeps keys from an earlier session, such as playingTime or the pause
        // arrays, out of this one.
        clear();
        try {
            String pkgName = bundle.getString("pkgName", "");
            String userId = bundle.getString("userId", "");
            // An empty or missing userId falls back to the device id, and the same value goes to
            // uuid and to both reporters.
            if (TextUtils.isEmpty(userId)) {
                userId = DeviceIds.getDeviceId();
            }

            String traceCode = bundle.getString("traceCode");

            traceData.putOpt("type", "strm_session_stats");
            traceData.putOpt("env", RequestFactory.getEnv().getValue());
            // Epoch milliseconds; recordExit stores exittime in the same unit.
            traceData.putOpt("startime", System.currentTimeMillis());
            traceData.putOpt("pkg", pkgName);
            StreamProfileReporter.getInstance().setPackageName(pkgName);
            StreamProfileReporter.getInstance().setUuid(userId);
            StreamProfileReporter.getInstance().setTraceCode(traceCode);
            StreamStatusReporter.getInstance().setPackageName(pkgName);
            StreamStatusReporter.getInstance().setUuid(userId);
            StreamStatusReporter.getInstance().setTraceCode(traceCode);

            // boxid stays empty unless recordPlaying runs and overwrites it.
            traceData.putOpt("boxid", "");
            // useQueue defaults to true when the bundle lacks the key.
            traceData.putOpt("use_queue", bundle.getBoolean("useQueue", true));
            traceData.putOpt("access_token", bundle.getString("accessToken", ""));
            traceData.putOpt("uuid", userId);
            traceData.putOpt("userPhoneId", bundle.getString("userPhoneId"));
            traceData.putOpt("model", Build.MODEL);
            traceData.putOpt("hardware", Build.HARDWARE);
            traceData.putOpt("manufacturer", Build.MANUFACTURER);

            traceData.putOpt("client_version", CloudAppClient.version());
            traceData.putOpt("player_type", RequestFactory.getPlayerType().toString());
            // success starts false and only recordPlaying sets it true, so a session that exits
            // before playback is uploaded as unsuccessful.
            traceData.putOpt("success", false);
            traceData.putOpt("traceCode", traceCode);
            traceData.putOpt("method", bundle.getString("method"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void recordRefusedTurn() {
        try {
            traceData.putOpt("refusedTurn", formatNow());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHangUpResult(boolean isHangUpResult) {
        try {
            traceData.putOpt("hangUpTimeResult", isHangUpResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停流
     */
    public void recordPause(int pauseFlow) {
        try {
            // The array is created on the first pause and stored in traceData; later pauses append
            // to that same array.
            JSONArray jsonArray = traceData.optJSONArray("pause_streaming");
            if (jsonArray == null) {
                jsonArray = new JSONArray();
                traceData.putOpt("pause_streaming", jsonArray);
            }
            // Each pause appends three single-key objects (flow, formatted time, epoch millis)
            // rather than one combined object, so after two pauses the array holds six elements.
            jsonArray.put(new JSONObject().putOpt("pauseFlow", pauseFlow));
            jsonArray.put(new JSONObject().putOpt("pause_time", formatNow()));
            jsonArray.put(new JSONObject().putOpt("pauseTime", System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复
     */

    public void recordResume(int resumeFlow) {
        try {
            // Same layout as pause_streaming: created on the first resume, then three single-key
            // objects appended per call.
            JSONArray jsonArray = traceData.optJSONArray("resume_streaming");
            if (jsonArray == null) {
                jsonArray = new JSONArray();
                traceData.putOpt("resume_streaming", jsonArray);
            }
            jsonArray.put(new JSONObject().putOpt("resumeFlow", resumeFlow));
            jsonArray.put(new JSONObject().putOpt("resume_time", formatNow()));
            jsonArray.put(new JSONObject().putOpt("resumeTime", System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 当前时间
     */
    public final String formatNow() {
        // Text form of the current time in the device's default time zone, used for the
        // string-valued timestamps in the trace.
        return dateFormat.format(new Date());
    }


    public void recordJoinQueue() {
        try {
            traceData.putOpt("joinQueue", formatNow());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void recordQueueCheck() {
        try {
            traceData.putOpt("checkQueueToken", formatNow());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void recordQueueTurn() {
        try {
            traceData.putOpt("queueTurn", formatNow());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordPlaying() {
        try {

            // The start time is kept in two forms: the text copy stays in the upload, while the
            // numeric playingTime is read and removed by recordExit to compute duration.
            traceData.putOpt("playing_time", formatNow());
            traceData.putOpt("playingTime", System.currentTimeMillis());
            // Reaching playback is what marks the session successful; boxid is overwritten here
            // with the app version name.
            traceData.putOpt("success", true);
            traceData.putOpt("boxid", Utils.getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordExit(int code, String message) {
        try {
            traceData.putOpt("exittime", System.currentTimeMillis());
            traceData.putOpt("result_code", code);
            traceData.putOpt("result_message", message);
            // 5021006 ~ 5021008 视为正常退出
            traceData.putOpt("exception", !(CloudAppConst.CLOUD_APP_RET_CODE_USER_EXIT == code || CloudAppConst.CLOUD_APP_RET_CODE_QUIT_QUEUE == code || CloudAppConst.CLOUD_APP_RET_CODE_EXPIRED == code));
            // Defaults to 0 when playback never started; removing the key means a later recordExit
            // with no new recordPlaying computes 0 rather than reusing the old start.
            long playingTime = traceData.optLong("playingTime", 0);
            traceData.remove("playingTime");
            int timeLen = 0;
            if (playingTime > 0) {
                // Whole seconds, truncated: playback started at 1 000 000 ms and exit at 1 125 500
                // ms gives 125 500 / 1000 = 125.
                timeLen = (int) ((System.currentTimeMillis() - playingTime) / 1000);
            }
            traceData.putOpt("duration", timeLen);
            // report runs inside this try, so an exception while writing the exit fields above
            // skips the upload.
            report();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void report() {
        try {
            // Caught on its own so that the upload below still runs if setting @timestamp throws.
            traceData.putOpt("@timestamp", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passes the shared traceData object; the next markStart clears and refills this same
        // object.
        PlayerLauncher.getInstance().uploadTrace2(traceData);
    }

    public void setQueueToken(Bundle bundle) {
        try {
            // A missing queueToken is stored as an empty string; a null bundle throws, is caught,
            // and leaves the key unchanged.
            traceData.putOpt("queue_token", bundle.getString("queueToken", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setHangUpTime(int hangUpTime) {
        try {
            traceData.putOpt("hangUpTime", hangUpTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIdleTime(int idleTime) {
        try {
            traceData.putOpt("idleTime", idleTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setLastStatus(QueueTraceStatus status) {
        try {
            // Writes the constant's string, so QUIT_QUEUE is stored as "quit_queue"; a null status
            // throws inside the try and nothing is written.
            traceData.putOpt("last_status", status.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOriginalCode(String originalCode) {
        try {
            traceData.putOpt("original_code", originalCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOriginalMessage(String originalMessage) {
        try {
            traceData.putOpt("original_message", originalMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setTrackId(int trackId) {
        try {
            traceData.putOpt("track_id", trackId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setResolutionApi(int width, int height) {
        try {
            // Produces text such as "1920x1080", kept under a different key from setResolution so
            // both values appear in the trace.
            traceData.putOpt("resolutionAPI", String.format("%sx%s", width, height));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setResolution(int width, int height) {
        try {
            traceData.putOpt("resolution", String.format("%sx%s", width, height));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setDeviceInfo(Bundle bundle) {
        try {
            // Bundle.get keeps each value's original type, so the JSON may hold a string, number
            // or boolean depending on what the caller put in; absent keys give null, and putOpt
            // then writes nothing.
            traceData.putOpt("autoStreamBoxId", bundle.get("deviceId"));
            traceData.putOpt("ip", bundle.get("address"));
            traceData.putOpt("port", bundle.get("aport"));
            traceData.putOpt("useHEVC", bundle.get("useHEVC"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setRtsaInfo(Bundle bundle) {
        try {
            traceData.putOpt("rtsaAppId", bundle.getString("rtsaAppId"));
            traceData.putOpt("rtsaRoomId", bundle.getString("rtsaRoomId"));
            traceData.putOpt("rtsaUserId", bundle.getString("rtsaUserId"));
            // getLong returns 0 when ctime is absent, so ctime is always written, unlike the
            // string fields, which putOpt skips when they are null.
            traceData.putOpt("ctime", bundle.getLong("ctime"));
            traceData.putOpt("rtsaToken", bundle.getString("rtsaToken"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * rtsa 错误提示
     */
    public void setRtsaErrorMessage(String rtsaErrorMessage) {
        try {
            traceData.putOpt("rtsa_err_msg", rtsaErrorMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRequestPath(String path) {
        try {
            traceData.putOpt("request_path", path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRequestParams(String url) {
        try {
            // Keeps everything from the first "t=" to the end, so "/p?a=1&t=9&b=2" gives
            // "t=9&b=2".
            String t = "t=";
            int index = url.indexOf(t);

            // indexOf runs before this emptiness test, so a null url throws and is caught without
            // writing request_params; an empty url gives -1 and takes the else branch.
            if (!TextUtils.isEmpty(url) && -1 != index) {
                traceData.putOpt("request_params", url.substring(index));
            } else {
                traceData.putOpt("request_params", " t not found or url is empty");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
