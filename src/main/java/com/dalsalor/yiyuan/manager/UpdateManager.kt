/*
 * Downloads, caches, checks and installs app update APKs in an "update_app" directory under the
 * download path. Each file name is the MD5 hex of its URL, so getApkPath, downloadApk,
 * deleteCachedApk and getDownloadedVersionCode all map a URL to the same file. After a download
 * succeeds, saveCachedUpdateInfo records the URL and its metadata in MMKV under the "down_load_*"
 * keys. getCachedVerData rebuilds a CheckVerData from those keys, and getDownloadedVersionCode
 * checks the cached file against a server check. onAppVersionChanged, isNewerVersion and
 * cleanOldApks compare against the fixed code 210, and one shared instance comes from the lazy
 * companion.
 */
package com.dalsalor.yiyuan.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.down.OkHttpException
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.main.download.DownloadTask
import com.dalsalor.yiyuan.provider.YYFileProvider
import com.dalsalor.yiyuan.utils.ApkUtils
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.FileSystemUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import common.PrefKeys
import app.util3.ToastUtil
import download.FileDownloadCallback
import download.OkHttpHelper
import app.download.ProgressListener
import okhttp3.Request
import java.io.File

class UpdateManager {
    fun onAppVersionChanged() {
        //210 为当前应用版本号
        val lastVersionCode = MmkvPrefs.getIntOrMinusOne("last_app_version_code")
        // A stored value other than 210 means a fresh install or a version change. Storing 210
        // makes this branch run only once per version.
        if (lastVersionCode != 210) {
            MmkvPrefs.putInt("last_app_version_code", 210)
            // -1 means nothing was stored before, so the update time is recorded only when an
            // earlier version had actually run, not on a fresh install.
            if (lastVersionCode != -1) {
                MmkvPrefs.putLongWithContext(BTApp.context, "updatetime", System.currentTimeMillis())
            }
        }
        // Cleanup runs on every call, not only after a version change. It goes to the task pool so
        // the directory scan and APK parsing stay off the caller's thread.
        cleanOldApksAsync()
    }

    //静默下载
    fun downloadSilently(checkVerData: CheckVerData, downSuccessCallback: Function0<Unit>) {
        // The data is marked as a Wi-Fi download before it is cached, so saveCachedUpdateInfo
        // stores true for the wifi status key.
        checkVerData.isWifiStatus = true
        this.downloadApk(checkVerData.url, object : ProgressListener {
            override fun onProgress(progress: Int) {
                Log.d("UpdateManager_", " 静默下载中...进度：" + progress)
            }

            override fun onSuccess(content: Any?) {
                Log.d(
                    "UpdateManager_",
                    " 静默下载成功 ... url:" + checkVerData.toString() + " 路径：" + updateDir
                )
                // The metadata is cached before the callback runs, so the callback can already
                // find the APK through getDownloadedVersionCode or getCachedVerData.
                saveCachedUpdateInfo(checkVerData)
                downSuccessCallback.invoke()
                GGSMD.reportVersionUpdateDownloadComplete(checkVerData)
            }

            override fun onFailure(error: Any?) {
                // Turns the error into a loggable string. An OkHttpException becomes "code: … msg:
                // …", null becomes an empty string, and other values are logged as they are. A
                // failure is only logged and the success callback never fires.
                var error = error
                if (error != null) {
                    if (error is OkHttpException) {
                        error = "code: " + error.ecode + " msg:" + error.emsg
                    }
                } else {
                    error = ""
                }
                Log.d("UpdateManager_", " 静默下载失败...  错误信息:$error")
            }
        })
    }

    //安装
    fun installApkFromUrl(url: String) {
        installApk(BTApp.context, getApkPath(url))
    }

    //安装
    fun installApk(context: Context, path: String) {
        val file = File(path)
        // A missing file, or one of 10240 bytes or less, is treated as a bad download. A toast is
        // shown instead of starting the installer.
        if (!file.exists() || FileSystemUtils.getFileSize(file) <= 10 * 1024L) {
            ToastUtil.showMessageOnApp("文件有误,请重新下载-2")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                YYFileProvider.getUriForFile(context.applicationContext, file),
                "application/vnd.android.package-archive"
            )
        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        // The NEW_TASK flag lets this start from a non-Activity context, such as the application
        // context that installApkFromUrl passes.
        context.startActivity(intent)
    }

    //缓存已下载的更新信息，用于判断是否已经下载
    fun saveCachedUpdateInfo(checkVerBean: CheckVerData) {
        // An empty URL is ignored and the earlier cache record stays as it was.
        if (StringUtils.isEmpty(checkVerBean.url)) return
        val cacheApk = MmkvPrefs.getStringOrNull("down_load_url")
        // Only one cached APK is tracked. When the URL changes, the old URL's file is deleted
        // before the record is overwritten, and saving the same URL again keeps its file.
        if (StringUtils.isNotEmpty(cacheApk) && cacheApk != checkVerBean.url) {
            deleteCachedApk(cacheApk)
        }
        MmkvPrefs.putString(
            "down_load_url",
            checkVerBean.url
        ) //缓存 （是否是缓存包用下载包的url判断）
        MmkvPrefs.putString("down_load_apk_version", checkVerBean.versionName ?: "")
        MmkvPrefs.putString("down_load_apk_des", checkVerBean.desc ?: "")
        MmkvPrefs.putBoolean(
            "down_load_apk_wifi_status",
            checkVerBean.isWifiStatus
        )
        MmkvPrefs.putInt(
            "down_load_apk_update_type",
            checkVerBean.status
        )
    }

    /**
     * Example: 211 returns true, while 210 or 209 returns false.
     */
    fun isNewerVersion(versionCode: Int): Boolean {
        return versionCode > 210
    }

    //下载apk
    fun downloadApk(url: String, callback: ProgressListener) {
        // The download writes straight to the hashed path, so downloading the same URL again
        // overwrites the same file.
        val apkPath = getApkPath(url)
        OkHttpHelper.enqueue(
            Request.Builder().url(url)
                .build(), FileDownloadCallback(callback, apkPath)
        )
    }



    /**
     * versionCode and must come from the caller rather than from storage, and version is cut to
     * Int by toInt. Missing strings stay null, wifi status defaults to false and the update type
     * to 0.
     */
    fun getCachedVerData(version: Long, must: Int): CheckVerData {
        val checkVerBean = CheckVerData()
        checkVerBean.url = MmkvPrefs.getStringOrNull("down_load_url")
        checkVerBean.desc = MmkvPrefs.getStringOrNull("down_load_apk_des")
        checkVerBean.versionName =
            MmkvPrefs.getStringOrNull("down_load_apk_version")
        checkVerBean.must = must
        checkVerBean.versionCode = version.toInt()
        checkVerBean.isWifiStatus =
            MmkvPrefs.getBooleanOrFalse("down_load_apk_wifi_status")
        checkVerBean.status =
            MmkvPrefs.getIntWithDefault("down_load_apk_update_type", 0)
        AppLogUtil.logDebug("UpdateManager_", " 获取缓存包 版本信息... checkVerBean:$checkVerBean")
        return checkVerBean
    }

    /**
     * Every read creates the directory if it is missing, so callers can build paths under it
     * without checking first.
     */
    private val updateDir: String
        private get() {
            val dir = File(PrefKeys.downloadPath, "update_app")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.absolutePath
        }

    /**
     * Example: URL u maps to <downloadPath>/update_app/<md5Hex(u)>.apk, whatever file name the URL
     * itself ends with.
     */
    fun getApkPath(url: String): String {
        return updateDir + File.separator + DownloadTask.md5Hex(url) + ".apk"
    }

    fun deleteCachedApk(apkUrl: String) {
        if (StringUtils.isEmpty(apkUrl)) return
        val apkFile = File(getApkPath(apkUrl))
        if (apkFile.exists()) apkFile.delete()
    }

    fun downloadApkWithListener(url: String, listener: ProgressListener) {
        downloadApk(url, listener)
    }

    fun getDownloadedVersionCode(checkVerBean: CheckVerData, checkStatus: Boolean): Long {
        val cacheUrl = MmkvPrefs.getStringOrNull("down_load_url")
        // Returns 0 unless the server's versionCode is above 210 and a cached URL exists.
        if (!isNewerVersion(checkVerBean.versionCode) || !StringUtils.isNotEmpty(cacheUrl)) return 0L
        val path = getApkPath(cacheUrl)
        val apkFile = File(path)
        if (apkFile.exists()) {
            // With checkStatus, the cached update type must be non-zero and equal the server's
            // status. For example, a cached 1 against a server 2 returns 0, so a file saved for
            // another update type is not reused.
            if (checkStatus) {
                val updateType = MmkvPrefs.getIntWithDefault(
                    "down_load_apk_update_type",
                    0
                )
                if (updateType == 0 || updateType != checkVerBean.status) {
                    return 0
                }
            }
            // The version code is read from the APK file itself, not from the cached metadata.
            val downloadedVersionCode = ApkUtils.getVersionCode(path)
            AppLogUtil.logDebug(
                "UpdateManager_",
                " hasDownloadNewestApk 缓存包 路径：" + path + " versionCode:" + downloadedVersionCode
            )

            // Example: with a server code of 215, a file with 214 gives 0, while a file with 215
            // or 216 returns that value.
            if (downloadedVersionCode >= checkVerBean.versionCode) return downloadedVersionCode
        }
        return 0L
    }

    fun cleanOldApksAsync() {
        TaskUtils.instance.submitToPool(Runnable { cleanOldApks(this) })
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first access builds only one instance.
         * instance and instanceNotNull return the same object.
         */
        private val instanceLazy = lazy { UpdateManager() }

        val instance: UpdateManager
            get() = instanceLazy.value
        val instanceNotNull: UpdateManager
            get() = instanceLazy.value

        //清理旧安装包，只保留版本号高于当前版本中最大的一个
        fun cleanOldApks(updateManager: UpdateManager) {
            // Reading updateDir creates the directory when it is absent.
            val dir = File(updateManager.updateDir)
            if (!dir.exists()) {
                return
            }
            var unavailableBiggestPath = ""
            // First pass: subdirectories, non-APK files and APKs with code 210 or below are
            // deleted, and the path with the highest remaining code is remembered.
            val files = dir.listFiles()
            var unAvailableBiggestVersionCode: Long = 0
            if (files != null) {
                for (sub in files) {
                    if (sub.isFile) {
                        // The match is on ".apk" anywhere in the absolute path, not only at the
                        // end.
                        if (sub.absolutePath.contains(".apk")) {
                            val unavailableVersionCode: Long =
                                ApkUtils.getVersionCode(sub.absolutePath)
                            // Example: for files with codes 205, 212 and 215, this deletes 205 and
                            // keeps 215 as the biggest.
                            if (210 >= unavailableVersionCode) {
                                FileSystemUtils.deleteFile(sub)
                            } else {
                                // The comparison is strictly greater, so on a tie the file listed
                                // first is kept.
                                if (unavailableVersionCode > unAvailableBiggestVersionCode) {
                                    unAvailableBiggestVersionCode = unavailableVersionCode
                                    unavailableBiggestPath = sub.absolutePath
                                }
                            }
                        } else {
                            FileSystemUtils.deleteFile(sub)
                        }
                    } else if (sub.isDirectory) {
                        FileSystemUtils.deleteDir(sub.absolutePath)
                    }
                }
            }

            //留下最大的
            if (StringUtils.isNotEmpty(unavailableBiggestPath)) {
                // Second pass: the directory is listed again and everything except the kept path
                // is deleted, so in the example 212 goes too. This only runs when some APK was
                // above 210.
                val newFiles = dir.listFiles()
                if (newFiles != null && newFiles.size > 1) {
                    for (sub in newFiles) {
                        if (sub.absolutePath != unavailableBiggestPath) {
                            FileSystemUtils.deleteFile(sub)
                        }
                    }
                }
            }
        }
    }
}
