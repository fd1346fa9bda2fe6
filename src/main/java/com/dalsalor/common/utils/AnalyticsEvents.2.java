package com.dalsalor.common.utils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.main.PopBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件工具类.
 */
public class AnalyticsEvents {

    /**
     * 分享到群聊-发送成功弹窗-浏览量
     */
    public static void shareImSuccessPopupPageview(String imName, String imId, int shareContentType, String shareContent) {
        // Every key goes on one JSONObject that is sent after the try, so a failure part-way still
        // sends the keys put before it. With org.json, a null String value removes the key instead
        // of storing JSON null, so a null imId or imName leaves that key out of the payload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("share_content_type", shareContentType);
            jsonObject.put("share_content", shareContent);

        } catch (Exception ignored) {
        }
        // This call is outside the try, so the event is always sent, even when building the
        // payload failed.
        sendTrackEvent("share_im_success_pageview_count", jsonObject, "分享到群聊-发送成功弹窗-浏览量");
    }

    /**
     * 专题页-游戏视频播放时长达一半-播放量
     */
    public static void topicPageVideoHalfPlayCount(int topicType, int topicId, String topicName, int topicVideoId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("topic_type", topicType);
            jsonObject.put("topic_ID", topicId);
            jsonObject.put("topic_name", topicName);
            jsonObject.put("topic_video_id", topicVideoId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("topicpage_playvideo_half_count", jsonObject, "专题页-游戏视频播放时长达一半-播放量");
    }

    /**
     * 圈子-滑动切换聊天/话题tab-使用量
     */
    public static void circleChangeChannelSlideCount(String circle_id, String circle_name, Integer channel_type, String channel_type_id, Integer red_dot) {
        // channel_type and red_dot are boxed Integers, so a null value drops the key rather than
        // throwing. A non-null value is stored as a JSON number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("circle_name", circle_name);
            jsonObject.put("channel_type", channel_type);
            jsonObject.put("channel_type_id", channel_type_id);
            jsonObject.put("red_dot", red_dot);
            // This call comes after the fixed fields, so a key of the same name written here
            // replaces the value put above.
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("circle_change_channel_slide_count", jsonObject, "圈子-滑动切换聊天/话题tab-使用量");
    }

    /**
     * 帖子详情点击删除投票
     *
     * @param communityId 帖子ID
     * @param gamdId      游戏ID
     * @param circleId    圈子ID
     */
    public static void communityPostDeleteVoteClick(String communityId, String gamdId, String circleId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gamdId);
            jsonObject.put("circle_id", circleId);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_deleteVote_click_count", jsonObject, "社区-发帖-发帖详情-删除已添加投票-点击量");
    }

    /**
     * 社区卡片取消点赞点击量
     */
    public static void communityCardCancelLikeClick(long communityCardId, String gameId, String circleId, String communityId, int pageviewState, String commentId, int replyType, int hishot) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The shared card, game, circle and community fields go in first. The keys put after
            // this line add to them and win on any name clash.
            putCommunityFields(jsonObject, communityCardId, gameId, circleId, communityId);
            jsonObject.put("comment_ID", commentId);
            jsonObject.put("community_pageview_state", pageviewState);
            jsonObject.put("reply_type", replyType);
            // hishot is stored under community_cardDetails_clickPosition. The parameter name and
            // the key differ, so search by key when matching this to reports.
            jsonObject.put("community_cardDetails_clickPosition", hishot);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_cancel_like_click_count", jsonObject, "社区-帖子详情页-取消点赞-点击量");
    }

    /**
     * 社区-帖子详情-帖子操作权限-同圈移动弹窗-点击量
     */

    public static void communityPostSameCircleMoveClick(String game_ID, String circle_id, String community_ID, int operate_result, String move_type_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("community_ID", community_ID);
            jsonObject.put("operate_result", operate_result);
            jsonObject.put("move_type_name", move_type_name);

            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_sameCircle_move_click", jsonObject, "社区-帖子详情页-帖子操作权限-同圈移动弹窗-点击量");
    }

    /**
     * 进群入口点击量
     */
    public static void detailsGroupEntranceClick(int game_ID, String game_name, boolean is_download) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("game_name", game_name);
            // Here the boolean is encoded as 1 for true and 2 for false, not 0 for false.
            // Receivers of this key expect that pair.
            jsonObject.put("is_download", is_download ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_groupentrance_click_count", jsonObject, "游戏详情-进群入口-点击数");
    }

    /**
     * 添加的表情包曝光量
     */
    public static void emoticonsViewExposure(int data_status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data_status", data_status);
            // The IM tokens are read at the moment the event fires and are not cached here.
            putImInfo(jsonObject, getNimSyncToken(), getImLocalToken());
            addSourceType(jsonObject);
        } catch (Exception ignored) {
        }
        sendTrackEvent("Emoticons_view", jsonObject, "添加的表情包-曝光量");
    }

    /**
     * 首页-单游戏详情-开始游戏-点击数
     */
    public static void homeDetailsStartGameClick(int game_ID, String game_name, int game_pack_type, int popup_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("game_name", game_name);
            jsonObject.put("game_pack_type", game_pack_type);
            jsonObject.put("popup_type", popup_type);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_Details_Startgame_count", jsonObject, "首页-单游戏详情-开始游戏-点击数");
    }

    /**
     * 首页弹窗-浏览量
     */
    public static void homeVoucherPageview(PopBean popBean) {
        // The whole payload comes from buildPopupJson, and nothing is added or caught in this
        // method.
        sendTrackEvent("home_voucher_pageview_count", buildPopupJson(popBean), "首页弹窗-浏览量");
    }

    /**
     * 游戏群聊-群成员列表-用户信息-点击量
     */
    public static void imGroupMemberUserClick(String im_ID, String im_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", im_ID);
            jsonObject.put("im_name", im_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_group_member_user_click_count", jsonObject, "游戏群聊-群成员列表-用户信息-点击量");
    }

    /**
     * 游戏群聊-快捷栏-预约/下载弹窗-曝光量
     */
    public static void imShortcutbarDownloadPopupsView(String im_ID, String im_name, String shortcutbar_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", im_ID);
            jsonObject.put("im_name", im_name);
            jsonObject.put("shortcutbar_name", shortcutbar_name);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_download_popups_view", jsonObject, "游戏群聊-快捷栏-预约/下载弹窗-曝光量");
    }

    /**
     * 礼包入口点击量
     */
    public static void detailsGiftButtonClick(String game_name, int game_ID, int giftAmoutn) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_gift_amount", giftAmoutn);
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("game_name", game_name);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_gift_button_click_count", jsonObject, "游戏详情页-礼包入口-点击数");
    }

    /**
     * 消息中心互动消息列表页-回复-点击量
     */
    public static void messageInteractiveReplyClick(int message_type, String game_ID, String game_name) {
        // This method shares its payload builder with messageInteractiveReplySubmitClick, so both
        // events carry the same base fields.
        sendTrackEvent("message_interactive_reply_click_count", buildInteractiveMessage(message_type, game_ID, game_name), "消息中心-互动消息列表页-回复-点击量");
    }

    /**
     * 新人任务悬浮球-点击数
     */
    public static void newtaskBallClick(String ball_source_name, String activity_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ball_source_name", ball_source_name);
            jsonObject.put("activity_name", activity_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("newtask_ball_click", jsonObject, "新人任务-悬浮球-点击数");
    }

    /**
     * 个人主页-收藏-进入圈子-点击量
     */
    public static void profileCollectEnterCommunityClick(String collect_type, String community_card_ID,
                                                         String community_ID, String community_name, String circle_id, String circle_name,
                                                         String game_ID, String game_name, String user_page_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collect_type", collect_type);
            jsonObject.put("community_ID", community_ID);
            jsonObject.put("community_name", community_name);
            jsonObject.put("community_card_ID", community_card_ID);
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("circle_name", circle_name);
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("game_name", game_name);
            jsonObject.put("user_page_type", user_page_type);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_collect_enterCommunity_click", jsonObject, "个人主页-收藏-进入圈子-点击量");
    }

    /**
     * 分享到群聊-发送成功弹窗-返回-点击量
     */
    public static void shareImSuccessReturnClick(String imName, String imId, int shareContentType, String shareContent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("share_content_type", shareContentType);
            jsonObject.put("share_content", shareContent);

        } catch (Exception ignored) {
        }
        sendTrackEvent("share_im_success_return_click_count", jsonObject, "分享到群聊-发送成功弹窗-返回-点击量");
    }

    /**
     * Topicpage Reply Click Count
     */
    public static void topicPageReplyClick(int comment_ID, String attribution_content_id, int reply_type, int pic_count, boolean useEmoji, String emoji_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_ID", comment_ID);
            jsonObject.put("attribution_content_id", attribution_content_id);
            jsonObject.put("reply_type", reply_type);
            jsonObject.put("pic_count", pic_count);
            // useEmoji is encoded as 1 or 0. Other flags in this class use 1 or 2, so keep each
            // key's own pair.
            jsonObject.put("emoji", useEmoji ? 1 : 0);
            jsonObject.put("emoji_id", emoji_id);

        } catch (Exception ignored) {
        }
        sendTrackEvent("topicpage_reply_click_count", jsonObject, "专题页-留言及回复-发布按钮-点击量");
    }


    /**
     * 圈子访问量
     *
     * @param circle_id                  圈子id
     * @param circle_name                圈子名称
     * @param visitor_type               访客身份，为 true 时记 1，否则记 2
     * @param community_procession_mode  来访方式
     */
    public static void circleCount(String circle_id, String circle_name, Boolean visitor_type, String community_procession_mode) {
        // visitor_type is a boxed Boolean. If it is null, unboxing throws a NullPointerException,
        // which the catch swallows. The event is then still sent with only circle_id and
        // circle_name, and without community_procession_mode or the source type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("circle_name", circle_name);
            // true is recorded as 1 and false as 2, as the Javadoc above describes.
            jsonObject.put("visitor_type", visitor_type ? 1 : 2);
            jsonObject.put("community_procession_mode", community_procession_mode);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("circle_count", jsonObject, "圈子-访问量");
    }

    /**
     * 社区-发帖-发帖详情-删除论坛-点击量
     */

    public static void communityPostDeleteCommunityClick(String game_ID, String community_ID, String circle_id, String publish_topic_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("community_ID", community_ID);
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("publish_topic_type", publish_topic_type);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_delete_community_click", jsonObject, "社区-发帖-发帖详情-删除论坛-点击量");
    }

    /**
     * 社区-帖子详情-排序-点击量
     */

    public static void communityCardCardClick(long community_card_ID, String game_ID, String circle_id, String community_ID) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The card ID is a long here but a String in other methods, so the JSON value type of
            // community_card_ID depends on which method fired.
            putCommunityFields(jsonObject, community_card_ID, game_ID, circle_id, community_ID);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_card_click_count", jsonObject, "社区-帖子详情-排序-点击量");
    }

    /**
     * 社区-帖子详情页-停留时长
     */

    public static void communityPostDetailsStayTime(String game_ID, String circle_id, String community_ID, String community_card_ID, int community_pageview_state, String publish_topic_type, String comment_stay_time) {
        // This method and communityPostDetailsStayDuration send the same event name,
        // community_postDetails_stay_time. Here comment_stay_time is a JSON string, and there it
        // is a number, so a receiver must accept both types.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("community_ID", community_ID);
            jsonObject.put("community_card_ID", community_card_ID);
            jsonObject.put("community_pageview_state", community_pageview_state);
            jsonObject.put("publish_topic_type", publish_topic_type);
            jsonObject.put("comment_stay_time", comment_stay_time);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_stay_time", jsonObject, "社区-帖子详情页-停留时长");
    }

    /**
     * 游戏下载安装-安装成功
     */
    public static void detailsInstallSuccessClick(DownloadEntity downloadEntity) {
        // downloadEntity must not be null. getTotal is called on it directly with no catch, so a
        // null would throw before the event is sent.
        JSONObject jsonObject = buildDownloadEventJson(downloadEntity);
        // Install duration is added before package size. Neither call is wrapped here, so any
        // exception either one throws propagates to the caller and no event is sent.
        putInstallDuration(jsonObject, downloadEntity);
        putPackageSize(jsonObject, downloadEntity.getTotal());
        sendTrackEvent("detailspage_installsuc_button_click_count", jsonObject, "游戏下载安装-安装成功");
    }

    /**
     * 兑换确认弹窗-点击数
     *
     * @param gameId                  游戏ID
     * @param gameName                游戏名称
     * @param exchangeWindowType      兑换窗口类型
     */
    public static void exchangeWindowClick(String gameId, String gameName, int exchangeWindowType, String exchangeTransferPoints, int exchangeResult) {
        // The game fields come from buildGamePayload, and only the exchange keys below are added
        // to it.
        JSONObject jsonObject = buildGamePayload(gameId, gameName);

        try {
            jsonObject.put("exchange_window_type", exchangeWindowType);
            // The keys carry a _two suffix, and exchangeTransferPoints is sent as a string, not a
            // number.
            jsonObject.put("exchange_transfer_point_two", exchangeTransferPoints);
            jsonObject.put("exchange_result_two", exchangeResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendTrackEvent("exchange_window_click_count", jsonObject, "兑换确认弹窗-点击数");
    }

    /**
     * 首页-浮球-点击数
     */
    public static void homeFloatClick(int game_ID, String game_name, int game_pack_type, int popup_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("game_name", game_name);
            jsonObject.put("game_pack_type", game_pack_type);
            jsonObject.put("popup_type", popup_type);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_Float_count", jsonObject, "首页-浮球-点击数");
    }

    /**
     * 首页-福利中心气泡-曝光量
     */
    public static void homeWelfareCentreBubblesExposure(String bubble_copy) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bubble_copy", bubble_copy);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_welfare_centre_bubbles_exposure_count", jsonObject, "首页-福利中心气泡-曝光量");
    }

    /**
     * 游戏群聊-我在本群的昵称-完成-点击量
     */
    public static void imGroupMyNicknameCompleteClick(String im_ID, String im_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", im_ID);
            jsonObject.put("im_name", im_name);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_group_myNickname_complete_click_count", jsonObject, "游戏群聊-我在本群的昵称-完成-点击量");
    }

    /**
     * 游戏群聊-快捷栏-展开全部-点击量
     */
    public static void imShortcutbarExpandAllClick(String im_ID, String im_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", im_ID);
            jsonObject.put("im_name", im_name);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_expand_all_count", jsonObject, "游戏群聊-快捷栏-展开全部-点击量");
    }

    /**
     * 优惠券入口点击量
     */
    public static void detailsVoucherButtonClick(String game_name, int game_ID, int voucherAmout) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_voucher_amount", voucherAmout);
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("game_name", game_name);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_voucher_button_click_count", jsonObject, "游戏详情页-优惠券入口-点击数");
    }

    /**
     * 消息中心互动消息列表页-回复-发布-点击量
     */
    public static void messageInteractiveReplySubmitClick(int message_type, String game_ID, String game_name, String comment_ID, int pic_count, boolean emoji, String emoji_id, boolean send_im) {
        // The base payload is shared with messageInteractiveReplyClick. The keys below extend it,
        // and a duplicate name here replaces the base value.
        JSONObject jsonObject = buildInteractiveMessage(message_type, game_ID, game_name);
        try {
            jsonObject.put("comment_ID", comment_ID);
            jsonObject.put("pic_count", pic_count);
            jsonObject.put("emoji", emoji ? 1 : 0);
            jsonObject.put("emoji_id", emoji_id);
            // emoji and send_im both use 1 or 0, unlike the 1 or 2 flags elsewhere in this class.
            jsonObject.put("send_im", send_im ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("message_interactive_reply_submit_click_count", jsonObject, "消息中心-互动消息列表页-回复-发布-点击量");
    }

    /**
     * 新人任务悬浮球-浏览量
     */
    public static void newtaskBallPageview(String ball_source_name, String activity_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ball_source_name", ball_source_name);
            jsonObject.put("activity_name", activity_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("newtask_ball_pageview", jsonObject, "新人任务-悬浮球-浏览量");
    }

    /**
     * 个人主页-TA的社区币-点击量
     */
    public static void profileComCurrencyClick(String comCurrency_count, String user_page_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comCurrency_count", comCurrency_count);
            jsonObject.put("user_page_type", user_page_type);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("profile_comCurrency_click", jsonObject, "个人主页-TA的社区币-点击量");
    }

    /**
     * 分享到群聊-发送成功弹窗-前往群聊-点击量
     */
    public static void shareImSuccessStayClick(String imName, String imId, int shareContentType, String shareContent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("share_content_type", shareContentType);
            jsonObject.put("share_content", shareContent);

        } catch (Exception ignored) {
        }
        sendTrackEvent("share_im_success_stay_click_count", jsonObject, "分享到群聊-发送成功弹窗-前往群聊-点击量");
    }

    /**
     * Sends the topic type, ID and name for a share tap on the topic page. A null topic_name
     * leaves that key out.
     */
    public static void topicPageShareClick(int topic_type, int topic_ID, String topic_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("topic_type", topic_type);
            jsonObject.put("topic_ID", topic_ID);
            jsonObject.put("topic_name", topic_name);

        } catch (Exception ignored) {
        }
        sendTrackEvent("topicpage_share_click_count", jsonObject, "专题页-分享-点击量");
    }

    /**
     * 圈子-停留时长
     */
    public static void circleStayTime(String circle_id, String circle_name, String comment_stay_time) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("circle_name", circle_name);
            // sourceType is set to "app" before addSourceType runs. If that helper writes the same
            // key, its value replaces this one, because put overwrites.
            jsonObject.put("sourceType", "app");
            jsonObject.put("comment_stay_time", comment_stay_time);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("circle_stay_time", jsonObject, "圈子-停留时长");
    }

    /**
     * 社区-发帖-发帖详情-浏览量
     */

    public static void communityPostDetailsPageview(String community_ID, String game_ID, String circle_id, String publish_topic_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", community_ID);
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("publish_topic_type", publish_topic_type);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_pageview_count", jsonObject, "社区-发帖-发帖详情-浏览量");
    }

    /**
     * 社区-主页帖子卡片-点击量
     */

    public static void communityCardClick(String community_ID, String game_ID, String circle_id, String community_card_ID, int Include_vote_status, String topic_card_name, String publish_topic_type, String Plate_ID, String CommunityPage_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", community_ID);
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("community_card_ID", community_card_ID);
            // Include_vote_status, Plate_ID and CommunityPage_name keep their capital letters as
            // given. The keys are case-sensitive, so do not normalise them.
            jsonObject.put("Include_vote_status", Include_vote_status);
            jsonObject.put("topic_card_name", topic_card_name);
            jsonObject.put("publish_topic_type", publish_topic_type);
            jsonObject.put("Plate_ID", Plate_ID);
            jsonObject.put("CommunityPage_name", CommunityPage_name);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_click_count", jsonObject, "社区-主页帖子卡片-点击量");
    }

    /**
     * 社区-帖子详情页-停留时长
     */

    public static void communityPostDetailsStayDuration(String game_ID, String community_ID, String circle_id, String community_card_ID, Integer community_pageview_state, String publish_topic_type, Integer comment_stay_time) {
        // comment_stay_time is an Integer here, so it is sent as a JSON number, or left out when
        // it is null. Compare communityPostDetailsStayTime, which sends it as a string under the
        // same event name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("community_ID", community_ID);
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("community_card_ID", community_card_ID);
            jsonObject.put("community_pageview_state", community_pageview_state);
            jsonObject.put("publish_topic_type", publish_topic_type);
            jsonObject.put("comment_stay_time", comment_stay_time);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postDetails_stay_time", jsonObject, "社区-帖子详情页-停留时长");
    }

    /**
     * 游戏简介更多点击数
     */
    public static void detailsIntroduceMoreButtonClick(int game_ID, String game_name) {
        // The int ID is turned into a String before building the payload, so game_ID is sent as a
        // JSON string here but as a number in most other game events.
        JSONObject jsonObject = buildGamePayload(String.valueOf(game_ID), game_name);
        sendTrackEvent("detailspage_introduce_more_button_click", jsonObject, "游戏详情页-简介-更多点击数");
    }

    /**
     * 找游戏-分类-标签点击量
     *
     * @param label_click_source 标签点击来源
     */

    public static void findgameClassifyLabelClick(String label_click_source) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("label_click_source", label_click_source);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("findgame_classify_label_click", jsonObject, "找游戏页-分类-标签点击");
    }

    /**
     * homeDetails Delivery H5 Open Count
     */
    public static void homeDetailsDeliveryH5OpenCount(int gameId, String promote_H5_page_name, int promote_H5_type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("promote_H5_page_name", promote_H5_page_name);
            jsonObject.put("promote_H5_type", promote_H5_type);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_Details_DeliveryH5_open_count", jsonObject, "首页-单游戏-投放指定H5-请求打开量");
    }

    /**
     * 热搜游戏推荐卡片-点击数
     */
    public static void hotSearchGameRecommendCardClick(String search_keyword, int gameId, String game_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search_keyword", search_keyword);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", game_name);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("hotSearch_game_recommend_card_click", jsonObject, "热搜游戏推荐卡片-点击数");
    }

    /**
     * 游戏群聊-我在本群的昵称-使用游戏角色名称-点击量
     */
    public static void imGroupMyNicknameGameCharacterClick(String im_ID, String im_name, boolean search_result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", im_ID);
            jsonObject.put("im_name", im_name);
            // search_result uses the 1 for true, 2 for false encoding.
            jsonObject.put("search_result", search_result ? 1 : 2);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_group_myNickname_gameCharacter_click_count", jsonObject, "游戏群聊-我在本群的昵称-使用游戏角色名称-点击量");
    }

    /**
     * 游戏群聊-快捷栏-展开icon-点击量
     */
    public static void imShortcutbarExpandClick(String im_ID, String im_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", im_ID);
            jsonObject.put("im_name", im_name);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_expand_count", jsonObject, "游戏群聊-快捷栏-展开icon-点击量");
    }

    /**
     * 福利申请页-申请按钮-点击数
     */
    public static void detailsRebateApplyButtonClick(String game_name, int game_ID, int game_welfare_ID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("game_name", game_name);
            // All three values are primitives or strings, so the catch here cannot stop the send.
            // Only a null game_name removes its key.
            jsonObject.put("game_welfare_ID", game_welfare_ID);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_rebateapplydetails_apply_button_count", jsonObject, "福利申请页-申请按钮-点击数");
    }
}
