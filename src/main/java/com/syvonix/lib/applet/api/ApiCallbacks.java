package com.syvonix.lib.applet.api;

import android.content.Context;
import android.content.Intent;

import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONObject;

/**
 * Base of the API modules that answer through an {@link ApiCallback}: the container's
 * {@link ICallback} is handed on as one, and each call goes to {@link #onInvokeAsync} unless the
 * module overrides {@link #invoke(String, JSONObject, ApiCallback)}.
 */
public abstract class ApiCallbacks extends BaseApi {

    /** The answer channel of an {@link ApiCallbacks} module. */
    public interface ApiCallback extends ICallback {
    }

    public ApiCallbacks(Context context) {
        super(context);
    }

    @Override
    public final void invoke(String event, JSONObject param, ICallback callback) {
        invoke(event, param, wrap(callback));
    }

    public void invoke(String event, JSONObject param, ApiCallback callback) {
        onInvokeAsync(event, param, callback);
    }

    /** Handles one call; a module that does not override it fails every call. */
    public void onInvokeAsync(String event, JSONObject param, ApiCallback callback) {
        callback.onFail(CallbackHandlerKt.apiFail(event));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, ICallback callback) {
    }

    private static ApiCallback wrap(final ICallback callback) {
        if (callback instanceof ApiCallback) {
            return (ApiCallback) callback;
        }
        return new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFail(JSONObject result) {
                callback.onFail(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void startActivity(Intent intent) {
                callback.startActivity(intent);
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                callback.startActivityForResult(intent, requestCode);
            }
        };
    }
}
