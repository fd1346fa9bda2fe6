/*
 * A LinearLayout that, on every touch event it dispatches, asks the view group passed to setRoot
 * not to intercept. It also records the horizontal distance from the last down point and logs the
 * coordinates before normal dispatch.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dalsalor.yiyuan.utils.AppLogUtil
import kotlin.math.abs

class InterceptParentLayout : LinearLayout {

    private var downX = 0f
    private var allowIntercept = false
    private var parentRoot: ViewGroup? = null
    private var moveDistance = 0f

    @JvmOverloads
    constructor(context: Context, attributes: AttributeSet? = null) : super(context, attributes)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This is repeated for every event because a view group clears its disallow flag at each
        // new down. With no root set, nothing is requested.
        parentRoot?.requestDisallowInterceptTouchEvent(true)
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    AppLogUtil.logVerbose(
                        "TAG",
                        "点击》：ev.y:${ev.y}" + "ev.x:${ev.x}"
                    )
                    downX = ev.x
                }
                MotionEvent.ACTION_MOVE -> {
                    AppLogUtil.logVerbose(
                        "TAG",
                        "上下滑动》：ev.y:${ev.y}" + "ev.x:${ev.x}"
                    )
                    // Absolute horizontal travel since the down. For example, a down at x 100 and
                    // a move at 60 give 40.
                    moveDistance = abs(ev.x - downX)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setAllowIntercept(allowIntercept: Boolean) {
        this.allowIntercept = allowIntercept
    }

    fun setRoot(root: ViewGroup) {
        parentRoot = root
    }
}
