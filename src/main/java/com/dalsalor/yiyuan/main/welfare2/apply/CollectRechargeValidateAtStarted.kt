/*
 * Feeds each recharge validation result from the flow into the activity, collected inside
 * yyRepeatOnLifecycle for the given state.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.welfare2.WelfareRechargeValidateBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun WelfareApplyActivity.collectRechargeValidateAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<WelfareRechargeValidateBean>,
) {
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { data ->
            updateCustomInputEnabled(data)
            // Both updates take the same result: the custom-input state first, then the reached
            // tiers.
            updateReachedTiers(data)
        }
    }
}
