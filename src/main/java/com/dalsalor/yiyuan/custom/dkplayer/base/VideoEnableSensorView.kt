package com.dalsalor.yiyuan.custom.dkplayer.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import com.dueeeke.videoplayer.player.AbstractPlayer
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.util.PlayerUtils

/**
 * VideoView whose full screen follows the device sensor: entering full screen turns the activity to
 * (sensor) landscape, leaving it restores the orientation it had. Subclasses that must not rotate
 * (banner cards) return false from [isAutoRotateEnabled]. Also keeps a single
 * [StateChangeListener] for callers that only need one.
 */
open class VideoEnableSensorView<P : AbstractPlayer> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VideoView<P>(context, attrs, defStyleAttr) {

    /** Play-state / player-state callbacks, same pair as VideoView's own listener. */
    interface StateChangeListener : OnStateChangeListener

    private var stateChangeListener: StateChangeListener? = null
    private var orientationBeforeFullScreen: Int? = null

    /** Whether full screen should turn the screen with the sensor. */
    open fun isAutoRotateEnabled(): Boolean = true

    /** Replaces the listener set by an earlier call (null just removes it). */
    fun setOnStateChangeListener(listener: StateChangeListener?) {
        stateChangeListener?.let { removeOnStateChangeListener(it) }
        stateChangeListener = listener
        listener?.let { addOnStateChangeListener(it) }
    }

    fun setStateChangeListener(listener: StateChangeListener?) = setOnStateChangeListener(listener)

    /** Stops playback and frees the player. */
    fun releasePlayer() {
        release()
    }

    override fun startFullScreen() {
        val wasFull = isFullScreen
        super.startFullScreen()
        if (!wasFull && isFullScreen && isAutoRotateEnabled()) {
            PlayerUtils.scanForActivity(context)?.let { activity ->
                orientationBeforeFullScreen = activity.requestedOrientation
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }

    override fun stopFullScreen() {
        val wasFull = isFullScreen
        super.stopFullScreen()
        if (wasFull && !isFullScreen) {
            orientationBeforeFullScreen?.let { orientation ->
                PlayerUtils.scanForActivity(context)?.requestedOrientation = orientation
            }
            orientationBeforeFullScreen = null
        }
    }
}
