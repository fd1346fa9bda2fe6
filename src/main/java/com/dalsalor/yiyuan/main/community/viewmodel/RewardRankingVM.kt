/*
 * Loads the tip ranking for one comment page by page and exposes it as LiveData. The source sends
 * page size, page number and the comment id to the ranking request. It builds page keys from the
 * response's last-page flag, and any exception from the request becomes a load error.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.RewardRandingBean
import com.dalsalor.yiyuan.bean.base.BasePageModel

class RewardRankingVM(application: Application) : AndroidViewModel(application) {

    companion object {}

    /**
     * 打赏排行榜
     */
    fun getRewardRankingList(commentId:String): LiveData<PagingData<RewardRandingBean>> {
        // Each call builds a new Pager and LiveData, so callers should keep the result and not
        // call this again on every observation.
        return Pager(
            //分页配置
            config = PagingConfig(pageSize = 12, initialLoadSize = 12),
            //指定PagingSource
            pagingSourceFactory = {
                object : PagingSource<Int, RewardRandingBean>() {
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RewardRandingBean> {
                        //当前页面，如果当前页面为空则请求1
                        val pageIndex = params.key ?: 1
                        // The first load uses initialLoadSize and later loads use pageSize; both
                        // are 12 here.
                        val map = arrayMapOf<String, Any>(
                            "pageSize" to params.loadSize,
                            "pageNo" to pageIndex,
                            "commentId" to commentId,
                        )
                        // No result code is checked, so any model the request returns is read as a
                        // page.
                        val model: BasePageModel<RewardRandingBean> = try {
                            BTApp.getInstances().httpServerKt.getRewardRankingList(
                                BasePresenter.buildGetParams(
                                    map
                                )
                                //请求数据模型
                            )
                        } catch (e: Exception) {
                            // The caught exception is passed on, so the paging error state keeps
                            // the original cause.
                            return LoadResult.Error(e)
                        }

                        // For example, page 2 gives previous key 1 and page 1 gives null.
                        val prePage =
                            if (pageIndex > 1) pageIndex - 1 else null //上一页，当当前页面小于等于1的时候则不存在上一页，当前面有数据则上一页为当前页面-1
                        // When the server marks the page as last, a null next key stops further
                        // loading.
                        val nextKey =
                            if (model.dataPage.isLast) null else pageIndex + 1 //下一页，如果是尾页则没有下一页
                        return LoadResult.Page(
                            data = model.dataPage.result,
                            prevKey = prePage,
                            nextKey = nextKey
                        )
                    }

                    /**
                     * Returning null makes a refresh start again from page 1.
                     */
                    override fun getRefreshKey(state: PagingState<Int, RewardRandingBean>): Int? {
                        return null
                    }
                }
            }
        ).flow.asLiveData()


    }
}
