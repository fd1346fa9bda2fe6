package com.dalsalor.common.utils;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.manager.DiscountGameManager;
import com.dalsalor.yiyuan.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点事件
 */
public class GGSMD {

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
        trackEvent("community_Post_addPic_success_click", params,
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
        trackEvent("community_card_like_click_count", params,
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
        trackEvent("community_searchList_topic_like_click", params,
                "\u793e\u533a-\u641c\u7d22\u7ed3\u679c\u9875-\u8bdd\u9898-\u70b9\u8d5e-\u70b9\u51fb\u91cf");
    }

    /**
     * 游戏详情页-上线福利-展开点击数
     */
    public static void trackOnlineBenefitsExpandClick(int gameId, String gameName) {
        // The int id is turned into a string, so game_ID goes out as text here, while other game
        // events send it as a number.
        trackEvent("detailspage_online_benefits_all_button_click", buildGameParams("" + gameId, gameName),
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
        trackEvent("findgame_newgame_tab_view", params, "\u627e\u6e38\u620f\u9875-\u65b0\u6e38tab-\u6d4f\u89c8\u91cf");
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
        trackEvent("home_Details_gamedetailspage_click_count", params,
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
            putGroupChatInfo(params, getGroupChatId(), getGroupChatName());
            addSourceType(params);
        } catch (Exception e) {
        }
        trackEvent("im_Emoticons_add_success_click_count", params,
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
        trackEvent("im_group_setting_unanswered_click_count", params,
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
        trackEvent("im_unanswered_details_pageview_count", params,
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
        trackEvent("home_cardlist_singlegame_click_count", params,
                "\u9996\u9875-\u5361\u7247\u5217\u8868\u533a-\u5355\u6e38\u620f\u5361\u7247-\u70b9\u51fb\u6570");
    }

    /**
     * 设置-点击量（消息中心）
     */
    public static void trackMessageSetupClick() {
        trackSimpleEvent("message_setup_click_count", "\u6d88\u606f\u4e2d\u5fc3-\u8bbe\u7f6e-\u70b9\u51fb\u91cf");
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
        trackEvent("personal_about_checkVersion_click_count", params,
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
        trackEvent("profile_followList_click", params, "\u4e2a\u4eba\u4e3b\u9875-TA\u7684\u5173\u6ce8-\u70b9\u51fb\u91cf");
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
        trackEvent("smallgame_desktop_addfail_view", params,
                "\u5c0f\u6e38\u620f-\u6dfb\u52a0\u684c\u9762-\u5931\u8d25\u539f\u56e0\u9875\u9762-\u6d4f\u89c8\u91cf");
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
        trackEvent("mygame_pageview_count", params, "\u6211\u7684\u6e38\u620f-\u6d4f\u89c8\u91cf");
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
        trackEvent("appBottomBar_follow_sort_recommend_follow_click", params,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u5173\u6ce8\u9875-\u5206\u7c7b-\u63a8\u8350\u6a21\u5757-\u5173\u6ce8-\u70b9\u51fb\u91cf");
    }

    /**
     * 云挂机-悬浮球-最小化取消-点击量
     */
    public static void trackCloudBallMinimizeCancelClick() {
        // Sends an empty parameter object instead of a simple event, so the receiving side gets an
        // object with no keys.
        trackEvent("cloudidle_ball_mincancel_click", new JSONObject(),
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
        trackEvent("community_Post_remind_click", params, "\u793e\u533a-\u53d1\u5e16-@TA-\u70b9\u51fb\u91cf");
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
        trackEvent("community_card_pageview_count", params, "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5\u9875-\u6d4f\u89c8\u91cf");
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
        trackEvent("community_searchList_topic_nLlike_click", params,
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
        trackEvent("detailspage_online_benefits_slide_click", params,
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
                    DiscountGameManager.INSTANCE.isPureDiscountPackage() ? "0.1\u6298\u7eaf\u51c0\u5305" : "\u975e0.1\u6298\u7eaf\u51c0\u5305");
        } catch (Exception e) {
        }
        trackEvent("key_activity_click_count", params, "\u91cd\u70b9\u6d3b\u52a8-\u70b9\u51fb\u6570");
    }

    /**
     * 首页-单游戏详情-下载后-648跳转-点击数
     */
    public static void trackHomeDetail648Click() {
        trackSimpleEvent("home_Details_load_648_click_count",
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
        trackEvent("im_RedEnvelope_check_details_click_count", params,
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
        trackEvent("im_group_uesr_click_count", params, "\u6e38\u620f\u7fa4\u804a-\u7528\u6237\u4fe1\u606f-\u70b9\u51fb\u91cf");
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
        trackEvent("im_unanswered_details_position_count", params,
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
        trackEvent("home_cardlist_activity_card_click_count", params,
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
        trackEvent("message_type_content_pageview_click_count", params,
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
        trackEvent("personal_account_birthday_click_count", params,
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
        trackEvent("profile_follow_click", params, "\u4e2a\u4eba\u4e3b\u9875-\u5173\u6ce8-\u70b9\u51fb\u91cf");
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
        trackEvent("smallgame_desktop_click_count", params,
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
        trackEvent("mygame_gamelist_click_count", params,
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
        trackEvent("appBottomBar_circlePage_signinpop_view", params,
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
        trackEvent("appBottomBar_follow_sort_recommend_view", params,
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
        trackEvent("cloudidle_ball_mindefine_click", params,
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
        trackEvent("community_Post_choose_userList_delete_click", params,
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
        trackEvent("community_card_pageview_read_count", params,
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
        trackEvent("community_searchList_topic_noNollect_click", params,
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
        trackEvent("personal_tab_click_count", params,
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
        trackEvent("game_commentdetail_user_click_count", params,
                "\u8bc4\u4ef7\u8be6\u60c5\u9875-\u7528\u6237\u4fe1\u606f-\u70b9\u51fb\u91cf");
    }
}
