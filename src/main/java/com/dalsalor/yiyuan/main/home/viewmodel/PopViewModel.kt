package com.dalsalor.yiyuan.main.home.viewmodel

import android.app.Activity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.main.PopBean
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 首页弹窗：按页面与弹出时机（1 首次，2 后续）请求弹窗或浮球
 */
class PopViewModel : BaseVM<PopBean>() {

    fun loadPop(activity: Activity, popPage: String) {
        loadPopByOpportunity(activity, popPage, 1)
    }

    /**
     * The result always carries the opportunity it was asked for, so the screen knows which slot
     * it fills; a failed request posts an empty result for that slot, letting the chain go on.
     */
    fun loadPopByOpportunity(activity: Activity, popPage: String, popOpportunity: Int) {
        val params = HashMap<String, Any>()
        params["popPage"] = popPage
        params["popOpportunity"] = popOpportunity
        val url = "popup/getAppPopupV2"
        subscriptionMap[url]?.dispose()
        subscriptionMap[url] = BTApp.getInstances().httpServer.getAppPopup(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                subscriptionMap[url] = null
                if (activity.isFinishing) return@subscribe
                result.popOpportunity = popOpportunity
                setData(result)
            }, {
                subscriptionMap[url] = null
                if (activity.isFinishing) return@subscribe
                setData(PopBean().apply { this.popOpportunity = popOpportunity })
            })
    }
}
