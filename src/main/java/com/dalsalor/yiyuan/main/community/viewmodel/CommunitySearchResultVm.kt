/*
 * Filters a caller-supplied list for communities whose name matches a keyword, and separately
 * loads the hint shown when a search finds nothing. Results and the hint go out through read-only
 * LiveData views backed by internal mutable fields. Each call to search or initEmptyHint first
 * cancels its own previous job, so the earlier launch is stopped before a new one starts.
 * Exceptions in either coroutine reach a handler that only prints the stack trace, and the
 * LiveData keeps its previous value.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.os.Parcelable

import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.utils.character.CharacterConverter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunitySearchResultVm(application: Application) : AndroidViewModel(application) {

    internal val emptyHint = MutableLiveData<SearchCommunityBean>()
    val emptyHintLive: LiveData<SearchCommunityBean> get() = emptyHint

    internal val searchResults: MutableLiveData<List<SearchCommunityBean>> = MutableLiveData()
    val searchResultsLive: LiveData<List<SearchCommunityBean>> get() = searchResults

    private var searchJob: Job? = null
    private var emptyHintJob: Job? = null

    /**
     * The list is cleared before anything else, so a null or empty keyword leaves observers with
     * an empty list. Entries that are not SearchCommunityBean, or that have a null name, are
     * dropped.
     */
    fun search(data: List<Parcelable>, keyWord: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(SearchErrorHandler()) {
            searchResults.value = emptyList()
            if (keyWord.isNullOrEmpty()) {
                return@launch
            }
            // io线程遍历搜索
            val result = withContext(Dispatchers.IO) {
                data.mapNotNull { it as? SearchCommunityBean }
                    .filter { result ->
                        val name = result.communityName
                        // The raw-name check is case-sensitive, while the check against the
                        // converted name ignores case. A name can therefore match through either
                        // form.
                        name != null && (name.contains(keyWord)
                                || CharacterConverter.convert(name).contains(keyWord, true))
                    }
            }
            // 发布关键词输入次数
            GGSMD.reportForumKeywordInputCount(keyWord,
                if (result.isEmpty()) 2 else 1,
                result.size)
            // 返回查询结果给主线程LiveData
            searchResults.value = result
        }
    }

    /**
     * A failed response sets the hint to null, so observers get null rather than a stale hint. A
     * thrown exception leaves the value unchanged.
     */
    fun initEmptyHint() {
        emptyHintJob?.cancel()
        emptyHintJob = viewModelScope.launch(EmptyHintErrorHandler()) {
            val result = BTApp.getInstances().getHttpServerKt().getSearchNullCommunitySetting(BasePresenter.buildGetParams(ArrayMap()))
            emptyHint.value = if (result.isSuccess) result.data else null
        }
    }

    class EmptyHintErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }


    class SearchErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

}
