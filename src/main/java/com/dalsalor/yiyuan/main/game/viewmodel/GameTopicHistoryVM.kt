/*
 * Turns a subject id into a paged stream of topic history. Each id posted to subjectId starts a
 * new paging request through PagingRequester. The pages are cached in viewModelScope and exposed
 * as LiveData through history.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.details.TopicHistoryBean
import com.dalsalor.yiyuan.http.requester.paging.PagingRequester
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class GameTopicHistoryVM : BaseVM<Any>() {

    val subjectId: MutableLiveData<String> = MutableLiveData<String>()

    private val historyLiveData: MutableLiveData<PagingData<TopicHistoryBean>>

    val history: LiveData<PagingData<TopicHistoryBean>>

    init {
        // flatMapLatest drops the paging flow for the previous id as soon as a new id arrives, so
        // only the newest subject's pages reach history. cachedIn keeps the loaded pages within
        // viewModelScope for observers that subscribe again.
        historyLiveData = subjectId
            .asFlow()
            .flatMapLatest { id ->
                PagingRequester().addParam("subjectId", id)
                    .doGet<TopicHistoryBean> {
                        BTApp.instances.httpServerKt.getSubjectReviewPage(it)
                    }
            }.cachedIn(viewModelScope)
            .asLiveData() as MutableLiveData<PagingData<TopicHistoryBean>>
        history = historyLiveData
    }

    fun setSubjectId(id: String) {
        viewModelScope.launch {
            // postValue can be called from any thread; the asFlow collector then receives the id
            // and starts a new request.
            subjectId.postValue(id)
        }
    }
}
