/*
 * A FrameLayout that closes the soft keyboard when a touch on it drags vertically: it records the
 * y of the press, compares later events to it, then lets FrameLayout handle the event as usual.
 */
package com.syvonix.lib.applet.page.keyboard2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.syvonix.lib.applet.utils.KeyboardUtils
import kotlin.math.abs

class KeyboardAccessoryLayout constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, set, defStyleAttr) {

    private var lastTouchY: Float? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Example: pressed at y=100, a move to y=111 differs by 11 and hides the keyboard,
                // while y=108 does not; with no earlier press nothing happens.
                if (lastTouchY?.let {
                    abs(event.y - it) > 10
                } == true) {
                    KeyboardUtils.hideSoftInput(context)
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
