package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.CommunityDetailBean

/**
 * Sends one stat report for a community detail page; the result goes to
 * reportCommunityStatTimeSuccess or reportCommunityStatTimeError.
 */
internal class ReportCommunityStatTimeBlock(private val communityDetailBean: CommunityDetailBean,private val time:Long) {
    operator fun invoke() {
        val map = arrayMapOf(
            "page" to 1,
            "articleId" to communityDetailBean.articleId,
            "time" to time,
            "gameId" to communityDetailBean.gameId,
            "communityId" to communityDetailBean.communityId
        )
        // The error lambda is passed so a failed request reaches reportCommunityStatTimeError and
        // does not go to the stream's default error handling.
        BTApp.getInstances().httpServer.getCommunityAppStatTime(BasePresenter.buildGetParams(map)).subscribe(
            ::reportCommunityStatTimeSuccess
        ) { error: Throwable -> reportCommunityStatTimeError(error) }
    }
}
