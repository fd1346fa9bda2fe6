package com.dalsalor.common.utils;

import android.text.TextUtils;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.personal.MemberTitleBean;
import com.dalsalor.yiyuan.bean.splash.ADData;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.NetworkUtils;

import kotlin.Pair;
import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

public class GGSMD {

    /* 小号回收-转游推荐-点击量 */
    public static void reportRecoveryRecommendClick(int gameId, String gameName) {
        // The int id is converted to a string here, so game_ID goes out as text for this event.
        JSONObject dataJson = buildGamePayload(String.valueOf(gameId), gameName);
        sendTrackEvent("recovery_transfer_recommend_click_count", dataJson, "小号回收-转游推荐-点击量");
    }

    /* 系统消息横幅推送-曝光量 */
    public static void reportOnlineMessageBannerExpose(String gameId, String gameName, Integer pushType, Integer redEnvelopeType, Integer redEnvelopeState, Integer redEnvelopeId, Integer rSubEdEnvelopeId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("im_ID", gameId);
            dataJson.put("im_name", gameName);
            // The Integer parameters may be null. Under org.json put semantics, putting null
            // removes the key, so those fields are simply absent from the event.
            dataJson.put("push_type", pushType); //推送类型
            dataJson.put("red_envelope_type", redEnvelopeType); //红包类型
            dataJson.put("red_envelope_state", redEnvelopeState);//红包状态
            dataJson.put("red_envelope_id", redEnvelopeId); //红包 id
            dataJson.put("rsub_ed_envelope_id", rSubEdEnvelopeId);//红包子 id
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event is sent even if building the payload failed, so it may carry only part of the
        // fields.
        sendTrackEvent("Onlinemessage_view", dataJson, "系统消息横幅推送-曝光量");
    }

    // 写入是否在后台、是否熄屏
    public static JSONObject putBackstageState(JSONObject dataJson, boolean isBackstage, boolean isScreenClosed) {
        try {
            // Both keys are overwritten if the object already holds them.
            dataJson.put("backstage", isBackstage ? 1 : 0);
            dataJson.put("close_screen", isScreenClosed ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    /* 预约游戏-获取日历授权-浏览量 */
    public static void reportCalendarAuthorizePageView(String gameName, int calendarType) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("game_name", gameName);
            dataJson.put("getcalendar_type", calendarType);
        } catch (Exception ignored) {
        }
        // The swallowed exception means the event still goes out, possibly without one or both
        // fields.
        sendTrackEvent("Reservation_authorize_pageview_count", dataJson, "预约游戏-获取日历授权-浏览量");
    }

    /* 开屏页-授权状态 */
    public static void reportOpenPageAuthState(boolean isAgree) {
        JSONObject dataJson = new JSONObject();
        try {
            // Consent is sent as the strings "是" or "否", not as a boolean or 1/0.
            dataJson.put("authorize_type", isAgree ? "是" : "否");
        } catch (Exception ignore) {
            // ignored
        }
        sendTrackEvent("openpage_pageview_count", dataJson, "开屏页-授权状态");
    }

    /* 小游戏-选择小号-按钮-点击量 */
    public static void reportSmallGameNumberClick(int gameId, String gameName, String trumpetName) {
        // The payload from buildGamePayload is extended in place with the trumpet name.
        JSONObject dataJson = buildGamePayload(String.valueOf(gameId), gameName);
        try {
            dataJson.put("trumpet_name", trumpetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_smallsize_click_count", dataJson, "小游戏-选择小号-按钮-点击量");
    }

    /* 小游戏-直接玩-按钮-点击量 */
    public static void reportSmallGameStartClick(int gameId, String gameName, String downloadLinkResult, String loadSourceCurrent) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("game_ID", gameId);
            dataJson.put("game_name", gameName);
            // The pack type is fixed at 3 for this start-game event.
            dataJson.put("game_pack_type", 3);
            // VIP users are reported as 2 and all others as 1.
            dataJson.put("im_user_status", UserManager.Companion.getInstance().isVip() ? 2 : 1); //用户类型
            dataJson.put("download_link_result", downloadLinkResult); //下载链接是否有效
            dataJson.put("load_source_current", loadSourceCurrent); //当前加载源
            // The network lookup runs inside the try, but only JSONException is caught here. Any
            // other exception from it escapes the method, and the event is not sent.
            String netType = NetworkUtils.getNetworkType(BTApp.getContext());
            dataJson.put("network_env", netType); //网络环境
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_startGame_click_count", dataJson, "小游戏-直接玩-按钮-点击量");
    }

    /* APP底部栏社区-关注页-分类-点击量 */
    public static void reportFollowSortClick(String appletsId, Integer appletsIdInt) {
        JSONObject dataJson = new JSONObject();
        try {
            // A String and an Integer go to two different keys. A null Integer leaves page_state
            // out.
            dataJson.put("FollowPage_sort_name", appletsId);
            dataJson.put("page_state", appletsIdInt);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_follow_sort_click", dataJson, "APP底部栏社区-关注页-分类-点击量");
    }

    /* 网络热图页面-分类tab-点击量 */
    public static void reportNetworkPicTabClick(String itemName, String itemId, int tabId) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("networkpicType_id", tabId);
            // The item name and id are written through putImInfo. The tab id is put first, so a
            // failure there skips both.
            putImInfo(dataJson, itemName, itemId);
            addSourceType(dataJson);
        } catch (Exception ignored) {

        }
        sendTrackEvent("networkpic_tab_click_count", dataJson, "网络热图页面-分类tab-点击量");
    }

    //个人资料卡片悬浮曝光量
    public static void reportPersonalCardExpose(int source, MemberTitleBean memberTitleBean) {
        JSONObject dataJson = new JSONObject();
        // Both title fields are read outside the try block. A null memberTitleBean, or a null
        // value from getPostIdentity(), throws before any event is sent.
        String titleLabelTypeStr = memberTitleBean.getPostIdentity().getFirst();
        String titleLabelName = memberTitleBean.getPostIdentity().getSecond();
        try {
            dataJson.put("title_label_source", source); //称号来源
            dataJson.put("title_label_type", titleLabelTypeStr); //称号类型
            dataJson.put("title_label_name", titleLabelName); //称号名称
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("personal_information_card_view", dataJson, "个人资料卡片浮层-曝光量");
    }

    //社区三端-话题卡片-点赞-点击量
    public static void reportTopicCardLikeClick(String appletsId, String appletsIdInt, String size, String yunxinMessageId,
                                                String senderAccId, String senderNickname) {
        JSONObject dataJson = new JSONObject();
        try {
            // The topic-card like and unlike events use the same key set, so keep the two in step.
            dataJson.put("firstPage_name", appletsId);
            dataJson.put("community_ID", appletsIdInt);
            dataJson.put("circle_id", yunxinMessageId);
            dataJson.put("game_ID", size);
            dataJson.put("community_card_ID", senderAccId);
            // An empty or null nickname leaves topic_card_name out of the payload.
            if (!TextUtils.isEmpty(senderNickname)) {
                dataJson.put("topic_card_name", senderNickname);
            }
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_topicCard_like_click", dataJson, "APP底部栏社区-话题卡片-点赞-点击量");
    }

    //社区三端-话题卡片-取消点赞-点击量
    public static void reportTopicCardUnlikeClick(String appletsId, String appletsIdInt, String size, String yunxinMessageId,
                                                  String senderAccId, String senderNickname) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("firstPage_name", appletsId);
            dataJson.put("community_ID", appletsIdInt);
            dataJson.put("circle_id", yunxinMessageId);
            dataJson.put("game_ID", size);
            dataJson.put("community_card_ID", senderAccId);
            // An empty or null nickname leaves topic_card_name out, matching the like event above.
            if (!TextUtils.isEmpty(senderNickname)) {
                dataJson.put("topic_card_name", senderNickname);
            }
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_topicCard_noLike_click", dataJson, "APP底部栏社区-话题卡片-取消点赞-点击量");
    }

    //APP底部栏-社区icon-点击量
    public static void reportCommunityIconClick(Boolean isRed, String appletsId) {
        // isRed is a boxed Boolean and is unboxed here. A null value throws NullPointerException
        // before the payload is built, so no event is sent.
        sendTrackEvent("appBottomBar_community_icon_click", buildJsonFromPairs(
                new Pair<>("red_dot", isRed ? 1 : 0),
                new Pair<>("firstPage_name", appletsId)
        ), "APP底部栏-社区icon-点击量");
    }

    //社区-编辑投票-增加选项-点击量
    public static void reportVoteOptionAddClick(String yunxinMessageId, String senderAccId, String senderNickname) {
        JSONObject dataJson = new JSONObject();
        try {
            // The parameter names do not match their keys. Arguments fill community_ID, game_ID
            // and circle_id in order.
            dataJson.put("community_ID", yunxinMessageId);
            dataJson.put("game_ID", senderAccId);
            dataJson.put("circle_id", senderNickname);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_add_click_count", dataJson, "社区-发帖-编辑投票页-增加选项-点击量");
    }

    //社区-编辑投票-删除选项-点击量
    public static void reportVoteOptionDeleteClick(String yunxinMessageId, String senderAccId, String senderNickname) {
        JSONObject dataJson = new JSONObject();
        try {
            // Same field order as the add-option event, so the two can be compared directly.
            dataJson.put("community_ID", yunxinMessageId);
            dataJson.put("game_ID", senderAccId);
            dataJson.put("circle_id", senderNickname);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_editVote_delete_click_count", dataJson, "社区-发帖-编辑投票页-删除选项-点击量");
    }

    /* APP底部栏社区-点击切换页面-使用量 */
    public static void reportBottomBarSwitchClick(String switchTo, String redDot) {
        JSONObject switchJson = new JSONObject();
        try {
            switchJson.put("switch_to", switchTo);
            // red_dot is passed here as a string, while the community icon event sends it as 1/0.
            switchJson.put("red_dot", redDot);
            addSourceType(switchJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_click_switch_click", switchJson, "APP底部栏社区-点击切换页面-使用量");
    }

    /* APP底部栏社区-活动组件点击量 */
    public static void reportActivityModuleClick(Integer communityId, int communityType, String activityId, String pageName, String moduleStatus) {
        JSONObject dataJson = new JSONObject();
        try {
            // communityId is a boxed Integer, so null drops community_ID from the payload.
            dataJson.put("community_ID", communityId);
            dataJson.put("community_type", communityType);
            dataJson.put("Communityactivity_ID", activityId);
            dataJson.put("CommunityPage_name", pageName);
            dataJson.put("activity_module_status", moduleStatus);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_activity_module_click", dataJson, "APP底部栏社区-活动组件点击量");
    }

    /* APP底部栏社区-活动组件曝光量 */
    public static void reportActivityModuleExpose(Integer communityId, int communityType, String activityId, String pageName, String moduleStatus) {
        JSONObject dataJson = new JSONObject();
        try {
            // Built the same way as the click event above, so the two events can be compared field
            // by field.
            dataJson.put("community_ID", communityId);
            dataJson.put("community_type", communityType);
            dataJson.put("Communityactivity_ID", activityId);
            dataJson.put("CommunityPage_name", pageName);
            dataJson.put("activity_module_status", moduleStatus);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_activity_module_view", dataJson, "APP底部栏社区-活动组件曝光量");
    }

    /* 首页-资讯BANNER-点击量 */
    public static void reportBannerClick(RecomTopResult.BannerListBean bannerListBean) {
        sendTrackEvent("index_infoBanner_click", buildBannerPayload(bannerListBean), "首页-资讯BANNER-点击量");
    }

    /* 首页-预约榜-游戏下载-暂停下载-点击数 */
    public static void reportGamePauseClick(GameInfoResult.DataBean dataBean) {
        sendTrackEvent("index_bookingGame_gamePause_click", buildGameJson(dataBean), "首页-预约榜-游戏下载-暂停下载-点击数");
    }

    //游戏 id 与名称
    public static JSONObject buildGameJson(GameInfoResult.DataBean dataBean) {
        JSONObject dataJson = new JSONObject();
        // A null dataBean yields an empty object rather than null, so callers can always chain
        // puts on the result.
        if (dataBean == null) {
            return dataJson;
        }
        try {
            dataJson.put("game_ID", dataBean.getGameId());
            dataJson.put("game_name", dataBean.getGameName());
        } catch (Exception ignored) {
        }
        return dataJson;
    }

    //社区帖子卡片
    public static JSONObject buildCommunityCardJson(String gameId, String communityId, String circleId, String cardId) {
        JSONObject dataJson = new JSONObject();
        try {
            // Source type is added last. A failure in an earlier put skips it, but the object is
            // still returned.
            dataJson.put("game_ID", gameId);
            dataJson.put("circle_id", circleId);
            dataJson.put("community_ID", communityId);
            dataJson.put("community_card_ID", cardId);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    //开屏页
    public static JSONObject buildStartPageJson(ADData adData) {
        JSONObject dataJson = new JSONObject();
        // A null adData returns an empty object, and the event can still be sent without
        // start-page fields.
        if (adData != null) {
            try {
                dataJson.put("startpage_name", adData.getTitle());
                dataJson.put("startpage_ID", adData.getId());
                dataJson.put("pageskip_type", adData.getLinkType());
                dataJson.put("startpage_interaction_type", adData.getInteractionType());
            } catch (Exception ignored) {
            }
        }
        return dataJson;
    }

    //由键值对生成
    public static JSONObject buildJsonFromPairs(Pair<String, Object>... pairs) {
        JSONObject dataJson = new JSONObject();
        // Null or zero-length varargs give an empty object, never null. A repeated key keeps the
        // last pair's value. A pair whose value is null removes that key under org.json put
        // semantics. If any put throws, the loop stops: earlier pairs stay in the object, and
        // later pairs are dropped.
        if (pairs != null && pairs.length != 0) {
            try {
                for (Pair<String, Object> pair : pairs) {
                    dataJson.put(pair.getFirst(), pair.getSecond());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataJson;
    }

    //社区三端-圈子卡片-圈子-点击量
    public static void reportCircleCardClick(String gameId, String gameIdStr, String name, int promptType,
                                             String promptContent, int coins) {
        JSONObject dataJson = new JSONObject();
        try {
            // gameId is sent as circle_type and gameIdStr as circle_id. The key names follow the
            // event schema.
            dataJson.put("circle_type", gameId);
            dataJson.put("circle_id", gameIdStr);
            dataJson.put("circle_card_content_type", promptType);
            dataJson.put("circle_card_content", promptContent);
            dataJson.put("circle_name", name);
            // prompt_type is left out entirely when coins is 0, rather than being sent as 0.
            if (coins != 0) {
                dataJson.put("prompt_type", coins);
            }
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_circlePage_circle_click", dataJson, "APP底部栏社区-圈子页-圈子-点击量");
    }

    //APP弹窗
    public static JSONObject buildPopupJson(PopBean popBean) {
        JSONObject dataJson = new JSONObject();
        // Both the bean and its data must be non-null for any field to be written. Otherwise an
        // empty object is returned.
        if (popBean != null && popBean.getData() != null) {
            try {
                dataJson.put("app_popup_ID", popBean.getData().getId());
                dataJson.put("app_popup_tpye", popBean.getData().getPopType());
                dataJson.put("activity_name", popBean.getData().getTitle());
            } catch (Exception ignored) {
            }
        }
        return dataJson;
    }

    /**
     * This is the only builder that declares JSONException instead of swallowing it, so callers
     * must handle it. It writes into the given object and returns that same object.
     */
    public static JSONObject putAppSourceType(JSONObject dataJson) throws JSONException {
        dataJson.put("sourceType", "app");
        return dataJson;
    }

    /* 首页-浮栏-曝光量 */
    public static void reportFloatRailExposure(int id, String name) {
        JSONObject dataJson = new JSONObject();
        try {
            // The exposure and close events share this payload and differ only by event name.
            dataJson.put("activity_id", id);
            dataJson.put("activity_name", name);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_float_rail_exposure_count", dataJson, "首页-浮栏-曝光量");
    }

    /* 首页-浮栏-关闭-点击数 */
    public static void reportFloatRailCloseClick(int id, String name) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("activity_id", id);
            dataJson.put("activity_name", name);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_float_rail_close_click", dataJson, "首页-活动浮栏-关闭-点击数");
    }

    //下载事件
    public static JSONObject buildDownloadEventJson(DownloadEntity downloadEntity) {
        JSONObject dataJson = new JSONObject();
        try {
            // A null downloadEntity throws inside the try and is swallowed by the broad catch, so
            // the caller gets an empty object. A failure part-way through leaves only the keys
            // already put.
            int subType = downloadEntity.getSubType();
            dataJson.put("game_ID", downloadEntity.getGameId());
            dataJson.put("game_name", downloadEntity.getGameName());
            dataJson.put("game_pack_type", downloadEntity.getPackageType());
            dataJson.put("download_event_id", resolveEventId(downloadEntity));
            dataJson.put("download_event_type", downloadEntity.getPagerName());
            dataJson.put("download_sub_type", subType);
            dataJson.put("download_event_name", resolveEventName(downloadEntity));
            // User status is 2 for VIP and 1 otherwise. The same encoding is used by every
            // im_user_status field in this class.
            dataJson.put("im_user_status", UserManager.Companion.getInstance().isVip() ? 2 : 1);
        } catch (Exception ignored) {
        }
        return dataJson;
    }

    //云挂机-首页-浏览量
    public static void reportCloudIdleHomeView(String cloudidleStatus, String plantName) {
        JSONObject dataJson = new JSONObject();
        try {
            // Both values are strings and are sent as given. A null value drops its key.
            dataJson.put("cloudidle_status", cloudidleStatus);
            dataJson.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_home_view", dataJson, "云挂机-主页-浏览量");
    }

    //云挂机-点击免费试用-点击量
    public static void reportCloudIdleFreeUseClick(String gameId, String gameName, String cloudidleStatus) {
        // The helper payload is extended with the cloud idle status before sending.
        JSONObject buildGameJson = buildGamePayload(gameId, gameName);
        try {
            buildGameJson.put("cloudidle_status", cloudidleStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_freeuse_count", buildGameJson, "云挂机-免费试用-点击量");
    }

    //云试玩-SDK-下载-点击量
    public static void reportSdkDownloadClick(Integer gameId, String gameName) {
        JSONObject dataJson = new JSONObject();
        try {
            // A null gameId leaves game_ID out of the payload.
            dataJson.put("game_ID", gameId);
            dataJson.put("game_name", gameName);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_sdk_download_click", dataJson, "云试玩-SDK-下载-点击量");
    }

    //云试玩-SDK-完成下载-点击量
    public static void reportSdkDownloadCompleteClick(Integer gameId, String gameName) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("game_ID", gameId);
            dataJson.put("game_name", gameName);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("gametrial_sdk_completedownload_click", dataJson, "云试玩-SDK-完成下载-点击量");
    }

    //设备到期类型
    public static JSONObject buildPlantExpiryJson(boolean isTrial) {
        JSONObject dataJson = new JSONObject();
        try {
            // The two expiry kinds are sent as fixed Chinese strings. Any downstream grouping
            // depends on these exact values.
            dataJson.put("plantexpiry_type", isTrial ? "试用到期" : "设备到期");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    //称号：来源、类型、名称
    public static JSONObject buildTitleLabelJson(Triple<Integer, Integer, String> titleLabel) {
        JSONObject dataJson = new JSONObject();
        // A null triple gives an empty object, never null.
        if (titleLabel == null) {
            return dataJson;
        }
        try {
            dataJson.put("title_label_source", titleLabel.getFirst());
            // 上报的类型值：4 记为 6，5 不变，其余加 1
            if (titleLabel.getSecond().intValue() == 4) {
                dataJson.put("title_label_type", 6);
            } else if (titleLabel.getSecond().intValue() == 5) {
                dataJson.put("title_label_type", 5);
            } else {
                dataJson.put("title_label_type", titleLabel.getSecond().intValue() + 1);
            }
            dataJson.put("title_label_name", titleLabel.getThird());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJson;
    }

    //游戏详情页-简介-更新内容-点击数
    public static void reportIntroUpdateClick(String gameId, String gameName, String updateContent) {
        // The update content is passed as the third argument of the titled payload helper.
        JSONObject dataJson = buildTitledPayload(gameId, gameName, updateContent);
        sendTrackEvent("detailspage_Introd_update_content_click", dataJson, "游戏详情页-简介-点击数");
    }

    //游戏详情页-视频全屏-点击数
    public static void reportVideoFullScreenClick(Integer gameId, String gameName, String videoType) {
        JSONObject dataJson = new JSONObject();
        try {
            // The game id goes under page_game_ID here, not game_ID.
            dataJson.put("page_game_ID", gameId);
            dataJson.put("game_name", gameName);
            dataJson.put("video_type", videoType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_video_full_screen_click", dataJson, "游戏详情页-游戏视频全屏-点击数");
    }

    //游戏详情页-视频声音-点击数
    public static void reportVideoSoundClick(Integer gameId, String gameName, String videoType) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("page_game_ID", gameId);
            dataJson.put("game_name", gameName);
            dataJson.put("video_type", videoType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_video_sound_click", dataJson, "游戏详情页-游戏视频声音-点击数");
    }

    //游戏详情页-排行榜-点击数
    public static void reportLeaderboardClick(String appletsId, String appletsIdInt, String size) {
        JSONObject dataJson = new JSONObject();
        try {
            // The parameter names do not match their keys: appletsIdInt carries the game id and
            // size carries the game name.
            dataJson.put("leaderboard_name", appletsId);
            dataJson.put("game_ID", appletsIdInt);
            dataJson.put("game_name", size);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_billboard_click", dataJson, "游戏详情页-榜单-点击数");
    }

    //社区三端-社区-点赞-点击量
    public static void reportCommunityLikeClick(String appletsId, String appletsIdInt, String size, String yunxinMessageId,
                                                String senderAccId) {
        JSONObject dataJson = new JSONObject();
        try {
            // Each argument maps to the key at the same position. Callers must pass them in this
            // order.
            dataJson.put("community_ID", appletsId);
            dataJson.put("game_ID", appletsIdInt);
            dataJson.put("circle_id", size);
            dataJson.put("community_card_ID", yunxinMessageId);
            dataJson.put("CommunityPage_name", senderAccId);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_like_click_count", dataJson, "社区-点赞-点击量");
    }

    //社区三端-社区-热门讨论帖子-点击数
    public static void reportHotTopicClick(String appletsId, String appletsIdInt, String size, String yunxinMessageId,
                                           String senderAccId, String senderNickname) {
        JSONObject dataJson = new JSONObject();
        try {
            // Plate_ID comes from the fourth argument, and the keys follow argument order.
            dataJson.put("community_ID", appletsId);
            dataJson.put("game_ID", appletsIdInt);
            dataJson.put("circle_id", size);
            dataJson.put("Plate_ID", yunxinMessageId);
            dataJson.put("community_card_ID", senderAccId);
            dataJson.put("CommunityPage_name", senderNickname);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_keyword_click_count", dataJson, "社区-热门讨论帖子-点击数");
    }

    //社区三端-应用内消息-点击量
    public static void reportMessageLinkClick(String yunxinMessageId, String score, String senderAccId,
                                              String senderNickname, String message, String senderId, String messageLabel, String job, int isRedEnvelope, Integer redEnvelopeId, Integer gameId) {
        JSONObject dataJson = new JSONObject();
        try {
            // The source type is added before any other field. If it throws, the broad catch skips
            // every field below, and the event is still sent with the partial object.
            addSourceType(dataJson);
            dataJson.put("im_ID", yunxinMessageId);
            // The parameters are shifted one key along from their names: score fills im_name,
            // senderAccId fills yunxin_message_ID, and so on. Keep this order when editing the
            // caller.
            dataJson.put("im_name", score);
            dataJson.put("yunxin_message_ID", senderAccId);
            dataJson.put("sender_ACCID", senderNickname);
            dataJson.put("sender_nickname", message);
            dataJson.put("sender_id", senderId);
            dataJson.put("share_content_type", messageLabel);
            dataJson.put("share_content", job);
            int useType = UserManager.Companion.getInstance().isVip() ? 2 : 1;
            dataJson.put("im_user_status", useType); //用户类型
            // isRedEnvelope is sent under share_way, and redEnvelopeId and gameId go under the
            // state and label keys. The key names follow the event schema, not the parameter
            // names.
            dataJson.put("share_way", isRedEnvelope);
            dataJson.put("red_envelope_state", redEnvelopeId); //红包状态
            dataJson.put("messgae_label", gameId); // 消息标签
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_messgae_link_click_count", dataJson, "游戏群聊-消息详情-链接-点击量");
    }

    //社区三端-应用内消息-曝光量
    public static void reportMessageLinkExpose(String imId, String imName, String yunxinMessageId,
                                               String senderAccId, String senderNickname, String messageContent, String senderId,
                                               String shareContentType, String shareContent, int shareWay, Integer messageLabel) {
        JSONObject dataJson = new JSONObject();
        try {
            // The source type is added first, so a failure here leaves the payload without any of
            // the fields below. The event is still sent.
            addSourceType(dataJson);
            dataJson.put("im_ID", imId);
            dataJson.put("im_name", imName);
            dataJson.put("yunxin_message_ID", yunxinMessageId);
            dataJson.put("sender_ACCID", senderAccId);
            dataJson.put("sender_nickname", senderNickname);
            dataJson.put("message_content", messageContent);
            dataJson.put("sender_id", senderId);
            dataJson.put("share_content_type", shareContentType);
            dataJson.put("share_content", shareContent);
            int useType = UserManager.Companion.getInstance().isVip() ? 2 : 1;
            dataJson.put("im_user_status", useType); //用户类型
            // A share way of 0 is reported as 1, and any other value passes through. For example,
            // 0→1, 1→1 and 2→2. This reassigns the parameter, so the original 0 is no longer
            // visible after this line.
            shareWay = shareWay == 0 ? 1 : shareWay;
            dataJson.put("share_way", shareWay);
            dataJson.put("messgae_label", messageLabel); // 消息标签
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_messgae_link_count", dataJson, "游戏群聊-消息详情-链接-曝光量");
    }

    //社区三端-攻略icon-曝光量
    public static void reportStrategyIconExpose(String yunxinMessageId, String score) {
        JSONObject dataJson = new JSONObject();
        try {
            // The view and click events below build identical payloads and differ only by event
            // name.
            dataJson.put("im_ID", yunxinMessageId);
            dataJson.put("im_name", score);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_baike_icon_view", dataJson, "游戏群聊-左下角攻略-曝光量");
    }

    //社区三端-攻略icon-点击量
    public static void reportStrategyIconClick(String yunxinMessageId, String score) {
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("im_ID", yunxinMessageId);
            dataJson.put("im_name", score);
            addSourceType(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_baike_icon_click_count", dataJson, "游戏群聊-左下角攻略-点击量");
    }

}
