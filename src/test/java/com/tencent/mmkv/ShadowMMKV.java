// Test stand-in for Tencent MMKV's native store, whose library the JVM can't load: each MMKV id is
// kept in a SharedPreferences of the test's application. src/test/resources/robolectric.properties
// registers it for every test.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Each MMKV gets its own shadow holding a SharedPreferences: reads go straight to it, each put
 * writes and commits at once, and the editor methods return the real MMKV, so chained calls keep
 * reaching this shadow.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    /**
     * MMKV acts as its own editor, so edit() and the puts return this object.
     */
    @RealObject
    private MMKV real;
    /**
     * Set only by mmkvWithID; an MMKV made another way has null prefs, and its reads and writes
     * throw NullPointerException.
     */
    private SharedPreferences prefs;

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the path under the files dir; nothing is created or loaded.
        return context.getFilesDir() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        // Built with a handle of 0, so no native store sits behind the instance.
        MMKV mmkv = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 0L));
        ShadowMMKV shadow = Shadow.extract(mmkv);
        // The id picks the preferences file: id user maps to mmkv_user, so two instances with the
        // same id share their data.
        shadow.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
        return mmkv;
    }

    @Implementation
    protected String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Implementation
    protected Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    @Implementation
    protected int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Implementation
    protected long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Implementation
    protected SharedPreferences.Editor edit() {
        return real;
    }

    @Implementation
    protected SharedPreferences.Editor putString(String key, String value) {
        // commit() is synchronous, so a read right after the put sees the value.
        prefs.edit().putString(key, value).commit();
        return real;
    }

    @Implementation
    protected SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).commit();
        return real;
    }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
        return real;
    }

    @Implementation
    protected SharedPreferences.Editor putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
        return real;
    }

    @Implementation
    protected SharedPreferences.Editor putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
        return real;
    }

    @Implementation
    protected boolean commit() {
        // Each put has already committed, so there is nothing left to write.
        return true;
    }

    @Implementation
    protected int importFromSharedPreferences(SharedPreferences preferences) {
        // All copied values go into one editor and are written by a single commit.
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> e : preferences.getAll().entrySet()) {
            Object v = e.getValue();
            // Each value keeps its type, and values of any other type are skipped; floats are
            // copied although this shadow has no getFloat.
            if (v instanceof String) editor.putString(e.getKey(), (String) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
            else if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Set) editor.putStringSet(e.getKey(), (Set<String>) v);
        }
        editor.commit();
        // Counts every entry of the source, skipped ones included: a source of 3 entries returns
        // 3.
        return preferences.getAll().size();
    }
}
