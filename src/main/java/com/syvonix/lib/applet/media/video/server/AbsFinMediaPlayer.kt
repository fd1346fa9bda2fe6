package com.syvonix.lib.applet.media.video.server

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.Surface
import android.view.SurfaceHolder

/**
 * A media player backend of the applet video service: one playback engine behind a common set of
 * controls, reporting its events to [playerListener].
 */
abstract class AbsFinMediaPlayer {

    /** Names the backend in logs. */
    abstract val tag: String

    var playerListener: PlayerListener? = null

    abstract fun setOptions()

    abstract fun setDataSource(context: Context, path: String?, headers: Map<String, String>?)

    abstract fun setDataSource(descriptor: AssetFileDescriptor?)

    abstract fun setDisplay(holder: SurfaceHolder?)

    abstract fun setSurface(surface: Surface?)

    abstract fun prepare()

    abstract fun prepareAsync()

    abstract fun start()

    abstract fun pause()

    abstract fun stop()

    abstract fun reset()

    abstract fun release()

    /** Seeks to a time in milliseconds. */
    abstract fun seekTo(time: Long)

    abstract fun setLooping(looping: Boolean)

    abstract fun isLooping(): Boolean

    abstract fun setSpeed(speed: Float)

    abstract fun getSpeed(): Float

    abstract fun setVolume(leftVolume: Float, rightVolume: Float)

    abstract fun setAudioAttributes(attributes: AudioAttributes)

    abstract fun setAudioStreamType(streamType: Int)

    abstract fun isPlaying(): Boolean

    abstract fun getCurrentPosition(): Int

    abstract fun getDuration(): Int

    abstract fun getBufferedPercentage(): Int

    /** Network speed in bytes per second; 0 when the backend does not measure it. */
    abstract fun getTcpSpeed(): Long

    abstract fun getVideoWidth(): Int

    abstract fun getVideoHeight(): Int

    /**
     * Events of a backend. An error without codes is reported as MEDIA_ERROR_UNKNOWN.
     */
    interface PlayerListener {
        fun onPrepared(player: AbsFinMediaPlayer)

        fun onInfo(player: AbsFinMediaPlayer, what: Int, extra: Int)

        fun onBufferingUpdate(player: AbsFinMediaPlayer, percent: Int)

        fun onSeekComplete(player: AbsFinMediaPlayer)

        fun onCompletion(player: AbsFinMediaPlayer)

        fun onVideoSizeChanged(width: Int, height: Int)

        fun onError(
            player: AbsFinMediaPlayer,
            what: Int = MediaPlayer.MEDIA_ERROR_UNKNOWN,
            extra: Int = 0,
            error: String? = null
        )
    }
}
