package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean

/**
 * Sends one stat report for a community detail page.
 */
internal class ReportCommunityStatTimeBlock(private val communityDetailBean: CommunityDetailBean,private val time:Long) {
    operator fun invoke() {
        val map = arrayMapOf<String, Any?>(
            "page" to 1,
            "articleId" to communityDetailBean.articleId,
            "time" to time,
            "gameId" to communityDetailBean.gameId,
            "communityId" to communityDetailBean.communityId
        )
        // The reply is not used; the error lambda keeps a failed request away from the stream's
        // default error handling.
        BTApp.getInstances().httpServer.getCommunityAppStatTime(BasePresenter.buildGetParams(map)).subscribe(
            { }
        ) { error: Throwable -> error.printStackTrace() }
    }
}
