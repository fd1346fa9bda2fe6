package com.syvonix.lib.applet.media.encoder

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread

/**
 * One MediaCodec encoder of a recording, run on its own thread: each [encode]d item goes in as one
 * input buffer, and every encoded buffer is written to its track of the [MuxerManager] (the track
 * is added when the codec reports its output format).
 */
internal abstract class BaseEncoder<T>(private val avManager: MuxerManager, name: String) {

    private val thread = HandlerThread(name).apply { start() }
    private val handler = Handler(thread.looper)
    private val bufferInfo = MediaCodec.BufferInfo()
    private var codec: MediaCodec? = null
    private var track: MuxerManager.Track? = null

    abstract fun createCodec(): MediaCodec

    abstract fun createFormat(): MediaFormat

    /** Whether [data]'s buffer holds more bytes than the part to encode. */
    abstract fun hasFullFrame(data: T): Boolean

    /** The presentation time (microseconds) of [data]. */
    abstract fun advancePts(data: T): Long

    /** The bytes of [data] to encode. */
    abstract fun extractBytes(data: T): ByteArray

    abstract fun addTrack(avManager: MuxerManager, outputFormat: MediaFormat): MuxerManager.Track

    fun start() {
        handler.post {
            codec = createCodec().apply {
                configure(createFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                start()
            }
        }
    }

    fun encode(data: T) {
        handler.post {
            val c = codec ?: return@post
            val index = c.dequeueInputBuffer(TIMEOUT_US)
            // No free input buffer: this item is dropped rather than blocking the caller's frames.
            if (index >= 0) {
                val bytes = extractBytes(data)
                val buffer = c.getInputBuffer(index)!!
                buffer.clear()
                val length = minOf(bytes.size, buffer.remaining())
                buffer.put(bytes, 0, length)
                c.queueInputBuffer(index, 0, length, advancePts(data), 0)
            }
            drain(false)
        }
    }

    /** Ends the stream, writes what is left and releases the codec; [onStopped] runs on this thread. */
    fun stop(onStopped: () -> Unit) {
        handler.post {
            codec?.let { c ->
                try {
                    val index = c.dequeueInputBuffer(TIMEOUT_US)
                    if (index >= 0) {
                        c.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        drain(true)
                    }
                    c.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                c.release()
            }
            codec = null
            onStop()
            onStopped()
            thread.quitSafely()
        }
    }

    protected open fun onStop() {}

    private fun drain(endOfStream: Boolean) {
        val c = codec ?: return
        var waits = 0
        while (true) {
            val index = c.dequeueOutputBuffer(bufferInfo, TIMEOUT_US)
            when {
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> track = addTrack(avManager, c.outputFormat)
                index >= 0 -> {
                    val buffer = c.getOutputBuffer(index)!!
                    val isConfig = bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
                    track?.let { if (!isConfig && bufferInfo.size > 0) avManager.writeSample(it, buffer, bufferInfo) }
                    c.releaseOutputBuffer(index, false)
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
                }
                // Nothing more for now; at the end of the stream the codec is waited for a while.
                !endOfStream -> return
                else -> if (++waits > MAX_WAITS) return
            }
        }
    }

    companion object {
        private const val TIMEOUT_US = 10_000L
        private const val MAX_WAITS = 100
    }
}
