/*
 * Ties reward result collection to a lifecycle: observe passes the given state to
 * yyRepeatOnLifecycle, with a block that creates a new RewardSubmitCollector and collects the
 * flow.
 */
package com.dalsalor.yiyuan.main.community.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** CommunityRewardDialog 打赏提交结果观察器。 */
class RewardSubmitObserver(private val dialog: CommunityRewardDialog) {
    suspend fun observe(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<BaseDataModel>
    ) {
        owner.lifecycle.yyRepeatOnLifecycle(state) {
            RewardSubmitCollector(dialog).collect(flow)
        }
    }
}
