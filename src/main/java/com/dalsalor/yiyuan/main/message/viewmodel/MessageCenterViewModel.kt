/*
 * Loads the message-type list for the message center, marks all messages read and deletes a
 * message type. Each call stores its request under its own tag in subscriptionMap, first handing
 * any earlier request under that tag to RxUtils.disposeQuietly. The tag is cleared when the
 * request ends. Results, including failures wrapped by onFail, go to observers: the type list
 * through setData, the other two through readAllResult and deleteResult.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.dalsalor.yiyuan.utils.RxUtils

/**
 * @description: 消息中心ViewModel
 */
class MessageCenterViewModel : BaseVM<BaseDataListModel<MessageCenterBean>>() {

    val readAllResult = MutableLiveData<BaseDataModel<Any>>()
    val deleteResult = MutableLiveData<BaseDataModel<MessageCenterBean>>()

    /**
     * 全部标记已读
     */
    fun clearAllMessage() {
        // Sent empty; this method adds no arguments to the read-all request.
        val params = HashMap<String, Any>()
        val tag = "messageType/readAllMessages"
        RxUtils.disposeQuietly(subscriptionMap[tag])
        // No schedulers are set here, so callbacks run on the thread the source emits on. Either
        // way, postValue hands the value to observers on the main thread.
        subscriptionMap[tag] = BTApp.getInstances()
                .httpServer
                .readAllMessages(setPostParams(params))
                .subscribe({
                    subscriptionMap[tag] = null
                    readAllResult.postValue(it)
                }, {
                    // A failure becomes an onFail model carrying the error text, so observers get
                    // success and failure on the same LiveData.
                    readAllResult.postValue(BaseDataModel.onFail(it.message))
                    subscriptionMap[tag] = null
                })

    }

    /**
     * 消息类型列表
     */
    fun getMessageCenterTypeList() {
        val params = HashMap<String, Any>()
        val tag = "messageType/getMessageTypeList"
        RxUtils.disposeQuietly(subscriptionMap[tag])
        subscriptionMap[tag] = BTApp.getInstances()
                .httpServer
                .getMessageTypeList(setGetParams(params))
                .subscribe({
                    subscriptionMap[tag] = null
                    setData(it)
                }, {
                    // Failures reach setData too, so the list observer also receives the error.
                    setData(BaseDataListModel.onFail(it.message))
                    subscriptionMap[tag] = null
                })

    }

    /**
     * 删除消息
     */
    fun deleteCenterMsg(message: MessageCenterBean) {
        val params = HashMap<String, Any>()
        // Deletion is keyed by the message's type, not by a single message id.
        params["type"] = message.type

        val tag = "messageType/deleteMessagesType"
        RxUtils.disposeQuietly(subscriptionMap[tag])
        subscriptionMap[tag] = BTApp.getInstances()
                .httpServer
                .deleteMessageTypes(setPostParams(params))
                .subscribe({
                    subscriptionMap[tag] = null
                    // Puts the deleted bean into the response so the observer knows which item was
                    // removed; the failure path posts no bean.
                    it.data = message
                    deleteResult.postValue(it)
                }, {
                    deleteResult.postValue(BaseDataModel.onFail(it.message))
                    subscriptionMap[tag] = null
                })
    }
}
