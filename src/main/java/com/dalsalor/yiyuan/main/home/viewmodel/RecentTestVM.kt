/*
 * Serves a paged list of recently opened test games mixed with date header strings, plus a flag
 * for the empty state. recentTestPagingData builds a Pager whose source calls
 * getCategoryOpenTestGame, which turns an Rx HTTP request into a suspend call. Each loaded page is
 * scanned, and a date string is inserted before items whose date differs from the last header. The
 * last header's date is kept across pages so a date that continues onto the next page gets no
 * second header. Loading page 1 also publishes whether the list is empty.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.app.Application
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
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.utils.RxUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.android.schedulers.AndroidSchedulers

class RecentTestVM(
    application: Application,
) : AndroidViewModel(application) {


    /**
     * Set only when page 1 loads: true if that page returned no items.
     */
    private val emptyState = MutableLiveData<Boolean>()

    val emptyStateLiveData: LiveData<Boolean> = emptyState


    /**
     * Suspends until the request emits. A failure resumes with null instead of throwing, so the
     * caller treats it like an empty result.
     */
    private suspend fun getCategoryOpenTestGame(page: Int, pageSize: Int): PageData<CategoryGameBean>? {
        return suspendCancellableCoroutine { continuation ->
            val map = HashMap<String, Any>()
            map["pageSize"] = pageSize
            map["pageNo"] = page
            val disposable = BTApp.getInstances().httpServer.getStartTestGamePage(BasePresenter.buildGetParams(map))
                .compose(RxUtils.transformDataModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        continuation.resume(it)
                    },
                    {
                        continuation.resume(null)
                        it.printStackTrace()
                    }
                )
            // Cancelling the waiting coroutine disposes the Rx subscription, so a cancelled page
            // load does not keep the request alive.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }

    /**
     * Items in the flow are either CategoryGameBean entries or String date headers, so consumers
     * must check the type. cachedIn keeps loaded pages in viewModelScope for later collectors.
     */
    fun recentTestPagingData(): Flow<PagingData<Any>> {
        // Date of the last header emitted, shared across loads
        var lastDate: String? = null
        return Pager(
            config = PagingConfig(pageSize = 12, initialLoadSize = 12),
            pagingSourceFactory = {
                object : PagingSource<Int, Any>() {


                    /**
                     * Returning null makes every refresh start again from page 1.
                     */
                    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
                        return null
                    }

                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
                        val page = params.key ?: 1 // set page 1 as default
                        val pageSize = params.loadSize
                        val pageData = getCategoryOpenTestGame(page, pageSize)
                        val list = pageData?.result ?: emptyList()

                        // An empty page, including one from a failed request, ends forward paging.
                        val nextKey = if (list.isNotEmpty()) {
                            page + 1
                        } else {
                            null
                        }

                        val prevKey = if (page > 1) {
                            page - 1
                        } else {
                            null
                        }
                        if (page == 1) {
                            // LiveData.value must be set on the main thread, but load may run on
                            // another thread.
                            withContext(Dispatchers.Main) {
                                emptyState.value = list.isEmpty()
                            }
                        }

                        // Counts the headers inserted so far. Each header shifts later items
                        // right, so the item at index i of list sits at i + times in
                        // itemsWithHeaders.
                        var times = 0
                        val itemsWithHeaders = ArrayList<Any>(list)
                        val headerDates = ArrayList<String>()
                        // Example: dates [A, A, B] with lastDate null give [A, item0, item1, B,
                        // item2], with headers inserted at positions 0 and 3.
                        list.forEachIndexed { index, item ->
                            val lastDecimalStr = if (index == 0) {
                                lastDate
                            } else {
                                headerDates.lastOrNull()
                            }
                            val dateStr = item.dateStr
                            if (lastDecimalStr != dateStr) {
                                // Insert a date header before the first item of each date
                                itemsWithHeaders.add(index + times, dateStr)
                                headerDates.add(dateStr)
                                times++
                            }
                        }
                        // Saved so the next load compares its first item against this date.
                        lastDate = headerDates.lastOrNull()

                        return LoadResult.Page(itemsWithHeaders, prevKey, nextKey)
                    }
                }
            }
        ).flow.cachedIn(viewModelScope)
    }

    companion object {
    } // end of companion object
}
