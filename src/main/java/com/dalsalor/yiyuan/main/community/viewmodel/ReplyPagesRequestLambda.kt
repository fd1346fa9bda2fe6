/*
 * Loads one page of nested comment replies through the app's HTTP client, adding a jump target to
 * the first page's request.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class ReplyPagesRequestLambda(private val triple: Triple<String, Int, Int>) {
    suspend operator fun invoke(map: Map<String, Any>): BaseDataModel<PageData<CommunityDetailReplyBean>> {
        // Needs third above zero and pageNo equal to Int 1: third=42 adds it on page 1 but not
        // page 2, and a String "1" does not match.
        val myParams: Map<String, Any> = if (triple.third > 0 && map["pageNo"] == 1) {
            // 只在第一页时跳转
            map.toMutableMap().also { it["jumpArticleId"] = triple.third }
        } else {
            map
        }
        return BTApp.getInstances().getHttpServerKt().getCommentReplyNestList(myParams)
    }
}
