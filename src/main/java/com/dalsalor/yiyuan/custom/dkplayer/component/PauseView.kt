/*
 * Pause overlay for the video player's control layer: it shows and raises itself when the play
 * state becomes VideoView.STATE_PAUSED and hides for every other state. A tap on ivStart calls
 * togglePlay on the ControlWrapper received in attach and then tells the registered
 * PauseViewListener, so attach must run first for the tap to reach the player. The other
 * IControlComponent callbacks are left empty.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.dalsalor.yiyuan.databinding.ViewPauseBinding
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

class PauseView(context: Context) : IControlComponent {

    /**
     * Null until attach runs; while it is null the click handler skips togglePlay but still
     * notifies the listener.
     */
    private var controlWrapper: ControlWrapper? = null
    private val viewBinding = ViewPauseBinding.inflate(LayoutInflater.from(context))
    private var pauseListener: PauseViewListener? = null

    init {
        viewBinding.ivStart.setOnClickListener {
            controlWrapper?.togglePlay()
            pauseListener?.onPauseClicked()
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View {
        return viewBinding.root
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {

            VideoView.STATE_PAUSED -> {
                viewBinding.root.run {
                    // Raised so the overlay draws above its siblings in the parent.
                    bringToFront()
                    visibility = View.VISIBLE
                }
            }

            else -> {
                // GONE rather than INVISIBLE, so the overlay takes no layout space while playing
                // or in any other state.
                viewBinding.root.visibility = View.GONE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    fun setPauseViewListener(listener: PauseViewListener) {
        pauseListener = listener
    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    interface PauseViewListener {
        fun onPauseClicked()
    }
}
