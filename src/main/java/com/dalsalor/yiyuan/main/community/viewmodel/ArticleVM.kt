/*
 * Fetches community-screen data from the HTTP service and publishes each result to an observable
 * holder that the screen reads through getters or public properties. Most loaders follow one
 * pattern: build a parameter map, pass it through setGetParams or setPostParams, subscribe, and
 * post either the server model or an onFail model carrying the error message. Several loaders keep
 * their subscription in subscriptionMap under a path-like key, so a repeated call drops the
 * earlier request. Red-point state uses coroutines in viewModelScope instead, with message status
 * going to LiveData and forum status to a StateFlow.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.annotation.SuppressLint
import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.ArticleQuantityBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.init.GamePackageName
import com.dalsalor.yiyuan.enums.RedPoint
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.AppPackageUtils
import com.dalsalor.yiyuan.utils.RxUtils
import com.dalsalor.yiyuan.utils.StringUtils
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * CheckResult is suppressed because several subscribe calls below discard the returned Disposable.
 */
@SuppressLint("CheckResult")
class ArticleVM : BaseVM<Any>() {

    /**
     * Page size sent by loadRecommendArticles; loadCommunityArticles and loadRecommendCircles send
     * their own literal sizes of 10 and 20.
     */
    private val pageSize = 10

    /**
     * 推荐
     */
    private val recommendArticles: SingleLiveEvent<BasePageModel<ArticleInfoBean>> = SingleLiveEvent()

    private val communityArticles: SingleLiveEvent<BasePageModel<ArticleInfoBean>> = SingleLiveEvent()

    private val banners: SingleLiveEvent<BaseDataListModel<BannerInfoBean>> = SingleLiveEvent()

    private val praiseResult: SingleLiveEvent<BaseDataModel<LinkBeanInfo>> = SingleLiveEvent()

    private val packageNameList = SingleLiveEvent<List<String>>()

    private val recommendCircles: SingleLiveEvent<BasePageModel<CommunityCircleInfo>> = SingleLiveEvent()

    private val myInterestCircles: SingleLiveEvent<BaseDataListModel<CommunityCircleInfo>> =
        SingleLiveEvent()

    private var articleList: SingleLiveEvent<BasePageModel<ArticleInfoBean>> =
        SingleLiveEvent()

    private val hotSearch = SingleLiveEvent<BaseDataListModel<HotSearchBean>>()
    /**
     * Holds the running message-status coroutine so loadMessageStatus can cancel it before
     * starting another.
     */
    private var messageStatusJob : Job? = null

    /**
     * Created on first read of quantityLiveData, so the holder exists only once a caller touches
     * it; each value pairs a list position with that article's counts.
     */
    private val quantityLazy = lazy { MutableLiveData<Pair<Int, ArticleQuantityBean>>() }
    val quantityLiveData: MutableLiveData<Pair<Int, ArticleQuantityBean>>
        get() = quantityLazy.value

    val topIcons: SingleLiveEvent<BaseDataListModel<TopIconBean>> = SingleLiveEvent()

    fun loadTopIcons() {
        val params = HashMap<String, Any>()
        // An empty parameter map is sent; the response is cast to the icon list model before
        // posting, and any error posts an onFail model with its message.
        BTApp.getInstances().httpServer.getSquareIconList(setGetParams(params))
            .subscribe(
                {
                    topIcons.postValue(it as BaseDataListModel<TopIconBean>)
                },
                {
                    topIcons.postValue(BaseDataListModel.onFail(it.message))
                }
            )
    }

    fun praiseArticle(id: Int) {
        val params = HashMap<String, Any>()
        // The previous praise request is disposed first, so a second quick tap cancels a request
        // still in flight; the success handler then clears the key.
        RxUtils.instance.disposeQuietly(subscriptionMap["community/praise"])
        params["articleId"] = id
        val disposable = BTApp.getInstances().httpServer.praiseCommunity(setPostParams(params))
            .subscribe(
                { data: BaseDataModel<LinkBeanInfo> ->
                    subscriptionMap["community/praise"] = null
                    // The article id is written into the response so an observer of praiseResult
                    // can tell which article the result belongs to.
                    data.data.articleId = id
                    praiseResult.postValue(data)
                },
                { e: Throwable ->
                    praiseResult.postValue(BaseDataModel.onFail(e.message))
                }
            )
        // Stored after subscribe returns, so the next call to praiseArticle can dispose this
        // request.
        subscriptionMap["community/praise"] = disposable
    }

    private val forumRedPointState = MutableStateFlow(false)
    /**
     * Read-only view of forumRedPointState for collectors; only this class can emit into it.
     */
    val forumRedPointFlow: StateFlow<Boolean> = forumRedPointState

    fun fetchQuantityDetail(id: Int, pos: Int) {
        BTApp.getInstances().httpServer.getCommunityQuantityDetail(
            setGetParams(hashMapOf<String, Any>("articleId" to id))
        ).subscribe(
            { data ->
                if (data.isSuccess){
                    // Only successful responses are posted; a failed response or a thrown error
                    // leaves quantityLiveData unchanged. pos comes back untouched as the first
                    // half of the pair, so pos 3 returns as 3 to the counts.
                    quantityLiveData.postValue(pos to data.data)
                }
            },
            {
                it.printStackTrace()
            }
        )
    }

    fun exposeArticles(list: List<ArticleInfoBean>, type: Int, businessType: Int) {
        // An empty list sends no request at all.
        if (list.isEmpty()) return
        val params = HashMap<String, Any>()
        params["type"] = type
        params["businessType"] = businessType

        // Each article becomes one map with its gameId and articleId, so two articles give
        // exploreVos as a list of two maps.
        params["exploreVos"] = list.map { article ->
            mapOf(
                "gameId" to article.gameId,
                "articleId" to article.articleId,
            )
        }
        // Both the result and any error are discarded; nothing is published for exposure reports.
        BTApp.getInstances().httpServer.reportBatchExposure(setPostParams(params))
            .subscribe({

            }, Functions.emptyConsumer())
    }

    fun loadRecommendArticles(pageNum: Int) {
        val params = HashMap<String, Any>()
        // Disposes the previous page request so only the newest page's result is posted; loading
        // page 3 while page 2 is pending drops page 2.
        RxUtils.instance.disposeQuietly(subscriptionMap["community/getBrowseRecommendCommunityCommentList"])
        params["pageNo"] = pageNum
        params["pageSize"] = pageSize
        val disposable = BTApp.getInstances().httpServer.getBrowseRecommendComments(setGetParams(params)).subscribe(
            { data: BasePageModel<ArticleInfoBean> ->
                subscriptionMap["community/getBrowseRecommendCommunityCommentList"] = null
                recommendArticles.postValue(data)
            },
            { e: Throwable ->
                recommendArticles.postValue(BasePageModel<ArticleInfoBean>().onFail(e.message))
            }
        )

        subscriptionMap["community/getBrowseRecommendCommunityCommentList"] = disposable
    }

    /**
     * 获取我关注的社区
     */
    fun loadMyInterestCircles() {
        val params = HashMap<String, Any>()
        RxUtils.instance.disposeQuietly(subscriptionMap["squareApp/myInterestCircle"])
        // fromType is always sent as 0 by this loader.
        params["fromType"] = 0
        val disposable = BTApp.getInstances().httpServer.getMyInterestCircles(setGetParams(params))
            .subscribe(
                { data: BaseDataListModel<CommunityCircleInfo> ->
                    subscriptionMap["squareApp/myInterestCircle"] = null
                    myInterestCircles.postValue(data)
                },
                { e: Throwable ->
                    myInterestCircles.postValue(BaseDataListModel.onFail(e.message))
                })
        subscriptionMap["squareApp/myInterestCircle"] = disposable
    }

    fun loadRecommendCircles(list: List<String>, pageNo: Int) {
        val params = HashMap<String, Any>()
        // Requests pages of 20 circles for the given game ids, dropping any earlier pending
        // request under the same key.
        RxUtils.instance.disposeQuietly(subscriptionMap["squareApp/recommendCircle"])
        params["pageNo"] = pageNo
        params["pageSize"] = 20
        params["gameIds"] = list
        val disposable = BTApp.getInstances().httpServer.recommendCircles(setPostParams(params)).subscribe(
            { data: BasePageModel<CommunityCircleInfo> ->
                subscriptionMap["squareApp/recommendCircle"] = null
                recommendCircles.postValue(data)
            },
            { e: Throwable ->
                recommendCircles.postValue(BasePageModel<CommunityCircleInfo>().onFail(e.message))
            })
        subscriptionMap["squareApp/recommendCircle"] = disposable
    }

    fun loadBanners() {
        val params = HashMap<String, Any>()
        // No query values are added here; the map passed to setGetParams is empty.
        RxUtils.instance.disposeQuietly(subscriptionMap["communityBanner/getList"])
        val disposable = BTApp.getInstances().httpServer.getBannerList(setGetParams(params))
            .subscribe(
                { data: BaseDataListModel<BannerInfoBean> ->
                    subscriptionMap["communityBanner/getList"] = null
                    banners.postValue(data)
                },
                { e: Throwable ->
                    banners.postValue(BaseDataListModel.onFail(e.message))
                })
        subscriptionMap["communityBanner/getList"] = disposable
    }

    fun loadUserPackages() {
        val params = HashMap<String, Any>()
        RxUtils.instance.disposeQuietly(subscriptionMap["game/getGameUserAllPackageName"])
        val disposable = BTApp.getInstances().httpServer.getGameUserPackageNames(setGetParams(params))
            .subscribe(
                { data: BaseDataListModel<GamePackageName> ->
                    subscriptionMap["game/getGameUserAllPackageName"] = null
                    if (data.isSuccess && !data.dataList.isEmpty()) {
                        // Keeps entries with a non-empty package name whose app is installed on
                        // this device, maps them to game ids as strings and keeps at most the
                        // first three; five entries with four installed yield the first three
                        // installed ids.
                        val list = data.dataList.filter {
                            StringUtils.isNotEmpty(it.packageName) &&
                                    AppPackageUtils.isAppInstalled(
                                        BTApp.getContext(),
                                        it.packageName
                                    )
                        }.map { it.gameId.toString() }.take(3)
                        packageNames.postValue(list)
                    }else{
                        // A failed or empty response and a thrown error all post an empty list, so
                        // observers get a list for every completed request.
                        packageNames.postValue(listOf())
                    }
                },
                { e: Throwable ->
                    packageNames.postValue(listOf())
                })
        subscriptionMap["game/getGameUserAllPackageName"] = disposable
    }

    fun getArticleList(): SingleLiveEvent<BasePageModel<ArticleInfoBean>> {
        return articleList
    }

    fun getHotSearch(): SingleLiveEvent<BaseDataListModel<HotSearchBean>> {
        return hotSearch
    }

    fun loadHotSearch(communityId: Int, moduleId: Int) {
        val params = HashMap<String, Any>()
        params["communityId"] = communityId
        params["moduleId"] = moduleId
        // No key is kept here, so overlapping calls each post their own result.
        BTApp.getInstances().httpServer.getHotSearchList(setGetParams(params)).subscribe(
            { data: BaseDataListModel<HotSearchBean> ->
                hotSearch.postValue(data)
            },
            { e: Throwable ->
                hotSearch.postValue(BaseDataListModel.onFail(e.message))
            }
        )
    }

    fun loadCommunityArticles(
        communityId: Int,
        moduleId: Int,
        orderType: Int,
        pageNum: Int
    ) {
        val params = HashMap<String, Any>()
        params["communityId"] = communityId
        params["moduleId"] = moduleId
        params["orderType"] = orderType
        // Page size and type are fixed at 10 and 1; only communityId, moduleId, orderType and
        // pageNum vary between calls.
        params["pageSize"] = 10
        params["type"] = 1
        params["pageNo"] = pageNum
        BTApp.getInstances().httpServer.getCommunity(setGetParams(params))
            .subscribe({
                communityArticles.postValue(it)
            }) {
                communityArticles.postValue(BasePageModel<ArticleInfoBean>().onFail(it.message))
            }
    }

    fun getCommunityArticles(): SingleLiveEvent<BasePageModel<ArticleInfoBean>> {
        return communityArticles
    }

    fun getBanners(): SingleLiveEvent<BaseDataListModel<BannerInfoBean>> {
        return banners
    }

    fun getRecommendCircles(): SingleLiveEvent<BasePageModel<CommunityCircleInfo>> {
        return recommendCircles
    }

    fun getPraiseResult(): SingleLiveEvent<BaseDataModel<LinkBeanInfo>> {
        return praiseResult
    }

    /**
     * Property form of packageNameList; loadUserPackages posts through this property.
     */
    val packageNames: SingleLiveEvent<List<String>>
        get() = packageNameList

    fun getRecommendArticles(): SingleLiveEvent<BasePageModel<ArticleInfoBean>> {
        return recommendArticles
    }

    fun getMyInterestCircles(): SingleLiveEvent<BaseDataListModel<CommunityCircleInfo>> {
        return myInterestCircles
    }

    fun getMessageRedPointLiveData(): LiveData<Boolean> {
        return messageRedPointLiveData
    }

    /**
     * Starts at false, so observers see no red point until loadMessageStatus succeeds.
     */
    internal val messageRedPointLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    fun loadMessageStatus() {
        // Cancels an earlier status request so only the latest response can set the flag.
        messageStatusJob?.cancel()
        // CoroutineErrorHandler receives exceptions thrown by the request and prints them, instead
        // of letting them reach the default uncaught-exception handling.
        messageStatusJob = viewModelScope.launch(CoroutineErrorHandler()) {
            val params = arrayMapOf<String, Any>("msgSource" to 1)
            val response =
                BTApp.getInstances().httpServerKt.getMessageRedPoint(
                    BasePresenter.buildGetParams(params)
                )
            // A failed response keeps the previous flag.
            if (response.isFail) {
                return@launch
            }
            // Assigned with value rather than postValue because viewModelScope runs this block on
            // the main thread.
            messageRedPointLiveData.value = response.data.showRedPointBarely
        }
    }

    /**
     * Its key is the CoroutineExceptionHandler companion key, which lets the coroutine machinery
     * find it in a context and route uncaught exceptions here.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun queryForumRedPoint() {
        viewModelScope.launch {
            // runCatching turns a thrown request into a null response, which the check below
            // treats like a failed one.
            val response = kotlin.runCatching {
                val params = HashMap<String, Any>()
                params["pointTypes"] = listOf(RedPoint.COMMUNITY_FORUM.type)
                BTApp.getInstances().httpServerKt.showAppRedPoints(setPostParams(params))
            }.getOrNull()

            val pointBeans = response?.data
            // A failure, an exception or missing data each emit false, clearing any dot shown
            // before.
            if (response?.isFail == true || pointBeans == null) {
                forumRedPointState.emit(false)
                return@launch
            }
            // True only when some entry has the forum type and a count above zero: one entry with
            // pointNum 2 gives true, while all-zero counts give false.
            val isRedPoint = pointBeans.any {
                it.pointType == RedPoint.COMMUNITY_FORUM.type && it.pointNum > 0
            }
            // StateFlow skips equal values, so emitting the same state again does not notify
            // collectors.
            forumRedPointState.emit(isRedPoint)
        }
    }

    /**
     * The flag is cleared locally before the server update, so the dot disappears at once. If the
     * update fails, the failure is ignored, and the next queryForumRedPoint may show the dot again.
     */
    fun removeForumRedPoint() {
        viewModelScope.launch {
            forumRedPointState.emit(false)
            kotlin.runCatching {
                val params = HashMap<String, Any>()
                params["infoType"] = RedPoint.COMMUNITY_FORUM.type
                BTApp.getInstances().httpServerKt.updateAppRedPoint(setPostParams(params))
            }
        }
    }
}
