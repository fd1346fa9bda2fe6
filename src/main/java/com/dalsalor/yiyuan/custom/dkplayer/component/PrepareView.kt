/*
 * Stacks three children: a full-size thumbnail, then a play icon and a spinner that are both
 * centred at 48dp. It switches between them from onPlayStateChanged alone. attach keeps no
 * ControlWrapper, so this view never drives the player; clicks on it are only consumed because it
 * is clickable. STATE_PREPARED matches no branch, so that state leaves the cover as it was.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.norteria.kapaiougdt00.R

/**
 * Cover over the player before playback: the [thumbView] image and a play icon (a spinner while
 * preparing). It hides once the video starts and comes back when the player returns to idle.
 */
class PrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    /**
     * Public so the owner can load the preview image into it; it fills the whole cover.
     */
    val thumbView: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val startPlay: ImageView = ImageView(context).apply { setImageResource(R.drawable.fin_ic_play) }
    private val loading: ProgressBar = ProgressBar(context).apply { visibility = View.GONE }

    init {
        isClickable = true
        // 48dp in pixels, e.g. 144px at density 3. The icon and spinner share this size so they
        // overlap exactly.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(thumbView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(startPlay, LayoutParams(size, size, Gravity.CENTER))
        // Added last, so the spinner draws over the play icon; each branch below keeps only one of
        // the two visible.
        addView(loading, LayoutParams(size, size, Gravity.CENTER))
    }

    override fun attach(controlWrapper: ControlWrapper) {}

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PREPARING -> {
                bringToFront()
                visibility = View.VISIBLE
                startPlay.visibility = View.GONE
                loading.visibility = View.VISIBLE
            }
            // An aborted start is handled like idle: the cover comes back with the play icon
            // instead of the spinner.
            VideoView.STATE_IDLE, VideoView.STATE_START_ABORT -> {
                bringToFront()
                visibility = View.VISIBLE
                startPlay.visibility = View.VISIBLE
                loading.visibility = View.GONE
            }
            // Only the cover hides here; the icon and spinner keep their last visibility until one
            // of the branches above shows the cover again.
            VideoView.STATE_PLAYING, VideoView.STATE_PAUSED, VideoView.STATE_ERROR,
            VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED, VideoView.STATE_PLAYBACK_COMPLETED ->
                visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
