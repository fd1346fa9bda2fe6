/*
 * Loads the posts under one followed user or community as paged data and exposes them through
 * LiveData. getFollowedCommunityPageData cancels any earlier load, clears the list, then builds a
 * Pager whose source requests numbered pages with both ids. Each emitted PagingData is cached in
 * the launching coroutine's scope and posted to pagingData, while emptyFlag reports whether the
 * server's total count is zero.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SpecificFollowedObjPostVm(application: Application) :
    AndroidViewModel(application) {
    /**
     * Holds the latest paging snapshot; it is set to an empty snapshot before each new query so
     * old posts do not linger.
     */
    val pagingData = MutableLiveData<PagingData<ArticleInfoBean>>()
    /**
     * Set on every successful page load, so it follows the most recent response's total count.
     */
    val emptyFlag = MutableLiveData<Boolean>()
    /**
     * Tracks the running collection so a new query can stop the previous one.
     */
    private var pagingJob: Job? = null
    //获取单个被关注主体的下的帖子分页数据
    fun getFollowedCommunityPageData(
        focusUserId: Int?, //用户Id
        focusCommunityId: Int?, //社区Id
    ) {
        // Cancelling first means only one Pager feeds pagingData at a time, even if the ids change
        // quickly.
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            pagingData.value = PagingData.empty()
            Pager(
                PagingConfig(
                    pageSize = 20,
                    initialLoadSize = 20
                )
            ) {
                object : PagingSource<Int, ArticleInfoBean>() {
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleInfoBean> {
                        //页码，从1开始
                        val currentKey = params.key ?: 1
                        // Because initialLoadSize equals pageSize (20), every request uses the
                        // same size, so the page number alone places each page correctly.
                        val currentSize = params.loadSize
                        val argsMap = arrayMapOf<String, Any?>(
                            "pageNo" to currentKey,
                            "pageSize" to currentSize,
                            "focusUserId" to focusUserId,
                            "focusCommunityId" to focusCommunityId
                        )
                        // A thrown exception becomes null, which the check below turns into
                        // LoadResult.Error instead of crashing the collector.
                        val response: BasePageModel<ArticleInfoBean>? = try {
                            BTApp.getInstances().httpServerKt.getMyFocusCommentList(
                                BasePresenter.buildGetParams(argsMap)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        if(response != null && response.code == 0){
                            //返回分页结果集
                            val pageData = response.dataPage
                            emptyFlag.value = pageData.totalCount == 0
                            // For key 3 on a page that is not last, prevKey is 2 and nextKey is 4;
                            // key 1 has no previous page.
                            val prevKey = if (currentKey > 1) currentKey - 1 else null
                            val nextKey = if (pageData.isLast) null else currentKey + 1
                            return LoadResult.Page(
                                data = pageData.result,
                                prevKey = prevKey,
                                nextKey = nextKey
                            )
                        }else{
                            // A non-zero code or a failed call gives a generic error, so Paging
                            // shows an error state that can be retried.
                            return LoadResult.Error(Exception())
                        }
                    }

                    /**
                     * Returning null makes every refresh restart from page 1.
                     */
                    override fun getRefreshKey(state: PagingState<Int, ArticleInfoBean>): Int? {
                        return null
                    }
                }
            }.flow.cachedIn(this).collectLatest { value ->
                pagingData.value = value
            }
        }
    }

    companion object {
    }
}
