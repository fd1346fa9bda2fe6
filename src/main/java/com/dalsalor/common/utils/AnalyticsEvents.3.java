package com.dalsalor.common.utils;

import android.app.Activity;
import androidx.fragment.app.Fragment;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Centralized analytics events.
 */
public class AnalyticsEvents {

    /**
     * Every reporter follows the same pattern: fill a fresh JSONObject inside a try, swallow any
     * exception, then always call sendTrackEvent. A failed put therefore yields a partial payload,
     * never a lost event. The third argument is a human-readable label, while the first string is
     * the event key and must stay exactly as written for existing reports to keep matching.
     */
    public static void reportNewtaskReceivePageview(long money) {
        JSONObject json = new JSONObject();
        try {
            json.put("money", money);
        } catch (Exception ignored) {
        }
        sendTrackEvent("newtask_receivewindow_view", json, "新人任务-领取弹窗-浏览量");
    }

    public static void reportNewtaskConditionView(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("message", message);
        } catch (Exception ignored) {
        }
        sendTrackEvent("newtask_conditions_view", json, "新人任务-不满足条件弹窗-浏览量");
    }

    public static void reportNewtaskReceiveClick(int receiveClickType, long money) {
        JSONObject json = new JSONObject();
        try {
            json.put("money", money);
            json.put("receive_click_type", receiveClickType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("newtask_receivewindow_click", json, "新人任务-领取弹窗-点击量");
    }

    public static void reportMessageNewFansPageview(int newFansCount) {
        JSONObject json = new JSONObject();
        try {
            json.put("newFans_count", newFansCount);
        } catch (Exception ignored) {
        }
        sendTrackEvent("message_newFans_pageview", json, "消息中心-新粉丝-浏览量");
    }

    /**
     * A null String argument is removed from the payload by org.json rather than sent as null. The
     * event then lacks that key entirely.
     */
    public static void reportMessageNewFansFollowClick(String userOpenId, String userNickname) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_openID", userOpenId);
            json.put("user_nickname", userNickname);
        } catch (Exception ignored) {
        }
        sendTrackEvent("message_newFans_follow_click", json, "消息中心-新粉丝-关注-点击量");
    }

    public static void reportMessageLikeClick(String functionType, String contentType) {
        JSONObject json = new JSONObject();
        try {
            json.put("function_type", functionType);
            json.put("content_type", contentType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("message_like_click_pageview_count", json, "消息中心页-点赞/回复-具体内容点击-浏览量");
    }

    /**
     * Failures here are printed rather than silently ignored. The event is still sent afterwards.
     */
    public static void reportImShortcutbarPutawayIconClick(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_putaway_count", json, "游戏群聊-快捷栏-收起icon-点击量");
    }

    public static void reportImShortcutbarPutawayAll(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_putaway_all_count", json, "游戏群聊-快捷栏-收起全部-点击量");
    }

    /**
     * IM context comes from putImInfo with the two token getters and is followed by the source
     * type. If putImInfo throws, addSourceType is skipped for this event.
     */
    public static void reportImEmoticonMoreClick(int emoticonId) {
        JSONObject json = new JSONObject();
        try {
            json.put("emoticon_id", emoticonId);
            putImInfo(json, getNimSyncToken(), getImLocalToken());
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_Emo_largerImage_more_click_count", json, "游戏群聊-查看表情包大图-右上角更多-点击量");
    }

    /**
     * add_status is sent as the integer 1 or 0 rather than a JSON boolean. Keep that form if the
     * flag's type changes.
     */
    public static void reportImEmoticonAddClick(int emoticonId, boolean addStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("add_status", addStatus ? 1 : 0);
            json.put("emoticon_id", emoticonId);
            putImInfo(json, getNimSyncToken(), getImLocalToken());
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_Emo_largerImage_add_myEmoticons_click_count", json, "游戏群聊-查看表情包大图-添加到我的表情包-点击量");
    }

    /**
     * game_character_name_status is inverted relative to the flag. A nickname that is already set
     * reports 0, and an unset one reports 1. Dashboards reading this field rely on that mapping.
     */
    public static void reportImGroupNicknamePageview(String imId, String imName, boolean nicknameSet) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            json.put("game_character_name_status", nicknameSet ? 0 : 1);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_group_myNickname_pageview_count", json, "游戏群聊-我在本群的昵称-浏览量");
    }

    public static void reportImGroupNicknameSelectClick(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_group_myNickname_select_click_count", json, "游戏群聊-我在本群的昵称-选择游戏角色名称-点击量");
    }

    /**
     * The payload keys mix casing, for example Plate_ID and CommunityPage_name. They are sent as
     * written and must match the existing event schema.
     */
    public static void reportCommunityPostListUserClick(String communityId, String communityName, String circleId,
                                                        String plateId, String communityCardId, String userOpenId,
                                                        String userNickname, int authenticateStatus,
                                                        int frameDressStatus, String communityPageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("community_name", communityName);
            json.put("circle_id", circleId);
            json.put("Plate_ID", plateId);
            json.put("user_openID", userOpenId);
            json.put("user_nickname", userNickname);
            json.put("authenticate_status", authenticateStatus);
            json.put("frame_dress_status", frameDressStatus);
            json.put("community_card_ID", communityCardId);
            json.put("CommunityPage_name", communityPageName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postList_uesr_click_count", json, "社区-帖子列表-用户头像-点击量");
    }

    /**
     * The payload is built by buildCommunityUserPayload instead of inline, so any failure handling
     * lives in that helper.
     */
    public static void reportCommunityUserNameClick(String communityId, String gameId, String circleId, String userName) {
        sendTrackEvent("community_postDetails_userName_click",
                buildCommunityUserPayload(communityId, gameId, circleId, userName),
                "社区-帖子详情页-@用户昵称-点击量");
    }

    /**
     * The three comment-detail events differ only in the event key and label. Their payloads come
     * from putCommunityFields plus comment_ID and the source type.
     */
    public static void reportCommunityCardCommentClick(long id, String communityId, String gameId, String circleId,
                                                       String commentId) {
        JSONObject json = new JSONObject();
        try {
            putCommunityFields(json, id, communityId, gameId, circleId);
            json.put("comment_ID", commentId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_commentDetails_click_count", json, "社区-帖子详情-评论详情-点击量");
    }

    public static void reportCommunityCardCommentPageview(long id, String communityId, String gameId, String circleId,
                                                          String commentId) {
        JSONObject json = new JSONObject();
        try {
            putCommunityFields(json, id, communityId, gameId, circleId);
            json.put("comment_ID", commentId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_commentDetails_pageview_count", json, "社区-帖子详情-评论详情浮层-浏览量");
    }

    public static void reportCommunityCardCommentCloseClick(long id, String communityId, String gameId, String circleId,
                                                            String commentId) {
        JSONObject json = new JSONObject();
        try {
            putCommunityFields(json, id, communityId, gameId, circleId);
            json.put("comment_ID", commentId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_commentDetails_close_click_count", json, "社区-帖子详情-评论详情浮层-关闭-点击量");
    }

    /**
     * The share click and the share-copy events send identical fields and differ only in the event
     * key.
     */
    public static void reportShareTypeClick(int shareType, String shareContent, int shareContentType) {
        JSONObject json = new JSONObject();
        try {
            json.put("share_type", shareType);
            json.put("share_content", shareContent);
            json.put("share_content_type", shareContentType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("share_type_click_count", json, "分享-分享浮层-选择分享方式-点击数");
    }

    public static void reportShareCopyClick(int shareType, String shareContent, int shareContentType) {
        JSONObject json = new JSONObject();
        try {
            json.put("share_type", shareType);
            json.put("share_content", shareContent);
            json.put("share_content_type", shareContentType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("share_shareCopy_click_count", json, "分享-分享链接复制成功-点击数");
    }

    public static void reportProfileCommunityEnterCardClick(String communityId, String communityName,
                                                            String communityCardId, String circleId,
                                                            String circleName, String userPageType) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("community_name", communityName);
            json.put("community_card_ID", communityCardId);
            json.put("circle_id", circleId);
            json.put("circle_name", circleName);
            json.put("user_page_type", userPageType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("profile_community_enterCard_click", json, "个人主页-社区帖子-进入帖子-点击量");
    }

    /**
     * The game-comment events send comment_ID and game_ID as numbers. Other events send the same
     * key names as strings, so the JSON type of game_ID varies between events.
     */
    public static void reportProfileGameCommentClick(int commentId, int gameId, String gameName, String userPageType) {
        JSONObject json = new JSONObject();
        try {
            json.put("comment_ID", commentId);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("user_page_type", userPageType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("profile_comment_gameDetails_click", json, "个人主页-游戏评价-进入游戏详情-点击量");
    }

    public static void reportProfileCommentDetailsClick(int commentId, int gameId, String gameName, String userPageType) {
        JSONObject json = new JSONObject();
        try {
            json.put("comment_ID", commentId);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("user_page_type", userPageType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("profile_comment_commentDetails_click", json, "个人主页-游戏评价-进入评价详情-点击量");
    }

    public static void reportTopicPageTextClick(String pageskipType, String pageId, String pageLink) {
        JSONObject json = new JSONObject();
        try {
            json.put("pageskip_type", pageskipType);
            json.put("page_ID", pageId);
            json.put("page_link", pageLink);
        } catch (Exception ignored) {
        }
        sendTrackEvent("topicpage_text_click_count", json, "专题页-图片/文字-点击数");
    }

    /**
     * is_play is sent as a JSON boolean here and in the fullscreen event. Several other events
     * encode flags as 1/0 or as text, so consumers must not assume one encoding across events.
     */
    public static void reportTopicVideoPlayClick(int topicType, int topicId, String topicName,
                                                 int topicVideoId, boolean isPlay) {
        JSONObject json = new JSONObject();
        try {
            json.put("topic_type", topicType);
            json.put("topic_ID", topicId);
            json.put("topic_name", topicName);
            json.put("topic_video_id", topicVideoId);
            json.put("is_play", isPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("topicpage_video_play_button_click", json, "专题页-游戏视频播放按钮-点击数");
    }

    public static void reportTopicVideoFullscreenClick(int topicType, int topicId, String topicName,
                                                       int topicVideoId, boolean isPlay) {
        JSONObject json = new JSONObject();
        try {
            json.put("topic_type", topicType);
            json.put("topic_ID", topicId);
            json.put("topic_name", topicName);
            json.put("topic_video_id", topicVideoId);
            json.put("is_play", isPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("topicpage_video_fullscreen_button_click", json, "专题页-游戏视频全屏按钮-点击数");
    }

    /**
     * This reports an H5 page opening successfully. The caller decides when that has happened,
     * because this method sends unconditionally.
     */
    public static void reportHomeDeliveryH5Success(int gameId, String promoteH5PageName, String pageName,
                                                   int promoteH5Type) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("promote_H5_page_name", promoteH5PageName);
            json.put("page_name", pageName);
            json.put("promote_H5_type", promoteH5Type);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_Details_Details_DeliveryH5_success_count", json, "首页-单游戏详情-投放指定H5-成功打开量");
    }

    /**
     * home_show_648 is also inverted: true reports 0 and false reports 1.
     */
    public static void reportHomeGameDetailOutstock(int gameId, String gameName, boolean homeShow648,
                                                    int gamePackType, int popupType) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("home_show_648", homeShow648 ? 0 : 1);
            json.put("game_pack_type", gamePackType);
            json.put("popup_type", popupType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_Details_Outstock_count", json, "首页-单游戏详情-浏览量");
    }

    public static void reportHomePauseDownloadClick(int gameId, String gameName, int gamePackType, int popupType) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_pack_type", gamePackType);
            json.put("popup_type", popupType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_Details_Pausedownload_count", json, "首页-单游戏详情-暂停下载-点击数");
    }

    /**
     * Which page fields are sent depends on pageskipType. For 1 and 3 the payload gets page_ID and
     * page_link, and for 2 it gets game_ID and game_name. Any other value sends neither pair, only
     * the card and type fields. Case 1 writes pageLink into both page_ID and page_link, and pageId
     * is read only in case 3.
     */
    public static void reportHomeCardClick(int homeCardType, int cardId, String cardName, String pageId,
                                           String pageLink, int pageskipType, String gameId, String gameName,
                                           int listType) {
        JSONObject json = new JSONObject();
        try {
            json.put("home_card_type", homeCardType);
            json.put("pageskip_type", pageskipType);
            switch (pageskipType) {
                case 1:
                    json.put("page_ID", pageLink);
                    json.put("page_link", pageLink);
                    break;
                case 2:
                    json.put("game_ID", gameId);
                    json.put("game_name", gameName);
                    break;
                case 3:
                    json.put("page_ID", pageId);
                    json.put("page_link", pageLink);
                    break;
                default:
                    break;
            }
            json.put("card_ID", cardId);
            json.put("card_name", cardName);
        } catch (Exception ignored) {
        }
        // The event name comes from listType, so the same payload is reported under one of two
        // events. A listType other than 1 or 2 builds the payload but sends nothing, so the click
        // goes unrecorded.
        if (listType == 1) {
            sendTrackEvent("classify_prefer_cardlist_game_click_count", json, "找游戏页-优选-卡片区-游戏-点击数");
        } else if (listType == 2) {
            sendTrackEvent("home_cardlist_click_count", json, "首页-卡片列表区-点击数");
        }
    }

    public static void reportSmallGameBallCloseClick(int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_Ball_gameclose_click", json, "小游戏-全局悬浮球-游戏关闭-点击量");
    }

    /**
     * Unlike the other reporters, this one builds its payload in helpers outside a local try
     * block. The order is base download fields first, then network environment, load duration and
     * package size. The entity is dereferenced directly for getTotal(), so a null entity fails
     * here instead of producing an event.
     */
    public static void reportDownloadSuccess(DownloadEntity downloadEntity) {
        JSONObject json = buildDownloadEventJson(downloadEntity);
        addNetworkEnv(json);
        addGameLoadDuration(json, downloadEntity);
        putPackageSize(json, downloadEntity.getTotal());
        sendTrackEvent("detailspage_loadsuc_button_click_count", json, "游戏下载安装-下载成功");
    }

    /**
     * signin_jupm_type is sent as the text "是" or "否", not as a boolean or number. The same
     * encoding is used by the register event, and both also carry the pull-up fields added by
     * addPullUpEvent.
     */
    public static void reportLoginSigninClick(int loginregResult, boolean isJupm) {
        JSONObject json = new JSONObject();
        try {
            json.put("loginreg_result", loginregResult);
            json.put("signin_jupm_type", isJupm ? "是" : "否");
            addPullUpEvent(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("login_account_signin_signinbutton_click_count", json, "账号登录页-登录按钮-点击数");
    }

    public static void reportRegisterButtonClick(int loginregResult, boolean isJupm) {
        JSONObject json = new JSONObject();
        try {
            json.put("loginreg_result", loginregResult);
            json.put("signin_jupm_type", isJupm ? "是" : "否");
            addPullUpEvent(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("login_account_register_registerbutton_click_count", json, "账号注册页-注册按钮-点击数");
    }

    public static void reportClassifyChoicePageview(int choiceType) {
        JSONObject json = new JSONObject();
        try {
            json.put("choice_type", choiceType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("classify_choice_pageview_count", json, "找游戏页-精选游戏-浏览量");
    }

    /**
     * This payload carries only what addSourceType supplies. If that helper throws, the event is
     * sent with an empty payload.
     */
    public static void reportFindGameLabelOpenClick() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("findgame_classify_label_openbutton_click", json, "找游戏页-分类-标签展开按钮点击");
    }

    public static void reportFindGameLabelSlideClick() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("findgame_classify_label_slide_click", json, "找游戏页-分类-标签滑动点击");
    }

    public static void reportFindGameDiscoverCardClick(String discoverTopicType, String discoverCardtitleName,
                                                       String discoverTopicId) {
        JSONObject json = new JSONObject();
        try {
            json.put("discover_topic_type", discoverTopicType);
            json.put("discover_cardtitle_name", discoverCardtitleName);
            json.put("discover_topic_id", discoverTopicId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("findgame_discover_cardtype_click", json, "找游戏页-发现页卡片类型-点击");
    }

    public static void reportGameDetailLabelClick(String gameLabelName, String gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_label_name", gameLabelName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_label_click", json, "游戏详情页-标签-点击数");
    }

    public static void reportCommunityScanClick(String communityId, String gameId, String circleId,
                                                String communityCardId, String communityPageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("community_card_ID", communityCardId);
            json.put("CommunityPage_name", communityPageName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_scan_click_count", json, "社区-浏览量图标-点击量");
    }

    public static void reportCommunityPostUpimageClick(String communityId, String gameId, String circleId,
                                                       String publishTopicType) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("publish_topic_type", publishTopicType);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_upimage_click_count", json, "社区-发帖-发帖详情-上传图片-点击量");
    }

    /**
     * The boxed Integer and Long parameters here and in the release event may be null. With
     * org.json, putting a null value removes the key instead of storing JSON null, so a null
     * argument makes that field disappear from the payload.
     */
    public static void reportCommunityPostVoteIconClick(String communityId, String gameId, String circleId,
                                                        String publishTopicType, Integer addVote) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("publish_topic_type", publishTopicType);
            json.put("add_vote", addVote);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_voteIcon_click_count", json, "社区-发帖-发帖详情-投票icon-点击量");
    }

    /**
     * Every field is put before addSourceType. If any put throws, the remaining fields and the
     * source type are skipped, but the event is still sent with whatever was added before the
     * failure.
     */
    public static void reportCommunityPostReleaseClick(String communityId, String gameId, String circleId,
                                                       String publishTopicType, Integer postResult, Integer postType,
                                                       Integer sendIm, Integer picCount, Long plateId,
                                                       Integer includeVoteStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("publish_topic_type", publishTopicType);
            json.put("Post_result", postResult);
            json.put("Post_type", postType);
            json.put("send_im", sendIm);
            json.put("pic_count", picCount);
            json.put("Plate_ID", plateId);
            json.put("Include_vote_status", includeVoteStatus);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_release_click_count", json, "社区-发帖-发帖详情-发布按钮-点击量");
    }

    /**
     * The payload is built by buildTitledPayload from the game and title arguments.
     */
    public static void reportGameIntroPopupView(String gameId, String gameName, String title) {
        sendTrackEvent("detailspage_introduction_popup_view", buildTitledPayload(gameId, gameName, title), "游戏简介弹窗-浏览量");
    }

    /**
     * The base game fields come from buildGamePayload before the extra fields are added. Only
     * JSONException is caught here, so other runtime exceptions propagate and the event is not
     * sent.
     */
    public static void reportCloudIdleAbortCancelClick(String gameId, String gameName, String cloudIdleStatus,
                                                       String plantName) {
        JSONObject json = buildGamePayload(gameId, gameName);
        try {
            json.put("cloudidle_status", cloudIdleStatus);
            json.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_abort_cancel_click", json, "云挂机-退出挂机-取消确认-点击量");
    }

    // Excludes the fragment from GrowingIO's automatic page tracking.
    public static void ignoreFragment(Activity activity, Fragment fragment) {
        AbstractGrowingIO.getInstance().ignoreFragment(activity, fragment);
    }
}
