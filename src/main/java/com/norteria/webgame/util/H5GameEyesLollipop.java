/*
 * Sets the window's status bar color and whether content sits under it. The first three methods
 * clear the translucent-status flag, let the window draw the bar background, set the bar color and
 * decor layout flags, then tell the root of the activity layout through
 * setContentFitsSystemWindows whether to reserve room for the bar. The collapsing-toolbar variants
 * also hand the top inset to the app bar and collapsing layout. The white variant runs the color
 * variant and then adds an offset listener that switches the icon shade.
 */
package com.norteria.webgame.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Status bar changes for Android 5.0 and above, called through H5GameEyes.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class H5GameEyesLollipop {

    /**
     * Solid status bar color; the content stays below the status bar.
     */
    static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS added for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        // Resetting to VISIBLE drops an earlier LAYOUT_FULLSCREEN set by the other methods, so the
        // layout returns below the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setContentFitsSystemWindows(window, true);
    }

    /**
     * Content drawn under the status bar; the bar keeps a light shade unless hideStatusBarBg.
     */
    static void translucentStatusBar(Activity activity, boolean hideStatusBarBg) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // #40000000 is black at alpha 0x40, about 25 percent, which dims whatever is drawn under
        // the bar.
        window.setStatusBarColor(hideStatusBarBg ? Color.TRANSPARENT : Color.parseColor("#40000000"));
        // LAYOUT_FULLSCREEN lets content extend under the status bar; LAYOUT_STABLE keeps the
        // reported insets the same when bars hide or show.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // false stops the layout root from padding itself down by the bar height.
        setContentFitsSystemWindows(window, false);
    }

    /**
     * Collapsing layout under a transparent status bar; collapsed, the scrim shows statusColor.
     */
    static void setStatusBarColorForCollapsingToolbar(Activity activity, AppBarLayout appBarLayout,
                                                      CollapsingToolbarLayout collapsingLayout, Toolbar toolbar, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setContentFitsSystemWindows(window, false);

        // The app bar and collapsing layout take the top inset so the scrim covers the status bar
        // area, and the toolbar is kept from adding that inset again.
        ViewCompat.setFitsSystemWindows(appBarLayout, true);
        ViewCompat.setFitsSystemWindows(collapsingLayout, true);
        ViewCompat.setFitsSystemWindows(toolbar, false);
        collapsingLayout.setStatusBarScrimColor(statusColor);
        // Insets are requested again so the changed fitsSystemWindows values apply now.
        ViewCompat.requestApplyInsets(appBarLayout);
    }

    /**
     * As setStatusBarColorForCollapsingToolbar, with dark status bar icons once the layout has
     * collapsed (API 23+).
     */
    static void setStatusBarWhiteForCollapsingToolbar(Activity activity, AppBarLayout appBarLayout,
                                                      CollapsingToolbarLayout collapsingLayout, Toolbar toolbar, int statusBarColor) {
        setStatusBarColorForCollapsingToolbar(activity, appBarLayout, collapsingLayout, toolbar, statusBarColor);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions keep only the
        // color setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
                // The layout flags are repeated on every change because setSystemUiVisibility
                // replaces the whole flag set.
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                // The offset runs from 0 when expanded to minus the scroll range when collapsed.
                // For example, with a range of 300, an offset of -300 counts as collapsed and gets
                // dark icons, while -120 keeps light ones.
                boolean collapsed = Math.abs(verticalOffset) >= appBar.getTotalScrollRange();
                decorView.setSystemUiVisibility(collapsed ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
            }
        });
    }

    /**
     * Works on the first child of the content view, which is the activity's own layout root, and
     * does nothing before a layout is set.
     */
    private static void setContentFitsSystemWindows(Window window, boolean fits) {
        ViewGroup content = window.findViewById(Window.ID_ANDROID_CONTENT);
        if (content == null) {
            return;
        }
        View child = content.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(fits);
            // Asking for insets again applies the new fitsSystemWindows value now, without waiting
            // for the next inset change.
            ViewCompat.requestApplyInsets(child);
        }
    }
}
