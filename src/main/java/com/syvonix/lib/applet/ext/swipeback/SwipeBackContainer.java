package com.syvonix.lib.applet.ext.swipeback;

import android.content.Context;
import android.util.AttributeSet;

import com.syvonix.lib.applet.swipeback.SwipeBackLayout;

/**
 * A page that can be closed by swiping from its left edge: SwipeBackLayout plus the page-level
 * switches (isSwipeBackEnabled / canSwipe, which subclasses narrow), a callback in page terms,
 * and the helper that reacts when a swipe completes.
 */
public class SwipeBackContainer extends SwipeBackLayout {

    /** canSwipeBack: may this swipe be taken over; onSwipeBack: the finger let go. */
    public interface SwipeBackCallback {
        void onSwipeBack();

        boolean canSwipeBack();
    }

    public SwipeBackContainer(Context context) {
        super(context);
    }

    public SwipeBackContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeBackInterceptCallback(final SwipeBackCallback callback) {
        setSwipeBackInterceptCallback(callback == null ? null : new SwipeInterceptCallback() {
            @Override
            public boolean shouldIntercept() {
                return callback.canSwipeBack();
            }

            @Override
            public void onSwipeReleased() {
                callback.onSwipeBack();
            }
        });
    }

    /** Whether this page takes part in swipe-back at all. */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /** Whether a swipe may start now (gesture switched on and this page takes part). */
    public boolean canSwipe() {
        return enableGesture && isSwipeBackEnabled();
    }

    @Override
    public boolean isGestureEnabled() {
        return canSwipe();
    }

    public void attachSwipeBackHelper(SwipeBackHelper helper) {
        if (helper != null) {
            helper.attach();
        }
    }

    public void releaseSwipeBackHelper(SwipeBackHelper helper) {
        if (helper != null) {
            helper.release();
        }
    }
}
