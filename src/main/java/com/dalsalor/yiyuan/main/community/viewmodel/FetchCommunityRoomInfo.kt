/*
 * Sends communityId through BasePresenter.buildPostBody to the app's HTTP client
 * getCommunityRoomInfo, and runs the call asynchronously in the caller's scope.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun CoroutineScope.getCommunityRoomInfoDeferred(
    communityId: String
): Deferred<BaseDataModel<CommunitySyncConfig>> = async {
    // The map handed to buildPostBody has the community id as its only entry.
    BTApp.instances.httpServerKt.getCommunityRoomInfo(
        BasePresenter.buildPostBody(
            arrayMapOf<String, Any?>(
                "communityId" to communityId
            )
        )
    )
}
