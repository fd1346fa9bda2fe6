/*
 * Sends two IM comment requests, one to reply to a comment and one to turn a chat message into a
 * comment, and reports each outcome through a ResultCallback. Both methods follow the same path.
 * Each builds a POST parameter map, passes any request still kept under its endpoint key in
 * subscriptionMap to disposeQuietly, subscribes on the main thread, and stores the new disposable
 * under that key. A successful response passes the server message to onSuccess. A failed response
 * or a thrown error goes to onError.
 */
package com.dalsalor.yiyuan.dialog.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import callback.ResultCallback

class TopicInterfaceModel : BaseViewModel() {

    /**
     * 回复帖子
     */
    fun replayTopicInterface(
        commentId: String,
        content: String,
        tid: String,
        type: Int,
        sendAccId: String,
        replayTopicMessageId: String,
        replyMessageId: String,
        listener: ResultCallback
    ) {

        // The argument names differ from the keys that are sent: type is sent as contentType, and
        // replayTopicMessageId is sent as replyTopicMessageId.
        val params = hashMapOf<String, Any>(
            "commentId" to commentId,
            "content" to content,
            "tid" to tid,
            "sendAccId" to sendAccId,
            "contentType" to type,
            "replyTopicMessageId" to replayTopicMessageId,
            "replyMessageId" to replyMessageId,
        )

        val url = "yunXinImApp/imCommentReply"
        RxUtils.instance.disposeQuietly(subscriptionMap[url])
        val disposable = BTApp.getInstances().httpServer.replyImComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[url] = null
                if (it.isSuccess) {
                    listener.onSuccess(it.message)
                } else {
                    listener.onError(it.code, it.message)
                }
            }, {
                // A stream error carries no server code, so code 1 is reported along with the
                // throwable's message, or an empty string when it has none.
                listener.onError(1, it.message ?: "")
            })
        subscriptionMap[url] = disposable
    }

    /**
     * 消息转评论
     */
    fun tranToTopicInterface(
        tid: String,
        messageContent: String,
        messageId: String,
        serverId: String,
        listener: ResultCallback
    ) {

        // serverId is sent under the serverMessageId key.
        val params = hashMapOf<String, Any>(
            "tid" to tid,
            "messageContent" to messageContent,
            "messageId" to messageId,
            "serverMessageId" to serverId,
        )

        val url = "yunXinImApp/imMessage2Comment"
        RxUtils.instance.disposeQuietly(subscriptionMap[url])
        val disposable = BTApp.getInstances().httpServer.convertImMessageToComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[url] = null
                if (it.isSuccess) {
                    listener.onSuccess(it.message)
                } else {
                    listener.onError(it.code, it.message)
                }
            }, {
                listener.onError(1, it.message ?: "")
            })
        subscriptionMap[url] = disposable
    }

}
