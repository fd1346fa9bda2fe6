package com.dalsalor.common.utils;

import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.chart.VotePostBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.StringUtils2;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import org.json.JSONObject;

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
        if (StringUtils2.isNotEmpty(eventName)) {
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
        sendTrackEvent("detailspage_community_ctivities_click", buildCommunityActivityPayload(communityId, gameId, gameName, eventId, eventName), "游戏详情页-社区活动-点击数");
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
            params.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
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
            putCommunityFields(params, communityId, postCardId, gameId, circleId);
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
        sendTrackEvent("startpage_skip_click_count", buildSplashAdPayload(entity), "闪屏页-跳过-点击数");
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
        sendTrackEvent("im_emojiPrompt_click", buildImMessage(id, im_name), "游戏群聊-表情回复提示-点击量");
    }

    public static void reportReservationAutoDownloadPopupView(String gameId, String gameName) {
        sendTrackEvent("suc_reservation_auto_download_popup_view", buildGamePayload(gameId, gameName), "预约成功-自动下载功能弹窗-浏览量");
    }

    public static void reportReservationAutoDownloadPopupClick(String gameId, String gameName) {
        sendTrackEvent("suc_reservation_auto_download_popup_click", buildGamePayload(gameId, gameName), "预约成功-自动下载功能弹窗-点击量");
    }
}
