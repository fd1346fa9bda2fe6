package com.syvonix.lib.applet.interfaces;

import android.content.Intent;

import org.json.JSONObject;

/**
 * The answer channel of one applet API call: the container hands one to each {@link IApi#invoke}
 * and passes what it receives back to the page or service that made the call.
 */
public interface ICallback {

    void onSuccess(JSONObject result);

    void onFail(JSONObject result);

    /** Fails without a message. */
    default void onFail() {
        onFail(null);
    }

    /** The user cancelled the call. */
    void onCancel();

    /** A cancel that carries an answer (a delegated plugin's); by default a plain cancel. */
    default void onCancel(JSONObject result) {
        onCancel();
    }

    /** Starts an activity on behalf of the API. */
    void startActivity(Intent intent);

    /** Starts an activity whose result comes back to the API's onActivityResult. */
    void startActivityForResult(Intent intent, int requestCode);
}
