// Stand-in for GrowingIO's com.growingio.android.sdk.collection.AbstractGrowingIO (not served): the
// analytics entry point. Every call is recorded in GrowingRecorder; nothing is sent.
package com.growingio.android.sdk.collection;

import android.app.Activity;

import org.json.JSONObject;

public class AbstractGrowingIO {
    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    private String userId;

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO setUserId(String userId) {
        this.userId = userId;
        GrowingRecorder.record("setUserId", userId);
        return this;
    }

    public AbstractGrowingIO clearUserId() {
        this.userId = null;
        GrowingRecorder.record("clearUserId");
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void track(String eventId) {
        GrowingRecorder.record("track", eventId);
    }

    public void track(String eventId, JSONObject variable) {
        GrowingRecorder.record("track", eventId, variable);
    }

    public AbstractGrowingIO setPageVariable(Activity activity, JSONObject variable) {
        GrowingRecorder.record("setPageVariable", activity, variable);
        return this;
    }

    public AbstractGrowingIO setPageVariable(androidx.fragment.app.Fragment fragment, JSONObject variable) {
        GrowingRecorder.record("setPageVariable", fragment, variable);
        return this;
    }

    public AbstractGrowingIO setPeopleVariable(JSONObject variable) {
        GrowingRecorder.record("setPeopleVariable", variable);
        return this;
    }

    public AbstractGrowingIO setVisitor(JSONObject visitor) {
        GrowingRecorder.record("setVisitor", visitor);
        return this;
    }

    public AbstractGrowingIO ignoreFragment(Activity activity, androidx.fragment.app.Fragment fragment) {
        GrowingRecorder.record("ignoreFragment", activity, fragment);
        return this;
    }

    public void markViewImpression(ImpressionMark mark) {
        GrowingRecorder.record("markViewImpression", mark.getEventId(), mark.getGlobalId(), mark.getVariable());
    }
}
