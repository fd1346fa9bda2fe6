/*
 * Forwards the login check to AppSessionHelper.checkLoginOrJump and returns its result unchanged.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Context;

public class AccountUtils {

    /**
     * 已登录返回 true，否则跳转登录页
     */
    public static boolean checkLogin(Context context) {
        return AppSessionHelper.checkLoginOrJump(context);
    }
}
