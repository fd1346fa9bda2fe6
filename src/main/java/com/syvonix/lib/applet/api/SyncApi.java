package com.syvonix.lib.applet.api;

import android.content.Context;

import org.json.JSONObject;

/**
 * An API module that can also answer synchronously (the "...Sync" events): invoke(event, param)
 * returns the JSON answer as a string, or null for an event it does not handle.
 */
public abstract class SyncApi extends BaseApi {

    public SyncApi(Context context) {
        super(context);
    }

    public abstract String invoke(String event, JSONObject param);

    /** The "event:ok" answer object; callers may add fields before turning it into a string. */
    public JSONObject getSuccessRes(String event) {
        return CallbackHandlerKt.apiOk(event);
    }

    /** The "event:fail message" answer as a string. */
    public String getFailureRes(String event, String message) {
        return CallbackHandlerKt.apiFailString(event, message);
    }
}
