/*
 * Touch contract: handling events with a consume flag, activation, hit-testing and posting
 * runnables.
 */
package editor

import android.view.MotionEvent

interface TouchHandler {
    fun onTouch(ev: MotionEvent?, consume: Boolean): Boolean

    fun setActive(active: Boolean)

    fun isTouchInside(ev: MotionEvent?): Boolean

    fun postAction(action: Runnable)
}
