/*
 * Detects horizontal fling gestures and reports them through two callbacks. Owners pass each touch
 * event to handleTouch, which feeds an internal GestureDetector that calls back into onFling.
 */
package com.dalsalor.yiyuan.custom.mediaplayer.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

// 公共尺寸和速度阈值常量
private const val SWIPE_THRESHOLD = 100
private const val SWIPE_VELOCITY_THRESHOLD = 100

// 左右滑动手势监听
class SwipeGestureListener(
    context: Context,
    private val onSwipeLeft: () -> Unit,
    private val onSwipeRight: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    private val gestureDetector = GestureDetector(context, this)

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // The start event can be null, and then the distance can't be measured.
        if (e1 == null) return false

        val diffX = e2.x - e1.x
        val diffY = e2.y - e1.y

        // A fling needs a mostly horizontal move of over 100 px that is faster than 100 px/s. For
        // example, a 150 px drag to the left (diffX -150) calls onSwipeRight.
        if (abs(diffX) > abs(diffY) && abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
            if (diffX < 0) {
                onSwipeRight()
            } else {
                onSwipeLeft()
            }
            return true
        }
        return false
    }

    fun handleTouch(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    companion object {
    }
}
