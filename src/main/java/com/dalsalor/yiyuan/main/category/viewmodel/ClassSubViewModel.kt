/*
 * Requests one 20-item page of the open-server or open-test game table for a chosen day and passes
 * the response to setData. Both lists share one subscription key. Starting either request
 * therefore disposes any unfinished request for the other, and only the newest answer is
 * delivered.
 */
package com.dalsalor.yiyuan.main.category.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.main.category.TimeType
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 分类-开服/开测表：按日期（昨天、今天、明天）分页的游戏
 */
class ClassSubViewModel : BaseVM<BaseDataModel<PageData<CategoryGameBean>>>() {

    /**
     * isOpenServer picks the open-server list (category/startservice/gamepage), otherwise the
     * open-test list (category/starttest/gamepage). timeType is sent as 1 today, 2 tomorrow,
     * 3 yesterday.
     */
    fun requestData(pageNo: Int, isOpenServer: Boolean, timeType: TimeType, view: ErrorMsgView<String?>?) {
        val params = HashMap<String, Any>()
        // The codes do not follow day order: yesterday is 3, after today's 1 and tomorrow's 2.
        params["timeType"] = when (timeType) {
            TimeType.yesterday -> 3
            TimeType.today -> 1
            TimeType.tomorrow -> 2
        }
        params["pageNo"] = pageNo
        params["pageSize"] = 20
        val key = "category/gamepage"
        subscriptionMap[key]?.dispose()
        val server = BTApp.getInstances().httpServer
        val request = if (isOpenServer) {
            server.getStartServiceGamePage(setGetParams(params))
        } else {
            server.getStartTestGamePage(setGetParams(params))
        }
        subscriptionMap[key] = request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                // A non-zero code shows the server message and still calls setData with the
                // response.
                if (it.code != 0) view?.showErrorMsg(it.message)
                setData(it)
            }, {
                // On a stream error setData is not called, so observers keep the previously
                // delivered page.
                subscriptionMap[key] = null
                view?.showErrorMsg("发生错误$it")
            })
    }
}
