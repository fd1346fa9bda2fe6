/*
 * Runs three independent requests for a group chat screen: the @all count, a user's openid, and
 * the room's online users. Each keeps its Disposable in subscriptionMap under its own key and
 * hands the previous one to disposeQuietly before starting. The entry is cleared once the request
 * ends, whether it succeeds or fails. Results go out through atAllCount, the base view model's
 * setData, and onlineUsers respectively.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.chart.OpenIdBean
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean
import com.dalsalor.yiyuan.utils.RxUtils
import app.report.CrashReporter

class NimGroupMemberVM : BaseVM<String>() {

    /**
     * Receives a model on every completion of fetchOnlineUsers, including failures, so observers
     * must check isSuccess.
     */
    var onlineUsers: MutableLiveData<BaseDataModel<NimOnlineUserListBean>> = MutableLiveData()
    val atAllCount:MutableLiveData<Int> = MutableLiveData()

    fun fetchAtAllCount(tid:String){
        val params = HashMap<String, Any>()
        params.put("tid", tid)

        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getATAllCount"])

        val observable = BTApp.getInstances().getHttpServer().getAtAllCount(setGetParams(params))

        val subscribe = observable.subscribe({
            subscriptionMap["yunXinImApp/getATAllCount"] = null
            // Only a successful response posts. A failed business result leaves atAllCount
            // unchanged, and a thrown error goes to CrashReporter instead.
            if (it.isSuccess){
                atAllCount.postValue(it.data)
            }
            }, {
            subscriptionMap["yunXinImApp/getATAllCount"] = null
            CrashReporter.reportException(it)
        })

        subscriptionMap["yunXinImApp/getATAllCount"] = subscribe

    }


    fun fetchOpenId(accId: String) {
        val map = HashMap<String, Any>()
        map.put("accid", accId)
        map.put("type", 0)

        RxUtils.disposeQuietly(subscriptionMap["membersinfo/getuserresume"])

        val subscribe = BTApp.getInstances().getHttpServer().getUserResume(setGetParams(map))
            .compose(RxUtils.transformDataModel<OpenIdBean>())
            .subscribe(
                {
                    subscriptionMap["membersinfo/getuserresume"] = null
                    // The openid becomes the view model's String data. On error nothing is set.
                    setData(it.openid)
                },
                {
                    subscriptionMap["membersinfo/getuserresume"] = null
                }
            )


        subscriptionMap["membersinfo/getuserresume"] = subscribe

    }

    fun fetchOnlineUsers(tid: String) {
        val params = HashMap<String, Any>()
        params.put("tid", tid)
        params.put("type", 1)
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getImRoomOnlineUsers"])

        val observable =
            BTApp.getInstances().getHttpServer()
                .getImRoomOnlineUsers(setGetParams(params))

        val subscribe = observable.subscribe(
            {
                subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                // A failed business result and a network error both become BaseDataModel.onFail
                // with the message, so the view gets one value per completed call.
                if (it.isSuccess) {
                    onlineUsers.postValue(it)
                } else {
                    onlineUsers.postValue(BaseDataModel.onFail(it.message))
                }
            }, {
                subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = null
                onlineUsers.postValue(BaseDataModel.onFail(it.message))
            }
        )

        subscriptionMap["yunXinImApp/getImRoomOnlineUsers"] = subscribe

    }


}
