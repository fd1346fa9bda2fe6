/*
 * Checks whether two apps are installed and launchable by asking the package manager for each
 * package's launch intent.
 */
package com.norteria.webgame.util

import android.content.Context

object PackUtils {

    private const val WECHAT_PACKAGE_NAME = "com.tencent.mm"
    private const val ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone"

    fun isWeixinAvilible(context: Context): Boolean {
        // A null launch intent and any thrown exception both give false.
        return runCatching {
            context.packageManager.getLaunchIntentForPackage(WECHAT_PACKAGE_NAME)
        }.getOrNull() != null
    }

    fun isZFBAvilible(context: Context): Boolean {
        return runCatching {
            context.packageManager.getLaunchIntentForPackage(ALIPAY_PACKAGE_NAME)
        }.getOrNull() != null
    }
}
