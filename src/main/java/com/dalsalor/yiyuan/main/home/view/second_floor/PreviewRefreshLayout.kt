/*
 * Adds programmatic spinner moves to SmartRefreshLayout: pull the header out to a fraction of its
 * height, return it to zero, or do both as a peek that is undone after a delay. Every move shares
 * one easing curve.
 */
package com.dalsalor.yiyuan.main.home.view.second_floor

import interpolator.Easing
import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * 预览刷新布局
 *
 */
class PreviewRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private val easing = Easing(Easing.DEFAULT)

    /**
     * 按比例的滚动
     */
    fun scrollByPercent(percent: Float, duration: Int) {
        // Percent is of the header height; e.g. a 200 px header at 0.5 moves the spinner to 100
        // px, truncated toward zero.
        this.animSpinner((mHeaderHeight * percent).toInt(), 0, easing, duration)
    }

    /**
     * 重置
     */
    fun resetSpinner(duration: Int) {
        this.animSpinner(0, 0, easing, duration)
    }

    /**
     *  滚动到比例操作，并延时定时任务进行重置
     */
    fun scheduleReset(
        percent: Float,
        delayMillis: Long,
        duration: Int = mReboundDuration,
        resetInState: RefreshState = RefreshState.None
    ) {
        // Does nothing unless the layout is idle, so a peek cannot start during a pull or refresh.
        if (mState != RefreshState.None) return

        scrollByPercent(percent, duration)
        postDelayed({ resetIfInState(resetInState, duration) }, delayMillis)
    }

    private fun resetIfInState(resetInState: RefreshState, duration: Int) {
        // If the state changed during the delay, such as a pull into refreshing, the spinner is
        // left where it is.
        if (mState == resetInState) {
            resetSpinner(duration)
        }
    }
}
