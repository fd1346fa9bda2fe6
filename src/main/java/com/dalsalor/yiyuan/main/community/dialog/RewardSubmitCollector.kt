/*
 * Collects reward submission results, passing each emitted model to a single RewardSubmitHandler
 * created per collect call, and suspends until the flow ends.
 */
package com.dalsalor.yiyuan.main.community.dialog

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** CommunityRewardDialog 打赏提交结果的收集器。 */
class RewardSubmitCollector(private val dialog: CommunityRewardDialog) {
    suspend fun collect(flow: Flow<BaseDataModel>) {
        val handler = RewardSubmitHandler(dialog)
        flow.collect { handler.handle(it) }
    }
}
