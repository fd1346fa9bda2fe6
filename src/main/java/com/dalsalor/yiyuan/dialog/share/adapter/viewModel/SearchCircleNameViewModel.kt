/*
 * Runs the circle-name search request and reports the result through a SearchCallback, keeping at
 * most one request in flight under a fixed key in subscriptionMap. Each new call disposes the
 * previous one before subscribing, and both success and error clear the key.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import listener.SearchCallback
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchCircleNameViewModel : BaseVM<SearchCircleNameBean>() {

    fun searchCircleName(circleName: String, listener: SearchCallback) {

        val map = HashMap<String, Any>()
        map["circleName"] = circleName
        //取消上次未完成的订阅
        subscriptionMap["community/searchCircleName"]?.dispose()
        //订阅
        val subscription = BTApp.getInstances()
            .httpServer
            .searchCircleName(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["community/searchCircleName"] = null
                if (it.isSuccess) {
                    listener.onSuccess(it.dataList)
                } else {
                    listener.onFail(it.message)
                }

            }, {
                subscriptionMap["community/searchCircleName"] = null
                listener.onFail(it.toString())
            })

        subscriptionMap["community/searchCircleName"] = subscription
    }

}
