/*
 * Declares the app's server API for Retrofit. Each method binds one endpoint path and HTTP verb to
 * an RxJava Observable, and Retrofit builds the implementation that performs the request. Lookups
 * mostly send a query map on GET, actions mostly post an OkHttp RequestBody built by the caller,
 * and a few send both. Replies are converted into the app's bean types, mostly inside shared
 * wrappers: BaseDataModel for one item, BaseDataListModel for lists, and BasePageModel or PageData
 * for pages, so callers unwrap the data after subscribing. Most paths are relative to the base
 * URL; some start with a slash and resolve from the host root, and some are absolute URLs on
 * another host.
 */
package network;

import com.dalsalor.yiyuan.base.BaseResult;
import com.dalsalor.yiyuan.bean.GetImGameCardBean;
import com.dalsalor.yiyuan.bean.TypeMedalListBean;
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean;
import com.dalsalor.yiyuan.bean.advert.AdvertListBean;
import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel;
import com.dalsalor.yiyuan.bean.base.BasePageModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.category.GameTagBean;
import com.dalsalor.yiyuan.bean.category.UserTypeBean;
import com.dalsalor.yiyuan.bean.chart.AnswerCountBean;
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo;
import com.dalsalor.yiyuan.bean.chart.EnterChartBean;
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean;
import com.dalsalor.yiyuan.bean.chart.MsgReplayBean;
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean;
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean;
import com.dalsalor.yiyuan.bean.chart.NimOnlineUserListBean;
import com.dalsalor.yiyuan.bean.chart.NimQuickBean;
import com.dalsalor.yiyuan.bean.chart.NimTeamMemberBean;
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean;
import com.dalsalor.yiyuan.bean.chart.OpenIdBean;
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo;
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean;
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean;
import com.dalsalor.yiyuan.bean.chart.ReportAitAllBean;
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean;
import com.dalsalor.yiyuan.bean.chart.SwapTid;
import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean;
import com.dalsalor.yiyuan.bean.chart.community.CircleAdminBean;
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean;
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean;
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean;
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean;
import com.dalsalor.yiyuan.bean.chart.msg.BusResultBean;
import com.dalsalor.yiyuan.bean.chart.nick.GiftUserAccountsBean;
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean;
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyModel;
import com.dalsalor.yiyuan.bean.classifyGame.FindGameTagBean;
import com.dalsalor.yiyuan.bean.classifyGame.GetImGameDetailBean;
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean;
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult;
import com.dalsalor.yiyuan.bean.cloud.CloudPerPlayBean;
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean;
import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean;
import com.dalsalor.yiyuan.bean.community.ArticlePageInfoBean;
import com.dalsalor.yiyuan.bean.community.ArticleQuantityBean;
import com.dalsalor.yiyuan.bean.community.BannerInfoBean;
import com.dalsalor.yiyuan.bean.community.CommentMassage;
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo;
import com.dalsalor.yiyuan.bean.community.CommunityCoinBean;
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean;
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean;
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean;
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig;
import com.dalsalor.yiyuan.bean.community.ForumCommunityBean;
import com.dalsalor.yiyuan.bean.community.HotSearchBean;
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo;
import com.dalsalor.yiyuan.bean.community.OrderList;
import com.dalsalor.yiyuan.bean.community.RewardTypeBean;
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean;
import com.dalsalor.yiyuan.bean.config.HookTipBean;
import com.dalsalor.yiyuan.bean.details.CommentIdBean;
import com.dalsalor.yiyuan.bean.details.FollowGameResult;
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameRelateResult;
import com.dalsalor.yiyuan.bean.details.GameToolBoxData;
import com.dalsalor.yiyuan.bean.details.GameToolBoxPointListData;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.dalsalor.yiyuan.bean.details.GroupGameBean;
import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;
import com.dalsalor.yiyuan.bean.details.ReserveRusult;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.bean.details.TopicLikeBean;
import com.dalsalor.yiyuan.bean.details.TryPlayStatus;
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean;
import com.dalsalor.yiyuan.bean.game.CommentGiftBean;
import com.dalsalor.yiyuan.bean.game.FreeTimeBean;
import com.dalsalor.yiyuan.bean.game.GameInfoDownTipsBean;
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean;
import com.dalsalor.yiyuan.bean.game.Get648ShowBean;
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean;
import com.dalsalor.yiyuan.bean.game.HomeReserveGame;
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult;
import com.dalsalor.yiyuan.bean.game.MyGameResult;
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult;
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult;
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean;
import com.dalsalor.yiyuan.bean.game.OneClick648Bean;
import com.dalsalor.yiyuan.bean.game.PlayGameRechargeBean;
import com.dalsalor.yiyuan.bean.game.PlayingH5GameResult;
import com.dalsalor.yiyuan.bean.gift.GetGiftBean;
import com.dalsalor.yiyuan.bean.gift.GiftBean;
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;
import com.dalsalor.yiyuan.bean.init.DiscountGameConfig;
import com.dalsalor.yiyuan.bean.init.GamePackageName;
import com.dalsalor.yiyuan.bean.init.MainBubbleBean;
import com.dalsalor.yiyuan.bean.init.MyOptionsBean;
import com.dalsalor.yiyuan.bean.init.WelfareIconBean;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.VerifyIMGCodeBean;
import com.dalsalor.yiyuan.bean.logout.LogoutResultBean;
import com.dalsalor.yiyuan.bean.main.CheckVerBean;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.main.H5GameBean;
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.bean.main.NewUserGiftBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.PopReserveBean;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.dalsalor.yiyuan.bean.main.RankTagBean;
import com.dalsalor.yiyuan.bean.main.RedPointBean;
import com.dalsalor.yiyuan.bean.main.ReserveGameTagBean;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.bean.message.MessageBean;
import com.dalsalor.yiyuan.bean.message.MessageCenterBean;
import com.dalsalor.yiyuan.bean.message.MessageConfigBean;
import com.dalsalor.yiyuan.bean.message.MessageDetailBean;
import com.dalsalor.yiyuan.bean.message.NewMessageDetailBean;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLuckyDrawBean;
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean;
import com.dalsalor.yiyuan.bean.other.GDTokenBean;
import com.dalsalor.yiyuan.bean.other.GameDrainageBean;
import com.dalsalor.yiyuan.bean.other.NewGameTabsBean;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;
import com.dalsalor.yiyuan.bean.personal.PersonalFilesResult;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult;
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean;
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean;
import com.dalsalor.yiyuan.bean.recharge.RechargeData;
import com.dalsalor.yiyuan.bean.recharge.TBBListBean;
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;
import com.dalsalor.yiyuan.bean.search.HotKeyBean;
import com.dalsalor.yiyuan.bean.search.NewSearchBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean;
import com.dalsalor.yiyuan.bean.search.TopicSearchBean;
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean;
import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean;
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean;
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayHeartBeatData;
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData;
import com.dalsalor.yiyuan.bean.userinfo.CheckBean;
import com.dalsalor.yiyuan.bean.userinfo.OpenOnLineTimeResult;
import com.dalsalor.yiyuan.bean.userinfo.OpenPlayGamesResult;
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean;
import com.dalsalor.yiyuan.bean.voucher.UserVoucherBean;
import com.dalsalor.yiyuan.bean.voucher.Voucher;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.dalsalor.yiyuan.bean.web.GiftCodeBean;
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult;
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult;
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult;
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult;
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult;
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.bean.welfare.RoleBean;
import com.dalsalor.yiyuan.bean.wiki.InterceptModel;
import com.dalsalor.yiyuan.bean.wiki.UriIdentifyResult;
import com.dalsalor.yiyuan.bean.wiki.WikiData;
import com.dalsalor.yiyuan.bean.wiki.WikiSearchBean;
import com.dalsalor.yiyuan.bean.xiaohao.GuideGameBean;
import com.dalsalor.yiyuan.bean.xiaohao.XHBean;
import com.dalsalor.yiyuan.bean.xiaohao.XHHSBean;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The Observables returned here are cold: nothing is sent until something subscribes, and each new
 * subscription, including a retry or a resubscribe, issues a fresh HTTP request, so action calls
 * repeat on every subscription. For return types that are parsed beans, a non-2xx status arrives
 * as an error rather than as a wrapper object. Which thread the request runs on is set by the
 * subscriber's schedulers or the call adapter, not by this interface, and no call here shares
 * state with another.
 */
public interface ApiService {

    /**
     * Each map entry becomes one query parameter, using the value's string form in the map's
     * iteration order. Retrofit throws IllegalArgumentException for a null key or a null value, so
     * callers must leave out absent values rather than put null.
     */
    @GET("comment/getAppUserCommentGiftStatus")
    Observable<BaseDataModel<CommentGiftBean>> getCommentGiftStatus(
            @QueryMap Map<String, Object> map
    );

    /**
     * The RequestBody goes out exactly as built, with its own content type. No converter touches
     * it, so the caller chooses JSON or form encoding and must match what the endpoint reads.
     */
    @POST("yunXinImApp/ATAllReport")
    Observable<BaseDataModel<ReportAitAllBean>> reportAitAll(
            @Body RequestBody params
    );

    /**
     * Data is typed as String, so the converter expects the wrapper's data field to hold a JSON
     * string. An object or array there fails conversion and reaches the subscriber as an error.
     */
    @POST("suQiOnHook/codeFeedbackSuQi")
    Observable<BaseDataModel<String>> submitSuQiCodeFeedback(
            @Body RequestBody params
    );

    /**
     * Takes no parameters at all. Because a POST carries a body, Retrofit attaches an empty one,
     * so the request carries nothing from the caller but the path.
     */
    @POST("user/updateopenonlinetime")
    Observable<BaseDataModel<OpenOnLineTimeResult>> updateOpenOnlineTime();

    /**
     * Returns RechargeData itself rather than a wrapper, the same bean that rechargeTtb and
     * buyInvestCard return, so all three results are read through one type.
     */
    @POST("investcard/receiveaward")
    Observable<RechargeData> receiveInvestCardAward(
            @Body RequestBody params
    );

    /**
     * BasePageModel is the paged wrapper. There are no dedicated paging parameters, so a page
     * number or size, when sent, is an ordinary entry of the query map.
     */
    @GET("gamesort/getfollowgamelist")
    Observable<BasePageModel<MyFollowGamesResult>> getFollowedGameList(
            @QueryMap Map<String, Object> map
    );

    /**
     * BaseDataModel is used here as a raw type with no type argument. Its data field is bound to
     * no bean, so subscribers can rely only on the wrapper's own fields.
     */
    @POST("yunXinImApp/updateYunXinExt")
    Observable<BaseDataModel> updateYunXinExt(
            @Body RequestBody params
    );

    /**
     * Replies with BaseResult, as do supplementSignin and getInvestCardOrderStatus, whereas
     * receiveInvestCardAward and buyInvestCard reply with RechargeData.
     */
    @POST("investcard/exchangesignin")
    Observable<BaseResult> exchangeInvestCardSignin(
            @Body RequestBody params
    );

    /**
     * Declared as POST yet given only a query map, so the parameters travel in the URL and
     * Retrofit posts an empty body.
     */
    @POST("yunXinImApp/imGameCard")
    Observable<BaseDataModel<GetImGameCardBean>> getImGameCard(
            @QueryMap Map<String, Object> map
    );

    /**
     * Data typed as Object leaves the payload as whatever generic structure the converter
     * produces, so callers must inspect it instead of reading bean fields.
     */
    @POST("suQiTryPlay/endInfo")
    Observable<BaseDataModel<Object>> getSuQiTryPlayEndInfo(
            @Body RequestBody params
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. The request reaches /appapi/search/hotgame on the base host
     * whatever the base path is.
     */
    @GET("/appapi/search/hotgame")
    Observable<GameRelateResult> getHotGameSearch(
            @QueryMap Map<String, Object> map
    );

    /**
     * The raw wrapper reply can be ignored, but the call must still be subscribed, because an
     * Observable that is never subscribed sends nothing.
     */
    @POST("community/clickNumSave")
    Observable<BaseDataModel> saveCommunityClickNum(
            @Body RequestBody params
    );

    /**
     * Shares RecomTopResult with getHomePageData, which posts a body to home/gethomepagedata
     * instead. Both replies parse into the same bean however the request was sent.
     */
    @GET("home/getTemplates")
    Observable<RecomTopResult> getHomeTemplates(
            @QueryMap Map<String, Object> map
    );

    /**
     * MessageBean is also the return type of getMessageListV3 and removeMessage, so a removal
     * reply is parsed with the same bean as a page of messages.
     */
    @GET("message/listv2")
    Observable<MessageBean> getMessageListV2(
            @QueryMap Map<String, Object> map
    );

    /**
     * The write side of the bubble-frame pair. getUserBubbleFrames reads user/getUserBubbleFrame
     * as a list, while this call gets back only a raw wrapper with no typed data.
     */
    @POST("user/setUserBubbleFrame")
    Observable<BaseDataModel> setUserBubbleFrame(
            @Body RequestBody params
    );

    @GET("community/getMyFocusCommentMassage")
    Observable<BaseDataModel<CommentMassage>> getMyFocusCommentMessages(
            @QueryMap Map<String, Object> map
    );

    /**
     * Pairs by path with getNewUserGift, which reads a NewUserGiftBean from
     * activity/getnewpersongift. This draw call returns only a raw wrapper.
     */
    @POST("activity/drawnewpersongift")
    Observable<BaseDataModel> drawNewPersonGift(
            @Body RequestBody params
    );

    /**
     * Returns a list wrapper of OneClick648Bean, so one posted request can yield several result
     * items rather than one.
     */
    @POST("activity/oneClickReceiveAuthActivity")
    Observable<BaseDataListModel<OneClick648Bean>> receiveOneClickAuthActivity(
            @Body RequestBody params
    );

    /**
     * First of several setting/getByCode declarations that differ only in their declared data type
     * (string list, Boolean, mute times, option lists and others). The reply's shape depends on
     * what the query map asks for, so the caller must pick the method whose type fits those
     * parameters, or conversion fails.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<ArrayList<String>>> getSettingStringList(
            @QueryMap Map<String, Object> map
    );

    /**
     * One of the paged gamesort lists, with getFollowedGameList and getMyGameList. Each is a GET
     * taking a query map and replying with BasePageModel over its own item bean.
     */
    @GET("gamesort/myreserve")
    Observable<BasePageModel<MyReserveGamesResult>> getMyReserveGames(
            @QueryMap Map<String, Object> map
    );

    /**
     * Hits the same path as getCommunityTopConfig further down, but parses into
     * CommunityConfigListBean. The query entries sent decide which of the two beans matches the
     * reply.
     */
    @GET("community/getconfiglist")
    Observable<BaseDataModel<CommunityConfigListBean>> getCommunityConfigList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Part of the suQiOnHook group, with getSuQiOnHookEndInfo, getCloudGameList and the device
     * calls. Start returns a CloudStartBean while endInfo returns only a String, and nothing here
     * ties the two requests together.
     */
    @POST("suQiOnHook/startInfo")
    Observable<BaseDataModel<CloudStartBean>> getSuQiOnHookStartInfo(
            @Body RequestBody params
    );

    /**
     * Loads the images for the emoji tabs that getNetworkEmojiTabs lists. The tab to load can only
     * be given through the query map, the sole parameter.
     */
    @GET("yunXinImApp/emojiTabJoinImageList")
    Observable<BaseDataListModel<NetworkEmojiBean>> getNetworkEmojiList(
            @QueryMap Map<String, Object> map
    );

    /**
     * An absolute URL overrides the base URL, so this request goes to another host through the
     * same Retrofit client. With only a query map, the parameters sit in the URL and the POST body
     * is empty.
     */
    @POST("https://api.welfare.example/api/activity/checkOpenserverTime")
    Observable<CheckOpenServerTimeResult> checkOpenServerTime(
            @QueryMap Map<String, Object> map
    );

    /**
     * GiftUserAccountsBean is generic and is parameterized here with GameAccountsBean, so the
     * converter learns the inner item type from this declaration. Changing the type argument
     * changes how the items parse.
     */
    @GET("gift/getGiftUserAccounts")
    Observable<GiftUserAccountsBean<GameAccountsBean>> getGiftUserAccounts(
            @QueryMap Map<String, Object> map
    );

    @POST("community/moveCommunityModule")
    Observable<BaseDataModel<String>> moveCommunityModule(
            @Body RequestBody params
    );

    @GET("suQiOnHook/getgamelist")
    Observable<BaseDataListModel<CloudGameResult>> getCloudGameList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Uses both a query map and a body: the map entries go into the URL while the RequestBody is
     * posted unchanged, so one request can carry values in both places.
     */
    @POST("user/getsdklogintoken")
    Observable<TokenBean> getSdkLoginToken(
            @QueryMap Map<String, Object> map,
            @Body RequestBody body
    );

    @GET
    Observable<BaseDataModel<GiftCodeBean>> getGiftCodeByUrl(
            @Url String url
    );

    @GET("yunXinImApp/emojiTabList")
    Observable<BaseDataListModel<NetworkEmojiTabBean>> getNetworkEmojiTabs(
            @QueryMap Map<String, Object> map
    );

    @GET("activity/getnewpersongift")
    Observable<BaseDataModel<NewUserGiftBean>> getNewUserGift(
            @QueryMap Map<String, Object> map
    );

    /**
     * Same community/getconfiglist path as getCommunityConfigList, but parsed into
     * CommunityTopConfigBean. Each declaration works only when the reply matches its own bean.
     */
    @GET("community/getconfiglist")
    Observable<BaseDataModel<CommunityTopConfigBean>> getCommunityTopConfig(
            @QueryMap Map<String, Object> map
    );

    @GET("community/searchCircleName")
    Observable<BaseDataListModel<SearchCircleNameBean>> searchCircleName(
            @QueryMap Map<String, Object> map
    );

    /**
     * Shares the ImHb path stem with receiveImRedEnvelope (receiveImHb) and getImRedEnvelopeRecord
     * (getImHbRecord), yet each returns its own bean, so the three results are not
     * interchangeable.
     */
    @GET("yunXinImApp/getImHbDetail")
    Observable<BaseDataModel<RedEnvelopeBean>> getRedEnvelopeDetail(
            @QueryMap Map<String, Object> map
    );

    /**
     * A paged list of collected items. userBusinessCollect is the write on the same path stem and
     * replies with a GameCommentCollectBean.
     */
    @GET("community/getUserBusinessCollectList")
    Observable<BasePageModel<PersonalCollectBean>> getUserCollectList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Returns ClassifyModel unwrapped, so the whole response body maps onto that bean instead of
     * sitting in a data field.
     */
    @GET("yunXinImApp/imGoodRecommend")
    Observable<ClassifyModel> getImGoodRecommend(
            @QueryMap Map<String, Object> map
    );

    /**
     * A POST whose reply is BaseResult, so no count bean is declared; any count has to be read
     * from the fields BaseResult itself defines.
     */
    @POST("yunXinImApp/roomMessageCount")
    Observable<BaseResult> getRoomMessageCount(
            @Body RequestBody params
    );

    @GET("game/gameDetail/getActivityList")
    Observable<BaseDataListModel<GameWelfareCommunityBean>> getGameActivityList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Posts a body to choiceAwardV2 on the other host, whereas choiceAward below sends its input
     * as GET query parameters. The two take their input in different places.
     */
    @POST("https://api.welfare.example/api/activity/choiceAwardV2")
    Observable<BaseResult> submitChoiceAward(
            @Body RequestBody params
    );

    @GET("game/follow")
    Observable<FollowGameResult> followGame(
            @QueryMap Map<String, Object> map
    );

    /**
     * Posts to autoDownloadGame/reserve and gets back a raw wrapper. getAutoDownloadData reads the
     * same path group's DownloadDefaultBean.
     */
    @POST("autoDownloadGame/reserve")
    Observable<BaseDataModel> reserveAutoDownloadGame(
            @Body RequestBody params
    );

    @POST("yunXinImApp/setHbRemind")
    Observable<BaseDataModel<String>> setRedEnvelopeRemind(
            @Body RequestBody params
    );

    /**
     * Returns GetAccountResult unwrapped, while getDefaultGameUsers on user/getGameUsers/default
     * returns a list of SmallAccountBean. The two paths differ only in their suffix but parse
     * differently.
     */
    @GET("user/getGameUsers")
    Observable<GetAccountResult> getGameUsers(
            @QueryMap Map<String, Object> map
    );

    /**
     * Hits a different path from getMyVoucherDetail, but both yield a Voucher inside the standard
     * wrapper, so either result is read through the same bean.
     */
    @GET("voucher/getvoucherdetail")
    Observable<BaseDataModel<Voucher>> getVoucherDetail(
            @QueryMap Map<String, Object> map
    );

    /**
     * Like deleteEmoji and topEmoji, this call yields only a String in data, while addEmoji
     * returns a CollectEmojiBean.
     */
    @POST("yunXinImApp/emojiCollect")
    Observable<BaseDataModel<String>> collectEmoji(
            @Body RequestBody params
    );

    /**
     * Returns WikiSearchBean unwrapped. collectWikiUser posts the collection change and replies
     * only with BaseResult.
     */
    @GET("gameWiki/checkCollect")
    Observable<WikiSearchBean> checkWikiCollect(
            @QueryMap Map<String, Object> map
    );

    /**
     * A lookup sent as POST with a body, returning a plain list wrapper with no paging model.
     * getPlayingH5Games is instead a GET returning a BasePageModel.
     */
    @POST("gamesort/playingmoreh5gamelist")
    Observable<BaseDataListModel<PlayingH5GameResult>> getPlayingMoreH5Games(
            @Body RequestBody params
    );

    @POST("yunXinImApp/msgConInfo")
    Observable<BaseDataListModel<BusResultBean>> getMsgConInfo(
            @Body RequestBody params
    );

    /**
     * Sends a query map and a body together. getLoginSmsCode posts only a body to
     * sms/applogin/getcode, so the two SMS code requests take their input differently.
     */
    @POST("sms/app/getcode")
    Observable<BaseResult> getSmsCode(
            @QueryMap Map<String, Object> map,
            @Body RequestBody params
    );

    /**
     * A detail lookup posted as a body, replying with an unwrapped GiftDetailBean. Compare
     * getGift, which posts to gift/getGift/new and returns a GetGiftBean.
     */
    @POST("gift/getgiftdetail")
    Observable<GiftDetailBean> getGiftDetail(
            @Body RequestBody params
    );

    /**
     * Returns EnterChartBean directly. getEnterRoomInfo, a separate POST, returns PreEnterRoomInfo
     * inside the standard wrapper, and nothing in this interface orders the two calls.
     */
    @POST("yunXinImApp/enterRoom")
    Observable<EnterChartBean> enterRoom(
            @Body RequestBody params
    );

    @GET("comment/getcommentdetail")
    Observable<MessageReplayBean> getCommentDetail(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/emojiCommonReply")
    Observable<BaseDataModel> replyEmojiCommon(
            @Body RequestBody params
    );

    @POST("homeBannerRecommend/report")
    Observable<BaseDataModel> reportHomeBannerRecommend(
            @Body RequestBody params
    );

    @GET("welfare/getWfcBubble")
    Observable<BaseDataModel<MainBubbleBean>> getWelfareBubble(
            @QueryMap Map<String, Object> map
    );

    @POST("membersinfo/focusmembers")
    Observable<BaseResult> focusMembers(
            @Body RequestBody params
    );

    /**
     * PageData inside BaseDataModel puts a page within the standard wrapper. The tag, kc,
     * startservice and starttest category pages all share exactly this type and differ only in
     * path.
     */
    @GET("category/tag/gamepage")
    Observable<BaseDataModel<PageData<CategoryGameBean>>> getCategoryTagGamePage(
            @QueryMap Map<String, Object> map
    );

    @GET("messageType/getSpecificMessageTypeList")
    Observable<BaseDataModel<PageData<NewMessageDetailBean>>> getSpecificMessageTypeList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Uses the same query-map-plus-body shape as getSmsCode, so both requests are built the same
     * way apart from the path.
     */
    @POST("sms/app/sendVoiceVerifyCode")
    Observable<BaseResult> sendVoiceVerifyCode(
            @QueryMap Map<String, Object> map,
            @Body RequestBody body
    );

    @GET("spread/contentTypeCheck")
    Observable<BaseDataModel> checkSpreadContentType(
            @QueryMap Map<String, Object> map
    );

    @GET("category/kc/gamepage")
    Observable<BaseDataModel<PageData<CategoryGameBean>>> getCategoryKcGamePage(
            @QueryMap Map<String, Object> map
    );

    @GET("membersinfo/getmembersinforecordlist")
    Observable<BaseDataModel<PersonalFilesResult>> getMembersInfoRecordList(
            @QueryMap Map<String, Object> map
    );

    @GET("members/getusertype")
    Observable<UserTypeBean> getUserType(
            @QueryMap Map<String, Object> map
    );

    /**
     * Reads a comment path like getGameComments, but the two return different unwrapped beans,
     * TopicCommentBean and GameCommentBean.
     */
    @GET("comment/getsubjectcomment")
    Observable<TopicCommentBean> getSubjectComments(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/emojicommon/getlist")
    Observable<BaseDataListModel<SysEmojiBean>> getSysEmojiList(
            @QueryMap Map<String, Object> map
    );

    @GET("comment/getgamecomment")
    Observable<GameCommentBean> getGameComments(
            @QueryMap Map<String, Object> map
    );

    @GET("community/gethotbotlist")
    Observable<BaseDataListModel<HotSearchBean>> getHotSearchList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Upload calls take a RequestBody built by the caller, so multipart or any other encoding is
     * chosen where the body is made. The data comes back as a list of strings.
     */
    @POST("upload/uploadImgForBusiness")
    Observable<BaseDataListModel<String>> uploadBusinessImage(
            @Body RequestBody params
    );

    /**
     * Declares the list as BaseDataModel<List<...>> rather than BaseDataListModel, so the
     * converter parses it through the single-item wrapper, with a list as its data.
     */
    @POST("yunXinImApp/emoReplyNotice")
    Observable<BaseDataModel<List<EmoReplyNoticeInfo>>> getEmoReplyNotice(
            @Body RequestBody params
    );

    /**
     * Posts to gamedetail/reserveGameOpenServer. The related open-server list comes from
     * getNewOpenServerList as an unwrapped OpenServerBean.
     */
    @POST("gamedetail/reserveGameOpenServer")
    Observable<BaseDataModel> reserveGameOpenServer(
            @Body RequestBody params
    );

    @GET("recharge/ttborderstatus")
    Observable<BaseResult> getTtbOrderStatus(
            @QueryMap Map<String, Object> map
    );

    /**
     * getUserFrames reads user/getframe as a list; this call posts to user/setframe and returns no
     * typed data.
     */
    @POST("user/setframe")
    Observable<BaseDataModel> setUserFrame(
            @Body RequestBody params
    );

    /**
     * Both addOrUpdate calls, this one for community and addOrUpdateComment for comments, reply
     * with a CommentIdBean in the standard wrapper.
     */
    @POST("community/addorupdatecommunity")
    Observable<BaseDataModel<CommentIdBean>> addOrUpdateCommunity(
            @Body RequestBody params
    );

    /**
     * An absolute URL sends this GET to the other host. Its CheckPriceResult is unwrapped, so the
     * whole body maps onto that bean.
     */
    @GET("https://api.welfare.example/api/activity/validateAmount")
    Observable<CheckPriceResult> validateAmount(
            @QueryMap Map<String, Object> map
    );

    /**
     * One subscription sends one heartbeat. Any repeating interval must be arranged by the
     * subscriber, since the declaration makes a single request.
     */
    @POST("user/appheartbeat")
    Observable<BaseResult> sendAppHeartbeat(
            @Body RequestBody params
    );

    /**
     * Data is a single String. getShareInfo on appShare/get returns a ShareInfoResult from the
     * same appShare group.
     */
    @GET("appShare/getShareText")
    Observable<BaseDataModel<String>> getShareText(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/emojicommon/replylist")
    Observable<BaseDataListModel<ReplyEmojiListBean>> getReplyEmojiList(
            @Body RequestBody params
    );

    /**
     * Ranking pages come back as RankListBean and the tag list from getRankingTagList as
     * RankTagBean; neither uses the shared wrappers.
     */
    @GET("rankinglist/tag/gamepage")
    Observable<RankListBean> getRankingTagGamePage(
            @QueryMap Map<String, Object> map
    );

    /**
     * An absolute URL, POST with only a query map, so the parameters go in the URL and the body is
     * empty.
     */
    @POST("https://api.welfare.example/api/activity/userApplyPage")
    Observable<RebateListResult> getUserApplyPage(
            @QueryMap Map<String, Object> map
    );

    /**
     * A POST carrying a body that returns RecommendListResult, the same bean getChosenCards
     * returns from a GET.
     */
    @POST("home/gethomecardpage")
    Observable<RecommendListResult> getHomeCardPage(
            @Body RequestBody params
    );

    /**
     * The leading slash resolves from the host root, as with the other /appapi paths here;
     * getGameToolBoxPointList uses the same form.
     */
    @GET("/appapi/game/getAppGameToolBox")
    Observable<BaseDataListModel<GameToolBoxData>> getGameToolBox(
            @QueryMap Map<String, Object> map
    );

    /**
     * Replies with LinkBeanInfo in the standard wrapper, unlike comment/praise and
     * subjectfront/praise, which reply with an unwrapped TopicLikeBean through GET query
     * parameters.
     */
    @POST("community/praise")
    Observable<BaseDataModel<LinkBeanInfo>> praiseCommunity(
            @Body RequestBody params
    );

    @POST("yunXinImApp/emojiDel")
    Observable<BaseDataModel<String>> deleteEmoji(
            @Body RequestBody params
    );

    @POST("activity/downgameevent")
    Observable<BaseDataModel> reportDownGameEvent(
            @Body RequestBody params
    );

    /**
     * Both swap lookups are GETs taking a query map. This one yields SwapTid, and swapCommentId
     * yields a SwapCommentBean.
     */
    @GET("yunXinImApp/gameIdswapTid")
    Observable<BaseDataModel<SwapTid>> swapGameIdToTid(
            @QueryMap Map<String, Object> map
    );

    @GET("community/circleadminrolelimitlist")
    Observable<BaseDataListModel<CircleAdminBean>> getCircleAdminRoleLimitList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Sends a query map plus a body. updateLoginPassword, on a different path, sends only a body,
     * so the two password updates are built differently.
     */
    @POST("user/password/update")
    Observable<BaseResult> updatePassword(
            @QueryMap Map<String, Object> queryMap,
            @Body RequestBody body
    );

    @GET("setting/getByCode")
    Observable<BaseDataModel<List<ChoiceConfigBean>>> getChoiceConfigs(
            @QueryMap Map<String, Object> map
    );

    @GET("community/searchCommunityComment")
    Observable<BasePageModel<TopicSearchBean>> searchCommunityComments(
            @QueryMap Map<String, Object> map
    );

    /**
     * version/userCheck returns CheckVerData inside the standard wrapper, while checkVersion on
     * version/check returns CheckVerBean unwrapped, so their results are read differently.
     */
    @POST("version/userCheck")
    Observable<BaseDataModel<CheckVerData>> checkUserVersion(
            @Body RequestBody params
    );

    /**
     * Reads MessageConfigBean items. updateMessageCommand writes in the same messageType group and
     * gets only an Integer back.
     */
    @GET("messageType/getMessageCommand")
    Observable<BaseDataListModel<MessageConfigBean>> getMessageCommands(
            @QueryMap Map<String, Object> map
    );

    @GET("voucher/getmyvoucher")
    Observable<UserVoucherBean> getMyVoucher(
            @QueryMap Map<String, Object> map
    );

    @POST("version/check")
    Observable<CheckVerBean> checkVersion(
            @Body RequestBody params
    );

    @POST("community/userBusinessCollect")
    Observable<BaseDataModel<GameCommentCollectBean>> userBusinessCollect(
            @Body Map<String, Object> map
    );

    /**
     * increaseUserVote and cancelUserVote both reply with VoteInfoBean, the bean getVoteDetail
     * reads, so a vote write's reply has the same shape as a detail read.
     */
    @POST("vote/increaseUserVote")
    Observable<BaseDataModel<VoteInfoBean>> increaseUserVote(
            @Body RequestBody params
    );

    @GET("investCardLimit/getActivityDetail")
    Observable<BaseDataModel<MoneyCardLimitActivitiesBean>> getMoneyCardLimitActivityDetail(
            @QueryMap Map<String, Object> map
    );

    @GET("/appapi/activity/getGameDetailAuthActivityPopup")
    Observable<BaseDataModel<Get648ShowBean>> getGameDetailAuthPopup(
            @QueryMap Map<String, Object> map
    );

    /**
     * The user's circles come as a list wrapper from a GET, while recommendCircles posts a body
     * and returns the same CommunityCircleInfo items in a paged wrapper.
     */
    @GET("squareApp/myInterestCircle")
    Observable<BaseDataListModel<CommunityCircleInfo>> getMyInterestCircles(
            @QueryMap Map<String, Object> map
    );

    @GET("appShare/get")
    Observable<BaseDataModel<ShareInfoResult>> getShareInfo(
            @QueryMap Map<String, Object> map
    );

    @GET("autoDownloadGame/getDownloadData")
    Observable<BaseDataModel<DownloadDefaultBean>> getAutoDownloadData(
            @QueryMap Map<String, Object> map
    );

    /**
     * Reporting calls like this one still need a subscriber: an Observable that is never
     * subscribed sends nothing.
     */
    @POST("search/reportclickevent")
    Observable<BaseResult> reportSearchClickEvent(
            @Body RequestBody params
    );

    @POST("user/mobile/bind")
    Observable<BaseResult> bindMobile(
            @Body RequestBody params
    );

    @GET("/appapi/game/getAppGameToolBoxPointList")
    Observable<BaseDataListModel<GameToolBoxPointListData>> getGameToolBoxPointList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Data is declared as ArrayList rather than List, so the converter must produce that concrete
     * class; getNewGameCards uses the same form.
     */
    @GET("home/homeTemNewGameTag")
    Observable<BaseDataModel<ArrayList<NewGameTabsBean>>> getHomeNewGameTags(
            @QueryMap Map<String, Object> map
    );

    /**
     * Reuses the nested DataBean of GameInfoResult, so this reply must match the data part of
     * getGameDetail, which returns the whole GameInfoResult.
     */
    @GET("game/getGameReserve")
    Observable<BaseDataModel<GameInfoResult.DataBean>> getGameReserveInfo(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/emojiCommonInUseList")
    Observable<BaseDataListModel<OnLineEmojiDetailBean>> getEmojiCommonInUseList(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/emojiTop")
    Observable<BaseDataModel<String>> topEmoji(
            @Body RequestBody params
    );

    /**
     * The device calls share the suQiOnHook stem: getUserDeviceList reads a CloudDevicesBean,
     * refreshUserDevice a single DeviceBean, and this edit yields only a String.
     */
    @POST("suQiOnHook/edituserdevice")
    Observable<BaseDataModel<String>> editUserDevice(
            @Body RequestBody params
    );

    @POST("recharge/ttblist")
    Observable<TBBListBean> getTtbList(
            @Body RequestBody params
    );

    @POST("user/memberInfo/new")
    Observable<BaseDataModel<UserData>> getMemberInfo(
            @Body RequestBody params
    );

    @GET("user/getframe")
    Observable<BaseDataListModel<UserFrameBean>> getUserFrames(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/msgReply")
    Observable<BaseDataModel<List<MsgReplayBean>>> getMsgReplies(
            @Body RequestBody params
    );

    @GET("spread/getAndroidChannel")
    Observable<BaseDataModel<String>> getAndroidChannel(
            @QueryMap Map<String, Object> map
    );

    /**
     * Same setting/getByCode path, with data parsed as a Boolean, so it fits only parameters whose
     * reply data is a JSON boolean.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<Boolean>> getSettingBoolean(
            @QueryMap Map<String, Object> map
    );

    @GET("game/getGameDetail")
    Observable<GameInfoResult> getGameDetail(
            @QueryMap Map<String, Object> map
    );

    /**
     * getSubjectRelatedById and getSubjectLabelList both return GameTopicBean, each from its own
     * subjectfront path.
     */
    @GET("subjectfront/newgetappsubjectrelbyid")
    Observable<GameTopicBean> getSubjectRelatedById(
            @QueryMap Map<String, Object> map
    );

    @GET("suQiOnHook/getuserdevicelist")
    Observable<BaseDataModel<CloudDevicesBean>> getUserDeviceList(
            @QueryMap Map<String, Object> map
    );

    @POST("community/deleteAppCommunityComment")
    Observable<BaseDataModel<String>> deleteCommunityComment(
            @Body RequestBody params
    );

    @POST("gift/updateGiftRecordCopyStatus")
    Observable<BaseDataModel> updateGiftRecordCopyStatus(
            @Body RequestBody params
    );

    /**
     * Mute handling spans this POST, manageUserMute and the checkCommunityUserMute GET; only the
     * check declares a status bean, CommunityStatusBean.
     */
    @POST("yunXinImApp/communityMuteUser")
    Observable<BaseDataModel<Object>> muteCommunityUser(
            @Body RequestBody params
    );

    @POST("communityBanner/staticsUserBehavior")
    Observable<BaseDataModel> reportBannerUserBehavior(
            @Body RequestBody params
    );

    @GET("community/getcommunity")
    Observable<ArticlePageInfoBean> getCommunity(
            @QueryMap Map<String, Object> map
    );

    /**
     * The appadvert calls are this list read, getAdvertByPosition for one position, and
     * reportAdvertSeen, which returns only a String.
     */
    @GET("appadvert/getadvertlist")
    Observable<BaseDataModel<AdvertListBean>> getAdvertList(
            @QueryMap Map<String, Object> map
    );

    /**
     * Sends a query map plus a body like updatePassword, but with a raw wrapper reply, so no typed
     * data comes back.
     */
    @POST("user/loginout")
    Observable<BaseDataModel> logout(
            @QueryMap Map<String, Object> map,
            @Body RequestBody body
    );

    @POST("gameWiki/clickPopUp")
    Observable<BaseResult> clickWikiPopUp(
            @Body RequestBody params
    );

    @GET("game/getGameRankingTagList")
    Observable<BaseDataListModel<GameInfoTagBean>> getGameRankingTags(
            @QueryMap Map<String, Object> map
    );

    @POST("welfare/geticon")
    Observable<BaseDataModel<WelfareIconBean>> getWelfareIcon(
            @Body RequestBody params
    );

    /**
     * The typed counterpart of getMuteTime: same path, but the data is parsed straight into an
     * ArrayList of MuteTimeBean instead of being left as JSON.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<ArrayList<MuteTimeBean>>> getMuteTimeSettings(
            @QueryMap Map<String, Object> map
    );

    /**
     * The same mute-time setting, its data left as raw JSON for callers that parse it themselves.
     */
    @GET("setting/getByCode")
    Observable<BaseDataModel<JsonElement>> getMuteTime(
            @QueryMap Map<String, Object> map
    );

    /**
     * uploadImages and uploadImagesV2 share the shape of uploadBusinessImage; only the path
     * differs.
     */
    @POST("upload/images")
    Observable<BaseDataListModel<String>> uploadImages(
            @Body RequestBody params
    );

    /**
     * Unlike the other setting/getByCode calls, this path starts with a slash. It therefore
     * resolves from the host root to /appapi/setting/getByCode rather than being appended to the
     * base path.
     */
    @GET("/appapi/setting/getByCode")
    Observable<BaseDataModel<Integer>> getSettingInteger(
            @QueryMap Map<String, Object> map
    );

    @GET("community/getLockCommunityCommentReason")
    Observable<BaseDataListModel<LockCommunityReasonBean>> getLockCommunityReasons(
            @QueryMap Map<String, Object> map
    );

    @GET("activity/getGameAuthActivityV2")
    Observable<BaseDataListModel<GiftWelfareBean>> getGameAuthActivities(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/eliMsgReply")
    Observable<BaseDataModel<Object>> replyEliMsg(
            @Body RequestBody params
    );

    @POST("user/accidgetuserid")
    Observable<BaseDataModel<String>> getUserIdByAccount(
            @Body RequestBody params
    );

    @GET("setting/getByCode")
    Observable<BaseDataModel<List<MyOptionsBean>>> getMyOptionsSettings(
            @QueryMap Map<String, Object> map
    );

    @GET("comment/praise")
    Observable<TopicLikeBean> praiseComment(
            @QueryMap Map<String, Object> map
    );

    @POST("membersinfo/updatemembersdesc")
    Observable<BaseDataModel> updateMembersDesc(
            @Body RequestBody params
    );

    @POST("memberTitleLevel/addScore")
    Observable<BaseDataModel<Object>> addMemberTitleScore(
            @Body RequestBody params
    );

    @POST("squareApp/recommendCircle")
    Observable<BasePageModel<CommunityCircleInfo>> recommendCircles(
            @Body RequestBody params
    );

    @GET("suQiOnHook/personalShow")
    Observable<BaseDataModel<CloudPerPlayBean>> getPersonalShow(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/swapCommentId")
    Observable<BaseDataModel<SwapCommentBean>> swapCommentId(
            @QueryMap Map<String, Object> map
    );

    /**
     * Replies with a single MessageCenterBean, the same bean getMessageTypeList returns as a list.
     */
    @POST("messageType/deleteMessagesType")
    Observable<BaseDataModel<MessageCenterBean>> deleteMessageTypes(
            @Body RequestBody params
    );

    @GET("https://api.welfare.example/api/activity/applyAgain")
    Observable<BaseResult> applyAgain(
            @QueryMap Map<String, Object> map
    );

    /**
     * Claims the cash or gift of an approved rebate order, on the welfare host like applyAgain.
     */
    @GET("https://api.welfare.example/api/activity/choiceAward")
    Observable<BaseResult> choiceAward(
            @QueryMap Map<String, Object> map
    );

    /**
     * Declared as POST with only a query map, so the parameters are in the URL and the posted body
     * is empty.
     */
    @POST("exchangegame/exchangescore")
    Observable<BaseResult> exchangeScore(
            @QueryMap Map<String, Object> map
    );

    @POST("community/operateManageCommunityComment")
    Observable<BaseDataModel<Object>> operateManageCommunityComment(
            @Body RequestBody params
    );

    @POST("yunXinImApp/getEnterRoomInfo")
    Observable<BaseDataModel<PreEnterRoomInfo>> getEnterRoomInfo(
            @Body RequestBody params
    );

    @GET("gamedetail/getnewopenserverlist")
    Observable<OpenServerBean> getNewOpenServerList(
            @QueryMap Map<String, Object> map
    );

    @GET("community/getCommentReplyNestItem")
    Observable<BaseDataModel<CommunityDetailReplyBean>> getCommentReplyNestItem(
            @QueryMap Map<String, Object> map
    );

    @POST("user/sms/check")
    Observable<CheckBean> checkSmsCode(
            @Body RequestBody params
    );

    @GET("community/getBrowseRecommendCommunityCommentList")
    Observable<BasePageModel<ArticleInfoBean>> getBrowseRecommendComments(
            @QueryMap Map<String, Object> map
    );

    @POST("community/stat/batchExposure")
    Observable<BaseResult> reportBatchExposure(
            @Body RequestBody params
    );

    @POST("gamedownload/savegamedownrecord")
    Observable<BaseResult> saveGameDownloadRecord(
            @Body RequestBody params
    );

    /**
     * getGameUserRecordList returns XHHSBean and getGameUserRecycleList returns XHBean, both
     * unwrapped and both from gameuser paths.
     */
    @GET("gameuser/recordlist")
    Observable<XHHSBean> getGameUserRecordList(
            @QueryMap Map<String, Object> map
    );

    @GET("medal/getUserMedalMain")
    Observable<TypeMedalListBean> getUserMedalMain(
            @QueryMap Map<String, Object> map
    );

    /**
     * getRoomDetailByTid and getRoomDetail hit different paths and return different beans,
     * ChartRoomTypeBean and NinGroupDetailBean, so one cannot stand in for the other.
     */
    @GET("yunXinImApp/getRoomDetailByTid")
    Observable<BaseDataModel<ChartRoomTypeBean>> getRoomDetailByTid(
            @QueryMap Map<String, Object> map
    );

    @POST("growingio/collectdata/nologin")
    Observable<BaseDataModel> collectGrowingIoData(
            @Body RequestBody params
    );

    @POST("yunXinImApp/readCommunityRed")
    Observable<BaseDataModel<Object>> readCommunityRed(
            @Body RequestBody params
    );

    @POST("membersinfo/updateUserPlayGameShow")
    Observable<BaseDataModel<OpenPlayGamesResult>> updateUserPlayGameShow(
            @Body RequestBody params
    );

    @POST("/appapi/gameWiki/identifyUrl")
    Observable<UriIdentifyResult> identifyWikiUrl(
            @Body RequestBody params
    );

    @GET("yunXinImApp/communityCheckUserMute")
    Observable<BaseDataModel<CommunityStatusBean>> checkCommunityUserMute(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/getImRoomOnlineUsers")
    Observable<BaseDataModel<NimOnlineUserListBean>> getImRoomOnlineUsers(
            @QueryMap Map<String, Object> map
    );

    @GET("suQiOnHook/refreshuserdevice")
    Observable<BaseDataModel<DeviceBean>> refreshUserDevice(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/joinBarActivity")
    Observable<BaseDataModel<Object>> joinBarActivity(
            @Body RequestBody params
    );

    @GET("community/forumPage/getCommunityList")
    Observable<BaseDataModel<ForumCommunityBean>> getForumCommunityList(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/getImUserRoomInfo")
    Observable<BaseDataModel<NimTeamMemberBean>> getImUserRoomInfo(
            @QueryMap Map<String, Object> map
    );

    @GET("messageType/getRedPoint")
    Observable<BaseDataModel<MessageRedPointBean>> getMessageRedPoint(
            @QueryMap Map<String, Object> map
    );

    /**
     * The membersinfo lists for published articles, published comments and reply comments are all
     * GETs returning BasePageModel, each over its own item bean.
     */
    @GET("membersinfo/getuserpublisharticlelist")
    Observable<BasePageModel<PersonalPublishArticleResult>> getUserPublishArticles(
            @QueryMap Map<String, Object> map
    );

    @GET("communitycoin/getcointotal")
    Observable<BaseDataModel<CommunityCoinBean>> getCommunityCoinTotal(
            @QueryMap Map<String, Object> map
    );

    /**
     * One of the suQiTryPlay calls, with getSuQiTryPlayStartInfo, sendSuQiTryPlayHeartBeat,
     * getSuQiTryPlayStatus and getSuQiTryPlayEndInfo. Each is an independent request, and nothing
     * in this interface enforces their order.
     */
    @POST("suQiTryPlay/suQiTryPlayEndLineUp")
    Observable<BaseDataModel<Object>> endSuQiTryPlayLineUp(@Body RequestBody params);

    /**
     * loginByMobile, loginByOneKey, loginByUsername, registerByUsername and bindBdAccount all
     * reply with LoginBean, so each of these replies is read through the same bean.
     */
    @POST("user/applogin/mobile/new")
    Observable<LoginBean> loginByMobile(
            @Body RequestBody params
    );

    @GET("membersinfo/getuserresume")
    Observable<BaseDataModel<OpenIdBean>> getUserResume(
            @QueryMap Map<String, Object> map
    );

    @POST("gameuser/redeem")
    Observable<BaseResult> redeemGameUser(
            @Body RequestBody params
    );

    @GET("game/userreservepopup/get")
    Observable<BaseDataListModel<PopReserveBean>> getUserReservePopup(
            @QueryMap Map<String, Object> map
    );

    /**
     * Data is parsed as an Integer, so a data field that is not numeric fails conversion and
     * reaches the subscriber as an error.
     */
    @POST("messageType/updateMessageCommand")
    Observable<BaseDataModel<Integer>> updateMessageCommand(
            @Body RequestBody params
    );

    @GET("game/getGroupGames")
    Observable<BasePageModel<GroupGameBean>> getGroupGames(
            @QueryMap Map<String, Object> map
    );

    @GET("gamesort/mygamelist")
    Observable<BasePageModel<MyGameResult>> getMyGameList(
            @QueryMap Map<String, Object> map
    );

    /**
     * BasePageDataListModel takes two type arguments, SearchBean and NewSearchBean, and the
     * converter binds both from this declaration.
     */
    @GET("search/searchgamenew")
    Observable<BasePageDataListModel<SearchBean, NewSearchBean>> searchGamesNew(
            @QueryMap Map<String, Object> map
    );

    @POST("investCardLimit/drawLottery")
    Observable<BaseDataModel<MoneyCardLuckyDrawBean>> drawMoneyCardLottery(
            @Body RequestBody params
    );

    @GET("screen/getscreen")
    Observable<BaseDataModel<ADData>> getScreenAd(
            @QueryMap Map<String, Object> map
    );

    @POST("tikTokBinding/tikTokUserBinding")
    Observable<BaseDataModel> bindTikTokUser(
            @Body RequestBody params
    );

    @POST("user/updateappuser")
    Observable<BaseDataModel> updateAppUser(
            @Body RequestBody params
    );

    @GET("appShare/checkShareStatus")
    Observable<BaseDataModel> checkShareStatus(
            @QueryMap Map<String, Object> map
    );

    @POST("recharge/appttb")
    Observable<RechargeData> rechargeTtb(
            @Body RequestBody params
    );

    @POST("user/applogin/onekey/new")
    Observable<LoginBean> loginByOneKey(
            @Body RequestBody params
    );

    /**
     * A GET whose parameters are in the URL; each subscription sends the request again.
     */
    @GET("comment/deletecomment")
    Observable<BaseResult> deleteComment(
            @QueryMap Map<String, Object> map
    );

    @GET("exchangegame/getExchangeGameGuide")
    Observable<BaseDataModel<GuideGameBean>> getExchangeGameGuide(
            @QueryMap Map<String, Object> map
    );

    @POST("gameWiki/wikiUserCollect")
    Observable<BaseResult> collectWikiUser(
            @Body RequestBody params
    );

    @GET("newGameReserve/getGameList")
    Observable<BasePageModel<HomeReserveGame>> getNewGameReserveList(
            @QueryMap Map<String, Object> map
    );

    @POST("investcard/investCardOrderStatus")
    Observable<BaseResult> getInvestCardOrderStatus(
            @Body RequestBody params
    );

    /**
     * Posted with a raw wrapper reply, as collectGrowingIoData is; whatever the body holds is
     * built entirely by the caller.
     */
    @POST("statistics/collectburiedpoint")
    Observable<BaseDataModel> collectBuriedPoint(
            @Body RequestBody params
    );

    @GET("members/qyuserinfo2")
    Observable<BaseDataModel<Object>> getQyUserInfo(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/getRoomDetail")
    Observable<BaseDataModel<NinGroupDetailBean>> getRoomDetail(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/imCommentReply")
    Observable<BaseDataModel<String>> replyImComment(
            @Body RequestBody params
    );

    /**
     * Posts to redPoint/updateAppRedPoint and gets a BaseResult, while getAppRedPointShow reads an
     * unwrapped RedPointBean.
     */
    @POST("redPoint/updateAppRedPoint")
    Observable<BaseResult> updateAppRedPoint(
            @Body RequestBody params
    );

    @POST("user/tokenencode")
    Observable<GDTokenBean> encodeToken(
            @Body RequestBody params
    );

    @GET("membersinfo/getUserReplyCommentList")
    Observable<BasePageModel<PersonalReplayBean>> getUserReplyComments(
            @QueryMap Map<String, Object> map
    );

    @GET("game/getGameDownloadTips")
    Observable<BaseDataModel<GameInfoDownTipsBean>> getGameDownloadTips(
            @QueryMap Map<String, Object> map
    );

    @GET("user/getUserBubbleFrame")
    Observable<BaseDataListModel<UserBubbleBean>> getUserBubbleFrames(
            @QueryMap Map<String, Object> map
    );

    @GET("newGameReserve/getLabelList")
    Observable<BaseDataListModel<ReserveGameTagBean>> getReserveGameLabels(
            @QueryMap Map<String, Object> map
    );

    @GET("search/searchHotGame")
    Observable<BaseDataListModel<SearchHotGameBean>> searchHotGames(
            @QueryMap Map<String, Object> map
    );

    @POST("upload/imagesv2")
    Observable<BaseDataListModel<String>> uploadImagesV2(
            @Body RequestBody params
    );

    @GET("memberTitleLevel/getMemberTitleDetail")
    Observable<BaseDataModel<MemberTitleBean>> getMemberTitleDetail(
            @QueryMap Map<String, Object> map
    );

    @GET("home/getNewGameCard")
    Observable<BaseDataModel<ArrayList<NewGameTopicBean>>> getNewGameCards(
            @QueryMap Map<String, Object> map
    );

    @GET("gameuser/recyclelist")
    Observable<XHBean> getGameUserRecycleList(
            @QueryMap Map<String, Object> map
    );

    @GET("gameWiki/getProtocol")
    Observable<InterceptModel> getWikiProtocol(
            @QueryMap Map<String, Object> map
    );

    @POST("redPoint/appRedPointShow")
    Observable<RedPointBean> getAppRedPointShow(
            @Body RequestBody params
    );

    /**
     * An absolute URL on the other host. It is one of the two calls to that host, with
     * getRoleInfo, that use the generic wrappers instead of an unwrapped bean.
     */
    @GET("https://api.welfare.example/api/activity/applyDetail")
    Observable<BaseDataModel<JoinRebateInfoResult>> getRebateApplyDetail(
            @QueryMap Map<String, Object> map
    );

    /**
     * The square and community icon lists both return list wrappers of TopIconBean, each from its
     * own path.
     */
    @GET("community/square/getIconList")
    Observable<BaseDataListModel<TopIconBean>> getSquareIconList(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/getATAllCount")
    Observable<BaseDataModel<Integer>> getAtAllCount(
            @QueryMap Map<String, Object> map
    );

    /**
     * Unlike the other ImHb reads, the reply maps directly onto TopRedEnvelopeTipsBean instead of
     * a data field in BaseDataModel.
     */
    @GET("yunXinImApp/getImHbList")
    Observable<TopRedEnvelopeTipsBean> getImRedEnvelopeTips(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/imMessage2Comment")
    Observable<BaseDataModel<String>> convertImMessageToComment(
            @Body RequestBody params
    );

    @GET("investcard/getmemberinfonew")
    Observable<BaseDataModel<MoneyCardMemberInfoBean>> getMoneyCardMemberInfo(
            @QueryMap Map<String, Object> map
    );

    @GET("gamesort/getConsumeGamesOfMyPlayingGame")
    Observable<PlayGameRechargeBean> getConsumeGamesOfPlayingGame(
            @QueryMap Map<String, Object> map
    );

    @GET("vote/getVoteDetail")
    Observable<BaseDataModel<VoteInfoBean>> getVoteDetail(
            @QueryMap Map<String, Object> map
    );

    /**
     * Posts a body to gift/list and returns GiftBean, while getMyGiftList reads gift/getgiftlist
     * as a paged BasePageModel.
     */
    @POST("gift/list")
    Observable<GiftBean> getGiftList(
            @Body RequestBody params
    );

    @POST("yunXinImApp/getCommunityRoomInfo")
    Observable<BaseDataModel<CommunitySyncConfig>> getCommunityRoomInfo(
            @Body RequestBody params
    );

    @GET("category/startservice/gamepage")
    Observable<BaseDataModel<PageData<CategoryGameBean>>> getStartServiceGamePage(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/getShortcutBarList")
    Observable<BaseDataModel<List<NimQuickBean>>> getShortcutBarList(
            @QueryMap Map<String, Object> map
    );

    @POST("user/applogin/username/new")
    Observable<LoginBean> loginByUsername(
            @Body RequestBody params
    );

    @GET("https://api.welfare.example/api/activity/activityWelfareYiYuanList")
    Observable<GameWelfareResult> getWelfareYiYuanList(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/reportUser")
    Observable<BaseResult> reportUser(
            @Body RequestBody params
    );

    @POST("appdevice/init")
    Observable<BaseDataModel<AppDeviceInitBean>> initAppDevice(
            @Body RequestBody params
    );

    /**
     * Posts only a body and replies with LogoutResultBean, unlike logout, which also sends a query
     * map and returns a raw wrapper.
     */
    @POST("user/accountlogoff")
    Observable<BaseDataModel<LogoutResultBean>> logoffAccount(
            @Body RequestBody params
    );

    @GET("communityBanner/getList")
    Observable<BaseDataListModel<BannerInfoBean>> getBannerList(
            @QueryMap Map<String, Object> map
    );

    @GET("message/listv3")
    Observable<MessageBean> getMessageListV3(
            @QueryMap Map<String, Object> map
    );

    /**
     * Returns the raw Retrofit Response with an unparsed body. The Observable emits for any HTTP
     * status and errors only on transport failure, so the subscriber must check the status, parse
     * the body itself and close it to release the connection.
     */
    @GET("subjectfront/getSubjectLabelContentList")
    Observable<Response<ResponseBody>> getSubjectLabelContentList(
            @QueryMap Map<String, Object> map
    );

    @POST("user/change/nameauth")
    Observable<BaseResult> changeNameAuth(
            @Body RequestBody params
    );

    @POST("yunXinImApp/emojiAdd")
    Observable<BaseDataModel<CollectEmojiBean>> addEmoji(
            @Body RequestBody params
    );

    @GET("setting/getByCode")
    Observable<BaseDataModel<HookTipBean>> getHookTipSetting(
            @QueryMap Map<String, Object> map
    );

    @GET("membersinfo/details")
    Observable<BaseDataModel<PersonalDetailResult>> getMembersDetails(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/receiveImHb")
    Observable<BaseDataModel<RecEnvelopeResultBean>> receiveImRedEnvelope(
            @Body RequestBody params
    );

    @GET("/appapi/suQiTryPlay/suQiTryPlayStatus")
    Observable<BaseDataModel<TryPlayStatus>> getSuQiTryPlayStatus(
            @QueryMap Map<String, Object> map
    );

    @POST("sms/applogin/getcode")
    Observable<BaseResult> getLoginSmsCode(
            @Body RequestBody params
    );

    @GET("community/appstat/time")
    Observable<BaseResult> getCommunityAppStatTime(
            @QueryMap Map<String, Object> map
    );

    @GET("gameqywechat/h5popup/getQyH5PopupInfo")
    Observable<BaseDataModel<GameDrainageBean>> getQyH5PopupInfo(
            @QueryMap Map<String, Object> map
    );

    @GET("appdevice/getUserDiscountGameShow")
    Observable<BaseDataModel<DiscountGameConfig>> getUserDiscountGameShow(
            @QueryMap Map<String, Object> map
    );

    @POST("user/realnameauth")
    Observable<BaseResult> authRealName(
            @Body RequestBody params
    );

    @GET("yunXinImApp/getHbRedPoint")
    Observable<BaseDataModel<List<String>>> getHbRedPoint(
            @QueryMap Map<String, Object> map
    );

    @POST("vote/cancelUserVote")
    Observable<BaseDataModel<VoteInfoBean>> cancelUserVote(
            @Body RequestBody params
    );

    @POST("gift/putrecycle")
    Observable<BaseDataModel> putGiftRecycle(
            @Body RequestBody params
    );

    @GET("yunXinImApp/getRoomNoticeList")
    Observable<BaseDataModel<PageData<NimNoticeBean>>> getRoomNoticeList(
            @QueryMap Map<String, Object> map
    );

    @POST("voucher/getvoucher/new")
    Observable<BaseDataModel> getVoucher(
            @Body RequestBody params
    );

    @GET("subjectfront/getSubjectLabelList")
    Observable<GameTopicBean> getSubjectLabelList(
            @QueryMap Map<String, Object> map
    );

    /**
     * A GET on the set path with a raw wrapper reply; getDefaultGameUsers reads the matching get
     * path as a list of SmallAccountBean.
     */
    @GET("user/setGameUsers/default")
    Observable<BaseDataModel> setDefaultGameUsers(
            @QueryMap Map<String, Object> map
    );

    @POST("comment/addorupdatecomment")
    Observable<BaseDataModel<CommentIdBean>> addOrUpdateComment(
            @Body RequestBody params
    );

    @GET("gameWiki/getGameWikiPopUp")
    Observable<BaseDataModel<WikiData>> getGameWikiPopUp(
            @QueryMap Map<String, Object> map
    );

    @POST("gift/getGift/new")
    Observable<GetGiftBean> getGift(
            @Body RequestBody params
    );

    @GET("popup/getAppPopupV2")
    Observable<PopBean> getAppPopup(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/emojiCommonPackDownload")
    Observable<BaseDataModel<OnLineEmojiBean>> downloadEmojiCommonPack(
            @Body RequestBody params
    );

    @POST("version/ysversion")
    Observable<ProtocolBean> getProtocolVersion(
            @Body RequestBody params
    );

    @POST("yunXinImApp/noticeEli")
    Observable<BaseDataModel<Object>> noticeEli(
            @Body RequestBody params
    );

    @GET("game/getGameUserAllPackageName")
    Observable<BaseDataListModel<GamePackageName>> getGameUserPackageNames(
            @QueryMap Map<String, Object> map
    );

    @GET("gift/getgiftlist")
    Observable<BasePageModel<MyGiftBean>> getMyGiftList(
            @QueryMap Map<String, Object> map
    );

    @POST("suQiOnHook/endInfo")
    Observable<BaseDataModel<String>> getSuQiOnHookEndInfo(
            @Body RequestBody params
    );

    /**
     * Data is a List of VoucherBase, a different bean from the Voucher that the detail calls
     * return.
     */
    @GET("voucher/qvoucherlist")
    Observable<BaseDataModel<List<VoucherBase>>> getVoucherList(
            @QueryMap Map<String, Object> map
    );

    @GET("community/getCommunityCommentOrder")
    Observable<BaseDataListModel<OrderList>> getCommunityCommentOrder(
            @QueryMap Map<String, Object> map
    );

    @POST("appadvert/userSeeAdvert")
    Observable<BaseDataModel<String>> reportAdvertSeen(
            @Body RequestBody params
    );

    @GET("gamesort/playingh5gameslist")
    Observable<BasePageModel<H5GameBean>> getPlayingH5Games(
            @QueryMap Map<String, Object> map
    );

    @GET("game/reserve")
    Observable<ReserveRusult> reserveGame(
            @QueryMap Map<String, Object> map
    );

    @GET("suQiOnHook/suQiOnHookFreePop")
    Observable<BaseDataModel<FreeTimeBean>> getSuQiOnHookFreePop(
            @QueryMap Map<String, Object> map
    );

    @GET("voucher/getmyvoucherdetail")
    Observable<BaseDataModel<Voucher>> getMyVoucherDetail(
            @QueryMap Map<String, Object> map
    );

    @GET("message/get")
    Observable<MessageDetailBean> getMessageDetail(
            @QueryMap Map<String, Object> map
    );

    @GET("community/getCommunityQuantityDetail")
    Observable<BaseDataModel<ArticleQuantityBean>> getCommunityQuantityDetail(
            @QueryMap Map<String, Object> map
    );

    @GET("chosenCard/getChosenCards")
    Observable<RecommendListResult> getChosenCards(
            @QueryMap Map<String, Object> map
    );

    @POST("user/login/password/update")
    Observable<BaseResult> updateLoginPassword(
            @Body RequestBody params
    );

    @GET("user/getGameUsers/default")
    Observable<BaseDataListModel<SmallAccountBean>> getDefaultGameUsers(
            @QueryMap Map<String, Object> map
    );

    @POST("home/gethomepagedata")
    Observable<RecomTopResult> getHomePageData(
            @Body RequestBody params
    );

    @GET("subjectfront/praise")
    Observable<TopicLikeBean> praiseSubject(
            @QueryMap Map<String, Object> map
    );

    /**
     * The playing games come from a POST as one MyPlayingGameResult in the standard wrapper, not
     * as a page.
     */
    @POST("gamesort/playinggameslist")
    Observable<BaseDataModel<MyPlayingGameResult>> getPlayingGames(
            @Body RequestBody params
    );

    @POST("gamedownload/error/msg")
    Observable<BaseResult> reportDownloadError(
            @Body RequestBody params
    );

    @GET("activity/reportevent")
    Observable<BaseResult> reportActivityEvent(
            @QueryMap Map<String, Object> map
    );

    /**
     * Like submitChoiceAward, posts a RequestBody to the other host rather than only query
     * parameters, and returns an unwrapped CommitRebateResult.
     */
    @POST("https://api.welfare.example/api/activity/applyWelfare")
    Observable<CommitRebateResult> applyWelfare(
            @Body RequestBody params
    );

    @GET("messageType/getMessageTypeList")
    Observable<BaseDataListModel<MessageCenterBean>> getMessageTypeList(
            @QueryMap Map<String, Object> map
    );

    @POST("gameuser/recycle")
    Observable<BaseResult> recycleGameUser(
            @Body RequestBody params
    );

    @GET("rankinglist/tag/list")
    Observable<RankTagBean> getRankingTagList(
            @QueryMap Map<String, Object> map
    );

    @POST("investcard/investCardBuy")
    Observable<RechargeData> buyInvestCard(
            @Body RequestBody params
    );

    @POST("yunXinImApp/messageRecall")
    Observable<BaseResult> recallMessage(
            @Body RequestBody params
    );

    @POST("user/regCheck")
    Observable<BaseDataModel<UserRegcheckBean>> checkRegistration(
            @Body RequestBody params
    );

    @GET("yunXinImApp/getImHbRecord")
    Observable<BaseDataModel<RedEnvelopeDetailsBean>> getImRedEnvelopeRecord(
            @QueryMap Map<String, Object> map
    );

    @GET("discover/getTemplateList")
    Observable<BaseDataListModel<FindGameTagBean>> getDiscoverTemplates(
            @QueryMap Map<String, Object> map
    );

    @GET("message/remove")
    Observable<MessageBean> removeMessage(
            @QueryMap Map<String, Object> map
    );

    @POST("user/appreg/username/new")
    Observable<LoginBean> registerByUsername(
            @Body RequestBody params
    );

    @GET("https://api.welfare.example/api/activity/checkWelfareMsg")
    Observable<RebateInfoResult> checkWelfareMessage(
            @QueryMap Map<String, Object> map
    );

    @GET("membersinfo/getuserpublishcommentlist")
    Observable<BasePageModel<PersonalPublishCommentResult>> getUserPublishComments(
            @QueryMap Map<String, Object> map
    );

    @GET("https://api.welfare.example/api/activity/judge")
    Observable<CheckApplyInfoResult> judgeApplyInfo(
            @QueryMap Map<String, Object> map
    );

    @POST("messageType/readAllMessages")
    Observable<BaseDataModel> readAllMessages(
            @Body RequestBody params
    );

    @POST("yunXinImApp/userMuteManagement")
    Observable<BaseResult> manageUserMute(
            @Body RequestBody params
    );

    /**
     * Each call is one heartbeat with a TryPlayHeartBeatData reply; any interval between calls
     * comes from the subscriber.
     */
    @POST("suQiTryPlay/suQiTryPlayHeartBeat")
    Observable<BaseDataModel<TryPlayHeartBeatData>> sendSuQiTryPlayHeartBeat(
            @Body RequestBody params
    );

    /**
     * Sends a query map plus a body and replies with an unwrapped VerifyIMGCodeBean.
     */
    @POST("captcha/verify")
    Observable<VerifyIMGCodeBean> verifyCaptcha(
            @QueryMap Map<String, Object> map,
            @Body RequestBody body
    );

    @GET("search/getSearchHotKey")
    Observable<BaseDataListModel<HotKeyBean>> getSearchHotKeys(
            @QueryMap Map<String, Object> map
    );

    /**
     * Data is typed as Kotlin Unit, so no payload is modeled and only the outcome of the call
     * matters to the caller.
     */
    @POST("community/forumPage/editTopCommunity")
    Observable<BaseDataModel<Unit>> editTopCommunity(
            @Body RequestBody params
    );

    @GET("category/starttest/gamepage")
    Observable<BaseDataModel<PageData<CategoryGameBean>>> getStartTestGamePage(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/imGetGameDetail")
    Observable<BaseDataModel<GetImGameDetailBean>> getImGameDetail(
            @QueryMap Map<String, Object> map
    );

    @GET("yunXinImApp/emojiCollectList")
    Observable<BaseDataListModel<CollectEmojiBean>> getCollectEmojiList(
            @QueryMap Map<String, Object> map
    );

    @GET("setting/getByCode")
    Observable<BaseDataModel<List<RewardTypeBean>>> getRewardTypeSettings(
            @QueryMap Map<String, Object> map
    );

    @GET("community/geticonlist")
    Observable<BaseDataListModel<TopIconBean>> getCommunityIconList(
            @QueryMap Map<String, Object> map
    );

    @GET("https://api.welfare.example/api/activity/getRoleInfo")
    Observable<BaseDataListModel<RoleBean>> getRoleInfo(
            @QueryMap Map<String, Object> map
    );

    @POST("user/bdaccount")
    Observable<LoginBean> bindBdAccount(
            @Body RequestBody params
    );

    @POST("investcard/supplementsignin")
    Observable<BaseResult> supplementSignin(
            @Body RequestBody params
    );

    /**
     * Posts a body and gets a String back; the reasons to choose from come from
     * getLockCommunityReasons as LockCommunityReasonBean items.
     */
    @POST("community/lockCommunityComment")
    Observable<BaseDataModel<String>> lockCommunityComment(
            @Body RequestBody params
    );

    @POST("yunXinImApp/getQuestionAnswerCount")
    Observable<BaseDataListModel<AnswerCountBean>> getQuestionAnswerCount(
            @Body RequestBody params
    );

    @POST("spread/reportsdkevent")
    Observable<BaseResult> reportSdkEvent(
            @Body RequestBody params
    );

    @GET("game/getSingleSpreadGame")
    Observable<BaseDataModel<SingleSpreadGameBean>> getSingleSpreadGame(
            @QueryMap Map<String, Object> map
    );

    @POST("suQiTryPlay/startInfo")
    Observable<BaseDataModel<TryPlayStartData>> getSuQiTryPlayStartInfo(
            @Body RequestBody params
    );

    @GET("appadvert/getadvertbypos")
    Observable<BaseDataModel<AdvertDataBean>> getAdvertByPosition(
            @QueryMap Map<String, Object> map
    );

    @GET("category/tag/list")
    Observable<BaseDataListModel<GameTagBean>> getCategoryTagList(
            @QueryMap Map<String, Object> map
    );

    @POST("yunXinImApp/emojiCommonInUseCover")
    Observable<BaseDataModel> coverEmojiCommonInUse(
            @Body RequestBody params
    );

    /**
     * Returns CommunityManagerBean in the standard wrapper; like the other check calls, it is a
     * GET whose input is all in the query map.
     */
    @GET("yunXinImApp/communityCheckUserManager")
    Observable<BaseDataModel<CommunityManagerBean>> checkCommunityUserManager(
            @QueryMap Map<String, Object> map
    );

}
