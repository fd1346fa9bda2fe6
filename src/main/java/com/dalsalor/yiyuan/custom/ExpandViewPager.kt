/*
 * A ViewPager that asks its ancestors not to intercept from the start of each gesture and then
 * settles the direction itself using the paging touch slop. onInterceptTouchEvent stores the down
 * point, takes over a move once horizontal travel exceeds the slop, and leaves a mostly vertical
 * move to its children.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager

class ExpandViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f

    init {
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledPagingTouchSlop
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Propagates to the ancestors so they do not take the gesture before this pager has
            // judged its direction.
            requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val dx = Math.abs(moveX - downX)
                val dy = Math.abs(moveY - downY)
                // 横向移动超过阈值即拦截，竖向移动交给子视图
                if (dx > touchSlop) {
                    return true
                }

                if (dy > touchSlop) {
                    return false
                }
            }
        }
        // Down events and moves still within the slop fall through to ViewPager's own handling.
        return super.onInterceptTouchEvent(ev)
    }

}
