/*
 * Static helpers for JSON result strings, screen sizes, full-screen window setup and finding the
 * foreground activity. The screen-size getters go through getRealDisplayMetrics, which calls
 * Display.getRealMetrics by reflection, so a failed call leaves zero-filled metrics instead of
 * throwing. getCurrentActivity reads private ActivityThread fields by reflection and returns null
 * whenever that lookup fails.
 */
package telribex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class JsonResults {
    /**
     * Returns the empty string if building the JSON fails; a null bundle leaves out the bundle
     * key.
     */
    public static String buildResult(String action, int status, String message, Bundle bundle) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("status", status);
            json.put("message", message);
            if (bundle != null) {
                json.put("bundle", bundle);
            }
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Returns null only for a null context; if the reflective call fails, the stack trace is
     * printed and the new, all-zero metrics are returned.
     */
    public static final DisplayMetrics getRealDisplayMetrics(Context context) {
        if (context == null)
            return null;
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // getRealMetrics fills dm in place with the full display size, without subtracting
            // system decorations.
            method.invoke(display, dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dm;
    }

    /**
     * Rounds half up by adding 0.5 before the int cast: at density 2.75, 10 dp is 27.5 + 0.5 =
     * 28.0, giving 28 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }


    /**
     * A null window or null decor view stops early; exceptions are printed and swallowed, so flags
     * set before the failure stay set.
     */
    public static void setFullScreen(Window window) {
        if (window == null) {
            return;
        }
        try {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //隐藏虚拟按键
            View v = window.getDecorView();
            if (v == null) {
                return;
            }
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //流式布局显示在状态栏上
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION //隐藏导航栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);//防止点击屏幕时，状态栏显示
            // Clearing FLAG_NOT_FOCUSABLE keeps the window able to take input focus.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 marks a null context; 0 comes back when the reflective metrics lookup failed.
     */
    public static int getScreenWidth(Context context) {
        if (context == null)
            return -1;
        DisplayMetrics dm = getRealDisplayMetrics(context);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        if (context == null)
            return -1;
        DisplayMetrics dm = getRealDisplayMetrics(context);
        return dm.heightPixels;
    }


    /**
     * Returns the first activity record whose paused flag is false, in the framework map's
     * iteration order, so with several unpaused records the pick depends on that order. Null when
     * none is unpaused or a reflective step fails.
     */
    public static Activity getCurrentActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, hence the null receiver.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);

            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }
}
