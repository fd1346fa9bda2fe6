/*
 * Runs vm.fetchCommunityConfig for finalCommunityId in the caller's scope and returns the
 * Deferred; awaiting it more than once gives one result without a new fetch.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun CoroutineScope.communityConfigDeferred(
    vm: EditPostVM,
    objId: String,
    circleId: String,
    finalCommunityId: String
): Deferred<BaseDataModel<CommunityTopConfigBean>> = async {
    vm.fetchCommunityConfig(
        objId,
        circleId,
        finalCommunityId
    )
}
