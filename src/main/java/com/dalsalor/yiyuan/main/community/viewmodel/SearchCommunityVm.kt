/*
 * Builds the data for a community search screen: one flat list that mixes group title rows with
 * community items, and a matching list of index entries. loadData fetches three sources at once on
 * the IO dispatcher: all communities and followed communities, both paged through loadPages, plus
 * the in-play list. It then groups the results and publishes both lists together on the main
 * thread. Observers only see the read-only LiveData getters.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.os.Parcelable
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.SearchCommunityGroupTitleBean
import com.dalsalor.yiyuan.bean.SearchCommunityIndexBean
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.github.promeg.pinyinhelper.Pinyin
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

class SearchCommunityVm(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the current load so that a new loadData call can cancel it first.
     */
    private var loadDataJob: Job? = null

    /**
     * Each SearchCommunityGroupTitleBean row is followed by as many item beans as its count says.
     */
    private val communityGroup = MutableLiveData<ArrayList<Parcelable>>()
    val communityGroupLive: LiveData<ArrayList<Parcelable>>
        get() = communityGroup

    /**
     * Holds one entry per title row in communityGroup, in the same order, so a tap on an index
     * entry can be matched to its group.
     */
    private val communityIndex = MutableLiveData<ArrayList<SearchCommunityIndexBean>>()
    val communityIndexLive: LiveData<ArrayList<SearchCommunityIndexBean>>
        get() = communityIndex


    fun loadData() {
        loadDataJob?.cancel()
        // Calling loadData again cancels any load still in flight, so an older result cannot
        // overwrite a newer one. Failures go to ErrorHandler and leave the LiveData unchanged.
        loadDataJob = viewModelScope.launch(Dispatchers.IO + ErrorHandler()) {
            val httpService = BTApp.getInstances().httpServerKt
            val deferredAll = async {
                // Only a single ASCII letter is accepted as an index, and anything else falls back
                // to "#".
                val lettersPattern = Pattern.compile("[a-zA-Z]")
                this@launch.loadPages {
                    httpService.getAllCommunityPage(BasePresenter.buildGetParams(it))
                }.onEach {
                    // A name starting with "a" gets index "A", and one starting with "1" gets "#".
                    // A Chinese first character gives the first letter of its pinyin. A null or
                    // empty name also gets "#".
                    it.index = it.communityName?.firstOrNull()?.let { c -> Pinyin.toPinyin(c) }?.firstOrNull()?.toString()?.takeIf { pinyin -> lettersPattern.matcher(pinyin).matches() }?.uppercase()
                        ?: "#"
                }.sortedWith { m1, m2 ->
                    if (m1.index == m2.index) {
                        (m2.sortHotValue ?: 0).compareTo(m1.sortHotValue ?: 0)
                    } else {
                        // Equal indexes sort by sortHotValue from high to low, with null counted
                        // as 0. Different indexes sort alphabetically, with "#" always last, so
                        // items that share an index end up next to each other.
                        when {
                            m1.index == "#" -> 1
                            m2.index == "#" -> -1
                            else -> m1.index!!.compareTo(m2.index!!)
                        }
                    }
                }
            }
            val deferredFollow = async {
                this@launch.loadPages {
                    httpService.getUserFocusCommunityPage(BasePresenter.buildGetParams(it))
                }
            }
            val deferredPlay = async {
                httpService.getUserInPlayCommunityList(BasePresenter.buildGetParams(arrayMapOf())).dataList
            }
            // If any request throws, the failure cancels the other requests and the whole load, so
            // nothing is published.
            val all = deferredAll.await()
            val play = deferredPlay.await()
            val follow = deferredFollow.await()
            val data = arrayListOf<Parcelable>()
            val indexList = arrayListOf<SearchCommunityIndexBean>()
            // Groups appear in this order: in play, followed, then the letter groups. An empty
            // source adds no title and no index entry.
            if (play.isNotEmpty()){
                data.add(SearchCommunityGroupTitleBean("正在玩", play.size))
                data.addAll(play)
                indexList.add(SearchCommunityIndexBean("正在玩", false))
            }
            if (follow.isNotEmpty()){
                data.add(SearchCommunityGroupTitleBean("已关注", follow.size))
                data.addAll(follow)
                indexList.add(SearchCommunityIndexBean("已关注", false))
            }
            if (all.isNotEmpty()) {
                var lastLetter: String? = null
                var lastGroup: SearchCommunityGroupTitleBean? = null
                all.forEach {
                    // The grouping depends on the sort above. For indexes A, A, B it produces
                    // title A(2), item, item, title B(1), item.
                    if (it.index != lastLetter) {
                        lastLetter = it.index
                        lastGroup = SearchCommunityGroupTitleBean(lastLetter!!, 1)
                        data.add(lastGroup!!)
                        indexList.add(SearchCommunityIndexBean(lastLetter!!, false))
                    } else {
                        lastGroup?.let { cnt ->
                            cnt.count++
                        }
                    }
                    data.add(it)
                }
            }
            // Both values are set in one main-thread block so observers see lists that match each
            // other.
            withContext(Dispatchers.Main) {
                communityGroup.value = data
                communityIndex.value = indexList
            }
        }
    }

    // Requests page after page until the last page is reached or the scope is no longer active.
    private suspend fun <T> CoroutineScope.loadPages(page: suspend CoroutineScope.(Map<String, Any>) -> BasePageModel<T>): List<T> {
        val list = arrayListOf<T>()
        var pageNum = 1
        var pageCount = 1
        // pageCount starts at 1, so page 1 is always requested. If totalPages is 3, pages 1, 2 and
        // 3 are fetched. If it is 0, the loop stops after page 1.
        while (isActive && pageCount >= pageNum) {
            val params = arrayMapOf("pageNo" to pageNum)
            val resp = page(this, params)
            list.addAll(resp.dataPage.result)
            pageCount = resp.dataPage.totalPages
            pageNum++
        }
        return list
    }

    /**
     * Only logs the stack trace, so on failure the screen keeps whatever it showed before.
     */
    private class ErrorHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }

    }
}
