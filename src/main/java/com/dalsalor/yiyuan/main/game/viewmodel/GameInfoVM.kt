/*
 * Issues the game detail screen's network requests through the app's HTTP server and publishes
 * each result to its own LiveData, which the getter methods expose to observers. Most request
 * methods follow the same pattern. They build a parameter map and dispose any earlier request
 * stored under a fixed key in the base class's subscriptionMap. They then subscribe, clear the key
 * when a callback runs, and post either the server result or a fallback object. Comment paging
 * shares pageNo, which setPageNo writes and the non-detail comment queries read. sendComment and
 * getCommentGuide instead launch sendCommentBody and loadCommentGuideBody in viewModelScope.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import io.reactivex.schedulers.Schedulers
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.Gift648Code
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.game.CommentGiftBean
import com.dalsalor.yiyuan.bean.game.GameInfoDownTipsBean
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.bean.game.OneClick648Bean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.bean.other.GameDrainageBean
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.util3.MessageUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import app.report.CrashReporter
import java.util.ArrayList
import java.util.HashMap

/**
 * The BaseVM type argument matches getRelateData, which hands a successful GameRelateResult to the
 * base class through setData.
 */
class GameInfoVM : BaseVM<GameRelateResult>() {

    /** The base class's request map, for this package's helper functions. */
    internal val subscriptions: MutableMap<String, io.reactivex.disposables.Disposable?> get() = subscriptionMap

    private val TAG = "GameInfoVM"

    //游戏评论列表
    private val commentLiveData by lazy { MutableLiveData<GameCommentBean>() }

    //发送评论回复
    private val sendComment by lazy { MutableLiveData<BaseDataModel<CommentIdBean>>() }

    //评论详情
    private val commentDetail by lazy { MutableLiveData<MessageReplayBean>() }

    // 游戏评论列表
    private val detailLiveData by lazy { MutableLiveData<GameCommentBean>() }

    //上传图片
    private val uploadImg by lazy { MutableLiveData<BaseDataListModel<String>>() }

    //删除评论
    private val deleteBean by lazy { MutableLiveData<BaseResult>() }

    //点攒评论
    private val agreeComment by lazy { MutableLiveData<TopicLikeBean>() }

    //一键入群
    private val enterChartRoom by lazy { MutableLiveData<BaseDataModel<CommentIdBean>>() }

    /**
     * Starts at 1 and is changed only through setPageNo; only the list branch of the
     * getGameComment overloads reads it.
     */
    private var pageNo = 1

    /**
     * Sent as the page size by both getGameComment overloads; getRelateData writes its own literal
     * 10 instead.
     */
    val pageSize: Int = 10

    //红包信息
    private val gift648Info by lazy { MutableLiveData<BaseDataModel<Gift648InfoBean>>() }

    //领取红包
    private val recGift648 by lazy { MutableLiveData<BaseDataModel<Gift648Code>>() }

    /**
     * Filled only by getWelfareCommunity, with either the server model or a failure model built
     * from the error message.
     */
    private val welfareCommunity by lazy { MutableLiveData<BaseDataListModel<GameWelfareCommunityBean>>() }

    //游戏下载提示
    private val gameInfoDownLoadTips by lazy { MutableLiveData<BaseDataModel<GameInfoDownTipsBean>>() }

    //游戏是否有评论礼包
    private val gameCommentGift by lazy { MutableLiveData<BaseDataModel<CommentGiftBean>>() }

    //游戏标签
    private val gameDetailTag by lazy { MutableLiveData<BaseDataListModel<GameInfoTagBean>>() }

    //游戏福利
    val giftWelfareLiveData by lazy { MutableLiveData<BaseDataListModel<GiftWelfareBean>>() }

    //领取红包
    private val get648GiftLiveData by lazy { MutableLiveData<BaseDataModel<Get648Bean>>() }

    /**
     * getDrainageWebUrl posts here only when the response code is 0, so observers never see other
     * codes or errors.
     */
    private val drainageModel by lazy { MutableLiveData<BaseDataModel<GameDrainageBean>>() }

    // 一键领取
    val oneClick648LiveData by lazy { MutableLiveData<BaseDataListModel<OneClick648Bean>>() }

    // 评论指引
    private val _commentGuideList by lazy { MutableLiveData<List<AppCommentGuideBean>>() }

    // 评论指引提示是否可见
    private val _commentGuideHintVisible by lazy { MutableLiveData<Boolean>() }

    fun getSendCommentLiveData(): MutableLiveData<BaseDataModel<CommentIdBean>> {
        return sendComment
    }

    fun getUploadImgLiveData(): MutableLiveData<BaseDataListModel<String>> {
        return uploadImg
    }

    fun getWelfareCommunityLiveData(): MutableLiveData<BaseDataListModel<GameWelfareCommunityBean>> {
        return welfareCommunity
    }

    /**
     * No observeOn or subscribeOn is applied here, so callbacks run on whatever thread the server
     * observable uses; postValue can be called from any thread.
     */
    fun getWelfareCommunity(gameId:Int,businessType:Int){
        val params = HashMap<String,Any>()
        params["gameId"] = gameId
        params["businessType"] = businessType
        // Disposing the pending request under the same key stops its callbacks, so a slower
        // earlier response cannot overwrite a newer one.
        RxUtils.instance.disposeQuietly(subscriptionMap["game/gameDetail/getActivityList"])
        val observable = BTApp.getInstances().httpServer.getGameActivityList(setGetParams(params))
        val disposableObserver = observable.subscribe({ baseModel: BaseDataListModel<GameWelfareCommunityBean>? ->
            subscriptionMap["game/gameDetail/getActivityList"] = null
            welfareCommunity.postValue(baseModel)
        }) {
            welfareCommunity.postValue(BaseDataListModel.onFail(it.message))
        }
        // The disposable is stored after subscribing so the next call with this key can cancel it.
        subscriptionMap["game/gameDetail/getActivityList"] = disposableObserver
    }

    fun getCommentGuideHintVisibleLiveData(): MutableLiveData<Boolean> {
        return _commentGuideHintVisible
    }

    fun getCommentGuideListLiveData(): MutableLiveData<List<AppCommentGuideBean>> {
        return _commentGuideList
    }

    /**
     * Results and failures both go to agreeComment, exposed by getTopicLikeLiveData.
     */
    fun likeComment(commentId: Int) {
        val params = HashMap<String, Any>()
        params["commentId"] = commentId

        val lastDisposable = subscriptionMap["comment/praise"]
        if (null != lastDisposable && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }

        // subscribeOn moves the network call to the io scheduler, and observeOn delivers both
        // callbacks on the Android main thread.
        val observable = BTApp.getInstances().httpServer.praiseComment(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposableObserver = observable.subscribe({ topicLikeBean ->
            subscriptionMap["comment/praise"] = null
            // A null bean is dropped, so observers keep their previous value.
            topicLikeBean?.let {
                agreeComment.postValue(it)
            }
        }, {
            subscriptionMap["comment/praise"] = null
            // On error a TopicLikeBean with code -1 is posted so observers still get a value for
            // this request.
            val bean = TopicLikeBean(TopicLikeBean.Data("", -1)).apply { code = -1 }
            agreeComment.postValue(bean)
        })
        subscriptionMap["comment/praise"] = disposableObserver
    }

    fun oneClickReceive(gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        RxUtils.instance.disposeQuietly(subscriptionMap["activity/oneClickReceiveAuthActivity"])
        // Unlike the other requests here, the parameters go through setPostParams.
        val observable = BTApp.getInstances().httpServer.receiveOneClickAuthActivity(setPostParams(params))
        val disposable = observable.subscribe({ baseModel: BaseDataListModel<OneClick648Bean>? ->
            subscriptionMap["activity/oneClickReceiveAuthActivity"] = null
            oneClick648LiveData.postValue(baseModel)
        }) {
            // On error a model with code 1 and an empty list is posted, so observers reading
            // dataList get an empty list, not null.
            subscriptionMap["activity/oneClickReceiveAuthActivity"] = null
            val data = BaseDataListModel<OneClick648Bean>()
            data.code = 1
            data.dataList = ArrayList()
            oneClick648LiveData.postValue(data)
        }
        subscriptionMap["activity/oneClickReceiveAuthActivity"] = disposable
    }

    /**
     * editable - 评论内容
     * source - 来源
     * urls - 图片路径path作为这个参数
     * gameId
     * fromUserId - 回复来源用户
     * toUserId - 回复目标用户
     */
    fun sendComment(
        editable: Editable, source: Int, urls: List<String>,
        gameId: Int, fromUserId: Int, toUserId: Int, isCheck: Boolean,
        isCheckPicture: Boolean,
    ) {
        // The arguments are passed in sendCommentBody's order, which differs from this method's.
        // For example, urls comes first and editable last. No exception handler is given to this
        // launch, unlike getCommentGuide.
        viewModelScope.launch {
            sendCommentBody(
                urls,
                fromUserId,
                toUserId,
                source,
                gameId,
                isCheck,
                isCheckPicture,
                editable,
            )
        }
    }

    /**
     * Sets the page that the next non-detail getGameComment call requests.
     */
    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }

    fun uploadImg(urls: List<String>) {
        val reason = "upload/imagesv2"
        // Disposing the previous upload means only the latest batch of images posts a result to
        // uploadImg.
        val lastDisposable = subscriptionMap[reason]
        if (lastDisposable != null && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }
        val observable =
            BTApp.getInstances().httpServer.uploadImagesV2(BasePresenter.buildFileBody(urls, 2))
        val disposableObserver = observable.subscribe({ baseModel: BaseDataListModel<String> ->
            subscriptionMap[reason] = null
            uploadImg.postValue(baseModel)
        }) { e: Throwable ->
            uploadImg.postValue(BaseDataListModel.onFail(e.message))
        }
        subscriptionMap[reason] = disposableObserver
    }

    fun getCommentGuideHintVisible(): LiveData<Boolean> {
        return getCommentGuideHintVisibleLiveData()
    }

    /**
     * 游戏评论列表
     */
    fun getGameComment(commentId: Int, isDetail: Boolean) {
        val params = HashMap<String, Any>()
        // The commentId argument is sent as the object id, with objType fixed at 2.
        params["objId"] = commentId
        params["objType"] = 2
        // Detail requests always ask for page 1, while list requests use pageNo. For example, with
        // pageNo 3 a list call asks for page 3 of 10 items, and a detail call asks for page 1.
        if (isDetail) {
            params["pageNo"] = 1
        } else {
            params["pageNo"] = pageNo
        }
        // This overload always sends orderType 3; the overload below lets the caller choose.
        params["orderType"] = 3
        params["pageSize"] = pageSize

        // Both overloads use the same key, so a call to either one cancels a pending request from
        // the other.
        val url = "comment/getgamecomment"
        val lastDisposable = subscriptionMap[url]
        if (null != lastDisposable && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }

        val observable = BTApp.getInstances().httpServer.getGameComments(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposableObserver = observable.subscribe({ gameCommentBean ->
            subscriptionMap[url] = null
            // A null body posts nothing. Otherwise isDetail picks the target: detailLiveData for
            // detail requests and commentLiveData for list requests.
            gameCommentBean?.let {
                if (isDetail) {
                    detailLiveData.postValue(gameCommentBean)
                } else {
                    commentLiveData.postValue(gameCommentBean)
                }
            }
        }, {
            subscriptionMap[url] = null
            // The error path posts an empty GameCommentBean to commentLiveData whichever isDetail
            // was passed.
            commentLiveData.postValue(GameCommentBean())
        })
        subscriptionMap[url] = disposableObserver
    }

    fun getCommentGuideList(): LiveData<List<AppCommentGuideBean>> {
        return getCommentGuideListLiveData()
    }

    /**
     * 游戏评论列表（指定排序）
     */
    fun getGameComment(commentId: Int, isDetail: Boolean, orderType: Int) {
        val params = HashMap<String, Any>()
        params["objId"] = commentId
        params["objType"] = 2
        // The caller's orderType is sent as given; paging and routing match the overload above.
        params["orderType"] = orderType
        if (isDetail) {
            params["pageNo"] = 1
        } else {
            params["pageNo"] = pageNo
        }
        params["pageSize"] = pageSize

        val url = "comment/getgamecomment"
        val lastDisposable = subscriptionMap[url]
        if (null != lastDisposable && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }

        val observable = BTApp.getInstances().httpServer.getGameComments(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposableObserver = observable.subscribe({ gameCommentBean ->
            subscriptionMap[url] = null
            gameCommentBean?.let {
                if (isDetail) {
                    detailLiveData.postValue(gameCommentBean)
                } else {
                    commentLiveData.postValue(gameCommentBean)
                }
            }
        }, {
            subscriptionMap[url] = null
            // Errors are posted to commentLiveData here too, even when isDetail is true.
            commentLiveData.postValue(GameCommentBean())
        })
        subscriptionMap[url] = disposableObserver
    }

    fun getCommentDetailLiveData(): MutableLiveData<MessageReplayBean> {
        return commentDetail
    }

    /**
     * 评论回复列表
     */
    fun getCommentDetail(commentId: Int, replyId: Int) {
        val params = HashMap<String, Any>()
        // The request's commentId is taken from replyId; the commentId argument is not sent.
        params["commentId"] = replyId

        val url = "comment/getcommentdetail"
        val lastDisposable = subscriptionMap[url]
        if (null != lastDisposable && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }

        val observable = BTApp.getInstances().httpServer.getCommentDetail(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposableObserver = observable.subscribe({ replayBaseModel ->
            subscriptionMap[url] = null
            replayBaseModel?.let {
                commentDetail.postValue(it)
            }
        }, {
            subscriptionMap[url] = null
            // On error an empty MessageReplayBean is posted so the observer still gets a value.
            commentDetail.postValue(MessageReplayBean())
        })
        subscriptionMap[url] = disposableObserver
    }

    fun getCommentGiftLiveData(): MutableLiveData<BaseDataModel<CommentGiftBean>> {
        return gameCommentGift
    }

    /**
     *  删除游戏评论
     */
    fun deleteComment(commentId: Int) {
        val params = HashMap<String, Any>()
        params["commentId"] = commentId

        val url = "comment/deletecomment"
        val lastDisposable = subscriptionMap[url]
        if (null != lastDisposable && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }

        val observable = BTApp.getInstances().httpServer.deleteComment(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposableObserver = observable.subscribe({ baseResult ->
            subscriptionMap[url] = null
            baseResult?.let {
                deleteBean.postValue(it)
            }
        }, {
            subscriptionMap[url] = null
            // On error a BaseResult with code -1 is posted to deleteBean, exposed by
            // getDeleteBeanLiveData.
            deleteBean.postValue(BaseResult().apply { code = -1 })
        })
        subscriptionMap[url] = disposableObserver
    }

    fun getDrainageLiveData(): MutableLiveData<BaseDataModel<GameDrainageBean>> {
        return drainageModel
    }

    // 获取游戏评论事件
    fun getGameCommentLiveData(): MutableLiveData<GameCommentBean> {
        // Returns detailLiveData, which only detail requests (isDetail true) fill; list results
        // come through getCommentGameListLiveData.
        return detailLiveData
    }

    fun getGameInfoTagLiveData(): MutableLiveData<BaseDataListModel<GameInfoTagBean>> {
        return gameDetailTag
    }

    fun getGameInfoDownTipsLiveData(): MutableLiveData<BaseDataModel<GameInfoDownTipsBean>> {
        return gameInfoDownLoadTips
    }

    /**
     * 获取游戏标签
     */
    fun getGameInfoTag(gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        // disposeQuietly is given the stored value, which may be null if no earlier request under
        // this key exists.
        RxUtils.instance.disposeQuietly(subscriptionMap["game/getGameRankingTagList"])
        val observable = BTApp.getInstances().httpServer.getGameRankingTags(setGetParams(params))
        val disposable = observable.subscribe({ baseModel ->
            subscriptionMap["game/getGameRankingTagList"] = null
            gameDetailTag.postValue(baseModel)
        }) {
            subscriptionMap["game/getGameRankingTagList"] = null
            // On error a model with code 1 and an empty list is posted, the same shape
            // oneClickReceive uses.
            val data = BaseDataListModel<GameInfoTagBean>()
            data.code = 1
            data.dataList = ArrayList()
            gameDetailTag.postValue(data)
        }
        subscriptionMap["game/getGameRankingTagList"] = disposable
    }

    fun get648GiftLiveData(): MutableLiveData<BaseDataModel<Get648Bean>> {
        return get648GiftLiveData
    }

    fun getGift648InfoLiveData(): MutableLiveData<BaseDataModel<Gift648InfoBean>> {
        return gift648Info
    }

    /**
     * 评论指引
     */
    fun getCommentGuide(gameId: Int) {
        // The handler ignores every exception, so a failure in loadCommentGuideBody ends the
        // coroutine without crashing and without posting anything.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            loadCommentGuideBody(gameId)
        }
    }

    /**
     * 游戏下载提示
     */
    fun getDownLoadTipsData(gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        RxUtils.instance.disposeQuietly(subscriptionMap["game/getGameDownloadTips"])
        val observable = BTApp.getInstances().httpServer.getGameDownloadTips(setGetParams(params))
        val disposable = observable.subscribe({ it ->
            subscriptionMap["game/getGameDownloadTips"] = null
            gameInfoDownLoadTips.postValue(it)
        }) {
            // On error a model with code 1 and the throwable's message is posted to
            // gameInfoDownLoadTips.
            val data = BaseDataModel<GameInfoDownTipsBean>()
            data.code = 1
            data.message = it.message
            gameInfoDownLoadTips.postValue(data)
        }
        subscriptionMap["game/getGameDownloadTips"] = disposable
    }

    fun getHasGameCommentGift(gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        RxUtils.instance.disposeQuietly(subscriptionMap["comment/getAppUserCommentGiftStatus"])
        // The raw map is passed without setGetParams, unlike the other GET requests here.
        val observable = BTApp.getInstances().httpServer.getCommentGiftStatus(params)
        val disposable = observable.subscribe({ it ->
            subscriptionMap["comment/getAppUserCommentGiftStatus"] = null
            gameCommentGift.postValue(it)
        }) {
            // On error only the key is cleared; nothing is posted, so observers keep their last
            // value.
            subscriptionMap["comment/getAppUserCommentGiftStatus"] = null
        }
        subscriptionMap["comment/getAppUserCommentGiftStatus"] = disposable
    }

    fun getGift648CodeLiveData(): MutableLiveData<BaseDataModel<Gift648Code>> {
        return recGift648
    }

    fun getTopicLikeLiveData(): MutableLiveData<TopicLikeBean> {
        return agreeComment
    }

    fun getAll648Gift(gameId: Int) {

        val params = HashMap<String, Any>()
        params["gameId"] = gameId

        val url = "activity/getGameAuthActivityV2"
        val lastDisposable = subscriptionMap[url]
        if (null != lastDisposable && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }
        // The parameters are built with BasePresenter.buildGetParams rather than the base class's
        // setGetParams.
        val observable = BTApp.getInstances().httpServer.getGameAuthActivities(BasePresenter.buildGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposableObserver =
            observable.subscribe({
                // The success path posts without clearing the key, so the disposable stays in
                // subscriptionMap until the next call disposes it.
                giftWelfareLiveData.postValue(it)
            }, { throwable ->
                subscriptionMap[url] = null
                // The message is shown through a task submitted to TaskUtils' pool, not directly
                // from this callback.
                TaskUtils.instance.submitToPool {
                    MessageUtil.showMessage("发生错误$throwable")
                }
                // Observers receive a model with code 1 and no list set, then the caught throwable
                // is passed to CrashReporter.
                giftWelfareLiveData.postValue(BaseDataListModel<GiftWelfareBean>().apply {
                    code = 1
                })
                CrashReporter.reportCaught(throwable)
            })
        subscriptionMap[url] = disposableObserver
    }

    /**
     * 游戏评论列表
     */
    fun getCommentGameListLiveData(): MutableLiveData<GameCommentBean> {
        return commentLiveData
    }

    /**
     * 获取引流提示
     */
    fun getDrainageWebUrl(gameId: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        // source is always sent as 1.
        params["source"] = 1

        RxUtils.instance.disposeQuietly(subscriptionMap["gameqywechat/h5popup/getQyH5PopupInfo"])

        val observable = BTApp.getInstances().httpServer.getQyH5PopupInfo(setGetParams(params))

        val disposable = observable.subscribe({ baseModel ->
            subscriptionMap["gameqywechat/h5popup/getQyH5PopupInfo"] = null
            // Only code 0 is posted; other codes are dropped, and the error callback below does
            // nothing.
            if (baseModel.code == 0) {
                getDrainageLiveData().postValue(baseModel)
            }
        }) {
        }
        subscriptionMap["gameqywechat/h5popup/getQyH5PopupInfo"] = disposable
    }

    fun getDeleteBeanLiveData(): MutableLiveData<BaseResult> {
        return deleteBean
    }

    /* 获取游戏相关 */
    fun getRelateData(
        gameId: Int,
        change: Int,
        pageNo: Int,
    ) {
        val params = HashMap<String, Any>()
        // A gameId of 0 leaves the key out of the request entirely, so the server gets no game
        // filter.
        if (gameId != 0) params["gameId"] = gameId
        params["change"] = change
        params["pageNo"] = pageNo
        // The page size is the literal 10 rather than the pageSize field, and pageNo comes from
        // the argument, not the stored field.
        params["pageSize"] = 10
        val url = "/appapi/search/hotgame"
        val lastDisposable = subscriptionMap[url]
        if (null != lastDisposable && !lastDisposable.isDisposed) {
            lastDisposable.dispose()
        }
        val observable = BTApp.getInstances().httpServer.getHotGameSearch(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposableObserver =
            observable.subscribe({ gameRelateResult: GameRelateResult? ->
                subscriptionMap[url] = null
                // A null result returns early after clearing the key, so neither setData nor the
                // toast runs.
                if (null == gameRelateResult) return@subscribe
                if (gameRelateResult.code == 0) {
                    // Code 0 passes the result to the base class through setData; any other code
                    // shows the server message as a toast. Errors are ignored by the empty
                    // callback.
                    setData(gameRelateResult)
                } else {
                    StringExt.instance.toast(gameRelateResult.message)
                }
            }) {
            }
        subscriptionMap[url] = disposableObserver
    }

    /**
     * Returns the page last set through setPageNo, or 1 if it was never set.
     */
    fun getPageNo(): Int {
        return pageNo
    }
}
