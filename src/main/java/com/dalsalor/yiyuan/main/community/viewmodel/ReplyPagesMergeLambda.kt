/*
 * Picks a placeholder item from two nullable paging items.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

class ReplyPagesMergeLambda {
    suspend operator fun invoke(replyBeanPaging: CommunityBeanPaging?, managerPaging: CommunityBeanPaging?): CommunityBeanPaging? {
        // Both null gives isStickyTitle 1, only replyBeanPaging null gives 2, and any non-null
        // replyBeanPaging gives null whatever managerPaging is.
        return when {
            (replyBeanPaging == null && managerPaging == null)
            -> CommunityBeanPaging(CommunityDetailReplyBean(), isStickyTitle = 1)

            replyBeanPaging == null
            -> CommunityBeanPaging(CommunityDetailReplyBean(), isStickyTitle = 2)

            else -> null
        }
    }
}
