/*
 * Transcodes a video to the size, bitrate and frame rate given in CompressOptions, in one of three
 * ways: a direct compress call, an AsyncHelper job, or a callback-based AsyncTask. Both async
 * forms call compress. compress deletes any old output file, runs the transcoder with frame
 * dropping on, and treats the existence of the output file as success. The task reports the
 * outcome in its post-execute step and hands any thrown error through a stored field.
 */
package com.syvonix.lib.applet.media.compress

import android.content.Context
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.AsyncHelper
import com.syvonix.lib.applet.utils.AsyncJob
import java.io.File
import kotlin.math.roundToInt

internal object VideoCompressor {

    fun compressAsync(context: Context, options: CompressOptions): AsyncJob<Unit, CompressResult> {
        // Scales fractional progress to a whole percent, for example 0.456 becomes 46.
        return AsyncHelper.runAsync<CompressResult> { progressUpdater ->
            compress(context, options) { progressUpdater.update((it * 100).roundToInt()) }
        }
    }

    fun compress(context: Context,
                 options: CompressOptions,
                 progressCallback: ((Float) -> Unit)? = null): CompressResult {
        val start = System.currentTimeMillis()
        val outFile = File(options.outputPath)
        FileUtils.ensureDirectory(outFile.parentFile)
        // Removing earlier output makes the final existence check reflect only this run.
        if (outFile.exists()) {
            outFile.delete()
        }
        // When no progress callback is given, a null listener is passed.
        VideoTranscoder.create(context)
                .input(options.inputPath)
                .output(options.outputPath)
                .outWidth(options.width)
                .outHeight(options.height)
                .bitrate(options.bitrate)
                .frameRate(options.frameRate)
                .dropFrames(true)
                .progressListener(progressCallback?.let { ProgressCallbackAdapter(it) })
                .process()
        // Success only means the output file exists; the time cost is wall-clock milliseconds
        // measured from the start of compress.
        return CompressResult(outFile, System.currentTimeMillis() - start, outFile.exists())
    }

    /**
     * A compression as a task its caller can cancel (an AsyncTask): [onSuccess] with the output,
     * [onError] / [onFail] when it failed, [onDeleteTemp] after a success (the source may go).
     */
    fun createCompressTask(context: Context, options: CompressOptions): CompressTask =
        CompressTask(context.applicationContext, options)

    /**
     * The on* setters return this task for chaining; register them before start(), because
     * onPostExecute reads them when the work ends.
     */
    @Suppress("DEPRECATION")
    class CompressTask internal constructor(
        private val context: Context,
        private val options: CompressOptions
    ) : android.os.AsyncTask<Unit, Int, CompressResult?>() {
        private var successCallback: ((CompressResult) -> Unit)? = null
        private var errorCallback: ((Throwable?) -> Unit)? = null
        private var failCallback: ((Throwable?) -> Unit)? = null
        private var deleteTempCallback: (() -> Unit)? = null
        // Set in the background step and read in onPostExecute; it stays null if compress returned
        // normally without producing a file.
        private var error: Throwable? = null

        fun onSuccess(callback: (CompressResult) -> Unit) = apply { successCallback = callback }
        fun onError(callback: (Throwable?) -> Unit) = apply { errorCallback = callback }
        fun onFail(callback: (Throwable?) -> Unit) = apply { failCallback = callback }
        fun onDeleteTemp(callback: () -> Unit) = apply { deleteTempCallback = callback }

        // Uses the shared thread pool rather than the serial default executor, so several
        // compressions can run at the same time.
        fun start(): CompressTask = apply { executeOnExecutor(THREAD_POOL_EXECUTOR) }

        @Deprecated("AsyncTask")
        override fun doInBackground(vararg params: Unit?): CompressResult? = try {
            compress(context, options)
        } catch (t: Throwable) {
            error = t
            null
        }

        @Deprecated("AsyncTask")
        override fun onPostExecute(result: CompressResult?) {
            // deleteTemp only fires after a success; on failure, the error and fail callbacks both
            // receive the same throwable.
            if (result != null && result.isSuccess) {
                successCallback?.invoke(result)
                deleteTempCallback?.invoke()
            } else {
                errorCallback?.invoke(error)
                failCallback?.invoke(error)
            }
        }
    }

    class CompressResult(val output: File,
                         val timeCostMills: Long,
                         val isSuccess: Boolean) {
        override fun toString(): String {
            // Integer division shows whole seconds, for example 2500 ms prints as 2 sec.
            return "CompressResult(output=${output.absolutePath}, timeCostMills=${timeCostMills / 1000} sec, " +
                    "success=$isSuccess)"
        }
    }

}
