package com.dalsalor.common.utils;
import android.text.TextUtils;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.community.TopCommunityBean;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.init.InitModel;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.download.report.ReportException;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.InitDataManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.AppSessionHelper;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.Pair;
import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that build a JSON property object and pass it to sendTrackEvent with an event key
 * and a readable description; the key and property names must match the event definitions on the
 * analytics side, so keep their spelling as it stands.
 */
public class GGSMD {

    public static void trackStartDownload(int gameId, String gameName, int packType, int type) {
        JSONObject json = new JSONObject();

        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_pack_type", packType);
            json.put("popup_type", type);
        } catch (Exception ignored) {
        }
        // The event is sent even when building the properties failed; the catch drops the error,
        // so the payload may be partial.
        sendTrackEvent("home_Details_startdownload_count", json, "首页-单游戏详情-开始下载-点击数");
    }

    public static void trackRedEnvelopeClick(String im_id, String im_name, int red_envelope_type, int red_envelope_state,
                                             int red_envelope_id, String rsub_ed_envelope_id) {
        JSONObject json = new JSONObject();
        try {
            putImFields(im_id, im_name, json);
            json.put("red_envelope_type", red_envelope_type);
            json.put("red_envelope_state", red_envelope_state);
            json.put("red_envelope_id", red_envelope_id);
            json.put("rsub_ed_envelope_id", rsub_ed_envelope_id);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_RedEnvelope_click_count", json, "游戏群聊-红包-点击量");
    }

    public static void trackImageUploadClick(String im_id, String im_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            // Source type is added last here; because it sits inside the try, a failure in an
            // earlier put also skips it.
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_image_click_count", json, "游戏群聊-上传图片-点击数");
    }

    public static void trackUnansweredCloseClick(String im_id, String im_name, int unanswered_quantities) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            json.put("unanswered_quantities", unanswered_quantities);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_unanswered_shutdown_click_count", json, "游戏群聊-待解答问题-关闭-点击数");
    }

    public static void trackVerifyCodeClick(int loginreg_result, boolean signin_jupm_type) {
        JSONObject json = new JSONObject();

        try {
            json.put("loginreg_result", loginreg_result);
            // The boolean is sent as the text "是" or "否", not as true or false.
            json.put("signin_jupm_type", signin_jupm_type ? "是" : "否");
            // Pull-up fields are added after the two fixed keys, so any key with the same name
            // that they put replaces the earlier value.
            addPullUpEvent(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("login_verificationcode_getcode_button_click_count", json, "手机验证码登录页-获取验证码-点击数");
    }

    /**
     * 消息类型点击量
     */
    public static void trackMessageTypeClick(int msg_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("message_type", msg_type);
        } catch (Exception ignored) {
        }
        sendTrackEvent("message_type_page_click_count", json, "消息中心-消息类型-点击量");
    }

    /**
     * 聊天气泡 点击次数
     */
    public static void trackChatBubbleClick(boolean isUse) {
        JSONObject json = new JSONObject();
        try {
            // Sends 1 when the bubble is in use and 2 otherwise; 0 is never sent.
            json.put("chatBubble_dress_status", isUse ? 1 : 2); //1已装扮， 2未装扮
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_chatBubble_click_count", json, "个人中心-账号信息-聊天气泡-点击量");
    }

    /**
     * 点击圈子
     */
    public static void trackCircleClick(String circle_id, String circle_name, String user_page_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("circle_id", circle_id);
            json.put("circle_name", circle_name);
            json.put("user_page_type", user_page_type);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_home_community_circle_click", json, "个人主页-主页-我的圈子-具体圈子-点击量");
    }

    public static void trackDesktopFailCancelClick(int game_ID, String game_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("game_name", game_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_failcancel_click", json, "小游戏-桌面-失败弹窗取消-点击量");
    }

    public static void trackCircleCardView(String circle_type, String circle_ID, String circle_name,
                                           int circle_card_content_type, String circle_card_content, int prompt_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("circle_type", circle_type);
            json.put("circle_id", circle_ID);
            json.put("circle_card_content_type", circle_card_content_type);
            json.put("circle_card_content", circle_card_content);
            json.put("circle_name", circle_name);
            // A prompt type of 0 means none, and the key is omitted instead of being sent as 0.
            if (prompt_type != 0) {
                json.put("prompt_type", prompt_type);
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendTrackEvent("appBottomBar_circlePage_circle_view", json, "APP底部栏社区-圈子页-圈子-曝光量");
    }

    public static void trackUserLabelClick(Triple<Integer, Integer, String> userlabelInfo) {
        JSONObject json = buildTitleLabelJson(userlabelInfo);
        sendTrackEvent("userLabel_click_view", json, "用户标签-点击量");
    }

    /**
     * Adds the_title on top of the game payload; if that put fails, the payload is returned
     * without it instead of the call failing.
     */
    public static JSONObject buildTitledPayload(String idValue, String nameValue, String cardNumber) {
        JSONObject payload = buildGamePayload(idValue, nameValue);
        try {
            payload.put("the_title", cardNumber);
        } catch (Exception ignored) {
        }
        return payload;
    }

    public static void trackMessageIconClick(Boolean signRed, String firstPageName) {
        // signRed is unboxed here, so passing a null Boolean throws NullPointerException before
        // any event is sent.
        JSONObject json = buildJsonFromPairs(
                new Pair<>("red_dot", signRed.booleanValue() ? 1 : 0),
                new Pair<>("firstPage_name", firstPageName)
        );
        sendTrackEvent("appBottomBar_message_icon_click", json, "APP底部栏社区-消息icon-点击量");
    }

    ///////////////////////////////////// 云挂机开始 //////////////////////////////////////


    public static void trackMinimizeClick(String cloudprovider_staytime) {
        JSONObject json = new JSONObject();
        try {
            json.put("cloudprovider_staytime", cloudprovider_staytime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_ball_minimal_click", json, "云挂机-悬浮球-最小化-点击量");
    }

    ///////////////////////////////////// 云挂机结束 //////////////////////////////////////


    public static void trackUserListFinishClick(String community_ID, String game_ID, String circle_id, int selected_num) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("game_ID", game_ID);
            json.put("circle_id", circle_id);
            json.put("selected_num", selected_num);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_userList_finish_click", json, "社区-发帖-@TA-选择要提醒的人-完成-点击量");
    }
    public static void trackRankClick(String community_ID,
                               String game_ID, String circle_id, String Plate_ID, String CommunityPage_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("game_ID", game_ID);
            json.put("circle_id", circle_id);
            json.put("Plate_ID", Plate_ID);
            json.put("CommunityPage_name", CommunityPage_name);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_rank_click_count", json, "社区-看帖排序-点击量");
    }

    public static void trackTopicReplyClick(String community_ID, String circle_id, String game_ID, String community_card_ID) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("circle_id", circle_id);
            json.put("game_ID", game_ID);
            json.put("community_card_ID", community_card_ID);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchList_topic_reply_click", json, "社区-搜索结果页-话题-评论-点击量");
    }
    public static void trackVideo10sPlay(Integer game_ID, String game_name, String video_type) {
        JSONObject json = new JSONObject();
        try {
            // Uses the key page_game_ID instead of game_ID, which the other game events use.
            json.put("page_game_ID", game_ID);
            json.put("game_name", game_name);
            json.put("video_type", video_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_playvideo_10s_count", json, "游戏详情页-游戏视频10s-播放量");
    }

    public static void trackCancelCollectClick(String game_ID, int evaluate_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("evaluate_id", evaluate_id);
        } catch (Exception ignored) {
        }
        sendTrackEvent("game_evaluateDetails_cancel_collect_click", json, "游戏详情页-评价详情页-取消收藏-点击量");
    }

    public static void trackBannerSlide(RecomTopResult.BannerListBean item) {
        JSONObject json = buildBannerPayload(item);
        sendTrackEvent("home_banner_Plate_slide_count", json, "首页- banner-左右滑动-使用量");
    }

    public static void trackRedEnvelopeDetailView(String im_id, String im_name, String red_envelope_id,
                                                  String rsub_ed_envelope_id, String red_envelope_receive_status) {
        JSONObject json = new JSONObject();
        try {
            putImFields(im_id, im_name, json);
            json.put("red_envelope_id", red_envelope_id);
            json.put("rsub_ed_envelope_id", rsub_ed_envelope_id);
            json.put("red_envelope_receive_status", red_envelope_receive_status);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_RedEnvelope_details_page_view", json, "游戏群聊-红包-领取记录详情页-曝光量");
    }

    public static void trackImageSendSuccess(String im_id, String im_name, String image_url) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            json.put("image_url", image_url);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_image_click_send_count", json, "游戏群聊-上传图片-发送成功-使用量");
    }

    public static void trackUnansweredViewClick(String im_id, String im_name,
                                                int unanswered_quantities) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            json.put("unanswered_quantities", unanswered_quantities);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_unanswered_view_click_count", json, "游戏群聊-待解答问题-查看-点击数");
    }

    public static void trackRedeemClick(String game_name, String game_ID, String trumpet_name,
                                        String trumpet_ID, String redeem_result,
                                        String trumpet_recharge, String recovery_income) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_name", game_name);
            json.put("game_ID", game_ID);
            json.put("trumpet_name", trumpet_name);
            json.put("trumpet_ID", trumpet_ID);
            json.put("redeem_result", redeem_result);
            json.put("trumpet_recharge", trumpet_recharge);
            json.put("recovery_income", recovery_income);
        } catch (Exception ignored) {
        }
        sendTrackEvent("recoveryrecord_redeembutton_click_count", json, "回收记录页-赎回按钮-点击数");
    }

    public static void trackWelfarePopupDownload(int game_ID) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
        } catch (Exception ignored) {
        }
        sendTrackEvent("minigam_welfare_popup_dowm_butt_click", json, "小游戏-福利弹窗-下载按钮点击数");
    }

    public static void trackFrameDressClick(int frame_dress_status) {
        JSONObject json = new JSONObject();
        try {
            json.put("frame_dress_status", frame_dress_status);
        } catch (Exception ignored) {
        }
        sendTrackEvent("personal_account_frame_click_count", json, "个人中心-账号信息-头像框-点击量");
    }

    /**
     * The order matters: the IM base fields and source type are put first, so game_ID and
     * game_name overwrite any keys with the same names that those helpers may set.
     */
    public static JSONObject buildGameInfoPayload(String im_id, String im_name, int game_ID, String game_name) {
        JSONObject json = new JSONObject();
        try {
            putImBaseFields(im_id, im_name, json);
            addSourceType(json);
            json.put("game_ID", game_ID);
            json.put("game_name", game_name);
        } catch (Exception ignored) {
        }
        return json;
    }

    public static void trackCommunityMoreClick(String community_count, String user_page_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_count", community_count);
            json.put("user_page_type", user_page_type);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_home_community_more_click", json, "个人主页-主页-我的圈子-更多-点击量");
    }

    public static void trackDesktopFailPopupView(int game_ID, String game_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("game_name", game_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_failpopup_view", json, "小游戏-添加桌面-失败弹窗-浏览量");
    }

    /**
     * Builds the user-level variables and always hands them to GrowingIO, even when a step fails
     * part way; in that case only the fields put before the failure are sent.
     */
    public static void setUserProfileVariables() {
        JSONObject json = new JSONObject();
        try {
            //渠道号，为空时记 no_channel
            String agentCode = AppSessionHelper.getAgent();
            // An empty or null agent code is stored as "no_channel", so this field is never blank.
            json.put("login_bag_famliy_code", TextUtils.isEmpty(agentCode) ? "no_channel" : agentCode);

            UserData userData = AppSessionHelper.getUserData();
            // card_type is written only when both the user data and the card status are present;
            // if either is missing the key is left out entirely rather than set to "未开通".
            if (userData != null &&
                    userData.getInvestCardUserStatus() != null) {
                int cardTyp = userData.getInvestCardUserStatus().getLastCardType(); //当前开通的vipCard
                // Only 1 and 2 are named card types; any other value, including 0 or a negative
                // number, is reported as "未开通".
                if (1 == cardTyp) {
                    json.put("card_type", "周卡");
                } else if ((2 == cardTyp)) {
                    json.put("card_type", "月卡");
                } else {
                    json.put("card_type", "未开通");
                }
            }


            if (userData != null) {//用户等级
                json.put("user_vipLevel_recent", userData.getLevel());
                // The recent and final fields deliberately receive the same level and score value;
                // both keys are sent so each property receives the current figure.
                json.put("user_vipLevel_final", userData.getLevel());
                json.put("user_vipValue_recent", userData.getScore());
                json.put("user_vipValue_final", userData.getScore());
                json.put("user_type", userData.getGioUserType());
            }


            // The delivery game id stays "no" unless the init model exists and its delivery method
            // is 2; for example, method 2 with game id 57 gives "57".
            String deleveryGameId = "no";
            InitModel initModel = InitDataManager.instance.getInitModel();
            if (initModel != null && initModel.getDeleveryMethod() == 2) {
                deleveryGameId = "" + initModel.getGameId();
            }
            // When the init model is missing, delivery_method and ad_platform become an empty
            // string but spread_type becomes 0, so these keys differ in type on that path.
            json.put("delivery_method", initModel == null ? "" : Integer.valueOf(initModel.getDeleveryMethod())); //投放方式
            json.put("delivery_game_id", deleveryGameId); //投放ID
            // ad_platform is filled from getSpreadType and spread_type from getAdPlatform;
            // renaming either side changes what lands in both fields, so keep the pairing exactly
            // as it is.
            json.put("ad_platform", initModel == null ? "" : initModel.getSpreadType()); //投放平台
            json.put("spread_type", initModel == null ? 0 : initModel.getAdPlatform());  //推广渠道
            json.put("package_name", BTApp.getContext().getPackageName());  //包名
            json.put("spread_channel_logging", AppSessionHelper.getSpreadChannel());  //渠道号
            json.put("Android_ID", GlobalDataManager.getInstance().getAndroidId());  //ANDROID_ID

            LoginData loginData = UserManager.Companion.getInstance().getLoginData();
            // Reports 1 only when login data exists and its flag is 1; a missing login or any
            // other flag value is reported as 2.
            json.put("first_login", loginData != null && loginData.getFirstLoginApp() == 1 ? 1 : 2); //是否首次启动盒子用户（1是，2否）

            //广告参数
            putAdvParams(json, initModel);
        }catch (Exception e){
            // A failure here is reported to Bugly together with the partial JSON, so the crash
            // report shows how far the build got before it stopped.
            CrashReport.postCatchedException(new ReportException(e.getMessage()+"\t用户变量\t"+json.toString()));
        }



        // Runs outside the try so the profile is set even after an exception; an empty object is
        // sent if the very first put fails.
        AbstractGrowingIO.getInstance().setPeopleVariable(json);
    }

    /**
     * Unlike the track methods, this helper lets JSONException reach the caller and returns the
     * same object it was given, which allows chaining.
     */
    public static JSONObject putImInfo(JSONObject json, String im_id, String im_name) throws JSONException {
        json.put("im_ID", im_id);
        json.put("im_name", im_name);
        return json;
    }

    public static void trackCircleMoreClick() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_more_click", json, "APP底部栏社区-圈子页-关注圈子-查看更多-点击量");
    }

    public static void trackPageView(String firstPageName, String red_dot, TopCommunityBean selected) {
        JSONObject json = new JSONObject();
        try {
            json.put("firstPage_name", firstPageName);
            json.put("red_dot", red_dot);
            // When no community is selected, the community, circle and game ids are left out
            // rather than sent as null.
            if (selected != null) {
                json.put("community_ID", selected.getCommunityId());
                json.put("circle_id", selected.getCircleId());
                json.put("game_ID", selected.getGameId());
            }
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_page_view", json, "APP底部栏社区-一级页面-曝光量");
    }

    /**
     * Sent with an empty property object, because this event carries no parameters.
     */
    public static void trackMinimizeView() {
        JSONObject json = new JSONObject();
        sendTrackEvent("cloudidle_ball_minimal_view", json, "云挂机-悬浮球-最小化弹窗-浏览量");
    }

    public static void trackUserListDeselectClick(String community_ID, String game_ID, String circle_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("game_ID", game_ID);
            json.put("circle_id", circle_id);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_choose_userList_noSelected_click", json, "社区-发帖-@TA-选择要提醒的人-取消勾选-点击量");
    }

    public static void trackRankSelectClick(String community_ID,
                               String game_ID, String circle_id, String Plate_ID, String community_card_rank_type,
                               String CommunityPage_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("game_ID", game_ID);
            json.put("circle_id", circle_id);
            json.put("Plate_ID", Plate_ID);
            json.put("community_card_rank_type", community_card_rank_type);
            json.put("CommunityPage_name", CommunityPage_name);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_rank_select_click_count", json, "社区-看帖排序-选择排序方式-点击量");
    }

    public static void trackSearchClearClick(String community_ID, String circle_id, String game_ID, String search_keyword) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", community_ID);
            json.put("circle_id", circle_id);
            json.put("game_ID", game_ID);
            json.put("search_keyword", search_keyword);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_searchPage_deleteSearch_click", json, "社区-搜索页面-清除搜索词-点击量");
    }
    /**
     * Uses the same property keys as the 10-second play event, so the two can be compared by
     * property.
     */
    public static void trackVideoHalfHourPlay(Integer Page_game_ID, String game_name, String video_type) {
        JSONObject json = new JSONObject();
        try {
            json.put("page_game_ID", Page_game_ID);
            json.put("game_name", game_name);
            json.put("video_type", video_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_playvideo_half_of_an_hour_count", json, "游戏详情页-视频播放时长达一半-播放量");
    }

    public static void trackCollectClick(String game_ID, int evaluate_id) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("evaluate_id", evaluate_id);
        } catch (Exception ignored) {
        }
        sendTrackEvent("game_evaluateDetails_collect_click", json, "游戏详情页-评价详情页-收藏-点击量");
    }

    public static void trackBannerChangeClick(RecomTopResult.BannerListBean item) {
        JSONObject json = buildBannerPayload(item);
        sendTrackEvent("home_banner_but_change_click", json, "首页-BANNER-换一换点击数");
    }

    public static void trackRedEnvelopePopupClose(RedEnvelopeBean redEnvelope) {
        JSONObject json = buildRedEnvelopeData(redEnvelope);
        sendTrackEvent("im_RedEnvelope_popups_close_click_count", json, "游戏群聊-红包弹窗-关闭-点击量");
    }

    public static void trackEmojiIconClick(String im_id, String im_name, boolean red_dot) {
        JSONObject json = new JSONObject();
        try {
            json.put("red_dot", red_dot ? 1 : 0);
            putImInfo(json, im_id, im_name);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_input_emoji_icon_click_count", json, "游戏群聊-输入框旁表情图标-点击数");
    }

    public static void trackViewImageClick(String im_id, String im_name, int image_type,
                                           String image_url, Integer share_way) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", im_id);
            json.put("im_name", im_name);
            json.put("image_type", image_type);
            json.put("image_url", image_url);
            // A null share_way removes or skips the key instead of storing a JSON null, since
            // JSONObject.put with null removes the mapping.
            json.put("share_way", share_way);
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_view_image_click_count", json, "游戏群聊-查看图片-点击数");
    }

    public static void trackTopicGameClick(int game_ID, String game_name, String topic_ID, String topic_name) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", game_ID);
            json.put("game_name", game_name);
            json.put("topic_ID", topic_ID);
            json.put("topic_name", topic_name);
        } catch (Exception ignored) {
        }
        sendTrackEvent("topicpage_game_click_count", json, "专题页-具体游戏-点击数");
    }


}
