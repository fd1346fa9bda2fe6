/*
 * Per-device settings stored in the app's SharedPreferences, plus two static identifiers. Each
 * get/put pair builds its key from a fixed prefix plus telriBexId, ignores a null or empty id, and
 * writes synchronously with commit, discarding its result. Getters return -1, or false for mute,
 * when the id is empty, nothing is stored or reading fails. getPrefs opens the file named after
 * the package once and caches it statically, so the first usable context decides it. initConfig
 * loads or creates uid and may replace roomId.
 */
package telribex;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sq.sdk.cloudgame.Log;

import java.util.Random;

public final class SpConfig {
    /**
     * Keeps this literal until ensureUid assigns the stored or newly generated value.
     */
    public static String uid = "sqcloudphone";
    /**
     * Replaced only by initConfig when given a non-empty argument.
     */
    public static String roomId = "sqcloudlive20221103";
    /**
     * Filled lazily by getPrefs; every method here reads it, so assigning it directly redirects
     * all reads and writes.
     */
    public static SharedPreferences prefs;

    public static void putMuteState(Context context, String telriBexId, boolean mute) {
        try {
            if(TextUtils.isEmpty(telriBexId)) return;
            Log.info("SpConst", "putTelriBexMuteState " + telriBexId + " ," + mute);
            SharedPreferences prefs = getPrefs(context);
            // A failure, such as a null store from getPrefs, is caught here, so the write is
            // silently skipped.
            prefs.edit().putBoolean("sq_phone_mute_state_" + telriBexId, mute).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getMuteState(Context context, String telriBexId) {
        boolean muteState = false;
        try {
            if(TextUtils.isEmpty(telriBexId)) return muteState;
            SharedPreferences prefs = getPrefs(context);
            // A stored value of another type throws inside the try, leaving the default false.
            muteState = prefs.getBoolean("sq_phone_mute_state_" + telriBexId, muteState);
            Log.info("SpConst", "getTelriBexMuteState " + telriBexId + " ," + muteState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return muteState;
    }

    public static int getResolutionState(Context context, String telriBexId) {
        int state = -1;
        try {
            if(TextUtils.isEmpty(telriBexId)) return state;
            SharedPreferences prefs = getPrefs(context);
            state = prefs.getInt("sq_resolution_state_" + telriBexId, state);
            Log.info("SpConst", "getResolutionState " + telriBexId + " ," + state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    public static void putResolutionState(Context context, String telriBexId, int state) {
        try {
            if(TextUtils.isEmpty(telriBexId)) return;
            Log.info("SpConst", "putSetResolutionState " + telriBexId + " ," + state);
            SharedPreferences prefs = getPrefs(context);
            prefs.edit().putInt("sq_resolution_state_" + telriBexId, state).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putProfileSelState(Context context, String telriBexId, int state) {
        try {
            if(TextUtils.isEmpty(telriBexId)) return;
            Log.info("SpConst", "putTelriBexProfileSelState " + telriBexId + " ," + state);
            SharedPreferences prefs = getPrefs(context);
            prefs.edit().putInt("sq_phone_profile_sel_state_" + telriBexId, state).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getProfileSelState(Context context, String telriBexId) {
        int state = -1;
        try {
            if(TextUtils.isEmpty(telriBexId))  return state;
            SharedPreferences prefs = getPrefs(context);
            state = prefs.getInt("sq_phone_profile_sel_state_" + telriBexId, state);
            Log.info("SpConst", "getTelriBexProfileSelState " + telriBexId + " ," + state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    public static void putNavBarState(Context context, String telriBexId, int state) {
        try {
            if(TextUtils.isEmpty(telriBexId)) return;
            Log.info("SpConst", "putUserNavBarState " + telriBexId + " ," + state);
            SharedPreferences prefs = getPrefs(context);
            prefs.edit().putInt("sq_nav_bar_state_" + telriBexId, state).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getNavBarState(Context context, String telriBexId) {
        int state = -1;
        try {
            if(TextUtils.isEmpty(telriBexId))  return state;
            SharedPreferences prefs = getPrefs(context);
            state = prefs.getInt("sq_nav_bar_state_" + telriBexId, state);
            Log.info("SpConst", "getUserNavigatorBarState " + telriBexId + " ," + state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * Returns null while no lookup has succeeded, for example on a null context; callers then
     * throw inside their own try and fall back to their defaults.
     */
    public static SharedPreferences getPrefs(Context context) {
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prefs;
    }

    /**
     * Once an id is saved under sqcloud_uid, later calls reuse it, so uid stays fixed across runs.
     */
    public static void ensureUid(Context context) {
        try {
            SharedPreferences prefs = getPrefs(context);
            uid = prefs.getString("sqcloud_uid", null);
            if (uid == null) {
                Random random = new Random(System.currentTimeMillis());
                // Math.abs of Integer.MIN_VALUE is still negative, so in that one case the uid
                // starts with a minus sign; otherwise it is a decimal from 0 to 2147483647.
                uid = "" + Math.abs(random.nextInt());
                prefs.edit().putString("sqcloud_uid", uid).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null roomId keeps the current value; ensureUid runs first on every call.
     */
    public static void initConfig(Context context, String roomId) {
        Log.info("Config", "initSpConfig roomId " + roomId);
        ensureUid(context);
        if(!TextUtils.isEmpty(roomId)) {
            SpConfig.roomId = roomId;
        }
    }
}
