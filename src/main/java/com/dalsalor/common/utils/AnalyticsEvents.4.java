package com.dalsalor.common.utils;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.manager.UserManager;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics event tracking for user actions across the app.
 * <p>
 * Each report* method builds a JSON payload and sends it via sendTrackEvent().
 */

public class AnalyticsEvents {

    public static void reportReserveClick(int gameId, String gameName,
                                          String type, String name, String subType, Boolean isAppointSucess, TrackData trackData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("reservation_event_type", type);
            jsonObject.put("reservation_event_name", name);
            jsonObject.put("reservation_sub_type", subType);
            // isAppointSucess is a boxed Boolean. With org.json, putting a null value removes the
            // key, so a null leaves whether_appointment_success out of the payload.
            jsonObject.put("whether_appointment_success", isAppointSucess);
            // Without trackData the three reservation_source_1 keys are left out, and the rest of
            // the payload is still sent.
            if (trackData != null) {
                jsonObject.put("reservation_source_1", trackData.getFirstSource());
                jsonObject.put("reservation_source_1_name", trackData.getName());
                jsonObject.put("reservation_source_1_id", trackData.getId());
            }
        } catch (Exception ex) {
        }
        // This is the same event name and description as reportGameReserveEvent, so both methods
        // feed one metric with different key sets.
        sendTrackEvent("game_reserve_button_click_count", jsonObject, "游戏预约-点击预约");
    }

    public static void reportCouponCardClick(int gameId, String gameName, int couponId,
                                             String couponName, int pageType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("card_ID", gameId);
            jsonObject.put("card_name", gameName);
            jsonObject.put("game_name", couponName);
            jsonObject.put("game_ID", couponId);
            jsonObject.put("pageskip_type", pageType);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_cardlist_coupon_card_click_count", jsonObject, "首页-卡片列表区-代金券卡片-点击数");
    }

    public static void reportRedEnvelopePopupExposure(RedEnvelopeBean redEnvelopeBean) {
        // The shared red envelope fields come first. The popup source and show_game are then added
        // to that same object.
        JSONObject jsonObject = buildRedEnvelopeData(redEnvelopeBean);
        try {
            // Here only JSONException is caught. Any other exception thrown while reading the bean
            // leaves this method without sending.
            jsonObject.put("red_envelope_popup_source", redEnvelopeBean.getOpenFormSource());
            // show_game is 1 when the envelope carries a game object and 0 when it does not.
            if (redEnvelopeBean.getImGoodGameVo() == null) jsonObject.put("show_game", 0);
            else jsonObject.put("show_game", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_RedEnvelope_popups_view", jsonObject, "游戏群聊-红包弹窗-曝光量");
    }

    public static void reportEmojiIconClick2(String id, String name) {
        // The payload comes entirely from buildImMessage, with no extra keys and no catch needed
        // here.
        JSONObject jsonObject = buildImMessage(id, name);
        sendTrackEvent("im_message_emojiIcon_click", jsonObject, "游戏群聊-消息-表情图标-点击量");

    }

    public static void reportImDropoutClick(String id, String name, String messageReceive) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", id);
            jsonObject.put("im_name", name);
            jsonObject.put("clearmessage_receive_result", messageReceive);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("imdetails_dropout_click_count", jsonObject, "群聊详情-退出群聊-点击数");

    }

    public static void reportRechargePayClick(int rechargeNum, int payType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recharge_count", rechargeNum);
            // Concatenating with an empty string sends pay_type as a JSON string, so payType 3
            // becomes "3". recharge_count stays a number.
            jsonObject.put("pay_type", payType + "");
        } catch (Exception e) {
        }
        sendTrackEvent("moneyrecharge_pay_button_click_count", jsonObject, "平台币充值-支付-点击数");
    }

    public static void reportNetworkPicClick(String name, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            putImInfo(jsonObject, name, id);
            // The source type is added last, after the IM identity fields.
            addSourceType(jsonObject);
        } catch (Exception e) {
        }
        sendTrackEvent("myEmoticons_networkpic_click_count", jsonObject, "我的表情包弹窗-查看网络热图-点击量");

    }

    public static void reportChatBubblePageview(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("chatBubble_count", id);
        } catch (Exception e) {
        }
        sendTrackEvent("personal_account_myChatBubble_pageview_count", jsonObject, "个人中心-账号信息-我的聊天气泡浮层-浏览量");

    }

    public static void reportSignatureSaveClick(boolean isSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The mapping is inverted from the boolean: a successful save reports 0 and a failed
            // one reports 1.
            jsonObject.put("button_click_result", isSuccess ? 0 : 1);
        } catch (Exception e) {
        }
        sendTrackEvent("profile_modifySignature_popup_save_click", jsonObject, "个人主页-修改个性签名弹窗-保存-点击量");

    }

    public static void reportFloatingBallGameClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_floatingBall_gameclick", jsonObject, "小游戏-全局悬浮球-弹窗游戏-点击量");
    }

    /**
     * This only builds the topic object and never sends it. If a put fails, the partly filled
     * object is still returned.
     */
    public static JSONObject buildTopicParams(int topicType, int topicId, String topicName) {
        JSONObject params = new JSONObject();
        try {
            params.put("topic_type", topicType);
            params.put("topic_ID", topicId);
            params.put("topic_name", topicName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


    public static void reportCommunityImClick(int communityId, int gameId, String circleId, int topicId, Integer leftTipsType) {
        // Each pair becomes one key and value in the payload. The Integer prompt_type may be null.
        JSONObject jsonObject = buildJsonFromPairs(
                new Pair<>("community_ID", communityId),
                new Pair<>("game_ID", gameId),
                new Pair<>("circle_id", circleId),
                new Pair<>("im_ID", topicId),
                new Pair<>("prompt_type", leftTipsType)
        );
        sendTrackEvent("appBottomBar_community_im_click", jsonObject, "APP底部栏社区-论坛页-群聊-点击量");

    }

    /**
     * This mutates the given object and returns that same instance, so callers can chain it. The
     * flag is 1 only when BTApp reports a start by the SDK.
     */
    public static JSONObject addPullUpEvent(JSONObject jsonObject) {
        try {
            // 由 SDK 拉起时为 1，否则为 0
            jsonObject.put("pullUp_event", (BTApp.getInstances().isStartBySdk()) ? 1 : 0);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * APP底部栏社区-关注页-换一换-点击量
     */
    public static void reportFollowRefreshClick(String searchPageCurrent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search_page_current", searchPageCurrent);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_follow_change_click", jsonObject, "APP底部栏社区-关注页-换一换-点击量");
    }

    /**
     * APP底部栏社区-新手引导-知道了-点击量
     */
    public static void reportNewbieGuideClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_community_guide_click", jsonObject, "APP底部栏社区-新手引导-知道了-点击量");
    }

    /**
     * APP底部栏社区-推荐页-banner-点击量
     */
    public static void reportRecommendBannerClick(String bannerName, String bannerJumpType, String bannerJumpResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("banner_name", bannerName);
            jsonObject.put("banner_jump_type", bannerJumpType);
            jsonObject.put("banner_jump_result", bannerJumpResult);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_banner_click", jsonObject, "APP底部栏社区-推荐页-banner-点击量");
    }

    /**
     * 云挂机-购买设备-点击量
     */
    public static void reportCloudIdleBuyClick(String gameId, String gameName, String cloudidleStatus) {
        // The game id and name come from buildGamePayload. Only the idle status is added on top.
        JSONObject jsonObject = buildGamePayload(gameId, gameName);
        try {
            jsonObject.put("cloudidle_status", cloudidleStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_buyplant_click", jsonObject, "云挂机-购买设备-点击量");
    }

    /**
     * 社区-发帖-切换提示弹窗-确定-点击量
     */
    public static void reportChangeTypeTipsSureClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_changeType_tips_sure_view", jsonObject, "社区-发帖-切换提示弹窗-确定-点击量");
    }

    /**
     * 社区-主页帖子卡片-曝光量
     */
    public static void reportCommunityCardView(String communityId, String gameId, String circleId, String communityCardId,
                                               int includeVoteStatus, String topicCardName, String publishTopicType, String plateId,
                                               String communityPageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_card_ID", communityCardId);
            jsonObject.put("Include_vote_status", includeVoteStatus);
            jsonObject.put("topic_card_name", topicCardName);
            jsonObject.put("publish_topic_type", publishTopicType);
            jsonObject.put("Plate_ID", plateId);
            jsonObject.put("CommunityPage_name", communityPageName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_view", jsonObject, "社区-主页帖子卡片-曝光量");
    }

    /**
     * 社区-搜索入口-点击量
     */
    public static void reportCommunitySearchClick(String communityId, String circleId, String gameId, String communityPageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("CommunityPage_name", communityPageName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_search_click", jsonObject, "社区-搜索入口-点击量");
    }

    public static void reportReadCommentClick(String gameId, String gameName, String gameTabName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_tab_name", gameTabName);
        } catch (Exception ex) {
        }
        sendTrackEvent("detailspage_readcomment_button_click_count", jsonObject, "游戏详情页-评价区域-点击数");
    }

    /**
     * This is the fuller variant of the reservation event. It adds reservation_event_id,
     * im_user_status and game_system on top of the shared reservation keys.
     */
    public static void reportGameReserveEvent(int gameId, String gameName, String reserveTarget, String reserveEventType,
                                              String reserveSubType, String reserveEvent, String gameSystem,
                                              TrackData trackData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("reservation_event_id", reserveTarget);
            jsonObject.put("reservation_event_type", reserveEventType);
            jsonObject.put("reservation_sub_type", reserveSubType);
            jsonObject.put("reservation_event_name", reserveEvent);
            // Login state is read when the event is built. A logged-in user reports 2 and a
            // logged-out one reports 1.
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
            jsonObject.put("game_system", gameSystem);
            if (trackData != null) {
                jsonObject.put("reservation_source_1", trackData.getFirstSource());
                jsonObject.put("reservation_source_1_name", trackData.getName());
                jsonObject.put("reservation_source_1_id", trackData.getId());
            }
        } catch (Exception ex) {
        }
        // This shares the event name with reportReserveClick. Keys must stay compatible across
        // both senders.
        sendTrackEvent("game_reserve_button_click_count", jsonObject, "游戏预约-点击预约");
    }

    public static void reportCouponReceiveClick(int gameId, String gameName, int couponId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("coupon_ID", couponId);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_cardlist_coupon_card_recieve_click_count", jsonObject, "首页-卡片列表区-代金券卡片-领取代金券-点击数");

    }

    public static void reportRedEnvelopeReceiveClick(String gameId, String gameName, int redEnvelopeType,
                                                     int redEnvelopeId, String subRedEnvelopeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // putImFields fills the shared game keys before the envelope-specific ones. If it
            // throws, the envelope keys are skipped, but the event is still sent.
            putImFields(gameId, gameName, jsonObject);
            jsonObject.put("red_envelope_type", redEnvelopeType);
            jsonObject.put("red_envelope_id", redEnvelopeId);
            // The key spelling rsub_ed_envelope_id is what the analytics side receives. Changing
            // it would split the metric.
            jsonObject.put("rsub_ed_envelope_id", subRedEnvelopeId);
        } catch (Exception ex) {
        }
        sendTrackEvent("im_RedEnvelope_receive_click_count", jsonObject, "游戏群聊-红包-点击领取-点击量");

    }

    public static void reportEmojiClick(String id, String name, String emojiName, String emojiID) {
        JSONObject jsonObject = buildImMessage(id, name);
        try {
            jsonObject.put("emoji_id", emojiName);
            jsonObject.put("message_id", emojiID);
            // The send sits inside the try. If either put throws, this event is not sent at all.
            // Most methods here send after the catch instead.
            sendTrackEvent("im_message_emoji_click", jsonObject, "游戏群聊-消息-表情-点击量");

        } catch (Exception ex) {
        }


    }

    public static void reportGroupMembersPageview(String imId, String imName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_name", imName);
            jsonObject.put("im_ID", imId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("imdetails_pageview_count", jsonObject, "群聊详情-群成员列表-浏览量");
    }

    public static void reportLoginTimeoutJump(String timeout, String jumpType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeout_count", timeout);
            jsonObject.put("login_jupm_type", jumpType);
        } catch (Exception ex) {
        }
        sendTrackEvent("login_authentication_timeout_count", jsonObject, "一键登录-超时跳转");

    }

    public static void reportEmoticonLongPressClick(String imId, String imName, int emoticonId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("emoticon_id", emoticonId);
            putImInfo(jsonObject, imId, imName);
            addSourceType(jsonObject);
        } catch (Exception ex) {
        }
        sendTrackEvent("myEmoticons_pressEmo_click_count", jsonObject, "我的表情包弹窗-长按表情包-点击量");
    }


    public static void reportChatBubbleTakeoffClick(int id, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("chatBubble_ID", id);
            jsonObject.put("chatBubble_name", name);
        } catch (Exception ex) {
        }
        sendTrackEvent("personal_account_myChatBubble_takeoff_click_count", jsonObject, "个人中心-账号信息-我的聊天气泡浮层-取消装扮-点击量");

    }

    /**
     * This event carries no payload. Only the event name and description are sent.
     */
    public static void reportProfileMoreClick() {
        trackRawEvent("profile_more_click", "个人主页-更多-点击量");
    }

    public static void reportGiftButtonClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_gift_click_count", jsonObject, "小游戏-礼包-按钮-点击量");
    }

    /**
     * The payload is built from the version check data in a single step. Nothing else is added
     * here.
     */
    public static void reportUpdateButtonClick(CheckVerData checkVerData) {
        JSONObject updateInfo = buildUpdateInfo(checkVerData);
        sendTrackEvent("version_popup_pupdate_button_click_count", updateInfo, "版本更新弹窗-立即更新-按钮-点击数");
    }

    /**
     * APP底部栏社区-推荐页-banner-左右滑动-使用量
     */
    public static void reportRecommendBannerSlideClick(String bannerName, String bannerJumpType, String bannerJumpResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("banner_name", bannerName);
            jsonObject.put("banner_jump_type", bannerJumpType);
            jsonObject.put("banner_jump_result", bannerJumpResult);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_banner_slide_click", jsonObject, "APP底部栏社区-推荐页-banner-左右滑动-使用量");
    }

    /**
     * 云挂机-改设备名-取消-点击量
     */
    public static void reportCloudIdleChangeCancelClick(String cloudidleStatus, String plantName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cloudidle_status", cloudidleStatus);
            jsonObject.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_change_cancel_click", jsonObject, "云挂机-改设备名-取消-点击量");
    }

    /**
     * 社区-发帖-切换提示弹窗-曝光量
     */
    public static void reportChangeTypeTipsView() {
        JSONObject jsonObject = new JSONObject();
        try {
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_changeType_tips_view", jsonObject, "社区-发帖-切换提示弹窗-曝光量");
    }

    /**
     * 社区-帖子详情页-投票按钮-点击量
     */
    public static void reportVoteButtonClick(String gameId, String communityId, String circleId, String communityCardId,
                                             Integer voteType, String voteOptionResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("community_card_ID", communityCardId);
            // voteType is boxed. A null removes vote_type from the payload instead of sending a
            // value.
            jsonObject.put("vote_type", voteType);
            jsonObject.put("vote_options_result", voteOptionResult);
            jsonObject.put("community_ID", communityId);
            jsonObject.put("circle_id", circleId);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_voteButton_click_count", jsonObject, "社区-帖子详情页-投票按钮-点击量");
    }

    /**
     * 社区-社区主页-停留时长
     */
    public static void reportCommunityStayTime(String communityId, String gameId, String circleId, String commentStayTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("comment_stay_time", commentStayTime);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_stay_time", jsonObject, "社区-社区主页-停留时长");
    }

    /**
     * 游戏详情页-读评价-更多按钮-点击数
     */
    public static void reportReadMoreCommentClick(String gameId, String gameName, String gameTabName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_tab_name", gameTabName);
        } catch (Exception ex) {
        }
        sendTrackEvent("detailspage_readcomment_more_button_click_count", jsonObject, "游戏详情页-读评价-更多按钮-点击数");
    }

    public static void reportPossiblyDownfail(String gameId, String gameName, String possiblyDownfailTips) {
        JSONObject jsonObject = buildGamePayload(gameId, gameName);
        try {
            jsonObject.put("possibly_downfail_tips", possiblyDownfailTips);
        } catch (Exception ex) {
        }
        sendTrackEvent("gamedownload_possibly_downfail_count", jsonObject, "游戏下载安装-疑似下载失败");

    }

    public static void reportCustomCardClick(int gameId, String gameName, String gameTabName, String gameType, int id, String ws) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageskip_type", id);
            // The value of id picks which page fields go in. 1 sends gameType as both page_ID and
            // page_link, 2 sends ws as game_ID, and 3 sends gameTabName as page_ID with gameType
            // as page_link. Any other id adds none of these, leaving only pageskip_type and the
            // card fields.
            switch (id) {
                case 1:
                    jsonObject.put("page_ID", gameType);
                    jsonObject.put("page_link", gameType);
                    break;
                case 2:
                    jsonObject.put("game_ID", ws);
                    break;
                case 3:
                    jsonObject.put("page_ID", gameTabName);
                    jsonObject.put("page_link", gameType);
                    break;
            }
            // The card fields are written after the switch, so they are present whatever the id
            // is.
            jsonObject.put("card_ID", gameId);
            jsonObject.put("card_name", gameName);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_cardlist_customhigh_card_click_count", jsonObject, "首页-卡片列表区-自定义高度活动卡片-点击数");
    }

    public static void reportRedEnvelopeMessageClick(String gameId, String gameName, String subEndId, String redEnvelopeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            putImFields(gameId, gameName, jsonObject);
            jsonObject.put("red_envelope_id", subEndId);
            jsonObject.put("rsub_ed_envelope_id", redEnvelopeId);
        } catch (Exception ex) {
        }
        sendTrackEvent("im_RedEnvelope_receive_message_click_count", jsonObject, "游戏群聊-红包-公屏领取消息记录-点击量");

    }

    public static void reportMoreMessageClick(String imName, String imId) {
        JSONObject jsonObject = buildImMessage(imName, imId);
        sendTrackEvent("im_message_more_click", jsonObject, "游戏群聊-消息-更多-点击量");
    }

    /**
     * prompt_type is sent as a string here, while reportCommunityImClick sends it as an Integer.
     */
    public static void reportImListDetailsClick(String id, String imId, int messageType, int messageSize, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_name", id);
            jsonObject.put("im_ID", imId);
            jsonObject.put("newmessage_type", messageType);
            jsonObject.put("newmessage_count", messageSize);
            jsonObject.put("prompt_type", type);
        } catch (Exception ex) {
        }
        sendTrackEvent("imlist_imdetails_click_count", jsonObject, "群聊列表-群聊详情入口-点击数");

    }

    /**
     * Despite their names, imId is sent as startpage_ID and messageSize as Interface_status.
     */
    public static void reportStartPageStatus(String id, int imId, int messageType, int messageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startpage_name", id);
            jsonObject.put("startpage_ID", imId);
            jsonObject.put("pageskip_type", messageType);
            jsonObject.put("Interface_status", messageSize);
        } catch (Exception ex) {
        }
        sendTrackEvent("startpage_pagestatus_count", jsonObject, "闪屏页-状态");

    }

    public static void reportEmoticonDeleteClick(String imId, String imName, int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("emoticon_id", id);
            putImInfo(jsonObject, imId, imName);
            addSourceType(jsonObject);
        } catch (Exception ex) {
        }
        sendTrackEvent("myEmoticons_pressEmo_delete_click_count", jsonObject, "我的表情包弹窗-长按表情包-删除-点击量");

    }

    public static void reportFrameDressClick(int id, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("frame_ID", id);
            jsonObject.put("frame_name", name);
        } catch (Exception ex) {
        }
        sendTrackEvent("personal_account_myframe_dress_click_count", jsonObject, "个人中心-账号信息-我的头像框浮层-装扮-点击量");

    }

    public static void reportProfileMoreFloatReport() {
        trackRawEvent("profile_morefloat_report_click", "个人主页-更多浮层-举报-点击量");
    }
}
