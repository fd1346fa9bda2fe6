/*
 * Builds the bottom bar in code and keeps it in step with the player through the IControlComponent
 * callbacks. Play states choose the play or pause icon and hide or reset the bar, player states
 * choose the full-screen icon, and setProgress drives the seek bar and the time labels. The last
 * play state is stored so onPlayClick can tell whether playback has begun. Every visibility change
 * goes through changeVisibility, which skips repeats and only then animates and notifies. While
 * the user drags, isDragging blocks setProgress, and onStopTrackingTouch seeks the ControlWrapper
 * to the chosen point.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.norteria.kapaiougdt00.R
import java.util.Locale

/**
 * Bottom bar of the on-demand player: play/pause, position, seek bar, duration and a full-screen
 * button. It shows and hides with the controller; each change of its visibility is passed to the
 * listener of [setVodControlVisibleListener].
 *
 * The play button toggles playback and reports [VodControlStartListener.onVodStart]; pressed
 * before the player has started it reports [VodControlStartListener.onVodStartAlt] instead and
 * leaves starting to the owner. [onFullscreenClickListener], when set, replaces the default
 * full-screen toggle.
 */
class VodControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent, SeekBar.OnSeekBarChangeListener {

    interface VodControlStartListener {
        fun onVodStart()
        fun onVodStartAlt()
    }

    var onFullscreenClickListener: View.OnClickListener? = null

    private var controlWrapper: ControlWrapper? = null
    private var startListener: VodControlStartListener? = null
    private var visibleListener: ((Int) -> Unit)? = null
    private var seekBarCanIntercept = true
    /**
     * This is true from onStartTrackingTouch to onStopTrackingTouch. During that time setProgress
     * leaves the bar and labels alone, so the thumb does not jump back under the finger.
     */
    private var isDragging = false
    /**
     * Starts as idle, so the play button reports onVodStartAlt until the player reports some other
     * state.
     */
    private var playState = VideoView.STATE_IDLE

    private val bottomBar = LinearLayout(context)
    private val playButton = ImageView(context)
    private val currTime = TextView(context)
    private val totalTime = TextView(context)
    private val seekBar = SeekBar(context)
    private val fullScreen = ImageView(context)

    init {
        visibility = View.GONE
        val density = resources.displayMetrics.density
        val p = (8 * density).toInt()
        bottomBar.orientation = LinearLayout.HORIZONTAL
        bottomBar.gravity = Gravity.CENTER_VERTICAL
        bottomBar.setBackgroundColor(Color.parseColor("#66000000"))
        bottomBar.setPadding(p, p / 2, p, p / 2)

        playButton.setImageResource(R.drawable.fin_ic_play)
        playButton.setOnClickListener { onPlayClick() }
        listOf(currTime, totalTime).forEach {
            it.setTextColor(Color.WHITE)
            it.textSize = 12f
            // Both labels start at 00:00 before any progress arrives.
            it.text = stringForTime(0)
        }
        seekBar.setOnSeekBarChangeListener(this)
        fullScreen.setImageResource(R.drawable.dkplayer_ic_action_fullscreen)
        fullScreen.setOnClickListener { v ->
            val custom = onFullscreenClickListener
            if (custom != null) custom.onClick(v) else controlWrapper?.toggleFullScreen()
        }
        seekBar.setOnTouchListener { v, _ ->
            // When the bar may not keep the touch, a scrolling parent can take it over.
            v.parent?.requestDisallowInterceptTouchEvent(seekBarCanIntercept)
            // Returning false leaves the touch itself to the SeekBar once the parent flag is set.
            false
        }

        // 28dp icons, e.g. 84px at density 3.
        val icon = (28 * density).toInt()
        bottomBar.addView(playButton, LinearLayout.LayoutParams(icon, icon))
        bottomBar.addView(currTime, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { marginStart = p })
        // Zero width with weight 1 gives the seek bar all the space between the two time labels.
        bottomBar.addView(seekBar, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        bottomBar.addView(totalTime, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { marginEnd = p })
        bottomBar.addView(fullScreen, LinearLayout.LayoutParams(icon, icon))
        addView(bottomBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setVodControlStartListener(listener: VodControlStartListener?) {
        startListener = listener
    }

    fun setVodControlVisibleListener(listener: ((Int) -> Unit)?) {
        visibleListener = listener
    }

    /**
     * true (default): dragging the seek bar keeps the touch from a scrolling parent;
     * false: the parent may intercept it.
     */
    fun setSeekBarCanIntercept(canIntercept: Boolean) {
        seekBarCanIntercept = canIntercept
    }

    private fun onPlayClick() {
        // Any state except idle and start abort counts as started, including error and completed,
        // so in those states the button toggles play instead of reporting onVodStartAlt.
        val started = playState != VideoView.STATE_IDLE && playState != VideoView.STATE_START_ABORT
        if (started) {
            controlWrapper?.togglePlay()
            startListener?.onVodStart()
        } else {
            startListener?.onVodStartAlt()
        }
    }

    private fun changeVisibility(newVisibility: Int, anim: Animation?) {
        // A request for the current visibility ends here, so neither the animation nor the
        // listener runs for it.
        if (visibility == newVisibility) return
        visibility = newVisibility
        anim?.let { startAnimation(it) }
        visibleListener?.invoke(newVisibility)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        changeVisibility(if (isVisible) View.VISIBLE else View.GONE, anim)
    }

    override fun onPlayStateChanged(playState: Int) {
        this.playState = playState
        when (playState) {
            // Idle and completion also reset both progress bars and the elapsed time; the total
            // time keeps its last text until the next setProgress.
            VideoView.STATE_IDLE, VideoView.STATE_PLAYBACK_COMPLETED -> {
                changeVisibility(View.GONE, null)
                seekBar.progress = 0
                seekBar.secondaryProgress = 0
                currTime.text = stringForTime(0)
            }
            // Playing, paused and buffering are absent, so they never change visibility here; only
            // the icon below is updated for them.
            VideoView.STATE_START_ABORT, VideoView.STATE_PREPARING, VideoView.STATE_PREPARED,
            VideoView.STATE_ERROR -> changeVisibility(View.GONE, null)
        }
        // The pause icon appears while the video runs or buffers, and the play icon in every other
        // state.
        playButton.setImageResource(
            if (playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERING ||
                playState == VideoView.STATE_BUFFERED) R.drawable.fin_ic_pause else R.drawable.fin_ic_play
        )
    }

    override fun onPlayerStateChanged(playerState: Int) {
        fullScreen.setImageResource(
            if (playerState == VideoView.PLAYER_FULL_SCREEN) R.drawable.dkplayer_ic_action_fullscreen_exit
            else R.drawable.dkplayer_ic_action_fullscreen
        )
    }

    override fun setProgress(duration: Int, position: Int) {
        if (isDragging) return
        if (duration > 0) {
            seekBar.isEnabled = true
            // Scales the position to the bar's range, e.g. 30000 ms of 120000 ms with max 100
            // gives 25.
            seekBar.progress = (position * 1.0 / duration * seekBar.max).toInt()
        } else {
            // A duration of zero or less disables dragging, but the time labels below are still
            // written.
            seekBar.isEnabled = false
        }
        val buffered = controlWrapper?.bufferedPercentage ?: 0
        // At 95% buffered or more the secondary bar is filled completely; below that it is
        // proportional, e.g. 40% with max 100 gives 40.
        seekBar.secondaryProgress = if (buffered >= 95) seekBar.max else buffered * seekBar.max / 100
        totalTime.text = stringForTime(duration)
        currTime.text = stringForTime(position)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        // Locking hides the bar through the same path as a controller hide, and unlocking shows it
        // again.
        onVisibilityChanged(!isLocked, null)
    }

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        // Only the label follows the thumb during a drag, e.g. progress 50 of 100 on a 200000 ms
        // video reads 01:40; the seek waits for release.
        val duration = controlWrapper?.duration ?: return
        currTime.text = stringForTime((duration * progress / bar.max).toInt())
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        isDragging = true
        // Stopping progress updates and the auto-hide timer keeps the bar up and still while the
        // finger is down.
        controlWrapper?.stopProgress()
        controlWrapper?.stopFadeOut()
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        val wrapper = controlWrapper
        if (wrapper != null) {
            // Seeks to the same fraction of the duration that the thumb marks, then restarts the
            // updates and the hide timer that the drag stopped.
            wrapper.seekTo(wrapper.duration * bar.progress / bar.max)
            wrapper.startProgress()
            wrapper.startFadeOut()
        }
        isDragging = false
    }

    private fun stringForTime(timeMs: Int): String {
        // Whole seconds only: 3725000 ms gives 1:02:05 and 65000 ms gives 01:05; the hour field
        // appears only when it is nonzero.
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}
