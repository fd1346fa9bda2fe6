package com.dalsalor.yiyuan.base

import android.view.View

// Default gap between two accepted clicks on the same view
private const val CLICK_INTERVAL = 500L

fun View.getLastClickTime(): Long = lastClickTime

fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

// The same two, in the call form getLastClickTime(view) / setLastClickTime(view, time)
@JvmName("lastClickTimeOf")
fun getLastClickTime(view: View): Long = view.lastClickTime

@JvmName("updateLastClickTime")
fun setLastClickTime(view: View, time: Long) {
    view.lastClickTime = time
}

// True when the previous accepted click on this view is older than `time` ms; records this one
fun <T : View> T.isClickEnable(time: Long = CLICK_INTERVAL): Boolean {
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastClickTime > time) {
        lastClickTime = currentTime
        return true
    }
    return false
}

fun <T : View> T.singleClick(time: Long = CLICK_INTERVAL, block: (T) -> Unit) {
    singleClick({ block(this) }, time)
}

fun <T : View> T.clickWithTrigger(time: Long = CLICK_INTERVAL, block: (T) -> Unit) = singleClick(time, block)

fun <T : View> T.click(block: (T) -> Unit) = singleClick(CLICK_INTERVAL, block)

fun <T : View> T.clicks(block: (T) -> Unit) = singleClick(CLICK_INTERVAL, block)

fun <T : View> T.onInterceptClick(block: (T) -> Unit) = singleClick(CLICK_INTERVAL, block)

fun <T : View> T.onSingleTanClick(block: (T) -> Unit) = singleClick(CLICK_INTERVAL, block)

fun <T : View> T.setOnNoMultiClickListener(block: (T) -> Unit) = singleClick(CLICK_INTERVAL, block)

fun <T : View> T.setOnThrottleClickListener(block: (T) -> Unit) = singleClick(CLICK_INTERVAL, block)

fun <T : View> T.setSingleClickListener(block: (T) -> Unit, time: Long = CLICK_INTERVAL) = singleClick(time, block)
