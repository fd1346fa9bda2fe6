/*
 * Wraps a remote IPlayer for one video component, guarding most calls with
 * PlayerServiceManager.isReady() and returning fixed defaults when the service is down. Player
 * callbacks land in nine Stub objects, each holding its own listener list and reposting events to
 * the main thread; they are registered on the player once, through setDataSource and
 * attachListeners. init must run first: it stores page and options, registers the lifecycle
 * observer and page event senders, applies the initial options, which can autoplay, and then
 * attaches the view. attachVideoPlayer hands cover views, surface, frame and control state from
 * one VideoPlayer to another when the view is swapped. Option updates come in through
 * applyOptions, which merges them reflectively and reacts per changed field, and page commands
 * come in through handleMessage.
 */
package com.syvonix.lib.applet.media.video.player

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Patterns
import android.view.Surface
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import com.syvonix.lib.applet.util.among
import com.syvonix.lib.applet.util.dp2pixels as dp2px
import com.syvonix.lib.applet.util.findHomeActivity
import com.syvonix.lib.applet.util.isNotTrue
import com.syvonix.lib.applet.util.isTrue
import com.syvonix.lib.applet.util.orZero
import com.syvonix.lib.applet.lifecycle.Lifecycle
import com.syvonix.lib.applet.main.FinAppHomeActivity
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
import com.syvonix.lib.applet.media.video.player.VideoPlayer
import com.syvonix.lib.applet.media.video.VideoPlayerListener
import com.syvonix.lib.applet.media.video.server.FinMediaPlayerClient
import com.syvonix.lib.applet.media.video.server.OnPreparedImpl
import com.syvonix.lib.applet.media.video.server.PlayerServiceManager
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.PlayerOptions
import com.syvonix.lib.applet.model.autoPauseIfOpenNative
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.common.NetworkUtils as NetworkUtil
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.Position
import com.syvonix.lib.applet.page.cover.AbstractCover as CoverView
import com.syvonix.lib.applet.utils.AsyncHelper
import com.syvonix.lib.applet.utils.MD5Utils
import com.syvonix.lib.applet.utils.ThreadUtils
import observer.LifecycleObserver
import org.json.JSONObject
import app.galvalin.VideoControlsSender as ControlBarsToggleSender
import app.galvalin.VideoErrorSender
import app.galvalin.VideoProgressSender as VideoPlaybackSender
import app.galvalin.VideoSeekSender
import app.galvalin.VideoStateSender
import app.galvalin.VideoTimeSender
import app.galvalin.VideoWaitingSender
import java.io.File
import java.lang.reflect.Modifier
import java.util.LinkedList

class PlayerContext(val context: Context, val iPlayer: IPlayer) : IPlayerContext {
    /**
     * Set once the nine callback stubs are registered on iPlayer; release clears it so the next
     * setDataSource registers them again.
     */
    private var listenersAttached = false
    /**
     * Renderer frame captured when background playback starts; given to playback-state listeners
     * and to a newly attached player during background playback, and cleared when background
     * playback stops.
     */
    private var lastFrame: Bitmap? = null
    /**
     * Last buffering percentage the player reported, which seekTo uses to refuse seeks past the
     * buffered part when offline.
     */
    private var seekablePercent = 0
    /**
     * Set by start and never cleared in this class.
     */
    var isStarted = false
        private set
    private var frameCallback: FrameCallback? = null
    var isPipActive = false
    var fullscreen = false
    /**
     * Currently attached view; replaced in attachVideoPlayer and cleared by clearVideoPlayer or
     * release.
     */
    var videoPlayer: VideoPlayer? = null
    var pageCore: PageCore? = null
        private set
    var options: PlayerOptions? = null
        private set
    private var posterBitmap: Bitmap? = null
    /**
     * Last surface the attached view handed over, used when leaving background playback.
     */
    private var surfaceCache: Surface? = null
    var pipEnabled = false
    /**
     * Position and frame saved when a paused player is swapped out; dropped as soon as a position
     * update reports another position.
     */
    private var pendingFrame: Pair<Int, Bitmap?>? = null
    /**
     * Boolean flags keyed by string; Bundle.getBoolean returns false for any key never set.
     */
    private val flags = Bundle()
    /**
     * Origin tag of posterBitmap, "poster" or "frame", replayed together with it to frame
     * callbacks.
     */
    private var posterFrom: String = ""
    /**
     * Page and player ids used in place of the live ones while fullscreen is true; see
     * getWindowPageId.
     */
    var pageIdCache = -1
    var playerIdCache: String = ""
    var playerUniqueId: String = ""
        private set

    /**
     * Each stub below receives one kind of player callback, keeps a de-duplicated listener list
     * and reposts the event to the main thread through dispatch, passing this context instead of
     * the player argument.
     */
    private val stateListeners = object : IOnStateChangeCallback.Stub() {
        val listeners = LinkedList<IPlayerContext.StateListener>()

        override fun onStateChange(player: IPlayer?, state: Int) {
            dispatch(listeners) { it.onStateChange(this@PlayerContext, state) }
        }
    }

    private val positionListeners = object : IOnPositionChangeCallback.Stub() {
        val listeners = LinkedList<IPlayerContext.PositionListener>()

        override fun onPositionChange(player: IPlayer?, position: Int, duration: Int) {
            // A position change invalidates the frame cached for a paused swap, while an equal
            // position keeps it.
            if (pendingFrame != null && pendingFrame?.first != position) {
                pendingFrame = null
            }
            dispatch(listeners) { it.onPositionChange(this@PlayerContext, position, duration) }
        }
    }

    private val playListeners = object : IOnBackgroundPlaybackListener.Stub() {
        val listeners = LinkedList<IPlayerContext.PlaybackStateListener>()

        override fun onBackgroundPlayback(player: IPlayer?, enabled: Boolean) {
            dispatch(listeners) {
                it.onBackgroundPlayback(this@PlayerContext, enabled, lastFrame)
            }
        }
    }

    private val preparedListeners = object : IOnPreparedListener.Stub() {
        val listeners = LinkedList<IPlayerContext.ReadyListener>()

        override fun onPrepared(player: IPlayer?) {
            dispatch(listeners) { it.onPrepared(this@PlayerContext) }
        }
    }

    private val infoListeners = object : IOnInfoListener.Stub() {
        val listeners = LinkedList<IPlayerContext.InfoListener>()

        override fun onInfo(player: IPlayer?, what: Int, extra: Int): Boolean {
            dispatch(listeners) { it.onInfo(this@PlayerContext, what, extra) }
            // Reports the info as handled, whatever the listeners do.
            return true
        }
    }

    private val bufferingListeners = object : IOnBufferingUpdateListener.Stub() {
        val listeners = LinkedList<IPlayerContext.BufferingListener>()

        override fun onBufferingUpdate(player: IPlayer?, percent: Int) {
            // Stored before dispatch so that seekTo sees the newest value.
            seekablePercent = percent
            dispatch(listeners) { it.onBufferingUpdate(this@PlayerContext, percent) }
        }
    }

    private val seekListeners = object : IOnSeekCompleteListener.Stub() {
        val listeners = LinkedList<IPlayerContext.SeekListener>()

        override fun onSeekComplete(player: IPlayer?) {
            dispatch(listeners) { it.onSeekComplete(this@PlayerContext) }
        }
    }

    private val completionListeners = object : IOnCompletionListener.Stub() {
        val listeners = LinkedList<IPlayerContext.CompletionListener>()

        override fun onCompletion(player: IPlayer?) {
            // Completion first leaves background playback on the cached surface, then notifies
            // listeners.
            stopBackgroundPlayback(surfaceCache)
            dispatch(listeners) { it.onCompletion(this@PlayerContext) }
        }
    }

    private val errorListeners = object : IOnErrorListener.Stub() {
        val listeners = LinkedList<IPlayerContext.ErrorListener>()

        override fun onError(player: IPlayer?, what: Int, extra: Int): Boolean {
            // Errors leave background playback on the cached surface before listeners hear of
            // them, and are always reported as handled.
            stopBackgroundPlayback(surfaceCache)
            dispatch(listeners) { it.onError(this@PlayerContext, what, extra, "error(what=$what, extra=$extra)") }
            return true
        }
    }

    /**
     * Registered on the home activity's lifecycle registry in init and removed in release;
     * forwards pause and resume to the remote player's video view.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        override fun onPause() {
            pauseVideoView()
        }

        override fun onResume() {
            resumeVideoView()
        }
    }

    /**
     * Computed in attachVideoPlayer from the outgoing player's controls: true when they were
     * missing, hidden or had bar alpha under 0.5.
     */
    var restoreControls: Boolean = true
        private set

    private fun updatePoster(source: String?) {
        loadPoster(source) { bitmap, from ->
            posterBitmap?.recycle()
            // The previous poster is recycled, then the frame callback hears of the new bitmap
            // before the bitmap and its origin are stored.
            posterBitmap = null
            frameCallback?.onFrameReady(bitmap, from)
            posterBitmap = bitmap
            posterFrom = from
        }
    }

    fun setLocking(value: Boolean) {
        // Kept only in the flag bundle; isLocking reads it back.
        flags.putBoolean("IS_LOCKING", value)
    }

    override fun getPoster(): Bitmap? {
        return posterBitmap
    }

    override fun setLooping(looping: Boolean) {
        // Like most methods here, this does nothing while the player service is not ready.
        if (!PlayerServiceManager.isReady()) {
            return
        }

        iPlayer.setLooping(looping)
    }

    override fun setMuted(muted: Boolean) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        iPlayer.setMuted(muted)
    }

    override fun getPageId(): Int {
        // Defaults when the service is down differ per getter: -1 here and in getState, 0 for
        // position and video size, 1 for duration, and empty strings for ids and tags.
        if (!PlayerServiceManager.isReady()) {
            return -1
        }

        return iPlayer.getPageId()
    }

    fun startPipMode(enable: Boolean = true) {
        if (!pipEnabled) {
            return
        }

        // Does nothing unless pipEnabled; context must be an Activity, otherwise the cast throws
        // ClassCastException.
        PlayerWindowManager.startPipMode(context as Activity, getWindowPageId(), getWindowPlayerId(), enable)
    }

    fun setAutoRotation(enable: Boolean) {
        // Not implemented.
    }

    override fun getState(): Int {
        if (!PlayerServiceManager.isReady()) {
            return -1
        }

        return iPlayer.getState()
    }

    override fun getTag(): String {
        if (!PlayerServiceManager.isReady()) {
            return ""
        }

        return iPlayer.tag
    }

    fun isDanmuActive(): Boolean {
        return flags.getBoolean("IS_DANMU_ACTIVE")
    }

    fun isInFullscreenMode(): Boolean {
        // Uses the window ids, so in fullscreen the cached ids are the ones looked up.
        return PlayerWindowManager.isInFullscreenMode(getWindowPageId(), getWindowPlayerId())
    }

    override fun isInBackgroundPlayback(): Boolean {
        if (!PlayerServiceManager.isReady()) {
            return false
        }

        return iPlayer.isInBackgroundPlayback()
    }

    fun hasPipPlayer(): Boolean {
        return PlayerWindowManager.hasPipPlayer(context as Activity)
    }

    fun clearVideoPlayer() {
        videoPlayer = null
    }

    fun isLocking(): Boolean {
        return flags.getBoolean("IS_LOCKING")
    }

    // Prefers the configured poster image; otherwise grabs the first frame of the source.
    private fun loadPoster(source: String?, callback: (Bitmap?, String) -> Unit) {
        val currentOptions = options
        // A configured poster wins even when pageCore is null; in that case nothing loads and no
        // frame is grabbed either.
        if (currentOptions != null && !currentOptions.poster.isNullOrEmpty()) {
            val page = pageCore
            if (page != null) {
                // The image loader's result reaches the callback on the main thread through
                // PosterLoadCallback, tagged "poster".
                ImageLoader.get(page.context).load(options!!.getPoster(page), true, PosterLoadCallback(callback))
            }
            return
        }
        if (source == null) {
            return
        }
        // Without a poster, the first frame is grabbed off the main thread and tagged "frame";
        // failures are only printed, and the task is bound to the host activity's lifecycle, which
        // requires context to be a BaseActivity.
        AsyncHelper.runAsync(FrameGrabber(source))
                .onSuccess(FrameForwarder(callback))
                .onError(ErrorPrinter)
                .bindLifecycle(context as BaseActivity)
                .start()
    }

    override fun isMuted(): Boolean {
        if (!PlayerServiceManager.isReady()) {
            return false
        }

        return iPlayer.isMuted()
    }

    override fun addBufferingListener(listener: IPlayerContext.BufferingListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        // Listeners added while the service is not ready are dropped, not queued.
        addListener(listener, bufferingListeners.listeners)
    }

    override fun stopBackgroundPlayback(surface: Surface?) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        // Clears the captured frame so later playback-state listeners and newly attached players
        // no longer receive it.
        lastFrame = null
        iPlayer.stopBackgroundPlayback(surface)
    }

    override fun isPaused(): Boolean {
        if (!PlayerServiceManager.isReady()) {
            return false
        }

        return iPlayer.isPaused()
    }

    override fun setSurface(surface: Surface?) {
        if (!PlayerServiceManager.isReady()) {
            return
        }
        FLog.d("PlayerContext", "setSurface surface=$surface")
        iPlayer.setSurface(surface)
    }

    override fun addErrorListener(listener: IPlayerContext.ErrorListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        addListener(listener, errorListeners.listeners)
    }

    override fun addInfoListener(listener: IPlayerContext.InfoListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        addListener(listener, infoListeners.listeners)
    }

    override fun addPositionListener(callback: IPlayerContext.PositionListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        addListener(callback, positionListeners.listeners)
        // The new listener gets the current position and duration at once, synchronously, ahead of
        // any posted update.
        callback.onPositionChange(this, getCurrentPosition(), getDuration())
    }

    private fun dispatchOptionsChanged(name: String, value: Any?) {
        FLog.d("PlayerContext", "dispatchOptionsValueChanged(name=$name, value=$value)")
        // Each changed option name maps to an action, and names not listed are merged without one;
        // the casts throw ClassCastException when a value has an unexpected type.
        when (name) {
            "duration", "enablePlayGesture" -> {
                // Nothing to update.
            }
            "objectFit" -> {
                val objectFit = value as String
                videoPlayer?.renderer?.setObjectFitMode(objectFit)
                videoPlayer?.controls?.setObjectFitMode(objectFit)
            }
            "enableDanmu" -> {
                val enable = value as Boolean
                videoPlayer?.setDanmuEnable(enable)
            }
            "controls", "showCenterPlayBtn" -> videoPlayer?.controls?.restoreControls()
            "src" -> {
                // A new source stops and resets the player, then autoPlayIfNeeded reloads it from
                // the options and may start it.
                stop()
                reset()
                autoPlayIfNeeded()
            }
            "loop" -> setLooping(value as Boolean)
            "muted" -> setMuted(value as Boolean)
            "position" -> {
                val position = value as Position
                // The fullscreen player's layout is left alone; missing dimensions become 0 pixels
                // through orZero.
                if (videoPlayer?.tag != "FullscreenPlayer") {
                    val params = videoPlayer?.layoutParams as? FrameLayout.LayoutParams
                    if (params != null) {
                        params.width = position.width?.dp2px(context).orZero()
                        params.height = position.height?.dp2px(context).orZero()
                        params.leftMargin = position.left?.dp2px(context).orZero()
                        params.topMargin = position.top?.dp2px(context).orZero()
                    }
                    videoPlayer?.requestLayout()
                }
            }
            "initialTime" -> {
                // The new initial time is marked to take effect only in states 0 to 3.
                if (getState().among(0, 1, 2, 3)) {
                    options?.setInitialTimeWillWork()
                }
            }
            "autoplay" -> {
                // A false value does not pause a video that is already playing.
                if (value as Boolean) {
                    play(context)
                }
            }
            "backgroundPoster" -> {
                val poster = value.toString()
                options?.let {
                    // Resends the title and duration from the merged options together with the new
                    // background poster.
                    setPlaybackInfo(it.title, poster, it.getDurationInMillSeconds())
                }
            }
            "enableAutoRotation" -> setAutoRotation(value as Boolean)
        }
    }

    fun applyOptions(options: PlayerOptions, onComplete: () -> Unit) {
        // Changed fields are dispatched one by one before the merged options reach the controls
        // and onComplete runs; when no options are stored yet, neither step happens.
        mergeOptions(options,
                { name, value -> dispatchOptionsChanged(name, value) },
                { _, optionsAfterMerge ->
                    videoPlayer?.controls?.applyOptions(optionsAfterMerge)
                    onComplete.invoke()
                }
        )
    }

    override fun removePlaybackStateListener(listener: IPlayerContext.PlaybackStateListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        removeListener(listener, playListeners.listeners)
    }

    override fun stop() {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        iPlayer.stop()
    }

    fun attachVideoPlayer(newVideoPlayer: VideoPlayer) {
        // Controls count as hidden when missing or when their bars are mostly faded out.
        val controlsHidden = videoPlayer?.controls?.isHidden() ?: true
        val controlBarsAlpha = videoPlayer?.controls?.getControlBarsAlpha() ?: 0f
        // Example: controls shown with bar alpha 0.3 give true, and shown with alpha 0.8 give
        // false; read before the old player is released.
        restoreControls = controlsHidden || controlBarsAlpha < 0.5f

        // Cover views move first, while the old player still holds them.
        moveChildViews(newVideoPlayer)

        // Paused state is read once and used for both the frame choice and the bind below.
        val paused = isPaused()
        val frame: Bitmap? = videoPlayer?.let { oldPlayer ->
            val bitmap = oldPlayer.release()
            setFrameCallback(null)

            oldPlayer.controls.setOnControlBarsToggleListener(null)

            // Two swaps at the same paused position reuse the frame captured first instead of the
            // newer release result; a different position replaces the cache.
            if (paused) {
                val pending = pendingFrame
                if (pending != null && pending.first == getCurrentPosition()) {
                    pendingFrame!!.second
                } else {
                    pendingFrame = Pair(getCurrentPosition(), bitmap)
                    bitmap
                }
            } else {
                null
            }
        }

        val pageId = getWindowPageId()
        val playerId = getWindowPlayerId()

        // During background playback the new player gets the frame captured at its start;
        // otherwise it gets the paused handover frame or null.
        newVideoPlayer.bind(pageId, playerId,
                if (isInBackgroundPlayback()) lastFrame else {
                    if (paused) frame else null
                }
        )
        // During background playback the surface is only cached, not given to the player;
        // surfaceCache is what stopBackgroundPlayback later receives.
        newVideoPlayer.requestSurface { surface ->
            if (!isInBackgroundPlayback()) {
                setSurface(surface)
            }
            surfaceCache = surface
        }
        // Requires init to have set options and pageCore; the !! operators throw otherwise.
        val objectFitMode = options!!.getFitMode()

        newVideoPlayer.controls.let {
            it.setOnControlBarsToggleListener(ControlBarsToggleSender(pageCore!!))
            it.setObjectFitMode(objectFitMode)
        }
        // Making the new controls the frame callback replays the current poster to them at once.
        setFrameCallback(newVideoPlayer.controls)

        newVideoPlayer.renderer.let {
            it.setVideoSize(getVideoWidth(), getVideoHeight())
            it.setObjectFitMode(objectFitMode)
        }
        newVideoPlayer.setDanmuEnable(isDanmuActive())
        this.videoPlayer = newVideoPlayer
        // When paused, seeks to the current position; seekTo itself ignores states 0, 1, 2, 6 and
        // -1.
        if (isPaused()) {
            seekTo(getCurrentPosition())
        }
    }

    // Copies every non-final field that is set in the given options into the current ones.
    private fun mergeOptions(options: PlayerOptions, onChanged: (String, Any) -> Unit,
                             onMerged: ((Int, PlayerOptions) -> Unit)?) {
        val currentOptions = this.options
        if (currentOptions != null) {
            var changedCount = 0
            // Class.getDeclaredFields has no guaranteed order, so the order of onChanged calls is
            // unspecified; final fields, such as those backing Kotlin val properties, are skipped.
            for (field in PlayerOptions::class.java.declaredFields) {
                if (!Modifier.isFinal(field.modifiers)) {
                    field.isAccessible = true
                    val newValue = field.get(options)
                    val oldValue = field.get(currentOptions)
                    // Null new values never overwrite, so a field cannot be cleared through a
                    // merge; changes are detected with equals.
                    if (newValue != null && newValue != oldValue) {
                        field.set(currentOptions, newValue)
                        onChanged(field.name, newValue)
                        changedCount++
                    }
                    field.isAccessible = false
                }
            }
            // Receives the number of changed fields and the updated current options.
            onMerged?.invoke(changedCount, currentOptions)
        }
    }

    override fun removeBufferingListener(listener: IPlayerContext.BufferingListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        removeListener(listener, bufferingListeners.listeners)
    }

    fun loadSource() {
        val currentOptions = options
        if (currentOptions != null) {
            // The resolved source only refreshes the poster here; the player's data source stays
            // as it is.
            currentOptions.getSource(pageCore!!) { source ->
                updatePoster(source)
            }
        }
    }

    override fun addSeekListener(listener: IPlayerContext.SeekListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        addListener(listener, seekListeners.listeners)
    }

    fun init(pageCore: PageCore, videoPlayer: VideoPlayer, options: PlayerOptions) {
        // Compares against the window player id, which is the cached one in fullscreen; a mismatch
        // throws before any state is touched.
        if (getWindowPlayerId() != options.videoPlayerId) {
            throw IllegalArgumentException("No my(playerId=${getPlayerId()}) PlayerOptions(playerId=${options.videoPlayerId})")
        }
        this.pageCore = pageCore
        this.options = options

        (context.findHomeActivity() as FinAppHomeActivity).lifecycleRegistry.addObserver(lifecycleObserver)

        // The page event senders are registered only if the service is ready, and the state and
        // time senders receive the current values at once.
        addStateListener(VideoStateSender(pageCore))
        addPositionListener(VideoTimeSender(pageCore))
        addInfoListener(VideoWaitingSender(pageCore))
        addErrorListener(VideoErrorSender(pageCore))
        addSeekListener(VideoSeekSender(pageCore))
        addBufferingListener(VideoPlaybackSender(pageCore))
        // Applying options can start autoplay before any view is attached, since attachVideoPlayer
        // runs last.
        applyInitialOptions()
        attachVideoPlayer(videoPlayer)
    }

    override fun setPlaybackSpeed(rate: Float) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        iPlayer.setPlaybackSpeed(rate)
    }

    override fun removeErrorListener(listener: IPlayerContext.ErrorListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        removeListener(listener, errorListeners.listeners)
    }

    override fun pauseVideoView() {
        if (!PlayerServiceManager.isReady()) {
            return
        }
        // A RemoteException from the player service is printed rather than thrown.
        try {
            iPlayer.onVideoViewPause()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun getCurrentPosition(): Int {
        if (!PlayerServiceManager.isReady()) {
            return 0
        }

        return iPlayer.getCurrentPosition()
    }

    override fun getDuration(): Int {
        if (!PlayerServiceManager.isReady()) {
            // The duration default is 1, not 0.
            return 1
        }

        return iPlayer.getDuration()
    }

    override fun getPlayerId(): String {
        if (!PlayerServiceManager.isReady()) {
            return ""
        }

        return iPlayer.playerId
    }

    override fun getVideoHeight(): Int {
        if (!PlayerServiceManager.isReady()) {
            return 0
        }

        return iPlayer.getVideoHeight()
    }

    override fun getVideoWidth(): Int {
        if (!PlayerServiceManager.isReady()) {
            return 0
        }

        return iPlayer.getVideoWidth()
    }

    override fun prepareAsync(listener: VideoPlayerListener?) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        iPlayer.prepareAsyncWithCallback(listener)
    }

    override fun removeInfoListener(listener: IPlayerContext.InfoListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        removeListener(listener, infoListeners.listeners)
    }

    override fun removePositionListener(callback: IPlayerContext.PositionListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        removeListener(callback, positionListeners.listeners)
    }

    fun autoPlayIfNeeded() {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        // Nothing happens in state 2.
        if (getState() == 2) {
            return
        }

        val currentOptions = options
        if (currentOptions != null) {
            val autoPlay = currentOptions.autoplay == true
            // The local play acts only when autoplay is on: it seeks to the initial time when one
            // is given, then starts.
            fun play() {
                if (autoPlay) {
                    currentOptions.getInitialTimeInMillSeconds {
                        seekToPositionOf(it)
                        true
                    }
                    start()
                }
            }

            when {
                // States 0 and 1 load the source, set it, prepare, and decide on the main thread
                // whether to start.
                getState().among(0, 1) -> currentOptions.getSource(pageCore!!) {
                    setDataSource(it)
                    prepareAsync(object : OnPreparedImpl() {
                        override fun onPreparedAtMainThread() {
                            // A paused host activity with autoPauseIfOpenNative set skips
                            // playback.
                            if (getFlag("isActivityPaused") && options.autoPauseIfOpenNative()) {
                                return
                            }

                            // When a resume was already requested or the page is not visible, and
                            // autoPauseIfNavigate is set, playback is deferred by setting
                            // autoPlayIfResume.
                            if (getFlag("autoPlayIfResume") ||
                                    pageCore?.videoPlayerContainer?.isPageVisible().isNotTrue()) {
                                if (options?.autoPauseIfNavigate.isTrue()) {
                                    setFlag("autoPlayIfResume", true)
                                    return
                                }
                            }

                            // Outside background playback, a host activity below RESUMED defers
                            // playback through the autoPlayIfResumeNative flag; when context is
                            // not a FinAppHomeActivity, resumed is null.
                            if (isInBackgroundPlayback().isNotTrue()) {
                                val resumed = (context as? FinAppHomeActivity)?.lifecycleRegistry?.currentState
                                        ?.isAtLeast(Lifecycle.State.RESUMED)
                                if (resumed.isNotTrue()) {
                                    setFlag("autoPlayIfResumeNative", true)
                                    return
                                }
                            }

                            play()
                        }
                    })
                }
                // States 5 and 7 start without the initial-time seek.
                getState().among(5, 7) -> {
                    if (autoPlay) {
                        start()
                    }
                }
                getState() == 3 -> play()
                getState() == 6 -> {
                    // Stopped state is reset and the method re-enters, to load the source again.
                    reset()
                    autoPlayIfNeeded()
                }
            }
        }
    }

    private fun <T> dispatch(list: List<T>, action: (T) -> Unit) {
        // The list is passed by reference and walked through copyForEach only when the posted
        // runnable runs on the main thread.
        ThreadUtils.getMainHandler().post(ListDispatcher(list, action))
    }

    override fun isPlaying(): Boolean {
        if (!PlayerServiceManager.isReady()) {
            return false
        }

        return iPlayer.isPlaying()
    }

    override fun removeStateListener(callback: IPlayerContext.StateListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        removeListener(callback, stateListeners.listeners)
    }

    private fun <T> removeListener(listener: T, list: MutableList<T>) {
        // Null listeners and ones not in the list are ignored.
        if (listener != null && list.contains(listener)) {
            list.remove(listener)
        }
    }

    override fun notifyError(message: String?) {
        // Not guarded by isReady; reports what and extra as -1 and turns a null message into an
        // empty string.
        dispatch(errorListeners.listeners) { it.onError(this, -1, -1, message ?: "") }
    }

    override fun seekTo(position: Int) {
        if (!PlayerServiceManager.isReady()) {
            return
        }
        // States 0, 1, 2, 6 and -1 ignore seeks.
        if (getState().among(0, 1, 2, 6, -1)) {
            return
        }
        // Offline with a network source, seeks past the buffered share are dropped: with duration
        // 200000 and 40 percent buffered the limit is 80000, so a seek to 100000 returns; with
        // nothing buffered yet no limit applies.
        if (URLUtil.isNetworkUrl(options?.src) && !NetworkUtil.isNetworkConnected(context) &&
                seekablePercent > 0 && position > getDuration() * seekablePercent / 100) {
            FLog.d("PlayerContext", "seekTo $position returned")
            return
        }

        iPlayer.seekTo(position)
    }

    fun closePipMode() {
        PlayerWindowManager.closePipMode(context as Activity)
    }

    fun takeSnapshot(callback: (bitmap: Bitmap?, file: File?, path: Uri?, width: Int, height: Int, success: Boolean) -> Unit) {
        videoPlayer?.takeSnapshot(callback)
    }

    private fun <T> addListener(listener: T, list: MutableList<T>) {
        // Nulls and duplicates are not added.
        if (listener != null) {
            if (list.contains(listener)) {
                return
            }
            list.add(listener)
        }
    }

    fun handleMessage(json: JSONObject) {
        // getString throws JSONException when type is missing; unknown types are ignored.
        when (json.getString("type")) {
            "requestBackgroundPlayback" -> startBackgroundPlayback()
            "exitFullScreen" -> exitFullscreen()
            "sendDanmu" -> {
                val text = json.getString("text")
                val color = json.getString("color")
                videoPlayer?.sendDanmu(text, color)
            }
            "play" -> play(context)
            "seek" -> {
                // The position is multiplied by 1000, so 12 becomes 12000, and it is applied only
                // in states 3 to 7.
                if (getState() in 3..7) {
                    seekTo(json.getInt("position") * 1000)
                }
            }
            "stop" -> if (getState() != -1) {
                stop()
            }
            "exitBackgroundPlayback" -> stopBackgroundPlayback(surfaceCache)
            "pause" -> if (getState() == 4) {
                // Pause applies only in state 4.
                pause()
            }
            "requestFullScreen" -> {
                var direction = json.optInt("direction", -1)
                if (direction == -1) {
                    // With no direction given, 1920x1080 yields 90, 720x1280 yields 0, and an
                    // unknown 0x0 size yields 90.
                    direction = if (getVideoWidth() == 0 && getVideoHeight() == 0 || getVideoWidth() > getVideoHeight()) {
                        90
                    } else {
                        0
                    }
                }
                startFullscreen(direction)
            }
            "playbackRate" -> setPlaybackSpeed(json.getDouble("rate").toFloat())
            else -> {
            }
        }
    }

    fun startFullscreen(direction: Int = -1) {
        PlayerWindowManager.startFullscreenMode(context as Activity, getWindowPageId(), getWindowPlayerId(), direction)
    }

    // The cached page id applies only to the fullscreen player.
    fun getWindowPageId(useCache: Boolean = true): Int {
        if (useCache && fullscreen) {
            return pageIdCache
        }
        return getPageId()
    }

    override fun startBackgroundPlayback() {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        // The renderer frame is captured before the switch so that playback-state listeners
        // receive it.
        lastFrame = videoPlayer?.renderer?.getFrame()
        iPlayer.startBackgroundPlayback()
    }

    fun stopPipMode() {
        PlayerWindowManager.stopPipMode(context as Activity)
    }

    fun applyInitialOptions() {
        val currentOptions = options
        if (currentOptions != null) {
            // Only a positive initial time is marked to take effect, and a null time counts as 0.
            if (currentOptions.initialTime.orZero() > 0f) {
                currentOptions.setInitialTimeWillWork()
            }
            setLooping(currentOptions.loop == true)
            setMuted(currentOptions.muted == true)
            // In fullscreen the danmu flag is left as it was.
            if (!fullscreen) {
                setDanmuActive(currentOptions.enableDanmu == true)
            }
            setPlaybackInfo(currentOptions.title, currentOptions.getBackgroundPoster(pageCore!!),
                    currentOptions.getDurationInMillSeconds())
            setAutoRotation(currentOptions.enableAutoRotation == true)
            // Can start playback; see autoPlayIfNeeded.
            autoPlayIfNeeded()
        }
    }

    override fun pause() {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        iPlayer.pause()
    }

    // Moves the cover views from the current player into the new one.
    private fun moveChildViews(target: VideoPlayer) {
        val current = videoPlayer
        if (current != null) {
            val childCount = current.childCount
            val coverViews = ArrayList<View>()
            // Cover views are collected first and moved afterwards, because removing children
            // while walking them by index would shift the indices.
            for (i in 0 until childCount) {
                val child = current.getChildAt(i)
                if (child is CoverView<*>) {
                    coverViews.add(child)
                }
            }
            for (view in coverViews) {
                val layoutParams = view.layoutParams
                current.removeView(view)
                // Each view keeps its layout params in the new parent.
                target.addView(view, layoutParams)
            }
        }
    }

    override fun resumeVideoView() {
        if (!PlayerServiceManager.isReady()) {
            return
        }
        try {
            iPlayer.onVideoViewResume()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun start() {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        iPlayer.start()
        isStarted = true
    }

    override fun reset() {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        iPlayer.reset()
        // With hasIjkPlayer, the surface is requested again after the reset and given to the
        // player.
        if (FinMediaPlayerClient.hasIjkPlayer()) {
            videoPlayer?.requestSurface {
                setSurface(it)
            }
        }
    }

    override fun release() {
        // When the service is not ready nothing is cleared, not even the lifecycle observer.
        if (!PlayerServiceManager.isReady()) {
            return
        }

        videoPlayer?.release()

        // All nine listener lists are emptied before the player is released.
        stateListeners.listeners.clear()
        positionListeners.listeners.clear()
        playListeners.listeners.clear()
        preparedListeners.listeners.clear()
        infoListeners.listeners.clear()
        seekListeners.listeners.clear()
        bufferingListeners.listeners.clear()
        completionListeners.listeners.clear()
        errorListeners.listeners.clear()

        (context.findHomeActivity() as FinAppHomeActivity).lifecycleRegistry.removeObserver(lifecycleObserver)

        pageCore = null
        options = null
        videoPlayer = null
        posterBitmap = null
        lastFrame = null
        pendingFrame = null

        // iPlayer is released last, after the local references are dropped.
        iPlayer.release()

        // Lets the next setDataSource register the callback stubs again.
        listenersAttached = false
    }

    override fun setPlaybackInfo(title: String?, poster: String?, duration: Int) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        // Posters that are not web URLs are resolved to local file paths.
        val localPath = poster?.let {
            // Resolving a non-URL poster requires context to be a FinAppHomeActivity; a null
            // poster is sent as an empty string.
            if (Patterns.WEB_URL.matcher(it).matches()) {
                it
            } else {
                (context as FinAppHomeActivity).getMAppConfig().getLocalFileAbsolutePath(context, it)
            }
        } ?: ""
        iPlayer.setPlaybackInfo(title, localPath, duration)
    }

    override fun addStateListener(callback: IPlayerContext.StateListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        addListener(callback, stateListeners.listeners)
        // A new state listener gets the current state at once.
        callback.onStateChange(this, getState())
    }

    // The cached player id applies only to the fullscreen player.
    fun getWindowPlayerId(useCache: Boolean = true): String {
        if (useCache && fullscreen) {
            return playerIdCache
        }
        return getPlayerId()
    }

    override fun setDataSource(source: String?) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        iPlayer.setDataSource(source)
        // Callbacks are registered on the first data source only, until release.
        attachListeners()
        // Refreshes the poster, grabbing the first frame of the new source when no poster image is
        // configured.
        updatePoster(source)
    }

    fun attachListeners() {
        if (!listenersAttached) {
            iPlayer.setOnStateChangeCallback(stateListeners)
            iPlayer.setOnPositionChangeCallback(positionListeners)
            iPlayer.setOnBackgroundPlaybackListener(playListeners)
            iPlayer.setOnPreparedListener(preparedListeners)
            iPlayer.setOnInfoListener(infoListeners)
            iPlayer.setOnBufferingUpdateListener(bufferingListeners)
            iPlayer.setOnSeekCompleteListener(seekListeners)
            iPlayer.setOnCompletionListener(completionListeners)
            iPlayer.setOnErrorListener(errorListeners)

            listenersAttached = true
        }
    }

    override fun addPlaybackStateListener(listener: IPlayerContext.PlaybackStateListener) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        addListener(listener, playListeners.listeners)
        // The new listener gets the current background state and captured frame at once.
        listener.onBackgroundPlayback(this, isInBackgroundPlayback(), lastFrame)
    }

    fun setFrameCallback(callback: FrameCallback?) {
        frameCallback = callback
        val poster = posterBitmap
        // Replays an already loaded poster to the new callback; passing null only detaches the old
        // one.
        if (poster != null && callback != null) {
            callback.onFrameReady(poster, posterFrom)
        }
    }

    fun getFlag(key: String?): Boolean {
        return flags.getBoolean(key)
    }

    fun play(context: Context) {
        if (!PlayerServiceManager.isReady()) {
            return
        }

        val currentOptions = options
        if (currentOptions != null) {
            // Branches that load or prepare call play again when done, stepping through states
            // until one of them starts playback; states 2 and 4 do nothing.
            when (getState()) {
                0 -> currentOptions.getSource(pageCore!!) { src ->
                    setDataSource(src)
                    play(context)
                }
                1 -> prepareAsync(object : OnPreparedImpl() {
                    override fun onPreparedAtMainThread() {
                        play(context)
                    }
                })
                3 -> {
                    // State 3 applies the initial time before starting.
                    currentOptions.getInitialTimeInMillSeconds {
                        seekToPositionOf(it)
                        true
                    }
                    start()
                }
                5 -> start()
                6 -> prepareAsync(object : OnPreparedImpl() {
                    override fun onPreparedAtMainThread() {
                        play(context)
                    }
                })
                7 -> start()
                -1, 8 -> currentOptions.getSource(pageCore!!) { src ->
                    setDataSource(src)
                    play(context)
                }
            }
        }
    }

    fun exitFullscreen() {
        PlayerWindowManager.stopFullscreenMode(context as Activity)
    }

    fun setDanmuActive(active: Boolean) {
        // Kept in the flags so that isDanmuActive reports it to a player attached later.
        flags.putBoolean("IS_DANMU_ACTIVE", active)
        videoPlayer?.setDanmuEnable(active)
    }

    fun setFlag(key: String?, value: Boolean) {
        flags.putBoolean(key, value)
    }

    fun computeUniqueId() {
        val path = pageCore?.path
        val currentOptions = options
        // Hashes the page path joined with src, with a null rendered as the text null: path
        // pages/a with no src hashes pages/anull.
        playerUniqueId = MD5Utils.getMD5String(path + currentOptions?.src)
    }

    private fun seekToPositionOf(position: Int) {
        // Positions at or past the end restart from 0: with duration 4000, position 5000 seeks to
        // 0.
        if (position >= getDuration()) {
            seekTo(0)
        } else {
            seekTo(position)
        }
    }

    /**
     * Implemented by the player controls attached in attachVideoPlayer; from is "poster" or
     * "frame".
     */
    interface FrameCallback {
        fun onFrameReady(frame: Bitmap?, from: String)
    }
}
