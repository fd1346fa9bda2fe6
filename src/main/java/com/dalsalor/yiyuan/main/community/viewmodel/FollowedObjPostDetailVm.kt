/*
 * Holds the state for a paged list of comments from followed objects and for praising a comment,
 * exposing each through LiveData. getFollowedCommunityPageData builds a Pager whose source
 * requests numbered pages from the HTTP service and publishes each PagingData into pagingData. The
 * source also records in followStatus whether the total count is zero. commentPraise posts a
 * praise request and publishes the response, tagged with the article id, into linkBeanData. Each
 * action keeps its running Job, so a new call cancels the previous one.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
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
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FollowedObjPostDetailVm(application: Application) : AndroidViewModel(application) {

    companion object {}

    /**
     * 评论分页数据
     */
    private val pagingData = MutableLiveData<PagingData<ArticleInfoBean>>()

    /**
     * 关注列表是否为空
     */
    internal val followStatus = MutableLiveData<Boolean>()

    /**
     * 点赞响应信息
     */
    private val linkBeanData =MutableLiveData<BaseDataModel<LinkBeanInfo?>>()

    /**
     * 主动保存点赞请求,防止重复请求
     */
    private var job: Job? = null

    /**
     * 当前评论分页收集任务
     */
    private var pagingJob: Job? = null


    /**
     * 获取关注的评论列表
     */
    fun getPagingData(): LiveData<PagingData<ArticleInfoBean>> = pagingData

    /**
     * Restarts the list for the given focusType; the source factory captures it, so every page of
     * this Pager uses it.
     */
    fun getFollowedCommunityPageData(focusType: Int){

        val errorHandler = CoroutineExceptionHandler{ _, exception ->
            exception.printStackTrace()
        }
        // Cancelling the earlier collection stops an older focusType from overwriting the new
        // list.
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch(errorHandler) {
            // Clears the observed list at once so old rows are not shown while the first page
            // loads.
            pagingData.value = PagingData.empty()
            Pager(
                PagingConfig(pageSize = 20,initialLoadSize = 20),
                pagingSourceFactory = {
                    object :PagingSource<Int,ArticleInfoBean>(){
                        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleInfoBean> {
                            // Pages are numbered from 1, and a null key means the first load; the
                            // page size follows loadSize, which is 20 for every load here.
                            val pageNo = params.key ?:1
                            val pageSize = params.loadSize
                            val params = arrayMapOf<String, Any>(
                                "pageNo" to pageNo,
                                "pageSize" to pageSize,
                                "focusType" to focusType
                            )
                            var result : BasePageModel<ArticleInfoBean>?= null
                            try {
                                result = BTApp.getInstances().httpServerKt.getMyFocusCommentList(BasePresenter.buildGetParams(params))
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                            return if (result!=null && result.code == 0){
                                val it = result.dataPage
                                followStatus.value = it.totalCount ==0
                                // Keys are adjacent page numbers: on page 3 with isLast false,
                                // prevKey is 2 and nextKey is 4; page 1 has no previous key and a
                                // last page has no next key.
                                val preKey = if (pageNo >1) pageNo -1 else null
                                val nextKey = if (it.isLast) null else pageNo +1
                                LoadResult.Page(it.result,preKey,nextKey)
                            }else{
                                LoadResult.Error(Exception())
                            }
                        }

                        /**
                         * Returning null makes every refresh start again from page 1.
                         */
                        override fun getRefreshKey(state: PagingState<Int, ArticleInfoBean>): Int? = null

                    }
                }
            ).flow.cachedIn(this).collectLatest {
                // cachedIn keeps the loaded pages in this launch's scope, and collectLatest
                // publishes each new PagingData.
                pagingData.value = it
            }
        }
    }

    /**
     * 关注列表是否为空
     */
    fun getFollowStatus() : LiveData<Boolean> = followStatus


    fun getLinkBean() : LiveData<BaseDataModel<LinkBeanInfo?>> = linkBeanData



    /**
     * 评论点赞
     */
    fun commentPraise(articleId: Int){
        // Cancels a praise still in flight, so only the latest call can publish its response.
        job?.cancel()
        job = viewModelScope.launch(CoroutineExceptionHandler{_,it ->
            it.printStackTrace()
        }){
            val body = BasePresenter.buildPostBody(arrayMapOf<String, Any>(
                "articleId" to articleId
            ))
            val httpRst =BTApp.getInstances().httpServerKt.praise(body)
            // Failed responses are dropped without updating linkBeanData.
            if (httpRst.isFail) return@launch
            // Writes the article id into the returned data, so the published value carries the id
            // of the praised comment.
            httpRst.data?.articleId = articleId
            linkBeanData.value = httpRst
        }
    }
}
