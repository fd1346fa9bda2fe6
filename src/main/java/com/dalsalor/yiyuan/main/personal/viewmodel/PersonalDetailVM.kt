/*
 * Backs a member profile screen with three independent requests: follow or unfollow, updating the
 * signature, and fetching profile details. Each request keeps its subscription in subscriptionMap
 * under its endpoint path. Before starting, it passes the previous subscription with that key to
 * disposeQuietly, and it clears the entry when either callback runs. Results go to separate lazily
 * created LiveData fields rather than through the base class data. Failures go to the optional
 * ErrorMsgView and are silently dropped when it is null.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap

class PersonalDetailVM : BaseVM<PersonalDetailResult>() {

    // 用户信息
    val personalDetailResult: MutableLiveData<PersonalDetailResult> by lazy { MutableLiveData<PersonalDetailResult>() }

    // 签名更新情况
    val updateSignatureResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    // 关注成员
    val followMemberResult: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * 关注或取消成员请求
     * @param openid 用户openid
     * @param focusStatus 关注状态
     */
    fun followMember(openid: String, focusStatus: Int, onError: ErrorMsgView<String>?) {
        val map = HashMap<String, Any>().apply {
            put("openid", openid)
            put("focusStatus", focusStatus)
        }
        RxUtils.disposeQuietly(subscriptionMap["membersinfo/focusmembers"])
        val subscription = BTApp.getInstances().httpServer
            .focusMembers(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["membersinfo/focusmembers"] = null
                // A code of 0 counts as success and posts the focusStatus that was requested, not
                // a value read from the server. Any other code shows the server message instead.
                if (it.code == 0) {
                    followMemberResult.postValue(focusStatus)
                } else {
                    onError?.showErrorMsg(it.message)
                }
            }, {
                subscriptionMap["membersinfo/focusmembers"] = null
                onError?.showErrorMsg(it.message)
            })
        subscriptionMap["membersinfo/focusmembers"] = subscription
    }

    /**
     * 修改签名
     */
    fun updateSignature(content: String, onError: ErrorMsgView<String>?) {
        val map = HashMap<String, Any>().apply {
            put("membersDesc", content)
        }

        RxUtils.disposeQuietly(subscriptionMap["membersinfo/updatemembersdesc"])
        // Unlike the other requests here, this chain also calls subscribeOn(Schedulers.io()), so
        // subscription happens on an IO thread while results are still observed on the main
        // thread.
        val subscription = BTApp.getInstances().httpServer
            .updateMembersDesc(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["membersinfo/updatemembersdesc"] = null
                if (it.code == 0) {
                    // The locally entered content is posted, since the response is not read for
                    // the new signature.
                    updateSignatureResult.postValue(content)
                } else {
                    onError?.showErrorMsg(it.message)
                    // Both failure paths, a nonzero code or a thrown error, also call
                    // GGSMD.reportSignatureSaveClick(false). Success makes no such call here.
                    GGSMD.reportSignatureSaveClick(false)
                }
            }, {
                subscriptionMap["membersinfo/updatemembersdesc"] = null
                onError?.showErrorMsg(it.message)
                GGSMD.reportSignatureSaveClick(false)
            })
        subscriptionMap["membersinfo/updatemembersdesc"] = subscription
    }

    /**
     * 获取用户的个人信息
     */
    fun getPersonalDetail(
        type: Int, openId: String,
        accId: Int, onError: ErrorMsgView<String>?
    ) {
        val map = HashMap<String, Any>().apply {
            put("type", type)
            put("openid", openId)
            put("accid", accId)
        }

        RxUtils.disposeQuietly(subscriptionMap["membersinfo/details"])
        // GET params come from BasePresenter.buildGetParams rather than the base class helper.
        // RxUtils.transformDataModel shapes the stream so the success callback receives a
        // PersonalDetailResult.
        val subscription = BTApp.getInstances().httpServer
            .getMembersDetails(BasePresenter.buildGetParams(map))
            .compose(RxUtils.transformDataModel())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["membersinfo/details"] = null
                personalDetailResult.postValue(it)
            }, {
                subscriptionMap["membersinfo/details"] = null
                // The shown text is the prefix joined to the throwable's toString, not just its
                // message as in the other requests.
                onError?.showErrorMsg("发生错误" + it)
            })
        subscriptionMap["membersinfo/details"] = subscription
    }
}
