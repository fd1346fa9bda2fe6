/*
 * Holds one community article's detail, its paged reply list, the viewer's manager info and the
 * author follow state, and exposes them as LiveData or StateFlow. getDetail fills detailState and
 * signals failEvent and completeEvent; getReplyPages posts a Triple that rebuilds the reply Pager.
 * The row edits (likes, deletes, highlight, nested replies, manager binding) each map the current
 * PagingData and post it back into the same MutableLiveData. Coroutine calls go through
 * httpServerKt, while RxJava calls go through httpServer and keep their Disposable in
 * subscriptionMap under a per-endpoint key, so a repeat call drops the earlier request.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.utils.RxUtils
import listener.CommunityDataCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import app.util3.MessageUtil

import okhttp3.RequestBody

import kotlin.Triple

class CommunityDetailViewModel : BaseVM<Any>() {

    /**
     * Unit events carry no data; each set is one signal to observers.
     */
    private val failEvent = MutableLiveData<Unit>()
    private val completeEvent = MutableLiveData<Unit>()
    private val detailState = MutableLiveData<CommunityDetailBean>()
    internal val detailMutable: MutableLiveData<CommunityDetailBean> get() = detailState
    /**
     * null means no manager info is known; getManagerCodes writes it and the reply stream reads
     * it.
     */
    internal val managerMutableFlow = MutableStateFlow<CommunityManagerBean?>(null)
    internal val managerFlow: StateFlow<CommunityManagerBean?> = managerMutableFlow
    /**
     * Each Triple posted here restarts the reply stream from its first page.
     */
    private val replyPagesState = MutableLiveData<Triple<String, Int, Int>>() // articleId, orderType, jumpArticleId

    /**
     * flatMapLatest cancels the previous Pager when a new Triple arrives, and pages hold 10 items.
     * cachedIn keeps loaded pages across re-collection. The cast lets the row-edit methods post
     * transformed PagingData into the same holder, but the next upstream emission can replace
     * those edits.
     */
    private val mutablePagingData: MutableLiveData<PagingData<CommunityBeanPaging>> =
        replyPagesState.asFlow().flatMapLatest { (commentId, sort, jumpId) ->
            Pager(
                PagingConfig(10)
            ) {
                // Pager calls this factory for every new source, so each invalidation builds a
                // fresh CommunityRepo with the same three keys.
                CommunityRepo(commentId = commentId, sort = sort as Int, jumpId = jumpId)
            }.flow
        }.map { pagingData ->
            // Each page set carries the manager known when it arrives, as bindCommunityManager does later.
            pagingData.map { it.copy(managerBean = managerFlow.value) }
        }.cachedIn(viewModelScope).asLiveData() as MutableLiveData
    /**
     * Read-only view handed to the UI through getPagingData.
     */
    private val pagingData = mutablePagingData as LiveData<PagingData<CommunityBeanPaging>>

    /**
     * The follow-status LiveData is created only on first access through getFollowStatusMutable.
     */
    private val followStatusLazy = lazy { MutableLiveData<Int>() }

    /**
     * Each of these jobs is kept so that a repeated call can cancel the run still in flight before
     * it starts a new one.
     */
    private var followJob: Job? = null

    private var detailJob: Job? = null

    private var reportStatJob: Job? = null

    private var readStateJob: Job? = null

    /**
     * Adapts the callback overload to managerMutableFlow. On success it stores the bean; on
     * failure it resets the flow to null, so collectors drop any earlier manager info.
     */
    fun getManagerCodes(communityId: String) {
        getManagerCodes(communityId, object : CommunityDataCallback {
            override fun success(dataBean: CommunityManagerBean) {
                viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    managerMutableFlow.value = dataBean
                }
            }

            override fun fail(massage: String) {
                viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    managerMutableFlow.value = null
                }
            }
        })
    }

    fun getManagerFlow(): StateFlow<CommunityManagerBean?> = managerFlow

    fun getCompleteEvent(): LiveData<Unit> = completeEvent

    fun getFailEvent(): LiveData<Unit> = failEvent

    /**
     * Uses setValue, so it must run on the main thread.
     */
    fun emitComplete() {
        completeEvent.value = Unit
    }

    fun getFollowStatusMutable(): MutableLiveData<Int> = followStatusLazy.value

    fun getFollowStatusLiveData(): LiveData<Int> = getFollowStatusMutable()

    fun getPagingData(): LiveData<PagingData<CommunityBeanPaging>> = pagingData

    fun getDetailLiveData(): LiveData<CommunityDetailBean> = detailState

    /**
     * Cancels any earlier load first. Parameters: getDetail("42") sends {articleId=42}, and
     * getDetail("42", 3) also sends clickSource=3. A failed or data-less response sets failEvent.
     * CancellationException is rethrown, so a load cancelled by a newer call is not reported as a
     * failure. The finally block still emits completeEvent on every path, including cancellation.
     */
    fun getDetail(articleId: String, supportManager: Int = -1) {
        detailJob?.cancel()
        detailJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            try {
                val params = arrayMapOf<String, Any>("articleId" to articleId)
                // -1 means no click source is sent
                if (supportManager != -1) params["clickSource"] = supportManager
                val it = BTApp.getInstances().httpServerKt.getCommunityDetail(params)
                if (it.isFail || it.data == null) {
                    failEvent.value = Unit
                    return@launch
                }
                val data = it.data ?: return@launch
                detailState.postValue(data)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failEvent.value = Unit
            } finally {
                emitComplete()
            }
        }

    }

    /**
     * Fires both signals at once, so observers of either event run again.
     */
    fun resetEvents() {
        emitComplete()
        failEvent.value = Unit
    }

    /**
     * postValue can merge several quick calls into the last Triple; the defaults of 0 are sent to
     * the source unchanged.
     */
    fun getReplyPages(articleId: String, orderType: Int = 0, jumpArticleId: Int = 0) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            replyPagesState.postValue(Triple(articleId, orderType, jumpArticleId))
        }
    }

    /**
     * Fire-and-forget: the result is ignored, and errors are swallowed by the empty handler.
     */
    fun increaseViewNum(commentId: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            BTApp.getInstances().httpServerKt.increaseViewNum(setPostParams(hashMapOf<String, Any>("id" to commentId)))
        }
    }

    fun uploadCommunityDetailFollow(response: BaseDataModel<GameCommentCollectBean>?) {
        // Toggles the collect state of the loaded detail, or shows why the collect failed.
        UploadCommunityDetailFollowBlock(response, this)()
    }

    /**
     * Does nothing until getReplyPages has produced a value. Each row is copied before replyBean
     * is reassigned, so the row in the earlier PagingData object is not altered.
     */
    fun updateCommentReplyNestItem(bean: CommunityDetailReplyBean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            mutablePagingData.value?.map { pagingData ->
                val data = pagingData.copy()
                when {
                    // A row holds one reply bean, so all three branches match on that bean (the same
                    // instance or the same articleId); items that match none are returned unchanged.
                    data.replyBean == bean || data.replyBean.articleId == bean.articleId -> {
                        data.replyBean = bean
                    }

                    data.replyBean.articleId == bean.articleId -> {
                        data.replyBean = bean
                    }

                    data.replyBean.articleId == bean.articleId -> {
                        data.replyBean = bean
                    }
                }
                data
            }?.let { mutablePagingData.postValue(it) }
        }
    }

    /**
     * Runs on the calling thread, which is allowed because postValue may be called from any
     * thread. With a bean whose articleId is 7, row 7 gets highlightBg true and every other row
     * gets false.
     */
    fun pointToCommentCallback(bean: CommunityDetailReplyBean) {
        mutablePagingData.value?.map { pagingData ->
            // Only the reply pointed to keeps the highlight background.
            pagingData.copy(replyBean = pagingData.replyBean.copy(highlightBg = pagingData.replyBean.articleId == bean.articleId))
        }?.let { mutablePagingData.postValue(it) }
    }

    /**
     * A null bean returns at once. If the current rows are 5, 7 and 9 and bean.articleId is 7, the
     * posted PagingData holds rows 5 and 9.
     */
    fun deleteReplyBean(bean: CommunityDetailReplyBean?) {
        bean ?: return
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            mutablePagingData.value?.filter { pagingData ->
                val data = pagingData
                // This keeps only items whose reply belongs to a different article.
                data.replyBean.articleId != bean.articleId
            }?.let { mutablePagingData.postValue(it) }
        }
    }

    /**
     * Called by commentPraiseReply with the server's praise result. addOnReply acts on the copied
     * row, and the else branch returns rows that do not match unchanged.
     */
    fun uploadLikeStatus(bean: CommunityDetailReplyBean, likeBean: LinkBeanInfo) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            mutablePagingData.value?.map { pagingData ->
                val data = pagingData.copy()
                val value = when {
                    // These branches mirror updateCommentReplyNestItem: the like goes to the row's
                    // reply bean.
                    data.replyBean == bean || data.replyBean.articleId == bean.articleId -> {
                        data.addOnReply(bean, likeBean)
                        data
                    }

                    data.replyBean.articleId == bean.articleId -> {
                        data.addOnReply(bean, likeBean)
                        data
                    }

                    data.replyBean.articleId == bean.articleId -> {
                        data.addOnReply(bean, likeBean)
                        data
                    }

                    else -> data
                }
                value
            }?.let { mutablePagingData.postValue(it) }
        }
    }

    /**
     * Replaces the whole reply bean of each row whose articleId matches, not just single fields.
     */
    fun uploadDialogCallback(bean: CommunityDetailReplyBean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            this@CommunityDetailViewModel.mutablePagingData.value?.map { paging: CommunityBeanPaging ->
                if (bean.articleId == paging.replyBean.articleId) {
                    return@map paging.copy(replyBean = bean)
                }
                paging
            }?.let { this@CommunityDetailViewModel.mutablePagingData.postValue(it) }
        }
    }

    /**
     * The Disposable is stored under the endpoint key and cleared on either outcome. A server
     * failure passes model.message, while an error passes e.message.toString(), which gives "null"
     * when the throwable has no message.
     */
    fun getManagerCodes(communityId: String, listener: CommunityDataCallback) {
        val map = HashMap<String, Any>()
        map["communityId"] = communityId
        // Drops a request still pending from an earlier call, so only the latest result reaches a
        // listener.
        subscriptionMap["yunXinImApp/communityCheckUserManager"]?.dispose()
        val observable = BTApp.getInstances().httpServer.checkCommunityUserManager(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ model ->
            subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
            if (model.isSuccess) {
                listener.success(model.data)
            } else {
                listener.fail(model.message)
            }
        }, { e ->
            subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
            listener.fail(e.message.toString())
        })
        subscriptionMap["yunXinImApp/communityCheckUserManager"] = disposable
    }

    /**
     * Needs a loaded detail and exits otherwise. A focusStatus of 1 sends 0, any other value sends
     * 1, and null sends null. On success the bean is changed in place and only the follow LiveData
     * is updated; detailState is not posted again.
     */
    fun followMember() {
        followJob?.cancel()
        followJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val bean = detailState.value ?: return@launch
            // toggle: followed (1) becomes 0, anything else becomes 1
            val status = bean.focusStatus?.let { if (it == 1) 0 else 1 }
            val map = arrayMapOf<String, Any?>("openid" to bean.author?.openid, "focusStatus" to status)
            val body: RequestBody = BasePresenter.buildPostBody(map)
            val result = BTApp.getInstances().httpServerKt.focusMembers(body)
            if (result.isFail) {
                return@launch
            }
            bean.focusStatus = status
            getFollowStatusMutable().value = status
        }
    }

    fun commentPraise(articleId: Long, callback: (LinkBeanInfo) -> Unit) {
        val map = HashMap<String, Any>()
        // Drops a praise request still pending, so each call has at most one request in flight.
        RxUtils.disposeQuietly(subscriptionMap["community/praise"])
        map["articleId"] = articleId
        val observable = BTApp.getInstances().httpServer.praiseCommunity(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable.subscribe({ baseModel ->
            subscriptionMap["community/praise"] = null
            // Server failures show the message, and transport errors fall into the empty handler,
            // so the callback runs only on success.
            if (baseModel.isFail) {
                MessageUtil.showMessage(baseModel.message)
                return@subscribe
            }
            callback(baseModel.data)
        }, { })
        subscriptionMap["community/praise"] = disposable
    }

    fun commentPraiseDetail(bean: CommunityDetailBean) {
        // A null articleId is sent as 0. A new copy of the current detail is posted with the
        // returned praise type and counts, so observers see a changed object.
        commentPraise(bean.articleId ?: 0L) { linkBean ->
            val type = linkBean.type
            val likeShow = linkBean.likeShow
            val likeShowStr = linkBean.likeShowStr
            val value = detailState.value
            if (value != null) {
                detailState.postValue(value.copy(praiseSelf = type, likeCount = likeShow, likeCountStr = likeShowStr))
            }
        }
    }

    fun commentPraiseReply(bean: CommunityDetailReplyBean) {
        // Sends the result to uploadLikeStatus, which updates the matching reply row.
        commentPraise(bean.articleId) {
            uploadLikeStatus(bean, it)
        }
    }

    fun reportCommunityStatTime(time: Long, communityDetailBean: CommunityDetailBean) {
        reportStatJob?.cancel()
        // A newer report cancels one still running, so only the latest time is reported.
        reportStatJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            ReportCommunityStatTimeBlock(communityDetailBean, time)()
        }
    }

    fun postCommunityReadState(isRead: Boolean, communityDetailBean: CommunityDetailBean) {
        readStateJob?.cancel()
        // Delegates to the postCommunityReadState overload that takes the named valid parameter; a
        // newer call cancels the previous one.
        readStateJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            postCommunityReadState(valid = isRead, communityDetailBean = communityDetailBean)
        }
    }

    /**
     * Changes only rows already delivered. Later page sets take managerFlow.value instead, through
     * the map in the paging chain.
     */
    fun bindCommunityManager(bean: CommunityManagerBean?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            getPagingData().value?.map { pagingData ->
                pagingData.copy(managerBean = bean)
            }?.let { mutablePagingData.postValue(it) }
        }
    }

    /**
     * Fetches a single reply again and merges it into the list through updateCommentReplyNestItem.
     * Errors and failed responses only clear the key, so the list stays as it was.
     */
    fun getCommentReplyNestItem(bean: CommunityDetailReplyBean) {
        val map = HashMap<String, Any>()
        map["articleId"] = bean.articleId
        val old = subscriptionMap["community/getCommentReplyNestItem"]
        // Disposes only a request that is still active.
        if (old != null && !old.isDisposed) {
            old.dispose()
        }
        val observable = BTApp.getInstances().httpServer.getCommentReplyNestItem(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({ model ->
            subscriptionMap["community/getCommentReplyNestItem"] = null
            if (model != null && !model.isFail) {
                updateCommentReplyNestItem(model.data)
            }
        }, {
            subscriptionMap["community/getCommentReplyNestItem"] = null
        })
        subscriptionMap["community/getCommentReplyNestItem"] = disposable
    }

    /**
     * The status is the inverse of the current state: isCollected false sends 1, and true sends 0.
     * businessType is always "0". The response is passed to uploadCommunityDetailFollow, and on a
     * transport error that method is called with null.
     */
    fun collectComment(businessId: Long, isCollected: Boolean) {
        val map = HashMap<String, Any>()
        map["businessType"] = "0"
        map["businessId"] = businessId
        map["status"] = if (!isCollected) 1 else 0
        val old = subscriptionMap["community/userBusinessCollect"]
        if (old != null && !old.isDisposed) {
            old.dispose()
        }
        val observable = BTApp.getInstances().httpServer.userBusinessCollect(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({ model ->
            subscriptionMap["community/userBusinessCollect"] = null
            uploadCommunityDetailFollow(model)
        }, {
            subscriptionMap["community/userBusinessCollect"] = null
            uploadCommunityDetailFollow(null)
        })
        subscriptionMap["community/userBusinessCollect"] = disposable
    }

}
