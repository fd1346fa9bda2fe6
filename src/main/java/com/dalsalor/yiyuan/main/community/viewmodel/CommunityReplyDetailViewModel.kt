/*
 * Drives a reply-detail screen. Posting an (article id, highlight id) pair restarts a paged
 * comment request, and each loaded item is wrapped together with the current manager bean. The
 * cached PagingData is exposed as LiveData. Local edits such as praise, replacement or deletion
 * map or filter the last PagingData and post the result back into that same LiveData. Changes to a
 * single reply outside the list go out through a SharedFlow of reply beans. Network calls are
 * RxJava subscriptions stored in subscriptionMap under fixed keys, so a new request first drops
 * the pending one stored under the same key.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util3.MessageUtil

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.http.requester.paging.PagingRequester
import com.dalsalor.yiyuan.utils.RxUtils

import io.reactivex.disposables.Disposable

import java.util.HashMap

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CommunityReplyDetailViewModel : BaseVM<Any>() {

    /**
     * The first value is the articleId sent to the server. The second is a comment id to
     * highlight; 0 or less means no highlight.
     */
    private val replyDetailRequest: MutableLiveData<Pair<String, Int>> = MutableLiveData()

    /**
     * Has no replay and no buffer. An emit with no active collector is dropped, so collectors must
     * subscribe before events arrive.
     */
    private val mutableReplyBeanEvents = MutableSharedFlow<CommunityDetailReplyBean>()
    private val replyBeanFlow: SharedFlow<CommunityDetailReplyBean> = mutableReplyBeanEvents

    /**
     * flatMapLatest cancels the previous paging flow whenever a new pair is posted. cachedIn keeps
     * the loaded pages for viewModelScope. The cast lets the update methods below post rewritten
     * PagingData into this same LiveData.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val mutablePagingLiveData = replyDetailRequest.asFlow()
        .flatMapLatest { bean ->
            PagingRequester()
                .addParam("articleId", bean.first)
                .doGet { params ->
                    var map: Map<String, Any> = params
                    // 第一页时带上需要高亮的评论
                    if (bean.second > 0 && map["pageNo"] == 1) {
                        // Only the first page gets the highlight. For example, pair ("a1", 57)
                        // adds highlightCommentId=57 when pageNo is 1 but not when pageNo is 2.
                        // Pair ("a1", 0) never adds it.
                        map = map.toMutableMap().also { it["highlightCommentId"] = bean.second }
                    }
                    BTApp.getInstances().httpServerKt.getCommentReplyNestDetail(map)
                }
                .map { paging ->
                    val manager = managerBean.value
                    paging.map { CommunityBeanPaging(it, manager) }
                }
        }
        .cachedIn(viewModelScope)
        .asLiveData() as MutableLiveData<PagingData<CommunityBeanPaging>>
    //回复构建的内容列表
    internal val pagingLiveData = mutablePagingLiveData as LiveData<PagingData<CommunityBeanPaging>>

    /**
     * Holds null until bindUserManager emits a value.
     */
    private val mutableManagerBean = MutableStateFlow<CommunityManagerBean?>(null)
    private val managerBean: StateFlow<CommunityManagerBean?> = mutableManagerBean

    /**
     * 发起评论回复请求
     */
    fun requestReplyDetailPages(bean: Pair<String, Int>) {
        viewModelScope.launch {
            // postValue delivers on the main thread. If several posts happen before delivery, only
            // the last one is seen.
            replyDetailRequest.postValue(bean)
        }
    }

    fun getManagerBean(): StateFlow<CommunityManagerBean?> {
        return managerBean
    }

    /**
     * Replaces every item whose articleId matches. All other items pass through unchanged. Unlike
     * the other list edits, this one runs without a coroutine or an error handler.
     */
    fun updatePagingReplyBean(bean: CommunityDetailReplyBean) {
        mutablePagingLiveData.value?.let {
            it.map {paging ->
                return@map if (paging.replyBean.articleId == bean.articleId) {
                    paging.copy(replyBean = bean)
                }else {
                    paging
                }
            }?.also {
                    pageData -> mutablePagingLiveData.postValue(pageData)
            }
        }
    }

    fun updateCommentReplyNestItem(bean: CommunityDetailReplyBean) {
        viewModelScope.launch(UpdateReplyErrorHandler()) {
            mutableReplyBeanEvents.emit(bean)
        }
    }

    /**
     * On success the callback gets model.data. If the model reports failure, only its message is
     * shown and the callback is not called. On a transport error, a message is shown and the
     * callback gets null.
     */
    fun requestCommentPraise(
        bean: CommunityDetailReplyBean,
        callback: ((LinkBeanInfo?) -> Unit)
    ) {
        val params = HashMap<String, Any>()
        // Drops any pending praise call, so only the latest request reaches its callback.
        RxUtils.instance.disposeQuietly(subscriptionMap["community/praise"])
        params["articleId"] = bean.articleId
        val disposable: Disposable = BTApp.getInstances().getHttpServer().praiseCommunity(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model: BaseDataModel<LinkBeanInfo> ->
                subscriptionMap["community/praise"] = null
                if (model.isFail) {
                    MessageUtil.showMessage(model.message)
                }else {
                    callback.invoke(model.data)
                }
            }, {
                MessageUtil.showMessage("网络异常！")
                callback.invoke(null)
            })
        subscriptionMap["community/praise"] = disposable
    }

    /**
     * 把点赞状态同步到列表
     */
    fun uploadLikeStatus(
        bean: CommunityDetailReplyBean,
        info: LinkBeanInfo
    ) {
        // Copies the server's like state into each matching item, then posts the rebuilt
        // PagingData so the list redraws with the new counts.
        viewModelScope.launch(UploadLikeErrorHandler()) {
            mutablePagingLiveData.value?.let {
                it.map {paging ->
                    if (paging.replyBean.articleId == bean.articleId) {
                        val replyBean = paging.replyBean
                        paging.copy(replyBean = replyBean.copy(
                            praiseSelf = info.type,
                            likeNum = info.likeShow.toInt(),
                            likeCountStr = info.likeShowStr)
                        )
                    }else {
                        paging
                    }
                }
            }?.also {
                mutablePagingLiveData.postValue(it as PagingData<CommunityBeanPaging>?)
            }
        }
    }

    /**
     * Only prints the stack trace, so a failed update leaves the list as it was.
     */
    private class UploadLikeErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun getPagingLiveData(): LiveData<PagingData<CommunityBeanPaging>> {
        return pagingLiveData
    }

    fun deleteReplyBean(bean: CommunityDetailReplyBean?) {
        // A null bean is ignored. Otherwise, every item with the same articleId is filtered out of
        // the current PagingData.
        bean?:return
        viewModelScope.launch(DeleteReplyErrorHandler()) {
            mutablePagingLiveData.value?.let {
                it.filter {paging ->
                    paging.replyBean.articleId != bean.articleId
                }
            }?.also {
                mutablePagingLiveData.postValue(it as PagingData<CommunityBeanPaging>?)
            }
        }
    }

    private class DeleteReplyErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Catches failures from emitting a replaced reply bean, and only logs them.
     */
    private class UpdateReplyErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun praiseComment(bean: CommunityDetailReplyBean) {
        // Updates the list items. A null info means a transport error and changes nothing.
        requestCommentPraise(bean) {info ->
            info ?: return@requestCommentPraise
            uploadLikeStatus(bean, info)
        }
    }

    /**
     * Updates the header reply through replyBeanFlow instead of the list.
     */
    fun praiseCommentHeader(bean: CommunityDetailReplyBean) {
        requestCommentPraise(bean) {info ->
            info ?: return@requestCommentPraise
            viewModelScope.launch {
                val type = info.type
                val likeShow = info.likeShow.toInt()
                val likeShowStr = info.likeShowStr
                // Emits only when something differs. For example, a bean with praiseSelf 0 and
                // likeNum 4 and a response with type 1 and likeShow 5 emits a copy with praiseSelf
                // 1 and likeNum 5.
                if (type != bean.praiseSelf || likeShow != bean.likeNum || likeShowStr != bean.likeCountStr) {
                    mutableReplyBeanEvents.emit(bean.copy(
                        praiseSelf = type,
                        likeNum = likeShow,
                        likeCountStr = likeShow.toString(),
                    ))
                }
            }
        }
    }

    /**
     * A StateFlow ignores a value equal to the current one. Only pages loaded after this call pick
     * up the bean.
     */
    fun bindUserManager(bean: CommunityManagerBean?) {
        viewModelScope.launch {
            mutableManagerBean.emit(bean)
        }
    }

    fun getReplyBeans(): SharedFlow<CommunityDetailReplyBean> {
        return replyBeanFlow
    }

    fun fetchCommentReplyNestItem(bean: CommunityDetailReplyBean) {
        // Reloads one reply by articleId and publishes it to replyBeanFlow.
        val params: MutableMap<String, Any> = HashMap()
        params["articleId"] = bean.articleId
        // Disposes a still-running fetch, so an older response cannot overwrite a newer one.
        subscriptionMap["community/getCommentReplyNestItem"]?.takeIf { !it.isDisposed }?.also {
            it.dispose()
        }
        val disposable: Disposable = BTApp.getInstances().getHttpServer()
            .getCommentReplyNestItem(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ model: BaseDataModel<CommunityDetailReplyBean>? ->
                subscriptionMap["community/getCommentReplyNestItem"] = null
                // A null or failed model, or an error, clears the key and emits nothing.
                if (null != model && !model.isFail){
                    updateCommentReplyNestItem(model.data)
                }
            }, {
                subscriptionMap["community/getCommentReplyNestItem"] = null
            })
        subscriptionMap["community/getCommentReplyNestItem"] = disposable
    }
}
