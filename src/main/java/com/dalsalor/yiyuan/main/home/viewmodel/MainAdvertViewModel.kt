/*
 * Loads the floating home-page advert list and reports which adverts the user has seen.
 * loadAdverts requests page 1 with a size of 5 for the sy_buff_home position, copies the caller's
 * canShowFloat flag onto the returned data and posts it to advertListData, sending errors to the
 * optional ErrorMsgView. reportAdvertLooked sends a seen report per advert id, remembering the id
 * in shownAdvertIds only after the server call succeeds.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.advert.AdvertListBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 悬浮广告逻辑
 */
class MainAdvertViewModel : BaseVM<AdvertListBean>() {
    val advertListData: MutableLiveData<AdvertListBean?> by lazy {
        MutableLiveData<AdvertListBean?>()
    }
    /**
     * Ids whose seen report succeeded during this view model's lifetime; checked before each
     * report to skip repeats.
     */
    private val shownAdvertIds = arrayListOf<Int>()

    fun loadAdverts(errorMsgView: ErrorMsgView<String?>?, canShowFloat: Boolean) {
        val params = HashMap<String, Any>()
        params["advertPos"] = "sy_buff_home"
        params["pageNo"] = 1
        params["pageSize"] = 5
        val key = "appadvert/getadvertlist"
        var disposable: Disposable?
        disposable = subscriptionMap[key]
        RxUtils.disposeQuietly(disposable)
        disposable = BTApp.getInstances().httpServer.getAdvertList(BasePresenter.setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                // If data is null the flag is skipped and null is posted, so observers must handle
                // an absent list.
                it.data?.canShowFloat = canShowFloat
                advertListData.postValue(it.data)
            }, {
                subscriptionMap[key] = null
                errorMsgView?.showErrorMsg("error:$it")
            })
        subscriptionMap[key] = disposable
    }

    /**
     * 广告展示
     */
    fun reportAdvertLooked(id: Int) {
        if (shownAdvertIds.contains(id)) {
            return
        }
        val params = HashMap<String, Any>()
        params["id"] = id
        val key = "appadvert/userSeeAdvert"
        var disposable: Disposable?
        disposable = subscriptionMap[key]
        RxUtils.disposeQuietly(disposable)
        disposable = BTApp.getInstances().httpServer.reportAdvertSeen(BasePresenter.buildPostBody(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                // Recorded only on success, so a failed report for this id is sent again on the
                // next call.
                shownAdvertIds.add(id)
            }, {
                subscriptionMap[key] = null
            })
        subscriptionMap[key] = disposable
    }
}
