/*
 * Reward callback: a reply bean is rewarded through the fragment's reward helper, while any other
 * value reloads the paged list.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class RewardRefreshAction(private val fragment: CommunityDetailFragment): (Any) -> Unit {

    override fun invoke(it: Any) {
        if (it is CommunityDetailReplyBean) {
            fragment.rewardHelper.rewardReply(it)
        } else {
            fragment.pagingAdapter.refresh()
        }
    }

}
