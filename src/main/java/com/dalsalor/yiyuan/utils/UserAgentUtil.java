package com.dalsalor.yiyuan.utils;

import android.webkit.WebSettings;

import com.dalsalor.yiyuan.app.BTApp;

/**
 * 系统 WebView 的 User-Agent，取一次后缓存
 */
public class UserAgentUtil {

    private static String userAgent;

    public static synchronized String getUserAgent() {
        if (userAgent == null) {
            String ua;
            try {
                ua = WebSettings.getDefaultUserAgent(BTApp.getContext());
            } catch (Exception e) {
                ua = System.getProperty("http.agent");
            }
            userAgent = ua == null ? "" : ua;
        }
        return userAgent;
    }
}
