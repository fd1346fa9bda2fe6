/*
 * ViewModel for community topic search, covering three network actions: collecting or uncollecting
 * a comment, praising a post, and paged searching. Each request is stored in subscriptionMap under
 * its endpoint key. Starting a new request disposes the pending one under the same key, and a
 * finished request clears its entry. Results reach the UI through LiveData: searchResult for
 * search pages, praiseEvent as a single event, and collectResult for collect status. Failures
 * become failure models or an error-callback message.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class TopicSearchVM : BaseVM<BasePageModel<TopicSearchBean>>() {
    /**
     * The second element is [pageNo as text, originType, keyWord], so observers can tell which
     * page and query the data belongs to.
     */
    private val searchResult = MutableLiveData<Pair<PageData<TopicSearchBean>, ArrayList<String>>>()
    private val praiseEvent = SingleLiveEvent<BaseDataModel<LinkBeanInfo>>()
    /**
     * The second element echoes the status string that was sent, so observers know whether the
     * action was collect or cancel.
     */
    var collectResult = MutableLiveData<Pair<BaseDataModel<GameCommentCollectBean>?, String?>>()
    /**
     * 收藏或者取消社区 评论或者回复
     */
    fun collectComment(commentId: Int, isCollect: String) {
        val postParams = HashMap<String, Any>()
        postParams["businessType"] = "0"
        postParams["businessId"] = commentId
        postParams["status"] = isCollect
        // Disposes any collect request still in flight, so only the latest request's result is
        // posted.
        subscriptionMap["community/userBusinessCollect"]?.run {
            if (!isDisposed) dispose()
        }
        subscriptionMap["community/userBusinessCollect"] = BTApp.getInstances().httpServer
            .userBusinessCollect(setGetParams(postParams))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ model ->
                subscriptionMap["community/userBusinessCollect"] = null
                model?.let {
                    // Stamps the requested commentId into the response data, so the observer can
                    // match the result to its list item.
                    model.data.articleId = commentId
                    collectResult.postValue(Pair(model, isCollect))
                }
            }, { throwable ->
                subscriptionMap["community/userBusinessCollect"] = null
                // Failures are reported as a new model with code 1, paired with the same status
                // string.
                val model = BaseDataModel<GameCommentCollectBean>()
                model.code = 1
                collectResult.postValue(Pair(model, isCollect))
            })
    }

    fun getSearchResult(): MutableLiveData<Pair<PageData<TopicSearchBean>, ArrayList<String>>> = searchResult

    fun getPraiseEvent(): SingleLiveEvent<BaseDataModel<LinkBeanInfo>> = praiseEvent

    /**
     * 点赞帖子或者回复
     */
    fun commentPraise(articleId: Int) {
        val postParams = HashMap<String, Any>()
        // Cancels the previous praise request before starting a new one.
        RxUtils.disposeQuietly(subscriptionMap["community/praise"])
        postParams["articleId"] = articleId
        val m = this
        m.subscriptionMap.let {
            subscriptionMap["community/praise"] = BTApp.getInstances().httpServer
                .praiseCommunity(setPostParams(postParams))
                .subscribe({
                    subscriptionMap["community/praise"] = null
                    it.data.articleId = articleId
                    praiseEvent.postValue(it)
                }, { praiseEvent.postValue(BaseDataModel.onFail(it.message)) })
        }
    }

    /**
     * 搜索社区帖子
     */
    fun search(
        searchWord: String,
        pageNo: Int,
        type: String,
        gameId: String,
        communityId: String,
        originType: String,
        keyWord: String,
        mOnError: ErrorMsgView<String>?
    ) {
        val postParams = HashMap<String, Any>()
        postParams["type"] = type
        postParams["gameId"] = gameId
        postParams["communityId"] = communityId
        postParams["searchWord"] = searchWord
        postParams["pageNo"] = pageNo
        // Page size is fixed at ten and sent as text.
        postParams["pageSize"] = "10"
        val m = this
        m.subscriptionMap.let {
            val disposable: Disposable? = it["community/searchCommunityComment"]
            RxUtils.disposeQuietly(disposable)
            it["community/searchCommunityComment"] = BTApp.getInstances().httpServer.searchCommunityComments(setGetParams(postParams))
                .compose(RxUtils.transformPageModel())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing the entry keeps the map holding only pending requests.
                    subscriptionMap["community/searchCommunityComment"] = null
                    // For example, page 2 yields ["2", originType, keyWord].
                    val list = arrayListOf(pageNo.toString(), originType, keyWord)
                    searchResult.postValue(Pair(it, list))
                }, {
                    subscriptionMap["community/searchCommunityComment"] = null
                    // searchResult is not updated on error, so observers keep their previous page.
                    // The message is shown only if a callback was given.
                    mOnError?.showErrorMsg("帖子数据错误")
                })
        }
    }
}
