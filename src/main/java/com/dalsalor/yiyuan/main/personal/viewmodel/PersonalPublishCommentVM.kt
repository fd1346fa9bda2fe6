/*
 * Fetches one page of a user's published comments, ten per page, and passes the result to setData
 * on the main thread. Before each call, any request tracked under this class's key is disposed, so
 * a new page request replaces one still in flight.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class PersonalPublishCommentVM : BaseVM<PageData<PersonalPublishCommentResult>>() {

    /**
     * Updated only from a successful response's own pageNo, which may differ from the page
     * argument. Before any response it reads 1.
     */
    var pageNo: Int = 1
        private set
    companion object {
        private const val KEY_PUBLISH_COMMENT = "membersinfo/getuserpublishcommentlist"
    }

    fun loadComments(openId: String, page: Int, onError: ErrorMsgView<String>) {
        RxUtils.disposeQuietly(subscriptionMap[KEY_PUBLISH_COMMENT])
        val params = HashMap<String, Any?>()
        params["openid"] = openId
        params["pageNo"] = page
        params["pageSize"] = 10
        subscriptionMap[KEY_PUBLISH_COMMENT] = BTApp.getInstances().httpServer
            .getUserPublishComments(setGetParams(params))
            .compose(RxUtils.transformPageModel())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    subscriptionMap[KEY_PUBLISH_COMMENT] = null
                    pageNo = it.pageNo
                    setData(it)
                },
                {
                    // Clears the key so nothing stale is disposed later, then reports the message,
                    // which may be null, to the caller's view.
                    subscriptionMap[KEY_PUBLISH_COMMENT] = null
                    onError.showErrorMsg(it.message)
                }
            )
    }

}
