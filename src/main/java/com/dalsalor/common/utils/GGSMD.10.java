package com.dalsalor.common.utils;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.manager.NimManager;

import org.json.JSONException;
import org.json.JSONObject;

// Builds click, view and exposure tracking events for game, community, download and message screens.
public class GGSMD {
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
     * The payload comes entirely from buildUpdateInfo, so this event and the install-click event
     * carry the same fields for the same update data.
     */
    public static void reportVersionUpdateDownloadComplete(CheckVerData data) {
        sendTrackEvent("version_update_popup_complete_download", buildUpdateInfo(data), "版本更新弹窗-完成下载");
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
            putImFields(sessionId, sessionType, params);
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
        NimManager.Companion companion = NimManager.companion;
        // putImFields is used as both the filler and the source of the payload. Its returned
        // object is sent directly.
        sendTrackEvent("im_message_titileprompt_click_count", putImFields(companion.getInstance().getRoomId(), companion.getInstance().getRoomName(), new JSONObject()), "游戏群聊-公屏消息-头衔提示-点击量");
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
            // This uses putImInfo, which takes its arguments in a different order from
            // putImFields: the object comes first here.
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
        sendTrackEvent("version_update_popup_install_button_click_count", buildUpdateInfo(data), "版本更新弹窗-安装按钮-点击数");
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
            putImFields(sessionId, sessionType, params);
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
        NimManager.Companion companion = NimManager.companion;
        sendTrackEvent("im_message_titileprompt_view", putImFields(companion.getInstance().getRoomId(), companion.getInstance().getRoomName(), new JSONObject()), "游戏群聊-公屏消息-头衔提示-曝光量");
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
}
