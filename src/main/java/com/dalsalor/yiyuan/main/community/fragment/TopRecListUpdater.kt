/*
 * Handles a two-list callback for the forum fragment. Each call launches in the fragment's view
 * lifecycle scope and sends the top list's community ids to the edit request. On failure it shows
 * the returned message as a toast.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.utils.extension.StringExt
import kotlinx.coroutines.launch

internal class TopRecListUpdater(private val fragment: CommunityForumFragment) :
    Function2<List<TopCommunityBean>, List<TopCommunityBean>, Unit> {
    override fun invoke(topList: List<TopCommunityBean>, recList: List<TopCommunityBean>) {
        val currentFragment = fragment
        currentFragment.viewLifecycleOwner.lifecycleScope.launch {
            val model = currentFragment.forumTopVM.editTopCommunityList(topList.map { it.communityId })
            // Both lists are stored on forumCommunity, and the list is redrawn, only after the
            // edit succeeds.
            if (model.isSuccess) {
                currentFragment.forumCommunity?.topList = topList
                currentFragment.forumCommunity?.recommendList = recList
                currentFragment.refreshForumList(currentFragment.forumCommunity)
            } else {
                StringExt.showToast(model.message)
            }
        }
    }
}
