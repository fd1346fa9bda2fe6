/*
 * This view model backs a message screen: it sends requests through BTApp's httpServer and reports
 * the results to the UI. Each request method builds a parameter map and passes any earlier
 * subscription stored under its key in subscriptionMap to RxUtils.disposeQuietly (or disposes it
 * directly). It then subscribes, stores the new Disposable under that key, and clears the key when
 * a result arrives. Paged list results go through BaseVM's setData; every other result is posted
 * to its own LiveData field. A comment failure is reported as a model with code -1.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class MessageDetailViewModel : BaseVM<BaseDataModel<PageData<NewMessageDetailBean>>>() {
    /**
     * Changes only when a list response succeeds, taking the server's data.pageNo. It stays 1
     * until then, and a failure leaves it unchanged.
     */
    var pageNo = 1
        private set
    /**
     * Typed Any because it receives either the whole response model (code 0) or just the message
     * from a failed response or error.
     */
    var messageDetailLiveData = MutableLiveData<Any>()
    var deleteResultLiveData = MutableLiveData<BaseDataModel<NewMessageDetailBean>>()
    var newFansCountLiveData = MutableLiveData<Int>()
    var commentResultLiveData = MutableLiveData<BaseDataModel<CommentIdBean>>()
    val aitAndChartLiveData = MutableLiveData<Pair<AitPriorityBean, EnterChartBean>>()

    /**
     * 消息列表
     */
    fun loadMessageList(page: Int, messageType: Int) {
        val map = HashMap<String, Any>()
        map["type"] = messageType
        map["pageNo"] = page
        // The page size is fixed at 10. The page to fetch comes from the page argument, not from
        // pageNo.
        map["pageSize"] = 10
        val cacheKey = "messageType/getSpecificMessageTypeList"
        RxUtils.disposeQuietly(subscriptionMap[cacheKey])
        val observer = BTApp.getInstances().httpServer.getSpecificMessageTypeList(setGetParams(map))
            .subscribe(Consumer {
                it.apply {
                    // The key is cleared for every delivered response, before the success check.
                    subscriptionMap[cacheKey] = null
                    if (isSuccess) {
                        // The qualified this makes the assignment go to the view model field
                        // rather than to anything on the receiver of apply.
                        this@MessageDetailViewModel.pageNo = data.pageNo
                    }
                }
                // Successful and failed responses both reach setData, so observers must check
                // isSuccess themselves.
                setData(it)
            }, {
                // A transport error is wrapped as a failure model, so setData observers see one
                // result type for both kinds of failure.
                setData(BaseDataModel.onFail(it.message))
                subscriptionMap[cacheKey] = null
            })
        subscriptionMap[cacheKey] = observer
    }

    fun getNewFansCount() {
        // Only fansMsgNum is read from the response, so the list itself is requested with a page
        // size of 1.
        val map = mapOf(
            "pageNo" to 1,
            "pageSize" to 1,
            "type" to 2
        )
        val cacheKey = "message/listv3"
        RxUtils.disposeQuietly(subscriptionMap[cacheKey])
        val observer =
            BTApp.getInstances().httpServer.getMessageListV3(setGetParams(map)).subscribe(Consumer {
                subscriptionMap[cacheKey] = null
                if (it.code == 0) {
                    newFansCountLiveData.postValue(it.data.fansMsgNum)
                }
            }, {})
        subscriptionMap[cacheKey] = observer
    }

    fun deleteMessage(message: NewMessageDetailBean) {
        val map = HashMap<String, Any>()
        map["id"] = message.id
        val cacheKey = "message/remove"
        RxUtils.disposeQuietly(subscriptionMap[cacheKey])
        val observer =
            BTApp.getInstances().httpServer.removeMessage(setGetParams(map)).subscribe(Consumer {
                subscriptionMap[cacheKey] = null
                if (it.code == 0) {
                    // Success posts the caller's own message object, not server data, so the
                    // observer can find that exact item in its list.
                    deleteResultLiveData.postValue(BaseDataModel.onSuccess(message))
                } else {
                    deleteResultLiveData.postValue(BaseDataModel.onFail(it.message))
                }
            }, {
                deleteResultLiveData.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[cacheKey] = observer
    }

    fun sendComment(
        content: String,
        objId: String,
        communityId: String,
        relaArticleId: String,
        relaReplyArticleId: String,
        moduleId: String,
        replyCommentid: String,
        type: String,
        picList: List<String>,
        circleId: String,
        syncIm: Boolean,
    ) {
        val map = HashMap<String, Any>()
        map["content"] = content
        map["objId"] = objId
        map["communityId"] = communityId
        map["relaArticleId"] = relaArticleId
        map["relaReplyArticleId"] = relaReplyArticleId
        map["moduleId"] = moduleId
        map["replyCommentid"] = replyCommentid
        map["type"] = type
        map["picList"] = ImgUploadManager.getInstance().joinImageUrls(picList)
        // The boolean goes to the server as 1 or 0.
        map["syncIm"] = if (syncIm) 1 else 0
        map["circleId"] = circleId

        val cacheKey = "community/addorupdatecommunity"
        // Repeated sends share one key, so a new send cancels the earlier send's pending result.
        if (subscriptionMap[cacheKey] != null && !subscriptionMap[cacheKey]!!.isDisposed) {
            subscriptionMap[cacheKey]!!.dispose()
        }
        val observable = BTApp.getInstances()
            .httpServer.addOrUpdateCommunity(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer {
                    subscriptionMap[cacheKey] = null
                    // A null response posts nothing, and commentResultLiveData keeps its previous
                    // value.
                    it?.let {
                        commentResultLiveData.postValue(it)
                    }
                },
                {
                    subscriptionMap[cacheKey] = null
                    val model = BaseDataModel<CommentIdBean>().apply {
                        // Code -1 with no data marks a network error, telling it apart from a
                        // response the server returned.
                        code = -1
                    }
                    commentResultLiveData.postValue(model)
                })

        subscriptionMap[cacheKey] = observable
    }

    fun sendGameComment(
        content: String,
        subjectId: String,
        relaCommentId: Int,
        replayNickname: String,
        objType: String,
        relaReplyCommentid: String,
        type: String,
        picList: List<String>,
    ) {

        val map = HashMap<String, Any>()
        map["objType"] = objType
        map["objId"] = subjectId
        map["comment"] = content
        // Unlike the other fields, relaCommentid is sent as an Int.
        map["relaCommentid"] = relaCommentId
        map["replyNickname"] = replayNickname
        map["type"] = type
        map["picList"] = ImgUploadManager.getInstance().joinImageUrls(picList)
        // When empty, relaReplyCommentid is left out of the request entirely instead of being sent
        // blank.
        if (relaReplyCommentid.isNotEmpty()) {
            map["relaReplyCommentid"] = relaReplyCommentid
        }

        val cacheKey = "comment/addorupdatecomment"
        if (subscriptionMap[cacheKey] != null && !subscriptionMap[cacheKey]!!.isDisposed) {
            subscriptionMap[cacheKey]!!.dispose()
        }
        val observable = BTApp.getInstances()
            .httpServer.addOrUpdateComment(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                Consumer {
                    subscriptionMap[cacheKey] = null
                    it?.let {
                        commentResultLiveData.postValue(it)
                    }
                },
                {
                    subscriptionMap[cacheKey] = null
                    val model = BaseDataModel<CommentIdBean>().apply {
                        code = -1
                    }
                    commentResultLiveData.postValue(model)
                })

        subscriptionMap[cacheKey] = observable
    }


    /**
     * Defaults clickType to 0 when the caller does not give one.
     */
    fun loadMessageDetail(id: String, type: Int, clickType: Int = 0) {
        val map = HashMap<String, Any>()
        map["id"] = id
        val cacheKey = "message/remove"
        RxUtils.disposeQuietly(subscriptionMap[cacheKey])
        val observer =
            BTApp.getInstances().httpServer.getMessageDetail(setGetParams(map)).subscribe(Consumer {
                subscriptionMap[cacheKey] = null
                if (it.code == 0) {
                    // The caller's type and clickType are copied onto the returned detail before
                    // posting, so observers get them together with the data. For example,
                    // loadMessageDetail(id, 3, 1) posts a detail with msgListType 3 and
                    // clickOrigin 1.
                    it.data.msgListType = type
                    it.data.clickOrigin = clickType
                    messageDetailLiveData.postValue(it)
                } else {
                    messageDetailLiveData.postValue(it.message)
                }
            }, {
                messageDetailLiveData.postValue(it.message)
                subscriptionMap[cacheKey] = null
            })
        subscriptionMap[cacheKey] = observer
    }
}
