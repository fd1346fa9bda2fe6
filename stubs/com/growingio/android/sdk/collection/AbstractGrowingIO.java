// Stand-in for GrowingIO's com.growingio.android.sdk.collection.AbstractGrowingIO (not served): the
// analytics entry point. Every call is taken; nothing is recorded or sent.
package com.growingio.android.sdk.collection;

import android.app.Activity;

import org.json.JSONObject;

public class AbstractGrowingIO {
    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public AbstractGrowingIO setUserId(String userId) {
        return this;
    }

    public AbstractGrowingIO clearUserId() {
        return this;
    }

    public void track(String eventId) {
    }

    public void track(String eventId, JSONObject variable) {
    }

    public AbstractGrowingIO setPageVariable(Activity activity, JSONObject variable) {
        return this;
    }

    public AbstractGrowingIO setPageVariable(androidx.fragment.app.Fragment fragment, JSONObject variable) {
        return this;
    }

    public AbstractGrowingIO setPeopleVariable(JSONObject variable) {
        return this;
    }

    public AbstractGrowingIO setVisitor(JSONObject visitor) {
        return this;
    }

    public AbstractGrowingIO ignoreFragment(Activity activity, androidx.fragment.app.Fragment fragment) {
        return this;
    }

    public void markViewImpression(ImpressionMark mark) {
    }
}
