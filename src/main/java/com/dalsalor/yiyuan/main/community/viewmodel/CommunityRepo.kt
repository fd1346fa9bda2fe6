package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.http.requester.paging.PagingRequestSource

/**
 * The reply pages of a post (community/getCommentReplyNestList by article id and order type), one
 * row per reply; the first page also asks for the reply to jump to.
 */
class CommunityRepo(commentId: String, sort: Int, jumpId: Int) : PagingSource<Int, CommunityBeanPaging>() {

    private val requestParams = hashMapOf<String, Any>("articleId" to commentId, "orderType" to sort)

    private val replies = PagingRequestSource(requestParams) {
        ReplyPagesRequestLambda(Triple(commentId, sort, jumpId))(BasePresenter.setGetParams(requestParams))
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommunityBeanPaging> =
        when (val result = replies.load(params)) {
            is LoadResult.Page -> LoadResult.Page(result.data.map { CommunityBeanPaging(it) }, result.prevKey, result.nextKey)
            is LoadResult.Error -> LoadResult.Error(result.throwable)
            is LoadResult.Invalid -> LoadResult.Invalid()
        }

    override fun getRefreshKey(state: PagingState<Int, CommunityBeanPaging>): Int = 1
}
