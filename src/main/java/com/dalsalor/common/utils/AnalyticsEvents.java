package com.dalsalor.common.utils;
import android.text.TextUtils;
import com.dalsalor.yiyuan.bean.main.RankTagBean;
import com.dalsalor.yiyuan.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点上报
 */
public class AnalyticsEvents {

	public static void reportCommentStayTime(Integer stayTime) {
		JSONObject props = new JSONObject();
		try {
			// A null stayTime removes the key, so the event goes out with an empty props object.
			props.put("comment_stay_time", stayTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("comment_stay_time", props, "评论区停留时长");
	}

	public static void reportCommunityAllOptionsClick(String communityId, String gameId, String circleId, String postId, String pageTitle) {
		JSONObject props = new JSONObject();
		try {
			// Ids are sent as strings here, while other community events send game_ID as a long;
			// the key stays the same either way.
			props.put("community_ID", communityId);//社区ID
			props.put("game_ID", gameId); //游戏ID
			props.put("circle_id", circleId); //游戏圈id
			props.put("community_card_ID", postId);//社区卡片ID
			props.put("CommunityPage_name", pageTitle);// 社区页
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_allOptions_click_count", props, "社区-社区主页-展开全部选项-点击量");
	}

	public static void reportReplyDeletePopupClick(long gameId, String circleId, String communityId, int operateType) {
		JSONObject props = new JSONObject();
		try {
			// postId is null on purpose; with the empty check in putCommunityFields, no
			// community_card_ID key is sent for this event.
			putCommunityFields(props, gameId, communityId, null, circleId);
			props.put("operate_result", operateType);
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_postDetails_reply_deletePop_click", props, "社区-帖子详情页-回复-操作权限-删除弹窗-点击量");
	}

	public static void reportEvaluateReplyButtonClick(String gameId, String gameName) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_ID", gameId); //游戏ID
			props.put("game_name", gameName); //游戏名称
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("detailspage_evaluate_reply_Button_click_count", props, "游戏详情页-评价回复-按钮-点击数");
	}

	public static void reportEmoticonAddToMine(int emoticonCount, String packageName, boolean isNewPackage) {
		JSONObject props = new JSONObject();
		try {
			// The key is pic_type, but it carries the count of emoticons.
			props.put("pic_type", emoticonCount);
			props.put("pic_mark", packageName);
			// 1 when the package is new, 0 otherwise.
			props.put("add_status", isNewPackage ? 1 : 0);
			// The IM info is read from the two token getters at report time, before the source
			// type is added; a failure in either call lands in the empty catch and the event is
			// still sent with the fields put so far.
			putImInfo(props, getNimSyncToken(), getImLocalToken());
			addSourceType(props);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("Emoticons_add_myEmoticons_click_count", props, "游戏群聊-添加到我的表情包-点击量");
	}

	public static void reportH5FloatingBallGameClick(int gameId, String gameName) {
		// The int id is turned into a string so the shared payload builder gets the same type as
		// the string-id callers.
		AnalyticsEvents.sendTrackEvent("h5game_floatingBall_gameclick", buildGamePayload(String.valueOf(gameId), gameName), "H5游戏-全局悬浮球-弹窗游戏-点击量");
	}

	public static void reportHomeVideoFullscreenClick(String gameName, int gameId, String cardName, int contentType, boolean isYouzan) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_name", gameName);
			props.put("game_ID", gameId);
			props.put("card_name", cardName);
			props.put("home_card_type", contentType);
			// The key is is_play, but the value is the isYouzan flag, sent as a JSON boolean
			// rather than 1/0.
			props.put("is_play", isYouzan);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("home_video_fullscreen_button_click", props, "首页-游戏视频全屏按钮-点击数");
	}

	public static void reportImGamecardCloseClick(String imId, String imName, int gameId, String gameName) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
			props.put("game_ID", gameId);
			props.put("game_name", gameName);
			// Login state is read at the moment of the event: 2 when logged in, 1 otherwise.
			props.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("im_gamecard_close_click_count", props, "游戏群聊-游戏卡片-关闭-点击量");
	}

	public static void reportImSaveImageClick(String imId, String imName) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("im_save_image_click_count", props, "游戏群聊-保存图片-点击数");
	}

	public static void reportOpentestDateButtonClick(int testDate) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_opentest_date", testDate);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("classify_opentest_list_datebutton_click_count", props, "找游戏页-开测列表-日期tab-点击数");
	}

	public static void reportLeaderboardGamelistClick(int leaderboardId, String leaderboardName, int gameId, String gameName) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_ID", gameId);
			props.put("leaderboard_ID", leaderboardId);
			props.put("leaderboard_name", leaderboardName);
			props.put("game_name", gameName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("leaderboard_gamelist_click_count", props, "排行榜-点击进入游戏详情页-点击数");
	}

	public static void reportNewcardPageview(boolean isFirst) {
		JSONObject props = new JSONObject();
		try {
			// 1 for a first view and 2 for any later view.
			props.put("newcard_state_type", isFirst ? 1 : 2);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("newcard_pageview_count", props, "新省钱卡-浏览量");
	}

	public static void reportPersonalSecurityClick() {
		// This event carries no properties, so it uses the raw send path instead of an empty
		// JSONObject.
		AnalyticsEvents.trackRawEvent("personal_security_click_count", "个人中心-账号与安全-点击数");
	}

	public static void reportShareButtonClick(int buttonPosition, String buttonName) {
		JSONObject props = new JSONObject();
		try {
			// The int position is sent under share_content_type and the name under share_content.
			props.put("share_content_type", buttonPosition);
			props.put("share_content", buttonName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("share_button_click_count", props, "分享-分享弹窗-点击数");
	}

	public static void reportTopicCommentUserClick(int topicId, int commentId, String topicTitle, String openId, String nickname) {
		JSONObject props = new JSONObject();
		try {
			// The topic id goes under share_id, while the download event below uses topic_ID for
			// the same kind of value; both keys are read by name.
			props.put("share_id", topicId); //专题ID
			props.put("comment_ID", commentId); //留言ID
			props.put("topic_name", topicTitle); //专题名称
			props.put("user_openID", openId); //留言用户openID
			props.put("user_nickname", nickname); //留言用户昵称
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("topicpage_comment_user_click", props, "专题页-留言区-用户信息-点击量");
	}

	public static void reportCategoryGamelistExposure(int gameId, String gameName, String labelId, String labelName) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_ID", gameId);
			props.put("game_name", gameName);
			props.put("classify_label_ID", labelId);
			props.put("classify_label_name", labelName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("Category_Gamelist_Exposure_count", props, "分类-游戏列表区-曝光量");
	}

	/**
	 * Shared filler for community events. game_ID is always written, even when it is zero, while
	 * the three string ids are written only when non-empty, so callers may pass null for fields an
	 * event does not carry, as the reply events do with postId.
	 */
	public static void putCommunityFields(JSONObject params, long gameId, String communityId, String postId, String circleId) {
		try {
			params.put("game_ID", gameId); //游戏ID
			if (!TextUtils.isEmpty(communityId)) {
				params.put("community_ID", communityId);
			}
			if (!TextUtils.isEmpty(postId)) {
				params.put("community_card_ID", postId);//社区卡片ID
			}
			if (!TextUtils.isEmpty(circleId)) {
				params.put("circle_id", circleId); //游戏圈id
			}
			// Adds the source type here so every caller of this helper gets it; callers that call
			// addSourceType again afterwards just overwrite the same key.
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void reportCommunityAnnouncementClick(String communityId, String gameId, String circleId, String title, String pageTitle) {
		JSONObject props = new JSONObject();
		try {
			props.put("community_ID", communityId);//社区ID
			props.put("game_ID", gameId); //游戏ID
			props.put("circle_id", circleId); //游戏圈id
			props.put("Announcementtitle_type", title); //公告标题
			props.put("CommunityPage_name", pageTitle); //社区页
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_announcement_click_count", props, "社区-公告-点击量");
	}

	public static void reportPostReplyMoreOperateClick(long gameId, String circleId, String communityId, long replyId, int replyType, int operateType) {
		JSONObject props = new JSONObject();
		try {
			putCommunityFields(props, gameId, communityId, null, circleId);
			// Repeats the game_ID that putCommunityFields just wrote; the value is the same long,
			// so the key ends up unchanged.
			props.put("game_ID", gameId); //游戏ID
			props.put("circle_id", circleId); //游戏圈id
			// putCommunityFields already wrote circle_id and community_ID, but only when
			// non-empty; these unconditional puts overwrite them, and a null value here removes
			// the key, so an empty circleId is sent as "" while a null one is dropped.
			props.put("community_ID", communityId); //社区ID
			props.put("publication_id", replyId); //回复id
			props.put("community_user_type", replyType); // 回复用户类型
			props.put("reply_operate_Permissions", operateType);//操作类型
			// Second call after the one inside putCommunityFields; it writes the same source type
			// key again, which only replaces the value with itself.
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_postDetails_reply_more_operate_click", props, "社区-帖子详情-回复-更多-操作权限-点击量");
	}

	public static void reportExclusiveEventClick(String id, String name, String exclusiveId, String exclusiveTitle, String source) {
		// All five values go to the shared detail payload builder; the field order must match its
		// parameters.
		AnalyticsEvents.sendTrackEvent("detailspage_exclusive_event_click", buildDetailEventPayload(id, name, exclusiveId, exclusiveTitle, source), "游戏详情页-独家活动-点击数");
	}

	public static void reportEmoticonDeleteConfirmClick(String packageIds, boolean isConfirm) {
		JSONObject props = new JSONObject();
		try {
			props.put("emoticon_id", packageIds); //表情包id
			// 1 means confirmed and 2 means cancelled, not 1/0.
			props.put("click_result", isConfirm ? 1 : 2); //点击结果
			putImInfo(props, getNimSyncToken(), getImLocalToken());
			addSourceType(props);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("Emoticons_delete_checkpopup_click_count", props, "添加的表情包-删除-确认弹窗-点击量");
	}

	public static void reportH5FloatingBallGameCloseClick(int gameId, String gameName) {
		AnalyticsEvents.sendTrackEvent("h5game_floatingBall_gameclose_click", buildGamePayload(String.valueOf(gameId), gameName), "H5游戏-全局悬浮球-游戏关闭-点击量");
	}

	public static void reportHomeVideoPlayClick(String gameName, int gameId, String cardName, int contentType, boolean isYouzan) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_name", gameName);
			props.put("game_ID", gameId);
			props.put("card_name", cardName);
			props.put("home_card_type", contentType);
			props.put("is_play", isYouzan);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("home_video_play_button_click", props, "首页-游戏视频播放按钮-点击数");
	}

	public static void reportImGamecardExposure(String imId, String imName, int gameId, String gameName) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
			props.put("game_ID", gameId);
			props.put("game_name", gameName);
			props.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("im_gamecard_count", props, "群聊游戏-游戏卡片-曝光量");
	}

	public static void reportImSendClick(String imId, String imName, boolean isEmoji, String emojiValue, int quoteType) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
			props.put("emoji", isEmoji ? 1 : 0);
			props.put("emoji_id", emojiValue);//表情包ID
			props.put("quote_type", quoteType);//引用类型
			// Derived flag: quote_message is 0 only when quoteType is 0, and 1 for any other type,
			// including negative ones, for example quoteType 2 gives 1.
			props.put("quote_message", quoteType == 0 ? 0 : 1);//1为引用消息，0为普通消息
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("im_send_click_count", props, "游戏群聊-发送-点击数");
	}

	public static void reportClassifyHomepagePageview(String topTabName, int listTabIndex, String fromPage) {
		JSONObject props = new JSONObject();
		try {
			props.put("findgame_top_tab_name", topTabName);
			// The key name says tab name, but the value sent is the int index of the list tab.
			props.put("classify_tab_name", listTabIndex);
			props.put("category_page_jump_source", fromPage);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("classify_homepage_pageview_count", props, "找游戏页浏览量");
	}

	public static void reportLeaderboardLabelPageview(RankTagBean.DataList data) {
		JSONObject props = new JSONObject();
		try {
			// data must not be null; a null data throws inside the try, is swallowed, and an empty
			// props object is still sent.
			props.put("leaderboard_ID", data.getId());
			props.put("leaderboard_name", data.getName());
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("leaderboard_label_pageview_count", props, "排行榜-标签浏览量");
	}

	public static void reportNewcardPopupClosePickClick(String cardId) {
		JSONObject props = new JSONObject();
		try {
			props.put("card_luckdraw_ID", cardId);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("newcard_popup_close_pick_click", props, "省钱卡抽奖-抽奖弹窗-关闭-点击量");
	}

	public static void reportPushDownloadSettingClick(boolean isAutoDownload) {
		JSONObject props = new JSONObject();
		try {
			// Only JSONException is caught here, so any other runtime failure propagates to the
			// caller and the event is not sent.
			props.put("game_download_type", isAutoDownload ? 1 : 2);//开启1，关闭2
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("personal_set_push_download_click_count", props, "个人中心-设置-服务通知-自动下载-点击数");
	}

	public static void reportShareImConfirmCancelClick(int buttonPosition, String buttonName) {
		JSONObject props = new JSONObject();
		try {
			props.put("share_content_type", buttonPosition);
			props.put("share_content", buttonName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("share_im_confirm_cancel_click_count", props, "分享到群聊-确认发送弹窗-取消-点击量");
	}

	public static void reportTopicCommentDetailUserClick(int topicId, int commentId, String openId, String nickname) {
		JSONObject props = new JSONObject();
		try {
			props.put("share_id", topicId); //专题ID
			props.put("comment_ID", commentId); //留言ID
			props.put("user_openID", openId); //留言用户openID
			props.put("user_nickname", nickname); //留言用户昵称
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("topicpage_commentdetail_user_click", props, "专题页-留言详情-用户信息-点击量");
	}

	public static void reportCategoryKaiceGamecardsExposure(int id, String game) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_ID", id);
			props.put("game_name", game);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("Category_Kaice_GamecardsExposure_count", props, "分类-开测-游戏卡片-曝光量");
	}

	public static void reportCommunityPlateClick(String communityId, String gameId, String circleId, String postId, String type, String pageTitle) {
		JSONObject props = new JSONObject();
		try {
			props.put("community_ID", communityId);//社区ID
			props.put("game_ID", gameId); //游戏ID
			props.put("circle_id", circleId); //游戏圈id
			// The key is Plate_ID, fed from the postId argument.
			props.put("Plate_ID", postId); //板块ID
			props.put("community_type_name", type); //社区类型名称
			props.put("CommunityPage_name", pageTitle); //社区页
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_Plate_click_count", props, "社区-板块-点击量");
	}

	public static void reportCommunityCancelVotePopupClick(String communityId, String gameId, String circleId, String title, int isVote, String pageTitle) {
		JSONObject props = new JSONObject();
		try {
			props.put("community_ID", communityId);//社区ID
			props.put("game_ID", gameId); //游戏ID
			props.put("circle_id", circleId); //游戏圈id
			// The key is community_card_ID, but the value passed is the title argument.
			props.put("community_card_ID", title); //社区卡片ID
			// isVote is sent as the raw int passed in, with no mapping.
			props.put("cancel_vote", isVote); //投票状态
			props.put("CommunityPage_name", pageTitle); //社区页
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_cancelVote_Popups_click_count", props, "社区-社区主页-取消投票-确认弹窗-点击量");
	}

	public static void reportPostRewardAmountClick(String gameId, String communityId, String circleId, Integer messageId, String postId, String replyId, int amount) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_ID", gameId); //游戏ID
			props.put("community_ID", communityId); //社区ID
			props.put("circle_id", circleId); //游戏圈id
			// The key is reply_type although the argument is named messageId; a null Integer
			// removes the key rather than sending null.
			props.put("reply_type", messageId); //留言类型
			props.put("community_card_ID", postId); //社区卡片ID
			props.put("comment_ID", replyId); //留言ID
			props.put("reward_amount", amount); //打赏金额
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_postDetails_reward_amount_click", props, "社区-帖子详情页-打赏弹窗-选择打赏金额-点击量");
	}

	/**
	 * 游戏详情页 ： 云试玩
	 */
	public static void reportGameTrialClick(Integer gameId, String gameName) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_ID", gameId);
			props.put("game_name", gameName);
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("detailspage_gametrial_click", props, "游戏详情页-云试玩-点击量");
	}

	public static void reportEmoticonDeleteClick(int emoticonCount) {
		JSONObject props = new JSONObject();
		try {
			props.put("pic_count", emoticonCount); //表情数量
			putImInfo(props, getNimSyncToken(), getImLocalToken());
			addSourceType(props);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("Emoticons_delete_click_count", props, "添加的表情包-删除-点击量");
	}

	public static void reportH5RightCornerCloseClick(int gameId, String gameName) {
		AnalyticsEvents.sendTrackEvent("h5game_rightCorner_close_count", buildGamePayload(String.valueOf(gameId), gameName), "H5游戏-游戏右上角-关闭按钮-点击量");
	}

	public static void reportHomeVideoSoundClick(String gameName, int gameId, String cardName, int contentType, boolean isYouzan) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_name", gameName);
			props.put("game_ID", gameId);
			props.put("card_name", cardName);
			props.put("home_card_type", contentType);
			props.put("is_play", isYouzan);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("home_video_sound_button_click", props, "首页-游戏视频声音按钮-点击数");
	}

	public static void reportImRecommendGameCloseClick(String imId, String imName) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
			props.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("im_gametc_close_click_count", props, "游戏群聊-推荐游戏弹窗-关闭-点击量");
	}

	public static void reportImShortcutbarCancelSignupClick(String imId, String imName, String menuName) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
			props.put("shortcutbar_name", menuName);
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("im_shortcutbar_cancel_signup_click_count", props, "游戏群聊-快捷栏-已报名按钮-点击量");
	}

	public static void reportHomeMultigamesCardClick(int cardId, String cardTitle, int sourceId, int gameId, String gameName) {
		JSONObject props = new JSONObject();
		try {
			props.put("card_ID", cardId);
			props.put("card_name", cardTitle);
			props.put("card_gameplace", sourceId);
			props.put("game_ID", gameId);
			props.put("game_name", gameName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("home_cardlist_multigames_card_click_count", props, "首页-卡片列表区-多游戏卡片-点击数");
	}

	public static void reportSearchResultListCount(boolean isRecommendFromSearch, String keyword, int browseResult, int searchResult) {
		JSONObject props = new JSONObject();
		try {
			props.put("search_keyword", keyword);//搜索词
			// Encodes the boolean as 2 for a recommendation and 1 for a plain search result, the
			// reverse of a 1/0 flag.
			props.put("search_result", isRecommendFromSearch ? 2 : 1);//1表示搜索结果 2表示推荐
			// The key says pre_search_keyword, yet the value is the int browseResult as passed in;
			// keep the key name since the receiving side reads it by name.
			props.put("pre_search_keyword", browseResult);
			// Only searchResult 1 maps to 1; every other value, including 0, is sent as 2.
			props.put("hot_search_terms_result", searchResult == 1 ? 1:2);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("search_resultlist_count", props, "搜索-搜索列表-搜索次数");
	}

	public static void reportNewcardPopupLuckdrawPickClick(String cardId) {
		JSONObject props = new JSONObject();
		try {
			props.put("card_luckdraw_ID", cardId);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("newcard_popup_luckdraw_pick_click", props, "省钱卡抽奖-抽奖弹窗-立即抽奖-点击量");
	}

	public static void reportPersonalTabClick(String businessName, String categoryName, String status) {
		JSONObject props = new JSONObject();
		try {
			props.put("personal_tab", businessName); //名称
			props.put("personal_first_tab", categoryName); //分类
			props.put("function_red_dot", status); //功能红点
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("personal_tab_click_count", props, "个人中心-服务端返回tab-点击数");
	}

	public static void reportShareImConfirmPageview(String imId, String imName, int buttonPosition, String buttonName) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
			props.put("share_content_type", buttonPosition);
			props.put("share_content", buttonName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("share_im_confirm_pageview_count", props, "分享到群聊-确认发送弹窗-浏览量");
	}

	public static void reportTopicGameDownloadClick(int gameId, String gameName, int topicId, String topicName) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_ID", gameId);
			props.put("game_name", gameName);
			props.put("topic_ID", topicId);
			props.put("topic_name", topicName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("topicpage_game_download_click_count", props, "专题页-具体游戏-下载按钮-点击数");
	}

}
