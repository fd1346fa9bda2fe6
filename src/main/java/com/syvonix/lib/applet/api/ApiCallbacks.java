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
public abstract class ApiCallbacks extends SyncApi {

    /** The answer channel of an {@link ApiCallbacks} module. */
    public interface ApiCallback extends ICallback {
        /** Whether the call was already answered (success, failure or cancel). */
        boolean isCompleted();

        /** The callback this one answers through (the caller's own, e.g. an ApiManager.BridgeCallback). */
        default ICallback getInnerCallback() {
            return this;
        }
    }

    /** An asynchronous module: a synchronous call of it is refused. */
    @Override
    public String invoke(String event, JSONObject param) {
        return getFailureRes(event, "not a synchronous API");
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
            private boolean completed;

            @Override
            public ICallback getInnerCallback() {
                return callback;
            }

            @Override
            public boolean isCompleted() {
                return completed;
            }

            @Override
            public void onSuccess(JSONObject result) {
                completed = true;
                callback.onSuccess(result);
            }

            @Override
            public void onFail(JSONObject result) {
                completed = true;
                callback.onFail(result);
            }

            @Override
            public void onCancel() {
                completed = true;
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
