/*
 * Handles a sign-in refresh failure by reporting a tracking event with action code 5, then showing
 * the given text as a message.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.common.utils.GGSMD
import kotlinx.coroutines.CoroutineScope
import app.util3.MessageUtil

internal class SignFailedRefresh(private val scope: CoroutineScope, private val fragment: CommunityForumFragment) {
    operator fun invoke(str: String) {
        // 埋点
        GGSMD.reportCircleSignInClick(fragment.selectedCommunity?.communityId ?: 0, fragment.topConfig?.communityType ?: 0, 0, 5, fragment.chatViewModelOf().signConfigFlow.value.signRedPoint)
        MessageUtil.showMessage(str)
    }

}
