/*
 * Collects launch-stage timings into one shared static JSON object. traceClickStart sets the
 * origin timestamp. traceCostInPartKey stores each stage as milliseconds elapsed since that
 * origin, under a key the caller chooses. endTraceCostTime marks success or failure, reports the
 * JSON through ServiceInfoReporter and clears it for the next launch. Every method catches its own
 * exceptions, so a null bundle or a JSON error only prints a stack trace.
 */
package com.zallevan.client.launch;

import android.os.Bundle;

import app.trace.ServiceInfoReporter;
import app.util.LogHelper;

import launcher.PlayerLauncher;

import org.json.JSONObject;

/**
 * 追踪游戏各阶段时间
 */
public final class LaunchCost {

    /**
     * Null when no launch is being traced; either recording method creates it lazily, and it is
     * cleared after a report.
     */
    public static JSONObject traceJson;

    public static final String KEY_ORIGINAL_TIME = "original_time";
    public static final String KEY_LAUNCH = "launch";
    public static final String KEY_START = "start";
    public static final String KEY_CALL_ACTIVITY_BEGIN = "UI_call_activity_begin";
    public static final String KEY_CALL_ACTIVITY_END = "UI_call_activity_end";
    public static final String KEY_HTTP_AUTOSTREAM_BEGIN = "http_autostream_begin";
    public static final String KEY_HTTP_AUTOSTREAM_END = "http_autostream_end";
    public static final String KEY_HTTP_CHECK_LICENSE = "http_check_license";
    public static final String KEY_CALL_ACS_PLAYER_LAUNCH_BY_AUTOSTREAM = "call_acs_player_launch_autostream";
    public static final String KEY_CALL_ACS_PLAYER_LAUNCH_BY_CACHE = "call_acs_player_launch_by_cache";
    public static final String KEY_RECV_KEY_FRAME = "recv_first_key_frame";
    public static final String KEY_CLICK = "click";
    public static final String KEY_LAUNCH_DELAYED = "launchDelayed";

    /**
     * 从按钮按下开始统计
     */
    public static void traceClickStart(Bundle bun) {
        try {
            LogHelper.info("LaunchCost", "traceClickStart ");
            // 需要记点击到播放器开始的时间
            long clickTime = bun.getLong("traceCostTime");

            if (traceJson == null) {
                traceJson = new JSONObject();
            }

            // Bundle.getLong returns 0 when traceCostTime is absent, so a missing key counts as no
            // click. Example: a click at 1000 ms with the current time at 1350 ms gives origin
            // 1000 and a click cost of 350.
            if (clickTime == 0) {
                // 没有点击，即从启动开始
                traceJson.put(KEY_ORIGINAL_TIME, System.currentTimeMillis());
                traceJson.put(KEY_CLICK, 0);
            } else {
                // 点击开始统计
                traceJson.put(KEY_ORIGINAL_TIME, clickTime);
                long costTime = System.currentTimeMillis() - clickTime;
                traceJson.put(KEY_CLICK, costTime);
            }
            // 标记是否重试
            traceJson.put("retry", bun.getBoolean("retry", false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录某阶段相对起始时间的耗时
     */
    public static void traceCostInPartKey(Bundle bun, String key) {
        try {
            // When traceClickStart was not called first, the origin becomes the current time, so
            // this first stage records roughly 0 ms.
            if (traceJson == null) {
                traceJson = new JSONObject();
                traceJson.put(KEY_ORIGINAL_TIME, System.currentTimeMillis());
                traceJson.put("retry", bun.getBoolean("retry", false));
            }
            // A positive launchDelayed value is copied once and then removed from the bundle, so
            // later stages that reuse the bundle do not overwrite it.
            if (bun.getLong(KEY_LAUNCH_DELAYED) > 0) {
                traceJson.put(KEY_LAUNCH_DELAYED, bun.getLong(KEY_LAUNCH_DELAYED));
                bun.remove(KEY_LAUNCH_DELAYED);
            }

            // Example: origin 1000 and current time 4200 store 3200 under the given key; recording
            // the same key again overwrites the earlier value.
            long time = System.currentTimeMillis() - traceJson.optLong(KEY_ORIGINAL_TIME);
            LogHelper.warn("LaunchCost", key + ", " + time);
            traceJson.put(key, time);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 结束追踪，退出去重置，json转string
     */
    public static String endTraceCostTime(Bundle bun, boolean isStart) {
        try {
            // With no active trace, nothing is reported and the empty string is returned.
            if (traceJson != null) {
                traceJson.put("isSuccess", isStart);
                String costTime = traceJson.toString();
                LogHelper.debug("LaunchCost", "launch endCostTime " + costTime);
                // isStart picks the behavior event name: ReceivedFirstIFrame on success,
                // launchFailed otherwise. Both events are sent with the launcher bundle and the
                // JSON text.
                if (isStart)
                    ServiceInfoReporter.getInstance().reportBehavior(PlayerLauncher.getInstance().getBundle2(),
                            "ReceivedFirstIFrame",costTime
                    );
                else
                    ServiceInfoReporter.getInstance().reportBehavior(PlayerLauncher.getInstance().getBundle2(),
                            "launchFailed",costTime
                    );

                // Zeroing the click time makes a later traceClickStart with this bundle start from
                // the current time.
                bun.putLong("traceCostTime", 0);
                // 计算完成置空
                traceJson = null;
                return costTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
