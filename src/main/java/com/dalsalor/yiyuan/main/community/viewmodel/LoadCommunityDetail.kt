/*
 * Fetches an article's detail from the HTTP server with articleId and an optional clickSource,
 * then stores the data in detailMutable.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.ArrayMap
import com.dalsalor.yiyuan.app.BTApp

internal suspend fun CommunityDetailViewModel.loadCommunityDetail(
    articleId: String,
    clickSource: Int
) {
    val url = BTApp.getInstances().httpServerKt
    val param = lazy{ArrayMap<String, Any>()}
    param.value  ["articleId"] =  articleId
    // -1 means no click source is sent
    if(clickSource != -1)
        // For example, clickSource 2 sends both keys, while -1 sends only articleId.
        param.value.set("clickSource", clickSource)

    val result = url.getCommunityDetail(param.value)

    // On failure detailMutable keeps its previous value.
    if(result.isFail()){ return }

    detailMutable.setValue(result.data)
}
