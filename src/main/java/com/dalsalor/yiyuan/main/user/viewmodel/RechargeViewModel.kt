/*
 * Sends two network requests through the app's shared HTTP server, with results observed on the
 * main thread. A top-up request posts an amount and publishes a successful response as view-model
 * data. Its Disposable is kept in subscriptionMap under one fixed key, so each new call can cancel
 * the one before it. A game-list request fetches one page and hands the result back to a
 * suspending caller.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import io.reactivex.schedulers.Schedulers
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.game.PlayGameRechargeBean
import com.dalsalor.yiyuan.bean.recharge.RechargeData
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import io.reactivex.android.schedulers.AndroidSchedulers

class RechargeViewModel : BaseVM<RechargeWrapData>() {

    /**
     * A response with code 0 goes to setData. Any other code, a null body or a stream error goes
     * to mOnError as text, and is dropped when mOnError is null.
     */
    fun payTtb(ttbNums: Int, type: Int, mOnError: ErrorMsgView<String>?) {
        val disposable: Disposable
            val map: HashMap<String, Any> = HashMap()
            map["ttbNums"] = ttbNums
            map["type"] = type
            map["wap"] = 1

            val psubscription: Disposable? = subscriptionMap["recharge/appttb"]

            // drop a recharge request that is still running
            if (psubscription != null && !psubscription.isDisposed) {
                psubscription.dispose()
            }

            disposable = BTApp.getInstances().httpServer
                .rechargeTtb(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { it: RechargeData? ->
                        subscriptionMap["recharge/appttb"] = null
                        it?.run {
                            if (code == 0) {
                                // The request type is wrapped with the response so observers can
                                // tell which kind of top-up succeeded.
                                setData(RechargeWrapData(this, type))
                            } else {
                                mOnError?.showErrorMsg(message)
                            }
                        } ?: mOnError?.showErrorMsg("error")
                    },
                    {
                        mOnError?.showErrorMsg(it.toString())
                    }
                )
            // The Disposable is stored after subscribing so the next payTtb call can dispose it.
            subscriptionMap["recharge/appttb"] = disposable
    }

    suspend fun checkRechargeGameList(pageNo: Int) : PlayGameRechargeBean? {
        // Callers get null instead of an exception on failure. A response counts only when code is
        // 0 and isPop is 1; for example, code 0 with isPop 0 also returns null.
        return suspendCancellableCoroutine<PlayGameRechargeBean?> { continuation ->
            val map = HashMap<String, Any>()
            map["pageNo"] = pageNo
            // The page size is fixed at 20, and the caller only picks which page.
            map["pageSize"] = 20
            map["useType"] = 1

            BTApp.getInstances().httpServer
                .getConsumeGamesOfPlayingGame(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it: PlayGameRechargeBean ->
                        if (it.code == 0 && it.isPop ==1 ) {
                            continuation.resume(it)
                        } else {
                            continuation.resume(null)
                        }
                    },
                    {
                        continuation.resume(null)
                    }
                )
        }
    }
}
