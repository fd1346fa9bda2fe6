/*
 * RecyclerView that decides on each move whether its parent may take over the touch stream. It
 * claims the gesture on DOWN and gives it up only for clearly vertical drags. Every event still
 * goes on to the normal RecyclerView dispatch.
 */
package com.dalsalor.yiyuan.custom.gameinfo

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.utils.DimensionUtils
import kotlin.math.abs

class HorizontalScrollRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    /**
     * Threshold taken from DimensionUtils.dpToPx for 10; a vertical drag must lead the horizontal
     * one by more than this.
     */
    private val touchSlop = DimensionUtils.dpToPx(context, 10)
    private var downX = 0
    private var downY = 0

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        // A null event skips all checks and goes straight to super.
        e?.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x.toInt()
                    downY = e.y.toInt()
                    //让父类及父类的父类不要拦截我们的处理事件！
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = e.x.toInt()
                    val moveY = e.y.toInt()
                    val distanceX = abs(moveX - downX)
                    // Example: with a slop of 20, dx 5 and dy 40 give a lead of 35, so the parent
                    // may intercept; dx 30 and dy 40 give a lead of 10, so the touches stay here.
                    val distanceY = abs(moveY - downY)
                    //减去一个偏移量，确保判断上下左右更精确！
                    if (distanceX < distanceY && abs(distanceY - distanceX) > touchSlop) {
                        //由父类拦截我们的事件处理！
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                else -> parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
