/*
 * A singleton function object whose every invoke builds a new CommunityReplyAdapter, so callers
 * never share one adapter instance.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.main.community.adapter.CommunityReplyAdapter

/**
 * 社区帖子详情页 - 评论列表适配器构建
 */
private object ReplyAdapterProvider : () -> CommunityReplyAdapter {
    override fun invoke(): CommunityReplyAdapter = CommunityReplyAdapter()
}
