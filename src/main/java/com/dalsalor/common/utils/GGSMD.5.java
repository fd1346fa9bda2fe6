package com.dalsalor.common.utils;

import android.text.TextUtils;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.NetworkUtils;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点
 */
public class GGSMD {

    public static void trackCategoryGameCardExposure(int gameId, String gameName) {
        JSONObject pm = new JSONObject();
        try {
            // The id goes in as an int, unlike the string ids used by the community events.
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
        } catch (Exception e) {}
        // The empty catch means the event is sent even when a put fails, carrying only the fields
        // set before the failure.
        sendTrackEvent("Category_Kaifu_GamecardsExposure_count", pm, "分类-开服-游戏卡片-曝光量");
    }


    public static void trackCommunityPlateView(String communityId,String gameId, String circleId, String plateId, String communityTypeName,String CommunityPageName) {
        JSONObject pm = new JSONObject();
        try {
            // The community ids are passed as strings, and a null one drops its key.
            pm.put("community_ID", communityId);
            pm.put("game_ID", gameId);
            pm.put("circle_id", circleId);
            pm.put("Plate_ID", plateId);
            pm.put("community_type_name", communityTypeName);
            pm.put("CommunityPage_name",CommunityPageName);
            // The source type is added last, after all the caller's fields.
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Plate_view", pm, "社区-板块-曝光量");
    }

    public static void trackCommunityCancelVoteClick(String communityId, String gameId, String circleId, String cardId, int voteType,String CommunityPageName) {
        JSONObject pm = new JSONObject();
        try {
            // The vote type is a primitive int, so it is always present.
            pm.put("community_ID", communityId);
            pm.put("game_ID", gameId);
            pm.put("circle_id", circleId);
            pm.put("community_card_ID", cardId);
            pm.put("vote_type", voteType);
            pm.put("CommunityPage_name",CommunityPageName);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_cancelVote_click_count", pm, "社区-社区主页-取消投票-点击量");
    }

    public static void trackPostRewardButtonClick(Long gameId, String communityId, String circleId, String cardId, String commentId,Integer mReplyType,int rewardAmount,
                                                   boolean rewardState,String failure_reason){
        JSONObject pm = new JSONObject();
        try {
            // The shared community fields are written first; the fields after them only add keys
            // that helper does not set.
            putCommunityInfo(pm, gameId, communityId, cardId, circleId);
            // With org.json, putting a null Integer or String removes the key, so a null reply
            // type or reason is simply absent from the payload.
            pm.put("reply_type", mReplyType);
            pm.put("comment_ID", commentId);
            pm.put("reward_amount",rewardAmount);
            // The boolean is sent as 1 or 0, not as true or false.
            pm.put("reward_state",rewardState ? 1 : 0);
            pm.put("reward_failure_reason",failure_reason);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_reward_button_click", pm, "社区-帖子详情页-打赏弹窗-打赏按钮-点击量");
    }

    public static void trackGameTrialQueueClick(Integer gameId, String gameName) {
        JSONObject pm = new JSONObject();
        try {
            // The id is boxed, so a null game id leaves the key out.
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_gametrial_queue_click", pm, "游戏详情页-云试玩-排队弹窗-继续排队-点击量");
    }

    public static void trackEmoticonFinishClick( ){
        JSONObject pm = new JSONObject();
        try {
            // The IM tokens are read inside the try, and any failure is silently ignored. The
            // event is still sent with whatever fields were set before the failure.
            String imToken = getNimSyncToken();
            String userId = getImLocalToken();
            putImInfo(pm,imToken,userId);
            addSourceType(pm);
        } catch (Exception e) {

        }
        sendTrackEvent("Emoticons_finish_click_count", pm, "添加的表情包-完成-点击量");
    }


    /**
     * H5游戏-游戏右上角-收起按钮-点击量
     */
    public static void trackH5GameCornerCollapse(int gameId, String gameName) {
        // The id is turned into a string before it is sent. For example, 123 becomes "123",
        // whereas the start-game click sends it as an int.
        sendTrackEvent("h5game_rightCorner_reduce_count", buildGamePayload(gameId + "", gameName), "H5游戏-游戏右上角-收起按钮-点击量");
    }


    public static void trackHomeVoucherClick(PopBean popBean) {
        // The payload is built from the popup bean by the shared helper, so the open, close and
        // not-opened events report the same fields.
        sendTrackEvent("home_voucher_click_count", buildPopupJson(popBean), "首页弹窗-点击数");
    }


    public static void trackGroupBulletinPageView(String im_id, String im_name) {
        JSONObject params = new JSONObject();
        try {
            // No source type is added for group bulletin views, unlike the shortcut bar events.
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
        } catch (Exception e) {}
        sendTrackEvent("im_group_bulletin_details_pageview_count", params, "游戏群聊-公告列表-浏览量");
    }

    public static void trackImShortcutbarClick(String im_id,String im_name,String shortcutbar_name) {
        JSONObject params = new JSONObject();
        try {
            // Unlike the bulletin and member page views, this event adds the source type.
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
            params.put("shortcutbar_name", shortcutbar_name);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_click_count", params, "游戏群聊-快捷栏-点击数");
    }

    public static void trackClassifyLabelPageView(String classify_label_name,int classify_label_ID, String category_page_jump_source) {
        JSONObject params = new JSONObject();
        try {
            // The label id is sent as an int here, while the game list click sends it as a string.
            params.put("classify_label_name", classify_label_name);
            params.put("classify_label_ID", classify_label_ID);
            params.put("category_page_jump_source", category_page_jump_source);
        } catch (Exception e) {}
        sendTrackEvent("classify_label_pageview_count", params, "找游戏页-标签浏览量");
    }


    public static void trackVideoSoundClick() {
        // This event is sent with a name and description only, without any JSON payload.
        trackRawEvent("video_sound_click_count", "视频控件——声音组件点击数");
    }


    public static void trackNewCardPopupPageView(String card_luckdraw_id) {
        JSONObject pm = new JSONObject();
        try {
            // The catch is empty, so the event is sent even if the id could not be set.
            pm.put("card_luckdraw_ID", card_luckdraw_id);
        } catch (Exception e) {
        }
        sendTrackEvent("newcard_popup_pageview_count", pm, "省钱卡抽奖-抽奖弹窗-浏览量");
    }

    public static void trackPersonalVipButtonClick() {
        // This is a raw event with no parameters.
        trackRawEvent("personal_vip_button_click_count", "个人中心-会员体系入口-点击量");
    }



    public static void trackShareImConfirmSendClick(String im_name,String im_id, int share_content_type,String share_content) {
        JSONObject pm = new JSONObject();
        try {
            // The id is written before the name, which is the reverse of the parameter order.
            pm.put("im_ID", im_id);
            pm.put("im_name", im_name);
            pm.put("share_content_type", share_content_type);
            pm.put("share_content", share_content);
        } catch (Exception e) {
        }
        sendTrackEvent("share_im_confirm_send_click_count", pm, "分享到群聊-确认发送弹窗-发送-点击量");
    }

    public static void trackTopicVideo10sPlay(int topic_type, int topic_ID, String topic_name, int topic_video_id) {
        JSONObject pm = new JSONObject();
        try {
            // All four topic fields are set in order before the send, and a failure prints a stack
            // trace but still sends the event.
            pm.put("topic_type", topic_type);
            pm.put("topic_ID", topic_ID);
            pm.put("topic_name", topic_name);
            pm.put("topic_video_id", topic_video_id);
        } catch (Exception e) {e.printStackTrace();}
        sendTrackEvent("topicpage_playvideo_10s_count", pm, "专题页-游戏视频10s-播放量");
    }


    public static void putRecommendGameFields(RecommendResultBean item, JSONObject object) {
        try {
            // Types 20 and 21 are the only ones that add fields; any other type leaves the object
            // unchanged. A null item throws inside the try, so it is caught and only a stack trace
            // is printed.
            if (item.getType() == 20) {
                // Type 20 carries a single game, so its id and name are written only when that
                // game is present.
                RecommendResultBean.SingleGameVoBean singleGameVo = item.getSingleGameVo();
                if (singleGameVo != null) {
                    object.put("game_ID", singleGameVo.getGameId());
                    object.put("game_name", singleGameVo.getGameName());
                }
            }else if(item.getType() == 21){
                List<RecommendResultBean.CardGameListBean> cardGameList = item.getCardGameList();
                // Type 21 reports just the first game of the card list; a null or empty list adds
                // nothing.
                if(cardGameList != null && cardGameList.size() > 0){
                    object.put("game_ID", cardGameList.get(0).getGameId());
                    object.put("game_name", cardGameList.get(0).getGameName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPostPlateClick(String communityId, String gameId,String circleId, String publish_topic_type, String community_type_name) {
        JSONObject pm = new JSONObject();
        try {
            // This uses the same community keys as the plate view, plus the publish type.
            pm.put("community_ID", communityId);
            pm.put("game_ID", gameId);
            pm.put("circle_id", circleId);
            pm.put("publish_topic_type", publish_topic_type);
            pm.put("community_type_name", community_type_name);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_Plate_click_count", pm, "社区-发帖-发帖详情-选择板块-点击量");

    }


    public static void trackCancelVotePopupClick(String game_ID,String community_ID,String circle_id,String community_card_ID, Integer cancel_vote) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("game_ID", game_ID);
            pm.put("community_card_ID", community_card_ID);
            // A null cancel_vote value leaves the key out.
            pm.put("cancel_vote", cancel_vote);
            pm.put("community_ID", community_ID);
            pm.put("circle_id", circle_id);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_cancelVote_Popups_click_count", pm, "社区-帖子详情页-取消投票-确认弹窗-点击量");

    }

    public static void trackPostRewardEntryClick(String gameId, String communityId, String circleId, Integer mReplyType, String cardId, String commentId,Integer pos,Integer viewType) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("game_ID", gameId);
            pm.put("community_ID", communityId);
            pm.put("circle_id", circleId);
            // A null boxed reply type, position or view type removes that key instead of sending
            // null.
            pm.put("reply_type", mReplyType);
            pm.put("community_card_ID", cardId);
            pm.put("comment_ID", commentId);
            // Position and view state are boxed, so when they are null these keys are absent.
            pm.put("community_cardDetails_clickPosition",pos);
            pm.put("community_pageview_state",viewType);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_reward_click", pm, "社区-帖子详情页-打赏入口-点击量");
    }

    public static void trackGameTrialQueueView(Integer gameId, String gameName) {
        JSONObject pm = new JSONObject();
        try {
            // Same fields as the queue click, so exposure and clicks can be compared.
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_gametrial_queue_view", pm, "游戏详情页-云试玩-排队弹窗-曝光量");
    }

    public static void trackEmoticonManageClick() {
        JSONObject pm = new JSONObject();
        try {
            // As in the finish click, a failure while reading the tokens is swallowed and the
            // event still goes out.
            String imToken = getNimSyncToken();
            String userId = getImLocalToken();
            putImInfo(pm,imToken,userId);
            addSourceType(pm);
        } catch (Exception e) {

        }
        sendTrackEvent("Emoticons_manage_click_count", pm, "添加的表情包-管理-点击量");
    }


    /**
     * H5游戏-直接玩-按钮-点击量
     */
    public static void trackH5StartGameClick(int gameId, String gameName, String loadSource, String download_link_result) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            // This entry point always reports pack type 2.
            pm.put("game_pack_type", 2);
            // Login state is sent as 2 for logged in and 1 for not. Only JSONException is caught
            // here, so any other exception from the user or network lookups escapes this method
            // and no event is sent.
            pm.put("im_user_status", UserManager.instance.getUserData().isLogin() ? 2 : 1);
            pm.put("download_link_result", download_link_result);
            pm.put("load_source_current", loadSource);
            // The network type is read at the moment of the click, not cached.
            pm.put("network_env", NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("h5game_startGame_click_count", pm, "H5游戏-直接玩-按钮-点击量");
    }



    public static void trackHomeVoucherCloseClick(PopBean popBean) {
        // This uses the same popup payload as the click event, so the two can be matched.
        sendTrackEvent("home_voucher_close_button_click_count", buildPopupJson(popBean), "首页弹窗-关闭按钮-点击数");
    }



    public static void trackGroupMemberPageView(String im_id, String im_name) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
        } catch (Exception e) {}
        sendTrackEvent("im_group_member_details_pageview_count", params, "游戏群聊-群成员列表-浏览量");
    }

    public static void trackImShortcutbarDownloadPopupClick(String im_id,String im_name,String shortcutbar_name,boolean signup_download_result,String gameId, Boolean  signupResult) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
            params.put("shortcutbar_name", shortcutbar_name);
            params.put("game_ID", gameId);
            // The boolean is sent as 1 or 0.
            params.put("signup_download_result", signup_download_result?1:0);
            // The signup result is added only when it is known; a null Boolean leaves the key out,
            // while the download result is always sent as 1 or 0.
            if(signupResult != null){
                params.put("signup_result", signupResult ? 1 : 0);
            }
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_download_popups_click_count", params, "游戏群聊-快捷栏-预约/下载弹窗-点击量");
    }

    public static void trackClassifyGameClickSimple(String gameName, int gameId, int tabId) {
        // Empty strings are passed so the label keys are skipped in the full method.
        trackClassifyGameListClick(gameName, gameId, tabId, "", "");
    }

    public static void trackLikesReceivedClick(String content_type) {
        JSONObject pm = new JSONObject();
        try {
            // The content type is the only field sent.
            pm.put("content_type", content_type);
        } catch (Exception e) {
        }
        sendTrackEvent("message_Likesreceived_page_click_count", pm, "消息中心-收到的赞-具体内容-点击量");
    }

    public static void trackNewCardPayPickClick(String card_luckdraw_id) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("card_luckdraw_ID", card_luckdraw_id);
        } catch (Exception e) {
        }
        sendTrackEvent("newcard_popup_pay_pick_click", pm, "省钱卡抽奖-抽奖弹窗-立即购买-点击量");
    }

    public static void reportEvent(String eventName, String eventDesc) {
        // The payload is a new object passed through addPullUpEvent; the caller supplies no fields
        // of its own.
        sendTrackEvent(eventName, addPullUpEvent(new JSONObject()), eventDesc);
    }

    public static void trackShareImFailPageView(String im_name,String im_id,int share_content_type,String share_content) {
        JSONObject pm = new JSONObject();
        try {
            // Only the share content fields are written here.
            pm.put("share_content_type", share_content_type);
            pm.put("share_content", share_content);
        } catch (Exception e) {
        }
        sendTrackEvent("share_im_fail_pageview_count", pm, "分享到群聊-发送失败弹窗-浏览量");
    }

    public static void trackTopicVideoAllPlay(int topic_type, int topic_ID, String topic_name, int topic_video_id) {
        JSONObject pm = new JSONObject();
        try {
            // This carries the same fields as the 10s play event, so the two counts line up per
            // video.
            pm.put("topic_type", topic_type);
            pm.put("topic_ID", topic_ID);
            pm.put("topic_name", topic_name);
            pm.put("topic_video_id", topic_video_id);
        } catch (Exception e) {e.printStackTrace();}
        sendTrackEvent("topicpage_playvideo_all_count", pm, "专题页-游戏视频完播-播放量");
    }



    public static void trackCircleChannelSwitchClick(String circleId, String circleName, Integer channelType,String channelTypeId,Integer redDot) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("circle_id", circleId);
            pm.put("circle_name", circleName);
            // A null channel type or red-dot value drops the key from the payload.
            pm.put("channel_type",channelType);
            pm.put("channel_type_id", channelTypeId);
            pm.put("red_dot", redDot);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("circle_change_channel_click_count", pm, "圈子-点击切换聊天/话题tab-使用量");
    }

    public static void trackPostChooseCommunityClick(String type) {
        JSONObject pm = new JSONObject();
        try {
            // Only the publish type and source type are sent.
            pm.put("publish_topic_type", type);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_choose_community_click", pm, "社区-发帖-发帖详情-选择论坛-点击量");
    }

    public static void trackCardCancelVoteClick(String gameId, String communityId, String circleId, String cardId, Integer mVoteType) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("game_ID", gameId);
            pm.put("community_card_ID", cardId);
            // A null vote type is not sent.
            pm.put("vote_type", mVoteType);
            pm.put("community_ID", communityId);
            pm.put("circle_id", circleId);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_cancelVote_click_count", pm, "社区-帖子详情页-取消投票-点击量");
    }

    public static void trackRewardIllustrateClick(Long gameId, String communityId, String circleId, String cardId, String commentId,Integer mReplyType) {
        JSONObject pm = new JSONObject();
        try {
            // The game id is a boxed Long; when it is null the key is removed.
            pm.put("game_ID", gameId);
            pm.put("community_ID", communityId);
            pm.put("circle_id", circleId);
            pm.put("reply_type", mReplyType);
            pm.put("community_card_ID", cardId);
            pm.put("comment_ID", commentId);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_reward_illustrate_click", pm, "社区-帖子详情页-打赏弹窗-如何获得源币-点击量");
    }


    public static void trackGameTrialView(Integer gameId, String gameName) {
        JSONObject pm = new JSONObject();
        try {
            // This mirrors the queue view fields, without any queue-specific data.
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_gametrial_view", pm, "游戏详情页-云试玩-曝光量");
    }

    public static void trackEmoticonTopClick(int pic_count) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("pic_count", pic_count);
            // pic_count is set before the token lookup, so it survives if the lookup throws.
            String imToken = getNimSyncToken();
            String userId = getImLocalToken();
            putImInfo(pm,imToken,userId);
            addSourceType(pm);
        } catch (Exception e) {

        }
        sendTrackEvent("Emoticons_top_click_count", pm, "添加的表情包-置顶-点击量");
    }

    /**
     * H5游戏-启动页-浏览量
     */
    public static void trackH5StartGameView(int gameId, String gameName, int loadSource) {
        // The payload from buildGamePayload is extended here with the network type, and the id is
        // again converted to a string.
        JSONObject pm = buildGamePayload(gameId + "", gameName);
        try {
            pm.put("network_env", NetworkUtils.getNetworkType(BTApp.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("h5game_startGame_count", pm, "H5游戏-启动页-浏览量");
    }


    public static void trackHomeVoucherNotOpenedView(PopBean popBean) {
        // This uses the same popup payload as the other home voucher events.
        sendTrackEvent("home_voucher_not_pageview_count", buildPopupJson(popBean), "首页弹窗-未展开-浏览量");
    }

    public static void trackGroupMemberUserClick(String im_name,String im_id,String user_openID, String user_nickname,String group_user_nickname) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_name", im_name);
            params.put("im_ID", im_id);
            // Member identity fields are sent as given, with no check for empty values.
            params.put("user_openID", user_openID);
            params.put("user_nickname", user_nickname);
            params.put("group_user_nickname", group_user_nickname);
        } catch (Exception e) {}
        sendTrackEvent("im_group_member_details_uesr_click_count", params, "游戏群聊-群成员列表-用户信息-点击量");
    }

    public static void trackImShortcutbarDownloadGameClick(String im_id,String im_name,String shortcutbar_name, String game_id) {
        JSONObject params = new JSONObject();
        try {
            params.put("im_ID", im_id);
            params.put("im_name", im_name);
            params.put("shortcutbar_name", shortcutbar_name);
            // The game id is passed through as a string.
            params.put("game_ID", game_id);
            addSourceType(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_download_popups_game_count", params, "游戏群聊-快捷栏-预约/下载弹窗-查看游戏-点击量");
    }

    public static void trackClassifyGameListClick(String gameName, int gameId, int tabId, String labelId, String labelName) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("classify_tab_name", tabId);
            pm.put("game_ID", gameId);
            pm.put("game_name", gameName);
            // Label fields are left out when they are null or empty, so the short overload, which
            // passes "", sends only the tab, id and name.
            if (!TextUtils.isEmpty(labelName)) {
                pm.put("classify_label_name", labelName);
            }
            if (!TextUtils.isEmpty(labelId)) {
                pm.put("classify_label_ID", labelId);
            }
        } catch (Exception e) {
        }
        sendTrackEvent("classify_gamelist_click_count", pm, "找游戏页-点击进入游戏详情页-点击数");
    }

    public static void trackMessageCleanupClick() {
        // This is a raw event with no parameters.
        trackRawEvent("message_cleanup_click_count", "消息中心-清空消息-点击量");
    }

    public static void trackNewCardPaymentPickClick(int pay_type, String card_luckdraw_id) {
        JSONObject pm = new JSONObject();
        try {
            // The pay type is written before the draw id, so an earlier failure would also drop
            // the id.
            pm.put("pay_type", pay_type);
            pm.put("card_luckdraw_ID", card_luckdraw_id);
        } catch (Exception e) {
        }
        sendTrackEvent("newcard_popup_payment_pick_click", pm, "省钱卡抽奖-抽奖弹窗-切换支付方式-点击量");
    }

    public static void trackProfileCollectEnterCardClick(String collect_type, String card_id, String community_id, String community_name,String user_page_type) {
        JSONObject pm = new JSONObject();
        try {
            pm.put("collect_type", collect_type);
            pm.put("community_card_ID", card_id);
            pm.put("community_ID", community_id);
            pm.put("community_name", community_name);
            // The page type is the last caller field, added before the source type.
            pm.put("user_page_type", user_page_type);

            addSourceType(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_collect_enterCard_click", pm, "个人主页-收藏-进入帖子-点击量");
    }

}
