/*
 * Frame layout that lets an outside listener handle dragging while its children still receive
 * taps. Each down event goes to the listener in dispatchTouchEvent before any child sees it. Once
 * a move lies at least the paging touch slop from the stored down point on either axis, the layout
 * takes the gesture from its children and forwards the later events to the listener.
 */
package com.dalsalor.common.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 可拖动的布局，我们将拖动事件委托给 OnDraggingEventListener 来自己处理(判断该事件
 * 是否用于拖动)。
 */
class DraggableLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    interface OnDraggingEventListener : (MotionEvent) -> Unit

    private val touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
    private var lastDownPoint = PointF(0f, 0f)

    var onDraggingEventListener: OnDraggingEventListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                onDraggingEventListener?.invoke(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownPoint = PointF(ev.x, ev.y)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isBeyondTouchSlop(ev)) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The down event was already delivered in dispatchTouchEvent, so skipping it here avoids a
        // second call.
        if (ev.action != MotionEvent.ACTION_DOWN) {
            onDraggingEventListener?.invoke(ev)
        }
        // Claiming the down event keeps the rest of the gesture coming here when no child consumed
        // it.
        return super.onTouchEvent(ev) || ev.action == MotionEvent.ACTION_DOWN
    }

    private fun isBeyondTouchSlop(ev: MotionEvent): Boolean {
        return abs(ev.x - lastDownPoint.x) >= touchSlop || abs(ev.y - lastDownPoint.y) >= touchSlop
    }
}
