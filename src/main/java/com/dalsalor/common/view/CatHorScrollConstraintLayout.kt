/*
 * ConstraintLayout that tracks each touch gesture and stops its ancestors from intercepting once
 * the finger has moved further vertically than horizontally since the down event. It never claims
 * the gesture itself, because the final intercept decision is still left to ConstraintLayout.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class CatHorScrollConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Down position of the current gesture; each move is compared against it.
     */
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = abs(event.x - downX)
                val y = abs(event.y - downY)
                // 以纵向滑动为主时，禁止父布局拦截事件
                if (y > x) {
                    requestDisallowInterceptTouchEvent(true)
                }
            }
            else -> Unit
        }
        return super.onInterceptTouchEvent(event)
    }
}
