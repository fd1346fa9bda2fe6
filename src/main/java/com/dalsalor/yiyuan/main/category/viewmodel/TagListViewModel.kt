/*
 * Fetches the category tag list with no extra parameters and hands it to setData, disposing any
 * earlier tag request still running.
 */
package com.dalsalor.yiyuan.main.category.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.category.GameTagBean
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 分类页顶部的标签列表（category/tag/list）
 */
class TagListViewModel : BaseVM<BaseDataListModel<GameTagBean>>() {

    fun loadTags(view: ErrorMsgView<String?>?) {
        val key = "category/tag/list"
        subscriptionMap[key]?.dispose()
        subscriptionMap[key] = BTApp.getInstances().httpServer.getCategoryTagList(setGetParams(HashMap()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                if (it.code != 0) view?.showErrorMsg(it.message)
                setData(it)
            }, {
                subscriptionMap[key] = null
                view?.showErrorMsg("发生错误$it")
                // Unlike the success path, a stream error also calls setData(null), so observers
                // are notified with null when the request fails.
                setData(null)
            })
    }
}
