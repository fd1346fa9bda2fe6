/*
 * Reads the spread channel, the custom channel info, the login state and the emulator check from
 * AppSessionHelper. Each value is passed through or lightly reshaped, and the install checks are
 * inherited from AppPackageUtils.
 */
package com.dalsalor.yiyuan.utils;

import android.content.Context;

import org.json.JSONObject;

/**
 * 渠道、登录状态与设备信息；安装相关沿用 AppPackageUtils
 */
public class AppInfoUtils extends AppPackageUtils {

    /**
     * 推广渠道名（spreadChannel）
     */
    public static String getChannel() {
        return AppSessionHelper.getSpreadChannel();
    }

    /**
     * 自定义渠道信息，非 JSON 时返回空对象
     */
    public static JSONObject getChannelInfo() {
        try {
            String info = AppSessionHelper.getChannelInfo();
            // An empty string and malformed JSON both end in an empty object; a JSONException from
            // the constructor is caught below.
            return StringUtils.isEmpty(info) ? new JSONObject() : new JSONObject(info);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static boolean isLogin() {
        return AppSessionHelper.isLoggedIn();
    }

    /**
     * 真机（非模拟器）
     */
    public static boolean isPrimaryDevice(Context context) {
        return !AppSessionHelper.isEmulator(context);
    }
}
