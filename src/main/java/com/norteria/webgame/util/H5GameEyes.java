/*
 * Status-bar and window helpers for activities. They set system UI visibility flags, status bar
 * colors and fitsSystemWindows on the content root. The light-mode variants first try two
 * reflection paths, MIUISetStatusBarLightMode and then FlymeSetStatusBarLightMode, and otherwise
 * fall back to the standard API 23 light-status-bar flag. Lollipop-level work is handed to
 * H5GameEyesLollipop. setSystemUiVisibility replaces earlier flags rather than adding to them, so
 * the order of calls decides which look wins.
 */
package com.norteria.webgame.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 修改沉倾状态栏工具
 */
@SuppressLint("ObsoleteSdkInt")
public class H5GameEyes {

    /**
     * 全屏
     *
     * @param activity 需要设置的activity
     */
    public static void fullScreen(Activity activity, boolean bDark) {
        // A null activity or window makes the call a no-op.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // bDark adds the light-status-bar flag, giving dark icons, which exists only from API 23.
        // Below that level, or when bDark is false, only the layout flags are set.
        if (bDark && sdkInt >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // The window has to draw system bar backgrounds for the status bar color to apply.
        // Transparent lets the content laid out under the bar show through.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 全屏
     *
     * @param activity 需要设置的activity
     */
    public static void fullScreenWithStatusBarColor(Activity activity, boolean bDark, int barColor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (bDark && sdkInt >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The only difference from fullScreen is that the caller's color is used instead of
        // transparent.
        window.setStatusBarColor(barColor);
    }


    public static void hideStatusBar(Activity activity) {
        // Hides both the status and navigation bars. With the sticky immersive flag, a swipe shows
        // them briefly without clearing these flags. This also replaces any layout flags set
        // earlier.
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void setContentTopPadding(Activity activity, int topPadding) {
        // The padding is in pixels (see getPxFromDp) and pushes the content frame down, for
        // example below a status bar that the layout otherwise draws under.
        ViewGroup content = activity.getWindow().findViewById(android.R.id.content);
        content.setPadding(0, topPadding, 0, 0);
    }

    public static void setStatusBarBackground(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // ORs in translucent navigation and keeps every existing window flag.
        lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        window.setAttributes(lp);

        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明
    }

    /**
     * 设置状态栏颜色 -- android 5.0 及以上
     *
     * @param activity 设置所在的activity
     * @param color    想要设置的颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {

        // Below API 21 this does nothing; the same gate applies to the two collapsing-toolbar
        // helpers below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            H5GameEyesLollipop.setStatusBarColor(activity, color);
        }
    }

    /**
     * 设置折叠布局状态栏颜色
     * <p>
     * now:只支持5.0系统以上
     *
     * @param activity         设置所在的activity
     * @param color            收缩状态需要设置的状态栏颜色
     * @param appBarLayout     折叠布局的父布局
     * @param toolbar          工具栏
     * @param collapsingLayout 折叠的布局
     */
    public static void setStatusBarColorForCollapsingToolbar(Activity activity, AppBarLayout appBarLayout,
                                                             CollapsingToolbarLayout collapsingLayout, Toolbar toolbar, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            H5GameEyesLollipop.setStatusBarColorForCollapsingToolbar(activity, appBarLayout, collapsingLayout, toolbar, color);
        }
    }

    /**
     * 折叠布局状态栏更改为白色Light模式
     *
     * @param activity         更改的Activity
     * @param appBar           折叠布局最上面的布局 AppBar
     * @param collapsingLayout 折叠布局
     * @param toolbar          toolbar
     * @param lightColor       浅色模式的 状态栏颜色
     */
    public static void setStatusBarLightForCollapsingToolbar(Activity activity, AppBarLayout appBar,
                                                             CollapsingToolbarLayout collapsingLayout, Toolbar toolbar, int lightColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            H5GameEyesLollipop.setStatusBarWhiteForCollapsingToolbar(activity, appBar, collapsingLayout, toolbar, lightColor);
        }
    }

    /**
     * 状态栏更改为浅色Light模式
     *
     * @param activity   更改的Activity
     * @param lightColor 浅色模式的 状态栏颜色
     */
    public static void setStatusBarLightMode(Activity activity, int lightColor) {
        Window window = activity.getWindow();
        // Returns early if there is no window or decor view.
        if (window == null || window.getDecorView() == null) {
            return;
        }
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // The two hooks are tried in order with dark set to true, and the second runs only if the
        // first returns false. MIUISetStatusBarLightMode always sets the standard light-status-bar
        // flag before its reflection, so that flag stays in place even when both hooks fail.
        if (MIUISetStatusBarLightMode(activity, true) || FlymeSetStatusBarLightMode(activity, true)) {
            activity.getWindow().setStatusBarColor(lightColor);
        } else {
            if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {
                // Makes the window background transparent and colors the bar. The first child of
                // the content frame then fits system windows so it is padded below the bar. Insets
                // are requested again so the change applies at once.
                activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.getWindow().setStatusBarColor(lightColor);
                ViewGroup rootViewGroup = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                if (rootViewGroup == null) {
                    return;
                }
                View rootView = rootViewGroup.getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(true);
                    ViewCompat.requestApplyInsets(rootView);
                }
            }
        }
    }

    /**
     * 状态栏更改为浅色Light模式
     *
     * @param activity   更改的Activity
     * @param lightColor 浅色模式的 状态栏颜色
     */
    public static void setStatusBarLightMode2(Activity activity, int lightColor) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Passes false to both hooks, which clears their dark-icon bit. The fallback below still
        // sets the standard light-status-bar flag, together with a fullscreen layout.
        if (MIUISetStatusBarLightMode(activity, false) || FlymeSetStatusBarLightMode(activity, false)) {
            activity.getWindow().setStatusBarColor(lightColor);
        } else {
            if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {
                activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.getWindow().getDecorView().
                        setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        );

                activity.getWindow().setStatusBarColor(lightColor);
                ViewGroup rootViewGroup = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                View rootView = rootViewGroup.getChildAt(0);

                if (rootView != null) {
                    String brand = android.os.Build.MANUFACTURER;

                    // vivo、OPPO、华为、荣耀机型 fitsSystemWindows 设置为 false
                    if (brand.toLowerCase().contains("vivo") ||
                            brand.toLowerCase().contains("oppo") ||
                            brand.toLowerCase().contains("huawei") ||
                            brand.toLowerCase().contains("honor")) {
                        rootView.setFitsSystemWindows(false);
                    } else {
                        rootView.setFitsSystemWindows(true);
                    }
                    ViewCompat.requestApplyInsets(rootView);
                }
            }
        }
    }

    /**
     * 状态栏更改为浅色Light模式
     *
     * @param activity   更改的Activity
     * @param lightColor 浅色模式的 状态栏颜色
     */
    public static void setStatusBarLightModeWhite(Activity activity, int lightColor) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (MIUISetStatusBarLightMode(activity, true) || FlymeSetStatusBarLightMode(activity, true)) {
            activity.getWindow().setStatusBarColor(lightColor);
        } else {
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                // LAYOUT_STABLE on its own replaces the light-status-bar flag that
                // MIUISetStatusBarLightMode set just before. On this path the icons therefore go
                // back to their default color.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                activity.getWindow().setStatusBarColor(lightColor);
                ViewGroup rootViewGroup = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                View rootView = rootViewGroup.getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(true);
                    ViewCompat.requestApplyInsets(rootView);
                }
            }
        }
    }

    /**
     * 透明状态栏
     *
     * @param activity 需要设置的activity
     */
    public static void translucentStatusBar(Activity activity) {
        // Keeps the status bar background.
        translucentStatusBar(activity, false);
    }

    /**
     * 透明状态栏
     *
     * @param activity        透明状态栏
     * @param hideStatusBarBg 是否隐藏状态栏背景
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBg) {
        // Content is laid out under the bar before H5GameEyesLollipop changes the bar itself, and
        // both steps need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置布局, 向上扩展到状态栏,
            activity.getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            H5GameEyesLollipop.translucentStatusBar(activity, hideStatusBarBg);
        }
    }

    /**
     * dp转化为px
     */
    public static int getPxFromDp(Context context, float dp) {
        // Scales by display density. For example, 24 dp at density 2.0 gives 48 px. The cast
        // truncates fractions, so 10.5 dp at 1.5 gives 15.75 and returns 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Uses reflection to read a dark-icon bit and an extra flags field from
     * WindowManager.LayoutParams, changes that bit and reapplies the params. Where those fields
     * don't exist, the exception is logged and false is returned.
     */
    public static boolean FlymeSetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                // true sets the bit, while false clears only that bit and leaves the other flags
                // in the field unchanged.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param activity
     * @param dark     是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        // These three window changes run before the reflection and stay in place even when it
        // fails and false is returned. The setSystemUiVisibility call here also drops any other
        // visibility flags.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 关闭半透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 状态栏使用浅色模式
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        try {
            Class clazz = activity.getWindow().getClass();
            // Loads a hidden LayoutParams class and the window's setExtraFlags method. The flag is
            // always passed as the second argument; the first argument is the flag when dark is
            // true and 0 otherwise.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
