/*
 * Paging source that writes the page number and size into a shared parameter map and then calls a
 * request lambda that takes no arguments. Success becomes a page whose neighbour keys follow the
 * server's pageNo and isLast. Failure becomes an error result.
 */
package com.dalsalor.yiyuan.http.requester.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData

open class PagingRequestSource<T : Any>(
    val requestParams: MutableMap<String, Any>,
    val doWhenSuccess: ((PageData<T>) -> PageData<T>)? = null,
    val request: suspend () -> BaseDataModel<PageData<T>>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // A null key marks the initial load, which starts at page 1.
            val currentPage = params.key ?: 1
            requestParams["pageNo"] = currentPage
            requestParams["pageSize"] = params.loadSize

            val response = request()
            if (response.isSuccess()) {
                val data = doWhenSuccess?.invoke(response.data) ?: response.data
                // Keys follow the server's pageNo rather than the requested key, so pageNo 3 with
                // isLast false gives prevKey 2 and nextKey 4. Missing data gives an empty final
                // page.
                val currentLoadSize = data?.pageNo ?: 0
                val isEndOfList = data?.isLast ?: true

                LoadResult.Page(
                    data = data?.result ?: emptyList(),
                    prevKey = if (currentLoadSize > 1) currentLoadSize - 1 else null,
                    nextKey = if (isEndOfList) null else currentLoadSize + 1
                )
            } else {
                LoadResult.Error(PagingLoadError(response.code, response.message))
            }
        } catch (throwable: Throwable) {
            LoadResult.Error(throwable)
        }
    }

    /**
     * Every refresh restarts at page 1, whatever the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int {
        return 1
    }
}
