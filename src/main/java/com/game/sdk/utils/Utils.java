/*
 * Static helpers for the SDK: a payment-parameter check, choice of a storage root, a path test, a
 * blank-string test and a foreground check. The payment check and the path test both rely on
 * isEmpty, which treats null and whitespace-only strings as empty. getStorePath reads the global
 * context from ContextManager, and its last fallback is the external storage root.
 * hasRequestStorePermission returns true for a blank path or for that same root.
 */
package com.game.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;

public class Utils {
	/**
	 * Checks roleid, money, serverid, productname, productdesc, attach, payCpSign and then uid,
	 * stopping at the first blank one. Only that one field is logged and toasted, so a call
	 * missing both money and uid reports just money.
	 */
	public static boolean checkPayParam(Context context, String roleid,
			String money, String serverid, String productname,
			String productdesc, String attach, String payCpSign, String uid) {
		if (isEmpty(roleid)) {
			Log.e("checkPayParam", "roleid: 为空");
			ToastUtils.showToast(context, "roleid不能为空");
			return false;
		} else if (isEmpty(money)) {
			Log.e("checkPayParam", "money: 为空");
			ToastUtils.showToast(context, "money不能为空");
			return false;
		} else if (isEmpty(serverid)) {
			Log.e("checkPayParam", "serverid: 为空");
			ToastUtils.showToast(context, "serverid不能为空");
			return false;
		} else if (isEmpty(productname)) {
			Log.e("checkPayParam", "productname: 为空");
			ToastUtils.showToast(context, "productname不能为空");
			return false;

		} else if (isEmpty(productdesc)) {
			Log.e("checkPayParam", "productdesc: 为空");
			ToastUtils.showToast(context, "productdesc不能为空");
			return false;

		} else if (isEmpty(attach)) {
			Log.e("checkPayParam", "attach: 为空");
			ToastUtils.showToast(context, "attach不能为空");
			return false;
		} else if (isEmpty(payCpSign)) {
			Log.e("checkPayParam", "payCpSign: 为空");
			ToastUtils.showToast(context, "payCpSign不能为空");
			return false;
		} else if (isEmpty(uid)) {
			Log.e("checkPayParam", "uid: 为空");
			ToastUtils.showToast(context, "uid不能为空");
			return false;
		}
		return true;
	}

	/**
	 * 获取存储的根路径
	 */
	public static String getStorePath(){
		File file = null;
		// getExternalCacheDir can return null even when storage is mounted; the null check below
		// covers that.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			file = ContextManager.getGlobalContext().getExternalCacheDir();
		}else{
			file = ContextManager.getGlobalContext().getCacheDir();
		}
		if(file != null && file.exists() && file.canRead() && file.canWrite()){
			return file.getAbsolutePath();
		}
		// Reached when the chosen cache directory is null, missing, unreadable or unwritable.
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * 判断是否可以文件读写
	 */
	public static boolean hasRequestStorePermission(String path){
		if(isEmpty(path)){
			return true;
		}
		// The path is trimmed first, so the root path with trailing spaces still matches.
		if(Environment.getExternalStorageDirectory().getAbsolutePath().equals(path.trim())){
			return true;
		}
		return false;
	}

	public static boolean isEmpty(String str) {
		if (str == null) {
			return true;
		}
		// Trimming makes "   " become "", so whitespace-only input returns true.
		str = str.trim();
		if (TextUtils.equals("", str)) {
			return true;
		}

		if (TextUtils.isEmpty(str)) {
			return true;
		}

		return false;
	}


	/**
	 * 判断当前处于顶层的app的包名是否为本app
	 * @param context
	 * @return 如果当前顶层是本app,则返回true，否则返回false
	 */
	public static Boolean isTopActivity(Context context) throws Exception {
		// Failure is signalled by throwing, not by returning false, so callers must catch both the
		// null-context and no-task cases.
		if(context == null){
			throw new Exception("context is null.");
		}
		// 当前app的package name
		String packageName = context.getPackageName();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the most recent task is requested, and the package of its top activity is compared
		// with this app's package.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		if(tasks != null && !tasks.isEmpty()){
			return packageName.equals(tasks.get(0).topActivity.getPackageName());
		}
		throw new Exception("tasks is null.");
	}
}
