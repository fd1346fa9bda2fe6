/*
 * Keeps one process-wide holder for the login info bean, created on first getInstance call;
 * callers store the bean with setAppLoginInfo and read it back later, getting null until it has
 * been set.
 */
package com.game.sdk.utils;

import com.game.sdk.bean.AppLoginInfoBean;

public class AppLoginInfoUtils {
    private static AppLoginInfoUtils appLoginInfoUtils;
    private AppLoginInfoBean appLoginInfoBean = null;

    public AppLoginInfoBean getAppLoginInfoBean() {
        return appLoginInfoBean;
    }

    public void setAppLoginInfo(AppLoginInfoBean appLoginInfoBean) {
        this.appLoginInfoBean = appLoginInfoBean;
    }

    private AppLoginInfoUtils() {
    }

    public static AppLoginInfoUtils getInstance() {
        // The outer check avoids locking once the holder exists, and the inner check under the
        // class lock stops two threads that both saw null from each creating one.
        if (appLoginInfoUtils == null) {
            synchronized (AppLoginInfoUtils.class) {
                if (appLoginInfoUtils == null) {
                    appLoginInfoUtils = new AppLoginInfoUtils();
                }
            }
        }
        return appLoginInfoUtils;
    }

}
