/*
 * Loads a member's profile record and medal summary for one openid and publishes each result
 * through its own LiveData for the view to observe. Both fetch methods work the same way: they
 * build GET parameters, dispose any earlier subscription held in the shared subscriptionMap under
 * that request's key, then store the new subscription. When the request finishes they clear that
 * key again.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.TypeMedalListBean
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult
import com.dalsalor.yiyuan.utils.RxUtils

class PersonalFilesVM : BaseVM<PersonalFilesResult>() {

    /**
     * Keys into subscriptionMap, one for each request kind, so that a repeat call finds and
     * replaces the earlier request of the same kind.
     */
    companion object {
        private const val KEY_MEMBERS_INFO = "membersinfo/getmembersinforecordlist"
        private const val KEY_MEDAL_INFO = "medal/getUserMedalMain"
    }


    val personalFilesData: MutableLiveData<PersonalFilesResult> by lazy {
        MutableLiveData<PersonalFilesResult>()
    }

    val personalMedalData: MutableLiveData<TypeMedalListBean> by lazy {
        MutableLiveData<TypeMedalListBean>()
    }

    fun fetchPersonalFiles(openId: String) {
        val params = HashMap<String, Any?>()
        params["openid"] = openId
        RxUtils.disposeQuietly(subscriptionMap[KEY_MEMBERS_INFO])
        subscriptionMap[KEY_MEMBERS_INFO] = BTApp.getInstances().httpServer
            .getMembersInfoRecordList(setGetParams(params))
            .compose(RxUtils.transformDataModel())
            .subscribe(
                {
                    subscriptionMap[KEY_MEMBERS_INFO] = null
                    personalFilesData.postValue(it)
                },
                {
                    // On failure nothing is posted, so observers keep the last profile they
                    // received.
                    subscriptionMap[KEY_MEMBERS_INFO] = null
                }
            )
    }

    fun fetchPersonalMedals(openId: String) {
        val params = HashMap<String, Any?>()
        params["openid"] = openId
        RxUtils.disposeQuietly(subscriptionMap[KEY_MEDAL_INFO])
        subscriptionMap[KEY_MEDAL_INFO] = BTApp.getInstances().httpServer
            .getUserMedalMain(setGetParams(params))
            .subscribe(
                {
                    subscriptionMap[KEY_MEDAL_INFO] = null
                    if (it != null) {
                        personalMedalData.postValue(it)
                    } else {
                        personalMedalData.postValue(TypeMedalListBean())
                    }
                },
                {
                    // Both a null body and a failure post an empty TypeMedalListBean, so medal
                    // observers get a value from every finished request.
                    subscriptionMap[KEY_MEDAL_INFO] = null
                    personalMedalData.postValue(TypeMedalListBean())
                }
            )
    }

}
