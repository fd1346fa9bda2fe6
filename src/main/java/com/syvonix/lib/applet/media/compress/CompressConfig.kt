package com.syvonix.lib.applet.media.compress

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * What a video compression does: the source, the output file, the output size (0 keeps the
 * source's) and the bitrate / frame rate (0 keeps the source's). Made with [newBuilder], or
 * [fromUri] / [withPaths] for the applet's default compression (half size, about 1 Mbit/s).
 */
class CompressConfig private constructor(
    val inputPath: String,
    val inputUri: Uri?,
    val outputPath: String,
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val frameRate: Int
) {

    class Builder internal constructor(private val inputPath: String, private val inputUri: Uri? = null) {
        private var outputPath: String = ""
        private var scale = 1f
        private var bitrate = 0
        private var frameRate = 0
        private var sourceWidth = 0
        private var sourceHeight = 0

        fun scale(scale: Float) = apply { this.scale = scale }

        fun bitrate(bitrate: Int) = apply { this.bitrate = bitrate }

        fun frameRate(frameRate: Int) = apply { this.frameRate = frameRate }

        fun output(path: String) = apply { outputPath = path }

        internal fun sourceSize(width: Int, height: Int) = apply {
            sourceWidth = width
            sourceHeight = height
        }

        fun build(): CompressConfig {
            if (sourceWidth == 0 && inputUri == null) readSourceSize()
            // Encoders want even sizes.
            val width = (sourceWidth * scale).toInt() and 1.inv()
            val height = (sourceHeight * scale).toInt() and 1.inv()
            return CompressConfig(inputPath, inputUri, outputPath, width, height, bitrate, frameRate)
        }

        private fun readSourceSize() {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(inputPath)
                sourceWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                sourceHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    retriever.release()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_SCALE = 0.5f
        private const val DEFAULT_BITRATE = 1_000_000
        private const val DEFAULT_FRAME_RATE = 25

        @JvmStatic
        fun newBuilder(inputPath: String): Builder = Builder(inputPath)

        @JvmStatic
        fun createBuilder(inputPath: String): Builder = newBuilder(inputPath)

        /** The default compression of a file into [outputPath]. */
        @JvmStatic
        fun withPaths(inputPath: String, outputPath: String): CompressConfig =
            newBuilder(inputPath).scale(DEFAULT_SCALE).bitrate(DEFAULT_BITRATE)
                .frameRate(DEFAULT_FRAME_RATE).output(outputPath).build()

        /** The default compression of a picked video (a content uri) into [outputPath]. */
        @JvmStatic
        fun fromUri(context: Context, uri: Uri, outputPath: String): CompressConfig {
            val retriever = MediaMetadataRetriever()
            var width = 0
            var height = 0
            try {
                retriever.setDataSource(context, uri)
                width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    retriever.release()
                } catch (ignored: Exception) {
                }
            }
            return Builder(uri.toString(), uri).sourceSize(width, height).scale(DEFAULT_SCALE)
                .bitrate(DEFAULT_BITRATE).frameRate(DEFAULT_FRAME_RATE).output(outputPath).build()
        }
    }
}

/** The name VideoCompressor's callers used for the same options. */
typealias CompressOptions = CompressConfig

/** The name the media picker used; its Factory.create is [CompressConfig.fromUri]. */
object VideoCompressOptions {
    object Factory {
        @JvmStatic
        fun create(context: Context, uri: Uri, outputPath: String): CompressConfig =
            CompressConfig.fromUri(context, uri, outputPath)
    }
}

/** Told how far a compression is (0..1). */
interface ProgressCallback {
    fun onProgress(progress: Float)
}
