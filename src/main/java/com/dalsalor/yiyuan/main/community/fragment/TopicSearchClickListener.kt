/*
 * Opens topic search for the selected community after a debounce, then reports the search click
 * with the community, circle and game ids plus the current page name. Nothing happens when the
 * fragment has no selected community.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.main.chat.helper.CommunityTrackHelper
import com.dalsalor.yiyuan.main.search.activity.TopicSearchActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class TopicSearchClickListener(
    private val clickedView: View,
    private val debounceMillis: Long,
    private val fragment: CommunityForumFragment
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val current = System.currentTimeMillis()
        // Passes only when more than debounceMillis have elapsed since the last recorded click,
        // e.g. 500 ms window: 2000 after 1400 passes, 1800 does not; Checkable views always pass.
        if (current - clickedView.getLastClickTime() > debounceMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(current)
            // Throws ClassCastException if the view is not a FrameLayout.
            clickedView as FrameLayout
            fragment.selectedCommunity?.let {
                // The numeric ids are sent as strings and type is fixed to "1".
                TopicSearchActivity.start(
                    activity = fragment.requireActivity(),
                    circleName = it.communityName,
                    type = "1",
                    communityID = it.communityId.toString(),
                    circleId = it.circleId,
                    gameId = it.gameId.toString()
                )

                // Reporting runs after start returns, with the same ids in string form.
                AnalyticsEvents.reportCommunitySearchClick(
                    it.communityId.toString(),
                    it.circleId,
                    it.gameId.toString(),
                    CommunityTrackHelper.getCurrentPageName()
                )
            }
        }
    }
}
