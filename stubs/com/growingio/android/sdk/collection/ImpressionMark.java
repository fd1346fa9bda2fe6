// Stand-in for GrowingIO's com.growingio.android.sdk.collection.ImpressionMark (not served): the
// description of a view impression that the app hands to AbstractGrowingIO.markViewImpression,
// which keeps nothing of it.
package com.growingio.android.sdk.collection;

import android.view.View;

import org.json.JSONObject;

public class ImpressionMark {

    public ImpressionMark(View view, String eventId) {
    }

    public ImpressionMark setGlobalId(String globalId) {
        return this;
    }

    public ImpressionMark setVisibleScale(float visibleScale) {
        return this;
    }

    public ImpressionMark setDelayTimeMills(long delayTimeMills) {
        return this;
    }

    public ImpressionMark setVariable(JSONObject variable) {
        return this;
    }
}
