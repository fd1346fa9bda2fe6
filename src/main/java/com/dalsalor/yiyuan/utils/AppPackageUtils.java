/*
 * Static helpers for app-level Android tasks: dimming a window, reading a text file into a string,
 * checking whether a package can be launched and starting it, opening the system uninstall,
 * notification and app-details screens, reporting the notification switch, and formatting device
 * and version strings. None of the methods keep state between calls. Package checks ask either
 * AppLaunchUtils.getLaunchIntent or the PackageManager for a launch intent, so an installed
 * package with no launchable activity counts as not installed. Launch helpers start activities
 * from the application context obtained through AppUtils.
 */
package com.dalsalor.yiyuan.utils;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.dalsalor.yiyuan.app.BTApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 一些公共处理
 */
public class AppPackageUtils {

    // 渠道包名后缀
    public static final String[] CHANNEL_PACKAGE_SUFFIXES = {".mi", ".game7659", ".ky7659", ".m7659", ".kuaiyong", ".a7659", ".ky", ".7659",
            ".guopan", ".yxf", ".uc", ".aligames", ".dl", ".aiyouxi", ".baidu", ".bd", "bdgame", ".360", "qihoo",
            ".kaopu", ".moge", "ayy", ".jh", ".jhyxf"};

    /**
     * 设置指定界面的透明度
     *
     * @param activity
     * @param alpha
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        // The attributes object is changed in place and only takes effect when it is written back
        // with setAttributes at the end, after the dim flag has been decided.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Exact float comparison: only precisely 1f clears FLAG_DIM_BEHIND; any other value, such
        // as 0.5f or 0.99f, keeps the dimming behind the window on.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }


    /**
     * <p>检查字符串是否为空，按空白符来判断</p>
     *
     * @param cs 要检查的
     * @return {@code true} 空字符串或者按空白符进行判断，只有空白符则返回{@code true}
     */
    public static boolean isBlank(final String cs) {
        // Both null and strings made only of whitespace, such as "" or " \t", count as blank; the
        // first non-whitespace character ends the scan with false.
        if (cs == null) {
            return true;
        }
        for (int i = 0, len = cs.length(); i < len; ++i) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param packageName 包名
     * @Description 打开系统卸载页面
     */

    public static void uninstallApp(Context context, String packageName) {
        //传入uri
        Uri packageUri = Uri.parse("package:" + packageName);
//创建intent，为卸载动作，卸载需要将对应的包名的uri传入给intent，卸载这行APP
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);

        // NEW_TASK is needed because the context may be a non-Activity context such as the
        // Application.
        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //启动上下文
        context.startActivity(uninstallIntent);


    }


    /**
     * 读取文件内容，并且转换成String转成返回
     *
     * @param filePath
     * @return
     */
    public static String readFileText(String filePath) {
        // Returned unchanged when the path is a directory or reading fails, so callers get ""
        // rather than null.
        String fileContent = "";
        try {
            File mfile = new File(filePath);


            if (mfile.isDirectory()) {
                AppLogUtil.logDebug("TestFile", "The File doesn't not exist.");

            } else {


                InputStream instream = new FileInputStream(mfile);
                InputStreamReader inputreader = new InputStreamReader(
                        instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    // Every line gets "\n" appended, the last one included, so a file holding "a"
                    // then "b" comes back as "a\nb\n" whether or not it ended with a newline.
                    fileContent += line + "\n";
                }
                // Closing the FileInputStream happens only after all lines were read without an
                // exception.
                instream.close();
            }
        } catch (java.io.FileNotFoundException e) {
            AppLogUtil.logDebug("TestFile", "The File doesn't not exist.");
        } catch (IOException e) {
            AppLogUtil.logDebug("TestFile", e.getMessage());
        }
        // An existing but empty file also yields "", so callers cannot tell it apart from a
        // missing or unreadable one.
        return fileContent;
    }

    /**
     * @param packageName packageName
     * @return 是否安装了该包
     * @Description
     */
    public static boolean isPackageAvailable(String packageName) {
        //判断包名是不是空白字符串
        if (isBlank(packageName)) {
            return false;
        }

        // Installed here means a launch intent exists for the package.
        Intent launchIntent = AppLaunchUtils.getLaunchIntent(packageName);
        return launchIntent != null;

    }

    /**
     * @param packageName 包名
     * @Description 根据包名启动app
     */
    public static void launchPackage(String packageName) {

        // Any exception while resolving or starting the intent is caught and printed, so callers
        // get no failure signal; launchPackageOrNotify reports it through a callback instead.
        try {
            //判断包名是不是空白字符串
            if (isBlank(packageName)) return;
            //根据包名获取对应的启动intent
            Intent packageIntent = AppLaunchUtils.getLaunchIntent(packageName);
            //启动上下文
            AppUtils.getApplication().startActivity(packageIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param packageName 包名
     * @Description 根据包名启动app
     */
    public static void launchPackageOrNotify(String packageName, Function1<String, ?> callback) {

        try {
            //判断包名是不是空白字符串
            if (isBlank(packageName)) {
                // The callback receives a user-facing message; a blank name and a failed launch
                // produce different messages.
                callback.invoke("包名有误");
                return;
            }
            //根据包名获取对应的启动intent
            Intent packageIntent = AppLaunchUtils.getLaunchIntent(packageName);
            //启动上下文
            AppUtils.getApplication().startActivity(packageIntent);
        } catch (Exception e) {
            // Every exception from lookup or start is reported with the same missing-package
            // message, whatever its cause.
            callback.invoke("安装包不存在");
            e.printStackTrace();
        }
    }

    /**
     * @return 包名
     * @Description 获取当前包名
     */
    public static String getPackageName() {
        //通过上下文获取包名
        return AppUtils.getApplication().getPackageName();
    }

    /**
     * @param activity
     * @return void
     * @Description 跳转到应用通知设置
     */
    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();

            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // SDK_INT 26 and above get the platform extra names; 25 and below get the
            // "app_package" and "app_uid" keys instead.
            if (Build.VERSION.SDK_INT > 25) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.putExtra("android.intent.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // When the notification settings screen cannot be started, the general app-details
            // screen opens as a fallback.
            openAppSettings(activity);
        }
    }


    /**
     * 检查通知失败打开app设置
     *
     * @param activity
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The Uri "package:<name>" picks which app's details page is shown.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));

        // No try/catch here, so a failure to start propagates to the caller, including from the
        // fallback in openNotificationSettings.
        activity.startActivity(intent);
    }

    // region Notify

    /**
     * 检查通知权限
     *
     * @return
     */
    public static boolean areNotificationsEnabled2(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Reads the app-wide notification switch through the compat library.
        return notificationManager.areNotificationsEnabled();
    }

    // endregion


    // region Device info

    /**
     * 精简设备信息
     *
     * @return String
     */
    public static String getDeviceInfo() {
        // Same four values as getFullDeviceInfo but with English labels, e.g. "model:X
        // AndroidVersion:13 versionCode:5 version:1.0;".
        return String.format("model:%s AndroidVersion:%s versionCode:%s version:%s;",
                Build.MODEL,
                Build.VERSION.RELEASE,
                BTApp.versionCode,
                BTApp.version);
    }

    /**
     * 完整设备信息
     *
     * @return String
     */
    public static String getFullDeviceInfo() {
        // Chinese-labelled variant of getDeviceInfo with identical values and order.
        return String.format("机型:%s Android版本:%s APP版本号:%s APP版本名称:%s;",
                Build.MODEL,
                Build.VERSION.RELEASE,
                BTApp.versionCode,
                BTApp.version);
    }

    // endregion

    // region App installed

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Presence of a launch intent is the test, matching isPackageAvailable; any exception
            // from the PackageManager counts as not installed.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            return intent != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查支付宝是否安装
     *
     * @return
     */
    public static boolean isAlipayInstalled(Context context) {
        // Passes a fixed package name to isAppInstalled.
        return isAppInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * 检查微信是否安装
     *
     * @return
     */
    public static boolean isWeChatInstalled(Context context) {
        // Passes a different fixed package name to isAppInstalled.
        return isAppInstalled(context, "com.tencent.mm");
    }

    // endregion

}
