package com.dalsalor.common.utils;

import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.download.DownloadManager;
import com.dalsalor.yiyuan.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that build a JSON payload for one analytics event and hand it to sendTrackEvent
 * or trackRawEvent. Each event name is paired with a readable label. If a put fails, the remaining
 * fields are skipped, but the event is still sent with what was already added.
 */
public class GGSMD {

    public static void reportPublicityMaterialsView(String typeName,Integer gameId,String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("publicity_materials_type",typeName);
            // gameId is a boxed Integer, so a null id drops page_game_ID.
            json.put("page_game_ID",gameId);
            json.put("game_name",gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_publicity_materials_view", json,"游戏详情页-宣传物料-浏览量");
    }

    public static void reportPublicityMaterialsTabClick(Integer gameId,String gameName,String typeName) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_game_ID",gameId);
            json.put("game_name",gameName);
            // The tab type goes under video_type, not publicity_materials_type as in the view
            // event.
            json.put("video_type",typeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_publicity_materials_tab_click", json,"游戏详情页-宣传物料-tab点击");
    }

    public static void reportGameGroupListClick(int gameId,String gameName,String gameGroupName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
            json.put("game_name",gameName);
            json.put("game_group_name",gameGroupName);
        } catch (Exception e) {}
        sendTrackEvent("game_groupList_page_click", json,"游戏组页-点击数");
    }

    public static void reportChatBubbleDressClick(int chatBubbleId,String chatBubbleName) {
        JSONObject json = new JSONObject();
        try {
            json.put("chatBubble_ID",chatBubbleId);
            json.put("chatBubble_name",chatBubbleName);
        } catch (Exception e) {}
        sendTrackEvent("personal_account_myChatBubble_dress_click_count", json,"个人中心-账号信息-我的聊天气泡浮层-装扮-点击量");
    }

    public static void reportRechargePayTypeClick(int payType) {
        JSONObject json = new JSONObject();
        try {
            // pay_type is sent as a string, not a number: payType 3 becomes "3".
            json.put("pay_type", "" + payType);
        } catch (Exception e) {}
        sendTrackEvent("moneyrecharge_pay_type_button_click_count", json,"平台币充值-支付方式-点击数");
    }

    public static void reportClearMessageClick(String imId,String imName,String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID",imId);
            json.put("im_name",imName);
            json.put("clearmessage_receive_result",result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("imdetails_clearmessage_click_count", json,"群聊详情-清空聊天记录-点击数");
    }

    public static void reportCommunitySearchPageView(String communityId,String circleId, String gameId) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("circle_id", circleId);
            json.put("game_ID", gameId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchPage_view", json,"社区-搜索页面-曝光量");
    }

    public static void reportCommunitySearchClick(String communityId,String circleId, String gameId,String searchWord,String resultNum,String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("circle_id", circleId);
            json.put("game_ID", gameId);
            json.put("search_keyword", searchWord);
            json.put("search_result", result);
            // A null resultNum throws inside the try. The catch stops the rest of the try, so
            // search_result_num and whatever addSourceType adds are left out, but the event is
            // still sent. A count of "0" is left out on purpose, so the key is absent rather than
            // zero.
            if(!resultNum.equals("0")) {
                json.put("search_result_num", resultNum);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchPage_search_click", json,"社区-搜索页面-搜索-点击量");
    }

    public static void reportSearchInputKeywordsCount(String communityId, String circleId, String gameId, String searchWord, String result, String searchType){
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("circle_id", circleId);
            json.put("game_ID", gameId);
            json.put("search_keyword", searchWord);
            // search_result carries searchType here, and result supplies search_result_num. The
            // argument order is not the same as in reportCommunitySearchClick.
            json.put("search_result", searchType);
            // A null result throws here. The same catch then sends the event without
            // search_result_num or the addSourceType fields.
            if(!result.equals("0")) {
                json.put("search_result_num", result);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchPage_input_keywords_count", json,"社区-搜索页面-输入搜索词-使用量");
    }

    /**
     * These are boxed Integers. With org.json, putting a null value removes the key, so a null
     * argument leaves that field out of the payload instead of sending null.
     */
    public static void reportCircleSignInClick(Integer communityId, Integer communityType,Integer signType,Integer normalSignResult,Integer redDot) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("community_type", communityType);
            json.put("sign_type", signType);
            json.put("normal_sign_result", normalSignResult);
            json.put("red_dot", redDot);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_signin_click", json, "APP底部栏社区-圈子页-签到-点击量");
    }

    public static void reportVersionPopupView(CheckVerData verData) {
        // The payload comes entirely from the version data. The view and close events share
        // buildUpdateInfo so their fields match.
        sendTrackEvent("version_popup_pageview_count", buildUpdateInfo(verData),"版本更新弹窗-浏览量");
    }

    public static void reportVersionPopupCloseClick(CheckVerData verData) {
        sendTrackEvent("version_popup_close_button_click_count", buildUpdateInfo(verData),"版本更新弹窗-取消-按钮-点击数");
    }

    public static void reportCommunityChangeTypeCancelView() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_changeType_tips_cancel_view", json,"社区-发帖-切换提示弹窗-取消-点击量");
    }

    public static void reportFloatingBallClick(int gameId,String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
            json.put("game_name",gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_floatingBall_click_count", json,"小游戏-全局悬浮球-点击量");
    }

    public static void reportDesktopIconClick(int gameId,String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
            json.put("game_name",gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_icon_click", json,"小游戏-桌面图标-点击量");
    }

    public static void reportDesktopResultsClick(int gameId,String gameName,String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
            json.put("game_name",gameName);
            json.put("desktop_results",result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_results_click", json,"小游戏-添加桌面-添加结果");
    }

    public static void reportHomeBannerClick(RecomTopResult.BannerListBean bean) {
        // The banner payload is built by buildBannerPayload. This method only picks the event
        // name.
        sendTrackEvent("home_banner_click_count", buildBannerPayload(bean),"首页-BANNER-点击数");
    }

    public static void reportHomeCardContentClick(String cardId,String cardName,int pageSkipType) {
        JSONObject json = new JSONObject();
        try {
            json.put("card_ID",cardId);
            json.put("card_name",cardName);
            json.put("pageskip_type",pageSkipType);
        } catch (Exception e) {}
        sendTrackEvent("home_cardlist_content_card_click_count", json,"首页-卡片列表区-内容卡片-点击数");
    }

    public static void reportCloudIdleBallView() {
        // These events send a new empty object, so no fields or source type are attached.
        sendTrackEvent("cloudidle_ball_view", new JSONObject(),"云挂机-悬浮球-浏览量");
    }

    public static void reportCloudIdleBallReceiveClick() {
        sendTrackEvent("cloudidle_ball_receive_click", new JSONObject(),"云挂机-悬浮球-收起-点击量");
    }

    public static void reportCloudIdleHangupClick(String gameId,String gameName,String status) {
        // The game payload is built outside the try. Only the status put is guarded, so a failure
        // there still sends the id and name.
        JSONObject json = buildGamePayload(gameId,gameName);
        try {
            json.put("cloudidle_status",status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_began_hangup_click", json,"云挂机-开始挂机-点击量");
    }

    public static void reportIdentityVerifyPageView(int authStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("identify_status",authStatus);
        } catch (Exception e) {}
        sendTrackEvent("personal_account_identity_pageview_count", json,"个人中心-账号信息-实名认证-浏览量");
    }

    public static void reportIdentitySubmitClick() {
        // Events with no payload use trackRawEvent instead of an empty JSONObject.
        trackRawEvent("personal_account_identity_sub_click_count","个人中心-账号信息-实名认证-提交-点击数");
    }

    public static void reportRecommendCardClick(RecommendResultBean resultBean, int id,String name,int sourceType) {
        JSONObject json = new JSONObject();
        try {
            // The keys take different parameters than their names suggest: card_type gets id and
            // card_ID gets sourceType. cardlist_source_type is always 0 for this click.
            json.put("card_type",id);
            json.put("card_name",name);
            json.put("card_ID",sourceType);
            json.put("cardlist_source_type", 0);
        } catch (Exception e) {}
        // This runs outside the try, so the recommend fields are added even if an earlier put
        // failed. The payload goes through trackHomeCardListExposure, not sendTrackEvent.
        putRecommendResult(resultBean,json);
        trackHomeCardListExposure(json);
    }

    public static void reportRecommendAvatarClick(String firstPositionName,String communityId,String gameId,String circleId,String cardId) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name",firstPositionName);
            json.put("community_ID",communityId);
            json.put("circle_id",circleId);
            json.put("game_ID",gameId);
            json.put("community_card_ID",cardId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_avatar_click", json, "APP底部栏社区-头像-点击量");
    }

    public static void reportModifySignatureClick() {
        trackRawEvent("profile_modifySignature_click", "个人主页-修改个性签名-点击量");
    }

    public static void reportProfileMedalClick(String medalCount,String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("medal_count",medalCount);
            json.put("user_page_type",type);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_home_medal_click",json, "个人主页-主页-勋章tab-点击量" );
    }

    public static void reportProfileGameMoreClick(String gameCount,String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_count",gameCount);
            json.put("user_page_type",type);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_home_game_more_click",json, "个人主页-主页-在玩游戏-更多-点击量" );
    }

    public static void reportRecommendAllOptionsClick(String firstPositionName,String topicName,String communityId,String gameId,String circleId,String cardId) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name",firstPositionName);
            json.put("community_ID",communityId);
            json.put("game_ID",gameId);
            json.put("circle_id",circleId);
            json.put("community_card_ID",cardId);
            // The topic name is left out when it is null or empty, so the key is absent rather
            // than blank.
            if(!TextUtils.isEmpty(topicName)) {
                json.put("topic_card_name",topicName);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_allOptions_click_count", json, "APP底部栏社区-话题卡片-展开全部选项-点击量");
    }

    public static void reportCancelVoteConfirmClick(String firstPositionName,String topicName,String communityId,String gameId,String circleId,String cardId,int voteId) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name",firstPositionName);
            json.put("community_ID",communityId);
            json.put("game_ID",gameId);
            json.put("circle_id",circleId);
            json.put("community_card_ID",cardId);
            json.put("cancel_vote",voteId);
            // The topic name is skipped when empty, as in reportRecommendAllOptionsClick.
            // cancel_vote carries the vote id.
            if(!TextUtils.isEmpty(topicName)) {
                json.put("topic_card_name",topicName);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_rec_cancelVote_Popups_click_count", json, "APP底部栏社区-话题卡片-取消投票-确认弹窗-点击量");
    }

    public static void reportGameGroupListView(String gameGroupName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_group_name", gameGroupName);
        } catch (Exception e) {}
        sendTrackEvent("game_groupList_page_view", json,"游戏组页-浏览量");
    }

    public static void reportImLongPressAvatarClick(String im_name,String im_ID,String sender_ACCID,String sender_nickname) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_name",im_name);
            json.put("im_ID",im_ID);
            json.put("sender_ACCID",sender_ACCID);
            json.put("sender_nickname",sender_nickname);
            // GGSMD.addSourceType is the same static helper the other methods call without a
            // prefix.
            GGSMD.addSourceType(json);
        } catch (Exception e) {}
        sendTrackEvent("im_longpress_avatar_count", json, "游戏群聊-长按头像艾特-点击数");
    }

    public static void reportImWithdrawClick() {
        trackRawEvent("im_withdraw_click_count", "游戏群聊-撤回-点击数");
    }

    /**
     * The Integer fields follow the same rule: replyType, clickPosition, authStatus or dress set
     * to null leave their keys out.
     */
    public static void reportCommunityCardUserClick(String communityId,String communityName,String commentId,String communityCardId,Integer replyType,Integer clickPosition,String userOpenId,String userNickName,Integer authStatus,Integer dress,String circleId) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID",communityId);
            json.put("community_name",communityName);
            json.put("comment_ID",commentId);
            json.put("community_card_ID",communityCardId);
            json.put("reply_type",replyType);
            json.put("community_cardDetails_clickPosition",clickPosition);
            json.put("user_openID",userOpenId);
            json.put("user_nickname",userNickName);
            json.put("authenticate_status",authStatus);
            json.put("frame_dress_status",dress);
            json.put("circle_id",circleId);
            GGSMD.addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_uesr_click_count", json, "社区-帖子详情页-头像-点击量");
    }

    public static void reportCardReplyClick(long cardId,String cardName,String gameId,String gameName,int communityType,String commentId,int replyType,int clickPosition) {
        JSONObject json = new JSONObject();
        try {
            // Shared community fields go in first. Any later put that fails leaves only these and
            // the keys before it.
            GGSMD.putCommunityFields(json,cardId,cardName,gameId,gameName);
            json.put("comment_ID",commentId);
            json.put("community_pageview_state",communityType);
            json.put("reply_type", replyType);
            json.put("community_cardDetails_clickPosition", clickPosition);
            GGSMD.addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_reply_click_count", json, "社区-帖子详情-回复-点击量");
    }
    public static void reportCardReplyReleaseClick(long cardId,String cardName,String gameId,String gameName,int communityType,String commentId,int replyType,int clickPosition,int picCount,boolean emoji,String emojiId,boolean chat,boolean isPublish) {
        JSONObject json = new JSONObject();
        try {
            GGSMD.putCommunityFields(json,cardId,cardName,gameId,gameName);
            json.put("comment_ID",commentId);
            json.put("community_pageview_state",communityType);
            json.put("reply_type", replyType);
            json.put("community_cardDetails_clickPosition", clickPosition);
            json.put("pic_count", picCount);
            // The booleans are sent as 1/0 integers, not JSON true/false, to match the numeric
            // flags in the other events.
            json.put("emoji", emoji ? 1 : 0);
            json.put("emoji_id", emojiId);
            json.put("send_im", chat ? 1 : 0);
            json.put("publish_status", isPublish ? 1 : 0);
            GGSMD.addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_reply_release_click_count", json, "社区-帖子详情-回复-发布-点击量");
    }

    public static void reportMiniGameWelfarePopupView(int gameId) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID",gameId);
        } catch (Exception e) {}
        sendTrackEvent("minigam_welfare_popup_views", json,"小游戏-福利弹窗-浏览量");
    }

    public static void reportMayLikeExchangeClick() {
        sendTrackEvent("user_maylike_exchange_click", new JSONObject(),"猜你喜欢-换一换-点击量");
    }

    public static void putPackageSize(JSONObject json, Long packageSize) {
        try {
            // Only JSONException is caught. Anything formatPackageSize throws goes to the caller.
            json.put("game_package_size", formatPackageSize(packageSize));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static JSONObject buildGameDetailPayload(int gameId, String gameName) {
        // The int id is turned into a string before the shared game payload is built, so 42 is
        // sent as "42".
        JSONObject json = buildGamePayload("" + gameId, gameName);
        try {
            UserData userData = UserManager.Companion.getInstance().getUserData();
            // 1: verified, 2: not verified or not logged in
            json.put("identify_status", userData != null && userData.isAuth() ? 1 : 2);
            // The page name is a fixed Chinese literal. Every payload built here reports the game
            // detail page, whatever screen calls it.
            json.put("current_page_name", "游戏详情页");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void reportPostUserListSearchClick(String communityId,String gameId,String circleId,int resultNum) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("search_result_num", resultNum);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_userList_search_click", json,"社区-发帖-@TA-选择要提醒的人-搜索按钮-点击量");
    }

    public static void reportPostUserListSelectedClick(String communityId,String gameId,String circleId) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_userList_selected_click", json,"社区-发帖-@TA-选择要提醒的人-勾选-点击量");
    }

    public static void reportRedEnvelopeDetailsClick(RedEnvelopeBean bean) {
        // The details and grab events share buildRedEnvelopePayload. The grab event adds only
        // get_red_envelope on top of it.
        sendTrackEvent("im_RedEnvelope_popups_details_click_count", buildRedEnvelopePayload(bean),"游戏群聊-红包弹窗-查看领取明细-点击量");
    }

    public static void reportRedEnvelopeGrabClick(RedEnvelopeBean bean, Boolean grabbed) {
        JSONObject json = buildRedEnvelopePayload(bean);
        try {
            // The catch handles only JSONException. A null grabbed throws NullPointerException to
            // the caller, and the event is not sent. True maps to 1 and false to 0.
            json.put("get_red_envelope", grabbed.booleanValue() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_RedEnvelope_popups_grab_click_count", json,"游戏群聊-红包弹窗-抢-点击量");
    }

    public static void reportMyEmoticonClick(String imId,String imName,int sendStatus,int emoticonId) {
        JSONObject json = new JSONObject();
        try {
            json.put("send_status", sendStatus);
            json.put("emoticon_id", emoticonId);
            // The IM id and name are added after the emoticon fields. An empty catch hides
            // failures from either helper.
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        sendTrackEvent("myEmoticons_Emo_click_count", json,"我的表情包弹窗-表情包-点击量");
    }

    public static void reportManageEmoticonsIconClick(String imId,String imName) {
        JSONObject json = new JSONObject();
        try {
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        sendTrackEvent("im_manageEmoticons_icon_click_count", json,"游戏群聊-底部栏管理表情icon-点击量");
    }

    public static void reportMyEmoticonAddClick(String imId,String imName,boolean hasData) {
        JSONObject json = new JSONObject();
        try {
            // hasData is sent as 1/0 under data_status.
            json.put("data_status", hasData ? 1 : 0);
            putImInfo(json, imId, imName);
            addSourceType(json);
        } catch (Exception e) {}
        sendTrackEvent("myEmoticons_add_click_count", json,"我的表情包弹窗-添加自定义表情-点击量");
    }

    /**
     * Puts the install duration of the entity's download, in seconds.
     */
    public static void putInstallDuration(JSONObject json, DownloadEntity entity) {
        if (entity != null) {
            try {
                String url = entity.getUrl();
                json.put("game_install_duration",
                        DownloadManager.getInstance(BTApp.getContext()).getInstallDuration(url).longValue() / 1000L);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void reportReadCommentAllClick(String gameId,String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name",gameName);
            json.put("game_ID",gameId);
        } catch (Exception e) {}
        sendTrackEvent("detailspage_readcomment_all_button_click_count", json,"游戏详情页-读评价-查看全部-点击数");
    }
}
