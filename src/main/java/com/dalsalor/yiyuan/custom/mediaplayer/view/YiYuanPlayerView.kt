/*
 * Wraps a Media3 PlayerView with custom overlay buttons and drives them from one PlayerManager,
 * whose LiveData the view observes against the host activity. Playback states are translated into
 * flag setters in onPlaybackStateChanged, and each flag observer shows, hides or selects one
 * overlay widget. When playback starts, the view posts a PlayEvent on the default EventBus
 * carrying its own hash code, and every other registered instance pauses on receipt. Fullscreen
 * works by moving containerLayout between this view and the activity's decor view. The host can
 * hand over a LifecycleOwner so that resume, pause and destroy control playback.
 */
package com.dalsalor.yiyuan.custom.mediaplayer.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import app.video.VideoClickListener
import logger.logDebug
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager
import com.dalsalor.yiyuan.custom.mediaplayer.CustomPlaybackState
import com.dalsalor.yiyuan.custom.mediaplayer.PlayerManager
import com.dalsalor.yiyuan.databinding.LayoutMediaPlayerBinding
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dueeeke.videoplayer.player.VideoViewManager
import com.dueeeke.videoplayer.util.PlayerUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class YiYuanPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    LifecycleEventObserver {

    /**
     * source holds the hashCode of the view that started playing; subscribers compare it with
     * their own hash to skip events they posted themselves.
     */
    data class PlayEvent(
        val source: Int
    )

    companion object {
    }

    /**
     * Cast at construction, so a context that is not an AppCompatActivity throws
     * ClassCastException here; the activity is also the LiveData owner for every observer in
     * observePlayerState.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity
    /**
     * The layout is inflated and attached to this view on first access, which happens during init
     * through initialize().
     */
    private val binding by lazy {
        LayoutMediaPlayerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Assigned in initGesture during init, before any touch can reach the listener that reads it.
     */
    private lateinit var gestureListener: SwipeGestureListener
    /**
     * Lets the tap handlers toggle the controller; kept current by the visibility listener and
     * forced to false in showMuteButton.
     */
    private var controllerVisible = true

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Milliseconds per swipe; e.g. at position 12000 a left swipe seeks to 17000 and a right swipe
     * to 7000.
     */
    private var seekStep = 5000

    /**
     * Set only by enterFullscreen and exitFullscreen; read by toggleFullscreen, the back button
     * and recycleIfNotFullscreen.
     */
    var isFullscreen = false
    /**
     * When true, enterFullscreen keeps the current orientation and toggleFullscreen exits straight
     * through the stored activity.
     */
    var vertical = false

    private val playerManager = PlayerManager()

    /**
     * Runs before the properties declared further down (listeners, eventSubscriber) are
     * initialized; the callbacks installed here only read those properties later, from lambdas.
     */
    init {
        initialize()
    }

    /**
     * Order matters: bindClickListeners sets a controllerView click handler that showMuteButton
     * then replaces, and showMuteButton hides the controller after the visibility listener is
     * installed.
     */
    fun initialize() {
        observePlayerState()
        bindClickListeners()
        initGesture()
        showMuteButton()
    }

    /**
     * Simulates a tap one second later, so btnMute's full click path runs, including
     * refreshPrepared and soundBtnClickListener.
     */
    fun clickMuteLater() {
        postDelayed({
            binding.btnMute.performClick()
        }, 1000L)
    }

    fun observePlayerState() {
        // Every new player is attached to the PlayerView and, 100 ms later, has its audio
        // suppressed with the mute button shown as muted, so each player starts silent.
        playerManager.player.observe(activity) { player ->
            binding.playerView.player = player

            TaskUtils.postDelayed2({
                playerManager.setAudioSuppressed(true)
                binding.btnMute.setMuteState(true)
            }, 100L)

        }

        // An empty URL is ignored; a non-empty one initializes the manager 100 ms later, which is
        // expected to publish a new player to the observer above.
        playerManager.url.observe(activity) { url ->
            if (url.isNotEmpty()) {
                TaskUtils.postDelayed2({
                    playerManager.initialize(context)
                }, 100L)
            }
        }

        // Set true on PAUSED: btnPlay shows and btnPlayPause loses its selection; set false on
        // PLAYING or LOADING: btnPlay hides and btnPlayPause is selected, which its click handler
        // reads.
        playerManager.fullscreenFlagData.observe(activity) { flag ->
            binding.btnPlay.isVisible = flag
            binding.btnPlayPause.isSelected = !flag
        }

        playerManager.state.observe(activity) { state -> onPlaybackStateChanged(state) }

        // This flag and the next two are written together by the controller visibility listener:
        // with the controller visible, btnFullscreen and btnPlayPause show and btnMute hides.
        playerManager.releaseFlagData.observe(activity) { flag ->
            binding.btnFullscreen.isVisible = flag
        }

        playerManager.stalledFlagData.observe(activity) { flag ->
            binding.btnMute.isVisible = flag
        }

        playerManager.suppressFlagData.observe(activity) { flag ->
            binding.btnPlayPause.isVisible = flag
        }

        // Set true on ENDED, showing the completion overlay; cleared on PLAYING and LOADING.
        playerManager.bufferFlagData.observe(activity) { flag ->
            binding.completeView.root.isVisible = flag
        }

        playerManager.skipFlagData.observe(activity) { flag ->
            binding.btnFullscreen.isSelected = flag
        }

        // Set true on ERROR, showing the error overlay with its retry button; cleared on PLAYING
        // and LOADING.
        playerManager.mediaFlagData.observe(activity) { flag ->
            binding.errorView.container.isVisible = flag
        }

        // The progress listener gets the duration (0 when unset), followed by the position, both
        // truncated to an Int.
        playerManager.position.observe(activity) { currentPosition ->
            progressListener?.let { listener ->
                listener.invoke(
                    playerManager.duration.value?.toInt() ?: 0,
                    currentPosition.toInt()
                )
            }
        }

        // Shows the cover view on STATE_IDLE, setThumbView and resetAutoPlay; hidden again once
        // playback reaches PLAYING.
        playerManager.autoPlayFlagData.observe(activity) { autoPlayEnable ->
            binding.prepareView.isVisible = autoPlayEnable
        }

        binding.btnMute.apply {
            // The prepared flag is treated as the mute state here and in isMuted.
            playerManager.preparedFlagData.observe(activity) { isMuted ->
                setMuteState(isMuted)
            }
        }
    }

    /**
     * Maps each playback state to flag changes only; the observers above turn the flags into
     * widget visibility.
     */
    private fun onPlaybackStateChanged(state: CustomPlaybackState) {
        when (state) {
            CustomPlaybackState.PLAYING -> {
                playerManager.apply {
                    setFullscreenFlag(false)
                    setBufferFlag(false)
                    setMediaFlag(false)
                    setAutoPlayFlag(false)
                }

                // Other instances receive this and pause themselves, so only one view plays at a
                // time among those registered.
                EventBus.getDefault().post(PlayEvent(hashCode()))
                logDebug(" :${hashCode()}开始播放，暂停其他视频")
            }

            CustomPlaybackState.PAUSED -> {
                playerManager.apply {
                    setFullscreenFlag(true)
                }
            }

            CustomPlaybackState.LOADING -> {
                playerManager.apply {
                    setBufferFlag(false)
                    setMediaFlag(false)
                    setFullscreenFlag(false)
                }
            }

            CustomPlaybackState.STATE_IDLE -> {
                playerManager.apply {
                    setAutoPlayFlag(true)
                }
            }

            CustomPlaybackState.ERROR -> {
                playerManager.apply {
                    setMediaFlag(true)
                }
            }

            CustomPlaybackState.ENDED -> {
                playerManager.apply {
                    setBufferFlag(true)
                }
            }
        }
    }

    private var actionListener: VideoClickListener? = null

    fun setActionListener(actionListener: VideoClickListener) {
        this.actionListener = actionListener
    }

    var progressListener: ((Int, Int) -> Unit)? = null

    private var backBtnClickListener: (() -> Unit)? = null

    fun setBackBtnClickListener(listener: () -> Unit) {
        backBtnClickListener = listener
    }

    private var fullscreenBtnClickListener: (() -> Unit)? = null

    fun setFullscreenBtnClickListener(listener: () -> Unit) {
        fullscreenBtnClickListener = listener
    }

    private var soundBtnClickListener: (() -> Unit)? = null

    fun setSoundBtnClickListener(listener: () -> Unit) {
        soundBtnClickListener = listener
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun bindClickListeners() {
        binding.apply {
            // refreshPrepared runs before the external callback, so the callback runs after the
            // mute toggle has been requested.
            btnMute.setOnClickListener {
                playerManager.refreshPrepared()
                soundBtnClickListener?.invoke()
            }

            // Replaced during init by the handler in showMuteButton.
            controllerView.setOnClickListener {
                if (controllerVisible) playerView.hideController() else playerView.showController()
            }

            // The completion and error overlays both toggle play/pause and ask the action listener
            // to reset.
            completeView.statusBtn.setOnClickListener { playerManager.togglePlayPause();actionListener?.resetVideo() }
            btnPlay.setOnClickListener { playerManager.playNext();actionListener?.resetVideo() }

            btnPlayPause.setOnClickListener {
                // When the button is not selected, the action listener is told to reset; when
                // selected, to pause (onClickVideo without restart is the listener's pause event).
                // `playNext()` runs in both cases.
                when (btnPlayPause.isSelected) {
                    false -> {
                        actionListener?.resetVideo()
                    }

                    true -> {
                        actionListener?.onClickVideo(false)
                    }
                }
                playerManager.playNext()
            }

            // The external callback runs after the layout has already been moved and the
            // orientation requested.
            btnFullscreen.setOnClickListener {
                toggleFullscreen()
                fullscreenBtnClickListener?.invoke()
            }

            errorView.btnRetry.setOnClickListener { playerManager.togglePlayPause();actionListener?.resetVideo() }
            // Back is ignored unless in fullscreen, where it exits and then notifies the listener.
            titleView.setOnBackClickListener {
                if (isFullscreen) {
                    toggleFullscreen()
                    backBtnClickListener?.invoke()
                }
            }
        }

        bindControllerVisibility()
    }

    fun resumeIfPaused() {
        // 暂停状态下延迟执行 playNext()，出错状态下执行 togglePlayPause()
        if (playerManager.state.value == CustomPlaybackState.PAUSED) {
            TaskUtils.postDelayed2({
                playerManager.playNext()
            }, 100L)
        } else if (playerManager.state.value == CustomPlaybackState.ERROR) {
            playerManager.togglePlayPause()
        }
    }

    /**
     * Shows the cover through the auto-play flag and hands the cover view this manager so it can
     * start playback itself.
     */
    fun setThumbView(url: String) {
        binding.prepareView.setThumbView(url)
        playerManager.setAutoPlayFlag(true)
        binding.prepareView.setPlayManager(playerManager)

    }

    /**
     * 暂停播放
     */
    fun pauseIfPlaying() {
        // A no-op unless the manager reports it is playing.
        if (isPlayerActive()) {
            playerManager.stopPlayback() // 使用 PlayerManager 的 stopPlayback 方法暂停
        }
    }

    /**
     * 非全屏时交由 PlayerManager 回收
     */
    fun recycleIfNotFullscreen() {
        if (!isFullscreen) {
            playerManager.recycle()
        }
    }

    fun setTitle(title: String) {
        binding.titleView.setTitle(title)
    }

    /**
     * Keeps the three flags and controllerVisible consistent with the controller's actual
     * visibility.
     */
    fun bindControllerVisibility() {
        binding.playerView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                playerManager.apply {
                    setReleaseFlag(visibility == PlayerView.VISIBLE)
                    setStalledFlag(visibility != PlayerView.VISIBLE)
                    setSuppressFlag(visibility == PlayerView.VISIBLE)
                }
                controllerVisible = (visibility == PlayerView.VISIBLE)
            })
    }

    @OptIn(UnstableApi::class)
    fun showMuteButton() {
        // Starts with the controller hidden and only the mute button shown; controllerAutoShow is
        // enabled on the first tap.
        binding.playerView.hideController()
        binding.btnMute.isVisible = true
        controllerVisible = false
        binding.controllerView.setOnClickListener {
            binding.playerView.controllerAutoShow = true
            if (controllerVisible) binding.playerView.hideController() else binding.playerView.showController()
        }
    }

    fun restartPlayback() {
        playerManager.togglePlayPause()
    }

    /**
     * Cases: isFullscreen false leads to enter; true with LANDSCAPE requested leads to exit; true
     * with any other orientation calls enterFullscreen again.
     */
    fun toggleFullscreen() {
        if (vertical && isFullscreen) {
            exitFullscreen(activity)
            return
        }
        val currentActivity = PlayerUtils.scanForActivity(context)
        // A null activity, any orientation other than landscape, or not being in fullscreen yet
        // counts as not fullscreen and leads to entering fullscreen.
        val isOrientationLandscape = isFullscreen && currentActivity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        if (isOrientationLandscape) {
            exitFullscreen(currentActivity)
        } else {
            enterFullscreen(currentActivity)
        }
    }

    /**
     * If the activity is finishing, nothing moves, but isFullscreen is still set to true.
     */
    fun enterFullscreen(activity: Activity) {
        val decorView = activity.window.decorView as ViewGroup

        if (!activity.isFinishing) {
            if(!vertical){
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            binding.btnFullscreen.isSelected = true
            (binding.containerLayout.parent as ViewGroup).removeView(binding.containerLayout)
            removeView(binding.containerLayout)
            // The container is added at match-parent size so it covers the whole window above the
            // activity content.
            decorView.addView(
                binding.containerLayout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            setFullScreenFlags(activity, decorView)
            binding.titleView.isVisible = true
        }
        isFullscreen = true
    }

    /**
     * Reverses enterFullscreen: the container returns to this view, orientation is released to
     * UNSPECIFIED and system UI is restored.
     */
    fun exitFullscreen(activity: Activity) {
        val decorView = activity.window.decorView as ViewGroup
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        decorView.removeView(binding.containerLayout)
        addView(binding.containerLayout)
        restoreSystemUi(activity, decorView)
        binding.btnFullscreen.isSelected = false
        binding.titleView.isVisible = false
        isFullscreen = false
    }

    fun setFullScreenFlags(activity: Activity, decorView: ViewGroup) {
        // OR adds the hide-navigation and sticky-immersive bits while keeping the other visibility
        // bits already set.
        decorView.systemUiVisibility = (decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    fun restoreSystemUi(activity: Activity, decorView: ViewGroup) {
        // Clears only the two bits set on entry; other visibility bits stay as they were.
        decorView.systemUiVisibility = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv() and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv())
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * A single instance, so register and unregister always refer to the same subscriber object.
     */
    private val eventSubscriber = object {
        @Subscriber
        fun onEvent(event: PlayEvent) {
            if (event.source != this@YiYuanPlayerView.hashCode()) {
                pauseIfPlaying() // 其他视频开始播放时暂停当前视频
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach and again on ON_RESUME; unregistered on detach and on ON_PAUSE.
        EventBus.getDefault().register(eventSubscriber)
        if (!isInEditMode) {
            NetWorkMonitorManager.getInstance().register(this@YiYuanPlayerView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NetWorkMonitorManager.getInstance().unregister(this@YiYuanPlayerView)
        EventBus.getDefault().unregister(eventSubscriber)
    }

    /**
     * Called only after setLifecycleOwner has added this view as an observer.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            /** ON_RESUME → 重新注册播放事件 + 播放器需要播放时尝试恢复播放 */
            Lifecycle.Event.ON_RESUME -> {
                EventBus.getDefault().register(eventSubscriber)
                // Resumes only when the player still intends to play; a user-paused player with
                // playWhenReady false stays paused.
                if (binding.playerView.player?.playWhenReady == true) {
                    resumeIfPaused()
                }
            }
            /** ON_PAUSE → 注销播放事件 + 执行 stopPlayback() */
            Lifecycle.Event.ON_PAUSE -> {
                EventBus.getDefault().unregister(eventSubscriber)
                playerManager.stopPlayback()
            }
            /** ON_DESTROY → 解绑生命周期（setLifecycleOwner(null)）+ 彻底释放播放器（releasePlayer()） */
            Lifecycle.Event.ON_DESTROY -> {
                // Detaches from the owner first so that no further lifecycle events reach a
                // released player.
                setLifecycleOwner(null)
                releasePlayer()
            }
            else -> {}
        }
    }

    /**
     * 彻底释放播放器资源（销毁时调用）
     */
    fun releasePlayer() {
        // Releases the player, then clears the manager's handler; meant for final teardown.
        playerManager.release()
        playerManager.clearHandler()
    }

    fun isMuted(): Boolean {
        // An unset flag counts as muted, matching the muted start applied to each new player.
        return playerManager.preparedFlagData.value ?: true // 使用 Elvis 操作符提供默认值
    }

    /**
     * 检查播放器是否处于活动状态
     */
    fun isPlayerActive(): Boolean {
        return playerManager.isPlaying()
    }

    fun setMuted(mute: Boolean) {
        // Unmuting or muting also resumes a paused or errored player.
        resumeIfPaused()
        playerManager.setAudioSuppressed(mute)
        binding.btnMute.setMuteState(mute)
    }

    /**
     * 判断当前网络下是否限制播放
     */
    fun isMobileNetworkRestricted(): Boolean {
        val networkType = PlayerUtils.getNetworkType(context)
        // 网络类型为 4 且播放器未配置为允许移动网络播放
        return networkType == 4 && !VideoViewManager.instance().playOnMobileNetwork()
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun showControls() {
        binding.playerView.showController()
    }

    /**
     * 列表中完整可见时自动播放；正在播放或移动网络受限时不动
     */
    fun setAutoPlay(autoPlay: Boolean) {
        // Does nothing when autoPlay is false, when already playing or when
        // isMobileNetworkRestricted returns true.
        if (autoPlay && !isPlayerActive() && !isMobileNetworkRestricted()) {
            playerManager.playNext()
        }
    }

    /**
     * 离开自动播放位置：重新显示封面
     */
    fun resetAutoPlay() {
        playerManager.setAutoPlayFlag(true)
    }

    fun setLifecycleOwner(lif: LifecycleOwner?) {
        // Removing the observer from the previous owner first means at most one owner drives this
        // view; null just detaches.
        this.lifecycleOwner?.lifecycle?.removeObserver(this)
        this.lifecycleOwner = lif
        lif?.lifecycle?.addObserver(this)
    }

    fun playVideo(
        url: String,
        isLive: Boolean
    ) {
        // Only stores the URL; the url observer initializes the player 100 ms later.
        playerManager.setUrl(url, isLive)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initGesture() {
        // Seeks nothing when the position is unset or no player is attached; the new position is
        // not clamped here.
        gestureListener = SwipeGestureListener(
            activity,
            onSwipeLeft = {
                playerManager.position.value?.let { current ->
                    binding.playerView.player?.seekTo(current + seekStep)
                }
            },
            onSwipeRight = {
                playerManager.position.value?.let { current ->
                    binding.playerView.player?.seekTo(current - seekStep)
                }
            }
        )
        binding.playerView.setOnTouchListener { _, event ->
            gestureListener.handleTouch(event)
            // Returning true consumes every touch, so the PlayerView's own onTouchEvent is never
            // called.
            true
        }
    }
}
