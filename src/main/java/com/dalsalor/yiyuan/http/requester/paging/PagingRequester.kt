/*
 * Builds Paging 3 flows for paged list requests. Callers add values with addParam, then call doGet
 * or doPost with a suspend api function, and each Pager source wraps that function in a
 * PagingRequestSource. Both methods share the params map and read it each time a load runs, so
 * values added after the flow is created still reach later requests.
 */
package com.dalsalor.yiyuan.http.requester.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

class PagingRequester {
    private val params = HashMap<String, Any>()
    private var pageSize = 20

    fun addParam(key : String, value : Any) : PagingRequester{
        params[key] = value
        return this
    }

    /**
     * 使用分页时的GET请求
     */
    fun <T : Any> doGet(doWhenSuccess : ((PageData<T>) -> PageData<T>)? = null, api : suspend (Map<String, Any>) -> BaseDataModel<PageData<T>>) : Flow<PagingData<T>> {
        // The first load asks for the same size as later pages (20 unless changed), not the larger
        // default size for a first load.
        val config = PagingConfig(
            pageSize = this.pageSize,
            initialLoadSize = pageSize
        )

        return Pager(config, null) {
            PagingRequestSource(params, doWhenSuccess) {
                // Any Throwable thrown while building the params or during the call becomes the
                // value of BaseDataModel.onFail(), so the source gets a result instead of an
                // exception.
                try {
                    val data = BasePresenter.setGetParams(params)
                    api(data)
                } catch (e : Throwable){
                    BaseDataModel.onFail()
                }
            }
        }.flow
    }

    /**
     * 使用分页时的POST请求
     */
    fun doPost(api : suspend(RequestBody) -> BaseDataModel<PageData<Any>>) : Flow<PagingData<Any>>{
        val config = PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = false,
            initialLoadSize = pageSize
        )
        return Pager(config) {
            PagingRequestSource(params) {
                // As in doGet, a thrown Throwable becomes BaseDataModel.onFail(); no doWhenSuccess
                // step is passed here.
                try {
                    val data = BasePresenter.setPostParams(params)
                    api(data)
                } catch (e : Throwable){
                    BaseDataModel.onFail()
                }
            }
        }.flow
    }

}
