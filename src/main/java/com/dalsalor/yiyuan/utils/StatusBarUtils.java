/*
 * Controls the status bar of an activity window: its color, light or dark icons, transparent
 * drawing under the bar, and full screen. Most public methods are aliases that forward to three
 * core methods: setStatusBarColor, setLightStatusBar and setStatusBarTransparent. The transparent
 * mode combines the other two after setting the layout flags.
 */
package com.dalsalor.yiyuan.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.yiyuan.app.BTApp;

/**
 * 状态栏颜色、深浅色图标与沉浸式
 */
public class StatusBarUtils {

    public static int getStatusBarHeight() {
        return DimensionUtils.getStatusBarHeight(BTApp.getContext());
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Clears the translucent flag and asks the window to draw system bar backgrounds; without
        // both steps, setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param light true 时状态栏图标为深色
     */
    public static void setStatusBarColor(Activity activity, boolean light, int color) {
        setStatusBarColor(activity, color);
        setLightStatusBar(activity, light);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * @param light true 时状态栏图标为深色（浅色背景），false 时为白色
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-bar bit, so layout flags set earlier,
        // such as those from setStatusBarTransparent, are kept.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarLight(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void setStatusBarTransparent(Activity activity, boolean light) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar while
        // keeping the layout insets steady.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
        // Runs last so the light-icon bit is applied on top of the layout flags set above.
        setLightStatusBar(activity, light);
    }

    public static void immersive(Activity activity, boolean light) {
        setStatusBarTransparent(activity, light);
    }

    public static void setStatusBar(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBarTransparent(activity, true);
    }

    public static void setFullScreen(Activity activity) {
        // Hides the status bar through a window flag; this is separate from the system UI flags
        // used above.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
