package com.dalsalor.yiyuan.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class Utils {

    /**
     * 当前最上层的 Activity，由 AppUtils 的生命周期回调更新
     */
    public static WeakReference<Activity> sTopActivityWeakRef = new WeakReference<>(null);
}
