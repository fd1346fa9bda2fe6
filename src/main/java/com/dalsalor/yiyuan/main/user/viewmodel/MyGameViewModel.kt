/*
 * Loads a paged game list from the app's HTTP server and publishes each page to gameListLiveData,
 * sending errors to the caller's ErrorMsgView. Refresh and next page both go through loadGameList,
 * which disposes any request still running, writes the page number into the shared params map and
 * then keeps the page number the reply reports.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class MyGameViewModel : BaseViewModel() {

    val params = HashMap<String, Any>()
    var disposable: Disposable? = null
    val gameListLiveData = MutableLiveData<PageData<MyGameResult>>()
    var pageNo: Int = 1

    init {
        params["pageSize"] = 10
    }

    fun refreshGameList(onError: ErrorMsgView<String>){
        loadGameList(1, onError)
    }

    fun loadNextPage(onError: ErrorMsgView<String>){
        loadGameList(pageNo+1, onError)
    }

    fun loadGameList(pageNum: Int, onError: ErrorMsgView<String>){
        RxUtils.disposeQuietly(disposable)
        params["pageNo"] = pageNum
        disposable = BTApp.getInstances().getHttpServer().getMyGameList(setGetParams(params))
                .compose(RxUtils.transformPageModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                       // pageNo follows the reply, not the request: if page 3 fails, pageNo stays
                       // 2 and the next loadNextPage asks for 3 again.
                       pageNo = it.pageNo
                       gameListLiveData.postValue(it)
                }, {
                        onError.showErrorMsg(it.message)
                })
    }
}
