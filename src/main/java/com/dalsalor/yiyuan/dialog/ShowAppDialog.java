/*
 * Builds a scrollable, selectable text panel in code whose content is a multi-line report
 * assembled from the package manager's data for this app. The text is computed once in onCreate.
 * If the package lookup fails, the report holds the package name line followed by the exception
 * message.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 调试面板中的应用信息弹窗：显示本应用的包名、版本、SDK 级别、安装/更新时间和安装包路径
 */
public class ShowAppDialog extends Dialog {

    public ShowAppDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("应用信息");
        // 16 dp converted to pixels and truncated; at density 3 this is 48 px on every side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        TextView textView = new TextView(getContext());
        textView.setPadding(padding, padding, padding, padding);
        // Selectable so the values can be copied from the dialog.
        textView.setTextIsSelectable(true);
        textView.setText(buildAppInfo());
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(textView);
        setContentView(scrollView);
    }

    private String buildAppInfo() {
        String packageName = getContext().getPackageName();
        StringBuilder sb = new StringBuilder();
        sb.append("包名 : ").append(packageName).append("\n");
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(packageName, 0);
            ApplicationInfo app = info.applicationInfo;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sb.append("版本名称 : ").append(info.versionName).append("\n");
            sb.append("版本号 : ").append(info.versionCode).append("\n");
            sb.append("targetSdk : ").append(app.targetSdkVersion).append("\n");
            // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older systems show 0
            // here.
            sb.append("minSdk : ").append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? app.minSdkVersion : 0).append("\n");
            sb.append("系统版本 : ").append(Build.VERSION.SDK_INT).append("\n");
            // Install and update times are epoch milliseconds, formatted in the device's default
            // time zone and locale.
            sb.append("首次安装 : ").append(format.format(new Date(info.firstInstallTime))).append("\n");
            sb.append("最近更新 : ").append(format.format(new Date(info.lastUpdateTime))).append("\n");
            sb.append("安装包 : ").append(app.sourceDir);
        } catch (PackageManager.NameNotFoundException e) {
            // The exception message is appended without a label or trailing newline.
            sb.append(e.getMessage());
        }
        return sb.toString();
    }
}
