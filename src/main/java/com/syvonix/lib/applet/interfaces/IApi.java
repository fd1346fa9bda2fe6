package com.syvonix.lib.applet.interfaces;

import android.content.Intent;

import org.json.JSONObject;

/**
 * An applet API module: it names the events it answers and handles them; the container forwards
 * the lifecycle of its activity.
 */
public interface IApi {

    /** The event names this module answers. */
    String[] apis();

    void invoke(String event, JSONObject param, ICallback callback);

    default void onCreate() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onNewIntent(Intent intent) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data, ICallback callback) {
    }
}
