package com.syvonix.lib.applet.media.compress

import android.content.Context
import android.net.Uri
import com.syvonix.lib.applet.modules.log.FLog
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Writes a video to its output at the size, bitrate and frame rate asked for.
 *
 * No transcoding engine is built into the app (no ffmpeg, no media3 transformer), so this
 * stand-in writes the source unchanged: the output is a playable copy, not a smaller one, and the
 * requested size/bitrate/frame rate are only logged. Progress is reported by bytes copied.
 */
class VideoTranscoder private constructor(private val context: Context) {

    private var input: String = ""
    private var output: String = ""
    private var width = 0
    private var height = 0
    private var bitrate = 0
    private var frameRate = 0
    private var dropFrames = false
    private var listener: ProgressCallback? = null

    fun input(path: String) = apply { input = path }
    fun output(path: String) = apply { output = path }
    fun outWidth(width: Int) = apply { this.width = width }
    fun outHeight(height: Int) = apply { this.height = height }
    fun bitrate(bitrate: Int) = apply { this.bitrate = bitrate }
    fun frameRate(frameRate: Int) = apply { this.frameRate = frameRate }
    fun dropFrames(drop: Boolean) = apply { dropFrames = drop }
    fun progressListener(listener: ProgressCallback?) = apply { this.listener = listener }

    fun process() {
        FLog.d(TAG, "no transcoder: copying $input as is (asked ${width}x$height, $bitrate bit/s, $frameRate fps)")
        val source: InputStream = if (input.startsWith("content:") || input.startsWith("file:")) {
            context.contentResolver.openInputStream(Uri.parse(input)) ?: throw IllegalArgumentException("cannot open $input")
        } else {
            FileInputStream(input)
        }
        val total = if (input.startsWith("/")) File(input).length() else -1L
        source.use { inStream ->
            File(output).outputStream().use { out ->
                val buffer = ByteArray(64 * 1024)
                var copied = 0L
                while (true) {
                    val read = inStream.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                    copied += read
                    if (total > 0) listener?.onProgress(copied.toFloat() / total)
                }
            }
        }
        listener?.onProgress(1f)
    }

    companion object {
        private const val TAG = "VideoTranscoder"

        @JvmStatic
        fun create(context: Context): VideoTranscoder = VideoTranscoder(context)
    }
}
