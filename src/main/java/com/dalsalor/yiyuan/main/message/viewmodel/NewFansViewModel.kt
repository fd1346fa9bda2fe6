/*
 * Handles the new-fans message list and follow toggling through BTApp's HTTP server, keeping one
 * request per key in the inherited subscriptionMap and delivering results on the main thread. Each
 * call passes the previous request under its key to RxUtils.disposeQuietly before storing its own,
 * and success clears the key. List pages go through setData, and changed follow states go through
 * resultLiveData.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class NewFansViewModel : BaseVM<MessageBean>() {
    /**
     * Read-only from outside. It is set from the pageNo the server returns, not from the argument
     * passed to getMessageList.
     */
    var page = 1
        private set
    private var pageSize = 10

    val resultLiveData = MutableLiveData<MessageBean.Data.Page.Result>()

    fun followMember(openid: String, bean: MessageBean.Data.Page.Result,onError: ErrorMsgView<String>) {
        // Toggles the follow state: focusStatus 1 sends 0, and 0 or any other value sends 1.
        val status = if (bean.focusStatus == 1) 0 else 1
        val map = mapOf("openid" to openid, "focusStatus" to status)
        RxUtils.disposeQuietly(subscriptionMap["membersinfo/focusmembers"])
        subscriptionMap["membersinfo/focusmembers"] = BTApp.instances.httpServer.focusMembers(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["membersinfo/focusmembers"] = null
                if (it.code == 0) {
                    // 关注成功
                    bean.focusStatus = status
                    // The bean changes only after code 0, and the same instance is posted so
                    // observers can refresh that item.
                    resultLiveData.postValue(bean)
                } else onError.showErrorMsg(it.message)
            }, {
                onError.showErrorMsg(it.message)
            })
    }

    fun getMessageList(pageNo:Int,onError: ErrorMsgView<String>){
        // Every request carries type 5 and the fixed pageSize of 10. Only pageNo varies between
        // calls.
        val map = mapOf("pageNo" to pageNo , "pageSize" to pageSize , "type" to 5)
        RxUtils.disposeQuietly(subscriptionMap["message/listv3"])
        subscriptionMap["message/listv3"] = BTApp.instances.httpServer.getMessageListV3(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["message/listv3"] = null
            if (it.code == 0) {
                // The page field takes the number reported in the response rather than the number
                // that was requested.
                page = it.data.page.pageNo
                setData(it)
            } else onError.showErrorMsg(it.message)
        }, { onError.showErrorMsg(it.message) })
    }

}
