package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyValidateBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 在指定生命周期状态下收集 [flow],并将每个 [WelfareApplyValidateBean] 转发到 Activity 内部处理器。
 *
 * 用 [yyRepeatOnLifecycle] 包装,确保进入目标状态时才订阅 flow,离开时自动取消,
 * 避免在后台/已销毁时仍接收校验事件。
 *
 * @param owner    生命周期所有者(通常是 Activity)
 * @param state    订阅的最低生命周期状态
 * @param flow     校验结果的流
 * @param activity WelfareApplyActivity 实例,用于调用 [WelfareApplyActivity.handleValidateResult]
 */
internal suspend fun collectValidateAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<WelfareApplyValidateBean>,
    activity: WelfareApplyActivity,
) {
    // Re-entering state resubscribes; a flow that replays its last value will deliver the same
    // validation result again.
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        // collectLatest cancels an unfinished handleValidateResult when a new result arrives, so
        // any suspending work in it may never complete.
        flow.collectLatest { activity.handleValidateResult(it) }
    }
}
