package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 在指定生命周期状态下收集 [flow],并将每个 [WelfareDetailBean] 转发到 Activity 内部的 [WelfareApplyActivity.bindDetail]。
 *
 * 用 [yyRepeatOnLifecycle] 包装,确保进入目标状态时才订阅 flow,离开时自动取消。
 *
 * @param owner    生命周期所有者(通常是 Activity)
 * @param state    订阅的最低生命周期状态
 * @param flow     详情数据的流
 * @param activity WelfareApplyActivity 实例,用于调用 [WelfareApplyActivity.bindDetail]
 */
internal suspend fun collectDetailAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<WelfareDetailBean>,
    activity: WelfareApplyActivity,
) {
    // Each time the lifecycle re-enters state the flow is collected again from its start, so
    // bindDetail must tolerate receiving the same detail again.
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        // collectLatest cancels a still-running bindDetail when a newer detail arrives, so only
        // the most recent value finishes binding.
        flow.collectLatest { activity.bindDetail(it) }
    }
}
