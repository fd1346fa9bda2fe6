/*
 * Waits for the shared config request only when a community can be chosen, and gives back its data
 * on success or null in any other case.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

//从前面异步请求（communityConfigDeferred）中获取结果以及处理异常逻辑。
fun CoroutineScope.communityDetailDeferred(
    canChooseCommunity: Boolean,
    communityConfigDeferred: Deferred<BaseDataModel<CommunityTopConfigBean>>,
    vm: EditPostVM
): Deferred<CommunityTopConfigBean?> = async {
    if (canChooseCommunity) {
        val result = communityConfigDeferred.await()
        // A failed result calls finishRequest() on the view model before null is returned.
        if (result.isFail()) {
            vm.finishRequest()
            null
        } else {
            result.data
        }
    } else {
        null
    }
}
