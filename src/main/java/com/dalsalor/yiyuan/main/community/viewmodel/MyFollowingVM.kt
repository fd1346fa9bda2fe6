/*
 * Loads the current user's followed members one page at a time and hands them to the UI through
 * LiveData. Each call to getMyFlowingMembersPageData clears the list, then builds a Pager whose
 * source sends page number, size, a fixed type and an optional nickname to the members request.
 * Each successful page also updates the empty flag and, for search clicks, sends a report using
 * objId, communityId and circleId. Set those three fields before a search call so the report
 * carries them.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.bean.base.BasePageModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyFollowingVM(application: Application) : AndroidViewModel(application) {

    /**
     * Receives a cleared list at the start of each query and then every PagingData the pager
     * emits.
     */
    private val pagingData = MutableLiveData<PagingData<MembersFansBean>>()
    /**
     * True only when no nickname filter is used and the server reports a total count of zero, so a
     * search with no matches leaves it false.
     */
    private val emptyState = MutableLiveData<Boolean>()

    /**
     * Read only when a search-click report is sent, as are communityId and circleId.
     */
    var objId: String? = null

    var communityId: String? = null

    var circleId: String? = null

    companion object {
        /**
         * Handles any exception that reaches the launched coroutine by printing its stack trace.
         */
        private class ExceptionHandler :
            AbstractCoroutineContextElement(
                CoroutineExceptionHandler
            ),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
            }
        }
    }

    fun getPagingData(): LiveData<PagingData<MembersFansBean>> = pagingData

    fun getEmptyState(): LiveData<Boolean> = emptyState

    // 获取我的关注数据
    fun getMyFlowingMembersPageData(nickname: String?, clickSearch: Boolean) {
        // Each call starts a new coroutine in viewModelScope with its own pager.
        viewModelScope.launch(ExceptionHandler()) {
            // Clears the list first, so old rows are gone before the new query's first page
            // arrives.
            pagingData.value = PagingData.empty()
            Pager(
                //分页配置
                config = PagingConfig(pageSize = 12, initialLoadSize = 12),
                //指定PagingSource
                pagingSourceFactory = {
                    object : PagingSource<Int, MembersFansBean>() {
                        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MembersFansBean> {
                            //当前页面，如果当前页面为空则请求1
                            val pageIndex = params.key ?: 1
                            // The first load uses initialLoadSize and later loads use pageSize;
                            // both are 12 here.
                            val pageSize = params.loadSize
                            val map = ArrayMap<String, Any>()
                            map["pageNo"] = pageIndex
                            map["pageSize"] = pageSize
                            // The type value 0 is always sent with every page request.
                            map["type"] = 0
                            // The nickname is sent only when it is non-null, so null asks for the
                            // unfiltered list.
                            nickname?.let {
                                map["nickname"] = it
                            }
                            // A network or parsing exception is printed and turned into a null
                            // model, which ends in the error branch below.
                            val model: BasePageModel<MembersFansBean>? = try {
                                BTApp.getInstances().httpServerKt.getMembersFansList(
                                    BasePresenter.buildGetParams(
                                        map
                                    )
                                    //请求数据模型
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }

                            // A page counts as a success only when a model came back and its code
                            // is 0.
                            return if (model != null && model.code == 0) {
                                // When clickSearch is set, every successful page, not just the
                                // first, passes the total count to GGSMD.reportPostUserListSearchClick.
                                if (clickSearch) {
                                    GGSMD.reportPostUserListSearchClick(
                                        communityId, objId, circleId, model.dataPage.totalCount
                                    )
                                }
                                val basePageBean = model.dataPage

                                emptyState.value = nickname.isNullOrEmpty() && basePageBean.totalCount == 0
                                //上一页，当当前页面小于等于1的时候则不存在上一页，当前面有数据则上一页为当前页面-1
                                val preKey = if (pageIndex > 1) pageIndex - 1 else null
                                //下一页，如果是尾页则没有下一页
                                val nextKey = if (basePageBean.isLast) null else pageIndex + 1
                                LoadResult.Page(basePageBean.result, preKey, nextKey)
                            } else {
                                // Both a failed request and a non-zero code end here with a bare
                                // exception, so the cause is not passed on.
                                LoadResult.Error(Exception())
                            }
                        }

                        /**
                         * A null refresh key makes a refresh start again from page 1.
                         */
                        override fun getRefreshKey(state: PagingState<Int, MembersFansBean>): Int? = null
                    }
                }
            ).flow.cachedIn(viewModelScope).collectLatest {
                pagingData.value = it
            }
        }
    }
}
