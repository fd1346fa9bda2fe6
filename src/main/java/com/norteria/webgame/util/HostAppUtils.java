/*
 * Two helpers for the host app. isAppRunning checks whether a package has a running service.
 * openApp launches the host through the jumper scheme, passing a URL-encoded bodyString query
 * parameter.
 */
package com.norteria.webgame.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;

public class HostAppUtils {
	/**
	 * 检查某一应用是否有服务正在运行
	 *
	 * @param context 上下文
	 * @param packageName 包名
	 * @return 正在运行返回 true
	 */
	public static boolean isAppRunning(Context context, String packageName) {
		boolean isAppRunning = false;
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// At most 20 running services are checked, so a match beyond them is missed. Any
			// exception is logged and the result is false.
			List<ActivityManager.RunningServiceInfo> list = activityManager.getRunningServices(20);
			for (ActivityManager.RunningServiceInfo info : list) {
				if (info.service.getPackageName().compareTo(packageName) == 0) {
					isAppRunning = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isAppRunning;
	}

	//打开应用

	public static void openApp(Activity activity, String bodyString) {
		try {
			// If encoding fails, the bare scheme without a query is used.
			String uri = WebApiConstants.getJumperScheme();
			try {
				uri = WebApiConstants.getJumperScheme() + "?bodyString=" + URLEncoder.encode(bodyString, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Intent intentScheme = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
			intentScheme.addCategory(Intent.CATEGORY_BROWSABLE);
			// Clearing the component makes the system resolve the target from the scheme and the
			// browsable category alone.
			intentScheme.setComponent(null);
			activity.startActivity(intentScheme);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

}
