/*
 * Unpacks each emitted pair of post content and status and hands both to bindCommunityDetail.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 社区帖子详情页 - 绑定帖子内容与状态
 */
private suspend fun CommunityDetailFragment.collectPageFlow(flow: Flow<Pair<CommunityBeanPaging, CommunityStatusBean>>) {
    // Destructuring takes first as content and second as status; a newer pair cancels a bind that
    // is still suspended.
    flow.collectLatest { (content, statusBean) ->
        bindCommunityDetail(content, statusBean)
    }
}
