/*
 * The throttle time is kept on clickedView, and Checkable views always pass. The editor gets this
 * circle's ids and the fragment's community modules.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import android.widget.Checkable
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Opens the post editor for this circle's community, ignoring repeat clicks on clickedView within
 * minInterval milliseconds; a user who is not logged in is sent to login instead.
 */
class EditPostClickListener(
    private val clickedView: View,
    private val minInterval: Long,
    private val fragment: ChatCommunityFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val now = System.currentTimeMillis()
        if (now - clickedView.getLastClickTime() > minInterval || clickedView is Checkable) {
            clickedView.setLastClickTime(now)
            // The login check runs only after the tap is accepted and timed, so a refused tap
            // still starts a new interval.
            if (!AppSessionHelper.checkLoginOrJump(fragment.requireActivity())) {
                return
            }
            val commentBean = fragment.commentBean
            // With no commentBean, circleId and communityId are passed as null; commentId is sent
            // as a string.
            EditPostActivity.start(
                fragment.requireActivity(),
                false,
                circleId = commentBean?.circleId,
                communityId = commentBean?.commentId?.toString(),
                communityModules = fragment.communityModules
            )
        }
    }
}
