package com.dalsalor.common.utils;

import android.content.Context;
import android.text.TextUtils;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.VotePostBean;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.main.download.report.ReportException;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.AppInfoUtils;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.bugly.crashreport.CrashReport;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that each send one analytics event: they build a JSONObject payload and pass it
 * to sendTrackEvent or trackRawEvent along with an event id and a readable description. Event ids
 * and payload keys are matched as exact strings on the analytics side, so misspellings such as
 * "satrt_page" or "im_messgae" have to stay as they are, or new events will not join up with data
 * already collected.
 */
public class GGSMD {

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
            j.put("im_user_status", UserManager.Companion.getUserData().isLogin() ? 2 : 1);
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
            j.put("im_user_status", UserManager.Companion.getUserData().isLogin() ? 2 : 1);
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
                buildShareInfo(shareInfo),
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
        sendTrackEvent("startpage_jump_interaction_type_click", buildAdJson(data), "闪屏页-引导跳转-交互类型-点击数");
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

    /**
     * The codes 1 to 6 are the values reported for the login method, so reordering the constants
     * is harmless but changing a code is not.
     */
    public enum LoginMehodEnum {
        VERIFY(1, "手机验证码"),
        ACCOUNT(2, "账号登录"),
        SDK_AUTO(3, "SDK快捷登录(自动)"),
        SDK(4, "SDK快捷登录(手动)"),
        PHONE(5, "本机手机号一键登录"),
        REGISTER(6, "账号注册"),
        ;
        public int code;
        public String desc;

        LoginMehodEnum(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }
}
