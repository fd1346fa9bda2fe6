package com.syvonix.lib.applet.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.AppletRegistry

/**
 * Facts about the app and the applet in front, for system info and reports.
 */
object ActivityStackUtils {

    /** The screen of the applet in front, or null. */
    @JvmStatic
    fun getTopActivity(): Activity? = AppletRegistry.get(AppletRegistry.currentAppId())

    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        return info
    }

    /** The first ABI the device supports, e.g. "arm64-v8a". */
    @JvmStatic
    fun getAbi(): String = Build.SUPPORTED_ABIS.firstOrNull().orEmpty()

    private fun currentApplet(): FinAppInfo? =
        FinAppClient.appletApiManager.getAppletInfoFromRunning(AppletRegistry.currentAppId())

    @JvmStatic
    fun getAppletId(context: Context): String? = currentApplet()?.appId

    @JvmStatic
    fun getAppletName(context: Context): String? = currentApplet()?.appTitle

    @JvmStatic
    fun getAppletVersion(context: Context): String? = currentApplet()?.appVersion
}
