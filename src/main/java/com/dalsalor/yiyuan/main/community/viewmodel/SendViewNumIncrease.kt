/*
 * Builds a POST body holding only commentId and sends it to the increaseViewNum endpoint.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

/**
 * Increases the view count of a comment.
 * 评论浏览量+1
 *
 */
internal suspend fun CommunityDetailViewModel.sendViewNumIncrease(commentId: String) {
    val url = BTApp.getInstances().httpServerKt

    // The response is not read, so callers get nothing back.
    url.increaseViewNum(BasePresenter.buildPostBody(arrayMapOf<String, Any>("commentId" to commentId)))
}
