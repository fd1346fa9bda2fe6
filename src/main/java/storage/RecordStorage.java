package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps small records (strings by key) across runs, in one private SharedPreferences file.
 */
public final class RecordStorage {

    public static final String PREFS_NAME = "record_storage";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /**
     * Written at once (commit), so a record kept for a retry is on disk before the caller goes on.
     */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }
}
