/*
 * Pages through a group's notices, five per page, and posts each page to noticeLiveData.
 * loadFirstPage always asks for page 1, and loadNextPage asks for one past the last page number
 * the server returned. Errors go to the caller's ErrorMsgView.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class NimNoticeListViewModel : BaseViewModel() {

    /**
     * This map is shared across calls: pageNo and tid are overwritten on each request, while
     * pageSize stays 5.
     */
    var queryParams = HashMap<String, Any>().apply {
        put("pageSize", 5)
    }
    private var pageNo: Int = 1
    val noticeLiveData by lazy { MutableLiveData<PageData<NimNoticeBean>>() }

    fun loadFirstPage(tid: String, onError: ErrorMsgView<String>) {
        getNoticeList(1, tid, onError)
    }

    fun loadNextPage(tid: String, onError: ErrorMsgView<String>) {
        getNoticeList(pageNo.plus(1), tid, onError)
    }

    private fun getNoticeList(page: Int, tid: String, onError: ErrorMsgView<String>) {
        RxUtils.disposeQuietly(subscriptionMap.get("yunXinImApp/getRoomNoticeList"))

        queryParams["pageNo"] = page
        queryParams["tid"] = tid
        val observable =
            BTApp.getInstances().getHttpServer().getRoomNoticeList(setGetParams(queryParams))
                .compose(RxUtils.transformDataModel<PageData<NimNoticeBean>>())
                .observeOn(AndroidSchedulers.mainThread())

        val subscribe = observable.subscribe(
            {
                subscriptionMap.set("yunXinImApp/getRoomNoticeList", null)
                // Tracks the server's page number, so once page 2 arrives the next loadNextPage
                // requests page 3. A failed request leaves pageNo unchanged.
                pageNo = it.pageNo
                noticeLiveData.postValue(it)
            },
            {
                // Delivered on the main thread because of the observeOn above.
                onError.showErrorMsg(it.message)
            }
        )

        subscriptionMap.set("yunXinImApp/getRoomNoticeList", subscribe)
    }
}
