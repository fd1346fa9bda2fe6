package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.utils.RxUtils

class EmojiDetailVM : BaseVM<BaseResult>() {

    // 表情收藏结果
    val emojiCollectResult = MutableLiveData<BaseDataModel<String>>()

    val userIdResult = MutableLiveData<BaseDataModel<String>>()

    fun getUserIdByAcid(accid: String) {
        val params = HashMap<String, Any?>()
        params["accid"] = accid
        // A new lookup replaces any pending one, so userIdResult only receives the latest accid's
        // answer.
        RxUtils.disposeQuietly(subscriptionMap["user/accidgetuserid"])
        subscriptionMap["user/accidgetuserid"] = BTApp.getInstances().httpServer.getUserIdByAccount(setPostParams(params)).subscribe({
            // Clearing the entry on completion keeps later dispose calls from touching a finished
            // subscription.
            subscriptionMap["user/accidgetuserid"] = null
            userIdResult.postValue(it)
        },{
            subscriptionMap["user/accidgetuserid"] = null
            userIdResult.postValue(BaseDataModel.onFail(it.message))
        })
    }

    fun addEmojiToSelfEmoji(emojiId: Int) {
        val param = HashMap<String, Any>()
        param["emojiId"] = emojiId;

        // Only a live subscription is disposed, so a repeated collect tap cancels the earlier
        // request and only the newest result is posted.
        if (subscriptionMap["yunXinImApp/emojiCollect"]?.isDisposed != true) {
            subscriptionMap["yunXinImApp/emojiCollect"]?.dispose()
        }

        subscriptionMap["yunXinImApp/emojiCollect"] = BTApp.getInstances().httpServer
            .collectEmoji(BasePresenter.setPostParams(param)).subscribe({
                subscriptionMap["yunXinImApp/emojiCollect"] = null
                emojiCollectResult.postValue(it)
            }, {
                subscriptionMap["yunXinImApp/emojiCollect"] = null
                // Errors are posted as a failed BaseDataModel instead of being thrown, so
                // observers handle both outcomes through emojiCollectResult.
                emojiCollectResult.postValue(BaseDataModel.onFail(it?.message))
            })
    }
}
