/*
 * Fetches a group's detail by tid and posts it to noticeLiveData. Each call first hands the
 * previous request stored under the getRoomDetail key in subscriptionMap to disposeQuietly, so
 * only the latest call is meant to deliver.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean
import com.dalsalor.yiyuan.utils.RxUtils

class NimGroupDetailViewModel : BaseVM<NinGroupDetailBean>() {

    val noticeLiveData by lazy { MutableLiveData<NinGroupDetailBean>() }

    fun getGroupDetail(tid: String) {
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getRoomDetail"])
        val params = HashMap<String, Any>()
        params.put("tid", tid)
        val observable =
            BTApp.getInstances().getHttpServer().getRoomDetail(setGetParams(params))
                .compose(RxUtils.transformDataModel<NinGroupDetailBean>())

        // On success the stored entry is cleared before posting. On error nothing is posted and
        // the entry stays in the map.
        val subscribe = observable.subscribe({
            subscriptionMap["yunXinImApp/getRoomDetail"] = null
            noticeLiveData.postValue(it)
        }, {
        })

        subscriptionMap["yunXinImApp/getRoomDetail"] = subscribe
    }
}
