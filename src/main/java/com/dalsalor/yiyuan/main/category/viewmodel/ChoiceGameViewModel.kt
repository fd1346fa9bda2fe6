/*
 * Requests pages of chosen cards through the app's http server and publishes each result, or a
 * synthetic failure, to one LiveData that the UI observes. Requests are tracked in subscriptionMap
 * under a fixed key, so at most one is in flight.
 */
package com.dalsalor.yiyuan.main.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 分类-精选：分页的精选卡片（chosenCard/getChosenCards）
 */
class ChoiceGameViewModel : BaseViewModel() {

    private val recommendList = MutableLiveData<RecommendListResult>()

    fun getRecommendList(): LiveData<RecommendListResult> = recommendList

    /**
     * A newer request cancels one still running, so pages arrive in the order asked. A failed
     * request posts a result with code -1 and the error text.
     */
    fun loadRecommendList(pageNo: Int) {
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        // The page size is fixed at 10; pageNo is passed through unchanged.
        params["pageSize"] = 10
        val key = "chosenCard/getChosenCards"
        subscriptionMap[key]?.dispose()
        subscriptionMap[key] = BTApp.getInstances().httpServer.getChosenCards(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The entry is cleared once a result arrives, so no finished subscription stays in
                // the map.
                subscriptionMap[key] = null
                recommendList.value = it
            }, {
                subscriptionMap[key] = null
                // The failure result is an otherwise empty RecommendListResult with only code and
                // message set, so observers must check code before reading the list.
                recommendList.value = RecommendListResult().apply {
                    code = -1
                    message = "发生错误$it"
                }
            })
    }
}
