/*
 * Drives an ExoPlayer through PlayerHelper and publishes its state to observers as LiveData. The
 * url must be stored with setUrl before initialize, which builds the player and starts it only
 * when the url-ready flag is true. One Player.Listener maps Media3 callbacks to
 * CustomPlaybackState and starts or stops a main-thread progress poll. release and recycle detach
 * the listener, clear the url and drop the player, so setUrl and initialize must run again for
 * playback. LiveData values are set directly, so calls belong on the main thread.
 */
package com.dalsalor.yiyuan.custom.mediaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import playback.PlayerHelper

// 播放器管理类
class PlayerManager {
    /**
     * All player control goes through helper. The player it creates is also kept in
     * _playerLiveData for observers and for progress polling.
     */
    private val helper = PlayerHelper()

    /**
     * The main looper keeps progress ticks on the thread where LiveData values are set.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val _playerLiveData = MutableLiveData<ExoPlayer?>()

    val player: LiveData<ExoPlayer?> = _playerLiveData

    private val _url = MutableLiveData("")

    val url: LiveData<String> = _url

    /**
     * When false, loadPlayer attaches the media but neither prepares nor starts it.
     */
    private val urlReady = MutableLiveData(false)

    val urlReadyData: LiveData<Boolean> = urlReady

    // Player.Listener
    private var listener: Player.Listener? = createListener()

    // 播放状态
    private val mutableState = MutableLiveData(CustomPlaybackState.LOADING)

    val state: LiveData<CustomPlaybackState> = mutableState

    // 播放进度和总时长
    private val _position = MutableLiveData(0L)

    val position: LiveData<Long> = _position

    private val _duration = MutableLiveData(0L)

    val duration: LiveData<Long> = _duration

    /**
     * These flags are stored and published for observers, and their values do not change how this
     * class drives the player.
     */
    private val fullscreenFlag = MutableLiveData(false)

    val fullscreenFlagData: LiveData<Boolean> = fullscreenFlag

    /**
     * Written by refreshPrepared with the helper's mute state.
     */
    private val preparedFlag = MutableLiveData(false)

    val preparedFlagData: LiveData<Boolean> = preparedFlag

    private val stalledFlag = MutableLiveData(false)

    val stalledFlagData: LiveData<Boolean> = stalledFlag

    private val _mediaFlag = MutableLiveData(false)

    val mediaFlagData: LiveData<Boolean> = _mediaFlag

    private val _bufferFlag = MutableLiveData(false)

    val bufferFlagData: LiveData<Boolean> = _bufferFlag

    private val _releaseFlag = MutableLiveData(false)

    val releaseFlagData: LiveData<Boolean> = _releaseFlag

    private val _suppressFlag = MutableLiveData(false)

    val suppressFlagData: LiveData<Boolean> = _suppressFlag

    private val _skipFlag = MutableLiveData(false)

    val skipFlagData: LiveData<Boolean> = _skipFlag

    private val _autoPlayFlag = MutableLiveData(true)

    val autoPlayFlagData: LiveData<Boolean> = _autoPlayFlag

    // 用于更新进度的Runnable
    private lateinit var progressUpdater: Runnable

    // 初始化并加载播放器
    fun initialize(context: Context) {
        // loadPlayer reads _url, so setUrl must come first. With an empty url no player is built,
        // but the progress Runnable is still created.
        loadPlayer(context)
        createProgressUpdater()
    }

    // 出错或播放结束时的处理
    fun togglePlayPause() {
        // Acts only in the two terminal states: ERROR retries and ENDED seeks back to the start.
        // Every other state does nothing.
        when (state.value) {
            CustomPlaybackState.ERROR -> {
                helper.retry()
            }

            CustomPlaybackState.ENDED -> {
                helper.seekToStart()
            }

            else -> {}
        }
    }

    fun playNext() {
        // Skipped in ERROR. Recovery from that state goes through togglePlayPause.
        if (state.value != CustomPlaybackState.ERROR) {
            helper.togglePlayback()
        }
    }

    fun play() {
        helper.resume()
    }

    fun isPlaying(): Boolean {
        return helper.isPlaying
    }

    fun stopPlayback() {
        // Same ERROR guard as playNext.
        if (state.value != CustomPlaybackState.ERROR) {
            helper.pause()
        }
    }

    fun refreshPrepared() {
        // Flips mute, then copies the new mute state, e.g. unmuted before gives true in
        // preparedFlag.
        helper.toggleMute()
        preparedFlag.value = helper.isMuted
    }

    fun setAudioSuppressed(muted: Boolean) {
        helper.isMuted = muted
    }

    fun setUrl(url: String, flag: Boolean) {
        // Only stores the values; the player picks up the url at the next initialize.
        this._url.value = url
        this.urlReady.value = flag
    }

    fun setSuppressFlag(flag: Boolean) {
        _suppressFlag.value = flag
    }

    fun setAutoPlayFlag(flag: Boolean) {
        _autoPlayFlag.value = flag
    }

    fun setFullscreenFlag(flag: Boolean) {
        fullscreenFlag.value = flag
    }

    fun setReleaseFlag(flag: Boolean) {
        _releaseFlag.value = flag
    }

    fun setStalledFlag(flag: Boolean) {
        stalledFlag.value = flag
    }

    fun setMediaFlag(flag: Boolean) {
        _mediaFlag.value = flag
    }

    fun setBufferFlag(flag: Boolean) {
        _bufferFlag.value = flag
    }


    // 加载播放器
    private fun loadPlayer(context: Context) {
        // No player is built without a url. Because release resets _url to empty, this blocks a
        // reload until setUrl runs again.
        if (_url.value?.length == 0 || _url.value == "") {
            return
        }
        // The old player is published as null before release, so observers never get a released
        // instance from this LiveData.
        if (_playerLiveData.value != null) {
            _playerLiveData.value = null
            helper.release()
        }
        _playerLiveData.value = helper.createPlayer(context)
        helper.loadUri(_url.value ?: "")
        // release nulls the listener, so a fresh one is created here after a release.
        if (listener == null) {
            listener = createListener()
        }
        helper.addListener(listener)
        // Prepare and start only when the url was marked ready.
        if (urlReadyData.value == true) {
            helper.prepare()
            helper.playSafely()
        }
    }

    private fun createListener(): Player.Listener {
        return object : Player.Listener {
            // 用于监听播放器状态变化的 Player.Listener
            override fun onPlaybackStateChanged(state: Int) {
                // READY splits into PLAYING or PAUSED by playWhenReady. Unknown codes return early
                // and leave the state unchanged.
                mutableState.value = when (state) {
                    Player.STATE_IDLE -> CustomPlaybackState.STATE_IDLE

                    Player.STATE_READY -> {
                        if (helper.isPlayWhenReady) {
                            CustomPlaybackState.PLAYING
                        } else {
                            CustomPlaybackState.PAUSED
                        }
                    }

                    Player.STATE_BUFFERING -> CustomPlaybackState.LOADING

                    Player.STATE_ENDED -> CustomPlaybackState.ENDED

                    else -> return
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                mutableState.value = CustomPlaybackState.ERROR
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // Only user, audio-focus-loss, noisy-audio and remote reasons change the state;
                // others leave the last state. For example, noisy audio gives PAUSED while the
                // player is still READY.
                mutableState.value = when (reason) {
                    Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST ->
                        if (playWhenReady) CustomPlaybackState.PLAYING else CustomPlaybackState.PAUSED

                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS,
                    Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY ->
                        CustomPlaybackState.PAUSED

                    Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE ->
                        if (playWhenReady) CustomPlaybackState.PLAYING else CustomPlaybackState.PAUSED

                    else -> return
                }
            }

            /**
             * Polling follows isPlaying, so it stops by itself on pause, buffering or end.
             */
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    runProgressUpdater()  // 播放时开始更新进度
                } else {
                    stopProgressUpdates()  // 暂停时停止更新进度
                }
            }

            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                // LOADING is set only while loading without playing, so buffering ahead during
                // playback does not hide PLAYING.
                if (events.contains(Player.EVENT_IS_LOADING_CHANGED)) {
                    // 判断加载状态
                    if (player.isLoading && !player.isPlaying) {
                        mutableState.value = CustomPlaybackState.LOADING
                    }
                }
            }
        }
    }

    // 启动进度更新Runnable
    private fun runProgressUpdater() {
        // The first tick runs immediately on the caller's thread; later ticks are posted to
        // handler.
        progressUpdater.run()
    }

    private fun createProgressUpdater() {
        // Each tick publishes position and duration and reposts itself 1000 ms later, but only
        // while the player is playing. A paused or null player ends the chain.
        progressUpdater = Runnable {
            _playerLiveData.value?.let {
                if (it.isPlaying) {
                    _position.value = it.currentPosition
                    _duration.value = it.duration
                    handler.postDelayed(progressUpdater, 1000)  // 每秒更新一次
                }
            }
        }
    }

    private fun stopProgressUpdates() {
        // Removes only pending progress ticks; other posts on handler stay queued.
        handler.removeCallbacks(progressUpdater)
    }

    // 清除Handler
    fun clearHandler() {
        // A null token clears every pending callback and message on this handler, progress ticks
        // included.
        handler.removeCallbacksAndMessages(null)
    }

    // 回收播放器：停止进度更新并释放播放器，再次播放需重新设置 url
    fun recycle() {
        // Progress stops before release so no tick reads the player being torn down. Because
        // progressUpdater is lateinit, initialize must have run first.
        stopProgressUpdates()
        release()
    }

    // 释放播放器资源
    fun release() {
        // The listener is detached before helper.release, and clearing _url makes loadPlayer
        // return early until a new url is set.
        helper.removeListener(listener)
        listener = null
        _url.value = ""
        _playerLiveData.value = null
        helper.release()
    }
}
