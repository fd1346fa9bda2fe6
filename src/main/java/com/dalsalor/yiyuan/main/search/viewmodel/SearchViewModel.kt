/*
 * A search view model that sends search requests through the app's HTTP server and publishes the
 * results on LiveData fields for the screen to observe. Each request is tracked in subscriptionMap
 * under a string key. Starting a request disposes the earlier one with the same key, so only the
 * latest call per key stays live. Error handlers post fallback values instead of throwing. Results
 * are posted with postValue, so the callbacks may run off the main thread.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.net.rx.CallbackObserver
import app.report.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchViewModel : BaseVM<BaseViewModel>() {

    val searchGameLiveData = MutableLiveData<Triple<BasePageModel<SearchBean>, Int, Pair<String, Int>>>()
    /**
     * The Triple carries the response, the page number and the keyword pair it was requested for,
     * so observers can match results to a query.
     */
    val newSearchLiveData = MutableLiveData<Triple<BasePageDataListModel<SearchBean,NewSearchBean>, Int, Pair<String, Int>>>()
    val classTagLiveData = MutableLiveData<BaseDataListModel<GameTagBean>>()

    /**
     * loadHotGames posts false as the first element in both its success and error branches.
     */
    val searchHotGameLiveData = MutableLiveData<Pair<Boolean,MutableList<SearchHotGameBean>?>?>()
    val hotGameListLiveData = MutableLiveData<Pair<Boolean,MutableList<SearchHotGameBean>?>?>()

    /**
     * Filled by loadHotKeys only for type 0, and only with a successful, non-empty list.
     */
    val hotKeyLiveData = MutableLiveData<List<HotKeyBean>>()
    /**
     * Filled by loadHotKeys for type 1, with an empty list on error.
     */
    val hotKeyListLiveData = MutableLiveData<List<HotKeyBean>>()

    val loading = ObservableField(false)

    val toastEvent = SingleLiveEvent<String>()

    /**
     * Set by searchNewGame before its request is sent, so it holds the last page asked for even if
     * that request fails.
     */
    var pageNo = 1



    fun searchNewGame(gamenameKey: Pair<String, Int>, pageNo: Int, sessionid: String){
        this.pageNo = pageNo

        val hashMap = HashMap<String, Any>().apply {
            put("gamenameKey", gamenameKey.first)
            put("pageNo", pageNo)
            // The page size is sent as the string "20", not as a number.
            put("pageSize", "20")
            put("sessionid", sessionid)
        }

        val key = "search/searchgamenew"
        // Disposing the pending call and then delaying the new one by 300 ms means a call made
        // within 300 ms of the last one cancels it before it reaches the network.
        RxUtils.disposeQuietly(subscriptionMap[key])
        // 延迟 300ms 订阅，配合取消上一次请求实现输入防抖
        subscriptionMap[key] = BTApp.getInstances().httpServer.searchGamesNew(BasePresenter.buildGetParams(hashMap))
            .delaySubscription(300, TimeUnit.MILLISECONDS)
            .subscribe({
                subscriptionMap[key] = null
                // pageNo here is the captured parameter, not the field, so a later call cannot
                // change the page this response reports.
                newSearchLiveData.postValue(Triple(it, pageNo, gamenameKey))
            }, {
                // On error, a failed model is still posted with the same page and keyword, so
                // observers can tie the failure to its query.
                newSearchLiveData.postValue(Triple(BasePageDataListModel<SearchBean,NewSearchBean>().onFail("输入内容有误"), pageNo, gamenameKey))
            });
    }

    /**
     * 分类标签
     */
    fun getClassTagList() {
        val hashMap = HashMap<String, Any>()
        val key = "user/applogin/mobile/new"
        RxUtils.disposeQuietly(subscriptionMap[key])
        subscriptionMap[key] = BTApp.getInstances().httpServer
                .getCategoryTagList(setGetParams(hashMap))
                .subscribe({
                    subscriptionMap[key] = null
                    // A null response posts nothing, so the previous tag list is kept.
                    if (it != null) {
                        classTagLiveData.postValue(it)
                    }

                }, {
                    classTagLiveData.postValue(BaseDataListModel.onFail<GameTagBean>(it.message))
                    CrashReporter.reportCaught(it)
                });
    }

    /**
     * 加载热门游戏搜索
     */
    fun loadHotGames() {
        val key = "search/searchHotGame"
        RxUtils.disposeQuietly(subscriptionMap[key])
        subscriptionMap[key] = BTApp.getInstances().httpServer.searchHotGames(setGetParams(HashMap<String, Any>()))
            .subscribe({
                subscriptionMap[key] = null
                // A response that is not successful posts nothing.
                if (it.isSuccess()) {
                    searchHotGameLiveData.postValue(false to it.dataList.toMutableList())
                }
            }, {
                searchHotGameLiveData.postValue(false to ArrayList<SearchHotGameBean>())
            })
    }

    /**
     * 加载热门搜索关键词
     */
    fun loadHotKeys(type: Int) {
        val key = "search/getSearchHotKey"
        val hashMap = hashMapOf<String, Any>("searchType" to type)
        // The old disposable is read now but disposed only in the subscribe callback, so the
        // previous request is cancelled once the new one has subscribed.
        val disposable = subscriptionMap[key]

        BTApp.getInstances().httpServer.getSearchHotKeys(setGetParams(hashMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver<BaseDataListModel<HotKeyBean>>(null).apply {
                setOnSubscribeCallback {
                    RxUtils.disposeQuietly(disposable)
                    subscriptionMap[key] = it
                }

                setOnNextCallback {
                    if (type == 0) {
                        if (it.isSuccess() && it.dataList.isNotEmpty()) {
                            hotKeyLiveData.postValue(it.dataList)
                        }
                    } else if (type == 1) {
                        // Unlike type 0, this posts the list without checking isSuccess. Other
                        // type values post nothing.
                        hotKeyListLiveData.postValue(it.dataList)
                    }
                }

                setOnErrorCallback {
                    if (type == 1) {
                        hotKeyListLiveData.postValue(emptyList())
                    }
                    // The toast is shown on error for any type.
                    StringExt.showToast(it.msg)
                }
            })
    }

    companion object
}
