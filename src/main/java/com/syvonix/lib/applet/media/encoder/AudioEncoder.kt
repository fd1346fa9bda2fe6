/*
 * Encodes mono 16-bit PCM at 44.1 kHz into 64 kbps AAC-LC, filling the codec, format, timestamp
 * and track hooks that BaseEncoder calls. Presentation time is derived from the byte count of each
 * buffer and resets when the encoder stops.
 */
package com.syvonix.lib.applet.media.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

/**
 * 音频编码器
 */
internal class AudioEncoder(avManager: MuxerManager) :
    BaseEncoder<AudioEncoder.PcmData>(avManager, "video-encoder") {

    private val sampleRate = 44100
    private val channelCount = 1
    private val bitRate = 64000
    private var presentationTimeUs = 0L

    override fun createCodec(): MediaCodec {
        return MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
    }

    override fun createFormat(): MediaFormat {
        val mediaFormat = MediaFormat.createAudioFormat(
            MediaFormat.MIMETYPE_AUDIO_AAC,
            sampleRate,
            channelCount
        )
        mediaFormat.setString(
            MediaFormat.KEY_MIME,
            MediaFormat.MIMETYPE_AUDIO_AAC
        )
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        // Caps each codec input buffer at 8192 bytes.
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192)
        return mediaFormat
    }

    override fun hasFullFrame(data: PcmData): Boolean {
        // True only when the backing array holds more bytes than the declared size.
        return data.bytes.size > data.size
    }

    override fun advancePts(data: PcmData): Long {
        // Bytes per second is sampleRate*channels*2, so 4096 bytes add 46439 µs; the sum is
        // returned after adding, so the first buffer is stamped with its own duration rather than
        // 0.
        presentationTimeUs += (data.size * 1.0 / (sampleRate * channelCount * 2) * 1000000).toLong()
        return presentationTimeUs
    }

    override fun extractBytes(data: PcmData): ByteArray {
        // Returns the array itself when it is exactly full; otherwise copies only the first size
        // bytes.
        return if (data.bytes.size == data.size) {
            data.bytes
        } else {
            val bytes = ByteArray(data.size)
            System.arraycopy(data.bytes, 0, bytes, 0, data.size)
            bytes
        }
    }

    override fun onStop() {
        super.onStop()
        presentationTimeUs = 0L
    }

    override fun addTrack(avManager: MuxerManager, outputFormat: MediaFormat): MuxerManager.Track {
        // A null track from the manager throws here.
        return avManager.addAudioTrack(outputFormat)!!
    }

    class PcmData(val size: Int, val bytes: ByteArray) {
        init {
            // Rejects a size larger than the array, so extractBytes() never copies past its end.
            if (size > bytes.size) {
                throw IllegalArgumentException("size can not be larger than bytes.size")
            }
        }
    }

}
