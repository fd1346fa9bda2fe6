/*
 * Shows a title bar only in full screen. fullScreen is tracked from onPlayerStateChanged, and
 * onVisibilityChanged follows the controller's show and hide only while that flag is true. Play
 * states before playback, errors and completion hide the bar, and so does locking. The back arrow
 * calls the listener from setOnBackClickListener when one is set; otherwise it asks the
 * ControlWrapper to leave full screen.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.norteria.kapaiougdt00.R

/**
 * Top bar with a back arrow and the video title. It appears only in full screen, together with
 * the other control parts; back leaves full screen.
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), IControlComponent {

    private var controlWrapper: ControlWrapper? = null
    private var fullScreen = false
    private val titleText: TextView

    init {
        visibility = View.GONE
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL or Gravity.TOP
        setBackgroundColor(Color.parseColor("#66000000"))
        // A 10dp unit in pixels: it pads the bar, makes the back icon three units (30dp) square
        // and gives the title one unit of left padding.
        val p = (10 * resources.displayMetrics.density).toInt()
        setPadding(p, p, p, p)
        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener {
                val listener = backClickListener
                // backClickListener is read at click time, so a listener set after construction
                // takes effect even though the property is declared below this init block.
                if (listener != null) listener() else controlWrapper?.stopFullScreen()
            }
        }, LayoutParams(p * 3, p * 3))
        titleText = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 15f
            maxLines = 1
            setPadding(p, 0, 0, 0)
        }
        // Zero width with weight 1 lets the title fill the rest of the row, and maxLines keeps it
        // to one line.
        addView(titleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private var backClickListener: (() -> Unit)? = null

    /** Replaces the default back action (leaving the player's full screen) for hosts without one. */
    fun setOnBackClickListener(listener: () -> Unit) {
        backClickListener = listener
    }

    fun setTitle(title: String?) {
        titleText.text = title
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // Outside full screen the bar stays as it is whatever the controller shows or hides.
        if (!fullScreen) return
        if (isVisible) {
            // The visibility check makes the animation play only on a real change, never on a
            // repeated request.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                anim?.let { startAnimation(it) }
            }
        } else if (visibility == View.VISIBLE) {
            visibility = View.GONE
            anim?.let { startAnimation(it) }
        }
    }

    /**
     * Playing, paused and buffering are not listed, so those states leave the bar to the show and
     * hide callbacks.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_START_ABORT, VideoView.STATE_PREPARING,
            VideoView.STATE_PREPARED, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED ->
                visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
        fullScreen = playerState == VideoView.PLAYER_FULL_SCREEN
        if (fullScreen) {
            // Entering full screen shows the bar at once only if the controller's parts are
            // showing; otherwise the next show callback does it.
            if (controlWrapper?.isShowing == true) visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {
        // Unlocking does not bring the bar back; that waits for the next show callback.
        if (isLocked) visibility = View.GONE
    }
}
