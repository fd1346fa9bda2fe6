/*
 * Loads a user's collected items one page at a time. Each call builds query parameters and sends
 * them through the app's HTTP server. On the main thread, a success stores the returned page
 * number and hands the page to setData, while a failure shows the error text through the caller's
 * ErrorMsgView.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

class PersonalCollectVM: BaseVM<PageData<PersonalCollectBean>>() {

    /**
     * Set only from the response's pageNo, not from the page argument, so it holds the last page
     * actually loaded.
     */
    var page = 1
        private set

    /**
     * 请求收藏列表
     */
    fun getPersonCollectList(openId:String, page:Int, onError:ErrorMsgView<String>) {
        // Any earlier request stored under this key is passed to disposeQuietly first, so repeated
        // calls do not stack live subscriptions.
        RxUtils.disposeQuietly(
            subscriptionMap["community/getUserBusinessCollectList"]
        )
        val map = HashMap<String, Any>().apply {
            put("openid", openId)
            put("pageNo", page)
            // Page size is fixed at 10 items per request.
            put("pageSize", 10)
        }
        val subscription = BTApp.getInstances().getHttpServer()
            .getUserCollectList(setGetParams(map))
            .compose(RxUtils.transformPageModel())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["community/getUserBusinessCollectList"] = null
                this.page = it.pageNo
                setData(it)
            }, {
                subscriptionMap["community/getUserBusinessCollectList"] = null
                onError.showErrorMsg(it.message)
            })
        // Kept under the same key that both callbacks clear, so a later call can find and dispose
        // it while it is still pending.
        subscriptionMap["community/getUserBusinessCollectList"] = subscription
    }

}
