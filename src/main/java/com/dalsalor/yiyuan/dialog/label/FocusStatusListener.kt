package com.dalsalor.yiyuan.dialog.label

/**
 * Result of a follow / unfollow request: [status] is the new follow state (1 followed, 0 not).
 * Called only when the request succeeds.
 */
fun interface FocusStatusListener {
    fun onFocusStatusChanged(status: Int)
}
