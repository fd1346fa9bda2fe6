/*
 * Sends an emoji reply for a chat message to the server and handles the result on the main thread.
 * Each call first disposes any earlier request stored under the same subscription key, so only the
 * latest reply stays live. On success a non-empty server message is toasted and the message's
 * entry is removed from NimEmojiReplyManager's cache. A failed result toasts its message, and a
 * thrown error is shown through a posted task.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util3.MessageUtil

/**
 * 回复表情
 */
class ReplyEmojiViewModel : BaseViewModel() {
    fun postReplyEmoji(
        roomId: String,
        messageId: String,
        commonId: Int,
        commonName: String,
        nickname: String,
        speakAccId: String
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["roomId"] = roomId
        params["messageId"] = messageId
        params["commonId"] = commonId
        params["commonName"] = commonName
        params["nickname"] = nickname
        params["speakAccId"] = speakAccId
        // The entry under this key is the previous reply request, which may still be in flight.
        var disposable: Disposable? = subscriptionMap["yunXinImApp/emojiCommonReply"]
        RxUtils.disposeQuietly(disposable)
        val observable = BTApp.getInstances().httpServer.replyEmojiCommon(setPostParams(params))
        disposable =
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { baseModel ->
                    subscriptionMap["yunXinImApp/emojiCommonReply"] = null
                    AppLogUtil.log("回复表情上报", baseModel.message)
                    if (baseModel.isSuccess) {
                        if (StringUtils.isNotEmpty(baseModel.message)) {
                            StringExt.showToast(baseModel.message)
                        }
                        NimEmojiReplyManager.instance.removeFromCache(messageId)
                    }
                    // This is checked apart from isSuccess, so a result flagged neither way shows
                    // nothing.
                    if (baseModel.isFail) {
                        StringExt.showToast(baseModel.message)
                    }
                }
            ) { e ->
                TaskUtils.post(Runnable {
                    MessageUtil.showMessageWithContext(BTApp.getContext(), e.message)
                })
            }
        // This is stored after subscribe, so a response delivered synchronously has its null
        // overwritten here by the finished disposable.
        subscriptionMap["yunXinImApp/emojiCommonReply"] = disposable
    }
}
