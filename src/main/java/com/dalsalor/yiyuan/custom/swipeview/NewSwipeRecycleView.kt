/*
 * A RecyclerView that claims horizontal drags from its parent and reports each gesture to a
 * UserClickListener. On ACTION_DOWN it stops the parent from intercepting and reports either a
 * touch or a drag, depending on the shared SpConfig.importEnabled flag. During moves it intercepts
 * once horizontal travel wins, and it records when this happened so that a new gesture within 700
 * ms is intercepted at once. onTouchEvent always claims non-null events, so the view keeps
 * receiving the rest of the gesture.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.download.UserClickListener
import config.SpConfig

/**
 * 横向滑动时拦截触摸事件的RecyclerView
 */
open class NewSwipeRecycleView : RecyclerView {

    /**
     * Minimum horizontal travel in pixels before a move counts as a swipe.
     */
    private val swipeThreshold = 3.0f

    /**
     * Set only on ACTION_DOWN, so move distances are measured from where the gesture started.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var isSwiping = false
    private var userClickListener: UserClickListener? = null
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private var lastInterceptTime = 0L

    private fun init() {

    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event matches no branch and goes straight to the superclass.
        when(ev?.action){
            MotionEvent.ACTION_UP->{
                // onUserRelease is reported only for gestures where toggleSwipe marked a swipe on
                // ACTION_DOWN.
                if (isSwiping) userClickListener?.onUserRelease()
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                lastTouchX = ev.x
                parent.requestDisallowInterceptTouchEvent(true)
                toggleSwipe()
                // 刚刚横向滑动过的700ms内继续拦截
                val system = System.currentTimeMillis() - lastInterceptTime
                if (!SpConfig.showErrorToast && system < 700) {
                    return true
                }
                return super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val touchY = ev.y
                val xDistance = Math.abs(ev.x - lastTouchX)
                val yDistance = Math.abs(touchY - lastTouchY)
                // For example, a DOWN at (100,200) and a MOVE at (105,201) give x 5 and y 1. Since
                // 5 is above 3, the move is intercepted.
                if (yDistance < xDistance && xDistance > swipeThreshold) {
                    lastInterceptTime = System.currentTimeMillis()
                    SpConfig.showErrorToast = false
                    parent.requestDisallowInterceptTouchEvent(true)
                    // The superclass still sees the move so it can update its own drag state, but
                    // its answer is ignored.
                    super.onInterceptTouchEvent(ev)
                    return true
                } else if (yDistance > xDistance) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }


    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if(ev==null)return super.onTouchEvent(ev)
        super.onTouchEvent(ev)
        // Returning true keeps this view as the touch target even when the superclass declines the
        // event.
        return true
    }

    fun setUserClickListener(userClickListener: UserClickListener) {
        this.userClickListener = userClickListener
    }

    private fun toggleSwipe() {
        // The flag is consumed, so one true value yields exactly one onUserDrag. With the flag
        // false, isSwiping is set and the later ACTION_UP reports a release.
        if (SpConfig.importEnabled) {
            isSwiping = false
            SpConfig.importEnabled = false
            userClickListener?.onUserDrag()
        } else {
            isSwiping = true
            userClickListener?.onUserTouch()
        }
    }

}
