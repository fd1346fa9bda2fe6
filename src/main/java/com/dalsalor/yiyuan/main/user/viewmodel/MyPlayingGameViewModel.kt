/*
 * Sends a list of game ids to the server and publishes the reply to resultLiveData, with errors
 * going to the caller's ErrorMsgView. Each call disposes the previous request first, so only the
 * latest id list can deliver a result.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class MyPlayingGameViewModel : ViewModel() {

    var disposable: Disposable? = null
    val resultLiveData = MutableLiveData<MyPlayingGameResult>()

    fun getGamesListInfo(gameIdList: ArrayList<Int>, onError:ErrorMsgView<String>){
        RxUtils.disposeQuietly(disposable)
        val params : HashMap<String,Any?> = hashMapOf()
        params["gameIdList"] = gameIdList
        // The id list is sent in a request body built by buildPostBody, not as query parameters.
        disposable = BTApp.getInstances().getHttpServer().getPlayingGames(BasePresenter.buildPostBody(params))
                .compose(RxUtils.transformDataModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resultLiveData.postValue(it)
                }, {
                    onError.showErrorMsg(it.message)
                })
    }
}
