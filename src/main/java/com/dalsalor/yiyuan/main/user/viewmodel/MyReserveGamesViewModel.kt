/*
 * Manages two separate requests, a paged list of reserved games and a single game reservation,
 * each publishing to its own LiveData. Page loads share the params map and the pageNo counter, and
 * each new load cancels the one still running. The next page number comes from the last successful
 * reply, and errors go to the caller's ErrorMsgView.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MyReserveGamesViewModel : ViewModel() {

    /**
     * pageSize stays 10 for every load, while pageNo and token are overwritten on each load.
     */
    private val params = HashMap<String, Any?>()
    private var disposable: Disposable? = null
    private var reserveDisposable: Disposable? = null
    val gameListLiveData = MutableLiveData<PageData<MyReserveGamesResult>>()
    private var pageNo: Int = 1
    val reserveLiveData = MutableLiveData<ReserveRusult>()

    init {
        params["pageSize"] = 10
    }

    private fun loadGameList(pageNum: Int, onError: ErrorMsgView<String>){
        RxUtils.disposeQuietly(disposable)
        params["pageNo"] = pageNum
        // The token is read again for every page, so a change of session between pages affects the
        // next request.
        params["token"] = AppSessionHelper.getToken()
        disposable = BTApp.getInstances().getHttpServer().getMyReserveGames(BasePresenter.buildGetParams(params))
                .compose(RxUtils.transformPageModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Taken from the reply, so a failed next-page load leaves pageNo unchanged and
                    // the same page is asked for again.
                    pageNo = it.pageNo
                    gameListLiveData.postValue(it)
                }, {
                    onError.showErrorMsg(it.message)
                })
    }

    fun loadNextPage(onError: ErrorMsgView<String>){
        loadGameList(pageNo+1, onError)
    }

    fun refreshGameList(onError: ErrorMsgView<String>){
        loadGameList(1, onError)
    }

    fun reserveGame(gameId: String, onError: ErrorMsgView<String>){
        // This keeps its own disposable, so a reservation and a page load do not cancel each other.
        RxUtils.disposeQuietly(reserveDisposable)
        val param = HashMap<String, Any?>()
        param["gameId"] = gameId
        reserveDisposable = BTApp.getInstances().getHttpServer().reserveGame(BasePresenter.buildGetParams(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    reserveLiveData.postValue(it)
                }, {
                    onError.showErrorMsg(it.message)
                })
    }
}
