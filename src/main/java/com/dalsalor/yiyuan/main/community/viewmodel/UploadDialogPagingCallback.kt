package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

// Swaps in the given reply bean for the paging item of the same article.
class UploadDialogPagingCallback(
    private val bean: CommunityDetailReplyBean
) {

    /**
     * Matches on articleId only, so every paging item sharing that article gets the same bean;
     * others pass through unchanged.
     */
    suspend operator fun invoke(paging: CommunityBeanPaging): CommunityBeanPaging {
        return if (paging.replyBean.articleId == bean.articleId) {
            paging.copy(replyBean = bean)
        } else {
            paging
        }
    }
}
