package com.syvonix.lib.applet.media.video.server.android

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder

import com.syvonix.lib.applet.media.video.server.AbsFinMediaPlayer

/**
 * Wraps one platform MediaPlayer and registers itself for every listener the class implements, so
 * each platform callback is forwarded to playerListener with this wrapper as the source. Most
 * control calls catch the platform's exceptions and report them through playerListener.onError
 * instead of letting them propagate.
 */
class FinAndroidMediaPlayer : AbsFinMediaPlayer(),
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnSeekCompleteListener {

    override val tag = "MediaPlayer"

    /**
     * Created with the wrapper and never reassigned, so after release() every later call still
     * goes to the released player.
     */
    private val mediaPlayer = MediaPlayer()

    /**
     * Holds the last percent given to onBufferingUpdate and stays 0 until the first buffering
     * callback arrives.
     */
    private var bufferedPercent = 0
    /**
     * True while a prepare is in progress. prepare() clears it before it returns, while
     * prepareAsync() leaves it set until onPrepared clears it.
     */
    private var isPreparing = false

    /**
     * Listeners are attached during construction, so callbacks can arrive as soon as a data source
     * is set and preparation starts.
     */
    init {
        setOptions()
        setListeners(this)
    }

    override fun setOptions() {
    }

    /**
     * Passing null detaches all seven listeners. release() does this first, so the released player
     * sends no more callbacks into this wrapper.
     */
    private fun setListeners(player: FinAndroidMediaPlayer?) {
        mediaPlayer.setOnBufferingUpdateListener(player)
        mediaPlayer.setOnCompletionListener(player)
        mediaPlayer.setOnErrorListener(player)
        mediaPlayer.setOnInfoListener(player)
        mediaPlayer.setOnPreparedListener(player)
        mediaPlayer.setOnSeekCompleteListener(player)
        mediaPlayer.setOnVideoSizeChangedListener(player)
    }

    override fun pause() {
        try {
            mediaPlayer?.pause()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    /**
     * Catches any Exception, not only IllegalStateException, so I/O failures during a blocking
     * prepare also arrive as onError calls.
     */
    override fun prepare() {
        try {
            // isPreparing is reset after a successful return and also when prepare throws.
            isPreparing = true
            mediaPlayer?.prepare()
            isPreparing = false
        } catch (e: Exception) {
            isPreparing = false
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    /**
     * Returns at once, and readiness arrives later through onPrepared. Only IllegalStateException
     * is caught here.
     */
    override fun prepareAsync() {
        try {
            isPreparing = true
            mediaPlayer?.prepareAsync()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    override fun release() {
        setListeners(null)
        mediaPlayer?.release()
    }

    override fun reset() {
        mediaPlayer?.reset()
    }

    /**
     * From API 26 the seek targets the frame closest to time. Earlier versions use the Int
     * overload, so time is narrowed with toInt().
     */
    override fun seekTo(time: Long) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer?.seekTo(time, MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer?.seekTo(time.toInt())
            }
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    override fun setAudioAttributes(attributes: AudioAttributes) {
        mediaPlayer?.setAudioAttributes(attributes)
    }

    override fun setAudioStreamType(streamType: Int) {
        mediaPlayer?.setAudioStreamType(streamType)
    }

    /**
     * The path is parsed into a Uri and passed along with headers. Any failure here is reported
     * through onError rather than thrown.
     */
    override fun setDataSource(context: Context, path: String?, headers: Map<String, String>?) {
        try {
            mediaPlayer?.setDataSource(context, Uri.parse(path), headers)
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        try {
            mediaPlayer?.setDisplay(holder)
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    override fun setLooping(looping: Boolean) {
        mediaPlayer?.isLooping = looping
    }

    /**
     * PlaybackParams exists only from API 23, so on older versions this call does nothing. The
     * player's current params are read, only the speed is changed, and the result is written back
     * so the other fields keep their values.
     */
    override fun setSpeed(speed: Float) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(speed)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, what = -1, extra = -1, error = e.localizedMessage)
        }
    }

    override fun setSurface(surface: Surface?) {
        // A null surface is still passed through to the player. Only a non-null surface that is no
        // longer valid is refused, with a log line and no error callback.
        if (surface != null && !surface.isValid) {
            Log.e(TAG, "setSurface - The surface is not valid")
            return
        }

        try {
            mediaPlayer?.setSurface(surface)
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mediaPlayer?.setVolume(leftVolume, rightVolume)
    }

    override fun start() {
        try {
            mediaPlayer?.start()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    override fun stop() {
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    override fun getBufferedPercentage(): Int {
        return bufferedPercent
    }

    override fun getCurrentPosition(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }

    override fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    /**
     * Returns 1f when the API level is below 23, when reading the params throws, or when the
     * stored speed is 0. For example, params reporting 0f yield 1f.
     */
    override fun getSpeed(): Float {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return (mediaPlayer.playbackParams.speed.takeIf { it != 0f }) ?: 1f
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return 1f
    }

    /**
     * This backend measures no network rate, so it always reports 0.
     */
    override fun getTcpSpeed(): Long {
        return 0L
    }

    override fun getVideoHeight(): Int {
        return mediaPlayer?.videoHeight ?: 0
    }

    override fun getVideoWidth(): Int {
        return mediaPlayer?.videoWidth ?: 0
    }

    override fun isLooping(): Boolean {
        return mediaPlayer?.isLooping ?: false
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    override fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {
        bufferedPercent = percent
        playerListener?.onBufferingUpdate(this, percent)
    }

    override fun onCompletion(player: MediaPlayer?) {
        playerListener?.onCompletion(this)
    }

    /**
     * Returning true marks the error as handled, so the platform does not follow it with an
     * onCompletion callback.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.e(TAG, "onError(what=$what, extra=$extra)")

        playerListener?.onError(this, what, extra)
        return true
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        playerListener?.onInfo(this, what, extra)
        return true
    }

    override fun onPrepared(player: MediaPlayer?) {
        isPreparing = false
        playerListener?.onPrepared(this)
        // 如果音频，在这里回调
        if (!isVideo()) {
            // Media without a video track gets a MEDIA_INFO_VIDEO_RENDERING_START sent right after
            // onPrepared, so listeners that wait for rendering start treat audio-only media the
            // same way as video.
            playerListener?.onInfo(this, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        }
    }


    /**
     * Scans the track info for any video track. If reading the tracks throws, the result is false,
     * which makes onPrepared send the rendering-start event.
     */
    private fun isVideo(): Boolean {
        return try {
            val trackInfo = mediaPlayer.trackInfo
            var isVideo = false
            for (info in trackInfo) {
                if (info.trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    isVideo = true
                    break
                }
            }
            isVideo
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The size is read back from the player rather than from the width and height arguments.
     * Callbacks where either dimension is 0 are dropped, and this one is forwarded without the
     * wrapper as its source.
     */
    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        if (videoWidth != 0 && videoHeight != 0) {
            playerListener?.onVideoSizeChanged(videoWidth, videoHeight)
        }
    }

    override fun onSeekComplete(player: MediaPlayer?) {
        playerListener?.onSeekComplete(this)
    }

    /**
     * A null descriptor is reported as an error and no source is set. Otherwise the start offset
     * and length let the player read just that slice of the file.
     */
    override fun setDataSource(descriptor: AssetFileDescriptor?) {
        if (descriptor == null) {
            playerListener?.onError(this, error = "AssetFileDescriptor object is null")
            return
        }

        try {
            mediaPlayer?.setDataSource(
                    descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.length
            )
        } catch (e: Exception) {
            e.printStackTrace()
            playerListener?.onError(this, error = e.localizedMessage)
        }
    }

    /**
     * TAG is the log tag used by this class. It is separate from the overridden tag property,
     * which holds a different string.
     */
    companion object {
        private const val TAG = "FinAndroidMediaPlayer"
    }

}
