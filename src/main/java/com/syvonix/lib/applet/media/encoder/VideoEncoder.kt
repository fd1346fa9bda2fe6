/*
 * Supplies the video side of a recording to BaseEncoder. It builds an AVC format from the frame
 * size, stamps each frame with the time elapsed since the first frame, and reorders each NV21
 * frame into the semi-planar layout the format declares.
 */
package com.syvonix.lib.applet.media.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

/**
 * H.264 encoder of the recorded frames: NV21 frames of width x height (the camera pipeline's
 * output) are fed as NV12 (YUV420SemiPlanar, U before V).
 */
internal class VideoEncoder(avManager: MuxerManager, private val width: Int, private val height: Int) :
    BaseEncoder<ByteArray>(avManager, "video-encoder") {

    private var startNanos = 0L

    override fun createCodec(): MediaCodec {
        return MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
    }

    override fun createFormat(): MediaFormat {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
        )
        // The bitrate scales with the pixel count: 1280x720 gives 3,686,400 bit/s.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        return format
    }

    /**
     * A 640x480 frame needs 460,800 bytes, and only larger arrays report true.
     */
    override fun hasFullFrame(data: ByteArray): Boolean = data.size > width * height * 3 / 2

    override fun advancePts(data: ByteArray): Long {
        val now = System.nanoTime()
        // The first frame gets time 0 and later frames get the microseconds elapsed since it;
        // onStop resets this for the next recording.
        if (startNanos == 0L) startNanos = now
        return (now - startNanos) / 1000
    }

    override fun extractBytes(data: ByteArray): ByteArray {
        val ySize = width * height
        val frameSize = ySize * 3 / 2
        // copyOf pads with zeros when data is shorter than one frame and drops any bytes beyond
        // it.
        val bytes = data.copyOf(frameSize)
        // NV21 holds V then U in each chroma pair; NV12 wants U first.
        var i = ySize
        while (i + 1 < frameSize) {
            bytes[i] = data[i + 1]
            bytes[i + 1] = data[i]
            i += 2
        }
        return bytes
    }

    override fun onStop() {
        startNanos = 0L
    }

    override fun addTrack(avManager: MuxerManager, outputFormat: MediaFormat): MuxerManager.Track {
        return avManager.addVideoTrack(outputFormat)!!
    }
}
