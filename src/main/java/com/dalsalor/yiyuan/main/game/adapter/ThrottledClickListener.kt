/*
 * Gates clicks on a cloud game row using a timestamp stored on the target view, then marks that
 * row selected in CloudGameAdapter and reports its position through selectCallBack.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.base.lastClickTime

/**
 * Ignores clicks that come within [interval] ms of the previous accepted one.
 */
class ThrottledClickListener(
    private val target: View,
    private val interval: Long,
    private val adapter: CloudGameAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Checkable targets skip the time check. With interval 800, a click 500 ms after the last
        // accepted one is dropped.
        if (currentTime - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = currentTime
            adapter.updateSelection(position)
            adapter.selectCallBack(position)
        }
    }
}
