package com.dalsalor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.chart.VotePostBean;
import com.dalsalor.yiyuan.bean.community.TopCommunityBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper;
import com.dalsalor.yiyuan.main.download.DownloadManager;
import com.dalsalor.yiyuan.main.download.report.ReportException;
import com.dalsalor.yiyuan.manager.DiscountGameManager;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.AppContextHolder;
import com.dalsalor.yiyuan.utils.AppInfoUtils;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.dalsalor.yiyuan.utils.NetworkUtils;
import com.dalsalor.yiyuan.utils.NumberUtils;
import com.dalsalor.yiyuan.utils.StringUtils;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.bugly.crashreport.CrashReport;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import kotlin.Triple;
import org.json.JSONException;
import org.json.JSONObject;
import com.dalsalor.yiyuan.bean.main.RankTagBean;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

/**
 * Static helpers that build a JSONObject payload per UI action and hand it to sendTrackEvent with
 * an event key and a human-readable description. Most methods swallow put() failures and still
 * send whatever fields were added before the failure.
 */
public class GGSMD {

    public static void reportVoteOptionsClick(
            String firstPageName, String topCardName, String communityId,
            String gameId, String circleId, String communityCardId,
            String voteOptions, int voteStatus) {

        JSONObject params = new JSONObject();
        try {
            params.put("firstPage_name", firstPageName);
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);
            params.put("community_card_ID", communityCardId);
            params.put("vote_options", voteOptions);
            params.put("vote_status", voteStatus);

            // 话题卡片名称为空时不上传
            if (!TextUtils.isEmpty(topCardName)) {
                params.put("topic_card_name", topCardName);
            }
            // Source type is added last, after the optional topic card name, so it is skipped if
            // an earlier put throws.
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent outside the try block, so a failure in any put or in addSourceType still reports
        // the event, with only the fields written before that point.
        sendTrackEvent("appBottomBar_recommend_voteOptions_click_count", params, "APP底部栏社区-话题卡片-投票选项-点击量");
    }

    /**
     * Returns the first non-loopback address across all interfaces, in enumeration order; this may
     * be IPv4 or IPv6, and which interface wins depends on the order the platform reports them.
     * Returns null when there is no interface, only loopback addresses exist, or listing the
     * interfaces fails.
     */
    public static String getLocalIpAddress() {
        try {
            // getNetworkInterfaces can return null when no interfaces are found, which would throw
            // a NullPointerException here that the SocketException catch does not handle.
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // The first match returns at once; link-local and other non-loopback
                        // addresses are not filtered out.
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 优先返回事件id，没有事件id时返回游戏id
     */
    public static int getTrackingGameId(DownloadEntity entity) {
        // A null entity gives 0 rather than throwing, so callers always get a number to report.
        if (entity == null) {
            return 0;
        }
        int eventId = entity.getEventId();
        // An event id of 0 means "no event", so the game id is used; for example eventId 0 with
        // gameId 123 returns 123, and eventId 45 returns 45 no matter what the game id is.
        if (eventId != 0) {
            return eventId;
        }
        // This may also be 0 if the entity has neither id set.
        return entity.getGameId();
    }

    /**
     * 优先返回事件名称，没有事件名称时返回游戏名称
     */
    public static String getTrackingGameName(DownloadEntity entity) {
        // A null entity gives an empty name rather than null, so the tracked field is present but
        // blank.
        if (entity == null) {
            return "";
        }
        String eventName = entity.getEventName();
        // Empty or missing event names fall back to the game name, which itself may be null or
        // empty.
        if (StringUtils.isNotEmpty(eventName)) {
            return eventName;
        }
        return entity.getGameName();
    }

    public static void reportCloudIdleSwapGameView() {
        // A fresh empty object is sent, so this event carries no fields of its own.
        sendTrackEvent("cloudidle_swapgame_view", new JSONObject(), "云挂机-更换游戏-页面-浏览量");
    }

    public static void reportCloudIdleSwapSearchClick() {
        sendTrackEvent("cloudidle_swap_search_click", new JSONObject(), "云挂机-更换游戏页-搜索-点击量");
    }

    public static void reportCloudIdleSwapGameClick() {
        sendTrackEvent("cloudidle_swapgame_click", new JSONObject(), "云挂机-更换游戏-点击量");
    }

    public static void reportCloudIdleSwapHangupClick(String gameId, String gameName) {
        sendTrackEvent("cloudidle_swap_hangup_click", buildGamePayload(gameId, gameName), "云挂机-更换游戏页-云挂机-点击量");
    }

    public static void reportHomeH5FloatPendantExposure(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);

            //参数说明：
            // game_ID int 当前游戏的id
            // game_name string 当前游戏的名称 定位：首页-H5游戏-浮栏挂件-曝光量
            sendTrackEvent("home_h5_float_pendant_exposure", params,
                    "首页-H5游戏-浮栏挂件-曝光量");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportHomeH5FloatPendantClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);

            //参数说明：
            // game_ID int 当前游戏的id
            // game_name string 当前游戏的名称 定位：首页-H5游戏-浮栏挂件-点击数
            sendTrackEvent("home_h5_float_pendant_click", params,
                    "首页-H5游戏-浮栏挂件-点击数");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportHomePendantCloseClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);

            //参数说明：
            // game_ID int 当前游戏的id
            // game_name string 当前游戏的名称 定位：首页-H5游戏-挂件关闭-点击数
            sendTrackEvent("home_h5_pendant_close_click", params,
                    "首页-H5游戏-挂件关闭-点击数");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAppSlideSwitchClick(String switchTo, String redPoint) {
        JSONObject params = new JSONObject();
        try {
            params.put("switch_to", switchTo);
            params.put("red_dot", redPoint);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("appBottomBar_slide_switch_click", params, "APP底部栏社区-滑动切换页面-使用量");
    }

    public static void reportAppBottomBarTopClick(int appCurrentPos) {
        JSONObject params = new JSONObject();
        try {
            // Position 0 is reported as the "关注" tab, and every other position, including
            // negatives, as "推荐".
            if (appCurrentPos == 0) {
                params.put("firstPage_name", "关注");
            } else {
                params.put("firstPage_name", "推荐");
            }

            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("appBottomBar_top_click", params, "APP底部栏社区-回到顶部-点击量");
    }

    public static void reportCommunityPersonalMedalClick(int haveWear, int buttonType) {
        JSONObject params = new JSONObject();
        try {
            // The raw ints are passed through unchanged; this method gives them no mapping.
            params.put("dress_up", haveWear);
            params.put("red_dot", buttonType);

            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_personal_medal_click", params, "社区-个人中心-勋章-点击量");
    }

    public static void reportCommunityPostEditVoteTimeClick(String communityId, String gameId, String circleId) {
        JSONObject params = new JSONObject();
        try {
            // 参数 参数名 值类型 备注
            // 社区id String community_ID 社区ID
            // 游戏id String game_ID 游戏ID
            // 话题id String circle_id 话题ID
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);

            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_time__click_count", params, "社区-发帖-编辑投票页-截止时间弹窗-点击量");
    }

    public static void reportCommunityEditVoteSaveClick(String communityId, String gameId, String circleId) {
        JSONObject params = new JSONObject();
        try {
            // 参数 参数名 值类型 备注
            // 社区id String community_ID 社区ID
            // 游戏id String game_ID 游戏ID
            // 话题id String circle_id 话题ID
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);

            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_time_save_click_count", params, "社区-发帖-编辑投票页-截止时间弹窗-完成-点击量");
    }

    public static void reportCommunityEditVoteCancelClick(String communityId, String gameId, String circleId) {
        JSONObject params = new JSONObject();
        try {
            // 参数 参数名 值类型 备注
            // 社区id String community_ID 社区ID
            // 游戏id String game_ID 游戏ID
            // 话题id String circle_id 话题ID
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);

            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_time_cancel_click_count", params, "社区-发帖-编辑投票页-截止时间弹窗-取消-点击量");
    }

    public static void reportLoginQuickButtonClick(String useTime, String loginJumpType) {
        JSONObject params = new JSONObject();
        try {
            params.put("timeout_count", useTime);
            // The key is spelled as shown and must stay that way to match the existing event
            // field.
            params.put("login_jupm_type", loginJumpType);
        } catch (Exception ignore) {
            // ignore
        }
        sendTrackEvent("login_verificationcode_quick__button_click_count", params, "手机验证码登录页-一键登录-点击数");
    }

    public static void reportLoginLegalButtonClick(boolean userCheck) {
        JSONObject params = new JSONObject();
        try {
            // Reported as a readable label, not a boolean, so the values are "已选" or "未选".
            params.put("legal_terms_status", userCheck ? "已选" : "未选");
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("login_verificationcode_legal_button_click_count", params, "手机验证码登录页-获取验证码协议状态-点击数");
    }

    public static void reportApplyNewGameClick(String searchPageCurrent) {
        JSONObject params = new JSONObject();
        try {
            params.put("search_page_current", searchPageCurrent);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("apply_newgame_button_click", params, "申请新游按钮-点击");
    }

    public static void reportSearchResultDownloadClick(String cardType) {
        JSONObject params = new JSONObject();
        try {
            params.put("search_resultsPage_cardType", cardType);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("search_resultlist_download_count", params, "搜索-搜索列表-下载按钮点击数");
    }

    public static void reportImMyEmoticonsClick(String imId, String imName) {
        JSONObject params = new JSONObject();
        try {
            putImInfo(params, imId, imName);
            addSourceType(params);
        } catch (Exception e) {
            // ignore
        }
        sendTrackEvent("im_myEmoticons_click_count", params, "游戏群聊-我的表情包-点击量");
    }

    public static void reportDetailsCommunityActivitiesClick(String communityId, String gameId, String gameName, String eventId, String eventName) {
        sendTrackEvent("detailspage_community_ctivities_click", buildActivityPayload(communityId, gameId, gameName, eventId, eventName), "游戏详情页-社区活动-点击数");
    }

    public static void reportMyGameReserveDownloadClick(String gameName, int gameId, int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("mygame_download", position);
        } catch (Exception ignore) {
            // ignore
        }
        sendTrackEvent("personal_mygame_reserveame_download_click_count", params, "个人中心-我的游戏-预约游戏-下载按钮-点击量");
    }

    public static void reportDetailsCommentSortClick(String gameId, String gameName, String type) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("comment_sort", type);
        } catch (Exception ignore) {
            // ignore
        }
        sendTrackEvent("detailspage_commentsort_button_click_count", params, "游戏详情页-看评价页-排序-点击数");
    }

    public static void reportDetailsCommentUserClick(int commentId,
                                                     int gameEntityId,
                                                     String gameEntityName,
                                                     String userId,
                                                     String userNickname,
                                                     boolean isCheck,
                                                     boolean isWearMedalList) {
        JSONObject params = new JSONObject();
        try {
            params.put("comment_ID", commentId);
            params.put("game_ID", gameEntityId);
            params.put("game_name", gameEntityName);
            params.put("user_openID", userId);
            params.put("user_nickname", userNickname);
            // Booleans are encoded as 1 for true and 2 for false, never as 0.
            params.put("authenticate_status", isCheck ? 1 : 2);
            params.put("frame_dress_status", isWearMedalList ? 1 : 2);
        } catch (Exception ignore) {
            // ignore
        }
        sendTrackEvent("detailspage_commentsort_comment_user_click_count", params, "游戏详情页-评价列表-用户信息-点击量");
    }

    public static void reportDetailsDownloadButtonClick(String gameName, int gameId, GrowingData data, boolean isVoucherTime) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            // 1 for true and 2 for false, the same encoding used by the other boolean fields in
            // this class.
            params.put("newcomers_tips", isVoucherTime ? 1 : 2);
            // Download event fields are only added when growth data is present; otherwise the
            // payload holds only the game and user fields.
            if (data != null) {
                params.put("download_event_id", data.getDownloadEventId());
                params.put("download_event_type", data.getDownloadEventType());
                params.put("download_event_name", data.getDownloadEventName());
                params.put("download_sub_type", data.getDownloadSubType());
                params.put("download_link_result", data.getDownloadLinkResult());
            }
            // The mapping is inverted compared with the other flags: logged in gives 2 and logged
            // out gives 1.
            params.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
        } catch (Exception ignore) {
        }
        sendTrackEvent("detailspage_download_button_click_count", params, "游戏详情页-下载按钮-点击数");
    }

    public static void reportDetailsDownloadListClick(String gameName, int gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignore) {
            // ignore
        }
        sendTrackEvent("detailspage_download_list_button_click_count", params, "游戏详情页-下载入口-点击数");
    }

    public static void reportDetailsRebateApplyClick(String gameName, int gameId, int welfareId, int rebateListType, int rebateButtonType) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("game_welfare_ID", welfareId);
            params.put("rebate_list_type", rebateListType);
            params.put("rebate_button_type", rebateButtonType);
        } catch (Exception ignore) {
            // ignore
        }
        sendTrackEvent("detailspage_rebatepage_apply_button_count", params, "游戏详情页-福利页-申请福利-点击数");
    }

    /**
     * The caller owns the payload; it is sent as given, without a source type being added.
     */
    public static void reportNewDetailsPageView(JSONObject params) {
        sendTrackEvent("new_detailspage_pageview_count", params, "新游戏详情页浏览量");
    }

    public static void reportNewDetailsStartInstallClick(JSONObject params) {
        sendTrackEvent("new_detailspage_startinstall_button_click_count", params, "新游戏下载安装-开始安装");
    }

    public static void reportNewGameGoOnLoadClick(JSONObject params) {
        sendTrackEvent("new_gameload_goonload_button_click_count", params, "新游戏下载安装-继续下载");
    }

    public static void reportCommunityCancelCollectClick(long communityId, String postCardId, String gameId, String circleId, int postSource) {
        JSONObject params = new JSONObject();
        try {
            AnalyticsEvents.putCommunityFields(params, communityId, postCardId, gameId, circleId);
            params.put("community_pageview_state", postSource);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("community_postDetails_cancel_collect_click", params, "社区-帖子详情页-取消收藏-点击量");
    }

    public static void reportCommunityCancelFollowClick(String gameId, String communityId, String circleId, String postCardId) {
        JSONObject params = new JSONObject();
        try {
            // 参数 参数名 值类型 备注
            //社区id String community_ID 社区ID
            //游戏id String game_ID 游戏ID
            //话题id String circle_id 话题ID
            //社区卡片id String community_card_ID 社区卡片ID
            params.put("game_ID", gameId);
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            params.put("community_card_ID", postCardId);

            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("community_postDetails_cancel_follow_click", params, "社区-帖子详情页-取消关注-点击量");
    }

    public static void reportSdkWakeup(String gameName, String gameId, String behavior, String pageId, String pageLink) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("pageskip_type", behavior);
            params.put("page_ID", pageId);
            params.put("page_link", pageLink);
        } catch (Exception ignore) {
            // ignore
        }

        sendTrackEvent("sdk_wakeup_count", params, "SDK唤醒APP");
    }

    public static void reportMyGameReserveClick(int entrance) {
        JSONObject params = new JSONObject();
        try {
            params.put("mygame_name", entrance);
        } catch (Exception ignore) {
            // ignore
        }
        sendTrackEvent("personal_mygame_reserveame_click_count", params, "个人中心-我的游戏-预约游戏-点击量");
    }

    public static void reportReserveCancelClick(String gameName, boolean isBtn) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            // 1 when cancelled from the button, 2 for the other path, sent under this exact
            // mixed-case key.
            params.put("Cancelreservation_type", isBtn ? 1 : 2);
        } catch (Exception ignore) {
            // ignore
        }
        sendTrackEvent("personal_mygame_reserveame_cancel_click_count", params, "个人中心-我的游戏-预约游戏-取消预约弹窗-点击数");
    }

    public static void reportSplashSkipClick(ADData entity) {
        sendTrackEvent("startpage_skip_click_count", buildStartPageJson(entity), "闪屏页-跳过-点击数");
    }

    public static void reportPreviousReviewClick(int source, String topicType, String topicId, String topicName, String topicColumnType) {
        JSONObject params = new JSONObject();
        try {
            params.put("topic_type", topicType);
            params.put("topic_ID", topicId);
            params.put("topic_name", topicName);
            params.put("topic_column_type", topicColumnType);
        } catch (Exception ignore) {
            // ignore
        }
        // 0：专题页的往期回顾入口，其他：往期回顾页中的具体专题
        if (source == 0) {
            sendTrackEvent("topicpage_previous_review_click", params, "专题页-往期回顾-点击");
        } else {
            sendTrackEvent("previous_review_specific_topic_click", params, "往期回顾页-具体专题页点击");
        }
    }

    /**
     * A null Boolean throws a NullPointerException on unboxing inside the try; it is caught, so
     * the event is still sent with only the keyword.
     */
    public static void reportHotSearchKeywordClick(String keyword, Boolean isHaveResult) {
        JSONObject params = new JSONObject();
        try {
            params.put("hot_search_keyword", keyword);
            // Reports which page the hot word was tapped on, based on whether the search had
            // results.
            params.put("current_search_page_name", isHaveResult ? "搜索页" : "搜索无结果页");
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("search_hot_keyword_click_count", params, "搜索-搜索页-热搜词点击数");
    }

    public static void reportImVoteDetailsClick(VotePostBean bean) {
        sendTrackEvent("im_messgae_link_vote_details_count", buildVotePostPayload(bean), "游戏群聊-消息详情-投票-查看详情-点击量");
    }

    public static void reportImVoteAllOptionsClick(VotePostBean bean) {
        sendTrackEvent("im_messgae_link_vote_allOptionsclick_count", buildVotePostPayload(bean), "游戏群聊-消息详情-投票-查看全部-点击量");
    }

    public static void reportImEmojiClick(String imId, String imName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_emoji_click_count", params, "游戏群聊-表情-点击数");
    }

    public static void reportImDeleteIconClick(String topicId, String topicName) {
        JSONObject params = new JSONObject();
        try {
            // The topic id and name are written through the same helper as the IM id and name, so
            // they appear under whatever keys putImInfo uses.
            putImInfo(params, topicId, topicName);
            addSourceType(params);
        } catch (Exception ignore) {
            // ignore
        }
        sendTrackEvent("im_delete_icon_click_count", params, "游戏群聊-底部栏删除icon-点击量");
    }

    public static void reportDouble648ReceiveClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            // The page name is fixed, so these 648 events always report the game detail page no
            // matter where they are fired from.
            params.put("current_page_name", "游戏详情页");
            params.put("game_ID", gameId);
            params.put("game_name", gameName);

            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("double_648_receive_click", params, "648整合-领取点击数");
    }

    public static void reportDouble648ReceiveSuccessPopupCloseClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("current_page_name", "游戏详情页");
            params.put("game_ID", gameId);
            params.put("game_name", gameName);

            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("double_648_receive_success_popup_close_click", params, "648整合-领取成功弹窗-关闭点击数");
    }

    public static void reportDouble648ReceiveSuccessPopupDownloadClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("current_page_name", "游戏详情页");
            params.put("game_ID", gameId);
            params.put("game_name", gameName);

            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("double_648_receive_success_popup_gameload_click", params, "648整合-领取成功弹窗-下载按钮点击数");
    }

    public static void reportImEmojiPromptClick(String id, String im_name) {
        sendTrackEvent("im_emojiPrompt_click", buildImParams(im_name, id), "游戏群聊-表情回复提示-点击量");
    }

    public static void reportReservationAutoDownloadPopupView(String gameId, String gameName) {
        sendTrackEvent("suc_reservation_auto_download_popup_view", buildGamePayload(gameId, gameName), "预约成功-自动下载功能弹窗-浏览量");
    }

    public static void reportReservationAutoDownloadPopupClick(String gameId, String gameName) {
        sendTrackEvent("suc_reservation_auto_download_popup_click", buildGamePayload(gameId, gameName), "预约成功-自动下载功能弹窗-点击量");
    }

    /**
     * 编辑投票页-截止时间弹窗-曝光量<br>
     * community_Post_editVote_time_view
     */
    public static void reportPostVoteDeadlineExposure(String communityId, String gameId, String circleId) {
        // The same three keys and the same helper call appear in reportPostVoteEditView, so keep
        // both events' fields in step.
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("community_ID", communityId);
            onceData.put("game_ID", gameId);
            onceData.put("circle_id", circleId);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event is sent even if building the payload failed partway, so reports may arrive
        // with only some fields.
        sendTrackEvent("community_Post_editVote_time_view", onceData, "社区-发帖-编辑投票页-截止时间弹窗-曝光量");
    }

    /**
     * 帖子详情-收藏-点击量<br>
     * community_postDetails_collect_click
     */
    public static void reportPostCollectClick(long communityId, String communityTitle, String topicTitle, String circleId, int state) {
        JSONObject onceData = new JSONObject();
        try {
            AnalyticsEvents.putCommunityFields(onceData, communityId, communityTitle, topicTitle, circleId);
            // state is sent under community_pageview_state as the raw int passed in. Its meaning
            // is defined by callers.
            onceData.put("community_pageview_state", state);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_collect_click", onceData, "社区-帖子详情页-收藏-点击量");
    }

    /**
     * 游戏详情页-社区活动-帖子点击<br>
     * detailspage_community_ctivities_posts_click
     */
    public static void reportGameActivityPostClick(String gameId, String gameTitle, String activityTitle, String communityId, String activityId) {
        // buildGamePayload supplies the game fields. Activity fields are added afterward, and a
        // failure only drops those extra fields.
        JSONObject postData = buildGamePayload(gameId, gameTitle);
        try {
            postData.put("detailspage_activity_type", activityTitle);
            postData.put("community_card_ID", communityId);
            postData.put("detailspage_activity_id", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_community_ctivities_posts_click", postData, "游戏详情页-社区活动-帖子点击数");
    }

    /**
     * 648-领取成功弹窗-浏览量<br>
     * double_648_receive_success_popup_view
     */
    public static void reportGiftReceiveSuccessView(int gameId, String gameTitle) {
        JSONObject onceData = new JSONObject();
        try {
            // The page name is hard-coded, so this event always reports the game detail page,
            // whichever screen calls it.
            onceData.put("current_page_name", "游戏详情页");
            // gameId is an int here but a String in several other events under the same game_ID
            // key. Downstream schemas will see both types.
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("double_648_receive_success_popup_view", onceData, "648整合-领取成功弹窗-浏览量");
    }

    /**
     * 字节数格式化为以 MB 为单位的字符串
     */
    public static String formatSizeMb(Long sizeBytes) {
        // Unboxing throws NullPointerException if sizeBytes is null. Dividing by 1024 twice gives
        // binary megabytes: 1572864 bytes becomes 1.5 and is formatted as "1.50m".
        float sizeMb = sizeBytes.longValue() / 1024f / 1024f;
        // The "m" suffix is literal text, and the default locale can change the decimal separator
        // (for example "1,50m"), so don't parse this output as a number.
        return String.format(Locale.getDefault(), "%.2fm", sizeMb);
    }

    /**
     * 首页-小游戏悬浮球-点击量<br>
     * home_minigam_flo_ball_click
     */
    public static void reportFloatBallClick(int gameId) {
        JSONObject onceData = new JSONObject();
        try {
            // Any failure here is swallowed silently, and the event is still sent with whatever
            // fields were put before the error.
            onceData.put("game_ID", gameId);
        } catch (Exception ignore) {

        }
        sendTrackEvent("home_minigam_flo_ball_click", onceData, "首页-小游戏悬浮球-点击数");
    }

    /**
     * 群聊-emoji图标点击量<br>
     * im_emoji_icon_click_count
     */
    public static void reportEmojiIconClick(String circleId, String circleName) {
        JSONObject onceData = new JSONObject();
        try {
            // putImInfo fills in the circle fields before the source type is added, so any helper
            // key that overlaps is overwritten by the later put.
            putImInfo(onceData, circleId, circleName);
            addSourceType(onceData);
        } catch (Exception ignore) {

        }
        sendTrackEvent("im_emoji_icon_click_count", onceData, "游戏群聊-底部栏emoji-点击量");
    }

    /**
     * 游戏群聊-网络热图-点击量<br>
     * im_networkpic_click_count
     */
    public static void reportNetworkPicClick(String circleId, String circleName, boolean showRedDot) {
        JSONObject onceData = new JSONObject();
        try {
            // red_dot is sent as 1 or 0 rather than a boolean, so the value type matches the other
            // numeric fields.
            onceData.put("red_dot", showRedDot ? 1 : 0);
            putImInfo(onceData, circleId, circleName);
            addSourceType(onceData);
        } catch (Exception ignore) {

        }
        sendTrackEvent("im_networkpic_click_count", onceData, "游戏群聊-网络热图-点击量");
    }

    /**
     * 游戏详情页礼包页-浏览量<br>
     * detailspage_giftpage_pageview_count
     */
    public static void reportGiftPageView(String gameTitle, int gameId) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
        } catch (Exception ignore) {
        }
        sendTrackEvent("detailspage_giftpage_pageview_count", onceData, "游戏详情页-礼包页浏览量");
    }

    /**
     * 福利申请页-浏览量<br>
     * detailspage_rebateapplydetails_pageview_count
     */
    public static void reportRebateApplyPageView(String gameTitle, int gameId, int rebateId) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            onceData.put("game_welfare_ID", rebateId);
        } catch (Exception ignore) {
        }
        sendTrackEvent("detailspage_rebateapplydetails_pageview_count", onceData, "福利申请页-浏览量");
    }

    /**
     * 新游戏下载安装-暂停下载<br>
     * new_gameload_pauseload_button_click_count
     */
    public static void reportPauseDownloadClick(JSONObject rawData) {
        // The caller's payload is sent as given, with no source type or network fields added.
        sendTrackEvent("new_gameload_pauseload_button_click_count", rawData, "新游戏下载安装-暂停下载");
    }

    /**
     * 个人中心-我的游戏-预约游戏-浏览量<br>
     * personal_mygame_reserveame_pageview_count
     */
    public static void reportReservedGamesPageView() {
        // No payload is built here. trackRawEvent is used for events with no parameters.
        trackRawEvent("personal_mygame_reserveame_pageview_count", "个人中心-我的游戏-预约游戏-浏览量");
    }

    /**
     * 账号与安全-注销账号-点击数<br>
     * security_logout_click_count
     */
    public static void reportLogoutClick() {
        trackRawEvent("security_logout_click_count", "账号与安全-注销账号-点击数");
    }

    /**
     * 预约成功-下载功能弹窗-下载按钮点击量<br>
     * suc_reservation_download_popup_button_click
     */
    public static void reportReservationDownloadButtonClick(String gameId, String gameTitle) {
        sendTrackEvent("suc_reservation_download_popup_button_click", buildGamePayload(gameId, gameTitle), "预约成功-下载功能弹窗-下载按钮点击量");
    }

    /**
     * 百科-内容详情-返回-点击量<br>
     * baike_contentPage_cancel_click_count
     */
    public static void reportBaikeContentBackClick(String contentId, String contentName, int gameId, String gameTitle) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("contentcard_id", contentId);
            onceData.put("contentcard_name", contentName);
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            // This sets the source type to the literal "app" instead of calling addSourceType,
            // unlike the sibling baike events, which call addSourceType.
            onceData.put("sourceType","app");
        } catch (Exception ignore) {

        }
        sendTrackEvent("baike_contentPage_cancel_click_count", onceData, "百科-内容详情-返回-点击量");
    }

    /**
     * 云挂机-教程入口-点击量<br>
     * cloudidle_textbook_count
     */
    public static void reportCloudIdleTutorialClick() {
        JSONObject onceData = new JSONObject();
        // An empty object is sent on purpose, because this event has no parameters. Using
        // trackRawEvent instead may change the payload.
        sendTrackEvent("cloudidle_textbook_count", onceData, "云挂机-教程入口-点击量");
    }

    /**
     * 编辑投票页-曝光量<br>
     * community_Post_editVote_view
     */
    public static void reportPostVoteEditView(String communityId, String gameId, String circleId) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("community_ID", communityId);
            onceData.put("game_ID", gameId);
            onceData.put("circle_id", circleId);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_view", onceData, "社区-发帖-编辑投票页-曝光量");
    }

    /**
     * 帖子操作权限-删除弹窗-点击量<br>
     * community_postDetails_delete_click
     */
    public static void reportPostDeleteClick(String gameId, String circleId, String communityId, int result) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("circle_id", circleId);
            onceData.put("community_ID", communityId);
            onceData.put("operate_result", result);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_delete_click", onceData, "社区-帖子详情页-帖子操作权限-删除弹窗-点击量");
    }

    /**
     * 游戏详情页-企微悬浮球-关闭-点击量<br>
     * detailspage_cowechat_ballclose_click
     */
    public static void reportCowechatBallCloseClick(int gameId, String gameTitle) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_cowechat_ballclose_click", onceData, "游戏详情页-企微悬浮球-关闭-点击量");
    }

    /**
     * 下载悬浮窗-授权弹窗-关闭按钮点击数<br>
     * download_sus_dow_accredit_pup_off_tton_click
     */
    public static void reportAuthPopupCloseClick(String gameId, String gameTitle) {
        sendTrackEvent("download_sus_dow_accredit_pup_off_tton_click", buildGamePayload(gameId, gameTitle), "下载悬浮窗-授权弹窗-关闭按钮点击数");
    }

    /**
     * 648-领取成功弹窗-按钮点击数<br>
     * gift_648_suc_received_confirm_popup_button_click
     */
    public static void reportGiftConfirmButtonClick(int gameId, String gameTitle, boolean needDownload) {
        // The 648 popup events start from buildGameDetailPayload rather than an empty object,
        // so they carry the shared game-detail fields in addition to download status.
        JSONObject onceData = buildGameDetailPayload(gameId, gameTitle);
        try {
            // needDownload true maps to "未下载" (not downloaded). The wording is inverted relative
            // to the flag name, so keep the mapping as is.
            onceData.put("game_download_status", needDownload ? "未下载" : "已下载");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("gift_648_suc_received_confirm_popup_button_click", onceData, "648-领取成功弹窗-按钮点击数");
    }

    /**
     * 首页-新内容卡片-游戏-曝光量<br>
     * home_newcontent_card_exposure_count
     */
    public static void reportNewContentCardExposure(int cardId, String cardName, String gameTitle, int gameId) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            onceData.put("card_ID", cardId);
            onceData.put("card_name", cardName);
        } catch (Exception ignore) {

        }
        sendTrackEvent("home_newcontent_card_exposure_count", onceData, "首页-新内容卡片-游戏-曝光量");
    }

    /**
     * 游戏群聊-emoji快捷回复-展开-点击量<br>
     * im_emoji_reply_allEmoji_click
     */
    public static void reportEmojiQuickReplyExpandClick(String imId, String imName) {
        sendTrackEvent("im_emoji_reply_allEmoji_click", buildImParams(imName, imId), "游戏群聊-emoji快捷回复-展开-点击量");
    }

    /**
     * 一分钟了解游戏-点击量<br>
     * im_one_min_game_click_count
     */
    public static void reportOneMinGameClick(String imId, String imName, String topicId) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("im_ID", imId);
            onceData.put("im_name", imName);
            onceData.put("topic_ID", topicId);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_one_min_game_click_count", onceData, "游戏群聊-一分钟了解游戏-点击量");
    }

    /**
     * 游戏详情页-礼包页-进入礼包详情-点击数<br>
     * detailspage_giftpage_more_button_click_count
     */
    public static void reportGiftDetailsEnterClick(String gameTitle, int gameId, int giftId) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            onceData.put("game_gift_ID", giftId);
        } catch (Exception ignore) {

        }
        sendTrackEvent("detailspage_giftpage_more_button_click_count", onceData, "游戏详情页-礼包页-进入礼包详情-点击数");
    }

    /**
     * 福利详情页-申请按钮-点击数<br>
     * detailspage_rebatedetails_apply_button_click_count
     */
    public static void reportRebateApplyButtonClick(String gameTitle, int gameId, int rebateId, int buttonType) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            onceData.put("game_welfare_ID", rebateId);
            onceData.put("rebate_button_type", buttonType);
        } catch (Exception ignore) {
        }

        sendTrackEvent("detailspage_rebatedetails_apply_button_click_count", onceData, "福利详情页-申请按钮-点击数");
    }

    /**
     * 新游戏下载安装-开始下载数<br>
     * new_gameload_startload_button_click_count
     */
    public static void reportStartDownloadClick(JSONObject rawData) {
        // This adds network fields to the caller's own JSONObject in place, so the caller's object
        // is changed before sending.
        addNetworkEnv(rawData);
        sendTrackEvent("new_gameload_startload_button_click_count", rawData, "新游戏下载安装-开始下载数");
    }

    /**
     * 个人中心-我的游戏-小游戏-点击数<br>
     * personal_mygame_smallgame_count
     */
    public static void reportSmallGameCountClick(int gameId, String gameTitle) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("personal_mygame_smallgame_count", onceData, "个人中心-我的游戏-小游戏-点击数");
    }

    /**
     * 账号与安全-系统权限设置-点击数<br>
     * security_permissionSetting_click_count
     */
    public static void reportPermissionSettingClick() {
        trackRawEvent("security_permissionSetting_click_count", "账号与安全-系统权限设置-点击数");
    }

    /**
     * 预约成功-下载功能弹窗-取消点击量<br>
     * suc_reservation_download_popup_cancel_click
     */
    public static void reportReservationPopupCancelClick(String gameId, String gameTitle) {
        sendTrackEvent("suc_reservation_download_popup_cancel_click", buildGamePayload(gameId, gameTitle), "预约成功-下载功能弹窗-取消点击量");
    }

    /**
     * 百科-内容详情-取消收藏-点击量<br>
     * baike_contentPage_cancel_collect_click_count
     */
    public static void reportBaikeCancelCollectClick(String contentId, String contentName, int gameId, String gameTitle) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("contentcard_id", contentId);
            onceData.put("contentcard_name", contentName);
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            // Keep the two collect and cancel events consistent with each other.
            addSourceType(onceData);
        } catch (Exception ignore) {

        }
        sendTrackEvent("baike_contentPage_cancel_collect_click_count", onceData, "百科-内容详情-取消收藏-点击量");
    }

    /**
     * 评论-调起键盘-表情面板-emoji-点击量<br>
     * comment_Openkeyboard_alEmoji_click
     */
    public static void reportKeyboardEmojiClick(int attributionType) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("attribution_type", attributionType);
            addSourceType(onceData);
        } catch (Exception ignore) {

        }
        sendTrackEvent("comment_Openkeyboard_alEmoji_click", onceData, "评论-调起键盘-表情面板-emoji-点击量");
    }

    /**
     * 社区-发帖-同步到聊天频道-点击量<br>
     * community_Post_publishIm_click
     */
    public static void reportPostSyncChatClick(String communityId, String gameId, String circleId, String alias, int typeVote) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("community_ID", communityId);
            onceData.put("game_ID", gameId);
            onceData.put("circle_id", circleId);
            onceData.put("publish_topic_type", alias);
            onceData.put("vote_status", typeVote);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_publishIm_click", onceData, "社区-发帖-同步到聊天频道-点击量");
    }

    /**
     * 社区-帖子详情页-帖子操作权限-跨圈移动弹窗-点击量<br>
     * community_postDetails_difCircle_move_click
     */
    public static void reportPostCircleMoveClick(String gameId, String circleId, String communityId, int result, String moveCircleId, String tabAlias) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("circle_id", circleId);
            onceData.put("community_ID", communityId);
            onceData.put("operate_result", result);
            onceData.put("move_circle_id", moveCircleId);
            onceData.put("move_type_name", tabAlias);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_difCircle_move_click", onceData, "社区-帖子详情页-帖子操作权限-跨圈移动弹窗-点击量");
    }

    /**
     * 游戏详情页-添加企微-关闭-点击量<br>
     * detailspage_cowechat_close_click
     */
    public static void reportCowechatCloseClick(int gameId, String gameTitle) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_cowechat_close_click", onceData, "游戏详情页-添加企微-关闭-点击量");
    }

    /**
     * 下载悬浮窗-授权弹窗-开启按钮点击数<br>
     * download_sus_dow_accredit_pup_on_tton_click
     */
    public static void reportAuthPopupOpenClick(String gameId, String gameTitle) {
        sendTrackEvent("download_sus_dow_accredit_pup_on_tton_click", buildGamePayload(gameId, gameTitle), "下载悬浮窗-授权弹窗-开启按钮点击数");
    }

    /**
     * 648-领取成功弹窗-关闭点击数<br>
     * gift_648_suc_received_confirm_popup_close_click
     */
    public static void reportGiftConfirmCloseClick(int gameId, String gameTitle, boolean needDownload) {
        JSONObject onceData = buildGameDetailPayload(gameId, gameTitle);
        try {
            onceData.put("game_download_status", needDownload ? "未下载" : "已下载");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("gift_648_suc_received_confirm_popup_close_click", onceData, "648-领取成功弹窗-关闭点击数");
    }

    /**
     * 首页-新游-tab点击数<br>
     * home_newgame_click
     */
    public static void reportNewGameTabClick(String categoryName) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("newgame_tab_name", categoryName);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("home_newgame_click", onceData, "首页-新游-tab点击数");
    }

    /**
     * 游戏群聊-emoji快捷回复-点击量<br>
     * im_emoji_reply_click
     */
    public static void reportEmojiReplyClick(String circleId, String circleName, int emojiId, String messageId) {
        // This builds on buildImParams's payload, then adds the emoji and message ids. A
        // JSONException only skips the remaining fields.
        JSONObject onceData = buildImParams(circleName, circleId);
        try {
            onceData.put("emoji_id", emojiId);
            onceData.put("message_id", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_emoji_reply_click", onceData, "游戏群聊-emoji快捷回复-点击量");
    }

    /**
     * 一分钟了解游戏-曝光量<br>
     * im_one_min_game_view
     */
    public static void reportOneMinGameView(String imId, String imName, String topicId) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("im_ID", imId);
            onceData.put("im_name", imName);
            onceData.put("topic_ID", topicId);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_one_min_game_view", onceData, "游戏群聊-一分钟了解游戏-曝光量");
    }

    /**
     * 绑定账号页-不绑定-点击数<br>
     * linkaccount_nottie_click_count
     */
    public static void reportUnbindClick() {
        trackRawEvent("linkaccount_nottie_click_count", "绑定账号页-不绑定-点击数");
    }

    /**
     * 福利详情页浏览量<br>
     * detailspage_rebatedetails_pageview_count
     */
    public static void reportRebateDetailsPageView(String gameTitle, int gameId, int rebateId) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            onceData.put("game_welfare_ID", rebateId);
        } catch (Exception ignore) {
        }
        sendTrackEvent("detailspage_rebatedetails_pageview_count", onceData, "福利详情页浏览量");
    }

    /**
     * 新省钱卡-卡类型-点击量<br>
     * newcard_Cardtype_click_count
     */
    public static void reportCardTypeClick(String categoryName, boolean showVIP) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("newcard_type", categoryName);
            // This flag is 1 or 2, not 1 or 0 like red_dot elsewhere. Keep 2 for "not shown" so
            // reports keep matching their filters.
            onceData.put("save_card_is_show", showVIP ? 1 : 2);
        } catch (Exception ignore) {

        }
        sendTrackEvent("newcard_Cardtype_click_count", onceData, "新省钱卡-卡类型-点击量");
    }

    /**
     * 个人中心-我的群聊-点击数<br>
     * personal_myim_click_count
     */
    public static void reportMyImClick(Integer conversationType,
                                       Integer unreadCount,
                                       Integer contentType,
                                       String imId,
                                       String imName,
                                       String circleId,
                                       String circleName
    ) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("newmessage_type", conversationType);
            // Boxed Integer values can be null. JSONObject.put with a null value removes the key
            // instead of storing null.
            onceData.put("newmessage_count", unreadCount);
            onceData.put("prompt_type", contentType);
            onceData.put("myIm_type", imId);
            onceData.put("myIm_place", imName);
            onceData.put("circle_id", circleId);
            onceData.put("circle_name", circleName);
        } catch (Exception ignore) {
        }
        sendTrackEvent("personal_myim_click_count", onceData, "个人中心-我的群聊-点击数");
    }

    /**
     * APP-登录-注册/登录账号<br>
     * APP_login_account_click_count
     */
    public static void reportLoginAccountClick(LoginMehodEnum methodEnum, @Nullable String loginAccount) {
        JSONObject onceData = new JSONObject();
        // The description text is sent, not the numeric code, so renaming a desc changes the
        // reported values.
        try {
            // methodEnum is dereferenced with no null check, so a null argument throws
            // NullPointerException outside the try block.
            onceData.put("app_login_account_way", methodEnum.desc);
            // The account key is left out when the account is null or empty, so reports can tell
            // "no account" apart from an empty string.
            if (loginAccount != null && !loginAccount.isEmpty()) {
                onceData.put("app_login_account", loginAccount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("APP_login_account_click_count", onceData, "APP-登录-注册/登录账号");
    }

    /**
     * 预约成功-下载功能弹窗-浏览量<br>
     * suc_reservation_download_popup_view
     */
    public static void reportReservationPopupView(String gameId, String gameTitle) {
        sendTrackEvent("suc_reservation_download_popup_view", buildGamePayload(gameId, gameTitle), "预约成功-下载功能弹窗-浏览量");
    }

    /**
     * 百科-内容详情-收藏-点击量<br>
     * baike_contentPage_collect_click_count
     */
    public static void reportBaikeCollectClick(String contentId, String contentName, int gameId, String gameTitle) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("contentcard_id", contentId);
            onceData.put("contentcard_name", contentName);
            onceData.put("game_ID", gameId);
            onceData.put("game_name", gameTitle);
            addSourceType(onceData);
        } catch (Exception ignore) {

        }
        sendTrackEvent("baike_contentPage_collect_click_count", onceData, "百科-内容详情-收藏-点击量");
    }

    /**
     * 评论-调起键盘-输入框旁表情图标-点击量<br>
     * comment_Openkeyboard_emojiIcon_click
     */
    public static void reportKeyboardEmojiIconClick(int attributionType) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("attribution_type", attributionType);
            addSourceType(onceData);
        } catch (Exception ignore) {

        }
        sendTrackEvent("comment_Openkeyboard_emojiIcon_click", onceData, "评论-调起键盘-输入框旁表情图标-点击量");
    }

    /**
     * 社区-发帖-保留弹窗-点击数<br>
     * community_Post_save_pop_click
     */
    public static void reportPostSaveDialogClick(String communityId, String gameId, String circleId, String alias, int result) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("community_ID", communityId);
            onceData.put("game_ID", gameId);
            onceData.put("circle_id", circleId);
            onceData.put("publish_topic_type", alias);
            onceData.put("save_result", result);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_save_pop_click", onceData, "社区-发帖-保留弹窗-点击数");
    }

    /**
     * 帖子详情页-帖子操作权限-编辑加精帖弹窗-点击量<br>
     * community_postDetails_edit_essence_click
     */
    public static void reportPostEssenceEditClick(String gameId, String communityId, String circleId, Integer state) {
        JSONObject onceData = new JSONObject();
        try {
            onceData.put("game_ID", gameId);
            onceData.put("community_ID", communityId);
            onceData.put("circle_id", circleId);
            // state is a boxed Integer. If it is null, operate_result is left out of the payload
            // because put removes the key.
            onceData.put("operate_result", state);
            addSourceType(onceData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_edit_essence_click", onceData, "社区-帖子详情页-帖子操作权限-编辑加精帖弹窗-点击量");
    }

    /**
     * The enum name is misspelled ("Mehod"). Renaming it means updating every caller.
     */
    public enum LoginMehodEnum {
        /**
         * 手机验证码
         */
        VERIFY(1, "手机验证码"),
        /**
         * 账号登录
         */
        ACCOUNT(2, "账号登录"),

        /**
         * SDK_AUTO and SDK are told apart only by their code and desc. The desc strings become
         * reported values.
         */
        SDK_AUTO(3, "SDK快捷登录(自动)"),

        SDK(4, "SDK快捷登录(手动)"),
        /**
         * 本机手机号一键登录
         */
        PHONE(5, "本机手机号一键登录"),

        REGISTER(6, "账号注册");

        /**
         * code and desc are public and not final, so any caller can change them at runtime and
         * alter what later events report.
         */
        public int code;
        public String desc;

        /**
         * The codes run from 1 to 6 in declaration order. Keep them unique if entries are added.
         */
        LoginMehodEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }

    /* 下载悬浮球点击数*/
    public static void trackDownloadBallClick() {
        trackRawEvent("download_sus_dow_ball_click", "下载悬浮窗-悬浮球-点击数");
    }

    /* 下载悬浮球拖动点击数*/
    public static void trackDownloadBallDragClick() {
        trackRawEvent("download_sus_dow_ball_drag_click", "下载悬浮窗-悬浮球-拖动点击数");
    }

    /* 下载悬浮球曝光量*/
    public static void trackDownloadBallView() {
        trackRawEvent("download_sus_dow_ball_view", "下载悬浮窗-悬浮球-曝光量");
    }

    /* 下载授权弹窗浏览量*/
    public static void trackDownloadAuthorizePopupView(String gameId, String gameName) {
        sendTrackEvent("download_sus_dow_accredit_pup_view", buildGamePayload(gameId, gameName), "下载悬浮窗-授权弹窗-浏览量");
    }

    /* 游戏详情页浏览量*/
    public static void trackDetailsPageView(GameInfoResult gameInfoResult,int gameId,GrowingData growingData) {
        JSONObject jsonObject = new JSONObject();
        // If gameInfoResult or its getData() is null, the NullPointerException is caught below.
        // Keys put before the failure stay in the payload, later ones are missing, and the event
        // is still sent.
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameInfoResult.getData().getGameName());
            jsonObject.put("game_system", gameInfoResult.getData().getGameOs());
            jsonObject.put("game_score", gameInfoResult.getData().getGameScore());
            // A null growingData counts as a non-video source. Only a non-null, video-card origin
            // reports 0; every other case reports 1.
            if (growingData!= null && growingData.isVideoCardSource()) {
                jsonObject.put("detailspage_jump_source", 0);
            } else {
                jsonObject.put("detailspage_jump_source", 1);
            }

            // Without growingData the five download keys are left out entirely rather than sent as
            // null, so the receiving side sees them absent.
            if (growingData != null) {
                //下载事件id
                jsonObject.put("download_event_id",growingData.getDownloadEventId());
                //下载事件类型
                jsonObject.put("download_event_type",growingData.getDownloadEventType());
                //下载事件名称
                jsonObject.put("download_event_name",growingData.getDownloadEventName());
                //下载类型
                jsonObject.put("download_sub_type",growingData.getDownloadSubType());
                //获取下载链接状态
                jsonObject.put("download_link_result",growingData.getDownloadLinkResult());
            }
            // Encoded as 2 when the user has a union and 1 otherwise. Other methods in this class
            // use the same encoding for im_user_status.
            jsonObject.put("im_user_status",UserManager.Companion.getInstance().isLoggedIn()?2:1);
        } catch (Exception e) {
        }
        // Sent even when payload building stopped partway, so the payload may hold only some of
        // the keys.
        sendTrackEvent("detailspage_pageview_count", jsonObject, "游戏详情页浏览量");
    }

    /* 游戏详情-删除评价回复-点击数*/
    public static void trackDeleteReplyClick(String gameName, String gameId, int evaluateId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("evaluate_id", evaluateId);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_deletereply_button_click_count", jsonObject, "游戏详情页-删评价回复-点击数");
    }

    /* 游戏详情页-福利页浏览量*/
    public static void trackDetailsRebatePageView(String gameName, int gameId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_rebatepage_pageview_count", jsonObject, "游戏详情页-福利页浏览量");
    }

     /* 游戏详情页-礼包页-领取礼包-点击数*/

    public static void trackDetailsGiftReceiveClick(String giftName, int gameId, int giftCardId, boolean clickResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", giftName);
            jsonObject.put("game_gift_ID", giftCardId);
            // The boolean result is sent as 1 for true and 2 for false, never 0.
            // trackSwitchAccountWindowClick and trackGiftDetailsReceiveClick use the same mapping.
            jsonObject.put("game_gift_receive_result", clickResult?1:2);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_giftpage_receive_button_click_count", jsonObject, "游戏详情页-礼包页-领取礼包-点击数");
    }

     /* 游戏详情页-礼包页-礼包领取弹窗-复制按钮-点击数*/
    public static void trackGiftCopyButtonClick(String gameName, int gameId, int giftCardId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_gift_ID", giftCardId);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_giftpage_copy_button_click_count", jsonObject,
                "游戏详情页-礼包页-礼包领取弹框复制按钮-点击数");
    }

    /* 个人中心-小号回收页-兑换按钮-点击数*/
    public static void trackRecoveryExchangeClick(String gameId, String gameName) {
        sendTrackEvent("personal_recovery_exchange_click_count", buildGamePayload(gameId, gameName), "个人中心-小号回收页-兑换按钮-点击数");
    }

      /* 首页-开服表-时间点击数*/
    public static void trackHomeNewServerTimeClick(Integer gameId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The Integer is stored under newserver_time_name as it stands. With org.json, putting
            // a null value removes the key instead of storing null.
            jsonObject.put("newserver_time_name", gameId);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("home_newserver_time_click", jsonObject, "首页-开服表-时间点击数");
    }

      /* 首页-新游引导-曝光量*/
    public static void trackHomeNewgameGuideView() {
        // An empty payload is sent deliberately, so the event carries only its id and description.
        sendTrackEvent("home_newgame_guide_view", new JSONObject(), "首页-新游引导-曝光量");
    }

      /* 首页-新游引导-点击数*/
    public static void trackHomeNewgameGuideClick() {
        sendTrackEvent("home_newgame_guide_cilck", new JSONObject(), "首页-新游引导-点击数");
    }

           /* 新省钱卡-支付按钮-点击量*/
    public static void trackNewCardPayClick(int payType, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newcard_type", type);
            jsonObject.put("pay_type", payType);
        } catch (Exception e) {
        }
        sendTrackEvent("newcard_Pay_button_click_count", jsonObject, "新省钱卡-支付按钮-点击量");
    }

            /* 新省钱卡-达到持卡数点击量*/
    public static void trackNewCardHoldingClick() {
        trackRawEvent("newcard_Pay_button_holding_click_count", "新省钱卡-支付按钮-达到持卡上线-点击量");
    }

              /* 新省钱卡-广告位点击量*/
    public static void trackNewCardAdClick(int adId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("advertisement_id", adId);
        } catch (Exception e) {
        }
        sendTrackEvent("newcard_advertisement_click_count", jsonObject, "新省钱卡-广告点击-点击量");
    }

    /* 首页-新人任务-点击量*/
    public static void trackHomeNewTaskClick(long money) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("money", money);
        } catch (Exception e) {
        }
        sendTrackEvent("home_newtask_click", jsonObject, "首页-新人任务-点击量");
    }

    /* 个人中心-个人主页-点击量*/
    public static void trackPersonalProfileClick() {
        trackRawEvent("personal_profile_click", "个人中心-个人主页-点击量");
    }

    /* 个人中心（浏览量）*/
    public static void trackPersonalPageView(String functionRedDot) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function_red_dot", functionRedDot);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("personal_pageview_count", jsonObject, "个人中心-浏览量");
    }

    /* 绑定账号页（浏览量）*/
    public static void trackLinkAccountPageView() {
        trackRawEvent("linkaccount_pageview_count", "绑定账号页-浏览量");
    }

    /* 游戏详情页-添加企微-曝光量*/
    public static void trackDetailsCowechatExposure(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_cowechat_view", jsonObject, "游戏详情页-添加企微-曝光量");
    }

         /* 游戏详情页-企微悬浮球-曝光量*/
    public static void trackDetailsCowechatBallView(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_cowechatball_view", jsonObject, "游戏详情页-企微悬浮球-曝光量");
    }

      /* 游戏详情页-企微悬浮球-点击量*/
    public static void trackDetailsCowechatBallClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_cowechatball_click", jsonObject, "游戏详情页-企微悬浮球-点击量");
    }

    /* 游戏切换账号弹窗-浏览量*/
    public static void trackSwitchAccountWindowView(String gameId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
        } catch (Exception e) {
        }
        sendTrackEvent("switch_account_window_show", jsonObject, "切换账号弹窗-浏览量");
    }

    /* 游戏切换账号弹窗-点击数*/
    public static void trackSwitchAccountWindowClick(String gameId,boolean clickResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            // The click result uses 1 for true and 2 for false, the same as the gift receive
            // events.
            jsonObject.put("click_result", clickResult?1:2);
        } catch (Exception e) {
        }
        sendTrackEvent("switch_account_window_click", jsonObject, "切换账号弹窗-点击数");
    }

    /* 648-领取成功弹窗-浏览量*/
    public static void trackGift648ReceivedPopupView(int gameId, String gameName, boolean notDownloaded) {
        // buildGameDetailPayload takes the int id. Contrast this with buildGamePayload, which takes a
        // String id.
        JSONObject jsonObject = buildGameDetailPayload(gameId, gameName);
        try {
            // Sent as literal text values rather than a number or boolean, so any change here also
            // changes the values the receiving side groups by.
            jsonObject.put("game_download_status", notDownloaded ? "未下载" : "已下载");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("gift_648_suc_received_confirm_popup_view", jsonObject, "648-领取成功弹窗-浏览量");
    }

    /* 游戏群聊-emoji快捷回复-收起-点击量*/
    public static void trackImEmojiReplyFoldClick(String imId, String imName) {
        sendTrackEvent("im_emoji_reply_foldEmoji_click", buildImParams(imName, imId),
                "游戏群聊-emoji快捷回复-收起-点击量");
    }

    /* 游戏群聊-浏览量*/
    public static void trackImPageView(String imId, String imName, int speakStatus, Boolean isVisitor, String processionMode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("speak_status", speakStatus);
            // isVisitor is unboxed here. A null throws, the exception is caught below, and
            // procession mode, user status and source type are then left out of the payload.
            jsonObject.put("visitor_type", isVisitor.booleanValue() ? 1 : 2);
            jsonObject.put("community_procession_mode", processionMode);
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_pageview_count", jsonObject, "游戏群聊-浏览量");
    }

    /* 游戏详情页-工具箱事件*/
    public static void trackToolsBoxEvent(ToolsBoxEnum toolsBoxEnum, String gameName, int gameId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_ID", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both the event id and its description come from the enum constant. Adding a toolbox
        // event only needs a new ToolsBoxEnum entry.
        sendTrackEvent(toolsBoxEnum.id, jsonObject, toolsBoxEnum.desc);
    }

    /* 百科-内容详情-有效阅读量*/
    public static void trackBaikeContentEffectiveReadingView(String contentCardId, String contentCardName, int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentcard_id", contentCardId);
            jsonObject.put("contentcard_name", contentCardName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
        }
        sendTrackEvent("baike_contentPage_effectiveReading_view", jsonObject, "百科-内容详情-有效阅读量");
    }

    /* 评论-调起键盘-快捷emoji-点击量*/
    public static void trackCommentKeyboardEmojiClick(int attributionType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("attribution_type", attributionType);
            addSourceType(jsonObject);
        } catch (Exception e) {
        }
        sendTrackEvent("comment_Openkeyboard_emoji_click", jsonObject, "评论-调起键盘-快捷emoji-点击量");
    }

    /* 社区-发帖-保存弹窗*/
    public static void trackCommunityPostSavePopView(String communityId, String gameId, String circleId, String topicType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("publish_topic_type", topicType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_save_pop_view", jsonObject, "社区-发帖-添加图片-添加成功-数据量");
    }

    /* 社区-帖子详情页-关注-点击量*/
    public static void trackCommunityPostDetailsFollowClick(String gameId, String communityId, String circleId, String cardId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("community_ID", communityId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_card_ID", cardId);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_follow_click", jsonObject, "社区-帖子详情页-关注-点击量");
    }

    /* 礼包页-放入回收站-点击量*/
    public static void trackGiftPutRecycleBinClick() {
        // The payload is whatever addSourceType returns for the fresh object, so that helper's
        // return value is what gets sent.
        sendTrackEvent("giftpackage_my_gift_recyclebin_click", addSourceType(new JSONObject()), "礼包页-放入回收站-点击量");
    }

    /* 游戏群聊-设置禁言时长弹窗-点击量*/
    public static void trackImForbiddenTimePopupClick(String imId, String imName, Long forbiddenTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            // A null Long removes the forbidden_time key under org.json put semantics, so the
            // event goes out without it.
            jsonObject.put("forbidden_time", forbiddenTime);
        } catch (Exception e) {
        }
        sendTrackEvent("im_forbiddenTime_popup_click_count", jsonObject, "游戏群聊-设置禁言时长弹窗-点击量");
    }

    /* 游戏群聊-问答团-点击数*/
    public static void trackImQuestionClick(String imId, String imName) {
        JSONObject jsonObject = new JSONObject();
        try {
            putImInfo(jsonObject, imId, imName);
            addSourceType(jsonObject);
        } catch (Exception e) {
        }
        sendTrackEvent("im_question_click_count", jsonObject, "游戏群聊-问答团-点击数");
    }

    /* 游戏群聊-问答团-问题消息-点击数 */
    public static void trackImQuestionMessageClick(String imId, String imName, String messageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            putImInfo(jsonObject, imId, imName);
            jsonObject.put("yunxin_message_ID", messageId);
            addSourceType(jsonObject);
        } catch (Exception e) {
        }
        sendTrackEvent("im_question_message_click_count", jsonObject, "游戏群聊-问答团-问题消息-点击数");
    }


    /* 礼包详情页-领取礼包-点击数*/
    public static void trackGiftDetailsReceiveClick(String gameName, int gameId, int giftCardId, boolean clickResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_gift_ID", giftCardId);
            jsonObject.put("game_gift_receive_result", clickResult ? 1 : 2);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_giftdetails_receive_button_click_count", jsonObject, "礼包详情页-领取礼包-点击数");
    }

    /* 游戏详情页-工具箱浮窗-点击数*/
    public static void trackToolsBoxClick(String gameName, int gameId, String toolboxType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("toolboxes_type", toolboxType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The id and description are fixed to tools_box_click. The toolbox type travels in the
        // payload instead of selecting the event.
        ToolsBoxEnum toolsBoxClick = ToolsBoxEnum.tools_box_click;
        sendTrackEvent(toolsBoxClick.id, jsonObject, toolsBoxClick.desc);
    }

    /* 百科-内容详情-更多-点击量*/
    public static void trackBaikeContentMoreClick(String contentCardId, String contentCardName, int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentcard_id", contentCardId);
            jsonObject.put("contentcard_name", contentCardName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
        }
        sendTrackEvent("baike_contentPage_more_click_count", jsonObject, "百科-内容详情-更多-点击量");
    }

    /* 评论-调起键盘-输入框旁键盘图标-点击量*/
    public static void trackCommentKeyboardIconClick(int attributionType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("attribution_type", attributionType);
            addSourceType(jsonObject);
        } catch (Exception e) {
        }
        sendTrackEvent("comment_Openkeyboard_keyboard_click", jsonObject, "评论-调起键盘-输入框旁键盘图标-点击量");
    }

    /* 社区-发帖-切换发图文/动态-使用量*/
    public static void trackCommunityPostSwitchTypeClick(String communityId, String gameId, String circleId, String topicType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("publish_topic_type", topicType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_switchType_click", jsonObject, "社区-发帖-切换发图文/动态-使用量");
    }

    /* 社区-帖子详情页-帖子操作权限-锁定回复弹窗-点击量*/
    public static void trackCommunityPostDetailsLockReplyClick(String gameId, String circleId, String communityId, int operateResult, String submitReason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_ID", communityId);
            jsonObject.put("operate_result", operateResult);
            jsonObject.put("submit_reason", submitReason);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_lockReply_click", jsonObject, "社区-帖子详情页-帖子操作权限-锁定回复弹窗-点击量");
    }

    /* 礼包页-我的回收站-点击量*/
    public static void trackMyRecycleBinClick() {
        // Same pattern as trackGiftPutRecycleBinClick: the return value of addSourceType is the
        // payload.
        sendTrackEvent("giftpackage_my_recyclebin_click", addSourceType(new JSONObject()), "礼包页-我的回收站-点击量");
    }

    /**
     * 群聊-消息转为话题帖-确认弹窗结果。result：1 转帖成功，0 取消或失败；success：请求是否有应答。
     * (Its event name is this file's own.)
     */
    public static void reportImMessageToTopicResult(String imId, String imName, String messageId, int result, boolean success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("yunxin_message_ID", messageId);
            jsonObject.put("operate_result", result);
            jsonObject.put("is_success", success ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_message_transfer_topic_click", jsonObject, "群聊-消息转话题帖-弹窗-点击量");
    }

    /* 游戏群聊-设置禁言时长弹窗-浏览量*/
    public static void trackImForbiddenTimePopupView(String imId, String imName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
        } catch (Exception e) {
        }
        sendTrackEvent("im_forbiddenTime_popup_pageview_count", jsonObject, "游戏群聊-设置禁言时长弹窗-浏览量");
    }

    /* 游戏群聊-消息提醒-点击数*/
    public static void trackImRemindClick(int remindType, String imId, String imName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("remind_type", remindType);
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            // The source is set here as the literal "app" rather than through addSourceType, so
            // this event always reports that value.
            jsonObject.put("sourceType", "app");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_remind_click_count", jsonObject, "游戏群聊-消息提醒-点击数");
    }

    /* 给页面设置 GrowingIO 页面变量 page_name*/
    public static void setGrowingPageName(Activity activity, String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", pageName);
            // The page variable is applied only after page_name was put successfully. Any
            // exception from the SDK call is swallowed, so a failure leaves the page without the
            // variable and gives no signal.
            AbstractGrowingIO.getInstance().setPageVariable(activity, jsonObject);
        } catch (Exception e) {
        }
    }

    /* 专题页-留言发布按钮-点击量*/
    public static void trackTopicMessageButtonClick(String topicId, String topicName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("topic_ID", topicId);
            jsonObject.put("topic_name", topicName);
        } catch (Exception e) {
        }
        sendTrackEvent("topicpage_Messagebutton_click_count", jsonObject, "专题页-留言发布按钮-点击量");
    }

    /* 百科-内容详情-曝光量*/
    public static void trackBaikeContentView(String contentCardId, String contentCardName, int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentcard_id", contentCardId);
            jsonObject.put("contentcard_name", contentCardName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
        }
        sendTrackEvent("baike_contentPage_view", jsonObject, "百科-内容详情-曝光量");
    }

    /* 评论-引导词-点击量*/
    public static void trackCommentAddGuideClick(int gameId, String gameName, String guideName) {
        // The int id is turned into a String, so game_ID goes out as text; for example 123 becomes
        // "123". Methods that put an int send it as a number.
        JSONObject jsonObject = buildGamePayload("" + gameId, gameName);
        try {
            jsonObject.put("comment_guide_name", guideName);
        } catch (JSONException e) {
            // Unlike the other methods, a JSONException here is rethrown unchecked. It reaches the
            // caller, and no event is sent.
            throw new RuntimeException(e);
        }
        sendTrackEvent("comment_add_guide_click_count", jsonObject, "评论-引导词-点击量");
    }

    /* 社区-发帖-投票*/
    public static void trackCommunityPostVoteClick(String communityId, String gameId, String circleId, String topicType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("publish_topic_type", topicType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_vote_click", jsonObject, "社区-发帖-添加图片-添加成功-数据量");
    }

    /* 社区-帖子详情页-右上角更多-点击量*/
    public static void trackCommunityPostDetailsMoreClick(String gameId, String circleId, String communityId, int userType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_ID", communityId);
            jsonObject.put("community_user_type", userType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_more_click", jsonObject, "社区-帖子详情页-右上角更多-点击量");
    }

    /* 群聊-游戏百科-点击量*/
    public static void trackGroupBaikeClick(String imId, String imName, int gameId, String gameName) {
        sendTrackEvent("group_baike_click_count", buildGameInfoPayload(imId, imName, gameId, gameName), "群聊-游戏百科-点击量");
    }

    /* 游戏群聊-好游橱窗弹窗-曝光量*/
    public static void trackImGameWindowView(String imId, String imName, int exposureMethod) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("exposure_method", exposureMethod);
            // User status uses the same 2/1 encoding as the details page and chat page views.
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
        } catch (Exception e) {
        }
        sendTrackEvent("im_gameTc_count", jsonObject, "游戏群聊-好游橱窗弹窗-曝光量");
    }

    /* 游戏群聊-消息提醒-浏览量*/
    public static void trackImRemindView(int remindType, String imId, String imName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("remind_type", remindType);
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_remind_pageview_count", jsonObject, "游戏群聊-消息提醒-浏览量");
    }

	// ==================== 游戏 ====================

	/**
	 * 【礼包详情页】礼包详情页浏览量
	 */
	public static void trackGiftDetailPageView(String gameName, int gameId, int gameGiftId) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			params.put("game_gift_ID", gameGiftId);
		} catch (Exception e) {}
		sendTrackEvent("detailspage_giftdetails_pageview_count", params, "礼包详情页浏览量");
	}

	/**
	 * 【礼包详情页】领取记录按钮点击
	 * 触发条件：礼包详情页-领取记录按钮-点击数
	 */
	public static void trackGiftRecordsButtonClick(String gameName, int gameId, int gameGiftId) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			params.put("game_gift_ID", gameGiftId);
		} catch (Exception e) {}
		sendTrackEvent("detailspage_giftdetails_records_button_click_count", params, "礼包详情页-领取记录按钮-点击数");
	}

	/**
	 * 【礼包详情页】礼包领取弹框-复制按钮-点击数
	 * 触发条件：礼包详情页-礼包领取弹框-复制按钮-点击数
	 */
	public static void trackGiftCopyButtonClick2(String gameName, int gameId, int gameGiftId) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			params.put("game_gift_ID", gameGiftId);
		} catch (Exception e) {}
		sendTrackEvent("detailspage_giftdetails_copy_button_click_count", params, "礼包详情页-礼包领取弹框复制按钮-点击数");
	}

	/**
	 * 【搜索】搜索列表页-进入详情页点击数
	 * 触发条件：搜索-搜索列表-进入详情页点击数
	 */
	public static void trackSearchResultClick(String gameName, int gameId) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
		} catch (Exception e) {}
		sendTrackEvent("search_resultlist_click_count", params, "搜索-搜索列表-进入详情页点击数");
	}

	/**
	 * 【游戏详情页】详情-游戏评价-用户信息-点击量
	 * @param authenticated 已认证记为1，否则2
	 * @param frameDressed 已佩戴头像框记为1，否则2
	 */
	public static void trackDetailCommentUserClick(int commentId, int gameId, String gameName, String userOpenId,
			String userNickname, boolean authenticated, boolean frameDressed) {
		JSONObject params = new JSONObject();
		try {
			params.put("comment_ID", commentId);
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			params.put("user_openID", userOpenId);
			params.put("user_nickname", userNickname);
			// The status is sent as 1 or 2, never 0 or a boolean, so the receiving side can tell
			// it apart from a missing value.
			params.put("authenticate_status", authenticated ? 1 : 2);
			// The ternary is written the other way round from the one above, but it gives the same
			// mapping: true sends 1 and false sends 2, as the javadoc says.
			params.put("frame_dress_status", !frameDressed ? 2 : 1);
		} catch (Exception e) {}
		sendTrackEvent("detailspage_detail_comment_user_click_count", params, "游戏详情页-详情-游戏评价-用户信息-点击量");
	}

	/**
	 * 【游戏详情页】正在下载弹幕关闭-点击数
	 */
	public static void trackDownloadingBarrageCloseClick(String gameId, String gameName) {
		JSONObject params = new JSONObject();
		try {
			// Here game_ID is sent as a String, while the gift and search events above put it as
			// an int. The same key can therefore have different JSON types depending on the event.
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("detailspage_downloading_barrage_close_click", params, "游戏详情页-正在下载弹幕关闭-点击数");
	}

	/**
	 * 【游戏详情页】正在下载弹幕-浏览量
	 */
	public static void trackDownloadingBarrageView(String gameId, String gameName) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", gameId);
			params.put("game_name", gameName);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("detailspage_downloading_barrage_view", params, "游戏详情页-正在下载弹幕-浏览量");
	}

	// ==================== 页面变量 ====================

	/**
	 * 为游戏相关页面设置页面变量
	 */
	public static void setGamePageVariable(Activity activity, String pageName, int gameId, String gameName) {
		JSONObject params = new JSONObject();
		try {
			params.put("page_name", pageName);
			params.put("page_game_ID", gameId);
			params.put("page_game_name", gameName);
			// The page variable is set inside the try, after all puts. A failure in any put skips
			// the call, and a failure inside the call is swallowed. Neither case reaches the
			// caller.
			AbstractGrowingIO.getInstance().setPageVariable(activity, params);
		} catch (Exception e) {}
	}

	/**
	 * 为群聊相关页面设置页面变量
	 */
	public static void setGroupPageVariable(Activity activity, String pageName, String groupId, String groupName) {
		JSONObject params = new JSONObject();
		try {
			params.put("page_name", pageName);
			params.put("page_group_ID", groupId);
			params.put("page_group_name", groupName);
			AbstractGrowingIO.getInstance().setPageVariable(activity, params);
		} catch (Exception e) {}
	}

	/**
	 * 为 Fragment 设置页面名称变量
	 */
	public static void setFragmentPageVariable(Fragment fragment, String pageName) {
		// Only the page name is set for a Fragment. Game or group fields must go through the
		// Activity methods above.
		JSONObject params = new JSONObject();
		try {
			params.put("page_name", pageName);
			AbstractGrowingIO.getInstance().setPageVariable(fragment, params);
		} catch (Exception e) {}
	}

	/**
	 * 为普通页面设置页面变量，只带页面名
	 */
	public static void trackPageVariable(Activity activity, String pageName) {
		JSONObject params = new JSONObject();
		try {
			params.put("page_name", pageName);
			AbstractGrowingIO.getInstance().setPageVariable(activity, params);
		} catch (Exception e) {}
	}


	// ==================== 首页 ====================

	/**
	 * 【首页】顶部菜单-浏览数
	 * 触发条件：首页-顶部菜单-浏览数
	 */
	public static void trackHomeTopMenuView(com.dalsalor.yiyuan.bean.details.RecomTopResult.TemplateListBean item) {
		JSONObject params = new JSONObject();
		try {
			// The item is dereferenced inside the try. If it is null, the NullPointerException is
			// caught here and the event is still sent, with only the keys added before the
			// failure.
			params.put("topmemu_ID", item.getId());
			params.put("topmemu_type", item.getLinkType());
			params.put("topmemu_name", item.getName());
		} catch (Exception e) {}
		sendTrackEvent("home_topmemu_pageview_count", params, "首页-顶部菜单-浏览数");
	}

	/**
	 * 【首页】顶部菜单-点击数
	 * 触发条件：首页-顶部菜单-点击数
	 */
	public static void trackHomeTopMenuClick(com.dalsalor.yiyuan.bean.details.RecomTopResult.TemplateListBean item) {
		JSONObject params = new JSONObject();
		try {
			params.put("topmemu_ID", item.getId());
			params.put("topmemu_type", item.getLinkType());
			params.put("topmemu_name", item.getName());
		} catch (Exception e) {}
		sendTrackEvent("home_topmemu_click_count", params, "首页-顶部菜单-点击数");
	}

	/**
	 * 【首页】开服表-分类点击数
	 * 触发条件：首页-开服表-分类点击数
	 */
	public static void trackHomeServerCategoryClick(String categoryName) {
		JSONObject params = new JSONObject();
		try {
			params.put("newserver_cate_name", categoryName);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("home_nreserver_cate_click", params, "首页-开服表-分类点击数");
	}

	/**
	 * 【首页】新人任务-浏览量
	 * 触发条件：首页-新人任务-浏览量
	 */
	public static void trackHomeNewTaskView(int newtask_type, int count_down, long money) {
		// The values are sent exactly as given, with no range check. money is a long, so it keeps
		// amounts beyond the int range.
		JSONObject params = new JSONObject();
		try {
			params.put("newtask_type", newtask_type);
			params.put("count_down", count_down);
			params.put("money", money);
		} catch (Exception e) {}
		sendTrackEvent("home_newtask_view", params, "首页-新人任务-浏览量");
	}

	/**
	 * 【首页】首页二楼浏览量
	 * 触发条件：首页二楼浏览量
	 */
	public static void trackHomeSecondFloorView() {
		JSONObject params = new JSONObject();
		try {
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("home_second_floor_view", params, "首页-二楼浏览量");
	}

	/**
	 * 【首页】首页卡片列表区-曝光量
	 * 触发条件：首页-卡片列表区-曝光量
	 * @param params 由调用方提供的参数
	 */
	public static void trackHomeCardListExposure(JSONObject params) {
		// The caller's object is passed through unchanged, with no source type or other keys added
		// here. Building the payload is entirely the caller's job.
		sendTrackEvent("home_cardlist_Exposure_count", params, "首页-卡片列表区-曝光量");
	}

	// ==================== 省钱卡抽奖 ====================

	/**
	 * 【省钱卡抽奖】悬浮球-浏览量
	 * 触发条件：省钱卡抽奖-悬浮球-浏览量
	 */
	public static void trackCardLuckDrawFloatView(String card_luckdraw_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("card_luckdraw_ID", card_luckdraw_ID);
		} catch (Exception e) {}
		sendTrackEvent("newcard_icon_pay_pageview_count", params, "省钱卡抽奖-悬浮球-浏览量");
	}

	/**
	 * 【省钱卡抽奖】悬浮球-点击量
	 * 触发条件：省钱卡抽奖-悬浮球-点击量
	 */
	public static void trackCardLuckDrawFloatClick(String card_luckdraw_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("card_luckdraw_ID", card_luckdraw_ID);
		} catch (Exception e) {}
		sendTrackEvent("newcard_icon_pay_pick_click", params, "省钱卡抽奖-悬浮球-点击量");
	}

	/**
	 * 【新省钱卡】补领卡兑换-点击量
	 * 触发条件：新省钱卡-补领卡兑换-点击量
	 */
	public static void trackCardExchangeClick(int newcard_click_result) {
		JSONObject params = new JSONObject();
		try {
			params.put("newcard_click_result", newcard_click_result);
		} catch (Exception e) {}
		sendTrackEvent("newcard_exchange_click_count", params, "新省钱卡-补领卡兑换-点击量");
	}

	/**
	 * 【新省钱卡】平台币补领-点击量
	 * 触发条件：新省钱卡-平台币补领-点击量
	 */
	public static void trackCardMakeupClick(int newcard_click_result) {
		JSONObject params = new JSONObject();
		try {
			params.put("newcard_click_result", newcard_click_result);
		} catch (Exception e) {}
		sendTrackEvent("newcard_makeup_click_count", params, "新省钱卡-平台币补领-点击量");
	}

	// ==================== 下载 ====================

	/**
	 * 【下载】安装引导弹窗-浏览量
	 * 触发条件：下载悬浮窗-安装引导弹窗-浏览量
	 */
	public static void trackDownloadInstallGuideView(String game_ID, String game_name) {
		// The payload comes from buildGamePayload, so the key names for game_ID and game_name are
		// set there, not in this method.
		sendTrackEvent("download_sus_dow_install_guided_pup_view", buildGamePayload(game_ID, game_name), "下载悬浮窗-安装引导弹窗-浏览量");
	}

	/**
	 * 【下载】安装引导弹窗-安装按钮点击数
	 * 触发条件：下载悬浮窗-安装引导弹窗-安装按钮点击数
	 */
	public static void trackDownloadInstallGuideClick(String game_ID, String game_name) {
		sendTrackEvent("download_sus_dow_install_guided_pup_button_click", buildGamePayload(game_ID, game_name), "下载悬浮窗-安装引导弹窗-安装按钮点击数");
	}

	// ==================== 预约游戏 ====================

	/**
	 * 【预约游戏】预约游戏上线提醒-曝光量
	 */
	public static void trackBookingRemindView(String game_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", game_ID);
		} catch (Exception e) {}
		sendTrackEvent("bookingGame_remind_view", params, "预约游戏上线提醒-曝光量");
	}

	/**
	 * 【预约游戏】预约游戏上线提醒-点击数
	 */
	public static void trackBookingRemindClick(String game_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", game_ID);
		} catch (Exception e) {}
		sendTrackEvent("bookingGame_remind_click", params, "预约游戏上线提醒-点击数");
	}

	// ==================== 找游戏 ====================

	/**
	 * 【找游戏】开服列表-日期tab-点击数
	 * 触发条件：找游戏页-开服列表-日期tab-点击数
	 */
	public static void trackOpenServerDateClick(int game_openserver_date) {
		JSONObject params = new JSONObject();
		try {
			// The date is sent as the int the caller passes, with no conversion here.
			params.put("game_openserver_date", game_openserver_date);
		} catch (Exception e) {}
		sendTrackEvent("classify_openserver_list_datebutton_click_count", params, "找游戏页-开服列表-日期tab-点击数");
	}

	// ==================== H5游戏 ====================

	/**
	 * 【H5游戏】全局悬浮球-点击量
	 */
	public static void trackH5FloatingBallClick(int gameId, String gameName) {
		// Concatenating with "" turns the int id into a String, so buildGamePayload gets the same
		// argument type as its other callers. For example, 42 becomes "42".
		sendTrackEvent("h5game_floatingBall_click_count", buildGamePayload("" + gameId, gameName), "H5游戏-全局悬浮球-点击量");
	}

	/**
	 * 【H5游戏】全局悬浮球-浏览量
	 */
	public static void trackH5FloatingBallView() {
		// A fresh empty object is passed, so this event carries no fields of its own here.
		sendTrackEvent("h5game_floatingBall_count", new JSONObject(), "H5游戏-全局悬浮球-浏览量");
	}

	// ==================== 游戏群聊 ====================

	/**
	 * 【游戏群聊】好游橱窗-游戏-点击量
	 * @param im_ID IM ID
	 * @param im_name IM 名称
	 * @param game_ID 游戏 ID
	 * @param game_name 游戏名称
	 */
	public static void trackImGameTccClick(String im_ID, String im_name, int game_ID, String game_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("im_ID", im_ID);
			params.put("im_name", im_name);
			params.put("game_ID", game_ID);
			params.put("game_name", game_name);
			// 添加 IM 用户状态字段（自动判断）
			params.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
		} catch (Exception e) {}
		sendTrackEvent("im_gameTcc_game_click_count", params, "游戏群聊-好游橱窗-游戏-点击量");
	}

	/**
	 * 【游戏群聊】好游橱窗-游戏-曝光量
	 * @param im_ID IM ID
	 * @param im_name IM 名称
	 * @param game_ID 游戏 ID
	 * @param game_name 游戏名称
	 */
	public static void trackImGameTcExposure(String im_ID, String im_name, int game_ID, String game_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("im_ID", im_ID);
			params.put("im_name", im_name);
			params.put("game_ID", game_ID);
			params.put("game_name", game_name);
			// 添加 IM 用户状态字段（自动判断）
			params.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
		} catch (Exception e) {}
		sendTrackEvent("im_gameTc_game_count", params, "游戏群聊-好游橱窗-游戏-曝光量");
	}

	/**
	 * 【游戏群聊】群聊游戏-游戏卡片-点击量
	 * @param im_ID IM ID
	 * @param im_name IM 名称
	 * @param game_ID 游戏 ID
	 * @param game_name 游戏名称
	 */
	public static void trackImGameCardClick(String im_ID, String im_name, int game_ID, String game_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("im_ID", im_ID);
			params.put("im_name", im_name);
			params.put("game_ID", game_ID);
			params.put("game_name", game_name);
			// 添加 IM 用户状态字段（自动判断）
			params.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
		} catch (Exception e) {}
		sendTrackEvent("im_gamecard_click_count", params, "群聊游戏-游戏卡片-点击量");
	}

	/**
	 * 【游戏群聊】游戏群聊-回复-点击数
	 * @param im_name IM 名称
	 * @param im_ID IM ID
	 * @param yunxin_message_ID 被回复消息的云信 ID
	 * @param sender_ACCID 发送者云信 ID
	 * @param sender_nickname 被回复消息的发送者昵称
	 * @param reply_messgae_type 消息类型
	 * @param community_card_ID 被回复消息的帖子ID
	 * @param reply_location 回复位置
	 * @param game_ID 游戏 ID
	 */
	public static void trackImReplyClick(String im_name, String im_ID, String yunxin_message_ID
			, String sender_ACCID, String sender_nickname
			, int reply_messgae_type, String community_card_ID, int reply_location
			, int game_ID) {
		JSONObject params = new JSONObject();
		try {
			params.put("im_name", im_name);
			params.put("im_ID", im_ID);
			params.put("yunxin_message_ID", yunxin_message_ID);
			params.put("sender_ACCID", sender_ACCID);
			params.put("sender_nickname", sender_nickname);
			params.put("reply_messgae_type", reply_messgae_type);
			params.put("community_card_ID", community_card_ID);
			params.put("reply_location", reply_location);
			params.put("game_ID", game_ID);
			// The source type is set to the fixed string "app" instead of going through
			// addSourceType like the community events below.
			params.put("sourceType", "app");
		} catch (Exception e) {}
		sendTrackEvent("im_reply_count", params, "游戏群聊-回复-点击数");
	}

	/**
	 * 【游戏群聊】回复-引用消息-关闭-点击量
	 */
	public static void trackImReplyMessageCloseClick(String imName, String imId, String messageId,
			int replyMessageType, int quoteType) {
		// Only JSONException is caught here. If buildImParams fails, or an unchecked exception is
		// thrown while adding keys, it reaches the caller and no event is sent.
		JSONObject params = buildImParams(imName, imId);
		try {
			params.put("message_id", messageId);
			params.put("reply_messgae_type", replyMessageType);
			params.put("quote_type", quoteType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendTrackEvent("im_reply_messgae_close_count", params, "游戏群聊-回复-引用消息-关闭-点击量");
	}

	/**
	 * 【游戏群聊】消息举报-点击数
	 */
	public static void trackImReportClick(int reportType) {
		JSONObject params = new JSONObject();
		try {
			params.put("report_type", reportType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("im_report_click_count", params, "游戏群聊-消息举报-点击数");
	}

	/**
	 * 【群聊】百科内容分享卡片-点击量
	 */
	public static void trackGroupContentCardClick(String imId, String imName, String contentCardId, String contentCardName) {
		JSONObject params = new JSONObject();
		try {
			// The group id and name are added before the content card fields. If putImInfo
			// throws, neither card field is added, and the event is still sent.
			putImInfo(imId, imName, params);
			params.put("contentcard_id", contentCardId);
			params.put("contentcard_name", contentCardName);
		} catch (Exception e) {}
		sendTrackEvent("group_contentcard_click_count", params, "群聊-百科内容分享卡片-点击量");
	}

	/**
	 * 【游戏群聊】百科推送弹窗-点击量
	 * @param im_ID IM ID
	 * @param im_name IM 名称
	 * @param game_ID 游戏 ID
	 * @param game_name 游戏名称
	 */
	public static void trackBaikePopupClick(String im_ID, String im_name, int game_ID, String game_name) {
		// The whole payload comes from buildGameInfoPayload. No login status is added here, unlike
		// the IM game events above.
		sendTrackEvent("baike_tc_click_count", buildGameInfoPayload(im_ID, im_name, game_ID, game_name), "百科推送弹窗-点击量");
	}

	// ==================== 社区 ====================

	/**
	 * 【社区】刷新-点击量
	 * @param community_ID 社区ID
	 * @param game_ID 游戏ID
	 * @param circle_id 子圈
	 * @param refresh_type 刷新片区
	 * @param CommunityPage_name 页面名称
	 */
	public static void trackCommunityRefreshClick(String community_ID, String game_ID, String circle_id, int refresh_type, String CommunityPage_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("community_ID", community_ID);
			params.put("game_ID", game_ID);
			params.put("circle_id", circle_id);
			params.put("refresh_type", refresh_type);
			params.put("CommunityPage_name", CommunityPage_name);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_Refresh_click_count", params, "社区-刷新-点击量");
	}

	/**
	 * 【社区】回复-点击量
	 * @param community_ID 社区id
	 * @param game_ID 游戏id
	 * @param circle_id 子圈
	 * @param community_card_ID 回复的帖子id
	 * @param CommunityPage_name 页面名称
	 */
	public static void trackCommunityReplyClick(String community_ID, String game_ID, String circle_id, String community_card_ID, String CommunityPage_name) {
		JSONObject params = new JSONObject();
		try {
			params.put("community_ID", community_ID);
			params.put("game_ID", game_ID);
			// circle_id and community_card_ID are put even when null. Android's JSONObject drops
			// the key for a null value, so the event then arrives without that field.
			params.put("circle_id", circle_id);
			params.put("community_card_ID", community_card_ID);
			params.put("CommunityPage_name", CommunityPage_name);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_Reply_click_count", params, "社区-回复-点击量");
	}

	/**
	 * 【社区】帖子详情页-下拉刷新-使用量
	 */
	public static void trackCommunityPostRefreshClick() {
		JSONObject params = new JSONObject();
		try {
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_postDetails_refresh_click", params, "社区-帖子详情页-下拉刷新-使用量");
	}

	/*
	* 社区-帖子详情页-更多-操作权限弹窗-点击量
	* */
	public static void trackCommunityPostOperateClick(String game_ID
			, String circle_id, String community_ID
			, int user_type, String popupType) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", game_ID);
			params.put("circle_id", circle_id);
			params.put("community_ID", community_ID);
			// The user_type argument is stored under community_user_type, and popupType under
			// post_operate_Permissions. The key names, not the parameter names, are what arrive in
			// the event.
			params.put("community_user_type", user_type);
			params.put("post_operate_Permissions", popupType);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_postDetails_more_operatePop_click", params, "社区-帖子详情页-更多-操作权限弹窗-点击量");
	}

	/*
	* 社区-帖子详情页-帖子操作权限-开启回复弹窗-点击量
	* */
	public static void trackCommunityOpenReplyClick(String game_ID
			, String circle_id, String community_ID
			, int operateResult, String submitReason) {
		JSONObject params = new JSONObject();
		try {
			params.put("game_ID", game_ID);
			params.put("circle_id", circle_id);
			params.put("community_ID", community_ID);
			params.put("operate_result", operateResult);
			params.put("submit_reason", submitReason);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_postDetails_openReply_click", params, "社区-帖子详情页-帖子操作权限-开启回复弹窗-点击量");
	}

	/**
	 * 【社区】管理员-管理特权-点击量
	 * 触发条件：社区-帖子详情-分享-管理员特权-点击量
	 * @param community_ID 社区id
	 * @param game_ID 游戏id
	 * @param circle_id 子圈id
	 * @param community_card_ID 帖子id
	 * @param admin_manage_privilege 管理特权类型
	 */
	public static void trackCommunityAdminManageClick(String community_ID, String game_ID
			, String circle_id, String community_card_ID, int admin_manage_privilege) {
		JSONObject params = new JSONObject();
		try {
			params.put("community_ID", community_ID);
			// game_ID 可选，只在有效时添加
			if (game_ID != null && !game_ID.equals("0") && !game_ID.isEmpty()) {
				params.put("game_ID", game_ID);
			}
			params.put("circle_id", circle_id);
			params.put("community_card_ID", community_card_ID);
			params.put("admin_manage_privilege", admin_manage_privilege);
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("community_admin_manage_count", params, "社区-帖子详情-分享-管理员特权-点击量");
	}

	/**
	 * 【评论】评论&回复-添加图片-点击量
	 * @param attribution_type 评论位置类型
	 * @param attribution_content_id 归属内容ID
	 */
	public static void trackCommentAddPicturesClick(int attribution_type, String attribution_content_id) {
		JSONObject params = new JSONObject();
		try {
			params.put("attribution_type", attribution_type);
			params.put("attribution_content_id", attribution_content_id);
		} catch (Exception e) {}
		sendTrackEvent("comment_add_pictures_click_count", params, "评论&回复-添加图片-点击量");
	}

	/**
	 * 【评论】评论&回复-删除图片-点击量
	 * @param attribution_type 评论位置类型
	 * @param attribution_content_id 归属内容ID
	 */
	public static void trackCommentDeletePicturesClick(int attribution_type, String attribution_content_id) {
		JSONObject params = new JSONObject();
		try {
			params.put("attribution_type", attribution_type);
			params.put("attribution_content_id", attribution_content_id);
		} catch (Exception e) {}
		sendTrackEvent("comment_delete_pictures_click_count", params, "评论&回复-删除图片-点击量");
	}

	/**
	 * 【评论】评论区-评论-浏览条数
	 */
	public static void trackCommentNumberCount(Integer count) {
		JSONObject params = new JSONObject();
		try {
			// The Integer is put as an Object. A null count removes the key on Android's
			// JSONObject instead of sending a number, so the event goes out without
			// comment_number_count.
			params.put("comment_number_count", count);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendTrackEvent("comment_number_count", params, "评论区-评论-浏览条数");
	}

	// ==================== 表情包 ====================

	/**
	 * 【表情包】添加的表情包-添加自定义表情-点击量
	 */
	public static void trackEmoticonAddClick(int data_status) {
		JSONObject params = new JSONObject();
		try {
			params.put("data_status", data_status);
			// Both tokens are fetched before putImInfo runs, inside the try. A failure fetching
			// either one skips the IM info and the source type, but data_status is already in the
			// payload and is still sent.
			putImInfo(params, getNimSyncToken(), getImLocalToken());
			addSourceType(params);
		} catch (Exception e) {}
		sendTrackEvent("Emoticons_add_click_count", params, "添加的表情包-添加自定义表情-点击量");
	}

	// ==================== 专题 ====================

	/**
	 * 【专题】栏目-收起图标-点击量
	 */
	public static void trackTopicColumnCollapseClick(int topicId, int columnId, String column_ID) {
		// The topic payload is built outside any try. An exception from buildTopicParams reaches
		// the caller and no event is sent.
		JSONObject params = AnalyticsEvents.buildTopicParams(topicId, columnId, column_ID);
		sendTrackEvent("topicpage_column_putaway_count", params, "专题页-栏目-收起图标-点击量");
	}

	/**
	 * 【专题】栏目-展开图标-点击量
	 */
	public static void trackTopicColumnExpandClick(int topicId, int columnId, String column_ID) {
		JSONObject params = AnalyticsEvents.buildTopicParams(topicId, columnId, column_ID);
		sendTrackEvent("topicpage_column_expand_count", params, "专题页-栏目-展开图标-点击量");
	}

	/**
	 * 【专题】分栏目tab页面-曝光量
	 */
	public static void trackTopicColumnView(int topicId, int columnId, String column_ID, String column_name) {
		// The base topic fields come first and column_name is added after. A failing put only
		// loses column_name; the event is still sent with the base fields.
		JSONObject params = AnalyticsEvents.buildTopicParams(topicId, columnId, column_ID);
		try {
			params.put("column_name", column_name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendTrackEvent("topicpage_column_view", params, "专题页-分栏目tab页面-曝光量");
	}

	/**
	 * 【专题】分栏目tab-点击量
	 */
	public static void trackTopicColumnClick(int topicId, int columnId, String column_ID, String column_name) {
		JSONObject params = AnalyticsEvents.buildTopicParams(topicId, columnId, column_ID);
		try {
			params.put("column_name", column_name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendTrackEvent("topicpage_column_click_count", params, "专题页-分栏目tab-点击量");
	}

	// ==================== 分享 ====================

	/**
	 * 【分享】分享浮层-浏览量
	 */
	public static void trackShareActionSheetView(int shareContentType, String shareContent) {
		JSONObject params = new JSONObject();
		try {
			params.put("share_content_type", shareContentType);
			params.put("share_content", shareContent);
		} catch (Exception e) {}
		sendTrackEvent("share_actionsheet_pageview_count", params, "分享浮层-浏览量");
	}

	// ==================== 个人中心 ====================

	/**
	 * 【个人中心】小号回收页-回收-点击数
	 */
	public static void trackRecoveryRecycleClick(String game_ID, String game_name) {
		sendTrackEvent("personal_recovery_recycle_click_count", buildGamePayload(game_ID, game_name), "个人中心-小号回收页-回收-点击数");
	}

	/**
	 * 【个人中心】小号回收页-转游中心按钮-点击数
	 */
	public static void trackRecoveryTransferClick() {
		// The event is sent with an empty payload, since the page has no game context.
		sendTrackEvent("personal_recovery_transfer_click", new JSONObject(), "个人中心-小号回收页-转游中心按钮-点击数");
	}

	/**
	 * 【个人中心】小号回收页-浏览量
	 */
	public static void trackRecoveryPageView() {
		sendTrackEvent("personal_recovery_view", new JSONObject(), "个人中心-小号回收页-浏览量");
	}

	/**
	 * 【个人中心】投诉举报-点击数
	 */
	public static void trackPersonalReportClick() {
		// This uses trackRawEvent, which takes no payload at all, instead of passing an
		// empty JSONObject.
		trackRawEvent("personal_report_click_count", "个人中心-投诉举报-点击数");
	}

	/**
	 * 【绑定账号页】绑定-点击数
	 */
	public static void trackLinkAccountTieClick() {
		trackRawEvent("linkaccount_tie_click_count", "绑定账号页-绑定-点击数");
	}

    public static void trackCategoryGameCardExposure(int gameId, String gameName) {
        JSONObject pm = new JSONObject();
        try {
            // The id goes in as an int, unlike the string ids used by the community events.
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
        } catch (Exception e) {}
        // The empty catch means the event is sent even when a put fails, carrying only the fields
        // set before the failure.
        sendTrackEvent("Category_Kaifu_GamecardsExposure_count", pm, "分类-开服-游戏卡片-曝光量");
    }

    public static void trackCommunityPlateView(String communityId,String gameId, String circleId, String plateId, String communityTypeName,String CommunityPageName) {
        JSONObject pm = new JSONObject();
        try {
            // The community ids are passed as strings, and a null one drops its key.
            pm.put("community_ID", communityId);
            pm.put("game_ID", gameId);
            pm.put("circle_id", circleId);
            pm.put("Plate_ID", plateId);
            pm.put("community_type_name", communityTypeName);
            pm.put("CommunityPage_name",CommunityPageName);
            // The source type is added last, after all the caller's fields.
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Plate_view", pm, "社区-板块-曝光量");
    }

    public static void trackCommunityCancelVoteClick(String communityId, String gameId, String circleId, String cardId, int voteType,String CommunityPageName) {
        JSONObject pm = new JSONObject();
        try {
            // The vote type is a primitive int, so it is always present.
            pm.put("community_ID", communityId);
            pm.put("game_ID", gameId);
            pm.put("circle_id", circleId);
            pm.put("community_card_ID", cardId);
            pm.put("vote_type", voteType);
            pm.put("CommunityPage_name",CommunityPageName);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_cancelVote_click_count", pm, "社区-社区主页-取消投票-点击量");
    }

    public static void trackPostRewardButtonClick(Long gameId, String communityId, String circleId, String cardId, String commentId,Integer mReplyType,int rewardAmount,
                                                   boolean rewardState,String failure_reason){
        JSONObject pm = new JSONObject();
        try {
            // The shared community fields are written first; the fields after them only add keys
            // that helper does not set.
            AnalyticsEvents.putCommunityFields(pm, gameId, communityId, cardId, circleId);
            // With org.json, putting a null Integer or String removes the key, so a null reply
            // type or reason is simply absent from the payload.
            pm.put("reply_type", mReplyType);
            pm.put("comment_ID", commentId);
            pm.put("reward_amount",rewardAmount);
            // The boolean is sent as 1 or 0, not as true or false.
            pm.put("reward_state",rewardState ? 1 : 0);
            pm.put("reward_failure_reason",failure_reason);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_reward_button_click", pm, "社区-帖子详情页-打赏弹窗-打赏按钮-点击量");
    }

    public static void trackGameTrialQueueClick(Integer gameId, String gameName) {
        JSONObject pm = new JSONObject();
        try {
            // The id is boxed, so a null game id leaves the key out.
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_gametrial_queue_click", pm, "游戏详情页-云试玩-排队弹窗-继续排队-点击量");
    }

    public static void trackEmoticonFinishClick( ){
        JSONObject pm = new JSONObject();
        try {
            // The IM tokens are read inside the try, and any failure is silently ignored. The
            // event is still sent with whatever fields were set before the failure.
            String imToken = getNimSyncToken();
            String userId = getImLocalToken();
            putImInfo(pm,imToken,userId);
            addSourceType(pm);
        } catch (Exception e) {

        }
        sendTrackEvent("Emoticons_finish_click_count", pm, "添加的表情包-完成-点击量");
    }

    /**
     * H5游戏-游戏右上角-收起按钮-点击量
     */
    public static void trackH5GameCornerCollapse(int gameId, String gameName) {
        // The id is turned into a string before it is sent. For example, 123 becomes "123",
        // whereas the start-game click sends it as an int.
        sendTrackEvent("h5game_rightCorner_reduce_count", buildGamePayload(gameId + "", gameName), "H5游戏-游戏右上角-收起按钮-点击量");
    }

    public static void trackHomeVoucherClick(PopBean popBean) {
        // The payload is built from the popup bean by the shared helper, so the open, close and
        // not-opened events report the same fields.
        sendTrackEvent("home_voucher_click_count", buildPopupJson(popBean), "首页弹窗-点击数");
    }

    public static void trackGroupBulletinPageView(String im_id, String im_name) {
        JSONObject params = new JSONObject();
        try {
            // No source type is added for group bulletin views, unlike the shortcut bar events.
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
        } catch (Exception e) {}
        sendTrackEvent("im_group_bulletin_details_pageview_count", params, "游戏群聊-公告列表-浏览量");
    }

    public static void trackImShortcutbarClick(String im_id,String im_name,String shortcutbar_name) {
        JSONObject params = new JSONObject();
        try {
            // Unlike the bulletin and member page views, this event adds the source type.
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
            params.put("shortcutbar_name", shortcutbar_name);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_click_count", params, "游戏群聊-快捷栏-点击数");
    }

    public static void trackClassifyLabelPageView(String classify_label_name,int classify_label_ID, String category_page_jump_source) {
        JSONObject params = new JSONObject();
        try {
            // The label id is sent as an int here, while the game list click sends it as a string.
            params.put("classify_label_name", classify_label_name);
            params.put("classify_label_ID", classify_label_ID);
            params.put("category_page_jump_source", category_page_jump_source);
        } catch (Exception e) {}
        sendTrackEvent("classify_label_pageview_count", params, "找游戏页-标签浏览量");
    }

    public static void trackVideoSoundClick() {
        // This event is sent with a name and description only, without any JSON payload.
        trackRawEvent("video_sound_click_count", "视频控件——声音组件点击数");
    }

    public static void trackNewCardPopupPageView(String card_luckdraw_id) {
        JSONObject pm = new JSONObject();
        try {
            // The catch is empty, so the event is sent even if the id could not be set.
            pm.put("card_luckdraw_ID", card_luckdraw_id);
        } catch (Exception e) {
        }
        sendTrackEvent("newcard_popup_pageview_count", pm, "省钱卡抽奖-抽奖弹窗-浏览量");
    }

    public static void trackPersonalVipButtonClick() {
        // This is a raw event with no parameters.
        trackRawEvent("personal_vip_button_click_count", "个人中心-会员体系入口-点击量");
    }

    public static void trackShareImConfirmSendClick(String im_name,String im_id, int share_content_type,String share_content) {
        JSONObject pm = new JSONObject();
        try {
            // The id is written before the name, which is the reverse of the parameter order.
            pm.put("im_ID", im_id);
            pm.put("im_name", im_name);
            pm.put("share_content_type", share_content_type);
            pm.put("share_content", share_content);
        } catch (Exception e) {
        }
        sendTrackEvent("share_im_confirm_send_click_count", pm, "分享到群聊-确认发送弹窗-发送-点击量");
    }

    public static void trackTopicVideo10sPlay(int topic_type, int topic_ID, String topic_name, int topic_video_id) {
        JSONObject pm = new JSONObject();
        try {
            // All four topic fields are set in order before the send, and a failure prints a stack
            // trace but still sends the event.
            pm.put("topic_type", topic_type);
            pm.put("topic_ID", topic_ID);
            pm.put("topic_name", topic_name);
            pm.put("topic_video_id", topic_video_id);
        } catch (Exception e) {e.printStackTrace();}
        sendTrackEvent("topicpage_playvideo_10s_count", pm, "专题页-游戏视频10s-播放量");
    }

    public static void putRecommendGameFields(RecommendResultBean item, JSONObject object) {
        try {
            // Types 20 and 21 are the only ones that add fields; any other type leaves the object
            // unchanged. A null item throws inside the try, so it is caught and only a stack trace
            // is printed.
            if (item.getType() == 20) {
                // Type 20 carries a single game, so its id and name are written only when that
                // game is present.
                RecommendResultBean.SingleGameVoBean singleGameVo = item.getSingleGameVo();
                if (singleGameVo != null) {
                    object.put("game_ID", singleGameVo.getGameId());
                    object.put("game_name", singleGameVo.getGameName());
                }
            }else if(item.getType() == 21){
                List<RecommendResultBean.CardGameListBean> cardGameList = item.getCardGameList();
                // Type 21 reports just the first game of the card list; a null or empty list adds
                // nothing.
                if(cardGameList != null && cardGameList.size() > 0){
                    object.put("game_ID", cardGameList.get(0).getGameId());
                    object.put("game_name", cardGameList.get(0).getGameName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPostPlateClick(String communityId, String gameId,String circleId, String publish_topic_type, String community_type_name) {
        JSONObject pm = new JSONObject();
        try {
            // This uses the same community keys as the plate view, plus the publish type.
            pm.put("community_ID", communityId);
            pm.put("game_ID", gameId);
            pm.put("circle_id", circleId);
            pm.put("publish_topic_type", publish_topic_type);
            pm.put("community_type_name", community_type_name);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_Plate_click_count", pm, "社区-发帖-发帖详情-选择板块-点击量");

    }

    public static void trackCancelVotePopupClick(String game_ID,String community_ID,String circle_id,String community_card_ID, Integer cancel_vote) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("game_ID", game_ID);
            pm.put("community_card_ID", community_card_ID);
            // A null cancel_vote value leaves the key out.
            pm.put("cancel_vote", cancel_vote);
            pm.put("community_ID", community_ID);
            pm.put("circle_id", circle_id);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_cancelVote_Popups_click_count", pm, "社区-帖子详情页-取消投票-确认弹窗-点击量");

    }

    public static void trackPostRewardEntryClick(String gameId, String communityId, String circleId, Integer mReplyType, String cardId, String commentId,Integer pos,Integer viewType) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("game_ID", gameId);
            pm.put("community_ID", communityId);
            pm.put("circle_id", circleId);
            // A null boxed reply type, position or view type removes that key instead of sending
            // null.
            pm.put("reply_type", mReplyType);
            pm.put("community_card_ID", cardId);
            pm.put("comment_ID", commentId);
            // Position and view state are boxed, so when they are null these keys are absent.
            pm.put("community_cardDetails_clickPosition",pos);
            pm.put("community_pageview_state",viewType);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_reward_click", pm, "社区-帖子详情页-打赏入口-点击量");
    }

    public static void trackGameTrialQueueView(Integer gameId, String gameName) {
        JSONObject pm = new JSONObject();
        try {
            // Same fields as the queue click, so exposure and clicks can be compared.
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_gametrial_queue_view", pm, "游戏详情页-云试玩-排队弹窗-曝光量");
    }

    public static void trackEmoticonManageClick() {
        JSONObject pm = new JSONObject();
        try {
            // As in the finish click, a failure while reading the tokens is swallowed and the
            // event still goes out.
            String imToken = getNimSyncToken();
            String userId = getImLocalToken();
            putImInfo(pm,imToken,userId);
            addSourceType(pm);
        } catch (Exception e) {

        }
        sendTrackEvent("Emoticons_manage_click_count", pm, "添加的表情包-管理-点击量");
    }

    /**
     * H5游戏-直接玩-按钮-点击量
     */
    public static void trackH5StartGameClick(int gameId, String gameName, String loadSource, String download_link_result) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            // This entry point always reports pack type 2.
            pm.put("game_pack_type", 2);
            // Login state is sent as 2 for logged in and 1 for not. Only JSONException is caught
            // here, so any other exception from the user or network lookups escapes this method
            // and no event is sent.
            pm.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
            pm.put("download_link_result", download_link_result);
            pm.put("load_source_current", loadSource);
            // The network type is read at the moment of the click, not cached.
            pm.put("network_env", NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("h5game_startGame_click_count", pm, "H5游戏-直接玩-按钮-点击量");
    }

    public static void trackHomeVoucherCloseClick(PopBean popBean) {
        // This uses the same popup payload as the click event, so the two can be matched.
        sendTrackEvent("home_voucher_close_button_click_count", buildPopupJson(popBean), "首页弹窗-关闭按钮-点击数");
    }

    public static void trackGroupMemberPageView(String im_id, String im_name) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
        } catch (Exception e) {}
        sendTrackEvent("im_group_member_details_pageview_count", params, "游戏群聊-群成员列表-浏览量");
    }

    public static void trackImShortcutbarDownloadPopupClick(String im_id,String im_name,String shortcutbar_name,boolean signup_download_result,String gameId, Boolean  signupResult) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
            params.put("shortcutbar_name", shortcutbar_name);
            params.put("game_ID", gameId);
            // The boolean is sent as 1 or 0.
            params.put("signup_download_result", signup_download_result?1:0);
            // The signup result is added only when it is known; a null Boolean leaves the key out,
            // while the download result is always sent as 1 or 0.
            if(signupResult != null){
                params.put("signup_result", signupResult ? 1 : 0);
            }
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_download_popups_click_count", params, "游戏群聊-快捷栏-预约/下载弹窗-点击量");
    }

    public static void trackClassifyGameClickSimple(String gameName, int gameId, int tabId) {
        // Empty strings are passed so the label keys are skipped in the full method.
        trackClassifyGameListClick(gameName, gameId, tabId, "", "");
    }

    public static void trackLikesReceivedClick(String content_type) {
        JSONObject pm = new JSONObject();
        try {
            // The content type is the only field sent.
            pm.put("content_type", content_type);
        } catch (Exception e) {
        }
        sendTrackEvent("message_Likesreceived_page_click_count", pm, "消息中心-收到的赞-具体内容-点击量");
    }

    public static void trackNewCardPayPickClick(String card_luckdraw_id) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("card_luckdraw_ID", card_luckdraw_id);
        } catch (Exception e) {
        }
        sendTrackEvent("newcard_popup_pay_pick_click", pm, "省钱卡抽奖-抽奖弹窗-立即购买-点击量");
    }

    public static void reportEvent(String eventName, String eventDesc) {
        // The payload is a new object passed through addPullUpEvent; the caller supplies no fields
        // of its own.
        sendTrackEvent(eventName, AnalyticsEvents.addPullUpEvent(new JSONObject()), eventDesc);
    }

    public static void trackShareImFailPageView(String im_name,String im_id,int share_content_type,String share_content) {
        JSONObject pm = new JSONObject();
        try {
            // Only the share content fields are written here.
            pm.put("share_content_type", share_content_type);
            pm.put("share_content", share_content);
        } catch (Exception e) {
        }
        sendTrackEvent("share_im_fail_pageview_count", pm, "分享到群聊-发送失败弹窗-浏览量");
    }

    public static void trackTopicVideoAllPlay(int topic_type, int topic_ID, String topic_name, int topic_video_id) {
        JSONObject pm = new JSONObject();
        try {
            // This carries the same fields as the 10s play event, so the two counts line up per
            // video.
            pm.put("topic_type", topic_type);
            pm.put("topic_ID", topic_ID);
            pm.put("topic_name", topic_name);
            pm.put("topic_video_id", topic_video_id);
        } catch (Exception e) {e.printStackTrace();}
        sendTrackEvent("topicpage_playvideo_all_count", pm, "专题页-游戏视频完播-播放量");
    }

    public static void trackCircleChannelSwitchClick(String circleId, String circleName, Integer channelType,String channelTypeId,Integer redDot) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("circle_id", circleId);
            pm.put("circle_name", circleName);
            // A null channel type or red-dot value drops the key from the payload.
            pm.put("channel_type",channelType);
            pm.put("channel_type_id", channelTypeId);
            pm.put("red_dot", redDot);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("circle_change_channel_click_count", pm, "圈子-点击切换聊天/话题tab-使用量");
    }

    public static void trackPostChooseCommunityClick(String type) {
        JSONObject pm = new JSONObject();
        try {
            // Only the publish type and source type are sent.
            pm.put("publish_topic_type", type);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_choose_community_click", pm, "社区-发帖-发帖详情-选择论坛-点击量");
    }

    public static void trackCardCancelVoteClick(String gameId, String communityId, String circleId, String cardId, Integer mVoteType) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("game_ID", gameId);
            pm.put("community_card_ID", cardId);
            // A null vote type is not sent.
            pm.put("vote_type", mVoteType);
            pm.put("community_ID", communityId);
            pm.put("circle_id", circleId);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_cancelVote_click_count", pm, "社区-帖子详情页-取消投票-点击量");
    }

    public static void trackRewardIllustrateClick(Long gameId, String communityId, String circleId, String cardId, String commentId,Integer mReplyType) {
        JSONObject pm = new JSONObject();
        try {
            // The game id is a boxed Long; when it is null the key is removed.
            pm.put("game_ID", gameId);
            pm.put("community_ID", communityId);
            pm.put("circle_id", circleId);
            pm.put("reply_type", mReplyType);
            pm.put("community_card_ID", cardId);
            pm.put("comment_ID", commentId);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_reward_illustrate_click", pm, "社区-帖子详情页-打赏弹窗-如何获得源币-点击量");
    }

    public static void trackGameTrialView(Integer gameId, String gameName) {
        JSONObject pm = new JSONObject();
        try {
            // This mirrors the queue view fields, without any queue-specific data.
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_gametrial_view", pm, "游戏详情页-云试玩-曝光量");
    }

    public static void trackEmoticonTopClick(int pic_count) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("pic_count", pic_count);
            // pic_count is set before the token lookup, so it survives if the lookup throws.
            String imToken = getNimSyncToken();
            String userId = getImLocalToken();
            putImInfo(pm,imToken,userId);
            addSourceType(pm);
        } catch (Exception e) {

        }
        sendTrackEvent("Emoticons_top_click_count", pm, "添加的表情包-置顶-点击量");
    }

    /**
     * H5游戏-启动页-浏览量
     */
    public static void trackH5StartGameView(int gameId, String gameName, int loadSource) {
        // The payload from buildGamePayload is extended here with the network type, and the id is
        // again converted to a string.
        JSONObject pm = buildGamePayload(gameId + "", gameName);
        try {
            pm.put("network_env", NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("h5game_startGame_count", pm, "H5游戏-启动页-浏览量");
    }

    public static void trackHomeVoucherNotOpenedView(PopBean popBean) {
        // This uses the same popup payload as the other home voucher events.
        sendTrackEvent("home_voucher_not_pageview_count", buildPopupJson(popBean), "首页弹窗-未展开-浏览量");
    }

    public static void trackGroupMemberUserClick(String im_name,String im_id,String user_openID, String user_nickname,String group_user_nickname) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_name", im_name);
            params.put("im_ID", im_id);
            // Member identity fields are sent as given, with no check for empty values.
            params.put("user_openID", user_openID);
            params.put("user_nickname", user_nickname);
            params.put("group_user_nickname", group_user_nickname);
        } catch (Exception e) {}
        sendTrackEvent("im_group_member_details_uesr_click_count", params, "游戏群聊-群成员列表-用户信息-点击量");
    }

    public static void trackImShortcutbarDownloadGameClick(String im_id,String im_name,String shortcutbar_name, String game_id) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
            params.put("shortcutbar_name", shortcutbar_name);
            // The game id is passed through as a string.
            params.put("game_ID", game_id);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_download_popups_game_count", params, "游戏群聊-快捷栏-预约/下载弹窗-查看游戏-点击量");
    }

    public static void trackClassifyGameListClick(String gameName, int gameId, int tabId, String labelId, String labelName) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("classify_tab_name", tabId);
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            // Label fields are left out when they are null or empty, so the short overload, which
            // passes "", sends only the tab, id and name.
            if (!TextUtils.isEmpty(labelName)) {
                pm.put("classify_label_name", labelName);
            }
            if (!TextUtils.isEmpty(labelId)) {
                pm.put("classify_label_ID", labelId);
            }
        } catch (Exception e) {
        }
        sendTrackEvent("classify_gamelist_click_count", pm, "找游戏页-点击进入游戏详情页-点击数");
    }

    public static void trackMessageCleanupClick() {
        // This is a raw event with no parameters.
        trackRawEvent("message_cleanup_click_count", "消息中心-清空消息-点击量");
    }

    public static void trackNewCardPaymentPickClick(int pay_type, String card_luckdraw_id) {
        JSONObject pm = new JSONObject();
        try {
            // The pay type is written before the draw id, so an earlier failure would also drop
            // the id.
            pm.put("pay_type", pay_type);
            pm.put("card_luckdraw_ID", card_luckdraw_id);
        } catch (Exception e) {
        }
        sendTrackEvent("newcard_popup_payment_pick_click", pm, "省钱卡抽奖-抽奖弹窗-切换支付方式-点击量");
    }

    public static void trackProfileCollectEnterCardClick(String collect_type, String card_id, String community_id, String community_name,String user_page_type) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("collect_type", collect_type);
            pm.put("community_card_ID", card_id);
            pm.put("community_ID", community_id);
            pm.put("community_name", community_name);
            // The page type is the last caller field, added before the source type.
            pm.put("user_page_type", user_page_type);

            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_collect_enterCard_click", pm, "个人主页-收藏-进入帖子-点击量");
    }

    /**
     * APP底部栏社区-关注页-分类-推荐模块-点击量
     * @param followPageSortName 关注分类名称
     * @param sourceType 推荐内容类型
     */
    public static void trackFollowSortRecommendClick(String followPageSortName, Integer sourceType,
                                                     String rec) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("FollowPage_sort_name", followPageSortName);
            dataObj.put("recommend_content_type", sourceType);
            dataObj.put("recommend_content", rec);
            // The source type is added last, so a failure in an earlier put also leaves it out.
            // The event is still sent from outside the try.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sendTrackEvent("appBottomBar_follow_sort_recommend_click", dataObj,
                "APP底部栏社区-关注页-分类-推荐模块-点击量");
    }

    /**
     * APP底部栏社区-关注页-分类-推荐模块-取消关注-点击量
     * @param followPageSortName 关注分类名称
     * @param sourceType 推荐内容类型
     */
    public static void trackFollowSortRecCancelFollowClick(String followPageSortName,
                                                           Integer sourceType, String rec) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("FollowPage_sort_name", followPageSortName);
            dataObj.put("recommend_content_type", sourceType);
            dataObj.put("recommend_content", rec);
            // Same field set as the recommend click, so the two events can be joined on sort name
            // and content.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sendTrackEvent("appBottomBar_follow_sort_rec_cancel_follow_click", dataObj,
                "APP底部栏社区-关注页-分类-推荐模块-取消关注-点击量");
    }

    /**
     * APP底部栏社区-圈子页-签到弹窗-曝光量
     * @param communityId 社区ID
     * @param communityType 社区类型
     * @param signType 签到类型
     */
    public static void trackCircleSignInView(Integer communityId, Integer communityType,
                                             Integer signType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("community_type", communityType);
            dataObj.put("sign_type", signType);
            // Integer arguments may be null; JSONObject.put with null removes the key, so such
            // fields are left out and not sent as null.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sendTrackEvent("appBottomBar_circlePage_signin_view", dataObj,
                "APP底部栏社区-圈子页-签到弹窗-曝光量");
    }

    /**
     * 社区-发帖-添加图片-点击量
     * @param communityId 社区ID
     * @param gameId 游戏ID
     * @param circleId 圈子ID
     * @param publishTopicType 发布话题类型
     */
    public static void trackCommunityPostAddPicClick(String communityId, String gameId,
                                                     String circleId, String publishTopicType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("game_ID", gameId);
            dataObj.put("circle_id", circleId);
            dataObj.put("publish_topic_type", publishTopicType);
            // Identical payload to the picture delete event; only the event name differs.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_Post_addPic_click", dataObj,
                "社区-发帖-添加图片-点击量");
    }

    /**
     * 社区-发帖-图片-删除-点击量
     * @param communityId 社区ID
     * @param gameId 游戏ID
     * @param circleId 圈子ID
     * @param publishTopicType 发布话题类型
     */
    public static void trackCommunityPostPicDeleteClick(String communityId, String gameId,
                                                        String circleId, String publishTopicType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("game_ID", gameId);
            dataObj.put("circle_id", circleId);
            dataObj.put("publish_topic_type", publishTopicType);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_Post_Pic_delete_click", dataObj,
                "社区-发帖-图片-删除-点击量");
    }

    /**
     * 社区-搜索结果页-话题-收藏-点击量
     * @param communityId 社区ID
     * @param circleId 圈子ID
     * @param gameId 游戏ID
     * @param communityCardId 社区卡片ID
     */
    public static void trackCommunitySearchTopicCollectClick(String communityId, String circleId,
                                                             String gameId, String communityCardId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("circle_id", circleId);
            dataObj.put("game_ID", gameId);
            dataObj.put("community_card_ID", communityCardId);
            // Same fields as the plain topic click, so collect and open can be compared per card.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_searchList_topic_collect_click", dataObj,
                "社区-搜索结果页-话题-收藏-点击量");
    }

    /**
     * 社区-搜索结果页-话题-点击量
     * @param communityId 社区ID
     * @param circleId 圈子ID
     * @param gameId 游戏ID
     * @param communityCardId 社区卡片ID
     */
    public static void trackCommunitySearchTopicClick(String communityId, String circleId,
                                                      String gameId, String communityCardId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("circle_id", circleId);
            dataObj.put("game_ID", gameId);
            dataObj.put("community_card_ID", communityCardId);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_searchList_topic_click", dataObj,
                "社区-搜索结果页-话题-点击量");
    }

    /**
     * 社区-帖子详情-图片-点击量
     * @param gameId 游戏ID
     * @param communityId 社区ID
     * @param circleId 圈子ID
     * @param communityCardId 社区卡片ID
     * @param publishTopicType 发布话题类型
     */
    public static void trackCommunityCardImageClick(String gameId, String communityId,
                                                    String circleId, String communityCardId,
                                                    String publishTopicType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameId);
            dataObj.put("community_ID", communityId);
            dataObj.put("circle_id", circleId);
            dataObj.put("community_card_ID", communityCardId);
            dataObj.put("publish_topic_type", publishTopicType);
            // publish_topic_type is present here but not in the hyperlink event, which carries the
            // link content instead.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_card_image_click_count", dataObj,
                "社区-帖子详情-图片-点击量");
    }

    /**
     * 社区-帖子详情-超链接-点击量
     * @param gameId 游戏ID
     * @param communityId 社区ID
     * @param circleId 圈子ID
     * @param communityCardId 社区卡片ID
     * @param hyperlinkContent 超链接内容
     */
    public static void trackCommunityCardHyperlinkClick(String gameId, String communityId,
                                                        String circleId, String communityCardId,
                                                        String hyperlinkContent) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameId);
            dataObj.put("community_ID", communityId);
            dataObj.put("circle_id", circleId);
            dataObj.put("community_card_ID", communityCardId);
            dataObj.put("hyperlink_content", hyperlinkContent);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_card_hyperlink_click_count", dataObj,
                "社区-帖子详情-超链接-点击量");
    }

    /**
     * 首页-金刚区ICON-点击数
     * @param iconID iconID
     * @param iconPlace icon位置
     * @param iconName icon名称
     * @param pageskipType 跳转类型
     * @param pageID 跳转类型为3时的页面ID
     * @param pageLink 跳转链接
     * @param pageType 跳转类型为17时上报的页面ID
     */
    public static void trackHomeIconClick(int iconID, int iconPlace, String iconName,
                                          int pageskipType, String pageID,
                                          String pageLink, String pageType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("icon_ID", iconID);
            dataObj.put("icon_place", iconPlace);
            dataObj.put("icon_name", iconName);
            dataObj.put("pageskip_type", pageskipType);
            // Several source codes are rewritten before upload: 23 becomes 15 or 16, 17 becomes 13
            // or 14, so the reported pageskip_type is not always the caller's value. The default
            // branch keeps the raw code with no page fields.
            switch (pageskipType) {
                case 23:
                    // An empty or null link falls back to 15 and sends no page_ID, so split is
                    // never called on null here.
                    if (StringUtils.isEmpty(pageLink)) {
                        dataObj.put("pageskip_type", 15);
                    } else {
                        // The link is read as "flag&pageId". For "1&88" the type becomes 16 and
                        // page_ID is "88"; for "0&88" it becomes 15 with page_ID "88". A link
                        // without "&" gives one element, so only the type is set.
                        String[] split = pageLink.split("&");
                        boolean hasPageId = split.length == 2;
                        dataObj.put("pageskip_type",
                                NumberUtils.toIntOrZero(split[0]) == 1 ? 16 : 15);
                        // Only exactly two segments count as carrying a page ID; "1&88&x" sets the
                        // type but no page_ID.
                        if (hasPageId)
                            dataObj.put("page_ID", split[1]);
                    }
                    break;
                case 17:
                    // parseJumpUrl splits the jump link into a Pair; a second value of 1 selects
                    // the game form.
                    Pair<String, Integer> pair = NimEnterHelper.INSTANCE.parseJumpUrl(pageLink);
                    // The comparison is written as 1 == pair.getSecond(), so the Integer is
                    // unboxed. A null second value throws here, the catch below swallows it, and
                    // the event is still sent with the raw 17 as its type.
                    boolean eqGame = 1 == pair.getSecond();
                    dataObj.put("pageskip_type", eqGame ? 14 : 13);
                    // For the game form (14) page_ID comes from the caller's pageType argument and
                    // not from the parsed link; otherwise (13) it is the first value parsed from
                    // the link.
                    dataObj.put("page_ID", eqGame ? pageType : pair.getFirst());
                    break;
                case 1:
                    // For type 1 the link itself is reported both as page_ID and page_link.
                    dataObj.put("page_ID", pageLink);
                    dataObj.put("page_link", pageLink);
                    break;
                case 3:
                    dataObj.put("page_ID", pageID);
                    dataObj.put("page_link", pageLink);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
        }
        // Sending is outside the try, so every call produces exactly one event.
        sendTrackEvent("home_icon_click_count", dataObj, "首页-金刚区ICON-点击数");
    }

    /**
     * 消息中心-新粉丝-用户信息-点击量
     */
    public static void trackNewFansUserClick(String userOpenId, String userNickname) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("user_openID", userOpenId);
            dataObj.put("user_nickname", userNickname);
        } catch (Exception ex) {
        }
        // The event name spells "uesr"; it is kept as it is because the name identifies the event.
        sendTrackEvent("message_newFans_uesr_click", dataObj,
                "消息中心-新粉丝-用户信息-点击量");
    }

    /**
     * 首页-重点游戏区-点击数
     * @param gameId 跳转类型为2时的游戏ID
     * @param gameName 跳转类型为2时的游戏名称
     * @param pageskipType 跳转类型
     * @param pageID 跳转类型为3时的页面ID
     * @param pageLink 跳转链接
     */
    public static void trackHomeKeyGameClick(int gameId, String gameName, int pageskipType,
                                             String pageID, String pageLink) {
        JSONObject dataObj = new JSONObject();
        try {
            // The raw type is always reported here; unlike the icon click, no codes are remapped,
            // and only 1, 2 and 3 add extra fields.
            dataObj.put("pageskip_type", pageskipType);
            switch (pageskipType) {
                case 1:
                    dataObj.put("page_ID", pageLink);
                    dataObj.put("page_link", pageLink);
                    break;
                case 2:
                    // gameId and gameName are only read for type 2; for other types they are
                    // ignored.
                    dataObj.put("game_ID", gameId);
                    dataObj.put("game_name", gameName);
                    break;
                case 3:
                    dataObj.put("page_ID", pageID);
                    dataObj.put("page_link", pageLink);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {}
        sendTrackEvent("home_keygame_click_count", dataObj, "首页-重点游戏区-点击数");
    }

    /**
     * 系统消息横幅推送-点击数
     * @param imID im的会话ID
     * @param userName im的会话名称
     * @param pushType 推送类型
     * @param redEnvelopeType 红包类型
     * @param redEnvelopeState 红包状态
     * @param redEnvelopeId 红包ID
     * @param rsubEdEnvelopeId 上报为 rsub_ed_envelope_id
     */
    public static void trackOnlineMessagePush(String imID, String userName, Integer pushType,
                                              Integer redEnvelopeType, Integer redEnvelopeState,
                                              Integer redEnvelopeId, Integer rsubEdEnvelopeId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            dataObj.put("push_type", pushType);
            dataObj.put("red_envelope_type", redEnvelopeType);
            dataObj.put("red_envelope_state", redEnvelopeState);
            dataObj.put("red_envelope_id", redEnvelopeId);
            // The key is spelled "rsub_ed_envelope_id" as documented on the parameter; changing it
            // would split the data.
            dataObj.put("rsub_ed_envelope_id", rsubEdEnvelopeId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Every field is put, even nulls; a put with a null value removes that key, so absent
        // values are simply left out.
        sendTrackEvent("Onlinemessage", dataObj,
                "系统消息横幅推送-点击数");
    }

    /**
     * 游戏群聊-查看表情包大图-举报-点击量
     * @param emoticonID 表情包ID
     */
    public static void trackEmoticonLargerImageReport(int emoticonID) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("emoticon_id", emoticonID);
            // IM context is added after emoticon_id and before the source type, so a failure in
            // putImInfo also leaves the source type out while the event is still sent.
            putImInfo(dataObj, getNimSyncToken(), getImLocalToken());
            addSourceType(dataObj);
        } catch (Exception ex) {
        }
        sendTrackEvent("im_Emo_largerImage_report_click_count", dataObj,
                "游戏群聊-查看表情包大图-举报-点击量");
    }

    /**
     * 游戏群聊-查看表情包大图-曝光量
     * @param emoticonID 表情包ID
     */
    public static void trackEmoticonLargerImageView(int emoticonID) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("emoticon_id", emoticonID);
            // Same order as the report event; both events carry the same field set for one
            // emoticon.
            putImInfo(dataObj, getNimSyncToken(), getImLocalToken());
            addSourceType(dataObj);
        } catch (Exception ex) {
        }
        sendTrackEvent("im_Emo_largerImage_view", dataObj,
                "游戏群聊-查看表情包大图-曝光量");
    }

    /**
     * 游戏群聊-快捷栏-曝光量
     * @param imID 群聊ID
     * @param userName 群聊名称
     * @param shortBarName 快捷栏名称
     */
    public static void trackShortcutbarView(String imID, String userName, String shortBarName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            dataObj.put("shortcutbar_name", shortBarName);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_view", dataObj,
                "游戏群聊-快捷栏-曝光量");
    }

    /**
     * 游戏群聊-快捷栏-左右滑动-使用量
     * @param imID 群聊ID
     * @param userName 群聊名称
     * @param slideType 滑动类型
     */
    public static void trackShortcutbarSlideCount(String imID, String userName, int slideType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            dataObj.put("slide_type", slideType);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_slide_count", dataObj,
                "游戏群聊-快捷栏-左右滑动-使用量");
    }

    /**
     * 游戏群聊-快捷栏-报名按钮-点击量
     * @param imID 群聊ID
     * @param userName 群聊名称
     * @param shortBarName 快捷栏名称
     * @param signUp 是否报名
     * @param result 报名结果，为空时不上报
     */
    public static void trackShortcutbarSignupClick(String imID, String userName,
                                                   String shortBarName, boolean signUp,
                                                   Boolean result) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            dataObj.put("shortcutbar_name", shortBarName);
            // Booleans are reported as 1 and 0 and not as JSON booleans, to match the other
            // numeric flags in this event.
            dataObj.put("signup", signUp ? 1 : 0);
            // A null result leaves signup_result out entirely, separating "no result yet" from a
            // failed signup (0).
            if (result != null)
                dataObj.put("signup_result", result ? 1 : 0);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_signup_click_count", dataObj,
                "游戏群聊-快捷栏-报名按钮-点击量");
    }

    /**
     * 游戏群聊-群设置-浏览量
     * @param imID 群ID
     * @param userName 群名称
     */
    public static void trackGroupSettingPageView(String imID, String userName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
        } catch (Exception ex) {}
        sendTrackEvent("im_group_setting_pageview_count", dataObj,
                "游戏群聊-群设置-浏览量");
    }

    /**
     * 游戏群聊-群设置-群聊成员-点击量
     * @param imID 群ID
     * @param userName 群名称
     */
    public static void trackGroupMemberClick(String imID, String userName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
        } catch (Exception ex) {}
        sendTrackEvent("im_group_setting_member_click_count", dataObj,
                "游戏群聊-群设置-群聊成员-点击量");
    }

    /**
     * 游戏群聊-群设置-消息免打扰-点击量
     * @param imID 群ID
     * @param userName 群名称
     * @param switchResult 开关结果，true 上报 0，false 上报 1
     */
    public static void trackGroupDndClick(String imID, String userName, boolean switchResult) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            // The mapping is inverted: switching on reports 0 and switching off reports 1.
            dataObj.put("switch_result", switchResult ? 0 : 1);
        } catch (Exception ex) {}
        sendTrackEvent("im_group_setting_dnd_click_count", dataObj,
                "游戏群聊-群设置-消息免打扰-点击量");
    }

    /**
     * 消息中心-浏览量
     * @param from 浏览来源
     */
    public static void trackMessagePageView(int from) {
        JSONObject dataObj = new JSONObject();
        try {
            // Only JSONException is caught here; put with an int key value cannot fail on the
            // value.
            dataObj.put("message_pageview_source", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("message_pageview_count", dataObj, "消息中心-浏览量");
    }

    /**
     * 消息中心-新粉丝-取消关注-点击量
     */
    public static void trackNewFansUnfollowClick(String userOpenId, String userNickname) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("user_openID", userOpenId);
            dataObj.put("user_nickname", userNickname);
        } catch (Exception ex) {
        }
        sendTrackEvent("message_newFans_unfollow_click", dataObj,
                "消息中心-新粉丝-取消关注-点击量");
    }

    /**
     * 个人主页-社区帖子-进入社区-点击量
     * @param communityId 社区ID
     * @param communityName 社区名称
     * @param communityCardId 社区卡片ID
     * @param circleID 圈子ID
     * @param circleName 圈子名称
     * @param pageType 主页类型
     */
    public static void trackCommunityEnterClick(String communityId, String communityName,
                                                String communityCardId, String circleID,
                                                String circleName, String pageType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("community_name", communityName);
            dataObj.put("community_card_ID", communityCardId);
            dataObj.put("circle_id", circleID);
            dataObj.put("circle_name", circleName);
            dataObj.put("user_page_type", pageType);
        } catch (Exception ex) {
        }
        sendTrackEvent("profile_community_enterCommunity_click", dataObj,
                "个人主页-社区帖子-进入社区-点击量");
    }

    /**
     * 首页-二次打开单游戏详情-浏览量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param gamePackType 游戏包类型
     * @param popupType 弹窗类型
     */
    public static void trackHomeDetailsSecondOpenView(int gameID, String gameName, int gamePackType,
                                                      int popupType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameID);
            dataObj.put("game_name", gameName);
            dataObj.put("game_pack_type", gamePackType);
            dataObj.put("popup_type", popupType);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_Details_SecondtimeOutstock_count", dataObj,
                "首页-二次打开单游戏详情-浏览量");
    }

    /**
     * 首页-单游戏详情-关闭-点击数
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param gamePackType 游戏包类型
     * @param popupType 弹窗类型
     */
    public static void trackHomeDetailsCloseClick(int gameID, String gameName, int gamePackType,
                                                      int popupType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameID);
            dataObj.put("game_name", gameName);
            dataObj.put("game_pack_type", gamePackType);
            dataObj.put("popup_type", popupType);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_Details_close_click_count", dataObj,
                "首页-单游戏详情-关闭-点击数");
    }

    /**
     * 游戏详情页-相关资讯-点击数
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     * @param topicType 话题类型
     * @param topicID 话题ID
     * @param topicName 话题名称
     * @param newsPlace 资讯位置
     */
    public static void trackDetailsNewsButtonClick(int gameId, String gameName, int topicType,
                                                   String topicID, String topicName,
                                                   int newsPlace) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameId);
            dataObj.put("game_name", gameName);
            dataObj.put("topic_type", topicType);
            dataObj.put("topic_ID", topicID);
            dataObj.put("topic_name", topicName);
            dataObj.put("news_place", newsPlace);
        } catch (Exception ex) {}
        sendTrackEvent("detailspage_news_button_click_count", dataObj,
                "游戏详情页-相关资讯-点击数");
    }

    /**
     * 个人主页-粉丝-点击量
     * @param fansNum 粉丝数量
     */
    public static void trackProfileFansClick(String fansNum) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("fans_count", fansNum);
        } catch (Exception ex) {
        }
        // The description logged differs from the Javadoc title. It only affects the log line, not
        // the event sent.
        sendTrackEvent("profile_fans_click", dataObj, "个人主页-TA的粉丝-点击量");
    }

    /**
     * 小游戏-添加桌面-查看原因-点击量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     */
    public static void trackSmallGameDesktopAddFailClick(int gameID, String gameName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameID);
            dataObj.put("game_name", gameName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_addfail_click", dataObj,
                "小游戏-添加桌面-查看原因-点击量");
    }

    /**
     * 游戏详情页-更多入口弹窗-浏览量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     */
    public static void trackDetailsMorePopupView(String gameID, String gameName) {
        sendTrackEvent("detailspage_more_popup_view_count",
                buildGamePayload(gameID, gameName),
                "游戏详情页-更多入口弹窗-浏览量");
    }

    /**
     * 小游戏-代金券-按钮-点击量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     */
    public static void trackSmallGameCouponClick(int gameID, String gameName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameID);
            dataObj.put("game_name", gameName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("smallgame_coupon_click_count", dataObj,
                "小游戏-代金券-按钮-点击量");
    }

    /**
     * 一键登录页-一键登录-点击数
     * @param loginResult 登录结果
     * @param isJump 是否跳转
     */
    public static void trackOneKeyLoginClick(int loginResult, boolean isJump) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("loginreg_result", loginResult);
            // The jump flag is sent as a literal Chinese yes or no string and not as a number. The
            // key spelling "jupm" must stay as it is to match existing data.
            dataObj.put("signin_jupm_type", isJump ? "是" : "否");
            // Login context is added last, after the fields set here.
            AnalyticsEvents.addPullUpEvent(dataObj);
        } catch (Exception ex) {}
        sendTrackEvent("login_authentication_button_click_count", dataObj,
                "一键登录页-一键登录-点击数");
    }

    /**
     * 新人任务-发放弹窗-点击量
     * @param sendClickType 点击类型
     */
    public static void trackNewTaskSendWindowClick(int sendClickType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("send_click_type", sendClickType);
        } catch (Exception ex) {}
        sendTrackEvent("newtask_sendwindow_click", dataObj, "新人任务-发放弹窗-点击量");
    }

    /**
     * 新人任务-发放弹窗-浏览量
     * @param money 金额
     */
    public static void trackNewTaskSendWindowView(long money) {
        JSONObject dataObj = new JSONObject();
        try {
            // The amount is sent as a long, unchanged, with no unit conversion.
            dataObj.put("money", money);
        } catch (Exception ex) {}
        sendTrackEvent("newtask_sendwindow_view", dataObj, "新人任务-发放弹窗-浏览量");
    }

    /**
     * 以事件名同时作为描述，上报带游戏信息的事件
     * @param eventId 事件名
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     */
    public static void trackGameEvent(String eventId, int gameId, String gameName) {
        // The game ID is turned into a string, so game_ID is a string here, while several typed
        // methods above put it as an int.
        sendTrackEvent(eventId, buildGamePayload("" + gameId, gameName), eventId);
    }

    /**
     * 专题页-游戏视频声音按钮-点击数
     * @param topicType 专题类型
     * @param topicId 专题ID
     * @param topicName 专题名称
     * @param videoId 视频ID
     * @param isPlay 是否播放声音
     */
    public static void trackTopicVideoSoundClick(int topicType, int topicId, String topicName,
                                                 int videoId, boolean isPlay) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("topic_type", topicType);
            dataObj.put("topic_ID", topicId);
            dataObj.put("topic_name", topicName);
            dataObj.put("topic_video_id", videoId);
            // is_play goes in as a JSON boolean, unlike the 1/0 flags used elsewhere.
            dataObj.put("is_play", isPlay);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("topicpage_video_sound_button_click", dataObj,
                "专题页-游戏视频声音按钮-点击数");
    }

    /**
     * 云挂机-退出挂机-点击量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param status 挂机状态
     * @param plantName 方案名称
     */
    public static void trackCloudIdleAbortClick(String gameID, String gameName, String status,
                                                String plantName) {
        // The shared game payload is built first and then extended. A JSONException in either put
        // is only printed, and the event is sent with whatever was added.
        JSONObject dataObj = buildGamePayload(gameID, gameName);
        try {
            dataObj.put("cloudidle_status", status);
            dataObj.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_abort_click", dataObj, "云挂机-退出挂机-点击量");
    }

    /**
     * 云挂机-退出挂机-弹窗确认-点击量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param status 挂机状态
     * @param plantName 方案名称
     */
    public static void trackCloudIdleAbortConfirmClick(String gameID, String gameName, String status,
                                                       String plantName) {
        // Same payload shape as the abort click, so the click, confirm and popup view can be
        // compared field by field.
        JSONObject dataObj = buildGamePayload(gameID, gameName);
        try {
            dataObj.put("cloudidle_status", status);
            dataObj.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_abort_define_click", dataObj,
                "云挂机-退出挂机-弹窗确认-点击量");
    }

    /**
     * 云挂机-退出挂机-弹窗-浏览量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param status 挂机状态
     * @param plantName 方案名称
     */
    public static void trackCloudIdleAbortPopView(String gameID, String gameName, String status,
                                                  String plantName) {
        // Same fields as the other two cloud-idle abort events.
        JSONObject dataObj = buildGamePayload(gameID, gameName);
        try {
            dataObj.put("cloudidle_status", status);
            dataObj.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_abort_pop_pageview", dataObj,
                "云挂机-退出挂机-弹窗-浏览量");
    }

    /**
     * 找游戏页-发现页卡片类型-滑动点击
     * @param topicType 卡片类型
     * @param cardTitleName 卡片标题
     * @param topicId 卡片ID
     */
    public static void trackDiscoverCardTypeSlideClick(String topicType, String cardTitleName,
                                                       String topicId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("discover_topic_type", topicType);
            dataObj.put("discover_cardtitle_name", cardTitleName);
            dataObj.put("discover_topic_id", topicId);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("findgame_discover_cardtype_slide_click", dataObj,
                "找游戏页-发现页卡片类型-滑动点击");
    }

    /**
     * 找游戏页-发现页卡片类型-曝光
     * @param topicType 卡片类型
     * @param cardTitleName 卡片标题
     * @param topicId 卡片ID
     */
    public static void trackDiscoverCardTypeView(String topicType, String cardTitleName,
                                                 String topicId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("discover_topic_type", topicType);
            dataObj.put("discover_cardtitle_name", cardTitleName);
            dataObj.put("discover_topic_id", topicId);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("findgame_discover_cardtype_view", dataObj,
                "找游戏页-发现页卡片类型-曝光");
    }

    /**
     * 个人主页-帖子列表-@用户昵称-点击量
     */
    public static void trackProfileCommunityUserNameClick(String first, String second,
                                                          String third, String fourth) {
        sendTrackEvent("profile_community_userName_click",
                buildCommunityCardJson(first, second, third, fourth),
                "个人主页-帖子列表-@用户昵称-点击量");
    }

    /**
     * 上报不带参数的事件
     * @param eventId 事件名
     * @param desc 事件描述，仅用于日志
     */
    public static void trackRawEvent(String eventId, String desc) {
        // This sends the event name with no properties, for events that need no fields.
        AbstractGrowingIO.getInstance().track(eventId);
        // desc appears only in the local log and is never sent.
        AppLogUtil.log("GGSMD", "track: " + eventId + "\n" + desc);
    }

    /**
     * 上报带参数的事件
     * @param eventId 事件名
     * @param dataObj 事件参数
     * @param desc 事件描述，仅用于日志
     */
    public static void sendTrackEvent(String eventId, JSONObject dataObj, String desc) {
        // dataObj must not be null: the log line below calls toString on it. The payload is
        // uploaded first, then logged, so a logging failure cannot stop the upload.
        AbstractGrowingIO.getInstance().track(eventId, dataObj);
        // The full payload is logged after sending, showing exactly what was passed to track.
        AppLogUtil.log("GGSMD", "track: " + eventId + "\n" + desc + "\n" + dataObj.toString());
    }

    /**
     * 社区-发帖-添加图片-添加成功-数据量
     */
    public static void trackPostAddPicSuccess(String communityId, String gameId, String circleId, String publishTopicType) {
        // The put calls run in order, and any exception skips the rest of the block. The event is
        // still sent with whatever keys were added before the failure, so a partial payload is
        // possible.
        JSONObject params = new JSONObject();
        try {
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);
            params.put("publish_topic_type", publishTopicType);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent outside the try block, so the event fires even if building the parameters failed.
        sendTrackEvent("community_Post_addPic_success_click", params,
                "\u793e\u533a-\u53d1\u5e16-\u6dfb\u52a0\u56fe\u7247-\u6dfb\u52a0\u6210\u529f-\u6570\u636e\u91cf");
    }

    /**
     * 社区-帖子详情-点赞-点击量
     */
    public static void trackCardLikeClick(long cardId, String communityId, String circleId, String gameId,
            int pageviewState, String commentId, int replyType, int clickPosition) {
        JSONObject params = new JSONObject();
        try {
            // Shared helper that writes the card, community, circle and game ids. If it throws,
            // the comment and click fields below are not added.
            putCommunityCardInfo(params, cardId, communityId, circleId, gameId);
            params.put("comment_ID", commentId);
            params.put("community_pageview_state", pageviewState);
            params.put("reply_type", replyType);
            params.put("community_cardDetails_clickPosition", clickPosition);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_like_click_count", params,
                "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5-\u70b9\u8d5e-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-搜索结果页-话题-点赞-点击量
     */
    public static void trackSearchTopicLikeClick(String communityId, String circleId, String gameId, String cardId) {
        JSONObject params = new JSONObject();
        try {
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            params.put("game_ID", gameId);
            params.put("community_card_ID", cardId);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchList_topic_like_click", params,
                "\u793e\u533a-\u641c\u7d22\u7ed3\u679c\u9875-\u8bdd\u9898-\u70b9\u8d5e-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-上线福利-展开点击数
     */
    public static void trackOnlineBenefitsExpandClick(int gameId, String gameName) {
        // The int id is turned into a string, so game_ID goes out as text here, while other game
        // events send it as a number.
        sendTrackEvent("detailspage_online_benefits_all_button_click", buildGamePayload("" + gameId, gameName),
                "\u6e38\u620f\u8be6\u60c5\u9875-\u4e0a\u7ebf\u798f\u5229-\u5c55\u5f00\u70b9\u51fb\u6570");
    }

    /**
     * 找游戏页-新游tab-浏览量
     */
    public static void trackNewGameTabView(String tabName) {
        JSONObject params = new JSONObject();
        try {
            params.put("newgame_tab_name", tabName);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("findgame_newgame_tab_view", params, "\u627e\u6e38\u620f\u9875-\u65b0\u6e38tab-\u6d4f\u89c8\u91cf");
    }

    /**
     * 首页-单游戏详情-跳转游戏详情页-点击数
     */
    public static void trackHomeSingleGameDetailClick(int gameId, String gameName, int gamePackType) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            // The catch here discards errors without logging, and no source type is added, so this
            // payload carries only game fields.
            params.put("game_pack_type", gamePackType);
        } catch (Exception e) {
        }
        sendTrackEvent("home_Details_gamedetailspage_click_count", params,
                "\u9996\u9875-\u5355\u6e38\u620f\u8be6\u60c5-\u8df3\u8f6c\u6e38\u620f\u8be6\u60c5\u9875-\u70b9\u51fb\u6570");
    }

    /**
     * 游戏群聊-表情包-自定义上传-成功量
     */
    public static void trackEmoticonAddSuccess(int addEntrance) {
        JSONObject params = new JSONObject();
        try {
            params.put("add_entrance", addEntrance);
            // The group id and name come from the current group chat state when this runs, not
            // from the caller.
            putImInfo(NimManager.Companion.getInstance().getRoomId(), NimManager.Companion.getInstance().getRoomName(), params);
            addSourceType(params);
        } catch (Exception e) {
        }
        sendTrackEvent("im_Emoticons_add_success_click_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u8868\u60c5\u5305-\u81ea\u5b9a\u4e49\u4e0a\u4f20-\u6210\u529f\u91cf");
    }

    /**
     * 游戏群聊-群设置-显示待解答消息（im）
     */
    public static void trackGroupUnansweredSetting(String roomId, String groupName, boolean isOpen) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", roomId);
            params.put("im_name", groupName);
            // The switch is recorded inverted: an open switch is sent as 0 and a closed one as 1.
            // Keep this mapping unless the reporting side changes with it.
            params.put("switch_result", isOpen ? 0:1);
        } catch (Exception e) {
        }
        sendTrackEvent("im_group_setting_unanswered_click_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u7fa4\u8bbe\u7f6e-\u663e\u793a\u5f85\u89e3\u7b54\u6d88\u606f-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏群聊-待解答问题列表-浏览量（im）
     */
    public static void trackUnansweredDetailsView(String roomId, String groupName,int messageCount) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", roomId);
            params.put("im_name", groupName);
            params.put("unanswered_quantities", messageCount);
            addSourceType(params);
        } catch (Exception e) {
        }
        sendTrackEvent("im_unanswered_details_pageview_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u5f85\u89e3\u7b54\u95ee\u9898\u5217\u8868-\u6d4f\u89c8\u91cf");
    }

    /**
     * 首页-卡片列表区-单游戏卡片-点击数
     */
    public static void trackHomeCardSingleGameClick(int cardId, String cardName, String pageId,
            String pageLink, int pageskipType, String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageskip_type", pageskipType);
            // The fields sent depend on pageskip type. Type 1 sends pageLink as both page_ID and
            // page_link, and pageId is ignored. Type 2 sends the game id and name. Type 3 sends
            // the page id and link separately. Any other value adds nothing beyond the type and
            // card fields.
            switch (pageskipType) {
                case 1:
                    params.put("page_ID", pageLink);
                    params.put("page_link", pageLink);
                    break;
                case 2:
                    params.put("game_ID", gameId);
                    params.put("game_name", gameName);
                    break;
                case 3:
                    params.put("page_ID", pageId);
                    params.put("page_link", pageLink);
                    break;
                default:
                    break;
            }
            params.put("card_ID", cardId);
            params.put("card_name", cardName);
        } catch (Exception e) {
        }
        sendTrackEvent("home_cardlist_singlegame_click_count", params,
                "\u9996\u9875-\u5361\u7247\u5217\u8868\u533a-\u5355\u6e38\u620f\u5361\u7247-\u70b9\u51fb\u6570");
    }

    /**
     * 设置-点击量（消息中心）
     */
    public static void trackMessageSetupClick() {
        trackRawEvent("message_setup_click_count", "\u6d88\u606f\u4e2d\u5fc3-\u8bbe\u7f6e-\u70b9\u51fb\u91cf");
    }

    /**
     * 个人中心关于-检测版本更新-点击数
     */
    public static void trackCheckVersionClick(boolean isLatest) {
        JSONObject params = new JSONObject();
        try {
            // The status is sent as a display string rather than a code, so the reporting side
            // must match these exact strings.
            params.put("version_status", isLatest ? "\u6700\u65b0\u7248\u672c" : "\u975e\u6700\u65b0");
        } catch (Exception e) {
        }
        sendTrackEvent("personal_about_checkVersion_click_count", params,
                "\u4e2a\u4eba\u4e2d\u5fc3\u5173\u4e8e\u4e00\u5143-\u68c0\u6d4b\u7248\u672c\u66f4\u65b0-\u70b9\u51fb\u6570");
    }

    /**
     * 个人主页-TA的关注-点击量
     */
    public static void trackFollowListClick(String followUserCount) {
        JSONObject params = new JSONObject();
        try {
            // The count is taken as a string and sent unchanged, without parsing.
            params.put("follow_user_count", followUserCount);
        } catch (Exception e) {
        }
        sendTrackEvent("profile_followList_click", params, "\u4e2a\u4eba\u4e3b\u9875-TA\u7684\u5173\u6ce8-\u70b9\u51fb\u91cf");
    }

    /**
     * 小游戏-添加桌面-失败原因页面-浏览量
     */
    public static void trackDesktopFailView(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_addfail_view", params,
                "\u5c0f\u6e38\u620f-\u6dfb\u52a0\u684c\u9762-\u5931\u8d25\u539f\u56e0\u9875\u9762-\u6d4f\u89c8\u91cf");
    }

    /**
     * 小游戏SDK上报的计数事件，事件ID由SDK给出
     */
    public static void trackCountEvent(String eventId, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent(eventId, params, "小游戏-SDK计数事件");
    }


    /**
     * 我的游戏-浏览量
     */
    public static void trackMyGamePageview(int tab) {
        JSONObject params = new JSONObject();
        try {
            params.put("mygame_tab", tab);
        } catch (Exception e) {
        }
        sendTrackEvent("mygame_pageview_count", params, "\u6211\u7684\u6e38\u620f-\u6d4f\u89c8\u91cf");
    }

    /**
     * 构建互动消息的埋点参数
     */
    public static JSONObject buildInteractiveMessage(int messageId, String messageType, String messageContent) {
        JSONObject params = new JSONObject();
        try {
            params.put("message_id", messageId);
            params.put("interactive_message_type", messageType);
            params.put("interactive_message_content", messageContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * APP底部栏社区-关注页-分类-推荐模块-关注-点击量
     */
    public static void trackFollowRecommendFollowClick(String sortName, Integer contentType, String content) {
        JSONObject params = new JSONObject();
        try {
            params.put("FollowPage_sort_name", sortName);
            // Integer values may be null. How a null value ends up in the payload depends on
            // JSONObject, so callers should not count on the key being present.
            params.put("recommend_content_type", contentType);
            params.put("recommend_content", content);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_follow_sort_recommend_follow_click", params,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u5173\u6ce8\u9875-\u5206\u7c7b-\u63a8\u8350\u6a21\u5757-\u5173\u6ce8-\u70b9\u51fb\u91cf");
    }

    /**
     * 云挂机-悬浮球-最小化取消-点击量
     */
    public static void trackCloudBallMinimizeCancelClick() {
        // Sends an empty parameter object instead of a simple event, so the receiving side gets an
        // object with no keys.
        sendTrackEvent("cloudidle_ball_mincancel_click", new JSONObject(),
                "\u4e91\u6302\u673a-\u60ac\u6d6e\u7403-\u6700\u5c0f\u5316\u53d6\u6d88-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-发帖-@TA-点击量
     */
    public static void trackPostRemindClick(String communityId, String gameId, String circleId, String publishTopicType) {
        JSONObject params = new JSONObject();
        try {
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);
            params.put("publish_topic_type", publishTopicType);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_remind_click", params, "\u793e\u533a-\u53d1\u5e16-@TA-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-帖子详情页-浏览量
     */
    public static void trackCardPageview(String gameId, String communityId, String circleId, String cardId,
            Integer voteStatus, Integer pageviewState, String publishTopicType, String pageName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            params.put("community_card_ID", cardId);
            params.put("Include_vote_status", voteStatus);
            params.put("community_pageview_state", pageviewState);
            params.put("publish_topic_type", publishTopicType);
            params.put("CommunityPage_name", pageName);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_pageview_count", params, "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5\u9875-\u6d4f\u89c8\u91cf");
    }

    /**
     * 社区-搜索结果页-话题-取消点赞-点击量
     */
    public static void trackSearchTopicUnlikeClick(String communityId, String circleId, String gameId, String cardId) {
        JSONObject params = new JSONObject();
        try {
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            params.put("game_ID", gameId);
            params.put("community_card_ID", cardId);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchList_topic_nLlike_click", params,
                "\u793e\u533a-\u641c\u7d22\u7ed3\u679c\u9875-\u8bdd\u9898-\u53d6\u6d88\u70b9\u8d5e-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-上线福利-滑动点击数
     */
    public static void trackOnlineBenefitsSlideClick(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_online_benefits_slide_click", params,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u4e0a\u7ebf\u798f\u5229-\u6ed1\u52a8\u70b9\u51fb\u6570");
    }

    /**
     * 重点活动-点击数
     */
    public static void trackKeyActivityClick(String activityName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("key_activity_name", activityName);
            params.put("game_ID", gameId);
            // Reads global discount-package state when the click is recorded, so the value
            // reflects the current package, not anything passed in.
            params.put("0.1_folding_type",
                    DiscountGameManager.INSTANCE.shouldDismissEntrance() ? "0.1\u6298\u7eaf\u51c0\u5305" : "\u975e0.1\u6298\u7eaf\u51c0\u5305");
        } catch (Exception e) {
        }
        sendTrackEvent("key_activity_click_count", params, "\u91cd\u70b9\u6d3b\u52a8-\u70b9\u51fb\u6570");
    }

    /**
     * 首页-单游戏详情-下载后-648跳转-点击数
     */
    public static void trackHomeDetail648Click() {
        trackRawEvent("home_Details_load_648_click_count",
                "\u9996\u9875-\u5355\u6e38\u620f\u8be6\u60c5-\u4e0b\u8f7d\u540e-648\u8df3\u8f6c-\u70b9\u51fb\u6570");
    }

    /**
     * 游戏群聊-红包-查看领取明细-点击量
     */
    public static void trackRedEnvelopeDetailsClick(String imId, String imName, String envelopeId,
            String subEnvelopeId, String awardType) {
        JSONObject params = new JSONObject();
        try {
            putImInfo(imId, imName, params);
            params.put("red_envelope_id", envelopeId);
            // The key spelling is part of the reporting contract. Keep it exactly as written, or
            // the data will land under a different field.
            params.put("rsub_ed_envelope_id", subEnvelopeId);
            params.put("red_envelope_award_type", awardType);
        } catch (Exception e) {
        }
        sendTrackEvent("im_RedEnvelope_check_details_click_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u67e5\u770b\u9886\u53d6\u660e\u7ec6-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏群聊-用户信息-点击量
     */
    public static void trackGroupUserClick(String imName, String imId, String userOpenId, String nickname,
            String groupNickname, boolean authenticated, boolean hasFrame, boolean hasChatBubble) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_name", imName);
            params.put("im_ID", imId);
            params.put("user_openID", userOpenId);
            params.put("user_nickname", nickname);
            params.put("group_user_nickname", groupNickname);
            // Status flags use 1 for yes and 2 for no, not 0/1. With authenticated true, no frame
            // and a chat bubble, this sends 1, 2, 1.
            params.put("authenticate_status", authenticated ? 1 : 2);
            params.put("frame_dress_status", hasFrame ? 1 : 2);
            // Written as a negation, but it gives the same mapping as the lines above: true is 1,
            // false is 2.
            params.put("chatBubble_dress_status", !hasChatBubble ? 2 : 1);
        } catch (Exception e) {
        }
        sendTrackEvent("im_group_uesr_click_count", params, "\u6e38\u620f\u7fa4\u804a-\u7528\u6237\u4fe1\u606f-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏群聊-待解答问题列表-定位到消息（im）
     */
    public static void trackUnansweredPositionClick(String roomId, String groupName,int messageCount,String messageId,String userOpenId,String nickName) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", roomId);
            params.put("im_name", groupName);
            params.put("yunxin_message_ID", messageId);
            params.put("sender_nickname", nickName);
            params.put("sender_ACCID", userOpenId);
            params.put("unanswered_quantities", messageCount);
            addSourceType(params);
        } catch (Exception e) {
        }
        sendTrackEvent("im_unanswered_details_position_count", params,
                "\u6e38\u620f\u7fa4\u804a-\u5f85\u89e3\u7b54\u95ee\u9898\u5217\u8868-\u5b9a\u4f4d\u5230\u6d88\u606f-\u70b9\u51fb\u6570");
    }

    /**
     * 首页-卡片列表区-活动类卡片-点击数
     */
    public static void trackHomeCardActivityClick(int cardId, String cardName, int index, String page, int pageskipType) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageskip_type", pageskipType);
            // Only pageskip type 1 or 3 records the page; for either, the same `page` value goes
            // into both page_ID and page_link. Types 2 and others send just the type and card
            // fields.
            if (pageskipType != 1) {
                if (pageskipType == 3) {
                    params.put("page_ID", page);
                    params.put("page_link", page);
                }
            } else {
                params.put("page_ID", page);
                params.put("page_link", page);
            }
            params.put("card_ID", cardId);
            params.put("card_name", cardName);
        } catch (Exception e) {
        }
        sendTrackEvent("home_cardlist_activity_card_click_count", params,
                "\u9996\u9875-\u5361\u7247\u5217\u8868\u533a-\u6d3b\u52a8\u7c7b\u5361\u7247-\u70b9\u51fb\u6570");
    }

    /**
     * 构建群聊的埋点参数
     */
    public static JSONObject buildImParams(String imName, String imId) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
            // The source type is fixed to "app" here instead of using the shared helper, so this
            // payload always carries that literal.
            params.put("sourceType", "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 添加当前网络环境
     */
    public static void addNetworkEnv(JSONObject params) {
        try {
            // The network type is read from the application context each time this is called, so
            // it reflects the network state at the moment of the event.
            params.put("network_env", NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息类型-具体内容-点击量（消息中心）
     * 
     * @param messageType 消息类型
     * @param messageId 消息ID
     * @param interactiveType 互动消息类型
     * @param messageContent 消息内容
     * @param imId 群聊ID
     * @param messageName 消息名称
     */
    public static void trackMessageTypeContentClick(int messageType, int messageId, String interactiveType,
                                                   String messageContent, String imId, String messageName) {
        // Starts from the shared interactive-message fields and then adds the rest. A key added
        // here with the same name would replace the earlier value.
        JSONObject params = buildInteractiveMessage(messageId, interactiveType, messageContent);
        try {
            params.put("message_type", messageType);
            params.put("im_ID", imId);
            params.put("message_name", messageName);
        } catch (Exception e) {
        }
        sendTrackEvent("message_type_content_pageview_click_count", params,
                "\u6d88\u606f\u4e2d\u5fc3-\u6d88\u606f\u7c7b\u578b-\u5177\u4f53\u5185\u5bb9-\u70b9\u51fb\u91cf");
    }

    /**
     * 个人中心-账号信息-生日-点击量
     */
    public static void trackBirthdayClick(int fillInStatus) {
        JSONObject params = new JSONObject();
        try {
            params.put("fill_in_status", fillInStatus);
        } catch (Exception e) {
        }
        sendTrackEvent("personal_account_birthday_click_count", params,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u751f\u65e5-\u70b9\u51fb\u91cf");
    }

    /**
     * 个人主页-关注-点击量
     */
    public static void trackProfileFollowClick(String vipLevel, String communityLevel, String pageType) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_vipLevel", vipLevel);
            params.put("community_level", communityLevel);
            params.put("user_page_type", pageType);
        } catch (Exception e) {
        }
        sendTrackEvent("profile_follow_click", params, "\u4e2a\u4eba\u4e3b\u9875-\u5173\u6ce8-\u70b9\u51fb\u91cf");
    }

    /**
     * 小游戏-添加桌面-按钮-点击量
     */
    public static void trackDesktopAddClick(int gameId, String gameName, String result) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("desktop_results", result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_click_count", params,
                "\u5c0f\u6e38\u620f-\u6dfb\u52a0\u684c\u9762-\u6309\u94ae-\u70b9\u51fb\u91cf");
    }

    /**
     * 我的游戏-具体游戏-点击数
     */
    public static void trackMyGameItemClick(String gameName, int gameId, int tab) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("mygame_tab", tab);
        } catch (Exception e) {
        }
        sendTrackEvent("mygame_gamelist_click_count", params,
                "\u6211\u7684\u6e38\u620f-\u5177\u4f53\u6e38\u620f-\u70b9\u51fb\u6570");
    }

    /**
     * 构建群聊分享的埋点参数
     */
    public static JSONObject buildShareParams(NimGameShareInfo info) {
        JSONObject params = new JSONObject();
        try {
            // Every field is read from info, so a null info throws a NullPointerException. That
            // exception is caught and an empty object is returned.
            params.put("im_ID", info.getIm_ID());
            params.put("im_name", info.getImName());
            params.put("yunxin_message_ID", info.getYunxinMessageID());
            params.put("sender_ACCID", info.getSenderACCID());
            params.put("sender_nickname", info.getSenderNickname());
            params.put("share_content", info.getShareContent());
            params.put("share_content_type", info.getShareContentType());
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * 写入群聊ID和名称
     */
    public static JSONObject putImInfo(String imId, String imName, JSONObject params) {
        try {
            params.put("im_ID", imId);
            params.put("im_name", imName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * APP底部栏社区-圈子页-签到弹窗-补签-点击量
     */
    public static void trackSigninPopupClick(Integer communityId, Integer communityType) {
        JSONObject params = new JSONObject();
        try {
            params.put("community_ID", communityId);
            params.put("community_type", communityType);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event name says view, but this method records the retroactive sign-in click. The
        // name is what the data is stored under.
        sendTrackEvent("appBottomBar_circlePage_signinpop_view", params,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u5708\u5b50\u9875-\u7b7e\u5230\u5f39\u7a97-\u8865\u7b7e-\u70b9\u51fb\u91cf");
    }

    /**
     * APP底部栏社区-关注页-分类-推荐模块-曝光量
     */
    public static void trackFollowRecommendView(String sortName, Integer contentType, String content) {
        JSONObject params = new JSONObject();
        try {
            params.put("FollowPage_sort_name", sortName);
            params.put("recommend_content_type", contentType);
            params.put("recommend_content", content);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_follow_sort_recommend_view", params,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u5173\u6ce8\u9875-\u5206\u7c7b-\u63a8\u8350\u6a21\u5757-\u66dd\u5149\u91cf");
    }

    /**
     * 云挂机-悬浮球-最小化确认-点击量
     */
    public static void trackCloudBallMinimizeConfirmClick(String stayTime) {
        JSONObject params = new JSONObject();
        try {
            // The stay time is sent as the string the caller passes, with no unit conversion.
            params.put("cloudprovider_staytime", stayTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_ball_mindefine_click", params,
                "\u4e91\u6302\u673a-\u60ac\u6d6e\u7403-\u6700\u5c0f\u5316\u786e\u8ba4-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-发帖-@TA-选择要提醒的人-清除搜索词-点击量
     */
    public static void trackPostUserListClearClick(String communityId, String gameId, String circleId) {
        JSONObject params = new JSONObject();
        try {
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_userList_delete_click", params,
                "\u793e\u533a-\u53d1\u5e16-@TA-\u9009\u62e9\u8981\u63d0\u9192\u7684\u4eba-\u6e05\u9664\u641c\u7d22\u8bcd-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-帖子详情页-有效浏览量
     */
    public static void trackCardPageviewRead(String gameId, String communityId, String circleId, String cardId,
            Integer voteStatus, Integer pageviewState, String publishTopicType) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            params.put("community_card_ID", cardId);
            params.put("Include_vote_status", voteStatus);
            params.put("community_pageview_state", pageviewState);
            params.put("publish_topic_type", publishTopicType);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_pageview_read_count", params,
                "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5\u9875-\u6709\u6548\u6d4f\u89c8\u91cf");
    }

    /**
     * 社区-搜索结果页-话题-取消收藏-点击量
     */
    public static void trackSearchTopicUncollectClick(String communityId, String circleId, String gameId, String cardId) {
        JSONObject params = new JSONObject();
        try {
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            params.put("game_ID", gameId);
            params.put("community_card_ID", cardId);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Event names are matched exactly on the reporting side. Keep the spelling as it is.
        sendTrackEvent("community_searchList_topic_noNollect_click", params,
                "\u793e\u533a-\u641c\u7d22\u7ed3\u679c\u9875-\u8bdd\u9898-\u53d6\u6d88\u6536\u85cf-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-开服入口-点击数
     */
    public static void trackServerEntryClick(int gameId, String gameName, boolean ticked) {
        JSONObject params = new JSONObject();
        try {
            // Ticked is sent as 1 and unticked as 2. The event name passed below is the one this
            // event is reported under, so changing it moves the data to another event.
            params.put("detailspage_tick_type", ticked ? 1 : 2);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("personal_tab_click_count", params,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5f00\u670d\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    /**
     * 评价详情页-用户信息-点击量
     */
    public static void trackCommentDetailUserClick(int commentId, int gameId, String gameName, String userOpenId,
            String nickname, boolean authenticated, boolean hasFrame) {
        JSONObject params = new JSONObject();
        try {
            params.put("comment_ID", commentId);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("user_openID", userOpenId);
            params.put("user_nickname", nickname);
            params.put("authenticate_status", authenticated ? 1 : 2);
            // Negated form of the same 1 for yes, 2 for no mapping used for authenticate_status.
            params.put("frame_dress_status", !hasFrame ? 2 : 1);
        } catch (Exception e) {
        }
        sendTrackEvent("game_commentdetail_user_click_count", params,
                "\u8bc4\u4ef7\u8be6\u60c5\u9875-\u7528\u6237\u4fe1\u606f-\u70b9\u51fb\u91cf");
    }

    public static void trackStartDownload(int gameId, String gameName, int packType, int type) {
        JSONObject json = new JSONObject();

        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_pack_type", packType);
            json.put("popup_type", type);
        } catch (Exception ignored) {
        }
        // The event is sent even when building the properties failed; the catch drops the error,
        // so the payload may be partial.
        sendTrackEvent("home_Details_startdownload_count", json, "首页-单游戏详情-开始下载-点击数");
    }

    public static void trackRedEnvelopeClick(String im_id, String im_name, int red_envelope_type, int red_envelope_state,
                                             int red_envelope_id, String rsub_ed_envelope_id) {
        JSONObject json = new JSONObject();
        try {
            putImInfo(im_id, im_name, json);
            json.put("red_envelope_type", red_envelope_type);
            json.put("red_envelope_state", red_envelope_state);
            json.put("red_envelope_id", red_envelope_id);
            json.put("rsub_ed_envelope_id", rsub_ed_envelope_id);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_RedEnvelope_click_count", json, "游戏群聊-红包-点击量");
    }

    public static void trackImageUploadClick(String im_id, String im_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            // Source type is added last here; because it sits inside the try, a failure in an
            // earlier put also skips it.
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_image_click_count", json, "游戏群聊-上传图片-点击数");
    }

    public static void trackUnansweredCloseClick(String im_id, String im_name, int unanswered_quantities) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            json.put("unanswered_quantities", unanswered_quantities);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_unanswered_shutdown_click_count", json, "游戏群聊-待解答问题-关闭-点击数");
    }

    public static void trackVerifyCodeClick(int loginreg_result, boolean signin_jupm_type) {
        JSONObject json = new JSONObject();

        try {
            json.put("loginreg_result", loginreg_result);
            // The boolean is sent as the text "是" or "否", not as true or false.
            json.put("signin_jupm_type", signin_jupm_type ? "是" : "否");
            // Pull-up fields are added after the two fixed keys, so any key with the same name
            // that they put replaces the earlier value.
            AnalyticsEvents.addPullUpEvent(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("login_verificationcode_getcode_button_click_count", json, "手机验证码登录页-获取验证码-点击数");
    }

    /**
     * 消息类型点击量
     */
    public static void trackMessageTypeClick(int msg_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("message_type", msg_type);
        } catch (Exception ignored) {
        }
        sendTrackEvent("message_type_page_click_count", json, "消息中心-消息类型-点击量");
    }

    /**
     * 聊天气泡 点击次数
     */
    public static void trackChatBubbleClick(boolean isUse) {
        JSONObject json = new JSONObject();
        try {
            // Sends 1 when the bubble is in use and 2 otherwise; 0 is never sent.
            json.put("chatBubble_dress_status", isUse ? 1 : 2); //1已装扮， 2未装扮
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_chatBubble_click_count", json, "个人中心-账号信息-聊天气泡-点击量");
    }

    /**
     * 点击圈子
     */
    public static void trackCircleClick(String circle_id, String circle_name, String user_page_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("circle_id", circle_id);
            json.put("circle_name", circle_name);
            json.put("user_page_type", user_page_type);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_home_community_circle_click", json, "个人主页-主页-我的圈子-具体圈子-点击量");
    }

    public static void trackDesktopFailCancelClick(int game_ID, String game_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("game_name", game_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_failcancel_click", json, "小游戏-桌面-失败弹窗取消-点击量");
    }

    public static void trackCircleCardView(String circle_type, String circle_ID, String circle_name,
                                           int circle_card_content_type, String circle_card_content, int prompt_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("circle_type", circle_type);
            json.put("circle_id", circle_ID);
            json.put("circle_card_content_type", circle_card_content_type);
            json.put("circle_card_content", circle_card_content);
            json.put("circle_name", circle_name);
            // A prompt type of 0 means none, and the key is omitted instead of being sent as 0.
            if (prompt_type != 0) {
                json.put("prompt_type", prompt_type);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("appBottomBar_circlePage_circle_view", json, "APP底部栏社区-圈子页-圈子-曝光量");
    }

    public static void trackUserLabelClick(Triple<Integer, Integer, String> userlabelInfo) {
        JSONObject json = buildTitleLabelJson(userlabelInfo);
        sendTrackEvent("userLabel_click_view", json, "用户标签-点击量");
    }

    /**
     * Adds the_title on top of the game payload; if that put fails, the payload is returned
     * without it instead of the call failing.
     */
    public static JSONObject buildTitledPayload(String idValue, String nameValue, String cardNumber) {
        JSONObject payload = buildGamePayload(idValue, nameValue);
        try {
            payload.put("the_title", cardNumber);
        } catch (Exception ignored) {
        }
        return payload;
    }

    public static void trackMessageIconClick(Boolean signRed, String firstPageName) {
        // signRed is unboxed here, so passing a null Boolean throws NullPointerException before
        // any event is sent.
        JSONObject json = buildJsonFromPairs(
                new Pair<>("red_dot", signRed.booleanValue() ? 1 : 0),
                new Pair<>("firstPage_name", firstPageName)
        );
        sendTrackEvent("appBottomBar_message_icon_click", json, "APP底部栏社区-消息icon-点击量");
    }

    ///////////////////////////////////// 云挂机开始 //////////////////////////////////////

    public static void trackMinimizeClick(String cloudprovider_staytime) {
        JSONObject json = new JSONObject();
        try {
            json.put("cloudprovider_staytime", cloudprovider_staytime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_ball_minimal_click", json, "云挂机-悬浮球-最小化-点击量");
    }

    ///////////////////////////////////// 云挂机结束 //////////////////////////////////////

    public static void trackUserListFinishClick(String community_ID, String game_ID, String circle_id, int selected_num) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("game_ID", game_ID);
            json.put("circle_id", circle_id);
            json.put("selected_num", selected_num);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_userList_finish_click", json, "社区-发帖-@TA-选择要提醒的人-完成-点击量");
    }
    public static void trackRankClick(String community_ID,
                               String game_ID, String circle_id, String Plate_ID, String CommunityPage_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("game_ID", game_ID);
            json.put("circle_id", circle_id);
            json.put("Plate_ID", Plate_ID);
            json.put("CommunityPage_name", CommunityPage_name);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_rank_click_count", json, "社区-看帖排序-点击量");
    }

    public static void trackTopicReplyClick(String community_ID, String circle_id, String game_ID, String community_card_ID) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("circle_id", circle_id);
            json.put("game_ID", game_ID);
            json.put("community_card_ID", community_card_ID);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchList_topic_reply_click", json, "社区-搜索结果页-话题-评论-点击量");
    }
    public static void trackVideo10sPlay(Integer game_ID, String game_name, String video_type) {
        JSONObject json = new JSONObject();
        try {
            // Uses the key page_game_ID instead of game_ID, which the other game events use.
            json.put("page_game_ID", game_ID);
            json.put("game_name", game_name);
            json.put("video_type", video_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_playvideo_10s_count", json, "游戏详情页-游戏视频10s-播放量");
    }

    public static void trackCancelCollectClick(String game_ID, int evaluate_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("evaluate_id", evaluate_id);
        } catch (Exception ignored) {
        }
        sendTrackEvent("game_evaluateDetails_cancel_collect_click", json, "游戏详情页-评价详情页-取消收藏-点击量");
    }

    public static void trackBannerSlide(RecomTopResult.BannerListBean item) {
        JSONObject json = buildBannerPayload(item);
        sendTrackEvent("home_banner_Plate_slide_count", json, "首页- banner-左右滑动-使用量");
    }

    public static void trackRedEnvelopeDetailView(String im_id, String im_name, String red_envelope_id,
                                                  String rsub_ed_envelope_id, String red_envelope_receive_status) {
        JSONObject json = new JSONObject();
        try {
            putImInfo(im_id, im_name, json);
            json.put("red_envelope_id", red_envelope_id);
            json.put("rsub_ed_envelope_id", rsub_ed_envelope_id);
            json.put("red_envelope_receive_status", red_envelope_receive_status);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_RedEnvelope_details_page_view", json, "游戏群聊-红包-领取记录详情页-曝光量");
    }

    public static void trackImageSendSuccess(String im_id, String im_name, String image_url) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            json.put("image_url", image_url);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_image_click_send_count", json, "游戏群聊-上传图片-发送成功-使用量");
    }

    public static void trackUnansweredViewClick(String im_id, String im_name,
                                                int unanswered_quantities) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            json.put("unanswered_quantities", unanswered_quantities);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_unanswered_view_click_count", json, "游戏群聊-待解答问题-查看-点击数");
    }

    public static void trackRedeemClick(String game_name, String game_ID, String trumpet_name,
                                        String trumpet_ID, String redeem_result,
                                        String trumpet_recharge, String recovery_income) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", game_name);
            json.put("game_ID", game_ID);
            json.put("trumpet_name", trumpet_name);
            json.put("trumpet_ID", trumpet_ID);
            json.put("redeem_result", redeem_result);
            json.put("trumpet_recharge", trumpet_recharge);
            json.put("recovery_income", recovery_income);
        } catch (Exception ignored) {
        }
        sendTrackEvent("recoveryrecord_redeembutton_click_count", json, "回收记录页-赎回按钮-点击数");
    }

    public static void trackWelfarePopupDownload(int game_ID) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
        } catch (Exception ignored) {
        }
        sendTrackEvent("minigam_welfare_popup_dowm_butt_click", json, "小游戏-福利弹窗-下载按钮点击数");
    }

    public static void trackFrameDressClick(int frame_dress_status) {
        JSONObject json = new JSONObject();
        try {
            json.put("frame_dress_status", frame_dress_status);
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_frame_click_count", json, "个人中心-账号信息-头像框-点击量");
    }

    /**
     * The order matters: the IM base fields and source type are put first, so game_ID and
     * game_name overwrite any keys with the same names that those helpers may set.
     */
    public static JSONObject buildGameInfoPayload(String im_id, String im_name, int game_ID, String game_name) {
        JSONObject json = new JSONObject();
        try {
            putImInfo(im_id, im_name, json);
            addSourceType(json);
            json.put("game_ID", game_ID);
            json.put("game_name", game_name);
        } catch (Exception ignored) {
        }
        return json;
    }

    public static void trackCommunityMoreClick(String community_count, String user_page_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_count", community_count);
            json.put("user_page_type", user_page_type);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_home_community_more_click", json, "个人主页-主页-我的圈子-更多-点击量");
    }

    public static void trackDesktopFailPopupView(int game_ID, String game_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("game_name", game_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_failpopup_view", json, "小游戏-添加桌面-失败弹窗-浏览量");
    }

    /**
     * Builds the user-level variables and always hands them to GrowingIO, even when a step fails
     * part way; in that case only the fields put before the failure are sent.
     */
    public static void setUserProfileVariables() {
        JSONObject json = new JSONObject();
        try {
            //渠道号，为空时记 no_channel
            String agentCode = AppSessionHelper.getAgent();
            // An empty or null agent code is stored as "no_channel", so this field is never blank.
            json.put("login_bag_famliy_code", TextUtils.isEmpty(agentCode) ? "no_channel" : agentCode);

            UserData userData = AppSessionHelper.getUserData();
            // card_type is written only when both the user data and the card status are present;
            // if either is missing the key is left out entirely rather than set to "未开通".
            if (userData != null &&
                    userData.getInvestCardUserStatus() != null) {
                int cardTyp = userData.getInvestCardUserStatus().getLastCardType(); //当前开通的vipCard
                // Only 1 and 2 are named card types; any other value, including 0 or a negative
                // number, is reported as "未开通".
                if (1 == cardTyp) {
                    json.put("card_type", "周卡");
                } else if ((2 == cardTyp)) {
                    json.put("card_type", "月卡");
                } else {
                    json.put("card_type", "未开通");
                }
            }

            if (userData != null) {//用户等级
                json.put("user_vipLevel_recent", userData.getLevel());
                // The recent and final fields deliberately receive the same level and score value;
                // both keys are sent so each property receives the current figure.
                json.put("user_vipLevel_final", userData.getLevel());
                json.put("user_vipValue_recent", userData.getScore());
                json.put("user_vipValue_final", userData.getScore());
                json.put("user_type", userData.getGioUserType());
            }

            // The delivery game id stays "no" unless the init model exists and its delivery method
            // is 2; for example, method 2 with game id 57 gives "57".
            String deleveryGameId = "no";
            InitModel initModel = InitDataManager.INSTANCE.getInitModel();
            if (initModel != null && initModel.getDeleveryMethod() == 2) {
                deleveryGameId = "" + initModel.getGameId();
            }
            // When the init model is missing, delivery_method and ad_platform become an empty
            // string but spread_type becomes 0, so these keys differ in type on that path.
            json.put("delivery_method", initModel == null ? "" : Integer.valueOf(initModel.getDeleveryMethod())); //投放方式
            json.put("delivery_game_id", deleveryGameId); //投放ID
            // ad_platform is filled from getSpreadType and spread_type from getAdPlatform;
            // renaming either side changes what lands in both fields, so keep the pairing exactly
            // as it is.
            json.put("ad_platform", initModel == null ? "" : initModel.getSpreadType()); //投放平台
            json.put("spread_type", initModel == null ? 0 : initModel.getAdPlatform());  //推广渠道
            json.put("package_name", BTApp.getContext().getPackageName());  //包名
            json.put("spread_channel_logging", AppSessionHelper.getSpreadChannel());  //渠道号
            json.put("Android_ID", GlobalDataManager.getInstance().getAndroidId());  //ANDROID_ID

            LoginData loginData = UserManager.Companion.getInstance().getLoginData();
            // Reports 1 only when login data exists and its flag is 1; a missing login or any
            // other flag value is reported as 2.
            json.put("first_login", loginData != null && loginData.getFirstLoginApp() == 1 ? 1 : 2); //是否首次启动盒子用户（1是，2否）

            //广告参数
            putAdvParams(json, initModel);
        }catch (Exception e){
            // A failure here is reported to Bugly together with the partial JSON, so the crash
            // report shows how far the build got before it stopped.
            CrashReport.postCatchedException(new ReportException(e.getMessage()+"\t用户变量\t"+json.toString()));
        }

        // Runs outside the try so the profile is set even after an exception; an empty object is
        // sent if the very first put fails.
        AbstractGrowingIO.getInstance().setPeopleVariable(json);
    }

    /**
     * Unlike the track methods, this helper lets JSONException reach the caller and returns the
     * same object it was given, which allows chaining.
     */
    public static JSONObject putImInfo(JSONObject json, String im_id, String im_name) throws JSONException {
        json.put("im_ID", im_id);
        json.put("im_name", im_name);
        return json;
    }

    public static void trackCircleMoreClick() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_more_click", json, "APP底部栏社区-圈子页-关注圈子-查看更多-点击量");
    }

    public static void trackPageView(String firstPageName, String red_dot, TopCommunityBean selected) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name", firstPageName);
            json.put("red_dot", red_dot);
            // When no community is selected, the community, circle and game ids are left out
            // rather than sent as null.
            if (selected != null) {
                json.put("community_ID", selected.getCommunityId());
                json.put("circle_id", selected.getCircleId());
                json.put("game_ID", selected.getGameId());
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_page_view", json, "APP底部栏社区-一级页面-曝光量");
    }

    /**
     * Sent with an empty property object, because this event carries no parameters.
     */
    public static void trackMinimizeView() {
        JSONObject json = new JSONObject();
        sendTrackEvent("cloudidle_ball_minimal_view", json, "云挂机-悬浮球-最小化弹窗-浏览量");
    }

    public static void trackUserListDeselectClick(String community_ID, String game_ID, String circle_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("game_ID", game_ID);
            json.put("circle_id", circle_id);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_userList_noSelected_click", json, "社区-发帖-@TA-选择要提醒的人-取消勾选-点击量");
    }

    public static void trackRankSelectClick(String community_ID,
                               String game_ID, String circle_id, String Plate_ID, String community_card_rank_type,
                               String CommunityPage_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("game_ID", game_ID);
            json.put("circle_id", circle_id);
            json.put("Plate_ID", Plate_ID);
            json.put("community_card_rank_type", community_card_rank_type);
            json.put("CommunityPage_name", CommunityPage_name);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_rank_select_click_count", json, "社区-看帖排序-选择排序方式-点击量");
    }

    public static void trackSearchClearClick(String community_ID, String circle_id, String game_ID, String search_keyword) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("circle_id", circle_id);
            json.put("game_ID", game_ID);
            json.put("search_keyword", search_keyword);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchPage_deleteSearch_click", json, "社区-搜索页面-清除搜索词-点击量");
    }
    /**
     * Uses the same property keys as the 10-second play event, so the two can be compared by
     * property.
     */
    public static void trackVideoHalfHourPlay(Integer Page_game_ID, String game_name, String video_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_game_ID", Page_game_ID);
            json.put("game_name", game_name);
            json.put("video_type", video_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_playvideo_half_of_an_hour_count", json, "游戏详情页-视频播放时长达一半-播放量");
    }

    public static void trackCollectClick(String game_ID, int evaluate_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("evaluate_id", evaluate_id);
        } catch (Exception ignored) {
        }
        sendTrackEvent("game_evaluateDetails_collect_click", json, "游戏详情页-评价详情页-收藏-点击量");
    }

    public static void trackBannerChangeClick(RecomTopResult.BannerListBean item) {
        JSONObject json = buildBannerPayload(item);
        sendTrackEvent("home_banner_but_change_click", json, "首页-BANNER-换一换点击数");
    }

    public static void trackRedEnvelopePopupClose(RedEnvelopeBean redEnvelope) {
        JSONObject json = buildRedEnvelopeParams(redEnvelope);
        sendTrackEvent("im_RedEnvelope_popups_close_click_count", json, "游戏群聊-红包弹窗-关闭-点击量");
    }

    public static void trackEmojiIconClick(String im_id, String im_name, boolean red_dot) {
        JSONObject json = new JSONObject();
        try {
            json.put("red_dot", red_dot ? 1 : 0);
            putImInfo(json, im_id, im_name);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_input_emoji_icon_click_count", json, "游戏群聊-输入框旁表情图标-点击数");
    }

    public static void trackViewImageClick(String im_id, String im_name, int image_type,
                                           String image_url, Integer share_way) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            json.put("image_type", image_type);
            json.put("image_url", image_url);
            // A null share_way removes or skips the key instead of storing a JSON null, since
            // JSONObject.put with null removes the mapping.
            json.put("share_way", share_way);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_view_image_click_count", json, "游戏群聊-查看图片-点击数");
    }

    public static void trackTopicGameClick(int game_ID, String game_name, String topic_ID, String topic_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("game_name", game_name);
            json.put("topic_ID", topic_ID);
            json.put("topic_name", topic_name);
        } catch (Exception ignored) {
        }
        sendTrackEvent("topicpage_game_click_count", json, "专题页-具体游戏-点击数");
    }

    public static void reportPublicityMaterialsView(String typeName,Integer gameId,String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("publicity_materials_type",typeName);
            // gameId is a boxed Integer, so a null id drops page_game_ID.
            json.put("page_game_ID",gameId);
            json.put("game_name",gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_publicity_materials_view", json,"游戏详情页-宣传物料-浏览量");
    }

    public static void reportPublicityMaterialsTabClick(Integer gameId,String gameName,String typeName) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_game_ID",gameId);
            json.put("game_name",gameName);
            // The tab type goes under video_type, not publicity_materials_type as in the view
            // event.
            json.put("video_type",typeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_publicity_materials_tab_click", json,"游戏详情页-宣传物料-tab点击");
    }

    public static void reportGameGroupListClick(int gameId,String gameName,String gameGroupName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
            json.put("game_name",gameName);
            json.put("game_group_name",gameGroupName);
        } catch (Exception e) {}
        sendTrackEvent("game_groupList_page_click", json,"游戏组页-点击数");
    }

    public static void reportChatBubbleDressClick(int chatBubbleId,String chatBubbleName) {
        JSONObject json = new JSONObject();
        try {
            json.put("chatBubble_ID",chatBubbleId);
            json.put("chatBubble_name",chatBubbleName);
        } catch (Exception e) {}
        sendTrackEvent("personal_account_myChatBubble_dress_click_count", json,"个人中心-账号信息-我的聊天气泡浮层-装扮-点击量");
    }

    public static void reportRechargePayTypeClick(int payType) {
        JSONObject json = new JSONObject();
        try {
            // pay_type is sent as a string, not a number: payType 3 becomes "3".
            json.put("pay_type", "" + payType);
        } catch (Exception e) {}
        sendTrackEvent("moneyrecharge_pay_type_button_click_count", json,"平台币充值-支付方式-点击数");
    }

    public static void reportClearMessageClick(String imId,String imName,String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID",imId);
            json.put("im_name",imName);
            json.put("clearmessage_receive_result",result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("imdetails_clearmessage_click_count", json,"群聊详情-清空聊天记录-点击数");
    }

    public static void reportCommunitySearchPageView(String communityId,String circleId, String gameId) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("circle_id", circleId);
            json.put("game_ID", gameId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchPage_view", json,"社区-搜索页面-曝光量");
    }

    public static void reportCommunitySearchClick(String communityId,String circleId, String gameId,String searchWord,String resultNum,String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("circle_id", circleId);
            json.put("game_ID", gameId);
            json.put("search_keyword", searchWord);
            json.put("search_result", result);
            // A null resultNum throws inside the try. The catch stops the rest of the try, so
            // search_result_num and whatever addSourceType adds are left out, but the event is
            // still sent. A count of "0" is left out on purpose, so the key is absent rather than
            // zero.
            if(!resultNum.equals("0")) {
                json.put("search_result_num", resultNum);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchPage_search_click", json,"社区-搜索页面-搜索-点击量");
    }

    public static void reportSearchInputKeywordsCount(String communityId, String circleId, String gameId, String searchWord, String result, String searchType){
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("circle_id", circleId);
            json.put("game_ID", gameId);
            json.put("search_keyword", searchWord);
            // search_result carries searchType here, and result supplies search_result_num. The
            // argument order is not the same as in reportCommunitySearchClick.
            json.put("search_result", searchType);
            // A null result throws here. The same catch then sends the event without
            // search_result_num or the addSourceType fields.
            if(!result.equals("0")) {
                json.put("search_result_num", result);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchPage_input_keywords_count", json,"社区-搜索页面-输入搜索词-使用量");
    }

    /**
     * These are boxed Integers. With org.json, putting a null value removes the key, so a null
     * argument leaves that field out of the payload instead of sending null.
     */
    public static void reportCircleSignInClick(Integer communityId, Integer communityType,Integer signType,Integer normalSignResult,Integer redDot) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("community_type", communityType);
            json.put("sign_type", signType);
            json.put("normal_sign_result", normalSignResult);
            json.put("red_dot", redDot);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_signin_click", json, "APP底部栏社区-圈子页-签到-点击量");
    }

    public static void reportVersionPopupView(CheckVerData verData) {
        // The payload comes entirely from the version data. The view and close events share
        // buildUpdateVersionJson so their fields match.
        sendTrackEvent("version_popup_pageview_count", buildUpdateVersionJson(verData),"版本更新弹窗-浏览量");
    }

    public static void reportVersionPopupCloseClick(CheckVerData verData) {
        sendTrackEvent("version_popup_close_button_click_count", buildUpdateVersionJson(verData),"版本更新弹窗-取消-按钮-点击数");
    }

    public static void reportCommunityChangeTypeCancelView() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_changeType_tips_cancel_view", json,"社区-发帖-切换提示弹窗-取消-点击量");
    }

    public static void reportFloatingBallClick(int gameId,String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
            json.put("game_name",gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_floatingBall_click_count", json,"小游戏-全局悬浮球-点击量");
    }

    public static void reportDesktopIconClick(int gameId,String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
            json.put("game_name",gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_icon_click", json,"小游戏-桌面图标-点击量");
    }

    public static void reportDesktopResultsClick(int gameId,String gameName,String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
            json.put("game_name",gameName);
            json.put("desktop_results",result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_results_click", json,"小游戏-添加桌面-添加结果");
    }

    public static void reportHomeBannerClick(RecomTopResult.BannerListBean bean) {
        // The banner payload is built by buildBannerPayload. This method only picks the event
        // name.
        sendTrackEvent("home_banner_click_count", buildBannerPayload(bean),"首页-BANNER-点击数");
    }

    public static void reportHomeCardContentClick(String cardId,String cardName,int pageSkipType) {
        JSONObject json = new JSONObject();
        try {
            json.put("card_ID",cardId);
            json.put("card_name",cardName);
            json.put("pageskip_type",pageSkipType);
        } catch (Exception e) {}
        sendTrackEvent("home_cardlist_content_card_click_count", json,"首页-卡片列表区-内容卡片-点击数");
    }

    public static void reportCloudIdleBallView() {
        // These events send a new empty object, so no fields or source type are attached.
        sendTrackEvent("cloudidle_ball_view", new JSONObject(),"云挂机-悬浮球-浏览量");
    }

    public static void reportCloudIdleBallReceiveClick() {
        sendTrackEvent("cloudidle_ball_receive_click", new JSONObject(),"云挂机-悬浮球-收起-点击量");
    }

    public static void reportCloudIdleHangupClick(String gameId,String gameName,String status) {
        // The game payload is built outside the try. Only the status put is guarded, so a failure
        // there still sends the id and name.
        JSONObject json = buildGamePayload(gameId,gameName);
        try {
            json.put("cloudidle_status",status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_began_hangup_click", json,"云挂机-开始挂机-点击量");
    }

    public static void reportIdentityVerifyPageView(int authStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("identify_status",authStatus);
        } catch (Exception e) {}
        sendTrackEvent("personal_account_identity_pageview_count", json,"个人中心-账号信息-实名认证-浏览量");
    }

    public static void reportIdentitySubmitClick() {
        // Events with no payload use trackRawEvent instead of an empty JSONObject.
        trackRawEvent("personal_account_identity_sub_click_count","个人中心-账号信息-实名认证-提交-点击数");
    }

    public static void reportRecommendCardClick(RecommendResultBean resultBean, int id,String name,int sourceType) {
        JSONObject json = new JSONObject();
        try {
            // The keys take different parameters than their names suggest: card_type gets id and
            // card_ID gets sourceType. cardlist_source_type is always 0 for this click.
            json.put("card_type",id);
            json.put("card_name",name);
            json.put("card_ID",sourceType);
            json.put("cardlist_source_type", 0);
        } catch (Exception e) {}
        // This runs outside the try, so the recommend fields are added even if an earlier put
        // failed. The payload goes through trackHomeCardListExposure, not sendTrackEvent.
        putRecommendGameFields(resultBean,json);
        trackHomeCardListExposure(json);
    }

    public static void reportRecommendAvatarClick(String firstPositionName,String communityId,String gameId,String circleId,String cardId) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name",firstPositionName);
            json.put("community_ID",communityId);
            json.put("circle_id",circleId);
            json.put("game_ID",gameId);
            json.put("community_card_ID",cardId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_avatar_click", json, "APP底部栏社区-头像-点击量");
    }

    public static void reportModifySignatureClick() {
        trackRawEvent("profile_modifySignature_click", "个人主页-修改个性签名-点击量");
    }

    public static void reportProfileMedalClick(String medalCount,String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("medal_count",medalCount);
            json.put("user_page_type",type);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_home_medal_click",json, "个人主页-主页-勋章tab-点击量" );
    }

    public static void reportProfileGameMoreClick(String gameCount,String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_count",gameCount);
            json.put("user_page_type",type);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_home_game_more_click",json, "个人主页-主页-在玩游戏-更多-点击量" );
    }

    public static void reportRecommendAllOptionsClick(String firstPositionName,String topicName,String communityId,String gameId,String circleId,String cardId) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name",firstPositionName);
            json.put("community_ID",communityId);
            json.put("game_ID",gameId);
            json.put("circle_id",circleId);
            json.put("community_card_ID",cardId);
            // The topic name is left out when it is null or empty, so the key is absent rather
            // than blank.
            if(!TextUtils.isEmpty(topicName)) {
                json.put("topic_card_name",topicName);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_allOptions_click_count", json, "APP底部栏社区-话题卡片-展开全部选项-点击量");
    }

    public static void reportCancelVoteConfirmClick(String firstPositionName,String topicName,String communityId,String gameId,String circleId,String cardId,int voteId) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name",firstPositionName);
            json.put("community_ID",communityId);
            json.put("game_ID",gameId);
            json.put("circle_id",circleId);
            json.put("community_card_ID",cardId);
            json.put("cancel_vote",voteId);
            // The topic name is skipped when empty, as in reportRecommendAllOptionsClick.
            // cancel_vote carries the vote id.
            if(!TextUtils.isEmpty(topicName)) {
                json.put("topic_card_name",topicName);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_rec_cancelVote_Popups_click_count", json, "APP底部栏社区-话题卡片-取消投票-确认弹窗-点击量");
    }

    public static void reportGameGroupListView(String gameGroupName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_group_name", gameGroupName);
        } catch (Exception e) {}
        sendTrackEvent("game_groupList_page_view", json,"游戏组页-浏览量");
    }

    public static void reportImLongPressAvatarClick(String im_name,String im_ID,String sender_ACCID,String sender_nickname) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_name",im_name);
            json.put("im_ID",im_ID);
            json.put("sender_ACCID",sender_ACCID);
            json.put("sender_nickname",sender_nickname);
            // GGSMD.addSourceType is the same static helper the other methods call without a
            // prefix.
            GGSMD.addSourceType(json);
        } catch (Exception e) {}
        sendTrackEvent("im_longpress_avatar_count", json, "游戏群聊-长按头像艾特-点击数");
    }

    public static void reportImWithdrawClick() {
        trackRawEvent("im_withdraw_click_count", "游戏群聊-撤回-点击数");
    }

    /**
     * The Integer fields follow the same rule: replyType, clickPosition, authStatus or dress set
     * to null leave their keys out.
     */
    public static void reportCommunityCardUserClick(String communityId,String communityName,String commentId,String communityCardId,Integer replyType,Integer clickPosition,String userOpenId,String userNickName,Integer authStatus,Integer dress,String circleId) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID",communityId);
            json.put("community_name",communityName);
            json.put("comment_ID",commentId);
            json.put("community_card_ID",communityCardId);
            json.put("reply_type",replyType);
            json.put("community_cardDetails_clickPosition",clickPosition);
            json.put("user_openID",userOpenId);
            json.put("user_nickname",userNickName);
            json.put("authenticate_status",authStatus);
            json.put("frame_dress_status",dress);
            json.put("circle_id",circleId);
            GGSMD.addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_uesr_click_count", json, "社区-帖子详情页-头像-点击量");
    }

    public static void reportCardReplyClick(long cardId,String cardName,String gameId,String gameName,int communityType,String commentId,int replyType,int clickPosition) {
        JSONObject json = new JSONObject();
        try {
            // Shared community fields go in first. Any later put that fails leaves only these and
            // the keys before it.
            AnalyticsEvents.putCommunityFields(json,cardId,cardName,gameId,gameName);
            json.put("comment_ID",commentId);
            json.put("community_pageview_state",communityType);
            json.put("reply_type", replyType);
            json.put("community_cardDetails_clickPosition", clickPosition);
            GGSMD.addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_reply_click_count", json, "社区-帖子详情-回复-点击量");
    }
    public static void reportCardReplyReleaseClick(long cardId,String cardName,String gameId,String gameName,int communityType,String commentId,int replyType,int clickPosition,int picCount,boolean emoji,String emojiId,boolean chat,boolean isPublish) {
        JSONObject json = new JSONObject();
        try {
            AnalyticsEvents.putCommunityFields(json,cardId,cardName,gameId,gameName);
            json.put("comment_ID",commentId);
            json.put("community_pageview_state",communityType);
            json.put("reply_type", replyType);
            json.put("community_cardDetails_clickPosition", clickPosition);
            json.put("pic_count", picCount);
            // The booleans are sent as 1/0 integers, not JSON true/false, to match the numeric
            // flags in the other events.
            json.put("emoji", emoji ? 1 : 0);
            json.put("emoji_id", emojiId);
            json.put("send_im", chat ? 1 : 0);
            json.put("publish_status", isPublish ? 1 : 0);
            GGSMD.addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_reply_release_click_count", json, "社区-帖子详情-回复-发布-点击量");
    }

    public static void reportMiniGameWelfarePopupView(int gameId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
        } catch (Exception e) {}
        sendTrackEvent("minigam_welfare_popup_views", json,"小游戏-福利弹窗-浏览量");
    }

    public static void reportMayLikeExchangeClick() {
        sendTrackEvent("user_maylike_exchange_click", new JSONObject(),"猜你喜欢-换一换-点击量");
    }

    public static void putPackageSize(JSONObject json, Long packageSize) {
        try {
            // Only JSONException is caught. Anything formatSizeMb throws goes to the caller.
            json.put("game_package_size", formatSizeMb(packageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static JSONObject buildGameDetailPayload(int gameId, String gameName) {
        // The int id is turned into a string before the shared game payload is built, so 42 is
        // sent as "42".
        JSONObject json = buildGamePayload("" + gameId, gameName);
        try {
            UserData userData = UserManager.Companion.getInstance().getUserData();
            // 1: verified, 2: not verified or not logged in
            json.put("identify_status", userData != null && userData.isAuth() ? 1 : 2);
            // The page name is a fixed Chinese literal. Every payload built here reports the game
            // detail page, whatever screen calls it.
            json.put("current_page_name", "游戏详情页");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void reportPostUserListSearchClick(String communityId,String gameId,String circleId,int resultNum) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("search_result_num", resultNum);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_userList_search_click", json,"社区-发帖-@TA-选择要提醒的人-搜索按钮-点击量");
    }

    public static void reportPostUserListSelectedClick(String communityId,String gameId,String circleId) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_userList_selected_click", json,"社区-发帖-@TA-选择要提醒的人-勾选-点击量");
    }

    public static void reportRedEnvelopeDetailsClick(RedEnvelopeBean bean) {
        // The details and grab events share buildRedEnvelopeParams. The grab event adds only
        // get_red_envelope on top of it.
        sendTrackEvent("im_RedEnvelope_popups_details_click_count", buildRedEnvelopeParams(bean),"游戏群聊-红包弹窗-查看领取明细-点击量");
    }

    public static void reportRedEnvelopeGrabClick(RedEnvelopeBean bean, Boolean grabbed) {
        JSONObject json = buildRedEnvelopeParams(bean);
        try {
            // The catch handles only JSONException. A null grabbed throws NullPointerException to
            // the caller, and the event is not sent. True maps to 1 and false to 0.
            json.put("get_red_envelope", grabbed.booleanValue() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_RedEnvelope_popups_grab_click_count", json,"游戏群聊-红包弹窗-抢-点击量");
    }

    public static void reportMyEmoticonClick(String imId,String imName,int sendStatus,int emoticonId) {
        JSONObject json = new JSONObject();
        try {
            json.put("send_status", sendStatus);
            json.put("emoticon_id", emoticonId);
            // The IM id and name are added after the emoticon fields. An empty catch hides
            // failures from either helper.
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        sendTrackEvent("myEmoticons_Emo_click_count", json,"我的表情包弹窗-表情包-点击量");
    }

    public static void reportManageEmoticonsIconClick(String imId,String imName) {
        JSONObject json = new JSONObject();
        try {
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        sendTrackEvent("im_manageEmoticons_icon_click_count", json,"游戏群聊-底部栏管理表情icon-点击量");
    }

    public static void reportMyEmoticonAddClick(String imId,String imName,boolean hasData) {
        JSONObject json = new JSONObject();
        try {
            // hasData is sent as 1/0 under data_status.
            json.put("data_status", hasData ? 1 : 0);
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        sendTrackEvent("myEmoticons_add_click_count", json,"我的表情包弹窗-添加自定义表情-点击量");
    }

    /**
     * Puts the install duration of the entity's download, in seconds.
     */
    public static void putInstallDuration(JSONObject json, DownloadEntity entity) {
        if (entity != null) {
            try {
                String url = entity.getUrl();
                json.put("game_install_duration",
                        DownloadManager.getInstance(BTApp.getContext()).getStartTime(url).longValue() / 1000L);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void reportReadCommentAllClick(String gameId,String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name",gameName);
            json.put("game_ID",gameId);
        } catch (Exception e) {}
        sendTrackEvent("detailspage_readcomment_all_button_click_count", json,"游戏详情页-读评价-查看全部-点击数");
    }

    /**
     * All the report methods here follow one pattern. They build a JSONObject of event fields,
     * then pass it to sendTrackEvent with an event key and a readable label. The event is sent
     * even when a put throws, so a failure only drops the field that failed and every field after
     * it in that block.
     */
    public static void reportSmallGameRebateClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            // With org.json, putting a null value removes the key rather than storing null. A null
            // name or id is therefore simply absent from the event.
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("smallgame_rebate_click_count", params, "小游戏-返利-按钮-点击量");
    }

    /**
     * The payload comes entirely from buildUpdateVersionJson, so this event and the install-click event
     * carry the same fields for the same update data.
     */
    public static void reportVersionUpdateDownloadComplete(CheckVerData data) {
        sendTrackEvent("version_update_popup_complete_download", buildUpdateVersionJson(data), "版本更新弹窗-完成下载");
    }

    public static void reportRecommendBannerExposure(String bannerName, String jumpType, String jumpResult) {
        JSONObject params = new JSONObject();
        try {
            params.put("banner_name", bannerName);
            params.put("banner_jump_type", jumpType);
            params.put("banner_jump_result", jumpResult);
            // addSourceType runs last inside the try. If an earlier put fails, the source type is
            // not attached.
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_banner_view", params, "APP底部栏社区-推荐页-banner-曝光量");
    }

    public static void reportCloudIdleRenameClick(String cloudidleStatus, String plantName) {
        JSONObject params = new JSONObject();
        try {
            params.put("cloudidle_status", cloudidleStatus);
            params.put("plant_name", plantName);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        sendTrackEvent("cloudidle_change_define_click", params, "云挂机-改设备名-确认-点击量");
    }

    public static void reportCommunityForumChooseClick(String gameId, String communityId, String circleId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_click", params, "社区-发帖-选择论坛列表页-论坛-点击量");
    }

    /**
     * vote_status is a boxed Integer, so null leaves the key out.
     */
    public static void reportCommunityVoteOptionClick(String gameId, String communityId, String circleId, String communityCardId, String voteOptions, Integer voteStatus) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("community_card_ID", communityCardId);
            params.put("vote_options", voteOptions);
            params.put("vote_status", voteStatus);
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("community_card_voteOptions_click_count", params, "社区-帖子详情页-投票选项-点击量");
    }

    /**
     * This method and reportTippingRecordClick and reportTippingPageExposure send the same field
     * set. Only the event key differs.
     */
    public static void reportCommunityTippingClick(String gameId, String communityId, String circleId, String communityCardId, Integer pageviewState) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            params.put("community_card_ID", communityCardId);
            params.put("community_pageview_state", pageviewState);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("community_tipping_click", params, "社区-帖子详情页-打赏记录-点击量");
    }

    /**
     * This event carries no fields of its own and goes through trackRawEvent instead of
     * sendTrackEvent.
     */
    public static void reportRebateTabClick() {
        trackRawEvent("detailspage_rebatepage_tab_click_count", "游戏详情页-福利页-标签tab-点击量");
    }

    /**
     * Failures here are swallowed without a trace, unlike the methods that print the stack. A bad
     * field gives no log output.
     */
    public static void reportGameLoadError(int gameId, String gameName, String loadError) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("sdk_load_error", loadError);
        } catch (Exception ignored) {
        }
        sendTrackEvent("gameload_error_count", params, "游戏下载安装-报错");
    }

    /**
     * pageskip_type is always sent here. Unlike the slide-card event, no page fields depend on it.
     */
    public static void reportNewGameCardClick(String cardId, String cardName, int gameId, String gameName, int pageskipType) {
        JSONObject params = new JSONObject();
        try {
            params.put("card_ID", cardId);
            params.put("card_name", cardName);
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("pageskip_type", pageskipType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_cardlist_newgame_card_click_count", params, "首页-卡片列表区-新游卡片-点击数");
    }

    public static void reportRedEnvelopeRemindClick(String sessionId, String sessionType, int redEnvelopeType, int redEnvelopeId, String subRedEnvelopeId) {
        JSONObject params = new JSONObject();
        try {
            // The IM session fields go in first, so a failure in them also skips all the
            // red-envelope fields.
            putImInfo(sessionId, sessionType, params);
            params.put("red_envelope_type", redEnvelopeType);
            params.put("red_envelope_id", redEnvelopeId);
            // The key spelling "rsub_ed_envelope_id" is matched by the popup-click event as well.
            // Both must stay identical for the data to line up.
            params.put("rsub_ed_envelope_id", subRedEnvelopeId);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_RedEnvelope_remind_click_count", params, "游戏群聊-红包-开抢提醒-点击量");
    }

    /**
     * The room id and name are read from the NimManager instance when the call is made, not passed
     * in, so the event reflects whatever room is current at that moment.
     */
    public static void reportMessageTitlePromptClick() {
        NimManager.Companion companion = NimManager.Companion;
        // putImInfo is used as both the filler and the source of the payload. Its returned
        // object is sent directly.
        sendTrackEvent("im_message_titileprompt_click_count", putImInfo(companion.getInstance().getRoomId(), companion.getInstance().getRoomName(), new JSONObject()), "游戏群聊-公屏消息-头衔提示-点击量");
    }

    public static void reportGroupListPageView(int joinGroupType, int groupCount) {
        JSONObject params = new JSONObject();
        try {
            params.put("joingroup_type", joinGroupType);
            params.put("group_count", groupCount);
        } catch (Exception ignored) {
        }
        sendTrackEvent("imlist_pageview_count", params, "群聊列表-浏览数");
    }

    /**
     * Maps the elapsed value, read as milliseconds since 1000 is the one-second mark, to a
     * half-second label. Each lower bound is inclusive and each upper bound exclusive, so 1720
     * gives "1.5-2" and exactly 1500 also gives "1.5-2". Any value below 1000, including zero or a
     * negative one, gives "1s内", and 8000 or more gives "8s以上".
     */
    public static void reportLoginSpendTime(long spendOneKeyValue) {
        JSONObject params = new JSONObject();
        try {
            // The raw value is stored before bucketing, so the event keeps the exact time even if
            // the label has to change.
            params.put("spendtime_count", spendOneKeyValue);
            String interval;
            if (spendOneKeyValue < 1000L) {
                interval = "1s内";
            } else if (spendOneKeyValue >= 1000L && spendOneKeyValue < 1500L) {
                interval = "1-1.5";
            } else if (spendOneKeyValue >= 1500L && spendOneKeyValue < 2000L) {
                interval = "1.5-2";
            } else if (spendOneKeyValue >= 2000L && spendOneKeyValue < 2500L) {
                interval = "2-2.5";
            } else if (spendOneKeyValue >= 2500L && spendOneKeyValue < 3000L) {
                interval = "2.5-3";
            } else if (spendOneKeyValue >= 3000L && spendOneKeyValue < 3500L) {
                interval = "3-3.5";
            } else if (spendOneKeyValue >= 3500L && spendOneKeyValue < 4000L) {
                interval = "3.5-4";
            } else if (spendOneKeyValue >= 4000L && spendOneKeyValue < 4500L) {
                interval = "4-4.5";
            } else if (spendOneKeyValue >= 4500L && spendOneKeyValue < 5000L) {
                interval = "4.5-5";
            } else if (spendOneKeyValue >= 5000L && spendOneKeyValue < 5500L) {
                interval = "5-5.5";
            } else if (spendOneKeyValue >= 5500L && spendOneKeyValue < 6000L) {
                interval = "5.5-6";
            } else if (spendOneKeyValue >= 6000L && spendOneKeyValue < 6500L) {
                interval = "6-6.5";
            } else if (spendOneKeyValue >= 6500L && spendOneKeyValue < 7000L) {
                interval = "6.5-7";
            } else if (spendOneKeyValue >= 7000L && spendOneKeyValue < 7500L) {
                interval = "7-7.5";
            } else if (spendOneKeyValue >= 7500L && spendOneKeyValue < 8000L) {
                interval = "7.5-8";
            } else if (spendOneKeyValue >= 8000L) {
                interval = "8s以上";
            } else {
                interval = "";
            }
            // The label is put after the raw count. If that earlier put fails, the event goes out
            // with neither field.
            params.put("timeinterval_count", interval);
        } catch (Exception ignored) {
        }
        sendTrackEvent("login_authentication_spendtime_count", params, "一键登录页-耗时统计");
    }

    public static void reportEmoticonPressTopClick(String sessionId, String sessionType, int emoticonId) {
        JSONObject params = new JSONObject();
        try {
            params.put("emoticon_id", emoticonId);
            // This putImInfo overload takes the object first.
            putImInfo(params, sessionId, sessionType);
            addSourceType(params);
        } catch (Exception ignored) {
        }
        sendTrackEvent("myEmoticons_pressEmo_top_click_count", params, "我的表情包弹窗-长按表情包-置顶-点击量");
    }

    public static void reportPersonalFramePageView(int frameCount) {
        JSONObject params = new JSONObject();
        try {
            params.put("frame_count", frameCount);
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_myframe_pageview_count", params, "个人中心-账号信息-我的头像框浮层-浏览量");
    }

    public static void reportProfilePageView(String userVipLevel, String communityLevel, String userPageType) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_vipLevel", userVipLevel);
            params.put("community_level", communityLevel);
            params.put("user_page_type", userPageType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("profile_pageview", params, "个人主页-浏览量");
    }

    public static void reportSmallGameCornerCloseClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        sendTrackEvent("smallgame_rightCorner_close_count", params, "小游戏-游戏右上角-关闭按钮-点击量");
    }

    public static void reportVersionUpdateInstallClick(CheckVerData data) {
        sendTrackEvent("version_update_popup_install_button_click_count", buildUpdateVersionJson(data), "版本更新弹窗-安装按钮-点击数");
    }

    /**
     * vote_type and the id fields are added unconditionally. Only the topic card name is optional.
     */
    public static void reportCancelVoteClick(String firstPageName, String topicCardName, String communityId, String gameId, String circleId, String communityCardId, int voteType) {
        JSONObject params = new JSONObject();
        try {
            params.put("firstPage_name", firstPageName);
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);
            params.put("community_card_ID", communityCardId);
            params.put("vote_type", voteType);
            // topic_card_name is added only when the name is non-empty. An empty string is
            // omitted, the same as a null.
            if (!TextUtils.isEmpty(topicCardName)) {
                params.put("topic_card_name", topicCardName);
            }
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_cancelVote_click_count", params, "APP底部栏社区-话题卡片-取消投票-点击量");
    }

    public static void reportCloudIdleRenamePopView(String cloudidleStatus, String plantName) {
        JSONObject params = new JSONObject();
        try {
            params.put("cloudidle_status", cloudidleStatus);
            params.put("plant_name", plantName);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        sendTrackEvent("cloudidle_change_pop_pageview", params, "云挂机-改设备名-弹窗-浏览量");
    }

    public static void reportForumSearchClearClick(String searchKeyword) {
        JSONObject params = new JSONObject();
        try {
            params.put("search_keyword", searchKeyword);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_deleteSearch_click", params, "社区-发帖-选择论坛列表页-清除搜索词-点击量");
    }

    public static void reportCircleAdminClick(String communityId, String gameId, String circleId, String communityPageName) {
        JSONObject params = new JSONObject();
        try {
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);
            params.put("CommunityPage_name", communityPageName);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("community_circle_admin_count", params, "社区-圈子管理员-点击量");
    }

    public static void reportTippingRecordClick(String gameId, String communityId, String circleId, String communityCardId, Integer pageviewState) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            params.put("community_card_ID", communityCardId);
            params.put("community_pageview_state", pageviewState);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("community_tipping_page_record_click", params, "社区-帖子详情页-打赏记录-排行榜页面-打赏记录-点击量");
    }

    public static void reportRelatedGamesSwapClick(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("detailspage_relatedGames_exchange_click", params, "游戏详情页-相关游戏换一换-点击数");
    }

    /**
     * The payload comes from buildDownloadEventJson, so continue and pause clicks carry the same
     * fields for the same entity.
     */
    public static void reportContinueDownloadClick(DownloadEntity entity) {
        sendTrackEvent("gameload_goonload_button_click_count", buildDownloadEventJson(entity), "游戏下载安装-继续下载");
    }

    /**
     * Which page fields are attached depends on pageskipType. Type 2 adds game_ID and type 3 adds
     * page_ID and page_link. Any type other than 1, 2 or 3 sends only the skip type and the card
     * fields.
     */
    public static void reportSlideCardClick(int cardId, String cardName, String pageId, String pageLink, int pageskipType, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("pageskip_type", pageskipType);
            // The nested checks are equivalent to a switch on 1, 2 and 3. Keep each branch's keys
            // exactly as they are, because the collected data is grouped by these key names.
            if (pageskipType != 1) {
                if (pageskipType != 2) {
                    if (pageskipType == 3) {
                        params.put("page_ID", pageId);
                        params.put("page_link", pageLink);
                    }
                } else {
                    params.put("game_ID", gameId);
                }
            } else {
                params.put("page_ID", pageLink);
                params.put("page_link", pageLink);
            }
            // Card fields are added after the branch in every case. A failure inside the branch
            // still drops them, because they share the same try block.
            params.put("card_ID", cardId);
            params.put("card_name", cardName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_cardlist_slide_card_click_count", params, "首页-卡片列表区-活动类卡片（滑动）-点击数");
    }

    public static void reportRedEnvelopeRemindPopupClick(String sessionId, String sessionType, int redEnvelopeId, String subRedEnvelopeId, boolean remindResult) {
        JSONObject params = new JSONObject();
        try {
            putImInfo(sessionId, sessionType, params);
            params.put("red_envelope_id", redEnvelopeId);
            params.put("rsub_ed_envelope_id", subRedEnvelopeId);
            // The boolean is sent as 1 or 0, not true or false, so both sides read it as a number.
            params.put("remind_result", remindResult ? 1 : 0);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_RedEnvelope_remind_popup_click_count", params, "游戏群聊-红包-开抢提醒确认弹窗-点击量");
    }

    /**
     * This is the exposure counterpart of reportMessageTitlePromptClick. It builds the same room
     * fields but uses a different event key.
     */
    public static void reportMessageTitlePromptView() {
        NimManager.Companion companion = NimManager.Companion;
        sendTrackEvent("im_message_titileprompt_view", putImInfo(companion.getInstance().getRoomId(), companion.getInstance().getRoomName(), new JSONObject()), "游戏群聊-公屏消息-头衔提示-曝光量");
    }

    /**
     * All of the game fields come from buildGameJson for the given bean.
     */
    public static void reportBookingCloseClick(GameInfoResult.DataBean bean) {
        sendTrackEvent("index_bookingGame_bookingClose_click", buildGameJson(bean), "首页-预约榜-预约成功弹窗-关闭按钮");
    }

    public static void reportTopicPageView(int topicType, int topicId, String topicName) {
        JSONObject params = new JSONObject();
        try {
            params.put("topic_type", topicType);
            params.put("topic_ID", topicId);
            params.put("topic_name", topicName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("topicpage_pageview_count", params, "专题页-浏览量");
    }

    public static void reportMyEmoticonsView(String sessionId, String sessionType, boolean dataStatus) {
        JSONObject params = new JSONObject();
        try {
            // data_status is encoded as 1 or 0, like the other boolean flags in this class.
            params.put("data_status", dataStatus ? 1 : 0);
            putImInfo(params, sessionId, sessionType);
            addSourceType(params);
        } catch (Exception ignored) {
        }
        sendTrackEvent("myEmoticons_view", params, "我的表情包弹窗-曝光量");
    }

    public static void reportFrameTakeOffClick(int frameId, String frameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("frame_ID", frameId);
            params.put("frame_name", frameName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_myframe_takeoff_click_count", params, "个人中心-账号信息-我的头像框浮层-取消装扮-点击量");
    }

    public static void reportRecentlyPlayClick(int recentlyPlayGameCount, String userPageType) {
        JSONObject params = new JSONObject();
        try {
            params.put("recentlyPlay_game_count", recentlyPlayGameCount);
            params.put("user_page_type", userPageType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("profile_recentlyPlay_click", params, "个人主页-最近在玩-点击量");
    }

    public static void reportSmallGameCornerMinClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        sendTrackEvent("smallgame_rightCorner_min_count", params, "小游戏-游戏右上角-最小化按钮-点击量");
    }

    public static void reportVoucherReceivedConfirmClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            // The page name is fixed to the game details page, so this event should only be
            // reported from that screen.
            params.put("current_page_name", "游戏详情页");
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("voucher_648_suc_received_confirm_popup_click", params, "648代金券-领取成功弹窗-点击数");
    }

    /**
     * This method adds no source type, unlike the banner exposure on the same recommend page.
     */
    public static void reportRecommendIconClick(String iconName, int recommendJumpType, String recommendJumpResult) {
        JSONObject params = new JSONObject();
        try {
            params.put("icon_name", iconName);
            params.put("recommend_jump_type", recommendJumpType);
            params.put("recommend_jump_result", recommendJumpResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_icon_click", params, "APP底部栏社区-推荐页-金刚区-点击量");
    }

    public static void reportCloudIdleChangePlantClick(String cloudidleStatus, String plantName) {
        JSONObject params = new JSONObject();
        try {
            params.put("cloudidle_status", cloudidleStatus);
            params.put("plant_name", plantName);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        sendTrackEvent("cloudidle_changeplant_click", params, "云挂机-改设备名-点击量");
    }

    /**
     * The search result values are boxed Integers. When one is null, its key is left out instead
     * of being sent as zero.
     */
    public static void reportForumKeywordInputCount(String searchKeyword, Integer searchResult, Integer searchResultNum) {
        JSONObject params = new JSONObject();
        try {
            params.put("search_keyword", searchKeyword);
            params.put("search_result", searchResult);
            params.put("search_result_num", searchResultNum);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_input_keywords_count", params, "社区-发帖-选择论坛列表页-输入搜索词-使用量");
    }

    /**
     * No source type is attached, although the other circle events do attach one.
     */
    public static void reportCircleRuleClick(String bulletinId, String communityId, String gameId, String circleId) {
        JSONObject params = new JSONObject();
        try {
            params.put("bulletin_id", bulletinId);
            params.put("community_ID", communityId);
            params.put("game_ID", gameId);
            params.put("circle_id", circleId);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("community_circle_rule_count", params, "游戏群聊-群设置-圈规-点击量");
    }

    public static void reportTippingPageExposure(String gameId, String communityId, String circleId, String communityCardId, Integer pageviewState) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("community_ID", communityId);
            params.put("circle_id", circleId);
            params.put("community_card_ID", communityCardId);
            params.put("community_pageview_state", pageviewState);
            addSourceType(params);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        sendTrackEvent("community_tipping_page_view", params, "社区-帖子详情页-打赏记录-排行榜页面-曝光量");
    }

    /**
     * Both the emoji flag and the emoji id are sent, so the id can appear even when the flag is 0.
     */
    public static void reportReplyPublishClick(String gameId, String gameName, int publicationType, int publicationId, int picCount, String evaluateId, int publishStatus, boolean emoji, String emojiId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("Publication_type", publicationType);
            params.put("publication_id", publicationId);
            params.put("pic_count", picCount);
            params.put("evaluate_id", evaluateId);
            params.put("publish_status", publishStatus);
            // The emoji flag is encoded as 1 or 0.
            params.put("emoji", emoji ? 1 : 0);
            params.put("emoji_id", emojiId);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_reply_release_button_click_count", params, "游戏详情页-评价回复-发表-点击数");
    }

    public static void reportPauseDownloadClick(DownloadEntity entity) {
        sendTrackEvent("gameload_pauseload_button_click_count", buildDownloadEventJson(entity), "游戏下载安装-暂停下载");
    }

    public static void reportTopicCardExposure(String cardName, int cardId, String topicId, String topicName) {
        JSONObject params = new JSONObject();
        try {
            params.put("card_name", cardName);
            params.put("card_ID", cardId);
            params.put("topic_ID", topicId);
            params.put("topic_name", topicName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_cardlist_topicpage_Exposure_count", params, "首页-内容卡片-专题-曝光量");
    }

    public static void reportCloudIdleFreeCancelClick() {
        // The payload is empty, so this event carries no fields beyond what sendTrackEvent adds.
        sendTrackEvent("cloudidle_free_cancel_count", new JSONObject(),
                "\u4e91\u6302\u673a-\u8bd5\u7528\u5f39\u7a97-\u53d6\u6d88-\u70b9\u51fb\u91cf");
    }

    public static void reportCloudIdleExpiryCancel(boolean hasPurchasableVoucher) {
        // The cancel and buy events share buildPlantExpiryJson, so both report the voucher flag in
        // the same shape.
        sendTrackEvent("cloudidle_expiry_cancel_click", buildPlantExpiryJson(hasPurchasableVoucher),
                "\u4e91\u6302\u673a-\u5230\u671f\u63d0\u9192-\u53d6\u6d88-\u70b9\u51fb\u91cf");
    }

    public static void reportCloudIdleExpiryGoBuy(boolean hasPurchasableVoucher) {
        sendTrackEvent("cloudidle_expiry_gobuy_click", buildPlantExpiryJson(hasPurchasableVoucher),
                "\u4e91\u6302\u673a-\u5230\u671f\u63d0\u9192-\u53bb\u8d2d\u4e70-\u70b9\u51fb\u91cf");
    }

    public static void reportReplyEnterCardClick(String gameId, String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_card_ID", gameId);
            jsonObject.put("user_page_type", pageName);
            // addSourceType runs last inside the try block. If an earlier put throws, sourceType
            // is skipped too, and the event is still sent with whatever keys were added before the
            // failure.
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_reply_enterCard_click", jsonObject,
                "\u4e2a\u4eba\u4e3b\u9875-\u56de\u590d-\u8fdb\u5165\u5e16\u5b50-\u70b9\u51fb\u91cf");
    }

    public static void reportProfileTabClick(String tabName, String pageType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("profile_tab_name", tabName);
            jsonObject.put("user_page_type", pageType);
        } catch (Exception ignore) {
        }
        sendTrackEvent("profile_tab_click", jsonObject, "\u4e2a\u4eba\u4e3b\u9875-tab\u680f-\u70b9\u51fb\u91cf");
    }

    public static void reportRecentlyPlayMoreClick(String gameId, String gameName, String pageType) {
        // This starts from the shared game payload and then adds the page type and source. Keys
        // put here replace same-named keys from the builder.
        JSONObject jsonObject = buildGamePayload(gameId, gameName);
        try {
            jsonObject.put("user_page_type", pageType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_recentlyPlay_game_click", jsonObject,
                "\u4e2a\u4eba\u4e3b\u9875-\u4e3b\u9875-\u5728\u73a9\u6e38\u620f-\u66f4\u591a-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityTippingView(String gameId, String communityId, String circleId, String cardId,
                                                  Integer communityCardType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("community_ID", communityId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_card_ID", cardId);
            // A null communityCardType removes the key instead of storing a JSON null, because
            // org.json put treats a null value as a removal.
            jsonObject.put("community_pageview_state", communityCardType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_tipping_view", jsonObject,
                "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5\u9875-\u6253\u8d4f\u8bb0\u5f55-\u66dd\u5149\u91cf");
    }

    public static void reportShareButtonClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_share_button_click_count", jsonObject,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5206\u4eab\u5f39\u7a97-\u70b9\u51fb\u6570");
    }

    public static void reportPlayingFunctionClick(String gameName, int gameId, String functionImport) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_function_import", functionImport);
        } catch (Exception ignored) {
        }
        sendTrackEvent("mygame_playing_click_count", jsonObject,
                "\u6211\u7684\u6e38\u620f-\u6b63\u5728\u73a9(\u672c\u673a)-\u529f\u80fd-\u70b9\u51fb\u6570");
    }

    public static void reportVoucherUsedClick(int earningType, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The page name is a fixed string and does not come from the caller. It is the same
            // literal in all three voucher events.
            jsonObject.put("current_page_name", "\u6e38\u620f\u8be6\u60c5\u9875");
            jsonObject.put("game_ID", earningType);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("voucher_648_used_click", jsonObject, "648\u4ee3\u91d1\u5238-\u53bb\u4f7f\u7528-\u70b9\u51fb\u6570");
    }

    public static void reportVoucherConfirmClose(int earningType, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_page_name", "\u6e38\u620f\u8be6\u60c5\u9875");
            jsonObject.put("game_ID", earningType);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("voucher_648_suc_received_confirm_popup_close_click", jsonObject,
                "648\u4ee3\u91d1\u5238-\u9886\u53d6\u6210\u529f\u5f39\u7a97-\u5173\u95ed\u70b9\u51fb\u6570");
    }

    public static void reportVoucherConfirmView(int earningType, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_page_name", "\u6e38\u620f\u8be6\u60c5\u9875");
            jsonObject.put("game_ID", earningType);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("voucher_648_suc_received_confirm_popup_view", jsonObject,
                "648\u4ee3\u91d1\u5238-\u9886\u53d6\u6210\u529f\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    public static void reportScreenshotsClick(Integer earningType, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_game_ID", earningType);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_screenshots_click", jsonObject,
                "\u6e38\u620f\u8be6\u60c5\u9875\u2014\u6e38\u620f\u622a\u56fe-\u70b9\u51fb\u6570");
    }

    public static void reportImRedEnvelopeView(String imId, String imName, int envelopeType, int envelopeState,
                                               int envelopeId, String subEnvelopeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            putImInfo(imId, imName, jsonObject);
            jsonObject.put("red_envelope_type", envelopeType);
            jsonObject.put("red_envelope_state", envelopeState);
            jsonObject.put("red_envelope_id", envelopeId);
            // The key name is sent exactly as written. Changing its spelling would split the data
            // across two keys.
            jsonObject.put("rsub_ed_envelope_id", subEnvelopeId);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_RedEnvelope_view", jsonObject, "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u66dd\u5149\u91cf");
    }

    public static void reportImEmoticonClick(int emoticonId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("emoticon_id", emoticonId);
            // The IM info is filled from both tokens when the click happens. If either getter
            // throws, addSourceType is skipped but the event is still sent.
            putImInfo(jsonObject, getNimSyncToken(), getImLocalToken());
            addSourceType(jsonObject);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_messgae_Emoticons_click_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u516c\u5c4f\u6d88\u606f-\u8868\u60c5\u5305-\u70b9\u51fb\u91cf");
    }

    public static void reportBookingSureClick(GameInfoResult.DataBean bean) {
        // The payload comes entirely from the bean through buildGameJson, the same builder used by
        // the booking click and continue-download events.
        sendTrackEvent("index_bookingGame_bookingSure_click", buildGameJson(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6\u6210\u529f\u5f39\u7a97-\u786e\u5b9a\u6309\u94ae");
    }

    public static void reportSearchHotGameClick(int gameId, String gameName, int hotGameIndex, String categoryName,
                                                String clickSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("search_hotgame", hotGameIndex);
            jsonObject.put("hot_search_category_name", categoryName);
            jsonObject.put("click_source", clickSource);
        } catch (Exception ignored) {
        }
        sendTrackEvent("search_hotgame_click_count", jsonObject,
                "\u641c\u7d22-\u641c\u7d22\u9875-\u70ed\u95e8\u641c\u7d22-\u70b9\u51fb\u6570");
    }

    // Marks the event as sent from the app.
    public static JSONObject addSourceType(JSONObject jsonObject) {
        try {
            jsonObject.put("sourceType", "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 写入帖子卡片、社区、圈子和游戏ID
    public static void putCommunityCardInfo(JSONObject params, long cardId, String communityId, String circleId,
                                            String gameId) throws JSONException {
        params.put("community_card_ID", cardId);
        params.put("community_ID", communityId);
        params.put("circle_id", circleId);
        params.put("game_ID", gameId);
    }

    // 写入社区字段；为空的ID不写入
    public static void putCommunityParams(JSONObject params, long communityId, String gameId, String cardId,
                                          String circleId) throws JSONException {
        params.put("community_ID", communityId);
        if (!TextUtils.isEmpty(gameId)) {
            params.put("game_ID", gameId);
        }
        if (!TextUtils.isEmpty(cardId)) {
            params.put("community_card_ID", cardId);
        }
        if (!TextUtils.isEmpty(circleId)) {
            params.put("circle_id", circleId);
        }
    }

    // 写入游戏ID和名称
    public static void putGameInfo(JSONObject params, String gameId, String gameName) throws JSONException {
        params.put("game_ID", gameId);
        params.put("game_name", gameName);
    }

    public static void reportFollowedBaikeClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("mygame_Followed_baike_click_count", jsonObject,
                "\u6211\u7684\u6e38\u620f-\u5df2\u5173\u6ce8tab-\u6e38\u620f\u767e\u79d1-\u70b9\u51fb\u6570");
    }

    public static void reportPlayingGameSwitchClick(boolean switchedOn) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The flag is stored inverted: switched on sends 0 and switched off sends 1. Keep this
            // mapping if you touch the call site, because reports already collected depend on it.
            jsonObject.put("switch_result", switchedOn ? 0 : 1);
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_playingGame_switch_click", jsonObject,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u5728\u73a9\u7684\u6e38\u620f\u5f00\u5173-\u70b9\u51fb\u6570");
    }

    public static void reportSmallGameHoverBallClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_sdk_hoverball_click", jsonObject,
                "\u5c0f\u6e38\u620f-SDK\u60ac\u6d6e\u7403-\u70b9\u51fb\u91cf");
    }

    /**
     * Unlike the report methods, this lets JSONException reach the caller, so it must be called
     * inside a try block.
     */
    public static void putImIdName(String imId, String imName, JSONObject jsonObject) throws JSONException {
        jsonObject.put("im_ID", imId);
        jsonObject.put("im_name", imName);
    }

    public static void reportRecommendIconView(String iconName, int jumpType, String jumpResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("icon_name", iconName);
            jsonObject.put("recommend_jump_type", jumpType);
            jsonObject.put("recommend_jump_result", jumpResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_icon_view", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u63a8\u8350\u9875-\u91d1\u521a\u533a-\u66dd\u5149\u91cf");
    }

    public static void reportPostChooseForumListView() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The catch here is never reached in practice, because addSourceType handles its own
            // JSONException.
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_list_view", jsonObject,
                "\u793e\u533a-\u53d1\u5e16-\u9009\u62e9\u8bba\u575b\u5217\u8868\u9875-\u6d4f\u89c8\u91cf");
    }

    public static void reportCommunityGameCardClick(String gameId, String communityId, String circleId, String cardId,
                                                    Integer communityCardType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("community_card_ID", cardId);
            jsonObject.put("community_pageview_state", communityCardType);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_ID", communityId);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_game_click_count", jsonObject,
                "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5\u9875-\u6e38\u620f\u5361\u7247-\u70b9\u51fb\u91cf");
    }

    public static void reportStartDownloadClick(DownloadEntity entity, String startSource) {
        // The payload starts from the download entity. The source and network fields are added
        // afterwards, so they overwrite any keys of the same name.
        JSONObject jsonObject = buildDownloadEventJson(entity);
        try {
            jsonObject.put("gameload_start_source", startSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try block, so the network environment is added even when the
        // source put fails.
        addNetworkEnv(jsonObject);
        sendTrackEvent("gameload_startload_button_click_count", jsonObject,
                "\u6e38\u620f\u4e0b\u8f7d\u5b89\u88c5-\u5f00\u59cb\u4e0b\u8f7d");
    }

    public static void reportCategoryGuideCardLabelClick(int cardType, int cardId, String cardName, String labelId,
                                                         String labelName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("home_card_type", cardType);
            jsonObject.put("card_ID", cardId);
            jsonObject.put("card_name", cardName);
            jsonObject.put("classify_label_ID", labelId);
            jsonObject.put("classify_label_name", labelName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_category_page_guide_card_label_click", jsonObject,
                "\u9996\u9875-\u5206\u7c7b\u9875\u5f15\u5bfc\u5361\u7247-\u6807\u7b7e\u70b9\u51fb\u6570");
    }

    public static void reportImActivityPopupView(String imId, String imName, int exposureMethod) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("exposure_method", exposureMethod);
            // Login state is encoded as 2 for logged in and 1 for not logged in. It is read when
            // the event is built, not when the popup was shown.
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_activityTc_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u70ed\u95e8\u6d3b\u52a8\u5f39\u7a97-\u66dd\u5149\u91cf");
    }

    public static void reportImChangePostClick(String imName, String imId, String messageId) {
        // Like buildImParams, this method takes its parameters in the order (imName, imId).
        // Callers must follow this order.
        JSONObject jsonObject = buildImParams(imName, imId);
        try {
            jsonObject.put("message_id", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_messgae_change_post_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f_\u5feb\u901f\u8f6c\u5e16-\u70b9\u51fb\u91cf");
    }

    public static void reportBookingClick(GameInfoResult.DataBean bean) {
        sendTrackEvent("index_bookingGame_booking_click", buildGameJson(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6-\u70b9\u51fb\u6570");
    }

    public static void reportOpenServerClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_openserver_button_click_count", jsonObject,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5f00\u670d\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    public static void reportAccountSexClick(int fillInStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fill_in_status", fillInStatus);
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_sex_click_count", jsonObject,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u6027\u522b-\u70b9\u51fb\u91cf");
    }

    public static void reportSmallGameSdkView(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_sdk_view_amount", jsonObject,
                "\u5c0f\u6e38\u620f-SDK\u60ac\u6d6e\u7403-\u6d4f\u89c8\u91cf");
    }

    public static void reportRecommendRefreshClick(String firstPageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstPage_name", firstPageName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_refresh_click", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u4e0b\u62c9\u5237\u65b0-\u70b9\u51fb\u91cf");
    }

    public static void reportPostChooseForumNavigationClick(String clickContent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("click_content", clickContent);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_navigation_click", jsonObject,
                "\u793e\u533a-\u53d1\u5e16-\u9009\u62e9\u8bba\u575b\u5217\u8868\u9875-\u8bba\u575b-\u4fa7\u8fb9\u680f\u5bfc\u822a-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityIconClick(String communityId, String gameId, String circleId, Integer iconType,
                                                String icon, String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_icon_type", iconType);
            jsonObject.put("community_icon", icon);
            jsonObject.put("CommunityPage_name", pageName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_icon_count", jsonObject, "\u793e\u533a-\u91d1\u521a\u533a-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityUserNameClick(String gameId, String communityId, String circleId, String cardId) {
        // The argument order passed to buildCommunityCardJson (communityId first) differs from
        // this method's own order (gameId first).
        sendTrackEvent("community_userName_click", buildCommunityCardJson(communityId, gameId, circleId, cardId),
                "\u793e\u533a-\u793e\u533a\u4e3b\u9875-@\u7528\u6237\u6635\u79f0-\u70b9\u51fb\u91cf");
    }

    public static void reportCloudTrialQueueDownloadClick(Integer gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_queue_download_click", jsonObject,
                "\u4e91\u8bd5\u73a9-\u6392\u961f\u9875-\u4e0b\u8f7d\u6e38\u620f-\u70b9\u51fb\u91cf");
    }

    public static void reportCategoryGuideCardMoreClick(int cardType, int cardId, String cardName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("home_card_type", cardType);
            jsonObject.put("card_ID", cardId);
            jsonObject.put("card_name", cardName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_category_page_guide_card_more_click", jsonObject,
                "\u9996\u9875-\u5206\u7c7b\u9875\u5f15\u5bfc\u5361\u7247-\u66f4\u591a\u70b9\u51fb\u6570");
    }

    public static void reportImActivityClick(String imId, String imName, String topicId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("topic_ID", topicId);
            // This uses the same login encoding as the popup view event (2 logged in, 1 not), so
            // the two events can be compared.
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_activity_click_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u70ed\u95e8\u6d3b\u52a8-\u70b9\u51fb\u91cf");
    }

    public static void reportImChangePostPopupClick(String imName, String imId, String messageId, int intoCommunity,
                                                    boolean confirmed) {
        // The base IM message payload is built outside the try block, so any failure inside the
        // builder is not caught here.
        JSONObject jsonObject = buildImParams(imName, imId);
        try {
            jsonObject.put("message_id", messageId);
            // A confirmed click is sent as 1 and any other outcome as 2. There is no 0 value, so a
            // missing key means the put never ran.
            jsonObject.put("click_result", confirmed ? 1 : 2);
            jsonObject.put("into_community", intoCommunity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_messgae_change_post_popups_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f-\u8f6c\u5e16-\u786e\u8ba4\u5f39\u7a97-\u70b9\u51fb\u91cf");
    }

    public static void reportBookingContinueDownloadClick(GameInfoResult.DataBean bean) {
        sendTrackEvent("index_bookingGame_gameContiDown_click", buildGameJson(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u6e38\u620f\u4e0b\u8f7d-\u7ee7\u7eed\u4e0b\u8f7d-\u70b9\u51fb\u6570");
    }

    public static void reportRechargeCountClick(int rechargeCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recharge_count", rechargeCount);
        } catch (Exception ignored) {
        }
        sendTrackEvent("moneyrecharge_recharge_count_button_click_count", jsonObject,
                "\u5e73\u53f0\u5e01\u5145\u503c-\u5145\u503c\u6570\u91cf-\u70b9\u51fb\u6570");
    }

    public static void reportCircleSigninCopyClick(Integer communityId, Integer communityType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("community_type", communityType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_signin_copy_click", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u5708\u5b50\u9875-\u7b7e\u5230\u5f39\u7a97-\u590d\u5236\u5151\u6362\u7801-\u70b9\u51fb\u91cf");
    }

    public static void reportPlayingFunctionView(String gameName, int gameId, String functionImport) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_function_import", functionImport);
        } catch (Exception ignored) {
        }
        sendTrackEvent("mygame_playing_view", jsonObject,
                "\u6211\u7684\u6e38\u620f-\u6b63\u5728\u73a9(\u672c\u673a)-\u529f\u80fd-\u66dd\u5149");
    }

    public static void reportPersonalCloudIdleClick() {
        sendTrackEvent("personal_cloudidle_count", new JSONObject(),
                "\u4e2a\u4eba\u4e2d\u5fc3-\u4e91\u6302\u673a\u5165\u53e3-\u70b9\u51fb\u91cf");
    }

    public static void reportSmallGameBallHideView(int gameId, String gameName) {
        // The int id is turned into a string because buildGamePayload takes a String id, so 42 is
        // sent as "42". Other events that put game_ID as an int send a JSON number for the same
        // id.
        sendTrackEvent("smallgame_sdkball_hide_view", buildGamePayload("" + gameId, gameName),
                "\u5c0f\u6e38\u620f-SDK\u60ac\u6d6e\u7403-\u9690\u85cf\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    public static void reportCircleSigninMoreRewardClick(Integer communityId, Integer communityType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("community_type", communityType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_signin_morereward_click", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u5708\u5b50\u9875-\u7b7e\u5230\u5f39\u7a97-\u66f4\u591a\u6d3b\u52a8\u5956\u52b1-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityGuideView() {
        JSONObject jsonObject = new JSONObject();
        try {
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_community_guide_view", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u65b0\u624b\u5f15\u5bfc-\u66dd\u5149\u91cf");
    }

    /**
     * This only builds the payload and does not send it; the caller decides which event it belongs
     * to. If a put throws, the keys added before it stay and the rest are missing.
     */
    public static JSONObject buildUpdateVersionJson(CheckVerData data) {
        JSONObject jsonObject = new JSONObject();
        try {
            // getMust() equal to 2 selects the first label. Every other value, including ones not
            // yet defined, selects the second.
            jsonObject.put("verson_renew_type", data.getMust() == 2 ? "\u53ef\u9009" : "\u5f3a\u66f4");
            jsonObject.put("update_version_number", data.getVersionName());
            // A Wi-Fi popup is reported as 1 and any other popup as 2.
            jsonObject.put("update_popup_type", data.isWifiStatus() ? 1 : 2);
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    public static void reportRecommendStayTime(String firstPageName, Long stayTime, TopCommunityBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstPage_name", firstPageName);
            // org.json drops a key whose value is null, so a null stayTime leaves
            // comment_stay_time out of the payload.
            jsonObject.put("comment_stay_time", stayTime);
            // Without a bean, the stay time is still reported with only the page name, so
            // community_ID, circle_id and game_ID are absent rather than null.
            if (bean != null) {
                jsonObject.put("community_ID", bean.getCommunityId());
                jsonObject.put("circle_id", bean.getCircleId());
                jsonObject.put("game_ID", bean.getGameId());
            }
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_stay_time", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u505c\u7559\u65f6\u957f");
    }

    public static void reportPostChooseSearchEmptyClick(String communityId, String communityName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("community_name", communityName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_search_chat_click", jsonObject,
                "\u793e\u533a-\u53d1\u5e16-\u641c\u7d22\u7a7a\u9875\u9762-\u70b9\u51fb\u91cf");
    }

    public static void reportStartInstallClick(DownloadEntity downloadEntity) {
        // The payload shape comes from buildDownloadEventJson, which is shared with other download
        // events.
        sendTrackEvent("detailspage_startinstall_button_click_count", buildDownloadEventJson(downloadEntity),
                "\u6e38\u620f\u4e0b\u8f7d\u5b89\u88c5-\u5f00\u59cb\u5b89\u88c5");
    }

    public static void reportProfileUnfollowClick() {
        trackRawEvent("profile_unfollow_click", "\u4e2a\u4eba\u4e3b\u9875-\u53d6\u6d88\u5173\u6ce8-\u70b9\u51fb\u91cf");
    }

    public static void reportImAskClick(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_ask_click_count", json, "\u6e38\u620f\u7fa4\u804a-\u63d0\u95ee-\u70b9\u51fb\u6570");
    }

    public static void reportImAnswerClick(String imId, String imName, String yunxinMessageId, String senderAccid, String senderNickname) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            json.put("yunxin_message_ID", yunxinMessageId);
            json.put("sender_ACCID", senderAccid);
            json.put("sender_nickname", senderNickname);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_answer_click_count", json, "\u6e38\u620f\u7fa4\u804a-\u89e3\u7b54-\u70b9\u51fb\u6570");
    }

    public static void reportNetworkPicAddClick(String imId, String imName, int typeId, int emoticonId, boolean isTrue) {
        JSONObject json = new JSONObject();
        try {
            json.put("networkpicType_id", typeId);
            // The boolean is sent as 1 or 0 rather than as a JSON boolean.
            json.put("add_status", isTrue ? 1 : 0);
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("networkpic_add_click_count", json, "\u7f51\u7edc\u70ed\u56fe\u9875\u9762-\u6dfb\u52a0-\u70b9\u51fb\u91cf");
    }

    public static void reportNetworkPicLargerImageClick(String imId, String imName, int networkPicType, int emoticonId) {
        JSONObject json = new JSONObject();
        try {
            json.put("networkpicType_id", networkPicType);
            json.put("emoticon_id", emoticonId);
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("networkpic_largerImage_click_count", json,
                "\u7f51\u7edc\u70ed\u56fe\u9875\u9762-\u957f\u6309\u67e5\u770b\u5927\u56fe-\u70b9\u51fb\u91cf");
    }

    /**
     * Builds the shared payload for the IM vote events, and the result is returned even if a put
     * throws partway, so callers may get only the fields before the failure. A null votePostBean
     * throws inside the try and yields an empty object.
     */
    public static JSONObject buildVotePostPayload(VotePostBean votePostBean) {
        JSONObject json = new JSONObject();

        try {
            json.put("im_ID", votePostBean.getIm_ID());
            json.put("im_name", votePostBean.getIm_name());
            json.put("yunxin_message_ID", votePostBean.getYunxin_message_ID());
            json.put("sender_ACCID", votePostBean.getSender_ACCID());
            json.put("sender_nickname", votePostBean.getSender_nickname());
            json.put("message_content", votePostBean.getMessage_content());
            json.put("sender_id", votePostBean.getSender_id());
            //判定用户登录成功
            json.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
            json.put("Operator_id", votePostBean.getOperator_id());
            json.put("community_card_ID", votePostBean.getCommunity_card_ID());
            // A null vote result is left out entirely rather than sent as a null value.
            String voteResult = votePostBean.getVoteResult();
            if (voteResult != null) {
                json.put("vote_options_result", voteResult);
            }
            // Zero is treated as "not set" for voteCancel and voteSelect, so a real value of 0 can
            // never be reported in these fields.
            int voteCancel = votePostBean.getVoteCancel();
            if (voteCancel != 0) {
                json.put("cancel_vote", voteCancel);
            }
            int voteSelect = votePostBean.getVoteSelect();
            if (voteSelect != 0) {
                json.put("vote_status", voteSelect);
            }
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * The three booking-list events send the same game payload and differ only in event key and
     * label.
     */
    public static void reportBookingGameDetailClick(GameInfoResult.DataBean games) {
        sendTrackEvent("index_bookingGame_gameDetail_click", buildGameJson(games),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6\u6e38\u620f-\u6e38\u620f\u8be6\u60c5\u9875-\u70b9\u51fb\u6570");
    }

    public static void reportBookingGameDownloadClick(GameInfoResult.DataBean games) {
        sendTrackEvent("index_bookingGame_gameDownload_click", buildGameJson(games),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u6e38\u620f\u4e0b\u8f7d-\u70b9\u51fb\u6570");
    }

    public static void reportBookingGameInstoreClick(GameInfoResult.DataBean games) {
        sendTrackEvent("index_bookingGame_gameInstore_click", buildGameJson(games),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u6e38\u620f\u4e0b\u8f7d-\u5b89\u88c5-\u70b9\u51fb\u6570");
    }

    public static void reportHomeFloatRailClick(int id, String activityName) {
        JSONObject json = new JSONObject();
        try {
            json.put("activity_id", id);
            json.put("activity_name", activityName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_float_rail_click_count", json, "\u9996\u9875-\u6d6e\u680f-\u70b9\u51fb\u6570");
    }

    public static void reportContinueGameClick(String gameName, String gameId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
            json.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        sendTrackEvent("continuegame_button_click_count", json, "\u8fd4\u56de\u6e38\u620f\u6309\u94ae-\u70b9\u51fb\u6570");
    }

    public static void reportDetailsTabMoreClick(String gameId, String gameName) {
        sendTrackEvent("detailspage_tab_more_button_click_count", buildGamePayload(gameId, gameName),
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5206tab\u66f4\u591a\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    /**
     * The exceptions caught here are printed rather than ignored; the event is still sent in
     * either case.
     */
    public static void reportVoucherDetailsView(int gameId, String gameName, int coupon_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("coupon_ID", coupon_id);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("voucher_details_pageview_count", json, "\u4ee3\u91d1\u5238\u8be6\u60c5\u9875\u6d4f\u89c8\u91cf");
    }

    public static void reportHomeDownloadCentreClick(String load_source) {
        JSONObject json = new JSONObject();
        try {
            json.put("load_source", load_source);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("home_download_centre_button_click_count", json,
                "\u9996\u9875-\u4e0b\u8f7d\u4e2d\u5fc3\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    public static void reportPersonalCouponClick() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("personal_coupon_click_count", json,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u4ee3\u91d1\u5238\u5165\u53e3-\u70b9\u51fb\u91cf");
    }

    /**
     * tabName is an int although it is sent under game_tab_name.
     */
    public static void reportDetailsTabButtonExposure(String gameName, int gameId, int tabName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_tab_name", tabName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            // The login_state field is a string, "1" when a session exists and "2" otherwise, and
            // it comes from AppContextHolder rather than UserManager.
            json.put("login_state", AppContextHolder.hasLoginSession() ? "1" : "2");
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_tab_button_exposure_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5206tab-\u66dd\u5149\u91cf");
    }

    public static void reportCommunityPostClick(String communityId, String gameId, String circleId, String pageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("CommunityPage_name", pageName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_click_count", json, "\u793e\u533a-\u53d1\u5e16-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityPostSearchClick() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_search_click", json,
                "\u793e\u533a-\u53d1\u5e16-\u9009\u62e9\u8bba\u575b\u5217\u8868\u9875-\u641c\u7d22-\u70b9\u51fb\u91cf");
    }

    /**
     * Sends an empty payload with no source type, unlike most events in this class.
     */
    public static void reportMyGameCloudIdleClick() {
        sendTrackEvent("mygame_tool_cloudidle_count", new JSONObject(),
                "\u6211\u7684\u6e38\u620f-\u5de5\u5177-\u6302\u673a-\u70b9\u51fb\u91cf");
    }

    public static void reportReservationPopupView(String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("Reservation_popup_pageview_count", json,
                "\u9884\u7ea6\u6e38\u620f-\u9884\u7ea6\u63d0\u9192\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    public static void reportProfileWindowClick() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_window_click", json, "\u4e2a\u4eba\u4e3b\u9875-\u4e2a\u6027\u88c5\u626e-\u70b9\u51fb\u91cf");
    }

    public static void reportTopicCardClick(String firstPageName, String communityId, String gameId,
                                            String circleId, String communityCardId, int c_state,
                                            String topicCardName, String publishTopicType) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name", firstPageName);
            json.put("community_ID", communityId);
            json.put("circle_id", circleId);
            json.put("game_ID", gameId);
            json.put("community_card_ID", communityCardId);
            json.put("Include_vote_status", c_state);
            // topic_card_name is omitted when null or empty, so receivers must treat that key as
            // optional.
            if (!TextUtils.isEmpty(topicCardName)) {
                json.put("topic_card_name", topicCardName);
            }
            json.put("publish_topic_type", publishTopicType);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_topicCard_click", json,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u8bdd\u9898\u5361\u7247-\u70b9\u51fb\u91cf");
    }

    public static void reportTopicCardCircleClick(String firstPageName, String communityId, String gameId,
                                                  String circleId, String communityCardId, String topicCardName) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name", firstPageName);
            json.put("community_ID", communityId);
            json.put("circle_id", circleId);
            json.put("game_ID", gameId);
            json.put("community_card_ID", communityCardId);
            // Same optional handling as the topic card click: an empty name leaves the key out.
            if (!TextUtils.isEmpty(topicCardName)) {
                json.put("topic_card_name", topicCardName);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_topicCard_circle_click", json,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u8bdd\u9898\u5361\u7247-\u5708\u5b50-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityImageClick(String communityId, String gameId, String circleId,
                                                 String communityCardId, int imageLocation) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("community_card_ID", communityCardId);
            json.put("image_location", imageLocation);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_image_click_count", json, "\u793e\u533a-\u56fe\u7247-\u70b9\u51fb\u91cf");
    }

    /**
     * The triple is passed through whole to buildTitleLabelJson, which decides which of its parts
     * are sent.
     */
    public static void reportPersonalInfoCardClick(Triple<Integer, Integer, String> titleLabel) {
        sendTrackEvent("personal_information_card_click_count", buildTitleLabelJson(titleLabel),
                "\u4e2a\u4eba\u8d44\u6599\u5361\u7247\u6d6e\u5c42-\u7528\u6237\u6807\u7b7e-\u70b9\u51fb\u91cf");
    }

    public static void reportSmallGameUnintuitiveClick(int id, String gameName) {
        sendTrackEvent("smallgame_sdkball_unintuitive_click", buildGamePayload(id + "", gameName),
                "\u5c0f\u6e38\u620f-\u9690\u85cf\u5f39\u7a97-\u4e0d\u63d0\u793a-\u70b9\u51fb\u91cf");
    }

    public static void reportSmallGameKnowClick(int id, String gameName) {
        sendTrackEvent("smallgame_sdkball_know_click", buildGamePayload(id + "", gameName),
                "\u5c0f\u6e38\u620f-\u9690\u85cf\u5f39\u7a97-\u6211\u77e5\u9053-\u70b9\u51fb\u91cf");
    }

    public static void reportRelatedGameClick(int gameId, String gameName, int relatePlace) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("detailspage_relategame_place", relatePlace);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_relategame_button_click_count", json,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u76f8\u5173\u6e38\u620f-\u70b9\u51fb\u6570");
    }

    public static void reportCommunityJoinImClick(String gameId, String communityId,
                                                  String circleId, String communityCardId,
                                                  String imId, String imName, Integer pageviewState) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("community_card_ID", communityCardId);
            json.put("im_ID", imId);
            json.put("im_name", imName);
            // pageviewState is a boxed Integer; when it is null, put removes the key instead of
            // storing null.
            json.put("community_pageview_state", pageviewState);
            json.put("circle_id", circleId);
            json.put("community_ID", communityId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_join_im_click_count", json,
                "\u793e\u533a\u5e16\u5b50\u8be6\u60c5\u9875-\u8fdb\u7fa4-\u70b9\u51fb\u91cf");
    }

    public static void reportProfileTabView(String profileTabName, String userPageType) {
        JSONObject json = new JSONObject();
        try {
            json.put("profile_tab_name", profileTabName);
            json.put("user_page_type", userPageType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("profile_tab_view", json, "\u4e2a\u4eba\u4e3b\u9875-tab\u680f-\u6d4f\u89c8\u91cf");
    }

    public static void reportGameTrialQueueView(Integer id, String gameName) {
        JSONObject json = new JSONObject();
        try {
            // The id is a boxed Integer, so a null id leaves game_ID out of the payload rather
            // than failing.
            json.put("game_ID", id);
            json.put("game_name", gameName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_queue_view", json, "\u4e91\u8bd5\u73a9-\u6392\u961f\u9875-\u66dd\u5149\u91cf");
    }

    public static void reportGameTrialServiceClick(Integer id, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", id);
            json.put("game_name", gameName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_queue_service_click", json,
                "\u4e91\u8bd5\u73a9-\u6392\u961f\u9875-\u5ba2\u670d-\u70b9\u51fb\u91cf");
    }

    public static void reportGameTrialQueueExitClick(Integer id, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", id);
            json.put("game_name", gameName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_queue_exit_click", json,
                "\u4e91\u8bd5\u73a9-\u6392\u961f\u9875-\u9000\u51fa-\u70b9\u51fb\u91cf");
    }

    public static void reportWelfareCenterClick() {
        trackRawEvent("Welfare_click_count", "\u798f\u5229\u4e2d\u5fc3-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityVoteOptionsClick(String communityId, String gameId,
                                                       String circleId, String communityCardId,
                                                       String voteOptionsResult, int voteStatus,
                                                       String pageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("community_card_ID", communityCardId);
            json.put("vote_options", voteOptionsResult);
            json.put("vote_status", voteStatus);
            json.put("CommunityPage_name", pageName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_voteOptions_click_count", json,
                "\u793e\u533a-\u793e\u533a\u4e3b\u9875-\u6295\u7968\u9009\u9879-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityVoteButtonClick(String communityId, String gameId,
                                                      String circleId, String communityCardId,
                                                      int voteStatus, String voteOptionsResult,
                                                      String pageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("community_card_ID", communityCardId);
            json.put("vote_type", voteStatus);
            json.put("vote_options_result", voteOptionsResult);
            json.put("CommunityPage_name", pageName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_voteButton_click_count", json,
                "\u793e\u533a-\u793e\u533a\u4e3b\u9875-\u6295\u7968\u6309\u94ae-\u70b9\u51fb\u91cf");
    }

    public static void reportImCancelVoteClick(VotePostBean votePostBean) {
        // The cancel and confirm-popup events share buildVotePostPayload, so a change there
        // affects both.
        sendTrackEvent("im_messgae_link_cancelVote_click_count", buildVotePostPayload(votePostBean),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u53d6\u6d88\u6295\u7968-\u70b9\u51fb\u91cf");
    }

    public static void reportImCancelVotePopupClick(VotePostBean votePostBean) {
        sendTrackEvent("im_messgae_link_cancelVote_Popups_click_count", buildVotePostPayload(votePostBean),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u53d6\u6d88\u6295\u7968-\u786e\u8ba4\u5f39\u7a97-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityImageDownloadClick(String communityId, String gameId,
                                                         String circleId, String communityCardId,
                                                         int imageLocation) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("community_card_ID", communityCardId);
            json.put("image_location", imageLocation);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_image_download_click_count", json, "\u793e\u533a-\u56fe\u7247-\u4fdd\u5b58-\u70b9\u51fb\u91cf");
    }

    public static void reportImCancelDownloadClick(NimGameShareInfo shareInfo) {
        // The share info is turned into a payload by buildShareParams; no fields are added here.
        sendTrackEvent("im_messgae_link_cancelDownload_click_count", buildShareParams(shareInfo),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u6e38\u620f\u94fe\u63a5-\u53d6\u6d88\u4e0b\u8f7d\u91cf");
    }

    public static void reportSearchHotClassifyClick(int classifyId, String classifyName,
                                                    int searchHotClassify, Boolean hasData) {
        JSONObject json = new JSONObject();

        try {
            json.put("classify_ID", classifyId);
            json.put("classify_name", classifyName);
            json.put("search_hotclassify", searchHotClassify);
            // The page name is chosen from hasData. A null Boolean fails on unboxing inside the
            // try, leaving the payload without this field and whatever follows it.
            json.put("current_search_page_name", hasData ? "搜索页" : "搜索无结果页");
        } catch (Exception ignored) {
        }
        sendTrackEvent("search_hotclassify_click_count", json,
                "\u641c\u7d22-\u641c\u7d22\u9875-\u70ed\u95e8\u6e38\u620f\u5206\u7c7b-\u70b9\u51fb\u6570");
    }

    public static void reportImActivityExposure(String imId, String imName, String activityId) {
        JSONObject json = new JSONObject();

        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            json.put("topic_ID", activityId);
            //判定用户登录成功
            json.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_activity_count", json, "\u6e38\u620f\u7fa4\u804a-\u70ed\u95e8\u6d3b\u52a8-\u66dd\u5149\u91cf");
    }

    /**
     * Sent with an empty payload, with no source type added.
     */
    public static void reportCloudIdleFreeConfirmClick() {
        JSONObject json = new JSONObject();
        sendTrackEvent("cloudidle_free_define_count", json,
                "\u4e91\u6302\u673a-\u8bd5\u7528\u5f39\u7a97-\u786e\u8ba4-\u70b9\u51fb\u91cf");
    }

    public static void reportCloudIdleFreePopupView() {
        JSONObject json = new JSONObject();
        sendTrackEvent("cloudidle_free_pop_pageview", json,
                "\u4e91\u6302\u673a-\u514d\u8d39\u8bd5\u7528-\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    public static void reportPersonalCenterClick() {
        JSONObject json = new JSONObject();
        sendTrackEvent("personal_count", json, "\u4e2a\u4eba\u4e2d\u5fc3-\u70b9\u51fb\u91cf");
    }

    public static void reportSdkMiddleStatus(boolean isMiddleLogin) {
        JSONObject json = new JSONObject();
        try {
            // The status is sent as a text label chosen by the flag, not as a boolean or a number.
            json.put("middle_login_status", isMiddleLogin ? "\u662f" : "\u5426");
        } catch (Exception ignored) {
        }
        sendTrackEvent("sdk_middle_status", json, "SDK\u8c03\u8d77\u4e2d\u95f4\u9875\u72b6\u6001");
    }

    public static void reportChartCardExposure(String chartName, String cardName, String cardId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("card_ranking_name", chartName);
            obj.put("card_name", cardName);
            obj.put("card_ID", cardId);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_chartscard_list_exposure_count", obj,
                "\u6392\u884c\u699c\u5361\u7247-\u6392\u884c\u699c\u5217\u8868-\u66dd\u5149\u91cf");
    }

    // Adds how long the entity's download has taken, when an entity is given.
    public static void putLoadDuration(JSONObject json, DownloadEntity downloadEntity) {
        if (downloadEntity != null) {
            try {
                String url = downloadEntity.getUrl();
                // Only JSONException is caught here, unlike the other builders, so any runtime
                // exception from the download manager propagates to the caller.
                json.put("game_load_duration", DownloadManager.getInstance(BTApp.getContext()).getDownTotalTime(url));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The id is stored as a string, so callers passing an int, as in the small-game events with id
     * + "", send game_ID as text rather than as a number.
     */
    public static JSONObject buildGamePayload(String id, String name) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("game_ID", id);
            obj.put("game_name", name);
        } catch (Exception ignored) {
        }
        return obj;
    }

    public static JSONObject buildActivityPayload(String gameId, String gameName,
                                                  String activityType, String activityName, String activityId) {
        // Starts from the game payload so game_ID and game_name are always present. The activity
        // fields are then added on top, and an identical key would overwrite the game field.
        JSONObject obj = buildGamePayload(gameId, gameName);
        try {
            obj.put("detailspage_activity_type", activityType);
            obj.put("detailspage_activity_name", activityName);
            obj.put("detailspage_activity_id", activityId);
        } catch (Exception ignored) {
        }
        return obj;
    }

    public static JSONObject buildBannerPayload(RecomTopResult.BannerListBean bannerBean) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("banner_ID", bannerBean.getId());
            obj.put("banner_name", bannerBean.getTitle());
            obj.put("pageskip_type", bannerBean.getLinkType());
            // Only link types 1, 2 and 3 add target fields; any other type sends just the common
            // banner fields. Types 1 and 3 write the same jump value to both page_ID and
            // page_link, while type 2 reads it as a game id.
            switch (bannerBean.getLinkType()) {
                case 1:
                    obj.put("page_ID", bannerBean.getJumpurl());
                    obj.put("page_link", bannerBean.getJumpurl());
                    break;
                case 2:
                    obj.put("game_ID", bannerBean.getJumpurl());
                    obj.put("game_name", bannerBean.getGamename());
                    break;
                // The last case has no break, which is harmless only while it stays last; adding a
                // case below it would make type 3 fall through into the new one.
                case 3:
                    obj.put("page_ID", bannerBean.getJumpurl());
                    obj.put("page_link", bannerBean.getJumpurl());
            }
            // banner_type is put after the switch, so it is present for every link type, including
            // unknown ones.
            obj.put("banner_type", bannerBean.getType());
        } catch (Exception ignored) {
        }
        return obj;
    }

    /* 小号回收-转游推荐-点击量 */
    public static void reportRecoveryRecommendClick(int gameId, String gameName) {
        // The int id is converted to a string here, so game_ID goes out as text for this event.
        JSONObject dataJson = buildGamePayload(String.valueOf(gameId), gameName);
        sendTrackEvent("recovery_transfer_recommend_click_count", dataJson, "小号回收-转游推荐-点击量");
    }

    /* 系统消息横幅推送-曝光量 */
    public static void reportOnlineMessageBannerExpose(String gameId, String gameName, Integer pushType, Integer redEnvelopeType, Integer redEnvelopeState, Integer redEnvelopeId, Integer rSubEdEnvelopeId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("im_ID", gameId);
            dataJson.put("im_name", gameName);
            // The Integer parameters may be null. Under org.json put semantics, putting null
            // removes the key, so those fields are simply absent from the event.
            dataJson.put("push_type", pushType); //推送类型
            dataJson.put("red_envelope_type", redEnvelopeType); //红包类型
            dataJson.put("red_envelope_state", redEnvelopeState);//红包状态
            dataJson.put("red_envelope_id", redEnvelopeId); //红包 id
            dataJson.put("rsub_ed_envelope_id", rSubEdEnvelopeId);//红包子 id
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event is sent even if building the payload failed, so it may carry only part of the
        // fields.
        sendTrackEvent("Onlinemessage_view", dataJson, "系统消息横幅推送-曝光量");
    }

    // 写入是否在后台、是否熄屏
    public static JSONObject putBackstageState(JSONObject dataJson, boolean isBackstage, boolean isScreenClosed) {
        try {
            // Both keys are overwritten if the object already holds them.
            dataJson.put("backstage", isBackstage ? 1 : 0);
            dataJson.put("close_screen", isScreenClosed ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    /* 预约游戏-获取日历授权-浏览量 */
    public static void reportCalendarAuthorizePageView(String gameName, int calendarType) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("game_name", gameName);
            dataJson.put("getcalendar_type", calendarType);
        } catch (Exception ignored) {
        }
        // The swallowed exception means the event still goes out, possibly without one or both
        // fields.
        sendTrackEvent("Reservation_authorize_pageview_count", dataJson, "预约游戏-获取日历授权-浏览量");
    }

    /* 预约游戏-获取日历授权-结果：1 已写入日历，2 未授权，3 请求授权出错 */
    public static void reportCalendarResult(String gameName, int result) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("game_name", gameName);
            dataJson.put("getcalendar_result", result);
        } catch (Exception ignored) {
        }
        sendTrackEvent("Reservation_authorize_result_count", dataJson, "预约游戏-获取日历授权-结果");
    }


    /* 开屏页-授权状态 */
    public static void reportOpenPageAuthState(boolean isAgree) {
        JSONObject dataJson = new JSONObject();
        try {
            // Consent is sent as the strings "是" or "否", not as a boolean or 1/0.
            dataJson.put("authorize_type", isAgree ? "是" : "否");
        } catch (Exception ignore) {
            // ignored
        }
        sendTrackEvent("openpage_pageview_count", dataJson, "开屏页-授权状态");
    }

    /* 小游戏-选择小号-按钮-点击量 */
    public static void reportSmallGameNumberClick(int gameId, String gameName, String trumpetName) {
        // The payload from buildGamePayload is extended in place with the trumpet name.
        JSONObject dataJson = buildGamePayload(String.valueOf(gameId), gameName);
        try {
            dataJson.put("trumpet_name", trumpetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_smallsize_click_count", dataJson, "小游戏-选择小号-按钮-点击量");
    }

    /* 小游戏-直接玩-按钮-点击量 */
    public static void reportSmallGameStartClick(int gameId, String gameName, String downloadLinkResult, String loadSourceCurrent) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("game_ID", gameId);
            dataJson.put("game_name", gameName);
            // The pack type is fixed at 3 for this start-game event.
            dataJson.put("game_pack_type", 3);
            // VIP users are reported as 2 and all others as 1.
            dataJson.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1); //用户类型
            dataJson.put("download_link_result", downloadLinkResult); //下载链接是否有效
            dataJson.put("load_source_current", loadSourceCurrent); //当前加载源
            // The network lookup runs inside the try, but only JSONException is caught here. Any
            // other exception from it escapes the method, and the event is not sent.
            String netType = NetworkUtils.getNetworkType(BTApp.getContext());
            dataJson.put("network_env", netType); //网络环境
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_startGame_click_count", dataJson, "小游戏-直接玩-按钮-点击量");
    }

    /* APP底部栏社区-关注页-分类-点击量 */
    public static void reportFollowSortClick(String sortName, Integer pageState) {
        JSONObject dataJson = new JSONObject();
        try {
            // A String and an Integer go to two different keys. A null Integer leaves page_state
            // out.
            dataJson.put("FollowPage_sort_name", sortName);
            dataJson.put("page_state", pageState);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_follow_sort_click", dataJson, "APP底部栏社区-关注页-分类-点击量");
    }

    /* 网络热图页面-分类tab-点击量 */
    public static void reportNetworkPicTabClick(String itemName, String itemId, int tabId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("networkpicType_id", tabId);
            // The item name and id are written through putImInfo. The tab id is put first, so a
            // failure there skips both.
            putImInfo(dataJson, itemName, itemId);
            addSourceType(dataJson);
        } catch (Exception ignored) {

        }
        sendTrackEvent("networkpic_tab_click_count", dataJson, "网络热图页面-分类tab-点击量");
    }

    //个人资料卡片悬浮曝光量
    public static void reportPersonalCardExpose(int source, MemberTitleBean memberTitleBean) {
        JSONObject dataJson = new JSONObject();
        // Both title fields are read outside the try block. A null memberTitleBean, or a null
        // value from getPostIdentity(), throws before any event is sent.
        String titleLabelTypeStr = memberTitleBean.getPostIdentity().getFirst();
        String titleLabelName = memberTitleBean.getPostIdentity().getSecond();
        try {
            dataJson.put("title_label_source", source); //称号来源
            dataJson.put("title_label_type", titleLabelTypeStr); //称号类型
            dataJson.put("title_label_name", titleLabelName); //称号名称
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("personal_information_card_view", dataJson, "个人资料卡片浮层-曝光量");
    }

    //社区三端-话题卡片-点赞-点击量
    public static void reportTopicCardLikeClick(String firstPageName, String communityId, String gameId, String circleId,
                                                String communityCardId, String topicCardName) {
        JSONObject dataJson = new JSONObject();
        try {
            // The topic-card like and unlike events use the same key set, so keep the two in step.
            dataJson.put("firstPage_name", firstPageName);
            dataJson.put("community_ID", communityId);
            dataJson.put("circle_id", circleId);
            dataJson.put("game_ID", gameId);
            dataJson.put("community_card_ID", communityCardId);
            // An empty or null topic card name leaves topic_card_name out of the payload.
            if (!TextUtils.isEmpty(topicCardName)) {
                dataJson.put("topic_card_name", topicCardName);
            }
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_topicCard_like_click", dataJson, "APP底部栏社区-话题卡片-点赞-点击量");
    }

    //社区三端-话题卡片-取消点赞-点击量
    public static void reportTopicCardUnlikeClick(String firstPageName, String communityId, String gameId, String circleId,
                                                  String communityCardId, String topicCardName) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("firstPage_name", firstPageName);
            dataJson.put("community_ID", communityId);
            dataJson.put("circle_id", circleId);
            dataJson.put("game_ID", gameId);
            dataJson.put("community_card_ID", communityCardId);
            // An empty or null topic card name leaves topic_card_name out, matching the like event above.
            if (!TextUtils.isEmpty(topicCardName)) {
                dataJson.put("topic_card_name", topicCardName);
            }
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_topicCard_noLike_click", dataJson, "APP底部栏社区-话题卡片-取消点赞-点击量");
    }

    //APP底部栏-社区icon-点击量
    public static void reportCommunityIconClick(Boolean isRed, String appletsId) {
        // isRed is a boxed Boolean and is unboxed here. A null value throws NullPointerException
        // before the payload is built, so no event is sent.
        sendTrackEvent("appBottomBar_community_icon_click", buildJsonFromPairs(
                new Pair<>("red_dot", isRed ? 1 : 0),
                new Pair<>("firstPage_name", appletsId)
        ), "APP底部栏-社区icon-点击量");
    }

    //社区-编辑投票-增加选项-点击量
    public static void reportVoteOptionAddClick(String communityId, String gameId, String circleId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("community_ID", communityId);
            dataJson.put("game_ID", gameId);
            dataJson.put("circle_id", circleId);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_add_click_count", dataJson, "社区-发帖-编辑投票页-增加选项-点击量");
    }

    //社区-编辑投票-删除选项-点击量
    public static void reportVoteOptionDeleteClick(String communityId, String gameId, String circleId) {
        JSONObject dataJson = new JSONObject();
        try {
            // Same field order as the add-option event, so the two can be compared directly.
            dataJson.put("community_ID", communityId);
            dataJson.put("game_ID", gameId);
            dataJson.put("circle_id", circleId);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_delete_click_count", dataJson, "社区-发帖-编辑投票页-删除选项-点击量");
    }

    /* APP底部栏社区-点击切换页面-使用量 */
    public static void reportBottomBarSwitchClick(String switchTo, String redDot) {
        JSONObject switchJson = new JSONObject();
        try {
            switchJson.put("switch_to", switchTo);
            // red_dot is passed here as a string, while the community icon event sends it as 1/0.
            switchJson.put("red_dot", redDot);
            addSourceType(switchJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_click_switch_click", switchJson, "APP底部栏社区-点击切换页面-使用量");
    }

    /* APP底部栏社区-活动组件点击量 */
    public static void reportActivityModuleClick(Integer communityId, int communityType, String activityId, String pageName, String moduleStatus) {
        JSONObject dataJson = new JSONObject();
        try {
            // communityId is a boxed Integer, so null drops community_ID from the payload.
            dataJson.put("community_ID", communityId);
            dataJson.put("community_type", communityType);
            dataJson.put("Communityactivity_ID", activityId);
            dataJson.put("CommunityPage_name", pageName);
            dataJson.put("activity_module_status", moduleStatus);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_activity_module_click", dataJson, "APP底部栏社区-活动组件点击量");
    }

    /* APP底部栏社区-活动组件曝光量 */
    public static void reportActivityModuleExpose(Integer communityId, int communityType, String activityId, String pageName, String moduleStatus) {
        JSONObject dataJson = new JSONObject();
        try {
            // Built the same way as the click event above, so the two events can be compared field
            // by field.
            dataJson.put("community_ID", communityId);
            dataJson.put("community_type", communityType);
            dataJson.put("Communityactivity_ID", activityId);
            dataJson.put("CommunityPage_name", pageName);
            dataJson.put("activity_module_status", moduleStatus);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_activity_module_view", dataJson, "APP底部栏社区-活动组件曝光量");
    }

    /* 首页-资讯BANNER-点击量 */
    public static void reportBannerClick(RecomTopResult.BannerListBean bannerListBean) {
        sendTrackEvent("index_infoBanner_click", buildBannerPayload(bannerListBean), "首页-资讯BANNER-点击量");
    }

    /* 首页-预约榜-游戏下载-暂停下载-点击数 */
    public static void reportGamePauseClick(GameInfoResult.DataBean dataBean) {
        sendTrackEvent("index_bookingGame_gamePause_click", buildGameJson(dataBean), "首页-预约榜-游戏下载-暂停下载-点击数");
    }

    //游戏 id 与名称
    public static JSONObject buildGameJson(GameInfoResult.DataBean dataBean) {
        JSONObject dataJson = new JSONObject();
        // A null dataBean yields an empty object rather than null, so callers can always chain
        // puts on the result.
        if (dataBean == null) {
            return dataJson;
        }
        try {
            dataJson.put("game_ID", dataBean.getGameId());
            dataJson.put("game_name", dataBean.getGameName());
        } catch (Exception ignored) {
        }
        return dataJson;
    }

    //社区帖子卡片
    public static JSONObject buildCommunityCardJson(String gameId, String communityId, String circleId, String cardId) {
        JSONObject dataJson = new JSONObject();
        try {
            // Source type is added last. A failure in an earlier put skips it, but the object is
            // still returned.
            dataJson.put("game_ID", gameId);
            dataJson.put("circle_id", circleId);
            dataJson.put("community_ID", communityId);
            dataJson.put("community_card_ID", cardId);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    //开屏页
    public static JSONObject buildStartPageJson(ADData adData) {
        JSONObject dataJson = new JSONObject();
        // A null adData returns an empty object, and the event can still be sent without
        // start-page fields.
        if (adData != null) {
            try {
                dataJson.put("startpage_name", adData.getTitle());
                dataJson.put("startpage_ID", adData.getId());
                dataJson.put("pageskip_type", adData.getLinkType());
                dataJson.put("startpage_interaction_type", adData.getInteractionType());
            } catch (Exception ignored) {
            }
        }
        return dataJson;
    }

    //由键值对生成
    public static JSONObject buildJsonFromPairs(Pair<String, Object>... pairs) {
        JSONObject dataJson = new JSONObject();
        // Null or zero-length varargs give an empty object, never null. A repeated key keeps the
        // last pair's value. A pair whose value is null removes that key under org.json put
        // semantics. If any put throws, the loop stops: earlier pairs stay in the object, and
        // later pairs are dropped.
        if (pairs != null && pairs.length != 0) {
            try {
                for (Pair<String, Object> pair : pairs) {
                    dataJson.put(pair.getFirst(), pair.getSecond());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataJson;
    }

    //社区三端-圈子卡片-圈子-点击量
    public static void reportCircleCardClick(String circleType, String circleId, String circleName, int contentType,
                                             String content, int promptType) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("circle_type", circleType);
            dataJson.put("circle_id", circleId);
            dataJson.put("circle_card_content_type", contentType);
            dataJson.put("circle_card_content", content);
            dataJson.put("circle_name", circleName);
            // prompt_type is left out entirely when promptType is 0, rather than being sent as 0.
            if (promptType != 0) {
                dataJson.put("prompt_type", promptType);
            }
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_circle_click", dataJson, "APP底部栏社区-圈子页-圈子-点击量");
    }

    //APP弹窗
    public static JSONObject buildPopupJson(PopBean popBean) {
        JSONObject dataJson = new JSONObject();
        // Both the bean and its data must be non-null for any field to be written. Otherwise an
        // empty object is returned.
        if (popBean != null && popBean.getData() != null) {
            try {
                dataJson.put("app_popup_ID", popBean.getData().getId());
                dataJson.put("app_popup_tpye", popBean.getData().getPopType());
                dataJson.put("activity_name", popBean.getData().getTitle());
            } catch (Exception ignored) {
            }
        }
        return dataJson;
    }

    /**
     * This is the only builder that declares JSONException instead of swallowing it, so callers
     * must handle it. It writes into the given object and returns that same object.
     */
    public static JSONObject putAppSourceType(JSONObject dataJson) throws JSONException {
        dataJson.put("sourceType", "app");
        return dataJson;
    }

    /* 首页-浮栏-曝光量 */
    public static void reportFloatRailExposure(int id, String name) {
        JSONObject dataJson = new JSONObject();
        try {
            // The exposure and close events share this payload and differ only by event name.
            dataJson.put("activity_id", id);
            dataJson.put("activity_name", name);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_float_rail_exposure_count", dataJson, "首页-浮栏-曝光量");
    }

    /* 首页-浮栏-关闭-点击数 */
    public static void reportFloatRailCloseClick(int id, String name) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("activity_id", id);
            dataJson.put("activity_name", name);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_float_rail_close_click", dataJson, "首页-活动浮栏-关闭-点击数");
    }

    //下载事件
    public static JSONObject buildDownloadEventJson(DownloadEntity downloadEntity) {
        JSONObject dataJson = new JSONObject();
        try {
            // A null downloadEntity throws inside the try and is swallowed by the broad catch, so
            // the caller gets an empty object. A failure part-way through leaves only the keys
            // already put.
            int subType = downloadEntity.getSubType();
            dataJson.put("game_ID", downloadEntity.getGameId());
            dataJson.put("game_name", downloadEntity.getGameName());
            dataJson.put("game_pack_type", downloadEntity.getPackageType());
            dataJson.put("download_event_id", downloadEntity.getEventId());
            dataJson.put("download_event_type", downloadEntity.getPagerName());
            dataJson.put("download_sub_type", subType);
            dataJson.put("download_event_name", downloadEntity.getEventName());
            // User status is 2 for VIP and 1 otherwise. The same encoding is used by every
            // im_user_status field in this class.
            dataJson.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
        } catch (Exception ignored) {
        }
        return dataJson;
    }

    //云挂机-首页-浏览量
    public static void reportCloudIdleHomeView(String cloudidleStatus, String plantName) {
        JSONObject dataJson = new JSONObject();
        try {
            // Both values are strings and are sent as given. A null value drops its key.
            dataJson.put("cloudidle_status", cloudidleStatus);
            dataJson.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_home_view", dataJson, "云挂机-主页-浏览量");
    }

    //云挂机-点击免费试用-点击量
    public static void reportCloudIdleFreeUseClick(String gameId, String gameName, String cloudidleStatus) {
        // The helper payload is extended with the cloud idle status before sending.
        JSONObject buildGameJson = buildGamePayload(gameId, gameName);
        try {
            buildGameJson.put("cloudidle_status", cloudidleStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_freeuse_count", buildGameJson, "云挂机-免费试用-点击量");
    }

    //云试玩-SDK-下载-点击量
    public static void reportSdkDownloadClick(Integer gameId, String gameName) {
        JSONObject dataJson = new JSONObject();
        try {
            // A null gameId leaves game_ID out of the payload.
            dataJson.put("game_ID", gameId);
            dataJson.put("game_name", gameName);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_sdk_download_click", dataJson, "云试玩-SDK-下载-点击量");
    }

    //云试玩-SDK-完成下载-点击量
    public static void reportSdkDownloadCompleteClick(Integer gameId, String gameName) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("game_ID", gameId);
            dataJson.put("game_name", gameName);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_sdk_completedownload_click", dataJson, "云试玩-SDK-完成下载-点击量");
    }

    //设备到期类型
    public static JSONObject buildPlantExpiryJson(boolean isTrial) {
        JSONObject dataJson = new JSONObject();
        try {
            // The two expiry kinds are sent as fixed Chinese strings. Any downstream grouping
            // depends on these exact values.
            dataJson.put("plantexpiry_type", isTrial ? "试用到期" : "设备到期");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    //称号：来源、类型、名称
    public static JSONObject buildTitleLabelJson(Triple<Integer, Integer, String> titleLabel) {
        JSONObject dataJson = new JSONObject();
        // A null triple gives an empty object, never null.
        if (titleLabel == null) {
            return dataJson;
        }
        try {
            dataJson.put("title_label_source", titleLabel.getFirst());
            // 上报的类型值：4 记为 6，5 不变，其余加 1
            if (titleLabel.getSecond().intValue() == 4) {
                dataJson.put("title_label_type", 6);
            } else if (titleLabel.getSecond().intValue() == 5) {
                dataJson.put("title_label_type", 5);
            } else {
                dataJson.put("title_label_type", titleLabel.getSecond().intValue() + 1);
            }
            dataJson.put("title_label_name", titleLabel.getThird());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    //游戏详情页-简介-更新内容-点击数
    public static void reportIntroUpdateClick(String gameId, String gameName, String updateContent) {
        // The update content is passed as the third argument of the titled payload helper.
        JSONObject dataJson = buildTitledPayload(gameId, gameName, updateContent);
        sendTrackEvent("detailspage_Introd_update_content_click", dataJson, "游戏详情页-简介-点击数");
    }

    //游戏详情页-视频全屏-点击数
    public static void reportVideoFullScreenClick(Integer gameId, String gameName, String videoType) {
        JSONObject dataJson = new JSONObject();
        try {
            // The game id goes under page_game_ID here, not game_ID.
            dataJson.put("page_game_ID", gameId);
            dataJson.put("game_name", gameName);
            dataJson.put("video_type", videoType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_video_full_screen_click", dataJson, "游戏详情页-游戏视频全屏-点击数");
    }

    //游戏详情页-视频声音-点击数
    public static void reportVideoSoundClick(Integer gameId, String gameName, String videoType) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("page_game_ID", gameId);
            dataJson.put("game_name", gameName);
            dataJson.put("video_type", videoType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_video_sound_click", dataJson, "游戏详情页-游戏视频声音-点击数");
    }

    //游戏详情页-排行榜-点击数
    public static void reportLeaderboardClick(String leaderboardName, String gameId, String gameName) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("leaderboard_name", leaderboardName);
            dataJson.put("game_ID", gameId);
            dataJson.put("game_name", gameName);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_billboard_click", dataJson, "游戏详情页-榜单-点击数");
    }

    //社区三端-社区-点赞-点击量
    public static void reportCommunityLikeClick(String communityId, String gameId, String circleId, String communityCardId,
                                                String pageName) {
        JSONObject dataJson = new JSONObject();
        try {
            // Each argument maps to the key at the same position. Callers must pass them in this
            // order.
            dataJson.put("community_ID", communityId);
            dataJson.put("game_ID", gameId);
            dataJson.put("circle_id", circleId);
            dataJson.put("community_card_ID", communityCardId);
            dataJson.put("CommunityPage_name", pageName);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_like_click_count", dataJson, "社区-点赞-点击量");
    }

    //社区三端-社区-热门讨论帖子-点击数
    public static void reportHotTopicClick(String communityId, String gameId, String circleId, String plateId,
                                           String communityCardId, String pageName) {
        JSONObject dataJson = new JSONObject();
        try {
            // Plate_ID comes from the fourth argument, and the keys follow argument order.
            dataJson.put("community_ID", communityId);
            dataJson.put("game_ID", gameId);
            dataJson.put("circle_id", circleId);
            dataJson.put("Plate_ID", plateId);
            dataJson.put("community_card_ID", communityCardId);
            dataJson.put("CommunityPage_name", pageName);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_keyword_click_count", dataJson, "社区-热门讨论帖子-点击数");
    }

    //社区三端-应用内消息-点击量
    public static void reportMessageLinkClick(String imId, String imName, String yunxinMessageId,
                                              String senderAccId, String senderNickname, String senderId, String shareContentType, String shareContent, int shareWay, Integer redEnvelopeState, Integer messageLabel) {
        JSONObject dataJson = new JSONObject();
        try {
            // The source type is added before any other field. If it throws, the broad catch skips
            // every field below, and the event is still sent with the partial object.
            addSourceType(dataJson);
            dataJson.put("im_ID", imId);
            dataJson.put("im_name", imName);
            dataJson.put("yunxin_message_ID", yunxinMessageId);
            dataJson.put("sender_ACCID", senderAccId);
            dataJson.put("sender_nickname", senderNickname);
            dataJson.put("sender_id", senderId);
            dataJson.put("share_content_type", shareContentType);
            dataJson.put("share_content", shareContent);
            int useType = UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1;
            dataJson.put("im_user_status", useType); //用户类型
            dataJson.put("share_way", shareWay);
            dataJson.put("red_envelope_state", redEnvelopeState); //红包状态
            dataJson.put("messgae_label", messageLabel); // 消息标签
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_messgae_link_click_count", dataJson, "游戏群聊-消息详情-链接-点击量");
    }

    //社区三端-应用内消息-曝光量
    public static void reportMessageLinkExpose(String imId, String imName, String yunxinMessageId,
                                               String senderAccId, String senderNickname, String messageContent, String senderId,
                                               String shareContentType, String shareContent, int shareWay, Integer messageLabel) {
        JSONObject dataJson = new JSONObject();
        try {
            // The source type is added first, so a failure here leaves the payload without any of
            // the fields below. The event is still sent.
            addSourceType(dataJson);
            dataJson.put("im_ID", imId);
            dataJson.put("im_name", imName);
            dataJson.put("yunxin_message_ID", yunxinMessageId);
            dataJson.put("sender_ACCID", senderAccId);
            dataJson.put("sender_nickname", senderNickname);
            dataJson.put("message_content", messageContent);
            dataJson.put("sender_id", senderId);
            dataJson.put("share_content_type", shareContentType);
            dataJson.put("share_content", shareContent);
            int useType = UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1;
            dataJson.put("im_user_status", useType); //用户类型
            // A share way of 0 is reported as 1, and any other value passes through. For example,
            // 0→1, 1→1 and 2→2. This reassigns the parameter, so the original 0 is no longer
            // visible after this line.
            shareWay = shareWay == 0 ? 1 : shareWay;
            dataJson.put("share_way", shareWay);
            dataJson.put("messgae_label", messageLabel); // 消息标签
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_messgae_link_count", dataJson, "游戏群聊-消息详情-链接-曝光量");
    }

    //社区三端-攻略icon-曝光量
    public static void reportStrategyIconExpose(String imId, String imName) {
        JSONObject dataJson = new JSONObject();
        try {
            // The view and click events below build identical payloads and differ only by event
            // name.
            dataJson.put("im_ID", imId);
            dataJson.put("im_name", imName);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_baike_icon_view", dataJson, "游戏群聊-左下角攻略-曝光量");
    }

    //社区三端-攻略icon-点击量
    public static void reportStrategyIconClick(String imId, String imName) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("im_ID", imId);
            dataJson.put("im_name", imName);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_baike_icon_click_count", dataJson, "游戏群聊-左下角攻略-点击量");
    }

    /**
     * 省钱卡-已开通-卡类型-点击数
     */
    public static void reportCardBoughtCardTypeClick(String cardType) {
        // The event always goes out with an empty parameter object; cardType is not written into
        // it.
        sendTrackEvent("card_bought_cardtype_click_count", new JSONObject(),
                "\u7701\u94b1\u5361-\u5df2\u5f00\u901a-\u5361\u7c7b\u578b-\u70b9\u51fb\u6570");
    }

    /**
     * 网络热图页面-曝光量
     */
    public static void reportNetworkPicView(String gameId, String gameName, int networkPicTypeId) {
        JSONObject object = new JSONObject();
        // Any exception here, including one from putGameInfo or addSourceType, is dropped
        // silently. The event still fires with the keys added before the failure.
        try {
            object.put("networkpicType_id", networkPicTypeId);
            putGameInfo(object, gameId, gameName);
            addSourceType(object);
        } catch (Exception e) {
        }
        sendTrackEvent("networkpic_view", object, "\u7f51\u7edc\u70ed\u56fe\u9875\u9762-\u66dd\u5149\u91cf");
    }

    /**
     * 个人资料卡片浮层-关注用户-点击量
     */
    public static void reportPersonalInfoFollowClick() {
        JSONObject object = new JSONObject();
        try {
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("personal_information_follow_click", object,
                "\u4e2a\u4eba\u8d44\u6599\u5361\u7247\u6d6e\u5c42-\u5173\u6ce8\u7528\u6237-\u70b9\u51fb\u91cf");
    }

    /**
     * 小号回收-转游推荐-浏览量
     */
    public static void reportRecoveryTransferRecommendView(int gameId, String gameName) {
        // The int id is turned into a string first, so game_ID is sent as text here (42 becomes
        // "42"). The int-taking small-game reports send it as a number instead.
        sendTrackEvent("recovery_transfer_recommend_pageview_count", buildGamePayload("" + gameId, gameName),
                "\u5c0f\u53f7\u56de\u6536-\u8f6c\u6e38\u63a8\u8350-\u6d4f\u89c8\u91cf");
    }

    /**
     * 小游戏-未开启提示-取消-点击量
     */
    public static void reportSmallGameUnopenCancelClick(int gameId, String gameName) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_unopen_cancel_click", object,
                "\u5c0f\u6e38\u620f-\u672a\u5f00\u542f\u63d0\u793a-\u53d6\u6d88-\u70b9\u51fb\u91cf");
    }

    /**
     * APP底部栏社区-话题卡片-回复-点击量
     */
    public static void reportTopicCardReplyClick(String firstPageName, String communityId, String gameId, String circleId, String cardId, String topicCardName) {
        JSONObject object = new JSONObject();
        try {
            object.put("firstPage_name", firstPageName);
            object.put("community_ID", communityId);
            object.put("circle_id", circleId);
            object.put("game_ID", gameId);
            object.put("community_card_ID", cardId);
            // topic_card_name is left out entirely when the name is null or empty, rather than
            // sent as an empty value.
            if (!TextUtils.isEmpty(topicCardName)) {
                object.put("topic_card_name", topicCardName);
            }
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_topicCard_reply_click", object,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u8bdd\u9898\u5361\u7247-\u56de\u590d-\u70b9\u51fb\u91cf");
    }

    /**
     * 云挂机-设备到期-弹窗-浏览量
     */
    public static void reportCloudIdlePlantExpiryView(boolean state) {
        sendTrackEvent("cloudidle_plantexpiry_view", buildPlantExpiryJson(state),
                "\u4e91\u6302\u673a-\u8bbe\u5907\u5230\u671f-\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    /**
     * 社区-发帖-编辑投票页-单选/多选弹窗-取消-点击量
     */
    public static void reportEditVoteOptTypeCancelClick(String communityId, String gameId, String circleId) {
        JSONObject object = new JSONObject();
        try {
            object.put("community_ID", communityId);
            object.put("game_ID", gameId);
            object.put("circle_id", circleId);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_optType_cancel_click_count", object,
                "\u793e\u533a-\u53d1\u5e16-\u7f16\u8f91\u6295\u7968\u9875-\u5355\u9009/\u591a\u9009\u5f39\u7a97-\u53d6\u6d88-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-帖子详情-回复-更多图标-点击量
     */
    public static void reportManageReplyMoreClick(long communityId, String gameId, String circleId, long publicationId, int communityUserType) {
        JSONObject object = new JSONObject();
        try {
            // The null argument leaves that community field unset. putCommunityParams decides
            // whether a key is written for it.
            putCommunityParams(object, communityId, gameId, null, circleId);
            object.put("publication_id", publicationId);
            object.put("community_user_type", communityUserType);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_manage_reply_more_count", object,
                "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5-\u56de\u590d-\u66f4\u591a\u56fe\u6807-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-看评价页-浏览量
     */
    public static void reportCommentPageView(String gameId, String gameName) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_name", gameName);
            object.put("game_ID", gameId);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_comment_pageview_count", object,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u770b\u8bc4\u4ef7\u9875-\u6d4f\u89c8\u91cf");
    }

    /**
     * 游戏详情页-写评价-点击数
     */
    public static void reportWriteCommentClick(String gameId, String gameName) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_name", gameName);
            object.put("game_ID", gameId);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_writecomment_button_click_count", object,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5199\u8bc4\u4ef7-\u70b9\u51fb\u6570");
    }

    /**
     * 云试玩-SDK-退出-点击量
     */
    public static void reportGameTrialSdkExitClick(Integer gameId, String gameName) {
        JSONObject object = new JSONObject();
        try {
            // With org.json, putting a null value removes the key. A null gameId therefore means
            // game_ID is simply absent.
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_sdk_exit_click", object, "\u4e91\u8bd5\u73a9-SDK-\u9000\u51fa-\u70b9\u51fb\u91cf");
    }

    /**
     * 首页-活动浮栏挂件-点击数
     */
    public static void reportHomeFloatOrnamentClick(int activityId, String activityName) {
        JSONObject object = new JSONObject();
        try {
            object.put("activity_id", activityId);
            object.put("activity_name", activityName);
        } catch (Exception e) {
        }
        sendTrackEvent("home_float_rail_ornament_click", object,
                "\u9996\u9875-\u6d3b\u52a8\u6d6e\u680f\u6302\u4ef6-\u70b9\u51fb\u6570");
    }

    /**
     * 游戏群聊-公告弹窗-查看详情-点击量
     */
    public static void reportImBulletinCheckClick(String imId, String imName, Integer bulletinId) {
        JSONObject object = new JSONObject();
        try {
            object.put("im_ID", imId);
            object.put("im_name", imName);
            object.put("bulletin_id", bulletinId);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_bulletin_popups_check_click_count", object,
                "\u6e38\u620f\u7fa4\u804a-\u516c\u544a\u5f39\u7a97-\u67e5\u770b\u8be6\u60c5-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏群聊-消息详情-游戏链接-下载量
     */
    public static void reportImMessageLinkDownloadClick(NimGameShareInfo info) {
        sendTrackEvent("im_messgae_link_download_click_count", buildShareParams(info),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u6e38\u620f\u94fe\u63a5-\u4e0b\u8f7d\u91cf");
    }

    /**
     * 重点活动-通知气泡-浏览量
     */
    public static void reportKeyActivityBubbleView(String activityName, int activityType, int bubbleType) {
        JSONObject object = new JSONObject();
        try {
            object.put("key_activity_name", activityName);
            object.put("activity_type", activityType);
            object.put("bubble_type", bubbleType);
        } catch (Exception e) {
        }
        sendTrackEvent("key_activity_bubble_view", object, "\u91cd\u70b9\u6d3b\u52a8-\u901a\u77e5\u6c14\u6ce1-\u6d4f\u89c8\u91cf");
    }

    /**
     * 游戏详情页-充值返利入口-点击数
     */
    public static void reportDetailsRebateClick(String gameName, int gameId, int welfareAmount) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_welfare_amount", welfareAmount);
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_rebate_button_click_count", object,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5145\u503c\u8fd4\u5229\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    /**
     * 首页-卡片列表-游戏卡片
     */
    public static void reportHomeCardListGameExposure(int cardType, String cardName, int cardId, int gameId, String gameName) {
        JSONObject object = new JSONObject();
        try {
            object.put("card_type", cardType);
            object.put("card_name", cardName);
            object.put("card_ID", cardId);
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
            // The source type is fixed at 1 for game cards. This event goes through
            // trackHomeCardListExposure rather than sendTrackEvent.
            object.put("cardlist_source_type", 1);
        } catch (Exception e) {
        }
        trackHomeCardListExposure(object);
    }

    /**
     * 个人资料卡片浮层-取消关注-点击量
     */
    public static void reportPersonalInfoUnfollowClick() {
        JSONObject object = new JSONObject();
        try {
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("personal_information_unfollow_click", object,
                "\u4e2a\u4eba\u8d44\u6599\u5361\u7247\u6d6e\u5c42-\u53d6\u6d88\u5173\u6ce8-\u70b9\u51fb\u91cf");
    }

    /**
     * 回收确认弹窗-点击数
     */
    public static void reportRecycleWindowClick(String gameId, String gameName, int windowType, String recoveryIncome, int recoveryResult) {
        // The object is built outside the try. A failure inside buildGamePayload is not caught
        // here and stops the event from being sent.
        JSONObject object = buildGamePayload(gameId, gameName);
        try {
            object.put("recycle_window_type", windowType);
            object.put("recovery_income_two", recoveryIncome);
            object.put("recovery_result_two", recoveryResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("recycle_window_click_count", object, "\u56de\u6536\u786e\u8ba4\u5f39\u7a97-\u70b9\u51fb\u6570");
    }

    /**
     * 小游戏-未开启提示-弹窗-浏览量
     */
    public static void reportSmallGameUnopenPopupView(int gameId, String gameName) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_unopen_popup_view", object,
                "\u5c0f\u6e38\u620f-\u672a\u5f00\u542f\u63d0\u793a-\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    /**
     * APP底部栏社区-论坛页-论坛-点击量
     */
    public static void reportCommunityPageCommunityClick(int communityId, int gameId, String circleId, Boolean isTopCommunity, Boolean isPlayingGame) {
        // Both Boolean arguments are unboxed, so a null throws NullPointerException before
        // anything is sent. true maps to 1 and false to 0.
        sendTrackEvent("appBottomBar_communityPage_community_click",
                buildJsonFromPairs(new Pair<>("community_ID", communityId), new Pair<>("game_ID", gameId), new Pair<>("circle_id", circleId),
                new Pair<>("top_community", isTopCommunity.booleanValue() ? 1 : 0),
                new Pair<>("playing_game", isPlayingGame.booleanValue() ? 1 : 0)),
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u8bba\u575b\u9875-\u8bba\u575b-\u70b9\u51fb\u91cf");
    }

    /**
     * APP底部栏社区-话题卡片-浏览量-点击量
     */
    public static void reportTopicCardScanClick(String firstPageName, String communityId, String gameId, String circleId, String cardId, String topicCardName) {
        JSONObject object = new JSONObject();
        try {
            object.put("firstPage_name", firstPageName);
            object.put("community_ID", communityId);
            object.put("circle_id", circleId);
            object.put("game_ID", gameId);
            object.put("community_card_ID", cardId);
            if (!TextUtils.isEmpty(topicCardName)) {
                object.put("topic_card_name", topicCardName);
            }
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_topicCard_scan_click", object,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u8bdd\u9898\u5361\u7247-\u6d4f\u89c8\u91cf-\u70b9\u51fb\u91cf");
    }

    /**
     * 云挂机-刷新-点击量
     */
    public static void reportCloudIdleRefreshClick(String gameId, String gameName, String cloudIdleStatus, String plantName) {
        JSONObject object = buildGamePayload(gameId, gameName);
        try {
            object.put("cloudidle_status", cloudIdleStatus);
            object.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_refresh_click", object, "\u4e91\u6302\u673a-\u5237\u65b0-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-发帖-编辑投票页-单选/多选弹窗-完成-点击量
     */
    public static void reportEditVoteOptTypeSaveClick(String communityId, String gameId, String circleId) {
        JSONObject object = new JSONObject();
        try {
            object.put("community_ID", communityId);
            object.put("game_ID", gameId);
            object.put("circle_id", circleId);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_optType_save_click_count", object,
                "\u793e\u533a-\u53d1\u5e16-\u7f16\u8f91\u6295\u7968\u9875-\u5355\u9009/\u591a\u9009\u5f39\u7a97-\u5b8c\u6210-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-消息icon-点击量
     */
    public static void reportCommunityMessageClick(String communityId, String gameId, String circleId, Integer messageTipsType, String subscriptName) {
        JSONObject object = new JSONObject();
        try {
            object.put("community_ID", communityId);
            object.put("game_ID", gameId);
            object.put("circle_id", circleId);
            object.put("message_tips_type", messageTipsType);
            object.put("subscript_name", subscriptName);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_messgae_count", object, "\u793e\u533a-\u6d88\u606ficon-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-评价详情页-右上角更多-点击量
     */
    public static void reportCommentDetailMoreClick(String gameId, String gameName, int evaluateId) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_name", gameName);
            object.put("game_ID", gameId);
            object.put("evaluate_id", evaluateId);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_commentdetail_more_click_count", object,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u8bc4\u4ef7\u8be6\u60c5\u9875-\u53f3\u4e0a\u89d2\u66f4\u591a-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-写评价页-浏览量
     */
    public static void reportWriteCommentPageView(String gameId, String gameName) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_name", gameName);
            object.put("game_ID", gameId);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_writecomment_pageview_count", object,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5199\u8bc4\u4ef7\u9875-\u6d4f\u89c8\u91cf");
    }

    /**
     * 云试玩-SDK-暂停下载-点击量
     */
    public static void reportGameTrialSdkPauseDownloadClick(Integer gameId, String gameName) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_sdk_pausedownload_click", object,
                "\u4e91\u8bd5\u73a9-SDK-\u6682\u505c\u4e0b\u8f7d-\u70b9\u51fb\u91cf");
    }

    /**
     * 首页-活动浮栏挂件-曝光量
     */
    public static void reportHomeFloatOrnamentExposure(int activityId, String activityName) {
        JSONObject object = new JSONObject();
        try {
            object.put("activity_id", activityId);
            object.put("activity_name", activityName);
        } catch (Exception e) {
        }
        sendTrackEvent("home_float_rail_ornament_exposure_count", object,
                "\u9996\u9875-\u6d3b\u52a8\u6d6e\u680f\u6302\u4ef6-\u66dd\u5149\u91cf");
    }

    /**
     * 游戏群聊-公告弹窗-关闭-点击量
     */
    public static void reportImBulletinCloseClick(String imId, String imName, Integer bulletinId) {
        JSONObject object = new JSONObject();
        try {
            object.put("im_ID", imId);
            object.put("im_name", imName);
            object.put("bulletin_id", bulletinId);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_bulletin_popups_close_click_count", object,
                "\u6e38\u620f\u7fa4\u804a-\u516c\u544a\u5f39\u7a97-\u5173\u95ed-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏群聊-消息详情-游戏链接-安装量
     */
    public static void reportImMessageLinkInstallClick(NimGameShareInfo info) {
        sendTrackEvent("im_messgae_link_install_click_count", buildShareParams(info),
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f\u8be6\u60c5-\u6e38\u620f\u94fe\u63a5-\u5b89\u88c5\u91cf");
    }

    /**
     * 列表分享-弹窗-浏览量
     */
    public static void reportListSharePageView() {
        // Sent with no parameter object at all.
        trackRawEvent("listShare_pageview_count", "\u5217\u8868\u5206\u4eab-\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    /**
     * 游戏详情页-关注按钮-点击数
     */
    public static void reportDetailsFollowClick(String gameName, int gameId) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_follow_button_click_count", object,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5173\u6ce8\u6309\u94ae-\u70b9\u51fb\u6570");
    }

    /**
     * 新游戏下载安装-息屏
     */
    public static void reportNewDetailspageCloseScreen(DownloadEntity downloadEntity, boolean isFullScreen, boolean isLan) {
        // downloadEntity must be non-null. It is read outside the try, so a null throws before any
        // event is sent.
        JSONObject object = buildGamePayload("" + downloadEntity.getGameId(), downloadEntity.getGameName());
        try {
            putBackstageState(object, isFullScreen, isLan);
            // 安装包大小，下载进度
            object.put("game_package_size", formatSizeMb(Long.valueOf(downloadEntity.getTotal())));
            long total = downloadEntity.getTotal();
            String percent = "0";
            // A zero total would divide by zero. In that case load_progress stays the plain string
            // "0", not a percentage.
            if (total != 0L) {
                long percentV = downloadEntity.getOffset() * 100L / total;
                // The ratio is computed in float, and the "0.00%" pattern multiplies it by 100.
                // For example, offset 512 of total 1024 gives 0.5, which formats as "50.00%".
                // Float precision limits accuracy for very large byte counts.
                float num = downloadEntity.getOffset() * 1.0F / total;
                percent = new DecimalFormat("0.00%").format(num);
            }
            object.put("load_progress", percent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("new_detailspage_close_screen_count", object, "\u65b0\u6e38\u620f\u4e0b\u8f7d\u5b89\u88c5-\u606f\u5c4f");
    }

    /**
     * 个人中心-消息中心-点击数
     */
    public static void reportPersonalMessageClick() {
        JSONObject object = new JSONObject();
        try {
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("personal_message_click_count", object,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u6d88\u606f\u4e2d\u5fc3-\u70b9\u51fb\u6570");
    }

    /**
     * 传递广告平台参数
     *
     * @param object
     * @param appData 获取激活数据
     */
    public static void putAdvParams(JSONObject object, InitModel appData) {
        // A null appData leaves the object untouched.
        if (appData != null) {
            try {
                // Each advertising field is written only when it is non-empty, so absent values
                // never appear as empty keys.
                if (StringUtils.isNotEmpty(appData.getAdv_proPurpose())) {
                    object.put("adv_proPurpose", appData.getAdv_proPurpose());
                }
                if (StringUtils.isNotEmpty(appData.getAdv_return_oldDevice())) {
                    object.put("adv_return_oldDevice", appData.getAdv_return_oldDevice());
                }
                if (StringUtils.isNotEmpty(appData.getAdv_form_type())) {
                    object.put("adv_form_type", appData.getAdv_form_type());
                }
                if (StringUtils.isNotEmpty(appData.getAdv_payment_type())) {
                    object.put("adv_payment_type", appData.getAdv_payment_type());
                }
                if (StringUtils.isNotEmpty(appData.getAdv_return_amount())) {
                    object.put("adv_return_amount", appData.getAdv_return_amount());
                }
                if (StringUtils.isNotEmpty(appData.getAdv_return_payDdl())) {
                    object.put("adv_return_payDdl", appData.getAdv_return_payDdl());
                }
                if (StringUtils.isNotEmpty(appData.getAdv_return_dailyConversion())) {
                    object.put("adv_return_dailyConversion", appData.getAdv_return_dailyConversion());
                }
                if (StringUtils.isNotEmpty(appData.getAdv_conversion_target())) {
                    object.put("adv_conversion_target", appData.getAdv_conversion_target());
                }
                // Inventory entries are joined with a trailing comma. For example, [3, 7] becomes
                // "3,7,". The key is omitted when the list is null or empty.
                if (appData.getInventorys() != null && appData.getInventorys().size() > 0) {
                    String adv_placeLocation = "";
                    for (int i = 0; i < appData.getInventorys().size(); i++) {
                        adv_placeLocation += appData.getInventorys().get(i) + ",";
                    }
                    object.put("adv_placeLocation", adv_placeLocation);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 小游戏-未开启提示-前往设置-点击量
     */
    public static void reportSmallGameUnopenSetupClick(int gameId, String gameName) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_ID", gameId);
            object.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_unopen_setup_click", object,
                "\u5c0f\u6e38\u620f-\u672a\u5f00\u542f\u63d0\u793a-\u524d\u5f80\u8bbe\u7f6e-\u70b9\u51fb\u91cf");
    }

    /**
     * 红包打点参数，附带当前群聊信息
     */
    public static JSONObject buildRedEnvelopeParams(RedEnvelopeBean bean) {
        // bean must be non-null. Only JSONException is caught here, so a NullPointerException from
        // bean propagates to the caller.
        JSONObject object = new JSONObject();
        // The group id and name come from the NimManager singleton's current state, not from the
        // bean. Call this while the relevant group chat is the current one.
        NimManager manager = NimManager.Companion.getInstance();
        try {
            object.put("im_ID", manager.getRoomId());
            object.put("im_name", manager.getRoomName());
            object.put("red_envelope_type", bean.getType());
            object.put("red_envelope_state", bean.getStatus());
            object.put("red_envelope_id", bean.getId());
            object.put("rsub_ed_envelope_id", bean.getPollingId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the object rather than sending it, so the caller chooses the event key.
        return object;
    }

    /**
     * APP底部栏社区-话题卡片-曝光量
     */
    public static void reportTopicCardView(String firstPageName, String communityId, String gameId, String circleId, String cardId, int voteStatus, String topicCardName, String publishTopicType) {
        JSONObject object = new JSONObject();
        try {
            object.put("firstPage_name", firstPageName);
            object.put("community_ID", communityId);
            object.put("circle_id", circleId);
            object.put("game_ID", gameId);
            object.put("community_card_ID", cardId);
            object.put("Include_vote_status", voteStatus);
            // As in the other topic-card reports, an empty or null topicCardName is omitted, while
            // publishTopicType is written even when null.
            if (!TextUtils.isEmpty(topicCardName)) {
                object.put("topic_card_name", topicCardName);
            }
            object.put("publish_topic_type", publishTopicType);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_topicCard_view", object,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u8bdd\u9898\u5361\u7247-\u66dd\u5149\u91cf");
    }

    /**
     * 云挂机-续费-点击量
     */
    public static void reportCloudIdleRenewalClick(String cloudIdleStatus, String plantName) {
        JSONObject object = new JSONObject();
        try {
            object.put("cloudidle_status", cloudIdleStatus);
            object.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_renewal_click", object, "\u4e91\u6302\u673a-\u7eed\u8d39-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-发帖-编辑投票页-单选/多选-点击量
     */
    public static void reportEditVoteOptionTypeClick(String communityId, String gameId, String circleId) {
        JSONObject object = new JSONObject();
        try {
            object.put("community_ID", communityId);
            object.put("game_ID", gameId);
            object.put("circle_id", circleId);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_optionType_click_count", object,
                "\u793e\u533a-\u53d1\u5e16-\u7f16\u8f91\u6295\u7968\u9875-\u5355\u9009/\u591a\u9009-\u70b9\u51fb\u91cf");
    }

    /**
     * 社区-帖子详情页-更多话题-点击量
     */
    public static void reportMoreTopicClick(String gameId, String communityId, String circleId, String cardId, Integer pageviewState) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_ID", gameId);
            object.put("community_card_ID", cardId);
            object.put("community_pageview_state", pageviewState);
            object.put("circle_id", circleId);
            object.put("community_ID", communityId);
            addSourceType(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_more_topic_click_count", object,
                "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5\u9875-\u66f4\u591a\u8bdd\u9898-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-评价详情页-右上角更多-编辑-点击量
     */
    public static void reportCommentDetailMoreEditClick(String gameId, String gameName, int evaluateId) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_name", gameName);
            object.put("game_ID", gameId);
            object.put("evaluate_id", evaluateId);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_commentdetail_more_edit_click_count", object,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u8bc4\u4ef7\u8be6\u60c5\u9875-\u53f3\u4e0a\u89d2\u66f4\u591a-\u7f16\u8f91-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-写评价页-发表-点击数
     */
    public static void reportWriteCommentReleaseClick(String gameId, String gameName, String picCount, String evaluateId, int publishStatus) {
        JSONObject object = new JSONObject();
        try {
            object.put("game_name", gameName);
            object.put("game_ID", gameId);
            object.put("pic_count", picCount);
            object.put("evaluate_id", evaluateId);
            object.put("publish_status", publishStatus);
        } catch (Exception e) {
        }
        sendTrackEvent("detailspage_writecomment_release_click_count", object,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5199\u8bc4\u4ef7\u9875-\u53d1\u8868-\u70b9\u51fb\u6570");
    }

    public static void reportRecommendUserNameClick(int from, String gameId, String userId, String grationId,
                                                    String position) {
        JSONObject j = buildCommunityCardJson(gameId, userId, grationId, position);

        // 0 表示关注，其他表示推荐
        try {
            // from == 0 maps to "关注" and every other value maps to "推荐", so unknown values are
            // counted as 推荐.
            j.put("firstPage_name", from == 0 ? "关注" : "推荐");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendTrackEvent("appBottomBar_recommend_userName_click", j, "APP底部栏社区-@用户昵称-点击量");
    }

    /**
     * @param topicName topic名字，为空时不上报
     * @param options   投票记录
     */
    public static void reportTopicVoteClick(String firstPage, String topicName,
                                            String gameId, String userId, String gationId, String position, int voteType, String options) {
        JSONObject j = new JSONObject();
        try {
            j.put("firstPage_name", firstPage);
            j.put("community_ID", gameId);
            // userId is put under "game_ID" and gameId under "community_ID". The analytics side
            // receives these keys as they are.
            j.put("game_ID", userId);
            j.put("circle_id", gationId);
            j.put("community_card_ID", position);
            j.put("vote_type", voteType);
            // An empty or null topic name leaves the key out of the payload, as the javadoc says.
            if (!TextUtils.isEmpty(topicName)) {
                j.put("topic_card_name", topicName);
            }
            j.put("vote_options_result", options);

            addSourceType(j);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("appBottomBar_recommend_voteButton_click_count", j, "APP底部栏社区-话题卡片-投票按钮-点击量");
    }

    public static void reportCommunityPageView(String communityId, String gameId,
                                               String circleId, Boolean isVisitor, String communityProcessionMode) {
        JSONObject j = new JSONObject();
        try {
            j.put("community_ID", communityId);
            j.put("game_ID", gameId);
            j.put("circle_id", circleId);
            // isVisitor is a boxed Boolean. A null value throws NullPointerException here, which
            // the catch below swallows, so the event goes out without visitor_type or the later
            // keys.
            j.put("visitor_type", isVisitor ? 1 : 2);
            j.put("community_procession_mode", communityProcessionMode);
            addSourceType(j);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("community_pageview_count", j, "社区-浏览量");
    }

    public static void reportCommunityUnlikeClick(String communityId, String gameId,
                                                  String circleId, String cardId, String communityPageName) {
        JSONObject j = new JSONObject();
        try {
            j.put("community_ID", communityId);// 游戏社区ID
            j.put("game_ID", gameId);
            j.put("circle_id", circleId);
            j.put("community_card_ID", cardId); //卡片ID
            j.put("CommunityPage_name", communityPageName);
            addSourceType(j);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("community_nolike_click_count", j, "社区-取消点赞-点击量");
    }

    /**
     * 一键登录界面参数上报
     */
    public static void reportOtherAccountLoginClick() {
        trackRawEvent("login_otheraccount_button_click_count", "一键登录页-其他账号-点击数");
    }

    /**
     * 参数：协议状态
     */
    public static void reportOneKeyLoginLegalStatus(boolean isCheck) {
        JSONObject j = new JSONObject();
        try {
            j.put("legal_terms_status", isCheck ? "已选" : "未选");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("login_authentication_legal_button_click_count",
                j, "一键登录页-一键登录协议状态-点击数");
    }

    public static void reportRegisterLegalStatus(boolean isCheck) {
        JSONObject j = new JSONObject();
        try {
            j.put("legal_terms_status", isCheck ? "已选" : "未选");
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("login_account_register__legal_button_click_count",
                j, "账号注册页-注册按钮协议状态-点击数");
    }

    public static void reportDetailsTabClick(String gameName, int gameId, int tab) {
        JSONObject j = new JSONObject();
        try {
            // The tab is sent as its int index under a key named "name".
            j.put("game_tab_name", tab);
            j.put("game_ID", gameId);
            j.put("game_name", gameName);
            j.put("login_state", AppInfoUtils.isLogin() ? "1" : "2");
        } catch (Exception e) {
        }

        sendTrackEvent("detailspage_tab_button_click_count", j, "游戏详情页-分tab-点击数");
    }

    public static void reportCommentRuleClick(String gameId, String gameName) {
        JSONObject j = new JSONObject();
        try {
            j.put("game_name", gameName);
            j.put("game_ID", gameId);
        } catch (Exception e) {
        }

        sendTrackEvent("detailspage_commentrule_button_click_count", j, "游戏详情页-看评价页-评分规则-点击数");
    }

    public static void reportWriteReplyClick(String gameId, String gameName) {
        JSONObject j = new JSONObject();
        try {
            j.put("game_name", gameName);
            j.put("game_ID", gameId);
        } catch (Exception e) {
        }

        sendTrackEvent("detailspage_writereply_button_click_count", j, "游戏详情页-写评价回复-点击数");
    }

    public static void reportCommentDetailView(String gameId, String gameName, int id) {
        JSONObject j = new JSONObject();
        try {
            j.put("game_name", gameName);
            j.put("game_ID", gameId);
            j.put("evaluate_id", id);
        } catch (Exception e) {
        }

        sendTrackEvent("detailspage_commentdetail_pageview_count", j, "游戏详情页-评价详情页-浏览量");
    }

    public static void reportReservationView(String gameName, int gameId, String reservationEventId,
                                             String reservationEventType, String reservationSubType, String reservationEventName) {
        JSONObject j = new JSONObject();
        try {
            j.put("game_name", gameName);
            j.put("game_ID", gameId);
            j.put("reservation_event_id", reservationEventId);
            j.put("reservation_event_type", reservationEventType);
            j.put("reservation_sub_type", reservationSubType);
            j.put("reservation_event_name", reservationEventName);
            // The login codes here are the reverse of login_state: 2 means logged in and 1 means
            // logged out.
            j.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
        } catch (Exception e) {
        }

        sendTrackEvent("Reservation_click_count", j, "预约游戏详情页-浏览量");
    }

    public static void reportReservationButtonClick(int reserveType, String reservationEventId,
                                                    String reservationEventType, String reservationSubType, String reservationEventName) {
        JSONObject j = new JSONObject();
        try {
            j.put("Reservation_Button", reserveType);
            j.put("reservation_event_id", reservationEventId);
            j.put("reservation_event_type", reservationEventType);
            j.put("reservation_sub_type", reservationSubType);
            j.put("reservation_event_name", reservationEventName);
            j.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
        } catch (Exception e) {
        }

        sendTrackEvent("Reservation_Reservationbutton_click_count", j, "预约游戏详情页-预约按钮-点击量");
    }

    public static void reportMyGameClick(String myGame_type, String myGame_place, String game_ID, String game_name) {
        JSONObject j = new JSONObject();
        try {
            j.put("myGame_type", myGame_type);
            j.put("myGame_place", myGame_place);
            j.put("game_ID", game_ID);
            j.put("game_name", game_name);
            addSourceType(j);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("personal_mygame_click_count", j, "个人中心-我的游戏-点击数");
    }

    public static void reportMyH5GameClick(int game_ID, String game_name) {
        // The int id is turned into a string to fit buildGamePayload's parameter type, so game_ID
        // goes out as text here but as a number in reportHomeH5Float*.
        sendTrackEvent("personal_mygame_h5game_click_count", buildGamePayload("" + game_ID, game_name),
                "个人中心-我的游戏-H5游戏-点击数");
    }

    public static void reportReservedGameCardClick(String game_name, int game_ID) {
        JSONObject j = new JSONObject();
        try {
            j.put("game_name", game_name);
            j.put("game_ID", game_ID);
        } catch (Exception e) {
        }

        sendTrackEvent("personal_mygame_reserveame_Gamecard_click_count", j, "个人中心-我的游戏-预约游戏-游戏卡片-点击量");
    }

    public static void reportDiscoverCardListView(String discover_topic_type, String discover_cardtitle_name,
                                                  String discover_topic_id, String game_ID, String game_name) {
        JSONObject j = new JSONObject();
        try {
            j.put("discover_topic_type", discover_topic_type);
            j.put("discover_cardtitle_name", discover_cardtitle_name);
            j.put("discover_topic_id", discover_topic_id);
            j.put("game_ID", game_ID);
            j.put("game_name", game_name);
            addSourceType(j);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("discover_cardlist_view", j, "发现页-卡片列表页-浏览量");
    }

    public static void reportImBulletinView(String im_ID, String im_name, Integer bulletin_id) {
        JSONObject j = new JSONObject();
        try {
            j.put("im_ID", im_ID);
            j.put("im_name", im_name);
            j.put("bulletin_id", bulletin_id);
            addSourceType(j);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("im_bulletin_popups_view", j, "游戏群聊-公告弹窗-曝光量");
    }

    public static void reportImLinkOpen(NimGameShareInfo shareInfo) {
        sendTrackEvent(
                "im_messgae_link_open_click_count",
                buildShareParams(shareInfo),
                "游戏群聊-消息详情-游戏链接-下载后打开量"
        );
    }

    public static void reportImVoteButtonClick(VotePostBean votePost) {
        sendTrackEvent(
                "im_messgae_link_voteButton_click_count",
                buildVotePostPayload(votePost),
                "游戏群聊-消息详情-投票按钮-点击量"
        );
    }

    public static void reportImVoteOptionClick(VotePostBean votePost) {
        sendTrackEvent(
                "im_messgae_link_voteOptions_click_count",
                buildVotePostPayload(votePost),
                "游戏群聊-消息详情-投票选项-点击量"
        );
    }

    public static void reportEditVoteOptionView(String community_ID, String game_ID, String circle_id) {
        JSONObject j = new JSONObject();
        try {
            j.put("community_ID", community_ID);// 游戏社区ID
            j.put("game_ID", game_ID);
            j.put("circle_id", circle_id);
            addSourceType(j);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("community_Post_editVote_optionType_view", j, "社区-发帖-编辑投票页-单选/多选弹窗-曝光量");
    }

    public static void reportEditVoteSaveClick(String community_ID, String game_ID, String circle_id) {
        JSONObject j = new JSONObject();
        try {
            j.put("community_ID", community_ID);// 游戏社区ID
            j.put("game_ID", game_ID);
            j.put("circle_id", circle_id);
            addSourceType(j);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("community_Post_editVote_save_click_count", j, "社区-发帖-编辑投票页-保存-点击量");
    }

    public static void reportImDeleteClick() {
        trackRawEvent("im_delete_click_count", "游戏群聊-删除消息-点击数");
    }

    public static void reportImCopyClick() {
        JSONObject j = new JSONObject();
        trackRawEvent("im_copy_click_count", "游戏群聊-复制-点击数");
    }

    public static void reportDownloadSuccess(JSONObject j) {
        // The caller's JSONObject is changed in place: network environment keys are added to it
        // before sending.
        addNetworkEnv(j);
        sendTrackEvent("new_detailspage_loadsuc_button_click_count", j, "新游戏下载安装-下载成功");
    }

    public static void reportInstallSuccess(JSONObject j) {
        sendTrackEvent("new_detailspage_installsuc_button_click_count", j, "新游戏下载安装-安装成功");
    }

    public static String getNimSyncToken() {
        // This returns NimManager's room id under a token-style name. Callers receive the room id
        // itself.
        return NimManager.Companion.getInstance().getRoomId();
    }

    public static String getImLocalToken() {
        // This returns NimManager's room name.
        return NimManager.Companion.getInstance().getRoomName();
    }

    public static void reportDetailDownloadClick(JSONObject j) {
        sendTrackEvent("new_detailspage_download_button_click_count", j, "新游戏详情页-下载按钮-点击数");
    }

    public static void reportHomeH5FloatClose(int gameId, String gameName) {
        JSONObject j = new JSONObject();
        try {
            j.put("game_ID", gameId);
            j.put("game_name", gameName);
            // Here sending happens inside the try, so a failed put drops the whole event. Most
            // other methods in this class send anyway.
            sendTrackEvent("home_h5_float_close_click", j, "首页-H5游戏浮栏-关闭-点击数");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportHomeH5FloatClick(int gameId, String gameName) {
        JSONObject j = new JSONObject();
        try {
            j.put("game_ID", gameId);
            j.put("game_name", gameName);
            sendTrackEvent("home_h5_float_click", j, "首页-H5游戏-浮栏-点击数");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportHomeH5FloatExposure(int gameId, String gameName) {
        JSONObject j = new JSONObject();
        try {
            j.put("game_ID", gameId);
            j.put("game_name", gameName);
            sendTrackEvent("home_h5_float_exposure", j, "首页-H5游戏-浮栏-曝光量");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportGuestIdResult(boolean isStateSuccess) {
        JSONObject j = new JSONObject();
        try {
            // The outcome is sent as the Chinese text 成功 or 失败, not as a boolean.
            j.put("getGuestid_result", isStateSuccess ? "成功" : "失败");
        } catch (Exception e) {

        }

        sendTrackEvent("satrt_page_getGuestid_result", j, "启动页-客户端请求服务端guestid结果");
    }

    public static void reportSplashInteractionClick(ADData data) {
        sendTrackEvent("startpage_jump_interaction_type_click", buildStartPageJson(data), "闪屏页-引导跳转-交互类型-点击数");
    }

    public static void reportSimpleGameEvent(String name, int id) {
        // A null GrowingData is passed on as it is. Every call made this way ends in
        // reportDetailsDownloadButtonClick with false as the last argument.
        reportGrowingEvent(name, id, null);
    }

    public static void reportGrowingEvent(String name, int id, GrowingData data) {
        reportDetailsDownloadButtonClick(name, id, data, false);
    }

    public static void reportCloudIdleServiceClick() {
        sendTrackEvent("cloudidle_service_count", new JSONObject(), "云挂机-客服入口-点击量");
    }

    public static void reportCloudTrialServiceClick(Integer gameId, String gameName) {
        JSONObject j = new JSONObject();
        try {
            j.put("game_ID", gameId);
            j.put("game_name", gameName);
            addSourceType(j);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_sdk_service_click", j, "云试玩-SDK-客服-点击量");
    }

    public static void reportCloudSwapCloseClick() {
        sendTrackEvent("cloudidle_swap_close_click", new JSONObject(), "云挂机-更换游戏页-关闭-点击量");
    }

    /**
     * 设置 GrowingIO 访问用户变量
     */
    public static void setVisitorInfo(Context context, String guestId, String imei, boolean isPullUp) {
        JSONObject j = new JSONObject();
        try {
            j.put("data_test", "开始上报");
            j.put("guest_ID", guestId);
            // spring_channel and spread_channel both receive the same channel value.
            j.put("spring_channel", AppInfoUtils.getChannel());
            j.put("spread_channel", AppInfoUtils.getChannel());
            // This sends login state as the numbers 1 (logged in) and 2 (logged out).
            // reportDetailsTabClick sends the same key as the strings "1" and "2".
            j.put("login_state", AppInfoUtils.isLogin() ? 1 : 2);
            // optString with a default of "" means a channel info object without a "channel" entry
            // produces an empty string, not an exception.
            j.put("install_bag_family_code", AppInfoUtils.getChannelInfo().optString("channel", ""));
            j.put("device_imei", imei);
            j.put("device_oaid", GlobalDataManager.getInstance().getOaid());
            j.put("operation_time", getCurrentTimeString());
            boolean isPrimaryDevice = AppInfoUtils.isPrimaryDevice(context);
            j.put("guest_IP", getLocalIpAddress());
            j.put("device_type", isPrimaryDevice ? 1 : 2);

            // A missing init model is not treated as an error. Every field that depends on it
            // falls back to a placeholder: "no", "", 0, or leaving guestid_type out altogether.
            InitModel model = InitDataManager.INSTANCE.getInitModel();
            String deliveryGameId = "no";
            int guestidType;
            if (model != null) {
                // The game id is reported only when the delivery method equals 2. For any other
                // method, and when there is no model, the value stays as the literal "no".
                if (model.getDeleveryMethod() == 2) {
                    deliveryGameId = "" + model.getGameId();
                }
                guestidType = model.getGuestidType();
            } else {
                // -1 marks a missing model. The check further down then leaves the "guestid_type"
                // key out instead of sending -1.
                guestidType = -1;
            }
            j.put("delivery_game_id", deliveryGameId);
            // ad_platform is filled from getSpreadType() and spread_type from getAdPlatform(). The
            // keys and getters are crossed over, so swapping either one changes what the collected
            // data means.
            j.put("ad_platform", model == null ? "" : model.getSpreadType());
            // The cast to Object lets one put call take either an Integer or "" for the same key.
            // Without a model, the key is sent as an empty string instead of a number.
            j.put("delivery_method", model != null ? (Object) Integer.valueOf(model.getDeleveryMethod()) : "");
            // This fallback is the number 0, while ad_platform above falls back to "". The two
            // keys use different placeholder types.
            j.put("spread_type", model == null ? 0 : model.getAdPlatform());
            j.put("package_name", BTApp.getContext().getPackageName());
            j.put("pullUp_type", isPullUp ? 1 : 0);
            j.put("Android_ID", GlobalDataManager.getInstance().getAndroidId());
            if (guestidType != -1) {
                j.put("guestid_type", guestidType);
            }
            // This runs last, so any keys it writes replace same-named keys set above.
            putAdvParams(j, model);
        } catch (Exception e) {
            // A failure part way through still reaches setVisitor below with whatever keys were
            // added before the throw. The exception is sent to the crash reporter together with
            // the partial payload so the missing fields can be seen.
            CrashReport.postCatchedException(new ReportException(e.getMessage() + "\t访问变量\t" + j.toString()));
        }
        // This runs outside the try block, so a visitor payload is always set, even one that is
        // empty or only partly filled.
        AbstractGrowingIO.getInstance().setVisitor(j);
    }

    public static String getCurrentTimeString() {
        // A new SimpleDateFormat is made on every call because the class is not thread-safe. The
        // pattern has no zone, so the device's default time zone is used, for example 2024/01/05
        // 09:03:07.
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        return format.format(new Date(currentTimeMillis));
    }

    /**
     * Each constant pairs an analytics event id with its readable description. Callers read the
     * public fields directly.
     */
    public enum ToolsBoxEnum {
        tools_box("detailspage_tab_box_click", "游戏详情页-顶部tab-工具箱-点击量"),
        tools_box_pageviews("detailspage_tab_box_view", "游戏详情页-工具箱-页面-浏览量"),
        tools_box_click("detailspage_toolboxes_click", "游戏详情页-工具箱-工具-点击量"),
        box_phone_click("detailspage_box_phone_click", "游戏详情页-工具箱-云挂机-点击量"),
        box_opening_click("detailspage_box_opening_click", "游戏详情页-工具箱-开局号-点击量"),
        box_modify_click("detailspage_box_modify_click", "游戏详情页-工具箱-修改器-点击量"),
        ;
        public String id;
        public String desc;

        ToolsBoxEnum(String id, String desc) {
            this.id = id;
            this.desc = desc;
        }
    }

    // ---- Events kept in AnalyticsEvents, under the GGSMD name their callers use ----

    public static void circleStayTime(String circle_id, String circle_name, String comment_stay_time) {
        AnalyticsEvents.circleStayTime(circle_id, circle_name, comment_stay_time);
    }

    public static void communityCardClick(String community_ID, String game_ID, String circle_id, String community_card_ID, int Include_vote_status, String topic_card_name, String publish_topic_type, String Plate_ID, String CommunityPage_name) {
        AnalyticsEvents.communityCardClick(community_ID, game_ID, circle_id, community_card_ID, Include_vote_status, topic_card_name, publish_topic_type, Plate_ID, CommunityPage_name);
    }

    public static void communityPostDeleteCommunityClick(String game_ID, String community_ID, String circle_id, String publish_topic_type) {
        AnalyticsEvents.communityPostDeleteCommunityClick(game_ID, community_ID, circle_id, publish_topic_type);
    }

    public static void communityPostDeleteVoteClick(String communityId, String gamdId, String circleId) {
        AnalyticsEvents.communityPostDeleteVoteClick(communityId, gamdId, circleId);
    }

    public static void communityPostDetailsPageview(String community_ID, String game_ID, String circle_id, String publish_topic_type) {
        AnalyticsEvents.communityPostDetailsPageview(community_ID, game_ID, circle_id, publish_topic_type);
    }

    public static void communityPostDetailsStayTime(String game_ID, String circle_id, String community_ID, String community_card_ID, int community_pageview_state, String publish_topic_type, String comment_stay_time) {
        AnalyticsEvents.communityPostDetailsStayTime(game_ID, circle_id, community_ID, community_card_ID, community_pageview_state, publish_topic_type, comment_stay_time);
    }

    public static void detailsGiftButtonClick(String game_name, int game_ID, int giftAmoutn) {
        AnalyticsEvents.detailsGiftButtonClick(game_name, game_ID, giftAmoutn);
    }

    public static void detailsRebateApplyButtonClick(String game_name, int game_ID, int game_welfare_ID) {
        AnalyticsEvents.detailsRebateApplyButtonClick(game_name, game_ID, game_welfare_ID);
    }

    public static void detailsVoucherButtonClick(String game_name, int game_ID, int voucherAmout) {
        AnalyticsEvents.detailsVoucherButtonClick(game_name, game_ID, voucherAmout);
    }

    public static void emoticonsViewExposure(int data_status) {
        AnalyticsEvents.emoticonsViewExposure(data_status);
    }

    public static void exchangeWindowClick(String gameId, String gameName, int exchangeWindowType, String exchangeTransferPoints, int exchangeResult) {
        AnalyticsEvents.exchangeWindowClick(gameId, gameName, exchangeWindowType, exchangeTransferPoints, exchangeResult);
    }

    public static void homeDetailsDeliveryH5OpenCount(int gameId, String promote_H5_page_name, int promote_H5_type) {
        AnalyticsEvents.homeDetailsDeliveryH5OpenCount(gameId, promote_H5_page_name, promote_H5_type);
    }

    public static void homeDetailsStartGameClick(int game_ID, String game_name, int game_pack_type, int popup_type) {
        AnalyticsEvents.homeDetailsStartGameClick(game_ID, game_name, game_pack_type, popup_type);
    }

    public static void homeFloatClick(int game_ID, String game_name, int game_pack_type, int popup_type) {
        AnalyticsEvents.homeFloatClick(game_ID, game_name, game_pack_type, popup_type);
    }

    public static void homeVoucherPageview(PopBean popBean) {
        AnalyticsEvents.homeVoucherPageview(popBean);
    }

    public static void homeWelfareCentreBubblesExposure(String bubble_copy) {
        AnalyticsEvents.homeWelfareCentreBubblesExposure(bubble_copy);
    }

    public static void messageInteractiveReplyClick(int message_type, String game_ID, String game_name) {
        AnalyticsEvents.messageInteractiveReplyClick(message_type, game_ID, game_name);
    }

    public static void messageInteractiveReplySubmitClick(int message_type, String game_ID, String game_name, String comment_ID, int pic_count, boolean emoji, String emoji_id, boolean send_im) {
        AnalyticsEvents.messageInteractiveReplySubmitClick(message_type, game_ID, game_name, comment_ID, pic_count, emoji, emoji_id, send_im);
    }

    public static void newtaskBallClick(String ball_source_name, String activity_name) {
        AnalyticsEvents.newtaskBallClick(ball_source_name, activity_name);
    }

    public static void newtaskBallPageview(String ball_source_name, String activity_name) {
        AnalyticsEvents.newtaskBallPageview(ball_source_name, activity_name);
    }

    public static void reportCategoryGamelistExposure(int gameId, String gameName, String labelId, String labelName) {
        AnalyticsEvents.reportCategoryGamelistExposure(gameId, gameName, labelId, labelName);
    }

    public static void reportCategoryKaiceGamecardsExposure(int id, String game) {
        AnalyticsEvents.reportCategoryKaiceGamecardsExposure(id, game);
    }

    public static void reportChangeTypeTipsSureClick() {
        AnalyticsEvents.reportChangeTypeTipsSureClick();
    }

    public static void reportChangeTypeTipsView() {
        AnalyticsEvents.reportChangeTypeTipsView();
    }

    public static void reportClassifyChoicePageview(int choiceType) {
        AnalyticsEvents.reportClassifyChoicePageview(choiceType);
    }

    public static void reportClassifyHomepagePageview(String topTabName, int listTabIndex, String fromPage) {
        AnalyticsEvents.reportClassifyHomepagePageview(topTabName, listTabIndex, fromPage);
    }

    public static void reportCloudIdleAbortCancelClick(String gameId, String gameName, String cloudIdleStatus, String plantName) {
        AnalyticsEvents.reportCloudIdleAbortCancelClick(gameId, gameName, cloudIdleStatus, plantName);
    }

    public static void reportCommunityAllOptionsClick(String communityId, String gameId, String circleId, String postId, String pageTitle) {
        AnalyticsEvents.reportCommunityAllOptionsClick(communityId, gameId, circleId, postId, pageTitle);
    }

    public static void reportCommunityAnnouncementClick(String communityId, String gameId, String circleId, String title, String pageTitle) {
        AnalyticsEvents.reportCommunityAnnouncementClick(communityId, gameId, circleId, title, pageTitle);
    }

    public static void reportCommunityCancelVotePopupClick(String communityId, String gameId, String circleId, String title, int isVote, String pageTitle) {
        AnalyticsEvents.reportCommunityCancelVotePopupClick(communityId, gameId, circleId, title, isVote, pageTitle);
    }

    public static void reportCommunityCardView(String communityId, String gameId, String circleId, String communityCardId, int includeVoteStatus, String topicCardName, String publishTopicType, String plateId, String communityPageName) {
        AnalyticsEvents.reportCommunityCardView(communityId, gameId, circleId, communityCardId, includeVoteStatus, topicCardName, publishTopicType, plateId, communityPageName);
    }

    public static void reportCommunityImClick(int communityId, int gameId, String circleId, int topicId, Integer leftTipsType) {
        AnalyticsEvents.reportCommunityImClick(communityId, gameId, circleId, topicId, leftTipsType);
    }

    public static void reportCommunityPlateClick(String communityId, String gameId, String circleId, String postId, String type, String pageTitle) {
        AnalyticsEvents.reportCommunityPlateClick(communityId, gameId, circleId, postId, type, pageTitle);
    }

    public static void reportCommunityPostListUserClick(String communityId, String communityName, String circleId, String plateId, String communityCardId, String userOpenId, String userNickname, int authenticateStatus, int frameDressStatus, String communityPageName) {
        AnalyticsEvents.reportCommunityPostListUserClick(communityId, communityName, circleId, plateId, communityCardId, userOpenId, userNickname, authenticateStatus, frameDressStatus, communityPageName);
    }

    public static void reportCommunityPostReleaseClick(String communityId, String gameId, String circleId, String publishTopicType, Integer postResult, Integer postType, Integer sendIm, Integer picCount, Long plateId, Integer includeVoteStatus) {
        AnalyticsEvents.reportCommunityPostReleaseClick(communityId, gameId, circleId, publishTopicType, postResult, postType, sendIm, picCount, plateId, includeVoteStatus);
    }

    public static void reportCommunityPostUpimageClick(String communityId, String gameId, String circleId, String publishTopicType) {
        AnalyticsEvents.reportCommunityPostUpimageClick(communityId, gameId, circleId, publishTopicType);
    }

    public static void reportCommunityPostVoteIconClick(String communityId, String gameId, String circleId, String publishTopicType, Integer addVote) {
        AnalyticsEvents.reportCommunityPostVoteIconClick(communityId, gameId, circleId, publishTopicType, addVote);
    }

    public static void reportCommunityScanClick(String communityId, String gameId, String circleId, String communityCardId, String communityPageName) {
        AnalyticsEvents.reportCommunityScanClick(communityId, gameId, circleId, communityCardId, communityPageName);
    }

    public static void reportCommunityStayTime(String communityId, String gameId, String circleId, String commentStayTime) {
        AnalyticsEvents.reportCommunityStayTime(communityId, gameId, circleId, commentStayTime);
    }

    public static void reportCouponCardClick(int gameId, String gameName, int couponId, String couponName, int pageType) {
        AnalyticsEvents.reportCouponCardClick(gameId, gameName, couponId, couponName, pageType);
    }

    public static void reportCouponReceiveClick(int gameId, String gameName, int couponId) {
        AnalyticsEvents.reportCouponReceiveClick(gameId, gameName, couponId);
    }

    public static void reportEmojiClick(String id, String name, String emojiName, String emojiID) {
        AnalyticsEvents.reportEmojiClick(id, name, emojiName, emojiID);
    }

    public static void reportEmoticonDeleteClick(int emoticonCount) {
        AnalyticsEvents.reportEmoticonDeleteClick(emoticonCount);
    }

    public static void reportEmoticonDeleteClick(String imId, String imName, int id) {
        AnalyticsEvents.reportEmoticonDeleteClick(imId, imName, id);
    }

    public static void reportEmoticonDeleteConfirmClick(String packageIds, boolean isConfirm) {
        AnalyticsEvents.reportEmoticonDeleteConfirmClick(packageIds, isConfirm);
    }

    public static void reportFindGameDiscoverCardClick(String discoverTopicType, String discoverCardtitleName, String discoverTopicId) {
        AnalyticsEvents.reportFindGameDiscoverCardClick(discoverTopicType, discoverCardtitleName, discoverTopicId);
    }

    public static void reportFloatingBallGameClick(int gameId, String gameName) {
        AnalyticsEvents.reportFloatingBallGameClick(gameId, gameName);
    }

    public static void reportFollowRefreshClick(String searchPageCurrent) {
        AnalyticsEvents.reportFollowRefreshClick(searchPageCurrent);
    }

    public static void reportGameReserveEvent(int gameId, String gameName, String reserveTarget, String reserveEventType, String reserveSubType, String reserveEvent, String gameSystem, TrackData trackData) {
        AnalyticsEvents.reportGameReserveEvent(gameId, gameName, reserveTarget, reserveEventType, reserveSubType, reserveEvent, gameSystem, trackData);
    }

    public static void reportGiftButtonClick(int gameId, String gameName) {
        AnalyticsEvents.reportGiftButtonClick(gameId, gameName);
    }

    public static void reportGroupMembersPageview(String imId, String imName) {
        AnalyticsEvents.reportGroupMembersPageview(imId, imName);
    }

    public static void reportH5FloatingBallGameClick(int gameId, String gameName) {
        AnalyticsEvents.reportH5FloatingBallGameClick(gameId, gameName);
    }

    public static void reportH5FloatingBallGameCloseClick(int gameId, String gameName) {
        AnalyticsEvents.reportH5FloatingBallGameCloseClick(gameId, gameName);
    }

    public static void reportH5RightCornerCloseClick(int gameId, String gameName) {
        AnalyticsEvents.reportH5RightCornerCloseClick(gameId, gameName);
    }

    public static void reportHomeCardClick(int homeCardType, int cardId, String cardName, String pageId, String pageLink, int pageskipType, String gameId, String gameName, int listType) {
        AnalyticsEvents.reportHomeCardClick(homeCardType, cardId, cardName, pageId, pageLink, pageskipType, gameId, gameName, listType);
    }

    public static void reportHomeGameDetailOutstock(int gameId, String gameName, boolean homeShow648, int gamePackType, int popupType) {
        AnalyticsEvents.reportHomeGameDetailOutstock(gameId, gameName, homeShow648, gamePackType, popupType);
    }

    public static void reportHomePauseDownloadClick(int gameId, String gameName, int gamePackType, int popupType) {
        AnalyticsEvents.reportHomePauseDownloadClick(gameId, gameName, gamePackType, popupType);
    }

    public static void reportHomeVideoFullscreenClick(String gameName, int gameId, String cardName, int contentType, boolean isYouzan) {
        AnalyticsEvents.reportHomeVideoFullscreenClick(gameName, gameId, cardName, contentType, isYouzan);
    }

    public static void reportHomeVideoPlayClick(String gameName, int gameId, String cardName, int contentType, boolean isYouzan) {
        AnalyticsEvents.reportHomeVideoPlayClick(gameName, gameId, cardName, contentType, isYouzan);
    }

    public static void reportHomeVideoSoundClick(String gameName, int gameId, String cardName, int contentType, boolean isYouzan) {
        AnalyticsEvents.reportHomeVideoSoundClick(gameName, gameId, cardName, contentType, isYouzan);
    }

    public static void reportImDropoutClick(String id, String name, String messageReceive) {
        AnalyticsEvents.reportImDropoutClick(id, name, messageReceive);
    }

    public static void reportImEmoticonAddClick(int emoticonId, boolean addStatus) {
        AnalyticsEvents.reportImEmoticonAddClick(emoticonId, addStatus);
    }

    public static void reportImEmoticonMoreClick(int emoticonId) {
        AnalyticsEvents.reportImEmoticonMoreClick(emoticonId);
    }

    public static void reportImGamecardExposure(String imId, String imName, int gameId, String gameName) {
        AnalyticsEvents.reportImGamecardExposure(imId, imName, gameId, gameName);
    }

    public static void reportImRecommendGameCloseClick(String imId, String imName) {
        AnalyticsEvents.reportImRecommendGameCloseClick(imId, imName);
    }

    public static void reportImSaveImageClick(String imId, String imName) {
        AnalyticsEvents.reportImSaveImageClick(imId, imName);
    }

    public static void reportImSendClick(String imId, String imName, boolean isEmoji, String emojiValue, int quoteType) {
        AnalyticsEvents.reportImSendClick(imId, imName, isEmoji, emojiValue, quoteType);
    }

    public static void reportImShortcutbarCancelSignupClick(String imId, String imName, String menuName) {
        AnalyticsEvents.reportImShortcutbarCancelSignupClick(imId, imName, menuName);
    }

    public static void reportLeaderboardGamelistClick(int leaderboardId, String leaderboardName, int gameId, String gameName) {
        AnalyticsEvents.reportLeaderboardGamelistClick(leaderboardId, leaderboardName, gameId, gameName);
    }

    public static void reportLeaderboardLabelPageview(RankTagBean.DataList data) {
        AnalyticsEvents.reportLeaderboardLabelPageview(data);
    }

    public static void reportLoginSigninClick(int loginregResult, boolean isJupm) {
        AnalyticsEvents.reportLoginSigninClick(loginregResult, isJupm);
    }

    public static void reportLoginTimeoutJump(String timeout, String jumpType) {
        AnalyticsEvents.reportLoginTimeoutJump(timeout, jumpType);
    }

    public static void reportMessageLikeClick(String functionType, String contentType) {
        AnalyticsEvents.reportMessageLikeClick(functionType, contentType);
    }

    public static void reportNewbieGuideClick() {
        AnalyticsEvents.reportNewbieGuideClick();
    }

    public static void reportNewcardPageview(boolean isFirst) {
        AnalyticsEvents.reportNewcardPageview(isFirst);
    }

    public static void reportNewcardPopupClosePickClick(String cardId) {
        AnalyticsEvents.reportNewcardPopupClosePickClick(cardId);
    }

    public static void reportNewcardPopupLuckdrawPickClick(String cardId) {
        AnalyticsEvents.reportNewcardPopupLuckdrawPickClick(cardId);
    }

    public static void reportNewtaskConditionView(String message) {
        AnalyticsEvents.reportNewtaskConditionView(message);
    }

    public static void reportNewtaskReceiveClick(int receiveClickType, long money) {
        AnalyticsEvents.reportNewtaskReceiveClick(receiveClickType, money);
    }

    public static void reportNewtaskReceivePageview(long money) {
        AnalyticsEvents.reportNewtaskReceivePageview(money);
    }

    public static void reportOpentestDateButtonClick(int testDate) {
        AnalyticsEvents.reportOpentestDateButtonClick(testDate);
    }

    public static void reportPossiblyDownfail(String gameId, String gameName, String possiblyDownfailTips) {
        AnalyticsEvents.reportPossiblyDownfail(gameId, gameName, possiblyDownfailTips);
    }

    public static void reportProfileCommentDetailsClick(int commentId, int gameId, String gameName, String userPageType) {
        AnalyticsEvents.reportProfileCommentDetailsClick(commentId, gameId, gameName, userPageType);
    }

    public static void reportProfileGameCommentClick(int commentId, int gameId, String gameName, String userPageType) {
        AnalyticsEvents.reportProfileGameCommentClick(commentId, gameId, gameName, userPageType);
    }

    public static void reportPushDownloadSettingClick(boolean isAutoDownload) {
        AnalyticsEvents.reportPushDownloadSettingClick(isAutoDownload);
    }

    public static void reportReadCommentClick(String gameId, String gameName, String gameTabName) {
        AnalyticsEvents.reportReadCommentClick(gameId, gameName, gameTabName);
    }

    public static void reportReadMoreCommentClick(String gameId, String gameName, String gameTabName) {
        AnalyticsEvents.reportReadMoreCommentClick(gameId, gameName, gameTabName);
    }

    public static void reportRechargePayClick(int rechargeNum, int payType) {
        AnalyticsEvents.reportRechargePayClick(rechargeNum, payType);
    }

    public static void reportRecommendBannerClick(String bannerName, String bannerJumpType, String bannerJumpResult) {
        AnalyticsEvents.reportRecommendBannerClick(bannerName, bannerJumpType, bannerJumpResult);
    }

    public static void reportRecommendBannerSlideClick(String bannerName, String bannerJumpType, String bannerJumpResult) {
        AnalyticsEvents.reportRecommendBannerSlideClick(bannerName, bannerJumpType, bannerJumpResult);
    }

    public static void reportRedEnvelopeMessageClick(String gameId, String gameName, String subEndId, String redEnvelopeId) {
        AnalyticsEvents.reportRedEnvelopeMessageClick(gameId, gameName, subEndId, redEnvelopeId);
    }

    public static void reportRedEnvelopePopupExposure(RedEnvelopeBean redEnvelopeBean) {
        AnalyticsEvents.reportRedEnvelopePopupExposure(redEnvelopeBean);
    }

    public static void reportRedEnvelopeReceiveClick(String gameId, String gameName, int redEnvelopeType, int redEnvelopeId, String subRedEnvelopeId) {
        AnalyticsEvents.reportRedEnvelopeReceiveClick(gameId, gameName, redEnvelopeType, redEnvelopeId, subRedEnvelopeId);
    }

    public static void reportRegisterButtonClick(int loginregResult, boolean isJupm) {
        AnalyticsEvents.reportRegisterButtonClick(loginregResult, isJupm);
    }

    public static void reportReserveClick(int gameId, String gameName, String type, String name, String subType, Boolean isAppointSucess, TrackData trackData) {
        AnalyticsEvents.reportReserveClick(gameId, gameName, type, name, subType, isAppointSucess, trackData);
    }

    public static void reportSignatureSaveClick(boolean isSuccess) {
        AnalyticsEvents.reportSignatureSaveClick(isSuccess);
    }

    public static void reportSmallGameBallCloseClick(int gameId, String gameName) {
        AnalyticsEvents.reportSmallGameBallCloseClick(gameId, gameName);
    }

    public static void reportStartPageStatus(String pageName, int pageId, int skipType, int status) {
        AnalyticsEvents.reportStartPageStatus(pageName, pageId, skipType, status);
    }

    public static void reportTopicCommentUserClick(int topicId, int commentId, String topicTitle, String openId, String nickname) {
        AnalyticsEvents.reportTopicCommentUserClick(topicId, commentId, topicTitle, openId, nickname);
    }

    public static void reportTopicGameDownloadClick(int gameId, String gameName, int topicId, String topicName) {
        AnalyticsEvents.reportTopicGameDownloadClick(gameId, gameName, topicId, topicName);
    }

    public static void shareImSuccessPopupPageview(String imName, String imId, int shareContentType, String shareContent) {
        AnalyticsEvents.shareImSuccessPopupPageview(imName, imId, shareContentType, shareContent);
    }

    public static void shareImSuccessReturnClick(String imName, String imId, int shareContentType, String shareContent) {
        AnalyticsEvents.shareImSuccessReturnClick(imName, imId, shareContentType, shareContent);
    }

    public static void shareImSuccessStayClick(String imName, String imId, int shareContentType, String shareContent) {
        AnalyticsEvents.shareImSuccessStayClick(imName, imId, shareContentType, shareContent);
    }

    public static void topicPageReplyClick(int comment_ID, String attribution_content_id, int reply_type, int pic_count, boolean useEmoji, String emoji_id) {
        AnalyticsEvents.topicPageReplyClick(comment_ID, attribution_content_id, reply_type, pic_count, useEmoji, emoji_id);
    }
}
