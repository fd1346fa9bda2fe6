/*
 * Loads a paged list of recyclable accounts and sends recycle requests over HTTP, each running on
 * the io scheduler and delivering on the main thread. Each request is stored in subscriptionMap
 * under its URL path, so a new call first cancels any unfinished call for the same path. List
 * pages go to setData, successful recycles go to state, and failures go to the optional
 * ErrorMsgView.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class XHHSVM: BaseVM<XHHSBean>() {

    /**
     * Receives the whole result of a recycle that returned code 0.
     */
    val state = MutableLiveData<BaseResult>()

    fun loadRecycleList(pageNo: Int, onError: ErrorMsgView<String>?) {
        val params = HashMap<String, Any>()
        params.put("pageNo", pageNo)
        // Every page holds at most 20 items.
        params.put("pageSize", 20)

        val urlPath = "gameuser/recyclelist"
        // Cancelling the unfinished request keeps an older page from arriving after the newer one.
        val disposable = subscriptionMap[urlPath]
        if (null != disposable && !disposable.isDisposed) {
            disposable.dispose()
        }
        val observable = BTApp.getInstances().getHttpServer()
                .getGameUserRecordList(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        subscriptionMap[urlPath] = observable.subscribe({
            // Clears the entry so the next call finds nothing to cancel.
            subscriptionMap[urlPath] = null
            if (it != null) {
                if (it.code == 0) {
                    // Records which page this result answers before it is handed on.
                    it.requestPage = pageNo
                    setData(it)
                } else {
                    onError?.showErrorMsg(it.message)
                }
            } else {
                onError?.showErrorMsg("error")
            }
        }, {
            // Network or parsing failures show a generic message and leave the map entry in place.
            onError?.showErrorMsg("error")
        })
    }

    /**
     * 回收小号
     */
    fun redeem(gameUserId: String, onError: ErrorMsgView<String>?,callback:(code:Int)->Unit) {
        val params = HashMap<String, Any>()
        params.put("gameUserId", gameUserId)

        val urlPath = "gameuser/recycle"
        val disposable = subscriptionMap[urlPath]
        if (null != disposable && !disposable.isDisposed) {
            disposable.dispose()
        }
        val observable = BTApp.getInstances().getHttpServer()
                .redeemGameUser(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
        subscriptionMap[urlPath] = observable.subscribe({
            subscriptionMap[urlPath] = null
            if (it != null) {
                if (it.code == 0) {
                    state.postValue(it)
                } else if (it.code == 3 || it.code == 4) {
                    callback.invoke(it.code)
                    onError?.showErrorMsg(it.message)
                } else {
                    onError?.showErrorMsg(it.message)
                }
            } else {
                onError?.showErrorMsg("error")
            }
        }, {
            onError?.showErrorMsg("error")
        })
    }

}
