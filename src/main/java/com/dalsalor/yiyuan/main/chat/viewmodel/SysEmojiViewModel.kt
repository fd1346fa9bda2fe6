/*
 * Fetches the system emoji list and publishes each outcome through sysEmojiData. A new call
 * disposes the previous request under the same key, so only the latest fetch delivers. postValue
 * is used because no observeOn is applied. Errors are posted as a failed BaseDataListModel
 * carrying the exception message.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable

/**
 * 系统表情
 */
class SysEmojiViewModel : BaseViewModel() {
    val sysEmojiData = MutableLiveData<BaseDataListModel<SysEmojiBean>>()
    fun getSysEmojiData() {
        val params: MutableMap<String, Any> = HashMap()
        var disposable: Disposable? = subscriptionMap["yunXinImApp/emojicommon/getlist"]
        RxUtils.disposeQuietly(disposable)
        val observable = BTApp.getInstances().httpServer.getSysEmojiList(setGetParams(params))
        disposable =
            observable.subscribe({ baseModel: BaseDataListModel<SysEmojiBean> ->
                subscriptionMap["yunXinImApp/emojicommon/getlist"] = null
                sysEmojiData.postValue(baseModel)
            }) { e: Throwable ->
                sysEmojiData.postValue(BaseDataListModel.onFail(e.message))
            }
        subscriptionMap["yunXinImApp/emojicommon/getlist"] = disposable
    }
}
