/*
 * Mute toggle for the player that keeps one mute setting, globalMute, shared by all instances.
 * Each instance registers with EventBus when built and unregisters on detach. When one instance
 * changes the setting it posts MuteChangeEvent, and the others reapply globalMute to their own
 * players. The setting is pushed to the player on attach, on preparing and on playing, and audio
 * focus is requested only while unmuted. Visibility follows both the controller, hiding the button
 * while controls show, and the play state.
 */
package com.dalsalor.yiyuan.custom.dkplayer.component

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.DkplayerLayoutSoundViewBinding
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class SoundControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent,
    AudioManager.OnAudioFocusChangeListener {

    var binding: DkplayerLayoutSoundViewBinding? = null
    private var controlWrapper: ControlWrapper? = null
    /**
     * True while the controller is showing, so a later STATE_PLAYING keeps the button hidden.
     */
    private var hidden = false

    init {
        setupView()
    }


    /**
     * Runs from init; the register here pairs with the unregister in onDetachedFromWindow.
     */
    fun setupView() {
        EventBus.getDefault().register(this)

        binding = DkplayerLayoutSoundViewBinding.inflate(LayoutInflater.from(context), this, true)

        //5秒后声音按钮变为半透明
        GlobalScope.launch(Dispatchers.Main) {
            delay(5000)
            binding?.soundImage?.alpha = 0.7f
        }

        binding?.soundImage?.let { soundImage ->
            ViewExt.setClickListener(soundImage, { view ->
                VdsAgent.lambdaOnClick(view)
                soundBtnClickListener?.invoke()
                GGSMD.trackVideoSoundClick()

                // Before a player is attached, a tap only runs the click listener and GGSMD.trackVideoSoundClick();
                // the mute state does not change.
                val controlWrapper = controlWrapper ?: return@setClickListener
                // Flips this player's current state rather than globalMute, then stores the result
                // as the new global value and broadcasts it.
                setSoundMute(!controlWrapper.isMute)
                // Has no effect when the tap just muted, since requestAudioFocus2 checks for an
                // unmuted player.
                requestAudioFocus2()

            }, 10)
        }
    }

    fun updateIcon() {
        // With no player attached the icon follows globalMute; iv_dkplayer_volume is the muted
        // icon.
        val isMute = controlWrapper?.isMute ?: globalMute
        binding?.soundImage?.setImageResource(if (isMute) R.drawable.iv_dkplayer_volume else R.drawable.iv_dkplayer_volume_open)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        Log.d("SoundControl", "attach: ")
        this.controlWrapper = controlWrapper
        // With no argument, globalMute is applied to the new player without changing it or posting
        // an event.
        setSoundMute()
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // 控制器显示时隐藏声音按钮
        hidden = isVisible
        // The button is the inverse of the controller: visible controls mean a hidden button.
        val visibility = if (isVisible) GONE else VISIBLE
        setVisibility(visibility)
        VdsAgent.onSetViewVisibility(this, visibility)
    }

    override fun onPlayStateChanged(playState: Int) {
        val visibility = when (playState) {
            VideoView.STATE_ERROR, VideoView.STATE_IDLE -> {
                View.GONE
            }
            VideoView.STATE_PLAYING -> {
                // While playing, the button shows only if the controller is not showing.
                if (hidden) GONE else VISIBLE
            }
            VideoView.STATE_PAUSED, VideoView.STATE_PLAYBACK_COMPLETED, VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED, VideoView.STATE_START_ABORT -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
        setVisibility(visibility)
        VdsAgent.onSetViewVisibility(this, visibility)
        // Error and completion clear hidden, so the next STATE_PLAYING shows the button again.
        if (playState == VideoView.STATE_ERROR || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            hidden = false
        }
        when (playState) {
            // Reapplying globalMute on preparing and playing brings this player in line with taps
            // made on other instances in the meantime.
            VideoView.STATE_PREPARING -> setSoundMute()
            VideoView.STATE_PLAYING -> {
                setSoundMute()
                //确保只有在视频成功播放时才请求音频焦点,
                requestAudioFocus2()
            }
        }

    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    /**
     * A null argument reapplies the stored global value without a broadcast; a non-null value
     * becomes the new global value, e.g. setSoundMute(false) sets globalMute to false, unmutes
     * this player, updates the icon and posts an event.
     */
    private fun setSoundMute(isMute: Boolean? = null) {
        val isMute2 = isMute ?: globalMute
        if (isMute != null) {
            globalMute = isMute
        }
        Log.d("SoundControl", "setSoundMute: $isMute2")
        controlWrapper?.isMute = isMute2
        updateIcon()
        if (isMute != null) {
            EventBus.getDefault().post(MuteChangeEvent(this))
        }
    }

    fun requestAudioFocus2() {
        // With no player the comparison is false, so no focus is requested.
        if (controlWrapper?.isMute == false) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Stream-based request for AUDIOFOCUS_GAIN with this view as the listener;
            // onAudioFocusChange ignores every change reported back.
            audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscriber
    fun onEvent(event: MuteChangeEvent) {
        // Ignoring its own event, and reapplying with no argument (which posts nothing), keeps one
        // change from setting off further posts.
        if (event.source != this) {
            setSoundMute()
        }
    }

    data class MuteChangeEvent(val source: SoundControlView)

    companion object {
        /**
         * Shared by all instances and starts true, so players start muted until a tap changes it.
         */
        var globalMute = true
    }


    /**
     * Invoked on every tap, before the mute check, even when no player is attached.
     */
    var soundBtnClickListener: (() -> Unit)? = null

}
