/*
 * Wraps child views in a FrameLayout that, once enabled with setInterceptTouch, swallows any
 * gesture whose up or cancel lands within touchSlop of its down point on both axes, so children
 * never see that tap. Longer moves, and all events while disabled, get FrameLayout's default
 * interception.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.dalsalor.yiyuan.utils.DimensionUtils
import kotlin.math.abs

/**
 * 开启拦截后，手指抬起或取消时若滑动未超过阈值，则拦截事件，不交给子 View 处理
 */
class InterceptChildClickLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var interceptEnabled = false
    private var startX = 0f
    private var startY = 0f
    /**
     * 滑动达到判定为不是点击的距离
     */
    private val touchSlop = DimensionUtils.dpToPx(context, 20)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!interceptEnabled) return super.onInterceptTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (abs(event.x - startX) > touchSlop || abs(event.y - startY) > touchSlop) {
                    return super.onInterceptTouchEvent(event)
                }
                // Intercepting at this step means children already received the down and moves but
                // now get a cancel instead of the up, so their click does not fire.
                return true
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * 设置是否拦截点击事件
     */
    fun setInterceptTouch(change: Boolean) {
        interceptEnabled = change
    }
}
