package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean

/**
 * Reports the read state of the article.
 * @param valid sent as type 1 when true, else 0
 */
internal suspend fun CommunityDetailViewModel.postCommunityReadState(
    valid: Boolean,
    communityDetailBean: CommunityDetailBean
) {
    val url = BTApp.getInstances().httpServerKt

    // The read state goes as GET query parameters, unlike the view increment, which posts a body.
    // Type is 1 for valid and 0 otherwise.
    BasePresenter.buildGetParams(
        arrayMapOf<String, Any?>(
            "type" to if (valid) 1 else 0,
            "gameId" to communityDetailBean.gameId,
            "articleId" to communityDetailBean.articleId
        )
    ).let { url.recordCommunityRead(it) }
}
