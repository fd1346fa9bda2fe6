/*
 * A ViewPager whose paging can be turned off with setScrollable. When it is off, the pager never
 * intercepts, so children keep their gestures. Events that reach the pager itself are consumed
 * without any page swipe.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class InterceptViewPage : ViewPager {
    private var scrollable = true

    @JvmOverloads
    constructor(context: Context, attributes: AttributeSet? = null) : super(
        context,
        attributes
    ) {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!scrollable) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollable) {
            // Returning true consumes the event without calling ViewPager, so no drag starts.
            return true
        }
        return super.onTouchEvent(ev)
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
