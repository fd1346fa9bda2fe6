/*
 * Fetches a community's room info from the server and yields its isShowSyncStatus flag, or null if
 * the request reports failure.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import okhttp3.RequestBody

internal suspend fun syncEnableDeferred(finalCommunityId: String) = run {
    fun buildPost(): RequestBody {
        // The body holds a single communityId entry.
        val map = arrayMapOf<String, Any?>("communityId" to finalCommunityId)
        return BasePresenter.buildPostBody(map)
    }

    val model = BTApp.getInstances().httpServerKt.getCommunityRoomInfo(buildPost())
    // Null on failure lets callers tell a failed request from a false flag.
    if (model.isFail()) {
        null
    } else {
        model.data.isShowSyncStatus
    }
}
