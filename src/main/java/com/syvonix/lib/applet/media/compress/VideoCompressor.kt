package com.syvonix.lib.applet.media.compress

import android.content.Context
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.AsyncHelper
import com.syvonix.lib.applet.utils.AsyncJob
import java.io.File
import kotlin.math.roundToInt

internal object VideoCompressor {

    fun compressAsync(context: Context, options: CompressOptions): AsyncJob<Unit, CompressResult> {
        return AsyncHelper.runAsync<Unit, CompressResult> { progressUpdater ->
            compress(context, options) { progressUpdater.update((it * 100).roundToInt()) }
        }
    }

    fun compress(context: Context,
                 options: CompressOptions,
                 progressCallback: ((Float) -> Unit)? = null): CompressResult {
        val start = System.currentTimeMillis()
        val outFile = File(options.outputPath)
        FileUtils.ensureDirectory(outFile.parentFile)
        // A leftover output file is removed first, so success below reflects only this run.
        if (outFile.exists()) {
            outFile.delete()
        }
        CollectionUtils.create(context)
                .input(options.inputPath)
                .output(options.outputPath)
                .outWidth(options.width)
                .outHeight(options.height)
                .bitrate(options.bitrate)
                .frameRate(options.frameRate)
                .dropFrames(true)
                .progressListener(progressCallback?.let { ProgressCallbackAdapter(it) })
                .process()
        // Success means only that the output file exists after processing, not that it is
        // complete.
        return CompressResult(outFile, System.currentTimeMillis() - start, outFile.exists())
    }

    class CompressResult(val output: File,
                         val timeCostMills: Long,
                         val success: Boolean) {
        override fun toString(): String {
            // The cost is reported in whole seconds, e.g. 2500 ms prints as 2 sec.
            return "CompressResult(output=${output.absolutePath}, timeCostMills=${timeCostMills / 1000} sec, " +
                    "success=$success)"
        }
    }

}
