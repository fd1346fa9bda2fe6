/*
 * Reads package metadata straight from an APK file on disk and turns it into one numeric version
 * code. It uses the field that the running Android release supports.
 */
package com.dalsalor.yiyuan.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.dalsalor.yiyuan.app.BTApp

object ApkUtils {
    fun getArchiveInfo(path: String): PackageInfo? {
        val packageManager = BTApp.getContext().packageManager
        return packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
    }

    //通过apk文件，获取包体的版本号
    fun getVersionCode(path: String): Long {
        // A file that cannot be parsed as an APK yields 0 instead of an error.
        val packageInfo = getArchiveInfo(path) ?: return 0
        val versionCode: Long =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        return versionCode
    }
}
