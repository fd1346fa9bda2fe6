/*
 * Helpers that check whether other apps are installed, then open a chat app, a chat window or a
 * share screen in them, showing a toast when the app is missing. Presence checks go through
 * isContainsPackageName, which scans the installed-package list and then falls back to a direct
 * lookup. Every launch adds FLAG_ACTIVITY_NEW_TASK so that any Context can start it, including a
 * non-activity one. Launch failures inside the try blocks are caught and only logged, apart from
 * openAppActivity, which also shows a toast.
 */
package com.game.sdk.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * Customer-service and share helpers: installed-app checks, opening WeChat/QQ and sharing an
 * image to them, starting another app.
 */
public class KeFuUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean isWeixinAvilible(Context context) {
        return isContainsPackageName(context, WECHAT_PACKAGE);
    }

    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        // Either test is enough: an activity that resolves the URI scheme, or the package being
        // found.
        return componentName != null || isContainsPackageName(context, ALIPAY_PACKAGE);
    }

    /**
     * Copies the service WeChat account to the clipboard and opens WeChat, where the user pastes it.
     */
    public static void initWeChat(Context context, String weChatId) {
        // The id is copied before the install check, so it is on the clipboard even when the
        // not-installed toast is shown.
        ClipUtils.copyToClipboard(context, weChatId);
        if (!isWeixinAvilible(context)) {
            ToastUtils.showToast(context, "请先安装手机微信");
            return;
        }
        ToastUtils.showToast(context, "微信号已复制，请在微信中添加");
        openApp(context, WECHAT_PACKAGE);
    }

    /**
     * Opens a QQ chat with the service QQ number.
     */
    public static void initQQ(Context context, String qq) {
        if (!isContainsPackageName(context, QQ_PACKAGE)) {
            ToastUtils.showToast(context, "请先安装手机QQ");
            return;
        }
        try {
            // The QQ number is appended to the chat URI as given; an empty or malformed value
            // still starts the intent and is left to the target app.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareToTimeLine(Context context, File file) {
        shareImage(context, file, WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareToTimeLineUI", "请先安装手机微信");
    }

    public static void shareToWxFriend(Context context, String path) {
        shareImage(context, new File(path), WECHAT_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI", "请先安装手机微信");
    }

    public static void shareToQQFriend(Context context, String path) {
        shareImage(context, new File(path), QQ_PACKAGE, "com.tencent.mobileqq.activity.JumpActivity", "请先安装手机QQ");
    }

    /**
     * The install check runs before the file check, so a missing app and a missing file together
     * show only the not-installed toast.
     */
    private static void shareImage(Context context, File file, String packageName, String className, String notInstalled) {
        if (!isContainsPackageName(context, packageName)) {
            ToastUtils.showToast(context, notInstalled);
            return;
        }
        if (file == null || !file.exists()) {
            ToastUtils.showToast(context, "图片不存在");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // An explicit component sends the image straight to the named share screen of the
            // target package rather than through a chooser.
            intent.setComponent(new ComponentName(packageName, className));
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the package is installed and has a launch entry.
     */
    public static boolean isAppAvailable(Context context, String packageName) {
        if (Utils.isEmpty(packageName)) {
            return false;
        }
        // Unlike isContainsPackageName, this needs a launcher entry: an installed package with no
        // launchable activity gives false.
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static boolean isContainsPackageName(Context context, String packageName) {
        if (context == null || Utils.isEmpty(packageName)) {
            return false;
        }
        // The list scan comes first; the getPackageInfo lookup below still answers when the list
        // does not contain the package.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        try {
            // No exception means the package exists; NameNotFoundException is the only "not
            // installed" answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openApp(Context context, String packageName) {
        // A null launch intent covers both an absent package and one without a launcher activity;
        // either shows the same toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtils.showToast(context, "应用未安装");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAppActivity(Context context, String packageName, String activityName) {
        try {
            Intent intent = new Intent();
            // Naming an activity that is not exported or does not exist throws from startActivity,
            // which the catch turns into a toast.
            intent.setComponent(new ComponentName(packageName, activityName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(context, "应用未安装");
        }
    }
}
