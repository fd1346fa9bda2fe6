package overscroll

import android.view.MotionEvent

/**
 * One state of the over-scroll of a list: it handles the moves and the release of the finger.
 */
interface SlipState {
    fun handleMove(event: MotionEvent): Boolean
    fun handleRelease(event: MotionEvent): Boolean
}
