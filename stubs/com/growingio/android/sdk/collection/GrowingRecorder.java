// Part of the stand-in for the GrowingIO analytics SDK (not served): the in-memory record that
// VdsAgent and AbstractGrowingIO write to. Nothing is sent anywhere; the last MAX entries are kept
// so that tests can read what the app reported.
package com.growingio.android.sdk.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GrowingRecorder {
    public static final int MAX = 500;

    /** One reported call: its name and its arguments (strings, numbers, booleans and JSON as given, other objects as their class name). */
    public static final class Entry {
        public final String name;
        public final List<Object> args;

        Entry(String name, List<Object> args) {
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            return name + args;
        }
    }

    private static final List<Entry> ENTRIES = new ArrayList<>();

    private GrowingRecorder() {
    }

    public static void record(String name, Object... args) {
        List<Object> kept = new ArrayList<>(args.length);
        for (Object arg : args) {
            kept.add(keep(arg));
        }
        synchronized (ENTRIES) {
            if (ENTRIES.size() >= MAX) {
                ENTRIES.remove(0);
            }
            ENTRIES.add(new Entry(name, kept));
        }
    }

    public static List<Entry> entries() {
        synchronized (ENTRIES) {
            return new ArrayList<>(ENTRIES);
        }
    }

    public static void clear() {
        synchronized (ENTRIES) {
            ENTRIES.clear();
        }
    }

    // Views, activities and dialogs are not held, so the record keeps no screen alive.
    private static Object keep(Object arg) {
        if (arg == null || arg instanceof CharSequence || arg instanceof Number || arg instanceof Boolean) {
            return arg == null ? null : (arg instanceof CharSequence ? arg.toString() : arg);
        }
        if (arg instanceof org.json.JSONObject || arg instanceof org.json.JSONArray) {
            return arg.toString();
        }
        if (arg instanceof Object[]) {
            return Arrays.toString((Object[]) arg);
        }
        return arg.getClass().getName();
    }
}
