/*
 * Loads the two data sets for the home screen's new-game section over HTTP, topics and tabs, and
 * publishes each result through its own LiveData. Each load keeps its Rx subscription in
 * subscriptionMap under a fixed key and clears any earlier one first. Request errors are never
 * thrown; they are wrapped in a model with code -1 and the throwable's message.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.bean.other.NewGameTabsBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.report.CrashReporter

class NewGameTopicVM: BaseVM<BaseDataModel<NewGameTopicBean>>() {

    val newGameTabsData = MutableLiveData<BaseDataModel<ArrayList<NewGameTabsBean>>>()
    val newGameTopicData = MutableLiveData<BaseDataModel<ArrayList<NewGameTopicBean>>>()

    fun loadNewGameTopic(){
        val params : HashMap<String, Any> = HashMap()

        val key = "home/getNewGameCard"
        // Any earlier subscription under this key goes to RxUtils.disposeQuietly before the new
        // request starts.
        RxUtils.disposeQuietly(subscriptionMap[key])
        val subscribe = BTApp.getInstances().httpServer
            .getNewGameCards(setGetParams(params))
            .subscribe({
                subscriptionMap[key] = null
                // Only code 0 is passed on unchanged; any other code is repackaged below.
                if (it.code == 0){
                    newGameTopicData.postValue(it)
                }else{
                    // Post the error code together with a single empty topic
                    newGameTopicData.postValue(BaseDataModel<ArrayList<NewGameTopicBean>>().also { model ->
                        model.code = it.code
                        model.message = it.message
                        model.data = arrayListOf(NewGameTopicBean())
                    })
                }
            }, {
                // A failed request posts code -1 with the throwable's message, plus the same
                // one-element placeholder list as a non-zero code.
                newGameTopicData.postValue(BaseDataModel<ArrayList<NewGameTopicBean>>().also { model ->
                    model.code = -1
                    model.message = it.message
                    model.data = arrayListOf(NewGameTopicBean())
                })
            })
        // Runs after subscribe returns, so if a callback already set the key to null, this
        // overwrites it with the finished disposable.
        subscriptionMap[key] = subscribe
    }

    fun loadNewGameTabs(){
        val params : HashMap<String, Any> = HashMap()
        val key = "home/homeTemNewGameTag"
        val disposable = subscriptionMap[key]
        // A null or already disposed earlier subscription is skipped.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        // The request runs on the io scheduler and results arrive on the main thread.
        val subscribe = BTApp.getInstances().httpServer.getHomeNewGameTags(BasePresenter.buildGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ data: BaseDataModel<ArrayList<NewGameTabsBean>> ->
                subscriptionMap[key] = null
                // The response is posted as is, whatever its code.
                newGameTabsData.postValue(data)
            }) { throwable: Throwable ->
                subscriptionMap[key] = null
                newGameTabsData.postValue(BaseDataModel<ArrayList<NewGameTabsBean>>().also {
                    it.code = -1
                    it.message = throwable.message;
                })
                CrashReporter.reportCaught(throwable)
            }

        subscriptionMap[key] = subscribe

    }
}
