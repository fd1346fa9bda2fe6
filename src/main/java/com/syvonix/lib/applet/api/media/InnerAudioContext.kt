/*
 * Plays the audio of one context, identified by contextId, through a single Android MediaPlayer
 * and reports every state change as an "onInnerAudio" event via dispatchEvent. Construction
 * registers the player listeners and, when src is not empty, starts an asynchronous prepare;
 * onPrepared then seeks to startTime and starts playback if autoplay or resume is set. Callers
 * then drive it with play, pause, seekTo, stop and release, which read and set the shared started,
 * paused, stopped, ended, error and prepared flags. While audio plays, a main-thread runnable
 * posts onTimeUpdate every PROGRESS_INTERVAL ms, and each time update calls the StopTimeListener
 * once currentTime reaches endTime.
 */
package com.syvonix.lib.applet.api.media

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import com.syvonix.lib.applet.main.EventSender
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONObject

/**
 * startTime is in seconds (seekTo multiplies it by 1000), and endTime is compared with the current
 * position in seconds.
 */
class InnerAudioContext(
    private val activity: FinAppHomeActivity,
    val contextId: String,
    private var src: String,
    private var startTime: Double,
    private var autoplay: Boolean,
    private var resume: Boolean,
    private var looping: Boolean,
    private var volume: Float,
    private var playbackRate: Float,
    private var endTime: Long?,
    private var endListener: StopTimeListener?
) {

    /**
     * Created once per context; play with a new src resets and reuses it, and only release ends
     * it.
     */
    private val player = MediaPlayer()
    // 播放状态
    private var started: Boolean = false // 已开始
    private var stopped: Boolean = false // 已停止
    private var paused: Boolean = false // 已暂停
    private var ended: Boolean = false // 已结束
    private var destroyed: Boolean = false // 已销毁
    private var error: Boolean = false // 是否有错误
    private var bufferPercent: Int = 0 // 缓冲百分比
    private var prepared = false // 准备完成

    private var progressTask: Runnable? = null

    /**
     * This init runs after the flag and player initializers above it, so initPlayer's listeners
     * and its catch block work on fields that are already set; moved higher, the later
     * initializers would overwrite the error flag set in the catch.
     */
    init {
        initPlayer()
    }

    private fun initPlayer() {
        try {
            val audioAttributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build();
            player.setAudioAttributes(audioAttributes);
            player.setOnInfoListener(object : MediaPlayer.OnInfoListener {
                override fun onInfo(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
                    FLog.d(TAG, "onInfo $mediaPlayer, $what, $extra")
                    when (what) {
                        MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                            notifyWaiting()
                        }
                    }
                    // Returning true marks every info event as handled, and only buffering start
                    // is forwarded as onWaiting.
                    return true
                }
            })
            player.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mediaPlayer: MediaPlayer) {
                    FLog.d(TAG, "OnPrepared $mediaPlayer")
                    prepared = true
                    notifyTimeUpdate()
                    sendCanplayEvent()
                    // The seek is issued before start, so autoplay begins from startTime rather
                    // than from zero.
                    if (startTime > 0) {
                        seekTo(startTime)
                    }
                    if (autoplay || resume) {
                        // A pause call made before preparation finished sets paused, which
                        // suppresses autoplay here.
                        if (!paused) {
                            start()
                        }
                    }
                }
            })
            player.setOnBufferingUpdateListener(object : MediaPlayer.OnBufferingUpdateListener {
                override fun onBufferingUpdate(mediaPlayer: MediaPlayer, percent: Int) {
                    FLog.d(TAG, "OnBufferingUpdate $mediaPlayer, $percent")
                    // Only changes trigger an event, so repeated reports of 50 produce one
                    // onTimeUpdate.
                    if (bufferPercent != percent) {
                        bufferPercent = percent
                        notifyTimeUpdate()
                    }
                }
            })
            player.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mediaPlayer: MediaPlayer?) {
                    FLog.d(TAG, "onCompletion $mediaPlayer")
                    // ended makes the next play reset and prepare again even when src is
                    // unchanged.
                    ended = true
                    clearProgressTask()
                    notifyEnded()
                }
            })
            player.setOnSeekCompleteListener(object : MediaPlayer.OnSeekCompleteListener {
                override fun onSeekComplete(mediaPlayer: MediaPlayer?) {
                    FLog.d(TAG, "onSeekComplete $mediaPlayer")
                    notifySeeked()
                }
            })
            player.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
                    FLog.e(TAG, "onError $mediaPlayer, $what, $extra")
                    // error also forces a full re-prepare on the next play; start clears it
                    // again.
                    error = true
                    clearProgressTask()
                    // The specific cause in extra wins; what is only looked at otherwise
                    when (extra) {
                        MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> {
                            reportError(10004, "MEDIA_ERROR_UNSUPPORTED")
                        }
                        MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                            reportError(10004, "MEDIA_ERROR_MALFORMED")
                        }
                        MediaPlayer.MEDIA_ERROR_IO -> {
                            reportError(10003, "MEDIA_ERROR_IO")
                        }
                        MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                            reportError(10001, "MEDIA_ERROR_TIMED_OUT")
                        }
                        else -> {
                            when (what) {
                                MediaPlayer.MEDIA_ERROR_UNKNOWN -> {
                                    reportError(10001, "MEDIA_ERROR_UNKNOWN")
                                }
                                MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                                    reportError(10001, "MEDIA_ERROR_SERVER_DIED")
                                }
                                else -> {
                                    reportError(-1, "ERROR_UNKNOWN")
                                }
                            }
                        }
                    }
                    // Returning true keeps MediaPlayer from also calling the completion listener
                    // after an error.
                    return true
                }
            })
            player.isLooping = looping
            player.setVolume(volume, volume)

            // With an empty src nothing is prepared; play supplies the source later.
            if (src.isNotEmpty()) {
                player.setDataSource(src)
                player.prepareAsync()
                notifyWaiting()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error = true
            reportError(-1, "ERROR_UNKNOWN")
        }
    }

    fun start() {
        try {
            if (!player.isPlaying) {
                FLog.d(TAG, "start")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    player.playbackParams = player.playbackParams.setSpeed(playbackRate)
                    // isPlaying is checked again after the speed change, so start is only called
                    // on a player that is not already playing.
                    if (!player.isPlaying) {
                        player.start()
                    }
                } else {
                    player.start()
                }
                // started lets a later stop actually stop and report; any exception here is only
                // printed, with no onError event.
                started = true
                error = false
                notifyPlay()
                startProgressTimer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The timer is cleared even when the call does nothing, and paused is set even if the player
     * was not playing, but onPause is sent only when it was.
     */
    fun pause() {
        clearProgressTask()
        if (!paused && !stopped && !destroyed) {
            paused = true
            try {
                if (player.isPlaying) {
                    FLog.d(TAG, "pause")
                    try {
                        player.pause()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    notifyPause()
                    notifyTimeUpdate()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stop() {
        clearProgressTask()
        // Once stopped, seekTo and pause are ignored until play resets the flags.
        if (stopped || destroyed) {
            return
        }
        stopped = true
        try {
            if (started) {
                FLog.d(TAG, "stop")
                try {
                    player.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                notifyStop()
                notifyTimeUpdate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After reset the player has no source, so only play can play again, and it does so by
        // preparing anew.
        player.reset()
    }

    fun release() {
        FLog.d(TAG, "destroy")
        clearProgressTask()
        // Set before release so later seekTo, pause, stop and play calls do nothing.
        destroyed = true
        try {
            player.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        player.release()
    }

    fun seekTo(position: Double) {
        if (stopped || destroyed) return
        FLog.d(TAG, "seekTo ${position}s")
        try {
            // Seconds become milliseconds and are truncated, so 1.2345 s seeks to 1234 ms.
            player.seekTo((position * 1000).toInt())
            notifySeeking()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the new settings, then either re-prepares from scratch or resumes the prepared
     * player. For example, playing the same src again after onCompletion takes the re-prepare path
     * because ended is true, and onPrepared then seeks and autostarts.
     */
    fun play(
        src: String, autoplay: Boolean,
        resume: Boolean,
        startTime: Double,
        looping: Boolean, volume: Float, playbackRate: Float, endTime: Long?
    ) {
        try {
            if (destroyed) {
                FLog.d(TAG, "play, destroyed")
                return
            }
            val oldSrc = this.src
            val oldStartTime = this.startTime
            this.autoplay = autoplay
            this.resume = resume
            this.src = src
            this.startTime = startTime
            this.looping = looping
            this.volume = volume
            this.playbackRate = playbackRate
            this.endTime = endTime

            if (src != oldSrc || stopped || ended || error) {
                if (stopped) {
                    FLog.d(TAG, "play, previous state:stopped")
                } else if (ended) {
                    FLog.d(TAG, "play, previous state:completion")
                } else if (error) {
                    FLog.d(TAG, "play, previous state:error")
                } else {
                    FLog.d(TAG, "play(change src)")
                }
                resetState()
                player.reset()
                player.setDataSource(src)
                player.prepareAsync()
                notifyWaiting()

            } else {
                // Clearing paused lets onPrepared autostart if preparation is still in progress.
                paused = false
                if (prepared) {
                    // The player only seeks when startTime changed, so replaying with the same
                    // startTime continues from the current position.
                    if (startTime != oldStartTime) {
                        FLog.d(
                            TAG,
                            "play(prepared), startTime changed, current:$startTime old:$oldStartTime, seekTo ${startTime}s..."
                        )
                        seekTo(startTime)
                    }
                }
                // When the player is not yet prepared, nothing starts here, and onPrepared starts
                // it later using the autoplay and resume values just stored.
                if ((autoplay || resume) && prepared) {
                    FLog.d(TAG, "play")
                    start()
                }
            }

            // Looping and volume are applied on both paths, including after a reset and a new data
            // source.
            player.isLooping = looping
            player.setVolume(volume, volume)
        } catch (e: Exception) {
            e.printStackTrace()
            // Setting error makes the next play take the full re-prepare path.
            error = true
            reportError(-1, "ERROR_UNKNOWN")
        }
    }

    /**
     * Clearing prepared stops play from seeking or starting a player whose new source has not
     * finished preparing.
     */
    private fun resetState() {
        started = false
        paused = false
        stopped = false
        ended = false
        error = false
        bufferPercent = 0
        prepared = false
    }

    private fun startProgressTimer() {
        // Clearing first sets progressTask to null, so the check below always creates a fresh
        // runnable and at most one chain is ever posted.
        clearProgressTask()
        if (progressTask == null) {
            progressTask = object : Runnable {
                override fun run() {
                    // Ticks while not playing send nothing but keep rescheduling until the task is
                    // cleared.
                    if (player.isPlaying) {
                        notifyTimeUpdate()
                    }
                    // The runnable reschedules itself through the field, so clearProgressTask ends
                    // the chain even while a tick is running.
                    progressTask?.let {
                        ThreadUtils.getMainHandler().postDelayed(it, PROGRESS_INTERVAL)
                    }
                }
            }
        }
        progressTask?.let {
            ThreadUtils.getMainHandler().postDelayed(it, PROGRESS_INTERVAL)
        }
    }

    private fun clearProgressTask() {
        progressTask?.let {
            ThreadUtils.getMainHandler().removeCallbacks(it)
        }
        progressTask = null
    }

    private fun notifyTimeUpdate() {
        // A negative duration or position is clamped to 0, then milliseconds become seconds, so
        // 65000 ms becomes 65.0.
        val duration = player.duration.coerceAtLeast(0) / 1000.0f// 秒
        val currentTime = player.currentPosition.coerceAtLeast(0) / 1000.0f// 秒
        // The buffered time is derived from the percent, so a 200 s duration at 25 percent reports
        // 50 s buffered.
        val buffered = duration * (bufferPercent / 100.0f)
        val data = JSONObject()
            .put("duration", duration)
            .put("currentTime", currentTime)
            .put("paused", !player.isPlaying)
            .put("buffered", buffered)// 秒
        dispatchEvent("onTimeUpdate", data)
        // The listener fires on every time update at or past endTime, not just once, including
        // updates sent from buffering, pause and prepare.
        endTime?.let {
            if (currentTime >= it) {
                endListener?.onReached()
            }
        }
    }

    private fun notifyPlay() {
        dispatchEvent("onPlay")
    }

    private fun notifyPause() {
        dispatchEvent("onPause")
    }

    private fun notifyStop() {
        dispatchEvent("onStop")
    }

    private fun notifyWaiting() {
        dispatchEvent("onWaiting")
    }

    private fun notifySeeked() {
        dispatchEvent("onSeeked")
    }

    private fun notifySeeking() {
        dispatchEvent("onSeeking")
    }

    private fun notifyEnded() {
        dispatchEvent("onEnded")
    }

    private fun reportError(errCode: Int, errMsg: String) {
        dispatchEvent("onError", JSONObject().put("errCode", errCode).put("errMsg", errMsg))
    }

    private fun sendCanplayEvent() {
        dispatchEvent("onCanplay")
    }

    /**
     * Builds a payload such as
     * {"method":"onError","data":{"errCode":10003,"errMsg":"MEDIA_ERROR_IO"},"innerAudioContextId":id}
     * and leaves out the data key when data is null.
     */
    fun dispatchEvent(method: String, data: JSONObject? = null) {
        val params = JSONObject().put("method", method)
        if (data != null) {
            params.put("data", data)
        }
        val paramsJson = params.put("innerAudioContextId", contextId).toString()
        EventSender.getInstance(activity).send("onInnerAudio", paramsJson)
        FLog.d(TAG, "onInnerAudio method:$method params:$params")
    }

    /**
     * Called from notifyTimeUpdate when the playback position reaches endTime.
     */
    interface StopTimeListener {
        fun onReached()
    }

    companion object {

        private const val TAG = "InnerAudioContext"
        /**
         * A 200 ms interval gives about five onTimeUpdate events per second during playback.
         */
        private const val PROGRESS_INTERVAL = 200L
    }
}
