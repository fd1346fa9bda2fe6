/*
 * Runs the login flow's member-info and account-bind requests and posts their results to userBean
 * and bindLiveData. Each request is tracked in subscriptionMap under its own key, so a new call
 * disposes any pending one with the same key. On success, the response data is stamped with the
 * caller's type. On failure, code -1 and a timeout message are posted.
 */
package com.dalsalor.yiyuan.main.login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.RxUtils

class BindGameViewModel: BaseVM<LoginData>() {

    companion object{
        const val KEY_TAG = "user/memberInfo/new"
        const val KEY_BD_ACCOUNT = "user/bdaccount"
    }

    val bindLiveData : MutableLiveData<LoginBean> by lazy { MutableLiveData<LoginBean>() }

    val userBean : MutableLiveData<BaseDataModel<UserData>> by lazy { MutableLiveData<BaseDataModel<UserData>>() }

    fun getUserInfo(type : Int){
        val postParams = HashMap<String, Any>()
        // Cancels any earlier member-info request that is still running, so only the latest
        // response is posted.
        RxUtils.disposeQuietly(subscriptionMap[KEY_TAG])
        val subscription = BTApp.getInstances().httpServer
            .getMemberInfo(BasePresenter.buildPostBody(postParams))
            .subscribe({
                subscriptionMap.put(KEY_TAG, null)
                // Copies the caller's type into the response, so observers can tell which kind of
                // request produced it.
                it.data.type = type
                userBean.postValue(it)
            },{
                subscriptionMap.put("user/applogin/username/new", null)
                userBean.postValue(
                    BaseDataModel.onFail("链接超时，请检测网络是否可用", -1)
                )
            })
        subscriptionMap[KEY_TAG] = subscription
    }

    fun bindAccount(loginData: LoginData, id: Int, type: Int) {
        val postParams = HashMap<String, Any>()
        postParams.put("clientType", 1)
        postParams.put("bdToken", loginData.bdToken)
        postParams.put("type", type)

        // Any negative id omits userid. An id of 0 sends the first entry's userid, and an id past
        // the end of userListData throws before the request is made.
        if(id > -1){
            postParams.put("userid", loginData.userListData[id].userid)
        }
        RxUtils.disposeQuietly(subscriptionMap[KEY_BD_ACCOUNT])
        val subscription = BTApp.getInstances().httpServer
            .bindBdAccount(setPostParams(postParams))
            .subscribe({
                // A null response posts nothing.
                it?.run {
                    subscriptionMap.put(KEY_BD_ACCOUNT, null)
                    it.data.type = type
                    bindLiveData.postValue(it)
                }
            },{
                // On failure, the last posted value is reused with the error set, or a new result
                // when nothing was posted before.
                (bindLiveData.value ?: LoginBean()).run {
                    // Because the previously posted instance is changed in place, the value
                    // already held by the LiveData also carries the error before the new post is
                    // delivered.
                    code = -1
                    message = "链接超时，请检测网络是否可用"

                    bindLiveData.postValue(this)
                }
            })
        subscriptionMap[KEY_BD_ACCOUNT] = subscription
    }
}
