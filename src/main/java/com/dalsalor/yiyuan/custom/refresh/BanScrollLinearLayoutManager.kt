package com.dalsalor.yiyuan.custom.refresh

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical LinearLayoutManager that never scrolls by itself, for lists laid out in full inside
 * an outer scrolling page (search recommendations, award lists).
 */
class BanScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
