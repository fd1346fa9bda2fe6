/*
 * Covers the player with a black error panel on STATE_ERROR, raised above its siblings, and offers
 * a retry through the ControlWrapper received in attach. The retry hides the panel at once rather
 * than waiting for the next play state. Other states hide it only when it is showing or when the
 * state is idle.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

/**
 * Cover shown when playback fails: a message and a retry button that plays the video again
 * from where it stopped. Hidden in every other state.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    private var controlWrapper: ControlWrapper? = null

    init {
        visibility = View.GONE
        setBackgroundColor(Color.BLACK)
        // Being clickable, the panel consumes taps outside the retry text so they do not reach
        // views behind it.
        isClickable = true
        val density = resources.displayMetrics.density
        // A centred vertical column, with the message on top and the retry text below it.
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        box.addView(TextView(context).apply {
            text = "视频加载失败"
            setTextColor(Color.WHITE)
            textSize = 14f
        })
        box.addView(TextView(context).apply {
            text = "点击重试"
            setTextColor(Color.WHITE)
            textSize = 14f
            val p = (8 * density).toInt()
            setPadding(p * 2, p, p * 2, p)
            setOnClickListener {
                // The panel hides before the replay request, so it is gone even when no wrapper is
                // attached and the call does nothing.
                this@ErrorView.visibility = View.GONE
                controlWrapper?.replay(false)
            }
        })
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_ERROR) {
            bringToFront()
            visibility = View.VISIBLE
        } else if (playState == VideoView.STATE_IDLE || visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
