/*
 * Runs in a coroutine when the detail page opens. It reports the page source, marks the post
 * unread, waits three seconds, reports vote detail, and then marks the post read.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import kotlinx.coroutines.delay

internal class CommunityDetailObserverListener32(private val fragment: CommunityDetailFragment,
                                                 private val bean: CommunityDetailBean) {

    suspend fun execute() {
        CommunityDetailGioHelper.reportPageSource()

        fragment.viewModel.postCommunityReadState(false, bean)

        delay(3000)
        CommunityDetailGioHelper.reportVoteDetail()

        // The read mark waits until the view lifecycle is resumed, so it is not posted while the
        // page is in the background.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            fragment.viewModel.postCommunityReadState(true, bean)
        }
    }
}
