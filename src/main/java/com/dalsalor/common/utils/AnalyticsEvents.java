/*
 * Builds and sends analytics events for the app's screens and buttons. Each public static report
 * or track method fills a new org.json JSONObject with that event's properties. It then passes the
 * object, an event key and a readable Chinese label to the inherited sendTrackEvent, or calls
 * trackRawEvent when the event has no properties. A few public helpers here fill or return
 * payloads: putCommunityFields, buildCommunityUserPayload, buildTopicParams and addPullUpEvent;
 * other builders and putters, such as buildGamePayload, putImInfo and addSourceType, are
 * inherited. Most methods catch exceptions while filling and still send whatever keys were written
 * before the failure. Login state from the UserManager singleton and the SDK launch flag on the
 * BTApp instance are read at call time, and ignoreFragment forwards straight to the GrowingIO SDK.
 */
package com.dalsalor.common.utils;
import android.app.Activity;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.dalsalor.yiyuan.bean.main.CheckVerData;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.RankTagBean;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.manager.UserManager;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import kotlin.Pair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点上报
 */
public class AnalyticsEvents extends GGSMD {

	/**
	 * Takes a boxed Integer, so a null stay time reaches JSONObject.put as null. That removes the
	 * mapping instead of storing a value, and the event is then sent with an empty property object
	 * rather than failing.
	 */
	public static void reportCommentStayTime(Integer stayTime) {
		JSONObject props = new JSONObject();
		try {
			props.put("comment_stay_time", stayTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("comment_stay_time", props, "评论区停留时长");
	}

	/**
	 * All five arguments are strings, including gameId, so game_ID is sent as text here. Methods
	 * that take an int or long id send a number under the same key, and anything reading the data
	 * has to accept both forms.
	 */
	public static void reportCommunityAllOptionsClick(String communityId, String gameId, String circleId, String postId, String pageTitle) {
		JSONObject props = new JSONObject();
		try {
			props.put("community_ID", communityId);//社区ID
			props.put("game_ID", gameId); //游戏ID
			props.put("circle_id", circleId); //游戏圈id
			props.put("community_card_ID", postId);//社区卡片ID
			props.put("CommunityPage_name", pageTitle);// 社区页
			// addSourceType runs inside the same try, after the five ids. If it throws, the ids
			// already written stay in the payload and the event is still sent.
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_allOptions_click_count", props, "社区-社区主页-展开全部选项-点击量");
	}

	/**
	 * Delegates the shared community keys to putCommunityFields and passes null as the post id, so
	 * community_card_ID is never written for this event. A null or empty communityId or circleId
	 * is also left out, while the long gameId is always written.
	 */
	public static void reportReplyDeletePopupClick(long gameId, String circleId, String communityId, int operateType) {
		JSONObject props = new JSONObject();
		try {
			putCommunityFields(props, gameId, communityId, null, circleId);
			// operateType is recorded as the raw int the caller passes. Nothing here maps or
			// checks its range.
			props.put("operate_result", operateType);
			// putCommunityFields has already called addSourceType on this object, so this is the
			// second pass over the same JSONObject.
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_postDetails_reply_deletePop_click", props, "社区-帖子详情页-回复-操作权限-删除弹窗-点击量");
	}

	/**
	 * Only two keys and no addSourceType call. Unlike the community events, this payload carries
	 * nothing beyond the game id and name.
	 */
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

	/**
	 * The emoticon count goes under pic_type and the package name under pic_mark. add_status
	 * becomes 1 for a new package and 0 otherwise; for example, isNewPackage false gives
	 * add_status 0.
	 */
	public static void reportEmoticonAddToMine(int emoticonCount, String packageName, boolean isNewPackage) {
		JSONObject props = new JSONObject();
		try {
			props.put("pic_type", emoticonCount);
			props.put("pic_mark", packageName);
			props.put("add_status", isNewPackage ? 1 : 0);
			// Both token getters are evaluated before putImInfo is entered, so their current
			// values at call time are what get recorded. The empty catch below hides any failure
			// from this call or from addSourceType, and the event is still sent with the keys
			// written so far.
			putImInfo(props, getNimSyncToken(), getImLocalToken());
			addSourceType(props);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("Emoticons_add_myEmoticons_click_count", props, "游戏群聊-添加到我的表情包-点击量");
	}

	/**
	 * The int id is turned into text with String.valueOf before it reaches buildGamePayload; for
	 * example, 1024 becomes "1024". No try block is needed here because the builder hands back a
	 * finished object.
	 */
	public static void reportH5FloatingBallGameClick(int gameId, String gameName) {
		AnalyticsEvents.sendTrackEvent("h5game_floatingBall_gameclick", buildGamePayload(String.valueOf(gameId), gameName), "H5游戏-全局悬浮球-弹窗游戏-点击量");
	}

	/**
	 * The fullscreen, play and sound methods for home videos build the same five keys in the same
	 * order and differ only in the event key. is_play is stored as a JSON boolean, not as 1 or 0.
	 */
	public static void reportHomeVideoFullscreenClick(String gameName, int gameId, String cardName, int contentType, boolean isYouzan) {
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
		AnalyticsEvents.sendTrackEvent("home_video_fullscreen_button_click", props, "首页-游戏视频全屏按钮-点击数");
	}

	/**
	 * im_user_status is derived at call time from the UserManager singleton: 2 when a user is
	 * logged in, 1 otherwise. Because the lookup sits inside the try, an exception there is
	 * swallowed, and the four keys already written are still sent.
	 */
	public static void reportImGamecardCloseClick(String imId, String imName, int gameId, String gameName) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
			props.put("game_ID", gameId);
			props.put("game_name", gameName);
			props.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("im_gamecard_close_click_count", props, "游戏群聊-游戏卡片-关闭-点击量");
	}

	/**
	 * Only the group id and name are sent. No login status or source type is added for this event.
	 */
	public static void reportImSaveImageClick(String imId, String imName) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("im_save_image_click_count", props, "游戏群聊-保存图片-点击数");
	}

	/**
	 * testDate is stored exactly as the caller's int, with no conversion to a date or text form.
	 */
	public static void reportOpentestDateButtonClick(int testDate) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_opentest_date", testDate);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("classify_opentest_list_datebutton_click_count", props, "找游戏页-开测列表-日期tab-点击数");
	}

	/**
	 * Writes the game id before the leaderboard fields. Key order does not matter in a JSONObject,
	 * so the order of these puts has no effect on the payload.
	 */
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

	/**
	 * Encodes the first-visit flag as 1 for true and 2 for false, not 0. For example, a repeat
	 * view sends newcard_state_type 2.
	 */
	public static void reportNewcardPageview(boolean isFirst) {
		JSONObject props = new JSONObject();
		try {
			props.put("newcard_state_type", isFirst ? 1 : 2);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("newcard_pageview_count", props, "新省钱卡-浏览量");
	}

	/**
	 * This event carries no properties, so it goes through trackRawEvent with only the key and
	 * label instead of building a JSONObject.
	 */
	public static void reportPersonalSecurityClick() {
		AnalyticsEvents.trackRawEvent("personal_security_click_count", "个人中心-账号与安全-点击数");
	}

	/**
	 * The button position goes under share_content_type and its name under share_content. Other
	 * share methods in this class reuse these two keys.
	 */
	public static void reportShareButtonClick(int buttonPosition, String buttonName) {
		JSONObject props = new JSONObject();
		try {
			props.put("share_content_type", buttonPosition);
			props.put("share_content", buttonName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("share_button_click_count", props, "分享-分享弹窗-点击数");
	}

	/**
	 * The topic id is recorded under share_id, not topic_ID. reportTopicCommentDetailUserClick
	 * keeps the same key, so both user-click events line up on share_id.
	 */
	public static void reportTopicCommentUserClick(int topicId, int commentId, String topicTitle, String openId, String nickname) {
		JSONObject props = new JSONObject();
		try {
			props.put("share_id", topicId); //专题ID
			props.put("comment_ID", commentId); //留言ID
			props.put("topic_name", topicTitle); //专题名称
			props.put("user_openID", openId); //留言用户openID
			props.put("user_nickname", nickname); //留言用户昵称
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("topicpage_comment_user_click", props, "专题页-留言区-用户信息-点击量");
	}

	/**
	 * Label id and name are passed through as strings, while game_ID is an int. No source type is
	 * added.
	 */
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
	 * Writes the common community keys into a payload the caller owns and returns nothing, so
	 * callers keep adding keys to the same object afterwards. Only game_ID is written
	 * unconditionally; the three string ids are written only when present.
	 */
	public static void putCommunityFields(JSONObject params, long gameId, String communityId, String postId, String circleId) {
		try {
			params.put("game_ID", gameId); //游戏ID
			// TextUtils.isEmpty is true for both null and "". For example, communityId "" leaves
			// no community_ID key at all rather than an empty string.
			if (!TextUtils.isEmpty(communityId)) {
				params.put("community_ID", communityId);
			}
			if (!TextUtils.isEmpty(postId)) {
				params.put("community_card_ID", postId);//社区卡片ID
			}
			if (!TextUtils.isEmpty(circleId)) {
				params.put("circle_id", circleId); //游戏圈id
			}
			// addSourceType runs last, inside the helper's own try. Callers that call
			// addSourceType again afterwards run it twice on the same object.
			addSourceType(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The announcement title goes under Announcementtitle_type and the page title under
	 * CommunityPage_name. Both are passed through unchanged.
	 */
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

	/**
	 * The replyType int goes under community_user_type and operateType under
	 * reply_operate_Permissions, so the two values sit under keys that do not match their
	 * parameter names.
	 */
	public static void reportPostReplyMoreOperateClick(long gameId, String circleId, String communityId, long replyId, int replyType, int operateType) {
		JSONObject props = new JSONObject();
		try {
			// putCommunityFields fills game_ID, community_ID, circle_id and a source type first.
			// It skips an empty communityId or circleId.
			putCommunityFields(props, gameId, communityId, null, circleId);
			// These three puts overwrite the keys the helper just wrote. An empty circleId or
			// communityId that the helper left out is therefore written here as "", while a null
			// one still removes the key.
			props.put("game_ID", gameId); //游戏ID
			props.put("circle_id", circleId); //游戏圈id
			props.put("community_ID", communityId); //社区ID
			props.put("publication_id", replyId); //回复id
			props.put("community_user_type", replyType); // 回复用户类型
			props.put("reply_operate_Permissions", operateType);//操作类型
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_postDetails_reply_more_operate_click", props, "社区-帖子详情-回复-更多-操作权限-点击量");
	}

	/**
	 * Every key comes from buildActivityPayload, which is given all five values in the order
	 * received.
	 */
	public static void reportExclusiveEventClick(String id, String name, String exclusiveId, String exclusiveTitle, String source) {
		AnalyticsEvents.sendTrackEvent("detailspage_exclusive_event_click", buildActivityPayload(id, name, exclusiveId, exclusiveTitle, source), "游戏详情页-独家活动-点击数");
	}

	/**
	 * packageIds is a single string, sent as it is under emoticon_id. click_result is 1 for
	 * confirm and 2 otherwise; for example, a cancel sends 2.
	 */
	public static void reportEmoticonDeleteConfirmClick(String packageIds, boolean isConfirm) {
		JSONObject props = new JSONObject();
		try {
			props.put("emoticon_id", packageIds); //表情包id
			props.put("click_result", isConfirm ? 1 : 2); //点击结果
			// The group info comes from the two token getters, as in the other emoticon events.
			// The empty catch means a failure here or in addSourceType is silent.
			putImInfo(props, getNimSyncToken(), getImLocalToken());
			addSourceType(props);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("Emoticons_delete_checkpopup_click_count", props, "添加的表情包-删除-确认弹窗-点击量");
	}

	/**
	 * Same payload as the floating-ball game click; only the event key differs.
	 */
	public static void reportH5FloatingBallGameCloseClick(int gameId, String gameName) {
		AnalyticsEvents.sendTrackEvent("h5game_floatingBall_gameclose_click", buildGamePayload(String.valueOf(gameId), gameName), "H5游戏-全局悬浮球-游戏关闭-点击量");
	}

	/**
	 * Identical keys to reportHomeVideoFullscreenClick, so the three home video events can be
	 * compared property for property.
	 */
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

	/**
	 * Builds the same five keys as the game card close click, including the login-derived
	 * im_user_status. The exposure and the close can therefore be joined on the same fields.
	 */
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

	/**
	 * emoji is 1 when the message is an emoticon and 0 otherwise. emojiValue is sent even when
	 * emoji is 0.
	 */
	public static void reportImSendClick(String imId, String imName, boolean isEmoji, String emojiValue, int quoteType) {
		JSONObject props = new JSONObject();
		try {
			props.put("im_ID", imId);
			props.put("im_name", imName);
			props.put("emoji", isEmoji ? 1 : 0);
			props.put("emoji_id", emojiValue);//表情包ID
			props.put("quote_type", quoteType);//引用类型
			// quote_message is derived from quoteType: 0 maps to 0, and any other value maps to 1.
			// For example, quoteType 2 sends quote_type 2 and quote_message 1.
			props.put("quote_message", quoteType == 0 ? 0 : 1);//1为引用消息，0为普通消息
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("im_send_click_count", props, "游戏群聊-发送-点击数");
	}

	/**
	 * listTabIndex is an int, yet it is stored under classify_tab_name. The key therefore holds a
	 * tab position, not a name.
	 */
	public static void reportClassifyHomepagePageview(String topTabName, int listTabIndex, String fromPage) {
		JSONObject props = new JSONObject();
		try {
			props.put("findgame_top_tab_name", topTabName);
			props.put("classify_tab_name", listTabIndex);
			props.put("category_page_jump_source", fromPage);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("classify_homepage_pageview_count", props, "找游戏页浏览量");
	}

	/**
	 * The bean is dereferenced inside the try. A null data argument throws there, the catch
	 * swallows it, and the event goes out with an empty property object.
	 */
	public static void reportLeaderboardLabelPageview(RankTagBean.DataList data) {
		JSONObject props = new JSONObject();
		try {
			props.put("leaderboard_ID", data.getId());
			props.put("leaderboard_name", data.getName());
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("leaderboard_label_pageview_count", props, "排行榜-标签浏览量");
	}

	/**
	 * Shares card_luckdraw_ID with reportNewcardPopupLuckdrawPickClick, so the close and the draw
	 * click from the same popup carry the same card id.
	 */
	public static void reportNewcardPopupClosePickClick(String cardId) {
		JSONObject props = new JSONObject();
		try {
			props.put("card_luckdraw_ID", cardId);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("newcard_popup_close_pick_click", props, "省钱卡抽奖-抽奖弹窗-关闭-点击量");
	}

	/**
	 * Auto download is encoded as 1 when on and 2 when off. Only JSONException is caught, which is
	 * the only checked exception put declares.
	 */
	public static void reportPushDownloadSettingClick(boolean isAutoDownload) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_download_type", isAutoDownload ? 1 : 2);//开启1，关闭2
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("personal_set_push_download_click_count", props, "个人中心-设置-服务通知-自动下载-点击数");
	}

	/**
	 * Same two keys as the share button click, sent under the cancel event of the send
	 * confirmation.
	 */
	public static void reportShareImConfirmCancelClick(int buttonPosition, String buttonName) {
		JSONObject props = new JSONObject();
		try {
			props.put("share_content_type", buttonPosition);
			props.put("share_content", buttonName);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("share_im_confirm_cancel_click_count", props, "分享到群聊-确认发送弹窗-取消-点击量");
	}

	/**
	 * Same keys as reportTopicCommentUserClick except topic_name, which this event does not take.
	 */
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

	/**
	 * Only the game id and name; no source type is added.
	 */
	public static void reportCategoryKaiceGamecardsExposure(int id, String game) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_ID", id);
			props.put("game_name", game);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("Category_Kaice_GamecardsExposure_count", props, "分类-开测-游戏卡片-曝光量");
	}

	/**
	 * postId is written under Plate_ID, and type under community_type_name.
	 */
	public static void reportCommunityPlateClick(String communityId, String gameId, String circleId, String postId, String type, String pageTitle) {
		JSONObject props = new JSONObject();
		try {
			props.put("community_ID", communityId);//社区ID
			props.put("game_ID", gameId); //游戏ID
			props.put("circle_id", circleId); //游戏圈id
			props.put("Plate_ID", postId); //板块ID
			props.put("community_type_name", type); //社区类型名称
			props.put("CommunityPage_name", pageTitle); //社区页
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_Plate_click_count", props, "社区-板块-点击量");
	}

	/**
	 * The title argument is written under community_card_ID, and the int isVote under cancel_vote.
	 */
	public static void reportCommunityCancelVotePopupClick(String communityId, String gameId, String circleId, String title, int isVote, String pageTitle) {
		JSONObject props = new JSONObject();
		try {
			props.put("community_ID", communityId);//社区ID
			props.put("game_ID", gameId); //游戏ID
			props.put("circle_id", circleId); //游戏圈id
			props.put("community_card_ID", title); //社区卡片ID
			props.put("cancel_vote", isVote); //投票状态
			props.put("CommunityPage_name", pageTitle); //社区页
			addSourceType(props);
		} catch (Exception e) {
			e.printStackTrace();
		}
		AnalyticsEvents.sendTrackEvent("community_cancelVote_Popups_click_count", props, "社区-社区主页-取消投票-确认弹窗-点击量");
	}

	/**
	 * messageId is a boxed Integer under reply_type, so a null value removes that key instead of
	 * failing. amount is written as a plain int.
	 */
	public static void reportPostRewardAmountClick(String gameId, String communityId, String circleId, Integer messageId, String postId, String replyId, int amount) {
		JSONObject props = new JSONObject();
		try {
			props.put("game_ID", gameId); //游戏ID
			props.put("community_ID", communityId); //社区ID
			props.put("circle_id", circleId); //游戏圈id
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
		// gameId is a boxed Integer, so null leaves game_ID out rather than throwing.
		// addSourceType is added after the game fields.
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

	/**
	 * The int emoticon count goes under pic_count. The group info and source type follow, all
	 * inside an empty catch.
	 */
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

	/**
	 * Same game payload as the floating-ball events, for the close button in the H5 game's corner.
	 */
	public static void reportH5RightCornerCloseClick(int gameId, String gameName) {
		AnalyticsEvents.sendTrackEvent("h5game_rightCorner_close_count", buildGamePayload(String.valueOf(gameId), gameName), "H5游戏-游戏右上角-关闭按钮-点击量");
	}

	/**
	 * Same payload as the play and fullscreen home video events, under the sound button key.
	 */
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

	/**
	 * Carries no game fields, only the group id, group name and the login-derived status (2 logged
	 * in, 1 not).
	 */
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

	/**
	 * menuName goes under shortcutbar_name, the key the other shortcut bar popup events also use.
	 */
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

	/**
	 * sourceId is written under card_gameplace, beside the card's id and title and the game's id
	 * and name.
	 */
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

	/**
	 * search_result is 2 when the list came as a recommendation and 1 for a real search result.
	 */
	public static void reportSearchResultListCount(boolean isRecommendFromSearch, String keyword, int browseResult, int searchResult) {
		JSONObject props = new JSONObject();
		try {
			props.put("search_keyword", keyword);//搜索词
			props.put("search_result", isRecommendFromSearch ? 2 : 1);//1表示搜索结果 2表示推荐
			// browseResult is an int, yet it is stored under pre_search_keyword.
			props.put("pre_search_keyword", browseResult);
			// Only searchResult == 1 keeps the value 1; every other value is folded to 2. For
			// example, 0 and 3 both send hot_search_terms_result 2.
			props.put("hot_search_terms_result", searchResult == 1 ? 1:2);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("search_resultlist_count", props, "搜索-搜索列表-搜索次数");
	}

	/**
	 * Same card key as the close-button event of the draw popup.
	 */
	public static void reportNewcardPopupLuckdrawPickClick(String cardId) {
		JSONObject props = new JSONObject();
		try {
			props.put("card_luckdraw_ID", cardId);
		} catch (Exception e) {
		}
		AnalyticsEvents.sendTrackEvent("newcard_popup_luckdraw_pick_click", props, "省钱卡抽奖-抽奖弹窗-立即抽奖-点击量");
	}

	/**
	 * status is passed as a string under function_red_dot. Only JSONException is caught.
	 */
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

	/**
	 * Adds the target group's id and name to the two share keys used by the other share events.
	 */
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

	/**
	 * The topic id goes under topic_ID here, unlike the topic comment events, which use share_id.
	 */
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

    /**
     * 分享到群聊-发送成功弹窗-浏览量
     */
    public static void shareImSuccessPopupPageview(String imName, String imId, int shareContentType, String shareContent) {
        // Parameters arrive as name before id, but each is written under its own key, so callers
        // must keep the argument order straight. This event and the two other success-popup events
        // build identical payloads.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", imId);
            jsonObject.put("im_name", imName);
            jsonObject.put("share_content_type", shareContentType);
            jsonObject.put("share_content", shareContent);

        } catch (Exception ignored) {
        }
        sendTrackEvent("share_im_success_pageview_count", jsonObject, "分享到群聊-发送成功弹窗-浏览量");
    }

    /**
     * 专题页-游戏视频播放时长达一半-播放量
     */
    public static void topicPageVideoHalfPlayCount(int topicType, int topicId, String topicName, int topicVideoId) {
        // Uses the same four topic keys as the topic video play and fullscreen events but has no
        // is_play flag.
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
        // channel_type and red_dot are boxed Integers, so a null either removes the key or leaves
        // it unwritten. The string ids are written as given.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("circle_name", circle_name);
            jsonObject.put("channel_type", channel_type);
            jsonObject.put("channel_type_id", channel_type_id);
            jsonObject.put("red_dot", red_dot);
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
        // The parameter spelled gamdId is what goes under game_ID.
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
        // Extra keys are added after putCommunityFields has written its community fields and run
        // addSourceType once, so addSourceType runs a second time on this object.
        JSONObject jsonObject = new JSONObject();
        try {
            putCommunityFields(jsonObject, communityCardId, gameId, circleId, communityId);
            jsonObject.put("comment_ID", commentId);
            jsonObject.put("community_pageview_state", pageviewState);
            jsonObject.put("reply_type", replyType);
            // The int named hishot is recorded under community_cardDetails_clickPosition.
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
        // operate_result is the caller's int and move_type_name its string. The source type is
        // added last.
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
        // The download flag is encoded as 1 when true and 2 when false.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("game_name", game_name);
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
        // data_status is the caller's int. Group info from the token getters and the source type
        // follow inside an empty catch.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data_status", data_status);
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
        // This event, homeFloatClick and reportHomePauseDownloadClick build the same four keys.
        // Only the event key tells them apart.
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
        // The whole payload comes from buildPopupJson(popBean); nothing is added here.
        sendTrackEvent("home_voucher_pageview_count", buildPopupJson(popBean), "首页弹窗-浏览量");
    }

    /**
     * 游戏群聊-群成员列表-用户信息-点击量
     */
    public static void imGroupMemberUserClick(String im_ID, String im_name) {
        // Only the group id and name; failures are printed and the event is still sent.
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
        // Same three keys as the shortcut bar cancel-signup event, plus the source type.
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
        // The gift amount is written first under game_gift_amount. detailsVoucherButtonClick
        // mirrors this layout with game_voucher_amount.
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
        // The payload is exactly what buildInteractiveMessage returns.
        // messageInteractiveReplySubmitClick starts from the same builder, so the reply and its
        // submit share those base keys.
        sendTrackEvent("message_interactive_reply_click_count", buildInteractiveMessage(message_type, game_ID, game_name), "消息中心-互动消息列表页-回复-点击量");
    }

    /**
     * 新人任务悬浮球-点击数
     */
    public static void newtaskBallClick(String ball_source_name, String activity_name) {
        // Same two keys as newtaskBallPageview, so clicks and views of the ball can be matched.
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
        // All nine keys are written whether or not the values are empty. A null string removes its
        // key instead.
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
        // Same payload as the success popup pageview, under the return-button event.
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
        // emoji is 1 when an emoticon was used and 0 otherwise, and emoji_id is sent either way.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_ID", comment_ID);
            jsonObject.put("attribution_content_id", attribution_content_id);
            jsonObject.put("reply_type", reply_type);
            jsonObject.put("pic_count", pic_count);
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
        // visitor_type is a boxed Boolean unboxed by the ternary, so null throws inside the try.
        // circle_id and circle_name are then kept, the mode and source type are skipped, and the
        // event is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("circle_name", circle_name);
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
        // publish_topic_type is passed through as the caller's string.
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
        // The payload holds only what putCommunityFields writes, followed by a second
        // addSourceType pass on the same object.
        JSONObject jsonObject = new JSONObject();
        try {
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
        // Sends under the same event key as communityPostDetailsStayDuration, but with a string
        // stay time and an int pageview state. The shared event therefore receives both value
        // types.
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
        // No try block wraps these steps, so an exception from the builder, from either putter or
        // from getTotal reaches the caller, and no event is sent. The install duration is added
        // before the package size.
        JSONObject jsonObject = buildDownloadEventJson(downloadEntity);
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
        // Starts from the shared game payload and adds the exchange fields on top. If a put fails,
        // the game fields are still sent.
        JSONObject jsonObject = buildGamePayload(gameId, gameName);

        try {
            jsonObject.put("exchange_window_type", exchangeWindowType);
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
        // Same keys as homeDetailsStartGameClick; only the event key differs.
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
        // The bubble text is the only property, under bubble_copy.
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
        // Group id and name only, with an empty catch.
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
        // Same payload as imShortcutbarExpandClick, under the expand-all event key.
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
        // Mirrors detailsGiftButtonClick: the voucher amount is written first, then the game id
        // and name.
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
        // Adds the reply details on top of the shared interactive-message payload. emoji and
        // send_im are encoded as 1 or 0.
        JSONObject jsonObject = buildInteractiveMessage(message_type, game_ID, game_name);
        try {
            jsonObject.put("comment_ID", comment_ID);
            jsonObject.put("pic_count", pic_count);
            jsonObject.put("emoji", emoji ? 1 : 0);
            jsonObject.put("emoji_id", emoji_id);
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
        // Matches newtaskBallClick key for key.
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
        // The count is passed as a string under comCurrency_count, together with the page type and
        // source type.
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
        // Same payload as the other two success-popup events.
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
     * Writes the same three keys as buildTopicParams, but builds its own object instead of calling
     * that helper.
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
        // The literal sourceType "app" is written before addSourceType runs. If that helper writes
        // the same key, its value replaces this one, because a later put to the same key wins.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("circle_name", circle_name);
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
        // Four community keys plus the source type, all as the caller's strings.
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
        // This event and reportCommunityCardView write the same nine keys in the same order. Only
        // the event key separates a click from an exposure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", community_ID);
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("circle_id", circle_id);
            jsonObject.put("community_card_ID", community_card_ID);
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
        // Boxed Integer version of the stay-time event. A null pageview state or stay time removes
        // that key, while communityPostDetailsStayTime sends strings.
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
        // The int id goes through String.valueOf before buildGamePayload, as in the H5 game
        // events.
        JSONObject jsonObject = buildGamePayload(String.valueOf(game_ID), game_name);
        sendTrackEvent("detailspage_introduce_more_button_click", jsonObject, "游戏详情页-简介-更多点击数");
    }

    /**
     * 找游戏-分类-标签点击量
     *
     * @param label_click_source 标签点击来源
     */

    public static void findgameClassifyLabelClick(String label_click_source) {
        // label_click_source plus the source type are the only properties.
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
        // The open request sends three keys. reportHomeDeliveryH5Success adds page_name for the
        // successful open, so both can be matched on game and H5 page.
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
        // The search keyword is sent together with the game picked from the recommendation card.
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
        // search_result is 1 when the flag is true and 2 when it is false.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", im_ID);
            jsonObject.put("im_name", im_name);
            jsonObject.put("search_result", search_result ? 1 : 2);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_group_myNickname_gameCharacter_click_count", jsonObject, "游戏群聊-我在本群的昵称-使用游戏角色名称-点击量");
    }

    /**
     * 游戏群聊-快捷栏-展开icon-点击量
     */
    public static void imShortcutbarExpandClick(String im_ID, String im_name) {
        // Same payload as the expand-all event of the shortcut bar.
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
        // Three keys and no source type; failures are ignored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", game_ID);
            jsonObject.put("game_name", game_name);
            jsonObject.put("game_welfare_ID", game_welfare_ID);
        } catch (Exception ignored) {
        }
        sendTrackEvent("detailspage_rebateapplydetails_apply_button_count", jsonObject, "福利申请页-申请按钮-点击数");
    }

    /**
     * money is a long and is stored as a JSON number, with no conversion.
     */
    public static void reportNewtaskReceivePageview(long money) {
        JSONObject json = new JSONObject();
        try {
            json.put("money", money);
        } catch (Exception ignored) {
        }
        sendTrackEvent("newtask_receivewindow_view", json, "新人任务-领取弹窗-浏览量");
    }

    /**
     * The shown message text is the only property.
     */
    public static void reportNewtaskConditionView(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("message", message);
        } catch (Exception ignored) {
        }
        sendTrackEvent("newtask_conditions_view", json, "新人任务-不满足条件弹窗-浏览量");
    }

    /**
     * Same money key as the receive popup pageview, plus the receiveClickType int.
     */
    public static void reportNewtaskReceiveClick(int receiveClickType, long money) {
        JSONObject json = new JSONObject();
        try {
            json.put("money", money);
            json.put("receive_click_type", receiveClickType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("newtask_receivewindow_click", json, "新人任务-领取弹窗-点击量");
    }

    /**
     * The new-fan count is the only property.
     */
    public static void reportMessageNewFansPageview(int newFansCount) {
        JSONObject json = new JSONObject();
        try {
            json.put("newFans_count", newFansCount);
        } catch (Exception ignored) {
        }
        sendTrackEvent("message_newFans_pageview", json, "消息中心-新粉丝-浏览量");
    }

    /**
     * The followed user's open id and nickname, with no source type.
     */
    public static void reportMessageNewFansFollowClick(String userOpenId, String userNickname) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_openID", userOpenId);
            json.put("user_nickname", userNickname);
        } catch (Exception ignored) {
        }
        sendTrackEvent("message_newFans_follow_click", json, "消息中心-新粉丝-关注-点击量");
    }

    /**
     * Both arguments are strings, recorded under function_type and content_type.
     */
    public static void reportMessageLikeClick(String functionType, String contentType) {
        JSONObject json = new JSONObject();
        try {
            json.put("function_type", functionType);
            json.put("content_type", contentType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("message_like_click_pageview_count", json, "消息中心页-点赞/回复-具体内容点击-浏览量");
    }

    /**
     * Same payload as reportImShortcutbarPutawayAll; only the event key differs.
     */
    public static void reportImShortcutbarPutawayIconClick(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_putaway_count", json, "游戏群聊-快捷栏-收起icon-点击量");
    }

    /**
     * Matches the collapse-icon event key for key.
     */
    public static void reportImShortcutbarPutawayAll(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_shortcutbar_putaway_all_count", json, "游戏群聊-快捷栏-收起全部-点击量");
    }

    /**
     * The int emoticon id comes first, then the token-based group info and the source type. Any
     * failure is swallowed.
     */
    public static void reportImEmoticonMoreClick(int emoticonId) {
        JSONObject json = new JSONObject();
        try {
            json.put("emoticon_id", emoticonId);
            putImInfo(json, getNimSyncToken(), getImLocalToken());
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_Emo_largerImage_more_click_count", json, "游戏群聊-查看表情包大图-右上角更多-点击量");
    }

    /**
     * add_status is 1 for true and 0 for false. The rest of the payload matches the more-click
     * event.
     */
    public static void reportImEmoticonAddClick(int emoticonId, boolean addStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("add_status", addStatus ? 1 : 0);
            json.put("emoticon_id", emoticonId);
            putImInfo(json, getNimSyncToken(), getImLocalToken());
            addSourceType(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_Emo_largerImage_add_myEmoticons_click_count", json, "游戏群聊-查看表情包大图-添加到我的表情包-点击量");
    }

    /**
     * The flag is inverted: nicknameSet true sends 0 and false sends 1.
     */
    public static void reportImGroupNicknamePageview(String imId, String imName, boolean nicknameSet) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
            json.put("game_character_name_status", nicknameSet ? 0 : 1);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_group_myNickname_pageview_count", json, "游戏群聊-我在本群的昵称-浏览量");
    }

    /**
     * Group id and name only.
     */
    public static void reportImGroupNicknameSelectClick(String imId, String imName) {
        JSONObject json = new JSONObject();
        try {
            json.put("im_ID", imId);
            json.put("im_name", imName);
        } catch (Exception ignored) {
        }
        sendTrackEvent("im_group_myNickname_select_click_count", json, "游戏群聊-我在本群的昵称-选择游戏角色名称-点击量");
    }

    public static void reportCommunityPostListUserClick(String communityId, String communityName, String circleId,
                                                        String plateId, String communityCardId, String userOpenId,
                                                        String userNickname, int authenticateStatus,
                                                        int frameDressStatus, String communityPageName) {
        // Writes all ten keys whatever their value. The two int statuses are stored as numbers and
        // the ids as strings.
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("community_name", communityName);
            json.put("circle_id", circleId);
            json.put("Plate_ID", plateId);
            json.put("user_openID", userOpenId);
            json.put("user_nickname", userNickname);
            json.put("authenticate_status", authenticateStatus);
            json.put("frame_dress_status", frameDressStatus);
            json.put("community_card_ID", communityCardId);
            json.put("CommunityPage_name", communityPageName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_postList_uesr_click_count", json, "社区-帖子列表-用户头像-点击量");
    }

    /**
     * The payload is built entirely by buildCommunityUserPayload and sent unchanged.
     */
    public static void reportCommunityUserNameClick(String communityId, String gameId, String circleId, String userName) {
        sendTrackEvent("community_postDetails_userName_click",
                buildCommunityUserPayload(communityId, gameId, circleId, userName),
                "社区-帖子详情页-@用户昵称-点击量");
    }

    // 帖子内@用户的社区、游戏、圈子和昵称
    public static JSONObject buildCommunityUserPayload(String communityId, String gameId, String circleId, String userName) {
        // Returns the object even if a put fails part way, so the caller may get fewer than four
        // keys. addSourceType is already applied, so callers should not add it again.
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("user_nickname", userName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The click, pageview and close methods for the comment detail overlay build identical
     * payloads. Each one uses putCommunityFields, then comment_ID, then a second addSourceType
     * pass.
     */
    public static void reportCommunityCardCommentClick(long id, String communityId, String gameId, String circleId,
                                                       String commentId) {
        JSONObject json = new JSONObject();
        try {
            putCommunityFields(json, id, communityId, gameId, circleId);
            json.put("comment_ID", commentId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_commentDetails_click_count", json, "社区-帖子详情-评论详情-点击量");
    }

    /**
     * Same construction as the comment detail click, under the overlay pageview key.
     */
    public static void reportCommunityCardCommentPageview(long id, String communityId, String gameId, String circleId,
                                                          String commentId) {
        JSONObject json = new JSONObject();
        try {
            putCommunityFields(json, id, communityId, gameId, circleId);
            json.put("comment_ID", commentId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_commentDetails_pageview_count", json, "社区-帖子详情-评论详情浮层-浏览量");
    }

    /**
     * Same construction as the other two overlay events, under the close-button key.
     */
    public static void reportCommunityCardCommentCloseClick(long id, String communityId, String gameId, String circleId,
                                                            String commentId) {
        JSONObject json = new JSONObject();
        try {
            putCommunityFields(json, id, communityId, gameId, circleId);
            json.put("comment_ID", commentId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_commentDetails_close_click_count", json, "社区-帖子详情-评论详情浮层-关闭-点击量");
    }

    /**
     * reportShareCopyClick builds the same three keys; only the event key differs.
     */
    public static void reportShareTypeClick(int shareType, String shareContent, int shareContentType) {
        JSONObject json = new JSONObject();
        try {
            json.put("share_type", shareType);
            json.put("share_content", shareContent);
            json.put("share_content_type", shareContentType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("share_type_click_count", json, "分享-分享浮层-选择分享方式-点击数");
    }

    /**
     * Same payload as the share-type choice event.
     */
    public static void reportShareCopyClick(int shareType, String shareContent, int shareContentType) {
        JSONObject json = new JSONObject();
        try {
            json.put("share_type", shareType);
            json.put("share_content", shareContent);
            json.put("share_content_type", shareContentType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("share_shareCopy_click_count", json, "分享-分享链接复制成功-点击数");
    }

    /**
     * Six keys and no source type, unlike the community events that call addSourceType.
     */
    public static void reportProfileCommunityEnterCardClick(String communityId, String communityName,
                                                            String communityCardId, String circleId,
                                                            String circleName, String userPageType) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("community_name", communityName);
            json.put("community_card_ID", communityCardId);
            json.put("circle_id", circleId);
            json.put("circle_name", circleName);
            json.put("user_page_type", userPageType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("profile_community_enterCard_click", json, "个人主页-社区帖子-进入帖子-点击量");
    }

    /**
     * reportProfileCommentDetailsClick builds the same four keys. The two are split only by the
     * event key.
     */
    public static void reportProfileGameCommentClick(int commentId, int gameId, String gameName, String userPageType) {
        JSONObject json = new JSONObject();
        try {
            json.put("comment_ID", commentId);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("user_page_type", userPageType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("profile_comment_gameDetails_click", json, "个人主页-游戏评价-进入游戏详情-点击量");
    }

    /**
     * Identical payload to the game-detail entry event.
     */
    public static void reportProfileCommentDetailsClick(int commentId, int gameId, String gameName, String userPageType) {
        JSONObject json = new JSONObject();
        try {
            json.put("comment_ID", commentId);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("user_page_type", userPageType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("profile_comment_commentDetails_click", json, "个人主页-游戏评价-进入评价详情-点击量");
    }

    /**
     * All three values are strings, with no checks on the skip type.
     */
    public static void reportTopicPageTextClick(String pageskipType, String pageId, String pageLink) {
        JSONObject json = new JSONObject();
        try {
            json.put("pageskip_type", pageskipType);
            json.put("page_ID", pageId);
            json.put("page_link", pageLink);
        } catch (Exception ignored) {
        }
        sendTrackEvent("topicpage_text_click_count", json, "专题页-图片/文字-点击数");
    }

    /**
     * Same five keys as the fullscreen event; is_play is a JSON boolean.
     */
    public static void reportTopicVideoPlayClick(int topicType, int topicId, String topicName,
                                                 int topicVideoId, boolean isPlay) {
        JSONObject json = new JSONObject();
        try {
            json.put("topic_type", topicType);
            json.put("topic_ID", topicId);
            json.put("topic_name", topicName);
            json.put("topic_video_id", topicVideoId);
            json.put("is_play", isPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("topicpage_video_play_button_click", json, "专题页-游戏视频播放按钮-点击数");
    }

    /**
     * Identical payload to the topic video play event.
     */
    public static void reportTopicVideoFullscreenClick(int topicType, int topicId, String topicName,
                                                       int topicVideoId, boolean isPlay) {
        JSONObject json = new JSONObject();
        try {
            json.put("topic_type", topicType);
            json.put("topic_ID", topicId);
            json.put("topic_name", topicName);
            json.put("topic_video_id", topicVideoId);
            json.put("is_play", isPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("topicpage_video_fullscreen_button_click", json, "专题页-游戏视频全屏按钮-点击数");
    }

    /**
     * Adds page_name to the three keys of the H5 open-request event.
     */
    public static void reportHomeDeliveryH5Success(int gameId, String promoteH5PageName, String pageName,
                                                   int promoteH5Type) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("promote_H5_page_name", promoteH5PageName);
            json.put("page_name", pageName);
            json.put("promote_H5_type", promoteH5Type);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_Details_Details_DeliveryH5_success_count", json, "首页-单游戏详情-投放指定H5-成功打开量");
    }

    /**
     * home_show_648 is inverted: true sends 0 and false sends 1.
     */
    public static void reportHomeGameDetailOutstock(int gameId, String gameName, boolean homeShow648,
                                                    int gamePackType, int popupType) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("home_show_648", homeShow648 ? 0 : 1);
            json.put("game_pack_type", gamePackType);
            json.put("popup_type", popupType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_Details_Outstock_count", json, "首页-单游戏详情-浏览量");
    }

    /**
     * Same four keys as the start-game and float events on this page.
     */
    public static void reportHomePauseDownloadClick(int gameId, String gameName, int gamePackType, int popupType) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            json.put("game_pack_type", gamePackType);
            json.put("popup_type", popupType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("home_Details_Pausedownload_count", json, "首页-单游戏详情-暂停下载-点击数");
    }

    /**
     * The fields written depend on pageskipType, and listType decides which event key is used, or
     * whether anything is sent.
     */
    public static void reportHomeCardClick(int homeCardType, int cardId, String cardName, String pageId,
                                           String pageLink, int pageskipType, String gameId, String gameName,
                                           int listType) {
        JSONObject json = new JSONObject();
        try {
            json.put("home_card_type", homeCardType);
            json.put("pageskip_type", pageskipType);
            // Case 2 writes game fields and cases 1 and 3 write page fields. Any other skip type
            // adds nothing extra; for example, pageskipType 0 leaves only home_card_type,
            // pageskip_type, card_ID and card_name.
            switch (pageskipType) {
                case 1:
                    json.put("page_ID", pageLink);
                    json.put("page_link", pageLink);
                    break;
                case 2:
                    json.put("game_ID", gameId);
                    json.put("game_name", gameName);
                    break;
                case 3:
                    json.put("page_ID", pageId);
                    json.put("page_link", pageLink);
                    break;
                default:
                    break;
            }
            json.put("card_ID", cardId);
            json.put("card_name", cardName);
        } catch (Exception ignored) {
        }
        // Only listType 1 or 2 sends an event. For any other value, such as 0 or 3, the built
        // payload is dropped and nothing is reported.
        if (listType == 1) {
            sendTrackEvent("classify_prefer_cardlist_game_click_count", json, "找游戏页-优选-卡片区-游戏-点击数");
        } else if (listType == 2) {
            sendTrackEvent("home_cardlist_click_count", json, "首页-卡片列表区-点击数");
        }
    }

    /**
     * Same two keys as the small-game floating ball and gift events.
     */
    public static void reportSmallGameBallCloseClick(int gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_Ball_gameclose_click", json, "小游戏-全局悬浮球-游戏关闭-点击量");
    }

    /**
     * As with the install event, nothing is caught here. The steps run in order: base download
     * fields, network environment, load duration, package size.
     */
    public static void reportDownloadSuccess(DownloadEntity downloadEntity) {
        JSONObject json = buildDownloadEventJson(downloadEntity);
        addNetworkEnv(json);
        putLoadDuration(json, downloadEntity);
        putPackageSize(json, downloadEntity.getTotal());
        sendTrackEvent("detailspage_loadsuc_button_click_count", json, "游戏下载安装-下载成功");
    }

    /**
     * signin_jupm_type holds the strings "是" or "否", not a boolean. addPullUpEvent then adds the
     * SDK launch flag to the same object.
     */
    public static void reportLoginSigninClick(int loginregResult, boolean isJupm) {
        JSONObject json = new JSONObject();
        try {
            json.put("loginreg_result", loginregResult);
            json.put("signin_jupm_type", isJupm ? "是" : "否");
            addPullUpEvent(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("login_account_signin_signinbutton_click_count", json, "账号登录页-登录按钮-点击数");
    }

    /**
     * Same payload as the sign-in button event, under the register key.
     */
    public static void reportRegisterButtonClick(int loginregResult, boolean isJupm) {
        JSONObject json = new JSONObject();
        try {
            json.put("loginreg_result", loginregResult);
            json.put("signin_jupm_type", isJupm ? "是" : "否");
            addPullUpEvent(json);
        } catch (Exception ignored) {
        }
        sendTrackEvent("login_account_register_registerbutton_click_count", json, "账号注册页-注册按钮-点击数");
    }

    /**
     * choiceType is the only property.
     */
    public static void reportClassifyChoicePageview(int choiceType) {
        JSONObject json = new JSONObject();
        try {
            json.put("choice_type", choiceType);
        } catch (Exception ignored) {
        }
        sendTrackEvent("classify_choice_pageview_count", json, "找游戏页-精选游戏-浏览量");
    }

    /**
     * The payload is only what addSourceType writes.
     */
    public static void reportFindGameLabelOpenClick() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("findgame_classify_label_openbutton_click", json, "找游戏页-分类-标签展开按钮点击");
    }

    /**
     * Same source-type-only payload as the label open-button event.
     */
    public static void reportFindGameLabelSlideClick() {
        JSONObject json = new JSONObject();
        try {
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("findgame_classify_label_slide_click", json, "找游戏页-分类-标签滑动点击");
    }

    /**
     * The three discover card strings plus the source type.
     */
    public static void reportFindGameDiscoverCardClick(String discoverTopicType, String discoverCardtitleName,
                                                       String discoverTopicId) {
        JSONObject json = new JSONObject();
        try {
            json.put("discover_topic_type", discoverTopicType);
            json.put("discover_cardtitle_name", discoverCardtitleName);
            json.put("discover_topic_id", discoverTopicId);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("findgame_discover_cardtype_click", json, "找游戏页-发现页卡片类型-点击");
    }

    /**
     * The label name is sent together with the string game id and name.
     */
    public static void reportGameDetailLabelClick(String gameLabelName, String gameId, String gameName) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_label_name", gameLabelName);
            json.put("game_ID", gameId);
            json.put("game_name", gameName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("detailspage_label_click", json, "游戏详情页-标签-点击数");
    }

    /**
     * Five community keys plus the source type.
     */
    public static void reportCommunityScanClick(String communityId, String gameId, String circleId,
                                                String communityCardId, String communityPageName) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("community_card_ID", communityCardId);
            json.put("CommunityPage_name", communityPageName);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_scan_click_count", json, "社区-浏览量图标-点击量");
    }

    /**
     * Four keys plus the source type, with no vote or image count.
     */
    public static void reportCommunityPostUpimageClick(String communityId, String gameId, String circleId,
                                                       String publishTopicType) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("publish_topic_type", publishTopicType);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_upimage_click_count", json, "社区-发帖-发帖详情-上传图片-点击量");
    }

    /**
     * addVote is a boxed Integer, so null removes add_vote instead of failing.
     */
    public static void reportCommunityPostVoteIconClick(String communityId, String gameId, String circleId,
                                                        String publishTopicType, Integer addVote) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("publish_topic_type", publishTopicType);
            json.put("add_vote", addVote);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_voteIcon_click_count", json, "社区-发帖-发帖详情-投票icon-点击量");
    }

    /**
     * Every argument after the four string ids is boxed, so each null removes its key. plateId is
     * a Long written under Plate_ID.
     */
    public static void reportCommunityPostReleaseClick(String communityId, String gameId, String circleId,
                                                       String publishTopicType, Integer postResult, Integer postType,
                                                       Integer sendIm, Integer picCount, Long plateId,
                                                       Integer includeVoteStatus) {
        JSONObject json = new JSONObject();
        try {
            json.put("community_ID", communityId);
            json.put("game_ID", gameId);
            json.put("circle_id", circleId);
            json.put("publish_topic_type", publishTopicType);
            json.put("Post_result", postResult);
            json.put("Post_type", postType);
            json.put("send_im", sendIm);
            json.put("pic_count", picCount);
            json.put("Plate_ID", plateId);
            json.put("Include_vote_status", includeVoteStatus);
            addSourceType(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_Details_release_click_count", json, "社区-发帖-发帖详情-发布按钮-点击量");
    }

    /**
     * The payload is fully built by buildTitledPayload from the id, name and title.
     */
    public static void reportGameIntroPopupView(String gameId, String gameName, String title) {
        sendTrackEvent("detailspage_introduction_popup_view", buildTitledPayload(gameId, gameName, title), "游戏简介弹窗-浏览量");
    }

    /**
     * Adds the idle status and plant name to the shared game payload. Only JSONException is
     * caught.
     */
    public static void reportCloudIdleAbortCancelClick(String gameId, String gameName, String cloudIdleStatus,
                                                       String plantName) {
        JSONObject json = buildGamePayload(gameId, gameName);
        try {
            json.put("cloudidle_status", cloudIdleStatus);
            json.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_abort_cancel_click", json, "云挂机-退出挂机-取消确认-点击量");
    }

    // Excludes the fragment from GrowingIO's automatic page tracking.
    public static void ignoreFragment(Activity activity, Fragment fragment) {
        AbstractGrowingIO.getInstance().ignoreFragment(activity, fragment);
    }

    /**
     * When trackData is null the three reservation source keys are left out. A null
     * isAppointSucess removes whether_appointment_success. reportGameReserveEvent sends under the
     * same event key with a different key set.
     */
    public static void reportReserveClick(int gameId, String gameName,
                                          String type, String name, String subType, Boolean isAppointSucess, TrackData trackData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("reservation_event_type", type);
            jsonObject.put("reservation_event_name", name);
            jsonObject.put("reservation_sub_type", subType);
            jsonObject.put("whether_appointment_success", isAppointSucess);
            if (trackData != null) {
                jsonObject.put("reservation_source_1", trackData.getFirstSource());
                jsonObject.put("reservation_source_1_name", trackData.getName());
                jsonObject.put("reservation_source_1_id", trackData.getId());
            }
        } catch (Exception ex) {
        }
        sendTrackEvent("game_reserve_button_click_count", jsonObject, "游戏预约-点击预约");
    }

    /**
     * pageType goes under pageskip_type, as in the home card events. No source type or login
     * status is added.
     */
    public static void reportCouponCardClick(int gameId, String gameName, int couponId,
                                             String couponName, int pageType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("card_ID", gameId);
            jsonObject.put("card_name", gameName);
            jsonObject.put("game_name", couponName);
            jsonObject.put("game_ID", couponId);
            jsonObject.put("pageskip_type", pageType);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_cardlist_coupon_card_click_count", jsonObject, "首页-卡片列表区-代金券卡片-点击数");
    }

    /**
     * The base keys come from buildRedEnvelopeParams before the try. Only JSONException is caught
     * afterwards, so a runtime exception from the bean getters reaches the caller and nothing is
     * sent.
     */
    public static void reportRedEnvelopePopupExposure(RedEnvelopeBean redEnvelopeBean) {
        JSONObject jsonObject = buildRedEnvelopeParams(redEnvelopeBean);
        try {
            jsonObject.put("red_envelope_popup_source", redEnvelopeBean.getOpenFormSource());
            // show_game is 0 when the bean has no attached game object and 1 when it has one.
            if (redEnvelopeBean.getImGoodGameVo() == null) jsonObject.put("show_game", 0);
            else jsonObject.put("show_game", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("im_RedEnvelope_popups_view", jsonObject, "游戏群聊-红包弹窗-曝光量");
    }

    public static void reportEmojiIconClick2(String id, String name) {
        // The payload comes entirely from buildImParams, with no extra keys and no catch needed
        // here.
        JSONObject jsonObject = buildImParams(name, id);
        sendTrackEvent("im_message_emojiIcon_click", jsonObject, "游戏群聊-消息-表情图标-点击量");

    }

    /**
     * messageReceive is stored as a string under clearmessage_receive_result.
     */
    public static void reportImDropoutClick(String id, String name, String messageReceive) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_ID", id);
            jsonObject.put("im_name", name);
            jsonObject.put("clearmessage_receive_result", messageReceive);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("imdetails_dropout_click_count", jsonObject, "群聊详情-退出群聊-点击数");

    }

    /**
     * recharge_count stays numeric, but the pay type is turned into text by string concatenation;
     * for example, payType 3 becomes "3".
     */
    public static void reportRechargePayClick(int rechargeNum, int payType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recharge_count", rechargeNum);
            jsonObject.put("pay_type", payType + "");
        } catch (Exception e) {
        }
        sendTrackEvent("moneyrecharge_pay_button_click_count", jsonObject, "平台币充值-支付-点击数");
    }

    /**
     * putImInfo is called with name before id, then addSourceType runs. Both are inside an empty
     * catch.
     */
    public static void reportNetworkPicClick(String name, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            putImInfo(jsonObject, name, id);
            addSourceType(jsonObject);
        } catch (Exception e) {
        }
        sendTrackEvent("myEmoticons_networkpic_click_count", jsonObject, "我的表情包弹窗-查看网络热图-点击量");

    }

    /**
     * The int parameter named id is what goes under chatBubble_count.
     */
    public static void reportChatBubblePageview(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("chatBubble_count", id);
        } catch (Exception e) {
        }
        sendTrackEvent("personal_account_myChatBubble_pageview_count", jsonObject, "个人中心-账号信息-我的聊天气泡浮层-浏览量");

    }

    /**
     * button_click_result is 0 on success and 1 on failure.
     */
    public static void reportSignatureSaveClick(boolean isSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("button_click_result", isSuccess ? 0 : 1);
        } catch (Exception e) {
        }
        sendTrackEvent("profile_modifySignature_popup_save_click", jsonObject, "个人主页-修改个性签名弹窗-保存-点击量");

    }

    /**
     * Same keys as the small-game close and gift events.
     */
    public static void reportFloatingBallGameClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_floatingBall_gameclick", jsonObject, "小游戏-全局悬浮球-弹窗游戏-点击量");
    }

    /**
     * Returns a new object with the three topic keys. A failure is printed and the partly filled
     * object is still returned.
     */
    public static JSONObject buildTopicParams(int topicType, int topicId, String topicName) {
        JSONObject params = new JSONObject();
        try {
            params.put("topic_type", topicType);
            params.put("topic_ID", topicId);
            params.put("topic_name", topicName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The keys come from the Pair list in order, with int and boxed values left to
     * buildJsonFromPairs. topicId is paired with im_ID.
     */
    public static void reportCommunityImClick(int communityId, int gameId, String circleId, int topicId, Integer leftTipsType) {
        JSONObject jsonObject = buildJsonFromPairs(
                new Pair<>("community_ID", communityId),
                new Pair<>("game_ID", gameId),
                new Pair<>("circle_id", circleId),
                new Pair<>("im_ID", topicId),
                new Pair<>("prompt_type", leftTipsType)
        );
        sendTrackEvent("appBottomBar_community_im_click", jsonObject, "APP底部栏社区-论坛页-群聊-点击量");

    }

    /**
     * Adds the key to the caller's own object and returns that same instance, so the return value
     * can be ignored as the login methods do. The launch flag is read from the BTApp instance on
     * every call.
     */
    public static JSONObject addPullUpEvent(JSONObject jsonObject) {
        try {
            // 由 SDK 拉起时为 1，否则为 0
            jsonObject.put("pullUp_event", (BTApp.getInstances().isStartBySdk()) ? 1 : 0);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * APP底部栏社区-关注页-换一换-点击量
     */
    public static void reportFollowRefreshClick(String searchPageCurrent) {
        // The current page marker is sent as a string, with the source type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search_page_current", searchPageCurrent);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_follow_change_click", jsonObject, "APP底部栏社区-关注页-换一换-点击量");
    }

    /**
     * APP底部栏社区-新手引导-知道了-点击量
     */
    public static void reportNewbieGuideClick() {
        // Source type only, like the other keyless community guide events.
        JSONObject jsonObject = new JSONObject();
        try {
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_community_guide_click", jsonObject, "APP底部栏社区-新手引导-知道了-点击量");
    }

    /**
     * APP底部栏社区-推荐页-banner-点击量
     */
    public static void reportRecommendBannerClick(String bannerName, String bannerJumpType, String bannerJumpResult) {
        // reportRecommendBannerSlideClick builds the same four-key payload, so taps and swipes on
        // a banner line up.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("banner_name", bannerName);
            jsonObject.put("banner_jump_type", bannerJumpType);
            jsonObject.put("banner_jump_result", bannerJumpResult);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_banner_click", jsonObject, "APP底部栏社区-推荐页-banner-点击量");
    }

    /**
     * 云挂机-购买设备-点击量
     */
    public static void reportCloudIdleBuyClick(String gameId, String gameName, String cloudidleStatus) {
        // Adds cloudidle_status to the shared game payload.
        JSONObject jsonObject = buildGamePayload(gameId, gameName);
        try {
            jsonObject.put("cloudidle_status", cloudidleStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_buyplant_click", jsonObject, "云挂机-购买设备-点击量");
    }

    /**
     * 社区-发帖-切换提示弹窗-确定-点击量
     */
    public static void reportChangeTypeTipsSureClick() {
        // reportChangeTypeTipsView builds the same source-type-only payload.
        JSONObject jsonObject = new JSONObject();
        try {
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_changeType_tips_sure_view", jsonObject, "社区-发帖-切换提示弹窗-确定-点击量");
    }

    /**
     * 社区-主页帖子卡片-曝光量
     */
    public static void reportCommunityCardView(String communityId, String gameId, String circleId, String communityCardId,
                                               int includeVoteStatus, String topicCardName, String publishTopicType, String plateId,
                                               String communityPageName) {
        // Same nine keys as communityCardClick, sent as an exposure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("community_card_ID", communityCardId);
            jsonObject.put("Include_vote_status", includeVoteStatus);
            jsonObject.put("topic_card_name", topicCardName);
            jsonObject.put("publish_topic_type", publishTopicType);
            jsonObject.put("Plate_ID", plateId);
            jsonObject.put("CommunityPage_name", communityPageName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_view", jsonObject, "社区-主页帖子卡片-曝光量");
    }

    /**
     * 社区-搜索入口-点击量
     */
    public static void reportCommunitySearchClick(String communityId, String circleId, String gameId, String communityPageName) {
        // Four community keys plus the source type; here circle_id is written before game_ID.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("CommunityPage_name", communityPageName);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_search_click", jsonObject, "社区-搜索入口-点击量");
    }

    /**
     * reportReadMoreCommentClick writes the same three keys under its own event key.
     */
    public static void reportReadCommentClick(String gameId, String gameName, String gameTabName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_tab_name", gameTabName);
        } catch (Exception ex) {
        }
        sendTrackEvent("detailspage_readcomment_button_click_count", jsonObject, "游戏详情页-评价区域-点击数");
    }

    /**
     * Sends under the same event key as reportReserveClick but adds reservation_event_id,
     * game_system and a login-based im_user_status (2 logged in, 1 not). The source keys are
     * written only when trackData is non-null.
     */
    public static void reportGameReserveEvent(int gameId, String gameName, String reserveTarget, String reserveEventType,
                                              String reserveSubType, String reserveEvent, String gameSystem,
                                              TrackData trackData) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
            jsonObject.put("reservation_event_id", reserveTarget);
            jsonObject.put("reservation_event_type", reserveEventType);
            jsonObject.put("reservation_sub_type", reserveSubType);
            jsonObject.put("reservation_event_name", reserveEvent);
            jsonObject.put("im_user_status", UserManager.Companion.getInstance().isLoggedIn() ? 2 : 1);
            jsonObject.put("game_system", gameSystem);
            if (trackData != null) {
                jsonObject.put("reservation_source_1", trackData.getFirstSource());
                jsonObject.put("reservation_source_1_name", trackData.getName());
                jsonObject.put("reservation_source_1_id", trackData.getId());
            }
        } catch (Exception ex) {
        }
        sendTrackEvent("game_reserve_button_click_count", jsonObject, "游戏预约-点击预约");
    }

    /**
     * coupon_ID is added to the game id and name, with an empty catch.
     */
    public static void reportCouponReceiveClick(int gameId, String gameName, int couponId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("coupon_ID", couponId);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_cardlist_coupon_card_recieve_click_count", jsonObject, "首页-卡片列表区-代金券卡片-领取代金券-点击数");

    }

    /**
     * Passes the game id and name to the putImInfo overload that takes the JSONObject last.
     */
    public static void reportRedEnvelopeReceiveClick(String gameId, String gameName, int redEnvelopeType,
                                                     int redEnvelopeId, String subRedEnvelopeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // putImInfo fills the shared group keys before the envelope-specific ones. If it
            // throws, the envelope keys are skipped, but the event is still sent.
            putImInfo(gameId, gameName, jsonObject);
            jsonObject.put("red_envelope_type", redEnvelopeType);
            jsonObject.put("red_envelope_id", redEnvelopeId);
            jsonObject.put("rsub_ed_envelope_id", subRedEnvelopeId);
        } catch (Exception ex) {
        }
        sendTrackEvent("im_RedEnvelope_receive_click_count", jsonObject, "游戏群聊-红包-点击领取-点击量");

    }

    /**
     * The send call sits inside the try. If either put throws, the exception is swallowed and no
     * event is sent, unlike most methods here.
     */
    public static void reportEmojiClick(String id, String name, String emojiName, String emojiID) {
        JSONObject jsonObject = buildImParams(name, id);
        try {
            jsonObject.put("emoji_id", emojiName);
            jsonObject.put("message_id", emojiID);
            sendTrackEvent("im_message_emoji_click", jsonObject, "游戏群聊-消息-表情-点击量");

        } catch (Exception ex) {
        }

    }

    /**
     * Group name and id, with failures printed.
     */
    public static void reportGroupMembersPageview(String imId, String imName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_name", imName);
            jsonObject.put("im_ID", imId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("imdetails_pageview_count", jsonObject, "群聊详情-群成员列表-浏览量");
    }

    /**
     * Both values are strings, so the timeout is sent as text.
     */
    public static void reportLoginTimeoutJump(String timeout, String jumpType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timeout_count", timeout);
            jsonObject.put("login_jupm_type", jumpType);
        } catch (Exception ex) {
        }
        sendTrackEvent("login_authentication_timeout_count", jsonObject, "一键登录-超时跳转");

    }

    /**
     * reportEmoticonDeleteClick with a group id, name and emoticon id builds the same payload
     * under the delete key.
     */
    public static void reportEmoticonLongPressClick(String imId, String imName, int emoticonId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("emoticon_id", emoticonId);
            putImInfo(jsonObject, imId, imName);
            addSourceType(jsonObject);
        } catch (Exception ex) {
        }
        sendTrackEvent("myEmoticons_pressEmo_click_count", jsonObject, "我的表情包弹窗-长按表情包-点击量");
    }

    /**
     * The bubble id and name are sent when the user removes it.
     */
    public static void reportChatBubbleTakeoffClick(int id, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("chatBubble_ID", id);
            jsonObject.put("chatBubble_name", name);
        } catch (Exception ex) {
        }
        sendTrackEvent("personal_account_myChatBubble_takeoff_click_count", jsonObject, "个人中心-账号信息-我的聊天气泡浮层-取消装扮-点击量");

    }

    /**
     * A property-less event, sent through trackRawEvent.
     */
    public static void reportProfileMoreClick() {
        trackRawEvent("profile_more_click", "个人主页-更多-点击量");
    }

    /**
     * Same two game keys as the small-game floating ball events.
     */
    public static void reportGiftButtonClick(int gameId, String gameName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_name", gameName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("smallgame_gift_click_count", jsonObject, "小游戏-礼包-按钮-点击量");
    }

    /**
     * All update fields come from buildUpdateVersionJson(checkVerData).
     */
    public static void reportUpdateButtonClick(CheckVerData checkVerData) {
        JSONObject updateInfo = buildUpdateVersionJson(checkVerData);
        sendTrackEvent("version_popup_pupdate_button_click_count", updateInfo, "版本更新弹窗-立即更新-按钮-点击数");
    }

    /**
     * APP底部栏社区-推荐页-banner-左右滑动-使用量
     */
    public static void reportRecommendBannerSlideClick(String bannerName, String bannerJumpType, String bannerJumpResult) {
        // Same payload as the banner click event.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("banner_name", bannerName);
            jsonObject.put("banner_jump_type", bannerJumpType);
            jsonObject.put("banner_jump_result", bannerJumpResult);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("appBottomBar_recommend_banner_slide_click", jsonObject, "APP底部栏社区-推荐页-banner-左右滑动-使用量");
    }

    /**
     * 云挂机-改设备名-取消-点击量
     */
    public static void reportCloudIdleChangeCancelClick(String cloudidleStatus, String plantName) {
        // Unlike the other cloud idle events, it starts from an empty object with no game fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cloudidle_status", cloudidleStatus);
            jsonObject.put("plant_name", plantName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendTrackEvent("cloudidle_change_cancel_click", jsonObject, "云挂机-改设备名-取消-点击量");
    }

    /**
     * 社区-发帖-切换提示弹窗-曝光量
     */
    public static void reportChangeTypeTipsView() {
        // Source type only, like the confirm-button event of the same popup.
        JSONObject jsonObject = new JSONObject();
        try {
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_Post_changeType_tips_view", jsonObject, "社区-发帖-切换提示弹窗-曝光量");
    }

    /**
     * 社区-帖子详情页-投票按钮-点击量
     */
    public static void reportVoteButtonClick(String gameId, String communityId, String circleId, String communityCardId,
                                             Integer voteType, String voteOptionResult) {
        // voteType is a boxed Integer, so null removes vote_type. The option result is a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_ID", gameId);
            jsonObject.put("community_card_ID", communityCardId);
            jsonObject.put("vote_type", voteType);
            jsonObject.put("vote_options_result", voteOptionResult);
            jsonObject.put("community_ID", communityId);
            jsonObject.put("circle_id", circleId);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_card_voteButton_click_count", jsonObject, "社区-帖子详情页-投票按钮-点击量");
    }

    /**
     * 社区-社区主页-停留时长
     */
    public static void reportCommunityStayTime(String communityId, String gameId, String circleId, String commentStayTime) {
        // The stay time arrives as a string, with the three community ids and the source type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("community_ID", communityId);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("circle_id", circleId);
            jsonObject.put("comment_stay_time", commentStayTime);
            addSourceType(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTrackEvent("community_stay_time", jsonObject, "社区-社区主页-停留时长");
    }

    /**
     * 游戏详情页-读评价-更多按钮-点击数
     */
    public static void reportReadMoreCommentClick(String gameId, String gameName, String gameTabName) {
        // Same keys as reportReadCommentClick.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_name", gameName);
            jsonObject.put("game_ID", gameId);
            jsonObject.put("game_tab_name", gameTabName);
        } catch (Exception ex) {
        }
        sendTrackEvent("detailspage_readcomment_more_button_click_count", jsonObject, "游戏详情页-读评价-更多按钮-点击数");
    }

    /**
     * Adds the tip text to the shared game payload inside an empty catch.
     */
    public static void reportPossiblyDownfail(String gameId, String gameName, String possiblyDownfailTips) {
        JSONObject jsonObject = buildGamePayload(gameId, gameName);
        try {
            jsonObject.put("possibly_downfail_tips", possiblyDownfailTips);
        } catch (Exception ex) {
        }
        sendTrackEvent("gamedownload_possibly_downfail_count", jsonObject, "游戏下载安装-疑似下载失败");

    }

    /**
     * Unlike reportHomeCardClick, the switch has no default case and every click is sent under one
     * event key. An id outside 1 to 3 records only pageskip_type, card_ID and card_name.
     */
    public static void reportCustomCardClick(int gameId, String gameName, String gameTabName, String gameType, int id, String ws) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageskip_type", id);
            switch (id) {
                case 1:
                    jsonObject.put("page_ID", gameType);
                    jsonObject.put("page_link", gameType);
                    break;
                case 2:
                    jsonObject.put("game_ID", ws);
                    break;
                case 3:
                    jsonObject.put("page_ID", gameTabName);
                    jsonObject.put("page_link", gameType);
                    break;
            }
            jsonObject.put("card_ID", gameId);
            jsonObject.put("card_name", gameName);
        } catch (Exception ex) {
        }
        sendTrackEvent("home_cardlist_customhigh_card_click_count", jsonObject, "首页-卡片列表区-自定义高度活动卡片-点击数");
    }

    /**
     * Reuses the (String, String, JSONObject) putImInfo overload before the envelope ids. If it
     * throws, the envelope ids are skipped but the event is still sent.
     */
    public static void reportRedEnvelopeMessageClick(String gameId, String gameName, String subEndId, String redEnvelopeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            putImInfo(gameId, gameName, jsonObject);
            jsonObject.put("red_envelope_id", subEndId);
            jsonObject.put("rsub_ed_envelope_id", redEnvelopeId);
        } catch (Exception ex) {
        }
        sendTrackEvent("im_RedEnvelope_receive_message_click_count", jsonObject, "游戏群聊-红包-公屏领取消息记录-点击量");

    }

    /**
     * The whole payload comes from buildImParams.
     */
    public static void reportMoreMessageClick(String imName, String imId) {
        JSONObject jsonObject = buildImParams(imId, imName);
        sendTrackEvent("im_message_more_click", jsonObject, "游戏群聊-消息-更多-点击量");
    }

    /**
     * The new-message type and count are stored as ints, and the prompt type as a string.
     */
    public static void reportImListDetailsClick(String id, String imId, int messageType, int messageSize, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("im_name", id);
            jsonObject.put("im_ID", imId);
            jsonObject.put("newmessage_type", messageType);
            jsonObject.put("newmessage_count", messageSize);
            jsonObject.put("prompt_type", type);
        } catch (Exception ex) {
        }
        sendTrackEvent("imlist_imdetails_click_count", jsonObject, "群聊列表-群聊详情入口-点击数");

    }

    /**
     * The start page's name, id, skip type and status are recorded as given.
     */
    public static void reportStartPageStatus(String pageName, int pageId, int skipType, int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("startpage_name", pageName);
            jsonObject.put("startpage_ID", pageId);
            jsonObject.put("pageskip_type", skipType);
            jsonObject.put("Interface_status", status);
        } catch (Exception ex) {
        }
        sendTrackEvent("startpage_pagestatus_count", jsonObject, "闪屏页-状态");

    }

    /**
     * Same construction as reportEmoticonLongPressClick: the emoticon id, then group info, then
     * source type.
     */
    public static void reportEmoticonDeleteClick(String imId, String imName, int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("emoticon_id", id);
            putImInfo(jsonObject, imId, imName);
            addSourceType(jsonObject);
        } catch (Exception ex) {
        }
        sendTrackEvent("myEmoticons_pressEmo_delete_click_count", jsonObject, "我的表情包弹窗-长按表情包-删除-点击量");

    }

    /**
     * The frame id and name are the only properties.
     */
    public static void reportFrameDressClick(int id, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("frame_ID", id);
            jsonObject.put("frame_name", name);
        } catch (Exception ex) {
        }
        sendTrackEvent("personal_account_myframe_dress_click_count", jsonObject, "个人中心-账号信息-我的头像框浮层-装扮-点击量");

    }

    /**
     * Another property-less event sent through trackRawEvent.
     */
    public static void reportProfileMoreFloatReport() {
        trackRawEvent("profile_morefloat_report_click", "个人主页-更多浮层-举报-点击量");
    }

    /**
     * Group info is written with the id before the name, then the source type. Failures are
     * printed.
     */
    public static void chatAitLocateClick(String imName, String imId) {
        JSONObject props = new JSONObject();
        try {
            putImInfo(props, imId, imName);
            addSourceType(props);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsEvents.sendTrackEvent("im_ait_position_click_count", props, "游戏群聊-@我的消息-定位-点击数");
    }

    /**
     * Four string ids plus the source type; the exposure and follow events add
     * community_pageview_state to this set.
     */
    public static void trackArticleClick(String gameId, String communityId, String circleId, String communityCardId) {
        JSONObject props = new JSONObject();
        try {
            props.put("game_ID", gameId);
            props.put("community_ID", communityId);
            props.put("circle_id", circleId);
            props.put("community_card_ID", communityCardId);
            addSourceType(props);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsEvents.sendTrackEvent("community_postDetails_article_click", props, "社区-帖子详情页-帖子-点击量");
    }

    /**
     * pageviewState is boxed, so null removes community_pageview_state.
     */
    public static void trackArticleExposure(String gameId, String communityId, String circleId, String communityCardId, Integer pageviewState) {
        JSONObject props = new JSONObject();
        try {
            props.put("game_ID", gameId);
            props.put("community_ID", communityId);
            props.put("circle_id", circleId);
            props.put("community_card_ID", communityCardId);
            props.put("community_pageview_state", pageviewState);
            addSourceType(props);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsEvents.sendTrackEvent("community_postDetails_article_view", props, "社区-帖子详情页-帖子-曝光量");
    }

    /**
     * Same five keys as the article exposure event, under the follow-event key.
     */
    public static void trackFollowEvent(String gameId, String communityId, String circleId, String communityCardId, Integer pageviewState) {
        JSONObject props = new JSONObject();
        try {
            props.put("game_ID", gameId);
            props.put("community_ID", communityId);
            props.put("circle_id", circleId);
            props.put("community_card_ID", communityCardId);
            props.put("community_pageview_state", pageviewState);
            addSourceType(props);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsEvents.sendTrackEvent("community_postDetails_followEvent_click", props, "社区-帖子详情页-关注事件-点击量");
    }

    /**
     * Only the three skip fields are sent, with no source type or launch flag.
     */
    public static void trackSdkPageSkip(String pageskipType, String pageId, String pageLink) {
        JSONObject props = new JSONObject();
        try {
            props.put("pageskip_type", pageskipType);
            props.put("page_ID", pageId);
            props.put("page_link", pageLink);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsEvents.sendTrackEvent("sdk_pageskip_count", props, "SDK唤醒APP-页面跳转");
    }
}
