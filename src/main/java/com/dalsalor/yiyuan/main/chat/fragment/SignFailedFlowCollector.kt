/*
 * Collects the sign-failed flow and shows a dialog for each bean through a new
 * SignFailedCollector; collectOn suspends while collecting.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.bean.community.CommunitySignFailedBean
import kotlinx.coroutines.flow.Flow

class SignFailedFlowCollector(
    private val flow: Flow<CommunitySignFailedBean>,
    private val fragment: ChatCommunityFragment
) {
    suspend fun collectOn() {
        flow.collect { bean: CommunitySignFailedBean -> SignFailedCollector(fragment).onSignFailed(bean) }
    }
}
