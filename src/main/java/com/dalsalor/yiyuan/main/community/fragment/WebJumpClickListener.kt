/*
 * Opens a community web page for the selected community after a debounce, building the URL from
 * its circle id, the fragment's community type and its community id, then tracks a page view when
 * the fragment supplies one. Nothing happens without a selected community.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.main.chat.helper.CommunityTrackHelper
import com.dalsalor.yiyuan.main.web.WebActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import z1.UrlConstants

class WebJumpClickListener(
    private val clickedView: View,
    private val debounceMillis: Long,
    private val fragment: CommunityForumFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val current = System.currentTimeMillis()
        if (current - clickedView.getLastClickTime() > debounceMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(current)
            // Throws ClassCastException if the view is not a LinearLayout.
            clickedView as LinearLayout
            fragment.selectedCommunity?.let {
                WebActivity.jump(
                    fragment.requireActivity(),
                    UrlConstants.buildCommunityUrl(it.circleId, fragment.topConfig?.communityType ?: 0, it.communityId)
                )

                //上报comment点击
                fragment.swapCommentOf()?.let{
                    // Runs only when swapCommentOf returns a non-null value.
                    CommunityTrackHelper.trackPageView(it)
                }
            }
        }
    }
}
