/*
 * A view model that sends four network requests (sub-account recycling, point exchange, the
 * recycle list and an exchange-game guide) and hands their results to the UI through LiveData, the
 * base setData call or an error view. Each request follows the same pattern. It disposes any
 * still-running subscription stored under its own key in subscriptionMap, then subscribes on the
 * io scheduler and observes on the main thread. It clears that key when a result arrives and
 * stores the new disposable under the key. Recycle and exchange also report each outcome through
 * GGSMD, with a last argument of 1 for success and 2 for failure.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.xiaohao.GuideGameBean
import com.dalsalor.yiyuan.bean.xiaohao.XHBean
import io.reactivex.android.schedulers.AndroidSchedulers

class XHVM: BaseVM<XHBean>() {


    /**
     * 回收
     */
    val recycleResult = MutableLiveData<BaseResult>()
    fun recycle(gameUserId: String, gameId: String, gameName: String, recyclePtb: String,
                mOnError: ErrorMsgView<String>?) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameUserId"] = gameUserId


        // Only one recycle request runs at a time, so a second call cancels the first before it
        // answers and the first call's callbacks never fire.
        val observable = subscriptionMap["gameuser/recycle"]
        if (observable != null && !observable.isDisposed) {
            observable.dispose()
        }

        // setPostParams builds the request from paramsMap, which holds only gameUserId; gameId,
        // gameName and recyclePtb are used only for the GGSMD report.
        val disposable = BTApp.getInstances().httpServer
            .recycleGameUser(setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                subscriptionMap["gameuser/recycle"] = null
                if (result != null) {
                    // A code of 0 counts as success; any other code shows the server's own
                    // message.
                    if(result.code == 0) {
                        recycleResult.postValue(result)
                        // The last argument is 1 here and 2 in every failure branch, so the report
                        // records the outcome.
                        GGSMD.reportRecycleWindowClick(gameId, gameName, 1, recyclePtb, 1)
                    } else {
                        mOnError?.showErrorMsg((result.message))
                        GGSMD.reportRecycleWindowClick(gameId, gameName,1,  recyclePtb, 2)
                    }
                } else {
                    mOnError?.showErrorMsg("error")
                    // A null result is treated as a failure, with the same fixed message as a
                    // transport error.
                    GGSMD.reportRecycleWindowClick(gameId, gameName,1,  recyclePtb, 2)
                }
                                                                                                          }, {
                //失败
                mOnError?.showErrorMsg("error")
                GGSMD.reportRecycleWindowClick(gameId, gameName,1,  recyclePtb, 2)
                                                                                                              }
            )

        // Stored so that the next call can find and cancel this request.
        subscriptionMap["gameuser/recycle"] = disposable
    }


    /**
     * 游戏积分回收/兑换接口
     */
    val exchangeResult = MutableLiveData<BaseResult>()
    /**
     * Works like recycle but sends a GET built by setGetParams, and its success goes to
     * exchangeResult.
     */
    fun recycleGamePoint(gameUserId: String, gameId: String, gameName: String, exchangeScore: String, mOnError: ErrorMsgView<String>?){
        val paramsMap = HashMap<String, Any>()
        paramsMap["gameUserId"] = gameUserId


        val observable = subscriptionMap["exchangegame/exchangescore"]
        if (observable != null && !observable.isDisposed) {
            observable.dispose()
        }

        val disposable = BTApp.getInstances().httpServer
            .exchangeScore(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->

                subscriptionMap["exchangegame/exchangescore"] = null
                if (result != null) {
                    if (result.code == 0) {
                        exchangeResult.postValue(result)
                        GGSMD.exchangeWindowClick(gameId, gameName, 1, exchangeScore, 1)
                    } else {
                        mOnError?.showErrorMsg(result.message)
                        GGSMD.exchangeWindowClick(gameId, gameName, 1, exchangeScore, 2)
                    }
                }else {
                    mOnError?.showErrorMsg("error")
                    GGSMD.exchangeWindowClick(gameId, gameName, 1, exchangeScore, 2)
                }
            }, {
                mOnError?.showErrorMsg("error")
                GGSMD.exchangeWindowClick(gameId, gameName, 1, exchangeScore, 2)
            })

        subscriptionMap["exchangegame/exchangescore"] = disposable
    }

    /**
     * Loads the recycle list. Its params map is empty, so the request carries only what
     * setGetParams adds.
     */
    fun get_recyclelist(mOnError: ErrorMsgView<String>?){
        val paramsMap = HashMap<String, Any>()
        val observable = subscriptionMap["gameuser/recyclelist"]
        if (observable != null && !observable.isDisposed) {
            observable.dispose()
        }

        val disposable = BTApp.getInstances().httpServer
            .getGameUserRecycleList(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean ->
                subscriptionMap["gameuser/recyclelist"] = null
                if (bean != null) {
                    if (bean.code == 0){
                        // Success is passed to the base view model's setData instead of to a
                        // LiveData field in this class.
                        setData(bean)
                    }else {
                        mOnError?.showErrorMsg(bean.message)
                    }
                }else {
                    mOnError?.showErrorMsg("error")
                }
            }, {
                mOnError?.showErrorMsg("error")
            })
        subscriptionMap["gameuser/recyclelist"] = disposable
    }

    /**
     * Receives the bean's data on success and null on any failure, so observers must treat null as
     * having no guide.
     */
    val guideGame = MutableLiveData<GuideGameBean>()

    /**
     * Unlike the other requests, this takes no error view and reports nothing; every failure only
     * posts null.
     */
    fun getTrumpetGame() {
        val paramsMap = HashMap<String, Any>()
        val observable = subscriptionMap["exchangegame/getExchangeGameGuide"]
        if (observable != null && !observable.isDisposed) {
            observable.dispose()
        }

        val disposable = BTApp.getInstances().httpServer
            .getExchangeGameGuide(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ bean ->
                subscriptionMap["exchangegame/getExchangeGameGuide"] = null
                if (bean != null) {
                    if (bean.code == 0) {
                        guideGame.postValue(bean.data)
                    }
                    else {
                        guideGame.postValue(null)
                    }
                }
                else {
                    guideGame.postValue(null)
                }
            }, {
                guideGame.postValue(null)
            })

        subscriptionMap["exchangegame/getExchangeGameGuide"] = disposable
    }
}
