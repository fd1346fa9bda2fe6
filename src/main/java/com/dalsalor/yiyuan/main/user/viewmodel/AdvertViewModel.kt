/*
 * Requests the advert for one ad position and publishes the response's data through advertData,
 * reporting failures to an optional error view. Each request is tracked in subscriptionMap under a
 * fixed key, so a newer call replaces an older one.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class AdvertViewModel : BaseVM<AdvertDataBean>() {

    val advertData: MutableLiveData<AdvertDataBean> by lazy {
        MutableLiveData<AdvertDataBean>()
    }

    /**
     * 获取广告
     * @param advertPos String 广告位
     */
    fun getAdvertByPos(advertPos: String, needPreAdvert: Int, onError: ErrorMsgView<String>?) {
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["advertPos"] = advertPos
        hashMap["needPreAdvert"] = needPreAdvert

        val key = "appadvert/getadvertbypos"
        // Whatever subscription is still held under this key goes to disposeQuietly before a new
        // request starts, so repeated calls keep only one tracked request.
        RxUtils.disposeQuietly(subscriptionMap[key])
        val subscription = BTApp.getInstances().httpServer.getAdvertByPosition(hashMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                advertData.postValue(it.data)
            }, {
                subscriptionMap[key] = null
                onError?.showErrorMsg("error:$it")
            })
        subscriptionMap[key] = subscription
    }
}
