package com.dalsalor.yiyuan.main.community.helper

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions

/**
 * Events of a post's vote block bound by CommunityVoteHelper. Every method does nothing here, so
 * a listener overrides only the events it reports.
 */
open class CommunityDetailVoteCallback {

    /** After a vote or a cancel: canVote is true when the user may vote (again). */
    open fun onVoteStateChanged(canVote: Boolean) {}

    /** An option was tapped. */
    open fun onOptionSelected(vote: VoteOptions) {}

    /**
     * The button was tapped: isVote true for the tap itself, then false once the selected options
     * (their descriptions in selectVoteItemDesc) were submitted.
     */
    open fun onVoteSubmitted(isVote: Boolean, selectVoteItemDesc: MutableList<String>) {}

    /** The server's new vote data after a vote or a cancel. */
    open fun onVoteResult(result: BaseDataModel<VoteInfoBean>) {}

    /** The vote block was bound and is shown. */
    open fun onVoteExposed() {}

    /** A tap on the block outside the options and the button (or on an ended vote). */
    open fun onArticleClick() {}
}
