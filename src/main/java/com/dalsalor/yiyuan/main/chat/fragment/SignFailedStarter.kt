/*
 * Ties sign-failed collection to a lifecycle: run hands the owner's lifecycle and the given state
 * to yyRepeatOnLifecycle, whose block builds a SignFailedFlowCollector and collects the flow.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunitySignFailedBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SignFailedStarter(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<CommunitySignFailedBean>,
    private val fragment: ChatCommunityFragment
) {
    suspend fun run() {
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            SignFailedFlowCollector(flow, fragment).collectOn()
        }
    }
}
