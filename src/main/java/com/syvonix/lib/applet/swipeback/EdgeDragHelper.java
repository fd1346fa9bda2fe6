/*
 * Wraps one androidx ViewDragHelper made on the parent layout and passes each of its callbacks on
 * to the layout's Callback unchanged, except the release velocities, which are cut to the range
 * set by setMaxVelocity. The public methods forward to the wrapped helper; getEdgeSize is the only
 * one that may answer from a field instead. As with ViewDragHelper itself, touch events must be
 * fed through shouldInterceptTouchEvent and processTouchEvent, and continueSettling must be called
 * on each frame while the state is settling.
 */
package com.syvonix.lib.applet.swipeback;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * The drag helper of SwipeBackLayout: androidx ViewDragHelper with edge tracking, plus a maximum
 * fling velocity (release velocities above it are clamped) and a settable edge size.
 */
public class EdgeDragHelper {

    /**
     * These are ViewDragHelper's own values, so states from getViewDragState and
     * onViewDragStateChanged compare equal to them.
     */
    public static final int STATE_IDLE = ViewDragHelper.STATE_IDLE;
    public static final int STATE_DRAGGING = ViewDragHelper.STATE_DRAGGING;
    public static final int STATE_SETTLING = ViewDragHelper.STATE_SETTLING;

    /** The callback of the swipe layout; the same contract as ViewDragHelper.Callback. */
    public abstract static class Callback extends ViewDragHelper.Callback {
    }

    private final ViewDragHelper helper;
    /**
     * Float.MAX_VALUE leaves every velocity as it is until setMaxVelocity is called.
     */
    private float maxVelocity = Float.MAX_VALUE;
    /**
     * -1 means no size was set, so getEdgeSize falls back to the helper's.
     */
    private int edgeSize = -1;

    private EdgeDragHelper(ViewGroup parent, final Callback callback) {
        helper = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return callback.tryCaptureView(child, pointerId);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                callback.onViewDragStateChanged(state);
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                callback.onViewPositionChanged(changedView, left, top, dx, dy);
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                callback.onViewCaptured(capturedChild, activePointerId);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // For example, with maxVelocity 3000, an xvel of -4500 reaches the layout as
                // -3000, while a yvel of 1200 stays 1200.
                callback.onViewReleased(releasedChild, clamp(xvel), clamp(yvel));
            }

            @Override
            public void onEdgeTouched(int edgeFlags, int pointerId) {
                callback.onEdgeTouched(edgeFlags, pointerId);
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                callback.onEdgeDragStarted(edgeFlags, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return callback.getViewHorizontalDragRange(child);
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return callback.getViewVerticalDragRange(child);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return callback.clampViewPositionHorizontal(child, left, dx);
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return callback.clampViewPositionVertical(child, top, dy);
            }
        });
    }

    public static EdgeDragHelper create(ViewGroup parent, Callback callback) {
        return new EdgeDragHelper(parent, callback);
    }

    private float clamp(float velocity) {
        // The inner min caps the value from above and the outer max caps it from below, so the
        // result lies in [-maxVelocity, maxVelocity].
        return Math.max(-maxVelocity, Math.min(maxVelocity, velocity));
    }

    /**
     * The helper zeroes release velocities below this magnitude before onViewReleased, so that
     * zeroing runs before the wrapper's clamp.
     */
    public void setMinVelocity(float minVelocity) { helper.setMinVelocity(minVelocity); }

    /**
     * This bounds only what onViewReleased receives; the wrapped helper never sees the value.
     */
    public void setMaxVelocity(float maxVelocity) { this.maxVelocity = maxVelocity; }

    /** The edge size asked for; ViewDragHelper of this androidx version keeps its own (20dp). */
    public void setEdgeSize(int size) { this.edgeSize = size; }

    /**
     * A size above 0 wins, so setEdgeSize(48) gives 48, while 0 or the default -1 gives the
     * helper's size; edge detection in the helper does not read this field.
     */
    public int getEdgeSize() { return edgeSize > 0 ? edgeSize : helper.getEdgeSize(); }

    public void setEdgeTrackingEnabled(int edgeFlags) { helper.setEdgeTrackingEnabled(edgeFlags); }

    public boolean isEdgeTouched(int edges, int pointerId) { return helper.isEdgeTouched(edges, pointerId); }

    public boolean checkTouchSlop(int directions, int pointerId) { return helper.checkTouchSlop(directions, pointerId); }

    public int getViewDragState() { return helper.getViewDragState(); }

    /**
     * Returns true while the view is still moving; the caller keeps invoking it each frame until
     * it returns false.
     */
    public boolean continueSettling(boolean deferCallbacks) { return helper.continueSettling(deferCallbacks); }

    /**
     * ViewDragHelper accepts this only from within onViewReleased and throws IllegalStateException
     * otherwise.
     */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) { return helper.settleCapturedViewAt(finalLeft, finalTop); }

    /**
     * Moves a view that need not be captured; a true result means settling has begun and must be
     * driven through continueSettling.
     */
    public boolean slideViewTo(View child, int finalLeft, int finalTop) { return helper.smoothSlideViewTo(child, finalLeft, finalTop); }

    public boolean shouldInterceptTouchEvent(MotionEvent event) { return helper.shouldInterceptTouchEvent(event); }

    public void processTouchEvent(MotionEvent event) { helper.processTouchEvent(event); }
}
