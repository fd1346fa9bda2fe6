package com.sq.sdk.cloudgame;

/**
 * Gates android.util.Log behind a static on/off switch and a level threshold, prefixing every tag
 * with "cp-"; each method returns Android's result when it logs and 0 when the switch is off or
 * the level filters the call out.
 */
public final class Log {

    /**
     * Shared by all callers; a call logs when this level sits at or after the call's own level in
     * enum order, so INFO lets info, warning and error through while debug and verbose return 0.
     */
    public static LogLevel level = LogLevel.DEBUG;
    public static boolean enabled = true;

    public static int info(String tag, String msg){
        if (!enabled)
            return 0;
        if(level.compareTo(LogLevel.INFO) >= 0){
            return  android.util.Log.i("cp-" + tag, msg);
        }
        return 0;
    }

    public static int debug(String tag, String msg){
        if (!enabled)
            return 0;
        if(level.compareTo(LogLevel.DEBUG) >= 0){
            return  android.util.Log.d("cp-" + tag, msg);
        }
        return 0;
    }

    public static int error(String tag, String msg){
        if (!enabled)
            return 0;
        if(level.compareTo(LogLevel.ERROR) >= 0){
            return  android.util.Log.e("cp-" + tag, msg);
        }
        return 0;
    }

    public static int warning(String tag, String msg){
        if (!enabled)
            return 0;
        if(level.compareTo(LogLevel.WARNING) >= 0){
            return  android.util.Log.w("cp-" + tag, msg);
        }
        return 0;
    }

    /**
     * Logged at the DEBUG level.
     */
    public static int verbose(String tag, String msg){
        if (!enabled)
            return 0;
        if(level.compareTo(LogLevel.DEBUG) >= 0){
            return  android.util.Log.v("cp-" + tag, msg);
        }
        return 0;
    }

    public static void setEnabled(boolean enabled) {
        Log.enabled = enabled;
    }

    public enum LogLevel {
        DEFAULT,
        ERROR,
        WARNING,
        INFO,
        DEBUG;

        LogLevel() {
        }
    }
}
