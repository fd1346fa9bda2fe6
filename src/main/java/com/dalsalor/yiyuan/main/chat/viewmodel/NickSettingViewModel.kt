/*
 * Loads the game accounts for a tid and submits a nickname change, publishing results to lazily
 * created LiveData. getGameAccounts turns its response into a show or hide flag plus a role list.
 * checkNickName posts every outcome to checkNickNameValidity, including a failure model built from
 * the exception message. Each method cancels its own previous request under its subscriptionMap
 * key before starting a new one.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean
import com.dalsalor.yiyuan.utils.RxUtils

class NickSettingViewModel : BaseVM<BaseResult>() {

    /**
     * 游戏角色信息回传
     * */
    val roleInfoLiveData by lazy {
        MutableLiveData<MutableList<GameAccountsBean>>()
    }

    /**
     * 是否可以展示游戏角色
     * */
    val canShowRoleInfoLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 更换昵称结果回传
     * */
    val checkNickNameValidity by lazy {
        MutableLiveData<BaseDataModel<Any>>()
    }

    /**
     * 获取游戏账号列表
     */
    fun getGameAccounts(tid: String, onError: ErrorMsgView<String>?) {
        val params = hashMapOf<String, Any>()
        params["tid"] = tid

        val subscription =
            subscriptionMap["gift/getGiftUserAccounts"]

        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }

        val listResultObservable =
            BTApp.getInstances().httpServer.getGiftUserAccounts(BasePresenter.buildGetParams(params))

        subscriptionMap["gift/getGiftUserAccounts"] =
            listResultObservable.subscribe({
                subscriptionMap["gift/getGiftUserAccounts"] = null

                // canShowRoleInfoLiveData becomes true only when code is 0 and accountType is 1.
                // For example, code 0 with accountType 2 posts false.
                if (it.code == 0) {
                    if (it.accountType == 1) {
                        canShowRoleInfoLiveData.postValue(true)
                        // With accountType 1 but an empty list, true is still posted and
                        // roleInfoLiveData keeps whatever list was posted before.
                        if (it.dataList.isNotEmpty()) {
                            roleInfoLiveData.postValue(it.dataList.toMutableList())
                        }
                    } else {
                        canShowRoleInfoLiveData.postValue(false)
                    }
                } else {
                    canShowRoleInfoLiveData.postValue(false)
                }
            }, { throwable ->
                canShowRoleInfoLiveData.postValue(false)

                // Besides hiding the role section, an error clears the key so the map no longer
                // holds the finished subscription.
                subscriptionMap["gift/getGiftUserAccounts"] = null

                onError?.showErrorMsg("发生错误$throwable")
            })
    }

    /**
     * 更换昵称
     * */
    fun checkNickName(tid: String, nick: String, onError: ErrorMsgView<String>?) {

        val params = hashMapOf<String, Any>()

        params["tid"] = tid
        params["nick"] = nick

        val subscription =
            subscriptionMap["yunXinImApp/updateYunXinExt"]

        RxUtils.disposeQuietly(subscription)

        val listResultObservable =
            BTApp.getInstances().httpServer.updateYunXinExt(setPostParams(params))

        // Neither callback clears this key, so the finished subscription stays in the map until
        // the next call replaces it.
        subscriptionMap["yunXinImApp/updateYunXinExt"] =
            listResultObservable.subscribe({
                // The response is posted as it is, success or not, and observers judge the
                // nickname from it.
                checkNickNameValidity.postValue(it)
            }) { throwable ->
                checkNickNameValidity.postValue(BaseDataModel.onFail(throwable.message))

                // The error path reports to onError too, after posting the failure model above.
                onError?.showErrorMsg("发生错误$throwable")
            }
    }
}
