// Stand-in for GrowingIO's com.growingio.android.sdk.collection.ImpressionMark (not served): the
// description of a view impression that the app hands to AbstractGrowingIO.markViewImpression.
package com.growingio.android.sdk.collection;

import android.view.View;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class ImpressionMark {
    private final WeakReference<View> view;
    private final String eventId;
    private String globalId;
    private float visibleScale;
    private long delayTimeMills;
    private JSONObject variable;

    public ImpressionMark(View view, String eventId) {
        this.view = new WeakReference<>(view);
        this.eventId = eventId;
    }

    public ImpressionMark setGlobalId(String globalId) {
        this.globalId = globalId;
        return this;
    }

    public ImpressionMark setVisibleScale(float visibleScale) {
        this.visibleScale = visibleScale;
        return this;
    }

    public ImpressionMark setDelayTimeMills(long delayTimeMills) {
        this.delayTimeMills = delayTimeMills;
        return this;
    }

    public ImpressionMark setVariable(JSONObject variable) {
        this.variable = variable;
        return this;
    }

    public View getView() {
        return view.get();
    }

    public String getEventId() {
        return eventId;
    }

    public String getGlobalId() {
        return globalId;
    }

    public float getVisibleScale() {
        return visibleScale;
    }

    public long getDelayTimeMills() {
        return delayTimeMills;
    }

    public JSONObject getVariable() {
        return variable;
    }
}
