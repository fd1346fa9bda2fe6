/*
 * Brings up the QbSdk web-view core and reports each stage through TbsCallback. initTbs is the
 * entry point: with a local-core config it either succeeds at once on an installed version or runs
 * initLocalTbsCore, which downloads a core package with okHttpClient, revalidates it by ETag on
 * later runs, copies it and hands the copy to installLocalTbsCore; otherwise QbSdk fetches and
 * initialises its own core while download, install and init events are forwarded. Success is
 * recorded through FinAppClient.setX5InitFinished, which initTbs checks to skip repeat
 * initialisation. Callbacks can arrive on OkHttp, Timer or main threads.
 */
package com.syvonix.lib.applet.tbs2

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.webview.WebViewCookieManager
import com.syvonix.lib.applet.util.runAsync
import com.syvonix.lib.applet.utils.StorageUtil
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.tencent.smtt.utils.TbsLog
import com.tencent.smtt.utils.TbsLogClient
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class TbsCoreManager(val context: Context) {

    /**
     * Connect, read and write each allow 100 seconds; the client is built only when the first
     * request is made.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS).build()
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs; which ones fire depends on the branch initTbs takes.
     */
    interface TbsCallback {
        fun onSuccess() {}
        /**
         * Reports a download outcome: true once the local core file is saved, or when QbSdk's own
         * download finishes with code 100.
         */
        fun onResult(boolean: Boolean) {}
        fun onProgress(progress: Int) {}

        fun onDisabled() {}

        fun onInstalled() {}

        fun onCoreReady(
            canLoadX5: Boolean,
            isX5: Boolean
        ) {
        }
    }

    /**
     * Installs the core from the given file, then polls on a Timer thread, so onSuccess is called
     * from that thread rather than the main thread.
     */
    fun installLocalTbsCore(
        file: File,
        callback: TbsCallback?
    ) {
        FLog.d("Tbs", "installLocalTbsCore start")
        runAsync {
            try {
                QbSdk.installLocalTbsCore(context, 1, file.absolutePath)
                val timer = Timer()
                // Re-initialise every second until the installed core reports a version, for a
                // minute at most: a failed install never reports one.
                timer.schedule(object : TimerTask() {
                    private var tries = 0

                    override fun run() {
                        // Each tick re-runs initialisation; its callbacks here are only logged,
                        // and the result is judged by the version check below.
                        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
                            override fun onViewInitFinished(isX5Core: Boolean) {
                                FLog.d("Tbs", "installLocalTbsCore onViewInitFinished isX5Core: $isX5Core")
                            }

                            override fun onCoreInitFinished() {
                                FLog.d("Tbs", "installLocalTbsCore onCoreInitFinished")
                            }
                        })

                        val tbsversion = QbSdk.getTbsVersion(context)
                        FLog.d("Tbs", "installLocalTbsCore version: $tbsversion")
                        if (tbsversion > 0) {
                            timer.cancel()
                            FLog.d("Tbs", "installLocalTbsCore success")
                            FinAppClient.setX5InitFinished(true)
                            callback?.onSuccess()
                        } else if (++tries >= 60) {
                            timer.cancel()
                        }
                    }
                }, 0, 1000)


            } catch (e: Exception) {
                // Failures of the install call or the scheduling are only logged; the callback
                // receives nothing.
                FLog.d("Tbs", "installLocalTbsCore：${e.message}")
            }
        }
    }

    /**
     * A null config or a null domain list removes nothing.
     */
    fun removeCookiesOf(finAppConfig: FinAppConfig?) {
        finAppConfig?.needToRemoveCookiesDomains?.let {
            cookieManager.removeCookies(it)
        }
    }

    private val cookieManager by lazy {
        WebViewCookieManager()
    }

    /**
     * Posted runnables call removeCallbacksAndMessages(null), which drops every other pending
     * post; if the onViewInitFinished post runs while the 2-second onInstalled post is waiting,
     * onInstalled never fires.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun initLocalTbsCore(finAppConfig: FinAppConfig, callback: TbsCallback?) {
        FLog.d("Tbs", "initLocalTbsCore")

        // The base URL is concatenated directly, so it must end with its own separator; a base of
        // "x/" on arm64-v8a gives "x/arm64-v8a_release.tbs", and any other ABI gets the armeabi
        // package.
        val tbsUrl = finAppConfig.tbsCoreUrl + if (Build.CPU_ABI == "arm64-v8a") {
            "arm64-v8a_release.tbs"
        } else {
            "armeabi_release.tbs"
        }
        val folder = StorageUtil.getTbsCoreFolder(context)
        // The release file keeps the downloaded core for later ETag checks, while the install file
        // is a fresh copy handed to the installer each time.
        val releaseApkFile = File(folder, "tbs_core_release.apk")
        val installApkFile = File(folder, "tbs_core_install.apk")
        val cacheFile = StorageUtil.getTbsCoreDownloadInfoCacheFile(context)

        // Failures while copying or installing are only printed; no callback is made.
        fun installStep() {
            FLog.d("Tbs", "initLocalTbsCore install")
            try {
                installApkFile.delete()
                releaseApkFile.copyTo(installApkFile, overwrite = true)
                installLocalTbsCore(installApkFile, callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Clearing the release and cache files first means a failed download cannot leave a pair
        // that would pass the reuse check at the end of this method.
        fun downloadCore() {
            FLog.d("Tbs", "initLocalTbsCore download")
            releaseApkFile.delete()
            cacheFile.delete()
            val tempFile = File(folder, "tbs_core_release.apk.tmp")
            if (!tempFile.exists() || !tempFile.isFile) {
                try {
                    tempFile.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            okHttpClient.newCall(
                Request.Builder().url(tbsUrl).build()
            ).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    FLog.e("Tbs", "initLocalTbsCore download failed: ${e.message}")
                    tempFile.delete()
                    callback?.onResult(false)
                }

                override fun onResponse(call: Call, response: Response) {
                    val code = response.code
                    FLog.d("Tbs", "initLocalTbsCore download code: $code")
                    // Any status other than 200 abandons the download and reports false.
                    if (code != 200) {
                        tempFile.delete()
                        callback?.onResult(false)
                        return
                    }
                    var outputStream: BufferedSink? = null
                    try {
                        outputStream = tempFile.sink().buffer()
                        val stream = response.body!!.source()
                        outputStream.writeAll(stream)
                        // onResult(true) is sent as soon as the file is renamed, before the cache
                        // is written and before installation, so it signals a saved file, not an
                        // installed core.
                        tempFile.renameTo(releaseApkFile)
                        callback?.onResult(true)

                        // A response without an ETag stores null, which fails the reuse check next
                        // time and forces a full download.
                        val eTag = response.header("Etag")
                        FLog.d("Tbs", "initLocalTbsCore download eTag: $eTag")
                        val cache = TbsCoreDownloadInfoCache(tbsUrl, eTag)
                        if (cacheFile.exists()) {
                            if (!cacheFile.isFile) {
                                cacheFile.createNewFile()
                            }
                        } else {
                            cacheFile.createNewFile()
                        }
                        val data = gSon.toJson(cache)
                        cacheFile.writeText(data)
                        FLog.d("Tbs", "initLocalTbsCore download success")
                        outputStream.close()

                        // Installation starts only after the cache record is written.
                        installStep()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tempFile.delete()
                        releaseApkFile.delete()
                        cacheFile.delete()
                        callback?.onResult(false)
                        outputStream?.close()
                    }
                }
            })
        }

        // Sends a HEAD request and compares the server's ETag with the one saved at download time.
        fun checkDownload(cache: TbsCoreDownloadInfoCache) {
            FLog.d("Tbs", "initLocalTbsCore checkDownload")
            okHttpClient.newCall(
                Request.Builder().url(tbsUrl).method("HEAD", null).build()
            ).enqueue(object : Callback {
                // A network failure falls back to installing the previously downloaded file, so an
                // offline start still uses the last core.
                override fun onFailure(call: Call, e: IOException) {
                    FLog.e("Tbs", "initLocalTbsCore checkDownload failed: ${e.message}")
                    installStep()
                }

                override fun onResponse(call: Call, response: Response) {
                    val code = response.code
                    FLog.d("Tbs", "initLocalTbsCore checkDownload code: $code")
                    if (code == 200) {
                        val eTag = response.header("Etag")
                        FLog.d("Tbs", "initLocalTbsCore checkDownload eTag: $eTag")
                        // An unchanged ETag means the downloaded core is still current.
                        if (eTag == cache.eTag) {
                            installStep()
                        } else {
                            downloadCore()
                        }
                    } else {
                        installStep()
                    }
                }
            })
        }

        // Revalidation is tried only when a non-empty release file and a cache file exist and the
        // cache parses, names the current URL and holds an ETag; for example, a changed ABI
        // changes the URL, so the cache no longer matches and a fresh download follows.
        if (releaseApkFile.exists() && releaseApkFile.length() > 0 && cacheFile != null && cacheFile.exists()) {
            val text = cacheFile.readText()
            if (text.isNotBlank()) {
                val cache = try {
                    gSon.fromJson(text, TbsCoreDownloadInfoCache::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                FLog.d("Tbs", "initLocalTbsCore cache: $cache")
                if (cache != null && cache.url == tbsUrl && !cache.eTag.isNullOrBlank()) {
                    checkDownload(cache)
                    return
                }
            }
        }
        downloadCore()


    }

    /**
     * Routes between the disabled, local-core and QbSdk-managed paths; finAppConfig decides which
     * path runs.
     */
    fun initTbs(
        removeCookie: Boolean = false,
        finAppConfig: FinAppConfig,
        callback: TbsCallback? = null
    ) {

        // A disabled config returns after onDisabled, before any QbSdk setup.
        if (finAppConfig.isDisableTbs) {
            FLog.d("Tbs", "Tbs is disabled")
            callback?.onDisabled()
            return
        }
        QbSdk.disableSensitiveApi()

        TbsLog.setTbsLogClient(TbsLogClient(context))

        if (finAppConfig.isUseLocalTbsCore) {
            val tbsVersion = QbSdk.getTbsVersion(context)
            FLog.d("Tbs", "tbsVersion: $tbsVersion")
            // A positive version means a core is already installed, so success is reported without
            // any network traffic.
            if (tbsVersion > 0) {
                FinAppClient.setX5InitFinished(true)
                callback?.onSuccess()
            } else {
                initLocalTbsCore(finAppConfig, callback)
            }
        } else {
            val canLoadX5 = QbSdk.canLoadX5(context)
            FLog.d("Tbs", "Tbs canLoadX5: $canLoadX5")
            if (canLoadX5) {
                // When the core is loadable and was initialised before, onCoreReady returns early;
                // a removeCookie request bypasses this so initialisation runs and cookies are
                // cleared in onCoreInitFinished.
                if (!removeCookie && FinAppClient.isX5InitFinished(context)) {
                    callback?.onCoreReady(canLoadX5, true)
                    return
                }
            } else {
                // An unloadable core is reset before initialisation, and cookies are removed right
                // away on this branch.
                QbSdk.reset(context)
                if (removeCookie) {
                    removeCookiesOf(finAppConfig)
                }
            }

            QbSdk.setDownloadWithoutWifi(true)
            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(resultCode: Int) {
                    FLog.d("Tbs", "Tbs onDownloadFinish : $resultCode")

                    // Only result code 100 counts as a successful download; every other code
                    // reports false.
                    callback?.onResult(resultCode == 100)
                }

                override fun onDownloadProgress(progress: Int) {
                    FLog.d("Tbs", "Tbs onDownloadProgress : $progress")
                    callback?.onProgress(progress)
                }

                override fun onInstallFinish(resultCode: Int) {
                    FLog.d("Tbs", "Tbs onInstallFinish : $resultCode")
                    // Only code 200 schedules onInstalled, two seconds later on the main thread.
                    if (resultCode == 200) {
                        handler.postDelayed({
                            handler.removeCallbacksAndMessages(null)
                            callback?.onInstalled()
                        }, 2000)
                    }
                }
            })

            QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {

                override fun onCoreInitFinished() {
                    FLog.d("Tbs", "onCoreInitFinished")
                    if (removeCookie) {
                        removeCookiesOf(finAppConfig)
                    }
                }

                override fun onViewInitFinished(isX5Core: Boolean) {
                    FLog.d("Tbs", "onViewInitFinished isX5Core: $isX5Core")
                    // Runs on the main thread, records whether the X5 core is in use and sends
                    // both onSuccess and onCoreReady; canLoadX5 is the value read before
                    // initialisation began.
                    handler.post {
                        handler.removeCallbacksAndMessages(null)
                        FinAppClient.setX5InitFinished(isX5Core)
                        callback?.onSuccess()
                        callback?.onCoreReady(canLoadX5, isX5Core)
                    }
                }
            })
        }
    }

    companion object
}
