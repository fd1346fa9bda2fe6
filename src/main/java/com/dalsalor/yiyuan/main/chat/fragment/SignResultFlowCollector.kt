/*
 * Collects the sign-result flow and builds a new SignResultCollector for each emitted pair to show
 * its dialog; collectOn suspends while collecting.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import com.dalsalor.yiyuan.bean.community.CommunitySignInfoBean
import kotlinx.coroutines.flow.Flow

class SignResultFlowCollector(
    private val flow: Flow<Pair<CommunitySignInfoBean, List<*>>>,
    private val fragment: ChatCommunityFragment
) {
    suspend fun collectOn() {
        flow.collect { pair: Pair<CommunitySignInfoBean, List<*>> ->
            SignResultCollector(fragment).onSignResult(
                pair
            )
        }
    }
}
