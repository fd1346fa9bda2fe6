/*
 * Fetches the discover-page game tag templates with an empty parameter map and publishes the
 * result, or a failure model, through tagList for observers.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.classifyGame.FindGameTagBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable

class DiscoverTagViewModel : BaseVM<BaseResult>() {
    //发现-游戏分类数据
    val tagList = MutableLiveData<BaseDataListModel<FindGameTagBean>>()

    fun loadTags() {
        val params = HashMap<String, Any>()
        var disposable: Disposable?
        val key = "discover/getTemplateList"
        // A disposable left under this key by an earlier call is passed to disposeQuietly before
        // the new request's disposable takes its place.
        disposable = subscriptionMap[key]
        RxUtils.disposeQuietly(disposable)
        disposable = BTApp.getInstances().httpServer.getDiscoverTemplates(setGetParams(params))
            .subscribe({
                subscriptionMap[key] = null
                tagList.postValue(it)
            }, {
                // Errors still reach observers, wrapped by onFail with the throwable's message.
                tagList.postValue(BaseDataListModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }
}
