package com.dalsalor.common.utils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.community.TopCommunityBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GGSMD {

    public static void reportCloudIdleFreeCancelClick() {
        // The payload is empty, so this event carries no fields beyond what sendTrackEvent adds.
        sendTrackEvent("cloudidle_free_cancel_count", new JSONObject(),
                "\u4e91\u6302\u673a-\u8bd5\u7528\u5f39\u7a97-\u53d6\u6d88-\u70b9\u51fb\u91cf");
    }

    public static void reportCloudIdleExpiryCancel(boolean hasPurchasableVoucher) {
        // The cancel and buy events share buildPlantExpiryJson, so both report the voucher flag in
        // the same shape.
        sendTrackEvent("cloudidle_expiry_cancel_click", buildPlantExpiryJson(hasPurchasableVoucher),
                "\u4e91\u6302\u673a-\u5230\u671f\u63d0\u9192-\u53d6\u6d88-\u70b9\u51fb\u91cf");
    }

    public static void reportCloudIdleExpiryGoBuy(boolean hasPurchasableVoucher) {
        sendTrackEvent("cloudidle_expiry_gobuy_click", buildPlantExpiryJson(hasPurchasableVoucher),
                "\u4e91\u6302\u673a-\u5230\u671f\u63d0\u9192-\u53bb\u8d2d\u4e70-\u70b9\u51fb\u91cf");
    }

    public static void reportReplyEnterCardClick(String gameId, String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_card_ID", gameId);
            jsonObject.put("user_page_type", pageName);
            // addSourceType runs last inside the try block. If an earlier put throws, sourceType
            // is skipped too, and the event is still sent with whatever keys were added before the
            // failure.
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_reply_enterCard_click", jsonObject,
                "\u4e2a\u4eba\u4e3b\u9875-\u56de\u590d-\u8fdb\u5165\u5e16\u5b50-\u70b9\u51fb\u91cf");
    }

    public static void reportProfileTabClick(String tabName, String pageType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("profile_tab_name", tabName);
            jsonObject.put("user_page_type", pageType);
        } catch (Exception ignore) {
        }
        sendTrackEvent("profile_tab_click", jsonObject, "\u4e2a\u4eba\u4e3b\u9875-tab\u680f-\u70b9\u51fb\u91cf");
    }

    public static void reportRecentlyPlayMoreClick(String gameId, String gameName, String pageType) {
        // This starts from the shared game payload and then adds the page type and source. Keys
        // put here replace same-named keys from the builder.
        JSONObject jsonObject = buildGamePayload(gameId, gameName);
        try {
            jsonObject.put("user_page_type", pageType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_recentlyPlay_game_click", jsonObject,
                "\u4e2a\u4eba\u4e3b\u9875-\u4e3b\u9875-\u5728\u73a9\u6e38\u620f-\u66f4\u591a-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityTippingView(String gameId, String communityId, String circleId, String cardId,
                                                  Integer communityCardType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("community_ID", communityId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_card_ID", cardId);
            // A null communityCardType removes the key instead of storing a JSON null, because
            // org.json put treats a null value as a removal.
            jsonObject.put("community_pageview_state", communityCardType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_tipping_view", jsonObject,
                "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5\u9875-\u6253\u8d4f\u8bb0\u5f55-\u66dd\u5149\u91cf");
    }

    public static void reportShareButtonClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_share_button_click_count", jsonObject,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5206\u4eab\u5f39\u7a97-\u70b9\u51fb\u6570");
    }

    public static void reportPlayingFunctionClick(String gameName, int gameId, String functionImport) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_function_import", functionImport);
        } catch (Exception ignored) {
        }
        sendTrackEvent("mygame_playing_click_count", jsonObject,
                "\u6211\u7684\u6e38\u620f-\u6b63\u5728\u73a9(\u672c\u673a)-\u529f\u80fd-\u70b9\u51fb\u6570");
    }

    public static void reportVoucherUsedClick(int earningType, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The page name is a fixed string and does not come from the caller. It is the same
            // literal in all three voucher events.
            jsonObject.put("current_page_name", "\u6e38\u620f\u8be6\u60c5\u9875");
            jsonObject.put("game_ID", earningType);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("voucher_648_used_click", jsonObject, "648\u4ee3\u91d1\u5238-\u53bb\u4f7f\u7528-\u70b9\u51fb\u6570");
    }

    public static void reportVoucherConfirmClose(int earningType, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_page_name", "\u6e38\u620f\u8be6\u60c5\u9875");
            jsonObject.put("game_ID", earningType);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("voucher_648_suc_received_confirm_popup_close_click", jsonObject,
                "648\u4ee3\u91d1\u5238-\u9886\u53d6\u6210\u529f\u5f39\u7a97-\u5173\u95ed\u70b9\u51fb\u6570");
    }

    public static void reportVoucherConfirmView(int earningType, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current_page_name", "\u6e38\u620f\u8be6\u60c5\u9875");
            jsonObject.put("game_ID", earningType);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("voucher_648_suc_received_confirm_popup_view", jsonObject,
                "648\u4ee3\u91d1\u5238-\u9886\u53d6\u6210\u529f\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    public static void reportScreenshotsClick(Integer earningType, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_game_ID", earningType);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_screenshots_click", jsonObject,
                "\u6e38\u620f\u8be6\u60c5\u9875\u2014\u6e38\u620f\u622a\u56fe-\u70b9\u51fb\u6570");
    }

    public static void reportImRedEnvelopeView(String imId, String imName, int envelopeType, int envelopeState,
                                               int envelopeId, String subEnvelopeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            putImFields(imId, imName, jsonObject);
            jsonObject.put("red_envelope_type", envelopeType);
            jsonObject.put("red_envelope_state", envelopeState);
            jsonObject.put("red_envelope_id", envelopeId);
            // The key name is sent exactly as written. Changing its spelling would split the data
            // across two keys.
            jsonObject.put("rsub_ed_envelope_id", subEnvelopeId);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_RedEnvelope_view", jsonObject, "\u6e38\u620f\u7fa4\u804a-\u7ea2\u5305-\u66dd\u5149\u91cf");
    }

    public static void reportImEmoticonClick(int emoticonId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("emoticon_id", emoticonId);
            // The IM info is filled from both tokens when the click happens. If either getter
            // throws, addSourceType is skipped but the event is still sent.
            putImInfo(jsonObject, getNimSyncToken(), getImLocalToken());
            addSourceType(jsonObject);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_messgae_Emoticons_click_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u516c\u5c4f\u6d88\u606f-\u8868\u60c5\u5305-\u70b9\u51fb\u91cf");
    }

    public static void reportBookingSureClick(GameInfoResult.DataBean bean) {
        // The payload comes entirely from the bean through buildGameJson, the same builder used by
        // the booking click and continue-download events.
        sendTrackEvent("index_bookingGame_bookingSure_click", buildGameJson(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6\u6210\u529f\u5f39\u7a97-\u786e\u5b9a\u6309\u94ae");
    }

    public static void reportSearchHotGameClick(int gameId, String gameName, int hotGameIndex, String categoryName,
                                                String clickSource) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("search_hotgame", hotGameIndex);
            jsonObject.put("hot_search_category_name", categoryName);
            jsonObject.put("click_source", clickSource);
        } catch (Exception ignored) {
        }
        sendTrackEvent("search_hotgame_click_count", jsonObject,
                "\u641c\u7d22-\u641c\u7d22\u9875-\u70ed\u95e8\u641c\u7d22-\u70b9\u51fb\u6570");
    }

    // Marks the event as sent from the app.
    public static JSONObject addSourceType(JSONObject jsonObject) {
        try {
            jsonObject.put("sourceType", "app");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static void reportFollowedBaikeClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("mygame_Followed_baike_click_count", jsonObject,
                "\u6211\u7684\u6e38\u620f-\u5df2\u5173\u6ce8tab-\u6e38\u620f\u767e\u79d1-\u70b9\u51fb\u6570");
    }

    public static void reportPlayingGameSwitchClick(boolean switchedOn) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The flag is stored inverted: switched on sends 0 and switched off sends 1. Keep this
            // mapping if you touch the call site, because reports already collected depend on it.
            jsonObject.put("switch_result", switchedOn ? 0 : 1);
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_playingGame_switch_click", jsonObject,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u5728\u73a9\u7684\u6e38\u620f\u5f00\u5173-\u70b9\u51fb\u6570");
    }

    public static void reportSmallGameHoverBallClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_sdk_hoverball_click", jsonObject,
                "\u5c0f\u6e38\u620f-SDK\u60ac\u6d6e\u7403-\u70b9\u51fb\u91cf");
    }

    /**
     * Unlike the report methods, this lets JSONException reach the caller, so it must be called
     * inside a try block.
     */
    public static void putImIdName(String imId, String imName, JSONObject jsonObject) throws JSONException {
        jsonObject.put("im_ID", imId);
        jsonObject.put("im_name", imName);
    }

    public static void reportRecommendIconView(String iconName, int jumpType, String jumpResult) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("icon_name", iconName);
            jsonObject.put("recommend_jump_type", jumpType);
            jsonObject.put("recommend_jump_result", jumpResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_icon_view", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u63a8\u8350\u9875-\u91d1\u521a\u533a-\u66dd\u5149\u91cf");
    }

    public static void reportPostChooseForumListView() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The catch here is never reached in practice, because addSourceType handles its own
            // JSONException.
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_list_view", jsonObject,
                "\u793e\u533a-\u53d1\u5e16-\u9009\u62e9\u8bba\u575b\u5217\u8868\u9875-\u6d4f\u89c8\u91cf");
    }

    public static void reportCommunityGameCardClick(String gameId, String communityId, String circleId, String cardId,
                                                    Integer communityCardType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("community_card_ID", cardId);
            jsonObject.put("community_pageview_state", communityCardType);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_ID", communityId);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_game_click_count", jsonObject,
                "\u793e\u533a-\u5e16\u5b50\u8be6\u60c5\u9875-\u6e38\u620f\u5361\u7247-\u70b9\u51fb\u91cf");
    }

    public static void reportStartDownloadClick(DownloadEntity entity, String startSource) {
        // The payload starts from the download entity. The source and network fields are added
        // afterwards, so they overwrite any keys of the same name.
        JSONObject jsonObject = buildDownloadEventJson(entity);
        try {
            jsonObject.put("gameload_start_source", startSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try block, so the network environment is added even when the
        // source put fails.
        addNetworkEnv(jsonObject);
        sendTrackEvent("gameload_startload_button_click_count", jsonObject,
                "\u6e38\u620f\u4e0b\u8f7d\u5b89\u88c5-\u5f00\u59cb\u4e0b\u8f7d");
    }

    public static void reportCategoryGuideCardLabelClick(int cardType, int cardId, String cardName, String labelId,
                                                         String labelName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("home_card_type", cardType);
            jsonObject.put("card_ID", cardId);
            jsonObject.put("card_name", cardName);
            jsonObject.put("classify_label_ID", labelId);
            jsonObject.put("classify_label_name", labelName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_category_page_guide_card_label_click", jsonObject,
                "\u9996\u9875-\u5206\u7c7b\u9875\u5f15\u5bfc\u5361\u7247-\u6807\u7b7e\u70b9\u51fb\u6570");
    }

    public static void reportImActivityPopupView(String imId, String imName, int exposureMethod) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("exposure_method", exposureMethod);
            // Login state is encoded as 2 for logged in and 1 for not logged in. It is read when
            // the event is built, not when the popup was shown.
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_activityTc_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u70ed\u95e8\u6d3b\u52a8\u5f39\u7a97-\u66dd\u5149\u91cf");
    }

    public static void reportImChangePostClick(String imName, String imId, String messageId) {
        // buildImMessage receives (imId, imName), while this method takes its parameters in the
        // order (imName, imId). Callers must follow this method's order.
        JSONObject jsonObject = buildImMessage(imId, imName);
        try {
            jsonObject.put("message_id", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_messgae_change_post_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f_\u5feb\u901f\u8f6c\u5e16-\u70b9\u51fb\u91cf");
    }

    public static void reportBookingClick(GameInfoResult.DataBean bean) {
        sendTrackEvent("index_bookingGame_booking_click", buildGameJson(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u9884\u7ea6-\u70b9\u51fb\u6570");
    }

    public static void reportOpenServerClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_openserver_button_click_count", jsonObject,
                "\u6e38\u620f\u8be6\u60c5\u9875-\u5f00\u670d\u5165\u53e3-\u70b9\u51fb\u6570");
    }

    public static void reportAccountSexClick(int fillInStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fill_in_status", fillInStatus);
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_sex_click_count", jsonObject,
                "\u4e2a\u4eba\u4e2d\u5fc3-\u8d26\u53f7\u4fe1\u606f-\u6027\u522b-\u70b9\u51fb\u91cf");
    }

    public static void reportSmallGameSdkView(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_sdk_view_amount", jsonObject,
                "\u5c0f\u6e38\u620f-SDK\u60ac\u6d6e\u7403-\u6d4f\u89c8\u91cf");
    }

    public static void reportRecommendRefreshClick(String firstPageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstPage_name", firstPageName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_refresh_click", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u4e0b\u62c9\u5237\u65b0-\u70b9\u51fb\u91cf");
    }

    public static void reportPostChooseForumNavigationClick(String clickContent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("click_content", clickContent);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_navigation_click", jsonObject,
                "\u793e\u533a-\u53d1\u5e16-\u9009\u62e9\u8bba\u575b\u5217\u8868\u9875-\u8bba\u575b-\u4fa7\u8fb9\u680f\u5bfc\u822a-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityIconClick(String communityId, String gameId, String circleId, Integer iconType,
                                                String icon, String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_icon_type", iconType);
            jsonObject.put("community_icon", icon);
            jsonObject.put("CommunityPage_name", pageName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_icon_count", jsonObject, "\u793e\u533a-\u91d1\u521a\u533a-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityUserNameClick(String gameId, String communityId, String circleId, String cardId) {
        // The argument order passed to buildCommunityCardJson (communityId first) differs from
        // this method's own order (gameId first).
        sendTrackEvent("community_userName_click", buildCommunityCardJson(communityId, gameId, circleId, cardId),
                "\u793e\u533a-\u793e\u533a\u4e3b\u9875-@\u7528\u6237\u6635\u79f0-\u70b9\u51fb\u91cf");
    }

    public static void reportCloudTrialQueueDownloadClick(Integer gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_queue_download_click", jsonObject,
                "\u4e91\u8bd5\u73a9-\u6392\u961f\u9875-\u4e0b\u8f7d\u6e38\u620f-\u70b9\u51fb\u91cf");
    }

    public static void reportCategoryGuideCardMoreClick(int cardType, int cardId, String cardName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("home_card_type", cardType);
            jsonObject.put("card_ID", cardId);
            jsonObject.put("card_name", cardName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_category_page_guide_card_more_click", jsonObject,
                "\u9996\u9875-\u5206\u7c7b\u9875\u5f15\u5bfc\u5361\u7247-\u66f4\u591a\u70b9\u51fb\u6570");
    }

    public static void reportImActivityClick(String imId, String imName, String topicId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("topic_ID", topicId);
            // This uses the same login encoding as the popup view event (2 logged in, 1 not), so
            // the two events can be compared.
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLogin() ? 2 : 1);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_activity_click_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u70ed\u95e8\u6d3b\u52a8-\u70b9\u51fb\u91cf");
    }

    public static void reportImChangePostPopupClick(String imName, String imId, String messageId, int intoCommunity,
                                                    boolean confirmed) {
        // The base IM message payload is built outside the try block, so any failure inside the
        // builder is not caught here.
        JSONObject jsonObject = buildImMessage(imId, imName);
        try {
            jsonObject.put("message_id", messageId);
            // A confirmed click is sent as 1 and any other outcome as 2. There is no 0 value, so a
            // missing key means the put never ran.
            jsonObject.put("click_result", confirmed ? 1 : 2);
            jsonObject.put("into_community", intoCommunity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_messgae_change_post_popups_count", jsonObject,
                "\u6e38\u620f\u7fa4\u804a-\u6d88\u606f-\u8f6c\u5e16-\u786e\u8ba4\u5f39\u7a97-\u70b9\u51fb\u91cf");
    }

    public static void reportBookingContinueDownloadClick(GameInfoResult.DataBean bean) {
        sendTrackEvent("index_bookingGame_gameContiDown_click", buildGameJson(bean),
                "\u9996\u9875-\u9884\u7ea6\u699c-\u6e38\u620f\u4e0b\u8f7d-\u7ee7\u7eed\u4e0b\u8f7d-\u70b9\u51fb\u6570");
    }

    public static void reportRechargeCountClick(int rechargeCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recharge_count", rechargeCount);
        } catch (Exception ignored) {
        }
        sendTrackEvent("moneyrecharge_recharge_count_button_click_count", jsonObject,
                "\u5e73\u53f0\u5e01\u5145\u503c-\u5145\u503c\u6570\u91cf-\u70b9\u51fb\u6570");
    }

    public static void reportCircleSigninCopyClick(Integer communityId, Integer communityType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("community_type", communityType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_signin_copy_click", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u5708\u5b50\u9875-\u7b7e\u5230\u5f39\u7a97-\u590d\u5236\u5151\u6362\u7801-\u70b9\u51fb\u91cf");
    }

    public static void reportPlayingFunctionView(String gameName, int gameId, String functionImport) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_function_import", functionImport);
        } catch (Exception ignored) {
        }
        sendTrackEvent("mygame_playing_view", jsonObject,
                "\u6211\u7684\u6e38\u620f-\u6b63\u5728\u73a9(\u672c\u673a)-\u529f\u80fd-\u66dd\u5149");
    }

    public static void reportPersonalCloudIdleClick() {
        sendTrackEvent("personal_cloudidle_count", new JSONObject(),
                "\u4e2a\u4eba\u4e2d\u5fc3-\u4e91\u6302\u673a\u5165\u53e3-\u70b9\u51fb\u91cf");
    }

    public static void reportSmallGameBallHideView(int gameId, String gameName) {
        // The int id is turned into a string because buildGamePayload takes a String id, so 42 is
        // sent as "42". Other events that put game_ID as an int send a JSON number for the same
        // id.
        sendTrackEvent("smallgame_sdkball_hide_view", buildGamePayload("" + gameId, gameName),
                "\u5c0f\u6e38\u620f-SDK\u60ac\u6d6e\u7403-\u9690\u85cf\u5f39\u7a97-\u6d4f\u89c8\u91cf");
    }

    public static void reportCircleSigninMoreRewardClick(Integer communityId, Integer communityType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("community_type", communityType);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_signin_morereward_click", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u5708\u5b50\u9875-\u7b7e\u5230\u5f39\u7a97-\u66f4\u591a\u6d3b\u52a8\u5956\u52b1-\u70b9\u51fb\u91cf");
    }

    public static void reportCommunityGuideView() {
        JSONObject jsonObject = new JSONObject();
        try {
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_community_guide_view", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u65b0\u624b\u5f15\u5bfc-\u66dd\u5149\u91cf");
    }

    /**
     * This only builds the payload and does not send it; the caller decides which event it belongs
     * to. If a put throws, the keys added before it stay and the rest are missing.
     */
    public static JSONObject buildUpdateVersionJson(CheckVerData data) {
        JSONObject jsonObject = new JSONObject();
        try {
            // getMust() equal to 2 selects the first label. Every other value, including ones not
            // yet defined, selects the second.
            jsonObject.put("verson_renew_type", data.getMust() == 2 ? "\u53ef\u9009" : "\u5f3a\u66f4");
            jsonObject.put("update_version_number", data.getVersionName());
            // A Wi-Fi popup is reported as 1 and any other popup as 2.
            jsonObject.put("update_popup_type", data.isWifiStatus() ? 1 : 2);
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    public static void reportRecommendStayTime(String firstPageName, Long stayTime, TopCommunityBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("firstPage_name", firstPageName);
            // org.json drops a key whose value is null, so a null stayTime leaves
            // comment_stay_time out of the payload.
            jsonObject.put("comment_stay_time", stayTime);
            // Without a bean, the stay time is still reported with only the page name, so
            // community_ID, circle_id and game_ID are absent rather than null.
            if (bean != null) {
                jsonObject.put("community_ID", bean.getCommunityId());
                jsonObject.put("circle_id", bean.getCircleId());
                jsonObject.put("game_ID", bean.getGameId());
            }
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_stay_time", jsonObject,
                "APP\u5e95\u90e8\u680f\u793e\u533a-\u505c\u7559\u65f6\u957f");
    }

    public static void reportPostChooseSearchEmptyClick(String communityId, String communityName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("community_name", communityName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_com_search_chat_click", jsonObject,
                "\u793e\u533a-\u53d1\u5e16-\u641c\u7d22\u7a7a\u9875\u9762-\u70b9\u51fb\u91cf");
    }
}
