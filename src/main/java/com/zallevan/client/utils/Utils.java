/*
 * Static helpers for the cloud app player client. They cover screen measurement and aspect
 * classification, localized error text looked up in JSON config tables, an HEVC decoder probe,
 * file and bitmap helpers, reflective lookups, and the restore download for backup archives.
 * Shared static state ties the methods together. The four config tables are filled by the set*
 * methods and read by the get*ConfigString methods. mAspectSpecify can override the measured
 * aspect, hevcSupported caches the probe, and confirmDialog holds the one open confirm dialog. The
 * install list is written to the playConfig preferences by requestInstallBlackList and later read
 * by isInstallBlocked.
 */
package com.zallevan.client.utils;

import android.location.Location;

import sensor.LocationControl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.wifi.WifiInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.player.CallbackDispatcher;
import com.zallevan.client.player.PlayDialog;
import com.zallevan.client.player.AcsPlayerService;
import com.zallevan.client.request.IRequest;
import com.zallevan.client.request.HttpRequester;
import com.zallevan.client.request.RequestFactory;
import com.zallevan.client.trace.AcsTracer;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.BSLog;
import com.sq.sdk.cloudgame.R;

import device.DeviceInfoHolder;
import app.queue.QueueManager;
import app.util.AppContextHolder;
import app.util.BackgroundExecutor;
import app.util.HttpHelper;
import app.util.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
    /**
     * Each of the four locale tables is expected to hold a "server" object and a "client" object
     * that map keys to strings. The set* methods below fill them, and the get*ConfigString methods
     * read them.
     */
    public static JSONObject defaultEnConfig;
    public static JSONObject enConfig;
    public static JSONObject defaultCnConfig;
    public static JSONObject cnConfig;
    /**
     * This is null until the first isHevcSupported call. After that it holds the probe result for
     * the rest of the process, so the decoder is probed only once.
     */
    public static AtomicBoolean hevcSupported;

    /**
     * Returns true only when an access token is present and no secret key is. A bundle that
     * carries both counts as false. Missing keys read as empty strings.
     */
    public static final boolean isUseAuthToken(Bundle bundle) {
        String accessToken = bundle.getString("accessToken", "");
        String secretKey = bundle.getString("secretKey", "");
        boolean useAuthToken = !TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(secretKey);
        LogHelper.info("Utils", " useAuthToken = " + useAuthToken);
        return useAuthToken;
    }

    /**
     * Fills a new DisplayMetrics through Display.getRealMetrics, called by reflection, which
     * measures the whole display. Returns null only for a null context. If the reflective call
     * fails, the exception is printed and the untouched metrics object is returned, so callers see
     * zero sizes rather than null.
     */
    public static final DisplayMetrics getRealDisplayMetrics(Context context) {
        if (context == null) {
            return null;
        } else {
            // "window" is the value of Context.WINDOW_SERVICE.
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            try {
                // If this fails, dm keeps its default sizes of zero, and calcAspectType then sees
                // a 0 by 0 screen.
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, dm);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return dm;
        }
    }

    /**
     * An aspect type set through setAspectSpecify. Any value above zero replaces the measured
     * type, and zero or a negative value means the screen is measured.
     */
    public static int mAspectSpecify = 0;

    /**
     * Returns the forced type when one is set. Otherwise it measures the screen on every call,
     * because the measured value is not cached.
     */
    public static int getAspectType() {
        if (mAspectSpecify > 0) {
            LogHelper.info("Utils", " use mAspectSpecify " + mAspectSpecify);
            return mAspectSpecify;
        } else {
            return calRealSupportAspect();
        }

    }

    /**
     * Measures the real screen and reports both the real size and the resource-reported size to
     * the tracer, then classifies the ratio. Without an app context it reports -1 by -1 and
     * returns the default type 1.
     */
    public static int calRealSupportAspect() {
        int aspect = 1;
        Context context = AppContextHolder.getAppContext();
        if (context != null) {
            int screenWidth = getScreenWidth(context);
            int screenHeight = getScreenHeight(context);
            // The real size and the size from the resources can differ, so both are recorded for
            // comparison.
            AcsTracer.getInstance().setResolution(screenWidth, screenHeight);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm != null) {
                AcsTracer.getInstance().setResolutionApi(dm.widthPixels, dm.heightPixels);
            }
            aspect = calcAspectType(screenWidth, screenHeight);
        } else {
            AcsTracer.getInstance().setResolution(-1, -1);
            LogHelper.info("Utils", " appContext is null , return default aspect");
        }
        return aspect;
    }

    /**
     * Maps the aspect type to its ratio label. Any type other than 2, 3 or 4, including the
     * default 1 and any other forced value, yields "16:9".
     */
    public static String getScreenAspectRatio() {
        int aspectType = getAspectType();
        String aspect;
        if (3 == aspectType) {
            aspect = "20:9";
        } else if (2 == aspectType) {
            aspect = "18:9";
        } else if (4 == aspectType) {
            aspect = "1:1";
        } else {
            aspect = "16:9";
        }
        return aspect;
    }

    // Aspect types: 1 = 16:9, 2 = 18:9, 3 = 20:9, 4 = 1:1
    public static int calcAspectType(int screenWidth, int screenHeight) {
        // Dividing the long side by the short side makes the ratio the same in both orientations.
        // A 0 by 0 size gives 0/0, which is NaN; NaN fails every test below and stays type 1.
        float min = Math.min(screenWidth, screenHeight);
        float scale = Math.max(screenWidth, screenHeight) / min;
        int aspect = 1;
        float ASPECT_20_9_VALUE = 20F / 9F;
        float ASPECT_16_9_VALUE = 16F / 9F;
        float ASPECT_SQUARED_FRAME_MODE = 1.3F;
        Log.i("Utils", "screenWidth=" + screenWidth + "   screenHeight==" + screenHeight + "   scale==" + scale);
        // 2400x1080 divides to exactly the same float as 20/9, so it counts as type 3. 1920x1080
        // equals 16/9, which is not above it, so that screen falls through.
        if (scale >= ASPECT_20_9_VALUE) {
            aspect = 3;
        } else if ((scale > ASPECT_16_9_VALUE) && (scale < ASPECT_20_9_VALUE)) {
            aspect = 2;
        } else if (scale <= ASPECT_SQUARED_FRAME_MODE) {
            aspect = 4;
        }
        Log.i("Utils", "aspect is  " + aspect);
        return aspect;
    }


    /**
     * Looks the code up in the client section of the locale table. The passed message is used only
     * when the table has no entry for that code.
     */
    public static String buildErrorText(String errorCode, String errorMsg) {
        return getLocalizedConfigString(errorCode, errorMsg, false);
    }

    /**
     * Chooses a default message resource for each listed code and uses it only when errorMsg is
     * empty; the locale config can then replace the text by code. The nested switches work as one
     * lookup. Any code that no branch lists returns an empty string. Every listed branch reads
     * resources through the app context, so that context must not be null.
     */
    public static String getErrorText(int errorCode, String errorMsg) {
        Context context = AppContextHolder.getAppContext();
        String errorText = "";
        switch(errorCode) {
            case -999:
                errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.network_not_available) : errorMsg);
                break;
            case -998:
                errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.service_error) : errorMsg);
                break;
            default:
                if (errorCode == 60110017) {
                    // Unlike the other codes, the maintenance text is always used. When errorMsg
                    // is present it is appended after " code : " instead of replacing the text.
                    errorText = buildErrorText(String.valueOf(errorCode), context.getResources().getString(R.string.game_inn_maintenance) + (!TextUtils.isEmpty(errorMsg) ? " code : " + errorMsg : ""));
                    break;
                } else if (errorCode == 1010) {
                    errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.enter_maintenance) : errorMsg);
                    break;
                } else if (errorCode == 1011) {
                    errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.duplicated_user) : errorMsg);
                    break;
                } else {
                    switch(errorCode) {
                        case -995:
                        // -995 and -994 share the heartbeat-timeout text.
                        case -994:
                            errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.connection_heartbeat_timeout) : errorMsg);
                            break;
                        case -993:
                            errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.probe_fail) : errorMsg);
                            break;
                        case -992:
                            errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.network_so_poor) : errorMsg);
                            break;
                        case -991:
                            errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.core_fatal) : errorMsg);
                            break;
                        default:
                            switch(errorCode) {
                                case 1001:
                                    errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.invalid_version) : errorMsg);
                                    break;
                                case 1002:
                                    errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.invalid_request) : errorMsg);
                                    break;
                                case 1003:
                                case 1004:
                                    errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.app_not_found) : errorMsg);
                                    break;
                                case 1005:
                                    errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.invalid_resource_file) : errorMsg);
                                    break;
                                case 1006:
                                    errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.invalid_token) : errorMsg);
                                    break;
                                case 1007:
                                case 1008:
                                    errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.unknown_error) : errorMsg);
                                    break;
                                default:
                                    switch(errorCode) {
                                        case 60110013:
                                            errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.afk_finish) : errorMsg);
                                            break;
                                        case 60110014:
                                            errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.invalid_connection) : errorMsg);
                                            break;
                                        case 60110015:
                                            errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.game_take_down) : errorMsg);
                                    }
                            }
                    }
                }
                break;
            // Case labels placed after default are still matched directly. The default block runs
            // only for codes that have no label in this switch.
            case 2:
                errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.conn_broken) : errorMsg);
                break;
            case 6:
                errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.stop_streaming) : errorMsg);
                break;
            case 12:
                errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.network_so_bad) : errorMsg);
                break;
            case 14:
                errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.terminate_session) : errorMsg);
                break;
            case 19:
                errorText = buildErrorText(String.valueOf(errorCode), TextUtils.isEmpty(errorMsg) ? context.getResources().getString(R.string.unknown_error) : errorMsg);
        }

        return errorText;
    }

    /**
     * Only a default language of "en" reads the English tables. Every other language reads the cn
     * tables.
     */
    public static String getLocalizedConfigString(String argKey, String defaultValue, boolean server) {
        return isEnglishLocale() ? getEnglishConfigString(argKey, defaultValue, server) : getCnConfigString(argKey, defaultValue, server);
    }

    /**
     * A loaded enConfig always takes priority over defaultEnConfig, even when it lacks the key. In
     * that case optString returns defaultValue, and the default table is never consulted.
     */
    public static String getEnglishConfigString(String argKey, String defaultValue, boolean server) {
        String res;
        // The key starts as "server" and switches to "client" when server is false.
        String key = "server";
        if (enConfig != null) {
            try {
                if (!server) {
                    key = "client";
                }

                // If the chosen section is missing, optJSONObject returns null. The
                // NullPointerException that follows is caught below, and defaultValue is returned.
                res = enConfig.optJSONObject(key).optString(argKey, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.info("Utils", "======= escapeENString return defaultMessage ======" + defaultValue);
                res = defaultValue;
            }
        } else {
            // Created on demand so this branch always has an object to query. An empty object has
            // no sections, so the lookup ends in the catch block and returns defaultValue.
            if (defaultEnConfig == null) {
                defaultEnConfig = new JSONObject();
            }

            try {
                if (server) {
                    res = defaultEnConfig.optJSONObject("server").optString(argKey, defaultValue);
                } else {
                    res = defaultEnConfig.optJSONObject("client").optString(argKey, defaultValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.info("Utils", "======= escapeENString return defaultMessage ======" + defaultValue);
                res = defaultValue;
            }
        }

        return res;
    }

    /**
     * Works like getEnglishConfigString, but uses cnConfig in place of enConfig and
     * defaultCnConfig in place of defaultEnConfig.
     */
    public static String getCnConfigString(String argKey, String defaultValue, boolean server) {
        String res;
        String key = "server";
        if (cnConfig != null) {
            try {
                if (!server) {
                    key = "client";
                }

                res = cnConfig.optJSONObject(key).optString(argKey, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.info("Utils", "======= escapeCNString mI18MemberCNConfig return defaultMessage ======" + defaultValue);
                res = defaultValue;
            }
        } else {
            if (defaultCnConfig == null) {
                defaultCnConfig = new JSONObject();
            }

            try {
                if (server) {
                    res = defaultCnConfig.optJSONObject("server").optString(argKey, defaultValue);
                } else {
                    res = defaultCnConfig.optJSONObject("client").optString(argKey, defaultValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.info("Utils", "======= escapeCNString  mDefaultI18CNConfig return defaultMessage ======" + defaultValue);
                res = defaultValue;
            }
        }

        return res;
    }

    /**
     * Empty input resets the default table to an empty object. Malformed JSON is printed and
     * leaves the previous table in place, because the assignment happens only after parsing
     * succeeds.
     */
    public static void setDefaultCnConfigJson(String defaultJson) {
        try {
            defaultCnConfig = TextUtils.isEmpty(defaultJson) ? new JSONObject() : new JSONObject(defaultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty input sets cnConfig to null, so lookups fall back to defaultCnConfig. Malformed JSON
     * keeps the previous value.
     */
    public static void setCnConfig(String cnJson) {
        try {
            cnConfig = TextUtils.isEmpty(cnJson) ? null : new JSONObject(cnJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same rules as setDefaultCnConfigJson, applied to the English default table.
     */
    public static void setDefaultEnConfigJson(String defaultJson) {
        try {
            defaultEnConfig = TextUtils.isEmpty(defaultJson) ? new JSONObject() : new JSONObject(defaultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty input sets enConfig to null, so English lookups fall back to defaultEnConfig.
     * Malformed JSON keeps the previous value.
     */
    public static void setEnConfig(String enJson) {
        try {
            enConfig = TextUtils.isEmpty(enJson) ? null : new JSONObject(enJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Probes by creating an HEVC decoder and configuring it for 1920x1080. Success sets the cached
     * flag to true, and any exception leaves it false. Later calls return the cached flag without
     * probing again.
     */
    public static boolean isHevcSupported() {
        if (hevcSupported != null) {
            LogHelper.info("Utils", "=====supportHevcDecode cache ====" + hevcSupported.get());
            return hevcSupported.get();
        } else {
            hevcSupported = new AtomicBoolean(false);
            try {
                MediaCodec vDecoder = MediaCodec.createDecoderByType("video/hevc");
                MediaFormat decodFormat = MediaFormat.createVideoFormat("video/hevc", 1920, 1080);
                vDecoder.configure(decodFormat, null, null, 0);
                vDecoder.release();
                hevcSupported.set(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogHelper.info("Utils", "=====supportHevcDecode ====" + hevcSupported.get());
            return hevcSupported.get();
        }
    }

    /**
     * Creates any missing parent directories and the file, then overwrites the whole content using
     * the platform default charset. An empty directory already at the path is removed first so a
     * file can take its place; a non-empty one stays, and the write then fails. Every failure,
     * checked or not, is rethrown unchecked, so the method either returns true or throws.
     */
    public static boolean writeTextFile(String text, String path) {
        try {
            File f = new File(path);
            deleteEmptyDirectory(f);
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }

            if (!f.exists()) {
                f.createNewFile();
            }

            OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(path));
            fw.write(text);
            fw.close();
            return true;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Works depth-first, removing children before their directory, because File.delete only
     * removes empty directories. A path that does not exist is a no-op.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                deleteRecursively(child);
            }
        }

        file.delete();
    }

    /**
     * File.delete removes a directory only when it is empty, so a directory with contents stays.
     */
    public static void deleteEmptyDirectory(File file) {
        if (file.exists() && file.isDirectory()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the real display width in pixels, which follows the current orientation. Returns -1
     * for a null context.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return -1;
        } else {
            DisplayMetrics displayMetric = getRealDisplayMetrics(context);
            return displayMetric.widthPixels;
        }
    }

    /**
     * Returns the real display height in pixels, or -1 for a null context.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return -1;
        } else {
            DisplayMetrics displayMetric = getRealDisplayMetrics(context);
            return displayMetric.heightPixels;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. That
     * exception and any other one map to false, and so does an empty name.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                return packageInfo != null;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Holds the last dialog shown by showConfirmDialog so the next call can dismiss it first.
     */
    public static PlayDialog confirmDialog;

    /**
     * Runs the RenderScript intrinsic blur from a copy of the input into a new ARGB_8888 bitmap of
     * the same size, leaving the input bitmap unchanged. The script uses U8_4 elements, so the
     * source needs four 8-bit channels. The radius goes straight to setRadius, which accepts
     * values above 0 and up to 25. All four RenderScript objects are destroyed before the method
     * returns.
     */
    @RequiresApi(api = 17)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        } else {
            RenderScript rs = RenderScript.create(context);
            Allocation overlayAlloc = Allocation.createFromBitmap(rs, bitmap);
            Allocation blur = Allocation.createTyped(rs, overlayAlloc.getType());
            ScriptIntrinsicBlur blurInstrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurInstrinsic.setInput(overlayAlloc);
            blurInstrinsic.setRadius(radius);
            blurInstrinsic.forEach(blur);
            Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            blur.copyTo(outBitmap);
            overlayAlloc.destroy();
            blur.destroy();
            blurInstrinsic.destroy();
            rs.destroy();
            return outBitmap;
        }
    }

    /**
     * Dismisses a previous dialog that is still showing, then builds a new one with a bell icon,
     * the title, the message and one confirm button, and keeps it in confirmDialog. It passes
     * false to setCancelable2. It must run where dialogs can be shown for the given activity.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, PlayDialog.OnDialogClickListener confirmListener) {
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss2();
            }
        }

        confirmDialog = (new PlayDialog.Builder(activity)).setIconRes(R.drawable.ic_bell_white).setTitle(title).setContent(message).setConfirmText(activity.getResources().getString(R.string.dialog_confirm)).setConfirmListener(confirmListener).setCancelable2(false).build();
        confirmDialog.show();
    }

    /**
     * Sets the fullscreen window flag and applies the system UI visibility flag set 5894 to the
     * decor view. It then clears FLAG_NOT_FOCUSABLE and adds translucent navigation. An exception
     * is printed, and any remaining steps are skipped.
     */
    public static void setFullScreenImmersive(Window window) {
        if (window == null) {
            return;
        }

        try {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decorView = window.getDecorView();
            if (decorView == null) {
                return;
            }

            decorView.setSystemUiVisibility(5894);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap rather than a copy. Other drawables are drawn onto a
     * new ARGB_8888 bitmap at their intrinsic size. A drawable with no intrinsic size reports -1,
     * createBitmap then throws, and the method returns null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else {
            try {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Calls the static SystemProperties.get(String) by reflection, so the receiver passed to
     * invoke is ignored. An empty value, or any failure to reach the method, yields defaultValue.
     */
    public static String getSystemProperty(String propertyName, String defaultValue) {
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            String varible = (String)spClz.getDeclaredMethod("get", String.class).invoke(spClz, propertyName);
            return TextUtils.isEmpty(varible) ? defaultValue : varible;
        } catch (Throwable e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getVersionName() {
        return DeviceInfoHolder.getVersion();
    }

    // Returns true when the package matches the black list, or when a white list exists and the package is not on it.
    public static boolean isInstallBlocked(String packageName) {
        // The stored string is the raw data field saved by requestInstallBlackList. When nothing
        // is stored, the method returns false.
        SharedPreferences sharedPreferences = getPlayConfigPrefs();
        String blackList = sharedPreferences.getString("cloud_app_sp_install_black_list", "");
        LogHelper.info("Utils", " blackList = " + blackList);
        if (!TextUtils.isEmpty(blackList)) {
            try {
                JSONObject json = new JSONObject(blackList);
                JSONArray array = json.optJSONArray("installBlacklist");
                // Entries are compared as plain prefixes with startsWith, not as regular
                // expressions, and empty entries are skipped. For example, the entry
                // "com.example." blocks "com.example.game".
                if (array != null && array.length() > 0) {
                    int length = array.length();
                    String regex;
                    int i = 0;

                    while(true) {
                        if (i >= length) {
                            // A non-empty black list with no matching entry returns false at once.
                            // The white list is checked only when the black list array is missing
                            // or empty.
                            return false;
                        }

                        regex = array.optString(i);
                        if (!TextUtils.isEmpty(regex) && packageName.startsWith(regex)) {
                            break;
                        }

                        ++i;
                    }

                    LogHelper.info("Utils", String.format(" black package %s  start with %s ", packageName, regex));
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The string is parsed again because the first parse is scoped to the block above. A
            // null packageName throws inside each block, is caught, and the method ends with
            // false.
            try {
                JSONObject json = new JSONObject(blackList);
                JSONArray array = json.optJSONArray("installWhitelist");
                if (array != null && array.length() > 0) {
                    int length = array.length();
                    String regex;
                    int i = 0;

                    while(true) {
                        if (i >= length) {
                            // A non-empty white list that contains no matching prefix blocks the
                            // package.
                            return true;
                        }

                        regex = array.optString(i);
                        if (!TextUtils.isEmpty(regex) && packageName.startsWith(regex)) {
                            break;
                        }

                        ++i;
                    }

                    LogHelper.info("Utils", String.format(" white package %s  start with %s ", packageName, regex));
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Opens a private preferences file named after the package plus ".playConfig".
     * requestInstallBlackList writes it and isInstallBlocked reads it. The app context must not be
     * null.
     */
    public static SharedPreferences getPlayConfigPrefs() {
        Context context = AppContextHolder.getAppContext();
        return context.getSharedPreferences(context.getPackageName() + ".playConfig", Context.MODE_PRIVATE);
    }

    /**
     * Tries the drawable type first and falls back to mipmap only when the first lookup returns 0,
     * which means not found. A result of 0 means neither type has the name.
     */
    public static int getDrawableOrMipmapId(Context context, String name) {
        int id = getResourceId(context, name, "drawable");
        if (id == 0) {
            id = getResourceId(context, name, "mipmap");
        }

        return id;
    }

    public static int getDefaultAvatarResId(Context context) {
        return getDrawableOrMipmapId(context, "user_default_avatar");
    }

    /**
     * Returns a new Bundle holding the current request's mappings, so callers can add keys without
     * touching the request's own bundle.
     */
    public static Bundle getRequestBaseBundle() {
        IRequest gameRequestBuilder = RequestFactory.currentRequest();
        return new Bundle(gameRequestBuilder.getBundle());
    }

    /**
     * Returns an empty string when the property is unset or cannot be read.
     */
    public static String getPlatformVersion() {
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    public static int getStringResId(Context context, String name) {
        return getResourceId(context, name, "string");
    }

    /**
     * Looks the name up within the app's own package. An empty name returns 0 at once, the same
     * value getIdentifier gives for a name it cannot find.
     */
    public static int getResourceId(Context context, String resName, String type) {
        if (TextUtils.isEmpty(resName)) {
            return 0;
        }

        Resources resources = context.getResources();
        int id = resources.getIdentifier(resName, type, context.getPackageName());
        return id;
    }

    public static void threadWork(Runnable r) {
        BackgroundExecutor.getInstance().execute(r);
    }

    /**
     * Finds the interface whose first address matches the current Wi-Fi IP and formats its
     * hardware address as colon-separated hex. Returns an empty string when no interface matches
     * or any step fails.
     */
    public static String getMacAddress() {
        String AddressMac = "";

        try {
            WifiInfo wifiInfo = DeviceInfoHolder.getWifiManager().getConnectionInfo();
            // getIpAddress packs the IPv4 address low byte first. For example, 0x0100A8C0 is
            // formatted below as 192.168.0.1.
            int ip = wifiInfo.getIpAddress();

            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] macBytes = nif.getHardwareAddress();
                // Only the first address of each interface is compared. An interface whose IPv4
                // address is not listed first therefore does not match.
                if (macBytes != null && nif.getInetAddresses().hasMoreElements()) {
                    InetAddress inetAddress = nif.getInetAddresses().nextElement();
                    String ipAddress = inetAddress.getHostAddress();
                    // Compares the host address string with the integer IP in dotted form, low
                    // byte first.
                    if (ipAddress.equals(String.format(Locale.US, "%d.%d.%d.%d", ip & 255, (ip >> 8) & 255, (ip >> 16) & 255, (ip >> 24) & 255))) {
                        StringBuilder res1 = new StringBuilder();

                        for (byte b : macBytes) {
                            // Bytes are masked to 0..255 before formatting. toHexString drops
                            // leading zeros, so byte 0x0A prints as "a", not "0a".
                            res1.append(Integer.toHexString(b & 255) + ":");
                        }

                        // Removes the colon added after the last byte.
                        if (res1.length() > 0) {
                            res1.deleteCharAt(res1.length() - 1);
                        }

                        AddressMac = res1.toString();
                        LogHelper.info("Utils", "MAC Address: " + AddressMac);
                        return AddressMac;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return AddressMac;
    }

    /**
     * Reads the telephony device ID. Any exception, such as a SecurityException when the
     * permission is missing, leaves an empty string.
     */
    public static String getDeviceId2() {
        String deviceId = "";

        try {
            deviceId = DeviceInfoHolder.getTelephonyManager().getDeviceId();
            LogHelper.info("Utils", "deviceId = " + deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = "";
        }

        return deviceId;
    }

    /**
     * Reads the private fragment field of the QueueManager singleton by reflection. Returns null
     * when the field is missing, cannot be read, does not hold a PlayerFragment, or holds null.
     */
    public static PlayerFragment getPlayerFragment() {
        Class<QueueManager> clz = QueueManager.class;

        Field field;
        PlayerFragment playerFragment = null;
        try {
            field = clz.getDeclaredField("fragment");
            field.setAccessible(true);
            playerFragment = (PlayerFragment) field.get(QueueManager.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }


        return playerFragment;
    }

    /**
     * Walks the private mActivities map of ActivityThread by reflection and returns the first
     * record whose paused flag is false. If several activities are unpaused, the map's iteration
     * order decides which one is returned. Returns null when none is unpaused or a reflective step
     * fails. Other runtime exceptions, such as a null map, reach the caller.
     */
    public static Activity getCurrentActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke((Object)null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> activities = (Map<?, ?>)activitiesField.get(activityThread);

            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity)activityField.get(activityRecord);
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

    public static void initBSLog() {
        BSLog.installDefaultLogger();
    }

    @Keep
    public static String getLocation() {
        Location location = LocationControl.getLastLocation();
        return location == null ? "" : location.getLatitude() + "," + location.getLongitude();
    }

    /**
     * Splits the milliseconds into days, hours, minutes and seconds by taking successive
     * remainders. For example, 90061000 ms is 1 day, 1 h, 1 min and 1 s, which gives "01  <day
     * label>  01 : 01 : 01". Days appear only when non-zero, and the sub-second remainder is
     * dropped.
     */
    public static String formatDuration(long durationMillis) {
        try {
            int day = (int)(durationMillis / 86400000L);
            int hour = (int)(durationMillis % 86400000L / 3600000L);
            int minute = (int)(durationMillis % 86400000L % 3600000L / 60000L);
            int sec = (int)(durationMillis % 86400000L % 3600000L % 60000L / 1000L);
            LogHelper.info("Utils", "=======sec=========" + sec);
            StringBuffer sb = new StringBuffer();
            if (day != 0) {
                sb.append(String.format("%s  %s  ", String.format("%02d", day), AppContextHolder.getAppContext().getString(R.string.label_day)));
            }

            sb.append(String.format("%s : %s : %s", String.format("%02d", hour), String.format("%02d", minute), String.format("%02d", sec)));
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Passes 10000 as the timeout argument and an empty or caller-supplied header map to
     * HttpHelper.download.
     */
    public static HttpHelper.HttpResult downloadFile(String url, String path, Map<String, String> headers) {
        return HttpHelper.download(url, 10000, new File(path), headers);
    }

    /**
     * Runs the restore on an AsyncTask. doInBackground fetches the backup URL, downloads the
     * archive, rewrites it and returns its path, and onPostExecute hands that path to the
     * dispatcher callback. Failures go through publishProgress to onProgressUpdate, which reports
     * a code and message. A failed run returns null, so onPostExecute only logs and the callback
     * hears of the failure through onProgressUpdate alone.
     */
    public static void restoreBackupFiles(final Bundle backupBundle) {
        (new AsyncTask<Object, Object, String>() {
            @Override
            public void onPostExecute(String path) {
                if (TextUtils.isEmpty(path)) {
                    LogHelper.info("Utils", "path is null");
                } else {
                    CloudAppClient.Callback callback = CallbackDispatcher.getCallback();
                    if (callback != null) {
                        callback.onRestoreFilesDownloadComplete(path);
                    } else {
                        LogHelper.info("Utils", "callback is null");
                    }

                }
            }

            @Override
            public void onProgressUpdate(Object... values) {
                super.onProgressUpdate(values);
                CloudAppClient.Callback callback = CallbackDispatcher.getCallback();
                if (callback != null) {
                    Bundle failureBundle = new Bundle();
                    failureBundle.putAll(backupBundle);
                    failureBundle.remove("roomSession");
                    callback.onRestoreFilesDownloadFailure(failureBundle, String.valueOf(values[0]), (String)values[1]);
                }

            }

            @Override
            public String doInBackground(Object... params) {
                IRequest request = RequestFactory.currentRequest();
                // Puts the backup bundle into the current request before any call uses it.
                request.putBundle(backupBundle);

                try {
                    // The storage and polling step runs only when the player service is not in a
                    // terminal state. Otherwise the method goes straight to fetching the download
                    // URL.
                    boolean needArchive = !AcsPlayerService.getInstance().isTerminalState();
                    Context context = AppContextHolder.getAppContext();
                    String roomSessionId = backupBundle.getString("roomSession");
                    if (needArchive) {
                        request.batchStorage(context, roomSessionId, backupBundle);

                        // Poll until the backup has been stored
                        do {
                            if (request.getBackupSate(context, roomSessionId, backupBundle)) {
                                break;
                            }
                        } while(true);
                    }

                    String requestUrlBackFile = request.getDownloadUrl(AppContextHolder.getAppContext(), backupBundle);
                    // Success requires the response JSON to have code "1" and the URL in data. Any
                    // other code is reported with the response message, and the method returns
                    // null.
                    JSONObject jsonObject = new JSONObject(requestUrlBackFile);
                    String code = jsonObject.optString("code");
                    if (!"1".equals(code)) {
                        this.publishProgress(code, jsonObject.optString("message"));
                    } else {
                        String urlBackup = jsonObject.optString("data");
                        String appBackupFileRestorePath = backupBundle.getString("appBackupFileRestorePath");
                        Map<String, String> requestHeaders = new HashMap<>();
                        HttpHelper.HttpResult response = Utils.downloadFile(urlBackup, appBackupFileRestorePath, requestHeaders);
                        LogHelper.info("Utils", response.responseCode + "");
                        int code2 = response.responseCode;
                        // Only HTTP 200 continues to the repack step. Any other response code is
                        // reported with a fixed message.
                        if (200 == code2) {
                            File file = new File(appBackupFileRestorePath);
                            if (!file.exists() && file.mkdirs()) {
                                file.createNewFile();
                            }

                            // The archive is rewritten only if something exists at the path.
                            // Either way, the path is returned and reaches onPostExecute.
                            if (file.exists()) {
                                // Unpack, drop data/local and repack the archive
                                String tmpPath = file.getParent() + "/unCompress_tmp";
                                // The temporary directory sits beside the archive, under the same
                                // parent directory.
                                File tmp = new File(tmpPath);
                                if (!tmp.exists()) {
                                    tmp.mkdirs();
                                }

                                TarUtils.extractArchive(file.getAbsolutePath(), tmp);
                                Utils.deleteRecursively(new File(tmpPath + "/data/local"));
                                // The new archive is written to the downloaded file's own path,
                                // built from the top-level entries extracted into the temporary
                                // directory.
                                TarUtils.createArchive(file.getAbsolutePath(), (new File(tmpPath)).listFiles());
                                // Without this cleanup, leftover entries would be packed into the
                                // archive on the next restore, because that archive is built from
                                // everything under unCompress_tmp.
                                Utils.deleteRecursively(new File(tmpPath));
                            }

                            LogHelper.info("Utils", "return path " + appBackupFileRestorePath);
                            return appBackupFileRestorePath;
                        }

                        this.publishProgress(code2, "http download request failure");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An AcsPlayerException keeps its own code. Any other exception is reported as
                    // CLOUD_APP_RET_CODE_INTERNAL_ERROR with its message.
                    this.publishProgress(e instanceof AcsPlayerException ? ((AcsPlayerException)e).getCode() : CloudAppConst.CLOUD_APP_RET_CODE_INTERNAL_ERROR, e.getMessage());
                }

                return null;
            }
        }).execute();
    }

    /**
     * Requests the install list for the group and member, passing "100" as pageSize. On success
     * the response's data field is stored raw in the playConfig preferences for isInstallBlocked.
     * Errors are only logged, so the previously stored list stays.
     */
    public static void requestInstallBlackList(String appGroupCode) {
        Bundle bundle = new Bundle();
        bundle.putString("appGroupCode", appGroupCode);
        bundle.putString("fkMemberId", RequestFactory.currentRequest().getMemId());
        bundle.putString("pageSize", "100");
        HttpRequester.requestInstallBlackList(bundle, new IRequestListener() {
            @Override
            public void onProgress(String awaitTime, float progress) {
                IRequestListener.super.onProgress(awaitTime, progress);
            }

            @Override
            public void onError(String msg) {
                LogHelper.info("Utils", " ===requestInstallBlackList== " + msg);
            }

            @Override
            public void onSuccess(String json) {
                LogHelper.info("Utils", " ===requestInstallBlackList== " + json);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String blackList = jsonObject.optString("data");
                    // optString turns a JSON null into the text "null", so that value is treated
                    // the same as an empty field and leaves the stored list unchanged.
                    if (!TextUtils.isEmpty(blackList) && !"null".equals(blackList)) {
                        LogHelper.info("Utils", " ===== save black list ====== " + blackList);
                        // commit writes synchronously on the thread running this callback.
                        Utils.getPlayConfigPrefs().edit().putString("cloud_app_sp_install_black_list", blackList).commit();
                    } else {
                        LogHelper.info("Utils", " =====  black list is null ====== ");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty key is ignored, so any key set earlier stays in effect.
     */
    public static void setSecretKey(String secretKey) {
        if (!TextUtils.isEmpty(secretKey)) {
            LogHelper.info("Utils", "===========setSecretKey=========");
            HttpHelper.setSignKey(secretKey);
        }

    }

    /**
     * Keeps the cluster code in the current request's bundle, where the launch reads it.
     */
    public static void setClientGroupCode(String clientGroupCode) {
        RequestFactory.currentRequest().getBundle().putString("clientGroupCode", clientGroupCode);
    }

    public static boolean isCustomizeRequested(Bundle intent) {
        return intent.getBoolean("customize", false );
    }

    /**
     * Tracks value 2 mutes the audio and 3 plays it. The meaning of each value is set by
     * AcsFeature.
     */
    public static void setMuteVoice(boolean mMuteVoice) {
        LogHelper.info("Utils", "muteVoice " + mMuteVoice);
        if (mMuteVoice) {
            AcsFeature.getInstance().setPlayTracks(2);
        } else {
            AcsFeature.getInstance().setPlayTracks(3);
        }

    }

    public static boolean isFastLaunch(Bundle intent) {
        return intent.getBoolean("fastLaunch", false);
    }

    /**
     * A value above zero makes getAspectType return it. Passing 0 returns to measuring the screen.
     */
    public static void setAspectSpecify(int value) {
        mAspectSpecify = value;
    }

    /**
     * Reflects a vendor BuildEx class and compares its static getOsBrand result with "harmony". On
     * devices without that class the exception is caught, and the result is false.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> clz = Class.forName("com.huawei.system.BuildEx");
            Method method = clz.getMethod("getOsBrand");
            return "harmony".equals(method.invoke(clz));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compares only the language of the default locale, so en-US and en-GB both count as English.
     */
    public static boolean isEnglishLocale() {
        return "en".equals(Locale.getDefault().getLanguage());
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for non-negative dp. For example,
     * 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, which gives 26.
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)((float)dp * scale + 0.5F);
    }

    /**
     * Throws t unchanged and never returns. At a call such as throw rethrowUnchecked(t), T is
     * inferred as RuntimeException, so a checked exception passes without a throws clause. The
     * return type only lets the caller write throw so that path visibly ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
