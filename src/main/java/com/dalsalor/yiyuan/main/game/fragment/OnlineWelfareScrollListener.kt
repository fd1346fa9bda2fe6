/*
 * Reports an analytics event carrying its index and label each time the watched RecyclerView comes
 * to rest after a scroll.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD

class OnlineWelfareScrollListener(val index: Int, val label: String) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            GGSMD.trackOnlineBenefitsSlideClick(index.toString(), label)
        }
    }
}
