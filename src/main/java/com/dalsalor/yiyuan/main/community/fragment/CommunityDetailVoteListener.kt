/*
 * Forwards vote and like callbacks from the detail content to analytics. Each override calls the
 * base implementation first, so the base behaviour still runs. The parent view model is asked to
 * emit completion after a like toggle.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailVoteCallback

internal class CommunityDetailVoteListener(private val fragment: CommunityDetailContentFragment) : CommunityDetailVoteCallback() {

    override fun onVoteStateChanged(praised: Boolean) {
        super.onVoteStateChanged(praised)
        CommunityDetailGioHelper.reportLikeToggle(praised)
        fragment.parentViewModel?.emitComplete()
    }

    override fun onOptionSelected(option: VoteOptions) {
        super.onOptionSelected(option)
        CommunityDetailGioHelper.reportVoteOptionClick(option)
    }

    override fun onVoteSubmitted(voted: Boolean, selectList: MutableList<String>) {
        super.onVoteSubmitted(voted, selectList)
        // With voted true, only the show event is reported. Otherwise the commit is reported and
        // completion is also emitted.
        if (voted) {
            CommunityDetailGioHelper.reportVoteShow()
        } else {
            CommunityDetailGioHelper.reportVoteCommit()
            fragment.parentViewModel?.emitComplete()
        }
    }
}
