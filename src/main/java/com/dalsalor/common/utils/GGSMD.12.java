package com.dalsalor.common.utils;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.VotePostBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo;
import com.dalsalor.yiyuan.main.download.DownloadManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.AppContextHolder;
import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that build analytics payloads as JSONObject and hand them to sendTrackEvent or
 * trackRawEvent with an event key and a readable label. Every builder swallows put failures, so a
 * partly filled or empty payload is still sent rather than dropping the event.
 */
public class GGSMD {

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
            json.put("im_user_status", UserManager.INSTANCE.getInstance().isLogin() ? 2 : 1);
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
        // The share info is turned into a payload by buildShareInfo; no fields are added here.
        sendTrackEvent("im_messgae_link_cancelDownload_click_count", buildShareInfo(shareInfo),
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
            json.put("im_user_status", UserManager.INSTANCE.getInstance().isLogin() ? 2 : 1);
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
                json.put("game_load_duration", DownloadManager.getInstance(BTApp.getContext()).getLoadDuration(url));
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
}
