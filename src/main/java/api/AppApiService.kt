/*
 * Declares the Retrofit contract for the app's HTTP calls; Retrofit builds the implementation at
 * runtime from these annotations, and each method maps one request to one parsed response. Every
 * method is a suspend function, so callers run it inside a coroutine, and unless it returns
 * Response, a non-2xx status surfaces as an exception rather than a value. GET methods send their
 * arguments as a query map, while POST methods send a RequestBody the caller has already encoded.
 * Paths without a scheme resolve against the Retrofit base URL, while full https addresses go to
 * that host instead. The interface holds no state, so calls need no particular order.
 */
package api

import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.FocusCommunityBean
import com.dalsalor.yiyuan.bean.FocusUsersBean
import com.dalsalor.yiyuan.bean.GuessYouLikeFeedbackBean
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.RecommendListBean
import com.dalsalor.yiyuan.bean.RewardRandingBean
import com.dalsalor.yiyuan.bean.RewardRankingSimpleInfoBean
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.bean.UserCenterGameBean
import com.dalsalor.yiyuan.bean.UserCenterRedPointBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.chart.HotCommentBean
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.Gift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.Voucher648GameBean
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.bean.community.CommunitySignInfoBean
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.details.TopicHistoryBean
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.bean.gift.GiftEntity
import com.dalsalor.yiyuan.bean.init.FunctionSwitchBean
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.bean.init.RecordInfoData
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.main.JumpFlagBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.bean.upload.ApkUploadBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareRechargeValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Makes Kotlin emit Map<String, Object> rather than wildcard types such as Map<String, ? extends
 * Object> in the JVM signatures, because Retrofit refuses wildcard parameter types; at interface
 * level it covers every method below.
 */
@JvmSuppressWildcards
interface AppApiService {

    /**
     * The leading slash resolves this path from the host root, dropping any path segment of the
     * base URL, unlike the relative "setting/getByCode" used further down.
     */
    @GET("/appapi/setting/getByCode")
    suspend fun getJumpFlags(@QueryMap queryMap: Map<String, Any>): BaseDataModel<List<JumpFlagBean>>

    /**
     * 获取app评论引导阈值列表
     */
    @GET("comment/getAppCommentGuideList")
    suspend fun getAppCommentGuideList(@QueryMap queryMap: Map<String, Any>): BaseDataModel<List<AppCommentGuideBean>>

    /**
     * 获取各板块红点情况，返回为板块对应标识的红点情况
     */
    @POST("redPoint/appRedPointShow")
    suspend fun showAppRedPoints(@Body body: RequestBody): BaseDataModel<List<RedPointBean.PointBean>>


    @POST("redPoint/updateAppRedPoint")
    suspend fun updateAppRedPoint(@Body body: RequestBody?): BaseDataModel<Any>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    /**
     * 初始化
     */
    @POST("user/init")
    suspend fun initUser(@Body body: RequestBody?): InitModel


    /**
     * 游戏详情
     */
    @GET("game/getGameDetail")
    suspend fun getGameDetail(@QueryMap queryMap: Map<String, Any>?): GameInfoResult

    /**
     * 游戏预约接口
     */
    @GET("game/reserve")
    suspend fun reserveGame(@QueryMap queryMap: Map<String, Any>?): ReserveRusult

    /**
     * 游戏特权详情
     */
    @GET("activity/getGameAuthActivityV2")
    suspend fun getGameAuthActivities(@QueryMap queryMap: Map<String, Any>): BaseDataModel<List<GiftWelfareBean>>

    /**
     * 游戏福利详情
     */
    @GET("activity/getauthactivityv3")
    suspend fun getAuthActivity(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<Gift648GameBean>

    /**
     * 游戏面值券详情
     */
    @GET("voucher/getfacevoucherusedetail")
    suspend fun getFaceVoucherUseDetail(@QueryMap queryMap: Map<String, Any>): BaseDataModel<List<FaceVoucherUseDetailBean>>

    /**
     * 获取游戏代金券列表
     */
    @GET("voucher/qvoucherlist")
    suspend fun getVoucherList(@QueryMap queryMap: Map<String, Any>): BaseDataModel<List<VoucherBase>>

    /**
     * Same path and verb as getFunctionSwitch below; only the declared result type differs, so the
     * caller must pair the query it sends with the method whose type fits that reply.
     */
    @GET("setting/getByCode")
    suspend fun getRecordInfo(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<RecordInfoData>

    /**
     * Parses the same endpoint as getRecordInfo into FunctionSwitchBean instead.
     */
    @GET("setting/getByCode")
    suspend fun getFunctionSwitch(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<FunctionSwitchBean>

    /**
     * Both "BySt" calls below take a required body; this one yields UserData, the next LoginData.
     */
    @POST("user/getuserinfobyst")
    suspend fun getUserInfoBySt(@Body body: RequestBody): BaseDataModel<UserData>

    @POST("user/getapptokenbyst")
    suspend fun getAppTokenBySt(@Body body: RequestBody): BaseDataModel<LoginData>

    @POST("user/memberInfo/new")
    suspend fun getMemberInfo(@Body body: RequestBody): BaseDataModel<UserData>

    /**
     * Retrofit throws IllegalArgumentException for a null query map, a null key or a null value
     * when the call runs, so the nullable types on these maps do not make null a valid argument;
     * other values are sent via toString and URL-encoded.
     */
    @GET("messageType/getRedPoint")
    suspend fun getMessageRedPoint(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<MessageRedPointBean>

    @GET("category/startservice/gamepage")
    suspend fun getStartServiceGamePage(@QueryMap map: Map<String, @JvmSuppressWildcards Any>?): BaseDataModel<PageData<CategoryGameBean>>

    @GET("gamesort/getUserCenterGameList")
    suspend fun getUserCenterGameList(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<UserCenterGameBean>

    @GET("userCenter/getModule")
    suspend fun getUserCenterModules(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<List<ModuleBean>>

    /**
     * Both the envelope data and the page inside may be null, so callers must check each level.
     */
    @GET("discover/cartList")
    suspend fun getDiscoverTypes(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<PageData<DiscoverTypeBean>?>

    /**
     * Uses the BasePageModel envelope, whereas getDiscoverTypes wraps PageData inside
     * BaseDataModel; the two paged shapes are not interchangeable.
     */
    @GET("discover/gameList")
    suspend fun getDiscoverGameList(@QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>?): BasePageModel<DiscoverGameBean>

    /**
     * Marks a user-center red point as read; the next method fetches the current points as a list
     * envelope.
     */
    @POST("userCenterRedPoint/read")
    suspend fun readUserCenterRedPoint(@Body body: RequestBody?): BaseDataModel<Any>

    @POST("userCenterRedPoint/getPoint")
    suspend fun getUserCenterRedPoints(@Body body: RequestBody?): BaseDataListModel<UserCenterRedPointBean>

    /**
     * A full URL overrides the base URL for this call only, so the request goes to this host,
     * still through the same Retrofit instance.
     */
    @POST("https://openapi.certificate.example/packageCertificate/getCertificate")
    suspend fun getPackageCertificate(@Body body: RequestBody?): BaseDataModel<String>

    @POST("upload/communityUploadImg")
    suspend fun uploadCommunityImage(@Body body: RequestBody): BaseDataListModel<String>

    @POST("upload/saveAppNotSpreadChannelRecord")
    suspend fun saveAppNotSpreadChannelRecord(@Body body: RequestBody?): BaseDataModel<Any>

    /**
     * One endpoint serves both add and update; the reply carries a CommentIdBean.
     */
    @POST("community/addorupdatecommunity")
    suspend fun addOrUpdateCommunity(@Body body: RequestBody?): BaseDataModel<CommentIdBean>



    /**
     * A GET used only to record a share; the reply data is untyped.
     */
    @GET("community/stat/share")
    suspend fun recordCommunityShare(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<Any>

    /**
     * Both reply methods below take the same query shape and return a page of
     * CommunityDetailReplyBean.
     */
    @GET("community/getcommentreplynestlist")
    suspend fun getCommentReplyNestList(@QueryMap queryMap: Map<String, Any>): BaseDataModel<PageData<CommunityDetailReplyBean>>

    @GET("community/getcommentreplynestdetail")
    suspend fun getCommentReplyNestDetail(@QueryMap queryMap: Map<String, Any>): BaseDataModel<PageData<CommunityDetailReplyBean>>

    @POST("community/increaseViewNum")
    suspend fun increaseViewNum(@Body body: RequestBody?): BaseDataModel<Any>

    @POST("community/focuscommunity")
    suspend fun focusCommunity(@Body body: RequestBody?): BaseDataModel<Any>

    @POST("membersinfo/focusmembers")
    suspend fun focusMembers(@Body body: RequestBody?): BaseDataModel<Any>

    @GET("membersinfo/getmembersfanslist")
    suspend fun getMembersFansList(@QueryMap queryMap: Map<String, Any>?): BasePageModel<MembersFansBean>

    /**
     * The linked info in the reply may be null, so callers handle an empty data field.
     */
    @POST("community/praise")
    suspend fun praise(@Body body: RequestBody?): BaseDataModel<LinkBeanInfo?>

    @GET("community/getconfiglist")
    suspend fun getCommunityTopConfig(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<CommunityTopConfigBean>

    @GET("community/getMyFocusCommentList")
    suspend fun getMyFocusCommentList(@QueryMap queryMap: Map<String, Any>?): BasePageModel<ArticleInfoBean>

    /**
     * The gift list is requested by POST with a body rather than by query map.
     */
    @POST("gift/listV2")
    suspend fun getGiftList(@Body body: RequestBody?): BaseDataModel<List<GiftEntity>>

    /**
     * Signing in returns the awards granted as a list; getSignMainInfo below reads the sign-in
     * summary.
     */
    @POST("communitySign/sign")
    suspend fun signCommunity(@Body body: RequestBody): BaseDataModel<List<CommunitySignAwardBean>>

    @GET("communitySign/signMainSimplify")
    suspend fun getSignMainInfo(@QueryMap queryMap: Map<String, Any>): BaseDataModel<CommunitySignInfoBean>

    /**
     * The five welfare calls that follow target a separate absolute host, so changing the base URL
     * does not move them.
     */
    @GET("https://api.welfare.example/api/activity/judge")
    suspend fun judgeWelfareApply(@QueryMap queryMap: Map<String, Any>): BaseDataModel<WelfareApplyValidateBean>

    @GET("https://api.welfare.example/api/activity/validateAmount")
    suspend fun validateRechargeAmount(@QueryMap queryMap: Map<String, Any>): BaseDataModel<WelfareRechargeValidateBean>

    @GET("https://api.welfare.example/api/activity/checkWelfareMsg")
    suspend fun checkWelfareMsg(@QueryMap queryMap: Map<String, Any>): BaseDataModel<WelfareDetailBean>

    @GET("https://api.welfare.example/api/activity/getRoleInfo")
    suspend fun getWelfareRoleInfo(@QueryMap queryMap: Map<String, Any>): BaseDataModel<List<WelfareAccountRoleBean>>

    /**
     * The application result comes back as a bare Int in the envelope.
     */
    @POST("https://api.welfare.example/api/activity/applyWelfare")
    suspend fun applyWelfare(@Body body: RequestBody): BaseDataModel<Int>

    @GET("user/getGameUsers")
    suspend fun getGameUsers(@QueryMap queryMap: Map<String, Any>): BaseDataModel<List<WelfareSubAccountBean>>

    /**
     * 上传图片信息
     */
    @POST("upload/images")
    suspend fun uploadImages(@Body body: RequestBody): BaseDataModel<List<String>>


    /**
     * The parameter is named body but is sent as a query map, not as a request body.
     */
    @GET("community/stat/read")
    suspend fun recordCommunityRead(@QueryMap body: Map<String, Any>?): BaseDataModel<Any>

    /**
     * The element type is a class nested inside GameTopicBean.DataBeanX.
     */
    @GET("subjectfront/getSubjectLabelContentList")
    suspend fun getSubjectLabelContentList(@QueryMap body: Map<String, Any>?): BaseDataModel<List<GameTopicBean.DataBeanX.ContentListBean>>

    @GET("community/getcommunitydetail")
    suspend fun getCommunityDetail(@QueryMap body: Map<String, Any>?): BaseDataModel<CommunityDetailBean>

    @Multipart
    @POST("upload/uploadApk")
    suspend fun uploadApk(@Part file: MultipartBody.Part?): BaseDataModel<ApkUploadBean>

    @GET("upload/checkUploadApk")
    suspend fun checkUploadApk(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<Any>

    @GET("yunXinImApp/imGroupBottomBar")
    suspend fun getImGroupBottomBar(@QueryMap queryMap: Map<String, Any>): BaseDataModel<List<ImGroupBottomNavigatorBean>>

    /**
     * Declares ArrayList rather than List, so the parsed data arrives as a mutable ArrayList.
     */
    @GET("userLikeTag/getAppUserLikeGameList")
    suspend fun getUserLikeGameList(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BaseDataModel<ArrayList<DiscoverGameBean>>

    /**
     * 获取订阅游戏标
     */
    @GET("category/kf/getKfGameTag")
    suspend fun getKfGameTags(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BaseDataModel<List<NewGameListTagBean>>


    /**
     * java.util.ArrayList is the same class Kotlin's ArrayList aliases.
     */
    @GET("home/getNewGameCard")
    suspend fun getNewGameCards(@QueryMap queryMap: Map<String, Any>?): BaseDataModel<java.util.ArrayList<NewGameTopicBean>>

    /**
     * Paged ranking list; getRewardRankingSimpleInfo below returns only a summary bean.
     */
    @GET("community/commentRewardRanking/getlist")
    suspend fun getRewardRankingList(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BasePageModel<RewardRandingBean>

    /**
     * 冲榜界面
     */
    @GET("community/commentRewardRanking/getSimpleInfo")
    suspend fun getRewardRankingSimpleInfo(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BaseDataModel<RewardRankingSimpleInfoBean>

    /**
     * 获取热点评论
     */
    @GET("yunXinImApp/getHotComment")
    suspend fun getHotComment(@QueryMap body: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<HotCommentBean>

    /**
     * Room info is requested by POST with a body and parsed into CommunitySyncConfig.
     */
    @POST("yunXinImApp/getCommunityRoomInfo")
    suspend fun getCommunityRoomInfo(@Body body: RequestBody?): BaseDataModel<CommunitySyncConfig>

    /**
     * 获取分类游戏标签列表
     */
    @GET("category/tag/list")
    suspend fun getCategoryTagList(
        @QueryMap body: Map<String?, Any?>?
    ): BaseDataListModel<GameTagBean?>

    /**
     * 获取游戏代金券列表
     */
    @GET("648Voucher/getPage")
    suspend fun get648VoucherGames(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BaseDataModel<Voucher648GameBean>

    @GET("squareApp/myInterestCircle")
    suspend fun getMyInterestCircles(@QueryMap body: Map<String, @JvmSuppressWildcards Any>): BaseDataModel<List<MyInterestCircleBean>>

    @GET("community/focusPage/getFocusUsers")
    suspend fun getFocusUsers(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BasePageModel<FocusUsersBean>

    /**
     * Null values are allowed by the type here too, but they fail at call time just like a null
     * map.
     */
    @GET("community/focusPage/getFocusCommunities")
    suspend fun getFocusCommunities(@QueryMap body: Map<String, Any?>?): BasePageModel<FocusCommunityBean>

    @GET("community/focusPage/getRecommendList")
    suspend fun getRecommendList(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BaseDataModel<RecommendListBean>

    @POST("userLikeTag/userLikeTagSuggest")
    suspend fun suggestUserLikeTag(@Body body: RequestBody): BaseDataModel<GuessYouLikeFeedbackBean>

    /**
     * Returns an unpaged list envelope, while the two community searches after it return pages.
     */
    @GET("community/postComment/getUserInPlayCommunityList")
    suspend fun getUserInPlayCommunityList(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BaseDataListModel<SearchCommunityBean>

    @GET("community/postComment/getUserFocusCommunityPage")
    suspend fun getUserFocusCommunityPage(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BasePageModel<SearchCommunityBean>

    @GET("community/postComment/getAllCommunityPage")
    suspend fun getAllCommunityPage(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BasePageModel<SearchCommunityBean>

    /**
     * Returns a single bean rather than a list, for the case where a search finds nothing.
     */
    @GET("community/postComment/getSearchNullCommuntiySetting")
    suspend fun getSearchNullCommunitySetting(@QueryMap body: Map<String, @JvmSuppressWildcards Any>?): BaseDataModel<SearchCommunityBean>

    /**
     * Values typed Any? still must not be null when the call runs.
     */
    @GET("subjectfront/subjectReviewPage")
    suspend fun getSubjectReviewPage(@QueryMap queryMap: Map<String, Any?>): BaseDataModel<PageData<TopicHistoryBean>>

    /**
     * Elements of the returned page are nullable, so callers skip null items.
     */
    @POST("squareApp/recommendCircle")
    suspend fun getRecommendCircles(@Body params: RequestBody): BasePageModel<MyInterestCircleBean?>
}
