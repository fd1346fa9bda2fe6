/*
 * Reports device totals in bytes: the data partition's size from StatFs, logged on each call, and
 * total RAM from ActivityManager through BTApp's context.
 */
package com.dalsalor.yiyuan.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.dalsalor.yiyuan.app.BTApp

object SystemUtils {

    @JvmStatic
    fun getTotalStorageBytes(): Long {
        val dir = Environment.getDataDirectory()
        val statFs = StatFs(dir.absolutePath)
        AppLogUtil.logError("SystemUtils","SystemUtils ${statFs.totalBytes}")
        return statFs.totalBytes
    }

    @JvmStatic
    fun getTotalMemory(): Long {
        val activityManager = BTApp.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getMemoryInfo fills the new MemoryInfo in place before totalMem is read.
        return ActivityManager.MemoryInfo().apply { activityManager.getMemoryInfo(this) }.totalMem
    }
}
