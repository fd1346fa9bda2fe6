/*
 * Holds global switches that channel code can flip to say whether logout and payment-cancel
 * callbacks are supported; passCheckLogOut shows a notice and returns false when logout is off.
 */
package com.dralato.release.boxlibrary.sdk.platform;

import android.app.Activity;

import com.dralato.release.boxlibrary.sdk.util.SDKUtils;

/**
 * 表明当前框架是否支持某些接口的调用
 */

public class FunctionSupport {

    //是否支持登出
    public static boolean supportLogOut = true;
    //是否支持支付取消回调
    public static boolean supportPayCloseCallback = true;

    /**
     * 判断当前是否支持登出
     *
     * @param mActivity 用于提示界面
     * @return 是否支持登出
     */
    public static boolean passCheckLogOut(Activity mActivity) {
        if (!supportLogOut) {
            SDKUtils.showNotSupportLogOut(mActivity);
            return false;
        }

        return true;
    }
}
