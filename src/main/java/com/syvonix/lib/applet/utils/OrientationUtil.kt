/*
 * Applies the configured common UI orientation to an activity, reading FinAppEnv's config once it
 * is initialized and FinAppClient's config otherwise.
 */
package com.syvonix.lib.applet.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv

object OrientationUtil {

    @SuppressLint("WrongConstant")
    fun configOrientation(activity: Activity) {
        val commonUISupportOrientation = if (FinAppEnv.isInitialized()) {
            FinAppEnv.getFinAppConfig().uiConfig.commonUISupportOrientation
        } else {
            FinAppClient.getFinAppConfig()?.uiConfig?.commonUISupportOrientation
                ?: -3
        }
        // -3 is also the fallback when FinAppClient has no config, and in that case the activity's
        // requested orientation is left unchanged.
        if (commonUISupportOrientation != -3) {
            activity.requestedOrientation = commonUISupportOrientation
        }
    }
}
