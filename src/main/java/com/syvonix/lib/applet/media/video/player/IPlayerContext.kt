/*
 * Declares what the page side can do with one video player of an applet page: read who it is and
 * where playback stands, drive its playback, move it into and out of background playback, and
 * register listeners for its events. Most listener kinds come as add/remove pairs, each callback
 * naming the player it fires for.
 */
package com.syvonix.lib.applet.media.video.player

import android.graphics.Bitmap
import android.view.Surface
import com.syvonix.lib.applet.media.video.VideoPlayerListener

/**
 * A video player of an applet page as the page side drives it (PlayerContext, over the player
 * service's IPlayer), and the listeners its events go to.
 */
interface IPlayerContext {

    fun getPageId(): Int
    fun getPlayerId(): String
    fun getTag(): String
    fun getState(): Int
    /**
     * Null when no poster image is held.
     */
    fun getPoster(): Bitmap?

    fun setDataSource(source: String?)
    /**
     * The listener may be null when the caller needs no prepared notice.
     */
    fun prepareAsync(listener: VideoPlayerListener?)
    fun start()
    fun pause()
    fun stop()
    fun reset()
    fun release()
    fun seekTo(position: Int)
    fun setLooping(looping: Boolean)
    fun setMuted(muted: Boolean)
    fun isMuted(): Boolean
    fun setPlaybackSpeed(rate: Float)
    /**
     * A null surface leaves the player without video output.
     */
    fun setSurface(surface: Surface?)
    /**
     * Title and poster describe the playback, e.g. for what is shown while it runs in the
     * background.
     */
    fun setPlaybackInfo(title: String?, poster: String?, duration: Int)

    fun getCurrentPosition(): Int
    fun getDuration(): Int
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
    fun isPlaying(): Boolean
    fun isPaused(): Boolean

    fun startBackgroundPlayback()
    /**
     * Takes the surface to draw into again once background playback ends; it may be null.
     */
    fun stopBackgroundPlayback(surface: Surface?)
    fun isInBackgroundPlayback(): Boolean
    fun pauseVideoView()
    fun resumeVideoView()

    /** Reports an error of the page side (not of the player) to the error listeners. */
    fun notifyError(message: String?)

    fun addStateListener(callback: StateListener)
    fun removeStateListener(callback: StateListener)
    fun addPositionListener(callback: PositionListener)
    fun removePositionListener(callback: PositionListener)
    fun addPlaybackStateListener(listener: PlaybackStateListener)
    fun removePlaybackStateListener(listener: PlaybackStateListener)
    fun addInfoListener(listener: InfoListener)
    fun removeInfoListener(listener: InfoListener)
    fun addBufferingListener(listener: BufferingListener)
    fun removeBufferingListener(listener: BufferingListener)
    fun addSeekListener(listener: SeekListener)
    fun addErrorListener(listener: ErrorListener)
    fun removeErrorListener(listener: ErrorListener)

    interface StateListener {
        fun onStateChange(player: IPlayerContext, state: Int)
    }

    interface PositionListener {
        fun onPositionChange(player: IPlayerContext, position: Int, duration: Int)
    }

    interface PlaybackStateListener {
        /**
         * enabled tells whether background playback started or ended; lastFrame may be null.
         */
        fun onBackgroundPlayback(player: IPlayerContext, enabled: Boolean, lastFrame: Bitmap?)
    }

    interface ReadyListener {
        fun onPrepared(player: IPlayerContext)
    }

    interface InfoListener {
        fun onInfo(player: IPlayerContext, what: Int, extra: Int)
    }

    interface BufferingListener {
        fun onBufferingUpdate(player: IPlayerContext, percent: Int)
    }

    interface SeekListener {
        fun onSeekComplete(player: IPlayerContext)
    }

    interface CompletionListener {
        fun onCompletion(player: IPlayerContext)
    }

    interface ErrorListener {
        /**
         * Carries the player's two codes plus a non-null message.
         */
        fun onError(player: IPlayerContext, what: Int, extra: Int, message: String)
    }
}
