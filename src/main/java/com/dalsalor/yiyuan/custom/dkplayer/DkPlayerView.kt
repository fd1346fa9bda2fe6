/*
 * Wraps an IjkPlayer video view with a controller and its control components, and ties playback to
 * the Android lifecycle, to view visibility and to other instances of this view. setUp stores an
 * escaped URL and puts the video view into the layout. resumePlayback, startPlayback and
 * pauseOrStopPlayback then drive the player according to its numeric play state. A component added
 * while the view is attached posts a PlayEvent when the state becomes 3, and every other instance
 * whose owner is resumed pauses or releases itself. Lifecycle pause and loss of visibility each
 * record whether the video was playing, so the matching resume or reappearance can restart it.
 */
package com.dalsalor.yiyuan.custom.dkplayer

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.common.utils.NetworkListener.NetWorkMonitorManager
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView
import com.dalsalor.yiyuan.custom.dkplayer.component.CompleteView
import com.dalsalor.yiyuan.custom.dkplayer.component.ErrorView
import com.dalsalor.yiyuan.custom.dkplayer.component.PauseView
import com.dalsalor.yiyuan.custom.dkplayer.component.SoundControlView
import com.dalsalor.yiyuan.custom.dkplayer.component.TitleView
import com.dalsalor.yiyuan.custom.dkplayer.component.VodControlView
import com.dalsalor.yiyuan.databinding.DkVideoViewBinding
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.ijk.IjkPlayer
import com.growingio.android.sdk.autoburry.VdsAgent
import logger.Logger
import app.video.VideoClickListener
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class DkPlayerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : LinearLayout(context, attributeSet, defaultStyle), LifecycleEventObserver {
    var mBinding: DkVideoViewBinding
    lateinit var videoView: VideoEnableSensorView<IjkPlayer>
    private var playerController: DkPlayerController? = null
    private var errorView: ErrorView? = null
    private var completeView: CompleteView? = null
    private var titleView: TitleView? = null
    private var vodControlView: VodControlView? = null
    private var soundControlView: SoundControlView? = null
    private var pauseView: PauseView? = null
    private var url = ""
    /**
     * Called with duration and position each time the controller reports progress to the state
     * component.
     */
    var progressListener: ((duration: Int, position: Int) -> Unit)? = null
    private var vodVisibleCallback: (()-> Unit)? = null
    private var actionListener: VideoClickListener? = null //app内部播放事件

    /**
     * Three states, written when the view becomes hidden: null means nothing is pending, and true
     * means playback restarts when the view is shown again.
     */
    private var isPlayingWhenFocus: Boolean? = null
    /**
     * Set on ON_PAUSE and cleared on ON_RESUME. While it is non-null, onVisibilityChanged returns
     * at once, so hiding caused by the pause cannot overwrite the lifecycle record.
     */
    private var isPlayingWhenPause: Boolean? = null

    // 每次访问都会创建一个新的组件实例
    private val controlComponent
        get() = object : IControlComponent {
            override fun attach(controlWrapper: ControlWrapper) {

            }

            override fun getView(): View? = null

            override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

            }

            override fun onPlayerStateChanged(playerState: Int) {

            }

            // Only state 3 posts PlayEvent. Each subscriber compares the event source with itself,
            // so the posting view never pauses itself.
            override fun onPlayStateChanged(playState: Int) {
                Logger.log("onPlayStateChanged: this->${this@DkPlayerView.hashCode()} playState->${playState}")
                if (playState == 3){
                    EventBus.getDefault().post(PlayEvent(this@DkPlayerView))
                    Logger.log("onEvent: this->${this@DkPlayerView.hashCode()}开始播放，暂停其他视频")
                }
            }

            override fun setProgress(duration: Int, position: Int) {
                Logger.log("setProgress  duration=$duration  position=$position")
                progressListener?.invoke(duration,position)
            }

            override fun onLockStateChanged(isLocked: Boolean) {

            }

        }

    /**
     * Read once, so onAttachedToWindow and onDetachedFromWindow add and remove the same instance.
     * Reading controlComponent again would build a different object.
     */
    private val stateComponent = controlComponent

    var lifecycleOwner: LifecycleOwner? = null
    set(value) {
        // Unregisters from the old owner before registering with the new one, so the view observes
        // at most one lifecycle. Assigning null only unregisters.
        field?.lifecycle?.removeObserver(this)

        field = value
        value?.lifecycle?.addObserver(this)
    }

    /**
     * Registered only between ON_RESUME and ON_PAUSE, so only views whose owner is resumed react
     * when another view starts playing.
     */
    private val eventSubscriber = object {
        @Subscriber
        fun onEvent(event: PlayEvent){
            if (event.source == this@DkPlayerView){
                return
            }
            Log.d(DkPlayerView.tag,"onEvent: this->${this@DkPlayerView.hashCode()}暂停  state->${getPlayState()}")
            pauseOrStopPlayback()
        }
    }

    companion object{
        val tag: String = "DkPlayerView"
    }

    init {
        // Inflated before initViews, because initViews uses mBinding.prepareView.
        mBinding = DkVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews(context)
    }

    /**
     * pauseView is created before the controller is set on videoView but is added after
     * soundControlView. prepareView goes in through addPlayerView rather than addComponent.
     */
    private fun initViews(context: Context) {
        videoView = VideoEnableSensorView(context)
        playerController = DkPlayerController(context)
        //将各个控制组件添加到播放器控制器中
        errorView = ErrorView(context).apply {
            playerController?.addComponent(this)
        }
        completeView = CompleteView(context).apply {
            playerController?.addComponent(this)
        }
        pauseView = PauseView(context)

        titleView = TitleView(context).apply {
            playerController?.addComponent(this)
        }
        vodControlView = VodControlView(context).apply {
            playerController?.addComponent(this)
        }
        playerController?.setEnableOrientation(false)
        videoView.setVideoController(playerController)

        soundControlView = SoundControlView(context).apply {
            playerController?.addComponent(this)
        }

        playerController?.addComponent(pauseView)
        //封面图
        playerController!!.addPlayerView(mBinding.prepareView, true)
        vodControlView?.setVodControlVisibleListener {
            onVodControlVisibilityChanged(it)
        }
        videoView.setEnableAudioFocus(false)

        // Lets the listener reset first, then either starts from state 0 or replays from state 4
        // or 8.
        mBinding.prepareView.setOnClickListener { view ->
            VdsAgent.lambdaOnClick(view)

            actionListener?.resetVideo()
            resumePlayback()
        }

        bindPauseView()
        bindCompleteView()
        bindVodControl()
    }
    /**
     * The visibility value is ignored: the callback runs on every change, but only outside
     * fullscreen.
     */
    private fun onVodControlVisibilityChanged(visibility: Int) {
        if (!videoView.isFullScreen) vodVisibleCallback?.invoke()

    }
    /**
     * Acts only on states 0, 4 and 8; any other state leaves the player as it is. States 4 and 8
     * replay through the controller after a posted delay of 100 ms.
     */
    fun resumePlayback() {
        when (videoView.currentPlayState) {
            0 -> { // 播放器处于空闲状态。
                startIfUrlValid()
            }
            4, 8 -> {
                TaskUtils.postDelayed({
                    playerController?.replay()
                }, 100)
            }
            else -> {
            }
        }
    }
    /**
     * Shared by PlayEvents from other views, by ON_PAUSE and by the view becoming hidden.
     */
    fun pauseOrStopPlayback(){
        if (videoView.currentPlayState == 1){// 状态为 1 时释放播放器，其余情况暂停
            stopPlayback()
        }else {
            videoView.pause()
        }
    }
    private fun stopPlayback() {
        videoView.release()
        if (videoView.isFullScreen) {
            videoView.stopFullScreen()
        }
    }
    private fun bindVodControl(){
        vodControlView?.setVodControlStartListener(object: VodControlView.VodControlStartListener {
            override fun onVodStart() {
                actionListener?.resetVideo()
            }
            override fun onVodStartAlt() {
                // Any exception from the listener is caught and printed, so it does not propagate
                // out of the control view's callback.
                try {
                    actionListener?.onClickVideo()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
    private fun bindCompleteView() {
        completeView?.setOnReplayClickListener {
            // The replay button does not restart the player itself; it passes true to the
            // listener, which decides what to do.
            actionListener?.onClickVideo(true)
        }
    }
    private fun bindPauseView(){
        pauseView?.setPauseViewListener(object : PauseView.PauseViewListener{
            override fun onPauseClicked() {
                actionListener?.resetVideo()
            }
        })
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        // Skips network monitor registration in layout editor previews. Detach still unregisters
        // without this check.
        if (!isInEditMode){
            NetWorkMonitorManager.getInstance().register(this)
        }
        // Present only while the view is attached, since detach removes the same instance.
        playerController?.addComponent(stateComponent)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        NetWorkMonitorManager.getInstance().unregister(this)
        playerController?.removeComponent(stateComponent)
    }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_RESUME -> {
                Log.d(DkPlayerView.tag,"onStateChanged: event->${event}  isPlayingWhenPause->${isPlayingWhenPause}  this->${hashCode()}")
                EventBus.getDefault().register(eventSubscriber)

                // Playback resumes only if ON_PAUSE recorded that the video was shown and playing.
                // Resetting to null lets visibility handling run again.
                if (isPlayingWhenPause == true){
                    resumePlayback()
                }
                isPlayingWhenPause = null
            }
            Lifecycle.Event.ON_PAUSE -> {
                EventBus.getDefault().unregister(eventSubscriber)
                // Recorded before pauseOrStopPlayback, which changes isPlaying. A hidden view
                // records false.
                isPlayingWhenPause = isShown && videoView.isPlaying
                Log.d(DkPlayerView.tag,"onStateChanged: event->${event}  isPlayingWhenPause->${isPlayingWhenPause}  this->${hashCode()}")

                pauseOrStopPlayback()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Going through the setter removes this observer from the lifecycle before the
                // components are dropped.
                lifecycleOwner = null
                releaseViews()
            }
            else -> {

            }
        }
    }
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log.d(DkPlayerView.tag,"onVisibilityChanged: isShown->${isShown()} isPlayingWhenFocus->${isPlayingWhenFocus} this->${hashCode()}")
        if (isPlayingWhenPause != null){
            return
        }
        if (isShown()){
            if (isPlayingWhenFocus == true){
                resumePlayback()
            }
            isPlayingWhenFocus = null
        }else {
            // Only the first hide records the state. For example, if the view is playing and gets
            // hidden, true is stored and the player pauses; a second hidden callback keeps true
            // instead of storing false.
            if (isPlayingWhenFocus == null){
                isPlayingWhenFocus = videoView.isPlaying
            }
            pauseOrStopPlayback()
        }
    }
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.d(DkPlayerView.tag,"onWindowFocusChanged: $hasWindowFocus  ${hashCode()}")
    }
    /**
     * Afterwards the nullable components are gone and calls made through them do nothing, but
     * videoView stays set and is still used by later calls.
     */
    fun releaseViews() {
        //释放相关的资源防止内存泄露
        playerController = null
        errorView = null
        completeView = null
        titleView = null
        vodControlView = null
        soundControlView = null
        pauseView = null
        videoView.release()
    }
    fun setActionListener(actionListener: VideoClickListener) {
        this.actionListener = actionListener
    }
    fun setFullscreenBtnClickListener(listener: OnClickListener) {
        vodControlView?.onFullscreenClickListener = listener
        // Each call adds a newly built control component, separate from stateComponent.
        attachControlComponent()
    }
    fun getPlayState(): Int{
        return videoView.currentPlayState
    }
    fun attachControlComponent(){
        playerController?.addComponent(controlComponent)
    }
    fun setScaleType(scaleType: Int) {
        videoView.setScreenScaleType(scaleType)
    }
    fun setSeekBarCanIntercept(canIntercept: Boolean){
        vodControlView?.setSeekBarCanIntercept(canIntercept)
    }
    fun setSoundBtnClickListener(listener: () -> Unit) {
        soundControlView?.soundBtnClickListener = listener
    }
    fun setThumbView(url: String) {
        // Glide.with(this) ties the image request to this view's host.
        Glide.with(this).load(url).into(mBinding.prepareView.thumbView)
    }
    fun setThumbView(resId: Int) {
        mBinding.prepareView.thumbView.setImageResource(resId)
    }
    fun setTitle(title: String) {
        titleView?.setTitle(title)
    }
    /**
     * url is only assigned in setUp, so this waits until setUp has stored a URL that passes the
     * check.
     */
    fun startIfUrlValid() {
        if (StringUtils.isValidUrl(url)) {
            startPlayback()
        }
    }
    fun startPlayback() {
        // Removing prepareView before adding it again keeps it from being registered twice.
        playerController?.removeComponent(mBinding.prepareView)
        playerController?.addPlayerView(mBinding.prepareView, true)
        videoView.setUrl(url)
        videoView.start()
    }
    @Throws(UnsupportedEncodingException::class)
    fun setUp(url: String) {
        var encodedUrl = URLEncoder.encode(url, "UTF-8")
        encodedUrl = encodedUrl.replace("%3A", ":")
        encodedUrl = encodedUrl.replace("%2F", "/")
        encodedUrl = encodedUrl.replace("%3F", "?")
        encodedUrl = encodedUrl.replace("%3D", "=")
        encodedUrl = encodedUrl.replace("%26", "&")
        // Done last so sequences that were already escaped survive. A literal "%3A" encodes to
        // "%253A", and this step turns it back into "%3A". Doing this step first would have let
        // the ":" step turn it into a colon.
        encodedUrl = encodedUrl.replace("%25", "%")

        this.url = encodedUrl
        videoView.setUrl(encodedUrl)
        // The parent check keeps repeated setUp calls from adding videoView twice. Index 0 draws
        // it beneath the container's other children.
        if (videoView.parent == null) {
            mBinding.container.addView(videoView, 0)
        }
    }

    /**
     * Carries the view that reached play state 3, so receivers can skip their own event.
     */
    data class PlayEvent(
        val source: DkPlayerView
    )
}
