/*
 * Tracks how fast a finger drags this RecyclerView up or down so callers can ask whether the
 * current scroll is slow. onInterceptTouchEvent obtains or clears a VelocityTracker on
 * ACTION_DOWN. onTouchEvent feeds it every ACTION_MOVE and updates the slow flag, then recycles it
 * on ACTION_UP or ACTION_CANCEL. isSlowScroll reads the flag from the last move, and all scrolling
 * itself is left to RecyclerView.
 */
package com.dalsalor.yiyuan.main.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

open class MessVelocityRecyclerView : RecyclerView {
    private var maxFlingVelocity: Int = 0
    private var velocityTracker: VelocityTracker? = null
    /**
     * Pixels per second, so a yVelocity of -2500 counts as fast and 1500 as slow, whatever the
     * direction.
     */
    private val stopVelocityThreshold: Int = 2000
    /**
     * Starts true and keeps its last value after the gesture ends, because UP and CANCEL do not
     * reset it.
     */
    private var slowScroll = true
    constructor(context: Context) : super(context) {
        initMaxFlingVelocity()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initMaxFlingVelocity()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initMaxFlingVelocity()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                } else {
                    // A tracker is still present only when the last gesture never reached UP or
                    // CANCEL here, so its stale points are dropped before reuse.
                    velocityTracker!!.clear()
                }
                velocityTracker?.addMovement(event)
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.apply {
                    addMovement(event)
                    // Units of 1000 give pixels per second, capped at the system's scaled maximum
                    // fling velocity.
                    computeCurrentVelocity(1000,maxFlingVelocity.toFloat())
                    slowScroll = abs(yVelocity) < stopVelocityThreshold
                }
                return super.onTouchEvent(event)//如果注释super.onTouchEvent(event)无法消费MOVE事件
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // After nulling, any MOVE events skip tracking until the next DOWN creates a
                // tracker again.
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return super.onTouchEvent(event)
    }

    fun isSlowScroll(): Boolean {
        return slowScroll
    }

    private fun initMaxFlingVelocity() {
        val configuration = ViewConfiguration.get(context)
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
    }
}
