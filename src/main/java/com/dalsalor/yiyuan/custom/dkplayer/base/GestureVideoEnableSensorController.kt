/*
 * Turns raw touches on the controller into tap gestures and checks each tap against the last play
 * state seen, which onPlayStateChanged records. onTouchEvent feeds every event to a
 * GestureDetector first and uses the View's own touch handling only when the detector returns
 * false.
 */
package com.dalsalor.yiyuan.custom.dkplayer.base

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.dueeeke.videoplayer.player.VideoView

/**
 * Controller that reacts to taps: a single tap shows/hides the control parts, a double tap pauses
 * or resumes. Taps are ignored while locked or before the player has started.
 */
abstract class GestureVideoEnableSensorController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseEnableSensorController(context, attrs, defStyleAttr) {

    private var currentPlayState = VideoView.STATE_IDLE

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // When this is false, the detector does not report the down as handled, so onTouchEvent
        // passes it on to the View's own handling.
        override fun onDown(e: MotionEvent): Boolean = isInPlaybackState()

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (isInPlaybackState()) mControlWrapper?.toggleShowState()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Only the double tap checks isLocked; the single tap above checks the play state
            // alone.
            if (!isLocked && isInPlaybackState()) mControlWrapper?.togglePlay()
            return true
        }
    })

    init {
        // Being clickable makes super.onTouchEvent consume the down, so the later events of the
        // gesture keep arriving here.
        isClickable = true
    }

    /**
     * Error, idle, preparing, start abort and completed count as not playing, and a missing
     * wrapper blocks taps too; any other state, such as paused or buffering, lets taps through.
     */
    private fun isInPlaybackState(): Boolean = mControlWrapper != null &&
            currentPlayState != VideoView.STATE_ERROR &&
            currentPlayState != VideoView.STATE_IDLE &&
            currentPlayState != VideoView.STATE_PREPARING &&
            currentPlayState != VideoView.STATE_START_ABORT &&
            currentPlayState != VideoView.STATE_PLAYBACK_COMPLETED

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        currentPlayState = playState
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }
}
