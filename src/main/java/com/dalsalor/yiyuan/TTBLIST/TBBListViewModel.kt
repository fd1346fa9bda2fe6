/*
 * Fetches one page of the recharge list and publishes it through the view model, reporting
 * failures to an optional error view. Each call cancels the previous request stored under the
 * "recharge/ttblist" key, so only the latest page request can deliver a result.
 */
package com.dalsalor.yiyuan.TTBLIST

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.recharge.TBBListBeanWarp
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class TBBListViewModel:BaseVM<TBBListBeanWarp>() {
    /**
     * pageNo is passed through unchanged, both to the server and into the wrapped result, so
     * observers can tell which page arrived, for example page 1 against a later page.
     */
    fun getList(pageNo:Int,mOnError: ErrorMsgView<String>?){
        val param = HashMap<String, Any?>()
        param["pageNo"] = pageNo
        param["pageSize"] = 20
        // Disposing a still-running request here means an older page cannot arrive after a newer
        // one.
        subscriptionMap["recharge/ttblist"]?.apply {
            if (!isDisposed) dispose()
        }
        // Results are observed on the main thread, so setData and the error view run on the UI
        // thread.
        val disposable = BTApp.instances.httpServer.getTtbList(setPostParams(param))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The request has finished, so there is nothing left to cancel under this key.
                subscriptionMap["recharge/ttblist"] = null
                if (it != null){
                    // A code of 0 counts as success; any other code shows the server's message.
                    if (it.code == 0){
                        setData(TBBListBeanWarp(it,pageNo))
                    }
                    else mOnError?.showErrorMsg(it.message)
                } else mOnError?.showErrorMsg("error")
            },{
                mOnError?.showErrorMsg(it.toString())
            })
        subscriptionMap["recharge/ttblist"] = disposable
    }
}
