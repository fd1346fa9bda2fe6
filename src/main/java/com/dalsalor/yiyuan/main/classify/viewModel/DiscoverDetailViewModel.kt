/*
 * Loads the game list for one discover detail screen and reserves games, publishing results
 * through LiveData. discoverDetailGames picks one server call by gameType and cancels any earlier
 * load job, so only the latest request can post. On success it records the requested page and
 * posts a ClassifyDiscoverGameBean, and failures go to the caller's RequestListener. reserveGame
 * runs an RxJava request on the io scheduler and delivers on the main thread. It keeps its
 * Disposable in subscriptionMap, so a newer reservation disposes an unfinished one.
 */
package com.dalsalor.yiyuan.main.classify.viewModel

import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import app.report.CrashReporter
import x0.RequestListener

class DiscoverDetailViewModel: BaseViewModel() {
    /**
     * Created on the first getter call; every later call returns the same instance, so observers
     * and posters share one LiveData.
     */
    private val discoverDetailLiveDataLazy = lazy { MutableLiveData<ClassifyDiscoverGameBean>() }
    private val reserveGameResultLazy = lazy { MutableLiveData<SubscribeGameResultBean>() }
    var discoverJob: Job? = null
    /**
     * Changes only after a successful load, to that load's pageNo; a failed request keeps the last
     * good page, e.g. page 2 loaded and page 3 failing leaves 2.
     */
    private var currentPage = 1;

    fun getDiscoverDetailLiveData() = discoverDetailLiveDataLazy.value

    fun getCurrentPage() = currentPage

    fun getReserveGameResult() = reserveGameResultLazy.value

    fun discoverDetailGames(
        gameType: Int,
        cartId: String,
        pageNo: Int,
        subjectId: String,
        listener: RequestListener
    ){
        // Cancelling the previous load keeps its response from being posted over the newer one;
        // its CancellationException is caught below and not sent to listener.
        discoverJob?.cancel()
        // Exceptions thrown here, such as network errors, are reported to listener and then
        // passed on to ExceptionLogger.
        discoverJob = viewModelScope.launch(ExceptionLogger()){
            try {
            // A gameType with no branch here, such as 5 or 8, posts nothing and never calls
            // listener.
            when(gameType){
                //gift-648
                0 -> {
                    val paramsMap = arrayMapOf<String,Any>(
                        "discount" to 0
                    )
                    val result = BTApp.getInstances().httpServerKt.getAuthActivity(BasePresenter.buildGetParams(paramsMap))
                    if (result.isSuccess){
                        currentPage = pageNo
                        getDiscoverDetailLiveData().postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId,gameType,"" ),result.data,1))
                    } else {
                        listener.onRequestFail(result.message)
                    }
                }
                //discover-game
                1, 2, 7 -> {
                    val paramsMap = arrayMapOf<String,Any>(
                        "cartId" to cartId,
                        "pageNo" to pageNo,
                        "pageSize" to 10
                    )
                    val result = BTApp.getInstances().httpServerKt.getDiscoverGameList(BasePresenter.buildGetParams(paramsMap))
                    // Success needs code 0 plus an initialised page; this is the only branch that
                    // passes the server's totalPages, while the others pass 1.
                    if (result.code == 0 && result.hasDataPageInit()){
                        currentPage = pageNo
                        getDiscoverDetailLiveData().postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId,gameType,"" ),result.dataPage.result,result.dataPage.totalPages))
                    } else {
                        listener.onRequestFail(result.message)
                    }
                }
                //gc-user-like
                3 -> {
                    val paramsMap = arrayMapOf<String,Any>(
                        "cartId" to cartId
                    )
                    val result = BTApp.getInstances().httpServerKt.getUserLikeGameList(BasePresenter.buildGetParams(paramsMap))
                    // An empty list counts as failure, so the listener gets result.message even
                    // when the request itself succeeded.
                    if (result.isSuccess&&result.data.isNotEmpty()){
                        currentPage = pageNo
                        getDiscoverDetailLiveData().postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId,gameType,"" ),result.data,1))
                    } else {
                        listener.onRequestFail(result.message)
                    }
                }
                //新游专题
                4 -> {
                    val paramsMap = arrayMapOf<String,Any>(
                    )
                    val result = BTApp.getInstances().httpServerKt.getNewGameCards(BasePresenter.buildGetParams(paramsMap))
                    if (result.isSuccess){
                        currentPage = pageNo
                        getDiscoverDetailLiveData().postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId,gameType,"" ),result.data,1))
                    } else {
                        listener.onRequestFail(result.message)
                    }
                }
                //648代金券游戏
                6 -> {
                    val paramsMap = arrayMapOf<String,Any>(
                    )
                    val result = BTApp.getInstances().httpServerKt.get648VoucherGames(BasePresenter.buildGetParams(paramsMap))
                    if (result.isSuccess){
                        currentPage = pageNo
                        getDiscoverDetailLiveData().postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId,gameType,"" ),result.data,1))
                    } else {
                        listener.onRequestFail(result.message)
                    }
                }
                // 定时游戏
                9 -> {
                    val paramsMap = arrayMapOf<String,Any>(
                        "timeType" to 1,
                        "pageNo" to pageNo,
                        "pageSize" to 10
                    )
                    val result = BTApp.getInstances().httpServerKt.getStartServiceGamePage(BasePresenter.buildGetParams(paramsMap))
                    if (result.isSuccess){
                        currentPage = pageNo
                        // The page's result list may be null here and is posted as is, with the
                        // total page count fixed at 1.
                        getDiscoverDetailLiveData().postValue(ClassifyDiscoverGameBean(DiscoverTypeBean(cartId ,gameType,""),result.data?.result,1))
                    } else {
                        listener.onRequestFail(result.message)
                    }
                }
            }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    listener.onRequestFail(e.toString())
                }
                // Rethrowing lets ExceptionLogger see non-cancellation errors after listener has
                // been told; cancellation just ends the job.
                throw e
            }
        }
    }



    /**
     * 预约游戏
     */
    fun reserveGame(onError: ErrorMsgView<String>?, gameId: Int, gamePosition : Int) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameId"] = gameId

        // Keyed by the endpoint path, so a second call disposes the unfinished reservation and
        // only the latest response is handled.
        val disposable = subscriptionMap["game/reserve"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        // Work runs on io and callbacks run on the main thread. Both callbacks clear the map
        // entry, so a finished request is not disposed by the next call. The success lambda
        // destructures the response into code, msg and data.
        val subscribe = BTApp.getInstances().httpServer.reserveGame(BasePresenter.buildGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ (code, msg, data) ->
                subscriptionMap["game/reserve"] = null
                if (code == 0) {
                    // gamePosition is passed through unchanged alongside gameId and the returned
                    // data.
                    getReserveGameResult().postValue(SubscribeGameResultBean(gameId, data, gamePosition))
                } else {
                    onError?.showErrorMsg(msg)
                }
            }, { e ->
                subscriptionMap["game/reserve"] = null
                onError?.showErrorMsg("发生错误$e")
                // The error goes to onError, if any, and is then reported.
                CrashReporter.reportCaught(e)
            })

        // Stored after subscribe returns, making it the Disposable that the next reserveGame call
        // checks.
        subscriptionMap["game/reserve"] = subscribe
    }
}
