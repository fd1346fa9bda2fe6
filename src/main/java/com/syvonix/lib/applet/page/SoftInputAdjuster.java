/*
 * Pads web page layouts so their content stays above the soft keyboard, because the window's
 * adjust-resize mode is cleared and the window no longer shrinks by itself. One shared instance
 * registers a global layout listener on the activity's content frame. Whenever the measured
 * obscured height changes, the listener recomputes the keyboard height and sets the bottom padding
 * of each page's current htmlWebLayout, or of the content child for other activities. install
 * creates and attaches the instance, detach unregisters the listener, and clearBottomPadding
 * detaches and zeroes the page paddings.
 */
package com.syvonix.lib.applet.page;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.util.DeviceUtilsKt;

public class SoftInputAdjuster {
    /**
     * Shared by the static helpers; it stays null until install runs.
     */
    public static SoftInputAdjuster instance;
    /**
     * The height helpers read bar sizes through this, so attachTo sets it before the listener
     * measures anything.
     */
    public static Application application;
    /**
     * Holds a baseline rather than the last keyboard height: computeKeyboardHeight stores the
     * small idle gap here and subtracts it from later, larger gaps.
     */
    public static int keyboardHeight;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public View contentView;
    /**
     * addLayoutListener returns early while layoutListener is non-null, which keeps a repeated
     * attach from adding a second listener.
     */
    public boolean attached = false; // 避免重复添加

    /**
     * Does nothing before install. Detaching first means no later layout pass can put the padding
     * back after the reset.
     */
    public static void clearBottomPadding(FinAppHomeActivity activity) {
        if (instance != null) {
            instance.detach();
            java.util.List<PageView> pages = activity.finAppletContainer.getPages();
            int childCount = pages.size();
            for (int i = 0; i < childCount; i++) {
                PageView pageView = pages.get(i);
                if (pageView == null) {
                    continue;
                }
                PageCore currentPageCore = pageView.getCurrentPageCore();
                if (currentPageCore == null) {
                    continue;
                }
                View view = currentPageCore.htmlWebLayout;
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getPaddingRight(), 0);
            }
        }
    }

    public static void toggleSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // With these flags the call hides the keyboard when it is shown and shows it when it is
        // hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void attachIfNeeded(FinAppHomeActivity activity) {
        if (instance != null && !instance.attached) {
            instance.attachTo(activity);
        }
    }

    public static void install(Activity activity) {
        if (instance == null) {
            instance = new SoftInputAdjuster();
        }
        if (!instance.attached) {
            instance.attachTo(activity);
        }
    }

    public final void addLayoutListener(Activity hostActivity) {
        if (layoutListener != null) {
            return;
        }

        Window window = hostActivity.getWindow();
        // With adjust-resize cleared the window keeps its size under the keyboard, and the padding
        // set below keeps content visible instead.
        window.setSoftInputMode(window.getAttributes().softInputMode &
                ~WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FrameLayout content = window.findViewById(android.R.id.content);
        final View contentChild = content.getChildAt(0);

        final int originalPaddingBottom = contentChild.getPaddingBottom();
        // A one-element array lets the anonymous listener update the last seen value. It starts at
        // the height measured at install, so a pass with no change does nothing.
        final int[] lastSystemUIVisibility = new int[1];
        lastSystemUIVisibility[0] = getContentViewInvisibleHeight(window);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                int systemUIVisibility = contentViewInvisibleHeightOf(SoftInputAdjuster.this, window);

                // Only a change in the obscured height triggers work, so layouts caused by the
                // padding itself leave the value equal and are skipped.
                if (lastSystemUIVisibility[0] != systemUIVisibility) {

                    int keyboardHeight = keyboardHeightOf(SoftInputAdjuster.this, window);

                    final int bottomPadding = keyboardHeight + originalPaddingBottom;
                    if (hostActivity instanceof FinAppHomeActivity) {
                        FinAppHomeActivity finAppHomeActivity = (FinAppHomeActivity) hostActivity;
                        java.util.List<PageView> pages = finAppHomeActivity.finAppletContainer.getPages();
                        if (pages != null) {
                            int childCount = pages.size();
                            for (int i = 0; i < childCount; i++) {
                                PageView pageView = pages.get(i);
                                if (pageView == null) {
                                    continue;
                                }
                                PageCore pageCore = pageView.getCurrentPageCore();
                                if (pageCore == null) {
                                    continue;
                                }
                                int[] location = new int[2];
                                pageView.getLocationInWindow(location);
                                int pageViewBottom = location[1] + pageView.getMeasuredHeight();

                                pageCore.getLocationInWindow(location);
                                int pageCoreBottom = location[1] + pageCore.getMeasuredHeight();

                                // 减去页面内容底部到页面底部的距离
                                int finalDestHeight = keyboardHeight - (pageViewBottom - pageCoreBottom);
                                // Example: keyboard 800, page view bottom 2000, page core bottom
                                // 1880 give 800 - 120 = 680 px of padding; a gap larger than the
                                // keyboard clamps to 0.
                                finalDestHeight = Math.max(finalDestHeight, 0);
                                View view = pageCore.htmlWebLayout;
                                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                                        view.getPaddingRight(), finalDestHeight);
                            }
                        }
                    } else {
                        // Activities that are not FinAppHomeActivity pad the single content child
                        // by keyboard height plus its padding at install.
                        contentChild.setPadding(contentChild.getPaddingLeft(), contentChild.getPaddingTop(),
                                contentChild.getPaddingRight(), bottomPadding);
                    }

                    lastSystemUIVisibility[0] = systemUIVisibility;
                }
            }
        };

        // The frame is kept so detach can remove the listener from the same tree observer.
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentView = content;
    }

    public final void attachTo(Activity activity) {
        application = activity.getApplication();
        addLayoutListener(activity);
    }

    /**
     * With nothing registered, this only logs and resets attached.
     */
    public void detach() {
        FLog.d("AndroidBug5497Workaround", "unregister");
        if (contentView != null && layoutListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            contentView = null;
            layoutListener = null;
        }
        attached = false;
    }

    public static int contentViewInvisibleHeightOf(SoftInputAdjuster softInputAdjuster, Window window) {
        return softInputAdjuster.getContentViewInvisibleHeight(window);
    }

    public static int keyboardHeightOf(SoftInputAdjuster softInputAdjuster, Window window) {
        return softInputAdjuster.computeKeyboardHeight(window);
    }

    // 判断DecorView中是否有导航栏背景View
    public static boolean hasNavigationBarBackground(Window window) {
        // Matches a direct decor child whose resource entry name is "navigationBarBackground";
        // children without an id are skipped before the name lookup.
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                View child = decorView.getChildAt(i);
                child.getContext().getPackageName();
                if (child.getId() != View.NO_ID && "navigationBarBackground"
                        .equals(decorView.getContext().getResources().getResourceEntryName(child.getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    // 获取contentView被软键盘挡住的高度
    public final int getContentViewInvisibleHeight(Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return 0;
        }
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        Log.d("KeyboardUtils", "getContentViewInvisibleHeight: " + (contentView.getBottom() - r.bottom));
        // A gap no larger than status bar plus navigation bar is treated as system bars and
        // reported as 0; e.g. with bars of 80 and 130 px, a 200 px gap gives 0 while 900 gives
        // 900.
        int delta = Math.abs(contentView.getBottom() - r.bottom);
        int systemUIVisibility = DeviceUtilsKt.getStatusBarHeightInPixel(application) + DeviceUtilsKt.getNavigationBarHeightInPixel(application);
        if (delta <= systemUIVisibility) {
            return 0;
        }
        return delta;
    }


    /**
     * 获取键盘高度
     *
     * @param window 窗口
     * @return 键盘高度
     */
    public final int computeKeyboardHeight(Window window) {
        // The first call on a window with a navigation bar background seeds the baseline with that
        // bar's height. Any gap within the bar heights then replaces the baseline and returns 0. A
        // larger gap returns gap minus baseline, e.g. 950 - 130 = 820.
        int navBarHeightInPixel = DeviceUtilsKt.getNavigationBarHeightInPixel(application);
        if (keyboardHeight == 0 && hasNavigationBarBackground(window)) {
            keyboardHeight = navBarHeightInPixel;
        }
        View rootView = window.getDecorView();
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int delta = Math.abs(rootView.getBottom() - r.bottom);
        int statusBarHeightInPixel = DeviceUtilsKt.getStatusBarHeightInPixel(application);
        if (delta <= statusBarHeightInPixel + navBarHeightInPixel) {
            keyboardHeight = delta;
            return 0;
        }
        return delta - keyboardHeight;
    }
}
