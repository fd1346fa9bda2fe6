package com.game.sdk.domain;

import android.util.Log;

import com.game.sdk.config.BuildUnifyConfig;

/**
 * SDK log output; only a debug build of the host app (BuildUnifyConfig) writes to logcat.
 */
public class LogUtil {

    private static volatile LogUtil instance;

    private LogUtil() {
    }

    public static LogUtil getInstance() {
        if (instance == null) {
            synchronized (LogUtil.class) {
                if (instance == null) {
                    instance = new LogUtil();
                }
            }
        }
        return instance;
    }

    public void e(String tag, String msg) {
        if (BuildUnifyConfig.INSTANCE.isDebug()) {
            Log.e(tag, msg + "");
        }
    }
}
