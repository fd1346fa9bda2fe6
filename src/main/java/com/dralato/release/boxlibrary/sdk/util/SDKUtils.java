/*
 * Static helpers that read the SDK's settings from the app manifest's meta-data, build objects
 * from class names through reflection, turn maps into JSON strings and show a prompt dialog.
 * initInterface chains two reflective lookups. The caller names a class that must implement FN,
 * and its getFN() supplies the name of the Iplatform implementation that is created and returned.
 * The meta-data readers each fetch ApplicationInfo with GET_META_DATA for the calling package.
 * initAsyncTask stores its result in NetTask's static ASYNC_TASK_CONFIG, so that field reflects
 * the manifest only after it has run. A missing class or an unknown package is logged and turned
 * into null or false rather than thrown.
 */
package com.dralato.release.boxlibrary.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralato.release.boxlibrary.sdk.FN;
import com.dralato.release.boxlibrary.sdk.net.NetTask;
import com.dralato.release.boxlibrary.sdk.platform.Iplatform;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtils {

    /**
     * 检测数字字符串
     */
    public static String checkNumberStr(String string) {
        // Returns the input unchanged when Integer.parseInt accepts it, otherwise "-1": "42" stays
        // "42", while "4.2", "3000000000" (beyond int range) and null all give "-1".
        String msg;
        try {
            int i = Integer.parseInt(string);
            msg = string;
        } catch (Exception e) {
            msg = "-1";
            Log.e("YYReleaseSDK", String.format("checkNumberStr: %s can't not parse to Int. set to Default", string));
        }

        return msg;


    }

    public static boolean isEmpty(String str){
        if(str == null){
            return true;
        }

        // Only null and the zero-length string count as empty, so " " returns false.
        return str.length() == 0;
    }

    public static Iplatform initInterface(String path) {
        Object o1 = null;
        Log.e("YYReleaseSDK", "initInterface 1");
        // The first class, named by path, must implement FN. Its getFN() names the class that is
        // actually returned, and that class must implement Iplatform. The numbered log lines show
        // which step was reached.
        Object o = getObjectByFullPackageName(path);
        Log.e("YYReleaseSDK", "initInterface 2");
        if (o != null) {
            Log.e("YYReleaseSDK", "initInterface 3");
            if (o instanceof FN)
            {
                Log.e("YYReleaseSDK", "initInterface 4");
                o1 = getObjectByFullPackageName(((FN)o).getFN());
                Log.e("YYReleaseSDK", "initInterface 5");
                if (o1 != null){
                    Log.e("YYReleaseSDK", "initInterface 6");
                    if (o1 instanceof Iplatform) {
                        Log.e("YYReleaseSDK", "initInterface 7");
                        return (Iplatform)o1;
                    }
                    Log.e("YYReleaseSDK", "initInterface 8");
                } else {
                    Log.e("YYReleaseSDK", "initInterface 9");
                }
            }
            else {
                Log.e("YYReleaseSDK", "initInterface 10");
            }
        } else {
            Log.e("YYReleaseSDK", "initInterface 11");
        }

        // Reached when either class cannot be built or has the wrong type, so callers get null
        // rather than an exception.
        return null;
    }

    public static Object getObjectByFullPackageName(String path) {
        Object o;
        Log.e("YYReleaseSDK", "getObjectByFullPackageName 1" + path);
        if (!TextUtils.isEmpty(path)) {
            Log.e("YYReleaseSDK", "getObjectByFullPackageName 2");
            try {
                Log.e("YYReleaseSDK", "getObjectByFullPackageName 3");
                // Class.forName also runs the class's static initialisers, and an unknown name
                // lands in the outer ClassNotFoundException catch.
                Class<?> aClass = Class.forName(path);
                Log.e("YYReleaseSDK", "getObjectByFullPackageName 4");
                try {
                    Log.e("YYReleaseSDK", "getObjectByFullPackageName 6");
                    // A no-argument constructor is required. If none exists, or newInstance throws
                    // (for example because the constructor is inaccessible or throws itself), the
                    // inner catch yields null.
                    Constructor<?> constructor = aClass.getDeclaredConstructor();
                    Log.e("YYReleaseSDK", "getObjectByFullPackageName 7");

                    if(constructor!=null){
                        Log.e("YYReleaseSDK", "getObjectByFullPackageName 9");
                        o = constructor.newInstance();
                    } else {
                        Log.e("YYReleaseSDK", "getObjectByFullPackageName 8");
                        o = null;
                    }
                } catch (Exception e) {
                    Log.e("YYReleaseSDK", "getObjectByFullPackageName 10 "+e.toString());
                    e.printStackTrace();
                    o = null;
                    Log.e("YYReleaseSDK", "getObjectByFullPackageName 11");
                }
            } catch (ClassNotFoundException e2) {
                Log.e("YYReleaseSDK", "getObjectByFullPackageName 5 "+e2.toString());
                e2.printStackTrace();
                o = null;
            }
        } else {
            // A null or empty path skips reflection entirely.
            o = null;
        }

        return o;
    }

    public static boolean getAgreementSetting(Context activity){
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);

            // The flag comes from the manifest meta-data key SHOW_AGREEMENT_DIALOG, and a missing
            // key reads as false through Bundle.getBoolean's default.
            Bundle bundle = info.metaData;
            // 读取标记位
            // 0 不显示协议dialog
            // 1 显示协议dialog
            boolean  isShow = bundle.getBoolean("SHOW_AGREEMENT_DIALOG");

            return isShow;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name also yields false, meaning no dialog.
            return false;
        }
    }

    public static String getMeteData (Context context,String metaName){
        ApplicationInfo debugInfo;
        try {
            debugInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString gives null both when the key is absent and when the stored value is
            // not a String.
            String afConfig = debugInfo.metaData.getString(metaName);
            if (afConfig == null)
                return null;

            // Only values of the form "<metaName>:<rest>" are accepted. For metaName "CHANNEL" and
            // value "CHANNEL:abc" the result is "abc". Splitting on every colon keeps only the
            // second segment, so "CHANNEL:a:b" gives "a".
            if (afConfig.startsWith(metaName + ":")) {
                String path = afConfig.split(":")[1];

                return path;
            }

            return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getMeteDataNoTag (Context context,String metaName){
        ApplicationInfo debugInfo;
        try {
            debugInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Unlike getMeteData, the raw value is returned with no prefix check.
            String afConfig = debugInfo.metaData.getString(metaName);
            if (afConfig == null) {
                return null;
            }

            return afConfig;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 初始化异步任务
     */
    public static void initAsyncTask(Context activity) {
        ApplicationInfo debugInfo;

        try {
            debugInfo = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            // Falls back to 0 when the key is absent. If the package lookup fails, the static
            // field keeps whatever value it had.
            NetTask.ASYNC_TASK_CONFIG = debugInfo.metaData.getInt(
                    "ASYNC_TASK_CONFIG", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private static String dealStringUrl(String baseUrl) {
        if (baseUrl.endsWith("/")) {

        } else {
            if (!TextUtils.isEmpty(baseUrl)) {
                baseUrl += "/";
            }
        }
        return baseUrl;
    }

    public static ApplicationInfo debugInfo;

    private void disableHiddenApiWarning() {
        try {
            Class<?> vmRuntimeClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = vmRuntimeClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = vmRuntimeClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSKCardPath() {
        // Returns the absolute path of the primary shared (external) storage directory, with no
        // check that it is mounted.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String mapToJson(Map<String, String> map) {

        JSONObject jsob = new JSONObject();
        // Each entry becomes a JSON property with a string value. A null value makes
        // JSONObject.put remove the key instead of storing it, and a JSONException skips only that
        // entry.
        for (String s : map.keySet()) {
            try {
                jsob.put(s, map.get(s));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsob.toString();
    }

    public static String mapToJsonArrayString(Map<String, Object> map) {
        // An empty map returns null rather than "[]".
        if (map.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONArray();


        JSONObject param;
        for(String key : map.keySet()){
            param = new JSONObject();
            try {
                param.put("key",key);
                // Every value is turned into text by concatenation, so {"level": 3} yields
                // [{"key":"level","value":"3"}] and a null value becomes the text "null".
                param.put("value",map.get(key)+"");
                array.put(param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    public static void showNotSupportLogOut(Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,5)
                .setTitle("提示")
                .setMessage("暂时不支持切换账号。请退出后重新登陆")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The click only passes the event to VdsAgent. The dialog closes through
                        // AlertDialog's default button handling.
                        VdsAgent.onClick(this, dialogInterface, i);
                    }
                });

        // Not cancelable, so the back key and outside touches leave it open and only the single
        // button closes it.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.show();
        // Reports to VdsAgent the dialog that builder.show() has just created and displayed.
        VdsAgent.showAlertDialogBuilder(builder, alertDialog);
    }
}
