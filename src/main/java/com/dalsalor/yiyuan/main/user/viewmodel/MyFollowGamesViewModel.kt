/*
 * Pages through the followed games. refresh and loadNextPage both call one private loader, which
 * disposes any request still running and sets pageNo and the session token on a shared parameter
 * map. The loader then posts each page to myFollowGames. The pageNo returned in the response
 * becomes currentPage, which the next loadNextPage builds on.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.disposables.Disposable

import io.reactivex.android.schedulers.AndroidSchedulers

class MyFollowGamesViewModel : ViewModel() {
    private var disposable: Disposable? = null

    /**
     * Reused across requests: pageSize is set once in init, while pageNo and token are overwritten
     * on every call.
     */
    private val requestParams: HashMap<String, Any> = HashMap()

    /**
     * Starts at 1 and changes only on a successful response, so a failed loadNextPage asks for the
     * same next page again.
     */
    private var currentPage = 1

    val myFollowGames: MutableLiveData<PageData<MyFollowGamesResult>> = MutableLiveData()

    init {
        requestParams["pageSize"] = 10
    }

    fun refresh(onError: ErrorMsgView<String>) {
        getMyFollowGameList(1, onError)
    }

    fun loadNextPage(onError: ErrorMsgView<String>) {
        getMyFollowGameList(currentPage + 1, onError)
    }

    private fun getMyFollowGameList(page: Int, onError: ErrorMsgView<String>) {
        // Cancelling the previous call stops an earlier, slower page from posting after a newer
        // one.
        RxUtils.instance.disposeQuietly(disposable)

        requestParams["pageNo"] = page
        // Reading the token on every call picks up a changed session.
        requestParams["token"] = AppSessionHelper.getToken()
        disposable = BTApp.getInstances().httpServer.getFollowedGameList(BasePresenter.buildGetParams(requestParams))
                .compose(RxUtils.instance.transformPageModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    currentPage = it.pageNo
                    myFollowGames.postValue(it)
                }, {
                    // it.message may be null; it is passed through unchanged.
                    onError.showErrorMsg(it.message)
                })
    }
}
