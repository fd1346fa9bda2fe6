/*
 * Runs one video player for the player service: it drives a platform MediaPlayer backend, mirrors
 * its life in a state code, and relays backend events to the page side's callbacks. Each control
 * call first checks state, and only moveTo changes it, which tells the state callback, starts the
 * position ticker on PLAYING and refreshes the app's notification through the manager. Looping,
 * mute, speed and surface live in fields and are pushed to the backend again on every onPrepared.
 * In background playback the surface is detached and the manager shows a notification with the
 * title and cover.
 */
package com.syvonix.lib.applet.media.video.server

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.syvonix.lib.applet.media.video.IOnBackgroundPlaybackListener
import com.syvonix.lib.applet.media.video.IOnBufferingUpdateListener
import com.syvonix.lib.applet.media.video.IOnCompletionListener
import com.syvonix.lib.applet.media.video.IOnErrorListener
import com.syvonix.lib.applet.media.video.IOnInfoListener
import com.syvonix.lib.applet.media.video.IOnPositionChangeCallback
import com.syvonix.lib.applet.media.video.IOnPreparedListener
import com.syvonix.lib.applet.media.video.IOnSeekCompleteListener
import com.syvonix.lib.applet.media.video.IOnStateChangeCallback
import com.syvonix.lib.applet.media.video.IPlayer
import com.syvonix.lib.applet.media.video.ImageLoaderConfig
import com.syvonix.lib.applet.media.video.VideoPlayerListener
import com.syvonix.lib.applet.media.video.server.android.FinAndroidMediaPlayer
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog

/**
 * One player of the player service: it runs a media backend (the platform MediaPlayer), keeps
 * the state the page side asks about, ticks the position while playing, and tells the page side's
 * callbacks what happens. In background playback it owns its app's media notification.
 */
class MediaPlayerProxy(
    private val pageId: Int,
    private val playerId: String,
    private val manager: AppPlayerManager
) : IPlayer.Stub(), AbsFinMediaPlayer.PlayerListener {

    /** The state codes of IPlayer. */
    @Volatile
    @get:JvmName("stateValue")
    var state: Int = STATE_IDLE
        private set

    /**
     * The backend calls back into this object; release swaps in a fresh backend with the same
     * listener.
     */
    private var player: AbsFinMediaPlayer = FinAndroidMediaPlayer().also { it.playerListener = this }
    /**
     * Main-thread handler for the position ticker and the start that restart queues.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so reset can load the same source again.
     */
    private var source: String? = null
    /**
     * Remembered even while background playback holds the backend without a surface, so it can be
     * restored afterwards.
     */
    private var surface: Surface? = null
    /**
     * muted, looping and speed are stored here as well as set on the backend, so onPrepared can
     * apply them again after a new preparation.
     */
    private var muted = false
    private var looping = false
    private var speed = 1f
    private var background = false
    /**
     * True only when onVideoViewPause did the pausing, so a view resume never starts a player the
     * user paused.
     */
    private var resumeOnViewResume = false
    private var title: String? = null
    private var cover: Bitmap? = null
    private var config: ImageLoaderConfig? = null
    /**
     * One-shot: onPrepared calls it once and then clears it.
     */
    private var preparedCallback: VideoPlayerListener? = null

    private var stateCallback: IOnStateChangeCallback? = null
    private var positionCallback: IOnPositionChangeCallback? = null
    private var backgroundListener: IOnBackgroundPlaybackListener? = null
    private var preparedListener: IOnPreparedListener? = null
    private var infoListener: IOnInfoListener? = null
    private var bufferingListener: IOnBufferingUpdateListener? = null
    private var seekListener: IOnSeekCompleteListener? = null
    private var completionListener: IOnCompletionListener? = null
    private var errorListener: IOnErrorListener? = null

    /**
     * Reports position and duration now and every 250 ms after, e.g. at 0, 250, 500 ms, and stops
     * scheduling itself as soon as state is no longer PLAYING.
     */
    private val positionTicker = object : Runnable {
        override fun run() {
            if (state == STATE_PLAYING) {
                positionCallback?.onPositionChange(this@MediaPlayerProxy, player.getCurrentPosition(), player.getDuration())
                handler.postDelayed(this, POSITION_PERIOD)
            }
        }
    }

    /**
     * Repeating the current state does nothing, so callbacks and notification updates are not sent
     * twice.
     */
    private fun moveTo(newState: Int) {
        if (state == newState) return
        state = newState
        stateCallback?.onStateChange(this, newState)
        if (newState == STATE_PLAYING) {
            // Dropping any queued tick before posting keeps just one ticker chain running, e.g.
            // after PLAYING, PAUSED, PLAYING in quick succession.
            handler.removeCallbacks(positionTicker)
            handler.post(positionTicker)
        }
        manager.updateNotify(this)
    }

    override fun setup(config: ImageLoaderConfig) {
        this.config = config
    }

    override fun getPageId(): Int = pageId

    override fun getPlayerId(): String = playerId

    override fun getTag(): String = "player($pageId/$playerId)"

    override fun getState(): Int = state

    override fun setDataSource(source: String?) {
        this.source = source
        // A used backend must be reset before it takes a new source; an IDLE one is taken as is.
        if (state != STATE_IDLE) {
            player.reset()
        }
        try {
            player.setDataSource(manager.getContext(), source, null)
            moveTo(STATE_INITIALIZED)
        } catch (e: Exception) {
            FLog.e(TAG, "setDataSource $source", e)
            // A bad source ends in STATE_ERROR through onError, with what left at
            // MEDIA_ERROR_UNKNOWN and the exception's message.
            onError(player, extra = 0, error = e.localizedMessage)
        }
    }

    override fun prepareAsyncWithCallback(listener: VideoPlayerListener?) {
        // Only INITIALIZED or STOPPED may prepare; any other state returns silently, and the
        // listener is then never called.
        if (state != STATE_INITIALIZED && state != STATE_STOPPED) {
            return
        }
        preparedCallback = listener
        moveTo(STATE_PREPARING)
        player.prepareAsync()
    }

    override fun start() {
        // From PLAYING this calls the backend again, but moveTo leaves state and callbacks
        // unchanged.
        if (state !in intArrayOf(STATE_PREPARED, STATE_PAUSED, STATE_COMPLETED, STATE_PLAYING)) return
        player.start()
        moveTo(STATE_PLAYING)
    }

    /** Plays a stopped player again from the start (the notification's play button). */
    fun restart() {
        if (state == STATE_STOPPED) {
            prepareAsyncWithCallback(object : VideoPlayerListener.OnPreparedListener() {
                override fun onPrepared() {
                    // Posted so start runs after onPrepared returns and has cleared the one-shot
                    // callback.
                    handler.post { start() }
                }
            })
        } else {
            start()
        }
    }

    override fun pause() {
        if (state != STATE_PLAYING) return
        player.pause()
        moveTo(STATE_PAUSED)
    }

    override fun stop() {
        if (state !in intArrayOf(STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_COMPLETED)) return
        player.stop()
        moveTo(STATE_STOPPED)
    }

    /**
     * The backend goes IDLE, then the saved source is set again, so a player with a source ends
     * INITIALIZED and one without stays IDLE.
     */
    override fun reset() {
        player.reset()
        moveTo(STATE_IDLE)
        source?.let { setDataSource(it) }
    }

    override fun release() {
        // Drops the position ticker and any start queued by restart.
        handler.removeCallbacksAndMessages(null)
        manager.hideNotify(this)
        player.release()
        moveTo(STATE_RELEASED)
        manager.removeIPlayer(this)
        // The fresh backend lets a later setDataSource bring this proxy back: from RELEASED it
        // resets the new backend and moves to INITIALIZED.
        player = FinAndroidMediaPlayer().also { it.playerListener = this }
    }

    override fun seekTo(position: Int) {
        // Has no state check; the int position is widened to the long the backend takes.
        player.seekTo(position.toLong())
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        player.setLooping(looping)
    }

    override fun setMuted(muted: Boolean) {
        this.muted = muted
        // Muting is done by volume: 0 on both channels when muted, full volume otherwise.
        val volume = if (muted) 0f else 1f
        player.setVolume(volume, volume)
    }

    override fun isMuted(): Boolean = muted

    override fun setPlaybackSpeed(speed: Float) {
        this.speed = speed
        player.setSpeed(speed)
    }

    override fun setSurface(surface: Surface?) {
        this.surface = surface
        // In background playback the surface is only stored; stopBackgroundPlayback applies it.
        if (!background) {
            player.setSurface(surface)
        }
    }

    /**
     * Relies on the numeric order of the state codes: ERROR, IDLE, INITIALIZED and PREPARING give
     * 0, e.g. PREPARING (2) is below PREPARED (3).
     */
    override fun getCurrentPosition(): Int = if (state >= STATE_PREPARED) player.getCurrentPosition() else 0

    override fun getDuration(): Int = if (state >= STATE_PREPARED) player.getDuration() else 0

    override fun getVideoWidth(): Int = player.getVideoWidth()

    override fun getVideoHeight(): Int = player.getVideoHeight()

    /**
     * Answers from the state code, not from the backend.
     */
    override fun isPlaying(): Boolean = state == STATE_PLAYING

    override fun isPaused(): Boolean = state == STATE_PAUSED

    override fun startBackgroundPlayback() {
        if (background) return
        background = true
        // Playback goes on with no video output while the notification shows title and cover.
        player.setSurface(null)
        manager.showNotify(this, title, cover)
        backgroundListener?.onBackgroundPlayback(this, true)
    }

    override fun stopBackgroundPlayback(surface: Surface?) {
        if (!background) return
        // background is cleared before setSurface, so the surface reaches the backend; a null
        // argument falls back to the stored surface.
        background = false
        manager.hideNotify(this)
        setSurface(surface ?: this.surface)
        backgroundListener?.onBackgroundPlayback(this, false)
    }

    override fun isInBackgroundPlayback(): Boolean = background

    /** The page's view goes away: playback pauses unless it goes on in the background. */
    override fun onVideoViewPause() {
        // Background playback keeps running when the view goes, and only a playing player is
        // paused and marked to resume.
        if (!background && state == STATE_PLAYING) {
            resumeOnViewResume = true
            pause()
        }
    }

    override fun onVideoViewResume() {
        if (resumeOnViewResume) {
            resumeOnViewResume = false
            start()
        }
    }

    override fun setPlaybackInfo(title: String?, poster: String?, duration: Int) {
        this.title = title
        // duration is not stored; an empty or null poster clears the cover.
        if (poster.isNullOrEmpty()) {
            cover = null
            return
        }
        // Also matches https; the cover arrives later and refreshes the notification, and a failed
        // load keeps the previous cover.
        if (poster.startsWith("http")) {
            ImageLoader.get(manager.getContext()).load(poster, object : BitmapCallback {
                override fun onLoadSuccess(r: Bitmap) {
                    cover = r
                    manager.updateNotify(this@MediaPlayerProxy)
                }

                override fun onLoadFailure() {
                }
            })
        } else {
            // BitmapFactory returns null for a file it cannot decode, leaving no cover.
            cover = BitmapFactory.decodeFile(poster)
        }
    }

    override fun setOnStateChangeCallback(callback: IOnStateChangeCallback?) {
        stateCallback = callback
    }

    override fun setOnPositionChangeCallback(callback: IOnPositionChangeCallback?) {
        positionCallback = callback
    }

    override fun setOnBackgroundPlaybackListener(listener: IOnBackgroundPlaybackListener?) {
        backgroundListener = listener
    }

    override fun setOnPreparedListener(listener: IOnPreparedListener?) {
        preparedListener = listener
    }

    override fun setOnInfoListener(listener: IOnInfoListener?) {
        infoListener = listener
    }

    override fun setOnBufferingUpdateListener(listener: IOnBufferingUpdateListener?) {
        bufferingListener = listener
    }

    override fun setOnSeekCompleteListener(listener: IOnSeekCompleteListener?) {
        seekListener = listener
    }

    override fun setOnCompletionListener(listener: IOnCompletionListener?) {
        completionListener = listener
    }

    override fun setOnErrorListener(listener: IOnErrorListener?) {
        errorListener = listener
    }

    // --- the backend's events ---------------------------------------------------------------

    override fun onPrepared(player: AbsFinMediaPlayer) {
        // Settings made before or during preparation are applied now, and setMuted goes through
        // this class so the stored flag stays in step.
        player.setLooping(looping)
        player.setSpeed(speed)
        setMuted(muted)
        if (!background) player.setSurface(surface)
        // State moves to PREPARED before any listener runs, so they already read PREPARED.
        moveTo(STATE_PREPARED)
        preparedListener?.onPrepared(this)
        preparedCallback?.onPrepared()
        preparedCallback = null
    }

    override fun onInfo(player: AbsFinMediaPlayer, what: Int, extra: Int) {
        infoListener?.onInfo(this, what, extra)
    }

    override fun onBufferingUpdate(player: AbsFinMediaPlayer, percent: Int) {
        bufferingListener?.onBufferingUpdate(this, percent)
    }

    override fun onSeekComplete(player: AbsFinMediaPlayer) {
        seekListener?.onSeekComplete(this)
        // Sends the position at once, so a paused player with no ticker still shows where the seek
        // landed.
        positionCallback?.onPositionChange(this, player.getCurrentPosition(), player.getDuration())
    }

    override fun onCompletion(player: AbsFinMediaPlayer) {
        // With looping on, the end of the media does not move state, so a looping player stays
        // PLAYING.
        if (looping) return
        moveTo(STATE_COMPLETED)
        completionListener?.onCompletion(this)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    override fun onError(player: AbsFinMediaPlayer, what: Int, extra: Int, error: String?) {
        // The error text is only logged; the listener gets the two codes.
        FLog.e(TAG, "$tag error what=$what extra=$extra $error")
        moveTo(STATE_ERROR)
        errorListener?.onError(this, what, extra)
    }

    companion object {
        private const val TAG = "MediaPlayerProxy"
        /**
         * Milliseconds between position ticks while playing.
         */
        private const val POSITION_PERIOD = 250L

        /**
         * Order matters: getCurrentPosition and getDuration treat every code from PREPARED (3)
         * upward as prepared.
         */
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_INITIALIZED = 1
        const val STATE_PREPARING = 2
        const val STATE_PREPARED = 3
        const val STATE_PLAYING = 4
        const val STATE_PAUSED = 5
        const val STATE_STOPPED = 6
        const val STATE_COMPLETED = 7
        const val STATE_RELEASED = 8
    }
}
