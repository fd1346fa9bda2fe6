package com.dalsalor.common.utils;

import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.StringUtil2;
import com.dalsalor.yiyuan.utils.NumberUtils;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TrackEvent 工具类
 */
public class GGSMD {

    /**
     * APP底部栏社区-关注页-分类-推荐模块-点击量
     * @param followPageSortName 关注分类名称
     * @param sourceType 推荐内容类型
     */
    public static void trackFollowSortRecommendClick(String followPageSortName, Integer sourceType,
                                                     String rec) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("FollowPage_sort_name", followPageSortName);
            dataObj.put("recommend_content_type", sourceType);
            dataObj.put("recommend_content", rec);
            // The source type is added last, so a failure in an earlier put also leaves it out.
            // The event is still sent from outside the try.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sendTrackEvent("appBottomBar_follow_sort_recommend_click", dataObj,
                "APP底部栏社区-关注页-分类-推荐模块-点击量");
    }

    /**
     * APP底部栏社区-关注页-分类-推荐模块-取消关注-点击量
     * @param followPageSortName 关注分类名称
     * @param sourceType 推荐内容类型
     */
    public static void trackFollowSortRecCancelFollowClick(String followPageSortName,
                                                           Integer sourceType, String rec) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("FollowPage_sort_name", followPageSortName);
            dataObj.put("recommend_content_type", sourceType);
            dataObj.put("recommend_content", rec);
            // Same field set as the recommend click, so the two events can be joined on sort name
            // and content.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sendTrackEvent("appBottomBar_follow_sort_rec_cancel_follow_click", dataObj,
                "APP底部栏社区-关注页-分类-推荐模块-取消关注-点击量");
    }

    /**
     * APP底部栏社区-圈子页-签到弹窗-曝光量
     * @param communityId 社区ID
     * @param communityType 社区类型
     * @param signType 签到类型
     */
    public static void trackCircleSignInView(Integer communityId, Integer communityType,
                                             Integer signType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("community_type", communityType);
            dataObj.put("sign_type", signType);
            // Integer arguments may be null; JSONObject.put with null removes the key, so such
            // fields are left out and not sent as null.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sendTrackEvent("appBottomBar_circlePage_signin_view", dataObj,
                "APP底部栏社区-圈子页-签到弹窗-曝光量");
    }

    /**
     * 社区-发帖-添加图片-点击量
     * @param communityId 社区ID
     * @param gameId 游戏ID
     * @param circleId 圈子ID
     * @param publishTopicType 发布话题类型
     */
    public static void trackCommunityPostAddPicClick(String communityId, String gameId,
                                                     String circleId, String publishTopicType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("game_ID", gameId);
            dataObj.put("circle_id", circleId);
            dataObj.put("publish_topic_type", publishTopicType);
            // Identical payload to the picture delete event; only the event name differs.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_Post_addPic_click", dataObj,
                "社区-发帖-添加图片-点击量");
    }

    /**
     * 社区-发帖-图片-删除-点击量
     * @param communityId 社区ID
     * @param gameId 游戏ID
     * @param circleId 圈子ID
     * @param publishTopicType 发布话题类型
     */
    public static void trackCommunityPostPicDeleteClick(String communityId, String gameId,
                                                        String circleId, String publishTopicType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("game_ID", gameId);
            dataObj.put("circle_id", circleId);
            dataObj.put("publish_topic_type", publishTopicType);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_Post_Pic_delete_click", dataObj,
                "社区-发帖-图片-删除-点击量");
    }

    /**
     * 社区-搜索结果页-话题-收藏-点击量
     * @param communityId 社区ID
     * @param circleId 圈子ID
     * @param gameId 游戏ID
     * @param communityCardId 社区卡片ID
     */
    public static void trackCommunitySearchTopicCollectClick(String communityId, String circleId,
                                                             String gameId, String communityCardId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("circle_id", circleId);
            dataObj.put("game_ID", gameId);
            dataObj.put("community_card_ID", communityCardId);
            // Same fields as the plain topic click, so collect and open can be compared per card.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_searchList_topic_collect_click", dataObj,
                "社区-搜索结果页-话题-收藏-点击量");
    }

    /**
     * 社区-搜索结果页-话题-点击量
     * @param communityId 社区ID
     * @param circleId 圈子ID
     * @param gameId 游戏ID
     * @param communityCardId 社区卡片ID
     */
    public static void trackCommunitySearchTopicClick(String communityId, String circleId,
                                                      String gameId, String communityCardId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("circle_id", circleId);
            dataObj.put("game_ID", gameId);
            dataObj.put("community_card_ID", communityCardId);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_searchList_topic_click", dataObj,
                "社区-搜索结果页-话题-点击量");
    }

    /**
     * 社区-帖子详情-图片-点击量
     * @param gameId 游戏ID
     * @param communityId 社区ID
     * @param circleId 圈子ID
     * @param communityCardId 社区卡片ID
     * @param publishTopicType 发布话题类型
     */
    public static void trackCommunityCardImageClick(String gameId, String communityId,
                                                    String circleId, String communityCardId,
                                                    String publishTopicType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameId);
            dataObj.put("community_ID", communityId);
            dataObj.put("circle_id", circleId);
            dataObj.put("community_card_ID", communityCardId);
            dataObj.put("publish_topic_type", publishTopicType);
            // publish_topic_type is present here but not in the hyperlink event, which carries the
            // link content instead.
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_card_image_click_count", dataObj,
                "社区-帖子详情-图片-点击量");
    }

    /**
     * 社区-帖子详情-超链接-点击量
     * @param gameId 游戏ID
     * @param communityId 社区ID
     * @param circleId 圈子ID
     * @param communityCardId 社区卡片ID
     * @param hyperlinkContent 超链接内容
     */
    public static void trackCommunityCardHyperlinkClick(String gameId, String communityId,
                                                        String circleId, String communityCardId,
                                                        String hyperlinkContent) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameId);
            dataObj.put("community_ID", communityId);
            dataObj.put("circle_id", circleId);
            dataObj.put("community_card_ID", communityCardId);
            dataObj.put("hyperlink_content", hyperlinkContent);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("community_card_hyperlink_click_count", dataObj,
                "社区-帖子详情-超链接-点击量");
    }

    /**
     * 首页-金刚区ICON-点击数
     * @param iconID iconID
     * @param iconPlace icon位置
     * @param iconName icon名称
     * @param pageskipType 跳转类型
     * @param pageID 跳转类型为3时的页面ID
     * @param pageLink 跳转链接
     * @param pageType 跳转类型为17时上报的页面ID
     */
    public static void trackHomeIconClick(int iconID, int iconPlace, String iconName,
                                          int pageskipType, String pageID,
                                          String pageLink, String pageType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("icon_ID", iconID);
            dataObj.put("icon_place", iconPlace);
            dataObj.put("icon_name", iconName);
            dataObj.put("pageskip_type", pageskipType);
            // Several source codes are rewritten before upload: 23 becomes 15 or 16, 17 becomes 13
            // or 14, so the reported pageskip_type is not always the caller's value. The default
            // branch keeps the raw code with no page fields.
            switch (pageskipType) {
                case 23:
                    // An empty or null link falls back to 15 and sends no page_ID, so split is
                    // never called on null here.
                    if (StringUtil2.isEmpty(pageLink)) {
                        dataObj.put("pageskip_type", 15);
                    } else {
                        // The link is read as "flag&pageId". For "1&88" the type becomes 16 and
                        // page_ID is "88"; for "0&88" it becomes 15 with page_ID "88". A link
                        // without "&" gives one element, so only the type is set.
                        String[] split = pageLink.split("&");
                        boolean hasPageId = split.length == 2;
                        dataObj.put("pageskip_type",
                                NumberUtils.toInt(split[0]) == 1 ? 16 : 15);
                        // Only exactly two segments count as carrying a page ID; "1&88&x" sets the
                        // type but no page_ID.
                        if (hasPageId)
                            dataObj.put("page_ID", split[1]);
                    }
                    break;
                case 17:
                    // parseJumpUrl splits the jump link into a Pair; a second value of 1 selects
                    // the game form.
                    Pair<String, Integer> pair = NimEnterHelper.INSTANCE.parseJumpUrl(pageLink);
                    // The comparison is written as 1 == pair.getSecond(), so the Integer is
                    // unboxed. A null second value throws here, the catch below swallows it, and
                    // the event is still sent with the raw 17 as its type.
                    boolean eqGame = 1 == pair.getSecond();
                    dataObj.put("pageskip_type", eqGame ? 14 : 13);
                    // For the game form (14) page_ID comes from the caller's pageType argument and
                    // not from the parsed link; otherwise (13) it is the first value parsed from
                    // the link.
                    dataObj.put("page_ID", eqGame ? pageType : pair.getFirst());
                    break;
                case 1:
                    // For type 1 the link itself is reported both as page_ID and page_link.
                    dataObj.put("page_ID", pageLink);
                    dataObj.put("page_link", pageLink);
                    break;
                case 3:
                    dataObj.put("page_ID", pageID);
                    dataObj.put("page_link", pageLink);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
        }
        // Sending is outside the try, so every call produces exactly one event.
        sendTrackEvent("home_icon_click_count", dataObj, "首页-金刚区ICON-点击数");
    }

    /**
     * 消息中心-新粉丝-用户信息-点击量
     */
    public static void trackNewFansUserClick(String userOpenId, String userNickname) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("user_openID", userOpenId);
            dataObj.put("user_nickname", userNickname);
        } catch (Exception ex) {
        }
        // The event name spells "uesr"; it is kept as it is because the name identifies the event.
        sendTrackEvent("message_newFans_uesr_click", dataObj,
                "消息中心-新粉丝-用户信息-点击量");
    }

    /**
     * 首页-重点游戏区-点击数
     * @param gameId 跳转类型为2时的游戏ID
     * @param gameName 跳转类型为2时的游戏名称
     * @param pageskipType 跳转类型
     * @param pageID 跳转类型为3时的页面ID
     * @param pageLink 跳转链接
     */
    public static void trackHomeKeyGameClick(int gameId, String gameName, int pageskipType,
                                             String pageID, String pageLink) {
        JSONObject dataObj = new JSONObject();
        try {
            // The raw type is always reported here; unlike the icon click, no codes are remapped,
            // and only 1, 2 and 3 add extra fields.
            dataObj.put("pageskip_type", pageskipType);
            switch (pageskipType) {
                case 1:
                    dataObj.put("page_ID", pageLink);
                    dataObj.put("page_link", pageLink);
                    break;
                case 2:
                    // gameId and gameName are only read for type 2; for other types they are
                    // ignored.
                    dataObj.put("game_ID", gameId);
                    dataObj.put("game_name", gameName);
                    break;
                case 3:
                    dataObj.put("page_ID", pageID);
                    dataObj.put("page_link", pageLink);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {}
        sendTrackEvent("home_keygame_click_count", dataObj, "首页-重点游戏区-点击数");
    }

    /**
     * 系统消息横幅推送-点击数
     * @param imID im的会话ID
     * @param userName im的会话名称
     * @param pushType 推送类型
     * @param redEnvelopeType 红包类型
     * @param redEnvelopeState 红包状态
     * @param redEnvelopeId 红包ID
     * @param rsubEdEnvelopeId 上报为 rsub_ed_envelope_id
     */
    public static void trackOnlineMessagePush(String imID, String userName, Integer pushType,
                                              Integer redEnvelopeType, Integer redEnvelopeState,
                                              Integer redEnvelopeId, Integer rsubEdEnvelopeId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            dataObj.put("push_type", pushType);
            dataObj.put("red_envelope_type", redEnvelopeType);
            dataObj.put("red_envelope_state", redEnvelopeState);
            dataObj.put("red_envelope_id", redEnvelopeId);
            // The key is spelled "rsub_ed_envelope_id" as documented on the parameter; changing it
            // would split the data.
            dataObj.put("rsub_ed_envelope_id", rsubEdEnvelopeId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Every field is put, even nulls; a put with a null value removes that key, so absent
        // values are simply left out.
        sendTrackEvent("Onlinemessage", dataObj,
                "系统消息横幅推送-点击数");
    }

    /**
     * 游戏群聊-查看表情包大图-举报-点击量
     * @param emoticonID 表情包ID
     */
    public static void trackEmoticonLargerImageReport(int emoticonID) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("emoticon_id", emoticonID);
            // IM context is added after emoticon_id and before the source type, so a failure in
            // putImInfo also leaves the source type out while the event is still sent.
            putImInfo(dataObj, getNimSyncToken(), getImLocalToken());
            addSourceType(dataObj);
        } catch (Exception ex) {
        }
        sendTrackEvent("im_Emo_largerImage_report_click_count", dataObj,
                "游戏群聊-查看表情包大图-举报-点击量");
    }

    /**
     * 游戏群聊-查看表情包大图-曝光量
     * @param emoticonID 表情包ID
     */
    public static void trackEmoticonLargerImageView(int emoticonID) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("emoticon_id", emoticonID);
            // Same order as the report event; both events carry the same field set for one
            // emoticon.
            putImInfo(dataObj, getNimSyncToken(), getImLocalToken());
            addSourceType(dataObj);
        } catch (Exception ex) {
        }
        sendTrackEvent("im_Emo_largerImage_view", dataObj,
                "游戏群聊-查看表情包大图-曝光量");
    }

    /**
     * 游戏群聊-快捷栏-曝光量
     * @param imID 群聊ID
     * @param userName 群聊名称
     * @param shortBarName 快捷栏名称
     */
    public static void trackShortcutbarView(String imID, String userName, String shortBarName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            dataObj.put("shortcutbar_name", shortBarName);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_view", dataObj,
                "游戏群聊-快捷栏-曝光量");
    }

    /**
     * 游戏群聊-快捷栏-左右滑动-使用量
     * @param imID 群聊ID
     * @param userName 群聊名称
     * @param slideType 滑动类型
     */
    public static void trackShortcutbarSlideCount(String imID, String userName, int slideType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            dataObj.put("slide_type", slideType);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_slide_count", dataObj,
                "游戏群聊-快捷栏-左右滑动-使用量");
    }

    /**
     * 游戏群聊-快捷栏-报名按钮-点击量
     * @param imID 群聊ID
     * @param userName 群聊名称
     * @param shortBarName 快捷栏名称
     * @param signUp 是否报名
     * @param result 报名结果，为空时不上报
     */
    public static void trackShortcutbarSignupClick(String imID, String userName,
                                                   String shortBarName, boolean signUp,
                                                   Boolean result) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            dataObj.put("shortcutbar_name", shortBarName);
            // Booleans are reported as 1 and 0 and not as JSON booleans, to match the other
            // numeric flags in this event.
            dataObj.put("signup", signUp ? 1 : 0);
            // A null result leaves signup_result out entirely, separating "no result yet" from a
            // failed signup (0).
            if (result != null)
                dataObj.put("signup_result", result ? 1 : 0);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_signup_click_count", dataObj,
                "游戏群聊-快捷栏-报名按钮-点击量");
    }

    /**
     * 游戏群聊-群设置-浏览量
     * @param imID 群ID
     * @param userName 群名称
     */
    public static void trackGroupSettingPageView(String imID, String userName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
        } catch (Exception ex) {}
        sendTrackEvent("im_group_setting_pageview_count", dataObj,
                "游戏群聊-群设置-浏览量");
    }

    /**
     * 游戏群聊-群设置-群聊成员-点击量
     * @param imID 群ID
     * @param userName 群名称
     */
    public static void trackGroupMemberClick(String imID, String userName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
        } catch (Exception ex) {}
        sendTrackEvent("im_group_setting_member_click_count", dataObj,
                "游戏群聊-群设置-群聊成员-点击量");
    }

    /**
     * 游戏群聊-群设置-消息免打扰-点击量
     * @param imID 群ID
     * @param userName 群名称
     * @param switchResult 开关结果，true 上报 0，false 上报 1
     */
    public static void trackGroupDndClick(String imID, String userName, boolean switchResult) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("im_ID", imID);
            dataObj.put("im_name", userName);
            // The mapping is inverted: switching on reports 0 and switching off reports 1.
            dataObj.put("switch_result", switchResult ? 0 : 1);
        } catch (Exception ex) {}
        sendTrackEvent("im_group_setting_dnd_click_count", dataObj,
                "游戏群聊-群设置-消息免打扰-点击量");
    }

    /**
     * 消息中心-浏览量
     * @param from 浏览来源
     */
    public static void trackMessagePageView(int from) {
        JSONObject dataObj = new JSONObject();
        try {
            // Only JSONException is caught here; put with an int key value cannot fail on the
            // value.
            dataObj.put("message_pageview_source", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("message_pageview_count", dataObj, "消息中心-浏览量");
    }

    /**
     * 消息中心-新粉丝-取消关注-点击量
     */
    public static void trackNewFansUnfollowClick(String userOpenId, String userNickname) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("user_openID", userOpenId);
            dataObj.put("user_nickname", userNickname);
        } catch (Exception ex) {
        }
        sendTrackEvent("message_newFans_unfollow_click", dataObj,
                "消息中心-新粉丝-取消关注-点击量");
    }

    /**
     * 个人主页-社区帖子-进入社区-点击量
     * @param communityId 社区ID
     * @param communityName 社区名称
     * @param communityCardId 社区卡片ID
     * @param circleID 圈子ID
     * @param circleName 圈子名称
     * @param pageType 主页类型
     */
    public static void trackCommunityEnterClick(String communityId, String communityName,
                                                String communityCardId, String circleID,
                                                String circleName, String pageType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("community_ID", communityId);
            dataObj.put("community_name", communityName);
            dataObj.put("community_card_ID", communityCardId);
            dataObj.put("circle_id", circleID);
            dataObj.put("circle_name", circleName);
            dataObj.put("user_page_type", pageType);
        } catch (Exception ex) {
        }
        sendTrackEvent("profile_community_enterCommunity_click", dataObj,
                "个人主页-社区帖子-进入社区-点击量");
    }

    /**
     * 首页-二次打开单游戏详情-浏览量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param gamePackType 游戏包类型
     * @param popupType 弹窗类型
     */
    public static void trackHomeDetailsSecondOpenView(int gameID, String gameName, int gamePackType,
                                                      int popupType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameID);
            dataObj.put("game_name", gameName);
            dataObj.put("game_pack_type", gamePackType);
            dataObj.put("popup_type", popupType);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_Details_SecondtimeOutstock_count", dataObj,
                "首页-二次打开单游戏详情-浏览量");
    }

    /**
     * 首页-单游戏详情-关闭-点击数
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param gamePackType 游戏包类型
     * @param popupType 弹窗类型
     */
    public static void trackHomeDetailsCloseClick(int gameID, String gameName, int gamePackType,
                                                      int popupType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameID);
            dataObj.put("game_name", gameName);
            dataObj.put("game_pack_type", gamePackType);
            dataObj.put("popup_type", popupType);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_Details_close_click_count", dataObj,
                "首页-单游戏详情-关闭-点击数");
    }

    /**
     * 游戏详情页-相关资讯-点击数
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     * @param topicType 话题类型
     * @param topicID 话题ID
     * @param topicName 话题名称
     * @param newsPlace 资讯位置
     */
    public static void trackDetailsNewsButtonClick(int gameId, String gameName, int topicType,
                                                   String topicID, String topicName,
                                                   int newsPlace) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameId);
            dataObj.put("game_name", gameName);
            dataObj.put("topic_type", topicType);
            dataObj.put("topic_ID", topicID);
            dataObj.put("topic_name", topicName);
            dataObj.put("news_place", newsPlace);
        } catch (Exception ex) {}
        sendTrackEvent("detailspage_news_button_click_count", dataObj,
                "游戏详情页-相关资讯-点击数");
    }

    /**
     * 个人主页-粉丝-点击量
     * @param fansNum 粉丝数量
     */
    public static void trackProfileFansClick(String fansNum) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("fans_count", fansNum);
        } catch (Exception ex) {
        }
        // The description logged differs from the Javadoc title. It only affects the log line, not
        // the event sent.
        sendTrackEvent("profile_fans_click", dataObj, "个人主页-TA的粉丝-点击量");
    }

    /**
     * 小游戏-添加桌面-查看原因-点击量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     */
    public static void trackSmallGameDesktopAddFailClick(int gameID, String gameName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameID);
            dataObj.put("game_name", gameName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("smallgame_desktop_addfail_click", dataObj,
                "小游戏-添加桌面-查看原因-点击量");
    }

    /**
     * 游戏详情页-更多入口弹窗-浏览量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     */
    public static void trackDetailsMorePopupView(String gameID, String gameName) {
        sendTrackEvent("detailspage_more_popup_view_count",
                buildGamePayload(gameID, gameName),
                "游戏详情页-更多入口弹窗-浏览量");
    }

    /**
     * 小游戏-代金券-按钮-点击量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     */
    public static void trackSmallGameCouponClick(int gameID, String gameName) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("game_ID", gameID);
            dataObj.put("game_name", gameName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("smallgame_coupon_click_count", dataObj,
                "小游戏-代金券-按钮-点击量");
    }

    /**
     * 一键登录页-一键登录-点击数
     * @param loginResult 登录结果
     * @param isJump 是否跳转
     */
    public static void trackOneKeyLoginClick(int loginResult, boolean isJump) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("loginreg_result", loginResult);
            // The jump flag is sent as a literal Chinese yes or no string and not as a number. The
            // key spelling "jupm" must stay as it is to match existing data.
            dataObj.put("signin_jupm_type", isJump ? "是" : "否");
            // Login context is added last, after the fields set here.
            addLoginInfo(dataObj);
        } catch (Exception ex) {}
        sendTrackEvent("login_authentication_button_click_count", dataObj,
                "一键登录页-一键登录-点击数");
    }

    /**
     * 新人任务-发放弹窗-点击量
     * @param sendClickType 点击类型
     */
    public static void trackNewTaskSendWindowClick(int sendClickType) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("send_click_type", sendClickType);
        } catch (Exception ex) {}
        sendTrackEvent("newtask_sendwindow_click", dataObj, "新人任务-发放弹窗-点击量");
    }

    /**
     * 新人任务-发放弹窗-浏览量
     * @param money 金额
     */
    public static void trackNewTaskSendWindowView(long money) {
        JSONObject dataObj = new JSONObject();
        try {
            // The amount is sent as a long, unchanged, with no unit conversion.
            dataObj.put("money", money);
        } catch (Exception ex) {}
        sendTrackEvent("newtask_sendwindow_view", dataObj, "新人任务-发放弹窗-浏览量");
    }

    /**
     * 以事件名同时作为描述，上报带游戏信息的事件
     * @param eventId 事件名
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     */
    public static void trackGameEvent(String eventId, int gameId, String gameName) {
        // The game ID is turned into a string, so game_ID is a string here, while several typed
        // methods above put it as an int.
        sendTrackEvent(eventId, buildGamePayload("" + gameId, gameName), eventId);
    }

    /**
     * 专题页-游戏视频声音按钮-点击数
     * @param topicType 专题类型
     * @param topicId 专题ID
     * @param topicName 专题名称
     * @param videoId 视频ID
     * @param isPlay 是否播放声音
     */
    public static void trackTopicVideoSoundClick(int topicType, int topicId, String topicName,
                                                 int videoId, boolean isPlay) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("topic_type", topicType);
            dataObj.put("topic_ID", topicId);
            dataObj.put("topic_name", topicName);
            dataObj.put("topic_video_id", videoId);
            // is_play goes in as a JSON boolean, unlike the 1/0 flags used elsewhere.
            dataObj.put("is_play", isPlay);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("topicpage_video_sound_button_click", dataObj,
                "专题页-游戏视频声音按钮-点击数");
    }

    /**
     * 云挂机-退出挂机-点击量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param status 挂机状态
     * @param plantName 方案名称
     */
    public static void trackCloudIdleAbortClick(String gameID, String gameName, String status,
                                                String plantName) {
        // The shared game payload is built first and then extended. A JSONException in either put
        // is only printed, and the event is sent with whatever was added.
        JSONObject dataObj = buildGamePayload(gameID, gameName);
        try {
            dataObj.put("cloudidle_status", status);
            dataObj.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_abort_click", dataObj, "云挂机-退出挂机-点击量");
    }

    /**
     * 云挂机-退出挂机-弹窗确认-点击量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param status 挂机状态
     * @param plantName 方案名称
     */
    public static void trackCloudIdleAbortConfirmClick(String gameID, String gameName, String status,
                                                       String plantName) {
        // Same payload shape as the abort click, so the click, confirm and popup view can be
        // compared field by field.
        JSONObject dataObj = buildGamePayload(gameID, gameName);
        try {
            dataObj.put("cloudidle_status", status);
            dataObj.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_abort_define_click", dataObj,
                "云挂机-退出挂机-弹窗确认-点击量");
    }

    /**
     * 云挂机-退出挂机-弹窗-浏览量
     * @param gameID 游戏ID
     * @param gameName 游戏名称
     * @param status 挂机状态
     * @param plantName 方案名称
     */
    public static void trackCloudIdleAbortPopView(String gameID, String gameName, String status,
                                                  String plantName) {
        // Same fields as the other two cloud-idle abort events.
        JSONObject dataObj = buildGamePayload(gameID, gameName);
        try {
            dataObj.put("cloudidle_status", status);
            dataObj.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_abort_pop_pageview", dataObj,
                "云挂机-退出挂机-弹窗-浏览量");
    }

    /**
     * 找游戏页-发现页卡片类型-滑动点击
     * @param topicType 卡片类型
     * @param cardTitleName 卡片标题
     * @param topicId 卡片ID
     */
    public static void trackDiscoverCardTypeSlideClick(String topicType, String cardTitleName,
                                                       String topicId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("discover_topic_type", topicType);
            dataObj.put("discover_cardtitle_name", cardTitleName);
            dataObj.put("discover_topic_id", topicId);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("findgame_discover_cardtype_slide_click", dataObj,
                "找游戏页-发现页卡片类型-滑动点击");
    }

    /**
     * 找游戏页-发现页卡片类型-曝光
     * @param topicType 卡片类型
     * @param cardTitleName 卡片标题
     * @param topicId 卡片ID
     */
    public static void trackDiscoverCardTypeView(String topicType, String cardTitleName,
                                                 String topicId) {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("discover_topic_type", topicType);
            dataObj.put("discover_cardtitle_name", cardTitleName);
            dataObj.put("discover_topic_id", topicId);
            addSourceType(dataObj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        sendTrackEvent("findgame_discover_cardtype_view", dataObj,
                "找游戏页-发现页卡片类型-曝光");
    }

    /**
     * 个人主页-帖子列表-@用户昵称-点击量
     */
    public static void trackProfileCommunityUserNameClick(String first, String second,
                                                          String third, String fourth) {
        sendTrackEvent("profile_community_userName_click",
                buildCommunityPayload(first, second, third, fourth),
                "个人主页-帖子列表-@用户昵称-点击量");
    }

    /**
     * 上报不带参数的事件
     * @param eventId 事件名
     * @param desc 事件描述，仅用于日志
     */
    public static void trackEvent(String eventId, String desc) {
        // This sends the event name with no properties, for events that need no fields.
        AbstractGrowingIO.getInstance().track(eventId);
        // desc appears only in the local log and is never sent.
        AppLogUtil.log("GGSMD", "track: " + eventId + "\n" + desc);
    }

    /**
     * 上报带参数的事件
     * @param eventId 事件名
     * @param dataObj 事件参数
     * @param desc 事件描述，仅用于日志
     */
    public static void sendTrackEvent(String eventId, JSONObject dataObj, String desc) {
        // dataObj must not be null: the log line below calls toString on it. The payload is
        // uploaded first, then logged, so a logging failure cannot stop the upload.
        AbstractGrowingIO.getInstance().track(eventId, dataObj);
        // The full payload is logged after sending, showing exactly what was passed to track.
        AppLogUtil.log("GGSMD", "track: " + eventId + "\n" + desc + "\n" + dataObj.toString());
    }
}
