/*
 * Acts as an end-of-playback cover. It is created hidden, and onPlayStateChanged shows it on top
 * only for STATE_PLAYBACK_COMPLETED and hides it for every other state. The replay button works
 * through the ControlWrapper passed to attach, so before attach it only calls the listener.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

/**
 * Cover shown when the video has played to the end, with a replay button. Replay restarts the
 * video from the start and then tells the listener set by [setOnReplayClickListener].
 */
class CompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    private var controlWrapper: ControlWrapper? = null
    private var replayListener: (() -> Unit)? = null

    init {
        visibility = View.GONE
        setBackgroundColor(Color.parseColor("#80000000"))
        // Being clickable, the dim background consumes touches instead of passing them to the
        // views behind it.
        isClickable = true
        // An 8dp unit in pixels; the button gets twice that at the sides, e.g. 16px by 8px at
        // density 1.
        val p = (8 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = "重新播放"
            setTextColor(Color.WHITE)
            textSize = 14f
            setPadding(p * 2, p, p * 2, p)
            setOnClickListener {
                // The listener runs after the replay request, and the cover hides itself once the
                // next, non-completed play state arrives.
                controlWrapper?.replay(true)
                replayListener?.invoke()
            }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnReplayClickListener(listener: (() -> Unit)?) {
        replayListener = listener
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            // Raising the cover keeps it above sibling parts that were added after it.
            bringToFront()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
