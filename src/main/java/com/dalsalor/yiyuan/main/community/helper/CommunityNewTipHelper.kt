/*
 * Decides whether the community red-dot tip should show for new focus-comment messages. On its
 * first call, getCheckCommunityNew registers a user-data observer. It also fetches at once
 * whenever a login session exists. Each fetch posts its result to tipLiveData, and failures post
 * false.
 */
package com.dalsalor.yiyuan.main.community.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper

object CommunityNewTipHelper {

    // 用户登录id
    var userId2 = ""
    val tipLiveData = SingleLiveEvent<Boolean>()
    private var observing = false

    //获取小红点数据
    private fun getMyFocusCommentMassage() {
        val map = HashMap<String, Any>()
        // Only a showRedPoint of exactly 1 posts true; null data or any other value posts false.
        val disposable = BTApp.getInstances().httpServer.getMyFocusCommentMessages(BasePresenter.buildGetParams(map))
            .subscribe({ tip ->
                tipLiveData.postValue(tip.data?.showRedPoint == 1)
            }, {
                tipLiveData.postValue(false)
            })
    }

    fun getCheckCommunityNew(owner: LifecycleOwner) {
        try {
            if (!observing) {
                UserManager.getInstance().userDataLiveData.observe(owner, Observer<UserData?> {
                    // Fetching only on a changed id keeps repeated emissions for the same user
                    // from sending duplicate requests.
                    if (it != null && it.id != userId2) {
                        userId2 = it.id
                        getMyFocusCommentMassage()
                    }
                })
                observing = true
            }

            if (AppSessionHelper.hasLoginSession()) {
                // Recording the id first means a later observer emission for this same user won't
                // fetch again.
                userId2 = AppSessionHelper.getUserId()
                getMyFocusCommentMassage()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hasNewTip(): Boolean {
        // The value is null until the first fetch posts, so this reports false until then.
        return tipLiveData.value ?: false
    }

}
