/*
 * Web view that decides the direction of each drag on its first large enough move. Once a drag
 * counts as vertical it asks its parent to stop intercepting touches, and when the finger lifts it
 * lets the parent intercept again. Horizontal drags leave the parent free to take the gesture.
 * mType remembers the last request so a repeated request is skipped.
 */
package com.dalsalor.yiyuan.main.web

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import wendu.dsbridge.DWebView

class ControlViewParentWebView : DWebView {

    /**
     * 0 before any request, -1 after interception was disallowed, 1 after it was allowed again.
     */
    private var mType = 0
    /**
     * Direction of the current drag, set once per gesture and reset on down and up.
     */
    private var moveType: Move = Move.NON
    private var oldX: Float = 0.toFloat()
    private var oldY: Float = 0.toFloat()

    enum class Move {
        NON, VERTICAL, HORIZONTAL
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                oldX = event.x
                oldY = event.y
                moveType = Move.NON
            }
            MotionEvent.ACTION_MOVE -> {
                when (moveType) {
                    ControlViewParentWebView.Move.VERTICAL ->
                        cancelParentScroll()
                    ControlViewParentWebView.Move.NON -> {
                        val dx = Math.abs(oldX - event.x)
                        val dy = Math.abs(oldY - event.y)
                        // Moves within 20 pixels on both axes leave the direction undecided; for
                        // example dx 12 and dy 30 gives VERTICAL.
                        if (dx < 20 && dy < 20) {
                            return super.onTouchEvent(event)
                        }
                        // A tie counts as vertical, and the parent is only blocked on the next
                        // move event.
                        moveType = if (dx > dy) ControlViewParentWebView.Move.HORIZONTAL else ControlViewParentWebView.Move.VERTICAL
                    }
                    else -> {
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                moveType = Move.NON
                // Hands interception back to the parent, so it can intercept again once the finger
                // lifts.
                startParentScroll()
            }
        }
        return super.onTouchEvent(event)
    }

    fun cancelParentScroll() = if (mType < 0)
        Unit
    else {
        mType = -1
        super.requestDisallowInterceptTouchEvent(true)
    }

    fun startParentScroll() = if (mType > 0)
        Unit
    else {
        mType = 1
        super.requestDisallowInterceptTouchEvent(false)
    }
}
