/*
 * Requests the recommended classify list and publishes it on a companion LiveData that every
 * ClassifyVM instance shares. Each call first disposes any earlier request stored under the same
 * subscriptionMap key. getDataSuccess is false while a request is pending and becomes true on a
 * non-null result or on an error.
 */
package com.dalsalor.yiyuan.bean.classifyGame

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.utils.RxUtils

class ClassifyVM : BaseVM<BaseResult>() {
    var getDataSuccess: Boolean = false

    fun getClassifyList(tId: String?) {
        getDataSuccess = false
        val paramsMap = java.util.HashMap<String, Any>()
        // A null tId is sent as an empty-string tid parameter.
        if (tId == null) {
            paramsMap["tid"] = ""
        } else {
            paramsMap["tid"] = tId
        }
        val key = "yunXinImApp/imGoodRecommend"
        val subscribe = subscriptionMap[key]
        // Disposing the earlier subscription means an older request cannot post after this newer
        // one.
        RxUtils.disposeQuietly(subscribe)
        val apiObservable =
            BTApp.getInstances().httpServer.getImGoodRecommend(setGetParams(paramsMap))
        subscriptionMap[key] = apiObservable.subscribe({ model ->
            subscriptionMap[key] = null
            // If the model is null, nothing is posted and getDataSuccess stays false.
            model?.let {
                classifyData.postValue(model)
                getDataSuccess = true
            }
        }) {
            subscriptionMap[key] = null
            // On error, observers still get a value: the empty default ClassifyModel.
            classifyData.postValue(ClassifyModel())
            getDataSuccess = true

        }
    }

    companion object {
        /**
         * Shared by all instances, so the last posted model is kept for later observers.
         */
        val classifyData = MutableLiveData<ClassifyModel>()
    }
}
