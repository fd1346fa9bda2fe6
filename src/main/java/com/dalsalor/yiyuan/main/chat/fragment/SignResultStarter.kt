/*
 * Works like SignFailedStarter for sign results: run passes the owner's lifecycle and the given
 * state to yyRepeatOnLifecycle, whose block creates a SignResultFlowCollector and collects the
 * result flow.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.community.CommunitySignInfoBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SignResultStarter(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Pair<CommunitySignInfoBean, List<*>>>,
    private val fragment: ChatCommunityFragment
) {
    suspend fun run() {
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            SignResultFlowCollector(flow, fragment).collectOn()
        }
    }
}
