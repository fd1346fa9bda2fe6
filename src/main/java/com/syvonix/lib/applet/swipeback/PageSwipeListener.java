/*
 * Reacts to swipe-back gestures on one page view. When the swipe completes, it clears the page's
 * pending alert and leaves fullscreen video. It then either closes the applet or sends a
 * navigateBack event to the container, closing the applet if the container answers false. When a
 * drag starts, it prepares the activity window for the swipe.
 */
package com.syvonix.lib.applet.swipeback;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.main.AppletContainer;
import com.syvonix.lib.applet.main.FinAppEnv;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager;
import com.syvonix.lib.applet.page.PageView;
import com.syvonix.lib.applet.util.ActivityWindowKt;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

import window.WindowHelper;

import kotlin.Unit;

public class PageSwipeListener implements SwipeBackLayout.SwipeBackCompletedListener {

    /**
     * Held weakly, so each callback does nothing once the page has been collected.
     */
    public WeakReference<PageView> pageRef;

    public PageSwipeListener(@NonNull final PageView page) {
        pageRef = new WeakReference<>(page);
    }

    @Override
    public void onSwipeBackCompleted() {
        final PageView page = pageRef.get();
        if (page == null) {
            return;
        }
        page.clearPendingAlert();
        // The page's context is expected to be the hosting FinAppHomeActivity.
        final FinAppHomeActivity activity = (FinAppHomeActivity) page.getContext();
        if (activity == null) {
            return;
        }

        // Fullscreen video is stopped before the applet closes or navigates back.
        if (PlayerWindowManager.INSTANCE.isInFullscreenMode()) {
            PlayerWindowManager.INSTANCE.stopFullscreenMode(activity);
        }

        final AppletContainer container = activity.finAppletContainer;
        // With no page to go back to, the applet closes at once; otherwise the container decides
        // through the callback.
        if (!container.canNavigateBack()) {
            activity.closeApplet(true);
        } else {
            container.dispatchEvent("navigateBack", null, false, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean canGo) {
                    // Only an explicit false closes the applet; true or null leaves it open.
                    if (canGo != null && !canGo) {
                        activity.closeApplet(true);
                    }
                    return null;
                }
            });
        }
    }

    @Override
    public void onScrolled(int state, float scrollPercent) {

    }

    @Override
    public void onScrollThresholdReached() {

    }

    @Override
    public void onStateChanged(int edgeDirection) {
        final PageView page = pageRef.get();
        // The activity is null when the page has been collected, which skips all window
        // preparation.
        final Activity activity = (Activity) (page != null ? page.getContext() : null);
        if (activity != null && page.canSwipe()) {
            // The window background is made transparent only outside float mode; prepareForSwipe
            // runs in both cases.
            if (!FinAppEnv.instance.getAppConfig().isFloatModel()) {
                ActivityWindowKt.setWindowBackgroundTransparent(activity);
            }
            WindowHelper.prepareForSwipe(activity);
        }
    }
}
