/*
 * The last accepted tap time lives on clickedView, so listeners on one view share the throttle,
 * and a Checkable view always passes.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Refreshes the article lists, ignoring repeat clicks on clickedView within minInterval
 * milliseconds.
 */
class RefreshArticleClickListener(
    private val clickedView: View,
    private val minInterval: Long,
    private val fragment: ChatCommunityFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val now = System.currentTimeMillis()
        if (now - clickedView.getLastClickTime() > minInterval || clickedView is Checkable) {
            // The time is stored before refreshing, so taps during the refresh within minInterval
            // are dropped.
            clickedView.setLastClickTime(now)
            fragment.onRefresh()
        }
    }
}
