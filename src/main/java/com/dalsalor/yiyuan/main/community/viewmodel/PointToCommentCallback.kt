package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean

// Swaps in the given reply bean when the page belongs to the same article
internal suspend fun CommunityDetailViewModel.pointToCommentCallback(
    paging: CommunityBeanPaging,
    bean: CommunityDetailReplyBean,
): CommunityBeanPaging = if (paging.replyBean.articleId == bean.articleId) paging.copy(replyBean = bean) else paging
