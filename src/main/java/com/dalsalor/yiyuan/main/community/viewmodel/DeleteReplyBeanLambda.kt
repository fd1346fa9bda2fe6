/*
 * Filter predicate that removes one reply from paging data by matching articleId.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class DeleteReplyBeanLambda(private val bean: CommunityDetailReplyBean) {
    suspend operator fun invoke(replyBeanPaging: CommunityBeanPaging): Boolean {
        // True keeps the item; items sharing bean's articleId return false.
        return replyBeanPaging.replyBean.articleId != bean.articleId
    }
}
