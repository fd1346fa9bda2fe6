/*
 * Sums the vertical scroll deltas and, once scrolling settles to idle, passes the total to the
 * subclass and resets it; for example, deltas of 30, 50 and -20 deliver 60.
 */
package com.dalsalor.yiyuan.main.category.help

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表曝光滚动监听：滚动停止时把这次滚动的纵向位移（向下为正）交给 onScrollExposure，
 * 由列表在其中上报可见条目的曝光
 */
abstract class OnExposureGGSMScrollListener : RecyclerView.OnScrollListener() {
    private var scrolledDy = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrolledDy += dy
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val dy = scrolledDy
            // Reset before the callback, so a scroll that starts inside the callback counts from
            // zero.
            scrolledDy = 0
            onScrollExposure(dy)
        }
    }

    abstract fun onScrollExposure(dy: Int)
}
