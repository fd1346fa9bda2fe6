/*
 * Runs the network actions of a comment-reply detail screen: loading a page of the thread, sending
 * a reply, deleting, collecting and liking a comment. Each request builds a parameter map, runs on
 * the io scheduler and delivers its result on the main thread. Most methods keep one in-flight
 * Disposable per endpoint key in subscriptionMap: they dispose the unfinished previous call before
 * starting a new one, and clear the key when it ends. Results reach the screen through LiveData
 * fields, through setData for the thread detail, or through a callback for root deletion. Errors
 * are turned into result objects with code -1 rather than thrown.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.manager.ImgUploadManager

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.HashMap

/**
 * The detail response type of BaseVM is MessageReplayBean, so loadCommentDetail hands its results
 * to setData instead of its own LiveData.
 */
class MessageReplayViewModel : BaseVM<MessageReplayBean>() {


    /**
     * Holds the add-comment response, with enterType overwritten by the entryType that was passed
     * to sendComment.
     */
    private val sendCommentResult = MutableLiveData<BaseDataModel<CommentIdBean>>()

    private val deleteCommentResult = MutableLiveData<BaseResult>()

    private val likeResult = MutableLiveData<TopicLikeBean>()

    /**
     * Public and sent with every loadCommentDetail call; nothing here changes it, so the caller
     * must advance or reset it for paging.
     */
    var pageNo: Int = 1
    private var pageSize: Int = 10

    /**
     * Pairs the response with the status string that was requested, so an observer can tell
     * collect from uncollect even when the request failed.
     */
    private val collectResult = MutableLiveData<Pair<BaseDataModel<GameCommentCollectBean>, String>>()

    /**
     * These getters return the mutable instances themselves, so callers can post to them too.
     */
    fun getCollectResult() = collectResult

    fun getSendCommentResult() = sendCommentResult

    fun getDeleteCommentResult() = deleteCommentResult

    fun getLikeResult() = likeResult

    @SuppressLint("CheckResult")
    fun deleteRootComment(id: Int, listener: (result: BaseResult) -> Unit){
        val requestParams = HashMap<String, Any>()
        requestParams["commentId"] = id
        val observable = BTApp.getInstances().getHttpServer().deleteComment(setGetParams(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        observable.subscribe({ result: BaseResult? ->
            if(result != null){
                listener(result)
            }else{
                // A null body is reported to the listener the same way as an error, with code -1.
                listener(BaseResult().apply { code = -1 })
            }
        }, {
            listener(BaseResult().apply { code = -1 })
        })
    }

    /**
     * 消息回复详情
     */
    fun loadCommentDetail(id: Int, jumpId: Int) {
        val requestParams = HashMap<String, Any>()
        requestParams["commentId"] = id
        requestParams["pageNo"] = pageNo
        requestParams["pageSize"] = pageSize
        // A jumpId of 0 means no target comment, so the parameter is left out of the request.
        if (jumpId != 0) {
            requestParams["jumpGameCommentId"] = jumpId
        }
        // Disposing an unfinished load stops a stale page from reaching setData after a newer
        // request has started.
        val pdisposable = subscriptionMap["comment/getcommentdetail"]
        if (pdisposable != null && !pdisposable.isDisposed) {
            pdisposable.dispose()
        }
        val observable = BTApp.getInstances().getHttpServer().getCommentDetail(setGetParams(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({ messageReplayBean: MessageReplayBean? ->
            subscriptionMap["comment/getcommentdetail"] = null
            if(messageReplayBean != null){
                setData(messageReplayBean)
            }
        }, {
            subscriptionMap["comment/getcommentdetail"] = null
            // On failure an empty MessageReplayBean is delivered in place of a real one.
            setData(MessageReplayBean())
        })
        // The key is set after subscribing. When this is called on the main thread, the completion
        // callback that clears it is posted later, so it cannot run before this assignment.
        subscriptionMap["comment/getcommentdetail"] = disposable
    }

    /**
     * 删除评论
     */
    fun deleteComment(id: Int) {
        val requestParams = HashMap<String, Any>()
        requestParams["commentId"] = id
        val pdisposable = subscriptionMap["comment/deletecomment"]
        if (pdisposable != null && !pdisposable.isDisposed) {
            pdisposable.dispose()
        }
        val observable = BTApp.getInstances().getHttpServer().deleteComment(setGetParams(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({ result: BaseResult? ->
            subscriptionMap["comment/deletecomment"] = null
            if(result != null){
                deleteCommentResult.postValue(result)
            }
        }, {
            subscriptionMap["comment/deletecomment"] = null
            val result = BaseResult()
            result.code = -1
            deleteCommentResult.postValue(result)
        })
        subscriptionMap["comment/deletecomment"] = disposable
    }

    /**
     * 发送评论
     */
    fun sendComment(
        content: String,
        subjectId: String,
        relaCommentId: Int,
        replayNickname: String,
        replyFlag: Int,
        relaReplyCommentid: String,
        picList: List<String>,
        entryType: Int
    ) {
        val requestParams = HashMap<String, Any>()
        // replyFlag 0 sends objType 1; any other value, for example 1, sends objType 2.
        if (replyFlag == 0) {
            requestParams["objType"] = 1
        } else {
            requestParams["objType"] = 2
        }
        requestParams["objId"] = subjectId
        requestParams["comment"] = content
        requestParams["relaCommentid"] = relaCommentId
        requestParams["replyNickname"] = replayNickname
        // The list of pictures is sent as the single value that joinImageUrls builds from it.
        requestParams["picList"] = ImgUploadManager.getInstance().joinImageUrls(picList)
        // relaReplyCommentid is only sent when it is neither null nor empty.
        if (!TextUtils.isEmpty(relaReplyCommentid)) {
            requestParams["relaReplyCommentid"] = relaReplyCommentid
        }
        val pdisposable = subscriptionMap["comment/addorupdatecomment"]
        if (pdisposable != null && !pdisposable.isDisposed) {
            pdisposable.dispose()
        }
        val observable = BTApp.getInstances().getHttpServer().addOrUpdateComment(setPostParams(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({ data: BaseDataModel<CommentIdBean>? ->
            subscriptionMap["comment/addorupdatecomment"] = null
            if(data != null){
                // The safe call leaves enterType unset when the response carries no data.
                data.getData()?.enterType = entryType
                sendCommentResult.postValue(data)
            }
        }, {
            subscriptionMap["comment/addorupdatecomment"] = null
            val data = BaseDataModel<CommentIdBean>()
            data.code = -1
            // A freshly built model may hold no data, in which case the safe call skips setting
            // enterType.
            data.getData()?.enterType = entryType
            sendCommentResult.postValue(data)
        })
        subscriptionMap["comment/addorupdatecomment"] = disposable
    }

    /**
     * 收藏
     */
    fun collectComment(id: Int, isCollect: String) {
        val requestParams = HashMap<String, Any>()
        // businessType is always "1" here; the comment id is sent as businessId.
        requestParams["businessType"] = "1"
        requestParams["businessId"] = id
        requestParams["status"] = isCollect
        val pdisposable = subscriptionMap["community/userBusinessCollect"]
        if (pdisposable != null && !pdisposable.isDisposed) {
            pdisposable.dispose()
        }
        val observable = BTApp.getInstances().getHttpServer().userBusinessCollect(setGetParams(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({ collectCommentBean: BaseDataModel<GameCommentCollectBean>? ->
            subscriptionMap["community/userBusinessCollect"] = null
            if(collectCommentBean != null){
                collectResult.postValue(collectCommentBean to isCollect)
            }
        }, {
            subscriptionMap["community/userBusinessCollect"] = null
            val collectResultBean = BaseDataModel<GameCommentCollectBean>()
            collectResultBean.code = -1
            collectResult.postValue(collectResultBean to isCollect)
        })
        subscriptionMap["community/userBusinessCollect"] = disposable
    }

    /**
     * 点赞
     */
    fun likeComment(id: Int) {
        val requestParams = HashMap<String, Any>()
        requestParams["commentId"] = id
        val pdisposable = subscriptionMap["comment/praise"]
        if (pdisposable != null && !pdisposable.isDisposed) {
            pdisposable.dispose()
        }
        val observable = BTApp.getInstances().getHttpServer().praiseComment(setGetParams(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({ result: TopicLikeBean? ->
            subscriptionMap["comment/praise"] = null
            if(result != null){
                likeResult.postValue(result)
            }
        }, {
            subscriptionMap["comment/praise"] = null
            // The error placeholder carries an empty string and -1 in its Data, plus code -1, so
            // the observer still receives a TopicLikeBean.
            val result = TopicLikeBean(TopicLikeBean.Data("", -1))
            result.code = -1
            likeResult.postValue(result)
        })
        subscriptionMap["comment/praise"] = disposable
    }

}
