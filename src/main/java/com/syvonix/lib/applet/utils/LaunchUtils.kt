package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.jsengine.ServiceView

/** What the screen takes from the applet's app config once its service has started. */
object LaunchUtils {

    /**
     * The screen turns to the orientation the applet's first page asks for ("portrait",
     * "landscape" or "auto"), and the window behind the pages takes the page background colour.
     */
    @JvmStatic
    fun setupLaunch(activity: Activity, service: ServiceView, appConfig: AppConfig) {
        val rootPath = appConfig.rootPath
        activity.requestedOrientation = when (appConfig.getPageOrientation(rootPath)) {
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            "auto" -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val background = try {
            Color.parseColor(appConfig.getBackgroundColor(activity, rootPath))
        } catch (e: Exception) {
            Color.WHITE
        }
        activity.window.setBackgroundDrawable(ColorDrawable(background))
    }
}
