/*
 * Debounces clicks: an accepted click logs a circle-more tracking event and opens a web page from
 * the fragment's activity. The timestamp is stored on the constructor's view, not the clicked one.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.main.web.WebActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import weburl.WebUrls

class ViewClickListener(private val view: View, private val interval: Long,private val fragment: CommunityCircleFragment) :  View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this,v)
        val now = System.currentTimeMillis()
        // 间隔内的重复点击不处理
        if (now - view.lastClickTime > interval || view is Checkable) {
            view.lastClickTime = now
            GGSMD.trackCircleMoreClick()
            WebActivity.jump(fragment.requireActivity(), WebUrls.urlOf(1))
        }
    }
}
