package com.dalsalor.common.utils;

import android.app.Activity;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.manager.UserManager;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that each build one GrowingIO event payload and hand it to sendTrackEvent or
 * trackRawEvent. Every method is stateless, so calls can come from any screen in any order.
 */
public class GGSMD {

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
            jsonObject.put("im_user_status",UserManager.Companion.getInstance().isUserHasUnion()?2:1);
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
        // buildGameIdPayload takes the int id. Contrast this with buildGamePayload, which takes a
        // String id.
        JSONObject jsonObject = buildGameIdPayload(gameId, gameName);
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
        sendTrackEvent("im_emoji_reply_foldEmoji_click", buildImMessage(imId, imName),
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
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isUserHasUnion() ? 2 : 1);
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
            appendCommonParams(jsonObject);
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
        sendTrackEvent("group_baike_click_count", buildImGamePayload(imId, imName, gameId, gameName), "群聊-游戏百科-点击量");
    }

    /* 游戏群聊-好游橱窗弹窗-曝光量*/
    public static void trackImGameWindowView(String imId, String imName, int exposureMethod) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("exposure_method", exposureMethod);
            // User status uses the same 2/1 encoding as the details page and chat page views.
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isUserHasUnion() ? 2 : 1);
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
}
