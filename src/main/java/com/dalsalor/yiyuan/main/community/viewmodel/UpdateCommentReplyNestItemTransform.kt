/*
 * Maps one paging item: if its reply has the same articleId as newData, the item gets newData as
 * its reply, and any other item is returned as it is.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

internal class UpdateCommentReplyNestItemTransform(private val newData:CommunityDetailReplyBean) {
    operator fun invoke(value: CommunityBeanPaging): CommunityBeanPaging =
        value.run {
            if (replyBean?.articleId == newData.articleId) {
                copy(replyBean = newData)
            } else {
                this
            }
        }
}
