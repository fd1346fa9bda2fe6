/*
 * Loads a paged message list and a single message's detail for DianzanHuifuFragment. The three
 * page methods all call getMessageList, which keeps one request per tag in subscriptionMap, runs
 * it on the io scheduler and handles the reply on the main thread. A successful list goes to
 * setData and updates currentPage. A successful detail goes to messageDetail. Failures go back to
 * the fragment as an error message.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.message.fragment.DianzanHuifuFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class DZHFViewModel : BaseVM<MessageBean>() {

    /**
     * Receives the detail response from getMessageDetail only when its code is 0; errors never
     * reach it.
     */
    val messageDetail = MutableLiveData<MessageDetailBean>()
    /**
     * Sent as pageSize with every list request.
     */
    var pageSize = 10

    /**
     * 当前页
     */
    var currentPage = 1

    /**
     * 加载首页数据
     */
    fun loadFirstPage(activity: DianzanHuifuFragment, type: Int) {
        getMessageList(activity, type, 1)
    }

    /**
     * 刷新当前列表
     */
    fun loadCurrentPage(activity: DianzanHuifuFragment, type: Int) {
        getMessageList(activity, type, currentPage)
    }

    /**
     * 加载下一页
     */
    fun loadNextPage(activity: DianzanHuifuFragment, type: Int) {
        // Asks for the page after the last one the server confirmed. currentPage only moves on a
        // successful reply, so after a failed load a retry from currentPage 2 requests page 3
        // again.
        getMessageList(activity, type, currentPage + 1)
    }

    /**
     * 加载消息列表
     */
    fun getMessageList(activity: DianzanHuifuFragment, type: Int, pageIndex: Int) {
        val params = mapOf(
            "pageNo" to pageIndex,
            "pageSize" to pageSize,
            "type" to type
        )

        val tag = "message/listv2"
        // Disposes a still-running list request first, so a late reply for an older page cannot
        // overwrite the newer one.
        subscriptionMap[tag].apply {
            if (this?.isDisposed == false)
                dispose()
        }
        // Network work runs on the io scheduler and the callbacks on the main thread, which lets
        // them call the fragment directly.
        subscriptionMap[tag] = BTApp.getInstances()
            .httpServer
            .getMessageListV2(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[tag] = null
                if (it.code == 0) {
                    // Takes the page number from the response rather than pageIndex, so
                    // currentPage matches what the server actually returned.
                    currentPage = it.data.page.pageNo
                    setData(it)
                } else {
                    activity.showErrorMsg(it.message)
                    activity.stopLoading()
                }
            }, {
                // Any stream error, not only a timeout, shows this message and stops the
                // fragment's loading state.
                activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
                activity.stopLoading()
            })
    }


    /**
     * 消息详情
     */
    fun getMessageDetail(id: Int, activity: DianzanHuifuFragment, type: Int) {
        val params = HashMap<String, Any>()
        params["id"] = id

        val tag = "message/get"
        // Same one-request-per-tag rule as the list: opening a new detail cancels the previous
        // one.
        subscriptionMap[tag].apply {
            if (this?.isDisposed == false)
                dispose()
        }
        subscriptionMap[tag] = BTApp.getInstances()
            .httpServer
            .getMessageDetail(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[tag] = null
                if (it.code == 0) {
                    messageDetail.postValue(it)
                } else {
                    activity.showErrorMsg(it.message)
                }
            }, {
                activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
            })
    }
}
