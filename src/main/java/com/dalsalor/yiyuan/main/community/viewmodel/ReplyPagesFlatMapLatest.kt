/*
 * Turns a reply query triple into a paged flow, and each PagingData in it passes through
 * transformReplyPages.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.http.requester.paging.PagingRequester
import kotlinx.coroutines.flow.map

internal class ReplyPagesFlatMapLatest(private val model: CommunityDetailViewModel) {
    operator fun invoke(value: Triple<String, OrderType, Long?>) =
        model.run {
            PagingRequester()
                .put("articleId",value.first)
                .put("orderType",value.second).createFlow {
                    // Only first and second become requester params, but the loader gets the whole
                    // triple, including the Long.
                    replyPagesLivedataRequest(value)
                }.map { pagingData -> transformReplyPages(pagingData) }
        }
}
