/*
 * Drives a paged list of games whose servers open on a chosen day, along with a row of filter tags
 * for that day. When the model is created, and whenever the day is reloaded, it fetches the day's
 * tags, prepends an "all" tag that starts checked, and starts a Paging pager. The pager's pages
 * come from an Rx request bridged into a suspending call. Each pager runs in the calling coroutine
 * and first cancels the previous one through pageJob, so the older day/tag combination stops
 * publishing. The UI sees results only through the LiveData fields below.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.app.Application
import android.util.ArrayMap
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
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.main.category.TimeType
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.utils.RxUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers

class RecentOpenServerVM(application: Application) : AndroidViewModel(application) {
    private val _tags = MutableLiveData<List<NewGameListTagBean>>()
    /**
     * Starts as today, so the `!!` reads in init, setTimeType and selectTag find a value.
     */
    private val _timeType = MutableLiveData(TimeType.today)
    private val _pagingData = MutableLiveData<PagingData<CategoryGameBean>>()
    private val _selectedTag = MutableLiveData<SelectTag>()
    private val _emptyState = MutableLiveData<Boolean>()
    /**
     * A payload-less event asking the UI to make the user deal with a specific tag before
     * reloading.
     */
    private val _tagRequired = MutableLiveData<Unit>()

    val tags: LiveData<List<NewGameListTagBean>> = _tags
    val timeType: LiveData<TimeType> = _timeType
    val pagingData: LiveData<PagingData<CategoryGameBean>> = _pagingData
    val selectedTag: LiveData<SelectTag> = _selectedTag
    val emptyState: LiveData<Boolean> = _emptyState
    val tagRequired: LiveData<Unit> = _tagRequired

    /**
     * tagJob and timeTypeJob are cancelled before being replaced, so a late reply for an older
     * selection cannot overwrite newer state.
     */
    private var tagJob: Job? = null
    private var timeTypeJob: Job? = null
    private var pageJob: Job? = null

    init {
        viewModelScope.launch {
            val timeType = _timeType.value!!
            val tags = getOpenTag(timeType) ?: emptyList()
            withContext(Dispatchers.Main) {
                _tags.value = tags
            }
            // Passing this coroutine as the scope makes the pager collection its child, so this
            // init coroutine stays active while the pager is collected.
            getGamePageData(this, timeType, null)
        }
    }

    /**
     * A null value reloads the current day. The pager starts first because launch returns at once;
     * tags and the day are published only after the tag request finishes.
     */
    fun setTimeType(value: TimeType?) {
        timeTypeJob?.cancel()
        timeTypeJob = viewModelScope.launch {
            val timeType = value ?: _timeType.value!!
            getGamePageData(this, timeType, null)
            // A failed tag request clears the tag row rather than leaving the previous day's tags.
            _tags.value = getOpenTag(timeType) ?: emptyList()
            _timeType.value = timeType
        }
    }

    /**
     * Example: with [all (unchecked), A (tagId 5, checked)], the checked tag has a non-null id, so
     * takeIf yields null and tagRequired fires. If "all" is checked or the list is empty, the
     * current day reloads. If the tags are null, nothing happens.
     */
    fun ensureTagSelected() {
        val tags = _tags.value ?: return
        if (tags.isNotEmpty()
            && tags.firstOrNull { it.check }?.takeIf { it.tagId == null } == null // 全部
        ) {
            _tagRequired.value = Unit
            return
        }
        setTimeType(null)
    }

    /**
     * Also cancels timeTypeJob, which stops any pager launched inside it.
     */
    fun selectTag(tag: NewGameListTagBean) {
        tagJob?.cancel()
        timeTypeJob?.cancel()
        tagJob = viewModelScope.launch {
            val timeType = _timeType.value!!
            getGamePageData(this, timeType, tag.tagId)
            val tags = _tags.value ?: return@launch
            val curTagIndex = tags.indexOfFirst { it.check }
            val tagIndex = tags.indexOf(tag)
            // If no tag is checked or the tag is not in the list, no SelectTag is emitted,
            // although the pager is still filtered by the tag. The flags change in place, so
            // observers of tags are not notified.
            if (curTagIndex != -1 && tagIndex != -1) {
                tags[curTagIndex].check = false
                tags[tagIndex].check = true
                _selectedTag.value = SelectTag(curTagIndex, tagIndex)
            }
        }
    }

    private suspend fun getOpenTag(timeType: TimeType): List<NewGameListTagBean>? {
        // Maps the day to the server's timeType code; fetchGamePage uses the same mapping.
        val type = when (timeType) {
            TimeType.yesterday -> 3
            TimeType.today -> 1
            TimeType.tomorrow -> 2
        }
        val params = ArrayMap<String, Any>()
        params["timeType"] = type
        val dataModel = try {
            val server = BTApp.getInstances().getHttpServerKt()
            server.getKfGameTags(BasePresenter.buildGetParams(params))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        if (dataModel.isFail) {
            return null
        }
        // On success, index 0 is the "all" tag with a null id.
        return dataModel.data.toMutableList().apply {
            add(0, NewGameListTagBean(null, "全部", true))
        }
    }

    /**
     * Resumes with the page on success or with null on error, and disposes the Rx subscription if
     * the caller is cancelled.
     */
    private suspend fun fetchGamePage(
        page: Int,
        pageSize: Int,
        timeType: TimeType,
        tagId: Int?
    ): PageData<CategoryGameBean>? = suspendCancellableCoroutine {
        val type = when (timeType) {
            TimeType.yesterday -> 3
            TimeType.today -> 1
            TimeType.tomorrow -> 2
        }
        val params = HashMap<String, Any>()
        params["timeType"] = type
        params["pageNo"] = page
        params["pageSize"] = pageSize
        // Leaving tagId out makes the "all" tag request unfiltered pages.
        if (tagId != null) {
            params["tagId"] = tagId
        }
        val disposable = BTApp.getInstances().getHttpServer()
            .getStartServiceGamePage(BasePresenter.buildGetParams(params))
            .compose(RxUtils.transformDataModel<PageData<CategoryGameBean>>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                it.resume(model)
            }, { e ->
                it.resume(null)
                e.printStackTrace()
            })
        it.invokeOnCancellation {
            disposable.dispose()
        }
    }

    private fun getGamePageData(scope: CoroutineScope, timeType: TimeType, tagId: Int?) {
        pageJob?.cancel()
        pageJob = scope.launch {
            // With initialLoadSize equal to pageSize, every load asks for 12 items, so keys line
            // up with server page numbers.
            val pagingData = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize)
            // The list is emptied right away so the old items disappear while the new query loads.
            _pagingData.value = PagingData.empty()
            Pager(
                config = pagingData,
            ) {
                object : PagingSource<Int, CategoryGameBean>() {
                    override suspend fun load(
                        params: LoadParams<Int>
                    ): LoadResult<Int, CategoryGameBean> {
                        val pageKey = params.key ?: 1
                        val model = fetchGamePage(
                            page = pageKey,
                            pageSize = params.loadSize,
                            timeType = timeType,
                            tagId = tagId
                        )
                        val dataList = model?.result ?: emptyList()
                        // Only the first page sets emptyState, so an empty page at the end of the
                        // list does not show the empty view.
                        if (pageKey == 1) {
                            withContext(Dispatchers.Main) {
                                _emptyState.value = dataList.isEmpty()
                            }
                        }
                        // Example: page 1 with 12 items gives prevKey null and nextKey 2. An empty
                        // or failed page 3 gives nextKey null, which ends paging.
                        return LoadResult.Page(
                            data = dataList,
                            prevKey = if (pageKey > 1) pageKey - 1 else null,
                            nextKey = if (dataList.isNotEmpty()) pageKey + 1 else null
                        )
                    }

                    /**
                     * A null key restarts every refresh from page 1.
                     */
                    override fun getRefreshKey(state: PagingState<Int, CategoryGameBean>): Int? {
                        return null
                    }
                }
            }.flow.cachedIn(viewModelScope).collectLatest {
                _pagingData.value = it
            }
        }
    }

    /**
     * Indices into the tags list of the previously and newly checked tags.
     */
    data class SelectTag(
        val oldIndex: Int,
        val newIndex: Int,
    )

    companion object {
        private const val pageSize = 12
    }
}
