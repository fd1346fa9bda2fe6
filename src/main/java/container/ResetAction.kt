package container

import android.view.MotionEvent

/**
 * Lets the content area take touches that should reset (close) an open panel: told every event
 * after the children, and whether they consumed it.
 */
interface ResetAction {

    fun isTouchInside(ev: MotionEvent?): Boolean

    fun onDispatchTouchEvent(ev: MotionEvent?, consume: Boolean): Boolean
}
