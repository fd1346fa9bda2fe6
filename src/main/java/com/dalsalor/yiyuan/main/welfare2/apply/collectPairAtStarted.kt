package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 在指定生命周期状态下收集 [flow],并将 (isEnabled, text) 转发到提交按钮。
 *
 * 用 [yyRepeatOnLifecycle] 包装,确保进入目标状态时才订阅 flow,离开时自动取消,
 * 避免在后台/已销毁时仍刷新提交按钮。
 *
 * @param owner    生命周期所有者(通常是 Activity)
 * @param state    订阅的最低生命周期状态
 * @param flow     提交按钮状态 (是否可用, 文案) 的流
 * @param activity WelfareApplyActivity 实例,用于访问 `binding.layoutWelfareApplyConditions.applyText`
 */
internal suspend fun collectPairAtStarted(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Pair<Boolean, CharSequence>>,
    activity: WelfareApplyActivity,
) {
    // Collection restarts on every return to state, so the button is reapplied from the flow after
    // the screen comes back.
    owner.lifecycle.yyRepeatOnLifecycle(state) {
        flow.collectLatest { (isEnabled, text) ->
            activity.binding.layoutWelfareApplyConditions.applyText.isEnabled = isEnabled
            activity.binding.layoutWelfareApplyConditions.applyText.text = text
        }
    }
}
