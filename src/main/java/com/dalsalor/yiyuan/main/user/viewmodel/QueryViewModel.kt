/*
 * Queries an order's status and passes the reply to setData, or a BaseResult with code 1 when the
 * reply is null or the request fails. The running request is kept in subscriptionMap under one
 * fixed key, so a new query cancels the previous one.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import io.reactivex.schedulers.Schedulers
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import io.reactivex.android.schedulers.AndroidSchedulers

class QueryViewModel : BaseVM<BaseResult>() {


    fun query(orderId : String){
        val param = HashMap<String, Any?>()
        param["orderId"] = orderId
        // Cancel an order status query that is still running
        var disposable = subscriptionMap["recharge/ttborderstatus"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        disposable = BTApp
                .getInstances()
                .getHttpServer()
                .getTtbOrderStatus(setGetParams(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Clearing the entry on success stops a later query from disposing a request
                    // that has already finished.
                    subscriptionMap["recharge/ttborderstatus"] = null
                    if(it != null){
                        setData(it)
                    }else{
                        setData(BaseResult().also {
                            it.code = 1
                        })
                    }

                }, {
                    setData(BaseResult().also {
                        it.code = 1
                    })
                })
        // Stored only after subscribe returns, and after an error this entry is left in place.
        subscriptionMap["recharge/ttborderstatus"] = disposable


    }

}
