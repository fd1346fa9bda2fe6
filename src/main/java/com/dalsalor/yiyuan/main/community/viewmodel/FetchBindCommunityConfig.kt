/*
 * Runs vm.fetchCommunityConfig with the three ids as a coroutine in the caller's scope and returns
 * the Deferred, so the caller can await the result later.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun CoroutineScope.getCommunityConfigListDeferred(
    vm: EditPostVM,
    objId: String,
    circleId: String,
    communityId: String
): Deferred<BaseDataModel<CommunityTopConfigBean>> = async {
    vm.fetchCommunityConfig(
        objId,
        circleId,
        communityId
    )
}
