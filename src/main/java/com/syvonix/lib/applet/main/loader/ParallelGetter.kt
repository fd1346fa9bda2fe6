/*
 * Fetches applet info first, then runs framework-info retrieval and the applet download side by
 * side on a thread pool, waits for both, and reports one combined outcome to a Listener on the
 * main thread. Setters chain and must be called before start: the applet-info and download tasks
 * are required, while a framework task or a framework file is optional. A CountDownLatch of two
 * joins the branches, and a branch that does not run releases its count at once. Each Task also
 * posts its own onSuccess or onError to the main thread, separately from the Listener.
 */
package com.syvonix.lib.applet.main.loader

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.util.replaceAppletText
import com.syvonix.lib.applet.main.FinAppEnv as AppletConfig
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.utils.ThreadUtils
import com.syvonix.lib.applet.utils.getGlobalAppContext
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class ParallelGetter {

    /**
     * A cached pool adds threads on demand, which matters because the outer job blocks on the
     * latch while the framework and download jobs run on other threads of the same pool.
     */
    private val executor = Executors.newCachedThreadPool()

    /**
     * Required; start throws if it was never set.
     */
    private lateinit var getAppletInfoTask: Task<Unit, FinApplet, ApiError>
    /**
     * Optional; when it is null the framework branch counts as successful, and the framework file
     * (if set) is parsed instead.
     */
    private var frameworkTask: Task<FinApplet, FrameworkInfo, ApiError>? = null
    private var frameworkFile: File? = null
    private lateinit var downloadAppletTask: DownloadTask

    fun setFrameworkTask(task: Task<FinApplet, FrameworkInfo, ApiError>): ParallelGetter {
        this.frameworkTask = task
        return this
    }

    fun setFrameworkFile(path: File): ParallelGetter {
        this.frameworkFile = path
        return this
    }

    fun setDownloadAppletTask(task: DownloadTask): ParallelGetter {
        this.downloadAppletTask = task
        return this
    }

    fun setAppletInfoTask(task: Task<Unit, FinApplet, ApiError>): ParallelGetter {
        this.getAppletInfoTask = task
        return this
    }

    fun start(listener: Listener) {

        // Only the two lateinit tasks are checked; the framework task may be absent.
        if (!::getAppletInfoTask.isInitialized || !::downloadAppletTask.isInitialized) {
            throw IllegalStateException("You must call setGetAppletInfoTask, setGetFrameworkTask and setDownloadAppletTask before start")
        }

        FLog.d(TAG, "getAppletInfoTask before execute")
        executor.execute {
            FLog.d(TAG, "getAppletInfoTask execute")
            getAppletInfoTask.execute(Unit) ifSuccess { applet ->

                FLog.d(TAG, "getAppletInfoTask execute success")
                // One count for the framework branch and one for the download branch; await
                // returns only after both are released.
                val cd = CountDownLatch(2)

                // Project type 3 does not need framework info
                if (applet.projectType == 3) {
                    // This clears the instance field, so the check in the main-thread block treats
                    // framework info as not required, and later starts of this instance also see
                    // null.
                    frameworkTask = null
                }

                var frameworkResult: AppletResult<FrameworkInfo, ApiError>? = null
                // No framework job will run, so its count is released now and the latch waits only
                // for the download.
                if (frameworkTask == null) {
                    cd.countDown()
                } else {
                    FLog.e(TAG, "getFrametask is not null")
                }

                var downloadAppletResult: AppletResult<AppletStats, ApiError>? = null

                FLog.d(TAG, "getFrameworkTask before execute")

                if (frameworkTask != null) {
                    executor.execute {
                        try {
                            frameworkResult = frameworkTask?.execute(applet)

                            FLog.d(TAG, "getFrameworkTask execute result $frameworkResult")
                        } catch (t: Throwable) {
                            // Any throw from the framework task becomes error code 13029, with the
                            // localized message or the English fallback when no app context is
                            // available.
                            frameworkResult =
                                AppletResult(
                                    null,
                                    ApiError.withError(
                                        getGlobalAppContext()?.getString(R.string.fin_applet_error_code_get_framework_info_task_error)
                                                ?: "Error while executing basic library information retrieval task",
                                        13029
                                    )
                                )

                            FLog.d(TAG, "getFrameworkTask execute Throwable $t  $frameworkResult")
                        } finally {
                            FLog.d(TAG, "getFrameworkTask execute cd.countDown()")
                            // Counting down in finally keeps await from blocking forever when the
                            // task throws.
                            cd.countDown()
                        }
                    }
                } else {
                    // Read synchronously on this thread; a parse failure is only logged and leaves
                    // frameworkResult null, which still passes because frameworkTask is null.
                    if (frameworkFile != null) {
                        try {
                            frameworkResult =
                                AppletResult(
                                    gSon.fromJson(
                                        frameworkFile?.readText(),
                                        FrameworkInfo::class.java
                                    ), null
                                )
                        } catch (t: Throwable) {
                            FLog.d(TAG, "frameworkFile read Throwable $t")
                        }
                    }
                }

                FLog.d(TAG, "downloadAppletTask before execute")

                executor.execute {
                    try {
                        downloadAppletResult = downloadAppletTask.execute(applet)

                        FLog.d(TAG, "downloadAppletTask execute result $downloadAppletResult")
                    } catch (t: Throwable) {

                        // Download failures are turned into error code 13030, mirroring the
                        // framework branch.
                        downloadAppletResult = AppletResult(
                            null,
                            ApiError.withError(
                                getGlobalAppContext()?.getString(R.string.fin_applet_error_code_download_applet_task_error)
                                        ?: "Error while executing applet package retrieval task",
                                13030
                            )
                        )

                        FLog.d(TAG, "downloadAppletTask execute Throwable $t  $downloadAppletResult")
                    } finally {
                        FLog.d(TAG, "downloadAppletTask execute cd.countDown()")
                        cd.countDown()
                    }
                }

                // Blocks this pool thread until both branches are done; the latch also makes the
                // results written by the other threads visible after it returns.
                cd.await()

                FLog.d(TAG, "await $frameworkResult, $downloadAppletResult")

                ThreadUtils.mainHandler().post {

                    // With no framework task, success does not depend on frameworkResult, so
                    // onSuccess may receive null framework info.
                    val frameworkSuccess =
                        frameworkTask == null || frameworkResult?.isSuccess() == true

                    val downloadSuccess = downloadAppletResult?.isSuccess() == true
                    if (frameworkSuccess && downloadSuccess) {
                        // The non-null assertions rely on Task's rule that a successful result
                        // carries data.
                        listener.onSuccess(
                            applet, frameworkResult?.data,
                            downloadAppletResult!!.data!!
                        )
                        return@post
                    }

                    // Exactly one listener method runs. Example: framework fails and download
                    // succeeds, giving onFrameworkError; download fails alone, giving
                    // onDownloadError; both fail, giving onFrameworkError. A missing error object
                    // is replaced by the built default.
                    if (downloadSuccess) {
                        listener.onFrameworkError(frameworkResult?.error ?: buildFrameworkError())
                        return@post
                    }

                    if (frameworkSuccess) {
                        listener.onDownloadError(
                            downloadAppletResult?.error
                                ?: buildDownloadError()
                        )
                        return@post
                    }

                    // if both failed, consider framework error first
                    listener.onFrameworkError(frameworkResult?.error ?: buildFrameworkError())
                }
            }
        }
    }

    private fun buildDownloadError(): ApiError {
        val msg = getGlobalAppContext()?.getString(R.string.fin_applet_error_code_download_applet_file_failed) ?: "Mini-app download failed"
        // Error code 12024; the message is passed through replaceAppletText using the configured
        // applet text, unlike the framework error.
        return ApiError.withError(
            msg.replaceAppletText(AppletConfig.instance.config().appletText),
            12024
        )
    }

    private fun buildFrameworkError(): ApiError {
        val msg = getGlobalAppContext()?.getString(R.string.fin_applet_framework_info_failed) ?: "Request library info failed."
        // Error code 12004, with the message used unchanged.
        return ApiError.withError(
            msg,
            12004
        )
    }

    abstract class Task<P, R, E> {

        /**
         * Runs doWork on the calling thread and returns its result right away, while onSuccess or
         * onError runs later on the main thread. The non-null assertions require that success
         * implies non-null data and that failure implies a non-null error.
         */
        fun execute(param: P): AppletResult<R, E> {
            val result = doWork(param)
            if (result.isSuccess()) {
                ThreadUtils.mainHandler().post {
                    onSuccess(result.data!!)
                }
            } else {
                ThreadUtils.mainHandler().post {
                    onError(result.error!!)
                }
            }
            return result
        }

        abstract fun doWork(param: P): AppletResult<R, E>

        abstract fun onSuccess(result: R)

        abstract fun onError(error: E)
    }

    abstract class DownloadTask : Task<FinApplet, AppletStats, ApiError>() {

        override fun doWork(params: FinApplet): AppletResult<AppletStats, ApiError> {

            // Downloads only when the applet lists no packages; with sub-packages it returns a
            // successful result with a null file and downloads nothing here.
            if (params.packages.isNullOrEmpty()) {
                // no sub-packages: download the whole applet package
                val result = downloadApplet(params)
                // Posted during doWork, so on the main handler it runs before the onSuccess or
                // onError that execute posts after doWork returns.
                ThreadUtils.mainHandler().post {
                    onDownloadComplete(params, result.isSuccess(), result.error)
                }

                return if (result.isSuccess()) {
                    AppletResult(
                        AppletStats(
                            false,
                            result.data
                        ),
                        null
                    )
                } else {
                    AppletResult(null, result.error)
                }
            }

            return AppletResult(AppletStats(true, null), null)
        }

        abstract fun downloadApplet(appletInfo: FinApplet): AppletResult<File, ApiError>

        abstract fun onDownloadComplete(appletInfo: FinApplet, success: Boolean, error: ApiError?)
    }

    /**
     * isSubPackaged is true only on the no-download path, where file is null; on the full-download
     * path file holds the downloaded package.
     */
    data class AppletStats(val isSubPackaged: Boolean, val file: File?)

    /**
     * start calls exactly one of these on the main thread, and only after both branches have
     * finished.
     */
    interface Listener {
        fun onSuccess(
            appInfo: FinApplet,
            frameworkInfo: FrameworkInfo?,
            stats: AppletStats
        )

        fun onFrameworkError(error: ApiError)
        fun onDownloadError(error: ApiError)
    }

    companion object {
        private const val TAG = "ParallelGetter"
    }

}
