/*
 * Forwards every role bean from a flow, including nulls, to RoleCollector.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class RoleFlowCollector(
    private val flow: kotlinx.coroutines.flow.Flow<com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean?>,
    private val activity: WelfareApplyActivity
) {
    suspend fun collect(scope: CoroutineScope) {
        // A new RoleCollector is built for each emission, and this call suspends until the flow
        // ends.
        flow.collect { bean -> RoleCollector(activity).collect(bean) }
    }
}
