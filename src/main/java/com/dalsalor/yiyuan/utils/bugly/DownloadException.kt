/*
 * Builds a text suffix for download errors. It holds the account name, whether the download path
 * is the external directory, whether storage permission is granted, the path and its free space,
 * and each part starts with a semicolon.
 */
package com.dalsalor.yiyuan.utils.bugly

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.FileSystemUtils
import util.AppKeys

//自定义下载异常
class DownloadException(message: String?) : RuntimeException(message) {
    companion object {
        // Suffix appended to reported download errors: account and storage details
        @JvmStatic
        fun suffix(): String = getUserStorageInfo()

        fun getStorageInfo(): String {
            val m = AppKeys.downloadPath
            val availableSize = FileSystemUtils.getAvailableSize(m)

            return ";下载路径：$m;存储剩余空间大小：$availableSize"
        }

        fun getUserStorageInfo(): String {
            // This is true only when the current download path string equals the external download
            // directory exactly.
            val isExternalStorage =
                AppKeys.downloadPath == AppKeys.externalDownloadDir
            val hasStoragePermission =
                AppSessionHelper.hasStoragePermission(BTApp.getContext())
            // Missing user data gives an empty account name instead of null.
            val userName = AppSessionHelper.getUserData()?.username ?: ""

            return ";账号：$userName;是否是外置存储：$isExternalStorage;是否有存储权限：$hasStoragePermission" + DownloadException.getStorageInfo()
        }
    }
}
