/*
 * Cover layer for the player. As an IControlComponent it is told each play state: it shows itself
 * while the video is idle, preparing or aborted at start, and hides once playing, pause,
 * buffering, completion or an error is reported. Each of these visibility changes is also reported
 * to VdsAgent. setThumbView hands the image url to the data-binding layout, and the remaining
 * callbacks do nothing.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dalsalor.yiyuan.databinding.VideoPrepareCardBgBinding
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * 播放器背景
 */
class PreCardBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    val binding: VideoPrepareCardBgBinding

    init {
        binding = VideoPrepareCardBgBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun attach(controlWrapper: ControlWrapper) {}

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // Every state that means playback has begun, stopped or failed removes the cover.
            VideoView.STATE_ERROR, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED, VideoView.STATE_PLAYBACK_COMPLETED, VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED -> {
                visibility = GONE
                VdsAgent.onSetViewVisibility(this, GONE)
            }
            // bringToFront moves the cover to the top of its parent's child order, so views added
            // after it do not cover it.
            VideoView.STATE_IDLE -> {
                visibility = VISIBLE
                VdsAgent.onSetViewVisibility(this, VISIBLE)
                bringToFront()
            }
            VideoView.STATE_PREPARING -> {
                bringToFront()
                visibility = VISIBLE
                VdsAgent.onSetViewVisibility(this, VISIBLE)
            }
            // An aborted start shows the cover again but, unlike idle and preparing, leaves its
            // order among siblings unchanged.
            VideoView.STATE_START_ABORT -> {
                visibility = VISIBLE
                VdsAgent.onSetViewVisibility(this, VISIBLE)
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun setProgress(duration: Int, position: Int) {}
    override fun onLockStateChanged(isLocked: Boolean) {}


    /**
     * The url becomes a binding variable; how it is shown is up to the layout.
     */
    fun setThumbView(url: String){
        binding.setUrl(url)
    }

}
