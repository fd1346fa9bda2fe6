/*
 * Stores and reads typed key/value settings in one MMKV store identified by PREF_NAME, and can
 * move an older SharedPreferences file of the same name into it. Each call looks the store up
 * again with MMKV.mmkvWithID, so assigning another value to PREF_NAME sends later reads and writes
 * to a different store. Writes go through a SharedPreferences.Editor and commit, and each put
 * method returns that commit result; addStringSetItem returns true instead. Most getters are thin
 * variants that differ only in the default they pass.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

public class MmkvPrefs {

    /**
     * Not final; changing it affects every later call in this class.
     */
    public static String PREF_NAME = "YiYuan_SharedPreference";

    /**
     * Reads the set stored under key, or a new empty set when the key is absent, adds value and
     * saves the set back. A value already present leaves the set unchanged, and the method returns
     * true whatever commit reports.
     */
    public static boolean addStringSetItem(String key, String value) {
        Set set = getStringSet2(key);
        set.add(value);

        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putStringSet(key, set);
        editor.commit();
        return true;
    }

    /**
     * Uses the same store and key space as putInt.
     */
    public static boolean putIntWithContext(Context context, String key, int value) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putStringWithContext(Context context, String key, String value) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean putString(String key, String value) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Null when the key is absent.
     */
    public static String getStringOrNull(String key) {
        return getStringWithDefault(key,null);
    }

    /**
     * A stored -1 cannot be told apart from a missing key.
     */
    public static long getLongWithContext(Context context, String key) {
        return getLongWithContextDefault(context, key, -1);
    }

    public static boolean putInt(String key, int value) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * Copies every entry of the SharedPreferences file named PREF_NAME into MMKV, then clears that
     * file; the import must come first or the values would be lost. apply clears the file in the
     * background, so a second run finds it empty.
     */
    public static void migrateFromSharedPrefs(Context context) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPref);
        sharedPref.edit().clear().apply();
    }

    public static boolean putLongWithContext(Context context, String key, long value) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public static String getStringWithDefault(String key, String defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        return mmkv.getString(key, defaultValue);
    }

    public static boolean putBooleanWithContext(Context context, String key, boolean value) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static String getStringWithContextDefault(Context context, String key, String defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        return mmkv.getString(key, defaultValue);
    }

    public static int getIntWithDefault(String key, int defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        return mmkv.getInt(key, defaultValue);
    }

    /**
     * A missing key gives -1, the same as a stored -1.
     */
    public static long getLongOrMinusOne(String key) {
        return getLongWithDefault(key, -1);
    }

    public static long getLongWithDefault(String key, long defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        return mmkv.getLong(key, defaultValue);
    }

    public static boolean getBooleanOrFalse(String key) {
        return getBooleanWithDefault(key, false);
    }

    public static boolean getBooleanWithContext(Context context, String key) {
        return getBooleanWithContextDefault(context, key, false);
    }

    /**
     * A missing key gives -1, which cannot be told apart from a stored -1.
     */
    public static int getIntOrMinusOne(String key) {
        return getIntWithDefault(key, -1);
    }

    public static boolean getBooleanWithContextDefault(Context context, String key, boolean defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        return mmkv.getBoolean(key, defaultValue);
    }

    /**
     * Null when the key is absent.
     */
    public static String getStringWithContext(Context context, String key) {
        return getStringWithContextDefault(context, key, null);
    }

    public static int getIntWithContext(Context context, String key, int defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        return mmkv.getInt(key, defaultValue);
    }

    public static boolean getBooleanWithDefault(String key, boolean defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        return mmkv.getBoolean(key, defaultValue);
    }

    /**
     * Returns a new empty HashSet when the key is absent.
     */
    public static Set getStringSet2(String key) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        return mmkv.getStringSet(key, new HashSet<>());
    }

    public static boolean putLong(String key, long value) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putBoolean(String key, boolean value) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static long getLongWithContextDefault(Context context, String key, long defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(PREF_NAME);
        return mmkv.getLong(key, defaultValue);
    }

    // ---- The same read under the shorter name some callers use ----

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanWithDefault(key, defaultValue);
    }

}
