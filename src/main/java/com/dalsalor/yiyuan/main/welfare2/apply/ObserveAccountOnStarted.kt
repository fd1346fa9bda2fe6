/*
 * Passes each list of sub-account beans from the flow to the given activity's account display,
 * collecting only within the owner's lifecycle block for the given state.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun WelfareApplyActivity.observeAccountOnStarted(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<List<WelfareSubAccountBean>>,
    activity: WelfareApplyActivity
) {
    lifecycleOwner.lifecycle.yyRepeatOnLifecycle(state) {
        // collectLatest cancels an unfinished update for an older list as soon as a newer list
        // arrives.
        flow.collectLatest { data ->
            activity.updateAccountDisplay(data)
        }
    }
}
