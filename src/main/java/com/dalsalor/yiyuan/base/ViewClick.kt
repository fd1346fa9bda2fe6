package com.dalsalor.yiyuan.base

import android.view.View
import android.widget.Checkable
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * Kept as a view tag so each view has its own time; unset reads as 0, so the first click passes.
 */
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0

// Ignores clicks that follow the previous one within `time` ms, except on Checkable views
fun <T : View> T.singleClick(onClickListener: View.OnClickListener, time: Long) {
    this.setOnClickListener {
        VdsAgent.lambdaOnClick(it)
        val currentTime = System.currentTimeMillis()
        // Checkable views bypass the interval so every toggle is delivered.
        if (currentTime - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTime
            onClickListener.onClick(this)
        }
    }
}
