/*
 * Returns the community module list, using the given modules first and awaiting the config request
 * only when they are null.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun CoroutineScope.modulesDeferred(
    modules: ArrayList<CommunityModule>?,
    communityConfigDeferred: Deferred<BaseDataModel<CommunityTopConfigBean>>,
    vm: EditPostVM
): Deferred<List<CommunityModule>?> = async {
    // An empty but non-null modules list is returned as it is, and the config is never awaited.
    modules
        ?: communityConfigDeferred.await().run {
            if (isFail()) {
                vm.finishRequest()
                null
            } else {
                data.communityModule
            }
        }
}
