package com.dalsalor.common.utils;

import androidx.annotation.Nullable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * <p>埋点事件上报</p>
 */
public class GGSMD {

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
            putCommunityFields(onceData, communityId, communityTitle, topicTitle, circleId);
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
            // unlike the sibling baike events, which use addSourceType2.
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
        // The 648 popup events start from buildGameDetailPageParams rather than an empty object,
        // so they carry the shared game-detail fields in addition to download status.
        JSONObject onceData = buildGameDetailPageParams(gameId, gameTitle);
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
        sendTrackEvent("im_emoji_reply_allEmoji_click", buildImMessage(imId, imName), "游戏群聊-emoji快捷回复-展开-点击量");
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
            // Baike events use addSourceType2 rather than addSourceType. Keep the two collect and
            // cancel events consistent with each other.
            addSourceType2(onceData);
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
        JSONObject onceData = buildGameDetailPageParams(gameId, gameTitle);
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
        // This builds on buildImMessage's payload, then adds the emoji and message ids. A
        // JSONException only skips the remaining fields.
        JSONObject onceData = buildImMessage(circleId, circleName);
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
            addSourceType2(onceData);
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

}
