/*
 * Maps one paging item at a time: when its article id matches the given bean's, it returns a copy
 * whose reply bean carries the link info's type and like fields, and any other item passes
 * through.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo

// Copies the like state from the link info into the paging item of the same article.
class UploadLikeStatusPagingCallback(
    private val bean: CommunityDetailReplyBean,
    private val linkBeanInfo: LinkBeanInfo
) {

    suspend operator fun invoke(paging: CommunityBeanPaging): CommunityBeanPaging {
        var temp = paging
        if (paging.replyBean.articleId == bean.articleId) {
            temp = paging.copy(
                replyBean = paging.replyBean.copy(
                    type = linkBeanInfo.type,
                    likeShow = linkBeanInfo.likeShow.toInt(),
                    likeShowStr = linkBeanInfo.likeShowStr
                )
            )
        }
        // Unmatched items are returned as the same instance, not a copy.
        return temp
    }
}
