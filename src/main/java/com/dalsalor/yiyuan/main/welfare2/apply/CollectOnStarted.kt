/*
 * Hands each value of this flow to a new InputClearCollector for the activity, one per emission.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import kotlinx.coroutines.flow.Flow

/**
 * 收集重置角色事件：每次发射都清空已填写的角色和区服
 */
suspend fun Flow<Any?>.collectOnStarted(activity: WelfareApplyActivity) {
    collect { value -> InputClearCollector(activity).collect(value) }
}
