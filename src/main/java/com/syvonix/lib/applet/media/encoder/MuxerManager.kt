/*
 * Runs one recording session at a time. startRecording opens the muxer, decides whether one or two
 * tracks are expected, starts the encoders and then the thread that reads audio. Each encoder adds
 * its track when its codec reports a format, and the muxer starts only after the last expected
 * track arrives, so samples written earlier are dropped. stopRecording clears the recording flag,
 * stops audio capture and stops every encoder; the last encoder to finish closes the muxer. The
 * lock guards the muxer, the track counts and the pending-stop counter that the encoder threads
 * share.
 */
package com.syvonix.lib.applet.media.encoder

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaRecorder
import com.syvonix.lib.applet.media.CameraDevice
import com.syvonix.lib.applet.media.transform.TransformPipeline
import com.syvonix.lib.applet.modules.log.FLog
import java.nio.ByteBuffer

/**
 * Records a camera video into an mp4 file: the frames handed to [frameListener] go through the
 * attached pipeline into the H.264 encoder and, when the app may record audio, the microphone's
 * PCM goes into the AAC encoder ([AudioEncoder]); both write into one MediaMuxer, started once
 * every track has its format.
 */
internal class MuxerManager(context: Context) {

    /** A track of the muxer. */
    class Track(val index: Int)

    private val appContext = context.applicationContext
    private val lock = Any()
    private var muxer: MediaMuxer? = null
    private var outputPath: String? = null
    /**
     * This is 2 when a microphone recorder could be made and 1 otherwise; addTrack compares
     * addedTracks against it to decide when to start the muxer.
     */
    private var expectedTracks = 0
    private var addedTracks = 0
    private var muxerStarted = false

    private var videoEncoder: VideoEncoder? = null
    private var audioEncoder: AudioEncoder? = null
    private var audioRecord: AudioRecord? = null
    private var audioThread: Thread? = null

    /**
     * The camera callback thread and the audio thread read this without the lock, so the single
     * volatile write in stopRecording ends both loops.
     */
    @Volatile
    private var recording = false

    val frameListener = FrameListener()

    /** Receives the camera's preview frames while recording. */
    inner class FrameListener : CameraDevice.FrameCallback {
        private var pipeline: TransformPipeline? = null

        fun attachPipeline(pipeline: TransformPipeline) {
            this.pipeline = pipeline
        }

        override fun onFrame(data: ByteArray, size: CameraDevice.Size) {
            if (!recording) return
            val encoder = videoEncoder ?: return
            // Frames that arrive before a pipeline is attached are skipped.
            val frame = pipeline?.transform(data, size.width, size.height) ?: return
            // The pipeline's buffers are pooled and reused by the next frame, so a copy is queued.
            encoder.encode(frame.bytes.copyOf())
        }
    }

    fun startRecording(path: String, width: Int, height: Int) {
        synchronized(lock) {
            outputPath = path
            muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            addedTracks = 0
            muxerStarted = false
            // The recorder is made before the encoders so the expected track count is fixed before
            // any codec can report its format.
            val record = createAudioRecord()
            expectedTracks = if (record != null) 2 else 1
            videoEncoder = VideoEncoder(this, width, height).apply { start() }
            if (record != null) {
                audioRecord = record
                audioEncoder = AudioEncoder(this).apply { start() }
            }
            recording = true
        }
        // This runs outside the lock; the thread it starts keeps reading while recording stays
        // true.
        audioRecord?.let { startAudio(it) }
    }

    /**
     * Stops both encoders and closes the file: [onSuccess] gets its path, [onError] the reason
     * when nothing could be written. Both run on an encoder thread.
     */
    fun stopRecording(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        recording = false
        // Waits up to 500 ms for the read loop to see recording=false before the recorder under it
        // is stopped and released.
        audioThread?.join(500)
        audioThread = null
        audioRecord?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            it.release()
        }
        audioRecord = null
        // The encoders are detached before they are stopped, so later camera frames and audio
        // reads find no encoder and return.
        val encoders = listOfNotNull<BaseEncoder<*>>(videoEncoder, audioEncoder)
        videoEncoder = null
        audioEncoder = null
        if (encoders.isEmpty()) {
            onError(IllegalStateException("not recording"))
            return
        }
        var pending = encoders.size
        encoders.forEach { encoder ->
            encoder.stop {
                // Each encoder calls back on its own thread, so the counter is decremented under
                // the lock. Only the callback that brings it to 0 runs finish; with two encoders,
                // that is whichever stops second.
                val last = synchronized(lock) { --pending == 0 }
                if (last) finish(onSuccess, onError)
            }
        }
    }

    fun addVideoTrack(format: MediaFormat): Track? = addTrack(format)

    fun addAudioTrack(format: MediaFormat): Track? = addTrack(format)

    fun writeSample(track: Track, buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        synchronized(lock) {
            // Samples that come before every track is known cannot be written yet.
            if (!muxerStarted) return
            muxer?.writeSampleData(track.index, buffer, info)
        }
    }

    private fun addTrack(format: MediaFormat): Track? {
        synchronized(lock) {
            val m = muxer ?: return null
            val track = Track(m.addTrack(format))
            addedTracks++
            if (addedTracks == expectedTracks) {
                m.start()
                muxerStarted = true
            }
            return track
        }
    }

    private fun finish(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        var failure: Throwable? = null
        val (started, path) = synchronized(lock) {
            // The flag is captured before the stop, so a recording stopped before every track
            // arrived is reported through onError rather than as a file.
            val result = muxerStarted to outputPath
            try {
                if (muxerStarted) muxer?.stop()
                muxer?.release()
            } catch (e: Exception) {
                FLog.e(TAG, "muxer stop failed", e)
                failure = e
            }
            muxer = null
            muxerStarted = false
            result
        }
        if (started && path != null && failure == null) {
            onSuccess(path)
        } else {
            onError(failure ?: IllegalStateException("no video was recorded"))
        }
    }

    private fun createAudioRecord(): AudioRecord? {
        // Without the microphone permission the recording is video only.
        if (appContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        return try {
            val bufferSize = AudioRecord.getMinBufferSize(
                SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
            )
            // The buffer is at least PCM_BUFFER_SIZE so each 4096-byte read fits. A recorder that
            // fails to initialize gives null, and the session then has no audio track.
            AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(bufferSize, PCM_BUFFER_SIZE)
            ).takeIf { it.state == AudioRecord.STATE_INITIALIZED }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun startAudio(record: AudioRecord) {
        record.startRecording()
        audioThread = Thread({
            val buffer = ByteArray(PCM_BUFFER_SIZE)
            while (recording) {
                val read = record.read(buffer, 0, buffer.size)
                // The buffer is reused by the next read, so only the bytes just read are copied
                // into each queued item.
                if (read > 0) audioEncoder?.encode(AudioEncoder.PcmData(read, buffer.copyOf(read)))
            }
        }, "audio-record").apply { start() }
    }

    companion object {
        private const val TAG = "MuxerManager"
        private const val SAMPLE_RATE = 44100
        private const val PCM_BUFFER_SIZE = 4096
    }
}
