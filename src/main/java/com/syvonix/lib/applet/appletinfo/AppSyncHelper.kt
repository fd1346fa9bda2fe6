/*
 * Prepares an applet's files on a background thread and reports the outcome to a FinSimpleCallback
 * on the UI thread. sync reads the applet's identifiers, then branches on whether the package
 * manager holds packages. If it does, sync either hands off to checkLocalAssets or only refreshes
 * the stored unzip record. If it does not, sync extracts the applet archive into the applet's
 * source directory. shouldUnzip and saveUnzippedInfo share one stored FinAppUnzippedInfo per
 * store, framework version and app id, and that record decides whether a later call can skip
 * extraction.
 */
package com.syvonix.lib.applet.appletinfo

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.util.getStringRes
import com.syvonix.lib.applet.util.runAsync
import com.syvonix.lib.applet.util.runOnUiThread
import com.syvonix.lib.applet.util.toMessage
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.Base64Utils
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.appletinfo.UnzipCallback
import com.syvonix.lib.applet.utils.ZipUtils
import java.io.File
import java.io.IOException

class AppSyncHelper {

    /**
     * Returns at once, and all work runs inside runAsync. The context must implement
     * FinAppContextProvider and its appContext must be a FinAppContextInner, otherwise the cast
     * below throws ClassCastException inside the background task.
     */
    fun sync(
        context: Context,
        appInfo: FinAppInfo,
        callback: FinSimpleCallback<Any?>
    ) {
        // Wraps the caller's callback so that success and error results reach the UI thread, while
        // onProgress calls below go straight to the original callback.
        val resultCallback = ResultCallback(context, callback)
        runAsync {
            // Null fields become empty strings, so the record saved and compared later never holds
            // nulls. A null md5 and an empty md5 therefore count as the same value.
            val appId: String = appInfo.appId ?: ""
            val appType: String = appInfo.appType ?: ""
            val appVersion: String = appInfo.appVersion ?: ""
            val md5: String = appInfo.md5 ?: ""
            var path: String? = appInfo.appPath
            val storeName: String = appInfo.finStoreConfig.storeName
            val isSubpackage = appInfo.isLocalAssetsApplet()
            val frameworkVersion: String = appInfo.frameworkVersion
            val packages = appInfo.packages

            /*流程
             1.得到需要解压的文件
             2.从预置压缩包中拷贝小程序到外部私有路径*/
            val packageManager =
                ((context as FinAppContextProvider).appContext as FinAppContextInner).getPackageManager()
            // This directory is deleted before any fresh extraction, so whatever was there is
            // fully replaced, never merged.
            val appUnzipDir = StorageUtil.getMiniAppSourcePath(
                context, storeName, frameworkVersion, appId
            )
            val newAppUnzipDir = appUnzipDir.absolutePath

            // In package mode the package list is required; null or empty fails with code 13017
            // before any file is touched.
            if (packageManager.hasPackages()) {
                if (packages.isNullOrEmpty()) {
                    resultCallback.dispatchResult(
                        false,
                        13017,
                        context.getStringRes(R.string.fin_applet_package_json_null)
                    )
                    return@runAsync
                }
                if (isSubpackage) {
                    // For local-asset applets the result comes entirely from checkLocalAssets
                    // through dispatchResult, and no unzip record is saved here.
                    packageManager.checkLocalAssets(packages, resultCallback::dispatchResult)
                    return@runAsync
                }
                // The record is compared with the load-mode flag true, so switching between
                // package and archive mode always counts as changed and clears the old extraction.
                if (shouldUnzip(
                        context,
                        appId,
                        appType,
                        appVersion,
                        md5,
                        storeName,
                        frameworkVersion,
                        true
                    )
                ) {
                    FileUtils.deleteFile(newAppUnzipDir)
                    saveUnzippedInfo(
                        context,
                        appId,
                        appType,
                        appVersion,
                        md5,
                        storeName,
                        frameworkVersion,
                        true
                    )
                    resultCallback.dispatchResult(true, null, null)
                } else {
                    resultCallback.dispatchResult(true, null, null)
                }

            } else {
                // Archive mode compares with the flag false. An unchanged record means the
                // existing extraction is reused and success is reported at once.
                if (!shouldUnzip(
                        context,
                        appId,
                        appType,
                        appVersion,
                        md5,
                        storeName,
                        frameworkVersion,
                        false
                    )
                ) {
                    FLog.d(TAG, "The applet archive file does not need to be unzipped once again")
                    resultCallback.dispatchResult(true, null, null)
                    return@runAsync
                }

                //分包需要从asset资源里找出应用的zip包并从assets里拷贝到外部私有路径才能操作
                if (isSubpackage) {
                    // Local-asset applets ship their archive in assets as "<appId>.zip", and the
                    // copy goes to the archive directory so the unzip step below reads from a real
                    // file path.
                    val sdAppPkgPath = "$appId.zip"
                    try {
                        val inputStream = context.assets.open(sdAppPkgPath)
                        val to = "${StorageUtil.getAppArchiveDir(context, appInfo)}$sdAppPkgPath"
                        path = to
                        FileUtils.copyFile(inputStream, to)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A failed asset open or copy clears path, which sends the flow into the
                        // 13015 error just below instead of unzipping a missing file.
                        path = null
                    }
                }
                if (path.isNullOrBlank()) {
                    resultCallback.dispatchResult(
                        false,
                        13015,
                        context.getStringRes(R.string.fin_applet_path_null).toMessage()
                    )
                    return@runAsync
                }

                FileUtils.deleteFile(newAppUnzipDir)
                // Progress code 103 is sent before extraction starts, and 104, carrying the
                // archive size in bytes, is sent after it succeeds.
                callback.onProgress(103, null)
                // The archive password is derived from the app id through Base64Utils.encode, so
                // each applet's archive is opened with a different value.
                ZipUtils.unzipFile(
                    path,
                    newAppUnzipDir,
                    Base64Utils.encode("miniprogram$appId"),
                    callback = object : UnzipCallback {
                        override fun onFailure(s: String?) {
                            FLog.d(TAG, "onFailure : $s")
                            resultCallback.dispatchResult(
                                false,
                                13004,
                                context.getStringRes(R.string.fin_applet_unzip_failed)
                            )
                        }

                        override fun onSuccess() {
                            FLog.d(TAG, "onSuccess")
                            // Reads the size of the file at path, which for local-asset applets is
                            // the copied archive rather than the asset itself.
                            callback.onProgress(104, File(path).length().toString())
                            resultCallback.dispatchResult(true, null, null)
                            // The record is written only after a successful extraction, so a
                            // failed unzip leaves shouldUnzip returning true on the next call.
                            saveUnzippedInfo(
                                context,
                                appId,
                                appType,
                                appVersion,
                                md5,
                                storeName,
                                frameworkVersion,
                                false
                            )
                        }
                    })
            }
        }
    }

    /**
     * Returns true when no record exists or any stored field differs. For example, stored version
     * 1.0.0 against current 1.0.1 returns true, and a record matching in all four fields returns
     * false.
     */
    private fun shouldUnzip(
        context: Context,
        appId: String,
        appType: String,
        appVersion: String,
        md5: String,
        storeName: String,
        frameworkVersion: String,
        isSubpackagesLoad: Boolean
    ): Boolean {
        val unzipInfo = StorageUtil.getFinAppUnzippedInfo(
            context, storeName, frameworkVersion, appId
        )
        return unzipInfo == null
                || unzipInfo.appVersion != appVersion
                || unzipInfo.appType != appType
                || unzipInfo.appMd5 != md5
                || unzipInfo.isSubpackagesLoad != isSubpackagesLoad
    }

    private fun saveUnzippedInfo(
        context: Context,
        appId: String,
        appType: String,
        appVersion: String,
        md5: String,
        storeName: String,
        frameworkVersion: String,
        isSubpackagesLoad: Boolean
    ) {
        StorageUtil.saveFinAppUnzippedInfo(
            context,
            storeName,
            frameworkVersion,
            appId,
            FinAppUnzippedInfo(appId, appType, appVersion, md5, isSubpackagesLoad)
        )
    }

    /**
     * Moves each result onto the UI thread through context.runOnUiThread, so callers never get
     * onSuccess or onError on the background thread.
     */
    private class ResultCallback(
        private val context: Context,
        private val callback: FinSimpleCallback<Any?>
    ) {

        fun dispatchResult(success: Boolean, code: Int?, message: String?) {
            context.runOnUiThread {
                if (success) {
                    callback.onSuccess(null)
                } else {
                    // An error without both a code and a message is reported as code -1 with an
                    // empty message.
                    if (code != null && message != null) {
                        callback.onError(code, message)
                    } else {
                        callback.onError(-1, "")
                    }
                }
            }
        }

    }

    companion object {
        /**
         * The log tag is a fixed string that differs from the class name, so searches of the logs
         * should use this text.
         */
        private const val TAG = "FinAppSyncManager"
    }

}
