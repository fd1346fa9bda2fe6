package com.dalsalor.common.utils;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.utils.StringUtils2;
import java.text.DecimalFormat;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that each build the parameter object for one tracking event and hand it on with
 * its event key and escaped display label. A failed put is swallowed, so the event is still sent
 * with whatever keys were added before the failure.
 */
public class GGSMD {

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
        sendTrackEvent("recovery_transfer_recommend_pageview_count", createGameParams("" + gameId, gameName),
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
        sendTrackEvent("cloudidle_plantexpiry_view", buildCloudIdleParams(state),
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
        sendTrackEvent("im_messgae_link_download_click_count", buildShareInfoParams(info),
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
        // The object is built outside the try. A failure inside createGameParams is not caught
        // here and stops the event from being sent.
        JSONObject object = createGameParams(gameId, gameName);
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
                buildParams(new Pair<>("community_ID", communityId), new Pair<>("game_ID", gameId), new Pair<>("circle_id", circleId),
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
        JSONObject object = createGameParams(gameId, gameName);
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
        sendTrackEvent("im_messgae_link_install_click_count", buildShareInfoParams(info),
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
        JSONObject object = createGameParams("" + downloadEntity.getGameId(), downloadEntity.getGameName());
        try {
            addScreenState(object, isFullScreen, isLan);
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
                if (StringUtils2.isNotEmpty(appData.getAdv_proPurpose())) {
                    object.put("adv_proPurpose", appData.getAdv_proPurpose());
                }
                if (StringUtils2.isNotEmpty(appData.getAdv_return_oldDevice())) {
                    object.put("adv_return_oldDevice", appData.getAdv_return_oldDevice());
                }
                if (StringUtils2.isNotEmpty(appData.getAdv_form_type())) {
                    object.put("adv_form_type", appData.getAdv_form_type());
                }
                if (StringUtils2.isNotEmpty(appData.getAdv_payment_type())) {
                    object.put("adv_payment_type", appData.getAdv_payment_type());
                }
                if (StringUtils2.isNotEmpty(appData.getAdv_return_amount())) {
                    object.put("adv_return_amount", appData.getAdv_return_amount());
                }
                if (StringUtils2.isNotEmpty(appData.getAdv_return_payDdl())) {
                    object.put("adv_return_payDdl", appData.getAdv_return_payDdl());
                }
                if (StringUtils2.isNotEmpty(appData.getAdv_return_dailyConversion())) {
                    object.put("adv_return_dailyConversion", appData.getAdv_return_dailyConversion());
                }
                if (StringUtils2.isNotEmpty(appData.getAdv_conversion_target())) {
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
            object.put("im_ID", manager.getImId());
            object.put("im_name", manager.getImName());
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
}
